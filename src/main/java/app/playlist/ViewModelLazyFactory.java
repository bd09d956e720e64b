package app.playlist;

import androidx.fragment.app.Fragment;

import com.aldano.music.mp3downloader.widgets.playlist.DialogSelectPlaylistViewModel;

import lc.Function0;

import app.collections.Lambda;
import app.collections.Reflection;

/**
 * Runs on the first read of the lazy in AddToPlaylistDialog. The resolved type is always
 * DialogSelectPlaylistViewModel, and null producers are passed through unchanged.
 */
public final class ViewModelLazyFactory extends Lambda implements Function0 {
    public Object invoke() {
        return z0.e_2.a(fragment, viewModelClass, storeProducer, factoryProducer, Reflection.a(DialogSelectPlaylistViewModel.class), extrasProducer);
    }

    public final Fragment fragment;
    public final vd.a_2 viewModelClass;
    public final Function0 storeProducer;
    public final Function0 factoryProducer;
    public final Function0 extrasProducer;

    public ViewModelLazyFactory(Fragment fragment, vd.a_2 viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        super(0);
        this.fragment = fragment;
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }
}
