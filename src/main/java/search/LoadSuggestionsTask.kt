/*
 * Coroutine task that asks SearchRepository for suggestions on the given text and posts them,
 * wrapped in a success Resource, to the view model's suggestionsLiveData. The view model's
 * repository must be a SearchRepository, or the cast throws ClassCastException. suggest turns
 * failures into an empty list, so this task always posts a success.
 */
package search

import app.resource.Resource
import app.util.CoroutineTask
import com.aldano.music.mp3downloader.userinterface.asaksuggestion.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fetches the suggestions for the text typed in the search field and posts them to
 * [SearchViewModel.suggestionsLiveData].
 */
class LoadSuggestionsTask(private val viewModel: SearchViewModel, private val text: String) : CoroutineTask {

    constructor(viewModel: SearchViewModel, text: String, completion: Continuation<*>?) : this(viewModel, text)

    override suspend fun invoke(scope: CoroutineScope) {
        val suggestions = (viewModel.repository as SearchRepository).suggest(text)
        viewModel.suggestionsLiveData.postValue(Resource.success(suggestions))
    }
}
