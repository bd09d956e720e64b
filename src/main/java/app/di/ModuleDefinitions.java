package app.di;

import alarm.AppProviderAdapter;
import album.AlbumRepository;
import app.addsong.online.OnlineRepository;
import app.album.DetailAlbumRepository;
import app.cache.AppCache;
import app.data.provider.AppDatabaseProvider;
import app.torbezo.AppProviderHolder;
import app.downloaded.DownloadedRepository;
import app.downloading.LocalStorage;
import app.maindevices.DeviceListRepository;
import app.dortevia.OfflineRepository;
import app.playlist.detail.AppStore;
import app.resources.ResourceProvider;
import app.search.SearchRepository;
import app.service.MusicServiceConnection;
import app.splash.AppDataSource;
import app.theme.ThemeRepository;
import android.content.ContentResolver;
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;
import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.offline.OfflineViewModel;
import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.online.OnlineViewModel;
import com.aldano.music.mp3downloader.userinterface.asakdetailalbum.DetailAlbumViewModel;
import com.aldano.music.mp3downloader.userinterface.asakdownload.DownloadActViewModel;
import com.aldano.music.mp3downloader.userinterface.asakdownload.listdownloaded.DownloadedViewModel;
import com.aldano.music.mp3downloader.userinterface.asakdownload.listdownloading.DownloadingViewModel;
import com.aldano.music.mp3downloader.userinterface.asakhistory.HistoryViewModel;
import com.aldano.music.mp3downloader.userinterface.asakmain.MainViewModel;
import com.aldano.music.mp3downloader.userinterface.asakmain.album.AlbumViewModel;
import com.aldano.music.mp3downloader.userinterface.asakmain.devicelist.DeviceListInsideViewModel;
import com.aldano.music.mp3downloader.userinterface.asakmain.history.HistoryFragViewModel;
import com.aldano.music.mp3downloader.userinterface.asakmain.playlist.PlayerInsideMainViewModel;
import com.aldano.music.mp3downloader.userinterface.asaknotifi.ResultNotificationViewModel;
import com.aldano.music.mp3downloader.userinterface.asakplaylist.DetailPlaylistViewModel;
import com.aldano.music.mp3downloader.userinterface.asaksplash.SplashViewModel;
import com.aldano.music.mp3downloader.userinterface.asaksuggestion.SearchViewModel;
import com.aldano.music.mp3downloader.userinterface.asaktheme.ThemeViewModel;
import com.aldano.music.mp3downloader.userinterface.asaktheme.torbezo.TorbeZoViewModel;
import com.aldano.music.mp3downloader.userinterface.displaydevicelist.DeviceViewModel;
import com.aldano.music.mp3downloader.widgets.playlist.DialogSelectPlaylistViewModel;
import history.HistoryRepository;
import playlist.PlaylistRepository;

/**
 * Declares every binding of the app module. Each block pairs one bound class with a stateless
 * definition object, then registers the result into module.c. View-model bindings also go through
 * z0.c_2.a.
 */
public final class ModuleDefinitions extends mc.j_2 implements lc.l_2 {
    public static final ModuleDefinitions INSTANCE = new ModuleDefinitions();

    public ModuleDefinitions() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        td.a_2 module = (td.a_2) obj;
        h8.u_2.d(module, "$this$module");
        AppProviderDefinition definition1 = AppProviderDefinition.INSTANCE;

        // Single is used only for AppProvider, MusicServiceConnection, ContentResolver,
        // DeviceRepository and AppProviderAdapter, so each has one shared instance. Every other
        // binding below is registered as Factory and is built anew on each request.
        qd.c_2 kind = qd.c_2.Single;
        // Each block asks module.a(false, false) for its own options object; no block reuses
        // another's options.
        qd.d_2 options1 = module.a(false, false);
        vd.a_2 clazz1 = module.a;

        // AppProvider is shared by AppCache and OfflineRepository. If this became Factory, those
        // two would each get a separate provider.
        qd.a_2 instanceFactory1 = new qd.a_2(clazz1, mc.p_2.a(AppProvider.class), null, definition1, kind, bc.x_2.a, options1, null, 128, null);
        z1.e_2.a(module.c, instanceFactory1);

        // This definition object produces the MusicServiceConnection. Lookups match the class
        // passed to mc.p_2.a, not the definition's name.
        DetailPlaylistBinding definition5 = DetailPlaylistBinding.INSTANCE;

        qd.d_2 options = module.a(false, false);
        vd.a_2 clazz = module.a;

        qd.a_2 instanceFactory;
        // Single, so DownloadingViewModel and HistoryViewModel both receive the same connection
        // object.
        instanceFactory = new qd.a_2(clazz, mc.p_2.a(MusicServiceConnection.class), null, definition5, kind, bc.x_2.a, options, null, 128, null);
        z1.e_2.a(module.c, instanceFactory);


        ContentResolverDefinition definition7 = ContentResolverDefinition.INSTANCE;
        qd.d_2 options2 = module.a(false, false);
        vd.a_2 clazz2 = module.a;

        qd.a_2 instanceFactory8;
        // Single; OfflineRepository pulls this resolver alongside the shared AppProvider.
        instanceFactory8 = new qd.a_2(clazz2, mc.p_2.a(ContentResolver.class), null, definition7, kind, bc.x_2.a, options2, null, 128, null);
        z1.e_2.a(module.c, instanceFactory8);


        ResourceProviderDefinition defineResource = ResourceProviderDefinition.INSTANCE;
        qd.d_2 options3 = module.a(false, false);
        vd.a_2 clazz3 = module.a;
        // From here on most bindings use Factory, so every lookup runs the definition again and
        // returns a new object.
        qd.c_2 factory = qd.c_2.Factory;
        qd.a_2 instanceFactory4;
        instanceFactory4 = new qd.a_2(clazz3, mc.p_2.a(ResourceProvider.class), null, defineResource, factory, bc.x_2.a, options3, null, 128, null);
        z1.e_2.a(module.c, instanceFactory4);

        PlayerRepositoryDefinition systemService = PlayerRepositoryDefinition.INSTANCE;
        qd.d_2 options4 = module.a(false, false);
        vd.a_2 clazz4 = module.a;
        qd.c_2 factory2 = qd.c_2.Factory;
        qd.a_2 instanceFactory3;
        // Bound type is SearchRepository, whatever the definition object is called.
        instanceFactory3 = new qd.a_2(clazz4, mc.p_2.a(SearchRepository.class), null, systemService, factory2, bc.x_2.a, options4, null, 128, null);
        z1.e_2.a(module.c, instanceFactory3);

        SearchViewModelDefinition containsPlayer = SearchViewModelDefinition.INSTANCE;
        qd.c_2 factory3 = qd.c_2.Factory;
        qd.d_2 options5 = module.a(false, false);
        vd.a_2 clazz5 = module.a;
        qd.a_2 definition;
        definition = new qd.a_2(clazz5, mc.p_2.a(SearchViewModel.class), null, containsPlayer, factory3, bc.x_2.a, options5, null, 128, null);
        z1.e_2.a(module.c, definition);
        // Only view-model bindings get this extra call; repositories and other plain types skip
        // it. Keep that pairing when adding a view model.
        z0.c_2.a(definition);

        DeviceListRepositoryDefinition queryDevice = DeviceListRepositoryDefinition.INSTANCE;
        qd.d_2 options6 = module.a(false, false);
        vd.a_2 clazz6 = module.a;
        qd.c_2 factory4 = qd.c_2.Factory;
        qd.a_2 instanceFactory2;
        // Factory-scoped and a separate type from the single DeviceRepository registered further
        // down.
        instanceFactory2 = new qd.a_2(clazz6, mc.p_2.a(DeviceListRepository.class), null, queryDevice, factory4, bc.x_2.a, options6, null, 128, null);
        z1.e_2.a(module.c, instanceFactory2);

        DeviceListInsideViewModelDefinition deviceViewModel8 = DeviceListInsideViewModelDefinition.INSTANCE;
        qd.c_2 factory5 = qd.c_2.Factory;
        qd.d_2 options7 = module.a(false, false);
        vd.a_2 clazz7 = module.a;
        qd.a_2 definition2;
        definition2 = new qd.a_2(clazz7, mc.p_2.a(DeviceListInsideViewModel.class), null, deviceViewModel8, factory5, bc.x_2.a, options7, null, 128, null);
        z1.e_2.a(module.c, definition2);
        z0.c_2.a(definition2);

        MediaStoreRepositoryDefinition defineFactory4 = MediaStoreRepositoryDefinition.INSTANCE;
        qd.d_2 options8 = module.a(false, false);
        vd.a_2 clazz8 = module.a;
        qd.c_2 factory6 = qd.c_2.Factory;
        qd.a_2 instanceFactory7;
        // Bound type is PlaylistRepository, produced by MediaStoreRepositoryDefinition.
        instanceFactory7 = new qd.a_2(clazz8, mc.p_2.a(PlaylistRepository.class), null, defineFactory4, factory6, bc.x_2.a, options8, null, 128, null);
        z1.e_2.a(module.c, instanceFactory7);

        PlayerInsideMainViewModelDefinition defineFactory6 = PlayerInsideMainViewModelDefinition.INSTANCE;
        qd.c_2 factory8 = qd.c_2.Factory;
        qd.d_2 options9 = module.a(false, false);
        vd.a_2 clazz9 = module.a;
        qd.a_2 definition3;
        definition3 = new qd.a_2(clazz9, mc.p_2.a(PlayerInsideMainViewModel.class), null, defineFactory6, factory8, bc.x_2.a, options9, null, 128, null);
        z1.e_2.a(module.c, definition3);
        z0.c_2.a(definition3);

        // region AppStore
        AppStoreDefinition appStore2 = AppStoreDefinition.INSTANCE;
        qd.d_2 options10 = module.a(false, false);
        vd.a_2 clazz10 = module.a;
        // factory7 is also passed to the next four bindings (DetailPlaylistViewModel,
        // DialogSelectPlaylistViewModel, AppProviderHolder, TorbeZoViewModel). Changing this
        // value changes the lifetime of all of them.
        qd.c_2 factory7 = qd.c_2.Factory;


        qd.a_2 instanceFactory1222;
        instanceFactory1222 = new qd.a_2(clazz10, mc.p_2.a(AppStore.class), null, appStore2, factory7, bc.x_2.a, options10, null, 128, null);
        z1.e_2.a(module.c, instanceFactory1222);
        // endregion


        DetailPlaylistViewModelDefinition viewModelDefinition = DetailPlaylistViewModelDefinition.INSTANCE;
        qd.d_2 options11 = module.a(false, false);
        vd.a_2 clazz11 = module.a;

        qd.a_2 definition4;
        // Reuses factory7, so this view model is Factory-scoped like the AppStore binding above.
        definition4 = new qd.a_2(clazz11, mc.p_2.a(DetailPlaylistViewModel.class), null, viewModelDefinition, factory7, bc.x_2.a, options11, null, 128, null);
        z1.e_2.a(module.c, definition4);
        z0.c_2.a(definition4);

        // region DialogSelectPlaylistViewModel
        DialogSelectPlaylistViewModelDefinition dialogSelectPlaylistViewModel = DialogSelectPlaylistViewModelDefinition.INSTANCE;
        qd.d_2 options100 = module.a(false, false);
        vd.a_2 clazz100 = module.a;


        qd.a_2 definition444;
        definition444 = new qd.a_2(clazz100, mc.p_2.a(DialogSelectPlaylistViewModel.class), null, dialogSelectPlaylistViewModel, factory7, bc.x_2.a, options100, null, 128, null);
        z1.e_2.a(module.c, definition444);
        z0.c_2.a(definition444);
        // endregion
        //region AppProviderHolder
        PlaylistRepositoryDefinition appProviderHolder = PlaylistRepositoryDefinition.INSTANCE;
        qd.d_2 options11a = module.a(false, false);
        vd.a_2 clazz11a = module.a;

        qd.a_2 appProviderHolderBinding;
        // Bound type is AppProviderHolder, produced by PlaylistRepositoryDefinition. It is
        // Factory-scoped through factory7 and gets no z0.c_2.a call because it is not a view
        // model.
        appProviderHolderBinding = new qd.a_2(clazz11a, mc.p_2.a(AppProviderHolder.class), null, appProviderHolder, factory7, bc.x_2.a, options11a, null, 128, null);
        z1.e_2.a(module.c, appProviderHolderBinding);
        // endregion


        // region TorbeZoViewModel

        TorbeZoViewModelDefinition torbeZoViewModel = TorbeZoViewModelDefinition.INSTANCE;
        qd.d_2 torbeZoViewModel3 = module.a(false, false);
        vd.a_2 torbeZoViewModel4 = module.a;
        qd.a_2<TorbeZoViewModel> instanceFactory1111;
        // Typed binding; still shares factory7 with the three blocks before it.
        instanceFactory1111 = new qd.a_2(torbeZoViewModel4, mc.p_2.a(TorbeZoViewModel.class), null, torbeZoViewModel, factory7, bc.x_2.a, torbeZoViewModel3, null, 128, null);
        z1.e_2.a(module.c, instanceFactory1111);
        z0.c_2.a(instanceFactory1111);

        // endregion

        // region DeviceRepository
        DeviceRepositoryDefinition deviceRepository = DeviceRepositoryDefinition.INSTANCE;
        qd.d_2 deviceRepository3 = module.a(false, false);
        vd.a_2 deviceRepository4 = module.a;

        qd.a_2 instanceFactory11;
        // Uses kind, the Single value, so unlike DeviceListRepository this type has one shared
        // instance.
        instanceFactory11 = new qd.a_2(deviceRepository4, mc.p_2.a(app.devicelist.DeviceRepository.class), null, deviceRepository, kind, bc.x_2.a, deviceRepository3, null, 128, null);
        z1.e_2.a(module.c, instanceFactory11);
        // endregion


        // region DeviceViewModel


        DeviceViewModelDefinition deviceViewModel = DeviceViewModelDefinition.INSTANCE;
        qd.d_2 deviceViewModel3 = module.a(false, false);
        vd.a_2 deviceViewModel4 = module.a;

        qd.a_2 deviceViewModelBinding;
        // Factory passed inline here instead of through a local variable; the lifetime is the same
        // as the other view models.
        deviceViewModelBinding = new qd.a_2(deviceViewModel4, mc.p_2.a(DeviceViewModel.class), null, deviceViewModel, qd.c_2.Factory, bc.x_2.a, deviceViewModel3, null, 128, null);
        z1.e_2.a(module.c, deviceViewModelBinding);
        z0.c_2.a(deviceViewModelBinding);
        // endregion

        //region MusicRepository
        MusicRepositoryDefinition musicRepository = MusicRepositoryDefinition.INSTANCE;

        qd.d_2 musicRepository3 = module.a(false, false);
        vd.a_2 musicRepository4 = module.a;

        qd.a_2<AppProviderAdapter> musicRepository7;
        // Uses kind, so the AppProviderAdapter is a single shared instance.
        musicRepository7 = new qd.a_2(musicRepository4, mc.p_2.a(AppProviderAdapter.class), null, musicRepository, kind, bc.x_2.a, musicRepository3, null, 128, null);
        z1.e_2.a(module.c, musicRepository7);
        //endregion


        // region MainViewModel

        MainViewModelDefinition mainViewModel = MainViewModelDefinition.INSTANCE;
        qd.d_2 mainViewModel4 = module.a(false, false);
        vd.a_2 mainViewModel5 = module.a;

        qd.a_2 mainViewModel7;
        mainViewModel7 = new qd.a_2(mainViewModel5, mc.p_2.a(MainViewModel.class), null, mainViewModel, qd.c_2.Factory, bc.x_2.a, mainViewModel4, null, 128, null);
        z1.e_2.a(module.c, mainViewModel7);
        z0.c_2.a(mainViewModel7);

        // endregion

        // region SongRepository

        SongRepositoryDefinition songRepository = SongRepositoryDefinition.INSTANCE;
        qd.d_2 option112211 = module.a(false, false);
        vd.a_2 clazz1111 = module.a;

        qd.a_2 definition1111;
        // Bound type is DownloadedRepository, produced by SongRepositoryDefinition.
        definition1111 = new qd.a_2(clazz1111, mc.p_2.a(DownloadedRepository.class), null, songRepository, qd.c_2.Factory, bc.x_2.a, option112211, null, 128, null);
        z1.e_2.a(module.c, definition1111);

        //endregion

        // region DownloadedViewModel
        DownloadedViewModelDefinition downloadedViewModel = DownloadedViewModelDefinition.INSTANCE;
        qd.d_2 downloadedViewModel3 = module.a(false, false);
        vd.a_2 downloadedViewModel4 = module.a;
        qd.a_2<DownloadedViewModel> downloadedViewModel5;
        downloadedViewModel5 = new qd.a_2(downloadedViewModel4, mc.p_2.a(DownloadedViewModel.class), null, downloadedViewModel, qd.c_2.Factory, bc.x_2.a, downloadedViewModel3, null, 128, null);
        z1.e_2.a(module.c, downloadedViewModel5);
        z0.c_2.a(downloadedViewModel5);
        // endregion
        //region AppDatabaseProvider
        DownloadRepositoryDefinition downloadRepository = DownloadRepositoryDefinition.INSTANCE;
        qd.d_2 options1122 = module.a(false, false);
        vd.a_2 clazz1122 = module.a;

        qd.a_2<AppDatabaseProvider> definition1122;
        // Bound type is AppDatabaseProvider, produced by DownloadRepositoryDefinition,
        // Factory-scoped.
        definition1122 = new qd.a_2(clazz1122, mc.p_2.a(AppDatabaseProvider.class), null, downloadRepository, qd.c_2.Factory, bc.x_2.a, options1122, null, 128, null);
        z1.e_2.a(module.c, definition1122);
        // endregion

        DownloadActViewModelDefinition binding = DownloadActViewModelDefinition.INSTANCE;
        qd.d_2 option1122 = module.a(false, false);
        vd.a_2 clazz1122a = module.a;

        qd.a_2 definition1122a;
        definition1122a = new qd.a_2(clazz1122a, mc.p_2.a(DownloadActViewModel.class), null, binding, qd.c_2.Factory, bc.x_2.a, option1122, null, 128, null);
        z1.e_2.a(module.c, definition1122a);
        z0.c_2.a(definition1122a);

        LocalStorageDefinition data = LocalStorageDefinition.INSTANCE;
        qd.d_2 option16 = module.a(false, false);
        vd.a_2 clazz16 = module.a;

        qd.a_2<LocalStorage> pProviderHolder1;
        // Factory: every DownloadingViewModel that is built gets its own LocalStorage.
        pProviderHolder1 = new qd.a_2(clazz16, mc.p_2.a(LocalStorage.class), null, data, qd.c_2.Factory, bc.x_2.a, option16, null, 128, null);
        z1.e_2.a(module.c, pProviderHolder1);

        DownloadingViewModelDefinition binding3 = DownloadingViewModelDefinition.INSTANCE;
        qd.c_2 factory12 = qd.c_2.Factory;
        qd.d_2 options11a2 = module.a(false, false);
        vd.a_2 clazz11a2 = module.a;

        qd.a_2 instanceFactory122;
        instanceFactory122 = new qd.a_2(clazz11a2, mc.p_2.a(DownloadingViewModel.class), null, binding3, factory12, bc.x_2.a, options11a2, null, 128, null);
        z1.e_2.a(module.c, instanceFactory122);
        z0.c_2.a(instanceFactory122);

        AppProviderCacheFactory appProviderHolder1 = AppProviderCacheFactory.INSTANCE;
        qd.c_2 factory13 = qd.c_2.Factory;

        qd.d_2 options11a3 = module.a(false, false);
        vd.a_2 clazz11a3 = module.a;

        qd.a_2 appCacheBinding;
        // Factory wrapping the single AppProvider. Each HistoryViewModel gets a new AppCache, but
        // all of them read through the same provider.
        appCacheBinding = new qd.a_2(clazz11a3, mc.p_2.a(AppCache.class), null, appProviderHolder1, factory13, bc.x_2.a, options11a3, null, 128, null);
        z1.e_2.a(module.c, appCacheBinding);

        HistoryViewModelDefinition historyViewModel = HistoryViewModelDefinition.INSTANCE;
        qd.c_2 factory14 = qd.c_2.Factory;
        qd.d_2 options11a4 = module.a(false, false);
        vd.a_2 clazz11a4 = module.a;

        qd.a_2 definition123123;
        definition123123 = new qd.a_2(clazz11a4, mc.p_2.a(HistoryViewModel.class), null, historyViewModel, factory14, bc.x_2.a, options11a4, null, 128, null);
        z1.e_2.a(module.c, definition123123);
        z0.c_2.a(definition123123);

        ContentResolverRepositoryFactory offlineRepository = ContentResolverRepositoryFactory.INSTANCE;
        qd.c_2 factory15 = qd.c_2.Factory;
        qd.d_2 options11a5 = module.a(false, false);
        vd.a_2 clazz11a5 = module.a;

        qd.a_2 offlineRepositoryBinding;
        // OfflineRepository depends on AppProvider and ContentResolver. Both are registered above
        // as Single, so every repository built here shares them.
        offlineRepositoryBinding = new qd.a_2(clazz11a5, mc.p_2.a(OfflineRepository.class), null, offlineRepository, factory15, bc.x_2.a, options11a5, null, 128, null);
        z1.e_2.a(module.c, offlineRepositoryBinding);

        OfflineViewModelDefinition offlineViewModel = OfflineViewModelDefinition.INSTANCE;

        qd.c_2 factory16 = qd.c_2.Factory;

        qd.d_2 options11a6 = module.a(false, false);
        vd.a_2 clazz11a6 = module.a;

        qd.a_2 definition12312312;
        // Each OfflineViewModel receives its own OfflineRepository, because the repository binding
        // above is Factory.
        definition12312312 = new qd.a_2(clazz11a6, mc.p_2.a(OfflineViewModel.class), null, offlineViewModel, factory16, bc.x_2.a, options11a6, null, 128, null);
        z1.e_2.a(module.c, definition12312312);
        z0.c_2.a(definition12312312);

        OnlineRepositoryDefinition onlineRepository = OnlineRepositoryDefinition.INSTANCE;

        qd.c_2 factory17 = qd.c_2.Factory;

        qd.d_2 options11a7 = module.a(false, false);
        vd.a_2 clazz11a7 = module.a;

        qd.a_2 onlineRepositoryBinding;
        // Factory-scoped repository for the online add-song screen; OnlineViewModel follows.
        onlineRepositoryBinding = new qd.a_2(clazz11a7, mc.p_2.a(OnlineRepository.class), null, onlineRepository, factory17, bc.x_2.a, options11a7, null, 128, null);
        z1.e_2.a(module.c, onlineRepositoryBinding);

        OnlineViewModelDefinition onlineViewModel = OnlineViewModelDefinition.INSTANCE;

        qd.c_2 factory18 = qd.c_2.Factory;

        qd.d_2 options11a8 = module.a(false, false);
        vd.a_2 clazz11a8 = module.a;

        qd.a_2 definition12312313;
        definition12312313 = new qd.a_2(clazz11a8, mc.p_2.a(OnlineViewModel.class), null, onlineViewModel, factory18, bc.x_2.a, options11a8, null, 128, null);
        z1.e_2.a(module.c, definition12312313);
        z0.c_2.a(definition12312313);


        AppProviderHolderDefinition pProviderHolder = AppProviderHolderDefinition.INSTANCE;
        qd.d_2 option = module.a(false, false);
        vd.a_2 themeRepositoryClazz = module.a;
        qd.c_2 value7 = qd.c_2.Factory;
        qd.a_2 themeRepositoryBinding;
        // Bound type is ThemeRepository, produced by AppProviderHolderDefinition.
        themeRepositoryBinding = new qd.a_2(themeRepositoryClazz, mc.p_2.a(ThemeRepository.class), null, pProviderHolder, value7, bc.x_2.a, option, null, 128, null);
        z1.e_2.a(module.c, themeRepositoryBinding);

        ThemeViewModelDefinition analysisFactory = ThemeViewModelDefinition.INSTANCE;
        qd.c_2 value4 = qd.c_2.Factory;
        qd.d_2 themeOptions = module.a(false, false);
        vd.a_2 clazz12 = module.a;
        qd.a_2 viewModel;
        viewModel = new qd.a_2(clazz12, mc.p_2.a(ThemeViewModel.class), null, analysisFactory, value4, bc.x_2.a, themeOptions, null, 128, null);
        z1.e_2.a(module.c, viewModel);
        z0.c_2.a(viewModel);

        AppDataSourceDefinition report = AppDataSourceDefinition.INSTANCE;
        qd.d_2 reportOptions = module.a(false, false);
        vd.a_2 reportClazz = module.a;
        qd.c_2 value6 = qd.c_2.Factory;
        qd.a_2 instanceFactory9;
        // Factory-scoped; SplashViewModel is registered right after it.
        instanceFactory9 = new qd.a_2(reportClazz, mc.p_2.a(AppDataSource.class), null, report, value6, bc.x_2.a, reportOptions, null, 128, null);
        z1.e_2.a(module.c, instanceFactory9);

        SplashViewModelDefinition pProviderHolder3 = SplashViewModelDefinition.INSTANCE;
        qd.d_2 splashOptions = module.a(false, false);
        vd.a_2 splashClazz = module.a;
        qd.c_2 value9 = qd.c_2.Factory;
        qd.a_2 instanceFactory12;
        instanceFactory12 = new qd.a_2(splashClazz, mc.p_2.a(SplashViewModel.class), null, pProviderHolder3, value9, bc.x_2.a, splashOptions, null, 128, null);
        z1.e_2.a(module.c, instanceFactory12);
        z0.c_2.a(instanceFactory12);

        AppCacheDefinition pProviderHolder12 = AppCacheDefinition.INSTANCE;
        qd.c_2 value10 = qd.c_2.Factory;
        qd.d_2 historyOptions = module.a(false, false);
        vd.a_2 historyClazz = module.a;
        qd.a_2 appcacheHolder;
        // Bound type is HistoryRepository, produced by AppCacheDefinition, and distinct from the
        // AppCache binding above.
        appcacheHolder = new qd.a_2(historyClazz, mc.p_2.a(HistoryRepository.class), null, pProviderHolder12, value10, bc.x_2.a, historyOptions, null, 128, null);
        z1.e_2.a(module.c, appcacheHolder);


        HistoryFragViewModelDefinition historyFragViewModel = HistoryFragViewModelDefinition.INSTANCE;
        qd.c_2 value12 = qd.c_2.Factory;
        qd.d_2 historyFragOptions = module.a(false, false);
        vd.a_2 historyFragClazz = module.a;
        qd.a_2 historyFragViewModelHolder;
        historyFragViewModelHolder = new qd.a_2(historyFragClazz, mc.p_2.a(HistoryFragViewModel.class), null, historyFragViewModel, value12, bc.x_2.a, historyFragOptions, null, 128, null);
        z1.e_2.a(module.c, historyFragViewModelHolder);
        z0.c_2.a(historyFragViewModelHolder);

        MediaRepositoryDefinition pProviderHolder5 = MediaRepositoryDefinition.INSTANCE;
        qd.c_2 value14 = qd.c_2.Factory;
        qd.d_2 albumOptions = module.a(false, false);
        vd.a_2 albumClazz = module.a;
        qd.a_2 mediaRepositoryBinding;
        // Bound type is AlbumRepository, produced by MediaRepositoryDefinition.
        mediaRepositoryBinding = new qd.a_2(albumClazz, mc.p_2.a(AlbumRepository.class), null, pProviderHolder5, value14, bc.x_2.a, albumOptions, null, 128, null);
        z1.e_2.a(module.c, mediaRepositoryBinding);

        AlbumViewModelDefinition albumViewModel = AlbumViewModelDefinition.INSTANCE;
        qd.c_2 albumFactory = qd.c_2.Factory;
        qd.d_2 albumViewModelOptions = module.a(false, false);
        vd.a_2 albumViewModelClazz = module.a;
        qd.a_2 albumViewModelHolder;
        albumViewModelHolder = new qd.a_2(albumViewModelClazz, mc.p_2.a(AlbumViewModel.class), null, albumViewModel, albumFactory, bc.x_2.a, albumViewModelOptions, null, 128, null);
        z1.e_2.a(module.c, albumViewModelHolder);
        z0.c_2.a(albumViewModelHolder);

        AlbumRepositoryDefinition albumRepositoryDefinition = AlbumRepositoryDefinition.INSTANCE;
        qd.c_2 value17 = qd.c_2.Factory;
        qd.d_2 detailAlbumOptions = module.a(false, false);
        vd.a_2 detailAlbumClazz = module.a;
        qd.a_2 pProviderHolder13;
        // Bound type is DetailAlbumRepository, produced by AlbumRepositoryDefinition.
        pProviderHolder13 = new qd.a_2(detailAlbumClazz, mc.p_2.a(DetailAlbumRepository.class), null, albumRepositoryDefinition, value17, bc.x_2.a, detailAlbumOptions, null, 128, null);
        z1.e_2.a(module.c, pProviderHolder13);

        DetailAlbumViewModelDefinition detailAlbumViewModel = DetailAlbumViewModelDefinition.INSTANCE;
        qd.c_2 detailAlbumFactory = qd.c_2.Factory;
        qd.d_2 detailAlbumViewModelOptions = module.a(false, false);
        vd.a_2 detailAlbumViewModelClazz = module.a;
        qd.a_2 pProviderHolder23;
        pProviderHolder23 = new qd.a_2(detailAlbumViewModelClazz, mc.p_2.a(DetailAlbumViewModel.class), null, detailAlbumViewModel, detailAlbumFactory, bc.x_2.a, detailAlbumViewModelOptions, null, 128, null);
        z1.e_2.a(module.c, pProviderHolder23);
        z0.c_2.a(pProviderHolder23);

        ResultNotificationViewModelDefinition resultBinding = ResultNotificationViewModelDefinition.INSTANCE;
        qd.c_2 resultFactory = qd.c_2.Factory;
        qd.d_2 binding1 = module.a(false, false);
        vd.a_2 viewModelBinding = module.a;
        qd.a_2 resultBinding2;
        // Last binding. Like every view model here it is Factory-scoped and goes through z0.c_2.a.
        resultBinding2 = new qd.a_2(viewModelBinding, mc.p_2.a(ResultNotificationViewModel.class), null, resultBinding, resultFactory, bc.x_2.a, binding1, null, 128, null);
        z1.e_2.a(module.c, resultBinding2);
        z0.c_2.a(resultBinding2);
        return ac.m_2.a;
    }
}
