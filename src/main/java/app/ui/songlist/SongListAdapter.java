/*
 * Shows Song rows in the adt_add_playlist layout, each with an add toggle. onCreateViewHolder
 * inflates a row and builds its binding. bind fills in the title, author, duration, a location
 * icon and a thumbnail, then attaches an AddToPlaylistClick. The added flag on each Song is the
 * state shared by binding and clicking: clicks flip it and bind draws it.
 */
package app.ui.songlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.BaseListAdapter;
import base.BaseViewHolder;

import com.aldano.music.mp3downloader.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.glide.cover.CoverFileModel;

import app.ui.binding.AdtAddPlaylistBinding;

import util.FileNameUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import image.ImageLoader;

import model.Song;

import kotlin.text.StringsKt;

import app.util.ViewExtensions;

public final class SongListAdapter extends BaseListAdapter {
    /**
     * Row tap, after the song's added state has been flipped: the add icon, the row's position and
     * the song.
     */
    public Function3<? super View, ? super Integer, ? super Song, Unit> itemListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adt_add_playlist, viewGroup, false);
        // Looks up every row view; the id of the first missing one is reported below.
        int missingId = R.id.ivAdd;
        AppCompatImageView ivAdd = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivAdd);
        // missingId moves to the next id just before each lookup, so if ivThumbnail is absent the
        // message names R.id.ivThumbnail.
        if (ivAdd != null) {
            missingId = R.id.ivLocationFile;
            AppCompatImageView ivLocationFile = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivLocationFile);
            if (ivLocationFile != null) {
                missingId = R.id.ivThumbnail;
                RoundedImageView ivThumbnail = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivThumbnail);
                if (ivThumbnail != null) {
                    missingId = R.id.tvAuthor;
                    TextView tvAuthor = (TextView) ViewBindings.findChildViewById(view, R.id.tvAuthor);
                    if (tvAuthor != null) {
                        missingId = R.id.tvDot;
                        TextView tvDot = (TextView) ViewBindings.findChildViewById(view, R.id.tvDot);
                        if (tvDot != null) {
                            missingId = R.id.tvDuration;
                            TextView tvDuration = (TextView) ViewBindings.findChildViewById(view, R.id.tvDuration);
                            if (tvDuration != null) {
                                missingId = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                if (tvTitle != null) {
                                    missingId = R.id.viewPinCenter;
                                    View viewPinCenter = ViewBindings.findChildViewById(view, R.id.viewPinCenter);
                                    if (viewPinCenter != null) {
                                        // The cast expects the layout root to be a RelativeLayout;
                                        // any other root throws ClassCastException.
                                        RelativeLayout relativeLayout = (RelativeLayout) view;
                                        AdtAddPlaylistBinding binding = new AdtAddPlaylistBinding(relativeLayout, ivAdd,
                                                ivLocationFile, ivThumbnail, tvAuthor, tvDot, tvDuration, tvTitle,
                                                viewPinCenter);
                                        return new SongViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * An inner class, so each holder can hand its own adapter to the click handler for
     * itemListener and notifyItemChanged.
     */
    public final class SongViewHolder extends BaseViewHolder {
        public final AdtAddPlaylistBinding binding;

        public SongViewHolder(AdtAddPlaylistBinding viewBinding) {
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(SongListAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(viewBinding, "mViewBinding");
            RelativeLayout relativeLayout = viewBinding.rootView;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "mViewBinding.root");
            this.binding = viewBinding;
        }

        /**
         * i is the position passed in by the adapter; it is captured in the click handler as the
         * row that gets reported and redrawn.
         */
        @Override
        public void bind(int i, Object item) {
            Song song = (Song) item;
            Intrinsics.checkNotNullParameter(song, "data");
            AdtAddPlaylistBinding viewBinding = this.binding;
            SongListAdapter adapter = SongListAdapter.this;
            viewBinding.tvTitle.setText(song.getTitle());
            viewBinding.tvAuthor.setText(song.getAuthor());
            viewBinding.tvDuration.setText(FileNameUtils.formatDuration(song.getDuration()));
            // The online icon is chosen when the path starts with "http" or is blank,
            // otherwise the device icon.
            viewBinding.ivLocationFile.setImageResource(StringsKt.startsWith(song.getPath(), "http", false) || StringsKt.isBlank(song.getPath()) ? R.drawable.asak_ic_online : R.drawable.ic_device);
            // When the thumbnail is not blank, the image comes from the thumbnail value;
            // otherwise the cover is read from the song's path.
            if (!StringsKt.isBlank(song.getThumbnail())) {
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                Context context = this.itemView.getContext();
                RoundedImageView roundedImageView = this.binding.ivThumbnail;
                Intrinsics.checkNotNullExpressionValue(roundedImageView, "ivThumbnail");
                String thumbnail = song.getThumbnail();
                // Width and height are both 50 dp converted to pixels and truncated to int; at a
                // density of 2.0, each is 100.
                int dpToPx = (int) DimenUtils.dpToPx(this.itemView, "itemView.context", 50.0f);
                int dpToPx2 = (int) DimenUtils.dpToPx(this.itemView, "itemView.context", 50.0f);
                ImageLoader.loadImage(imageLoader, context, null, roundedImageView, thumbnail, dpToPx2, dpToPx, R.drawable.asak_ic_thumb_default, false, false, false, null, null, false, R.drawable.asak_ic_thumb_default, 8066);
            } else {
                ImageLoader imageLoader2 = ImageLoader.INSTANCE;
                CoverFileModel coverFileModel = new CoverFileModel(song.getPath());
                RoundedImageView roundedImageView2 = this.binding.ivThumbnail;
                Context context2 = this.itemView.getContext();
                // Same 50 dp size as the thumbnail branch, so rows look alike whichever source is
                // used.
                int dpToPx = (int) DimenUtils.dpToPx(this.itemView, "itemView.context", 50.0f);
                int dpToPx2 = (int) DimenUtils.dpToPx(this.itemView, "itemView.context", 50.0f);
                Intrinsics.checkNotNullExpressionValue(roundedImageView2, "ivThumbnail");
                ImageLoader.loadCover(imageLoader2, context2, null, roundedImageView2, coverFileModel, dpToPx2, dpToPx, R.drawable.asak_ic_thumb_default, false, false, R.drawable.asak_ic_thumb_default, 386);
            }
            // The selected state mirrors the added flag, so the rebind that follows a click shows
            // the new value.
            viewBinding.ivAdd.setSelected(song.isAdded());
            RelativeLayout relativeLayout = viewBinding.rootView;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "root");
            // Each bind sets a new click handler, replacing the one left from the song this row
            // showed before.
            ViewExtensions.setOnClick(relativeLayout, new AddToPlaylistClick(song, adapter, viewBinding, i));
        }
    }
}
