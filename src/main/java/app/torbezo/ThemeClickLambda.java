package app.torbezo;

import ac.m_2;

import android.view.View;

import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic;

import h8.u_2;

import lc.l_2;
import lc.p_2;

import app.collections.j_2;

/**
 * Click handler for one theme card. It passes the bound position and theme to the adapter's
 * onItemClick.
 */
public final class ThemeClickLambda extends j_2 implements l_2 {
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
        u_2.d((View) it, "it");
        // The listener is read at click time, so one assigned after binding still receives clicks.
        // When it is null, the click does nothing.
        p_2 listener = this.adapter.onItemClick;
        if (listener != null) {
            listener.invoke(this.position, this.music);
        }
        return m_2.a;
    }
}
