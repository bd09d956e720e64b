/*
 * Koin definition that builds a PlayerInsideMainViewModel on each invoke, passing it a
 * PlaylistRepository and a MusicServiceConnection resolved from the calling scope. The definition
 * parameters are null-checked only, so callers cannot pass per-injection arguments through them.
 */
package app.di;

import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel;
import playlist.PlaylistRepository;
import service.MusicServiceConnection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a PlayerInsideMainViewModel (the main screen's playlist tab).
 */
public final class PlayerInsideMainViewModelDefinition extends Lambda<PlayerInsideMainViewModel> implements Function2<Scope, DefinitionParameters, PlayerInsideMainViewModel> {
    /**
     * Single stateless instance handed to the module; invoke keeps nothing between calls.
     */
    public static final PlayerInsideMainViewModelDefinition INSTANCE = new PlayerInsideMainViewModelDefinition();

    public PlayerInsideMainViewModelDefinition() {
        super(2);
    }

    @Override
    public final PlayerInsideMainViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The repository is looked up first and the connection second, matching the constructor's
        // order; either lookup without a definition in the scope makes Koin throw before
        // construction.
        return new PlayerInsideMainViewModel((PlaylistRepository) viewModel.get(Reflection.getOrCreateKotlinClass(PlaylistRepository.class), null, null), (MusicServiceConnection) viewModel.get(Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, null));
    }
}
