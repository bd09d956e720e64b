/*
 * Repository built on BaseRepository that hands the AppProvider up to it; the ContentResolver is
 * only null-checked here and is not stored.
 */
package alarm;

import android.content.ContentResolver;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import kotlin.jvm.internal.Intrinsics;

import app.repository.BaseRepository;

public final class AppProviderAdapter extends BaseRepository
{
    public AppProviderAdapter(AppProvider mAppProvider, ContentResolver mContentResolver)
    {
        super(mAppProvider);

        // Both checks run after super() has already received mAppProvider.
        Intrinsics.checkNotNullParameter(mAppProvider, "mAppProvider");
        Intrinsics.checkNotNullParameter(mContentResolver, "mContentResolver");
    }
}
