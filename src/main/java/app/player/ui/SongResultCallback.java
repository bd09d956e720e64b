/*
 * Two-argument callback that StateObserver stores with a pending intent-sender request. It casts
 * the result code and reads the returned Intent, but neither changes what it does.
 */
package app.player.ui;

import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import model.Song;
import app.resource.Resource;
import app.scan.RetryDeleteSongCoroutine;
import app.util.CoroutineLauncher;

import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Result handler for the consent request. Any result code leads to reprocessing the song through
 * RetryDeleteSongCoroutine on the fragment's view model.
 */
public final class SongResultCallback extends Lambda implements Function2 {

    public final Resource<Song> songResource;
    public final BasePlayerFragment<ViewBinding> fragment;

    public SongResultCallback(Resource<Song> songResource, BasePlayerFragment<ViewBinding> fragment) {
        super(2);
        this.songResource = songResource;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((Number) p1).intValue();
        Intent data = (Intent) p2;
        Song song = songResource.data;
        // With no song in the resource, nothing is launched.
        if (song != null) {
            // getViewModel is read at call time, so the coroutine uses the fragment's current view
            // model rather than one captured at construction.
            BasePlayerViewModel viewModel = fragment.getViewModel();
            CoroutineLauncher.launch(new RetryDeleteSongCoroutine(viewModel, song, null));
        }
        return Unit.INSTANCE;
    }
}
