/*
 * Callback that takes a playlist name and saves a fixed list of songs under it. The activity and
 * the songs are captured at construction. Each invoke launches a CreatePlaylistTask on the
 * activity's view model and then clears the queue selection. It returns Unit, as Kotlin Function1
 * callers expect.
 */
package app.nowplaying;

import model.Song;
import app.scan.CreatePlaylistTask;
import app.ui.binding.FragmentNowPlayingBinding;
import app.util.CoroutineLauncher;

import kotlin.Unit;

import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivityViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Objects;

public final class PlaylistSaveAction extends Lambda implements Function1 {
    public final NowPlayingActivity activity;
    /**
     * The list is kept as the reference passed in, so it is read when invoke runs, not when the
     * action is built.
     */
    public final ArrayList<Song> songs;

    public PlaylistSaveAction(NowPlayingActivity activity, ArrayList<Song> arrayList) {
        super(1);
        this.activity = activity;
        this.songs = arrayList;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        // A null name throws a NullPointerException before anything is launched.
        Intrinsics.checkNotNullParameter(str, "playlistName");
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        NowPlayingActivityViewModel viewModel = nowPlayingActivity.getViewModel();
        ArrayList<Song> arrayList = this.songs;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(arrayList, "songs");
        Intrinsics.checkNotNullParameter(str, "playlistName");
        CoroutineLauncher.launch(new CreatePlaylistTask(viewModel, str, arrayList, null));
        ((FragmentNowPlayingBinding) this.activity.getMViewBinding()).viewPlaylist.clearSelection();
        return Unit.INSTANCE;
    }
}
