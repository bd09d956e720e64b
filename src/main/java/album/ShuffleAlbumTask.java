package album;

import core.VoidResult;

import model.Song;

import com.aldano.music.mp3downloader.userinterface.asakmain.album.AlbumViewModel;

import continuations.Continuation2;

import suspension.SuspendState;

import coroutinebase.SuspendMetadata;
import coroutinebase.SuspendBlock;

import java.util.Collections;
import java.util.List;

import functions.Action2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import results.ResultUtils;

/**
 * Coroutine body that plays the album's songs in random order.
 */
@SuspendMetadata(c = "com.aldano.music.mp3downloader.userinterface.asakmain.album.AlbumViewModel$shuffleAlbum$1", f = "AlbumViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShuffleAlbumTask extends SuspendBlock implements Action2 {
    public final Album album;
    public final AlbumViewModel viewModel;

    public ShuffleAlbumTask(Album album, AlbumViewModel viewModel, Continuation2 completion) {
        super(2, completion);
        this.album = album;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object state = SuspendState.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the list is touched.
        ResultUtils.throwOnFailure(result);
        List<Song> songs = this.album.songs;
        // Shuffles the album's own list in place. The album keeps the new order afterwards, and
        // its equals and hashCode follow that order.
        Collections.shuffle(songs);
        viewModel.playAllSong(songs);
        return VoidResult.INSTANCE;
    }

    @NotNull
    @Override
    public final Continuation2 create(@Nullable Object value, @NotNull Continuation2 completion) {
        // Creates a fresh task bound to the given completion. The value argument is ignored.
        ShuffleAlbumTask task = new ShuffleAlbumTask(this.album, this.viewModel, completion);
        return (Continuation2) task;
    }

    @Override
    public final Object invoke(Object value, Object o) {
        return ((ShuffleAlbumTask) create(value, (Continuation2<?>) o)).invokeSuspend(VoidResult.INSTANCE);
    }
}
