package app.di;

import app.cache.AppCache;
import app.service.MusicServiceConnection;
import com.aldano.music.mp3downloader.userinterface.asakhistory.HistoryViewModel;

public final class HistoryViewModelDefinition extends mc.j_2 implements lc.p_2 {
    public static final HistoryViewModelDefinition INSTANCE = new HistoryViewModelDefinition();

    public HistoryViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        xd.a_2 viewModel = (xd.a_2) obj;
        ud.a_2 it = (ud.a_2) obj2;
        h8.u_2.d(viewModel, "$this$viewModel");
        h8.u_2.d(it, "it");
        // Builds a HistoryViewModel from a fresh AppCache and the single MusicServiceConnection,
        // which it shares with DownloadingViewModel.
        return new HistoryViewModel((AppCache) viewModel.a(mc.p_2.a(AppCache.class), null, null), (MusicServiceConnection) viewModel.a(mc.p_2.a(MusicServiceConnection.class), null, null));
    }
}
