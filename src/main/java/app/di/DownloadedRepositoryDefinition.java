/*
 * Creates a DownloadedRepository for Koin from the AppProvider and ContentResolver found in the
 * calling scope, passed in that order. The class keeps no fields, so the shared INSTANCE can be
 * handed to Koin once and invoked for every request.
 */
package app.di;

import android.content.ContentResolver;
import app.downloaded.DownloadedRepository;
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a DownloadedRepository.
 */
public final class DownloadedRepositoryDefinition extends Lambda<DownloadedRepository> implements Function2<Scope, DefinitionParameters, DownloadedRepository> {
    public static final DownloadedRepositoryDefinition INSTANCE = new DownloadedRepositoryDefinition();

    public DownloadedRepositoryDefinition() {
        super(2);
    }

    @Override
    public final DownloadedRepository invoke(Scope factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups use no qualifier and so take the default definition of each type; a missing
        // one makes Koin throw before the repository is built.
        return new DownloadedRepository((AppProvider) factory.get(Reflection.getOrCreateKotlinClass(AppProvider.class), null, null), (ContentResolver) factory.get(Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null));
    }
}
