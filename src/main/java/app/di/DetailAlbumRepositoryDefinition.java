/*
 * Creates a DetailAlbumRepository for Koin from AppProvider and ContentResolver, resolved in that
 * order from the calling scope; DetailAlbumViewModelDefinition then asks the scope for this type.
 * The definition holds no state, and a new repository comes out of every invoke.
 */
package app.di;

import android.content.ContentResolver;
import app.album.DetailAlbumRepository;
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a DetailAlbumRepository.
 */
public final class DetailAlbumRepositoryDefinition extends Lambda<DetailAlbumRepository> implements Function2<Scope, DefinitionParameters, DetailAlbumRepository> {
    public static final DetailAlbumRepositoryDefinition INSTANCE = new DetailAlbumRepositoryDefinition();

    public DetailAlbumRepositoryDefinition() {
        super(2);
    }

    @Override
    public final DetailAlbumRepository invoke(Scope factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The constructor takes AppProvider first, the opposite of AlbumRepository, so the two
        // casts here must stay in this order.
        return new DetailAlbumRepository((AppProvider) factory.get(Reflection.getOrCreateKotlinClass(AppProvider.class), null, null), (ContentResolver) factory.get(Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null));
    }
}
