/*
 * Resolves AlbumViewModel from Koin for a fragment when invoked. AlbumFragment wraps it in a Lazy,
 * so it runs once per fragment, on first access. The stored values are passed through unchanged in
 * constructor order, with AlbumViewModel's Kotlin class inserted before the last one.
 */
package album;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import com.aldano.music.mp3downloader.userinterface.asakmain.album.AlbumViewModel;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

public final class AlbumViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Qualifier viewModelClassRef;
    public final Function0 storeProducer;
    public final Function0 extrasProducer;
    public final Function0 factoryProducer;

    public AlbumViewModelProvider(Fragment fragment, Qualifier viewModelClassRef, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        super(0);
        this.fragment = fragment;
        this.viewModelClassRef = viewModelClassRef;
        this.storeProducer = storeProducer;
        this.extrasProducer = extrasProducer;
        this.factoryProducer = factoryProducer;
    }

    public final Object invoke() {
        Fragment owner = this.fragment;
        Qualifier classRef = this.viewModelClassRef;
        Function0 store = this.storeProducer;
        Function0 extras = this.extrasProducer;
        Function0 factory = this.factoryProducer;
        // In AlbumFragment only the fragment and the fourth value, an AlbumOwnerProvider, are
        // non-null; the other slots are passed as null.
        return FragmentExtKt.getViewModel(owner, classRef, store, extras, Reflection.getOrCreateKotlinClass(AlbumViewModel.class), factory);
    }
}
