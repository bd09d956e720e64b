/*
 * Holds an album as an id plus its song list, and derives the album and artist names from the
 * first song. When the list is empty or starts with null, those names come from Song.EMPTY
 * instead. Equality, hashing and toString cover both fields, so two albums with the same id but
 * different song lists are not equal.
 */
package album;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import model.Song;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class Album {
    public final long id;

    public final List<Song> songs;

    static {
        new AlbumCompanion(null);
        new Album(-1L, CollectionsKt.emptyList());
    }

    // Constructor
    public Album(long id, List<Song> songs) {
        this.id = id;
        this.songs = songs;
    }

    @NonNull
    public final String artistName() {
        // Tries the first song's subtitle, then its fallback subtitle, then an empty string, so
        // the result is never null; for an empty album these are read from Song.EMPTY.
        String name = firstSong().getSubtitle();

        if (name == null) {
            name = firstSong().getFallbackSubtitle();
            if (name == null) {
                name = "";
            }
        }
        return name;
    }

    @Nullable
    public final String albumName() {
        return firstSong().getAlbumName();
    }

    //Lấy một bài hát đầu tiên.
    @NonNull
    public final Song firstSong() {
        Song song = null;
        if (!songs.isEmpty()) {
            song = songs.get(0);
        }

        if (song == null) {
            song = Song.EMPTY;
        }
        return song;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Album)) {
            return false;
        }
        Album Album = (Album) obj;
        if (this.id != Album.id) {
            return false;
        }
        return Intrinsics.areEqual(this.songs, Album.songs);
    }

    public final int hashCode() {
        long id = this.id;
        // Folds the upper and lower 32 bits of id together as Long.hashCode does, multiplies by 31
        // and adds the list hash: id 5 with an empty list gives 5*31 + 1 = 156.
        return this.songs.hashCode() + ((((int) (id ^ (id >>> 32))) + 0) * 31);
    }

    @NonNull
    public final String toString() {
        StringBuilder builder = new StringBuilder("Album(id=");
        builder.append(this.id);
        builder.append(", songs=");
        builder.append(this.songs);
        builder.append(')');
        return builder.toString();
    }

    public static final class AlbumCompanion {
        public AlbumCompanion() {
        }

        public AlbumCompanion(DefaultConstructorMarker marker) {
        }
    }
}
