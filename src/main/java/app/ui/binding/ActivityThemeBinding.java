/*
 * Groups the views of a theme screen behind typed fields: a root FrameLayout, a header
 * FrameLayout, three icons, a list and a title. There is no lookup or inflation here, so an
 * instance exists only once a caller holding every view passes them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the theme screen, with a FrameLayout at the root.
 */
public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final AppCompatImageView sortIcon;

  @NonNull
  public final FrameLayout headerContainer;

  /**
   * The three AppCompatImageView arguments come one after another, so their order matters.
   * headerContainer is taken from rootLayout, a separate argument from rootView.
   */
  public ActivityThemeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat actionLayout, @NonNull FrameLayout rootLayout,
      @NonNull AppCompatImageView actionIcon, @NonNull AppCompatImageView expandIcon,
      @NonNull AppCompatImageView removeIcon, @NonNull RecyclerView itemList,
      @NonNull TextView titleText, @NonNull TextView itemCount) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.itemList = itemList;
    this.titleText = titleText;
    // moreIcon takes expandIcon, the fifth argument, and sortIcon takes removeIcon, the sixth.
    this.moreIcon = expandIcon;
    this.sortIcon = removeIcon;
    this.headerContainer = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootView, not headerContainer, though both are FrameLayouts.
    return rootView;
  }

}
