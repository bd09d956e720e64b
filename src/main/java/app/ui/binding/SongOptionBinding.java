/*
 * Binds the song options sheet layout dlog_option_song to typed fields: a LinearLayoutCompat root,
 * the cover image, three texts, a bar view and ten action rows. inflate creates the tree and
 * passes it to bind, which looks up fifteen children one by one in a fixed order. The binding is
 * built only when every lookup succeeds. Any missing child stops the chain with a
 * NullPointerException naming that id, so no binding ever holds a null field. getRoot returns the
 * root for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of the song options sheet (dlog_option_song): cover, title, subtitle and one
 * row per action. Every field is final and set once by the constructor.
 */
public final class SongOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Typed as RoundedImageView, so a plain ImageView under this id fails the cast in bind.
   */
  @NonNull
  public final RoundedImageView ivThumbnail;

  @NonNull
  public final LinearLayoutCompat lnAddNextPlay;

  /**
   * Distinct from lnAddToPlaylist; the two rows are found by different ids.
   */
  @NonNull
  public final LinearLayoutCompat lnAddToPlayingList;

  @NonNull
  public final LinearLayoutCompat lnAddToPlaylist;

  @NonNull
  public final LinearLayoutCompat lnDeleteFile;

  @NonNull
  public final LinearLayoutCompat lnDownload;

  @NonNull
  public final LinearLayoutCompat lnEqualizer;

  @NonNull
  public final LinearLayoutCompat lnOptionNowPlaying;

  @NonNull
  public final LinearLayoutCompat lnRemoveFromPlaylist;

  @NonNull
  public final LinearLayoutCompat lnShare;

  @NonNull
  public final LinearLayoutCompat lnTimer;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so a view of any class with R.id.viewBar passes the lookup.
   */
  @NonNull
  public final View viewBar;

  /**
   * Takes the fifteen children in the same order bind finds them. Argument order matters because
   * most share the LinearLayoutCompat type, and a swap would still compile.
   */
  public SongOptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView ivThumbnail, @NonNull LinearLayoutCompat lnAddNextPlay,
      @NonNull LinearLayoutCompat lnAddToPlayingList, @NonNull LinearLayoutCompat lnAddToPlaylist,
      @NonNull LinearLayoutCompat lnDeleteFile, @NonNull LinearLayoutCompat lnDownload,
      @NonNull LinearLayoutCompat lnEqualizer, @NonNull LinearLayoutCompat lnOptionNowPlaying,
      @NonNull LinearLayoutCompat lnRemoveFromPlaylist, @NonNull LinearLayoutCompat lnShare,
      @NonNull LinearLayoutCompat lnTimer, @NonNull TextView tvRemove, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull View viewBar) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.lnAddNextPlay = lnAddNextPlay;
    this.lnAddToPlayingList = lnAddToPlayingList;
    this.lnAddToPlaylist = lnAddToPlaylist;
    this.lnDeleteFile = lnDeleteFile;
    this.lnDownload = lnDownload;
    this.lnEqualizer = lnEqualizer;
    this.lnOptionNowPlaying = lnOptionNowPlaying;
    this.lnRemoveFromPlaylist = lnRemoveFromPlaylist;
    this.lnShare = lnShare;
    this.lnTimer = lnTimer;
    this.tvRemove = tvRemove;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates dlog_option_song with no parent and binds it. The caller attaches getRoot() itself.
   */
  @NonNull
  public static SongOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes take effect only when the caller places the
    // sheet in a container.
    return bind(inflater.inflate(R.layout.dlog_option_song, null, false));
  }

  /**
   * Finds each required child of rootView and fails on the first one absent. rootView must be a
   * LinearLayoutCompat, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static SongOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child.
    int id;
    missingId: {
      // Lookups run in the order of the fields; if several views are absent, only the first in
      // this order is reported.
      id = R.id.ivThumbnail;
      RoundedImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.lnAddNextPlay;
      // Ten row lookups follow, all LinearLayoutCompat; a row with the right id but another layout
      // class throws ClassCastException at its assignment.
      LinearLayoutCompat lnAddNextPlay = ViewBindings.findChildViewById(rootView, id);
      if (lnAddNextPlay == null) {
        break missingId;
      }

      id = R.id.lnAddToPlayingList;
      LinearLayoutCompat lnAddToPlayingList = ViewBindings.findChildViewById(rootView, id);
      if (lnAddToPlayingList == null) {
        break missingId;
      }

      id = R.id.lnAddToPlaylist;
      LinearLayoutCompat lnAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (lnAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.lnDeleteFile;
      LinearLayoutCompat lnDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (lnDeleteFile == null) {
        break missingId;
      }

      id = R.id.lnDownload;
      LinearLayoutCompat lnDownload = ViewBindings.findChildViewById(rootView, id);
      if (lnDownload == null) {
        break missingId;
      }

      id = R.id.lnEqualizer;
      LinearLayoutCompat lnEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (lnEqualizer == null) {
        break missingId;
      }

      id = R.id.lnOptionNowPlaying;
      LinearLayoutCompat lnOptionNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (lnOptionNowPlaying == null) {
        break missingId;
      }

      id = R.id.lnRemoveFromPlaylist;
      LinearLayoutCompat lnRemoveFromPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (lnRemoveFromPlaylist == null) {
        break missingId;
      }

      id = R.id.lnShare;
      LinearLayoutCompat lnShare = ViewBindings.findChildViewById(rootView, id);
      if (lnShare == null) {
        break missingId;
      }

      id = R.id.lnTimer;
      LinearLayoutCompat lnTimer = ViewBindings.findChildViewById(rootView, id);
      if (lnTimer == null) {
        break missingId;
      }

      // Three TextView lookups follow; any TextView subclass under these ids passes.
      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBar;
      // Last check: a null here still aborts, even though a view of any class would be accepted.
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null; the root cast is the last step
      // that can fail.
      return new SongOptionBinding((LinearLayoutCompat) rootView, ivThumbnail, lnAddNextPlay,
          lnAddToPlayingList, lnAddToPlaylist, lnDeleteFile, lnDownload, lnEqualizer,
          lnOptionNowPlaying, lnRemoveFromPlaylist, lnShare, lnTimer, tvRemove, tvSubtitle, tvTitle,
          viewBar);
    }
    // Worked example: if lnShare is absent, id was set to R.id.lnShare just before the break, so
    // lnTimer and the views after it are never looked up, and the message ends in "id/lnShare".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
