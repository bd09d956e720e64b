/*
 * Creates an AlbumRepository for Koin from a ContentResolver and an AppProvider resolved in the
 * calling scope, passed in that order. It holds no state, so the one INSTANCE serves every
 * request.
 */
package app.di;

import album.AlbumRepository;
import android.content.ContentResolver;
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds an AlbumRepository; its constructor takes the ContentResolver first.
 */
public final class AlbumRepositoryDefinition extends Lambda<AlbumRepository> implements Function2<Scope, DefinitionParameters, AlbumRepository> {
    public static final AlbumRepositoryDefinition INSTANCE = new AlbumRepositoryDefinition();

    public AlbumRepositoryDefinition() {
        super(2);
    }

    @Override
    public final AlbumRepository invoke(Scope factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each get with null qualifier and null parameters asks for the default definition of that
        // type; if none is declared Koin throws instead of returning null.
        return new AlbumRepository((ContentResolver) factory.get(Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null), (AppProvider) factory.get(Reflection.getOrCreateKotlinClass(AppProvider.class), null, null));
    }
}
