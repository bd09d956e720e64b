/*
 * Inflates the splash layout and wraps its root LinearLayoutCompat in a binding. The static
 * inflate method builds the view tree and checks that the progressLoading child exists. Only then
 * does it call the constructor, so this path never yields a binding for a tree that lacks that
 * child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldano.music.mp3downloader.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public ActivitySplashBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView progressLoading) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false leaves the root detached, so the caller
    // decides where it goes.
    View root = inflater.inflate(R.layout.activity_splash, null, false);
    LottieAnimationView progressLoading = ViewBindings.findChildViewById(root, R.id.progressLoading);
    if (progressLoading == null) {
      // The exception names the missing view by its resource name. The cast below assumes the
      // layout's root is a LinearLayoutCompat.
      String missingId = root.getResources().getResourceName(R.id.progressLoading);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivitySplashBinding((LinearLayoutCompat) root, progressLoading);
  }
}
