/*
 * Connects the theme detail layout, at_detail_theme, to typed view references, among them a theme
 * pager, two seek bars, a night mode switch and a button. inflate builds the tree and passes its
 * root to bind, which checks thirteen children in a fixed order. bind throws with the name of the
 * first missing id, or else hands all the views to the constructor. No listener, range or state is
 * set on any view here; the binding only stores references, and an instance never changes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.aldano.music.mp3downloader.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds the views of the theme detail screen (at_detail_theme): theme pager, alpha and blur
 * seek bars, night mode switch and the set-theme button. Every field is final and set once by the
 * constructor.
 */
public final class AtDetailThemeBinding implements ViewBinding {
  /**
   * The root passed to bind. The thirteen other fields are found among its descendants, including
   * frameTheme, a second FrameLayout that is not the root.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final MaterialButton btSetTheme;

  @NonNull
  public final FrameLayout frameTheme;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat lnAlpha;

  @NonNull
  public final LinearLayoutCompat lnBlur;

  /**
   * Stored as found; this class sets neither its max nor its progress.
   */
  @NonNull
  public final AppCompatSeekBar seekBarAlpha;

  @NonNull
  public final AppCompatSeekBar seekBarBlur;

  /**
   * A SwitchMaterial from Material Components. A view of another class under this id makes bind
   * throw ClassCastException at its lookup.
   */
  @NonNull
  public final SwitchMaterial swNightMode;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayoutCompat unlockView;

  @NonNull
  public final ViewPager2 vpTheme;

  /**
   * Arguments are matched only by position, with same-typed adjacent pairs: lnAlpha and lnBlur,
   * seekBarAlpha and seekBarBlur, and tvIndicator and tvTitle. Swapping the two members of any
   * pair compiles.
   */
  public AtDetailThemeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayoutCompat actionBar,
      @NonNull MaterialButton btSetTheme, @NonNull FrameLayout frameTheme,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat lnAlpha,
      @NonNull LinearLayoutCompat lnBlur, @NonNull AppCompatSeekBar seekBarAlpha,
      @NonNull AppCompatSeekBar seekBarBlur, @NonNull SwitchMaterial swNightMode,
      @NonNull TextView tvIndicator, @NonNull TextView tvTitle,
      @NonNull LinearLayoutCompat unlockView, @NonNull ViewPager2 vpTheme) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btSetTheme = btSetTheme;
    this.frameTheme = frameTheme;
    this.ivBack = ivBack;
    this.lnAlpha = lnAlpha;
    this.lnBlur = lnBlur;
    this.seekBarAlpha = seekBarAlpha;
    this.seekBarBlur = seekBarBlur;
    this.swNightMode = swNightMode;
    this.tvIndicator = tvIndicator;
    this.tvTitle = tvTitle;
    this.unlockView = unlockView;
    this.vpTheme = vpTheme;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates at_detail_theme with no parent and binds it. The caller attaches getRoot() itself.
   */
  @NonNull
  public static AtDetailThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout root detached, with its layout_
    // attributes not resolved against any parent.
    return bind(inflater.inflate(R.layout.at_detail_theme, null, false));
  }

  /**
   * Finds each required child of rootView and fails on the first one absent. rootView must be a
   * FrameLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static AtDetailThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child.
    int id;
    // Each step assigns id, then looks up the view, then breaks on null, so leaving the block
    // without the return means id names the first missing view. With seekBarBlur absent, actionBar
    // through seekBarAlpha are found, id ends as R.id.seekBarBlur, and swNightMode, tvIndicator,
    // tvTitle, unlockView and vpTheme are never looked up.
    missingId: {
      id = R.id.actionBar;
      LinearLayoutCompat actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btSetTheme;
      MaterialButton btSetTheme = ViewBindings.findChildViewById(rootView, id);
      if (btSetTheme == null) {
        break missingId;
      }

      id = R.id.frameTheme;
      FrameLayout frameTheme = ViewBindings.findChildViewById(rootView, id);
      if (frameTheme == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lnAlpha;
      LinearLayoutCompat lnAlpha = ViewBindings.findChildViewById(rootView, id);
      if (lnAlpha == null) {
        break missingId;
      }

      id = R.id.lnBlur;
      LinearLayoutCompat lnBlur = ViewBindings.findChildViewById(rootView, id);
      if (lnBlur == null) {
        break missingId;
      }

      id = R.id.seekBarAlpha;
      AppCompatSeekBar seekBarAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAlpha == null) {
        break missingId;
      }

      id = R.id.seekBarBlur;
      AppCompatSeekBar seekBarBlur = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBlur == null) {
        break missingId;
      }

      id = R.id.swNightMode;
      SwitchMaterial swNightMode = ViewBindings.findChildViewById(rootView, id);
      if (swNightMode == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unlockView;
      LinearLayoutCompat unlockView = ViewBindings.findChildViewById(rootView, id);
      if (unlockView == null) {
        break missingId;
      }

      id = R.id.vpTheme;
      ViewPager2 vpTheme = ViewBindings.findChildViewById(rootView, id);
      if (vpTheme == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeed. The cast on rootView is the one place its own
      // type is checked.
      return new AtDetailThemeBinding((FrameLayout) rootView, actionBar, btSetTheme, frameTheme,
          ivBack, lnAlpha, lnBlur, seekBarAlpha, seekBarBlur, swNightMode, tvIndicator, tvTitle,
          unlockView, vpTheme);
    }
    // id is always set here, since only a break after an assignment leaves the block.
    // getResourceName converts it to the full resource name for the message, and throws
    // Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
