/*
 * Koin definition that builds a ThemeViewModel around the AppProviderHolder resolved from the
 * calling scope. The definition parameters are null-checked and then ignored.
 */
package app.di;

import app.userinterface.theme.AppProviderHolder;
import com.aldano.music.mp3downloader.userinterface.asaktheme.ThemeViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a ThemeViewModel.
 */
public final class ThemeViewModelDefinition extends Lambda<ThemeViewModel> implements Function2<Scope, DefinitionParameters, ThemeViewModel> {
    /**
     * Single stateless instance for the module to register.
     */
    public static final ThemeViewModelDefinition INSTANCE = new ThemeViewModelDefinition();

    public ThemeViewModelDefinition() {
        super(2);
    }

    @Override
    public final ThemeViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The holder comes from the scope's unqualified AppProviderHolder definition; if none
        // exists, Koin throws before the view model is made.
        return new ThemeViewModel((AppProviderHolder) viewModel.get(Reflection.getOrCreateKotlinClass(AppProviderHolder.class), null, null));
    }
}
