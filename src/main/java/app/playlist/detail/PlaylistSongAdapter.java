/*
 * Shows a playlist's songs in a RecyclerView and supports an edit mode with drag reordering and
 * removal. onCreateViewHolder inflates each row and checks all its child views, and
 * SongViewHolder.bind fills the row and chooses which controls are visible from isEditMode. Taps
 * are wrapped in listener objects that forward to onItemClick or onMoreClick, while removals and
 * moves change the shared items list directly. After any change, the rows whose positions moved
 * are bound again so their captured positions stay correct.
 */
package app.playlist.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.glide.cover.CoverFileModel;
import app.ui.binding.ListRowBinding;
import app.ui.songlist.DimenUtils;
import app.util.ViewExtensions;

import base.BaseListAdapter;
import base.BaseViewHolder;

import com.aldano.music.mp3downloader.R;
import com.makeramen.roundedimageview.RoundedImageView;

import util.FileNameUtils;

import image.DragStartListener;
import image.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import model.Song;

import nowplaying.list.SortTouchListener;

import alarm.ItemTouchHolder;
import alarm.ItemTouchListener;

public final class PlaylistSongAdapter extends BaseListAdapter implements ItemTouchListener {
  public DragStartListener dragStartListener;
  public Function1<? super Boolean, Unit> onEditModeChanged;
  /**
   * Only bind reads this flag, so rows already on screen switch controls only after they are bound
   * again.
   */
  public boolean isEditMode;
  /**
   * Row tap: the row's position and song.
   */
  public Function2<Integer, Song, Unit> onItemClick;
  /**
   * More-icon tap: the icon, the row's position and song.
   */
  public Function3<View, Integer, Song, Unit> onMoreClick;
  /**
   * The adapter's items, in their current (edited) order.
   */
  public final ArrayList<Song> songs = this.items;

  /**
   * Inner class, so bind reaches the adapter's callbacks and edit flag through
   * PlaylistSongAdapter.this; the ItemTouchHolder select and clear hooks do nothing here.
   */
  public final class SongViewHolder extends BaseViewHolder implements ItemTouchHolder {
    public static final int DEFAULT_STATE = 0;
    public final ListRowBinding binding;

    public SongViewHolder(ListRowBinding mViewBinding) {
      super(mViewBinding.rootView);
      this.binding = mViewBinding;
    }

    @Override // base.BaseViewHolder
    public void bind(int i, Object obj) {
      Song song2 = (Song) obj;
      Intrinsics.checkNotNullParameter(song2, "data");
      ListRowBinding listRowBinding = this.binding;
      PlaylistSongAdapter playlistSongAdapter = PlaylistSongAdapter.this;
      listRowBinding.tvTitle.setText(song2.getTitle());
      listRowBinding.tvAuthor.setText(song2.getAuthor());
      listRowBinding.tvDuration.setText(FileNameUtils.formatDuration(song2.getDuration()));
      // Online icon for web paths or a missing path, device icon for local files
      listRowBinding.ivLocationFile.setImageResource(StringsKt.startsWith(song2.getPath(), "http", false) || StringsKt.isBlank(song2.getPath()) ? R.drawable.asak_ic_online : R.drawable.ic_device);
      // A non-blank thumbnail is loaded as an image source; otherwise the cover is read from the
      // file at path through CoverFileModel. Both loads are 50dp square and use the default thumb
      // drawable.
      if (!StringsKt.isBlank(song2.getThumbnail())) {
        ImageLoader.loadImage(ImageLoader.INSTANCE, this.itemView.getContext(), null, listRowBinding.ivThumbnail, song2.getThumbnail(), (int) DimenUtils.dpToPx(this.itemView, "itemView.context", 50.0f), (int) DimenUtils.dpToPx(this.itemView, "itemView.context", 50.0f), R.drawable.asak_ic_thumb_default, false, false, false, null, null, false, R.drawable.asak_ic_thumb_default, 8066);
      } else {
        ImageLoader.loadCover(ImageLoader.INSTANCE, this.itemView.getContext(), null, listRowBinding.ivThumbnail, new CoverFileModel(song2.getPath()), (int) DimenUtils.dpToPx(this.itemView, "itemView.context", 50.0f), (int) DimenUtils.dpToPx(this.itemView, "itemView.context", 50.0f), R.drawable.asak_ic_thumb_default, false, false, R.drawable.asak_ic_thumb_default, 386);
      }
      AppCompatImageView appCompatImageView = listRowBinding.ivMore;
      Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivMore");
      // Every listener captures i, so any list change must rebind the rows after it. The removals
      // and the end of a drag (onMoved) do that with notifyItemRangeChanged.
      ViewExtensions.setOnClick(appCompatImageView, new SongMoreClickListener(playlistSongAdapter, listRowBinding, i, song2));
      RelativeLayout relativeLayout = listRowBinding.rootView;
      Intrinsics.checkNotNullExpressionValue(relativeLayout, "root");
      ViewExtensions.setOnClick(relativeLayout, new SongItemClickListener(playlistSongAdapter, i, song2));
      listRowBinding.ivSort.setOnTouchListener(new SortTouchListener(playlistSongAdapter, this));
      AppCompatImageView appCompatImageView2 = listRowBinding.ivRemove;
      Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivRemove");
      ViewExtensions.setOnClick(appCompatImageView2, new SongRemoveClickListener(playlistSongAdapter, song2, i));
      AppCompatImageView appCompatImageView3 = listRowBinding.ivSort;
      Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "ivSort");
      // Edit mode shows the sort handle and the remove icon and hides the more icon and its
      // spacer, and normal mode does the opposite, so exactly one pair is visible.
      ViewExtensions.setVisible(appCompatImageView3, playlistSongAdapter.isEditMode, 0, 2);
      Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivMore");
      ViewExtensions.setVisible(appCompatImageView, !playlistSongAdapter.isEditMode, 0, 2);
      Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivRemove");
      ViewExtensions.setVisible(appCompatImageView2, playlistSongAdapter.isEditMode, 0, 2);
      View view = listRowBinding.ivRemoveSpace;
      Intrinsics.checkNotNullExpressionValue(view, "ivRemoveSpace");
      ViewExtensions.setVisible(view, !playlistSongAdapter.isEditMode, 0, 2);
    }

    @Override // alarm.ItemTouchHolder
    public void onItemSelected() {
    }

    @Override // alarm.ItemTouchHolder
    public void onItemClear() {
    }
  }

  @Override // alarm.ItemTouchListener
  public boolean onMove(int i, int i2) {
    Collections.swap(this.items, i, i2);
    notifyItemMoved(i, i2);
    StackTraceElement element = new Throwable().getStackTrace()[1];
    return true;
  }

  @Override // alarm.ItemTouchListener
  public void onMoved(int i, int i2) {
    Song song = (Song) CollectionsKt.getOrNull(this.items, i);
    Song song2 = (Song) CollectionsKt.getOrNull(this.items, i2);
    StackTraceElement element = new Throwable().getStackTrace()[1];
    // The drag is over: the moved rows are bound again, so their listeners carry their new
    // positions.
    notifyItemRangeChanged(Math.min(i, i2), Math.abs(i2 - i) + 1);
  }

  @Override
  public int getItemViewType(int position) {
    Song song = (Song) this.items.get(position);
    return Intrinsics.areEqual(song == null ? null : song.getId(), "ID_SHOW_MORE_SONG") ? this.viewTypeShowMore : super.getItemViewType(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    if (i != this.viewTypeItem) {
      return createDefaultViewHolder(parent);
    }
    // attachToRoot is false because RecyclerView attaches the row itself, while parent still
    // supplies the layout params.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adt_playlist_song_item, parent, false);
    int missingId;
    // Every child view is required; stop at the first one that is missing
    bindViews: {
      AppCompatImageView ivLocationFile = ViewBindings.findChildViewById(view, R.id.ivLocationFile);
      if (ivLocationFile == null) {
        missingId = R.id.ivLocationFile;
        break bindViews;
      }
      AppCompatImageView ivMore = ViewBindings.findChildViewById(view, R.id.ivMore);
      if (ivMore == null) {
        missingId = R.id.ivMore;
        break bindViews;
      }
      AppCompatImageView ivRemove = ViewBindings.findChildViewById(view, R.id.ivRemove);
      if (ivRemove == null) {
        missingId = R.id.ivRemove;
        break bindViews;
      }
      View ivRemoveSpace = ViewBindings.findChildViewById(view, R.id.ivRemoveSpace);
      if (ivRemoveSpace == null) {
        missingId = R.id.ivRemoveSpace;
        break bindViews;
      }
      AppCompatImageView ivSort = ViewBindings.findChildViewById(view, R.id.ivSort);
      if (ivSort == null) {
        missingId = R.id.ivSort;
        break bindViews;
      }
      RoundedImageView ivThumbnail = ViewBindings.findChildViewById(view, R.id.ivThumbnail);
      if (ivThumbnail == null) {
        missingId = R.id.ivThumbnail;
        break bindViews;
      }
      FrameLayout lnOption = ViewBindings.findChildViewById(view, R.id.lnOption);
      if (lnOption == null) {
        missingId = R.id.lnOption;
        break bindViews;
      }
      LinearLayoutCompat lnThumb = ViewBindings.findChildViewById(view, R.id.lnThumb);
      if (lnThumb == null) {
        missingId = R.id.lnThumb;
        break bindViews;
      }
      TextView tvAuthor = ViewBindings.findChildViewById(view, R.id.tvAuthor);
      if (tvAuthor == null) {
        missingId = R.id.tvAuthor;
        break bindViews;
      }
      TextView tvDot = ViewBindings.findChildViewById(view, R.id.tvDot);
      if (tvDot == null) {
        missingId = R.id.tvDot;
        break bindViews;
      }
      TextView tvDuration = ViewBindings.findChildViewById(view, R.id.tvDuration);
      if (tvDuration == null) {
        missingId = R.id.tvDuration;
        break bindViews;
      }
      TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
      if (tvTitle == null) {
        missingId = R.id.tvTitle;
        break bindViews;
      }
      View viewPinCenter = ViewBindings.findChildViewById(view, R.id.viewPinCenter);
      if (viewPinCenter == null) {
        missingId = R.id.viewPinCenter;
        break bindViews;
      }
      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      ListRowBinding listRowBinding = new ListRowBinding((RelativeLayout) view, ivLocationFile, ivMore, ivRemove,
          ivRemoveSpace, ivSort, ivThumbnail, lnOption, lnThumb, tvAuthor, tvDot, tvDuration, tvTitle, viewPinCenter);
      return new SongViewHolder(listRowBinding);
    }
    // Reached only through a break, and getResourceName puts the missing view's resource name into
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  @Override // alarm.ItemTouchListener
  public void onSwiped(int position) {
    Song song = (Song) CollectionsKt.getOrNull(this.items, position);
    // A negative position, such as RecyclerView.NO_POSITION (-1), is ignored. For example, with 6
    // rows and a swipe at 2, the count becomes 5 and rows (2, 3) are rebound.
    if (position >= 0) {
      this.items.remove(position);
      notifyItemRemoved(position);
      notifyItemRangeChanged(position, getItemCount() - position);
    }
  }
}
