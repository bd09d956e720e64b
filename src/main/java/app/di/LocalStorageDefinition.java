package app.di;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import storage.LocalStorage;

/**
 * Creates a LocalStorage from the receiver's AppProvider. It is stateless, so INSTANCE can be
 * reused for every resolution.
 */
public final class LocalStorageDefinition extends Lambda implements Function2<xd.a_2, ud.a_2, LocalStorage> {
    public static final LocalStorageDefinition INSTANCE = new LocalStorageDefinition();

    public LocalStorageDefinition() {
        super(2);
    }

    @Override
    public final LocalStorage invoke(xd.a_2 factory, ud.a_2 it) {
        h8.u_2.d(factory, "$this$factory");
        h8.u_2.d(it, "it");
        return new LocalStorage((AppProvider) factory.a(mc.p_2.a(AppProvider.class), null, null));
    }
}
