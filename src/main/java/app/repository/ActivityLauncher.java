package app.repository;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ActivityLauncher {

    final class DefaultImpls {
        // Default-argument bridge: bit 4 of the mask leaves out the result callback.
        public static void launchForResult$default(ActivityLauncher activityLauncher, Intent intent, int requestCode, Function2 resultCallback, Function1 codeCallback, int mask, Object marker) {
            // Only the result callback is subject to the mask; the code callback is passed on as
            // the caller gave it.
            if ((mask & 4) != 0) {
                resultCallback = null;
            }
            activityLauncher.launchForResult(intent, requestCode, resultCallback, (Function1<? super Integer, Unit>) codeCallback);
        }
    }

    Context getHostContext();

    void launchForResult(Intent intent, int requestCode, Function2<? super Integer, ? super Intent, Unit> resultCallback, Function1<? super Integer, Unit> codeCallback);

    void startActivity(Intent intent);
}
