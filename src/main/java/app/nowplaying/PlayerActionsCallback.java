/*
 * Forwards the full player view's seek and button actions on the now-playing screen to the view
 * model, the media session and the event bus. Seek goes to the session's transport controls, and
 * play/pause, repeat and shuffle go through the view model. Next and previous are posted as events
 * for whatever subscribes to them, and download is routed back into the activity. The callback
 * holds no state of its own beyond the activity.
 */
package app.nowplaying;

import android.support.v4.media.session.MediaControllerCompat;

import app.event.NextSongEvent;
import app.event.PreviousSongEvent;
import model.Song;
import app.player.BasePlayerView;
import app.ui.binding.FragmentNowPlayingBinding;

import com.aldano.music.mp3downloader.userinterface.asakdisplaybase.BaseViewModel;
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public final class PlayerActionsCallback extends BasePlayerView.PlayerActionListener {
    public final NowPlayingActivity activity;

    public PlayerActionsCallback(NowPlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSeek(long position) {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        // The controls come from the view model's music service connection.
        MediaControllerCompat.TransportControls controller = nowPlayingActivity.getViewModel().musicServiceConnection.getTransportControls();
        // When no transport controls are available, the seek is dropped without any error.
        if (controller != null) {
            controller.seekTo(position);
        }
    }

    @Override
    public final void onDownloadClicked(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        // Downloaded as the download button does, through the activity.
        nowPlayingActivity.handleSelectedSong(
                song);
    }

    /**
     * Plays or pauses the song shown, or starts it when the session has another one loaded.
     */
    @Override
    public final void onPlayPauseClicked(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        this.activity.getViewModel().playSong(song, true);
    }

    @Override
    public final void onRepeatClicked() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        nowPlayingActivity.getViewModel().toggleRepeatMode();
    }

    @Override
    public final void onShuffleClicked() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        // Shuffle is toggled with false as its argument, and then the queue list is refreshed.
        nowPlayingActivity.getViewModel().toggleShuffle(false);
        ((FragmentNowPlayingBinding) this.activity.getMViewBinding()).viewPlaylist.refreshQueue();
    }

    @Override
    public final void onNextClicked() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        // The view model is only checked for null here. The skip is not sent through it; it is
        // posted on the default EventBus, so it reaches every NextSongEvent subscriber.
        Objects.requireNonNull(nowPlayingActivity.getViewModel());
        EventBus.getDefault().post(new NextSongEvent());
    }

    @Override
    public final void onPreviousClicked() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        // Works like onNextClicked, but posts a PreviousSongEvent.
        Objects.requireNonNull(nowPlayingActivity.getViewModel());
        EventBus.getDefault().post(new PreviousSongEvent());
    }
}
