/*
 * Hosts the now-playing queue by inflating its layout as the only child of this frame and wiring a
 * NowPlayingAdapter to a RecyclerView with a SwipeDragCallback and ItemTouchHelper pair. Adapter
 * callbacks and header or selection-bar clicks are all forwarded to one OptionMenuClickListener.
 * Until setOnOptionMenuClick is called, each forward is skipped, but the local mode changes still
 * happen. The adapter's fields (selectionMode, playingId, isPlaying, items, recommendData) are the
 * state that this view reads and writes. showMode keeps the header, the selection bar, swipe and
 * the selected count in step. onPlaybackChanged rebinds rows only when the playing song or the
 * playing flag differs.
 */
package com.aldano.music.mp3downloader.userinterface.asaknowplaying;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper;
import com.aldano.music.mp3downloader.userinterface.asakdisplaybase.SelectionMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import alarm.SwipeDragCallback;
import app.devicelist.PlaybackSnapshot;
import app.ui.binding.ViewListNowplayingBinding;
import history.HistoryMapper;
import image.DragStartListener;
import kotlin.Unit;
import kotlin.text.StringsKt;
import model.Song;
import nowplaying.list.NowPlayingAdapter;
import nowplaying.list.SongListChange;

/**
 * The now-playing queue shown over the Now Playing screen: a header (close, shuffle, sleep timer,
 * options) and the queue list, whose last row holds the recommendations. Rows are dragged by their
 * handle to reorder and swiped away to remove. In multi-select mode the header is replaced by one
 * that acts on the selected songs. Every action is handed to the {@link OptionMenuClickListener}.
 */
public final class ListNowPlayingView extends FrameLayout {
    /**
     * Binding of the inflated child view, exposed through getMViewBinding.
     */
    private final ViewListNowplayingBinding mViewBinding;
    private final NowPlayingAdapter adapter = new NowPlayingAdapter();
    /**
     * The same callback instance whose swipeEnabled showMode switches, so the helper built from it
     * sees the change at once.
     */
    private final SwipeDragCallback touchCallback = new SwipeDragCallback(adapter);
    private final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
    /**
     * Null until setOnOptionMenuClick, so clicks made before then are dropped.
     */
    private OptionMenuClickListener onOptionMenuClick;

    public ListNowPlayingView(Context context) {
        this(context, null);
    }

    public ListNowPlayingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListNowPlayingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes this
        // frame's single child.
        View view = LayoutInflater.from(context).inflate(R.layout.view_list_nowplaying, this, false);
        addView(view);
        mViewBinding = ViewListNowplayingBinding.bind(view);

        RecyclerView rcvNowPlaying = mViewBinding.rcvNowPlaying;
        rcvNowPlaying.setLayoutManager(new LinearLayoutManager(context));
        rcvNowPlaying.setAdapter(adapter);
        // Without attaching, neither startDrag nor swipe would reach the list.
        itemTouchHelper.attachToRecyclerView(rcvNowPlaying);

        // A row's sort handle starts the drag; long press does not (see SwipeDragCallback).
        adapter.dragStartListener = new DragStartListener() {
            @Override
            public void startDrag(RecyclerView.ViewHolder viewHolder) {
                itemTouchHelper.startDrag(viewHolder);
            }
        };
        // A queue row tapped in single mode, or "Play" on a recommended song.
        adapter.onSongClick = song -> {
            if (onOptionMenuClick != null) {
                onOptionMenuClick.playSong(song);
            }
            return Unit.INSTANCE;
        };
        // "Add" on a recommended song puts it in the queue.
        adapter.onAddToQueue = song -> {
            if (onOptionMenuClick != null) {
                onOptionMenuClick.queueNext(song);
            }
            return Unit.INSTANCE;
        };
        adapter.onSongRemoved = song -> {
            if (onOptionMenuClick != null) {
                onOptionMenuClick.removeSong(song);
            }
            return Unit.INSTANCE;
        };
        // The songs are copied into a new ArrayList, so the listener gets its own list apart from
        // the one the adapter passed.
        adapter.onSongMoved = (from, to, songs) -> {
            if (onOptionMenuClick != null) {
                onOptionMenuClick.moveSongs(from, to, new ArrayList<>(songs));
            }
            return Unit.INSTANCE;
        };
        // The header swap runs before the listener hears of the mode, so it happens even when no
        // listener is set.
        adapter.onModeChanged = mode -> {
            showMode(mode);
            if (onOptionMenuClick != null) {
                onOptionMenuClick.onSelectionModeChanged(mode);
            }
            return Unit.INSTANCE;
        };
        // Any change to the queue can change how many selected songs remain, so the count is
        // redrawn.
        adapter.onSongsChanged = songs -> {
            showSelectedCount();
            return Unit.INSTANCE;
        };
        // Clearing the selection is done by returning to single mode, which showMode then
        // reflects.
        adapter.onClearSelection = () -> {
            adapter.setSelectionMode(SelectionMode.SINGLE);
            return Unit.INSTANCE;
        };

        mViewBinding.ivCloseList.setOnClickListener(v -> {
            if (onOptionMenuClick != null) {
                onOptionMenuClick.onClose();
            }
        });
        mViewBinding.ivShuffleList.setOnClickListener(v -> {
            if (onOptionMenuClick != null) {
                onOptionMenuClick.shufflePlaylist();
            }
        });
        // The sleep-timer button; the listener opens the timer dialog.
        mViewBinding.ivUpdate.setOnClickListener(v -> {
            if (onOptionMenuClick != null) {
                onOptionMenuClick.onSleepTimerClicked();
            }
        });
        mViewBinding.ivMenuList.setOnClickListener(v -> {
            if (onOptionMenuClick != null) {
                onOptionMenuClick.showNowPlayingOptions();
            }
        });
        mViewBinding.ivCancelSelect.setOnClickListener(v -> adapter.setSelectionMode(SelectionMode.SINGLE));
        mViewBinding.ivAddSelected.setOnClickListener(v -> {
            if (onOptionMenuClick != null) {
                // Copied because addToPlaylist takes an ArrayList; downloadSongs and deleteSongs
                // get the list as getSelectedSongs returns it.
                onOptionMenuClick.addToPlaylist(new ArrayList<>(adapter.getSelectedSongs()));
            }
        });
        mViewBinding.ivDownloadSelected.setOnClickListener(v -> {
            if (onOptionMenuClick != null) {
                onOptionMenuClick.downloadSongs(adapter.getSelectedSongs());
            }
        });
        mViewBinding.ivFavoriteSelected.setOnClickListener(v -> {
            if (onOptionMenuClick != null) {
                // One favoriteSong call per selected song; with none selected, nothing is called.
                for (Song song : adapter.getSelectedSongs()) {
                    onOptionMenuClick.favoriteSong(song);
                }
            }
        });
        // The deleted songs leave the queue, so the selection ends with them.
        mViewBinding.ivDeleteSelected.setOnClickListener(v -> {
            if (onOptionMenuClick != null) {
                onOptionMenuClick.deleteSongs(adapter.getSelectedSongs());
            }
            // Runs whether or not a listener is set, so the view always leaves multi mode here.
            adapter.setSelectionMode(SelectionMode.SINGLE);
        });

        // Marked selected only while the stored alarm time lies in the future. It is read once, at
        // construction.
        mViewBinding.ivUpdate.setSelected(PreferenceHelper.instance.getAlarmTime() > System.currentTimeMillis());
        // The header starts in whatever mode the new adapter holds.
        showMode(adapter.selectionMode);
    }

    public ViewListNowplayingBinding getMViewBinding() {
        return mViewBinding;
    }

    public void setOnOptionMenuClick(OptionMenuClickListener listener) {
        this.onOptionMenuClick = listener;
    }

    /** Replaces the queue with the given songs. */
    public void submitSongs(List<Song> songs) {
        adapter.setItems(songs);
        // Replacing the queue can drop selected songs, so the count is refreshed.
        showSelectedCount();
    }

    /** Replaces the recommended songs shown in the row below the queue. */
    public void updateSongs(List<Song> songs) {
        // Copied, so the adapter keeps its own list.
        adapter.recommendData = new SongListChange(new ArrayList<>(songs));
        // When the adapter has an onRecommendBound callback, the new data is pushed to it right
        // away; otherwise only recommendData changes.
        if (adapter.onRecommendBound != null) {
            adapter.onRecommendBound.invoke(adapter.recommendData);
        }
    }

    /**
     * Marks the song the snapshot names (its METADATA_KEY_NOWPLAYING_ID is the queue row id) as the
     * playing one, with the level meter running while the state is playing or buffering. A
     * snapshot with no MEDIA_ID names no song.
     */
    public void onPlaybackChanged(PlaybackSnapshot playbackSnapshot) {
        String mediaId = playbackSnapshot.metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        // A null or blank media id (for example "" or "  ") gives playingId null, so no row is
        // marked as playing.
        Long playingId = mediaId == null || StringsKt.isBlank(mediaId) ? null
                : playbackSnapshot.metadata.getLong(HistoryMapper.METADATA_KEY_NOWPLAYING_ID);
        int state = playbackSnapshot.playbackState.getState();
        boolean isPlaying = state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING;
        // Objects.equals handles a null on either side. For example, pausing the same song keeps
        // the id but flips isPlaying from true to false, and that alone triggers a rebind.
        if (!Objects.equals(playingId, adapter.playingId) || isPlaying != adapter.isPlaying) {
            adapter.playingId = playingId;
            adapter.isPlaying = isPlaying;
            adapter.notifyDataSetChanged();
        }
    }

    /** The queued song that is playing, or null when none of the queue is. */
    public Song getSongSelected() {
        Long playingId = adapter.playingId;
        if (playingId == null) {
            return null;
        }
        // items can hold non-Song rows as well, and the instanceof check skips them.
        for (Object item : adapter.items) {
            if (item instanceof Song && ((Song) item).getId() == playingId) {
                return (Song) item;
            }
        }
        return null;
    }

    /**
     * Leaves multi-select mode. Returns true when the view already was in single mode, false when
     * this call ended a multi-selection.
     */
    public boolean ensureSingleMode() {
        if (adapter.selectionMode == SelectionMode.SINGLE) {
            return true;
        }
        adapter.setSelectionMode(SelectionMode.SINGLE);
        return false;
    }

    /** Enters multi-select mode with no song selected yet. */
    public void startMultiSelect() {
        adapter.setSelectionMode(SelectionMode.MULTI);
    }

    /** Unselects every song and goes back to single mode. */
    public void clearSelection() {
        adapter.setSelectionMode(SelectionMode.SINGLE);
    }

    /** Shows the queue list under the header. */
    public void expand() {
        // VISIBLE and GONE (not INVISIBLE) make the view's height grow and shrink with the list.
        mViewBinding.rcvNowPlaying.setVisibility(View.VISIBLE);
    }

    /** Hides the queue list, leaving the header. */
    public void collapse() {
        mViewBinding.rcvNowPlaying.setVisibility(View.GONE);
    }

    /** Rebinds every row, the recommendation row's auto-play switch included. */
    public void refreshQueue() {
        adapter.notifyDataSetChanged();
    }

    /**
     * The normal header and the selection bar are never shown together: exactly one of them is
     * VISIBLE.
     */
    private void showMode(SelectionMode mode) {
        boolean multi = mode == SelectionMode.MULTI;
        mViewBinding.lnHeaderList.setVisibility(multi ? View.GONE : View.VISIBLE);
        mViewBinding.lnSelectMode.setVisibility(multi ? View.VISIBLE : View.GONE);
        // Swiping a row away would remove it from under the selection.
        touchCallback.swipeEnabled = !multi;
        showSelectedCount();
    }

    private void showSelectedCount() {
        // For example, three selected songs show "3 " followed by the asak_selected string.
        mViewBinding.tvSelectedCount.setText(adapter.getSelectedSongs().size() + " " + getContext().getString(R.string.asak_selected));
    }

    /**
     * Receives the actions of the queue view.
     */
    public interface OptionMenuClickListener {
        /** A row was swiped away. */
        void removeSong(Song song);

        /** The header's options button. */
        void showNowPlayingOptions();

        /** The selection mode changed (single or multi). */
        void onSelectionModeChanged(SelectionMode selectionMode);

        /** A recommended song is to be added to the queue. */
        void queueNext(Song song);

        /**
         * A queue row tapped in single mode, or "Play" on a recommended song.
         */
        void playSong(Song song);

        /** A drag moved a row from one position to another; songs is the queue in its new order. */
        void moveSongs(int fromPosition, int toPosition, ArrayList<Song> songs);

        /**
         * The header's download action on the selected songs.
         */
        void downloadSongs(List<Song> songs);

        /**
         * The selected songs to delete; the view returns to single mode after the call.
         */
        void deleteSongs(List<Song> songs);

        /**
         * Called once for each selected song.
         */
        void favoriteSong(Song song);

        /**
         * The header's shuffle button.
         */
        void shufflePlaylist();

        /** The header's sleep-timer button (ivUpdate). */
        void onSleepTimerClicked();

        /** The header's close button. */
        void onClose();

        void postRefresh();

        /**
         * The selected songs, as a copied list.
         */
        void addToPlaylist(ArrayList<Song> songs);
    }
}
