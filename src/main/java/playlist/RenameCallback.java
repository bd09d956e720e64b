package playlist;

import kotlin.Unit;

import app.util.CoroutineLauncher;

import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import playlist.model.PlaylistUI;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the new name from RenamePlaylistDialog, which passes it on only when it is not
 * blank. It launches RenamePlaylistContinuation with the playlist captured when the menu opened,
 * not one looked up again.
 */
public final class RenameCallback extends Lambda implements Function1 {
    public final PlaylistFragment fragment;
    public final PlaylistUI playlist;

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "playlistName");
        PlaylistFragment playlistFragment = this.fragment;
        int stable = PlaylistFragment.$stable;
        PlayerInsideMainViewModel viewModel = playlistFragment.getViewModel();
        PlaylistUI playlist = this.playlist;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(str, "playlistName");
        Intrinsics.checkNotNullParameter(playlist, "playlistUI");
        CoroutineLauncher.launch(new RenamePlaylistContinuation(viewModel, playlist, str, null));
        return Unit.INSTANCE;
    }

    public RenameCallback(PlaylistFragment playlistFragment, PlaylistUI playlistUI) {
        super(1);
        this.fragment = playlistFragment;
        this.playlist = playlistUI;
    }
}
