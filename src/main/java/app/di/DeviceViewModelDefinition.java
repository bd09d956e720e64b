/*
 * Creates a DeviceViewModel for Koin from the scope's DeviceRepository, the type
 * DeviceRepositoryDefinition builds, and its MusicServiceConnection. The object is stateless, so
 * the single INSTANCE is enough for every view model Koin creates.
 */
package app.di;

import app.devicelist.DeviceRepository;
import com.aldano.music.mp3downloader.userinterface.displaydevicelist.DeviceViewModel;
import service.MusicServiceConnection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a DeviceViewModel (device songs screen).
 */
public final class DeviceViewModelDefinition extends Lambda<DeviceViewModel> implements Function2<Scope, DefinitionParameters, DeviceViewModel> {
    public static final DeviceViewModelDefinition INSTANCE = new DeviceViewModelDefinition();

    public DeviceViewModelDefinition() {
        super(2);
    }

    @Override
    public final DeviceViewModel invoke(Scope viewModel, DefinitionParameters it) {
        // Null checks on both arguments run first; the parameters object is then ignored, so
        // values passed at injection do not reach the view model.
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DeviceViewModel((DeviceRepository) viewModel.get(Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, null), (MusicServiceConnection) viewModel.get(Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, null));
    }
}
