/*
 * Handles each row of the song option sheet by passing the song to the player view model, the
 * activity or the history repository. Removal runs in a coroutine, and the sheet is dismissed at
 * once without waiting for it. The add-to-playlist row swaps the sheet for a playlist chooser.
 */
package history

import app.ads.BaseAdActivity
import app.playlist.AddToPlaylistDialog
import app.playlist.CreatePlaylistDialog
import app.songoptions.SongOptionDialog
import app.util.CoroutineLauncher
import app.util.NetworkUtils
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel
import com.aldano.music.mp3downloader.userinterface.asakhistory.HistoryActivity
import com.aldano.music.mp3downloader.userinterface.asakhistory.HistoryViewModel
import model.Song

/**
 * The song option sheet of a history list ("FROM_HISTORY"). Its remove row removes the song
 * from the history, then [reload] shows the list again; the other rows queue, share, download or
 * add the song to a playlist. Equalizer, timer and delete do nothing here. The main screen's
 * Songs tab ("FROM_DEVICE_LIST", no remove row) uses it with no [repository].
 */
class HistoryOptionListener(
    private val activity: BaseAdActivity<*>,
    private val viewModel: BasePlayerViewModel,
    private val repository: HistoryRepository?,
    private val dialog: SongOptionDialog,
    private val reload: () -> Unit
) : SongOptionDialog.Listener {

    /** The history screen's sheet; [song] is the row's song, which each callback receives too. */
    constructor(activity: HistoryActivity, dialog: SongOptionDialog, song: Song) : this(
        activity,
        activity.getPlayerViewModel(),
        (activity.getPlayerViewModel() as HistoryViewModel).historyRepository,
        dialog,
        { (activity.getPlayerViewModel() as HistoryViewModel).loadSongs() }
    )

    override fun onRemoveFromPlaylist(song: Song) {
        CoroutineLauncher.launch {
            // With a null repository nothing is removed, but reload still runs.
            repository?.removeFromHistory(song)
            // Runs after the removal inside the same coroutine, so the reloaded list no longer
            // holds the song.
            reload()
        }
        dialog.dismissAllowingStateLoss()
    }

    override fun onAddToPlayingList(song: Song) {
        viewModel.addSongToQueue(song)
    }

    override fun onAddNextPlay(song: Song) {
        viewModel.addSongToPlayNext(song)
    }

    override fun onShare(song: Song) {
        NetworkUtils.shareFile(activity, song.path)
    }

    override fun onDownload(song: Song) {
        // The download starts only through runWithPermission, which receives it as a block to run.
        activity.runWithPermission { activity.downloadSong(song) }
    }

    /**
     * A new chooser is built for this song each time, so the name callback below adds this same
     * song to the new playlist.
     */
    override fun onAddToPlaylist(song: Song) {
        val chooser = AddToPlaylistDialog.companion.newInstance(song)
        // Cancelling the chooser asks for the name of a new playlist for the song.
        chooser.onCancelListener = {
            chooser.dismissAllowingStateLoss()
            val createDialog = CreatePlaylistDialog(activity)
            createDialog.onPlaylistNameEntered = { name -> viewModel.createNewPlaylist(song, name) }
            createDialog.showSafely()
        }
        // Shown on the activity's fragment manager, not the sheet's, so the chooser stays up after
        // the sheet is dismissed on the next line.
        chooser.show(activity.supportFragmentManager, "ChoosePlaylist")
        dialog.dismissAllowingStateLoss()
    }

    override fun onDelete(song: Song) {
    }

    override fun onTimer() {
    }

    override fun onEqualizer() {
    }
}
