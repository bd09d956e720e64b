/*
 * Koin definition that builds an OnlineViewModel around the OnlineRepository resolved from the
 * calling scope. Nothing from the definition parameters is used, so each invoke depends on the
 * scope alone.
 */
package app.di;

import app.addsong.online.OnlineRepository;
import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.online.OnlineViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds an OnlineViewModel.
 */
public final class OnlineViewModelDefinition extends Lambda<OnlineViewModel> implements Function2<Scope, DefinitionParameters, OnlineViewModel> {
    /**
     * Stateless singleton the module can register; calls share no data.
     */
    public static final OnlineViewModelDefinition INSTANCE = new OnlineViewModelDefinition();

    public OnlineViewModelDefinition() {
        super(2);
    }

    @Override
    public final OnlineViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The repository comes from the scope's own definition for OnlineRepository;
        // OnlineRepositoryDefinition in this package builds one from AppProvider. A missing
        // definition makes Koin throw here.
        return new OnlineViewModel((OnlineRepository) viewModel.get(Reflection.getOrCreateKotlinClass(OnlineRepository.class), null, null));
    }
}
