/*
 * Shows the theme catalog in a two-column grid and lets the user add a theme from an image they
 * pick and crop. The view model is resolved lazily through Koin, by way of
 * ViewModelProviderFactory and OwnerProvider, and the adapter comes from AdapterFactory. initView
 * wires the grid, the LiveData observers and the click handlers, then calls loadTheme. Tapping a
 * theme opens ThemeDetailActivity for a result, which ThemeResultHandler turns into a background
 * refresh and a reload. Adding a theme is a chain: a permission-gated pick request, then
 * onActivityResult starts the crop screen, and the crop result is saved by a coroutine task that
 * holds the view model.
 */
package com.aldano.music.mp3downloader.userinterface.asaktheme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.BaseAdActivity;
import app.ui.binding.ActivityThemeBinding;
import app.repository.ActivityLauncher;
import app.userinterface.theme.ThemeAdapter;
import app.userinterface.theme.ThemeImageSaveTask;
import app.userinterface.theme.ThemeObserver;
import app.util.CoroutineLauncher;
import app.util.NetworkUtils;
import app.util.ViewExtensions;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic;
import com.aldano.music.mp3downloader.userinterface.asaktheme.torbezo.ThemeDetailActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class ThemeActivity extends BaseAdActivity {
    /**
     * Built on the first getViewModel call through ViewModelProviderFactory.
     * LazyThreadSafetyMode.NONE takes no lock, so the first access and any later reads must stay
     * on one thread, normally the main thread.
     */
    public final Lazy viewModel$delegate;
    /**
     * A default (synchronized) Kotlin lazy over AdapterFactory. The single adapter it yields is
     * shared by the RecyclerView, the span lookup and the click listener.
     */
    public final Lazy adapter$delegate;
    public static final int DEFAULT_INDEX2;

    public ThemeActivity() {
        OwnerProvider ownerProducer = new OwnerProvider(this);
        ViewModelProviderFactory factoryProducer = new ViewModelProviderFactory(this, null, null, ownerProducer, null);
        Lazy noParamClazz = LazyKt.lazy(LazyThreadSafetyMode.NONE, factoryProducer);
        this.viewModel$delegate = noParamClazz;
        this.adapter$delegate = LazyKt.lazy(AdapterFactory.INSTANCE);
    }

    public final ThemeAdapter getAdapter() {
        return (ThemeAdapter) this.adapter$delegate.getValue();
    }

    public final ThemeViewModel getViewModel() {
        return (ThemeViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Looks up each required child in a fixed order and sets id before each lookup. When a lookup
     * returns null, id still holds that view's id, so the exception names the first missing view.
     * For example, if frameAds is absent, the message names R.id.frameAds and the later views are
     * never checked.
     */
    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {

        View view = inflater.inflate(R.layout.activity_theme, null, false);
        int id = R.id.actionBar;
        LinearLayoutCompat parent = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.actionBar);

        if (parent != null) {
            id = R.id.frameAds;
            FrameLayout frameAds = (FrameLayout)ViewBindings.findChildViewById(view, R.id.frameAds);

            if (frameAds != null) {
                id = R.id.ivBack;
                AppCompatImageView ivBack = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.ivBack);

                if (ivBack != null) {
                    id = R.id.ivBackground;
                    AppCompatImageView ivBackground = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.ivBackground);

                    if (ivBackground != null) {
                        id = R.id.ivBackgroundForeground;
                        AppCompatImageView ivBackgroundForeground = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.ivBackgroundForeground);

                        if (ivBackgroundForeground != null) {
                            id = R.id.rcvThemes;
                            RecyclerView rcvThemes = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rcvThemes);

                            if (rcvThemes != null) {
                                id = R.id.tvAddTheme;
                                TextView tvAddTheme = (TextView)ViewBindings.findChildViewById(view, R.id.tvAddTheme);

                                if (tvAddTheme != null) {
                                    id = R.id.tvTitle;

                                    TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tvTitle);
                                    if (tvTitle != null) {
                                        // The root view must be a FrameLayout; the binding
                                        // receives the children in the order they were checked.
                                        return new ActivityThemeBinding((FrameLayout)view, parent, frameAds, ivBack, ivBackground, ivBackgroundForeground, rcvThemes, tvAddTheme, tvTitle);
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups above returned null; getResourceName turns the id
        // into a readable name for the message.
        String missingId = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public AppCompatImageView getBackgroundImage() {
        AppCompatImageView backgroundImage = ((ActivityThemeBinding)this.getMViewBinding()).moreIcon;
        return backgroundImage;
    }

    @Override
    public AppCompatImageView getOverlayImage() {
        AppCompatImageView overlayImage = ((ActivityThemeBinding)this.getMViewBinding()).sortIcon;
        return overlayImage;
    }

    /**
     * Returns null when ads are not available, so no banner container is offered for this screen.
     */
    @Override
    public ViewGroup getBannerContainer() {
        ViewGroup container;
        if (this.isAdsAvailable()) {
            FrameLayout frameAds = ((ActivityThemeBinding)this.getMViewBinding()).headerContainer;
            container = (ViewGroup)frameAds;
        } else {
            container = null;
        }

        return (ViewGroup)container;
    }

    /**
     * Rewarded and interstitial ads are both switched off for this screen; only the banner path
     * above can apply.
     */
    @Override
    public boolean isRewardedEnabled() {
        return false;
    }

    @Override
    public boolean isInterstitialEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_theme;
    }

    /**
     * Order matters here: the adapter is attached before the observers are registered and
     * loadTheme is called, and the item click listener is set after that.
     */
    @Override
    public void initView() {

        AppCompatImageView btnBack = (AppCompatImageView)((ActivityThemeBinding)this.getMViewBinding()).actionIcon;
        // Closing the screen is the whole effect; Unit is returned because Kotlin's Function1 must
        // return a value.
        final class OnBackClick extends Lambda implements Function1 {
            public OnBackClick() {
                super(1);
            }

            @Override
            public Object invoke(Object it) {
                ThemeActivity.this.finish();

                Unit lcUnit = Unit.INSTANCE;
                return lcUnit;
            }
        }


        ViewExtensions.setOnClick((View)btnBack, new OnBackClick());
        RecyclerView recyclerView = (RecyclerView)((ActivityThemeBinding)this.getMViewBinding()).itemList;
        // Two columns; the span lookup below decides per position whether an item fills one column
        // or both.
        GridLayoutManager gridlayoutmanager = new GridLayoutManager(this, 2);
        gridlayoutmanager.setSpanSizeLookup( new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                ThemeActivity activity = ThemeActivity.this;
                // Reads the adapter's items by the position the layout manager passes in; a null
                // entry falls through to a span of 1.
                ThemeMusic music = (ThemeMusic)activity.getAdapter().items.get(position);
                // Full-span themes take both grid columns.
                return music != null && music.isFullSpan() ? 2 : 1;
            }
        });


        recyclerView.setLayoutManager(gridlayoutmanager);
        ((ActivityThemeBinding)this.getMViewBinding()).itemList.setAdapter(this.getAdapter());
        // Two ThemeObservers, told apart by their second argument, watch the theme list and the
        // event stream; both are tied to this activity's lifecycle.
        this.getViewModel().themesLiveData.observe(this, new ThemeObserver(this, 0));
        this.getViewModel().themeEvents.observe(this, new ThemeObserver(this, 1));
        this.getViewModel().loadTheme();

        // Sends the tapped theme to ThemeDetailActivity under "EXTRA_THEME" with request code 26,
        // and registers ThemeResultHandler to refresh the background and reload the list once that
        // screen returns.
        final class OnThemeSelected extends Lambda implements Function2 {
            public OnThemeSelected() {
                super(2);
            }

            @Override
            public Object invoke(Object position, Object theme) {
                ((Number)position).intValue();
                ThemeMusic item = (ThemeMusic)theme;
                ThemeActivity activity = ThemeActivity.this;
                ThemeResultHandler resultHandler = new ThemeResultHandler(activity);
                Intent detailIntent = new Intent(activity, ThemeDetailActivity.class);
                detailIntent.putExtra("EXTRA_THEME", item);
                activity.launchForResult(detailIntent, 26, resultHandler, null);
                Unit lcUnit = Unit.INSTANCE;
                return lcUnit;
            }
        }


        this.getAdapter().onItemClickListener =  new OnThemeSelected();
        TextView btnAddTheme = (TextView)((ActivityThemeBinding)this.getMViewBinding()).titleText;
        // Hands an ImagePickRequest to runWithPermission, so the image pick goes through that
        // permission step before it starts.
        final class OnAddThemeClick extends Lambda implements Function1 {
            public OnAddThemeClick() {
                super(1);
            }

            @Override
            public Object invoke(Object it) {
                ThemeActivity activity = ThemeActivity.this;
                activity.runWithPermission( new ImagePickRequest(activity));
                Unit lcUnit = Unit.INSTANCE;
                return lcUnit;
            }
        }


        ViewExtensions.setOnClick((View)btnAddTheme, new OnAddThemeClick());
    }

    /**
     * super runs first so base-class result handling still happens. The add-theme flow passes
     * through here twice: first with the picked image, then with the crop result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 34 returns a picked image, 203 returns the cropped result.
        Uri uri = null;
        if (requestCode != 34) {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // A cancelled crop is ignored.
                if (resultCode == RESULT_OK) {
                    CropImage.ActivityResult cropResult = null;
                    if (data != null) {
                        // The crop library returns its ActivityResult under this key; a null data
                        // intent leaves cropResult null.
                        cropResult = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                    }

                    if (resultCode != RESULT_OK) {
                        if (resultCode != CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                            return;
                        }

                        Objects.requireNonNull(cropResult);
                    } else {

                        // The cropped image's URI and the view model go to ThemeImageSaveTask,
                        // which CoroutineLauncher runs, so saving happens outside this callback.
                        Uri resultUri = cropResult.getUri();
                        ThemeViewModel themeViewModel = this.getViewModel();
                        ThemeImageSaveTask task = new ThemeImageSaveTask(resultUri, themeViewModel, null);
                        CoroutineLauncher.launch(task);
                    }
                }
            }
        } else {
            if (resultCode == RESULT_OK) {

                if (data != null) {
                    // With null data or no URI, the crop step is skipped entirely.
                    uri = data.getData();
                }

                if (uri != null) {
                    CropImageOptions options = new CropImageOptions();
                    // Fixes the crop aspect ratio to the screen width against the status bar
                    // height plus the screen height. For example, a width of 1080, a status bar of
                    // 63 and a height of 2220 give a ratio of 1080:2283.
                    int width = NetworkUtils.getScreenWidth(this);
                    int top = NetworkUtils.getStatusBarHeight(this);
                    int height = top + NetworkUtils.getScreenHeight(this);
                    options.fixAspectRatio = true;
                    options.aspectRatioX = width;
                    options.aspectRatioY = height;
                    // Requests output at two thirds of that size, with RESIZE_INSIDE keeping it
                    // within those bounds. With the numbers above: 1080 / 1.5 = 720 wide and 2283
                    // / 1.5 = 1522 high.
                    int maxCropWidth = (int)((float)NetworkUtils.getScreenWidth(this) / 1.5F);
                    int maxCropTop = NetworkUtils.getStatusBarHeight(this);
                    int maxCropHeight = (int)((float)(maxCropTop + NetworkUtils.getScreenHeight(this)) / 1.5F);
                    options.fixAspectRatio = true;

                    CropImageView.RequestSizeOptions cropMode = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
                    options.outputRequestWidth =  maxCropWidth;
                    options.outputRequestHeight =  maxCropHeight;
                    options.outputRequestSizeOptions =  cropMode;

                    // The output file goes in the cache directory, named by the current time in
                    // milliseconds, so each crop writes to a fresh file.
                    Uri croppedUri = Uri.fromFile(new File(this.getCacheDir(), "theme_" + System.currentTimeMillis() + ".jpg"));
                    options.outputUri =  croppedUri;
                    options.validate();
                    options.validate();

                    // Starts CropImageActivity with the library's own request code, so its result
                    // comes back through the crop branch of this method.
                    Intent cropIntent = new Intent();
                    cropIntent.setClass(this, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                    cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    startActivityForResult(cropIntent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);

                }

                // Remnant of a debug log; the values are not used.
                String logMessage = "uri " + uri;
                StackTraceElement caller = new Throwable().getStackTrace()[1];
            }
        }
    }

    static {
        DEFAULT_INDEX2 = 0;
        
        new Companion((DefaultConstructorMarker)null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }
}
