package album;

import core.VoidResult;

import model.Song;

import com.aldano.music.mp3downloader.userinterface.asakmain.album.AlbumViewModel;

import continuations.Continuation2;

import suspension.SuspendState;

import coroutinebase.SuspendMetadata;
import coroutinebase.SuspendBlock;

import java.util.List;

import functions.Action2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import results.ResultUtils;

/**
 * Coroutine body that plays every song of the album in list order.
 */
@SuspendMetadata(c = "com.aldano.music.mp3downloader.userinterface.asakmain.album.AlbumViewModel$playAlbum$1", f = "AlbumViewModel.kt", l = {}, m = "invokeSuspend")
public final class PlayAlbumTask extends SuspendBlock implements Action2 {
    public final Album album;
    public final AlbumViewModel viewModel;

    public PlayAlbumTask(Album album, AlbumViewModel viewModel, Continuation2 completion) {
        super(2, completion);
        this.album = album;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object state = SuspendState.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any playback starts.
        ResultUtils.throwOnFailure(result);
        List<Song> songs = this.album.songs;
        // There is no suspension point, so the body finishes within this single call.
        viewModel.playAllSong(songs);
        return VoidResult.INSTANCE;
    }

    @NotNull
    @Override
    public final Continuation2 create(@Nullable Object value, @NotNull Continuation2 completion) {
        // Creates a fresh task bound to the given completion. The value argument is ignored.
        PlayAlbumTask task = new PlayAlbumTask(this.album, this.viewModel, completion);
        return (Continuation2) task;
    }

    @Override
    public final Object invoke(Object value, Object o) {
        // Runs the body with a unit result, so throwOnFailure lets it proceed.
        return ((PlayAlbumTask) create(value, (Continuation2<?>) o)).invokeSuspend(VoidResult.INSTANCE);
    }
}
