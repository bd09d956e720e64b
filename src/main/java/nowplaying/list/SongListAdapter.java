/*
 * Extends BaseListAdapter. onCreateViewHolder inflates adapter_song_item for the item view type
 * and leaves other types to createDefaultViewHolder. SongHolder.bind fills a row from a Song and
 * attaches handlers that lead to onItemClick and onMoreClick. The selection state lives on the
 * Song itself (isSelected), the same flag the queue's multi-select uses, so toggleSelection
 * changes the object and then only redraws.
 */
package nowplaying.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import app.glide.cover.CoverFileModel;
import app.ui.binding.ItemSongBinding;
import app.util.ViewExtensions;
import base.BaseListAdapter;
import base.BaseViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import model.Song;
import util.FileNameUtils;

/**
 * The recommended songs below the now-playing queue: one adapter_song_item row per song. A tap on
 * a row goes to onItemClick, a tap on its more icon to onMoreClick; a song marked with
 * toggleSelection shows its more icon selected.
 */
public final class SongListAdapter extends BaseListAdapter<Song> {
    /** Tap on a row: (position, song). */
    public Function2<? super Integer, ? super Song, Unit> onItemClick;
    /** Tap on a row's more icon: (the icon, position, song). */
    public Function3<? super View, ? super Integer, ? super Song, Unit> onMoreClick;

    /** Marks the song, or unmarks it, and redraws its row. */
    public void toggleSelection(Song song) {
        // The flag flips even when the song is not in items; then no row is redrawn.
        song.setSelected(!song.isSelected());
        // indexOf matches by data-class equality, which compares constructor values and not
        // identity, and returns the first match.
        int position = items.indexOf(song);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewTypeItem comes from BaseListAdapter; any other type gets the base adapter's default
        // holder.
        if (viewType != viewTypeItem) {
            return createDefaultViewHolder(parent);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_song_item, parent, false);
        // id always holds the view being looked up, so the exception below names the first missing
        // one.
        int id = R.id.ivLocationFile;
        // Every child must exist in the inflated layout. A missing one skips the rest of the chain
        // and falls through to the throw.
        AppCompatImageView ivLocationFile = ViewBindings.findChildViewById(view, id);
        if (ivLocationFile != null) {
            id = R.id.ivMore;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(view, id);
            if (ivMore != null) {
                id = R.id.ivThumbnail;
                RoundedImageView ivThumbnail = ViewBindings.findChildViewById(view, id);
                if (ivThumbnail != null) {
                    id = R.id.tvAuthor;
                    TextView tvAuthor = ViewBindings.findChildViewById(view, id);
                    if (tvAuthor != null) {
                        id = R.id.tvDot;
                        TextView tvDot = ViewBindings.findChildViewById(view, id);
                        if (tvDot != null) {
                            id = R.id.tvDuration;
                            TextView tvDuration = ViewBindings.findChildViewById(view, id);
                            if (tvDuration != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = ViewBindings.findChildViewById(view, id);
                                if (tvTitle != null) {
                                    id = R.id.viewPinCenter;
                                    View viewPinCenter = ViewBindings.findChildViewById(view, id);
                                    if (viewPinCenter != null) {
                                        // The root is cast to RelativeLayout, so the layout's root
                                        // must be one.
                                        return new SongHolder(new ItemSongBinding((RelativeLayout) view, ivLocationFile,
                                                ivMore, ivThumbnail, tvAuthor, tvDot, tvDuration, tvTitle, viewPinCenter));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; getResourceName turns the id into its
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * One recommended song. The click handlers hold the position and song of the last bind.
     */
    public final class SongHolder extends BaseViewHolder {
        public final ItemSongBinding binding;

        public SongHolder(ItemSongBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position, Object data) {
            // data must be a Song; the cast throws otherwise.
            Song song = (Song) data;
            binding.tvTitle.setText(song.getTitle());
            binding.tvAuthor.setText(song.getAuthor());
            binding.tvDuration.setText(FileNameUtils.formatDuration(song.getDuration()));
            // A path starting with "http" (case-sensitive, since ignoreCase is false) or a blank
            // path shows the online icon. Any other path, such as "/storage/a.mp3", shows the
            // device icon.
            binding.ivLocationFile.setImageResource(StringsKt.startsWith(song.getPath(), "http", false)
                    || StringsKt.isBlank(song.getPath()) ? R.drawable.asak_ic_online : R.drawable.ic_device);
            // An online song has a thumbnail URL; a device song's cover is read from its file.
            Object cover = StringsKt.isBlank(song.getThumbnail()) ? new CoverFileModel(song.getPath()) : song.getThumbnail();
            // placeholder shows while the image loads and error when the load fails; both use the
            // default thumbnail.
            Glide.with(binding.ivThumbnail)
                    .load(cover)
                    .placeholder(R.drawable.asak_ic_thumb_default)
                    .error(R.drawable.asak_ic_thumb_default)
                    .into(binding.ivThumbnail);
            // The more icon's selected state mirrors song.isSelected, which is why toggleSelection
            // only needs to redraw the row.
            binding.ivMore.setSelected(song.isSelected());
            ViewExtensions.setOnClick(binding.ivMore, new MoreClickListener(SongListAdapter.this, binding, position, song));
            ViewExtensions.setOnClick(binding.getRoot(), new ItemClickListener(SongListAdapter.this, position, song));
        }
    }
}
