/*
 * Removes a row when its remove icon is tapped. It deletes the entry at the captured position from
 * the adapter's items, then notifies the removal and rebinds the rows after it so their listeners
 * carry the shifted positions.
 */
package app.playlist.detail;

import android.view.View;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.Song;

public final class SongRemoveClickListener extends Lambda<Unit> implements Function1<View, Unit> {
  public final /* synthetic */ PlaylistSongAdapter $adapter;
  public final /* synthetic */ int $position;

  public SongRemoveClickListener(PlaylistSongAdapter playlistSongAdapter, Song song, int i) {
    super(1);
    this.$adapter = playlistSongAdapter;
    this.$position = i;
  }

  @Override // kotlin.jvm.functions.Function1
  public Unit invoke(View view) {
    Intrinsics.checkNotNullParameter(view, "it");
    // Throws NullPointerException if no adapter was supplied.
    Objects.requireNonNull(this.$adapter);
    int i = this.$position;
    // Negative positions are skipped. For example, with 4 rows and position 1 removed, 3 remain
    // and rows (1, 2) are rebound.
    if (i >= 0) {
      this.$adapter.items.remove(i);
      this.$adapter.notifyItemRemoved(this.$position);
      PlaylistSongAdapter playlistSongAdapter = this.$adapter;
      playlistSongAdapter.notifyItemRangeChanged(this.$position, playlistSongAdapter.getItemCount() - this.$position);
    }
    return Unit.INSTANCE;
  }
}
