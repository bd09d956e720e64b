/*
 * Koin definition whose invoke looks up the AppProvider in the calling scope and wraps it in a new
 * HistoryRepository. The definition parameters are checked for null and otherwise ignored.
 */
package app.di;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;
import history.HistoryRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a HistoryRepository.
 */
public final class HistoryRepositoryDefinition extends Lambda<HistoryRepository> implements Function2<Scope, DefinitionParameters, HistoryRepository> {
    /**
     * Stateless singleton handed to the module; invoke reads only its arguments.
     */
    public static final HistoryRepositoryDefinition INSTANCE = new HistoryRepositoryDefinition();

    public HistoryRepositoryDefinition() {
        super(2);
    }

    @Override
    public final HistoryRepository invoke(Scope factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call makes a fresh repository around the same scope lookup. A scope with no
        // AppProvider definition makes Koin throw here.
        return new HistoryRepository((AppProvider) factory.get(Reflection.getOrCreateKotlinClass(AppProvider.class), null, null));
    }
}
