/*
 * Creates a DeviceRepository for Koin, fetching an AppProvider and a ContentResolver from the
 * supplied scope and handing them to the constructor.
 */
package app.di;

import android.content.ContentResolver;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import app.devicelist.DeviceRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;

public final class DeviceRepositoryDefinition2 extends Lambda<DeviceRepository> implements Function2<Scope, DefinitionParameters, DeviceRepository> {
    public static final DeviceRepositoryDefinition2 INSTANCE = new DeviceRepositoryDefinition2();

    public DeviceRepositoryDefinition2() {
        super(2);
    }

    @Override
    public final DeviceRepository invoke(Scope factory, DefinitionParameters it) {
        // A null scope or parameter object stops the call here, before any lookup runs.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Argument order fixes the lookup order: AppProvider is resolved before ContentResolver,
        // and a missing definition for either makes Koin's get fail, so no repository is built.
        return new DeviceRepository((AppProvider) factory.get(Reflection.getOrCreateKotlinClass(AppProvider.class), null, null), (ContentResolver) factory.get(Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null));
    }
}
