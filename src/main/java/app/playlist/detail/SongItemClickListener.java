/*
 * Handles a row tap as a Kotlin function object: it holds the adapter, position and song captured
 * in bind and passes the position and song to the adapter's onItemClick.
 */
package app.playlist.detail;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.Song;

public final class SongItemClickListener extends Lambda<Unit> implements Function1<View, Unit> {
  public final /* synthetic */ PlaylistSongAdapter $adapter;
  /**
   * Captured at bind time, so it is correct only until the list changes and the row is bound
   * again.
   */
  public final /* synthetic */ int $position;
  public final /* synthetic */ Song $song;

  public SongItemClickListener(PlaylistSongAdapter playlistSongAdapter, int i, Song song) {
    super(1);
    this.$adapter = playlistSongAdapter;
    this.$position = i;
    this.$song = song;
  }

  @Override // kotlin.jvm.functions.Function1
  public Unit invoke(View view) {
    View view2 = view;
    Intrinsics.checkNotNullParameter(view2, "it");
    // The callback is read at tap time, so one set after binding still works, and when it is null
    // the tap does nothing.
    Function2<Integer, Song, Unit> function2 = this.$adapter.onItemClick;
    if (function2 != null) {
      function2.invoke(Integer.valueOf(this.$position), this.$song);
    }
    return Unit.INSTANCE;
  }
}
