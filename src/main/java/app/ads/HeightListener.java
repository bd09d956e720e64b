/*
 * Fans each keyboard height change out to every function in the host activity's heightListeners
 * collection. The functions run in that collection's iteration order, and each receives the same
 * height.
 */
package app.ads;

import java.util.Iterator;

import app.repository.KeyboardPopup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeightListener implements KeyboardPopup.KeyboardHeightListener {
    public final BaseActivity host;

    public HeightListener(BaseActivity host) {
        this.host = host;
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        Iterator<Function1<Integer, Unit>> it = this.host.heightListeners.iterator();
        while (it.hasNext()) {
            it.next().invoke(height);
        }
    }
}
