/*
 * Holds typed references to the search screen's views: a FrameLayout root, an ExtendedEditText for
 * the query, a RecyclerView for results, a status text and several icons. The constructor copies
 * its positional arguments into final public fields, and getRoot returns the root FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aldano.music.mp3downloader.widgets.ExtendedEditText;
import com.aldano.music.mp3downloader.widgets.squareview.SquareHorizontalImageView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ExtendedEditText searchEditText;

  @NonNull
  public final FrameLayout resultContainer;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final SquareHorizontalImageView coverImage;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final AppCompatImageView searchIcon;

  public FragmentSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat topBarLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ExtendedEditText searchEditText, @NonNull FrameLayout resultContainer,
      @NonNull FrameLayout headerContainer, @NonNull AppCompatImageView clearButton,
      @NonNull AppCompatImageView coverIcon, @NonNull AppCompatImageView actionButton,
      @NonNull SquareHorizontalImageView headerImage, @NonNull RecyclerView resultList,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    // Field names differ from the arguments they take. backIcon holds clearButton, clearButton
    // holds coverIcon and searchIcon holds actionButton, so the three AppCompatImageView arguments
    // must arrive in that order.
    this.backIcon = clearButton;
    this.searchEditText = searchEditText;
    // The two FrameLayout arguments cross over: the resultContainer field holds headerContainer,
    // while searchContainer holds the argument named resultContainer.
    this.resultContainer = headerContainer;
    this.resultList = resultList;
    // emptyText is the statusText argument, and coverImage is the SquareHorizontalImageView passed
    // as headerImage.
    this.emptyText = statusText;
    this.clearButton = coverIcon;
    this.coverImage = headerImage;
    this.searchContainer = resultContainer;
    this.searchIcon = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
