/*
 * Koin view-model definition for HistoryViewModel, combining an AppCache and the
 * MusicServiceConnection, both fetched from the requesting scope.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import app.cache.AppCache;
import service.MusicServiceConnection;
import com.aldano.music.mp3downloader.userinterface.asakhistory.HistoryViewModel;

public final class HistoryViewModelDefinition extends Lambda implements Function2 {
    public static final HistoryViewModelDefinition INSTANCE = new HistoryViewModelDefinition();

    public HistoryViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        DefinitionParameters it = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Fetching AppCache runs AppProviderCacheFactory, so each HistoryViewModel gets a new
        // AppCache over the shared AppProvider. MusicServiceConnection is bound as Single and is
        // the same object for all of them.
        return new HistoryViewModel((AppCache) viewModel.get(Reflection.getOrCreateKotlinClass(AppCache.class), null, null), (MusicServiceConnection) viewModel.get(Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, null));
    }
}
