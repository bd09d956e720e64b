/*
 * A Kotlin no-argument function object that checks the audio read permission, starts the next
 * activity and finishes the splash, so Back does not return to it. Extending Lambda with arity 0
 * and implementing Function0 lets Kotlin code call it as () -> Unit.
 */
package splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.aldano.music.mp3downloader.userinterface.asakgrantpermission.PermissionActivity;
import com.aldano.music.mp3downloader.userinterface.asakmain.MainActivity;
import com.aldano.music.mp3downloader.userinterface.asaksplash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Leaves the splash screen: to MainActivity when the app may read the device's audio already,
 * otherwise to PermissionActivity, whose grant button leads on to MainActivity.
 */
public final class NextScreenAction extends Lambda<Unit> implements Function0<Unit> {
    public final SplashActivity activity;

    public NextScreenAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // From API 33, audio files are covered by READ_MEDIA_AUDIO instead of
        // READ_EXTERNAL_STORAGE, so the check follows the running SDK level.
        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_AUDIO
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(activity, granted ? MainActivity.class : PermissionActivity.class);
        activity.startActivity(intent);
        activity.finish();
        return Unit.INSTANCE;
    }
}
