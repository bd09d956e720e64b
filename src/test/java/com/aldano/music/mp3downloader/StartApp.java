/*
 * Runs the app's launch path once under Robolectric and saves a PNG of the main screen. The splash
 * activity is built from the launcher intent, and each next activity comes from the intent the
 * previous one started. If the splash goes to PermissionActivity, the test taps its grant button,
 * grants whatever was requested and delivers a granted result. The intent that activity then
 * starts leads to MainActivity. The window is drawn into a bitmap only after its decor view has a
 * width, since a zero-size bitmap cannot be created.
 */
package com.aldano.music.mp3downloader;

import static com.aldano.music.mp3downloader.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.aldano.music.mp3downloader.userinterface.asakgrantpermission.PermissionActivity;
import com.aldano.music.mp3downloader.userinterface.asakmain.MainActivity;
import com.aldano.music.mp3downloader.userinterface.asaksplash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): Robolectric plays the host. It starts the app from the manifest's
 * launcher intent, answers the storage-access request as a user would, walks to the main screen and
 * saves a screenshot of it to target/screenshots/main.png. Run with `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.bindMusicService();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash starts its next activity later, so the test waits with peek, which leaves the
        // intent queued, before taking it with getNext.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();

        if (next.getComponent().getClassName().equals(PermissionActivity.class.getName())) {
            PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, next).setup().get();
            permission.findViewById(R.id.btGrantPermission).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
            // Granting in the shadow too makes later permission checks agree with the result
            // delivered below.
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so
            // every requested permission reads as granted.
            int[] granted = new int[request.requestedPermissions.length];
            permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            waitFor(() -> shadowOf(permission).peekNextStartedActivity() != null);
            next = shadowOf(permission).getNextStartedActivity();
        }

        // Built from the started intent so MainActivity gets what the previous screen passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> main.getWindow().getDecorView().getWidth() > 0);
        View root = main.getWindow().getDecorView();
        // With native graphics and the w360dp-h640dp-xhdpi qualifiers at 2x density, the bitmap is
        // about 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/main.png");
        // The relative path resolves against the working directory, and mkdirs creates
        // target/screenshots when it is missing.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Main screen reached; screenshot saved to " + out.getAbsolutePath());
    }
}
