/*
 * Connects the player dialog to the now-playing adapter for one recommended song. Each action
 * first toggles the song in the recommendation list, then calls the matching adapter callback,
 * then asks for an interstitial when the row's context is a BaseAdActivity. The Lazy is passed to
 * RecommendHolder.getAdapter to reach the SongListAdapter.
 */
package nowplaying.list;

import app.ads.BaseAdActivity;

import android.content.Context;

import app.sleeptimer.PlayerDialog;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.Song;

/**
 * Handles the player dialog's actions for one recommended song. The lazy adapter is the same one
 * the recommendation row created.
 */
public final class RecommendedSongDialogListener implements PlayerDialog.PlayerListener {
    public final Song song;
    public final NowPlayingAdapter listener;
    public final NowPlayingAdapter.RecommendHolder holder;
    public final Lazy<SongListAdapter> adapter;

    public RecommendedSongDialogListener(Song it, NowPlayingAdapter listener, NowPlayingAdapter.RecommendHolder holder, Lazy<SongListAdapter> adapter) {
        song = it;
        this.listener = listener;
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * Toggles the song's selection in the recommendation list and forwards it to onAddToQueue.
     * Then it shows an interstitial when hosted by a BaseAdActivity.
     */
    @Override
    public void onAddPlaylist() {
        // toggleSelection flips isSelected, so choosing the action twice unmarks the song. The row
        // is redrawn only when the song is in that adapter's items.
        NowPlayingAdapter.RecommendHolder.getAdapter(adapter).toggleSelection(song);
        if (listener.onAddToQueue != null) {
            // onAddToQueue is optional; without it, only the mark changes.
            listener.onAddToQueue.invoke(song);
        }
        // The context is taken from the holder's view when the action runs.
        Context context = holder.itemView.getContext();
        // Any other host context skips the ad, and the action above still happens.
        if (context instanceof BaseAdActivity) {
            BaseAdActivity activity = (BaseAdActivity) context;
            if (activity != null) {
                // The ad result is ignored. Nothing waits for the ad to close.
                activity.showInterstitialAd(activity, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        return Unit.INSTANCE;
                    }
                });
            }

        }
    }

    /**
     * Same sequence as onAddPlaylist, but it forwards through onSongClick instead.
     */
    @Override
    public void onPlay() {
        // Play also toggles the mark, just as add does, so a played song shows its more icon
        // selected.
        NowPlayingAdapter.RecommendHolder.getAdapter(adapter).toggleSelection(song);
        if (listener.onSongClick != null) {
            // Without onSongClick, only the mark changes.
            listener.onSongClick.invoke(song);
        }
        Context context = holder.itemView.getContext();
        if (context instanceof BaseAdActivity) {
            BaseAdActivity activity = (BaseAdActivity) context;
            if (activity != null) {
                activity.showInterstitialAd(activity, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        return Unit.INSTANCE;
                    }
                });
            }

        }
    }
}
