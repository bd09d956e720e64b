/*
 * Runnable that restyles the album detail screen in one of two ways, chosen by mode. Mode 0 only
 * dims the background image to half opacity. Any other mode reads the saved ThemeMusic and loads
 * its picture into the binding's ivTheme view with Glide, blurred if the theme asks for it. It
 * then sets the background image's opacity to the theme's alpha.
 */
package app.album;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic;
import com.aldano.music.mp3downloader.userinterface.asakdetailalbum.DetailAlbumActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.ui.binding.ActivityDetailAlbumBinding;

import jp.wasabeef.glide.transformations.BlurTransformation;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.request.RequestOptions;

import app.util.NetworkUtils;

public final class AlbumHeaderUpdater implements Runnable {

    @Override
    public final void run() {
        // Only the value 0 takes the dimming branch; every other value, negatives included,
        // applies the saved theme.
        switch (this.mode) {
            case 0:
                DetailAlbumActivity activity = this.activity;
                // Kotlin null check that fails fast if the captured activity is null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ImageView view = activity.getBackgroundImage();
                // If there is no background image, this step is skipped without error.
                if (view != null) {
                    view.setAlpha(0.5F);
                }
                break;
            default:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DetailAlbumActivity.Companion companion = DetailAlbumActivity.companion;
                ThemeMusic theme = PreferenceHelper.instance.getThemeMusic();
                Intrinsics.checkNotNullParameter(theme, "theme");
                AppCompatImageView imageView = ((ActivityDetailAlbumBinding) activity.getMViewBinding()).ivTheme;
                if (imageView != null) {
                    String path = theme.getImageName();
                    // A theme with no image name fails here, before any loading starts.
                    Intrinsics.checkNotNull(path);

                    // The image name is first resolved as a bundled drawable. A null id means it
                    // is not one, so the theme's file path is tried next.
                    Integer realImage = NetworkUtils.getDrawableId(activity, path);
                    RequestBuilder<Drawable> glideBuilder;
                    if (realImage == null) {
                        // A theme picture on disk is used only if the file still exists; otherwise
                        // the bundled default theme picture is shown.
                        if (new File(theme.getImagePath()).exists()) {
                            glideBuilder = Glide.with(activity).load(theme.getImagePath());
                            if (theme.getBlur() > 0) {
                                // Blur is applied only for a positive radius, with a sampling
                                // factor of 3. A blur of 0 loads the picture unchanged.
                                RequestOptions requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(theme.getBlur(), 3));
                                glideBuilder.apply(requestOptions);
                            }
                            glideBuilder.into(imageView);
                        } else {
                            glideBuilder = Glide.with(activity).load(R.drawable.asak_theme_0);
                            if (theme.getBlur() > 0) {
                                RequestOptions requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(theme.getBlur(), 3));
                                glideBuilder.apply(requestOptions);
                            }
                            glideBuilder.into(imageView);
                            // When the default picture is used, the app is also switched to light
                            // mode, since 1 is AppCompatDelegate.MODE_NIGHT_NO.
                            AppCompatDelegate.setDefaultNightMode(1);
                        }
                    } else {
                        glideBuilder = Glide.with(activity).load(realImage);
                        if (theme.getBlur() > 0) {
                            RequestOptions requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(theme.getBlur(), 3));
                            glideBuilder.apply(requestOptions);
                        }
                        glideBuilder.into(imageView);
                    }
                }
                ImageView backgroundImage = activity.getBackgroundImage();
                if (backgroundImage != null) {
                    // The background alpha is applied whether or not ivTheme was present.
                    backgroundImage.setAlpha(theme.getAlpha());
                }
                break;
        }
    }

    /**
     * mode selects the branch in run; activity supplies both the views and the Glide context.
     */
    public AlbumHeaderUpdater(DetailAlbumActivity activity, int i) {
        super();
        this.mode = i;
        this.activity = activity;
    }

    public final int mode;
    public final DetailAlbumActivity activity;

}
