/*
 * Binds the downloaded page layout: inflate creates the tree under a ConstraintLayout root, and
 * bind finds the error row, the song list and the error text in that order. The root is handed to
 * the constructor twice, and getRoot returns the one kept in rootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;

/**
 * Holds the views of the downloaded page (fragment_downloaded): song list and the error row. Every
 * field is final and set once by the constructor.
 */
public final class FragmentDownloadedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Row around the error; tvError gets its own lookup from rootView, not a lookup through this
   * row.
   */
  @NonNull
  public final LinearLayoutCompat lnError;

  @NonNull
  public final RecyclerView rcvSongs;

  @NonNull
  public final TextView tvError;

  /**
   * The layout root is passed twice, as rootView and as container; only rootView keeps it.
   */
  public FragmentDownloadedBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull LinearLayoutCompat lnError, @NonNull RecyclerView rcvSongs,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.lnError = lnError;
    this.rcvSongs = rcvSongs;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_downloaded with no parent and binds it. The caller attaches getRoot() itself.
   */
  @NonNull
  public static FragmentDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes take effect only once the caller adds
    // it to a container.
    return bind(inflater.inflate(R.layout.fragment_downloaded, null, false));
  }

  /**
   * Finds each required child of rootView and fails on the first one absent. rootView must be a
   * ConstraintLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static FragmentDownloadedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child.
    int id;
    missingId: {
      // The order of lookups decides the message: with lnError and tvError both absent, the error
      // names lnError.
      id = R.id.lnError;
      LinearLayoutCompat lnError = ViewBindings.findChildViewById(rootView, id);
      if (lnError == null) {
        break missingId;
      }

      id = R.id.rcvSongs;
      RecyclerView rcvSongs = ViewBindings.findChildViewById(rootView, id);
      if (rcvSongs == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Both root arguments are the same cast object, so a root that is not a ConstraintLayout
      // fails on the first cast.
      return new FragmentDownloadedBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, lnError,
          rcvSongs, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resources.getResourceName gives package:type/entry, for example a name ending in
    // "id/rcvSongs" when the list is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
