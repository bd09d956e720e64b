/*
 * Reads all stored theme rows from the DAO and maps each through HistoryMapper. It posts the
 * resulting mutable list to themesLiveData.
 */
package app.themedetail

import history.HistoryMapper
import app.util.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LoadThemeCoroutine(val viewModel: ThemeDetailViewModel) : CoroutineTask {

    /**
     * The continuation argument is ignored; only the view model is kept.
     */
    constructor(viewModel: ThemeDetailViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val data = viewModel.repository.appProvider.getDao().getListThemeMusic().map { HistoryMapper.toThemeMusic(it) }.toMutableList()
        viewModel.themesLiveData.postValue(data)
    }
}
