/*
 * Creates an AlbumViewModel for Koin by resolving an AlbumRepository and the
 * MusicServiceConnection from the scope it is invoked in. The stateless INSTANCE is what gets
 * registered, and the DefinitionParameters argument is never read.
 */
package app.di;

import album.AlbumRepository;
import com.aldano.music.mp3downloader.userinterface.asakmain.album.AlbumViewModel;
import service.MusicServiceConnection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds an AlbumViewModel.
 */
public final class AlbumViewModelDefinition extends Lambda<AlbumViewModel> implements Function2<Scope, DefinitionParameters, AlbumViewModel> {
    public static final AlbumViewModelDefinition INSTANCE = new AlbumViewModelDefinition();

    public AlbumViewModelDefinition() {
        // The 2 is the arity the Kotlin Lambda base reports, matching invoke's two arguments,
        // scope and parameters.
        super(2);
    }

    @Override
    public final AlbumViewModel invoke(Scope viewModel, DefinitionParameters it) {
        // Fails at once if Koin passes null for the scope.
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AlbumViewModel((AlbumRepository) viewModel.get(Reflection.getOrCreateKotlinClass(AlbumRepository.class), null, null), (MusicServiceConnection) viewModel.get(Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, null));
    }
}
