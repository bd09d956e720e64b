package app.nowplaying;

import ac.m_2;

import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;

import lc.a_2;

import app.collections.j_2;

public final class ShowControlsAction extends j_2 implements a_2 {
    public final NowPlayingActivity activity;

    public ShowControlsAction(NowPlayingActivity activity) {
        // super(0) matches invoke taking no arguments. PlaylistSaveAction passes 1 for its single
        // argument.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        // Always passes true, so this action only ever shows the controls.
        nowPlayingActivity.showControls(true);
        return m_2.a;
    }
}
