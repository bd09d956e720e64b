/*
 * Kotlin () -> Unit implemented in Java: invoke looks up the adapter item at the pager's current
 * index and hands it to the view model's applyTheme, which saves it as the current theme through
 * saveTheme.
 */
package app.themedetail;

import kotlin.Unit;

import app.ui.binding.AtDetailThemeBinding;

import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic;
import com.aldano.music.mp3downloader.userinterface.asaktheme.torbezo.ThemeDetailActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Applies the current page's theme directly. Unlike UnlockCurrentThemeAction, it does not unlock the
 * theme or save a reward time.
 */
public final class ApplyCurrentThemeAction extends Lambda implements Function0 {

    public final ThemeDetailActivity activity;

    public ApplyCurrentThemeAction(ThemeDetailActivity themeDetailActivity) {
        super(0);
        this.activity = themeDetailActivity;
    }

    @Override
    public Object invoke() {
        ThemeDetailActivity activity = this.activity;
        ThemeDetailActivity.Companion base = ThemeDetailActivity.companion;
        // get() throws for an index outside items; a null entry is skipped below.
        ThemeMusic music = (ThemeMusic) activity.getThemeAdapter().items.get(((AtDetailThemeBinding) activity.getMViewBinding()).vpTheme.getCurrentItem());
        // A null item applies nothing and shows no message.
        if (music != null) {
            activity.getViewModel().applyTheme(music);
        }
        // Returns Unit, as a Kotlin () -> Unit must.
        return Unit.INSTANCE;
    }
}
