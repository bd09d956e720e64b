/*
 * Shows a confirm dialog with a title, optional body text, an optional cancel button and an OK
 * button. The constructor inflates dialog_simple and looks up the four text views one by one. If a
 * view is absent, it throws a NullPointerException naming the first one it could not find.
 * showWithDefaults stores both callbacks, fills in only the texts that are non-null, and then
 * shows the dialog. When autoDismiss is set, each button dismisses the dialog and then runs its
 * stored callback. The static mask methods follow the Kotlin default-argument form, where each
 * mask bit replaces one argument with null.
 */
package app.sleeptimer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;

import app.ui.binding.DialogSimpleBinding;
import app.util.ViewExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialog extends AlertDialog {
    /**
     * Assigned only in the constructor, and only once all four views have been found.
     */
    public final DialogSimpleBinding binding;
    /**
     * Read when a button is clicked, not when the button is wired up, so a change after
     * construction takes effect on the next click.
     */
    public boolean autoDismiss;
    /**
     * Replaced on every showWithDefaults call. A null callback means the button click only
     * dismisses the dialog, and only when autoDismiss is set.
     */
    public Function0<Unit> onConfirm;
    public Function0<Unit> onCancel;

    // Default-argument variant: mask bits 4, 8, 16 and 32 leave the matching text null; onCancel is always null.
    public static void showWithDefaults$default(ConfirmDialog dialog, Function0 onConfirm, Function0 onCancel, String title, String content, String cancelText, String okText, int mask) {
        // Example: mask 20, which is 4 + 16, passes null for title and cancelText. The title keeps
        // its current text and the cancel button is hidden.
        dialog.showWithDefaults(onConfirm, null, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? null : content,
                (mask & 16) != 0 ? null : cancelText, (mask & 32) != 0 ? null : okText);
    }

    /**
     * onConfirm must be non-null or checkNotNullParameter throws. A null text leaves that view as
     * it was, so text from an earlier call on the same dialog stays.
     */
    public final void showWithDefaults(Function0<Unit> onConfirm, Function0<Unit> onCancel, String title, String content, String cancelText, String okText) {
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        if (title != null) {
            this.binding.tvTitle.setText((CharSequence) title);
        }

        if (content != null) {
            this.binding.tvContent.setText((CharSequence) content);
            TextView tvContent = this.binding.tvContent;
            Intrinsics.checkNotNullExpressionValue(tvContent, "viewBinding.tvContent");
            // This is the only place the content view is made visible. A later call with null
            // content does not change its visibility.
            ViewExtensions.setVisible(tvContent, true, View.GONE);
        }

        if (okText != null) {
            this.binding.tvOk.setText((CharSequence) okText);
        }

        if (cancelText != null) {
            this.binding.tvCancel.setText((CharSequence) cancelText);
        }

        TextView tvCancel = this.binding.tvCancel;
        Intrinsics.checkNotNullExpressionValue(tvCancel, "viewBinding.tvCancel");
        // The cancel button's visibility is recomputed from cancelText on every call rather than
        // kept from an earlier one.
        ViewExtensions.setVisible(tvCancel, cancelText != null, View.GONE);
        this.show();
    }

    public ConfirmDialog(Context context, boolean autoDismiss) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.autoDismiss = autoDismiss;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null, false);
        // missingId always holds the id being looked up. If the nested checks fall through, the
        // exception names the first absent view, checked in the order cancel, content, OK, title.
        int missingId = R.id.tvCancel;
        TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
        if (tvCancel != null) {
            missingId = R.id.tvContent;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
            if (tvContent != null) {
                missingId = R.id.tvOk;
                TextView tvOk = (TextView) ViewBindings.findChildViewById(view, R.id.tvOk);
                if (tvOk != null) {
                    missingId = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (tvTitle != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        DialogSimpleBinding viewBinding = new DialogSimpleBinding(root, tvCancel, tvContent, tvOk, tvTitle);
                        this.binding = viewBinding;
                        Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
                        this.setView(root);
                        // Back press or an outside touch closes the dialog without running
                        // onCancel, because only a click on the cancel view invokes that callback.
                        this.setCancelable(true);
                        ViewExtensions.setOnSafeClick((View) tvCancel, (Function1) (new Function1() {
                            public Object invoke(Object clicked) {
                                this.invoke((View) clicked);
                                return Unit.INSTANCE;
                            }

                            public final void invoke(View it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                // The dialog is dismissed before the callback runs.
                                if (ConfirmDialog.this.autoDismiss) {
                                    ConfirmDialog.this.dismiss();
                                }

                                Function0<Unit> callback = ConfirmDialog.this.onCancel;
                                if (callback != null) {
                                    callback.invoke();
                                }

                            }
                        }));
                        ViewExtensions.setOnSafeClick((View) tvOk, (Function1) (new Function1() {
                            public Object invoke(Object clicked) {
                                this.invoke((View) clicked);
                                return Unit.INSTANCE;
                            }

                            public final void invoke(View it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                // The OK button follows the same order as cancel: dismiss if
                                // autoDismiss is set, then run onConfirm.
                                if (ConfirmDialog.this.autoDismiss) {
                                    ConfirmDialog.this.dismiss();
                                }

                                Function0<Unit> callback = ConfirmDialog.this.onConfirm;
                                if (callback != null) {
                                    callback.invoke();
                                }

                            }
                        }));
                        // Returning here skips the throw below; it is reached only after every
                        // required view was found.
                        return;
                    }
                }
            }
        }
        // Reached only when one of the findChildViewById calls returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Default-argument constructor: mask bit 2 makes autoDismiss default to true.
    public ConfirmDialog(Context context, boolean autoDismiss, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 with autoDismiss false gives true, and mask 0 keeps the value passed in.
        this(context, (mask & 2) != 0 ? true : autoDismiss);
    }

    /**
     * autoDismiss takes its default, true.
     */
    public ConfirmDialog(Context context) {
        this(context, true);
    }

    /**
     * Same as showWithDefaults with all six arguments.
     */
    public final void configure(Function0<Unit> onConfirm, Function0<Unit> onCancel, String title, String content, String cancelText, String okText) {
        showWithDefaults(onConfirm, onCancel, title, content, cancelText, okText);
    }

    /**
     * Default-argument form: mask bit 2 leaves onCancel null, and bits 4, 8, 16 and 32 leave the
     * matching text null.
     */
    public static void showWithDefaults(ConfirmDialog dialog, Function0<Unit> onConfirm, Function0<Unit> onCancel, String title, String content, String cancelText, String okText, int mask) {
        // Unlike the $default variant, this passes onCancel through unless bit 2 is set. Example:
        // mask 2 + 32 = 34 drops onCancel and okText.
        dialog.showWithDefaults(onConfirm, (mask & 2) != 0 ? null : onCancel, (mask & 4) != 0 ? null : title,
                (mask & 8) != 0 ? null : content, (mask & 16) != 0 ? null : cancelText, (mask & 32) != 0 ? null : okText);
    }
}
