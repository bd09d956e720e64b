package app.di;

import com.aldano.music.mp3downloader.userinterface.asakmain.devicelist.DeviceListInsideViewModel;

import device.DeviceRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import media.MusicServiceConnection;

/**
 * Builds a DeviceListInsideViewModel from DeviceRepository and MusicServiceConnection. Each is
 * resolved by class, with both extra lookup arguments left null.
 */
public final class DeviceListInsideViewModelDefinition extends Lambda implements Function2<xd.a_2, ud.a_2, DeviceListInsideViewModel> {
    public static final DeviceListInsideViewModelDefinition INSTANCE = new DeviceListInsideViewModelDefinition();

    public DeviceListInsideViewModelDefinition() {
        super(2);
    }

    @Override
    public final DeviceListInsideViewModel invoke(xd.a_2 viewModel, ud.a_2 it) {
        h8.u_2.d(viewModel, "$this$viewModel");
        h8.u_2.d(it, "it");
        return new DeviceListInsideViewModel((DeviceRepository) viewModel.a(mc.p_2.a(DeviceRepository.class), null, null), (MusicServiceConnection) viewModel.a(mc.p_2.a(MusicServiceConnection.class), null, null));
    }
}
