package app.player.ui;

import androidx.annotation.CallSuper;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.ads.BaseAdActivity;
import model.Song;
import app.sleeptimer.PlayerDialog;
import app.util.NetworkUtils;

import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper;
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel;

import kotlin.Unit;

public abstract class BasePlayerFragment<Binding extends ViewBinding> extends BaseBindingFragment<Binding> {
    /**
     * Called with the song of a successful song event.
     */

    public void onSongReady(Song song) {}


    /**
     * Does nothing by default. SongRemovedCallback calls it with the song from an errored event.
     */
    public void onSongSelected(Song song) {}


    /**
     * Subclasses supply the view model whose streams observeViewModel subscribes to.
     */
    public abstract BasePlayerViewModel getViewModel();


    /**
     * Registers observers for the view model's song result, playlist and song event streams.
     */
    @CallSuper
    @Override
    public void observeViewModel() {
        // Mode numbers select the branch in StateObserver, and observers follow this fragment's
        // view. Overrides must call super, or none of these observers is registered.
        getViewModel().songResult.observe(getViewLifecycleOwner(), new StateObserver(this, 0));
        getViewModel().playlistCreated.observe(getViewLifecycleOwner(), new StateObserver(this, 1));
        getViewModel().songEvent.observe(getViewLifecycleOwner(), new StateObserver(this, 2));


    }

    /**
     * Handles player actions for a selected song.
     *
     * @param song The song to act upon.
     */
    public final void handleSongAction(Song song) {
        FragmentActivity activity = getActivity();
        // Only a BaseAdActivity host shows the dialog. Any other activity, or a detached fragment
        // with a null activity, makes this a no-op.
        final var host = (activity instanceof BaseAdActivity) ? (BaseAdActivity<?>) activity : null;

        if (host != null) {

            new PlayerDialog(host).bindSong(song, new PlayerDialog.PlayerListener() {
                @Override
                public void onAddPlaylist() {
                    // The song is added before the ad is requested, so the add does not depend on
                    // the ad result.
                    getViewModel().addToPlaylist(song);
                    host.showInterstitialAd(host, adSuccess -> {
                        // A false ad result shows the NetworkUtils dialog instead.
                        if (!(Boolean) adSuccess) {

                            NetworkUtils.showDialog(host, false, null, NoOpAction.INSTANCE, 3);
                        }
                        return Unit.INSTANCE;
                    });
                    // Both actions set the play count to 1 rather than incrementing it.
                    PreferenceHelper.instance.setPlayCount(1);
                }

                @Override
                public void onPlay() {

                    host.showInterstitialAd(host, adSuccess -> {
                        if (!(Boolean) adSuccess) {
                            NetworkUtils.showDialog(host, false, null, DefaultAction.INSTANCE, 3);
                        }
                        return Unit.INSTANCE;
                    });
                    // The song is queued after the ad is requested, whatever the ad outcome.
                    getViewModel().addSongToPlayNext(song);
                    PreferenceHelper.instance.setPlayCount(1);
                }

            });
        }
    }

    public static final int DEFAULT_MODE = 0;

}
