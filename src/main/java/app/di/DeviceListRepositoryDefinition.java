/*
 * Creates a DeviceListRepository for Koin; invoke resolves the AppProvider and ContentResolver
 * definitions from the calling scope and hands them, in that order, to a new repository on every
 * call.
 */
package app.di;

import android.content.ContentResolver;
import app.maindevices.DeviceListRepository;
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a DeviceListRepository from the shared AppProvider and ContentResolver.
 */
public final class DeviceListRepositoryDefinition extends Lambda<DeviceListRepository> implements Function2<Scope, DefinitionParameters, DeviceListRepository> {
    public static final DeviceListRepositoryDefinition INSTANCE = new DeviceListRepositoryDefinition();

    public DeviceListRepositoryDefinition() {
        super(2);
    }

    @Override
    public final DeviceListRepository invoke(Scope factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // With null qualifier and parameters, each get asks for the one unnamed definition of its
        // type, and Koin throws rather than passing null when it has none.
        return new DeviceListRepository((AppProvider) factory.get(Reflection.getOrCreateKotlinClass(AppProvider.class), null, null), (ContentResolver) factory.get(Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null));
    }
}
