package app.nowplaying;

import android.support.v4.media.session.MediaControllerCompat;

import app.event.NextSongEvent;
import app.event.PreviousSongEvent;
import app.model.Song;
import app.player2.BasePlayerView;
import app.ui.binding.NowPlayingBinding;

import com.aldano.music.mp3downloader.userinterface.asakdisplaybase.BaseViewModel;
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;

import h8.u_2;

import org.greenrobot.eventbus.a_2;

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
        MediaControllerCompat.e_2 controller = nowPlayingActivity.getViewModel().musicServiceConnection.getTransportControls();
        // When no transport controls are available, the seek is dropped and nothing else happens.
        if (controller != null) {
            ((MediaControllerCompat.f_2) controller).a.seekTo(position);
        }
    }

    @Override
    public final void onDownloadClicked(Song song) {
        u_2.d(song, "song");
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        // The song is handed to the view model for download. The activity keeps no download state.
        BaseViewModel.downloadSong(nowPlayingActivity.getViewModel(), song,
                false, 2, null);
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
        // The queue is refreshed right after the toggle is requested, so the list shown follows
        // the new order.
        nowPlayingActivity.getViewModel().toggleShuffle(false);
        ((NowPlayingBinding) this.activity.getMViewBinding()).queueView.refreshQueue();
    }

    @Override
    public final void onNextClicked() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        // Next and previous do not use the transport controls. They are posted as events through
        // the greenrobot eventbus package. The view model is fetched only to be checked for null.
        Objects.requireNonNull(nowPlayingActivity.getViewModel());
        a_2.b().f(new NextSongEvent());
    }

    @Override
    public final void onPreviousClicked() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        Objects.requireNonNull(nowPlayingActivity.getViewModel());
        a_2.b().f(new PreviousSongEvent());
    }
}
