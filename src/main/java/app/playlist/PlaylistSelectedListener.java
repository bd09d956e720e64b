package app.playlist;

import ac.Unit;

import app.util.CoroutineLauncher;
import app.util.ToastDuration;
import app.util.ToastHelper;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.widgets.playlist.DialogSelectPlaylistViewModel;

import h8.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

import lc.Function0;
import lc.Function1;

import app.collections.Lambda;

import media.Song;

import playlist.model.PlaylistUI;

/**
 * Adds all collected songs to the chosen playlist, then notifies the caller, shows a toast and
 * closes the sheet.
 */
public final class PlaylistSelectedListener extends Lambda implements Function1 {
    public Object invoke(Object o) {
        PlaylistUI playlistUI = ((PlaylistUI) o);
        Intrinsics.d(playlistUI, "playlistUI");
        DialogSelectPlaylistViewModel model = dialog.getViewModel();
        ArrayList<Song> songs = dialog.mediaInfos;
        int playlistId = playlistUI.playlistId;
        Objects.requireNonNull(model);
        Intrinsics.d(songs, "songs");
        // The task is only launched here; the listener and toast below do not wait for it to
        // finish.
        CoroutineLauncher.launch(new AddToPlaylistTask(songs, model, playlistId, null));
        Function0<Unit> AddListener = dialog.onAddedListener;
        if (AddListener != null) {
            AddListener.invoke();
        }
        ToastHelper.INSTANCE.show(dialog.getContext(), dialog.getString(R.string.asak_add_to_playlist_success), ToastDuration.SHORT);
        // Dismissal comes last because getString and getContext above need the fragment still
        // attached.
        dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    public final AddToPlaylistDialog dialog;

    public PlaylistSelectedListener(AddToPlaylistDialog addToPlaylistDialog) {
        super(1);
        this.dialog = addToPlaylistDialog;
    }
}
