package app.devicelist;

import ac.m_2;

import com.aldano.music.mp3downloader.userinterface.displaydevicelist.DeviceActivity;

import lc.a_2;

import app.collections.j_2;

import model.Song;

/**
 * Deferred delete of one song, run later by the activity's runWithPermission; invoking it calls
 * deleteSong on the activity.
 */
public final class DeleteSongAction extends j_2 implements a_2 {
    public final DeviceActivity activity;
    public final Song song;

    public DeleteSongAction(DeviceActivity activity, Song song) {
        super(0);
        this.activity = activity;
        this.song = song;
    }

    @Override
    public Object invoke() {
        activity.deleteSong(song);
        return m_2.a;
    }
}
