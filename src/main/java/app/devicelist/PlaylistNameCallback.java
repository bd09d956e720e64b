/*
 * Receives the name typed into CreatePlaylistDialog, casts it to String and rejects null. It then
 * asks the activity's view model to add the captured song to a new playlist of that name and
 * returns Unit.
 */
package app.devicelist;

import kotlin.Unit;

import com.aldano.music.mp3downloader.userinterface.displaydevicelist.DeviceActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import model.Song;

public final class PlaylistNameCallback extends Lambda implements Function1 {
    public final DeviceActivity activity;
    public final Song song;

    public PlaylistNameCallback(DeviceActivity deviceActivity, Song song) {
        super(1);
        this.activity = deviceActivity;
        this.song = song;
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a String fails here with ClassCastException.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "playlistName");
        DeviceActivity deviceActivity = this.activity;
        int i = DeviceActivity.INITIAL_INDEX;
        deviceActivity.getViewModel().addToNewPlaylist(this.song, str);
        return Unit.INSTANCE;
    }
}
