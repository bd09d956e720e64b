/*
 * Shows the songs on the device in a searchable list, alongside a banner ad frame, a player frame
 * and a skeleton placeholder while songs load. initView wires the screen. It launches
 * LoadAllSongsCoroutine with the view model and observes songsLiveData through StateObserver and
 * the skeleton controller. It also filters viewModel.deviceSongs after each pause in typing and
 * posts the matches to searchResults. Row taps go to playSong, option taps open SongOptionDialog,
 * and deleteSong launches DeleteSongCoroutine. inflateBinding builds DeviceBinding by hand, and
 * the getters at the end hand views from mViewBinding to the base activity.
 */
package com.aldano.music.mp3downloader.userinterface.displaydevicelist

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

import app.addsong.online.StateObserver
import app.ads.BasePlayerActivity
import app.devicelist.DeviceSongListener
import app.devicelist.LoadAllSongsCoroutine
import app.resource.Resource
import app.scan.DeleteSongCoroutine
import app.songoptions.SongOptionDialog
import app.ui.binding.DeviceBinding
import app.util.CoroutineLauncher
import utils.clearText
import utils.hideView
import utils.setOnClick
import utils.setVisible
import utils.textChanges
import model.Song
import com.aldano.music.mp3downloader.R
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel
import com.aldano.music.mp3downloader.widgets.ExtendedEditText
import com.aldano.music.mp3downloader.widgets.squareview.SquareHorizontalImageView
import alarm.SongListAdapter
import skeleton.LoadingController as RecyclerSkeleton

import java.util.Locale

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceActivity : BasePlayerActivity<DeviceBinding>() {
    /**
     * Resolved through Koin on first access; getPlayerViewModel returns this same instance, so the
     * base player logic and this screen share one view model.
     */
    val viewModel: DeviceViewModel by viewModel()
    /**
     * Lazy so that the skeleton builder and the RecyclerView both receive this one adapter
     * instance.
     */
    val adapter: SongListAdapter by lazy { SongListAdapter() }

    override fun getPlayerViewModel(): BasePlayerViewModel {
        return viewModel
    }

    override fun hideAds() {
        hideView(mViewBinding.frameAds)
    }

    override fun initView() {
        loadBannerAd(this, mViewBinding.frameAds, null)
        super.initView()
        // Uses item_skeleton_search rows as placeholders for rcvDeviceSong and keeps the real
        // adapter. The built controller is handed to StateObserver below, so loading states switch
        // between placeholders and real rows.
        val loadingController = RecyclerSkeleton.SkeletonAdapterBuilder(mViewBinding.rcvDeviceSong).apply {
            adapter = this@DeviceActivity.adapter
            layoutRes = R.layout.item_skeleton_search
        }.build()
        // debounce(200) runs the filter only after 200 ms without a new edit, so typing "abc"
        // quickly filters once for "abc". launchIn(lifecycleScope) ties collection to the
        // activity's lifecycle scope, which cancels it when the activity is destroyed.
        mViewBinding.edtSearch.textChanges()
            .debounce(200)
            .onEach { query ->

                mViewBinding.tvPlayAll.setVisible(query == null || query.isBlank())

                val text = query.toString()
                val filteredSongs = if (text.isBlank()) {
                    // Nếu không có query, hiển thị toàn bộ danh sách
                    viewModel.deviceSongs
                } else {
                    // Matching is a case-insensitive substring test in the default locale, on the
                    // title or else the artist. For example, the query "ab" matches the title
                    // "Cabin" or the artist "ABBA". A song with a null artist can match only by
                    // its title.
                    viewModel.deviceSongs.filter {
                        val titleLower = it.title.lowercase(Locale.getDefault())
                        val artistLower = it.artist?.lowercase(Locale.getDefault())
                        titleLower.contains(text.lowercase(Locale.getDefault())) ||
                                (artistLower != null && artistLower.contains(text.lowercase(Locale.getDefault())))
                    }
                }

                // Cập nhật LiveData
                viewModel.searchResults.postValue(Resource.success(filteredSongs))
            }
            .launchIn(lifecycleScope)
        // Clearing the text emits an empty query through textChanges, which restores the full list
        // and shows Play All again.
        mViewBinding.ivClear.setOnClick {
            mViewBinding.edtSearch.clearText()
        }
        mViewBinding.ivBack.setOnClick {finish()}
        // Always plays the full deviceSongs list, even while a search is narrowing the rows shown.
        mViewBinding.tvPlayAll.setOnClick {
            viewModel.playAll(viewModel.deviceSongs)
        }
        mViewBinding.rcvDeviceSong.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mViewBinding.rcvDeviceSong.adapter = adapter
        // The load is started before observing songsLiveData, but LiveData gives an observer the
        // latest value when it attaches, so a result already posted is not lost.
        CoroutineLauncher.launch(LoadAllSongsCoroutine(viewModel))
        viewModel.songsLiveData.observe(this, StateObserver(this, loadingController))
        adapter.onItemClick = ::onSongClicked
        // The first two callback arguments are ignored; the dialog needs only the song and the
        // "FROM_DEVICE_LIST" source tag.
        adapter.onItemOptionClick = { _, _, song ->
            SongOptionDialog.newInstance(song, "FROM_DEVICE_LIST").also {
                // The listener gets both this activity and the dialog it serves, so option actions
                // can reach the activity (for example deleteSong) and the dialog.
                it.listener = DeviceSongListener(this,it)
                it.show(supportFragmentManager, "Option")
            }
        }
    }

    private fun onSongClicked(position: Int, song: Song) {
        // The row position is not used; only the song is passed to playSong.
        playSong(song)
    }

    /**
     * Deletes the song's file and its MediaStore entry (DeleteSongCoroutine); the option sheet's
     * delete row calls it through DeleteSongAction.
     */
    fun deleteSong(song: Song) {
        CoroutineLauncher.launch(DeleteSongCoroutine(viewModel, song))
    }

    override fun inflateBinding(inflater: LayoutInflater): DeviceBinding {
        // Inflated with no parent, so the root view is not attached here and is returned detached
        // inside the binding.
        val view = inflater.inflate(R.layout.at_device_songlist, null, false)
        // Remembers the id of the view being looked up so a missing one can be reported
        var missingId = R.id.actionBar
        // Each required child is looked up in a fixed order, and missingId is set just before each
        // lookup. The first lookup that returns null therefore leaves its own id in missingId for
        // the exception below.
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
                                val ivBackground = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBackground)
                                if (ivBackground != null) {
                                    missingId = R.id.ivBackgroundForeground
                                    val ivBackgroundForeground = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBackgroundForeground)
                                    if (ivBackgroundForeground != null) {
                                        missingId = R.id.ivClear
                                        val ivClear = ViewBindings.findChildViewById<SquareHorizontalImageView>(view, R.id.ivClear)
                                        if (ivClear != null) {
                                            missingId = R.id.rcvDeviceSong
                                            val rcvDeviceSong = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvDeviceSong)
                                            if (rcvDeviceSong != null) {
                                                missingId = R.id.searchBox
                                                val searchBox = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.searchBox)
                                                if (searchBox != null) {
                                                    missingId = R.id.tvPlayAll
                                                    val tvPlayAll = ViewBindings.findChildViewById<TextView>(view, R.id.tvPlayAll)
                                                    if (tvPlayAll != null) {
                                                        missingId = R.id.tvTitle
                                                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                                        if (tvTitle != null) {
                                                            // Casting the root to FrameLayout requires
                                                            // at_device_songlist to have a FrameLayout root; any
                                                            // other root throws ClassCastException here.
                                                            return DeviceBinding(view as FrameLayout, actionBar, containerMain, edtSearch,
                                                                frameAds, framePlayer, ivBack, ivBackground, ivBackgroundForeground, ivClear, rcvDeviceSong,
                                                                searchBox, tvPlayAll, tvTitle)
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
            }
        }
        // If, for example, rcvDeviceSong is absent, missingId holds R.id.rcvDeviceSong.
        // getResourceName turns it into the full "package:id/rcvDeviceSong" form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getBackgroundImage(): AppCompatImageView {
        return mViewBinding.ivBackground
    }

    override fun getOverlayImage(): AppCompatImageView {
        return mViewBinding.ivBackgroundForeground
    }

    override fun getBannerContainer(): ViewGroup? {
        // Returns null when ads are disabled, so no banner container is offered.
        return if (isAdsEnabled) mViewBinding.frameAds else null
    }

    override fun getLayoutResId(): Int {
        return R.layout.at_device_songlist
    }

    override fun getPlayerFrame(): FrameLayout {
        return mViewBinding.framePlayer
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
