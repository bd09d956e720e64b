/*
 * Routes LiveData updates from BasePlayerFragment's view model by the mode given at construction.
 * Mode 0 shows a queued-song toast, mode 1 shows a playlist-success toast when the result has
 * data, and any other mode handles song events. For a song event, success with a song calls
 * onSongReady. On Android 10 and later, an error that is a RecoverableSecurityException launches
 * the system consent intent with request code 10 and records a pending request that pairs
 * SongResultCallback with SongRemovedCallback.
 */
package app.player.ui;

import android.app.RecoverableSecurityException;
import android.content.IntentSender;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.aldano.music.mp3downloader.R;

import model.Song;
import app.resource.Resource;
import app.util.ToastDuration;
import app.util.ToastHelper;

import kotlin.Triple;

public final class StateObserver implements Observer {

    public final int mode;
    public final BasePlayerFragment owner;

    public StateObserver(BasePlayerFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        int currentMode = this.mode;
        switch (currentMode) {
            // Mode 0 toasts on every update, whatever the resource's state or data.
            case 0:
                Fragment queueFragment = this.owner;
                Resource queueResource = (Resource) value;
                int queueDefaultMode = BasePlayerFragment.DEFAULT_MODE;
                ToastHelper.Companion.showToast(queueFragment.getContext(), R.string.asak_one_song_added_to_queue, ToastDuration.SHORT);
                break;
            case 1:
                Fragment playlistFragment = this.owner;
                Resource playlistResource = (Resource) value;
                int playlistDefaultMode = BasePlayerFragment.DEFAULT_MODE;
                // A playlist result without data shows nothing.
                if (playlistResource.data != null) {
                    ToastHelper.Companion.showTextToast(playlistFragment.getContext(), playlistFragment.getString(R.string.asak_add_to_playlist_success), ToastDuration.SHORT);
                }
                break;
            // observeViewModel registers this branch with mode 2, but any mode other than 0 or 1
            // also lands here.
            default:
                BasePlayerFragment songFragment = this.owner;
                Resource songResource = (Resource) value;
                int songDefaultMode = BasePlayerFragment.DEFAULT_MODE;
                switch (songResource.state) {
                    case STATE_ERROR:
                        Throwable error = songResource.errorException;
                        // RecoverableSecurityException exists only from API 29, so the version
                        // check guards the cast. Any other error is ignored.
                        if (Build.VERSION.SDK_INT >= 29 && error instanceof RecoverableSecurityException) {
                            RecoverableSecurityException ex = (RecoverableSecurityException) error;
                            IntentSender intentSender = ex.getUserAction().getActionIntent().getIntentSender();
                            SongResultCallback resultCallback = new SongResultCallback(songResource, songFragment);
                            SongRemovedCallback removedCallback = new SongRemovedCallback(songResource, songFragment);
                            try {
                                // Request code 10 is the same code stored in the pending-request
                                // triple below, which ties the result to these callbacks.
                                songFragment.startIntentSenderForResult(intentSender, 10, null, 0, 0, 0, null);
                            } catch (IntentSender.SendIntentException e) {
                                throw rethrow(e);
                            }
                            // The request is recorded only after the launch succeeds; if launching
                            // throws, nothing is added.
                            songFragment.getPendingRequests().add(new Triple(10, resultCallback, removedCallback));
                        }
                        break;
                    case STATE_SUCCESS:
                        Song song = (Song) songResource.data;
                        if (song == null) {
                            break;
                        }
                        songFragment.onSongReady(song);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    // Rethrows the checked exception unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Callers infer T as an unchecked type, so the checked SendIntentException escapes
        // onChanged without a throws clause.
        throw (T) thrown;
    }
}
