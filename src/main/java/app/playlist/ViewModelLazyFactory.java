/*
 * Produces the DialogSelectPlaylistViewModel for a fragment through Koin. AddToPlaylistDialog uses
 * it as the initializer of its lazy view model, so invoke runs once, on first access. The
 * qualifier and the three producers are passed to Koin's getViewModel in their stored order, and
 * the view model class is fixed here.
 */
package app.playlist;

import androidx.fragment.app.Fragment;

import com.aldano.music.mp3downloader.widgets.playlist.DialogSelectPlaylistViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelLazyFactory extends Lambda implements Function0 {
    public Object invoke() {
        return FragmentExtKt.getViewModel(fragment, viewModelClass, storeProducer, factoryProducer, Reflection.getOrCreateKotlinClass(DialogSelectPlaylistViewModel.class), extrasProducer);
    }

    public final Fragment fragment;
    public final Qualifier viewModelClass;
    public final Function0 storeProducer;
    public final Function0 factoryProducer;
    public final Function0 extrasProducer;

    /**
     * AddToPlaylistDialog passes null for every argument except the fragment and the fourth one,
     * its FragmentOwnerProvider.
     */
    public ViewModelLazyFactory(Fragment fragment, Qualifier viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        super(0);
        this.fragment = fragment;
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }
}
