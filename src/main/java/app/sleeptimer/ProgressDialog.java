/*
 * Shows the dialog_progress layout in a dialog the user cannot cancel. The constructor throws a
 * NullPointerException naming tvBody if that view is absent.
 */
package app.sleeptimer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialog extends AlertDialog {
    public ProgressDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null, false);
        // The body view is only checked for and not kept, so its text is whatever the layout sets.
        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvBody) == null) {
            String resourceName = view.getResources().getResourceName(R.id.tvBody);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayoutCompat root = (LinearLayoutCompat) view;
        Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
        this.setView(root);
        // Back press and outside touches do not close it, so the code that shows it must dismiss
        // it.
        this.setCancelable(false);
    }
}
