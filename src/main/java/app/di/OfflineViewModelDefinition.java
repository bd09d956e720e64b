/*
 * Koin view-model definition that builds an OfflineViewModel around an OfflineRepository fetched
 * from the requesting scope.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import app.addsong.offline.OfflineRepository;
import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.offline.OfflineViewModel;

public final class OfflineViewModelDefinition extends Lambda implements Function2 {
    public static final OfflineViewModelDefinition INSTANCE = new OfflineViewModelDefinition();

    public OfflineViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        DefinitionParameters it = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // OfflineRepository is bound as Factory, so this get runs ContentResolverRepositoryFactory
        // and each OfflineViewModel gets its own repository; both the repository and the view
        // model are new on every request.
        return new OfflineViewModel((OfflineRepository) viewModel.get(Reflection.getOrCreateKotlinClass(OfflineRepository.class), null, null));
    }
}
