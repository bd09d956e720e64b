/*
 * Gives typed access to the search screen's views and is built only through its constructor, since
 * it has no inflate or bind. The constructor maps sixteen parameters onto fifteen fields under
 * different names. The field a view lands in is therefore set by the assignments, not by the
 * parameter names. getRoot returns the root FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aldano.music.mp3downloader.widgets.ExtendedEditText;
import com.aldano.music.mp3downloader.widgets.squareview.SquareHorizontalImageView;

/**
 * Holds the views of the search screen, with a FrameLayout at the root.
 */
public final class AtSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  /**
   * Filled from the first RecyclerView argument.
   */
  @NonNull
  public final RecyclerView rcvSearch;

  @NonNull
  public final FrameLayout framePlayer;

  @NonNull
  public final ExtendedEditText edtSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final SquareHorizontalImageView ivClear;

  /**
   * Filled from the second RecyclerView argument.
   */
  @NonNull
  public final RecyclerView rcvSuggestion;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatImageView ivBackgroundForeground;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tvRetry;

  /**
   * The two RecyclerView arguments, albumList then songList, can be swapped without a compile
   * error, and the same holds for the FrameLayouts and image views. tvSubTitle is declared as an
   * AppCompatImageView despite its prefix, and it fills ivBackgroundForeground. Go by each declared
   * type and by the assignments below.
   */
  public AtSearchBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView topBar,
      @NonNull ExtendedEditText etSearch, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout arcLayout, @NonNull FrameLayout sheetContainer,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView tabEqualizer,
      @NonNull AppCompatImageView tvSubTitle, @NonNull SquareHorizontalImageView ivLogo,
      @NonNull LinearLayoutCompat footerLayout, @NonNull RecyclerView albumList,
      @NonNull RecyclerView songList, @NonNull TextView tvShowRate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    // frameAds takes adContainer, and framePlayer takes arcLayout.
    this.frameAds = adContainer;
    this.footerLayout = footerLayout;
    // rcvSearch takes albumList and rcvSuggestion takes songList, so the view meant for rcvSearch
    // must be passed first.
    this.rcvSearch = albumList;
    this.framePlayer = arcLayout;
    this.edtSearch = etSearch;
    // ivBack takes ivArrow, the first AppCompatImageView argument.
    this.ivBack = ivArrow;
    // ivClear takes ivLogo, the only SquareHorizontalImageView argument, so it cannot be confused
    // with the plain image views.
    this.ivClear = ivLogo;
    this.rcvSuggestion = songList;
    // tabContainer takes sheetContainer, the fourth FrameLayout argument counting rootView.
    this.tabContainer = sheetContainer;
    // searchCard is the only CardView and takes the topBar argument.
    this.searchCard = topBar;
    // ivBackground takes tabEqualizer, the second AppCompatImageView argument.
    this.ivBackground = tabEqualizer;
    this.countText = tvShowRate;
    this.ivBackgroundForeground = tvSubTitle;
    // countText and statusText both hold tvShowRate, so they are one view, and text set through
    // either one replaces the other's.
    this.statusText = tvShowRate;
    // tvRetry takes tvTitle, the last argument of all.
    this.tvRetry = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
