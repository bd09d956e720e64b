/*
 * Bottom-sheet menu shown over the now-playing list with two actions. onCreateView inflates the
 * layout and binds its rows, failing fast if one is absent. onViewCreated then expands the sheet
 * and attaches the multi-select and remove-all click handlers. The handlers do not act themselves:
 * each calls the function-typed callback the owner stored on this fragment and then dismisses it.
 * Both callbacks are read at click time, so the owner can assign them before or after showing the
 * dialog.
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

import app.ui.binding.DialogOptionNowplayingBinding;
import app.util.ViewExtensions;

import com.aldano.music.mp3downloader.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NowPlayingOptionsDialog extends BottomSheetDialogFragment {
   /**
    * Set only by onCreateView, so it stays null until the view is created. onViewCreated relies on
    * it being set.
    */
   public DialogOptionNowplayingBinding mViewBinding;
   /**
    * Optional action run by MultiSelectClickListener. When it is null, the tap only closes the
    * sheet.
    */
   public Function0<Unit> multiSelectCallback;
   /**
    * Optional action run by RemoveAllClickListener. When it is null, the tap only closes the
    * sheet.
    */
   public Function0<Unit> removeAllCallback;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.dialog_option_nowplaying, container, false);
      // missingId always holds the ID being looked up, so a failed lookup reports the first view
      // that could not be found.
      int missingId = R.id.lnMultiSelect;
      LinearLayoutCompat lnMultiSelect = ViewBindings.findChildViewById(view, R.id.lnMultiSelect);
      if (lnMultiSelect != null) {
         missingId = R.id.lnRemoveAll;
         LinearLayoutCompat lnRemoveAll = ViewBindings.findChildViewById(view, R.id.lnRemoveAll);
         if (lnRemoveAll != null) {
            missingId = R.id.tvRemove;
            TextView tvRemove = ViewBindings.findChildViewById(view, R.id.tvRemove);
            if (tvRemove != null) {
               // The layout's root must be a LinearLayoutCompat. Any other root type fails this
               // cast with ClassCastException.
               LinearLayoutCompat root = (LinearLayoutCompat) view;
               this.mViewBinding = new DialogOptionNowplayingBinding(root, lnMultiSelect, lnRemoveAll, tvRemove);
               Intrinsics.checkNotNullExpressionValue(root, "mViewBinding.root");
               return root;
            }
         }
      }

      // Reached only when a lookup returned null. The exception names the resource of that view.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Dialog dialog = this.getDialog();
      BottomSheetDialog bottomSheetDialog;
      // getDialog may return null or a non-bottom-sheet dialog. In both cases the expand step is
      // skipped and the handlers are still attached.
      if (dialog instanceof BottomSheetDialog) {
         bottomSheetDialog = (BottomSheetDialog)dialog;
      } else {
         bottomSheetDialog = null;
      }

      if (bottomSheetDialog != null) {
         BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
         if (behavior != null) {
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully rather than
            // peeking.
            behavior.setState(3);
         }
      }

      // onCreateView must have run first. Otherwise this throws
      // UninitializedPropertyAccessException and no handler is attached.
      DialogOptionNowplayingBinding binding = this.mViewBinding;
      if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
      } else {
         LinearLayoutCompat multiSelectView = binding.lnMultiSelect;
         Intrinsics.checkNotNullExpressionValue(multiSelectView, "mViewBinding.lnMultiSelect");
         // Each handler keeps a reference to this fragment and reads its callback only when
         // tapped.
         ViewExtensions.setOnSafeClickListener(multiSelectView, new MultiSelectClickListener(this));
         binding = this.mViewBinding;
         if (binding == null) {
             Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
         } else {
            LinearLayoutCompat removeAllView = binding.lnRemoveAll;
            Intrinsics.checkNotNullExpressionValue(removeAllView, "mViewBinding.lnRemoveAll");
            ViewExtensions.setOnSafeClickListener(removeAllView, new RemoveAllClickListener(this));
         }
      }
   }
}
