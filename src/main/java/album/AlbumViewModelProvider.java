package album;

import androidx.fragment.app.Fragment;

import app.collections.ClassReferences;
import app.collections.FunctionBase;

import com.aldano.music.mp3downloader.userinterface.asakmain.album.AlbumViewModel;

import functions.Action0;

import refs.KClassRef;

import viewmodels.ViewModelResolver;

/**
 * Supplies the fragment's AlbumViewModel on invoke. Any producer left null is passed through as
 * null.
 */
public final class AlbumViewModelProvider extends FunctionBase implements Action0 {
    public final Fragment fragment;
    public final KClassRef viewModelClassRef;
    public final Action0 storeProducer;
    public final Action0 extrasProducer;
    public final Action0 factoryProducer;

    public AlbumViewModelProvider(Fragment fragment, KClassRef viewModelClassRef, Action0 storeProducer, Action0 extrasProducer, Action0 factoryProducer) {
        super(0);
        this.fragment = fragment;
        this.viewModelClassRef = viewModelClassRef;
        this.storeProducer = storeProducer;
        this.extrasProducer = extrasProducer;
        this.factoryProducer = factoryProducer;
    }

    public final Object invoke() {
        Fragment owner = this.fragment;
        KClassRef classRef = this.viewModelClassRef;
        Action0 store = this.storeProducer;
        Action0 extras = this.extrasProducer;
        Action0 factory = this.factoryProducer;
        // The target class is always AlbumViewModel, whatever viewModelClassRef holds.
        return ViewModelResolver.resolve(owner, classRef, store, extras, ClassReferences.get(AlbumViewModel.class), factory);
    }
}
