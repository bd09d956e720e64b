package album

import com.aldano.music.mp3downloader.userinterface.asakmain.album.AlbumViewModel
import app.resource.Resource

class LoadAllAlbumCoroutine(private val viewModel: AlbumViewModel) {

    suspend fun run() {
        // Loading is posted first so the UI shows progress until the sorted list arrives.
        viewModel.albums.postValue(Resource.loading())
        val albums = viewModel.repository5.getAllAlbums()

        viewModel.albums.postValue(Resource.success(albums))

    }
}
