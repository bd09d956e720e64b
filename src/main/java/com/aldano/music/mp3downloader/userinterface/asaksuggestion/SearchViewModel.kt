package com.aldano.music.mp3downloader.userinterface.asaksuggestion

import androidx.lifecycle.LiveData
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel
import app.common.ConstantHolder
import app.util.CoroutineLauncher
import app.repository.SimpleSingleLiveEvent
import app.repository.SingleLiveEvent
import model.Song
import service.MusicServiceConnection
import app.resource.Resource
import app.resource.ResourceState
import search.SearchRepository
import music.MediaItemList
import searchsource.SearchHistorySource
import suggestion.SuggestionItem

class SearchViewModel(
    private val mRepository: SearchRepository,
    mMusicServiceConnection: MusicServiceConnection
) : BasePlayerViewModel(mRepository,mMusicServiceConnection) {

    private val suggestionProvider by lazy { ConstantHolder() }
    private val searchHistorySource by lazy { SearchHistorySource() }
    val suggestionsLiveData = SimpleSingleLiveEvent<Resource<List<SuggestionItem>>>()
    val searchResultLiveData = SimpleSingleLiveEvent<Resource<MediaItemList>>()
    val playlistLiveData: LiveData<Resource<Song>> = songResult
    @Volatile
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
                    result = mRepository.search(query) ?: return@launch onSearchFailed(query)
                }
                // Whichever source answered is posted, so an empty repository result still arrives
                // as success; a query that a newer one has replaced posts nothing.
                if (lastQuery == query) searchResultLiveData.postValue(Resource.success(result))
            }
        }
    }

    /**
     * A search whose request failed arrives as an error, which shows the retry button. The query
     * is forgotten, so a retry with the same text searches again; a query that a newer one has
     * replaced posts nothing.
     */
    private fun onSearchFailed(query: String) {
        if (lastQuery == query) {
            lastQuery = ""
            searchResultLiveData.postValue(Resource<MediaItemList>(ResourceState.STATE_ERROR, null, null, null, 0))
        }
    }
}
