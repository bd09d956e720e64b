/*
 * Wraps a layout whose LinearLayoutCompat root holds one MaterialButton, as two typed references.
 * There is no inflate or bind, so whoever builds it must find actionButton and pass both views to
 * the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a layout that holds a single MaterialButton inside a LinearLayoutCompat root.
 */
public final class AtRequestPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton actionButton;

  public AtRequestPermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
