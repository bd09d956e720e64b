/*
 * Turns the inflated confirm-dialog layout into typed references to its title, message and two
 * action texts. inflate hands a fresh tree to bind. bind finds four TextView children by id in a
 * fixed order, then either builds the binding or throws with the first id it could not find. The
 * stored views are never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;

/**
 * Holds the views of the simple confirm dialog (dialog_simple): title, message and two buttons.
 * Every field is final and set once by the constructor.
 */
public final class DialogSimpleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * tvCancel and tvOk are plain TextView and carry no button type, so click handling must be set
   * on them directly.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * All four children share the TextView type, so only argument position keeps cancel, content, ok
   * and title apart. bind passes them in that order.
   */
  public DialogSimpleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates dialog_simple with no parent and binds it. The caller attaches getRoot() itself.
   */
  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes from the XML unapplied, and the false
    // flag has no effect.
    return bind(inflater.inflate(R.layout.dialog_simple, null, false));
  }

  /**
   * Finds each required child of rootView and fails on the first one absent. rootView must be a
   * ConstraintLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static DialogSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child.
    int id;
    // Each lookup first writes its id, so a break leaves id holding the view that failed. If tvOk
    // and tvTitle are both absent, tvOk is reported because it is checked third.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all four texts are found. A layout whose root is not a
      // ConstraintLayout fails here with ClassCastException.
      return new DialogSimpleBinding((ConstraintLayout) rootView, tvCancel, tvContent, tvOk,
          tvTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
