package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayoutCompat root and five nested LinearLayoutCompat containers, named by position
 * from first to fifth.
 */
public final class SixContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat firstContainer;

  @NonNull
  public final LinearLayoutCompat secondContainer;

  @NonNull
  public final LinearLayoutCompat thirdContainer;

  @NonNull
  public final LinearLayoutCompat fourthContainer;

  @NonNull
  public final LinearLayoutCompat fifthContainer;

  /**
   * All six layout parameters share one type, so only argument order decides which container lands
   * in which field.
   */
  public SixContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat firstContainer, @NonNull LinearLayoutCompat secondContainer,
      @NonNull LinearLayoutCompat thirdContainer, @NonNull LinearLayoutCompat fourthContainer,
      @NonNull LinearLayoutCompat fifthContainer, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
    this.fifthContainer = fifthContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
