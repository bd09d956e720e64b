package playlist;

import androidx.fragment.app.Fragment;

import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel;

import lc.a_2;

import app.collections.p_2;

import z0.e_2;

/**
 * Returns a PlayerInsideMainViewModel for the fragment through e_2.a. The class is fixed here,
 * apart from kClass, and the stored producers are passed through unchanged. PlaylistFragment
 * passes null for every producer except the fourth argument.
 */
public final class ViewModelFactory extends mc.j_2 implements a_2 {
    public final Fragment fragment;
    public final vd.a_2 kClass;
    public final a_2 storeProducer;
    public final a_2 extrasProducer;
    public final a_2 factoryProducer;

    @Override
    public Object invoke() {
        Fragment fragment2 = this.fragment;
        vd.a_2 clazz = this.kClass;
        a_2 function0 = this.storeProducer;
        a_2 function02 = this.extrasProducer;
        a_2 function03 = this.factoryProducer;
        return e_2.a(fragment2, clazz, function0, function02, p_2.a(PlayerInsideMainViewModel.class), function03);
    }

    public ViewModelFactory(Fragment fragment2, vd.a_2 kClass, a_2 function0, a_2 function02, a_2 function03) {
        super(0);
        this.fragment = fragment2;
        this.kClass = kClass;
        this.storeProducer = function0;
        this.extrasProducer = function02;
        this.factoryProducer = function03;
    }
}
