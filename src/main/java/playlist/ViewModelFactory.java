/*
 * Lazy initializer that PlaylistFragment wraps with LazyThreadSafetyMode.NONE, so invoke normally
 * runs once per fragment, on the first getViewModel call.
 */
package playlist;

import androidx.fragment.app.Fragment;

import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;

/**
 * Returns the fragment's PlayerInsideMainViewModel (FragmentExtKt.getViewModel). The class is fixed,
 * apart from kClass, and the stored producers are passed through unchanged. PlaylistFragment
 * passes null for every producer except the fourth argument.
 */
public final class ViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;
    /**
     * A Koin Qualifier, passed as getViewModel's second argument.
     */
    public final Qualifier kClass;
    public final Function0 storeProducer;
    /**
     * Forwarded as getViewModel's fourth argument, right after storeProducer.
     */
    public final Function0 extrasProducer;
    public final Function0 factoryProducer;

    @Override
    public Object invoke() {
        Fragment fragment2 = this.fragment;
        Qualifier clazz = this.kClass;
        Function0 function0 = this.storeProducer;
        Function0 function02 = this.extrasProducer;
        Function0 function03 = this.factoryProducer;
        // The fragment, qualifier and three producers go to getViewModel in stored order, with the
        // PlayerInsideMainViewModel class inserted before the last producer.
        return FragmentExtKt.getViewModel(fragment2, clazz, function0, function02, Reflection.getOrCreateKotlinClass(PlayerInsideMainViewModel.class), function03);
    }

    /**
     * Only stores references; no Koin lookup happens until invoke.
     */
    public ViewModelFactory(Fragment fragment2, Qualifier kClass, Function0 function0, Function0 function02, Function0 function03) {
        super(0);
        this.fragment = fragment2;
        this.kClass = kClass;
        this.storeProducer = function0;
        this.extrasProducer = function02;
        this.factoryProducer = function03;
    }
}
