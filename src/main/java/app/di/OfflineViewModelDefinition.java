package app.di;

import app.dortevia.OfflineRepository;
import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.offline.OfflineViewModel;

public final class OfflineViewModelDefinition extends mc.j_2 implements lc.p_2 {
    public static final OfflineViewModelDefinition INSTANCE = new OfflineViewModelDefinition();

    public OfflineViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        xd.a_2 viewModel = (xd.a_2) obj;
        ud.a_2 it = (ud.a_2) obj2;
        h8.u_2.d(viewModel, "$this$viewModel");
        h8.u_2.d(it, "it");
        // Builds an OfflineViewModel around an OfflineRepository. That binding is Factory, so each
        // view model gets its own repository.
        return new OfflineViewModel((OfflineRepository) viewModel.a(mc.p_2.a(OfflineRepository.class), null, null));
    }
}
