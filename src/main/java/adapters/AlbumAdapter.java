/*
 * Binds album tiles for a RecyclerView. onCreateViewHolder inflates the tile and wraps it in a
 * view binding for the item view type, and other types get the base adapter's default holder.
 * AlbumViewHolder.bind loads the cover through Glide from the media store's album-art uri, fills
 * in the two text lines and sends both taps to the public callbacks, either of which may be null.
 */
package adapters;

import android.content.ContentUris;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aldano.music.mp3downloader.R;
import com.bumptech.glide.Glide;

import album.Album;
import app.ui.binding.SquareCoverItemBinding;
import base.BaseListAdapter;
import base.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Album tiles of the albums tab (adt_album_item): cover, album name and artist. A tap on the tile
 * reports (position, album) to onItemClick, a tap on its options icon (icon, position, album) to
 * onMenuClick.
 */
public final class AlbumAdapter extends BaseListAdapter<Album> {
    /**
     * Each callback is read when its tap happens, so it can be set or replaced after the list is
     * shown. Null makes the tap do nothing.
     */
    public Function2<? super Integer, ? super Album, Unit> onItemClick;
    public Function3<? super View, ? super Integer, ? super Album, Unit> onMenuClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != viewTypeItem) {
            return createDefaultViewHolder(parent);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adt_album_item, parent, false);
        return new AlbumViewHolder(SquareCoverItemBinding.bind(view));
    }

    public final class AlbumViewHolder extends BaseViewHolder {
        public final SquareCoverItemBinding binding;

        public AlbumViewHolder(SquareCoverItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position, Object item) {
            Album album = (Album) item;
            // The same album-art uri as the album option sheet.
            Uri albumArtUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), album.id);
            Glide.with(itemView)
                    .load(albumArtUri)
                    .placeholder(R.drawable.ic_album)
                    .error(R.drawable.ic_album)
                    .into(binding.coverImage);
            binding.titleText.setText(album.albumName());
            binding.subtitleText.setText(album.artistName());
            // position is the value captured at bind time. If the list shifts without a rebind,
            // callers still get that older value.
            binding.getRoot().setOnClickListener(view -> {
                if (onItemClick != null) {
                    onItemClick.invoke(position, album);
                }
            });
            binding.optionsIcon.setOnClickListener(view -> {
                if (onMenuClick != null) {
                    onMenuClick.invoke(view, position, album);
                }
            });
        }
    }
}
