/*
 * Connects a list row layout, adt_add_playlist, to typed references under a RelativeLayout root.
 * inflate builds the row and passes its root to bind, which checks eight children in a fixed
 * order. bind either builds the binding or throws, naming the first absent id. The constructor
 * stores whatever it is given, so rows can also be wrapped from existing views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of a song row with an add toggle (adt_add_playlist). Every field is final and
 * set once by the constructor.
 */
public final class AdtAddPlaylistBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivLocationFile;

  /**
   * Typed as RoundedImageView, so the view under ivThumbnail must be that class, or bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final RoundedImageView ivThumbnail;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View viewPinCenter;

  /**
   * Six of the child arguments come in same-typed runs, two AppCompatImageView and then four
   * TextView, so a swap within a run compiles without error.
   */
  public AdtAddPlaylistBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivLocationFile, @NonNull RoundedImageView ivThumbnail,
      @NonNull TextView tvAuthor, @NonNull TextView tvDot, @NonNull TextView tvDuration,
      @NonNull TextView tvTitle, @NonNull View viewPinCenter) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivLocationFile = ivLocationFile;
    this.ivThumbnail = ivThumbnail;
    this.tvAuthor = tvAuthor;
    this.tvDot = tvDot;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.viewPinCenter = viewPinCenter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates adt_add_playlist with no parent and binds it. The caller attaches getRoot() itself.
   */
  @NonNull
  public static AdtAddPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent with attachToRoot false means the row root's layout_width and
    // layout_height from the XML are not applied at inflation, and the view comes back detached.
    return bind(inflater.inflate(R.layout.adt_add_playlist, null, false));
  }

  /**
   * Finds each required child of rootView and fails on the first one absent. rootView must be a
   * RelativeLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static AdtAddPlaylistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child.
    int id;
    // id is reassigned before each lookup, and a null result breaks out, leaving id at the first
    // missing view. If tvDot is absent, ivAdd through tvAuthor are found, id ends as R.id.tvDot,
    // and tvDuration, tvTitle and viewPinCenter are skipped.
    missingId: {
      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivLocationFile;
      AppCompatImageView ivLocationFile = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationFile == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      RoundedImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPinCenter;
      View viewPinCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewPinCenter == null) {
        break missingId;
      }

      return new AdtAddPlaylistBinding((RelativeLayout) rootView, ivAdd, ivLocationFile,
          ivThumbnail, tvAuthor, tvDot, tvDuration, tvTitle, viewPinCenter);
    }
    // Only a break reaches this line, so id always holds a looked-up id. getResourceName gives its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
