/*
 * Creates a DetailAlbumViewModel for Koin from the DetailAlbumRepository and the
 * MusicServiceConnection in the scope, so the repository it receives is of the type
 * DetailAlbumRepositoryDefinition builds.
 */
package app.di;

import app.album.DetailAlbumRepository;
import com.aldano.music.mp3downloader.userinterface.asakdetailalbum.DetailAlbumViewModel;
import service.MusicServiceConnection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a DetailAlbumViewModel.
 */
public final class DetailAlbumViewModelDefinition extends Lambda<DetailAlbumViewModel> implements Function2<Scope, DefinitionParameters, DetailAlbumViewModel> {
    public static final DetailAlbumViewModelDefinition INSTANCE = new DetailAlbumViewModelDefinition();

    public DetailAlbumViewModelDefinition() {
        // Lambda's constructor records arity 2, the number of arguments invoke takes.
        super(2);
    }

    @Override
    public final DetailAlbumViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The repository is resolved before the connection; if either lookup fails, Koin throws
        // and no view model is created.
        return new DetailAlbumViewModel((DetailAlbumRepository) viewModel.get(Reflection.getOrCreateKotlinClass(DetailAlbumRepository.class), null, null), (MusicServiceConnection) viewModel.get(Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, null));
    }
}
