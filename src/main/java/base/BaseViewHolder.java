/*
 * A row holder whose two bind methods do nothing. Subclasses override the one or both their rows
 * need, and the adapter chooses between them by whether the row's item is null.
 */
package base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a {@link BaseListAdapter}. The adapter calls {@link #bind(int, Object)} for a row
 * that has an item and {@link #bind(int)} for a row that has none.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Binds a row without an item: a null entry of the list, or a position past its end.
     */
    public void bind(int position) {
    }

    /**
     * Binds the row at position to its item.
     */
    public void bind(int position, Object item) {
    }
}
