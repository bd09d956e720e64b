package app.di;

import com.aldano.music.mp3downloader.userinterface.asakdownload.listdownloaded.DownloadedViewModel;

import app.downloaded.DownloadedRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import media.MusicServiceConnection;

/**
 * Builds a DownloadedViewModel. DownloadedRepository and MusicServiceConnection are looked up by
 * class in constructor order, so keep each lookup paired with its cast.
 */
public final class DownloadedViewModelDefinition extends Lambda implements Function2<xd.a_2, ud.a_2, DownloadedViewModel> {
    public static final DownloadedViewModelDefinition INSTANCE = new DownloadedViewModelDefinition();

    public DownloadedViewModelDefinition() {
        super(2);
    }

    @Override
    public final DownloadedViewModel invoke(xd.a_2 viewModel, ud.a_2 it) {
        h8.u_2.d(viewModel, "$this$viewModel");
        h8.u_2.d(it, "it");
        return new DownloadedViewModel((DownloadedRepository) viewModel.a(mc.p_2.a(DownloadedRepository.class), null, null), (MusicServiceConnection) viewModel.a(mc.p_2.a(MusicServiceConnection.class), null, null));
    }
}
