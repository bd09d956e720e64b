package app.di;

import alarm.AppProviderAdapter;
import album.AlbumRepository;
import app.addsong.online.OnlineRepository;
import app.album.DetailAlbumRepository;
import app.cache.AppCache;
import app.data.provider.AppDatabaseProvider;
import app.userinterface.theme.AppProviderHolder;
import app.downloaded.DownloadedRepository;
import app.downloading.LocalStorage;
import app.maindevices.DeviceListRepository;
import app.addsong.offline.OfflineRepository;
import app.playlist.detail.AppStore;
import search.SearchRepository;
import service.MusicServiceConnection;
import app.userinterface.theme.ThemeRepository;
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
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Declares every binding of the app module. Each block pairs one bound class with a stateless
 * definition object, then registers the result into module.c. View-model bindings also go through
 * z0.c_2.a.
 */
public final class ModuleDefinitions extends Lambda implements Function1 {
    public static final ModuleDefinitions INSTANCE = new ModuleDefinitions();

    public ModuleDefinitions() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        AppProviderDefinition definition1 = AppProviderDefinition.INSTANCE;

        // Single is used only for AppProvider, MusicServiceConnection, ContentResolver,
        // DeviceRepository and AppProviderAdapter, so each has one shared instance. Every other
        // binding below is registered as Factory and is built anew on each request.
        Kind kind = Kind.Single;
        // Each block asks module.a(false, false) for its own options object; no block reuses
        // another's options.
        Options options1 = module.makeOptions(false, false);
        Qualifier clazz1 = module.getRootScope();

        // AppProvider is shared by AppCache and OfflineRepository. If this became Factory, those
        // two would each get a separate provider.
        BeanDefinition instanceFactory1 = new BeanDefinition<>(clazz1, Reflection.getOrCreateKotlinClass(AppProvider.class), null, definition1, kind, CollectionsKt.emptyList(), options1, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), instanceFactory1);

        MusicServiceConnectionDefinition definition5 = MusicServiceConnectionDefinition.INSTANCE;

        Options options = module.makeOptions(false, false);
        Qualifier clazz = module.getRootScope();

        BeanDefinition instanceFactory;
        // Single, so DownloadingViewModel and HistoryViewModel both receive the same connection
        // object.
        instanceFactory = new BeanDefinition<>(clazz, Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, definition5, kind, CollectionsKt.emptyList(), options, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), instanceFactory);


        ContentResolverDefinition definition7 = ContentResolverDefinition.INSTANCE;
        Options options2 = module.makeOptions(false, false);
        Qualifier clazz2 = module.getRootScope();

        BeanDefinition instanceFactory8;
        // Single; OfflineRepository pulls this resolver alongside the shared AppProvider.
        instanceFactory8 = new BeanDefinition<>(clazz2, Reflection.getOrCreateKotlinClass(ContentResolver.class), null, definition7, kind, CollectionsKt.emptyList(), options2, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), instanceFactory8);


        // From here on most bindings use Factory, so every lookup runs the definition again and
        // returns a new object.

        SearchRepositoryDefinition systemService = SearchRepositoryDefinition.INSTANCE;
        Options options4 = module.makeOptions(false, false);
        Qualifier clazz4 = module.getRootScope();
        Kind factory2 = Kind.Factory;
        BeanDefinition instanceFactory3;
        instanceFactory3 = new BeanDefinition<>(clazz4, Reflection.getOrCreateKotlinClass(SearchRepository.class), null, systemService, factory2, CollectionsKt.emptyList(), options4, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), instanceFactory3);

        SearchViewModelDefinition containsPlayer = SearchViewModelDefinition.INSTANCE;
        Kind factory3 = Kind.Factory;
        Options options5 = module.makeOptions(false, false);
        Qualifier clazz5 = module.getRootScope();
        BeanDefinition definition;
        definition = new BeanDefinition<>(clazz5, Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, containsPlayer, factory3, CollectionsKt.emptyList(), options5, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition);
        // Only view-model bindings get this extra call; repositories and other plain types skip
        // it. Keep that pairing when adding a view model.
        ModuleExtKt.setIsViewModel(definition);

        DeviceListRepositoryDefinition queryDevice = DeviceListRepositoryDefinition.INSTANCE;
        Options options6 = module.makeOptions(false, false);
        Qualifier clazz6 = module.getRootScope();
        Kind factory4 = Kind.Factory;
        BeanDefinition instanceFactory2;
        // Factory-scoped and a separate type from the single DeviceRepository registered further
        // down.
        instanceFactory2 = new BeanDefinition<>(clazz6, Reflection.getOrCreateKotlinClass(DeviceListRepository.class), null, queryDevice, factory4, CollectionsKt.emptyList(), options6, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), instanceFactory2);

        DeviceListInsideViewModelDefinition deviceViewModel8 = DeviceListInsideViewModelDefinition.INSTANCE;
        Kind factory5 = Kind.Factory;
        Options options7 = module.makeOptions(false, false);
        Qualifier clazz7 = module.getRootScope();
        BeanDefinition definition2;
        definition2 = new BeanDefinition<>(clazz7, Reflection.getOrCreateKotlinClass(DeviceListInsideViewModel.class), null, deviceViewModel8, factory5, CollectionsKt.emptyList(), options7, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition2);
        ModuleExtKt.setIsViewModel(definition2);

        MediaStoreRepositoryDefinition defineFactory4 = MediaStoreRepositoryDefinition.INSTANCE;
        Options options8 = module.makeOptions(false, false);
        Qualifier clazz8 = module.getRootScope();
        Kind factory6 = Kind.Factory;
        BeanDefinition instanceFactory7;
        // Bound type is PlaylistRepository, produced by MediaStoreRepositoryDefinition.
        instanceFactory7 = new BeanDefinition<>(clazz8, Reflection.getOrCreateKotlinClass(PlaylistRepository.class), null, defineFactory4, factory6, CollectionsKt.emptyList(), options8, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), instanceFactory7);

        PlayerInsideMainViewModelDefinition defineFactory6 = PlayerInsideMainViewModelDefinition.INSTANCE;
        Kind factory8 = Kind.Factory;
        Options options9 = module.makeOptions(false, false);
        Qualifier clazz9 = module.getRootScope();
        BeanDefinition definition3;
        definition3 = new BeanDefinition<>(clazz9, Reflection.getOrCreateKotlinClass(PlayerInsideMainViewModel.class), null, defineFactory6, factory8, CollectionsKt.emptyList(), options9, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition3);
        ModuleExtKt.setIsViewModel(definition3);

        // region AppStore
        AppStoreDefinition appStore2 = AppStoreDefinition.INSTANCE;
        Options options10 = module.makeOptions(false, false);
        Qualifier clazz10 = module.getRootScope();
        // factory7 is also passed to the next four bindings (DetailPlaylistViewModel,
        // DialogSelectPlaylistViewModel, AppProviderHolder, TorbeZoViewModel). Changing this
        // value changes the lifetime of all of them.
        Kind factory7 = Kind.Factory;


        BeanDefinition instanceFactory1222;
        instanceFactory1222 = new BeanDefinition<>(clazz10, Reflection.getOrCreateKotlinClass(AppStore.class), null, appStore2, factory7, CollectionsKt.emptyList(), options10, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), instanceFactory1222);
        // endregion


        DetailPlaylistViewModelDefinition viewModelDefinition = DetailPlaylistViewModelDefinition.INSTANCE;
        Options options11 = module.makeOptions(false, false);
        Qualifier clazz11 = module.getRootScope();

        BeanDefinition definition4;
        // Reuses factory7, so this view model is Factory-scoped like the AppStore binding above.
        definition4 = new BeanDefinition<>(clazz11, Reflection.getOrCreateKotlinClass(DetailPlaylistViewModel.class), null, viewModelDefinition, factory7, CollectionsKt.emptyList(), options11, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition4);
        ModuleExtKt.setIsViewModel(definition4);

        // region DialogSelectPlaylistViewModel
        DialogSelectPlaylistViewModelDefinition dialogSelectPlaylistViewModel = DialogSelectPlaylistViewModelDefinition.INSTANCE;
        Options options100 = module.makeOptions(false, false);
        Qualifier clazz100 = module.getRootScope();


        BeanDefinition definition444;
        definition444 = new BeanDefinition<>(clazz100, Reflection.getOrCreateKotlinClass(DialogSelectPlaylistViewModel.class), null, dialogSelectPlaylistViewModel, factory7, CollectionsKt.emptyList(), options100, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition444);
        ModuleExtKt.setIsViewModel(definition444);
        // endregion
        //region AppProviderHolder
        AppProviderHolderDefinition appProviderHolder = AppProviderHolderDefinition.INSTANCE;
        Options options11a = module.makeOptions(false, false);
        Qualifier clazz11a = module.getRootScope();

        BeanDefinition appProviderHolderBinding;
        // Factory-scoped through factory7 and gets no setIsViewModel call because it is not a
        // view model.
        appProviderHolderBinding = new BeanDefinition<>(clazz11a, Reflection.getOrCreateKotlinClass(AppProviderHolder.class), null, appProviderHolder, factory7, CollectionsKt.emptyList(), options11a, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), appProviderHolderBinding);
        // endregion


        // region TorbeZoViewModel

        TorbeZoViewModelDefinition torbeZoViewModel = TorbeZoViewModelDefinition.INSTANCE;
        Options torbeZoViewModel3 = module.makeOptions(false, false);
        Qualifier torbeZoViewModel4 = module.getRootScope();
        BeanDefinition<TorbeZoViewModel> instanceFactory1111;
        // Typed binding; still shares factory7 with the three blocks before it.
        instanceFactory1111 = new BeanDefinition<>(torbeZoViewModel4, Reflection.getOrCreateKotlinClass(TorbeZoViewModel.class), null, torbeZoViewModel, factory7, CollectionsKt.emptyList(), torbeZoViewModel3, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), instanceFactory1111);
        ModuleExtKt.setIsViewModel(instanceFactory1111);

        // endregion

        // region DeviceRepository
        DeviceRepositoryDefinition deviceRepository = DeviceRepositoryDefinition.INSTANCE;
        Options deviceRepository3 = module.makeOptions(false, false);
        Qualifier deviceRepository4 = module.getRootScope();

        BeanDefinition instanceFactory11;
        // Uses kind, the Single value, so unlike DeviceListRepository this type has one shared
        // instance.
        instanceFactory11 = new BeanDefinition<>(deviceRepository4, Reflection.getOrCreateKotlinClass(app.devicelist.DeviceRepository.class), null, deviceRepository, kind, CollectionsKt.emptyList(), deviceRepository3, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), instanceFactory11);
        // endregion


        // region DeviceViewModel


        DeviceViewModelDefinition deviceViewModel = DeviceViewModelDefinition.INSTANCE;
        Options deviceViewModel3 = module.makeOptions(false, false);
        Qualifier deviceViewModel4 = module.getRootScope();

        BeanDefinition deviceViewModelBinding;
        // Factory passed inline here instead of through a local variable; the lifetime is the same
        // as the other view models.
        deviceViewModelBinding = new BeanDefinition<>(deviceViewModel4, Reflection.getOrCreateKotlinClass(DeviceViewModel.class), null, deviceViewModel, Kind.Factory, CollectionsKt.emptyList(), deviceViewModel3, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), deviceViewModelBinding);
        ModuleExtKt.setIsViewModel(deviceViewModelBinding);
        // endregion

        //region MusicRepository
        AppProviderAdapterDefinition musicRepository = AppProviderAdapterDefinition.INSTANCE;

        Options musicRepository3 = module.makeOptions(false, false);
        Qualifier musicRepository4 = module.getRootScope();

        BeanDefinition<AppProviderAdapter> musicRepository7;
        // Uses kind, so the AppProviderAdapter is a single shared instance.
        musicRepository7 = new BeanDefinition<>(musicRepository4, Reflection.getOrCreateKotlinClass(AppProviderAdapter.class), null, musicRepository, kind, CollectionsKt.emptyList(), musicRepository3, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), musicRepository7);
        //endregion


        // region MainViewModel

        MainViewModelDefinition mainViewModel = MainViewModelDefinition.INSTANCE;
        Options mainViewModel4 = module.makeOptions(false, false);
        Qualifier mainViewModel5 = module.getRootScope();

        BeanDefinition mainViewModel7;
        mainViewModel7 = new BeanDefinition<>(mainViewModel5, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, mainViewModel, Kind.Factory, CollectionsKt.emptyList(), mainViewModel4, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), mainViewModel7);
        ModuleExtKt.setIsViewModel(mainViewModel7);

        // endregion

        // region SongRepository

        DownloadedRepositoryDefinition songRepository = DownloadedRepositoryDefinition.INSTANCE;
        Options option112211 = module.makeOptions(false, false);
        Qualifier clazz1111 = module.getRootScope();

        BeanDefinition definition1111;
        definition1111 = new BeanDefinition<>(clazz1111, Reflection.getOrCreateKotlinClass(DownloadedRepository.class), null, songRepository, Kind.Factory, CollectionsKt.emptyList(), option112211, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition1111);

        //endregion

        // region DownloadedViewModel
        DownloadedViewModelDefinition downloadedViewModel = DownloadedViewModelDefinition.INSTANCE;
        Options downloadedViewModel3 = module.makeOptions(false, false);
        Qualifier downloadedViewModel4 = module.getRootScope();
        BeanDefinition<DownloadedViewModel> downloadedViewModel5;
        downloadedViewModel5 = new BeanDefinition<>(downloadedViewModel4, Reflection.getOrCreateKotlinClass(DownloadedViewModel.class), null, downloadedViewModel, Kind.Factory, CollectionsKt.emptyList(), downloadedViewModel3, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), downloadedViewModel5);
        ModuleExtKt.setIsViewModel(downloadedViewModel5);
        // endregion
        //region AppDatabaseProvider
        DownloadRepositoryDefinition downloadRepository = DownloadRepositoryDefinition.INSTANCE;
        Options options1122 = module.makeOptions(false, false);
        Qualifier clazz1122 = module.getRootScope();

        BeanDefinition<AppDatabaseProvider> definition1122;
        // Bound type is AppDatabaseProvider, produced by DownloadRepositoryDefinition,
        // Factory-scoped.
        definition1122 = new BeanDefinition<>(clazz1122, Reflection.getOrCreateKotlinClass(AppDatabaseProvider.class), null, downloadRepository, Kind.Factory, CollectionsKt.emptyList(), options1122, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition1122);
        // endregion

        DownloadActViewModelDefinition binding = DownloadActViewModelDefinition.INSTANCE;
        Options option1122 = module.makeOptions(false, false);
        Qualifier clazz1122a = module.getRootScope();

        BeanDefinition definition1122a;
        definition1122a = new BeanDefinition<>(clazz1122a, Reflection.getOrCreateKotlinClass(DownloadActViewModel.class), null, binding, Kind.Factory, CollectionsKt.emptyList(), option1122, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition1122a);
        ModuleExtKt.setIsViewModel(definition1122a);

        LocalStorageDefinition data = LocalStorageDefinition.INSTANCE;
        Options option16 = module.makeOptions(false, false);
        Qualifier clazz16 = module.getRootScope();

        BeanDefinition<LocalStorage> pProviderHolder1;
        // Factory: every DownloadingViewModel that is built gets its own LocalStorage.
        pProviderHolder1 = new BeanDefinition<>(clazz16, Reflection.getOrCreateKotlinClass(LocalStorage.class), null, data, Kind.Factory, CollectionsKt.emptyList(), option16, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), pProviderHolder1);

        DownloadingViewModelDefinition binding3 = DownloadingViewModelDefinition.INSTANCE;
        Kind factory12 = Kind.Factory;
        Options options11a2 = module.makeOptions(false, false);
        Qualifier clazz11a2 = module.getRootScope();

        BeanDefinition instanceFactory122;
        instanceFactory122 = new BeanDefinition<>(clazz11a2, Reflection.getOrCreateKotlinClass(DownloadingViewModel.class), null, binding3, factory12, CollectionsKt.emptyList(), options11a2, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), instanceFactory122);
        ModuleExtKt.setIsViewModel(instanceFactory122);

        AppProviderCacheFactory appProviderHolder1 = AppProviderCacheFactory.INSTANCE;
        Kind factory13 = Kind.Factory;

        Options options11a3 = module.makeOptions(false, false);
        Qualifier clazz11a3 = module.getRootScope();

        BeanDefinition appCacheBinding;
        // Factory wrapping the single AppProvider. Each HistoryViewModel gets a new AppCache, but
        // all of them read through the same provider.
        appCacheBinding = new BeanDefinition<>(clazz11a3, Reflection.getOrCreateKotlinClass(AppCache.class), null, appProviderHolder1, factory13, CollectionsKt.emptyList(), options11a3, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), appCacheBinding);

        HistoryViewModelDefinition historyViewModel = HistoryViewModelDefinition.INSTANCE;
        Kind factory14 = Kind.Factory;
        Options options11a4 = module.makeOptions(false, false);
        Qualifier clazz11a4 = module.getRootScope();

        BeanDefinition definition123123;
        definition123123 = new BeanDefinition<>(clazz11a4, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null, historyViewModel, factory14, CollectionsKt.emptyList(), options11a4, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition123123);
        ModuleExtKt.setIsViewModel(definition123123);

        ContentResolverRepositoryFactory offlineRepository = ContentResolverRepositoryFactory.INSTANCE;
        Kind factory15 = Kind.Factory;
        Options options11a5 = module.makeOptions(false, false);
        Qualifier clazz11a5 = module.getRootScope();

        BeanDefinition offlineRepositoryBinding;
        // OfflineRepository depends on AppProvider and ContentResolver. Both are registered above
        // as Single, so every repository built here shares them.
        offlineRepositoryBinding = new BeanDefinition<>(clazz11a5, Reflection.getOrCreateKotlinClass(OfflineRepository.class), null, offlineRepository, factory15, CollectionsKt.emptyList(), options11a5, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), offlineRepositoryBinding);

        OfflineViewModelDefinition offlineViewModel = OfflineViewModelDefinition.INSTANCE;

        Kind factory16 = Kind.Factory;

        Options options11a6 = module.makeOptions(false, false);
        Qualifier clazz11a6 = module.getRootScope();

        BeanDefinition definition12312312;
        // Each OfflineViewModel receives its own OfflineRepository, because the repository binding
        // above is Factory.
        definition12312312 = new BeanDefinition<>(clazz11a6, Reflection.getOrCreateKotlinClass(OfflineViewModel.class), null, offlineViewModel, factory16, CollectionsKt.emptyList(), options11a6, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition12312312);
        ModuleExtKt.setIsViewModel(definition12312312);

        OnlineRepositoryDefinition onlineRepository = OnlineRepositoryDefinition.INSTANCE;

        Kind factory17 = Kind.Factory;

        Options options11a7 = module.makeOptions(false, false);
        Qualifier clazz11a7 = module.getRootScope();

        BeanDefinition onlineRepositoryBinding;
        // Factory-scoped repository for the online add-song screen; OnlineViewModel follows.
        onlineRepositoryBinding = new BeanDefinition<>(clazz11a7, Reflection.getOrCreateKotlinClass(OnlineRepository.class), null, onlineRepository, factory17, CollectionsKt.emptyList(), options11a7, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), onlineRepositoryBinding);

        OnlineViewModelDefinition onlineViewModel = OnlineViewModelDefinition.INSTANCE;

        Kind factory18 = Kind.Factory;

        Options options11a8 = module.makeOptions(false, false);
        Qualifier clazz11a8 = module.getRootScope();

        BeanDefinition definition12312313;
        definition12312313 = new BeanDefinition<>(clazz11a8, Reflection.getOrCreateKotlinClass(OnlineViewModel.class), null, onlineViewModel, factory18, CollectionsKt.emptyList(), options11a8, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition12312313);
        ModuleExtKt.setIsViewModel(definition12312313);


        ThemeRepositoryDefinition pProviderHolder = ThemeRepositoryDefinition.INSTANCE;
        Options option = module.makeOptions(false, false);
        Qualifier themeRepositoryClazz = module.getRootScope();
        Kind value7 = Kind.Factory;
        BeanDefinition themeRepositoryBinding;
        themeRepositoryBinding = new BeanDefinition<>(themeRepositoryClazz, Reflection.getOrCreateKotlinClass(ThemeRepository.class), null, pProviderHolder, value7, CollectionsKt.emptyList(), option, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), themeRepositoryBinding);

        ThemeViewModelDefinition analysisFactory = ThemeViewModelDefinition.INSTANCE;
        Kind value4 = Kind.Factory;
        Options themeOptions = module.makeOptions(false, false);
        Qualifier clazz12 = module.getRootScope();
        BeanDefinition viewModel;
        viewModel = new BeanDefinition<>(clazz12, Reflection.getOrCreateKotlinClass(ThemeViewModel.class), null, analysisFactory, value4, CollectionsKt.emptyList(), themeOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), viewModel);
        ModuleExtKt.setIsViewModel(viewModel);

        SplashViewModelDefinition pProviderHolder3 = SplashViewModelDefinition.INSTANCE;
        Options splashOptions = module.makeOptions(false, false);
        Qualifier splashClazz = module.getRootScope();
        Kind value9 = Kind.Factory;
        BeanDefinition instanceFactory12;
        instanceFactory12 = new BeanDefinition<>(splashClazz, Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, pProviderHolder3, value9, CollectionsKt.emptyList(), splashOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), instanceFactory12);
        ModuleExtKt.setIsViewModel(instanceFactory12);

        HistoryRepositoryDefinition pProviderHolder12 = HistoryRepositoryDefinition.INSTANCE;
        Kind value10 = Kind.Factory;
        Options historyOptions = module.makeOptions(false, false);
        Qualifier historyClazz = module.getRootScope();
        BeanDefinition appcacheHolder;
        // Distinct from the AppCache binding above.
        appcacheHolder = new BeanDefinition<>(historyClazz, Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, pProviderHolder12, value10, CollectionsKt.emptyList(), historyOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), appcacheHolder);


        HistoryFragViewModelDefinition historyFragViewModel = HistoryFragViewModelDefinition.INSTANCE;
        Kind value12 = Kind.Factory;
        Options historyFragOptions = module.makeOptions(false, false);
        Qualifier historyFragClazz = module.getRootScope();
        BeanDefinition historyFragViewModelHolder;
        historyFragViewModelHolder = new BeanDefinition<>(historyFragClazz, Reflection.getOrCreateKotlinClass(HistoryFragViewModel.class), null, historyFragViewModel, value12, CollectionsKt.emptyList(), historyFragOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), historyFragViewModelHolder);
        ModuleExtKt.setIsViewModel(historyFragViewModelHolder);

        AlbumRepositoryDefinition pProviderHolder5 = AlbumRepositoryDefinition.INSTANCE;
        Kind value14 = Kind.Factory;
        Options albumOptions = module.makeOptions(false, false);
        Qualifier albumClazz = module.getRootScope();
        BeanDefinition mediaRepositoryBinding;
        mediaRepositoryBinding = new BeanDefinition<>(albumClazz, Reflection.getOrCreateKotlinClass(AlbumRepository.class), null, pProviderHolder5, value14, CollectionsKt.emptyList(), albumOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), mediaRepositoryBinding);

        AlbumViewModelDefinition albumViewModel = AlbumViewModelDefinition.INSTANCE;
        Kind albumFactory = Kind.Factory;
        Options albumViewModelOptions = module.makeOptions(false, false);
        Qualifier albumViewModelClazz = module.getRootScope();
        BeanDefinition albumViewModelHolder;
        albumViewModelHolder = new BeanDefinition<>(albumViewModelClazz, Reflection.getOrCreateKotlinClass(AlbumViewModel.class), null, albumViewModel, albumFactory, CollectionsKt.emptyList(), albumViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), albumViewModelHolder);
        ModuleExtKt.setIsViewModel(albumViewModelHolder);

        DetailAlbumRepositoryDefinition albumRepositoryDefinition = DetailAlbumRepositoryDefinition.INSTANCE;
        Kind value17 = Kind.Factory;
        Options detailAlbumOptions = module.makeOptions(false, false);
        Qualifier detailAlbumClazz = module.getRootScope();
        BeanDefinition pProviderHolder13;
        pProviderHolder13 = new BeanDefinition<>(detailAlbumClazz, Reflection.getOrCreateKotlinClass(DetailAlbumRepository.class), null, albumRepositoryDefinition, value17, CollectionsKt.emptyList(), detailAlbumOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), pProviderHolder13);

        DetailAlbumViewModelDefinition detailAlbumViewModel = DetailAlbumViewModelDefinition.INSTANCE;
        Kind detailAlbumFactory = Kind.Factory;
        Options detailAlbumViewModelOptions = module.makeOptions(false, false);
        Qualifier detailAlbumViewModelClazz = module.getRootScope();
        BeanDefinition pProviderHolder23;
        pProviderHolder23 = new BeanDefinition<>(detailAlbumViewModelClazz, Reflection.getOrCreateKotlinClass(DetailAlbumViewModel.class), null, detailAlbumViewModel, detailAlbumFactory, CollectionsKt.emptyList(), detailAlbumViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), pProviderHolder23);
        ModuleExtKt.setIsViewModel(pProviderHolder23);

        ResultNotificationViewModelDefinition resultBinding = ResultNotificationViewModelDefinition.INSTANCE;
        Kind resultFactory = Kind.Factory;
        Options binding1 = module.makeOptions(false, false);
        Qualifier viewModelBinding = module.getRootScope();
        BeanDefinition resultBinding2;
        // Last binding. Like every view model here it is Factory-scoped and goes through z0.c_2.a.
        resultBinding2 = new BeanDefinition<>(viewModelBinding, Reflection.getOrCreateKotlinClass(ResultNotificationViewModel.class), null, resultBinding, resultFactory, CollectionsKt.emptyList(), binding1, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), resultBinding2);
        ModuleExtKt.setIsViewModel(resultBinding2);
        return Unit.INSTANCE;
    }
}
