/*
 * LiveData observer for the album's song list. On each Resource update it shows or hides the
 * loading placeholder; on success it also fills the adapter and rewrites the header title with the
 * song count. The base title and loading controller are fixed when the observer is built, so every
 * update starts from the same base title.
 */
package app.album;

import androidx.lifecycle.Observer;

import com.aldano.music.mp3downloader.userinterface.asakdetailalbum.DetailAlbumActivity;

import app.ui.binding.ActivityDetailAlbumBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import skeleton.LoadingController;

import app.resource.Resource;

/**
 * Observer that updates the album song list and header from the state of a {@link Resource}.
 */
public final class AlbumSongsObserver implements Observer {

    @Override
    public final void onChanged(Object value) {
        DetailAlbumActivity activity = this.activity;
        LoadingController callback = this.callback;
        String title = this.title;
        // Any value that is not a Resource makes this cast throw.
        Resource resource = (Resource) value;
        DetailAlbumActivity.Companion companion = DetailAlbumActivity.companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        List songs = (List) resource.data;
        // Missing data is treated as an empty list, so a successful load with no data shows the
        // base title followed by (0).
        if (songs == null) {
            songs = new ArrayList<>();
        }
        switch (resource.state) {
            case STATE_LOADING:
                activity.getAdapter().showLoading();
                callback.show();
                break;
            case STATE_SUCCESS:
                callback.hide();
                // On success, a title of Hits with 12 songs makes the header read Hits (12).
                activity.getAdapter().setItems(songs);
                ((ActivityDetailAlbumBinding) activity.getMViewBinding()).tvTitle.setText(title + " (" + songs.size() + ")");
                break;
            case STATE_ERROR:
                // An error only hides the placeholder and leaves whatever items the adapter
                // already shows.
                callback.hide();
                break;
            default:
                break;
        }
    }

    public AlbumSongsObserver(DetailAlbumActivity activity, LoadingController callback, String title) {
        this.activity = activity;
        this.callback = callback;
        this.title = title;
    }

    public final DetailAlbumActivity activity;
    public final LoadingController callback;
    public final String title;

}
