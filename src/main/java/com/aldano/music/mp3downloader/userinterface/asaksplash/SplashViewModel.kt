/*
 * On creation, it seeds the theme table once, loads music sources and then tells the splash it may
 * finish. The init coroutine inserts 26 themes only while the preference flag is unset, then sets
 * the flag and posts true.
 */
package com.aldano.music.mp3downloader.userinterface.asaksplash

import androidx.lifecycle.ViewModel
import app.data.entity.ThemeMusicEntity
import model.MusicSourceRegistry
import preferences.AppPreferences
import app.repository.SimpleSingleLiveEvent
import app.userinterface.theme.ThemeRepository
import app.util.CoroutineLauncher.launch

class SplashViewModel(private val mRepository: ThemeRepository) : ViewModel() {
    @JvmField
    var splashReady = SimpleSingleLiveEvent<Boolean>()

    init {

        launch {
            // The default themes are inserted only on the first launch
            if (!AppPreferences.getInstance().get("KEY_INIT_THEME", Boolean::class.java, false)
            ) {
                val darkThemeIds = arrayListOf(3, 4, 6, 7, 9, 11, 12, 13, 14, 15, 16, 17, 18)
                val themeEntities = arrayListOf<ThemeMusicEntity>()
                for (i in 0..25) {
                    // Ids are one-based, so index 2 gives id 3 and that theme is dark.
                    val dark = darkThemeIds.contains(i + 1)
                    val id = "asak_theme_$i"
                    // Indices 0 to 3 get 15 and 0.6f, and every later index gets 0 and 0.3f.
                    val shadow = if (i > 3) 0 else 15
                    val opacity = if (i > 3) 0.3f else 0.6f
                    val title = ""
                    themeEntities.add(ThemeMusicEntity(i + 1, true, id, title, shadow, opacity, !dark, i > 3))
                }
                mRepository.insertThemes(themeEntities)
            }
            AppPreferences.getInstance().put("KEY_INIT_THEME", true)
            MusicSourceRegistry.instance.loadMusicSources()
            // Posted only after loadMusicSources returns.
            splashReady.postValue(true)
        }
    }
}
