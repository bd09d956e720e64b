/*
 * Supplies Koin with a SearchViewModel by resolving a SearchRepository and a
 * MusicServiceConnection from the given scope and passing them to its constructor.
 */
package app.di;

import com.aldano.music.mp3downloader.userinterface.asaksuggestion.SearchViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import service.MusicServiceConnection;
import search.SearchRepository;

public final class SearchViewModelDefinition extends Lambda<SearchViewModel> implements Function2<Scope, DefinitionParameters, SearchViewModel> {
    /**
     * A shared stateless instance, usable wherever this definition is registered.
     */
    public static final SearchViewModelDefinition INSTANCE = new SearchViewModelDefinition();

    public SearchViewModelDefinition() {
        super(2);
    }

    @Override
    public final SearchViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each get uses a null qualifier and null parameters, so only the default definitions of
        // SearchRepository and MusicServiceConnection are used, in that order.
        return new SearchViewModel((SearchRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SearchRepository.class), null, null), (MusicServiceConnection) viewModel.get(Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, null));
    }
}
