/*
 * Koin factory definition for OfflineRepository: it fetches AppProvider and ContentResolver from
 * the requesting scope and passes them, in that order, to a new OfflineRepository.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import android.content.ContentResolver;
import app.addsong.offline.OfflineRepository;
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

public final class ContentResolverRepositoryFactory extends Lambda implements Function2 {
    public static final ContentResolverRepositoryFactory INSTANCE = new ContentResolverRepositoryFactory();

    public ContentResolverRepositoryFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope factory = (Scope) obj;
        DefinitionParameters it = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups use no name qualifier and no parameters, and either one fails if its class
        // has no binding. Both classes are registered as Single, so every new repository is built
        // over the same two objects.
        return new OfflineRepository((AppProvider) factory.get(Reflection.getOrCreateKotlinClass(AppProvider.class), null, null), (ContentResolver) factory.get(Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null));
    }
}
