package app.di;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import playlist.PlaylistRepository;

/**
 * Produces a PlaylistRepository, constructed from the AppProvider resolved through the receiver.
 */
public final class MediaStoreRepositoryDefinition extends Lambda implements Function2<xd.a_2, ud.a_2, PlaylistRepository> {
    public static final MediaStoreRepositoryDefinition INSTANCE = new MediaStoreRepositoryDefinition();

    public MediaStoreRepositoryDefinition() {
        super(2);
    }

    @Override
    public final PlaylistRepository invoke(xd.a_2 factory, ud.a_2 it) {
        h8.u_2.d(factory, "$this$factory");
        h8.u_2.d(it, "it");
        return new PlaylistRepository((AppProvider) factory.a(mc.p_2.a(AppProvider.class), null, null));
    }
}
