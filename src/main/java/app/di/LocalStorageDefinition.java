/*
 * Supplies Koin with a LocalStorage built around the AppProvider resolved from the calling scope.
 */
package app.di;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import app.downloading.LocalStorage;

public final class LocalStorageDefinition extends Lambda<LocalStorage> implements Function2<Scope, DefinitionParameters, LocalStorage> {
    /**
     * Stateless, so one instance is reused for every request.
     */
    public static final LocalStorageDefinition INSTANCE = new LocalStorageDefinition();

    public LocalStorageDefinition() {
        super(2);
    }

    @Override
    public final LocalStorage invoke(Scope factory, DefinitionParameters it) {
        // Null scope or parameters are rejected here, before the lookup.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // get returns an untyped object, so the result is cast to AppProvider, the type it was
        // asked for.
        return new LocalStorage((AppProvider) factory.get(Reflection.getOrCreateKotlinClass(AppProvider.class), null, null));
    }
}
