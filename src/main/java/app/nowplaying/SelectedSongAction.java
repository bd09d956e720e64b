package app.nowplaying;

import app.model.Song;
import app.ui.binding.NowPlayingBinding;

import ac.m_2;

import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;

import lc.a_2;

import app.collections.j_2;

public final class SelectedSongAction extends j_2 implements a_2 {
    public final NowPlayingActivity activity;

    public SelectedSongAction(NowPlayingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Nothing happens when no song is selected in the queue. m_2.a is returned either way.
        Song songSelected = ((NowPlayingBinding) activity.getMViewBinding()).queueView.getSongSelected();
        if (songSelected != null) {
            activity.handleSelectedSong(songSelected);
        }
        return m_2.a;
    }
}
