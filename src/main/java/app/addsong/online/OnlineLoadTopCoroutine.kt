package app.addsong.online

import app.mapper.MediaMetadataMapper
import app.resource.Resource
import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.online.OnlineViewModel

suspend fun OnlineViewModel.loadTopSongs(playlistId: Int){
    liveData.postValue(Resource.loading())
    val topList = repository.getTopSongs()
    // Appends to songs without clearing it, so a second call adds the top list again.
    songs.addAll( topList.map {
        MediaMetadataMapper.toSong(it).apply {
            isFavorite = repository.checkFavorite( id, playlistId)
        }
    } )

    liveData.postValue(Resource.success(songs))
    isLoaded = true
}
