/*
 * Wraps one list of recommended songs; the list is stored as passed, not copied.
 */
package nowplaying.list;

import java.util.List;

import model.Song;

/**
 * A new list of recommended songs for the row below the queue.
 */
public final class SongListChange {
    public final List<Song> songs;

    public SongListChange(List<Song> songs) {
        this.songs = songs;
    }
}
