package com.aldano.music.mp3downloader.userinterface.asaksuggestion

import androidx.lifecycle.LiveData
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel
import app.common.ConstantHolder
import app.util.CoroutineLauncher
import app.repository.SimpleSingleLiveEvent
import app.repository.SingleLiveEvent
import media.Song
import musicservice.MusicServiceConnection
import app.resource.Resource
import search.SearchRepository
import searchsource.MediaItemResult
import searchsource.SearchHistorySource
import suggestion.SuggestionItem

class SearchViewModel(
    private val mRepository: SearchRepository,
    mMusicServiceConnection: MusicServiceConnection
) : BasePlayerViewModel(mRepository,mMusicServiceConnection) {

    private val suggestionProvider by lazy { ConstantHolder() }
    private val searchHistorySource by lazy { SearchHistorySource() }
    val suggestionsLiveData = SimpleSingleLiveEvent<Resource<List<SuggestionItem>>>()
    val searchResultLiveData = SimpleSingleLiveEvent<Resource<MediaItemResult>>()
    val playlistLiveData: LiveData<Resource<Song>> = SingleLiveEvent()
    private var lastQuery = ""

    fun applySuggestionToSearch(query: String) {
        CoroutineLauncher.launch {
            // A query equal to the previous one does nothing, so observers get neither a loading
            // state nor a repeated result for it.
            if (lastQuery != query) {
                // Stored before the lookup runs, so a repeat of this query is skipped even if its
                // search has not finished.
                lastQuery = query
                searchResultLiveData.postValue(Resource.loading())
                var result = searchHistorySource.lookup(query)
                // Fall back to the repository when the local source has nothing
                if (result.isEmpty()) {
                    result = mRepository.search(query)
                }
                // Whichever source answered is posted, so an empty repository result still arrives
                // as success.
                searchResultLiveData.postValue(Resource.success(result))
            }
        }
    }

}
