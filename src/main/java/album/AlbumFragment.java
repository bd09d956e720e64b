/*
 * Shows albums in a two-column grid with a skeleton loading state and routes taps on them. A tap
 * on an item opens DetailAlbumActivity for that album, and a tap on its menu opens
 * AlbumOptionDialog wired to an AlbumOptionHandler for the same album. The view model and adapter
 * are created lazily on first use and shared by setupViews, onLoadData and the option handler.
 * setupViews and getRecyclerView read rcvAlbum from the binding, so they need inflateBinding to
 * have run first; onLoadData starts the coroutine that loads all albums.
 */
package album;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;

import app.player.ui.BasePlayerFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.addsong.online.EventObserver;
import app.addsong.online.StateObserver;
import kotlin.jvm.internal.Lambda;
import app.ui.binding.FragmentAlbumInsideMainBinding;
import app.util.CoroutineLauncher;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel;
import com.aldano.music.mp3downloader.userinterface.NestedScrollableHost;
import com.aldano.music.mp3downloader.userinterface.asakdetailalbum.DetailAlbumActivity;
import com.aldano.music.mp3downloader.userinterface.asakmain.album.AlbumViewModel;

import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

import skeleton.LoadingController;

import adapters.AlbumAdapter;

public final class AlbumFragment extends BasePlayerFragment {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Resolves AlbumViewModel through Koin on first access; LazyThreadSafetyMode.NONE means this
     * must only be reached from one thread, as the fragment callbacks on the main thread are.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AlbumViewModelProvider(this, null, null, new AlbumOwnerProvider(this), null));
    public final Lazy adapterDelegate = LazyKt.lazy(AlbumAdapterFactory.INSTANCE);

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_album_inside_main, viewGroup, false);
        RecyclerView rcvAlbum = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvAlbum);
        // Fails fast with the resource name of rcvAlbum if the layout lacks it, rather than
        // returning a binding that holds a null list.
        if (rcvAlbum == null) {
            String resourceName = view.getResources().getResourceName(R.id.rcvAlbum);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FragmentAlbumInsideMainBinding((NestedScrollableHost) view, rcvAlbum);
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void setupViews() {
        super.setupViews();
        //Tạo chế độ hiển thị cho recyclerView

        FragmentAlbumInsideMainBinding binding = (FragmentAlbumInsideMainBinding) getViewBinding();
        RecyclerView rcvAlbum = binding.rcvAlbum;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rcvAlbum.setLayoutManager(gridLayoutManager);
        rcvAlbum.setAdapter(getAdapter());
        // The skeleton controller is built on the same RecyclerView and adapter, with
        // item_skeleton_album as its row layout, and is handed to the albums observer below.
        LoadingController.SkeletonAdapterBuilder builder = new LoadingController.SkeletonAdapterBuilder(binding.rcvAlbum);
        builder.adapter = getAdapter();
        builder.layoutRes = R.layout.item_skeleton_album;
        LoadingController loadingController = builder.build();

        //Giám sát nếu có sự thay đổi trong ViewModel thì cập nhật giao diện.
        getViewModel().albums.observe(this, new StateObserver(this, loadingController));

        //Mở màn hình chi tiết album được chọn.
        final class ItemClickHandler extends Lambda implements Function2 {
            @Override
            public Object invoke(Object position, Object item) {
                Album album = (Album) item;
                AlbumFragment fragment = AlbumFragment.this;
                long albumId = album.id;
                // albumName() can be null when the first song has no album name, so the detail
                // screen can receive a null name extra.
                String albumName = album.albumName();
                Context context = fragment.getHostContext();
                Intent intent = new Intent(context, DetailAlbumActivity.class);
                // Extras are matched by exact key string. The album-name extra carries the value
                // of albumName().
                intent.putExtra("EXTRA_ALBUM_ID", albumId);
                intent.putExtra("EXTRA_ALBUM_NAME", albumName);
                fragment.startActivity(intent);
                return Unit.INSTANCE;
            }

            ItemClickHandler() {
                super(2);
            }
        }

        //Giám sát sự kiện click trên recycler view.
        getAdapter().onItemClick = new ItemClickHandler();

        //Hiển thị hộp thoại tùy chọn cho album được chọn.
        final class ItemOptionsHandler extends Lambda implements Function3 {
            @Override
            public Object invoke(Object view, Object position, Object item) {
                // Both handlers get the item as Object and cast it to Album, so the adapter must
                // deliver Album items or the cast throws ClassCastException.
                Album album = (Album) item;
                String title = album.albumName();
                String subtitle = album.artistName();
                long albumId = album.id;
                AlbumOptionDialog dialog = new AlbumOptionDialog();
                Bundle bundle = new Bundle();
                // Title holds albumName() and subtitle holds artistName(). The dialog reads
                // these same keys back in onViewCreated.
                bundle.putString("ARG_TITLE_INFO", title);
                bundle.putString("ARG_SUBTITLE_INFO", subtitle);
                bundle.putLong("ARG_ID_INFO", albumId);
                dialog.setArguments(bundle);
                AlbumFragment fragment = AlbumFragment.this;
                // The handler keeps this album, so the dialog's actions target the album that was
                // tapped rather than one looked up again by id.
                dialog.listener = new AlbumOptionHandler(fragment, album);
                dialog.show(fragment.getChildFragmentManager(), "DialogOptionAlbum");
                return Unit.INSTANCE;
            }

            ItemOptionsHandler() {
                super(3);
            }
        }

        //Giám sát sự kiện click menu
        getAdapter().onMenuClick = new ItemOptionsHandler();

        //Giám sát có danh sách tổng mới hay không!.
        getViewModel().albumCount.observe(this, new EventObserver(this));

    }


    @Override
    public void setupListeners() {

    }

    //ViewModel của fragment album.
    public final AlbumViewModel getViewModel() {
        return (AlbumViewModel) viewModelDelegate.getValue();
    }

    public final AlbumAdapter getAdapter() {
        return (AlbumAdapter) adapterDelegate.getValue();
    }

    @Override
    public void onLoadData() {
        final class LoadAllHandler extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                AlbumFragment fragment = AlbumFragment.this;
                int position = AlbumFragment.DEFAULT_POSITION;
                AlbumViewModel model = fragment.getViewModel();
                CoroutineLauncher.launch(new LoadAllAlbumCoroutine(model, null));
                return Unit.INSTANCE;
            }

            LoadAllHandler() {
                super(0);
            }
        }
        // runSafely receives the launch step as a lambda, which starts LoadAllAlbumCoroutine with
        // the fragment's view model.
        runSafely(new LoadAllHandler());
    }

    public BasePlayerViewModel getPlayerViewModel() {
        // Returns the same lazily created AlbumViewModel, so the base class and this fragment
        // share one instance.
        return getViewModel();
    }

    @NotNull
    @Override
    public RecyclerView getRecyclerView() {
        // Reads the list from the current binding, so this is only valid once inflateBinding has
        // run.
        return ((FragmentAlbumInsideMainBinding) getViewBinding()).rcvAlbum;
    }

}
