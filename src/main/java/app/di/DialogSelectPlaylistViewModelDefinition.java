/*
 * Creates a DialogSelectPlaylistViewModel for Koin, handing it the AppProvider from the calling
 * scope directly, with no repository in between. The definition keeps no state, and each invoke
 * returns a new view model.
 */
package app.di;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;
import com.aldano.music.mp3downloader.widgets.playlist.DialogSelectPlaylistViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the view model of the add-to-playlist sheet.
 */
public final class DialogSelectPlaylistViewModelDefinition extends Lambda<DialogSelectPlaylistViewModel> implements Function2<Scope, DefinitionParameters, DialogSelectPlaylistViewModel> {
    public static final DialogSelectPlaylistViewModelDefinition INSTANCE = new DialogSelectPlaylistViewModelDefinition();

    public DialogSelectPlaylistViewModelDefinition() {
        super(2);
    }

    @Override
    public final DialogSelectPlaylistViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The only dependency is AppProvider; get throws if the scope has no definition for it,
        // and the DefinitionParameters are not passed on.
        return new DialogSelectPlaylistViewModel((AppProvider) viewModel.get(Reflection.getOrCreateKotlinClass(AppProvider.class), null, null));
    }
}
