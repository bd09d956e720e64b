/*
 * Shows the list of history songs in a searchable screen built on the shared player activity.
 * initView connects the RecyclerView to a SongListAdapter and shows a skeleton placeholder. It
 * then asks the view model to load songs and renders its history LiveData through a StateObserver
 * that also holds the skeleton. Typing in the search box filters the view model's allHistory list
 * locally and posts the result back into that same LiveData, so loading and searching share one
 * rendering path. inflateBinding builds the view binding by hand and fails at once if any required
 * child view is absent.
 */
package com.aldano.music.mp3downloader.userinterface.asakhistory

import alarm.SongListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.BasePlayerActivity
import com.aldano.music.mp3downloader.R
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel
import com.aldano.music.mp3downloader.widgets.ExtendedEditText
import com.aldano.music.mp3downloader.widgets.squareview.SquareHorizontalImageView
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import app.ui.binding.AtHistoryBinding
import app.data.entity.CacheInfoOffline
import history.HistoryOptionListener
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.addsong.online.StateObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource
import app.songoptions.SongOptionDialog
import util.clearText
import util.setOnSafeClick
import util.textChanges

/**
 * Supplies the player view model, player frame, background images and banner container through the
 * overrides that BasePlayerActivity declares.
 */
class HistoryActivity : BasePlayerActivity<AtHistoryBinding>() {
    private val viewModel by viewModel<HistoryViewModel>()
    /**
     * Created on first access in initView, then shared by the RecyclerView, the skeleton screen
     * and the click callbacks set below.
     */
    val adapter by lazy {
        SongListAdapter()
    }
    override fun getPlayerViewModel(): BasePlayerViewModel =
        viewModel
    override fun getPlayerFrame(): FrameLayout =
        mViewBinding.framePlayer

    override fun initView() {
        super.initView()
        loadBannerAd(this, mViewBinding.frameAds, null)
        mViewBinding.ivBack.setOnSafeClick { finish() }

        mViewBinding.rcvSongs.layoutManager = LinearLayoutManager(this)
        mViewBinding.rcvSongs.adapter = adapter
        // The skeleton wraps rcvSongs with item_skeleton_search placeholder rows before loading
        // starts, and is then handed to StateObserver so it can act on it when the history state
        // changes.
        val skeletonScreen = RecyclerViewSkeletonScreen.Builder(mViewBinding.rcvSongs)
            .adapter(adapter)
            .load(R.layout.item_skeleton_search)
            .show()
        // loadSongs runs before observe; LiveData still delivers its latest value to a newly added
        // observer, so a result set before observing is not lost.
        viewModel.loadSongs()
        viewModel.mutableHistory.observe(this, StateObserver(this, skeletonScreen))
        adapter.apply {
            onSongClick = { _, song ->
                playSong(song)
            }
            // Each options tap builds a new dialog tagged FROM_HISTORY, with a
            // HistoryOptionListener bound to this activity, that dialog and the tapped song.
            onSongOptionsClick = { _, _, song ->
                val dialog = SongOptionDialog.newInstance(song, "FROM_HISTORY")
                dialog.listener = HistoryOptionListener(this@HistoryActivity, dialog, song)
                dialog.show(supportFragmentManager, "Option")
            }
        }


        // Text changes are debounced by 200 ms, so only the text left after a pause is filtered;
        // typing "abc" quickly gives one filter run for "abc". The collection runs in
        // lifecycleScope and is cancelled with the activity.
        mViewBinding.edtSearch
            .textChanges()
            .debounce(200L)
            .onEach {
                // Matches the query against title or artist; a blank query shows the whole history
                val query = it.toString()
                val songs = if (query.isBlank()) {
                    viewModel.allHistory
                } else {
                    // Matches are copied into a new ArrayList and allHistory is left untouched, so
                    // a blank query later restores the full list. Case is folded on both sides:
                    // query "Rock" matches title "rock anthem". A null artist never matches,
                    // because the safe call yields null rather than true.
                    viewModel.allHistory.filterTo(ArrayList()) { song ->
                        song.title.toLowerCase().contains(query.toLowerCase()) ||
                            song.artist?.toLowerCase()?.contains(query.toLowerCase()) == true
                    }
                }
                // postValue can be called from any thread, and the filtered list reaches the same
                // observer as the initial load.
                viewModel.mutableHistory.postValue(Resource.success(songs))
            }
            .launchIn(lifecycleScope)
        mViewBinding.ivClear.setOnSafeClick {
            mViewBinding.edtSearch.clearText()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): AtHistoryBinding {
        // The view is inflated without a parent, and its root is later cast to FrameLayout, so the
        // layout's root must be a FrameLayout or the cast throws.
        val view = inflater.inflate(R.layout.at_history, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.actionBar
        // Lookups nest in a fixed order, and missingId is set just before each one. The first null
        // therefore leaves missingId naming that view: if frameAds is absent, the error names
        // frameAds and the later views are never looked up.
        val actionBar = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.actionBar)
        if (actionBar != null) {
            missingId = R.id.containerMain
            val containerMain = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.containerMain)
            if (containerMain != null) {
                missingId = R.id.edtSearch
                val edtSearch = ViewBindings.findChildViewById<ExtendedEditText>(view, R.id.edtSearch)
                if (edtSearch != null) {
                    missingId = R.id.frameAds
                    val frameAds = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameAds)
                    if (frameAds != null) {
                        missingId = R.id.framePlayer
                        val framePlayer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.framePlayer)
                        if (framePlayer != null) {
                            missingId = R.id.ivBack
                            val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBack)
                            if (ivBack != null) {
                                missingId = R.id.ivBackground
                                val ivBackground =
                                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBackground)
                                if (ivBackground != null) {
                                    missingId = R.id.ivBackgroundForeground
                                    val ivBackgroundForeground = ViewBindings.findChildViewById<AppCompatImageView>(
                                        view,
                                        R.id.ivBackgroundForeground
                                    )
                                    if (ivBackgroundForeground != null) {
                                        missingId = R.id.ivClear
                                        val ivClear =
                                            ViewBindings.findChildViewById<SquareHorizontalImageView>(view, R.id.ivClear)
                                        if (ivClear != null) {
                                            missingId = R.id.rcvSongs
                                            val rcvSongs =
                                                ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvSongs)
                                            if (rcvSongs != null) {
                                                missingId = R.id.tvTitle
                                                val tvTitle =
                                                    ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                                if (tvTitle != null) {
                                                    // Reached only when all eleven child views were
                                                    // found.
                                                    return AtHistoryBinding(
                                                        view as FrameLayout, actionBar, containerMain, edtSearch,
                                                        frameAds, framePlayer, ivBack, ivBackground,
                                                        ivBackgroundForeground, ivClear, rcvSongs, tvTitle
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // names the missing view readably.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getBackgroundImage(): AppCompatImageView =
        mViewBinding.ivBackground

    override fun getOverlayImage(): AppCompatImageView =
        mViewBinding.ivBackgroundForeground

    override fun getBannerContainer(): ViewGroup?
        {
            // When isAdsEnabled is false no banner container is offered; otherwise frameAds is
            // returned.
            if (!isAdsEnabled) {
                return null
            }
            return mViewBinding.frameAds
        }

    override fun init() {
    }

    override fun getLayoutResId(): Int {
       return R.layout.at_history
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

    fun playSong(song: CacheInfoOffline) {
        viewModel.loadSongs()
    }

}
