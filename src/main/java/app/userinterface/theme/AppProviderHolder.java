package app.userinterface.theme;

import app.checks.Intrinsics;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

/**
 * Holds one AppProvider; construction fails at once if it is null.
 */
public final class AppProviderHolder {
    public final AppProvider appProvider;

    public AppProviderHolder(AppProvider mAppProvider) {
        Intrinsics.checkParameterNotNull(mAppProvider, "mAppProvider");
        appProvider = mAppProvider;
    }
}
