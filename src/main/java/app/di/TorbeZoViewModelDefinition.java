package app.di;

import app.userinterface.theme.AppProviderHolder;
import com.aldano.music.mp3downloader.userinterface.asaktheme.torbezo.TorbeZoViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a TorbeZoViewModel (theme detail screen).
 */
public final class TorbeZoViewModelDefinition extends Lambda<TorbeZoViewModel> implements Function2<Scope, DefinitionParameters, TorbeZoViewModel> {
    public static final TorbeZoViewModelDefinition INSTANCE = new TorbeZoViewModelDefinition();

    public TorbeZoViewModelDefinition() {
        super(2);
    }

    @Override
    public final TorbeZoViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new TorbeZoViewModel((AppProviderHolder) viewModel.get(Reflection.getOrCreateKotlinClass(AppProviderHolder.class), null, null));
    }
}
