/*
 * Carries out the four album-dialog actions for one album. Each callback fetches the fragment's
 * AlbumViewModel and launches, through CoroutineLauncher, the matching coroutine: PlayAlbumTask,
 * ShuffleAlbumTask, AddToQueueAlbumCoroutine or AddToPlayNextAlbumCoroutine. The album is fixed at
 * construction, so every action targets the album the dialog was opened for, whatever id the
 * dialog passes.
 */
package album;

import app.util.CoroutineLauncher;

import com.aldano.music.mp3downloader.userinterface.asakmain.album.AlbumViewModel;

public final class AlbumOptionHandler implements AlbumOptionDialog.OptionActionListener {
    /**
     * Kept so the view model is looked up from the fragment when an action runs.
     */
    public final AlbumFragment fragment;
    public final Album album;

    public AlbumOptionHandler(AlbumFragment fragment, Album album) {
        this.fragment = fragment;
        this.album = album;
    }

    @Override
    public void onAddToQueue(long id) {
        AlbumFragment albumFragment = this.fragment;
        int position = AlbumFragment.DEFAULT_POSITION;
        AlbumViewModel viewModel = albumFragment.getViewModel();
        Album selectedAlbum = this.album;
        CoroutineLauncher.launch(new AddToQueueAlbumCoroutine(selectedAlbum, viewModel, null));
    }

    @Override
    public void onPlay(long id) {
        AlbumFragment albumFragment = this.fragment;
        int position = AlbumFragment.DEFAULT_POSITION;
        AlbumViewModel viewModel = albumFragment.getViewModel();
        Album selectedAlbum = this.album;
        // PlayAlbumTask plays the songs in album order, while ShuffleAlbumTask below plays a
        // shuffled copy.
        CoroutineLauncher.launch(new PlayAlbumTask(selectedAlbum, viewModel, null));
    }

    @Override
    public void onAddNextPlay(long id) {
        AlbumFragment albumFragment = this.fragment;
        int position = AlbumFragment.DEFAULT_POSITION;
        AlbumViewModel viewModel = albumFragment.getViewModel();
        Album selectedAlbum = this.album;
        CoroutineLauncher.launch(new AddToPlayNextAlbumCoroutine(selectedAlbum, viewModel, null));
    }

    @Override
    public void onShuffle(long id) {
        AlbumFragment albumFragment = this.fragment;
        int position = AlbumFragment.DEFAULT_POSITION;
        AlbumViewModel viewModel = albumFragment.getViewModel();
        Album selectedAlbum = this.album;
        CoroutineLauncher.launch(new ShuffleAlbumTask(selectedAlbum, viewModel, null));
    }
}
