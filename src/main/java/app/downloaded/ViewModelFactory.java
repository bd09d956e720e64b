package app.downloaded;

import androidx.fragment.app.Fragment;
import com.aldano.music.mp3downloader.userinterface.asakdownload.listdownloaded.DownloadedViewModel;
import app.collections.j_2;
import app.collections.p_2;

/**
 * Holds the arguments for z0.e_2.a with DownloadedViewModel as the class. DownloadedFragment
 * passes null for qualifier, storeProducer and parametersProducer, and a FragmentProvider as
 * extrasProducer.
 */
public final class ViewModelFactory extends j_2 implements lc.a_2 {
    public final Fragment fragment;
    public final vd.a_2 qualifier;
    public final lc.a_2 storeProducer;
    public final lc.a_2 extrasProducer;
    public final lc.a_2 parametersProducer;

    public ViewModelFactory(final Fragment fragment, final vd.a_2 qualifier, final lc.a_2 storeProducer, final lc.a_2 extrasProducer, final lc.a_2 parametersProducer) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.storeProducer = storeProducer;
        this.extrasProducer = extrasProducer;
        this.parametersProducer = parametersProducer;
    }

    @Override
    public Object invoke() {
        return z0.e_2.a(fragment, qualifier, storeProducer, extrasProducer, p_2.a(DownloadedViewModel.class), parametersProducer);
    }
}
