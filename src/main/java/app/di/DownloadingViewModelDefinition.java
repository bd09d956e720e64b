package app.di;

import app.downloading.LocalStorage;
import app.service.MusicServiceConnection;
import com.aldano.music.mp3downloader.userinterface.asakdownload.listdownloading.DownloadingViewModel;

public final class DownloadingViewModelDefinition extends mc.j_2 implements lc.p_2 {
    public static final DownloadingViewModelDefinition INSTANCE = new DownloadingViewModelDefinition();

    public DownloadingViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        xd.a_2 viewModel = (xd.a_2) obj;
        ud.a_2 it = (ud.a_2) obj2;
        h8.u_2.d(viewModel, "$this$viewModel");
        h8.u_2.d(it, "it");
        // Builds a DownloadingViewModel. The storage is Factory-scoped and new on each call; the
        // MusicServiceConnection is the single shared instance.
        return new DownloadingViewModel((LocalStorage) viewModel.a(mc.p_2.a(LocalStorage.class), null, null), (MusicServiceConnection) viewModel.a(mc.p_2.a(MusicServiceConnection.class), null, null));
    }
}
