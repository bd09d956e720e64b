package app.torbezo

import app.mapper.HistoryMapper
import com.aldano.music.mp3downloader.userinterface.asaktheme.torbezo.TorbeZoViewModel

class LoadThemeCoroutine(val viewModel: TorbeZoViewModel) {

    suspend fun load() {
        // Rows come from the DAO and are mapped one by one, so an empty table posts an empty list.
        val data = viewModel.repository.appProvider.getDao().getListThemeMusic().map { HistoryMapper.toThemeMusic(it) }.toMutableList()
        // postValue is used so the update can be made from a background coroutine.
        viewModel.themesLiveData.postValue(data)
    }
}
