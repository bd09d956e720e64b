/*
 * Shows the user's playlists in a vertical RecyclerView and routes the adapter's add, item and
 * more clicks to a dialog, an activity or a view-model job. The view model and adapter are created
 * lazily on first use; setupViews wires the adapter callbacks and LiveData observers, while
 * onLoadData and the NewPlaylistEvent subscriber ask the view model to reload. Data flows from
 * LiveData through PlaylistObserver into the adapter or a message, and user actions flow back
 * through callback objects that read the view model when they run.
 */
package playlist;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.event.NewPlaylistEvent;
import app.playlist.CreatePlaylistDialog;
import app.playlist.PlaylistAdapter;
import app.sleeptimer.PlaylistOptionsDialog;
import app.ui.binding.FragmentPlaylistInsideMainBinding;

import app.player.ui.BasePlayerFragment;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel;
import com.aldano.music.mp3downloader.userinterface.NestedScrollableHost;
import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel;
import com.aldano.music.mp3downloader.userinterface.asakplaylist.DetailPlaylistActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import playlist.model.PlaylistUI;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlaylistFragment extends BasePlayerFragment {
    /**
     * Resolved via ViewModelFactory on the first getViewModel call; NONE mode skips locking, so it
     * must only be touched from one thread, here the main thread.
     */
    public final Lazy viewModel;
    /**
     * Uses the default synchronized Lazy; AdapterFactory builds one PlaylistAdapter per fragment
     * instance.
     */
    public final Lazy adapter;
    public static final int $stable = 0;

    public PlaylistFragment() {
        FragmentScopeProvider scopeProvider = new FragmentScopeProvider(this);
        // Only Lazy wrappers are built here, so no Koin lookup or adapter creation happens before
        // the fragment first needs them.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactory(this, null, null, scopeProvider, null));
        this.adapter = LazyKt.lazy(AdapterFactory.INSTANCE);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_playlist_inside_main, viewGroup, false);
        int viewId = R.id.rcvPlaylist;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
        if (recyclerView != null) {
            // The layout root must be a NestedScrollableHost; any other root type would throw
            // ClassCastException here.
            return new FragmentPlaylistInsideMainBinding((NestedScrollableHost) view, recyclerView);
        }
        // Fails fast with the resource name when the layout lacks rcvPlaylist, instead of
        // returning a binding with a null list.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public void onLoadData() {
        // Also reached from onCreateNewPlaylist, so both the initial load and a new-playlist event
        // go through loadPlaylist.
        this.getViewModel().loadPlaylist();
    }

    /**
     * EventBus delivers this on the main thread; the event's contents are not read, it only
     * triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCreateNewPlaylist(NewPlaylistEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.getViewModel().loadPlaylist();
    }

    /**
     * Hands the base class the same PlayerInsideMainViewModel instance the fragment uses, so only
     * one view model is created.
     */
    public BasePlayerViewModel getPlayerViewModel() {
        return this.getViewModel();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return ((FragmentPlaylistInsideMainBinding) this.getViewBinding()).rcvPlaylist;
    }

    @Override
    public void setupViews() {
        // The base setup runs first; the list then gets a vertical, non-reversed
        // LinearLayoutManager and the lazily created adapter.
        super.setupViews();
        ((FragmentPlaylistInsideMainBinding) this.getViewBinding()).rcvPlaylist.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        ((FragmentPlaylistInsideMainBinding) this.getViewBinding()).rcvPlaylist.setAdapter(this.getAdapter());
        // Observers are tied to this fragment's view. Each PlaylistObserver kind must match
        // the type its stream emits.
        this.getViewModel().playlistSongs.observe(getViewLifecycleOwner(), new PlaylistObserver(this, 0));
        final class AddPlaylistAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Context context = PlaylistFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                CreatePlaylistDialog dialog = new CreatePlaylistDialog(context);
                PlaylistFragment fragment = PlaylistFragment.this;
                dialog.onPlaylistNameEntered = new CreatePlaylistCallback(fragment);
                dialog.showDialog();
                return Unit.INSTANCE;
            }

            public AddPlaylistAction() {
                super(0);
            }
        }
        this.getAdapter().onAddClickListener = new AddPlaylistAction();
        final class DetailAction extends Lambda implements Function2 {
            @Override
            public Object invoke(Object position, Object value) {
                ((Number) position).intValue();
                PlaylistUI item = (PlaylistUI) value;
                Intrinsics.checkNotNullParameter(item, "item");
                PlaylistFragment fragment = PlaylistFragment.this;
                // The position argument is ignored and only playlistId leaves this callback, sent
                // as the ARG_PLAYLIST_ID int extra, so the detail screen gets the id rather than
                // the item.
                int playlistId = item.playlistId;
                Intrinsics.checkNotNullParameter(fragment, "context");
                DetailPlaylistActivity.Companion companion = DetailPlaylistActivity.Companion;
                // The intent is built from the host context supplied by the base fragment, while
                // startActivity is called on the fragment itself.
                Context context = fragment.getHostContext();
                Objects.requireNonNull(companion);
                Intent intent = new Intent(context, DetailPlaylistActivity.class);
                intent.putExtra("ARG_PLAYLIST_ID", playlistId);
                fragment.startActivity(intent);
                return Unit.INSTANCE;
            }

            public DetailAction() {
                super(2);
            }
        }
        this.getAdapter().onItemPositionClick = new DetailAction();
        final class PlaylistMoreAction extends Lambda implements Function3 {
            @Override
            public Object invoke(Object anchor, Object position, Object value) {
                View view = (View) anchor;
                ((Number) position).intValue();
                PlaylistUI item = (PlaylistUI) value;
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(item, "item");
                Objects.requireNonNull(PlaylistOptionsDialog.Companion);
                Intrinsics.checkNotNullParameter(item, "playlist");
                PlaylistOptionsDialog dialog = new PlaylistOptionsDialog();
                Bundle bundle = new Bundle();
                // PlaylistUI is stored as a Parcelable under arg_playlist_info, so the item
                // survives if the dialog fragment is recreated.
                bundle.putParcelable("arg_playlist_info", item);
                dialog.setArguments(bundle);
                PlaylistFragment fragment = PlaylistFragment.this;
                // The listener captures this fragment and the clicked item;
                // PlaylistOptionListener.onRename works on that captured item.
                dialog.mListener = new PlaylistOptionListener(fragment, item);
                dialog.show(fragment.getChildFragmentManager(), "DialogOptionPlaylist  ");
                return Unit.INSTANCE;
            }

            public PlaylistMoreAction() {
                super(3);
            }
        }
        this.getAdapter().onMoreClick = new PlaylistMoreAction();
        // Kind 1 shows how many songs were queued; kind 2 shows the deleted-playlist message.
        this.getViewModel().playlistPosition.observe(getViewLifecycleOwner(), new PlaylistObserver(this, 1));
        this.getViewModel().playlistLoading.observe(getViewLifecycleOwner(), new PlaylistObserver(this, 2));
    }

    /**
     * Nothing to do here, because the view model is created on first use by getViewModel.
     */
    @Override
    public void initViewModel() {
    }

    @Override
    public void cleanup() {
    }

    /**
     * The first call runs AdapterFactory; later calls return the same adapter.
     */
    public final PlaylistAdapter getAdapter() {
        return (PlaylistAdapter) this.adapter.getValue();
    }

    /**
     * The first call creates the view model through Koin via ViewModelFactory; the callback
     * classes read it through this method.
     */
    public final PlayerInsideMainViewModel getViewModel() {
        return (PlayerInsideMainViewModel) this.viewModel.getValue();
    }
}
