package app.devicelist

import app.resource.Resource
import com.aldano.music.mp3downloader.userinterface.displaydevicelist.DeviceViewModel

class LoadAllSongsCoroutine(val viewModel: DeviceViewModel) {

    suspend fun run() {
        // Observers see the loading state before the device scan starts.
        viewModel.songsLiveData.postValue(Resource.loading())

        val list = viewModel.repository.getAllSongInDevice()
        // Appends to the view model's list instead of replacing it, and success posts that same
        // list.
        viewModel.songs.addAll(list)

        viewModel.songsLiveData.postValue(Resource.success(viewModel.songs))
    }
}
