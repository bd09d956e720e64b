/*
 * Reacts to a finished media scan by deleting the scanned media entry through the application's
 * content resolver and removing the file at the scanned path. It then reports the outcome on the
 * view model's songEvent: a success carrying the song, or an error resource if a
 * RecoverableSecurityException is thrown. The view model and song are fixed at construction and
 * are used only to report that outcome.
 */
package app.scan;

import android.app.RecoverableSecurityException;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.aldano.music.mp3downloader.base.AsakApplication;
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Objects;

import model.Song;
import app.repository.SimpleSingleLiveEvent;
import app.resource.Resource;
import app.resource.ResourceState;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public ScanCompletedListener(BasePlayerViewModel basePlayerViewModel, Song song) {
        viewModel = basePlayerViewModel;
        item = song;
    }

    // Removes the scanned media entry and its file, then reports the outcome
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        BasePlayerViewModel basePlayerViewModel = viewModel;
        Song song = item;
        // A null uri means the scan produced no entry, so the method returns without deleting
        // anything or posting any event.
        if (uri != null) {
            try {
                // The resolver delete runs first, so if it throws RecoverableSecurityException,
                // the file delete and the success post below are both skipped.
                AsakApplication.Companion.getInstance().getContentResolver().delete(uri, null, null);
                File file = new File(path);
                // The boolean result is ignored, so a file that could not be removed still leads
                // to a success post.
                file.delete();
                file.getPath();
                StackTraceElement element2 = (new Throwable()).getStackTrace()[1];
                StackTraceElement element3 = (new Throwable()).getStackTrace()[1];
                Intrinsics.stringPlus("ExternalStoraget -> uri=", uri);
                StackTraceElement element4 = (new Throwable()).getStackTrace()[1];
                SimpleSingleLiveEvent<Resource<Song>> simpleSingleLiveEvent
                        = basePlayerViewModel.songEvent;
                simpleSingleLiveEvent.postValue(Resource.companion.success(song));
            } catch (RecoverableSecurityException ex) {
                Intrinsics.stringPlus("ExternalStoraget -> ex ", ex.getMessage());
                StackTraceElement element = (new Throwable()).getStackTrace()[1];
                SimpleSingleLiveEvent<Resource<Song>> deleteEvent = basePlayerViewModel.songEvent;
                Resource.Companion base = Resource.companion;
                String message = ex.getMessage();
                // A null exception message becomes empty because the check below rejects a null
                // message.
                if (message == null) {
                    message = "";
                }
                Objects.requireNonNull(base);
                Intrinsics.checkNotNullParameter(message, "message");
                // The error resource keeps both the song and the exception for whoever observes
                // songEvent.
                deleteEvent.postValue(new Resource<>(ResourceState.STATE_ERROR, song, message, ex, null));
            }
        }
    }

    /**
     * Only its songEvent is used, as the target for both outcomes.
     */
    public final BasePlayerViewModel viewModel;
    public final Song item;
}
