package app.userinterface.theme;

import kotlin.jvm.internal.Intrinsics;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

/**
 * Holds one AppProvider; construction fails at once if it is null.
 */
public final class AppProviderHolder {
    public final AppProvider appProvider;

    public AppProviderHolder(AppProvider mAppProvider) {
        Intrinsics.checkNotNullParameter(mAppProvider, "mAppProvider");
        appProvider = mAppProvider;
    }

    /**
     * The same AppProvider, under the name the theme view models read.
     */
    public AppProvider getDatabase() {
        return appProvider;
    }
}
