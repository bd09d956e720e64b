/*
 * Room query result pairing a playlist with every SongPlaylist row whose playlist_id equals its
 * id.
 */
package app.data.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public final class PlaylistWithSongs {
    @Embedded
    public Playlist playlist;
    @Relation(entityColumn = "playlist_id", parentColumn = "id")
    public List<SongPlaylist> songs;
}
