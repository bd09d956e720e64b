/*
 * Activity base that embeds a MiniPlayerView and keeps it in step with the player view model.
 * initView adds the bar to getPlayerFrame, shows the last saved song or hides the frame, then
 * observes the current song, the playback snapshot, the link-loading flag and the position. Taps
 * go back to the view model or open NowPlayingActivity, and an AdsFlagEvent from the event bus
 * calls hideAds.
 */
package app.ads;

import android.content.Intent;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper;
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel;
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.flag.AdsFlagEvent;
import app.player.BasePlayerView;
import app.player.MiniPlayerView;
import history.HistoryMapper;
import model.Song;

/**
 * Base for screens with the mini player: it sits in getPlayerFrame, follows the player view
 * model, plays and pauses from its button and opens the Now Playing screen when tapped.
 */
public abstract class BasePlayerActivity<Binding extends ViewBinding> extends BaseAdActivity<Binding> {

    /**
     * Created in initView. The observers registered there assume it is set.
     */
    public MiniPlayerView miniPlayerView;

    public abstract BasePlayerViewModel getPlayerViewModel();

    public abstract FrameLayout getPlayerFrame();

    /**
     * Hides this screen's ads; called once the ad click limit is passed.
     */
    public void hideAds() {
    }

    /**
     * Delivered on the main thread, as the subscription requests, so hideAds can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOffAds(AdsFlagEvent event) {
        hideAds();
    }

    /**
     * Makes the song the whole queue; the view model posts it as the current song.
     */
    public final void playSong(Song song) {
        // Goes straight to the view model. The bar updates later through the observers, not here.
        getPlayerViewModel().playNewMedia(song);
    }

    @Override
    public void initView() {
        super.initView();
        FrameLayout playerFrame = getPlayerFrame();
        BasePlayerViewModel viewModel = getPlayerViewModel();
        miniPlayerView = new MiniPlayerView(this);
        playerFrame.addView(miniPlayerView);
        // Hidden until there is a song to show: the last one played, or the next one posted.
        Song lastSong = PreferenceHelper.instance.getLastSong();
        if (lastSong != null) {
            miniPlayerView.setSong(lastSong);
        } else {
            playerFrame.setVisibility(View.GONE);
        }
        // Observed with this activity as owner, so updates stop once it is destroyed. Every posted
        // song also makes the frame visible again.
        viewModel.getCurrentSong().observe(this, song -> {
            miniPlayerView.setSong(song);
            playerFrame.setVisibility(View.VISIBLE);
        });
        viewModel.getPlaybackSnapshot().observe(this, snapshot -> {
            // The song the session plays, once it names one: next, previous and the queue going
            // on change it too.
            String mediaId = snapshot.metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
            if (mediaId != null && !mediaId.isEmpty()) {
                Song song = HistoryMapper.toSong(snapshot.metadata);
                // Compared by song id, so repeated snapshots for the playing song do not reset the
                // bar. Ids 12 then 12 leave it alone, while 12 then 15 switch it.
                if (miniPlayerView.currentSong == null || miniPlayerView.currentSong.getId() != song.getId()) {
                    miniPlayerView.setSong(song);
                    playerFrame.setVisibility(View.VISIBLE);
                }
            }
            int state = snapshot.playbackState.getState();
            // Buffering counts as playing, so the button shows the playing state while a stream
            // fills.
            miniPlayerView.setPlayState(state == PlaybackStateCompat.STATE_PLAYING
                    || state == PlaybackStateCompat.STATE_BUFFERING);
        });
        // The loading flag goes straight to the bar. The position observer that follows truncates
        // milliseconds to seconds, so 61500 ms shows as 61.
        viewModel.getLoadingLink().observe(this, loading -> miniPlayerView.setIsLoading(loading));
        // The progress bar counts whole seconds, as MiniPlayerView.setSong sets its maximum.
        viewModel.getPositionLive().observe(this, position ->
                miniPlayerView.viewBinding.progressPlayer.setProgress((int) (position / 1000)));
        miniPlayerView.setOnPlayerAction(new BasePlayerView.PlayerActionListener() {
            @Override
            public void onPlayPauseClicked(Song song) {
                // The bar's song goes back to the view model with true. The bar's play state
                // changes only when the snapshot observer sees the new playback state.
                viewModel.playSong(song, true);
            }

            @Override
            public void onCloseClicked() {
                // Only hides the frame and does not stop playback. The next posted current song
                // shows the frame again.
                playerFrame.setVisibility(View.GONE);
            }
        });
        // The bar's own layout takes the taps, so the listener goes on it.
        miniPlayerView.viewBinding.getRoot().setOnClickListener(view ->
                startActivity(new Intent(this, NowPlayingActivity.class)));
    }
}
