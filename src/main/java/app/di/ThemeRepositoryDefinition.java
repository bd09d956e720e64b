/*
 * Koin definition that wraps the scope's AppProvider in a new ThemeRepository on every invoke.
 * Definition parameters are checked for null and not used.
 */
package app.di;

import app.userinterface.theme.ThemeRepository;
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the ThemeRepository that the splash screen seeds.
 */
public final class ThemeRepositoryDefinition extends Lambda<ThemeRepository> implements Function2<Scope, DefinitionParameters, ThemeRepository> {
    /**
     * Shared instance for registration; invoke keeps no state, so one object serves all requests.
     */
    public static final ThemeRepositoryDefinition INSTANCE = new ThemeRepositoryDefinition();

    public ThemeRepositoryDefinition() {
        super(2);
    }

    @Override
    public final ThemeRepository invoke(Scope factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // A scope that cannot resolve AppProvider makes Koin throw, so no repository is created in
        // that case.
        return new ThemeRepository((AppProvider) factory.get(Reflection.getOrCreateKotlinClass(AppProvider.class), null, null));
    }
}
