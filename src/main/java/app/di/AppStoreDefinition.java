/*
 * Creates an AppStore for Koin from the scope's AppProvider; AppStore is the type
 * DetailPlaylistViewModelDefinition asks the scope for.
 */
package app.di;

import app.playlist.detail.AppStore;
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the AppStore, the detail-playlist repository.
 */
public final class AppStoreDefinition extends Lambda<AppStore> implements Function2<Scope, DefinitionParameters, AppStore> {
    public static final AppStoreDefinition INSTANCE = new AppStoreDefinition();

    public AppStoreDefinition() {
        super(2);
    }

    @Override
    public final AppStore invoke(Scope factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only AppProvider is resolved; the parameters passed by the caller are ignored, so any
        // value given at injection has no effect.
        return new AppStore((AppProvider) factory.get(Reflection.getOrCreateKotlinClass(AppProvider.class), null, null));
    }
}
