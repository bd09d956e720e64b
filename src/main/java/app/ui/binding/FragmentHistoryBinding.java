/*
 * Binds the history page layout, rooted in a NestedScrollableHost, to typed fields. bind looks up
 * rcvSongs and then tvError from the given root and returns a binding only when both exist.
 * inflate is a shortcut that first creates the tree from fragment_history.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.userinterface.NestedScrollableHost;

/**
 * Holds the views of the history page of the main screen (fragment_history): song list and the
 * empty text.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * The same object getRoot returns; this is the view callers attach, not rcvSongs.
   */
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final RecyclerView rcvSongs;

  @NonNull
  public final TextView tvError;

  public FragmentHistoryBinding(@NonNull NestedScrollableHost rootView, @NonNull RecyclerView rcvSongs,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.rcvSongs = rcvSongs;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_history with no parent and binds it. The caller attaches getRoot() itself.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_history, null, false));
  }

  /**
   * Finds each required child of rootView and fails on the first one absent. rootView must be a
   * NestedScrollableHost, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child.
    int id;
    missingId: {
      id = R.id.rcvSongs;
      RecyclerView rcvSongs = ViewBindings.findChildViewById(rootView, id);
      if (rcvSongs == null) {
        break missingId;
      }

      // Reached only when rcvSongs was found; id now names tvError, so a later break reports it.
      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // No binding is built until all lookups succeed, so a thrown error leaves nothing
      // half-built.
      return new FragmentHistoryBinding((NestedScrollableHost) rootView, rcvSongs, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the full resource name, for example a name ending in
    // "id/rcvSongs".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
