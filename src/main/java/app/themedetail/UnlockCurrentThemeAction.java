/*
 * Kotlin () -> Unit implemented in Java: invoke marks the current page's theme unlocked before
 * handing it to the view model's applyTheme, so the object saveTheme stores is already marked; get
 * throws IndexOutOfBoundsException when the pager index is past the list.
 */
package app.themedetail;

import kotlin.Unit;

import app.ads.AdsPreferences;

import app.ui.binding.AtDetailThemeBinding;

import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic;
import com.aldano.music.mp3downloader.userinterface.asaktheme.torbezo.ThemeDetailActivity;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Runs as the rewarded-ad callback from ConfirmPlayAction. It unlocks and applies the theme on the
 * current pager page, then saves the reward time.
 */
public final class UnlockCurrentThemeAction extends Lambda implements Function0 {

    public final ThemeDetailActivity activity;

    public UnlockCurrentThemeAction(ThemeDetailActivity themeDetailActivity) {
        super(0);
        this.activity = themeDetailActivity;
    }

    @Override
    public Object invoke() {
        ThemeDetailActivity activity = this.activity;
        ThemeDetailActivity.Companion base = ThemeDetailActivity.companion;
        // The pager index is used directly as the list index, so pages and adapter items must stay
        // aligned.
        Object selected = activity.getThemeAdapter().items.get(((AtDetailThemeBinding) activity.getMViewBinding()).vpTheme.getCurrentItem());
        // setUnlocked changes the adapter's item object itself, not a copy.
        if (selected != null)
            ((ThemeMusic) selected).setUnlocked(true);
        // Applied after the flag is set, so applyTheme receives the unlocked object.
        if (selected != null) {
            activity.getViewModel().applyTheme((ThemeMusic) selected);
        }
        Objects.requireNonNull(AdsPreferences.companion);
        // The reward time is saved even when the current page holds no theme.
        AdsPreferences.instance.saveRewardShowTime();
        // Returns Unit, as a Kotlin () -> Unit must.
        return Unit.INSTANCE;
    }
}
