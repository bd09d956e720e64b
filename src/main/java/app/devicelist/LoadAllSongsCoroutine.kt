/*
 * Posts a loading resource, then fetches all device songs. It adds them to the view model's songs
 * list and posts that same list as success.
 */
package app.devicelist

import app.resource.Resource
import com.aldano.music.mp3downloader.userinterface.displaydevicelist.DeviceViewModel
import app.util.CoroutineTask
import kotlinx.coroutines.CoroutineScope

class LoadAllSongsCoroutine(val viewModel: DeviceViewModel) : CoroutineTask {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.songsLiveData.postValue(Resource.loading())

        val list = viewModel.repository.getAllSongInDevice()
        // The list is appended to, not replaced, so observers get the view model's own growing
        // list.
        viewModel.songs.addAll(list)

        viewModel.songsLiveData.postValue(Resource.success(viewModel.songs))
    }
}
