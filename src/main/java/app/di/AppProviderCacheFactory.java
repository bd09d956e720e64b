/*
 * Koin factory definition for AppCache: when invoked with the requesting scope, it fetches
 * AppProvider from that scope and wraps it in a new AppCache. ModuleDefinitions registers this as
 * Factory while AppProvider is Single, so each AppCache it produces wraps the same provider
 * object.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import app.cache.AppCache;
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

public final class AppProviderCacheFactory extends Lambda implements Function2 {
    public static final AppProviderCacheFactory INSTANCE = new AppProviderCacheFactory();

    public AppProviderCacheFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope factory = (Scope) obj;
        DefinitionParameters it = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AppCache((AppProvider) factory.get(Reflection.getOrCreateKotlinClass(AppProvider.class), null, null));
    }
}
