package app.util;

import android.app.Activity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper;

import java.util.Objects;

/**
 * Runs a deferred action for an activity in a fixed order: NetworkUtils.checkConnection, then the
 * wrapped callback, then clears the show-ad preference.
 */
public final class ActivityCallbackAction extends Lambda implements Function0 {
    public final Activity activity;
    public final Function0<Unit> callback;

    @Override
    public Object invoke() {
        NetworkUtils.checkConnection(activity);
        callback.invoke();
        // Cleared only after the callback returns; if the callback throws, the flag stays as it
        // was.
        PreferenceHelper.instance.setShowAd(false);
        return Unit.INSTANCE;
    }

    public ActivityCallbackAction(Activity activity, Function0<Unit> callback) {
        super(0);
        this.activity = activity;
        this.callback = callback;
    }
}
