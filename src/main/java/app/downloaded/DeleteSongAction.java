package app.downloaded;

import ac.m_2;
import app.scan.DeleteSongCoroutine;
import app.util.CoroutineLauncher;
import com.aldano.music.mp3downloader.userinterface.asakdownload.listdownloaded.DownloadedViewModel;
import lc.a_2;
import app.collections.j_2;
import model.Song;

/**
 * Runs only from the confirm button. It starts DeleteSongCoroutine with the fragment's view model
 * and the captured song.
 */
public final class DeleteSongAction extends j_2 implements a_2 {
    public final DownloadedFragment fragment;
    public final Song song;

    public DeleteSongAction(DownloadedFragment fragment, Song song) {
        super(0);
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public Object invoke() {
        final DownloadedViewModel model = fragment.getViewModel2();
        CoroutineLauncher.launch(new DeleteSongCoroutine(model, song, null));
        return m_2.a;
    }
}
