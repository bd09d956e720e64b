/*
 * Turns the name entered in CreatePlaylistDialog into a create-playlist job: PlaylistFragment
 * assigns it to the dialog's onPlaylistNameEntered, and invoke hands a CreatePlaylistTask built
 * from the fragment's view model and that name to CoroutineLauncher.
 */
package playlist;

import kotlin.Unit;

import app.scan.CreatePlaylistTask;
import app.util.CoroutineLauncher;

import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreatePlaylistCallback extends Lambda implements Function1 {
    public final PlaylistFragment fragment;

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "playlistName");
        PlaylistFragment playlistFragment = this.fragment;
        int stable = PlaylistFragment.$stable;
        // The view model is looked up when the name arrives, not when the callback is built; the
        // first lookup creates it through the fragment's Lazy.
        PlayerInsideMainViewModel viewModel = playlistFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(str, "playlistName");
        CoroutineLauncher.launch(new CreatePlaylistTask(viewModel, str, null));
        return Unit.INSTANCE;
    }

    public CreatePlaylistCallback(PlaylistFragment playlistFragment) {
        super(1);
        this.fragment = playlistFragment;
    }
}
