/*
 * Builds a dialog from a layout with a title and an "open setting" text view, then runs a
 * caller-supplied callback and dismisses itself when that text is clicked. The constructor binds
 * both views, strips the dialog's title feature, sets its window background and sizes the window
 * to 80% of the screen width. It shows nothing until setOnConfirm is called, which stores the
 * callback and shows the dialog. If either view is missing from the layout, construction fails
 * with the resource name of the first missing one.
 */
package app.repository;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.TextPairItemBinding;

import app.util.NetworkUtils;
import app.util.ViewExtensions;

import com.aldano.music.mp3downloader.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenSettingDialog {
    public TextPairItemBinding binding;
    public Dialog dialog;
    public Function0<Unit> onConfirm;

    public OpenSettingDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_request_open_setting_storage_permissions, (ViewGroup) null, false);
        // missingId is advanced before each lookup, so the exception below names whichever view
        // was not found.
        int missingId = androidx.media.R.id.title;
        TextView titleView = (TextView) ViewBindings.findChildViewById(inflate, androidx.media.R.id.title);
        if (titleView != null) {
            missingId = R.id.tvOpenSetting;
            TextView openSettingView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOpenSetting);
            if (openSettingView != null) {
                this.binding = new TextPairItemBinding((LinearLayoutCompat) inflate, titleView, openSettingView);
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mViewBinding.root");
                this.dialog = new Dialog(context);
                Window window = this.dialog.getWindow();
                if (window != null) {
                    window.clearFlags(2);
                }
                // Must come before setContentView, since window features cannot be requested once
                // content is set.
                this.dialog.requestWindowFeature(1);
                Window windowForBackground = this.dialog.getWindow();
                if (windowForBackground != null) {
                    windowForBackground.setBackgroundDrawableResource(17170445);
                }
                this.dialog.setContentView(linearLayoutCompat);
                Window windowForLayout = this.dialog.getWindow();
                if (windowForLayout != null) {
                    // Width is 80% of the screen, e.g. 1080 px becomes 864 px; the float product
                    // is truncated by the cast.
                    windowForLayout.setLayout((int) (((float) NetworkUtils.getScreenWidth(context)) * 0.8f), -2);
                }
                TextView settingView = this.binding.subtitleText;
                Intrinsics.checkNotNullExpressionValue(settingView, "mViewBinding.tvOpenSetting");
                // Click handler reads onConfirm at click time, so a callback set after
                // construction is still used.
                final class ConfirmClickListener extends Lambda implements Function1 {
                    ConfirmClickListener() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        Intrinsics.checkNotNullParameter((View) o, "it");
                        Function0<Unit> onConfirm = OpenSettingDialog.this.onConfirm;
                        if (onConfirm != null) {
                            onConfirm.invoke();
                        }
                        // Dismisses even when no callback was set.
                        OpenSettingDialog.this.dialog.dismiss();
                        return Unit.INSTANCE;
                    }
                }
                ViewExtensions.setOnClick(settingView, new ConfirmClickListener());
                // Skips the throw below once both views are bound.
                return;
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Replaces any earlier callback; if the dialog is already showing it is not shown again.
     */
    public final void setOnConfirm(Function0<Unit> callback) {
        this.onConfirm = callback;
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }
}
