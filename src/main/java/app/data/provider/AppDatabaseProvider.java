/*
 * Repository for app database access; all of its behaviour comes from BaseRepository, which
 * receives the given AppProvider.
 */
package app.data.provider;

import androidx.annotation.NonNull;

import app.repository.BaseRepository;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

public final class AppDatabaseProvider extends BaseRepository {

    public AppDatabaseProvider(@NonNull AppProvider mAppProvider) {
        super(mAppProvider);
    }
}
