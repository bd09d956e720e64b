package app.playlist;

import ac.Unit;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.CoverTextRowBinding;

import h8.Intrinsics;

import lc.Function1;
import lc.q_2;

import app.collections.Lambda;

import playlist.model.PlaylistUI;

/**
 * Passes the icon as an anchor along with the position and item captured when the row was bound.
 */
public final class MoreClickListener extends Lambda implements Function1 {
    public Object invoke(Object o) {
        Intrinsics.d((View) o, "it");
        // Read at click time; if no listener is set the click does nothing.
        q_2 moreListener = adapter.onMoreClick;
        if (moreListener != null) {
            AppCompatImageView ivMore = binding.iconView;
            Intrinsics.c(ivMore, "ivMore");
            moreListener.a(ivMore, position, item);
        }
        return Unit.INSTANCE;
    }

    public final PlaylistAdapter adapter;
    public final CoverTextRowBinding binding;
    public final int position;
    public final PlaylistUI item;

    public MoreClickListener(PlaylistAdapter playlistAdapter, CoverTextRowBinding coverTextRowBinding, int n, PlaylistUI playlistUI) {
        super(1);
        this.adapter = playlistAdapter;
        this.binding = coverTextRowBinding;
        this.position = n;
        this.item = playlistUI;
    }
}
