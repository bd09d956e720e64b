/*
 * Holds the theme detail screen's state and saves the chosen theme: saveTheme, run inside
 * CoroutineLauncher.launch, stores the theme in preferences under KEY_THEME, writes it as a row
 * through the repository's theme DAO, then announces it with a ThemeChangeEvent and a success
 * state.
 */
package app.themedetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic
import app.util.CoroutineLauncher
import app.userinterface.theme.AppProviderHolder
import app.data.entity.ThemeMusicEntity
import app.event.ThemeChangeEvent as ThemeChangedEvent
import org.greenrobot.eventbus.EventBus
import preferences.AppPreferences
import app.resource.Resource

/**
 * The repository is kept private and exposed read-only through the repository property.
 */
class ThemeDetailViewModel(private val mRepository: AppProviderHolder) : ViewModel() {

    // Fields, so ThemeDetailActivity reads them from Java by these names.
    @JvmField
    val themesLiveData = MutableLiveData<List<ThemeMusic>>()
    @JvmField
    val saveStateLiveData = MutableLiveData<Resource<ThemeMusic>>()

    // Read by LoadThemeCoroutine.
    val repository: AppProviderHolder
        get() = mRepository

    fun saveTheme(theme: ThemeMusic) {
        CoroutineLauncher.launch {
            // postValue delivers later on the main thread; if success is posted before loading is
            // delivered, observers see only success.
            saveStateLiveData.postValue(Resource.loading())
            // Preferences are written before the database, so if the insert throws, preferences
            // already hold the new theme.
            AppPreferences.instance.put("KEY_THEME", theme)
            // The row holds these eight fields, copied in this order from the same theme stored in
            // preferences.
            val themeMusic = ThemeMusicEntity(theme.id(),
                theme.isDefault(),
                theme.nameDrawable(),
                theme.filePath(),
                theme.blur(),
                theme.alpha(),
                theme.isNightMode(),
                theme.isUnlock())
            mRepository.database.themeDao().insertTheme(themeMusic)
            // Posted only after the insert has returned, so if the insert throws, neither the
            // event nor the success state is posted.
            EventBus.getDefault().post(ThemeChangedEvent())
            saveStateLiveData.postValue(Resource.success(theme))
        }
    }

    /**
     * Saves the theme as the current one, as saveTheme does; the unlock path calls it by this name.
     */
    fun applyTheme(theme: ThemeMusic) = saveTheme(theme)


}
