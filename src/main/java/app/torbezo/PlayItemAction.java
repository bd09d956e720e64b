package app.torbezo;

import ac.m_2;

import binding.ActivityThemeDetailBinding;

import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic;
import com.aldano.music.mp3downloader.userinterface.asaktheme.torbezo.ThemeDetailActivity;

import lc.a_2;

import app.collections.j_2;

/**
 * Applies the current page's theme directly. Unlike PlayCurrentMusicAction, it does not unlock the
 * theme or save a reward time.
 */
public final class PlayItemAction extends j_2 implements a_2 {

    public final ThemeDetailActivity activity;

    public PlayItemAction(ThemeDetailActivity themeDetailActivity) {
        super(0);
        this.activity = themeDetailActivity;
    }

    @Override
    public Object invoke() {
        ThemeDetailActivity activity = this.activity;
        ThemeDetailActivity.Companion base = ThemeDetailActivity.companion;
        // get() throws for an index outside items; a null entry is skipped below.
        ThemeMusic music = (ThemeMusic) activity.getThemeAdapter().items.get(((ActivityThemeDetailBinding) activity.getViewBinding()).viewPager.getCurrentItem());
        if (music != null) {
            activity.getViewModel().applyTheme(music);
        }
        return m_2.a;
    }
}
