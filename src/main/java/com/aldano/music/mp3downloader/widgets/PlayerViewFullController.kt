/*
 * A full-screen player control view that inflates its layout, looks up each child view, and
 * forwards button taps and seek-bar releases to the inherited onPlayerAction. Durations and
 * positions arrive in milliseconds, but the seek bar counts whole seconds, so each update divides
 * by 1000 and each seek multiplies back. The seeking flag is set when a drag starts and cleared 50
 * ms after release. While it is set, updateProgress leaves the thumb and time label alone. At
 * construction, the shuffle and repeat icons are set from PreferenceHelper.
 */
package com.aldano.music.mp3downloader.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.aldano.music.mp3downloader.R
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper
import com.aldano.music.mp3downloader.widgets.squareview.SquareImageView
import app.ui.binding.ViewPlayFullControllerBinding
import app.util.CoroutineLauncher
import extensions.setOnClick
import extensions.setVisible
import kotlinx.coroutines.delay
import app.player.BasePlayerView
import util.FileNameUtils

class PlayerViewFullController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    BasePlayerView(context, attrs, defStyle) {
    private val binding: ViewPlayFullControllerBinding

    /**
     * True from the start of a user drag until shortly after release; while true, player progress
     * ticks are ignored so they don't move the thumb under the finger.
     */
    private var seeking = false
    /**
     * Called when the playing-list row is tapped; if null, the tap does nothing.
     */
    var onShowPlaying: (() -> Unit)? = null

    init {
        // Inflate detached, attach the root, then look up every required child view
        val view = LayoutInflater.from(context).inflate(R.layout.view_play_full_controller, this, false)
        addView(view)
        // Throws with the resource name, so a layout missing any required id fails here at
        // construction instead of later on first use.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val ivDownload = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivDownload)
            ?: missingView(R.id.ivDownload)
        val ivNext = ViewBindings.findChildViewById<SquareImageView>(view, R.id.ivNext)
            ?: missingView(R.id.ivNext)
        val ivPlayOrPause = ViewBindings.findChildViewById<SquareImageView>(view, R.id.ivPlayOrPause)
            ?: missingView(R.id.ivPlayOrPause)
        val ivPrevious = ViewBindings.findChildViewById<SquareImageView>(view, R.id.ivPrevious)
            ?: missingView(R.id.ivPrevious)
        val ivRepeat = ViewBindings.findChildViewById<SquareImageView>(view, R.id.ivRepeat)
            ?: missingView(R.id.ivRepeat)
        val ivShuffle = ViewBindings.findChildViewById<SquareImageView>(view, R.id.ivShuffle)
            ?: missingView(R.id.ivShuffle)
        val lnListPlaying = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.lnListPlaying)
            ?: missingView(R.id.lnListPlaying)
        val progressLoading = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.progressLoading)
            ?: missingView(R.id.progressLoading)
        val seekBarPlayer = ViewBindings.findChildViewById<AppCompatSeekBar>(view, R.id.seekBarPlayer)
            ?: missingView(R.id.seekBarPlayer)
        val tvDuration = ViewBindings.findChildViewById<TextView>(view, R.id.tvDuration)
            ?: missingView(R.id.tvDuration)
        val tvProgressTime = ViewBindings.findChildViewById<TextView>(view, R.id.tvProgressTime)
            ?: missingView(R.id.tvProgressTime)
        // Assumes the inflated root is a LinearLayoutCompat; it is passed as both the first and
        // the last argument of the binding.
        val root = view as LinearLayoutCompat
        binding = ViewPlayFullControllerBinding(
            root, ivDownload, ivNext, ivPlayOrPause, ivPrevious, ivRepeat, ivShuffle,
            lnListPlaying, progressLoading, seekBarPlayer, tvDuration, tvProgressTime, root
        )

        // A placeholder range until updateDuration sets the max to the track length in seconds.
        binding.seekBarPlayer.max = 100
        binding.seekBarPlayer.progress = 0

        binding.ivShuffle.setOnClick { onPlayerAction?.onShuffleClicked() }
        binding.lnListPlaying.setOnClick { onShowPlaying?.invoke() }
        binding.ivPrevious.setOnClick { onPlayerAction?.onPreviousClicked() }
        // currentSong is read when the tap happens, not when the listener is attached.
        binding.ivPlayOrPause.setOnClick { onPlayerAction?.onPlayPauseClicked(currentSong) }
        binding.ivNext.setOnClick { onPlayerAction?.onNextClicked() }
        binding.ivRepeat.setOnClick { onPlayerAction?.onRepeatClicked() }

        setShuffleEnable(PreferenceHelper.instance.isShuffleEnabled())
        setRepeatMode(PreferenceHelper.instance.getRepeatMode().repeatValue)

        binding.seekBarPlayer.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Progress is in seconds, so it is turned into milliseconds for formatting; a
                    // thumb at 75 formats 75000 ms.
                    binding.tvProgressTime.text = FileNameUtils.formatTime(progress.toLong() * 1000)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {
                    // Clamps to one below max, so releasing at the very end seeks to the last
                    // whole second; with max 180 and the thumb at 180, the seek goes to 179000 ms.
                    onPlayerAction?.onSeekTo(seekBar.progress.coerceAtMost(seekBar.max - 1)
                        .toLong() * 1000)
                    // Resume progress updates shortly after the seek
                    CoroutineLauncher.launch {
                        // seeking stays true for 50 ms after release, so updateProgress calls made
                        // in that window are still ignored.
                        delay(50)
                        seeking = false
                    }
                }
            }

        })
    }

    /** The binding, under the names the now-playing screen reads it by. */
    @JvmField
    val atAudioPlayerFullBinding: ViewPlayFullControllerBinding = binding

    /**
     * A second name for the same binding object as atAudioPlayerFullBinding.
     */
    @JvmField
    val mViewBinding: ViewPlayFullControllerBinding = binding

    /** Same as [updateDuration]. */
    fun setDuration(duration: Long) = updateDuration(duration)

    /** Same as [updateProgress]. */
    fun setProgress(position: Long) = updateProgress(position)

    fun updateDuration(duration: Long) {
        // Integer division truncates, so 215500 ms gives a max of 215, and any duration under 1000
        // ms gives 0.
        binding.seekBarPlayer.max = (duration / 1000).toInt()
        binding.tvDuration.text = FileNameUtils.formatTime(duration)
    }

    fun updateProgress(position: Long) {
        if (!seeking) {
            // Truncated the same way as the max. During a drag, both the thumb and the label keep
            // the user's choice.
            binding.seekBarPlayer.progress = (position / 1000).toInt()
            binding.tvProgressTime.text = FileNameUtils.formatTime(position)
        }
    }

    /**
     * While loading, the animation replaces the play/pause button, and the animation is paused
     * whenever it is hidden.
     */
    override fun setIsLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressLoading.playAnimation()
        } else {
            binding.progressLoading.pauseAnimation()
        }
        binding.progressLoading.setVisible(isLoading)
        binding.ivPlayOrPause.setVisible(!isLoading)
    }

    /**
     * Each call replaces the previous download click handler.
     */
    fun setOnDownloadClick(onClick: () -> Unit) {
        binding.ivDownload.setOnClick { onClick() }
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise.
     */
    override fun setPlayState(isPlaying: Boolean) {
        binding.ivPlayOrPause.setImageResource(
            if (isPlaying) {
                R.drawable.asak_ic_pause_in_nowplaying
            } else {
                R.drawable.asak_ic_play_in_nowplaying
            }
        )
    }

    /**
     * mode is matched against the RepeatMode repeatValue codes; any other value gets the plain
     * repeat icon.
     */
    fun setRepeatMode(mode: Int) {
        binding.ivRepeat.setImageResource(
            when (mode) {
                PreferenceHelper.RepeatMode.REPEAT_ONE.repeatValue -> R.drawable.asak_ic_repeat_one
                PreferenceHelper.RepeatMode.REPEAT_ALL.repeatValue -> R.drawable.asak_ic_repeat_all
                else -> R.drawable.asak_ic_repeat
            }
        )
    }

    /**
     * Shuffle is shown through the image's selected state, not by swapping its drawable.
     */
    override fun setShuffleEnable(shuffleEnabled: Boolean) {
        binding.ivShuffle.isSelected = shuffleEnabled
    }


}
