/*
 * Connects the playlist detail layout to typed view references. inflate builds the view tree and
 * hands its root to bind. bind looks up twelve children in a fixed order and either passes them
 * with the root to the constructor or throws with the name of the first missing id. The
 * constructor does no lookup and no checks, so a caller may also assemble an instance from views
 * it already holds. All references are final, and the class keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;

/**
 * Holds the views of the playlist detail screen (activity_detail_playlist): playlist name, edit and
 * done buttons, add-song row, song list, ad and player frames. Every field is final and set once
 * by the constructor.
 */
public final class ActivityDetailPlaylistBinding implements ViewBinding {
  /**
   * The same object bind received. Its type is checked only by the cast when the binding is built,
   * after all lookups have succeeded.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final FrameLayout framePlayer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivBackgroundForeground;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final LinearLayoutCompat lnAddSong;

  @NonNull
  public final RecyclerView rcvSongs;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvPlaylistName;

  /**
   * Arguments are matched only by position, and many share a type: four are AppCompatImageView,
   * three FrameLayout, two LinearLayoutCompat and two TextView. Passing tvDone where
   * tvPlaylistName belongs still compiles.
   */
  public ActivityDetailPlaylistBinding(@NonNull FrameLayout rootView, @NonNull LinearLayoutCompat actionBar,
      @NonNull ConstraintLayout containerMain, @NonNull FrameLayout frameAds,
      @NonNull FrameLayout framePlayer, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivBackgroundForeground,
      @NonNull AppCompatImageView ivEdit, @NonNull LinearLayoutCompat lnAddSong,
      @NonNull RecyclerView rcvSongs, @NonNull TextView tvDone, @NonNull TextView tvPlaylistName) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.containerMain = containerMain;
    this.frameAds = frameAds;
    this.framePlayer = framePlayer;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivBackgroundForeground = ivBackgroundForeground;
    this.ivEdit = ivEdit;
    this.lnAddSong = lnAddSong;
    this.rcvSongs = rcvSongs;
    this.tvDone = tvDone;
    this.tvPlaylistName = tvPlaylistName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored rootView, the same instance on every call.
    return rootView;
  }

  /**
   * Inflates activity_detail_playlist with no parent and binds it. The caller attaches getRoot()
   * itself.
   */
  @NonNull
  public static ActivityDetailPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the inflated root unattached and its layout_
    // attributes unresolved, so the caller chooses where it goes.
    return bind(inflater.inflate(R.layout.activity_detail_playlist, null, false));
  }

  /**
   * Finds each required child of rootView and fails on the first one absent. rootView must be a
   * FrameLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static ActivityDetailPlaylistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child.
    int id;
    // The label lets any failed lookup jump past the return while id still holds that lookup's id.
    // With ivEdit absent, the first seven lookups succeed, id is left as R.id.ivEdit, and
    // lnAddSong, rcvSongs, tvDone and tvPlaylistName are never searched for.
    missingId: {
      id = R.id.actionBar;
      LinearLayoutCompat actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.containerMain;
      ConstraintLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.frameAds;
      FrameLayout frameAds = ViewBindings.findChildViewById(rootView, id);
      if (frameAds == null) {
        break missingId;
      }

      id = R.id.framePlayer;
      FrameLayout framePlayer = ViewBindings.findChildViewById(rootView, id);
      if (framePlayer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivBackgroundForeground;
      AppCompatImageView ivBackgroundForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundForeground == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.lnAddSong;
      // A view found under this id that is not a LinearLayoutCompat throws ClassCastException
      // here, since the generic result is cast on assignment.
      LinearLayoutCompat lnAddSong = ViewBindings.findChildViewById(rootView, id);
      if (lnAddSong == null) {
        break missingId;
      }

      id = R.id.rcvSongs;
      RecyclerView rcvSongs = ViewBindings.findChildViewById(rootView, id);
      if (rcvSongs == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvPlaylistName;
      TextView tvPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistName == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded. A rootView that is not a FrameLayout fails
      // here even though all its children were found.
      return new ActivityDetailPlaylistBinding((FrameLayout) rootView, actionBar, containerMain, frameAds,
          framePlayer, ivBack, ivBackground, ivBackgroundForeground, ivEdit, lnAddSong, rcvSongs,
          tvDone, tvPlaylistName);
    }
    // id is always assigned by this point, because the block is left without returning only
    // through a break that follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
