/*
 * Coroutine body that plays one album's songs in random order through AlbumViewModel.playAllSong.
 * Like PlayAlbumTask it has no suspension points. create copies the album and view model into a
 * new task bound to the given completion, and invoke runs that task at once.
 */
package album;

import kotlin.Unit;

import model.Song;

import com.aldano.music.mp3downloader.userinterface.asakmain.album.AlbumViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;

@DebugMetadata(c = "com.aldano.music.mp3downloader.userinterface.asakmain.album.AlbumViewModel$shuffleAlbum$1", f = "AlbumViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShuffleAlbumTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Album album;
    public final AlbumViewModel viewModel;

    public ShuffleAlbumTask(Album album, AlbumViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.album = album;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure passed in through result is thrown here, before the copy is made.
        ResultKt.throwOnFailure(result);
        // Shuffles a copy, so the album keeps its own order, equals and hashCode.
        List<Song> songs = new ArrayList<>(this.album.songs);
        // Collections.shuffle uses its own default Random, so each run can give a new order; a
        // list of 0 or 1 songs comes back unchanged.
        Collections.shuffle(songs);
        viewModel.playAllSong(songs);
        return Unit.INSTANCE;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        ShuffleAlbumTask task = new ShuffleAlbumTask(this.album, this.viewModel, completion);
        return (Continuation) task;
    }

    @Override
    public final Object invoke(Object value, Object o) {
        return ((ShuffleAlbumTask) create(value, (Continuation<?>) o)).invokeSuspend(Unit.INSTANCE);
    }
}
