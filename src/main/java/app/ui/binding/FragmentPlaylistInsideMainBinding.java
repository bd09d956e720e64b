/*
 * Binds the playlist page of the main screen to typed fields: a NestedScrollableHost root and the
 * rcvPlaylist list inside it. inflate creates the tree from fragment_playlist_inside_main and
 * passes it to bind, which needs that one child.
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
 * Holds the views of the playlist page of the main screen (fragment_playlist_inside_main).
 */
public final class FragmentPlaylistInsideMainBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final RecyclerView rcvPlaylist;

  public FragmentPlaylistInsideMainBinding(@NonNull NestedScrollableHost rootView,
      @NonNull RecyclerView rcvPlaylist) {
    this.rootView = rootView;
    this.rcvPlaylist = rcvPlaylist;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_playlist_inside_main with no parent and binds it. The caller attaches
   * getRoot() itself.
   */
  @NonNull
  public static FragmentPlaylistInsideMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not applied until a container
    // adds it.
    return bind(inflater.inflate(R.layout.fragment_playlist_inside_main, null, false));
  }

  /**
   * Finds each required child of rootView and fails on the first one absent. rootView must be a
   * NestedScrollableHost, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static FragmentPlaylistInsideMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child.
    int id;
    missingId: {
      id = R.id.rcvPlaylist;
      // Null means no view under rootView carries R.id.rcvPlaylist; a view with that id that is
      // not a RecyclerView throws ClassCastException here.
      RecyclerView rcvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (rcvPlaylist == null) {
        break missingId;
      }

      return new FragmentPlaylistInsideMainBinding((NestedScrollableHost) rootView, rcvPlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds R.id.rcvPlaylist, the only id this method can report.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
