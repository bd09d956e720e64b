/*
 * Koin definition that builds a new SearchRepository from the AppProvider found in the calling
 * scope. Definition parameters pass their null check and are otherwise ignored.
 */
package app.di;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;
import search.SearchRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the SearchRepository of the search screen.
 */
public final class SearchRepositoryDefinition extends Lambda<SearchRepository> implements Function2<Scope, DefinitionParameters, SearchRepository> {
    /**
     * The one stateless instance the module registers; repeated calls share nothing.
     */
    public static final SearchRepositoryDefinition INSTANCE = new SearchRepositoryDefinition();

    public SearchRepositoryDefinition() {
        super(2);
    }

    @Override
    public final SearchRepository invoke(Scope factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The unqualified AppProvider lookup must succeed, or Koin throws and no repository is
        // returned.
        return new SearchRepository((AppProvider) factory.get(Reflection.getOrCreateKotlinClass(AppProvider.class), null, null));
    }
}
