/*
 * Click handler for a playlist row's more icon. Each tap runs the adapter's onMoreClick, if set,
 * with the icon view as anchor, the row's bind-time position and its playlist. The callback is
 * read at tap time, so it can be set after binding.
 */
package app.playlist;

import kotlin.Unit;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.CoverTextRowBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import playlist.model.PlaylistUI;

public final class MoreClickListener extends Lambda implements Function1 {
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        Function3 moreListener = adapter.onMoreClick;
        if (moreListener != null) {
            AppCompatImageView ivMore = binding.iconView;
            Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
            moreListener.invoke(ivMore, position, item);
        }
        return Unit.INSTANCE;
    }

    public final PlaylistAdapter adapter;
    /**
     * Kept so the icon view can be taken from the row binding when the tap happens.
     */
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
