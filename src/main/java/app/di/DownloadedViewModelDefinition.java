/*
 * Supplies Koin with a DownloadedViewModel, built from a DownloadedRepository and a
 * MusicServiceConnection resolved from the scope passed to invoke; the class carries no state
 * beyond its shared instance.
 */
package app.di;

import com.aldano.music.mp3downloader.userinterface.asakdownload.listdownloaded.DownloadedViewModel;

import app.downloaded.DownloadedRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import service.MusicServiceConnection;

public final class DownloadedViewModelDefinition extends Lambda<DownloadedViewModel> implements Function2<Scope, DefinitionParameters, DownloadedViewModel> {
    public static final DownloadedViewModelDefinition INSTANCE = new DownloadedViewModelDefinition();

    public DownloadedViewModelDefinition() {
        super(2);
    }

    @Override
    public final DownloadedViewModel invoke(Scope viewModel, DefinitionParameters it) {
        // Both arguments are checked before any lookup, so a null scope or parameter object fails
        // without touching the container.
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The repository is resolved first, then the connection, each from its unqualified
        // definition.
        return new DownloadedViewModel((DownloadedRepository) viewModel.get(Reflection.getOrCreateKotlinClass(DownloadedRepository.class), null, null), (MusicServiceConnection) viewModel.get(Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, null));
    }
}
