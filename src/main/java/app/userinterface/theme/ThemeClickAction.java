/*
 * Forwards a tap on a theme row to the adapter's onItemClickListener, along with the position and
 * theme captured when the row was bound.
 */
package app.userinterface.theme;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic;

public final class ThemeClickAction extends Lambda implements Function1 {
    public final ThemeAdapter adapter;
    public final int position;
    public final ThemeMusic music;

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        // The listener is read at tap time, so one assigned after binding still gets the tap;
        // while it is null the tap does nothing.
        Function2 listener = adapter.onItemClickListener;
        if (listener != null) {
            listener.invoke(position, music);
        }
        return Unit.INSTANCE;
    }

    public ThemeClickAction(ThemeAdapter adapter, int position, ThemeMusic music) {
        super(1);
        this.adapter = adapter;
        this.position = position;
        this.music = music;
    }
}
