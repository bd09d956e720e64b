/*
 * Bottom-sheet menu of actions on a single playlist: rename, add to queue, move up, move down and
 * remove. The playlist arrives as a Parcelable in the fragment arguments under
 * "arg_playlist_info". onCreateView inflates and binds six views, and onViewCreated expands the
 * sheet, stores the playlist in mPlaylist and wires one click handler per row. Each handler later
 * reads mPlaylist and mListener from this fragment, calls the matching PlaylistActionListener
 * method and dismisses the sheet. If the argument is missing, a toast is shown, the sheet closes
 * and no handlers are attached, so mPlaylist is never read.
 */
package app.sleeptimer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.SixContainerBinding;
import app.util.ToastDuration;
import app.util.ToastHelper;
import app.util.ViewExtensions;

import com.aldano.music.mp3downloader.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import playlist.model.PlaylistUI;

public final class PlaylistOptionsDialog extends BottomSheetDialogFragment {
   /**
    * The companion object holds no members.
    */
   public static final PlaylistOptionsDialog.Companion Companion = new PlaylistOptionsDialog.Companion((DefaultConstructorMarker)null);
   /**
    * Assigned by onCreateView. Every read in onViewCreated throws
    * UninitializedPropertyAccessException if it is still null.
    */
   public SixContainerBinding mViewBinding;
   /**
    * Set once in onViewCreated from the arguments. All five click handlers read it, and throw if
    * it is still unset.
    */
   public PlaylistUI mPlaylist;
   /**
    * Assigned from outside this fragment. When it is null, every action only closes the sheet
    * without notifying anyone.
    */
   public PlaylistOptionsDialog.PlaylistActionListener mListener;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.dlog_option_playlist, container, false);
      // Holds the ID currently being looked up, so the exception below names the first required
      // view that is missing.
      int missingId = R.id.lnAddToQueue;
      LinearLayoutCompat lnAddToQueue = ViewBindings.findChildViewById(view, R.id.lnAddToQueue);
      if (lnAddToQueue != null) {
         missingId = R.id.lnMoveDown;
         LinearLayoutCompat lnMoveDown = ViewBindings.findChildViewById(view, R.id.lnMoveDown);
         if (lnMoveDown != null) {
            missingId = R.id.lnMoveUp;
            LinearLayoutCompat lnMoveUp = ViewBindings.findChildViewById(view, R.id.lnMoveUp);
            if (lnMoveUp != null) {
               missingId = R.id.lnRemovePlaylist;
               LinearLayoutCompat lnRemovePlaylist = ViewBindings.findChildViewById(view, R.id.lnRemovePlaylist);
               if (lnRemovePlaylist != null) {
                  missingId = R.id.lnRename;
                  LinearLayoutCompat lnRename = ViewBindings.findChildViewById(view, R.id.lnRename);
                  if (lnRename != null) {
                     missingId = R.id.tvRemove;
                     TextView tvRemove = ViewBindings.findChildViewById(view, R.id.tvRemove);
                     if (tvRemove != null) {
                        // The inflated root must be a LinearLayoutCompat, or this cast throws.
                        LinearLayoutCompat root = (LinearLayoutCompat) view;
                        this.mViewBinding = new SixContainerBinding(root, lnAddToQueue, lnMoveDown, lnMoveUp, lnRemovePlaylist, lnRename, tvRemove);
                        Intrinsics.checkNotNullExpressionValue(root, "mViewBinding.root");
                        return root;
                     }
                  }
               }
            }
         }
      }

      // Only reached when one of the six lookups returned null.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Dialog dialog = this.getDialog();
      BottomSheetDialog bottomSheetDialog;
      // Expansion is skipped when there is no dialog or it is not a BottomSheetDialog. The rest of
      // setup still runs.
      if (dialog instanceof BottomSheetDialog) {
         bottomSheetDialog = (BottomSheetDialog)dialog;
      } else {
         bottomSheetDialog = null;
      }

      if (bottomSheetDialog != null) {
         BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
         if (behavior != null) {
            // 3 is BottomSheetBehavior.STATE_EXPANDED, which opens the sheet to full height.
            behavior.setState(3);
         }
      }

      Bundle arguments = this.getArguments();
      Object parcelable;
      // With no arguments bundle at all, the code takes the same not-found path as a bundle
      // lacking the key.
      if (arguments == null) {
         parcelable = null;
      } else {
         parcelable = arguments.getParcelable("arg_playlist_info");
      }

      PlaylistUI playlist;
      // A different Parcelable stored under the key fails this cast with ClassCastException,
      // rather than reaching the not-found branch.
      playlist = (PlaylistUI)parcelable;
      if (playlist == null) {
         // The sheet closes right away and no row gets a handler, so none of the listener
         // callbacks can fire for a missing playlist.
         ToastHelper.companion.showToast(this.getContext(), R.string.asak_playlist_not_found, ToastDuration.SHORT);
         this.dismissAllowingStateLoss();
      } else {
         // Must be stored before the handlers are attached, because each handler reads mPlaylist
         // when clicked.
         this.mPlaylist = playlist;
         SixContainerBinding binding = this.mViewBinding;
         if (binding == null) {
             Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
         } else {
            LinearLayoutCompat renameView = binding.lnRename;
            Intrinsics.checkNotNullExpressionValue(renameView, "mViewBinding.lnRename");
            // Each row gets its own handler instance bound to this fragment. The five handlers
            // differ only in which listener method they call.
            ViewExtensions.setOnSafeClickListener(renameView, new RenameClickListener(this));
            binding = this.mViewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            } else {
               LinearLayoutCompat addToQueueView = binding.lnAddToQueue;
               Intrinsics.checkNotNullExpressionValue(addToQueueView, "mViewBinding.lnAddToQueue");
               ViewExtensions.setOnSafeClickListener(addToQueueView, new AddToQueueClickListener(this));
               binding = this.mViewBinding;
               if (binding == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
               } else {
                  LinearLayoutCompat moveUpView = binding.lnMoveUp;
                  Intrinsics.checkNotNullExpressionValue(moveUpView, "mViewBinding.lnMoveUp");
                  ViewExtensions.setOnSafeClickListener(moveUpView, new MoveUpClickListener(this));
                  binding = this.mViewBinding;
                  if (binding == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                  } else {
                     LinearLayoutCompat moveDownView = binding.lnMoveDown;
                     Intrinsics.checkNotNullExpressionValue(moveDownView, "mViewBinding.lnMoveDown");
                     ViewExtensions.setOnSafeClickListener(moveDownView, new MoveDownClickListener(this));
                     SixContainerBinding removeBinding = this.mViewBinding;
                     if (removeBinding == null) {
                         Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                     } else {
                        LinearLayoutCompat removePlaylistView = removeBinding.lnRemovePlaylist;
                        Intrinsics.checkNotNullExpressionValue(removePlaylistView, "mViewBinding.lnRemovePlaylist");
                        // Last row wired. Reaching here means all five rows have handlers.
                        ViewExtensions.setOnSafeClickListener(removePlaylistView, new RemovePlaylistClickListener(this));
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Callbacks for the five rows. Each receives the playlist taken from the arguments, and the
    * dialog is dismissed right after the call returns.
    */
   public interface PlaylistActionListener {
      void onRename(PlaylistUI playlist);

      void onAddToQueue(PlaylistUI playlist);

      void onMoveUp(PlaylistUI playlist);

      void onMoveDown(PlaylistUI playlist);

      void onRemovePlaylist(PlaylistUI playlist);
   }

   /**
    * Has no fields or methods. The second constructor accepts Kotlin's DefaultConstructorMarker
    * and ignores it.
    */
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
