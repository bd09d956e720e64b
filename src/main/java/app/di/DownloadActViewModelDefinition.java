package app.di;

import com.aldano.music.mp3downloader.userinterface.asakdownload.DownloadActViewModel;

import app.data.provider.AppDatabaseProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import media.MusicServiceConnection;

/**
 * Builds a DownloadActViewModel. It needs an AppDatabaseProvider, so that type must be resolvable
 * from the receiver whenever this runs.
 */
public final class DownloadActViewModelDefinition extends Lambda implements Function2<xd.a_2, ud.a_2, DownloadActViewModel> {
    public static final DownloadActViewModelDefinition INSTANCE = new DownloadActViewModelDefinition();

    public DownloadActViewModelDefinition() {
        super(2);
    }

    @Override
    public final DownloadActViewModel invoke(xd.a_2 viewModel, ud.a_2 it) {
        h8.u_2.d(viewModel, "$this$viewModel");
        h8.u_2.d(it, "it");
        return new DownloadActViewModel((AppDatabaseProvider) viewModel.a(mc.p_2.a(AppDatabaseProvider.class), null, null), (MusicServiceConnection) viewModel.a(mc.p_2.a(MusicServiceConnection.class), null, null));
    }
}
