/*
 * No-argument callback that reads the queue view's selected song each time it is invoked and
 * passes that song to the activity's handleSelectedSong.
 */
package app.nowplaying;

import model.Song;
import app.ui.binding.FragmentNowPlayingBinding;

import kotlin.Unit;

import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SelectedSongAction extends Lambda implements Function0 {
    public final NowPlayingActivity activity;

    public SelectedSongAction(NowPlayingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Nothing happens when no song is selected in the queue. Unit.INSTANCE is returned either way.
        Song songSelected = ((FragmentNowPlayingBinding) activity.getMViewBinding()).viewPlaylist.getSongSelected();
        if (songSelected != null) {
            activity.handleSelectedSong(songSelected);
        }
        return Unit.INSTANCE;
    }
}
