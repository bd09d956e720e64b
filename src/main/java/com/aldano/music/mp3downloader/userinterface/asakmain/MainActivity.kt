/*
 * Runs the app's main screen: a four-page pager driven by a tab bar, a side drawer of shortcuts
 * and settings, a themed drawer background, ad slots and update prompts. inflateBinding builds the
 * view binding by hand, and the overridden hooks (initView, setupListeners, onThemeApplied and the
 * view getters) hand views and setup to the base player activity. initView also picks
 * MusicConfig.countryCode from the device locale, clears cachedContent and then calls
 * reloadContent, so the background load of top songs always uses the newly chosen country. Launch
 * extras are handled both on start and in onNewIntent, then removed so they do not fire twice.
 */
package com.aldano.music.mp3downloader.userinterface.asakmain

import app.ads.InterstitialAdManager
import app.ads.RemoteConfig
import app.ads.BasePlayerActivity
import app.ads.BaseAdActivity
import alarm.AppBarOffsetListener
import alarm.DrawerCloseListener
import alarm.FragmentListAdapter
import alarm.SwitchCheckedListener
import album.AlbumFragment
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import jp.wasabeef.glide.transformations.BlurTransformation
import com.aldano.music.mp3downloader.R
import com.aldano.music.mp3downloader.base.basemodules.adssetting.native_ad.NativeAdMax
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel
import com.aldano.music.mp3downloader.userinterface.asakdownload.DownloadActivity
import com.aldano.music.mp3downloader.userinterface.asakhistory.HistoryActivity
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity
import com.aldano.music.mp3downloader.userinterface.asaksuggestion.SearchMusicActivity
import com.aldano.music.mp3downloader.userinterface.asaktheme.ThemeActivity
import com.aldano.music.mp3downloader.userinterface.displaydevicelist.DeviceActivity
import com.aldano.music.mp3downloader.widgets.navigationtab.NavigationTabBar
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import app.ui.binding.ActivityMainBinding
import app.events.AlarmStateEvent
import favorites.FavoritesFragment
import history.HistoryFragment
import history.HistoryMapper
import music.MusicConfig
import music.MusicServerApi
import music.MediaItemList
import org.json.JSONException
import preferences.AppPreferences
import app.util.CoroutineLauncher
import java.io.IOException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import playlist.PlaylistFragment
import app.sleeptimer.ConfirmDialog
import app.sleeptimer.showWithDefaults
import app.themedetail.DepthPageTransformer
import util.applyVisibility
import util.getScreenWidth
import util.hide
import util.openAppPage
import util.resolveDrawableId
import util.resolveThemeColor
import util.setSafeClickListener
import util.showDialog
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt

class MainActivity : BasePlayerActivity<ActivityMainBinding>() {

    /**
     * Assigned only in initView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMainFragmentViewAdapter: FragmentListAdapter
    /**
     * Resolved lazily through Koin and also handed to the base class as the player view model via
     * getPlayerViewModel.
     */
    private val viewModel: MainViewModel by viewModel()

    /**
     * The server's top songs as last loaded for [MusicConfig.countryCode]; null until
     * [reloadContent] has them.
     */
    @Volatile
    private var cachedContent: MediaItemList? = null

    /**
     * Loads the top songs in the background unless they are cached, and keeps them under
     * "KEY_MUSIC_TOP" too, where the daily new-music notification picks one. A failed request
     * leaves both as they were.
     */
    private fun reloadContent() {
        // A cached list stops any new request; initView sets cachedContent to null first, so a
        // country change always reloads. The field is volatile because it is written on the IO
        // coroutine and read elsewhere.
        if (cachedContent != null) return
        // The network call runs off the main thread; only IOException and JSONException are
        // caught, and both end the coroutine with nothing stored.
        CoroutineLauncher.launchIO {
            val top = try {
                MusicServerApi.top(0)
            } catch (e: IOException) {
                return@launchIO
            } catch (e: JSONException) {
                return@launchIO
            }
            // Only a successful response reaches this point, so the cache and the saved preference
            // are updated together or not at all.
            cachedContent = top
            AppPreferences.instance.put("KEY_MUSIC_TOP", top)
        }
    }

    /**
     * Registers a DrawerCloseListener that carries the action. Each drawer item calls this before
     * closeDrawers(), so the listener is already attached when the drawer starts to close.
     */
    private fun runAfterDrawerClosed(action: () -> Unit) {
        val listener = DrawerCloseListener(action, this)
        mViewBinding.drawerLayout.addDrawerListener(listener)
    }

    /**
     * Returns null when ads are unavailable, so the base class gets no container for a medium
     * rectangle ad.
     */
    override fun getMrecContainer(): ViewGroup? {
        return if (isAdsAvailable) mViewBinding.frameAds else null
    }

    /**
     * The Glide builder calls below ignore their return values and rely on the same builder being
     * changed in place, which is why the CheckResult lint warning is suppressed.
     */
    @SuppressLint("CheckResult")
    override fun onThemeApplied(music: ThemeMusic) {

        // A non-null id means the theme names a bundled drawable. A null id means music.path() is
        // treated as a custom image file on disk.
        val resourceId: Int? = resolveDrawableId(music.resourceName())

        if (resourceId != null) {

            val requestBuilder =
                Glide.with(this).load(resourceId)

            // --- Resize theo chiều rộng ---
            if (getScreenWidth() <= 720) {
                // On screens up to 720 px wide the image is decoded at width / 1.1, for example
                // 720 / 1.1 = 654.5, truncated to 654, which keeps the bitmap smaller than the
                // screen.
                requestBuilder.override((getScreenWidth() / 1.1).toInt())
            }

            // --- Áp blur bằng RequestOptions ---
            if (music.blurRadius() > 0) {
                // Blur is added only for a positive radius, with a fixed sampling factor of 3; a
                // radius of 0 leaves the image sharp.
                requestBuilder.apply(
                    RequestOptions.bitmapTransform(
                        BlurTransformation(music.blurRadius(), 3)
                    )
                )
            }

            // The result goes into the drawer's background image. The overlay alpha below is set
            // on every path, including this one.
            requestBuilder.into(mViewBinding.ivBackgroundNavigation)
        } else {

            // --------------- ĐÂY LÀ FILE CUSTOM ---------------
            val imgFile = File(music.path())

            // If the custom file has been deleted, the else branch loads the default theme
            // drawable instead.
            if (imgFile.exists()) {

                val requestBuilder =
                    Glide.with(this).load(music.path())

                if (getScreenWidth() <= 720) {
                    // Uses the same width rule as the bundled-drawable branch, so both kinds of
                    // theme image decode at the same size.
                    requestBuilder.override((getScreenWidth() / 1.1).toInt())
                }

                if (music.blurRadius() > 0) {
                    requestBuilder.apply(
                        RequestOptions.bitmapTransform(
                            BlurTransformation(music.blurRadius(), 3)
                        )
                    )
                }

                // The file path string is loaded directly, so Glide reads the file the exists()
                // check has just found.
                requestBuilder.into(mViewBinding.ivBackgroundNavigation)

            } else {
                // Fallback nếu không tìm thấy file custom
                val fallbackBuilder =
                    Glide.with(this).load(R.drawable.asak_theme_0)

                // The fallback image gets the same resize and blur as the theme would have had, so
                // only the picture changes.
                if (getScreenWidth() <= 720) {
                    fallbackBuilder.override((getScreenWidth() / 1.1).toInt())
                }

                if (music.blurRadius() > 0) {
                    fallbackBuilder.apply(
                        RequestOptions.bitmapTransform(
                            BlurTransformation(music.blurRadius(), 3)
                        )
                    )
                }

                fallbackBuilder.into(mViewBinding.ivBackgroundNavigation)

                // Only the missing-file fallback forces light mode; the other two branches leave
                // the night mode setting alone.
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO
                )
            }
        }

        // The overlay is a little more opaque than the theme asks for and is capped at 1, for
        // example 0.5 becomes 0.6 and 0.95 becomes 1.0.
        mViewBinding.ivForegroundNavigation.setAlpha(
            minOf(music.alpha() + 0.1f, 1.0f)
        )
    }

    override fun getPlayerViewModel(): BasePlayerViewModel {
        return viewModel
    }

    override fun getPlayerFrame(): FrameLayout {
        return mViewBinding.framePlayer
    }

    override fun hideAds() {
        mViewBinding.nativeAd.hide()
    }

    /**
     * Opens a screen chosen by the "extra_status" launch extra. A missing intent or extra becomes
     * an empty string, so nothing opens.
     */
    fun handleLaunchStatus(intent: android.content.Intent?) {
        val status: String = intent?.getStringExtra("extra_status") ?: ""

        if (status == "STATUS_DOWNLOADED") {
            startActivity(
                android.content.Intent(
                    this,
                    DownloadActivity::class.java
                )
            )
        } else if (status == "STATUS_NOTIFICATION_CONTROLLER_MUSIC") {
            val nowPlayingIntent: android.content.Intent =
                android.content.Intent(
                    this,
                    NowPlayingActivity::class.java
                )

            // An explicit null song is passed, so NowPlayingActivity gets the key with no song in
            // it.
            nowPlayingIntent.putExtra(
                "EXTRA_SONG",
                null as android.os.Parcelable?
            )

            startActivity(nowPlayingIntent)
        }

        // Removing the extra stops the same status from opening the screen again when this intent
        // is handled a second time.
        intent?.removeExtra("extra_status")
    }

    override fun setupListeners() {
        // Launch extras are handled before any listeners are attached, using the intent the
        // activity was started with.
        handleLaunchStatus(intent)

        // lắng nghe đóng mở drawer
        mViewBinding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: android.view.View, slideOffset: Float) {
            }

            // The remaining sleep time is recomputed on every drawer open instead of being kept up
            // to date.
            override fun onDrawerOpened(drawerView: android.view.View) {
                val diff =
                    (PreferenceHelper.instance.alarmTime - System.currentTimeMillis())

                // A millisecond difference is turned into whole minutes by rounding, for example
                // 5,430,000 ms is 5430 s, or 90.5 min, which rounds to 91.
                val sec = diff / 1000f
                val minutes = (sec / 60f).roundToInt()

                val hourText = getString(R.string.asak_alarm_hour)
                val minuteText = getString(R.string.asak_alarm_minute)

                // The minutes are split into hours and leftover minutes: 91 gives h = 1 and m =
                // 31, and 120 gives h = 2 and m = 0, so the minute part is left out.
                val h = minutes / 60
                val m = minutes % 60

                // Xây dựng nội dung text hiển thị
                var text = ""
                // Zero or negative minutes, such as a past alarm time, add nothing, so the
                // empty-text check below shows the turn-off-timer label instead.
                if (minutes > 0) {
                    text = text + " " + getString(R.string.asak_alarm_remaining_1)
                    if (h > 0) {
                        // Text for 91 minutes reads " <remaining> (1 <hour> 31 <minute>)" with a
                        // leading space; under an hour it is only "(m <minute>)".
                        text = text + "(" + h + " " + hourText
                        if (m > 0) {
                            text = text + " " + m + " " + minuteText + ")"
                        } else {
                            text = text + ")"
                        }
                    } else {
                        text = text + "(" + m + " " + minuteText + ")"
                    }
                }

                // The text is empty only when minutes is 0 or less, because any positive count
                // adds at least the remaining-time label.
                if (text.isEmpty()) {
                    text = getString(R.string.asak_turn_off_timer)
                }

                mViewBinding.tvRemainingTime.text = text
            }

            override fun onDrawerClosed(drawerView: android.view.View) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })

        mViewBinding.tvVersion.text = "1.0.4"

        // hẹn giờ tắt nhạc
        mViewBinding.lnTimer.setSafeClickListener {
            // Every drawer item follows the same order: queue the action first, then close the
            // drawer.
            runAfterDrawerClosed { ShowAlarmDialogAction(this).invoke() }
            mViewBinding.drawerLayout.closeDrawers()
        }

        mViewBinding.lnReview.setSafeClickListener {
            runAfterDrawerClosed { OpenPreferencesAction(this).invoke() }
            mViewBinding.drawerLayout.closeDrawers()
        }

        // share app
        mViewBinding.lnShare.setSafeClickListener {
            runAfterDrawerClosed { ShareAppAction(this).invoke() }
            mViewBinding.drawerLayout.closeDrawers()
        }

        // setup theme app
        mViewBinding.lnTheme.setSafeClickListener {
            runAfterDrawerClosed { OpenThemeAction(this).invoke() }
            mViewBinding.drawerLayout.closeDrawers()
        }

        // mở chức năng equalization
        mViewBinding.lnEqualizer.setSafeClickListener {

            runAfterDrawerClosed { OpenEqualizerAction(this).invoke() }
            mViewBinding.drawerLayout.closeDrawers()

        }

        // The switch is set from the saved preference before its listener is attached, so this
        // first setting does not count as a user change.
        val enable: Boolean = PreferenceHelper.instance.isNotificationOn
        mViewBinding.switchNotification.isChecked = enable

        mViewBinding.switchNotification.setOnCheckedChangeListener(SwitchCheckedListener(this))
    }

    override fun initView() {
        super.initView()

        // The interstitial is loaded ahead of time only when the base activity reports this ad
        // network.
        if (adNetwork == BaseAdActivity.AdNetwork.ADMOB) {
            InterstitialAdManager.instance
                .loadInterstitial(this, true)
        }

        // The daily notification is scheduled from here on every initView, and HistoryMapper
        // checks itself whether the user turned it on.
        HistoryMapper.scheduleDailyNotificationIfOn(this)

        mViewBinding.appbarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))

        mViewBinding.tvUpdateApp
            .setSafeClickListener {
                openAppPage()
            }

        loadNativeAd(this, mViewBinding.nativeAd)

        val remoteConfig: RemoteConfig = RemoteConfig.instance
        val forceUpdateApp: Int = remoteConfig.forceUpdateApp

        // A forceUpdateApp value above 4 shows a prompt with no "later" button that cannot be
        // cancelled. Only when it is 4 or less is versionCode checked.
        if (forceUpdateApp > 4) {
            val dialog: ConfirmDialog = ConfirmDialog(this, false)

            dialog.setCancelable(false)

            dialog.showWithDefaults(
                { openAppPage() },
                title = getString(R.string.asak_update_title),
                message = getString(R.string.asak_update_body),
                positiveText = getString(R.string.asak_update_confirm)
            )

            mViewBinding.tvUpdateApp.visibility = android.view.View.VISIBLE
        } else {
            val versionCode: Int = remoteConfig.versionCode

            // versionCode above 4 shows an update prompt that the user can put off. Both prompts
            // also show the update link in the app bar.
            if (versionCode > 4) {
                val dialog: ConfirmDialog = ConfirmDialog(this, true)

                dialog.setCancelable(false)

                dialog.showWithDefaults(
                    { openAppPage() },
                    title = getString(
                        R.string.asak_update_title
                    ),
                    message = getString(R.string.asak_update_body),
                    negativeText = getString(R.string.asak_update_later),
                    positiveText = getString(R.string.asak_update_confirm)
                )

                mViewBinding.tvUpdateApp.visibility = android.view.View.VISIBLE
            }
        }

        mViewBinding.tvSearch
            .setSafeClickListener {
                startActivity(
                    android.content.Intent(
                        this,
                        SearchMusicActivity::class.java
                    )
                )
            }

        mViewBinding.lnRecent
            .setSafeClickListener {
                startActivity(
                    android.content.Intent(
                        this,
                        HistoryActivity::class.java
                    )
                )
            }

        mViewBinding.lnDownload
            .setSafeClickListener {
                startActivity(
                    android.content.Intent(
                        this,
                        DownloadActivity::class.java
                    )
                )
            }

        mViewBinding.lnSongs
            .setSafeClickListener {
                startActivity(
                    android.content.Intent(
                        this,
                        DeviceActivity::class.java
                    )
                )
            }

        mViewBinding.lnTheme2
            .setSafeClickListener {
                startActivity(
                    android.content.Intent(
                        this,
                        ThemeActivity::class.java
                    )
                )
            }

        mViewBinding.lnFeedBack
            .setSafeClickListener {
                this.showDialog(true)
            }

        mViewBinding.ivSetting
            .setSafeClickListener {
                mViewBinding.drawerLayout.openDrawer(
                    GravityCompat.START
                )
            }

        // The adapter gets the activity lifecycle and fragment manager, and the pages are filled
        // in before the adapter is set on the pager.
        this.mMainFragmentViewAdapter = FragmentListAdapter(supportFragmentManager, this.lifecycle)
        val fragments = ArrayList<Fragment>()
        // Page order must match the tab order built below: the tab titles run device, playlist,
        // recent, album for these four pages.
        fragments.add(FavoritesFragment())
        fragments.add(PlaylistFragment())
        fragments.add(HistoryFragment())
        fragments.add(AlbumFragment())
        mMainFragmentViewAdapter.fragments.addAll(fragments)
        mMainFragmentViewAdapter.notifyItemInserted(mMainFragmentViewAdapter.fragments.size - 1)

        mViewBinding.vpMain.adapter = this.mMainFragmentViewAdapter

        val cfg: Configuration = resources.configuration

        // Android N and later reads the first locale from the locale list; older versions use the
        // single locale field.
        val locale: Locale?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = cfg.locales.get(0)
        } else {
            locale = @Suppress("DEPRECATION") cfg.locale
        }

        // Nếu locale null thì lấy mặc định rỗng
        val country: String = locale?.country ?: ""

        // A supported code matches if it contains the device country, or the country contains it,
        // compared in lower case; the first match wins.
        val countries: Array<String> = MusicConfig.supportedCountries

        // Tìm mã quốc gia phù hợp, nếu không có thì dùng "GB"
        val matchedCode: String? = if (country.isEmpty()) null else countries.firstOrNull { code: String ->
            code.lowercase(Locale.getDefault())
                .contains(
                    country.lowercase(Locale.getDefault())
                ) ||
                    country.lowercase(Locale.getDefault())
                        .contains(
                            code.lowercase(Locale.getDefault())
                        )
        }

        // An empty country or no match falls back to "GB", for example any locale whose country
        // appears in no supported code.
        MusicConfig.countryCode = matchedCode ?: "GB"

        // The cache is cleared after the country is set, so reloadContent always fetches again for
        // this country.
        cachedContent = null
        reloadContent()

        val countryLog = "GLCountry " + MusicConfig.countryCode
        val caller: StackTraceElement = Throwable().stackTrace[1]

        // TAB SETTING
        val models: ArrayList<NavigationTabBar.Model> =
            ArrayList<NavigationTabBar.Model>()

        val drawable = ContextCompat.getDrawable(
            this,
            R.drawable.asak_music_note
        )

        // Every tab uses the same theme colour attribute; only the icon and the title differ
        // between the four models.
        val builder = NavigationTabBar
            .Model.Builder(
                drawable,
                resolveThemeColor(R.attr.bg_tab_bar_main_color)
            )

        builder.title = getString(
            R.string.asak_tab_device
        )

        models.add(
            NavigationTabBar.Model(builder)
        )

        val drawable2 = ContextCompat.getDrawable(
            this,
            R.drawable.asak_ic_tab_playlist
        )

        val builder2 = NavigationTabBar
            .Model.Builder(
                drawable2,
                resolveThemeColor(R.attr.bg_tab_bar_main_color)
            )

        builder2.title = getString(
            R.string.asak_tab_playlist
        )

        models.add(
            NavigationTabBar.Model(builder2)
        )

        val drawable3 = ContextCompat.getDrawable(
            this,
            R.drawable.asak_ic_tab_recent
        )

        val builder3 = NavigationTabBar
            .Model.Builder(
                drawable3,
                resolveThemeColor(R.attr.bg_tab_bar_main_color)
            )

        builder3.title = getString(
            R.string.asak_tab_recent
        )

        models.add(
            NavigationTabBar.Model(builder3)
        )

        val drawable4 = ContextCompat.getDrawable(
            this,
            R.drawable.asak_ic_tab_album
        )

        val builder4 = NavigationTabBar
            .Model.Builder(
                drawable4,
                resolveThemeColor(R.attr.bg_tab_bar_main_color)
            )

        builder4.title = getString(
            R.string.asak_tab_album
        )

        models.add(
            NavigationTabBar.Model(builder4)
        )

        // Titles are turned on after the models are set, so the bar draws all four labels.
        mViewBinding.ntbHorizontal.setModels(models)
        mViewBinding.ntbHorizontal.setIsTitled(true)

        val navigationTabBar = mViewBinding.ntbHorizontal

        val curr = 0

        // VIEW PAGER
        navigationTabBar.setViewPager(mViewBinding.vpMain)

        navigationTabBar.selectedPosition = INITIAL_INDEX

        // The switch to the first page happens only when the tab bar reports its pager ready.
        if (navigationTabBar.isPagerReady) {
            navigationTabBar.viewPager.setCurrentItem(curr, true)
        }

        // The tab bar is invalidated from a posted request, so it redraws on a later frame.
        navigationTabBar.postInvalidate()

        mViewBinding.ntbHorizontal.setBgColor(
            resolveThemeColor(R.attr.bg_tab_color)
        )

        mViewBinding.vpMain.setPageTransformer(
            DepthPageTransformer()
        )

        // The download entry's visibility follows the remote flag, and onResume checks it again.
        mViewBinding.frameDownload
            .applyVisibility(
                RemoteConfig.instance.activeOnline
            )
    }

    override fun onBackPressed() {
        // With the drawer open, Back only closes it. Otherwise the default Back handling runs only
        // through the callback given to showDialog.
        val drawerOpen: Boolean = mViewBinding.drawerLayout.isDrawerOpen(GravityCompat.START)

        if (drawerOpen) {
            mViewBinding.drawerLayout.closeDrawers()
        } else {

            showDialog {
                super.onBackPressed()
            }

        }
    }

    /**
     * Delivered on the main thread by EventBus, so the alarm icon's selected state can be changed
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAlarmState(event: AlarmStateEvent) {
        mViewBinding.ivAlarm.isSelected = event.active
    }

    override fun getBackgroundImage(): AppCompatImageView {
        return mViewBinding.ivBackground
    }

    override fun getOverlayImage(): AppCompatImageView {
        return mViewBinding.ivBackgroundForeground
    }

    override fun getLayoutResId(): Int {
        return R.layout.at_main
    }

    /**
     * The new intent is handled directly, and the extra is also removed from getIntent(), which
     * still holds the earlier launch intent.
     */
    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)

        handleLaunchStatus(intent)

        getIntent().removeExtra("extra_status")
    }

    override fun onResume() {
        super.onResume()

        // Runs again on every resume, so a remote flag that changed while the screen was away
        // takes effect on return.
        mViewBinding.frameDownload
            .applyVisibility(
                RemoteConfig.instance.activeOnline
            )

    }

    /**
     * Inflates the layout without a parent. The root must be a DrawerLayout, or the cast below
     * throws ClassCastException.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding {
        val view = layoutInflater.inflate(R.layout.at_main, null, false)

        // Each lookup yields the id of the first missing view
        val missingId: Int = run missing@{
            // The run block is inline, so a successful build returns from inflateBinding itself;
            // only a failed lookup produces missingId.
            val appbarContent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.appbarContent)
                ?: return@missing R.id.appbarContent
            val appbarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbarLayout)
                ?: return@missing R.id.appbarLayout
            val container = ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.container)
                ?: return@missing R.id.container
            // The root view is cast once and passed twice, as the binding root and as its
            // drawerLayout field.
            val drawerLayout = view as DrawerLayout
            val frameAds = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameAds)
                ?: return@missing R.id.frameAds
            val frameDownload = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameDownload)
                ?: return@missing R.id.frameDownload
            val framePlayer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.framePlayer)
                ?: return@missing R.id.framePlayer
            val ivAlarm = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivAlarm)
                ?: return@missing R.id.ivAlarm
            val ivBackground = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBackground)
                ?: return@missing R.id.ivBackground
            val ivBackgroundForeground =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBackgroundForeground)
                    ?: return@missing R.id.ivBackgroundForeground
            val ivBackgroundNavigation =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBackgroundNavigation)
                    ?: return@missing R.id.ivBackgroundNavigation
            val ivForegroundNavigation =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivForegroundNavigation)
                    ?: return@missing R.id.ivForegroundNavigation
            val ivSetting = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivSetting)
                ?: return@missing R.id.ivSetting
            val lnDownload = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.lnDownload)
                ?: return@missing R.id.lnDownload
            val lnEqualizer = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.lnEqualizer)
                ?: return@missing R.id.lnEqualizer
            val lnFeedBack = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.lnFeedBack)
                ?: return@missing R.id.lnFeedBack
            val lnRecent = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.lnRecent)
                ?: return@missing R.id.lnRecent
            val lnReview = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.lnReview)
                ?: return@missing R.id.lnReview
            val lnShare = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.lnShare)
                ?: return@missing R.id.lnShare
            val lnSongs = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.lnSongs)
                ?: return@missing R.id.lnSongs
            val lnTheme = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.lnTheme)
                ?: return@missing R.id.lnTheme
            val lnTheme2 = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.lnTheme2)
                ?: return@missing R.id.lnTheme2
            val lnTimer = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.lnTimer)
                ?: return@missing R.id.lnTimer
            val nativeAd = ViewBindings.findChildViewById<NativeAdMax>(view, R.id.nativeAd)
                ?: return@missing R.id.nativeAd
            val navigationView = ViewBindings.findChildViewById<NavigationView>(view, R.id.navigationView)
                ?: return@missing R.id.navigationView
            val ntbHorizontal = ViewBindings.findChildViewById<NavigationTabBar>(view, R.id.ntb_horizontal)
                ?: return@missing R.id.ntb_horizontal
            val scrollTop = ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.scrollTop)
                ?: return@missing R.id.scrollTop
            val switchNotification =
                ViewBindings.findChildViewById<SwitchMaterial>(view, R.id.switchNotification)
                    ?: return@missing R.id.switchNotification
            val tvRemainingTime = ViewBindings.findChildViewById<TextView>(view, R.id.tvRemainingTime)
                ?: return@missing R.id.tvRemainingTime
            val tvSearch = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvSearch)
                ?: return@missing R.id.tvSearch
            val tvUpdateApp = ViewBindings.findChildViewById<TextView>(view, R.id.tvUpdateApp)
                ?: return@missing R.id.tvUpdateApp
            val tvVersion = ViewBindings.findChildViewById<TextView>(view, R.id.tvVersion)
                ?: return@missing R.id.tvVersion
            val vpMain = ViewBindings.findChildViewById<ViewPager2>(view, R.id.vpMain)
                ?: return@missing R.id.vpMain
            // Argument order must match the ActivityMainBinding constructor, because several
            // arguments share a type and would compile in the wrong order.
            return ActivityMainBinding(
                drawerLayout, appbarContent, appbarLayout,
                container, drawerLayout, frameAds, frameDownload,
                framePlayer, ivAlarm, ivBackground, ivBackgroundForeground, ivBackgroundNavigation,
                ivForegroundNavigation, ivSetting, lnDownload, lnEqualizer, lnFeedBack,
                lnRecent, lnReview, lnShare, lnSongs,
                lnTheme, lnTheme2, lnTimer, nativeAd, navigationView,
                ntbHorizontal, scrollTop, switchNotification, tvRemainingTime, tvSearch,
                tvUpdateApp, tvVersion, vpMain
            )
        }
        // The missing id is turned into its resource name, so the error names the exact view that
        // failed to bind.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * The tab bar's selected position on start, kept in line with the first pager page that
         * initView scrolls to.
         */
        const val INITIAL_INDEX = 0
    }
}
