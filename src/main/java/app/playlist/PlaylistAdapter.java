/*
 * List adapter for playlist rows, used by AddToPlaylistDialog. onCreateViewHolder inflates one row
 * layout and binds its more icon, thumbnail and name, and the view holder then shows either the
 * add-playlist entry or a real playlist. Row clicks become small listener objects that read the
 * adapter's callback fields when tapped, so callbacks can be set or replaced after the list is
 * shown. showMoreOptions decides whether real rows show the more icon.
 */
package app.playlist;

import kotlin.Unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.glide.cover.CoverFileModel;
import app.ui.binding.CoverTextRowBinding;
import app.ui.songlist.DimenUtils;
import app.util.NetworkUtils;
import app.util.ViewExtensions;

import base.BaseListAdapter;
import base.BaseViewHolder;

import com.aldano.music.mp3downloader.R;
import com.makeramen.roundedimageview.RoundedImageView;

import kotlin.jvm.internal.Intrinsics;

import image.ImageLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.DefaultConstructorMarker;

import playlist.model.PlaylistUI;

import kotlin.text.StringsKt;

public final class PlaylistAdapter extends BaseListAdapter {
    /**
     * Read at bind time; changing it only affects rows bound afterwards.
     */
    public boolean showMoreOptions;
    /**
     * Run when the add-playlist entry with id -10 is tapped.
     */
    public Function0<Unit> onAddClickListener;
    /**
     * Row tap with the row's playlist; runs before onItemPositionClick.
     */
    public Function1<? super PlaylistUI, Unit> onItemClickListener;
    /**
     * Row tap with the row's position; runs after onItemClickListener.
     */
    public Function2<? super Integer, ? super PlaylistUI, Unit> onItemPositionClick;
    /**
     * More-icon tap: the icon (as anchor), the row's position and its playlist.
     */
    public Function3<? super View, ? super Integer, ? super PlaylistUI, Unit> onMoreClick;

    public PlaylistAdapter(boolean showMoreOptions) {
        this.showMoreOptions = showMoreOptions;
    }

    public PlaylistAdapter(boolean showMoreOptions, int n, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of n marks the argument as omitted, so false is used instead; for example, (true,
        // 1, null) gives false and (true, 0, null) gives true.
        this((n & 1) != 0 ? false : showMoreOptions);
    }

    /**
     * viewType is ignored because the add entry and real playlists share one layout and are told
     * apart in bind.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int res = R.layout.adt_playlist_vertical_item;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(res, parent, false);
        // missingId tracks the lookup in progress, so the exception names the first absent view,
        // checked in the order ivMore, ivThumbnail, tvPlaylistName.
        int missingId = R.id.ivMore;
        AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivMore);
        if (ivMore != null) {
            missingId = R.id.ivThumbnail;
            RoundedImageView ivThumbnail = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivThumbnail);
            if (ivThumbnail != null) {
                missingId = R.id.tvPlaylistName;
                TextView tvPlaylistName = (TextView) ViewBindings.findChildViewById(view, R.id.tvPlaylistName);
                if (tvPlaylistName != null) {
                    // The root must be a LinearLayoutCompat, or this cast throws.
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
                    CoverTextRowBinding binding = new CoverTextRowBinding(linearLayoutCompat, ivMore, ivThumbnail, tvPlaylistName);
                    return new PlaylistViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Declared as an inner class so bind can read the adapter's callbacks and showMoreOptions.
     */
    public final class PlaylistViewHolder extends BaseViewHolder {
        public final CoverTextRowBinding viewBinding;

        @Override
        public void bind(int position, Object o) {
            // Both branches set the cover image, title text, title color, click listener and
            // more-icon state, because recycled rows keep what an earlier item set; for example, a
            // row that showed the add entry in the primary color gets the theme text color back.
            PlaylistUI data = (PlaylistUI) o;
            Intrinsics.checkNotNullParameter(data, "data");
            CoverTextRowBinding binding = viewBinding;
            PlaylistAdapter playlistAdapter = PlaylistAdapter.this;
            // Entry with id -10 offers adding a new playlist instead of showing one
            if (data.playlistId == -10) {
                binding.coverImage.setImageResource(R.drawable.asak_ic_add_playlist);
                binding.titleText.setText(R.string.asak_add_to_playlist);
                binding.titleText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primary_color));
                View itemView = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                // The whole row triggers the add action, and the more icon is hidden because this
                // entry offers no options.
                ViewExtensions.setOnClick(itemView, new AddPlaylistClickListener(playlistAdapter));
                AppCompatImageView ivMore = binding.iconView;
                Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
                ViewExtensions.hide(ivMore);
            } else {
                AppCompatImageView ivMore = binding.iconView;
                Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
                // The icon gets its listener even when showMoreOptions then hides it.
                ViewExtensions.setOnClick(ivMore, new MoreClickListener(playlistAdapter, binding, position, data));
                AppCompatImageView ivMore2 = binding.iconView;
                Intrinsics.checkNotNullExpressionValue(ivMore2, "ivMore");
                ViewExtensions.setVisible(ivMore2, playlistAdapter.showMoreOptions, 0, 2);
                View itemView2 = itemView;
                Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
                // The position passed to bind is stored in the listener and reported on tap.
                ViewExtensions.setOnClick(itemView2, new ItemClickListener(playlistAdapter, data, position));
                binding.titleText.setText(data.title);
                TextView titleText = binding.titleText;
                Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                titleText.setTextColor(NetworkUtils.getThemeColor(context, R.attr.primary_text_color, null, false, 6));
                // A non-blank thumbnail is loaded directly at 50 dp square with the default
                // playlist drawable in both drawable arguments; a blank one goes through
                // loadCoverImage wrapped in a CoverFileModel, with the same size and drawables.
                if (!StringsKt.isBlank(data.thumbnail)) {
                    ImageLoader.loadImage(ImageLoader.INSTANCE, itemView.getContext(), null, binding.coverImage, data.thumbnail, (int) DimenUtils.dpToPx(itemView, "itemView.context", 50f), (int) DimenUtils.dpToPx(itemView, "itemView.context", 50f), R.drawable.asak_ic_playlist_default, false, false, false, null, null, false, R.drawable.asak_ic_playlist_default, 8066);
                } else {
                    ImageLoader.loadCoverImage(ImageLoader.INSTANCE, itemView.getContext(), null, binding.coverImage, new CoverFileModel(data.thumbnail), (int) DimenUtils.dpToPx(itemView, "itemView.context", 50f), (int) DimenUtils.dpToPx(itemView, "itemView.context", 50f), R.drawable.asak_ic_playlist_default, false, false, R.drawable.asak_ic_playlist_default, 386);
                }
            }
        }

        public PlaylistViewHolder(CoverTextRowBinding mViewBinding) {
            // itemView is the binding's root, so row clicks cover the whole row.
            super(mViewBinding.getRoot());
            Intrinsics.checkNotNullParameter(mViewBinding, "mViewBinding");
            LinearLayoutCompat linearLayoutCompat = mViewBinding.rootView;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mViewBinding.root");
            viewBinding = mViewBinding;
        }
    }

    /**
     * No-argument form, equal to PlaylistAdapter(false).
     */
    public PlaylistAdapter() {
        this(false, 1, (DefaultConstructorMarker) null);
    }
}
