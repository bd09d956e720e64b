/*
 * RecyclerView adapter for the unfinished-downloads list, built on BaseListAdapter.
 * onCreateViewHolder gives item rows a DownloadingHolder and leaves every other view type to the
 * base class; the holder fills one row from a DownloadInfo and routes the two icon taps to
 * callbacks that the owning fragment sets.
 */
package app.downloading

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProgressItemBinding
import base.BaseListAdapter
import base.BaseViewHolder
import com.aldano.music.mp3downloader.R
import download.DownloadInfo
import download.DownloadStatus
import util.FileNameUtils

/**
 * Rows of the downloading tab: name, progress bar, state, bytes so far of the total, a
 * pause/resume icon and a cancel icon.
 */
class DownloadingAdapter : BaseListAdapter<DownloadInfo>() {
    /**
     * Called with the row's DownloadInfo when the pause/resume icon is tapped; while it is null,
     * taps do nothing.
     */
    var onStateClick: ((DownloadInfo) -> Unit)? = null
    /**
     * Called with the row's DownloadInfo when the cancel icon is tapped; a null callback leaves
     * the tap unhandled.
     */
    var onCancelClick: ((DownloadInfo) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the base class's item type gets a progress row; any other type uses the base
        // adapter's default holder.
        if (viewType != viewTypeItem) {
            return createDefaultViewHolder(parent)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adt_downloading_item, parent, false)
        return DownloadingHolder(ProgressItemBinding.bind(view))
    }

    inner class DownloadingHolder(private val binding: ProgressItemBinding) : BaseViewHolder(binding.root) {
        override fun bind(position: Int, item: Any?) {
            // The cast throws if anything other than a DownloadInfo reaches an item row, so the
            // list must hold DownloadInfo objects.
            val info = item as DownloadInfo
            binding.titleText.text = info.fileName
            binding.progressBar.progress = info.progress
            binding.subtitleText.setText(stateText(info.status))
            binding.durationText.text = FileNameUtils.formatProgress(info.progressBytes, info.totalBytes)
            // PENDING counts as running too, so a queued download shows the pause icon; every
            // other state shows play.
            val running = info.status == DownloadStatus.DOWNLOADING || info.status == DownloadStatus.PENDING
            binding.iconTwo.setImageResource(
                if (running) R.drawable.asak_notification_pause else R.drawable.asak_notification_play
            )
            // The listeners are set again on every bind and capture this bind's info, so a
            // recycled row reports the item it now shows.
            binding.iconTwo.setOnClickListener { onStateClick?.invoke(info) }
            binding.iconOne.setOnClickListener { onCancelClick?.invoke(info) }
        }
    }

    /**
     * The when names every DownloadStatus value with no else branch, so adding a status stops
     * compilation until it gets a string here.
     */
    private fun stateText(status: DownloadStatus): Int = when (status) {
        DownloadStatus.PENDING -> R.string.asak_download_waiting
        DownloadStatus.DOWNLOADING -> R.string.asak_download_running
        DownloadStatus.PAUSE -> R.string.asak_download_paused
        DownloadStatus.COMPLETED -> R.string.asak_notification_download_completed
        DownloadStatus.FAIL_NETWORK -> R.string.asak_download_no_connection
        DownloadStatus.FAIL_EXPIRED -> R.string.asak_download_failed
    }
}
