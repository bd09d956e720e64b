/*
 * Shows a bottom sheet for one album, expanded at once, with its artwork, title, subtitle and four
 * action rows: play, add to queue, add next and shuffle. onCreateView inflates the layout and
 * builds the binding. onViewCreated then fills it from the arguments bundle that AlbumFragment
 * writes under ARG_TITLE_INFO, ARG_SUBTITLE_INFO and ARG_ID_INFO. The caller sets listener before
 * showing the dialog, and each row's click object is given this dialog.
 */
package album;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.binding.DlogOptionAlbumBinding;
import app.util.ToastDuration;
import app.util.ToastHelper;
import app.util.NetworkUtils;
import app.util.ViewExtensions;

import com.aldano.music.mp3downloader.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.makeramen.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlbumOptionDialog extends BottomSheetDialogFragment {
    public static final AlbumOptionDialog.OptionDialogCompanion companion = new OptionDialogCompanion((DefaultConstructorMarker) null);
    public DlogOptionAlbumBinding binding;
    /**
     * Set by the caller before show; AlbumFragment assigns an AlbumOptionHandler bound to the
     * tapped album.
     */
    public AlbumOptionDialog.OptionActionListener listener;
    public String title;
    public String subtitle;
    public Long albumId;

    public AlbumOptionDialog() {
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = this.getDialog();
        BottomSheetDialog bottomSheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        if (bottomSheetDialog != null) {
            BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
            if (behavior != null) {
                // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of at
                // its peek height.
                behavior.setState(3);
            }
        }

        Bundle arguments = this.getArguments();
        this.title = arguments == null ? null : arguments.getString("ARG_TITLE_INFO");
        arguments = this.getArguments();
        this.subtitle = arguments == null ? null : arguments.getString("ARG_SUBTITLE_INFO");
        arguments = this.getArguments();
        // getLong boxes into a non-null Long, so albumId is null only when the dialog has no
        // arguments bundle; a missing key yields 0.
        this.albumId = arguments == null ? null : arguments.getLong("ARG_ID_INFO");
        // Without arguments there is nothing to show, so a short toast appears and the dialog is
        // dismissed, allowing state loss so the dismiss also works after state has been saved.
        if (this.albumId == null) {
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            Context context = this.getContext();
            toastHelper.show(context, R.string.asak_playlist_not_found, ToastDuration.SHORT);
            this.dismissAllowingStateLoss();
        } else {
            Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
            Uri albumArtUri = ContentUris.withAppendedId(sArtworkUri, this.albumId);
            RequestBuilder request = Glide.with(this.requireActivity()).asBitmap();
            Context context = this.requireContext();
            int width = (int) NetworkUtils.dpToPx(context, 100.0F);
            Context context1 = this.requireContext();
            // The bitmap is requested at 100dp by 100dp converted to pixels, and ic_album is shown
            // while loading and when the load fails.
            RequestBuilder builder = (RequestBuilder) request.override(width, (int) NetworkUtils.dpToPx(context1, 100.0F));
            builder.placeholder(R.drawable.ic_album);
            builder.error(R.drawable.ic_album);
            RequestBuilder loadBuilder = builder.load(albumArtUri);
            // binding is set here because onCreateView, which either builds it or throws, runs
            // before onViewCreated.
            loadBuilder.into(this.binding.ivThumbnail);

            // title and subtitle are null when their keys were not written, and setText then shows
            // empty text.
            this.binding.tvTitle.setText(this.title);
            this.binding.tvSubtitle.setText(this.subtitle);

            LinearLayoutCompat lnPlay = this.binding.lnPlay;
            // Each row gets its own click object holding this dialog.
            ViewExtensions.setOnClick(lnPlay, new PlayOptionClick(this));

            LinearLayoutCompat lnAddToQueue = this.binding.lnAddToQueue;
            ViewExtensions.setOnClick(lnAddToQueue, new AddToQueueOptionClick(this));

            LinearLayoutCompat lnAddNextPlay = this.binding.lnAddNextPlay;
            ViewExtensions.setOnClick(lnAddNextPlay, new AddNextPlayOptionClick(this));

            LinearLayoutCompat lnShuffle = this.binding.lnShuffle;
            ViewExtensions.setOnClick(lnShuffle, new ShuffleOptionClick(this));
        }

    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlog_option_album, container, false);
        //Tìm lần lượt từng view, thiếu view nào thì báo lỗi với ID của view đó.
        int missingId = R.id.ivThumbnail;
        RoundedImageView ivThumbnail = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivThumbnail);
        if (ivThumbnail != null) {
            missingId = R.id.lnAddNextPlay;
            LinearLayoutCompat lnAddNextPlay = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.lnAddNextPlay);
            if (lnAddNextPlay != null) {
                missingId = R.id.lnAddToQueue;
                LinearLayoutCompat lnAddToQueue = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                        R.id.lnAddToQueue);
                if (lnAddToQueue != null) {
                    missingId = R.id.lnPlay;
                    LinearLayoutCompat lnPlay = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                            R.id.lnPlay);
                    if (lnPlay != null) {
                        missingId = R.id.lnShuffle;
                        LinearLayoutCompat lnShuffle = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                R.id.lnShuffle);
                        if (lnShuffle != null) {
                            missingId = R.id.tvRemove;
                            TextView tvRemove = (TextView) ViewBindings.findChildViewById(view, R.id.tvRemove);
                            if (tvRemove != null) {
                                missingId = R.id.tvSubtitle;
                                TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvSubtitle);
                                if (tvSubtitle != null) {
                                    missingId = R.id.tvTitle;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                    if (tvTitle != null) {
                                        missingId = R.id.viewBar;
                                        View viewBar = ViewBindings.findChildViewById(view, R.id.viewBar);
                                        if (viewBar != null) {
                                            // The root is cast to LinearLayoutCompat, so the
                                            // layout's top view must be one.
                                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                                            // binding is assigned only when every view is present;
                                            // otherwise the method throws and binding stays unset.
                                            binding = new DlogOptionAlbumBinding(root, ivThumbnail, lnAddNextPlay,
                                                    lnAddToQueue, lnPlay, lnShuffle, tvRemove, tvSubtitle, tvTitle,
                                                    viewBar);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class OptionDialogCompanion {
        public OptionDialogCompanion() {
        }

        public OptionDialogCompanion(DefaultConstructorMarker marker) {
        }
    }

    //Interface chứa một số thao tác trên album.
    public interface OptionActionListener {
        void onAddToQueue(long id);

        void onPlay(long id);

        void onShuffle(long id);

        void onAddNextPlay(long id);
    }
}
