/*
 * Binds view_list_nowplaying to typed fields: a LinearLayoutCompat root with two header rows, the
 * queue RecyclerView, and fourteen children in all. bind takes an already inflated root and checks
 * the fourteen children in a fixed order through nested ifs; a miss at any depth falls out to one
 * shared throw. getRoot is typed as LinearLayoutCompat, so callers reach the root's own methods
 * without a cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;

/**
 * Views of view_list_nowplaying (the queue view ListNowPlayingView): the normal header
 * lnHeaderList, the multi-select header lnSelectMode that replaces it, and the queue list.
 */
public final class ViewListNowplayingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivAddSelected;

  @NonNull
  public final AppCompatImageView ivCancelSelect;

  @NonNull
  public final AppCompatImageView ivCloseList;

  @NonNull
  public final AppCompatImageView ivDeleteSelected;

  @NonNull
  public final AppCompatImageView ivDownloadSelected;

  @NonNull
  public final AppCompatImageView ivFavoriteSelected;

  @NonNull
  public final AppCompatImageView ivMenuList;

  @NonNull
  public final AppCompatImageView ivShuffleList;

  /** Sleep-timer button; selected while a timer is set. */
  @NonNull
  public final AppCompatImageView ivUpdate;

  @NonNull
  public final LinearLayoutCompat lnHeaderList;

  @NonNull
  public final LinearLayoutCompat lnSelectMode;

  /**
   * Found by id anywhere below rootView, so moving it within the layout needs no change here.
   */
  @NonNull
  public final RecyclerView rcvNowPlaying;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * Parameters follow the alphabetical order bind uses. Nine of them share the AppCompatImageView
   * type, so swapped arguments compile with no error.
   */
  public ViewListNowplayingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivAddSelected, @NonNull AppCompatImageView ivCancelSelect,
      @NonNull AppCompatImageView ivCloseList, @NonNull AppCompatImageView ivDeleteSelected,
      @NonNull AppCompatImageView ivDownloadSelected, @NonNull AppCompatImageView ivFavoriteSelected,
      @NonNull AppCompatImageView ivMenuList, @NonNull AppCompatImageView ivShuffleList,
      @NonNull AppCompatImageView ivUpdate, @NonNull LinearLayoutCompat lnHeaderList,
      @NonNull LinearLayoutCompat lnSelectMode, @NonNull RecyclerView rcvNowPlaying,
      @NonNull TextView tvListTitle, @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.ivAddSelected = ivAddSelected;
    this.ivCancelSelect = ivCancelSelect;
    this.ivCloseList = ivCloseList;
    this.ivDeleteSelected = ivDeleteSelected;
    this.ivDownloadSelected = ivDownloadSelected;
    this.ivFavoriteSelected = ivFavoriteSelected;
    this.ivMenuList = ivMenuList;
    this.ivShuffleList = ivShuffleList;
    this.ivUpdate = ivUpdate;
    this.lnHeaderList = lnHeaderList;
    this.lnSelectMode = lnSelectMode;
    this.rcvNowPlaying = rcvNowPlaying;
    this.tvListTitle = tvListTitle;
    this.tvSelectedCount = tvSelectedCount;
  }

  /**
   * Narrows the return type from View to LinearLayoutCompat, which Java allows as a covariant
   * override of the ViewBinding method.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Looks up every view of the layout under the given root. The first id not found aborts with a
   * NullPointerException naming it.
   */
  @NonNull
  public static ViewListNowplayingBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when any check fails it still holds the id that was
    // just tried.
    int id = R.id.ivAddSelected;
    // The generic result is cast to AppCompatImageView here; a view with the same id but another
    // class throws ClassCastException rather than the missing-view error.
    AppCompatImageView ivAddSelected = ViewBindings.findChildViewById(rootView, id);
    if (ivAddSelected != null) {
      id = R.id.ivCancelSelect;
      AppCompatImageView ivCancelSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelSelect != null) {
        id = R.id.ivCloseList;
        AppCompatImageView ivCloseList = ViewBindings.findChildViewById(rootView, id);
        if (ivCloseList != null) {
          id = R.id.ivDeleteSelected;
          AppCompatImageView ivDeleteSelected = ViewBindings.findChildViewById(rootView, id);
          if (ivDeleteSelected != null) {
            id = R.id.ivDownloadSelected;
            AppCompatImageView ivDownloadSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivDownloadSelected != null) {
              id = R.id.ivFavoriteSelected;
              AppCompatImageView ivFavoriteSelected = ViewBindings.findChildViewById(rootView, id);
              if (ivFavoriteSelected != null) {
                id = R.id.ivMenuList;
                AppCompatImageView ivMenuList = ViewBindings.findChildViewById(rootView, id);
                if (ivMenuList != null) {
                  id = R.id.ivShuffleList;
                  AppCompatImageView ivShuffleList = ViewBindings.findChildViewById(rootView, id);
                  if (ivShuffleList != null) {
                    // ivUpdate is checked ninth; if it alone is absent, the eight icons found
                    // before it are dropped and the error names "id/ivUpdate".
                    id = R.id.ivUpdate;
                    AppCompatImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
                    if (ivUpdate != null) {
                      id = R.id.lnHeaderList;
                      LinearLayoutCompat lnHeaderList = ViewBindings.findChildViewById(rootView, id);
                      if (lnHeaderList != null) {
                        id = R.id.lnSelectMode;
                        // lnHeaderList and lnSelectMode must both exist, even though one replaces
                        // the other on screen.
                        LinearLayoutCompat lnSelectMode = ViewBindings.findChildViewById(rootView, id);
                        if (lnSelectMode != null) {
                          id = R.id.rcvNowPlaying;
                          RecyclerView rcvNowPlaying = ViewBindings.findChildViewById(rootView, id);
                          if (rcvNowPlaying != null) {
                            id = R.id.tvListTitle;
                            TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvListTitle != null) {
                              // Last lookup; a missing tvSelectedCount is the deepest point at
                              // which a miss can occur.
                              id = R.id.tvSelectedCount;
                              TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
                              if (tvSelectedCount != null) {
                                // Innermost branch, reached only when all fourteen lookups
                                // succeeded; the root cast is the last step that can throw.
                                return new ViewListNowplayingBinding((LinearLayoutCompat) rootView,
                                    ivAddSelected, ivCancelSelect, ivCloseList, ivDeleteSelected,
                                    ivDownloadSelected, ivFavoriteSelected, ivMenuList, ivShuffleList,
                                    ivUpdate, lnHeaderList, lnSelectMode, rcvNowPlaying, tvListTitle,
                                    tvSelectedCount);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Every failed if falls through the closing braces to here. For example, with rcvNowPlaying
    // absent, id equals R.id.rcvNowPlaying and the message ends in "id/rcvNowPlaying".
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the same message format as the other bindings, so logs read alike whichever layout
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
