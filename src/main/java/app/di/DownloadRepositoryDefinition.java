package app.di;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import app.data.provider.AppDatabaseProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Yields an AppDatabaseProvider built from the AppProvider resolved through the receiver.
 */
public final class DownloadRepositoryDefinition extends Lambda implements Function2<xd.a_2, ud.a_2, AppDatabaseProvider> {
    public static final DownloadRepositoryDefinition INSTANCE = new DownloadRepositoryDefinition();

    public DownloadRepositoryDefinition() {
        // Arity 2 must stay in step with the Function2 interface.
        super(2);
    }

    @Override
    public final AppDatabaseProvider invoke(xd.a_2 factory, ud.a_2 it) {
        h8.u_2.d(factory, "$this$factory");
        h8.u_2.d(it, "it");
        return new AppDatabaseProvider((AppProvider) factory.a(mc.p_2.a(AppProvider.class), null, null));
    }
}
