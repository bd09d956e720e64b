/*
 * Adds theme rows through the DAO from appProvider, which BaseRepository holds. insertThemes
 * passes the whole list in one suspending call.
 */
package app.userinterface.theme

import app.data.entity.ThemeMusicEntity
import app.repository.BaseRepository
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider

/**
 * Stores the themes; the splash screen seeds the built-in ones on first launch.
 */
class ThemeRepository(appProvider: AppProvider) : BaseRepository(appProvider) {

    suspend fun insertThemes(themes: List<ThemeMusicEntity>) {
        appProvider.getDao().insertThemes(themes)
    }
}
