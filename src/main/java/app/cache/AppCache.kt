package app.cache

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import history.HistoryRepository

/**
 * The history repository that the Koin module builds for HistoryViewModel.
 */
class AppCache(appProvider: AppProvider) : HistoryRepository(appProvider)
