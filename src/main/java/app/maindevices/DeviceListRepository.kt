package app.maindevices

import android.content.ContentResolver
import app.devicelist.DeviceRepository
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider

/**
 * The device-songs repository that the Koin module builds per request (the main screen's device
 * tab), beside the single DeviceRepository.
 */
class DeviceListRepository(appProvider: AppProvider, contentResolver: ContentResolver) :
    DeviceRepository(appProvider, contentResolver)
