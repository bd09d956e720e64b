/*
 * Holds typed references to a LinearLayoutCompat row and one of its text views. The constructor
 * keeps the root and its third argument as subtitleText, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class TextPairItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView subtitleText;

  public TextPairItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView extraText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
