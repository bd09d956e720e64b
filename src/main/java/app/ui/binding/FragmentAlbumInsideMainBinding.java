/*
 * Ties the album page layout to typed fields: inflate builds the view tree and hands it to bind,
 * which finds the one RecyclerView and pairs it with the root. Code that already holds an inflated
 * root calls bind directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.userinterface.NestedScrollableHost;

/**
 * Holds the views of the album page of the main screen (fragment_album_inside_main).
 */
public final class FragmentAlbumInsideMainBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final RecyclerView rcvAlbum;

  public FragmentAlbumInsideMainBinding(@NonNull NestedScrollableHost rootView,
      @NonNull RecyclerView rcvAlbum) {
    this.rootView = rootView;
    this.rcvAlbum = rcvAlbum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_album_inside_main with no parent and binds it. The caller attaches getRoot()
   * itself.
   */
  @NonNull
  public static FragmentAlbumInsideMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unresolved until the caller adds it to a
    // container.
    return bind(inflater.inflate(R.layout.fragment_album_inside_main, null, false));
  }

  /**
   * Finds each required child of rootView and fails on the first one absent. rootView must be a
   * NestedScrollableHost, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static FragmentAlbumInsideMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child.
    int id;
    missingId: {
      id = R.id.rcvAlbum;
      // Returns null when no view under rootView has this id; a view with this id but of another
      // class fails here with ClassCastException instead.
      RecyclerView rcvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rcvAlbum == null) {
        break missingId;
      }

      return new FragmentAlbumInsideMainBinding((NestedScrollableHost) rootView, rcvAlbum);
    }
    // If rcvAlbum is absent, id still holds R.id.rcvAlbum, so the message ends in "id/rcvAlbum",
    // the resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
