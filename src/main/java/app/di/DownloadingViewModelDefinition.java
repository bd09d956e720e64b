/*
 * Koin view-model definition for DownloadingViewModel: on each request it fetches LocalStorage and
 * MusicServiceConnection from the scope and hands both to the constructor.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import app.downloading.LocalStorage;
import service.MusicServiceConnection;
import com.aldano.music.mp3downloader.userinterface.asakdownload.listdownloading.DownloadingViewModel;

public final class DownloadingViewModelDefinition extends Lambda implements Function2 {
    public static final DownloadingViewModelDefinition INSTANCE = new DownloadingViewModelDefinition();

    public DownloadingViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        DefinitionParameters it = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // LocalStorage is bound as Factory and MusicServiceConnection as Single. Each
        // DownloadingViewModel therefore gets its own LocalStorage but shares the one connection,
        // and a missing binding for either makes this line fail.
        return new DownloadingViewModel((LocalStorage) viewModel.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), null, null), (MusicServiceConnection) viewModel.get(Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, null));
    }
}
