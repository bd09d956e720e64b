/*
 * Wraps a song deletion as a no-argument function: invoking it calls deleteSong on the captured
 * activity with the captured song and returns Unit, so it can be handed to runWithPermission.
 */
package app.devicelist;

import kotlin.Unit;

import com.aldano.music.mp3downloader.userinterface.displaydevicelist.DeviceActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import model.Song;

public final class DeleteSongAction extends Lambda implements Function0 {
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
        return Unit.INSTANCE;
    }
}
