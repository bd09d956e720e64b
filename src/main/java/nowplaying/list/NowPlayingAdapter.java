/*
 * Drives a RecyclerView that shows the play queue held in items, followed by one extra row for
 * recommended songs and an auto-play switch. The owner talks to it through the public function
 * fields, and the adapter invokes them on swipe, drag, mode and selection events. Drag-and-drop
 * and swipe come through ItemTouchListener: onMove reorders items on each step, onMoved reports
 * the resulting Song order, and onSwiped removes an entry. playingId, isPlaying and selectionMode
 * are read during each bind to choose each row's highlight, meter, drag handle and checkbox.
 * RecommendHolder installs onRecommendBound and onRefresh on this adapter so the owner can update
 * the extra row later.
 */
package nowplaying.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper;
import com.aldano.music.mp3downloader.userinterface.asakdisplaybase.SelectionMode;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.makeramen.roundedimageview.RoundedImageView;

import base.BaseListAdapter;
import base.BaseViewHolder;

import app.ui.binding.PlayingTrackItemBinding;
import app.ui.binding.RecommendBinding;

import app.sleeptimer.PlayerDialog;

import app.util.ViewExtensions;

import util.FileNameUtils;

import image.DragStartListener;
import image.ImageLoader;

import app.glide.cover.CoverFileModel;

import io.gresse.hugo.vumeterlibrary.VuMeterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import alarm.ItemTouchHolder;
import alarm.ItemTouchListener;
import alarm.SwitchCheckedListener;

import model.Song;

import org.jetbrains.annotations.NotNull;

import app.ui.songlist.DimenUtils;

public final class NowPlayingAdapter extends BaseListAdapter implements ItemTouchListener {

    /**
     * Starts in SINGLE mode. Change it through setSelectionMode so that flags are cleared and
     * every row is rebound.
     */
    public SelectionMode selectionMode = SelectionMode.SINGLE;
    /**
     * This is the id of the song treated as playing, and it is compared with Song.getId() in bind.
     * Null means no row gets the highlight or a visible meter.
     */
    public Long playingId;
    /**
     * Only the playing row reads this: true runs its meter and false pauses it.
     */
    public boolean isPlaying;

    public DragStartListener dragStartListener;
    /**
     * Receives from, to, and a new ArrayList of the Songs in items after a drag step; see onMoved.
     */
    public Function3<? super Integer, ? super Integer, ? super ArrayList<Song>, Unit> onSongMoved;
    /**
     * Holds the recommended songs for the extra row. RecommendHolder.bind reads it, and so does
     * the onRecommendBound callback that the holder installs.
     */
    public SongListChange recommendData;
    public Function1<? super Song, Unit> onSongClick;
    public Function1<? super Song, Unit> onAddToQueue;
    public Function0<Unit> onClearSelection;
    public Function1<? super Song, Unit> onSongRemoved;
    /**
     * Assigned by RecommendHolder.bind. Invoking it reloads the nested list from recommendData.
     */
    public Function1<? super SongListChange, Unit> onRecommendBound;
    /**
     * Assigned by RecommendHolder.bind. Invoking it re-reads the saved repeat settings into the
     * auto-play switch.
     */
    public Function0<Unit> onRefresh;
    public Function1<? super List<Song>, Unit> onSongsChanged;
    public Function1<? super SelectionMode, Unit> onModeChanged;

    /**
     * The removed entry is reported through onSongRemoved first, while it is still in items, and
     * only then deleted from the list.
     */
    @Override
    public void onSwiped(int position) {
        // getOrNull returns null for a position outside items, and in that case no removal
        // callback fires.
        NowPlayingItem item = (NowPlayingItem) CollectionsKt.getOrNull(
                items,
                position
        );

        if (item != null) {
            if (onSongRemoved != null) {
                onSongRemoved.invoke(
                        (Song) item
                );
            }
        }

        // After the removal, the range notification rebinds every later row so each row's click
        // listener captures its new position. For example, with 5 items, removing position 2
        // leaves 4 items and a count of 5, so rows 2 to 4 are rebound, including the extra row.
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    /**
     * Swaps the entries at from and to and animates the move, and it accepts every move by
     * returning true. The owner is not told here; onSongMoved is fired from onMoved.
     */
    @Override
    public boolean onMove(int from, int to) {
        Collections.swap(items, from, to);
        notifyItemMoved(from, to);
        Throwable currThrowable = (Throwable) (new Throwable());
        StackTraceElement currSTE = currThrowable.getStackTrace()[1];
        return true;
    }

    /**
     * Filters items down to Songs and keeps those whose selected flag is set, in list order. With
     * nothing selected the result is a new, empty list.
     */
    @NotNull
    public final List<Song> getSelectedSongs() {
        Iterable<Song> songs = CollectionsKt.filterIsInstance(items, Song.class);
        ArrayList<Song> selected = new ArrayList<>();

        for (Song song : songs) {
            if (song.isSelected()) {
                selected.add(song);
            }
        }

        return selected;
    }

    /**
     * Counts the selected Songs and compares that count with the full size of items, non-Song
     * entries included. For example, 3 songs all selected give 3 == 3, which is true. An empty
     * list gives 0 == 0, which is also true.
     */
    public final boolean isAllSelected() {
        List<Song> songs = CollectionsKt.filterIsInstance(items, Song.class);
        Iterator<Song> iterator;
        int count;
        if (songs.isEmpty()) {
            count = 0;
        } else {
            count = 0;
            iterator = songs.iterator();

            while (iterator.hasNext()) {
                Song song = iterator.next();
                // The ++count < 0 check can only trip if the int counter wraps past
                // Integer.MAX_VALUE.
                if (song.isSelected() && ++count < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }

        return count == this.items.size();
    }

    /**
     * One position beyond items is added for the recommendation row, so an empty queue still
     * reports one row.
     */
    @Override
    public int getItemCount() {
        return this.items.size() + 1;
    }

    /**
     * Returning to SINGLE clears every Song's selected flag, while entering MULTI keeps the
     * existing flags. The full rebind then switches checkbox and drag-handle visibility on every
     * row before onModeChanged informs the owner.
     */
    public final void setSelectionMode(@NotNull SelectionMode selectedMode) {
        Intrinsics.checkNotNullParameter(selectedMode, "selectedMode");
        this.selectionMode = selectedMode;
        if (selectedMode == SelectionMode.SINGLE) {
            Iterable<Song> songs = CollectionsKt.filterIsInstance(this.items, Song.class);

            Iterator<Song> iterator = songs.iterator();

            while (iterator.hasNext()) {
                iterator.next().setSelected(false);
            }

        }

        this.notifyDataSetChanged();
        if (this.onModeChanged != null) {
            this.onModeChanged.invoke(selectedMode);
        }

    }

    /**
     * viewTypeItem gets a queue-track holder, and any other view type gets the recommendation
     * holder.
     */
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        if (viewType == viewTypeItem) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(
                            R.layout.adt_list_nowplaying_item,
                            parent,
                            false
                    );
            // Each required child is looked up in turn, and id always holds the id last tried. The
            // exception at the end therefore names the first view the layout lacks.
            int id = R.id.cbSelected;
            AppCompatCheckBox cbSelected = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
            if (cbSelected != null) {
                id = R.id.ivLocationFile;
                AppCompatImageView ivLocationFile = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (ivLocationFile != null) {
                    id = R.id.ivSort;
                    AppCompatImageView ivSort = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (ivSort != null) {
                        id = R.id.ivThumbnail;
                        RoundedImageView ivThumbnail = (RoundedImageView) ViewBindings.findChildViewById(view, id);
                        if (ivThumbnail != null) {
                            // The inflated root must be a LinearLayoutCompat, or this cast throws
                            // ClassCastException.
                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                            id = R.id.tvDot;
                            TextView tvDot = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvDot != null) {
                                id = R.id.tvDuration;
                                TextView tvDuration = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvDuration != null) {
                                    id = R.id.tvOwner;
                                    AppCompatTextView tvOwner = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (tvOwner != null) {
                                        id = R.id.tvTitle;
                                        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (tvTitle != null) {
                                            id = R.id.wave;
                                            VuMeterView wave = (VuMeterView) ViewBindings.findChildViewById(view, id);
                                            if (wave != null) {
                                                PlayingTrackItemBinding binding = new PlayingTrackItemBinding(
                                                        root,
                                                        cbSelected,
                                                        ivLocationFile,
                                                        ivSort,
                                                        ivThumbnail,
                                                        root,
                                                        tvDot,
                                                        tvDuration,
                                                        tvOwner,
                                                        tvTitle,
                                                        wave
                                                );
                                                return new NowPlayingAdapter.NowPlayingHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            throw (new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                    .getResourceName(id))));
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(
                            R.layout.adt_recommen_list,
                            parent,
                            false
                    );
            int id = R.id.rcvRecommend;
            RecyclerView rcvRecommend = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rcvRecommend != null) {
                id = R.id.switchAutoPlay;
                SwitchMaterial switchAutoPlay = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
                if (switchAutoPlay != null) {
                    id = R.id.tvSuggestion;
                    TextView tvSuggestion = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvSuggestion != null) {
                        // As with the track row, the recommendation layout's root must be a
                        // LinearLayoutCompat.
                        LinearLayoutCompat root = (LinearLayoutCompat) view;
                        RecommendBinding binding = new RecommendBinding(
                                root,
                                rcvRecommend,
                                switchAutoPlay,
                                tvSuggestion
                        );
                        return (RecyclerView.ViewHolder) (new NowPlayingAdapter.RecommendHolder(binding));
                    }
                }
            }

            throw (new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                    .getResourceName(id))));
        }
    }

    /**
     * Passes onSongMoved the from and to indices and a new ArrayList of the Songs in items as they
     * stand now, after onMove's swaps. Nothing is sent when either index falls outside items.
     */
    @Override
    public void onMoved(int from, int to) {
        NowPlayingItem src = (NowPlayingItem) CollectionsKt.getOrNull(
                items,
                from
        );

        NowPlayingItem target = (NowPlayingItem) CollectionsKt.getOrNull(
                items,
                to
        );
        if (target != null) {
            if (src != null) {
                if (this.onSongMoved != null) {
                    this.onSongMoved.invoke(
                            from,
                            to,
                            new ArrayList<Song>(CollectionsKt.filterIsInstance(items, Song.class))
                    );
                }
            }
        }

        StackTraceElement currSTE = new Throwable().getStackTrace()[1];
    }

    /**
     * Binds one queue entry. The ItemTouchHolder hooks for selection and clear are empty, so a
     * drag adds no extra styling to the row.
     */
    public final class NowPlayingHolder extends BaseViewHolder implements ItemTouchHolder {
        @NotNull
        public final PlayingTrackItemBinding binding;

        public NowPlayingHolder(@NotNull PlayingTrackItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * An entry that is not a Song leaves the row untouched, so a recycled view keeps whatever
         * it showed before.
         */
        @Override
        public void bind(int position, @NotNull Object data) {
            NowPlayingItem nowPlayingItem = (NowPlayingItem) data;
            Intrinsics.checkNotNullParameter(nowPlayingItem, "data");
            Song item = nowPlayingItem instanceof Song ? (Song) nowPlayingItem : null;

            if (item != null) {
                NowPlayingAdapter adapter = NowPlayingAdapter.this;
                PlayingTrackItemBinding views = this.binding;

                views.tvTitle.setText(item.getTitle());

                views.tvOwner.setText(item.getArtist());
                views.tvDuration.setText(
                        FileNameUtils.formatDuration(item.getDuration()));

                // Remote or missing covers show the online icon, local files the device icon
                if (StringsKt.startsWith(item.getCoverPath(), "http", false) || StringsKt.isBlank(item.getCoverPath())) {
                    views.ivLocationFile.setImageResource(R.drawable.asak_ic_online);
                } else {
                    views.ivLocationFile.setImageResource(R.drawable.ic_device);
                }

                // A new touch listener built from this adapter and holder is attached to the drag
                // handle on every bind.
                views.ivSort.setOnTouchListener(new DragTouchListener(adapter, this));
                // A non-blank thumbnail URL is used first; otherwise the cover is loaded from
                // coverPath through CoverFileModel. Both branches request a 50 dp square and use
                // the default thumbnail as placeholder and fallback.
                if (!StringsKt.isBlank(item.getThumbnailUrl())) {
                    ImageLoader imageLoader = ImageLoader.INSTANCE;
                    Context context = itemView.getContext();
                    RoundedImageView imageView1 = views.ivThumbnail;
                    String url = item.getThumbnailUrl();
                    int height = (int) DimenUtils.dpToPx(itemView, "itemView.context", 50);
                    int width = (int) DimenUtils.dpToPx(itemView, "itemView.context", 50);
                    Intrinsics.checkNotNullExpressionValue(imageView1, "ivThumbnail");
                    ImageLoader.load(imageLoader,
                            context,
                            null,
                            imageView1,
                            url,
                            width,
                            height,
                            R.drawable.asak_ic_thumb_default,
                            false,
                            false,
                            false,
                            null,
                            null,
                            false,
                            R.drawable.asak_ic_thumb_default, 8066
                    );
                } else {
                    ImageLoader imageLoader = ImageLoader.INSTANCE;
                    CoverFileModel model = new CoverFileModel(item.getCoverPath());
                    RoundedImageView imageView = views.ivThumbnail;
                    Context context = itemView.getContext();
                    int height = (int) DimenUtils.dpToPx(itemView, "itemView.context", 50);
                    int width = (int) DimenUtils.dpToPx(itemView, "itemView.context", 50);
                    Intrinsics.checkNotNullExpressionValue(imageView, "ivThumbnail");
                    ImageLoader.loadCover(imageLoader,
                            context,
                            null,
                            imageView,
                            model,
                            width,
                            height,
                            R.drawable.asak_ic_thumb_default,
                            false,
                            false,
                            R.drawable.asak_ic_thumb_default,
                            386
                    );
                }

                Long playingId = adapter.playingId;
                long songId = item.getId();
                // Every row other than the playing one gets a transparent background and a stopped
                // meter whose bars are sent back toward rest.
                if (playingId == null || playingId != songId) {
                    views.containerLayout.setBackgroundColor(Color.TRANSPARENT);
                    VuMeterView vuMeter = views.wave;
                    // bars is read by length below, so initBars() is called first whenever it is null.
                    if (vuMeter.bars == null) {
                        vuMeter.initBars();
                    }

                    vuMeter.setState(VuMeterView.STATE_STOP);
                    // Each bar's target top is the gap between contentBottom and restHeight,
                    // truncated to int. For example, a contentBottom of 40.5 and a restHeight of 4
                    // give 36.
                    int amplitude = (int) (vuMeter.contentBottom - vuMeter.restHeight);
                    if (vuMeter.bars.length > 0) {
                        // Walks barCount slots of bars and skips null slots. Each existing bar is
                        // flagged as moving so it animates toward the target.
                        for (int j = 0; j < vuMeter.barCount; ++j) {
                            VuMeterView.Bar[] bars = vuMeter.bars;
                            if (bars[j] != null) {
                                VuMeterView.Bar value = bars[j];
                                value.targetTop = amplitude;
                                value.moving = true;
                            }
                        }
                    }
                } else {
                    // The playing row is highlighted. Its meter plays while playback runs and is
                    // paused otherwise.
                    views.containerLayout.setBackgroundResource(R.drawable.asak_bg_item_now_playing_selected);

                    // Both branches set PLAYING, so the meter's previous state makes no difference
                    // to the result.
                    if (adapter.isPlaying) {
                        VuMeterView vuMeter = views.wave;
                        if (vuMeter.state == VuMeterView.STATE_PAUSE) {
                            vuMeter.setState(VuMeterView.STATE_PLAYING);
                        } else {
                            vuMeter.setState(VuMeterView.STATE_PLAYING);
                        }
                    } else {
                        views.wave.setState(VuMeterView.STATE_PAUSE);
                    }
                }

                {
                    VuMeterView wave = views.wave;
                    boolean visible;
                    // The meter is visible only on the row whose id equals playingId.
                    if (adapter.playingId == null || !adapter.playingId.equals(item.getId())) {
                        visible = false;
                    } else {
                        visible = true;
                    }
                    ViewExtensions.setVisible(wave, visible, 0, 2);

                    AppCompatImageView ivSort = views.ivSort;
                    Long currentId = adapter.playingId;
                    long itemId = item.getId();
                    {
                        // The drag handle shows only on non-playing rows and only in SINGLE mode,
                        // so MULTI mode hides every handle. The checkbox shows only in MULTI mode.
                        visible = (currentId == null || currentId != itemId) && adapter.selectionMode == SelectionMode.SINGLE;

                        ViewExtensions.setVisible(ivSort, visible, 0, 2);
                        AppCompatCheckBox cbSelected = views.cbSelected;
                        visible = adapter.selectionMode == SelectionMode.MULTI;
                        ViewExtensions.setVisible(cbSelected, visible, 0, 2);
                    }

                    // The checked state is set on every bind so a recycled row never keeps another
                    // song's tick.
                    views.cbSelected.setChecked(item.isSelected());
                }

                // Both listeners are replaced on every bind. The click listener captures the
                // current position, which is why onSwiped rebinds the rows after a removal.
                views.getRoot().setOnLongClickListener(new SongLongClickListener(adapter, nowPlayingItem));
                LinearLayoutCompat root = views.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "mViewBinding.root");
                ViewExtensions.setOnClick(root, new NowPlayingClickListener(adapter, position, nowPlayingItem));
            }

        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }
    }

    /**
     * Binds the extra row: a nested list of recommended songs plus the auto-play switch.
     */
    public final class RecommendHolder extends BaseViewHolder {
        @NotNull
        public final RecommendBinding binding;

        public RecommendHolder(@NotNull RecommendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Unwraps the lazy value. The first call creates the SongListAdapter, and later calls on
         * the same Lazy return that instance.
         */
        public static final SongListAdapter getAdapter(Lazy<SongListAdapter> lazyAdapter) {
            return lazyAdapter.getValue();
        }

        /**
         * Each bind builds a fresh nested SongListAdapter and wires its callbacks. It also
         * re-registers onRecommendBound and onRefresh on the outer adapter, so those callbacks
         * target the nested adapter and holder from the latest bind.
         */
        @Override
        public void bind(int position) {
            RecommendBinding views = this.binding;
            NowPlayingAdapter adapter = NowPlayingAdapter.this;
            Lazy<SongListAdapter> songAdapter = LazyKt.lazy(() -> new SongListAdapter());
            // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
            views.rcvRecommend.setLayoutManager(new LinearLayoutManager(itemView.getContext(), 1, false));
            views.rcvRecommend.setAdapter(getAdapter(songAdapter));
            // In SINGLE mode an overflow tap toggles the song's selection in the nested list and
            // hands the song to onAddToQueue. In MULTI mode the tap does nothing.
            getAdapter(songAdapter).onMoreClick = (view, itemPosition, item) -> {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(item, "item");
                if (adapter.selectionMode == SelectionMode.SINGLE) {
                    getAdapter(songAdapter).toggleSelection(item);
                    if (adapter.onAddToQueue != null) {
                        adapter.onAddToQueue.invoke(item);
                    }
                }
                return Unit.INSTANCE;
            };
            // In SINGLE mode a tap opens the player dialog, and the chosen action is handled by
            // RecommendedSongDialogListener.
            getAdapter(songAdapter).onItemClick = (itemPosition, item) -> {
                Intrinsics.checkNotNullParameter(item, "item");
                if (adapter.selectionMode == SelectionMode.SINGLE) {
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    PlayerDialog dialog = new PlayerDialog(context);
                    dialog.show(item, new RecommendedSongDialogListener(item, adapter, this, songAdapter));
                }
                return Unit.INSTANCE;
            };
            // Current recommendations are loaded right away. Later updates arrive through
            // onRecommendBound, which reads recommendData again and ignores its own argument.
            SongListChange recommendData = adapter.recommendData;
            if (recommendData != null) {
                getAdapter(songAdapter).setItems(recommendData.songs);
            }
            adapter.onRecommendBound = it -> {
                Intrinsics.checkNotNullParameter(it, "it");
                getAdapter(songAdapter).setItems(adapter.recommendData.songs);
                return Unit.INSTANCE;
            };
            // The switch is synced now and again each time the owner invokes onRefresh.
            refreshSwitch();
            adapter.onRefresh = () -> {
                refreshSwitch();
                return Unit.INSTANCE;
            };
        }

        /**
         * Apart from the cast and null check, this overload does nothing; the row's content comes
         * from bind(int).
         */
        @Override
        public void bind(int position, @NotNull Object data) {
            Intrinsics.checkNotNullParameter((NowPlayingItem) data, "data");
        }

        /**
         * The listener is detached before setChecked, so restoring the saved state does not fire
         * SwitchCheckedListener, and it is reattached afterwards. The switch shows as on only when
         * repeat is enabled and the repeat mode is REPEAT_NONE; repeat on with any other mode
         * shows it off.
         */
        public final void refreshSwitch() {
            this.binding.switchAutoPlay.setOnCheckedChangeListener(null);
            SwitchCompat switchAutoPlay = this.binding.switchAutoPlay;

            PreferenceHelper helper = PreferenceHelper.instance;
            boolean checked = helper.isRepeatOn() && helper.getRepeatMode() == PreferenceHelper.RepeatMode.REPEAT_NONE;
            switchAutoPlay.setChecked(checked);

            NowPlayingAdapter adapter = NowPlayingAdapter.this;
            SwitchCheckedListener listener = new SwitchCheckedListener(adapter);
            this.binding.switchAutoPlay.setOnCheckedChangeListener(listener);
        }
    }
}
