/*
 * Base activity that holds the plumbing every screen shares. onCreate sets the content view,
 * registers the permission launcher, and sets up an invisible keyboard popup whose layout changes
 * reach heightListeners; onDestroy dismisses the popup and the loading dialog. runWithPermission
 * stores a PermissionCallback that PermissionResultCallback answers later. launchForResult keeps
 * two callbacks per request code in SparseArrays until onActivityResult takes them out again.
 */
package app.ads;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.repository.ActivityLauncher;
import app.repository.KeyboardLayoutListener;
import app.repository.KeyboardPopup;
import app.repository.OpenSettingDialog;
import app.sleeptimer.ProgressDialog;
import app.util.ToastDuration;
import app.util.ToastHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Root of every screen: sets the content view, runs actions behind the storage (audio) read
 * permission, launches activities for a result, shows toasts and a loading dialog, and reports
 * soft keyboard heights to heightListeners.
 */
public abstract class BaseActivity extends AppCompatActivity implements ActivityLauncher {

    /**
     * Receives the answer of the current permission request; PermissionResultCallback calls it.
     */
    public PermissionCallback permissionCallback;

    /**
     * Each gets the keyboard height, through HeightListener, whenever it changes.
     */
    public final List<Function1<Integer, Unit>> heightListeners = new ArrayList<>();

    /**
     * Created in onCreate and dismissed in onDestroy. Its rootView is set before it is shown.
     */
    public KeyboardPopup keyboardPopup;

    /**
     * Registered in onCreate. Launching it before that registration would fail.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Null until the first showLoading call, then reused by every later call.
     */
    public ProgressDialog loadingDialog;

    /**
     * Keyed by request code. An entry lives from launchForResult until the matching
     * onActivityResult removes it.
     */
    public final SparseArray<Function2<? super Integer, ? super Intent, Unit>> resultCallbacks = new SparseArray<>();

    /**
     * Uses the same keys as resultCallbacks. A value may be null when no code callback was given.
     */
    public final SparseArray<Function1<? super Integer, Unit>> codeCallbacks = new SparseArray<>();

    public interface PermissionCallback {
        void onGranted();

        void onDenied();

        void onPermanentlyDenied();
    }

    /**
     * Only one kind exists, and showLoading shows the same dialog whatever it is passed.
     */
    public enum LoadingType {
        ONLY_PROGRESS
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContentView();
        // registerForActivityResult has to run before the activity starts, which is why this sits
        // in onCreate rather than in runWithPermission.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                new PermissionResultCallback(this));
        // The invisible popup resizes with the keyboard; its layout listener measures the height
        // and HeightListener hands it to heightListeners.
        keyboardPopup = new KeyboardPopup(this);
        keyboardPopup.listeners.add(new HeightListener(this));
        keyboardPopup.keyResizeContainer.getViewTreeObserver()
                .addOnGlobalLayoutListener(new KeyboardLayoutListener(keyboardPopup));
        View rootView = findViewById(android.R.id.content);
        keyboardPopup.rootView = rootView;
        // Shown once the root view is attached, since the popup needs its window token.
        rootView.post(() -> keyboardPopup.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0));
    }

    @Override
    public void onDestroy() {
        // Relies on onCreate having set keyboardPopup.
        keyboardPopup.dismiss();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    public void setupContentView() {
        setContentView(getLayoutResId());
    }

    /**
     * Used by setupContentView. A subclass that overrides setupContentView may never read it.
     */
    public abstract int getLayoutResId();

    public abstract boolean isAdsEnabled();

    /**
     * Runs first of the three set-up hooks, once the content view, theme and ads exist.
     */
    public void init() {
    }

    public void initView() {
    }

    public void setupListeners() {
    }

    public final void showToast(@StringRes int resId) {
        ToastHelper.companion.showToast(this, resId, ToastDuration.SHORT);
    }

    public final void showMessage(@StringRes int resId) {
        ToastHelper.companion.showToast(this, resId, ToastDuration.SHORT);
    }

    public final void showMessage(String message) {
        ToastHelper.companion.showToast(this, message, ToastDuration.SHORT);
    }

    /**
     * Shows a non-cancelable progress dialog; it is dismissed when the activity is destroyed.
     */
    public final void showLoading(LoadingType type) {
        // Repeated calls reuse one dialog instead of creating a new one each time.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Runs the action now when the audio read permission (READ_MEDIA_AUDIO from API 33,
     * READ_EXTERNAL_STORAGE below) is held. Otherwise it asks for it and runs the action once
     * granted; after a permanent denial it offers to open the app's settings.
     */
    public final void runWithPermission(Function0<?> action) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_AUDIO
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            action.invoke();
            return;
        }
        // Each call replaces the previous callback. When several requests overlap, only the latest
        // one's action runs on the answer.
        permissionCallback = new PermissionCallback() {
            @Override
            public void onGranted() {
                action.invoke();
            }

            // A plain denial drops the action without a message. Calling runWithPermission again
            // asks again.
            @Override
            public void onDenied() {
            }

            @Override
            public void onPermanentlyDenied() {
                // The settings screen opens only from the dialog's confirm action. Uri.fromParts
                // with the scheme "package" and this app's package name selects this app's details
                // page.
                new OpenSettingDialog(BaseActivity.this).setOnConfirm(() -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                    return Unit.INSTANCE;
                });
            }
        };
        permissionLauncher.launch(new String[]{permission});
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    /**
     * The result goes to codeCallback, when one is given, for any code other than RESULT_OK, and
     * to resultCallback otherwise.
     */
    @Override
    public void launchForResult(Intent intent, int requestCode,
                                Function2<? super Integer, ? super Intent, Unit> resultCallback,
                                Function1<? super Integer, Unit> codeCallback) {
        // Launching again with the same request code before the first result arrives replaces both
        // of its callbacks.
        resultCallbacks.put(requestCode, resultCallback);
        codeCallbacks.put(requestCode, codeCallback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Function2<? super Integer, ? super Intent, Unit> resultCallback = resultCallbacks.get(requestCode);
        Function1<? super Integer, Unit> codeCallback = codeCallbacks.get(requestCode);
        // Both entries are removed before either callback runs, so a callback that launches again
        // with the same code keeps its new entries.
        resultCallbacks.remove(requestCode);
        codeCallbacks.remove(requestCode);
        // For example, RESULT_CANCELED (0) with a code callback goes only to codeCallback.
        // RESULT_OK (-1), or any code when no code callback was given, goes to resultCallback with
        // the data. A code not launched through launchForResult finds neither and does nothing
        // here.
        if (codeCallback != null && resultCode != RESULT_OK) {
            codeCallback.invoke(resultCode);
        } else if (resultCallback != null) {
            resultCallback.invoke(resultCode, data);
        }
    }
}
