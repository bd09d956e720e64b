/*
 * Alert dialog that asks for a playlist name and reports it through onPlaylistNameEntered. The
 * constructor inflates the binding, sets it as the view, removes the title, makes the window
 * background transparent and wires three handlers: cancel dismisses, a text watcher toggles the
 * create button, and create dismisses then passes the entered name on. Callers set
 * onPlaylistNameEntered before the create tap and show the dialog with showSafely, which also
 * sizes its window.
 */
package app.playlist;

import kotlin.Unit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.ui.binding.CreatePlaylistDialogBinding;

import app.util.NetworkUtils;
import app.util.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import playlist.DismissHandler;

import kotlin.text.StringsKt;

public final class CreatePlaylistDialog extends AlertDialog {
    public static final int NO_SELECTION = 0;

    public final CreatePlaylistDialogBinding viewBinding;
    /**
     * Receives the entered text as typed, without trimming, and only for non-blank names.
     */
    public Function1<? super String, Unit> onPlaylistNameEntered;

    public CreatePlaylistDialog(@NonNull Context context) {
        super(context);

        Intrinsics.checkNotNullParameter(context, "context");
        viewBinding = CreatePlaylistDialogBinding.inflate(LayoutInflater.from(context));
        setView(viewBinding.getRoot());
        // requestWindowFeature has to run before the dialog's content is installed, which is why
        // it is called in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Back press cancels the dialog, which also ends in the dismiss listener set below.
        setCancelable(true);

        TextView cancelText = viewBinding.cancelText;
        Intrinsics.checkNotNullExpressionValue(cancelText, "mViewBinding.tvCancel");

        final class CancelClickListener extends Lambda implements Function1 {
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                CreatePlaylistDialog.this.dismiss();
                return Unit.INSTANCE;
            }

            CancelClickListener() {
                super(1);
            }
        }

        ViewExtensions.setOnClick(cancelText, new CancelClickListener());

        TextView playlistNameEdit = viewBinding.playlistNameEdit;
        Intrinsics.checkNotNullExpressionValue(playlistNameEdit, "mViewBinding.edtPlaylistName");

        // The create button is only enabled for a non-blank name
        playlistNameEdit.addTextChangedListener(new TextWatcher() {
            // A null Editable counts as empty, and isBlank treats whitespace-only text such as "
            // " as empty, so both keep the button disabled.
            public void afterTextChanged(@Nullable Editable editable) {
                String l;
                if (editable != null) {
                    l = editable.toString();
                } else l = "";
                viewBinding.createText.setEnabled(!StringsKt.isBlank(l));
            }

            public void beforeTextChanged(@Nullable CharSequence array, int n, int n2, int n3) {
            }

            public void onTextChanged(@Nullable CharSequence array, int n, int n2, int n3) {
            }
        });

        TextView createText = viewBinding.createText;
        Intrinsics.checkNotNullExpressionValue(createText, "mViewBinding.tvCreatePlayList");

        final class CreatePlaylistClickListener extends Lambda implements Function1 {
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // The blank check repeats the watcher's rule, so a tap made while the text is
                // blank does nothing and the dialog stays open.
                Editable editable = viewBinding.playlistNameEdit.getText();
                if (editable != null) {
                    String playlistName = editable.toString();
                    if (!StringsKt.isBlank(playlistName)) {
                        // Closes the dialog first, then passes the name on; when no listener is
                        // set, the name is dropped.
                        dismiss();
                        Function1<? super String, Unit> listener = onPlaylistNameEntered;
                        if (listener != null) {
                            listener.invoke(playlistName);
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            CreatePlaylistClickListener() {
                super(1);
            }
        }
        ViewExtensions.setOnClick(createText, new CreatePlaylistClickListener());
        // DismissHandler is built from the context and 1; it runs on every dismissal, whether by
        // cancel, create or back press.
        setOnDismissListener(new DismissHandler(context, 1));
    }

    /**
     * Same as showSafely.
     */
    public final void showDialog() {
        showSafely();
    }

    /**
     * Showing only when not already shown avoids a second show call on an open dialog; the width
     * is set after show(), once the content is in the window.
     */
    public final void showSafely() {
        if (!isShowing()) {
            show();
            if (getWindow() != null) {
                Context context = getContext();
                int displayWidth = NetworkUtils.getScreenWidth(context);
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // The dialog takes 80% of the screen width
                float dimensionRatio = 0.8f;
                // For example, a screen 1080 px wide gives (int)(1080 * 0.8) = 864 px; -2 is
                // WRAP_CONTENT, so the height follows the content.
                int width = (int) (displayWidth * dimensionRatio);
                getWindow().setLayout(width, -2);
            }
        }
    }
}
