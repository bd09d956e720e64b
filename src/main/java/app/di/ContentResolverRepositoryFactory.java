package app.di;

import android.content.ContentResolver;
import app.dortevia.OfflineRepository;
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

public final class ContentResolverRepositoryFactory extends mc.j_2 implements lc.p_2 {
    public static final ContentResolverRepositoryFactory INSTANCE = new ContentResolverRepositoryFactory();

    public ContentResolverRepositoryFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        xd.a_2 factory = (xd.a_2) obj;
        ud.a_2 it = (ud.a_2) obj2;
        h8.u_2.d(factory, "$this$factory");
        h8.u_2.d(it, "it");
        // Builds an OfflineRepository from the two single-instance bindings, AppProvider and
        // ContentResolver, so every repository returned reads through the same pair.
        return new OfflineRepository((AppProvider) factory.a(mc.p_2.a(AppProvider.class), null, null), (ContentResolver) factory.a(mc.p_2.a(ContentResolver.class), null, null));
    }
}
