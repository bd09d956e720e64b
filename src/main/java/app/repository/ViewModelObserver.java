/*
 * Routes values from several LiveData sources into a BaseViewModel, with kind choosing how each
 * value is handled. Kind 0 takes playback states and kind 3 or any other value takes metadata.
 * Both store or read the view model's playState and post a PlaybackSnapshot pairing it with the
 * current metadata. Kinds 1 and 2 forward a Boolean or Integer to the matching state LiveData
 * unchanged. The snapshot cases depend on each other: metadata snapshots use the last state stored
 * by kind 0, and state snapshots read nowPlaying directly.
 */
package app.repository;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.Observer;

import app.devicelist.PlaybackSnapshot;
import app.playback.PlaybackConstants;

import com.aldano.music.mp3downloader.userinterface.asakdisplaybase.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelObserver implements Observer {
    /**
     * Must match the type of the observed LiveData's values, because the cast in each case fails
     * otherwise.
     */
    public final int kind;
    public final BaseViewModel viewModel;

    public ViewModelObserver(BaseViewModel baseViewModel, int kind) {
        this.kind = kind;
        this.viewModel = baseViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                BaseViewModel baseViewModel = this.viewModel;
                PlaybackStateCompat playbackStateCompat = (PlaybackStateCompat) obj;
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                if (playbackStateCompat == null) {
                    // A null state becomes the empty state, so playState is never set to null
                    // here.
                    playbackStateCompat = PlaybackConstants.EMPTY_PLAYBACK_STATE;
                }
                baseViewModel.playState = playbackStateCompat;
                MediaMetadataCompat value = baseViewModel.musicServiceConnection.nowPlaying.getValue();
                if (value == null) {
                    // Falls back to the nothing-playing metadata when no track has been published
                    // yet.
                    value = PlaybackConstants.NOTHING_PLAYING;
                }
                Intrinsics.checkNotNullExpressionValue(value, "mMusicServiceConnection.….value ?: NOTHING_PLAYING");
                PlaybackStateCompat playState = baseViewModel.playState;
                Intrinsics.checkNotNullParameter(playState, "playState");
                baseViewModel.playbackSnapshot.postValue(new PlaybackSnapshot(playState, value));
                return;
            }
            case 1: {
                BaseViewModel baseViewModel = this.viewModel;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                // Passed through as is, null included.
                baseViewModel.booleanState.postValue(bool);
                return;
            }
            case 2: {
                BaseViewModel baseViewModel = this.viewModel;
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                // Passed through as is, null included.
                baseViewModel.integerState.postValue(num);
                return;
            }
            default: {
                BaseViewModel baseViewModel = this.viewModel;
                MediaMetadataCompat mediaMetadataCompat = (MediaMetadataCompat) obj;
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                StackTraceElement[] stackTrace = new Throwable().getStackTrace();
                StackTraceElement caller = stackTrace[1];
                PlaybackStateCompat playState = baseViewModel.playState;
                // A null metadata value throws here, so only non-null metadata produces a
                // snapshot.
                Intrinsics.checkNotNullExpressionValue(mediaMetadataCompat, "it");
                Intrinsics.checkNotNullParameter(playState, "playState");
                baseViewModel.playbackSnapshot.postValue(new PlaybackSnapshot(playState, mediaMetadataCompat));
                return;
            }
        }
    }
}
