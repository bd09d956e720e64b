package app.themedetail;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one AppProvider, checked by Intrinsics.checkNotNullParameter before it is stored. The field never changes.
 */
public final class AppProviderHolder {

    public final AppProvider provider;

    public AppProviderHolder(AppProvider appProvider) {
        Intrinsics.checkNotNullParameter(appProvider, "mAppProvider");
        this.provider = appProvider;
    }

}
