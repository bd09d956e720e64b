/*
 * Inflates the create-playlist dialog layout and wraps its views in typed fields. inflate looks up
 * the name field, the cancel label, the create label and the title by id, in that order. It builds
 * the binding only once all four are found. The first one not found ends the search with a
 * NullPointerException that names its id. The root must be a CardView, or the final cast throws
 * ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;

public final class CreatePlaylistDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatEditText playlistNameEdit;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView createText;

  @NonNull
  public final TextView dialogTitleText;

  public CreatePlaylistDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatEditText playlistNameEdit, @NonNull TextView cancelText,
      @NonNull TextView createText, @NonNull TextView dialogTitleText) {
    this.rootView = rootView;
    this.playlistNameEdit = playlistNameEdit;
    this.cancelText = cancelText;
    this.createText = createText;
    this.dialogTitleText = dialogTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePlaylistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root itself, detached, so the
    // caller must place getRoot() in a dialog or window. With no parent, the root's layout
    // parameters from XML are not generated.
    View rootView = inflater.inflate(R.layout.dialog_create_new_playlist, null, false);
    // Leaves the block with the id of the first missing child.
    int id;
    missingId: {
      id = R.id.edtPlaylistName;
      AppCompatEditText playlistNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (playlistNameEdit == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvCreatePlayList;
      TextView createText = ViewBindings.findChildViewById(rootView, id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView dialogTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleText == null) {
        break missingId;
      }

      return new CreatePlaylistDialogBinding((CardView) rootView, playlistNameEdit, cancelText,
          createText, dialogTitleText);
    }
    // Reached only through a break, so id still holds the id that was being looked up;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
