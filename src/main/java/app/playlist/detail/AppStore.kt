package app.playlist.detail

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider

/**
 * The detail-playlist repository under the name the Koin module binds.
 */
class AppStore(appProvider: AppProvider) : DetailPlaylistRepository(appProvider)
