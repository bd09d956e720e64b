/*
 * Drives the theme screens through real clicks and checks what is stored and shown. Before each
 * test a fresh bus is made, the service is bound, audio access is granted and the splash runs
 * until it starts its next activity. openGrid waits for the grid to load, and openDetail taps a
 * theme's cell and builds the detail screen from the intent that the tap recorded. The results are
 * read from PreferenceHelper and from the background and overlay views of screens built
 * afterwards. Night mode is set to match the chosen theme before the detail screen opens, because
 * a change of mode would need a recreate, which Robolectric does not relaunch.
 */
package com.aldano.music.mp3downloader;

import static com.aldano.music.mp3downloader.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic;
import com.aldano.music.mp3downloader.userinterface.asakdownload.DownloadActivity;
import com.aldano.music.mp3downloader.userinterface.asaksplash.SplashActivity;
import com.aldano.music.mp3downloader.userinterface.asaktheme.ThemeActivity;
import com.aldano.music.mp3downloader.userinterface.asaktheme.torbezo.ThemeDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import android.graphics.Bitmap;
import android.net.Uri;

import app.userinterface.theme.ThemeImageSaveTask;
import android.app.Activity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import org.robolectric.shadows.ShadowActivity;
import preferences.AppPreferences;

/** The theme grid, the theme detail screen and the background the next screen shows. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    /** The splash seeds the 26 bundled themes into the theme table. */
    @Before
    public void seedThemes() {
        // The bus is reset before the splash or any screen registers on it.
        TestSupport.freshEventBus();
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.bindMusicService();
        // Granted before the splash is built, so it finds the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // The package's launch intent starts the splash as a launcher would.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // The started activity itself is never built; its recorded start only marks that the
        // splash has finished its work.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
    }

    private static ThemeActivity openGrid() {
        ThemeActivity grid = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // An item count of 26 or fewer means the grid has not finished loading.
        waitFor(() -> grid.getAdapter().getItemCount() > 26);
        return grid;
    }

    /**
     * Returns the adapter position, not the id, and skips null entries. It fails the test instead
     * of returning -1.
     */
    private static int positionOf(List<?> items, int id) {
        for (int i = 0; i < items.size(); i++) {
            ThemeMusic theme = (ThemeMusic) items.get(i);
            if (theme != null && theme.getId() == id) {
                return i;
            }
        }
        throw new AssertionError("theme " + id + " not in the grid");
    }

    /** Taps the grid cell of the theme and opens the detail screen it starts. */
    private static ThemeDetailActivity openDetail(ThemeActivity grid, int id) {
        int position = positionOf(grid.getAdapter().items, id);
        RecyclerView grid_ = grid.findViewById(R.id.rcvThemes);
        // Scrolling first puts the target position inside the laid-out window; otherwise the
        // lookup below gives null.
        grid_.scrollToPosition(position);
        // Measuring at a fixed 1080×1920 and laying out stands in for the frame that would bind
        // the cell.
        grid_.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid_.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = grid_.findViewHolderForAdapterPosition(position);
        assertNotNull("cell of theme " + id, holder);
        holder.itemView.performClick();
        // Robolectric records the start instead of launching; getNextStartedActivity takes the
        // recorded intent.
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), next.getComponent().getClassName());
        // Building from the recorded intent passes its extras to the detail screen.
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, next).setup().get();
        ViewPager2 pager = detail.findViewById(R.id.vpTheme);
        // Waits until the page shown is the tapped theme, so a detail screen that opened on the
        // wrong page fails here.
        waitFor(() -> detail.getThemeAdapter().getItemCount() > 0
                && ((ThemeMusic) detail.getThemeAdapter().items.get(pager.getCurrentItem())).getId() == id);
        return detail;
    }

    @Test
    public void settingAThemeStoresItAndTheNextScreenShowsItsBackgroundWithItsAlpha() {
        // The app already runs in light mode, as theme 6 is light: setting it changes no mode, so
        // no activity is recreated (Robolectric does not relaunch on Activity.recreate).
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        ThemeDetailActivity detail = openDetail(openGrid(), 6);

        SeekBar alpha = detail.findViewById(R.id.seekBarAlpha);
        alpha.setProgress(70);
        // setProgress reports fromUser as false; calling the listener with true makes the change
        // look like a drag. Progress 70 is stored as alpha 0.7, as checked below.
        shadowOf(alpha).getOnSeekBarChangeListener().onProgressChanged(alpha, 70, true);
        detail.findViewById(R.id.btSetTheme).performClick();
        // The stored theme is read only once the set button has finished the detail screen.
        waitFor(detail::isFinishing);

        ThemeMusic current = PreferenceHelper.instance.getCurrentTheme();
        assertEquals(6, current.getId());
        assertEquals(0.7f, current.getAlpha(), 0.001f);

        // A new screen reads the stored theme when it is created.
        ThemeActivity next = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        AppCompatImageView background = next.findViewById(R.id.ivBackground);
        AppCompatImageView overlay = next.findViewById(R.id.ivBackgroundForeground);
        // The overlay's alpha is already set after setup, but the background image arrives later,
        // so only the image is waited for.
        assertEquals(0.7f, overlay.getAlpha(), 0.001f);
        waitFor(() -> background.getDrawable() != null);
        assertTrue(next.theme.getId() == 6);

        // The downloads screen gives its own background and overlay to the theme.
        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertEquals(0.7f, ((AppCompatImageView) downloads.findViewById(R.id.ivBackgroundForeground)).getAlpha(), 0.001f);
        waitFor(() -> ((AppCompatImageView) downloads.findViewById(R.id.ivBackground)).getDrawable() != null);
    }

    /** Add theme: the picked image goes through the cropper and comes back as a theme of the grid. */
    @Test
    public void aPickedAndCroppedImageBecomesASelectableTheme() throws IOException {
        ThemeActivity grid = openGrid();
        // A 400×300 JPEG at quality 90 in the cache directory stands for the gallery's file.
        File picked = new File(grid.getCacheDir(), "picked.jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        grid.findViewById(R.id.tvAddTheme).performClick();
        // The add tap asks for a result with ACTION_PICK; the test answers it with the file's URI.
        ShadowActivity.IntentForResult pick = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(grid).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(grid).getNextStartedActivityForResult();
        // Only create() runs. The assertion below shows the cropper has already set an OK result
        // during creation.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The cropper's result intent is handed back to the grid as the answer to its crop
        // request.
        shadowOf(grid).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        File themes = new File(grid.getFilesDir(), ThemeImageSaveTask.THEME_DIR);
        String[] path = new String[1];
        // Polls for any grid entry whose file lies under the app's theme directory; if several
        // match, the last one is kept.
        waitFor(() -> {
            for (Object item : grid.getAdapter().items) {
                ThemeMusic theme = (ThemeMusic) item;
                if (theme != null && theme.getFilePath().startsWith(themes.getAbsolutePath())) {
                    path[0] = theme.getFilePath();
                }
            }
            return path[0] != null;
        });
        // The file must exist on disk, not only as a path in the list.
        assertTrue(new File(path[0]).exists());
    }

    @Test
    public void aThemeWhoseFileIsGoneFallsBackToTheFirstTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        // The file is never created, so the stored theme points to nothing.
        File gone = new File(RuntimeEnvironment.getApplication().getFilesDir(), "themes/gone.jpg");
        // The theme is written straight under KEY_THEME, where the next screen reads the current
        // theme.
        AppPreferences.instance.put("KEY_THEME", new ThemeMusic(40, false, "", gone.getAbsolutePath(), 0, 0.5f, true, true));

        ThemeActivity next = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        AppCompatImageView background = next.findViewById(R.id.ivBackground);
        waitFor(() -> background.getDrawable() != null);
        // Night mode went from yes to no, so the fallback applied a light theme.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // The overlay keeps 0.5, the float given to the stored theme, even though its image was
        // replaced.
        assertEquals(0.5f, ((AppCompatImageView) next.findViewById(R.id.ivBackgroundForeground)).getAlpha(), 0.001f);
    }

    @Test
    public void aLockedThemeWithNoAdIsAppliedThroughTheFailPath() {
        // Theme 2 is locked and a night theme; the app already runs in night mode, so no recreate.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        ThemeDetailActivity detail = openDetail(openGrid(), 2);
        View unlock = detail.findViewById(R.id.unlockView);
        assertEquals(View.VISIBLE, unlock.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btSetTheme).getVisibility());

        // No rewarded ad ever fills, so requestRewardedAd takes callbackFail (ApplyCurrentThemeAction).
        unlock.performClick();
        waitFor(detail::isFinishing);

        // The locked theme is stored although no ad was shown.
        assertEquals(2, PreferenceHelper.instance.getCurrentTheme().getId());
    }
}
