package playlist;

import ac.m_2;

import app.util.CoroutineLauncher;

import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel;

import h8.u_2;

import java.util.Objects;

import lc.a_2;

import playlist.model.PlaylistUI;

/**
 * Runs when deletion is confirmed and launches DeletePlaylistTask for the captured playlist. The
 * view model is fetched at call time, not when the action is built.
 */
public final class DeletePlaylistAction extends mc.j_2 implements a_2 {
    public final PlaylistFragment fragment;
    public final PlaylistUI playlist;

    @Override
    public Object invoke() {
        PlaylistFragment playlistFragment = this.fragment;
        int stable = PlaylistFragment.$stable;
        PlayerInsideMainViewModel viewModel = playlistFragment.getViewModel();
        PlaylistUI playlist = this.playlist;
        Objects.requireNonNull(viewModel);
        u_2.d(playlist, "playlist");
        CoroutineLauncher.launch(new DeletePlaylistTask(viewModel, playlist, null));
        return m_2.a;
    }

    public DeletePlaylistAction(PlaylistFragment playlistFragment, PlaylistUI playlistUI) {
        super(0);
        this.fragment = playlistFragment;
        this.playlist = playlistUI;
    }
}
