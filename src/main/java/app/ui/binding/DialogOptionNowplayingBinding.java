/*
 * Wraps a root LinearLayoutCompat and two child containers as typed fields. There is no inflate or
 * bind, so the caller must locate the views and pass them in, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayoutCompat root and two nested LinearLayoutCompat containers. All three share a
 * type, so constructor arguments must keep their declared order.
 */
public final class DialogOptionNowplayingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat lnMultiSelect;

  @NonNull
  public final LinearLayoutCompat lnRemoveAll;

  public DialogOptionNowplayingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat firstContainer, @NonNull LinearLayoutCompat secondContainer,
      @NonNull TextView extraText) {
    this.rootView = rootView;
    // lnMultiSelect takes the first container argument and lnRemoveAll takes the second.
    this.lnMultiSelect = firstContainer;
    this.lnRemoveAll = secondContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
