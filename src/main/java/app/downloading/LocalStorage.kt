package app.downloading

import app.repository.BaseRepository
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider

/**
 * Repository of the downloads-in-progress list (DownloadingViewModel).
 */
class LocalStorage(appProvider: AppProvider) : BaseRepository(appProvider)
