/*
 * Turns a click on one theme item into a one-argument function. It forwards the item's position
 * and ThemeMusic, both captured at construction, to the adapter's onItemClick callback.
 */
package app.themedetail;

import kotlin.Unit;

import android.view.View;

import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ThemeClickLambda extends Lambda implements Function1 {
    public final ThemeAdapter adapter;
    public final int position;
    public final ThemeMusic music;

    public ThemeClickLambda(ThemeAdapter themeAdapter, int i, ThemeMusic themeMusic) {
        super(1);
        this.adapter = themeAdapter;
        this.position = i;
        this.music = themeMusic;
    }

    @Override
    public Object invoke(Object it) {
        // The clicked view must be non-null but is not used otherwise.
        Intrinsics.checkNotNullParameter((View) it, "it");
        // The callback is read at click time, so a listener set after this object was built still
        // receives the click. If no listener is set, the click does nothing.
        Function2 listener = this.adapter.onItemClick;
        if (listener != null) {
            listener.invoke(this.position, this.music);
        }
        return Unit.INSTANCE;
    }
}
