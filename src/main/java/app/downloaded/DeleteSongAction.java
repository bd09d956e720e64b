/*
 * Deletes one song by launching a DeleteSongCoroutine on the fragment's DownloadedViewModel. The
 * coroutine runs asynchronously, so invoke returns before the deletion finishes.
 */
package app.downloaded;

import kotlin.Unit;
import app.scan.DeleteSongCoroutine;
import app.util.CoroutineLauncher;
import com.aldano.music.mp3downloader.userinterface.asakdownload.listdownloaded.DownloadedViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import model.Song;

public final class DeleteSongAction extends Lambda implements Function0 {
    public final DownloadedFragment fragment;
    public final Song song;

    public DeleteSongAction(DownloadedFragment fragment, Song song) {
        super(0);
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public Object invoke() {
        // The view model is looked up at call time through the fragment's lazy holder, which
        // creates it on first access.
        final DownloadedViewModel model = fragment.getViewModel2();
        CoroutineLauncher.launch(new DeleteSongCoroutine(model, song, null));
        return Unit.INSTANCE;
    }
}
