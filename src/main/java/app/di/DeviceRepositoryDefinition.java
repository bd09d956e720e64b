/*
 * Creates a DeviceRepository for Koin from the AppProvider and ContentResolver in the scope;
 * DeviceViewModelDefinition asks the scope for this type. The receiver is named after Koin's
 * single block, yet invoke itself caches nothing and builds a new repository each time it runs.
 */
package app.di;

import android.content.ContentResolver;
import app.devicelist.DeviceRepository;
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the single DeviceRepository.
 */
public final class DeviceRepositoryDefinition extends Lambda<DeviceRepository> implements Function2<Scope, DefinitionParameters, DeviceRepository> {
    public static final DeviceRepositoryDefinition INSTANCE = new DeviceRepositoryDefinition();

    public DeviceRepositoryDefinition() {
        super(2);
    }

    @Override
    public final DeviceRepository invoke(Scope single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // AppProvider is fetched before ContentResolver, matching the constructor's parameter
        // order.
        return new DeviceRepository((AppProvider) single.get(Reflection.getOrCreateKotlinClass(AppProvider.class), null, null), (ContentResolver) single.get(Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null));
    }
}
