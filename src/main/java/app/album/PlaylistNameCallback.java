/*
 * One-argument Kotlin function that takes a playlist name entered by the user. It asks the album
 * screen's view model to create a playlist with that name, containing the captured song.
 */
package app.album;

import com.aldano.music.mp3downloader.userinterface.asakdetailalbum.DetailAlbumActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import model.Song;

import kotlin.jvm.internal.Lambda;

public final class PlaylistNameCallback extends Lambda implements Function1 {

    @Override
    public Object invoke(Object value) {
        String playlistName = (String) value;
        // A null name is rejected before any playlist is created.
        Intrinsics.checkNotNullParameter(playlistName, "playlistName");
        DetailAlbumActivity activity = this.activity;
        DetailAlbumActivity.Companion companion = DetailAlbumActivity.companion;
        activity.getViewModel().createPlaylistWithSong(song, playlistName);
        // Returns Unit to satisfy the Function1 contract.
        return Unit.INSTANCE;
    }

    public PlaylistNameCallback(DetailAlbumActivity activity, Song song) {
        super(1);
        this.activity = activity;
        this.song = song;
    }

    public final DetailAlbumActivity activity;
    public final Song song;

}
