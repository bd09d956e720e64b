/*
 * Deferred delete that PlaylistOptionListener.onRemovePlaylist hands to ConfirmDialog; when
 * invoked it launches a DeletePlaylistContinuation for the playlist captured at construction,
 * using the fragment's view model.
 */
package playlist;

import kotlin.Unit;

import app.util.CoroutineLauncher;

import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import playlist.model.PlaylistUI;
import kotlin.jvm.internal.Lambda;

public final class DeletePlaylistAction extends Lambda implements Function0 {
    /**
     * Kept so the view model is read when the action runs rather than when the dialog is built.
     */
    public final PlaylistFragment fragment;
    public final PlaylistUI playlist;

    @Override
    public Object invoke() {
        PlaylistFragment playlistFragment = this.fragment;
        int stable = PlaylistFragment.$stable;
        PlayerInsideMainViewModel viewModel = playlistFragment.getViewModel();
        PlaylistUI playlist = this.playlist;
        Objects.requireNonNull(viewModel);
        // A null playlist throws here, before anything is launched.
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        CoroutineLauncher.launch(new DeletePlaylistContinuation(viewModel, playlist, null));
        return Unit.INSTANCE;
    }

    public DeletePlaylistAction(PlaylistFragment playlistFragment, PlaylistUI playlistUI) {
        super(0);
        this.fragment = playlistFragment;
        this.playlist = playlistUI;
    }
}
