/*
 * Creates an AppProviderHolder for Koin around the AppProvider resolved from the scope. A new
 * holder is built on every invoke, each wrapping the AppProvider that the scope returns.
 */
package app.di;

import app.userinterface.theme.AppProviderHolder;
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the AppProviderHolder that the theme view models read.
 */
public final class AppProviderHolderDefinition extends Lambda<AppProviderHolder> implements Function2<Scope, DefinitionParameters, AppProviderHolder> {
    public static final AppProviderHolderDefinition INSTANCE = new AppProviderHolderDefinition();

    public AppProviderHolderDefinition() {
        super(2);
    }

    @Override
    public final AppProviderHolder invoke(Scope factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // A missing AppProvider definition makes get throw, so no holder is built without a
        // provider.
        return new AppProviderHolder((AppProvider) factory.get(Reflection.getOrCreateKotlinClass(AppProvider.class), null, null));
    }
}
