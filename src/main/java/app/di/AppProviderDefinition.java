/*
 * Supplies Koin with the AppProvider by reading AppProvider.Companion's instance; the scope and
 * parameters are checked for null and otherwise unused.
 */
package app.di;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Returns the Room database that AsakApplication assigned to AppProvider.instance at start.
 */
public final class AppProviderDefinition extends Lambda<AppProvider> implements Function2<Scope, DefinitionParameters, AppProvider> {
    public static final AppProviderDefinition INSTANCE = new AppProviderDefinition();

    public AppProviderDefinition() {
        super(2);
    }

    @Override
    public final AppProvider invoke(Scope single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Nothing is built here, so every caller gets whatever getInstance returns at the moment
        // Koin calls invoke.
        return AppProvider.Companion.getInstance();
    }
}
