/*
 * Supplies Koin with a PlaylistRepository built from the AppProvider resolved in the calling
 * scope.
 */
package app.di;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import playlist.PlaylistRepository;

public final class MediaStoreRepositoryDefinition extends Lambda<PlaylistRepository> implements Function2<Scope, DefinitionParameters, PlaylistRepository> {
    public static final MediaStoreRepositoryDefinition INSTANCE = new MediaStoreRepositoryDefinition();

    public MediaStoreRepositoryDefinition() {
        // Arity 2 covers the scope receiver and the definition parameters.
        super(2);
    }

    @Override
    public final PlaylistRepository invoke(Scope factory, DefinitionParameters it) {
        // Null arguments stop the call before the lookup.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // A new PlaylistRepository is constructed on every invoke; whether Koin reuses it depends
        // on how this definition is registered.
        return new PlaylistRepository((AppProvider) factory.get(Reflection.getOrCreateKotlinClass(AppProvider.class), null, null));
    }
}
