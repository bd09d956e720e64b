/*
 * Click handler for a normal playlist row, bound with the row's playlist and its position at bind
 * time. Each tap runs onItemClickListener with the playlist, then onItemPositionClick with the
 * position and the playlist; an unset callback is skipped.
 */
package app.playlist;

import kotlin.Unit;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import playlist.model.PlaylistUI;

public final class ItemClickListener extends Lambda implements Function1 {
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        Function1<? super PlaylistUI, Unit> itemListener = adapter.onItemClickListener;
        if (itemListener != null) {
            itemListener.invoke(item);
        }
        Function2 positionListener = adapter.onItemPositionClick;
        if (positionListener != null) {
            positionListener.invoke(position, item);
        }
        return Unit.INSTANCE;
    }

    public final PlaylistAdapter adapter;
    public final PlaylistUI item;
    /**
     * Captured when the row was bound and not updated if items move until the row is bound again.
     */
    public final int position;

    public ItemClickListener(PlaylistAdapter playlistAdapter, PlaylistUI playlistUI, int n) {
        super(1);
        this.adapter = playlistAdapter;
        this.item = playlistUI;
        this.position = n;
    }
}
