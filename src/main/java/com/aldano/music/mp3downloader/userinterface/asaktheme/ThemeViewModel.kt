/*
 * Builds the grouped theme list that the theme screen shows. loadTheme runs in a launched
 * coroutine, reads every stored theme, maps each to ThemeMusic, arranges them under header
 * entries, marks the current theme and posts the list to themesLiveData. refresh only reruns that
 * load.
 */
package com.aldano.music.mp3downloader.userinterface.asaktheme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic
import app.util.CoroutineLauncher
import app.repository.SingleLiveEvent
import history.HistoryMapper
import app.userinterface.theme.AppProviderHolder

class ThemeViewModel(private val mRepository: AppProviderHolder) : ViewModel() {

    // Fields, so ThemeActivity reads them from Java by these names.
    @JvmField
    val themesLiveData = MutableLiveData<List<ThemeMusic>>()
    @JvmField
    val themeEvents = SingleLiveEvent<ThemeMusic>()

    // Read by ThemeImageSaveTask.
    val repository: AppProviderHolder
        get() = mRepository

    /**
     * Reloads the list, as after the detail screen returns (ThemeResultCallback).
     */
    fun refresh() = loadTheme()

    fun loadTheme() {
        CoroutineLauncher.launch {

            val themes = mRepository.database.themeDao().getThemes().map {
                HistoryMapper.toThemeMusic(it)
            }.toMutableList()

            // Locked default themes, then unlocked default themes, then the others
            val allThemes = ArrayList<ThemeMusic>()
            val header = ThemeMusic.HEADER
            val otherHeader = ThemeMusic.OTHER_HEADER
            val chooseHeader = ThemeMusic.CHOOSE_HEADER
            allThemes.add(header)
            allThemes.addAll(themes.filter { it.isDefault() && !it.isUnlock() })
            allThemes.add(otherHeader)
            allThemes.addAll(themes.filter { it.isDefault() && it.isUnlock() })

            val otherThemes = themes.filter { !it.isDefault() }
            // The third header is added only when non-default themes exist, so with only default
            // themes the list ends after the unlocked group.
            if (otherThemes.isNotEmpty()) {
                allThemes.add(chooseHeader)
                allThemes.addAll(otherThemes)
            }
            val theme = PreferenceHelper.instance.currentTheme()
            // Filtering keeps the same objects, so marking the match in themes also marks it in
            // allThemes. When no id matches, no entry is selected.
            themes.find { it.id() == theme.id() }?.setSelected(true)
            themesLiveData.postValue(allThemes)
        }
    }


}
