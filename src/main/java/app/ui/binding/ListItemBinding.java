/*
 * Wraps a list item whose LinearLayoutCompat root holds a RecyclerView and an image, exposing both
 * as final fields. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatImageView emptyIcon;

  /**
   * ivArrow is stored as emptyIcon and rvOrDER as listView, so the field names, not the parameter
   * names, are what callers see.
   */
  public ListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull RecyclerView rvOrDER,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyIcon = ivArrow;
    this.listView = rvOrDER;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
