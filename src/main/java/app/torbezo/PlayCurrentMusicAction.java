package app.torbezo;

import ac.m_2;

import app.ads.AdTimeStore;

import binding.ActivityThemeDetailBinding;

import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic;
import com.aldano.music.mp3downloader.userinterface.asaktheme.torbezo.ThemeDetailActivity;

import java.util.Objects;

import lc.a_2;

import app.collections.j_2;

/**
 * Runs as the rewarded-ad callback from ConfirmPlayAction. It unlocks and applies the theme on the
 * current pager page, then saves the reward time.
 */
public final class PlayCurrentMusicAction extends j_2 implements a_2 {

    public final ThemeDetailActivity activity;

    public PlayCurrentMusicAction(ThemeDetailActivity themeDetailActivity) {
        super(0);
        this.activity = themeDetailActivity;
    }

    @Override
    public Object invoke() {
        ThemeDetailActivity activity = this.activity;
        ThemeDetailActivity.Companion base = ThemeDetailActivity.companion;
        // The pager index is used directly as the list index, so pages and adapter items must stay
        // aligned.
        Object selected = activity.getThemeAdapter().items.get(((ActivityThemeDetailBinding) activity.getViewBinding()).viewPager.getCurrentItem());
        if (selected != null)
            ((ThemeMusic) selected).setUnlocked(true);
        if (selected != null) {
            activity.getViewModel().applyTheme((ThemeMusic) selected);
        }
        Objects.requireNonNull(AdTimeStore.companion);
        // The reward time is saved even when the current page holds no theme.
        AdTimeStore.instance.saveRewardShowTime();
        return m_2.a;
    }
}
