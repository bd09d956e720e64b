package app.album

import app.resource.Resource
import com.aldano.music.mp3downloader.userinterface.asakdetailalbum.DetailAlbumViewModel

suspend fun DetailAlbumViewModel.loadAllSongInAlbum(albumId : Long){
    mutableAlbumSongs.postValue(Resource.loading())
    val songList = repositoryDetail.getAllSongInAlbum(albumId)
    songList.let {
        // Replaces rather than appends, so reloading an album lists each of its songs once.
        this.songList.clear()
        this.songList.addAll(it)
        mutableAlbumSongs.postValue(Resource.success(ArrayList(this.songList)))
    }

}
