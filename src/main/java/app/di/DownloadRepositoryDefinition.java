/*
 * Supplies Koin with an AppDatabaseProvider built around the AppProvider found in the calling
 * scope; nothing is stored between calls.
 */
package app.di;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import app.data.provider.AppDatabaseProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;

public final class DownloadRepositoryDefinition extends Lambda<AppDatabaseProvider> implements Function2<Scope, DefinitionParameters, AppDatabaseProvider> {
    public static final DownloadRepositoryDefinition INSTANCE = new DownloadRepositoryDefinition();

    public DownloadRepositoryDefinition() {
        // The 2 passed to Lambda is the arity, matching invoke's scope and parameter arguments.
        super(2);
    }

    @Override
    public final AppDatabaseProvider invoke(Scope factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only one dependency is needed; if no AppProvider definition is registered, Koin's get
        // fails and no provider is built.
        return new AppDatabaseProvider((AppProvider) factory.get(Reflection.getOrCreateKotlinClass(AppProvider.class), null, null));
    }
}
