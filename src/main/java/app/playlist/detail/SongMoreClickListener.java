/*
 * Handles a tap on a row's more icon as a Kotlin function object. It holds the adapter, the row
 * binding, the position and the song captured in bind, and passes the icon view, position and song
 * to the adapter's onMoreClick when that callback is set.
 */
package app.playlist.detail;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.ListRowBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.Song;

public final class SongMoreClickListener extends Lambda<Unit> implements Function1<View, Unit> {
  public final /* synthetic */ PlaylistSongAdapter $adapter;
  /**
   * Kept so the more icon can be handed to the callback as its first argument.
   */
  public final /* synthetic */ ListRowBinding $binding;
  /**
   * The bind-time position, which is current only while later rows have been rebound after each
   * change.
   */
  public final /* synthetic */ int $position;
  public final /* synthetic */ Song $song;

  public SongMoreClickListener(PlaylistSongAdapter playlistSongAdapter, ListRowBinding listRowBinding, int i,
      Song song) {
    super(1);
    this.$adapter = playlistSongAdapter;
    this.$binding = listRowBinding;
    this.$position = i;
    this.$song = song;
  }

  @Override // kotlin.jvm.functions.Function1
  public Unit invoke(View view) {
    View view2 = view;
    Intrinsics.checkNotNullParameter(view2, "it");
    // Read when the icon is tapped, and a null callback makes the tap do nothing.
    Function3<View, Integer, Song, Unit> function3 = this.$adapter.onMoreClick;
    if (function3 != null) {
      AppCompatImageView appCompatImageView = this.$binding.ivMore;
      Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivMore");
      function3.invoke(appCompatImageView, Integer.valueOf(this.$position), this.$song);
    }
    return Unit.INSTANCE;
  }
}
