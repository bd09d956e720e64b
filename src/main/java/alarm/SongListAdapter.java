/*
 * Song list for a RecyclerView with two row kinds: items whose type is ID_SHOW_MORE_SONG become a
 * single "show more" row, and other songs become rows with title, author, duration, location icon
 * and thumbnail. onCreateViewHolder builds each row's view binding by hand. The holders' bind
 * methods fill the views and wire taps to three nullable callback fields. removeSong deletes a
 * song and rebinds the rows after it. Taps report the position captured at bind time, so rows must
 * be rebound whenever positions shift.
 */
package alarm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.ui.binding.ItemShowMoreSongBinding;
import app.ui.binding.ItemSongBinding;

import model.Song;

import app.ui.songlist.DimenUtils;

import image.ImageLoader;

import app.glide.cover.CoverFileModel;

import util.FileNameUtils;

import kotlin.text.StringsKt;

import app.util.ViewExtensions;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

import base.BaseListAdapter;
import base.BaseViewHolder;

import java.util.List;

/**
 * Extends BaseListAdapter, whose items list this class reads and edits in place.
 */
public final class SongListAdapter extends BaseListAdapter
{
    /**
     * Removes the last entry equal to song (equality via Intrinsics.areEqual) from items in place;
     * if none matches, nothing changes and no notification is sent.
     */
    public final void removeSong(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        List list = items;
        int index = -1;
        if (!list.isEmpty()) {
            // Search from the end and remove the last equal entry
            for (int i = list.size() - 1; i >= 0; i--) {
                if (Intrinsics.areEqual((Song) list.get(i), song)) {
                    list.remove(i);
                    index = i;
                    break;
                }
            }
        }
        // notifyItemRangeChanged rebinds every row from index to the end, because each holder's
        // click listeners keep the position from their last bind; e.g. removing index 1 when
        // getItemCount() then reports 4 rebinds rows 1 to 3 with their new positions.
        if (index >= 0) {
            notifyItemRemoved(index);
            notifyItemRangeChanged(index, getItemCount() - index);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Song it = (Song) items.get(position);
        // A null item, or one with any other type, falls through to the base class's view type.
        if (Intrinsics.areEqual(it != null ? it.getType() : null, "ID_SHOW_MORE_SONG")) {
            return TYPE_SHOW_MORE;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseViewHolder holder;
        // Show-more rows: the layout's root must be a RelativeLayout and must contain tvShowMore;
        // otherwise the cast fails or a NullPointerException names the missing id.
        if (viewType == TYPE_SHOW_MORE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adt_show_more_song_item, parent, false);
            TextView tvShowMore = (TextView) ViewBindings.findChildViewById(view, R.id.tvShowMore);
            if (tvShowMore == null) {
                String message = "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(R.id.tvShowMore));
                throw new NullPointerException(message);
            }
            RelativeLayout root = (RelativeLayout) view;
            ItemShowMoreSongBinding binding = new ItemShowMoreSongBinding(root, tvShowMore);
            holder = new ShowMoreViewHolder(binding);
        } else if (viewType == TYPE_SONG) {
            // Song rows: the eight required children are looked up in turn, and a SongViewHolder
            // is returned only when all of them are found.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_song_item, parent, false);
            // Tracks the id of the first view that could not be found
            int missingId = R.id.ivLocationFile;
            AppCompatImageView ivLocationFile = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivLocationFile);
            if (ivLocationFile != null) {
                missingId = R.id.ivMore;
                AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivMore);
                if (ivMore != null) {
                    // Example: if ivLocationFile and ivMore are found but ivThumbnail is absent,
                    // missingId holds ivThumbnail's id when the chain stops, so that resource name
                    // is thrown.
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
                                            RelativeLayout root = (RelativeLayout) view;
                                            ItemSongBinding binding = new ItemSongBinding(root, ivLocationFile, ivMore,
                                                    ivThumbnail, tvAuthor, tvDot, tvDuration, tvTitle, viewPinCenter);
                                            return new SongViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        } else {
            // Any other view type gets the base class's default holder.
            holder = createDefaultViewHolder(parent);
        }

        return holder;
    }

    public SongListAdapter()
    {
    }

    /** Tap on a song row: (position, song). */
    public Function2<? super Integer, ? super Song, Unit> onItemClick;
    /** Tap on a row's options icon: (icon, position, song). */
    public Function3<? super View, ? super Integer, ? super Song, Unit> onOptionClick;
    /** Tap on a "show more" row: (position, its item). */
    public Function2<? super Integer, ? super Song, Unit> onShowMoreClick;

    // The screens set the two callbacks under their own names.

    public Function3<? super View, ? super Integer, ? super Song, Unit> getOnItemOptionClick() {
        return onOptionClick;
    }

    public void setOnItemOptionClick(Function3<? super View, ? super Integer, ? super Song, Unit> callback) {
        // setOnItemOptionClick and setOnSongOptionsClick both write onOptionClick, so whichever is
        // called last wins and replaces the other's callback.
        onOptionClick = callback;
    }

    public Function2<? super Integer, ? super Song, Unit> getOnSongClick() {
        // getOnSongClick exposes onItemClick; a null result means song-row taps currently do
        // nothing.
        return onItemClick;
    }

    public void setOnSongClick(Function2<? super Integer, ? super Song, Unit> callback) {
        onItemClick = callback;
    }

    public Function3<? super View, ? super Integer, ? super Song, Unit> getOnSongOptionsClick() {
        return onOptionClick;
    }

    public void setOnSongOptionsClick(Function3<? super View, ? super Integer, ? super Song, Unit> callback) {
        onOptionClick = callback;
    }

    /**
     * Holder for the show-more row; it only wires the tap on tvShowMore.
     */
    public final class ShowMoreViewHolder extends BaseViewHolder {
        public final ItemShowMoreSongBinding binding;

        @Override
        public void bind(final int position, Object data) {
            // data must be a non-null Song: another type fails the cast, and null fails the Kotlin
            // null check.
            final Song song = (Song) data;
            Intrinsics.checkNotNullParameter(song, "data");
            ItemShowMoreSongBinding binding = this.binding;
            TextView tvShowMore = binding.tvShowMore;
            Intrinsics.checkNotNullExpressionValue(tvShowMore, "tvShowMore");
            ViewExtensions.setClickListener(tvShowMore, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The callback field is read at tap time rather than bind time, so a callback
                    // set after binding is still used.
                    Function2 onShowMoreClick = SongListAdapter.this.onShowMoreClick;
                    if (onShowMoreClick != null) {
                        onShowMoreClick.invoke(position, song);
                    }
                    return Unit.INSTANCE;
                }
            });
        }

        public ShowMoreViewHolder(ItemShowMoreSongBinding mViewBinding) {
            super(mViewBinding.getRoot());
            Intrinsics.checkNotNullParameter(mViewBinding, "mViewBinding");
            this.binding = mViewBinding;
        }
    }

    /**
     * Holder for a song row: bind fills the text, location icon and thumbnail, and wires taps on
     * the options icon and on the whole row.
     */
    public final class SongViewHolder extends BaseViewHolder {
        public final ItemSongBinding binding;

        @Override
        public void bind(final int position, Object data) {
            final Song song = (Song) data;
            Intrinsics.checkNotNullParameter(song, "data");
            final ItemSongBinding binding = this.binding;
            binding.tvTitle.setText(song.getTitle());
            binding.tvAuthor.setText(song.getAuthor());
            binding.tvDuration.setText(FileNameUtils.formatDuration(song.getDuration()));
            // The device icon is shown only for a non-blank path that does not start with the
            // lowercase prefix http (ignoreCase is false); e.g. a local file path gives ic_device,
            // while a path starting with http, or a blank path, gives asak_ic_online.
            binding.ivLocationFile.setImageResource(!StringsKt.startsWith(song.getPath(), "http", false) && !StringsKt.isBlank(song.getPath())
                    ? R.drawable.ic_device
                    : R.drawable.asak_ic_online);
            // A non-blank thumbnail string is loaded directly; otherwise the cover is taken from
            // the song's own path through CoverFileModel.
            if (!StringsKt.isBlank(song.getThumbnail())) {
                ImageLoader loader = ImageLoader.INSTANCE;
                Context context = itemView.getContext();
                RoundedImageView ivThumbnail = this.binding.ivThumbnail;
                String thumbnail = song.getThumbnail();
                // Width and height are the same DimenUtils.dpToPx value for 50, so the requested
                // image is square.
                int height = (int) DimenUtils.dpToPx(itemView, "itemView.context", 50.0F);
                int width = (int) DimenUtils.dpToPx(itemView, "itemView.context", 50.0F);
                Intrinsics.checkNotNullExpressionValue(ivThumbnail, "ivThumbnail");
                ImageLoader.loadImage$default(loader, context, null, ivThumbnail, thumbnail, width, height,
                        R.drawable.asak_ic_thumb_default, false, false, false, null, null, false,
                        R.drawable.asak_ic_thumb_default, 8066);
            } else {
                ImageLoader loader = ImageLoader.INSTANCE;
                CoverFileModel cover = new CoverFileModel(song.getPath());
                RoundedImageView ivThumbnail = this.binding.ivThumbnail;
                Context context = itemView.getContext();
                int height = (int) DimenUtils.dpToPx(itemView, "itemView.context", 50.0F);
                int width = (int) DimenUtils.dpToPx(itemView, "itemView.context", 50.0F);
                Intrinsics.checkNotNullExpressionValue(ivThumbnail, "ivThumbnail");
                ImageLoader.loadCoverImage$default(loader, context, null, ivThumbnail, cover, width, height,
                        R.drawable.asak_ic_thumb_default, false, false, R.drawable.asak_ic_thumb_default, 386);
            }

            AppCompatImageView ivMore = binding.ivMore;
            Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
            ViewExtensions.setClickListener(ivMore, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The options callback gets ivMore as its first argument, so the caller has a
                    // view to anchor to, plus the bound position and song.
                    Function3 onMoreClick = SongListAdapter.this.onOptionClick;
                    if (onMoreClick != null) {
                        AppCompatImageView anchor = binding.ivMore;
                        Intrinsics.checkNotNullExpressionValue(anchor, "ivMore");
                        onMoreClick.invoke(anchor, position, song);
                    }
                    return Unit.INSTANCE;
                }
            });
            // Taps on the row root go to onItemClick with the position passed to this bind, which
            // goes stale if rows shift without a rebind.
            RelativeLayout root = binding.rootView;
            Intrinsics.checkNotNullExpressionValue(root, "root");
            ViewExtensions.setClickListener(root, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    Function2 onSongRowClick = SongListAdapter.this.onItemClick;
                    if (onSongRowClick != null) {
                        onSongRowClick.invoke(position, song);
                    }
                    return Unit.INSTANCE;
                }
            });
        }

        public SongViewHolder(ItemSongBinding mViewBinding) {
            super(mViewBinding.getRoot());
            Intrinsics.checkNotNullParameter(mViewBinding, "mViewBinding");
            this.binding = mViewBinding;
        }
    }
}
