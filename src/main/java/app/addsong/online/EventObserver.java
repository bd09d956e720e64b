/*
 * A single LiveData observer shared by several screens: each constructor stores one screen as
 * delegate and fixes kind, and onChanged switches on kind to cast delegate and the emitted value
 * back to the types that branch expects. Branches turn emitted data into UI work: forwarding a
 * search query to the view model, filling list adapters and toggling empty-state views, showing
 * queue toasts, leaving the notification screen, and on the splash screen applying the theme
 * before either moving on or loading an app-open ad. A constructor's kind and its branch must stay
 * paired, since a mismatch fails at the cast.
 */
package app.addsong.online;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import app.ads.AdClickLimiter;
import app.ads.AdPreloadHolder;
import app.ads.AdsPreferences;
import app.ads.AppOpenLoadCallback;
import app.ads.RemoteConfig;

import app.playlist.AddToPlaylistDialog;

import base.BaseListAdapter;

import album.AlbumFragment;

import app.ui.binding.FragmentDownloadedBinding;
import app.ui.binding.FragmentHistoryBinding;

import kotlin.jvm.internal.Intrinsics;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic;
import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.online.OnlineViewModel;
import com.aldano.music.mp3downloader.userinterface.asakmain.MainActivity;
import com.aldano.music.mp3downloader.userinterface.asaknotifi.NotificationActivity;
import com.aldano.music.mp3downloader.userinterface.asaksplash.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.downloaded.DownloadedFragment;

import favorites.FavoritesFragment;

import history.HistoryFragment;

import app.downloading.DownloadingFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import preferences.AppPreferences;

import app.resource.Resource;

import splash.NextScreenAction;

import app.util.ToastDuration;
import app.util.ToastHelper;
import app.util.ViewExtensions;

public final class EventObserver implements Observer {
    // Selects which branch of onChanged handles the value
    public final int kind;
    /**
     * The screen or dialog this observer acts for; its runtime type is fixed by the constructor
     * and cast back in the branch for kind.
     */
    public final Object delegate;

    @Override
    public final void onChanged(Object value) {
        // Only the album branch writes str, to build its toast text.
        String str = "";
        // Starts true so the history branch shows its error text when data is null.
        boolean z = true;
        switch (this.kind) {
            case 0 : {
                OnlineFragment this$0 = (OnlineFragment) this.delegate;
                String query = (String) value;
                OnlineFragment.Companion companion = OnlineFragment.companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                OnlineViewModel onlineViewModel = this$0.getOnlineViewModel();
                // Kotlin runtime check: a null query throws here instead of reaching search.
                Intrinsics.checkNotNullExpressionValue(query, "query");
                onlineViewModel.search(query);

            }break;
            case 1 : {
                DownloadedFragment this$0 = (DownloadedFragment) this.delegate;
                Resource resource = (Resource) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                List list = (List) resource.data;
                // Null data becomes an empty list, so the adapter is emptied and the error layout
                // shown rather than keeping old rows.
                if (list == null) {
                    list = new ArrayList<>();
                }
                this$0.getAdapter().setItems(list);
                LinearLayoutCompat linearLayoutCompat = ((FragmentDownloadedBinding) this$0.getViewBinding()).lnError;
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mViewBinding.lnError");
                // The error layout is visible only when there are no downloaded items.
                ViewExtensions.setVisibleIf(linearLayoutCompat, list.isEmpty(), 0, 2);

            }break;
            case 2 : {
                HistoryFragment this$0 = (HistoryFragment) this.delegate;
                Resource resource = (Resource) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                List list2 = (List) resource.data;
                // Null data leaves the current rows untouched; only the error text is updated
                // below.
                if (list2 != null) {
                    BaseListAdapter baseListAdapter = this$0.getAdapter();
                    // Copies the data so later changes to the emitted list don't alter the
                    // adapter's items.
                    ArrayList newItems = new ArrayList(list2);
                    Objects.requireNonNull(baseListAdapter);
                    // The diff is computed while items still holds the old list; clearing first
                    // would compare against an empty list and report every row as inserted.
                    DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new local.SongDiffCallback(newItems, baseListAdapter.items));
                    Intrinsics.checkNotNullExpressionValue(calculateDiff, "calculateDiff(diffCallback)");
                    baseListAdapter.items.clear();
                    baseListAdapter.items.addAll(newItems);
                    // Dispatching after items holds the new list keeps the adapter's item count in
                    // line with the notified changes.
                    calculateDiff.dispatchUpdatesTo(baseListAdapter);
                }
                TextView textView = ((FragmentHistoryBinding) this$0.getViewBinding()).tvError;
                Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvError");
                List list3 = (List) resource.data;
                // Null data keeps z true, so the error text shows; otherwise it shows only for an
                // empty list.
                if (list3 != null) {
                    z = list3.isEmpty();
                }
                ViewExtensions.setVisibleIf(textView, z, 0, 2);
            }break;
            case 3 : {
                final AlbumFragment this$0 = (AlbumFragment) this.delegate;
                Integer num = (Integer) value;
                int defaultPosition = AlbumFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(num, "songNumber");

                // Zero or negative counts show no toast. For 3 songs the text is "3", a space,
                // then the multi-song string.
                if (num.intValue() > 0) {
                    Context context = this$0.getContext();
                    StringBuilder h = new StringBuilder();
                    h.append(num.intValue());
                    h.append(' ');
                    h.append(this$0.getString(R.string.asak_multi_song_added_to_queue));

                    str = h.toString();

                    ToastHelper.companion.show(context, str, ToastDuration.SHORT);
                }

            }break;
            case 4 : {
                FavoritesFragment this$0 = (FavoritesFragment) this.delegate;
                Resource resource2 = (Resource) value;
                int defaultPosition = FavoritesFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The toast appears for any non-null data, whatever it contains.
                if (resource2.data != null) {
                    ToastHelper.companion.show(this$0.getContext(), this$0.getString(R.string.asak_one_song_added_to_queue), ToastDuration.SHORT);
                }
            }break;
            case 5 : {
                Activity this$02 = (NotificationActivity) this.delegate;
                Boolean isValid = (Boolean) value;
                int companion5 = NotificationActivity.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Opens MainActivity with the given flags and finishes this activity.
                Intent intent = new Intent(this$02, MainActivity.class);
                intent.addFlags(268468224);
                this$02.startActivity(intent);
                this$02.finish();

            }break;
            case 6 : {
                final SplashActivity this$0 = (SplashActivity) delegate;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PreferenceHelper preferenceHelper = PreferenceHelper.instance;
                AppPreferences.Companion appPreferences = AppPreferences.Companion;
                // First launch: store the default theme, switch to night mode and remember it was configured
                if (!appPreferences.getInstance().get("KEY_CONFIG_FIRST_THEME", boolean.class, Boolean.FALSE).booleanValue()) {
                    appPreferences.getInstance().put("KEY_THEME", ThemeMusic.DEFAULT_THEME);
                    AppCompatDelegate.setDefaultNightMode(2);
                    appPreferences.getInstance().put("KEY_CONFIG_FIRST_THEME", Boolean.TRUE);
                }else{
                    // Later launches follow the stored theme: night mode value 2 for a night
                    // theme, 1 otherwise.
                    if(preferenceHelper.getCurrentTheme().isNightMode()){
                        AppCompatDelegate.setDefaultNightMode(2);
                    }else{
                        AppCompatDelegate.setDefaultNightMode(1);
                    }
                }

                // Run directly on every path that proceeds without an ad; on the ad path it goes
                // to the load callback instead.
                NextScreenAction nextScreenAction = new NextScreenAction(this$0);
                switch (this$0.adNetwork) {
                    // These networks skip the app-open ad and go straight to the next screen.
                    case IRONSOURCE:
                    case APPLOVIN:
                        nextScreenAction.invoke();
                        break;
                    case ADMOB: {
                        // Creates the shared holder on first use.
                        if (AdPreloadHolder.instance == null) {
                            AdPreloadHolder.instance = new AdPreloadHolder();
                        }
                        if (AdPreloadHolder.instance == null) {
                            break;
                        }
                        // Show the app-open ad unless the click limit is reached or the last one was shown too recently
                        boolean showAd = false;
                        if (!AdClickLimiter.instance.isClickLimitReached()) {
                            AdsPreferences adTimeStore = AdsPreferences.instance;
                            // -1 marks that no ad time has been stored yet, which counts as due.
                            long lastShown = adTimeStore.getPreferences().getLong(adTimeStore.lastShownKey, -1L);
                            if (lastShown >= 0) {
                                // Example: an interval of 30 seconds gives 30000 ms; if the ad was
                                // last shown 45000 ms ago, 45000 > 30000 and the ad is shown.
                                // Math.abs makes a stored time in the future count by its distance
                                // too.
                                long intervalMs = RemoteConfig.instance.openAppIntervalSec * 1000L;
                                long nowMs = System.currentTimeMillis();
                                if (Math.abs(nowMs - lastShown) > intervalMs) {
                                    showAd = true;
                                }
                            }else{
                                showAd = true;
                            }
                        }
                        // With the click limit reached or the interval not yet passed, the next
                        // screen opens at once without loading an ad.
                        if (!showAd) {
                            nextScreenAction.invoke();
                            break;
                        }
                        AdRequest adRequest = new AdRequest.Builder().build();
                        String adUnitId = this$0.getString(R.string.ads_open_app_id);
                        // The next-screen action is not run on this path; it is passed to the load
                        // callback along with the activity.
                        AppOpenAd.load(this$0, adUnitId, adRequest, 1, new AppOpenLoadCallback(this$0, nextScreenAction));
                        break;
                    }
                    default:
                        break;
                }
            }break;
            case 8 : {
                // The playlists for the add-to-playlist sheet. Null data keeps the current items.
                AddToPlaylistDialog this$0 = (AddToPlaylistDialog) this.delegate;
                Resource resource = (Resource) value;
                List list = (List) resource.data;
                if (list != null) {
                    this$0.adapter.setItems(list);
                }
            }break;
            default: {
                // Handles kind 7, set by the DownloadingFragment constructor, since no case label
                // matches 7.
                DownloadingFragment this$0 = (DownloadingFragment) this.delegate;
                Resource resource = (Resource) value;
                DownloadingFragment.Companion companion = DownloadingFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                List list = (List) resource.data;
                // Null data keeps the current rows.
                if (list != null) {
                    this$0.adapter.setItems(list);
                }
            }
        }
    }

    /**
     * Each constructor pairs one screen type with the kind its branch in onChanged expects.
     */
    public EventObserver(NotificationActivity notificationActivity) {
        this.kind = 5;
        this.delegate = notificationActivity;
    }

    public EventObserver(SplashActivity splashActivity) {
        this.kind = 6;
        this.delegate = splashActivity;
    }

    public EventObserver(OnlineFragment onlineFragment) {
        this.kind = 0;
        this.delegate = onlineFragment;
    }

    public EventObserver(DownloadingFragment itemListScreen) {
        this.kind = 7;
        this.delegate = itemListScreen;
    }

    public EventObserver(DownloadedFragment downloadedFragment) {
        this.kind = 1;
        this.delegate = downloadedFragment;
    }

    public EventObserver(HistoryFragment downloadedFragment) {
        this.kind = 2;
        this.delegate = downloadedFragment;
    }

    public EventObserver(AlbumFragment albumFragment) {
        this.kind = 3;
        this.delegate = albumFragment;
    }

    public EventObserver(FavoritesFragment favoritesFragment) {
        this.kind = 4;
        this.delegate = favoritesFragment;
    }

    public EventObserver(AddToPlaylistDialog addToPlaylistDialog) {
        this.kind = 8;
        this.delegate = addToPlaylistDialog;
    }
}
