/*
 * Creates a DetailPlaylistViewModel for Koin, passing it the AppStore that AppStoreDefinition
 * builds and the scope's MusicServiceConnection. INSTANCE is stateless, and the
 * DefinitionParameters are checked for null but never read.
 */
package app.di;

import app.playlist.detail.AppStore;
import com.aldano.music.mp3downloader.userinterface.asakplaylist.DetailPlaylistViewModel;
import service.MusicServiceConnection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a DetailPlaylistViewModel. Its repository is looked up as AppStore, the class it is bound under.
 */
public final class DetailPlaylistViewModelDefinition extends Lambda<DetailPlaylistViewModel> implements Function2<Scope, DefinitionParameters, DetailPlaylistViewModel> {
    public static final DetailPlaylistViewModelDefinition INSTANCE = new DetailPlaylistViewModelDefinition();

    public DetailPlaylistViewModelDefinition() {
        super(2);
    }

    @Override
    public final DetailPlaylistViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The cast to AppStore matches the Kotlin class passed to get, so the lookup key and the
        // constructor parameter type must change together.
        return new DetailPlaylistViewModel((AppStore) viewModel.get(Reflection.getOrCreateKotlinClass(AppStore.class), null, null), (MusicServiceConnection) viewModel.get(Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, null));
    }
}
