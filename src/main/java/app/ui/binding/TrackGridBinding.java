/*
 * Binds a CardView root together with a content container, three icons, a footer text and thirteen
 * nested track-row bindings. Each row is a TrackItemBinding, so its title, author, duration and
 * icons are reached through that binding's fields, for example secondItem.titleText.
 * TrackItemBinding.bind can produce each row binding from a row's root view. Callers build all
 * thirteen first and then pass them here with the other views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class TrackGridBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayoutCompat contentContainer;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  /**
   * Rows are held as bindings, not views. The view of a row is reached through firstItem.getRoot()
   * and so on, and TrackItemBinding stores that root as a RelativeLayout.
   */
  @NonNull
  public final TrackItemBinding firstItem;

  @NonNull
  public final TrackItemBinding secondItem;

  @NonNull
  public final TrackItemBinding thirdItem;

  @NonNull
  public final TrackItemBinding fourthItem;

  @NonNull
  public final TrackItemBinding fifthItem;

  @NonNull
  public final TrackItemBinding sixthItem;

  @NonNull
  public final TrackItemBinding seventhItem;

  @NonNull
  public final TrackItemBinding eighthItem;

  @NonNull
  public final TrackItemBinding ninthItem;

  @NonNull
  public final TrackItemBinding tenthItem;

  @NonNull
  public final TrackItemBinding eleventhItem;

  @NonNull
  public final TrackItemBinding twelfthItem;

  @NonNull
  public final TrackItemBinding thirteenthItem;

  @NonNull
  public final TextView footerText;

  /**
   * Arguments are stored one-to-one in declaration order. The thirteen row bindings must be passed
   * in the order they are to be addressed, firstItem through thirteenthItem.
   */
  public TrackGridBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat contentContainer, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree,
      @NonNull TrackItemBinding firstItem, @NonNull TrackItemBinding secondItem,
      @NonNull TrackItemBinding thirdItem, @NonNull TrackItemBinding fourthItem,
      @NonNull TrackItemBinding fifthItem, @NonNull TrackItemBinding sixthItem,
      @NonNull TrackItemBinding seventhItem, @NonNull TrackItemBinding eighthItem,
      @NonNull TrackItemBinding ninthItem, @NonNull TrackItemBinding tenthItem,
      @NonNull TrackItemBinding eleventhItem, @NonNull TrackItemBinding twelfthItem,
      @NonNull TrackItemBinding thirteenthItem, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.sixthItem = sixthItem;
    this.seventhItem = seventhItem;
    this.eighthItem = eighthItem;
    this.ninthItem = ninthItem;
    this.tenthItem = tenthItem;
    this.eleventhItem = eleventhItem;
    this.twelfthItem = twelfthItem;
    this.thirteenthItem = thirteenthItem;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
