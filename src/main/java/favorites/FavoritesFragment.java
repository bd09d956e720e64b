/*
 * Shows a vertical list of device songs backed by a Koin view model. setupViews attaches the
 * adapter, builds a skeleton loading controller, and hands both the fragment and that controller
 * to StateObserver on the songs LiveData. onLoadData asks the view model to load every song on the
 * device, and the result comes back through that observer. Taps in the adapter go to the same view
 * model, and the option sheet gets a listener built around it.
 */
package favorites;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.userinterface.asakmain.devicelist.DeviceListInsideViewModel;

import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

import alarm.SongListAdapter;
import app.addsong.online.EventObserver;
import app.addsong.online.StateObserver;
import app.ads.BaseAdActivity;
import app.player.ui.BasePlayerFragment;
import app.songoptions.SongOptionDialog;
import app.ui.binding.FragmentDeviceListBinding;
import history.HistoryOptionListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import skeleton.LoadingController;

/**
 * Main tab 0: the songs on the device. A tap plays the song, the options icon opens the song
 * option sheet. The list reloads when the media store changes (the view model watches it).
 */
public final class FavoritesFragment extends BasePlayerFragment<FragmentDeviceListBinding> {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Koin creates it on the first getViewModel call, scoped to this fragment as the owner. NONE
     * skips locking, so it must be read from one thread only.
     */
    public final Lazy<DeviceListInsideViewModel> viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> (DeviceListInsideViewModel) FragmentExtKt.getViewModel(this, null, null,
                    () -> ViewModelOwner.Companion.from(this, this),
                    Reflection.getOrCreateKotlinClass(DeviceListInsideViewModel.class), null));

    /**
     * Created with the fragment, so it outlives the view; each new RecyclerView gets this same
     * adapter in setupViews.
     */
    private final SongListAdapter adapter = new SongListAdapter();

    @Override
    public FragmentDeviceListBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false: the parent only supplies layout params, and the fragment
        // machinery adds the view.
        return FragmentDeviceListBinding.bind(layoutInflater.inflate(R.layout.fragment_device_list, viewGroup, false));
    }

    @Override
    public DeviceListInsideViewModel getViewModel() {
        return viewModelDelegate.getValue();
    }

    public final SongListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return getViewBinding().rcvSongs;
    }

    @Override
    public void setupViews() {
        RecyclerView rcvSongs = getViewBinding().rcvSongs;
        rcvSongs.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rcvSongs.setAdapter(adapter);
        // Built over the same RecyclerView and real adapter, with item_skeleton_search as its
        // layout.
        LoadingController.SkeletonAdapterBuilder builder = new LoadingController.SkeletonAdapterBuilder(rcvSongs);
        builder.adapter = adapter;
        builder.layoutRes = R.layout.item_skeleton_search;
        LoadingController loadingController = builder.build();
        // Observed with the view's lifecycle, so the observer is dropped with the old view and a
        // recreated view registers a fresh one.
        getViewModel().getSongs().observe(getViewLifecycleOwner(), new StateObserver(this, loadingController));
        // Returns Unit because the adapter's callbacks are Kotlin function types.
        adapter.onItemClick = (position, song) -> {
            getViewModel().playNewMedia(song);
            return Unit.INSTANCE;
        };
        adapter.onOptionClick = (view, position, song) -> {
            SongOptionDialog dialog = SongOptionDialog.Companion.newInstance(song, "FROM_DEVICE_LIST");
            // The cast requires the host activity to be a BaseAdActivity; any other host throws
            // ClassCastException here.
            dialog.listener = new HistoryOptionListener((BaseAdActivity<?>) requireActivity(), getViewModel(), null,
                    dialog, () -> Unit.INSTANCE);
            dialog.show(getChildFragmentManager(), "Option");
            return Unit.INSTANCE;
        };
    }

    @Override
    public void observeViewModel() {
        // Keeps the base class's other observers registered.
        super.observeViewModel();
        // Replaces the base class's observer of songResult (a SingleLiveEvent keeps the last
        // owner's observers only): one toast when a song has been queued.
        getViewModel().songResult.observe(this, new EventObserver(this));
    }

    @Override
    public void onLoadData() {
        // Only starts the load; the songs reach the list through the observer registered in
        // setupViews.
        getViewModel().loadAllSongInDevice();
    }
}
