/*
 * Koin definition that builds a SplashViewModel on each invoke, handing it the ThemeRepository
 * resolved from the calling scope. The definition parameters are not read after their null check.
 */
package app.di;

import app.userinterface.theme.ThemeRepository;
import com.aldano.music.mp3downloader.userinterface.asaksplash.SplashViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a SplashViewModel.
 */
public final class SplashViewModelDefinition extends Lambda<SplashViewModel> implements Function2<Scope, DefinitionParameters, SplashViewModel> {
    /**
     * Stateless singleton for module registration.
     */
    public static final SplashViewModelDefinition INSTANCE = new SplashViewModelDefinition();

    public SplashViewModelDefinition() {
        super(2);
    }

    @Override
    public final SplashViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The ThemeRepository lookup uses the scope's unqualified definition;
        // ThemeRepositoryDefinition in this package builds one from AppProvider. Without a
        // definition Koin throws here.
        return new SplashViewModel((ThemeRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ThemeRepository.class), null, null));
    }
}
