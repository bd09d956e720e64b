/*
 * Coroutine body that plays every song of one album, in list order, through
 * AlbumViewModel.playAllSong. It never suspends, so invokeSuspend runs straight through on its
 * first call. create builds a fresh task with the same album and view model for each start, and
 * invoke chains create and invokeSuspend.
 */
package album;

import kotlin.Unit;

import model.Song;

import com.aldano.music.mp3downloader.userinterface.asakmain.album.AlbumViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;

@DebugMetadata(c = "com.aldano.music.mp3downloader.userinterface.asakmain.album.AlbumViewModel$playAlbum$1", f = "AlbumViewModel.kt", l = {}, m = "invokeSuspend")
public final class PlayAlbumTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Album album;
    public final AlbumViewModel viewModel;

    public PlayAlbumTask(Album album, AlbumViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.album = album;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in result before doing work; on a fresh start result is
        // Unit.
        ResultKt.throwOnFailure(result);
        List<Song> songs = this.album.songs;
        // The album's own list is passed, so playback follows album order; an empty album passes
        // an empty list.
        viewModel.playAllSong(songs);
        return Unit.INSTANCE;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        PlayAlbumTask task = new PlayAlbumTask(this.album, this.viewModel, completion);
        return (Continuation) task;
    }

    @Override
    public final Object invoke(Object value, Object o) {
        return ((PlayAlbumTask) create(value, (Continuation<?>) o)).invokeSuspend(Unit.INSTANCE);
    }
}
