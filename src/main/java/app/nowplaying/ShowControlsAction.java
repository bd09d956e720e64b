/*
 * No-argument callback that holds the now-playing activity. Each invoke calls showQueue on it and
 * returns Unit, so it can be passed wherever a Kotlin Function0 is expected.
 */
package app.nowplaying;

import kotlin.Unit;

import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShowControlsAction extends Lambda implements Function0 {
    public final NowPlayingActivity activity;

    public ShowControlsAction(NowPlayingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        // Always passes true, so this action only ever shows the queue.
        nowPlayingActivity.showQueue(true);
        return Unit.INSTANCE;
    }
}
