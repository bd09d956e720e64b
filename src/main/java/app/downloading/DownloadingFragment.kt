/*
 * Fragment of the downloading tab. Its list comes from DownloadingViewModel.downloads, which
 * LoadDownloadingTask fills on first load and again after every DownloadUpdateEvent; the observer
 * pushes each list into DownloadingAdapter and shows the empty text when it is empty. Row taps
 * become DownloadService intents carrying an action code and the one DownloadInfo, and a cancel
 * also removes the row and the partial file through CancelDownloadTask.
 */
package app.downloading

import android.content.Intent
import android.util.Patterns
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.DownloadUpdateEvent
import app.player.ui.BasePlayerFragment
import app.ui.binding.FragmentDownloadingBinding
import app.util.CoroutineLauncher
import app.util.ViewExtensions
import com.aldano.music.mp3downloader.R
import com.aldano.music.mp3downloader.base.basemodules.service.downloadmanager.service.DownloadService
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel
import com.aldano.music.mp3downloader.userinterface.asakdownload.listdownloading.DownloadingViewModel
import download.DownloadInfo
import download.DownloadManager
import download.DownloadStatus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Download screen tab 1: the downloads that have not completed, with their progress and state.
 * The state icon pauses a running download and resumes a stopped one (with its stored link, or a
 * fresh one when the link expired or was never resolved); the cancel icon stops it and drops it.
 * Every download update reloads the list.
 */
class DownloadingFragment : BasePlayerFragment<FragmentDownloadingBinding>() {
    /**
     * Koin's viewModel delegate resolves this lazily on first access, binding it to this
     * fragment's ViewModel store.
     */
    private val downloadingViewModel: DownloadingViewModel by viewModel()
    @JvmField
    val adapter = DownloadingAdapter()

    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): FragmentDownloadingBinding =
        FragmentDownloadingBinding.bind(layoutInflater.inflate(R.layout.fragment_downloading, viewGroup, false))

    override fun getViewModel(): BasePlayerViewModel = downloadingViewModel

    override fun getRecyclerView(): RecyclerView = viewBinding.rcvSongs

    override fun setupViews() {
        viewBinding.rcvSongs.layoutManager = LinearLayoutManager(context)
        viewBinding.rcvSongs.adapter = adapter
        downloadingViewModel.downloads.observe(viewLifecycleOwner) { resource ->
            val downloads = resource.data ?: emptyList()
            adapter.setItems(downloads)
            ViewExtensions.setVisible(viewBinding.tvError, downloads.isEmpty(), android.view.View.GONE)
        }
        adapter.onStateClick = { info -> changeState(info) }
        adapter.onCancelClick = { info ->
            sendToService(2, info)
            CoroutineLauncher.launch(CancelDownloadTask(info, downloadingViewModel))
        }
    }

    override fun onLoadData() {
        loadDownloads()
    }

    /**
     * Runs on the main thread for each posted DownloadUpdateEvent; the event's item is not read,
     * the whole list is reloaded instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadUpdate(event: DownloadUpdateEvent) {
        loadDownloads()
    }

    /**
     * Each call launches its own LoadDownloadingTask; the list on screen changes when that task
     * posts to downloads.
     */
    private fun loadDownloads() {
        CoroutineLauncher.launch(LoadDownloadingTask(downloadingViewModel))
    }

    /**
     * Pauses the download when this process is running it (action 2); otherwise resumes it: with
     * its stored link (action 3), or with a fresh one (action 4) when that link expired or is not
     * a web link.
     */
    private fun changeState(info: DownloadInfo) {
        // Asks the download engine for an active task with this id; no task, or an inactive one,
        // counts as not running.
        val running = DownloadManager.instance.engine.getTask(info.downloadId)?.isActive == true
        val action = when {
            running -> 2
            // Example: a running task gives 2 even if its status is FAIL_EXPIRED, because running
            // is checked first; a paused row whose source matches Android's web URL pattern gives
            // 3; the same row with FAIL_EXPIRED gives 4 whatever its source.
            info.status == DownloadStatus.FAIL_EXPIRED || !Patterns.WEB_URL.matcher(info.source).matches() -> 4
            else -> 3
        }
        sendToService(action, info)
    }

    private fun sendToService(action: Int, info: DownloadInfo) {
        // requireContext throws if the fragment is not attached, so this must run while it is
        // attached, as row taps do.
        val context = requireContext()
        val intent = Intent(context, DownloadService::class.java)
        intent.putExtra("extra_action", action)
        // The DownloadInfo is wrapped in a one-element ArrayList because the extra is a parcelable
        // list, which requires DownloadInfo to be Parcelable.
        intent.putParcelableArrayListExtra("extra_download_info", arrayListOf(info))
        context.startService(intent)
    }

    companion object
}
