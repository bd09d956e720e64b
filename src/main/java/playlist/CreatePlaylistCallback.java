package playlist;

import ac.m_2;

import app.scan.CreatePlaylistTask;
import app.util.CoroutineLauncher;

import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel;

import h8.u_2;

import java.util.Objects;

import lc.l_2;

/**
 * Takes the name entered in the create dialog and launches CreatePlaylistTask on the fragment's
 * view model. It returns without waiting for the task.
 */
public final class CreatePlaylistCallback extends mc.j_2 implements l_2 {
    public final PlaylistFragment fragment;

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        u_2.d(str, "playlistName");
        PlaylistFragment playlistFragment = this.fragment;
        int stable = PlaylistFragment.$stable;
        PlayerInsideMainViewModel viewModel = playlistFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        u_2.d(str, "playlistName");
        CoroutineLauncher.launch(new CreatePlaylistTask(viewModel, str, null));
        return m_2.a;
    }

    public CreatePlaylistCallback(PlaylistFragment playlistFragment) {
        super(1);
        this.fragment = playlistFragment;
    }
}
