/*
 * When invoked, asks Koin through FragmentExtKt.getViewModel for the DownloadedViewModel scoped to
 * the stored fragment, forwarding the stored qualifier and producers unchanged. DownloadedFragment
 * invokes it through a lazy holder, so the lookup runs once.
 */
package app.downloaded;

import androidx.fragment.app.Fragment;
import com.aldano.music.mp3downloader.userinterface.asakdownload.listdownloaded.DownloadedViewModel;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Holds the arguments for FragmentExtKt.getViewModel with DownloadedViewModel as the class. DownloadedFragment
 * passes null for qualifier, storeProducer and parametersProducer, and a FragmentProvider as
 * extrasProducer.
 */
public final class ViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Qualifier qualifier;
    public final Function0 storeProducer;
    public final Function0 extrasProducer;
    public final Function0 parametersProducer;

    public ViewModelFactory(final Fragment fragment, final Qualifier qualifier, final Function0 storeProducer, final Function0 extrasProducer, final Function0 parametersProducer) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.storeProducer = storeProducer;
        this.extrasProducer = extrasProducer;
        this.parametersProducer = parametersProducer;
    }

    @Override
    public Object invoke() {
        // Reflection.getOrCreateKotlinClass turns the Java class into the KClass that getViewModel
        // needs to pick the type. It goes in fifth place, between extrasProducer and
        // parametersProducer, so reordering these arguments would hand the wrong producer to each
        // slot.
        return FragmentExtKt.getViewModel(fragment, qualifier, storeProducer, extrasProducer, Reflection.getOrCreateKotlinClass(DownloadedViewModel.class), parametersProducer);
    }
}
