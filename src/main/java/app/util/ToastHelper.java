/*
 * Shows at most one toast at a time, from either a string resource or literal text. Every show
 * request goes to CoroutineLauncher.launchMain as a task, and each task cancels the toast held in
 * the shared static currentToast before creating and storing its own. Because of that shared
 * field, a new message replaces any toast still on screen rather than queuing behind it. The
 * instance method and the companion's show, showTextToast and showToast overloads all end up in
 * one of the two showToast methods.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class ToastHelper {
    /**
     * Shared by both task kinds; it holds the most recently created toast, or null.
     */
    public static Toast currentToast;
    public static final ToastHelperCompanion companion;

    static {
        companion = new ToastHelperCompanion(null);
    }

    /**
     * The helper as an instance, for callers that show a toast through it (AlbumOptionDialog).
     */
    public static final ToastHelper INSTANCE = new ToastHelper();

    /** The same companion, under the name some callers use. */
    public static final ToastHelperCompanion Companion = companion;

    /**
     * Same as companion.showToast with a string resource.
     */
    public final void show(Context context, @StringRes int resId, ToastDuration duration) {
        companion.showToast(context, resId, duration);
    }

    public static final class ToastHelperCompanion {
        public ToastHelperCompanion() {
        }

        /**
         * Only duration is checked; context and resId are passed on unchecked.
         */
        public final void showToast(Context context, @StringRes int resId, ToastDuration duration) {
            Intrinsics.checkNotNullParameter(duration, "duration");
            CoroutineLauncher.launchMain(new ShowToastResourceTask(context, resId, duration));
        }

        /**
         * Only duration is checked, as in the resource variant.
         */
        public final void showToast(Context context, String text, ToastDuration duration) {
            Intrinsics.checkNotNullParameter(duration, "duration");
            CoroutineLauncher.launchMain(new ShowToastTextTask(context, text, duration));
        }

        /**
         * Same as showToast with a string resource.
         */
        public final void show(Context context, @StringRes int resId, ToastDuration duration) {
            showToast(context, resId, duration);
        }

        /**
         * Same as showToast with literal text.
         */
        public final void showTextToast(Context context, String text, ToastDuration duration) {
            showToast(context, text, duration);
        }

        public final void show(Context context, String text, ToastDuration duration) {
            showToast(context, text, duration);
        }

        /**
         * Shows a toast built from a string resource.
         */
        public static final class ShowToastResourceTask extends Lambda implements Function1 {
            public final Context context;
            public final ToastDuration duration;
            public final int resId;

            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((CoroutineScope) o, "$this$launchMain");
                // Cancelling first removes a toast still on screen, so messages replace one
                // another rather than piling up.
                Toast toast = ToastHelper.currentToast;
                if (toast != null) {
                    toast.cancel();
                }
                ToastHelperCompanion companion = ToastHelper.companion;
                // Cleared before makeText, so if building the new toast fails, no cancelled toast
                // is left in the field.
                ToastHelper.currentToast = null;
                // ToastDuration's code is passed straight through as Toast's length.
                Toast makeText = Toast.makeText(context, resId, duration.getDuration());
                ToastHelper.currentToast = makeText;
                if (makeText != null) {
                    makeText.show();
                    return Unit.INSTANCE;
                }
                return null;
            }

            public ShowToastResourceTask(Context context, int resId, ToastDuration duration) {
                super(1);
                this.context = context;
                this.resId = resId;
                this.duration = duration;
            }
        }

        /**
         * Works the same way as ShowToastResourceTask, but from literal text.
         */
        public static final class ShowToastTextTask extends Lambda implements Function1 {
            public final Context context;
            public final ToastDuration duration;
            public final String text;

            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((CoroutineScope) o, "$this$launchMain");
                // Cancels the previous toast, whichever kind of task created it.
                Toast toast = ToastHelper.currentToast;
                if (toast != null) {
                    toast.cancel();
                }
                ToastHelperCompanion companion = ToastHelper.companion;
                ToastHelper.currentToast = null;
                Toast makeText = Toast.makeText(context, text, duration.getDuration());
                ToastHelper.currentToast = makeText;
                if (makeText != null) {
                    makeText.show();
                    return Unit.INSTANCE;
                }
                return null;
            }

            public ShowToastTextTask(Context context, String text, ToastDuration duration) {
                super(1);
                this.context = context;
                this.text = text;
                this.duration = duration;
            }
        }

        /**
         * The marker is ignored; this only builds the companion.
         */
        public ToastHelperCompanion(DefaultConstructorMarker marker) {
        }
    }
}
