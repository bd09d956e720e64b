/*
 * Koin definition that returns a fresh ResultNotificationViewModel on each invoke. Neither the
 * scope nor the definition parameters are read beyond their null checks.
 */
package app.di;

import com.aldano.music.mp3downloader.userinterface.asaknotifi.ResultNotificationViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a ResultNotificationViewModel, which takes no arguments.
 */
public final class ResultNotificationViewModelDefinition extends Lambda<ResultNotificationViewModel> implements Function2<Scope, DefinitionParameters, ResultNotificationViewModel> {
    /**
     * Shared instance for registration; invoke has no state.
     */
    public static final ResultNotificationViewModelDefinition INSTANCE = new ResultNotificationViewModelDefinition();

    public ResultNotificationViewModelDefinition() {
        super(2);
    }

    @Override
    public final ResultNotificationViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Because nothing is resolved from the scope, this definition does not depend on any other
        // definition being registered.
        return new ResultNotificationViewModel();
    }
}
