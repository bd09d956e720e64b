package app.di;

import app.cache.AppCache;
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

public final class AppProviderCacheFactory extends mc.j_2 implements lc.p_2 {
    public static final AppProviderCacheFactory INSTANCE = new AppProviderCacheFactory();

    public AppProviderCacheFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        xd.a_2 factory = (xd.a_2) obj;
        ud.a_2 it = (ud.a_2) obj2;
        h8.u_2.d(factory, "$this$factory");
        h8.u_2.d(it, "it");
        // Builds an AppCache around the single AppProvider. Because it is registered as Factory,
        // each request yields a new cache.
        return new AppCache((AppProvider) factory.a(mc.p_2.a(AppProvider.class), null, null));
    }
}
