/*
 * Carries out the choices made in PlaylistOptionsDialog for one playlist. Moving up, moving down
 * and adding to the queue each launch a continuation with the fragment's view model and the
 * playlist the dialog passes in. Rename opens RenamePlaylistDialog, whose result goes to
 * RenameCallback, and remove hands DeletePlaylistAction to a ConfirmDialog.
 */
package playlist;

import android.content.Context;
import android.view.Window;

import app.sleeptimer.ConfirmDialog;
import app.sleeptimer.PlaylistOptionsDialog;
import app.util.CoroutineLauncher;
import app.util.NetworkUtils;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import playlist.model.PlaylistUI;

public final class PlaylistOptionListener implements PlaylistOptionsDialog.PlaylistActionListener {

    public final PlaylistFragment fragment;
    /**
     * The item captured when the menu opened; only onRename reads it, and the other handlers use
     * their argument.
     */
    public final PlaylistUI playlist;

    @Override
    public void onMoveUp(PlaylistUI playlistUI) {
        PlaylistFragment playlistFragment = this.fragment;
        int stable = PlaylistFragment.$stable;
        PlayerInsideMainViewModel viewModel = playlistFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        CoroutineLauncher.launch(new MoveUpContinuation(viewModel, playlistUI, null));
    }

    @Override
    public void onMoveDown(PlaylistUI playlistUI) {
        PlaylistFragment playlistFragment = this.fragment;
        int stable = PlaylistFragment.$stable;
        PlayerInsideMainViewModel viewModel = playlistFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        CoroutineLauncher.launch(new MoveDownContinuation(viewModel, playlistUI, null));
    }

    @Override
    public void onAddToQueue(PlaylistUI playlistUI) {
        PlaylistFragment playlistFragment = this.fragment;
        int stable = PlaylistFragment.$stable;
        PlayerInsideMainViewModel viewModel = playlistFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        CoroutineLauncher.launch(new AddPlaylistToQueueContinuation(viewModel, playlistUI, null));
    }

    @Override
    public void onRename(PlaylistUI playlistUI) {
        // requireContext throws if the fragment has been detached by the time Rename is chosen.
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        RenamePlaylistDialog dialog = new RenamePlaylistDialog(context);
        PlaylistUI playlist = this.playlist;
        PlaylistFragment fragment = this.fragment;
        // Rename ignores its argument and works on the stored playlist, which RenameCallback then
        // carries into RenamePlaylistContinuation.
        Intrinsics.checkNotNullParameter(playlist, "playlistUI");
        // Prefills the current title. Setting it fires the text watcher, so confirm starts enabled
        // for a title that is not blank.
        dialog.binding.playlistNameEdit.setText(playlist.title);
        dialog.onRenameListener = new RenameCallback(fragment, playlist);
        // Guards against showing the same dialog twice; the window is sized only when show
        // actually ran.
        if (!dialog.isShowing()) {
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                Context dialogContext = dialog.getContext();
                Intrinsics.checkNotNullExpressionValue(dialogContext, "context");
                // Width is 80% of the screen width, e.g. 1080 px gives 864 px; -2 is WRAP_CONTENT,
                // so the height follows the content.
                window.setLayout((int) (NetworkUtils.getScreenWidth(dialogContext) * 0.8F), -2);
            }
        }

    }

    @Override
    public void onRemovePlaylist(PlaylistUI playlistUI) {
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Unlike rename, removal uses the playlist passed in, and the dialog strings come from the
        // fragment's resources.
        ConfirmDialog confirmDialog = new ConfirmDialog(context, false, 2, null);
        String confirm = this.fragment.getString(R.string.asak_common_confirm);
        String message = this.fragment.getString(R.string.asak_do_you_want_to_delete_this_items);
        String cancel = this.fragment.getString(R.string.asak_common_cancel);
        PlaylistFragment fragment = this.fragment;
        // DeletePlaylistAction holds the fragment and playlist and launches the delete only when
        // ConfirmDialog invokes it; EmptyAction is the do-nothing alternative.
        confirmDialog.configure(new DeletePlaylistAction(fragment, playlistUI), EmptyAction.INSTANCE, message, null, cancel, confirm);
    }

    public PlaylistOptionListener(PlaylistFragment playlistFragment, PlaylistUI playlistUI) {
        this.fragment = playlistFragment;
        this.playlist = playlistUI;
    }
}
