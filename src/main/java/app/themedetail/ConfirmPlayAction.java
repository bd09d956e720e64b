package app.themedetail;

import kotlin.Unit;

import com.aldano.music.mp3downloader.userinterface.asaktheme.torbezo.ThemeDetailActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Applies nothing itself. It shows a rewarded ad and hands UnlockCurrentThemeAction to
 * showRewardedAd as the follow-up.
 */
public final class ConfirmPlayAction extends Lambda implements Function0 {

    public final ThemeDetailActivity activity;

    public ConfirmPlayAction(ThemeDetailActivity themeDetailActivity) {
        super(0);
        this.activity = themeDetailActivity;
    }

    @Override
    public Object invoke() {
        ThemeDetailActivity activity = this.activity;
        activity.showRewardedAd(activity, new UnlockCurrentThemeAction(activity));
        return Unit.INSTANCE;
    }
}
