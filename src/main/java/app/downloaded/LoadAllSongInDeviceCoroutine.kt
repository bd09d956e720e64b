/*
 * Refreshes the view model's downloaded-song list from the repository and then posts it as a
 * success resource.
 */
package app.downloaded

import app.resource.Resource
import com.aldano.music.mp3downloader.userinterface.asakdownload.listdownloaded.DownloadedViewModel

suspend fun DownloadedViewModel.loadAllSongInDeviceCoroutine() {
    val songs = downloadedRepository.getAllSongInDevice()
    // The shared list is cleared first, so it ends up holding only this load's results.
    downloadedSongs.clear()
    downloadedSongs.addAll(songs)
    mutableSongs.postValue(Resource.success(downloadedSongs))
}
