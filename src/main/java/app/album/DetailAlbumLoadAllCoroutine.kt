package app.album

import app.resource.Resource
import com.aldano.music.mp3downloader.userinterface.asakdetailalbum.DetailAlbumViewModel

suspend fun DetailAlbumViewModel.loadAllSongInAlbum(albumId : Long){
    mutableAlbumSongs.postValue(Resource.loading())
    val songList = repositoryDetail.getAllSongInAlbum(albumId)
    songList.let {
        // Appends rather than replaces, so reloading an album repeats its songs in albumSongs.
        this.songList.addAll(it)
        mutableAlbumSongs.postValue(Resource.success(this.songList))
    }

}
