package app.util;

import android.app.Activity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper;

import java.util.Objects;

/**
 * Does the same three steps, in the same order, as ActivityCallbackAction:
 * NetworkUtils.checkConnection for the activity, then the callback, then clearing the show-ad
 * preference.
 */
public final class ActivityCallbackCopyAction extends Lambda implements Function0 {
    public final Activity activity;
    public final Function0<Unit> callback;

    @Override
    public Object invoke() {
        NetworkUtils.checkConnection(activity);
        callback.invoke();
        // Runs only if the callback returns normally.
        PreferenceHelper.instance.setShowAd(false);
        return Unit.INSTANCE;
    }

    public ActivityCallbackCopyAction(Activity activity, Function0<Unit> callback) {
        super(0);
        this.activity = activity;
        this.callback = callback;
    }
}
