package app.dortevia

import app.data.entity.Song
import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.offline.OfflineViewModel

class AddOrRemoveSongCoroutine(val song: Song, val viewModel: OfflineViewModel) {

    suspend fun run() {
        // isAdded picks the action: true inserts the song, false removes it from the selected
        // playlist.
        if (song.isAdded) {
            viewModel.repository.addToPlaylist(viewModel.selectedIndex, song)
        } else {
            viewModel.repository.mAppProvider.getDao().removeSongFromPlaylist(viewModel.selectedIndex, song.mediaId)
        }
    }
}
