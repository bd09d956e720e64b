/*
 * Bottom-sheet dialog that lets the user pick a playlist for one or more songs passed in its
 * arguments. onCreateView inflates the layout and binds its views. onViewCreated expands the
 * sheet, gathers the songs, wires the list adapter and callbacks, observes the view model's
 * playlists and launches the task that loads them. Tapping a playlist row hands the gathered songs
 * to PlaylistSelectedListener, the adapter's add row runs onCancelListener through CancelListener,
 * and the close icon dismisses the dialog. The view model is created lazily on the first
 * getViewModel call.
 */
package app.playlist;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.addsong.online.EventObserver;
import app.ui.binding.ListItemBinding;
import app.util.CoroutineLauncher;
import app.util.ViewExtensions;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.widgets.playlist.DialogSelectPlaylistViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import model.Song;

public final class AddToPlaylistDialog extends BottomSheetDialogFragment {

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds the dialog for a single song stored under arg_media_info; onViewCreated also
         * accepts a list under arg_media_infos, which this factory does not set.
         */
        public final AddToPlaylistDialog newInstance(Song mediaInfo) {
            AddToPlaylistDialog dialog = new AddToPlaylistDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("arg_media_info", mediaInfo);
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    public final Lazy viewModel;

    public AddToPlaylistDialog() {
        // LazyThreadSafetyMode.NONE does no locking, so getViewModel is meant for one thread, here
        // the main thread from fragment callbacks and clicks; the view model is resolved on first
        // access with the fragment as its owner.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyFactory(this, null, null, new FragmentOwnerProvider(this), null));
    }

    public final PlaylistAdapter adapter;
    public ArrayList<Song> mediaInfos;

    {
        // The (false, 1, null) form marks the first argument as omitted, so showMoreOptions ends
        // up false and real rows hide their more icon.
        this.adapter = new PlaylistAdapter(false, 1, null);
        // Collects every song to add; filled in onViewCreated, single song first, then the list.
        this.mediaInfos = new ArrayList<Song>();
    }

    public ListItemBinding viewBinding;
    /**
     * Run by PlaylistSelectedListener after the add task is launched and before the dialog closes.
     */
    public Function0<Unit> onAddedListener;
    /**
     * Run by CancelListener when the adapter's add row is tapped.
     */
    public Function0<Unit> onCancelListener;
    public static final Companion companion;
    /**
     * The same companion, under the name most callers use.
     */
    public static final Companion Companion;

    /**
     * The first call resolves the view model through ViewModelLazyFactory; later calls return the
     * same instance.
     */
    public final DialogSelectPlaylistViewModel getViewModel() {
        return (DialogSelectPlaylistViewModel) this.viewModel.getValue();
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.dialog_add_to_playlist, viewGroup, false);
        // missingId always holds the ID of the view being looked up, so the exception below names
        // the first one that is absent; for example, a layout with ivClose but without rcvPlayList
        // fails naming rcvPlayList.
        int missingId = R.id.ivClose;
        AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
        if (ivClose != null) {
            missingId = R.id.rcvPlayList;
            RecyclerView rcvPlayList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvPlayList);
            if (rcvPlayList != null) {
                missingId = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (tvTitle != null) {
                    // The layout root is cast to LinearLayoutCompat; any other root type would
                    // throw ClassCastException here.
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
                    viewBinding = new ListItemBinding(linearLayoutCompat, ivClose, rcvPlayList, tvTitle);
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mViewBinding.root");
                    return (View) linearLayoutCompat;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (!(dialog instanceof BottomSheetDialog)) {
            dialog = null;
        }
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        if (bottomSheetDialog != null) {
            BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
            if (behavior != null) {
                // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead
                // of peeking; this is skipped when the dialog is not a BottomSheetDialog.
                behavior.setState(3);
            }
        }
        Bundle args = getArguments();
        Song mediaInfo = args != null ? (Song) args.getParcelable("arg_media_info") : null;
        Bundle args2 = getArguments();
        ArrayList<Song> mediaInfos = args2 != null ? args2.getParcelableArrayList("arg_media_infos") : null;
        // With no song in either argument there is nothing to add, so the dialog closes before the
        // binding is touched.
        if (mediaInfo == null && mediaInfos == null) {
            dismissAllowingStateLoss();
            return;
        }
        // When both arguments are present, the single song comes first, followed by the list in
        // its own order.
        if (mediaInfo != null) {
            this.mediaInfos.add(mediaInfo);
        }
        if (mediaInfos != null) {
            this.mediaInfos.addAll(mediaInfos);
        }
        ListItemBinding viewBinding;
        viewBinding = this.viewBinding;
        // viewBinding is only null if onCreateView did not run; the Kotlin helper throws, so the
        // throw null that follows is never reached.
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
        // Orientation 1 is vertical, with the layout not reversed.
        viewBinding.listView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        viewBinding = this.viewBinding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
        viewBinding.listView.setAdapter(this.adapter);
        viewBinding = this.viewBinding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
        // The close icon is read from emptyIcon; tapping it dismisses the dialog with state loss
        // allowed.
        AppCompatImageView ivClose = viewBinding.emptyIcon;
        Intrinsics.checkNotNullExpressionValue(ivClose, "mViewBinding.ivClose");

        ViewExtensions.setOnClick(ivClose, new CloseButtonClickListener(this));
        this.adapter.onItemClickListener = new PlaylistSelectedListener(this);
        this.adapter.onAddClickListener = new CancelListener(this);
        // Observed with the fragment as the lifecycle owner, so delivery stops once the fragment
        // is destroyed; EventObserver receives the dialog to act on.
        this.getViewModel().playlistsLiveData.observe(this, new EventObserver(this));
        DialogSelectPlaylistViewModel model = getViewModel();
        Objects.requireNonNull(model);
        // requireNonNull throws NullPointerException if no view model was resolved; otherwise
        // LoadPlaylistsTask runs for that model through CoroutineLauncher.
        CoroutineLauncher.launch(new LoadPlaylistsTask(model, null));
    }

    static {
        companion = new Companion(null);
    }

    static {
        // Runs after the block above, so Companion aliases the already created companion instance
        // rather than null.
        Companion = companion;
    }
}
