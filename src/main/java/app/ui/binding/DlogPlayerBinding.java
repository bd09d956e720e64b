/*
 * Turns the inflated player dialog layout into typed references to its background image and two
 * action rows. inflate hands a fresh tree to bind. bind finds the three children by id in a fixed
 * order and either builds the binding or throws with the first id it could not find. Fields are
 * never reassigned after the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;

/**
 * Holds the views of the player dialog (dlog_player): background image and the play and
 * add-to-playlist rows. Every field is final and set once by the constructor.
 */
public final class DlogPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * lnAddPlaylist and lnPlay are both LinearLayoutCompat, so their constructor order is all that
   * keeps them apart. bind passes lnAddPlaylist first.
   */
  @NonNull
  public final LinearLayoutCompat lnAddPlaylist;

  @NonNull
  public final LinearLayoutCompat lnPlay;

  public DlogPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBg,
      @NonNull LinearLayoutCompat lnAddPlaylist, @NonNull LinearLayoutCompat lnPlay) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.lnAddPlaylist = lnAddPlaylist;
    this.lnPlay = lnPlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates dlog_player with no parent and binds it. The caller attaches getRoot() itself.
   */
  @NonNull
  public static DlogPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes from the XML unapplied, and the false
    // flag has no effect.
    return bind(inflater.inflate(R.layout.dlog_player, null, false));
  }

  /**
   * Finds each required child of rootView and fails on the first one absent. rootView must be a
   * ConstraintLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static DlogPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child.
    int id;
    // id is set before each lookup, so a break leaves it holding the first absent view. With all
    // three absent, ivBg is reported.
    missingId: {
      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lnAddPlaylist;
      LinearLayoutCompat lnAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (lnAddPlaylist == null) {
        break missingId;
      }

      id = R.id.lnPlay;
      LinearLayoutCompat lnPlay = ViewBindings.findChildViewById(rootView, id);
      if (lnPlay == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only once every child is found, so a wrong root type
      // fails here with ClassCastException.
      return new DlogPlayerBinding((ConstraintLayout) rootView, ivBg, lnAddPlaylist, lnPlay);
    }
    // getResourceName gives the package:type/entry name of the missing id, and the unchecked
    // NullPointerException stops binding at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
