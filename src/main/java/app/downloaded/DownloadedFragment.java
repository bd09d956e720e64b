/*
 * Shows the downloaded songs in a RecyclerView and routes the user's actions on them. setupViews
 * attaches the lazily built SongListAdapter, observes the view model's songs through an
 * EventObserver, and installs item and option click callbacks. The list is loaded by launching
 * LoadSongsCoroutine on the DownloadedViewModel, both from onLoadData and on every
 * DownloadUpdateEvent from EventBus. Option clicks open a SongOptionDialog whose
 * SongOptionsListener handles playlist, queue, share and delete requests back through this
 * fragment and its view model.
 */
package app.downloaded;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import alarm.SongListAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.addsong.online.EventObserver;
import app.player.ui.BasePlayerFragment;
import app.songoptions.SongOptionDialog;
import app.ui.binding.FragmentDownloadedBinding;
import app.util.CoroutineLauncher;
import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel;
import com.aldano.music.mp3downloader.userinterface.asakdownload.listdownloaded.DownloadedViewModel;
import app.event.DownloadUpdateEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import model.Song;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import kotlin.jvm.functions.Function0;

public final class DownloadedFragment extends BasePlayerFragment {
    public static final int defaultIndex = 0;
    /**
     * Holds the DownloadedViewModel, created by ViewModelFactory on the first getViewModel2 call.
     * LazyThreadSafetyMode.NONE does no locking, so it relies on first access coming from a single
     * thread.
     */
    public final Lazy viewModel;
    /**
     * Holds the adapter, built once through AdapterFactory on the first getAdapter call.
     */
    public final Lazy adapter;

    public DownloadedFragment() {
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The FragmentProvider fills the extras-producer slot of ViewModelFactory, while the
        // qualifier, store producer and parameters producer are null.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactory(this, null, null, fragmentProvider, null));
        this.adapter = LazyKt.lazy(AdapterFactory.INSTANCE);
    }

    @Override
    public ViewBinding inflateBinding(final LayoutInflater inflater, final ViewGroup container) {
        // attachToRoot is false, so the returned view is the layout's own root rather than the
        // container, which allows the cast below.
        final View inflated = inflater.inflate(R.layout.fragment_downloaded, container, false);
        // The layout root must be a ConstraintLayout, or the cast throws ClassCastException. It
        // fills both root slots of FragmentDownloadedBinding.
        final ConstraintLayout root = (ConstraintLayout)inflated;
        // id always names the view currently being looked up, so the exception names the first
        // missing one. For example, if rcvSongs is absent, id is R.id.rcvSongs at the throw.
        int id = R.id.lnError;
        final LinearLayoutCompat lnError = (LinearLayoutCompat)ViewBindings.findChildViewById(inflated, R.id.lnError);
        if (lnError != null) {
            id = R.id.rcvSongs;
            final RecyclerView rcvSongs = (RecyclerView)ViewBindings.findChildViewById(inflated, R.id.rcvSongs);
            if (rcvSongs != null) {
                id = R.id.tvError;
                final TextView tvError = (TextView)ViewBindings.findChildViewById(inflated, R.id.tvError);
                if (tvError != null) {
                    return new FragmentDownloadedBinding(root, root, lnError, rcvSongs, tvError);
                }
            }
        }
        final String resourceName = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Nothing is prepared here because the view model is created lazily on first use.
     */
    @Override
    public void initViewModel() {
    }

    @Override
    public void setupViews() {
        ((FragmentDownloadedBinding) this.getViewBinding()).rcvSongs.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        ((FragmentDownloadedBinding) this.getViewBinding()).rcvSongs.setAdapter(this.getAdapter());
        // The observer is bound to this fragment as lifecycle owner, and each change to songs
        // reaches the EventObserver built with this fragment.
        this.getViewModel2().songs.observe(this, new EventObserver(this));
        final class ItemClickCallback extends Lambda implements Function2 {
            ItemClickCallback() {
                super(2);
            }

            @Override
            public Object invoke(final Object position, final Object item) {
                final Song song = (Song) item;
                Intrinsics.checkNotNullParameter(song, "item");
                DownloadedFragment.this.handleSongAction(song);
                return Unit.INSTANCE;
            }
        }
        this.getAdapter().onItemClick = new ItemClickCallback();
        final class OptionClickCallback extends Lambda implements Function3 {
            OptionClickCallback() {
                super(3);
            }

            @Override
            public Object invoke(final Object anchor, final Object position, final Object item) {
                final View view = (View) anchor;
                final Song song = (Song) item;
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(song, "item");
                // A new dialog is made per click, and its listener is set before show so every
                // option callback reaches this fragment.
                final SongOptionDialog instance = SongOptionDialog.Companion.newInstance(song, "FROM_DOWNLOADED");
                instance.listener = new SongOptionsListener(DownloadedFragment.this, instance);
                // Using the child fragment manager ties the dialog to this fragment rather than to
                // the activity.
                instance.show(DownloadedFragment.this.getChildFragmentManager(), "Option");
                return Unit.INSTANCE;
            }
        }
        this.getAdapter().onOptionClick = new OptionClickCallback();
    }

    @Override
    public void onLoadData() {
        final class LoadSongsCallback extends Lambda implements Function0 {
            LoadSongsCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                final DownloadedViewModel model = DownloadedFragment.this.getViewModel2();
                CoroutineLauncher.launch(new LoadSongsCoroutine(model, null));
                return Unit.INSTANCE;
            }
        }
        // Unlike onUpdateDownloadData, the load here is wrapped in a callback and handed to
        // runSafely instead of being launched directly.
        this.runSafely(new LoadSongsCallback());
    }

    @Override
    public BasePlayerViewModel getViewModel() {
        // Callers of the base type get the same instance that getViewModel2 returns with its
        // specific type.
        return this.getViewModel2();
    }

    @Override
    public void onSongSelected(final Song song) {
        this.showMessage(this.getString(R.string.asak_fail_delete_permission));
    }

    @Override
    public void onSongReady(final Song song) {
        // The deleted song is removed from the adapter in place rather than by reloading the whole
        // list.
        this.getAdapter().removeSong(song);
        this.showMessage(this.getString(R.string.asak_deleted));
    }

    public final SongListAdapter getAdapter() {
        return (SongListAdapter) this.adapter.getValue();
    }

    public final DownloadedViewModel getViewModel2() {
        return (DownloadedViewModel) this.viewModel.getValue();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateDownloadData(final DownloadUpdateEvent downloadUpdateEvent) {
        Intrinsics.checkNotNullParameter(downloadUpdateEvent, "event");
        final DownloadedViewModel model = this.getViewModel2();
        CoroutineLauncher.launch(new LoadSongsCoroutine(model, null));
    }
}
