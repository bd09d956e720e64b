/*
 * Koin definition that returns a new ThemeDetailViewModel on each invoke, built from the
 * AppProviderHolder resolved in the calling scope. The definition parameters pass their null check
 * and are not read.
 */
package app.di;

import app.userinterface.theme.AppProviderHolder;
import app.themedetail.ThemeDetailViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a ThemeDetailViewModel (theme detail screen).
 */
public final class TorbeZoViewModelDefinition extends Lambda<ThemeDetailViewModel> implements Function2<Scope, DefinitionParameters, ThemeDetailViewModel> {
    /**
     * Shared, field-free instance that the module can register once.
     */
    public static final TorbeZoViewModelDefinition INSTANCE = new TorbeZoViewModelDefinition();

    public TorbeZoViewModelDefinition() {
        super(2);
    }

    @Override
    public final ThemeDetailViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Uses the same unqualified AppProviderHolder lookup as ThemeViewModelDefinition; a
        // missing definition makes Koin throw.
        return new ThemeDetailViewModel((AppProviderHolder) viewModel.get(Reflection.getOrCreateKotlinClass(AppProviderHolder.class), null, null));
    }
}
