/*
 * Koin definition that builds a MainViewModel on each invoke. It resolves an AppProviderAdapter
 * and a MusicServiceConnection from the calling scope, in that argument order, and passes them
 * straight to the constructor. The definition parameters are unused apart from their null check.
 */
package app.di;

import alarm.AppProviderAdapter;
import com.aldano.music.mp3downloader.userinterface.asakmain.MainViewModel;
import service.MusicServiceConnection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a MainViewModel.
 */
public final class MainViewModelDefinition extends Lambda<MainViewModel> implements Function2<Scope, DefinitionParameters, MainViewModel> {
    public static final MainViewModelDefinition INSTANCE = new MainViewModelDefinition();

    public MainViewModelDefinition() {
        super(2);
    }

    @Override
    public final MainViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookups carry no qualifier, so the scope's unnamed definitions for these two classes
        // are used; a missing one makes Koin throw before the constructor runs.
        return new MainViewModel((AppProviderAdapter) viewModel.get(Reflection.getOrCreateKotlinClass(AppProviderAdapter.class), null, null), (MusicServiceConnection) viewModel.get(Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, null));
    }
}
