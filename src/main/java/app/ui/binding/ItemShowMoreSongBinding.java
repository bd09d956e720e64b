/*
 * Binds the show-more row layout adt_show_more_song_item to a RelativeLayout root and its
 * tvShowMore text. inflate creates the row without a parent and passes it to bind, which finds the
 * text and pairs it with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;

/**
 * Holds the views of the show-more row at the end of a song list (adt_show_more_song_item).
 */
public final class ItemShowMoreSongBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Text of the row, found by R.id.tvShowMore anywhere below rootView.
   */
  @NonNull
  public final TextView tvShowMore;

  public ItemShowMoreSongBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates adt_show_more_song_item with no parent and binds it. The caller attaches getRoot()
   * itself.
   */
  @NonNull
  public static ItemShowMoreSongBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.adt_show_more_song_item, null, false));
  }

  /**
   * Finds each required child of rootView and fails on the first one absent. rootView must be a
   * RelativeLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static ItemShowMoreSongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child.
    int id;
    missingId: {
      id = R.id.tvShowMore;
      // Lookup and cast happen together: a missing view gives null, and a view of another class
      // throws ClassCastException.
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      return new ItemShowMoreSongBinding((RelativeLayout) rootView, tvShowMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource, ending in "id/tvShowMore" for this layout since that is the
    // only id checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
