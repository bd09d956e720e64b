package app.devicelist;

import ac.m_2;

import com.aldano.music.mp3downloader.userinterface.displaydevicelist.DeviceActivity;

import h8.u_2;

import lc.l_2;

import app.collections.j_2;

import model.Song;

/**
 * Receives the name typed for a new playlist and asks the device activity's view model to add this
 * song to a playlist of that name.
 */
public final class PlaylistNameCallback extends j_2 implements l_2 {
    public final DeviceActivity activity;
    public final Song song;

    public PlaylistNameCallback(DeviceActivity deviceActivity, Song song) {
        super(1);
        this.activity = deviceActivity;
        this.song = song;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        u_2.d(str, "playlistName");
        DeviceActivity deviceActivity = this.activity;
        int i = DeviceActivity.INITIAL_INDEX;
        deviceActivity.getViewModel().addToNewPlaylist(this.song, str);
        return m_2.a;
    }
}
