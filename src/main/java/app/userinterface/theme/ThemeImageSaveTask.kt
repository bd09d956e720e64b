/*
 * invoke runs in a fixed order: copy the file, insert the row, read it back, reload the list, then
 * post. Posting before the reload could open a detail screen whose list does not yet hold the new
 * theme. postValue is used so the result can be delivered from a background thread.
 */
package app.userinterface.theme

import android.net.Uri
import app.data.entity.ThemeMusicEntity
import app.util.CoroutineTask
import com.aldano.music.mp3downloader.base.AsakApplication
import com.aldano.music.mp3downloader.userinterface.asaktheme.ThemeViewModel
import history.HistoryMapper
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Saves a cropped image as a custom theme: copies the crop (a file in the cache dir) into the app's
 * files dir, where it is not cleared with the cache, adds an unlocked theme_music row for it,
 * reloads the theme list and posts the new theme to themeEvents, which opens its detail screen.
 */
class ThemeImageSaveTask(private val uri: Uri, private val viewModel: ThemeViewModel) : CoroutineTask {

    // Java callers pass a trailing completion, which the launcher supplies itself.
    constructor(uri: Uri, viewModel: ThemeViewModel, completion: Continuation<*>?) : this(uri, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // A Uri without a path throws NullPointerException. The path is opened as a plain file on
        // disk.
        val source = File(uri.path!!)
        val dir = File(AsakApplication.appContext.filesDir, THEME_DIR)
        dir.mkdirs()
        // A crop whose name already exists in themes replaces the file there. copyTo throws if the
        // source is gone, which ends the task before any row is added.
        val target = source.copyTo(File(dir, source.name), overwrite = true)
        val dao = viewModel.repository.database.themeDao()
        // id 0 lets Room assign one. No bundled drawable, so screens load filePath. Blur 0, alpha
        // 0.3 and night mode on until the user changes them on the detail screen.
        dao.insertTheme(ThemeMusicEntity(0, false, "", target.absolutePath, 0, 0.3f, true, true))
        // The row is read back for the id Room gave it; the detail screen pages to it by id.
        val saved = dao.getThemes().last { it.filePath == target.absolutePath }
        viewModel.loadTheme()
        viewModel.themeEvents.postValue(HistoryMapper.toThemeMusic(saved))
    }

    companion object {
        const val THEME_DIR = "themes"
    }
}
