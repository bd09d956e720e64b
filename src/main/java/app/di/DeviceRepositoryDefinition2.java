package app.di;

import android.content.ContentResolver;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import device.DeviceRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a DeviceRepository from the ContentResolver and AppProvider resolved through the
 * receiver. The second argument is only checked, never otherwise used.
 */
public final class DeviceRepositoryDefinition2 extends Lambda implements Function2<xd.a_2, ud.a_2, DeviceRepository> {
    public static final DeviceRepositoryDefinition2 INSTANCE = new DeviceRepositoryDefinition2();

    public DeviceRepositoryDefinition2() {
        super(2);
    }

    @Override
    public final DeviceRepository invoke(xd.a_2 factory, ud.a_2 it) {
        h8.u_2.d(factory, "$this$factory");
        h8.u_2.d(it, "it");
        return new DeviceRepository((ContentResolver) factory.a(mc.p_2.a(ContentResolver.class), null, null), (AppProvider) factory.a(mc.p_2.a(AppProvider.class), null, null));
    }
}
