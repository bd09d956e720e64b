/*
 * Binds the theme-list header row adt_session_theme to a LinearLayoutCompat root and its
 * tvSessionTheme text. inflate creates the row without a parent and passes it to bind, which needs
 * that one child and otherwise throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;

/**
 * Holds the views of a section header row of the theme list (adt_session_theme).
 */
public final class SessionThemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Header text, found by R.id.tvSessionTheme below rootView.
   */
  @NonNull
  public final TextView tvSessionTheme;

  public SessionThemeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvSessionTheme) {
    this.rootView = rootView;
    this.tvSessionTheme = tvSessionTheme;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates adt_session_theme with no parent and binds it. The caller attaches getRoot() itself.
   */
  @NonNull
  public static SessionThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToRoot is false and there is no parent, so the returned view is unattached.
    return bind(inflater.inflate(R.layout.adt_session_theme, null, false));
  }

  /**
   * Finds each required child of rootView and fails on the first one absent. rootView must be a
   * LinearLayoutCompat, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static SessionThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child.
    int id;
    missingId: {
      id = R.id.tvSessionTheme;
      // Returns null when no view under rootView has the id; a view of another class throws
      // ClassCastException at this assignment.
      TextView tvSessionTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTheme == null) {
        break missingId;
      }

      return new SessionThemeBinding((LinearLayoutCompat) rootView, tvSessionTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports "id/tvSessionTheme", the only id this layout checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
