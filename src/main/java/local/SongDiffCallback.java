/*
 * DiffUtil calls the size methods, then areItemsTheSame for pairs, and areContentsTheSame only for
 * pairs it judged to be the same item. The lists are held as references to the given lists.
 */
package local;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

import model.Song;

/**
 * Differences between two song lists: the same item is the same media id, the same contents are
 * equal songs.
 */
public final class SongDiffCallback extends DiffUtil.Callback {
    private final List<?> newItems;
    private final List<?> oldItems;

    /**
     * The new list comes first, the reverse of the getter order.
     */
    public SongDiffCallback(List<?> newItems, List<?> oldItems) {
        this.newItems = newItems;
        this.oldItems = oldItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Both lists must hold Song objects; any other element throws ClassCastException here.
        Song oldSong = (Song) oldItems.get(oldItemPosition);
        Song newSong = (Song) newItems.get(newItemPosition);
        return oldSong.getMediaId().equals(newSong.getMediaId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Null-safe, and exactly as fine-grained as Song's equals.
        return Objects.equals(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }
}
