package app.torbezo;

import ac.m_2;

import com.aldano.music.mp3downloader.userinterface.asaktheme.torbezo.ThemeDetailActivity;

import lc.a_2;

import app.collections.j_2;

/**
 * Applies nothing itself. It shows a rewarded ad and hands PlayCurrentMusicAction to
 * showRewardedAd as the follow-up.
 */
public final class ConfirmPlayAction extends j_2 implements a_2 {

    public final ThemeDetailActivity activity;

    public ConfirmPlayAction(ThemeDetailActivity themeDetailActivity) {
        super(0);
        this.activity = themeDetailActivity;
    }

    @Override
    public Object invoke() {
        ThemeDetailActivity activity = this.activity;
        activity.showRewardedAd(activity, new PlayCurrentMusicAction(activity));
        return m_2.a;
    }
}
