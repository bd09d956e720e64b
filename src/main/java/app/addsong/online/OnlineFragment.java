/*
 * Inflates and binds the screen for adding online songs to a playlist, then connects its list to
 * two view models: a fragment-scoped OnlineViewModel resolved lazily through Koin, and an
 * activity-scoped AddSongToPlaylistViewModel shared with the hosting activity. onLoadData shows a
 * skeleton over the list, stores the playlist id from the arguments on the view model, starts
 * loading in a coroutine and observes both view models. The lazily built adapter is the state that
 * setupViews, the skeleton and the item click listener all share. initViewModel must run before
 * onLoadData, because onLoadData dereferences mActivityViewModel.
 */
package app.addsong.online;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.player.ui.BaseBindingFragment;
import app.ui.binding.FragmentAddSongOnlineBinding;
import app.ui.songlist.SongListAdapter;
import app.util.CoroutineLauncher;
import app.util.ViewExtensions;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.AddSongToPlaylistViewModel;
import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.online.OnlineViewModel;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.LazyThreadSafetyMode;

import model.Song;

import org.koin.core.qualifier.Qualifier;

import org.koin.androidx.viewmodel.ViewModelOwner;

import skeleton.LoadingController;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

/**
 * Screen that lists songs online for adding to a playlist. A skeleton placeholder shows until the
 * song data is observed. Clicking a song adds it to the playlist or takes it out.
 */
public final class OnlineFragment extends BaseBindingFragment {
    public static final Companion COMPANION = new Companion(null);
    /**
     * The same companion, under the name the observers read.
     */
    public static final Companion companion = COMPANION;
    /**
     * Scoped to the activity through ViewModelProvider, so every fragment of that activity asking
     * for this class gets the same instance; null until initViewModel assigns it.
     */
    public AddSongToPlaylistViewModel mActivityViewModel;
    /**
     * Resolved through Koin on the first getViewModel call rather than at construction, so the
     * fragment must be attached by then; NONE mode skips locking, which holds only while every
     * access comes from one thread.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OnlineViewModelFactory(this, null, null, new OwnerFragmentProvider(this), null));
    /**
     * Built once and shared by setupViews, onLoadData and the skeleton, so all three work on the same
     * adapter.
     */
    public final Lazy adapterDelegate = LazyKt.lazy(SongAdapterFactory.INSTANCE);

    /**
     * Inflates the layout without attaching it to group and checks each required child in turn.
     * missingId moves to the next ID just before each lookup, so the exception names the absent
     * view: if lnError is found but rcvSongs is not, missingId is R.id.rcvSongs when the throw is
     * reached.
     */
    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup group) {
        View view = getLayoutInflater().inflate(R.layout.fragment_add_playlist_online, group, false);
        // The root must be a ConstraintLayout or this cast throws; it fills both the first and
        // second binding arguments.
        ConstraintLayout layout = (ConstraintLayout) view;
        int missingId = R.id.lnError;
        LinearLayoutCompat lnError = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.lnError);
        if (lnError != null) {
            missingId = R.id.rcvSongs;
            RecyclerView rcvSongs = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvSongs);
            if (rcvSongs != null) {
                missingId = R.id.tvError;
                TextView tvError = (TextView) ViewBindings.findChildViewById(view, R.id.tvError);
                if (tvError != null) {
                    missingId = R.id.tvRetry;
                    TextView tvRetry = (TextView) ViewBindings.findChildViewById(view, R.id.tvRetry);
                    if (tvRetry != null) {
                        // Reached only when all four children were found.
                        return new FragmentAddSongOnlineBinding(layout, layout, lnError, rcvSongs, tvError, tvRetry);
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name so the message is readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onLoadData() {
        RecyclerView rcvSongs = ((FragmentAddSongOnlineBinding) getViewBinding()).rcvSongs;
        // Placeholder rows use item_skeleton_search and are drawn on rcvSongs in place of real
        // song rows.
        LoadingController.Builder builder = new LoadingController.Builder(rcvSongs);
        builder.adapter = getAdapter();
        builder.itemLayout = R.layout.item_skeleton_search;
        // The handle returned here is passed to StateObserver.
        LoadingController skeleton = builder.show();
        OnlineViewModel model = getViewModel();
        Bundle arguments = getArguments();
        // Stays -1 both when the fragment has no arguments and when ARG_PLAYLIST_ID is absent; a
        // fragment created without a bundle loads with playlistId -1.
        int playlistId = -1;
        if (arguments != null) {
            playlistId = arguments.getInt("ARG_PLAYLIST_ID", -1);
        }
        // Set before the coroutine launches, so the view model already holds the id when loading
        // begins.
        model.playlistId = playlistId;
        CoroutineLauncher.launch(new OnlineLoadTopCoroutine(model, playlistId, null));
        // getViewModel() again returns the same instance as model, because the lazy resolves only
        // once.
        getViewModel().liveData.observe(getViewLifecycleOwner(), new StateObserver(this, skeleton));
        // Throws NullPointerException if initViewModel has not run yet, since mActivityViewModel
        // is assigned only there.
        mActivityViewModel.songUpdates.observe(getViewLifecycleOwner(), new EventObserver(this));
        TextView tvRetry = ((FragmentAddSongOnlineBinding) getViewBinding()).tvRetry;
        ViewExtensions.onClick(tvRetry, new RetryClickListener());
        getAdapter().itemListener = new SongClickListener();
    }

    /**
     * Orientation 1 is RecyclerView.VERTICAL and false keeps the list unreversed, so songs run top
     * to bottom; if onLoadData has not yet called getAdapter, the call here creates the shared
     * adapter.
     */
    @Override
    public void setupViews() {
        ((FragmentAddSongOnlineBinding) getViewBinding()).rcvSongs.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        ((FragmentAddSongOnlineBinding) getViewBinding()).rcvSongs.setAdapter(getAdapter());
    }

    @Override
    public void initViewModel() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run after attachment.
        FragmentActivity activity = requireActivity();
        mActivityViewModel = new ViewModelProvider(activity).get(AddSongToPlaylistViewModel.class);
    }

    /**
     * The first call builds the adapter through SongAdapterFactory; later calls return that same
     * instance.
     */
    public final SongListAdapter getAdapter() {
        return (SongListAdapter) adapterDelegate.getValue();
    }

    /**
     * The first call runs OnlineViewModelFactory, which asks Koin for the instance.
     */
    public final OnlineViewModel getViewModel() {
        return (OnlineViewModel) viewModelDelegate.getValue();
    }

    public final OnlineViewModel getOnlineViewModel() {
        return getViewModel();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The constructor COMPANION is built with, passing null; like the other, it does nothing.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Forwards its five captured values, in order, to Koin's getViewModel together with
     * OnlineViewModel's Kotlin class. This fragment passes null for every value except the
     * fragment and the fourth value, an OwnerFragmentProvider.
     */
    private static final class OnlineViewModelFactory extends Lambda implements Function0 {
        final Fragment fragment;
        final Qualifier kClass;
        final Function0 storeProducer;
        final Function0 factoryProducer;
        final Function0 extrasProducer;

        OnlineViewModelFactory(Fragment fragment, Qualifier kClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
            super(0);
            this.fragment = fragment;
            this.kClass = kClass;
            this.storeProducer = storeProducer;
            this.factoryProducer = factoryProducer;
            this.extrasProducer = extrasProducer;
        }

        @Override
        public Object invoke() {
            // Koin expects a Kotlin class, so the Java class is converted through Reflection.
            return FragmentExtKt.getViewModel(fragment, kClass, storeProducer, factoryProducer, Reflection.getOrCreateKotlinClass(OnlineViewModel.class), extrasProducer);
        }
    }

    /**
     * Supplies the fragment as both arguments of ViewModelOwner.from, so the view model is kept in
     * this fragment's store rather than the activity's.
     */
    private static final class OwnerFragmentProvider extends Lambda implements Function0 {
        final Fragment fragment;

        OwnerFragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return ViewModelOwner.Companion.from(fragment, fragment);
        }
    }

    /**
     * Stateless and shared as INSTANCE; each invoke returns a new SongListAdapter, but
     * adapterDelegate calls it only once.
     */
    private static final class SongAdapterFactory extends Lambda implements Function0 {
        static final SongAdapterFactory INSTANCE = new SongAdapterFactory();

        SongAdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new SongListAdapter();
        }
    }

    private final class RetryClickListener extends Lambda implements Function1 {
        RetryClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object object) {
            OnlineViewModel model = getViewModel();
            model.load(model.currentPage);
            return Unit.INSTANCE;
        }
    }

    private final class SongClickListener extends Lambda implements Function3 {
        SongClickListener() {
            super(3);
        }

        /**
         * Of the three arguments only the third, cast to Song, is used. The work runs in a
         * coroutine given the song and the view model, so the click returns at once with Unit.
         */
        @Override
        public Object invoke(Object object, Object object2, Object object3) {
            ((Number) object2).intValue();
            Song song = (Song) object3;
            OnlineViewModel model = getViewModel();
            CoroutineLauncher.launch(new AddOrRemoveOnlineSongCoroutine(song, model, null));
            return Unit.INSTANCE;
        }
    }
}
