/*
 * Holds the rows of a RecyclerView in an in-memory list and redraws the whole list whenever it is
 * replaced, emptied or swapped for one null placeholder. Both getItemViewType and onBindViewHolder
 * test the same thing, whether a position has a non-null item. A placeholder row therefore always
 * gets TYPE_LOADING and the bind overload that takes no item. Subclasses must supply
 * onCreateViewHolder, since this abstract class leaves it out. createDefaultViewHolder gives them
 * a centred progress indicator for placeholder rows.
 */
package base;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items whose holders are {@link BaseViewHolder}s. A row with an item has
 * the view type {@link #viewTypeItem}; a row without one (a null entry, as
 * {@link #showLoading()} adds, or a position past the list) has {@link #TYPE_LOADING}.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_SONG = 0;
    public static final int TYPE_SHOW_MORE = 1;
    public static final int TYPE_LOADING = 2;
    /**
     * These two are aliases with the values 0 and 1, so a theme or session list reuses the song
     * and show-more view types.
     */
    public static final int TYPE_THEME = TYPE_SONG;
    public static final int TYPE_SESSION = TYPE_SHOW_MORE;

    /**
     * These are instance fields, not constants, and every adapter reports its item rows as 0 and
     * its show-more rows as 1.
     */
    public final int viewTypeItem = TYPE_SONG;
    public final int viewTypeShowMore = TYPE_SHOW_MORE;

    /**
     * The list is public and mutable; a change made to it directly shows on screen only after a
     * notify call.
     */
    public final ArrayList<T> items = new ArrayList<>();

    /**
     * Replaces all items and redraws the list.
     */
    public void setItems(List<? extends T> list) {
        items.clear();
        items.addAll(list);
        // notifyDataSetChanged rebinds every visible row, because the whole list may have changed.
        notifyDataSetChanged();
    }

    /**
     * Same as {@link #setItems(List)}.
     */
    public void setData(List<? extends T> list) {
        setItems(list);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the items with a single loading row until the next setItems.
     */
    public void showLoading() {
        items.clear();
        // The null entry is the loading row. For example, items becomes [null] with size 1, and
        // position 0 gets TYPE_LOADING and bind(0).
        items.add(null);
        notifyDataSetChanged();
    }

    /**
     * The holder for rows an adapter has no layout of its own for: a progress indicator.
     */
    public BaseViewHolder createDefaultViewHolder(ViewGroup parent) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return new BaseViewHolder(frame);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with items [a, null], position 0 gives viewTypeItem (0) and position 1
        // gives TYPE_LOADING (2).
        return position < items.size() && items.get(position) != null ? viewTypeItem : TYPE_LOADING;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast throws ClassCastException if a subclass created a holder that is not a
        // BaseViewHolder.
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        // The bounds test stops a position past the list from throwing; such a row takes the bind
        // overload that has no item.
        T item = position < items.size() ? items.get(position) : null;
        if (item != null) {
            baseHolder.bind(position, item);
        } else {
            baseHolder.bind(position);
        }
    }
}
