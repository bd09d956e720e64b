/*
 * Drives app start-up under Robolectric. Each test sets whether audio-read permission is granted,
 * then builds the splash from the package's launcher intent. It captures the activity the splash
 * starts and builds that next screen from the captured intent. startFromLauncher and openMain
 * assert which class each intent targets, so a wrong route fails before any screen is built. The
 * event bus is reset and the music service bound in every test, so each run starts from the same
 * state.
 */
package com.aldano.music.mp3downloader;

import static com.aldano.music.mp3downloader.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.viewpager2.widget.ViewPager2;

import com.aldano.music.mp3downloader.userinterface.asakgrantpermission.PermissionActivity;
import com.aldano.music.mp3downloader.userinterface.asakmain.MainActivity;
import com.aldano.music.mp3downloader.userinterface.asaksplash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The app starts from its launcher intent: splash, then the permission screen when needed, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Runs before each test, so nothing an earlier test posted on the event bus reaches this one.
     */
    @Before
    public void freshEventBus() {
        TestSupport.freshEventBus();
    }

    /**
     * Returns the intent the splash starts, not an activity, and leaves the choice of screen to
     * the caller. The start may come later than setup, so the wait uses peek, which leaves the
     * intent queued, before getNextStartedActivity takes it.
     */
    private static Intent startFromLauncher(Application app) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("launcher intent", launch);
        // Fails here, before any screen is built, if the launcher entry points at a class other
        // than the splash.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /**
     * Builds the main screen with the same intent the previous screen produced, so any extras it
     * carries reach MainActivity.
     */
    private static MainActivity openMain(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void withStorageAccessTheLauncherReachesTheMainScreenWithFourTabs() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.bindMusicService();
        // Granting READ_MEDIA_AUDIO is the only setup difference from the next test, where it is
        // denied.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);

        MainActivity main = openMain(startFromLauncher(app));

        ViewPager2 pager = main.findViewById(R.id.vpMain);
        // The adapter is waited for because it may be attached after setup returns; the main
        // screen is expected to hold four tabs.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getItemCount());
    }

    @Test
    public void withoutStorageAccessItStopsAtThePermissionScreenAndTheGrantButtonLeadsOn() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.bindMusicService();
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO);

        Intent next = startFromLauncher(app);
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, next).setup().get();

        // Robolectric shows no system dialog, so the click only records a request on the shadow,
        // and the test answers it below.
        permission.findViewById(R.id.btGrantPermission).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        assertNotNull("the grant button asks for access", request);
        // Grants on the application shadow first, so a permission check made while handling the
        // result sees access. Then every requested permission is reported granted under the
        // request's own code.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        waitFor(() -> shadowOf(permission).peekNextStartedActivity() != null);

        // The screen the permission activity starts after the grant must be the main one; openMain
        // asserts that and builds it.
        openMain(shadowOf((Activity) permission).getNextStartedActivity());
    }
}
