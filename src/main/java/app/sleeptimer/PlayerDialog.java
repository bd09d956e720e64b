/*
 * Shows a song's cover with two actions, play and add to playlist. The constructor inflates
 * dlog_player, checks for the cover image and both action rows, makes the window background
 * transparent, and wires each row to dismiss the dialog and then notify the listener. bindSong
 * loads the cover into the image, stores the listener and shows the dialog if it is not already
 * showing. The listener is read at click time, so the listener from the most recent bindSong call
 * is the one notified.
 */
package app.sleeptimer;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;

import image.ImageLoader;
import app.glide.cover.CoverFileModel;
import model.Song;
import android.text.TextUtils;
import app.ui.binding.DlogPlayerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerDialog extends AlertDialog {
    public final DlogPlayerBinding binding;
    /**
     * Null until the first bindSong call; while it is null, a click only dismisses the dialog.
     */
    public PlayerDialog.PlayerListener listener;

    public final void bindSong(Song song, PlayerDialog.PlayerListener listener) {
        // Without a cover URL the cover is loaded from the song's local file.
        if (TextUtils.isEmpty(song.coverUrl())) {
            ImageLoader loader = ImageLoader.instance;
            Context context = this.getContext();
            CoverFileModel coverModel = new CoverFileModel(song.coverPath());
            AppCompatImageView ivBg = this.binding.ivBg;
            ImageLoader.load(loader, context, null, ivBg, coverModel, 0, 0, R.drawable.asak_ic_thumb_default, false, false, R.drawable.asak_ic_thumb_default, 434);
        } else {
            ImageLoader loader = ImageLoader.instance;
            Context context = this.getContext();
            AppCompatImageView ivBg = this.binding.ivBg;
            ImageLoader.load(loader, context, null, ivBg, song.coverUrl(), 0, 0, R.drawable.asak_ic_thumb_default, false, false, false, null, null, false, R.drawable.asak_ic_thumb_default, 8114);
        }

        // The cover load is started before the listener is set and before the dialog is shown.
        this.listener = listener;
        // Calling bindSong on a dialog that is already open swaps the cover and listener without
        // calling show again.
        if (!this.isShowing()) {
            this.show();
        }

    }

    /**
     * Same as bindSong.
     */
    public final void show(Song song, PlayerDialog.PlayerListener listener) {
        bindSong(song, listener);
    }

    public PlayerDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.dlog_player, null, false);
        // Tracks the id being checked so the exception can name the first missing view, checked in
        // the order ivBg, lnAddPlaylist, lnPlay.
        int missingId = R.id.ivBg;
        AppCompatImageView ivBg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivBg);
        if (ivBg != null) {
            missingId = R.id.lnAddPlaylist;
            LinearLayoutCompat lnAddPlaylist = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.lnAddPlaylist);
            if (lnAddPlaylist != null) {
                missingId = R.id.lnPlay;
                LinearLayoutCompat lnPlay = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.lnPlay);
                if (lnPlay != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    DlogPlayerBinding viewBinding = new DlogPlayerBinding(root, ivBg, lnAddPlaylist, lnPlay);
                    this.binding = viewBinding;
                    Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
                    this.setView(root);
                    this.setCancelable(true);
                    Window window = this.getWindow();
                    if (window != null) {
                        // ColorDrawable(0) is a fully transparent color, so only the layout itself
                        // is drawn. getWindow may return null, hence the check.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }

                    viewBinding.lnAddPlaylist.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View it) {
                            // Both rows dismiss the dialog before notifying the listener.
                            PlayerDialog.this.dismiss();
                            PlayerListener current = PlayerDialog.this.listener;
                            if (current != null) {
                                current.onAddPlaylist();
                            }

                        }
                    });
                    viewBinding.lnPlay.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View it) {
                            PlayerDialog.this.dismiss();
                            PlayerListener current = PlayerDialog.this.listener;
                            if (current != null) {
                                current.onPlay();
                            }

                        }
                    });
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Implementers supply onPlay and onAddPlaylist. onAddPlaylist has the same signature in both
     * interfaces, so one implementation serves both.
     */
    public interface PlayerListener extends PlaylistDialogListener {
        void onPlay();

        void onAddPlaylist();

        /**
         * The play button's callback under the name DialogButtonClickListener calls.
         */
        @Override
        default void onPrimaryAction() {
            onPlay();
        }
    }

    /**
     * The two buttons as DialogButtonClickListener calls them: onPrimaryAction is play.
     */
    public interface PlaylistDialogListener {
        void onPrimaryAction();

        void onAddPlaylist();
    }
}
