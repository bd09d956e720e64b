/*
 * No-argument Kotlin function that downloads one captured song through the album activity.
 * Wrapping the call this way lets it be handed to code that runs it later.
 */
package app.album;

import com.aldano.music.mp3downloader.userinterface.asakdetailalbum.DetailAlbumActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import model.Song;

import kotlin.jvm.internal.Lambda;

public final class SongActionRunner extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        activity.downloadSong(song);
        return Unit.INSTANCE;
    }

    public SongActionRunner(DetailAlbumActivity activity, Song song) {
        super(0);
        this.activity = activity;
        this.song = song;
    }

    public final DetailAlbumActivity activity;
    public final Song song;

}
