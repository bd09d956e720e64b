/*
 * A LiveData observer reused by several screens and by two single-event wrappers; the constructor
 * stores kind plus two objects, and onChanged switches on kind to cast them back. For screens,
 * activity is the screen and delegate its LoadingController, and each emission is a Resource whose
 * state drives the same cycle: loading clears the adapter and shows the loader, success hides it
 * and fills the adapter, error hides it. For the event wrappers, activity is the event and
 * delegate the observer it wraps, which is called only while the event's pending flag is set. Some
 * screens add connectivity-based empty messages or a title with the item count.
 */
package app.addsong.online;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;

import album.AlbumFragment;

import app.ui.binding.DeviceBinding;
import app.ui.binding.FragmentAddSongOnlineBinding;
import app.ui.binding.AtSearchBinding;
import app.ui.binding.AtHistoryBinding;

import kotlin.jvm.internal.Intrinsics;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.userinterface.asakhistory.HistoryActivity;
import com.aldano.music.mp3downloader.userinterface.asaksuggestion.SearchMusicActivity;
import com.aldano.music.mp3downloader.userinterface.displaydevicelist.DeviceActivity;

import app.repository.SimpleSingleLiveEvent;
import app.repository.SingleLiveEvent;

import com.ethanhua.skeleton.SkeletonScreen;

import favorites.FavoritesFragment;

import java.util.ArrayList;
import java.util.List;

import skeleton.LoadingController;

import app.resource.Resource;
import app.resource.ResourceState;

import search.ListItemHolder;

import app.util.NetworkUtils;
import app.util.ViewExtensions;

public final class StateObserver implements Observer {
    // Selects which branch of onChanged handles the value
    public final int kind;
    /**
     * The LoadingController for screen kinds, or the wrapped observer for the event kinds 1 and 2.
     */
    public final Object delegate;
    /**
     * The screen for kinds 0 and 3 to 7, or the live event for kinds 1 and 2.
     */
    public final Object activity;

    @Override
    public final void onChanged(Object obj) {
        List list;
        int kind = this.kind;

        switch (kind) {
            case 0 : {
                OnlineFragment this$0 = (OnlineFragment) this.activity;
                LoadingController loadingController = (LoadingController) this.delegate;
                Resource resource = (Resource) obj;
                OnlineFragment.Companion companion = OnlineFragment.companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                List data = (List) resource.data;
                boolean z2 = false;
                // Null data becomes an empty list, so a success without data is handled as an
                // empty result.
                if (data == null) {
                    data = new ArrayList<>();
                }
                int ordinal = resource.state.ordinal();
                if (ordinal == ResourceState.STATE_SUCCESS.ordinal()) {
                    loadingController.hide();
                    this$0.getAdapter().setItems(data);
                    // Hidden first, then shown again below only when the result is empty.
                    ViewExtensions.hide(((FragmentAddSongOnlineBinding) this$0.getViewBinding()).lnError);

                    if (data.isEmpty()) {
                        LinearLayoutCompat linearLayoutCompat = ((FragmentAddSongOnlineBinding) this$0.getViewBinding()).lnError;
                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mViewBinding.lnError");
                        linearLayoutCompat.setVisibility(0);
                        Context context = this$0.getContext();

                        // A missing context counts as offline, so the disconnect text is shown.
                        if (context == null || !NetworkUtils.isConnected(context)) {
                            z2 = true;
                        }
                        if (z2) {
                            ((FragmentAddSongOnlineBinding) this$0.getViewBinding()).tvError.setText(R.string.asak_internet_disconnect);
                        } else {
                            ((FragmentAddSongOnlineBinding) this$0.getViewBinding()).tvError.setText(R.string.asak_empty_progress);
                        }
                    }
                } else if (ordinal == ResourceState.STATE_ERROR.ordinal()) {
                    // Error only hides the loader and leaves the adapter as it is.
                    loadingController.hide();
                } else if (ordinal == ResourceState.STATE_LOADING.ordinal()) {

                    LinearLayoutCompat linearLayoutCompat2 = ((FragmentAddSongOnlineBinding) this$0.getViewBinding()).lnError;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "mViewBinding.lnError");
                    ViewExtensions.hide(linearLayoutCompat2);
                    // Clearing before showing the loader removes results of an earlier query while
                    // the new one loads.
                    this$0.getAdapter().clear();
                    loadingController.show();
                }
            }break;
            case 1 : {
                SingleLiveEvent singleLiveEvent = (SingleLiveEvent) this.activity;
                Observer observer = (Observer) this.delegate;
                Intrinsics.checkNotNullParameter(singleLiveEvent, "this$0");
                Intrinsics.checkNotNullParameter(observer, "$observer");
                // compareAndSet lets one delivery through per time the flag is set: the first call
                // clears it, and later calls do nothing until pending is set true again.
                if (singleLiveEvent.pending.compareAndSet(true, false)) {
                    observer.onChanged(obj);
                }
            }break;
            case 2 : {
                SimpleSingleLiveEvent simpleSingleLiveEvent = (SimpleSingleLiveEvent) this.activity;
                Observer observer = (Observer)this.delegate;
                Intrinsics.checkNotNullParameter(simpleSingleLiveEvent, "this$0");
                Intrinsics.checkNotNullParameter(observer, "$observer");
                // Same one-shot rule as kind 1, for the simpler event type.
                if (simpleSingleLiveEvent.pending.compareAndSet(true, false)) observer.onChanged(obj);
            }break;
            case 3 : {
                final HistoryActivity this$02 = (HistoryActivity) this.activity;
                LoadingController loadingController2 = (LoadingController) delegate;
                Resource resource2 = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                List list2 = (List) resource2.data;

                if (list2 == null) {
                    list2 = new ArrayList<>();
                }

                int i = resource2.state.ordinal();
                if (i == ResourceState.STATE_SUCCESS.ordinal()) {
                    loadingController2.hide();
                    this$02.getAdapter().setItems(list2);
                    ((AtHistoryBinding)this$02.getMViewBinding()).tvTitle.setText(this$02.getString(R.string.asak_title_screen_history) + " (" + list2.size() + ')');

                } else if (i == ResourceState.STATE_LOADING.ordinal()) {
                    this$02.getAdapter().clear();
                    loadingController2.show();
                } else if (i == ResourceState.STATE_ERROR.ordinal()) {
                    loadingController2.hide();

                }
            }break;
            case 4 : {
                final AlbumFragment this$03 = (AlbumFragment)this.activity;
                LoadingController loadingController3 = (LoadingController) this.delegate;
                Resource resource3 = (Resource) obj;
                int i2 = AlbumFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$03, "this$0");

                List data2 = (List) resource3.data;

                if(data2 == null){
                    data2 = new ArrayList<>();
                }


                // Switches on the enum directly; any state other than the three listed falls to
                // default and changes nothing.
                switch (resource3.state) {
                    case STATE_ERROR :
                        loadingController3.hide();
                        return;
                    case STATE_LOADING:
                        this$03.getAdapter().clear();
                        loadingController3.show();
                        return;
                    case STATE_SUCCESS :
                        this$03.getAdapter().setItems(data2);
                        loadingController3.hide();
                        return;
                    default:
                        return;
                }
            }
            case 5 : {
                final FavoritesFragment this$1 = (FavoritesFragment) this.activity;
                LoadingController loadingController3 = (LoadingController) this.delegate;
                Resource resource4 = (Resource) obj;
                int i2 = FavoritesFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$1, "this$0");

                List data2 = (List) resource4.data;
                if(data2 == null){
                    data2 = new ArrayList<>();
                }

                // Same loading cycle as the album branch, hiding the loader before filling the
                // adapter.
                switch (resource4.state) {
                    case STATE_ERROR:
                        loadingController3.hide();
                        return;
                    case STATE_LOADING:
                        this$1.getAdapter().clear();
                        loadingController3.show();
                        return;
                    case STATE_SUCCESS:
                        loadingController3.hide();
                        this$1.getAdapter().setItems(data2);

                        return;
                    default:
                        return;
                }

            }
            case 6 : {

                SearchMusicActivity this$04 = (SearchMusicActivity) activity;
                LoadingController loadingController = (LoadingController) delegate;
                Resource resource = (Resource)obj;

                Intrinsics.checkNotNullParameter(this$04, "this$0");
                SearchMusicActivity this$0 = this$04;
                // The cast requires the data to be an ArrayList or null; null becomes an empty
                // list.
                list = (ArrayList)resource.data;
                if(list == null){
                    list = new ArrayList<>();
                }


                // The error view shows only for an empty result or a failed search (below).
                View errorLayout = ((AtSearchBinding)this$0.getMViewBinding()).footerLayout;
                // Hidden on every emission so a message from an earlier result doesn't linger.
                errorLayout.setVisibility(View.GONE);

                int i = resource.state.ordinal();
                if (i == ResourceState.STATE_SUCCESS.ordinal()) {
                    loadingController.hide();

                    ListItemHolder adapter = this$0.getAdapter();

                    // Drop the trailing null placeholder item before showing the results
                    if ( adapter.items.contains((Object)  null)) {
                        // Removes the first null; notifyItemRemoved then uses the new count, which
                        // equals the removed index when the null was last. Example: 11 items with
                        // the null at index 10 leave a count of 10, the null's old position.
                        adapter.items.remove((Object) null);
                        adapter.notifyItemRemoved(adapter.getItemCount());
                    }
                    // The full result replaces the list once the placeholder is gone.
                    this$0.getAdapter().setItems(list);
                    if(list.isEmpty()){
                        View footerLayout = ((AtSearchBinding)this$0.getMViewBinding()).footerLayout;
                        Intrinsics.checkNotNullExpressionValue(footerLayout, "mViewBinding.lnError");
                             footerLayout.setVisibility(View.VISIBLE);
                        Context this$0x = this$0;
                        // Offline gets the disconnect text, otherwise the empty-result text.
                        if ( !NetworkUtils.isConnected(this$0x) ) {
                            ((AtSearchBinding)this$0.getMViewBinding()).statusText.setText(R.string.asak_internet_disconnect);
                        } else {
                            ((AtSearchBinding)this$0.getMViewBinding()).statusText.setText(R.string.asak_empty_progress);
                        }
                    }
                } else if (i == ResourceState.STATE_LOADING.ordinal()) {
                    this$0.getAdapter().clear();
                    loadingController.show();
                } else if (i == ResourceState.STATE_ERROR.ordinal()) {
                    loadingController.hide();
                    // Unlike the other error branches, this also clears the list so only the error
                    // view remains.
                    this$0.getAdapter().clear();
                    // The search request failed: the error view offers a retry, with the
                    // disconnect text when the device is offline.
                    errorLayout.setVisibility(View.VISIBLE);
                    if (!NetworkUtils.isConnected(this$0)) {
                        ((AtSearchBinding)this$0.getMViewBinding()).statusText.setText(R.string.asak_internet_disconnect);
                    } else {
                        ((AtSearchBinding)this$0.getMViewBinding()).statusText.setText(R.string.asak_empty_progress);
                    }
                }

            }break;
            default: {
                final DeviceActivity this$4 = (DeviceActivity) activity;
                LoadingController loadingController = (LoadingController) delegate;
                Resource resource = (Resource)obj;
                Intrinsics.checkNotNullParameter(this$4, "this$0");
                DeviceActivity this$5x = this$4;
                // Null data becomes an empty list, so a success shows a count of 0.
                list = (List) resource.data;

                if(list == null){ list = new ArrayList<>();}

                String title;
                switch (resource.state) {
                    case STATE_SUCCESS:
                        loadingController.hide();

                        this$5x.getAdapter().setItems(list);

                        // No space before the bracket here: five devices give the device string
                        // followed by "(5)".
                        title= this$5x.getString(R.string.asak_device)+"("+list.size()+")";
                        ((DeviceBinding)(this$5x.getMViewBinding())).tvTitle.setText(title);

                        return;
                    case STATE_LOADING:
                        this$5x.getAdapter().clear();

                        loadingController.show();

                        return;
                    case STATE_ERROR:
                        loadingController.hide();

                        return;
                }
                // Reached only for states not listed above, which change nothing.
                return;
            }
        }
    }

    /**
     * Each constructor fixes kind and which objects fill activity and delegate; kind 7 reaches the
     * default branch of onChanged.
     */
    public StateObserver(SingleLiveEvent singleLiveEvent, Observer observer) {
        this.kind = 1;
        this.activity = singleLiveEvent;
        this.delegate = observer;
    }

    public StateObserver(SimpleSingleLiveEvent simpleSingleLiveEvent, Observer observer) {
        this.kind = 2;
        this.activity = simpleSingleLiveEvent;
        this.delegate = observer;
    }

    public StateObserver(OnlineFragment onlineFragment, LoadingController loadingController) {
        this.kind = 0;
        this.activity = onlineFragment;
        this.delegate = loadingController;
    }

    public StateObserver(HistoryActivity historyActivity, LoadingController loadingController) {
        this.kind = 3;
        this.activity = historyActivity;
        this.delegate = loadingController;
    }

    /**
     * For HistoryActivity, which builds its skeleton with the loader library itself.
     */
    public StateObserver(HistoryActivity historyActivity, SkeletonScreen skeletonScreen) {
        // Wraps the skeleton in a LoadingController and uses the kind 3 constructor, so both
        // history constructors behave the same.
        this(historyActivity, new LoadingController(skeletonScreen));
    }

    public StateObserver(AlbumFragment albumFragment, LoadingController loadingController) {
        this.kind = 4;
        this.activity = albumFragment;
        this.delegate = loadingController;
    }

    public StateObserver(FavoritesFragment favoritesFragment, LoadingController loadingController) {
        this.kind = 5;
        this.activity = favoritesFragment;
        this.delegate = loadingController;
    }

    public StateObserver(SearchMusicActivity searchMusicActivity, LoadingController loadingController) {
        this.kind = 6;
        this.activity = searchMusicActivity;
        this.delegate = loadingController;
    }

    public StateObserver(DeviceActivity deviceActivity, LoadingController loadingController) {
        this.kind = 7;
        this.activity = deviceActivity;
        this.delegate = loadingController;
    }
}
