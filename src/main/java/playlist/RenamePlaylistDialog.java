/*
 * Asks the user for a new playlist name, reusing the create-playlist layout with rename title and
 * button text. The constructor builds everything: it inflates the binding, drops the title bar and
 * background, and wires cancel, a text watcher and a confirm click that dismisses and passes the
 * text to onRenameListener. The caller must set onRenameListener and the initial text before show,
 * and every dismissal, by button or by cancel, runs DismissHandler.
 */
package playlist;

import kotlin.Unit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.CreatePlaylistDialogBinding;
import app.util.ViewExtensions;

import com.aldano.music.mp3downloader.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Lambda;

public final class RenamePlaylistDialog extends AlertDialog {

    public final CreatePlaylistDialogBinding binding;
    /**
     * Null until the caller sets it; a confirm with no listener only dismisses the dialog.
     */
    public Function1<? super String, Unit> onRenameListener;

    public RenamePlaylistDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = CreatePlaylistDialogBinding.inflate(LayoutInflater.from(context));
        this.setView(this.binding.rootView);
        // Must run before the dialog content is created, so it is done here rather than after
        // show.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // A back press cancels the dialog, which also dismisses it and so runs DismissHandler.
        setCancelable(true);
        TextView textView = this.binding.cancelText;
        Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvCancel");
        final class CancelAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Cancel only dismisses; onRenameListener is not called.
                RenamePlaylistDialog.this.dismiss();
                return Unit.INSTANCE;
            }

            public CancelAction() {
                super(1);
            }
        }
        ViewExtensions.setOnClick(textView, new CancelAction());
        TextView textView2 = this.binding.playlistNameEdit;
        Intrinsics.checkNotNullExpressionValue(textView2, "mViewBinding.edtPlaylistName");
        textView2.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String string;
                if (editable == null || (string = editable.toString()) == null) {
                    string = "";
                }
                // Confirm is enabled only while the current text is not blank. A null
                // Editable is treated as "".
                RenamePlaylistDialog.this.binding.createText.setEnabled(!StringsKt.isBlank(string));
            }
        });
        TextView textView3 = this.binding.createText;
        Intrinsics.checkNotNullExpressionValue(textView3, "mViewBinding.tvCreatePlayList");
        final class RenameAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                String str;
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The text is read at click time, not taken from the watcher.
                Editable editable = RenamePlaylistDialog.this.binding.playlistNameEdit.getText();
                if (editable == null || (str = editable.toString()) == null) {
                    str = "";
                }
                // Blank input such as three spaces leaves the dialog open and calls nothing;
                // non-blank text is passed untrimmed, so "  Rock " arrives with its spaces.
                if (!StringsKt.isBlank(str)) {
                    // Dismiss runs before the listener, so the dialog is closed before the rename
                    // is launched.
                    RenamePlaylistDialog.this.dismiss();
                    Function1<? super String, Unit> onRenameListener = RenamePlaylistDialog.this.onRenameListener;
                    if (onRenameListener != null) {
                        onRenameListener.invoke(str);
                    }
                }
                return Unit.INSTANCE;
            }

            public RenameAction() {
                super(1);
            }
        }
        ViewExtensions.setOnClick(textView3, new RenameAction());
        // Replaces the create layout's title and button text with rename wording.
        this.binding.dialogTitleText.setText(R.string.asak_rename_playlist);
        this.binding.createText.setText(R.string.asak_common_rename);
        // Kind 0 of DismissHandler, using the constructor's context.
        this.setOnDismissListener(new DismissHandler(context, 0));
    }
}
