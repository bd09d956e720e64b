/*
 * Row-selection handler of AddToPlaylistDialog. It launches an AddToPlaylistTask with the dialog's
 * collected songs, its view model and the chosen playlist's id, then runs onAddedListener, shows
 * the success toast and dismisses the dialog. The callback, toast and dismissal follow the launch
 * call directly; nothing here waits for a result.
 */
package app.playlist;

import kotlin.Unit;

import app.util.CoroutineLauncher;
import app.util.ToastDuration;
import app.util.ToastHelper;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.widgets.playlist.DialogSelectPlaylistViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import model.Song;

import playlist.model.PlaylistUI;

public final class PlaylistSelectedListener extends Lambda implements Function1 {
    public Object invoke(Object o) {
        PlaylistUI playlistUI = ((PlaylistUI) o);
        Intrinsics.checkNotNullParameter(playlistUI, "playlistUI");
        DialogSelectPlaylistViewModel model = dialog.getViewModel();
        // The dialog's own list object is handed to the task; no copy is made here.
        ArrayList<Song> songs = dialog.mediaInfos;
        int playlistId = playlistUI.playlistId;
        // Throws NullPointerException if the view model could not be resolved.
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(songs, "songs");
        CoroutineLauncher.launch(new AddToPlaylistTask(songs, model, playlistId, null));
        Function0<Unit> AddListener = dialog.onAddedListener;
        if (AddListener != null) {
            AddListener.invoke();
        }
        ToastHelper.companion.showToast(dialog.getContext(), dialog.getString(R.string.asak_add_to_playlist_success), ToastDuration.SHORT);
        dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    public final AddToPlaylistDialog dialog;

    public PlaylistSelectedListener(AddToPlaylistDialog addToPlaylistDialog) {
        super(1);
        this.dialog = addToPlaylistDialog;
    }
}
