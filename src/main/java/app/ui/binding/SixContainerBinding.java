/*
 * Holds typed references to a LinearLayoutCompat root and five LinearLayoutCompat containers,
 * exposed under the field names below. The constructor stores views the caller has already found,
 * and getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class SixContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat lnAddToQueue;

  @NonNull
  public final LinearLayoutCompat lnMoveDown;

  @NonNull
  public final LinearLayoutCompat lnMoveUp;

  @NonNull
  public final LinearLayoutCompat lnRemovePlaylist;

  @NonNull
  public final LinearLayoutCompat lnRename;

  /**
   * Containers map in argument order. The first goes to lnAddToQueue, the second to lnMoveDown,
   * the third to lnMoveUp, the fourth to lnRemovePlaylist and the fifth to lnRename.
   */
  public SixContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat firstContainer, @NonNull LinearLayoutCompat secondContainer,
      @NonNull LinearLayoutCompat thirdContainer, @NonNull LinearLayoutCompat fourthContainer,
      @NonNull LinearLayoutCompat fifthContainer, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.lnAddToQueue = firstContainer;
    this.lnMoveDown = secondContainer;
    this.lnMoveUp = thirdContainer;
    this.lnRemovePlaylist = fourthContainer;
    this.lnRename = fifthContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
