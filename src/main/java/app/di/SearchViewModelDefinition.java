package app.di;

import com.aldano.music.mp3downloader.userinterface.asaksuggestion.SearchViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import media.MusicServiceConnection;
import search.SearchRepository;

/**
 * Builds a SearchViewModel from the receiver's SearchRepository and MusicServiceConnection. It
 * holds no state, so the shared INSTANCE serves every call.
 */
public final class SearchViewModelDefinition extends Lambda implements Function2<xd.a_2, ud.a_2, SearchViewModel> {
    public static final SearchViewModelDefinition INSTANCE = new SearchViewModelDefinition();

    public SearchViewModelDefinition() {
        // Arity 2 matches the two parameters of invoke.
        super(2);
    }

    @Override
    public final SearchViewModel invoke(xd.a_2 viewModel, ud.a_2 it) {
        h8.u_2.d(viewModel, "$this$viewModel");
        h8.u_2.d(it, "it");
        return new SearchViewModel((SearchRepository) viewModel.a(mc.p_2.a(SearchRepository.class), null, null), (MusicServiceConnection) viewModel.a(mc.p_2.a(MusicServiceConnection.class), null, null));
    }
}
