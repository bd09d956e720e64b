/*
 * Pairs one playlist with its songs; both must be non-null at construction, and the list is stored
 * as given, not copied.
 */
package playlist.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import model.Song;

public final class PlaylistWithSongs {
    public ArrayList<Song> songs;
    public PlaylistUI playlist;
    
    public PlaylistWithSongs(PlaylistUI playlistUI, ArrayList<Song> songPlaylistUI) {
        Intrinsics.checkNotNullParameter(playlistUI, "playlistUI");
        Intrinsics.checkNotNullParameter(songPlaylistUI, "songPlaylistUI");
        this.playlist = playlistUI;
        this.songs = songPlaylistUI;
    }
}
