package playlist;

import ac.m_2;

import app.util.CoroutineLauncher;

import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel;

import h8.u_2;

import java.util.Objects;

import lc.l_2;

import playlist.model.PlaylistUI;

/**
 * Receives the new name from RenamePlaylistDialog, which passes it on only when p_2.b returns
 * false. It launches RenamePlaylistTask with the playlist captured when the menu opened, not one
 * looked up again.
 */
public final class RenameCallback extends mc.j_2 implements l_2 {
    public final PlaylistFragment fragment;
    public final PlaylistUI playlist;

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        u_2.d(str, "playlistName");
        PlaylistFragment playlistFragment = this.fragment;
        int stable = PlaylistFragment.$stable;
        PlayerInsideMainViewModel viewModel = playlistFragment.getViewModel();
        PlaylistUI playlist = this.playlist;
        Objects.requireNonNull(viewModel);
        u_2.d(str, "playlistName");
        u_2.d(playlist, "playlistUI");
        CoroutineLauncher.launch(new RenamePlaylistTask(viewModel, playlist, str, null));
        return m_2.a;
    }

    public RenameCallback(PlaylistFragment playlistFragment, PlaylistUI playlistUI) {
        super(1);
        this.fragment = playlistFragment;
        this.playlist = playlistUI;
    }
}
