/*
 * Koin definition of the MusicServiceConnection: invoke takes the Android context registered with
 * Koin and asks MusicServiceConnection.Companion.getInstance for the connection. No other scope
 * lookup is made, and the definition parameters are unused.
 */
package app.di;

import android.content.ComponentName;
import android.content.Context;

import com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media.MusicService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import service.MusicServiceConnection;

/**
 * Produces the MusicServiceConnection. It goes through getInstance, so Koin and
 * the screens that call getInstance themselves share one connection to MusicService.
 */
public final class MusicServiceConnectionDefinition extends Lambda<MusicServiceConnection> implements Function2<Scope, DefinitionParameters, MusicServiceConnection> {
    public static final MusicServiceConnectionDefinition INSTANCE = new MusicServiceConnectionDefinition();

    public MusicServiceConnectionDefinition() {
        super(2);
    }

    @Override
    public final MusicServiceConnection invoke(Scope single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext fails when the Koin application was started without an Android context,
        // so that setup has to come first.
        Context context = ModuleExtKt.androidContext(single);
        // The ComponentName names the MusicService class inside this context's package, which is
        // the service getInstance is asked to connect to.
        return MusicServiceConnection.Companion.getInstance(context, new ComponentName(context, MusicService.class));
    }
}
