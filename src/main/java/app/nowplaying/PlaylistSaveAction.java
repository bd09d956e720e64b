package app.nowplaying;

import app.model.Song;
import app.scan.CreatePlaylistTask;
import app.ui.binding.NowPlayingBinding;
import app.util.CoroutineLauncher;

import ac.m_2;

import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivityViewModel;

import h8.u_2;

import lc.l_2;

import app.collections.j_2;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A callback with one argument, the playlist name. The songs are fixed when it is built, so later
 * selection changes do not affect what gets saved.
 */
public final class PlaylistSaveAction extends j_2 implements l_2 {
    public final NowPlayingActivity activity;
    public final ArrayList<Song> songs;

    public PlaylistSaveAction(NowPlayingActivity activity, ArrayList<Song> arrayList) {
        super(1);
        this.activity = activity;
        this.songs = arrayList;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        u_2.d(str, "playlistName");
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        NowPlayingActivityViewModel viewModel = nowPlayingActivity.getViewModel();
        ArrayList<Song> arrayList = this.songs;
        Objects.requireNonNull(viewModel);
        u_2.d(arrayList, "songs");
        u_2.d(str, "playlistName");
        // Creation runs asynchronously. The queue selection is cleared at once, before the
        // playlist is saved.
        CoroutineLauncher.launch(new CreatePlaylistTask(viewModel, str, arrayList, null));
        ((NowPlayingBinding) this.activity.getMViewBinding()).queueView.clearSelection();
        return m_2.a;
    }
}
