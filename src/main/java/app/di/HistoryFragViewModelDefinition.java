/*
 * Koin definition that builds a new HistoryFragViewModel on each invoke, from a HistoryRepository
 * and a MusicServiceConnection looked up in the calling scope. The definition parameters are
 * checked for null but never read, so arguments passed at injection time do not reach the view
 * model.
 */
package app.di;

import com.aldano.music.mp3downloader.userinterface.asakmain.history.HistoryFragViewModel;
import history.HistoryRepository;
import service.MusicServiceConnection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a HistoryFragViewModel (the main screen's recent tab).
 */
public final class HistoryFragViewModelDefinition extends Lambda<HistoryFragViewModel> implements Function2<Scope, DefinitionParameters, HistoryFragViewModel> {
    /**
     * One shared instance is enough for registration, since invoke keeps no state between calls.
     */
    public static final HistoryFragViewModelDefinition INSTANCE = new HistoryFragViewModelDefinition();

    public HistoryFragViewModelDefinition() {
        // Arity 2 matches Function2: the scope and the definition parameters.
        super(2);
    }

    @Override
    public final HistoryFragViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups pass no qualifier and no parameters; if either type has no definition in
        // the scope, Koin throws and no view model is built.
        return new HistoryFragViewModel((HistoryRepository) viewModel.get(Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, null), (MusicServiceConnection) viewModel.get(Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, null));
    }
}
