/*
 * Creates a DeviceListInsideViewModel for Koin by fetching a DeviceRepository and a
 * MusicServiceConnection from the scope it is given and passing both to the constructor; no state
 * is kept between calls.
 */
package app.di;

import com.aldano.music.mp3downloader.userinterface.asakmain.devicelist.DeviceListInsideViewModel;

import app.devicelist.DeviceRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import service.MusicServiceConnection;

public final class DeviceListInsideViewModelDefinition extends Lambda<DeviceListInsideViewModel> implements Function2<Scope, DefinitionParameters, DeviceListInsideViewModel> {
    public static final DeviceListInsideViewModelDefinition INSTANCE = new DeviceListInsideViewModelDefinition();

    public DeviceListInsideViewModelDefinition() {
        // Arity 2 matches the two invoke arguments, the scope and the definition parameters.
        super(2);
    }

    @Override
    public final DeviceListInsideViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups pass a null qualifier and null parameters, so Koin resolves the unqualified
        // definition of each type, resolving the repository first.
        return new DeviceListInsideViewModel((DeviceRepository) viewModel.get(Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, null), (MusicServiceConnection) viewModel.get(Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, null));
    }
}
