/*
 * Creates a DownloadActViewModel for Koin from two dependencies taken out of the supplied scope,
 * an AppDatabaseProvider and a MusicServiceConnection.
 */
package app.di;

import com.aldano.music.mp3downloader.userinterface.asakdownload.DownloadActViewModel;

import app.data.provider.AppDatabaseProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import service.MusicServiceConnection;

public final class DownloadActViewModelDefinition extends Lambda<DownloadActViewModel> implements Function2<Scope, DefinitionParameters, DownloadActViewModel> {
    /**
     * One shared instance is enough, because invoke uses only its arguments and keeps nothing
     * between requests.
     */
    public static final DownloadActViewModelDefinition INSTANCE = new DownloadActViewModelDefinition();

    public DownloadActViewModelDefinition() {
        super(2);
    }

    @Override
    public final DownloadActViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Null qualifier and null parameters select the default definition of each type; the
        // provider is looked up before the connection.
        return new DownloadActViewModel((AppDatabaseProvider) viewModel.get(Reflection.getOrCreateKotlinClass(AppDatabaseProvider.class), null, null), (MusicServiceConnection) viewModel.get(Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, null));
    }
}
