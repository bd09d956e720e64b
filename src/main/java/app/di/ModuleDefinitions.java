/*
 * Builds the app's Koin bindings: AppModule passes INSTANCE to ModuleKt.module, which creates a
 * Module and calls invoke with it, and invoke adds 40 BeanDefinitions to that module's definition
 * set. Five bound types are Kind.Single, one instance for the life of the container: AppProvider,
 * MusicServiceConnection, ContentResolver, DeviceRepository and AppProviderAdapter. The other 35
 * are Kind.Factory and are rebuilt on each request, and the 20 view-model bindings among them are
 * also tagged for the androidx view-model lookup. No definition fetches its dependencies at
 * registration; each does so inside its own invoke when an instance is requested. For example, a
 * HistoryViewModel request builds a fresh AppCache around the one shared AppProvider.
 */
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
import app.themedetail.ThemeDetailViewModel;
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
 * definition object, then registers the result into module.getDefinitions(). View-model bindings
 * also go through ModuleExtKt.setIsViewModel.
 */
public final class ModuleDefinitions extends Lambda implements Function1 {
    /**
     * Stateless, so this one shared object can be passed to ModuleKt.module any number of times
     * and always registers the same 40 bindings.
     */
    public static final ModuleDefinitions INSTANCE = new ModuleDefinitions();

    public ModuleDefinitions() {
        // Kotlin Lambda arity 1, matching invoke's single argument, the Module being filled.
        super(1);
    }

    /**
     * Registers by side effect only. Registration order does not decide which object a lookup
     * returns: each class is bound in exactly one block, and every definition resolves its
     * dependencies later, inside its own invoke. A block may therefore be moved, but removing one
     * makes any definition that fetches that class fail when it runs.
     */
    @Override
    public Object invoke(Object obj) {
        // This is the DSL receiver; a non-Module argument stops here with ClassCastException
        // before anything is registered.
        Module module = (Module) obj;
        // A null receiver is rejected with an exception naming $this$module, also before the first
        // addDefinition, so this check never leaves the set partly filled.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Definition object that will build the AppProvider; the AppCache and OfflineRepository
        // definitions both fetch this binding, so it must stay registered.
        AppProviderDefinition appProvider = AppProviderDefinition.INSTANCE;

        // kind is Kind.Single and is read by exactly five blocks: AppProvider,
        // MusicServiceConnection and ContentResolver here, then DeviceRepository and
        // AppProviderAdapter further down. Changing it changes all five lifetimes at once. As
        // Factory, for example, two HistoryViewModels would each get their own
        // MusicServiceConnection instead of sharing one.
        Kind kind = Kind.Single;
        // Each block asks module.makeOptions(false, false) for its own options object; no block reuses
        // another's options.
        Options appProviderOptions = module.makeOptions(false, false);
        // Every block passes module.getRootScope() as the scope qualifier, so all 40 bindings
        // belong to the root scope and none to a custom scope.
        Qualifier appProviderScope = module.getRootScope();

        // Argument order, the same in all 40 blocks: scope qualifier; bound class; a null name
        // qualifier, so lookups match on class alone; the definition to run; the kind; an empty
        // secondary-type list, so the instance answers only to AppProvider itself; the options;
        // and a fresh Properties object. Only the class, definition and kind vary below.
        BeanDefinition appProviderBinding = new BeanDefinition<>(appProviderScope, Reflection.getOrCreateKotlinClass(AppProvider.class), null, appProvider, kind, CollectionsKt.emptyList(), appProviderOptions, new Properties());
        // Puts the binding into the module's definition set with no instance yet;
        // AppProviderDefinition runs only when AppProvider is first requested.
        ModuleKt.addDefinition(module.getDefinitions(), appProviderBinding);

        MusicServiceConnectionDefinition musicServiceConnection = MusicServiceConnectionDefinition.INSTANCE;

        // Both flags are false, matching module(false, false) in AppModule. The instance is made
        // on first request rather than when the container starts, and the binding does not
        // override an existing one for the same class.
        Options musicServiceConnectionOptions = module.makeOptions(false, false);
        Qualifier musicServiceConnectionScope = module.getRootScope();

        BeanDefinition musicServiceConnectionBinding;
        // Single, so DownloadingViewModel and HistoryViewModel, whose definitions both fetch
        // MusicServiceConnection, share one connection object however many view models are made.
        musicServiceConnectionBinding = new BeanDefinition<>(musicServiceConnectionScope, Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, musicServiceConnection, kind, CollectionsKt.emptyList(), musicServiceConnectionOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), musicServiceConnectionBinding);


        ContentResolverDefinition contentResolver = ContentResolverDefinition.INSTANCE;
        Options contentResolverOptions = module.makeOptions(false, false);
        Qualifier contentResolverScope = module.getRootScope();

        BeanDefinition contentResolverBinding;
        // Single ContentResolver. ContentResolverRepositoryFactory fetches it together with
        // AppProvider, so every OfflineRepository is built over the same two objects.
        contentResolverBinding = new BeanDefinition<>(contentResolverScope, Reflection.getOrCreateKotlinClass(ContentResolver.class), null, contentResolver, kind, CollectionsKt.emptyList(), contentResolverOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), contentResolverBinding);



        SearchRepositoryDefinition searchRepository = SearchRepositoryDefinition.INSTANCE;
        Options searchRepositoryOptions = module.makeOptions(false, false);
        Qualifier searchRepositoryScope = module.getRootScope();
        // From here on most blocks use Factory: each get runs the definition again and returns a
        // new SearchRepository, and nothing is cached between calls.
        Kind searchRepositoryKind = Kind.Factory;
        BeanDefinition searchRepositoryBinding;
        searchRepositoryBinding = new BeanDefinition<>(searchRepositoryScope, Reflection.getOrCreateKotlinClass(SearchRepository.class), null, searchRepository, searchRepositoryKind, CollectionsKt.emptyList(), searchRepositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), searchRepositoryBinding);

        SearchViewModelDefinition searchViewModel = SearchViewModelDefinition.INSTANCE;
        Kind searchViewModelKind = Kind.Factory;
        Options searchViewModelOptions = module.makeOptions(false, false);
        Qualifier searchViewModelScope = module.getRootScope();
        BeanDefinition searchViewModelBinding;
        searchViewModelBinding = new BeanDefinition<>(searchViewModelScope, Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, searchViewModel, searchViewModelKind, CollectionsKt.emptyList(), searchViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), searchViewModelBinding);
        // Tags the BeanDefinition object just added as a view model, for the androidx view-model
        // lookup. Repository and holder bindings skip this call; 20 blocks make it, each right
        // after its addDefinition.
        ModuleExtKt.setIsViewModel(searchViewModelBinding);

        DeviceListRepositoryDefinition deviceListRepository = DeviceListRepositoryDefinition.INSTANCE;
        Options deviceListRepositoryOptions = module.makeOptions(false, false);
        Qualifier deviceListRepositoryScope = module.getRootScope();
        Kind deviceListRepositoryKind = Kind.Factory;
        BeanDefinition deviceListRepositoryBinding;
        deviceListRepositoryBinding = new BeanDefinition<>(deviceListRepositoryScope, Reflection.getOrCreateKotlinClass(DeviceListRepository.class), null, deviceListRepository, deviceListRepositoryKind, CollectionsKt.emptyList(), deviceListRepositoryOptions, new Properties());
        // Repository binding, Factory and untagged, like the other repositories in this method
        // except DeviceRepository.
        ModuleKt.addDefinition(module.getDefinitions(), deviceListRepositoryBinding);

        DeviceListInsideViewModelDefinition deviceListInsideViewModel = DeviceListInsideViewModelDefinition.INSTANCE;
        Kind deviceListInsideViewModelKind = Kind.Factory;
        Options deviceListInsideViewModelOptions = module.makeOptions(false, false);
        Qualifier deviceListInsideViewModelScope = module.getRootScope();
        BeanDefinition deviceListInsideViewModelBinding;
        deviceListInsideViewModelBinding = new BeanDefinition<>(deviceListInsideViewModelScope, Reflection.getOrCreateKotlinClass(DeviceListInsideViewModel.class), null, deviceListInsideViewModel, deviceListInsideViewModelKind, CollectionsKt.emptyList(), deviceListInsideViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), deviceListInsideViewModelBinding);
        // Tagged view model; each request yields a new DeviceListInsideViewModel.
        ModuleExtKt.setIsViewModel(deviceListInsideViewModelBinding);

        // Requests for PlaylistRepository are answered by MediaStoreRepositoryDefinition. The
        // bound class comes from the getOrCreateKotlinClass argument in the BeanDefinition, not
        // from the definition's name or the local's name.
        MediaStoreRepositoryDefinition playlistRepository = MediaStoreRepositoryDefinition.INSTANCE;
        Options playlistRepositoryOptions = module.makeOptions(false, false);
        Qualifier playlistRepositoryScope = module.getRootScope();
        Kind playlistRepositoryKind = Kind.Factory;
        BeanDefinition playlistRepositoryBinding;
        playlistRepositoryBinding = new BeanDefinition<>(playlistRepositoryScope, Reflection.getOrCreateKotlinClass(PlaylistRepository.class), null, playlistRepository, playlistRepositoryKind, CollectionsKt.emptyList(), playlistRepositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), playlistRepositoryBinding);

        PlayerInsideMainViewModelDefinition playerInsideMainViewModel = PlayerInsideMainViewModelDefinition.INSTANCE;
        Kind playerInsideMainViewModelKind = Kind.Factory;
        Options playerInsideMainViewModelOptions = module.makeOptions(false, false);
        Qualifier playerInsideMainViewModelScope = module.getRootScope();
        BeanDefinition playerInsideMainViewModelBinding;
        // PlayerInsideMainViewModel, Factory and tagged like the other view models.
        playerInsideMainViewModelBinding = new BeanDefinition<>(playerInsideMainViewModelScope, Reflection.getOrCreateKotlinClass(PlayerInsideMainViewModel.class), null, playerInsideMainViewModel, playerInsideMainViewModelKind, CollectionsKt.emptyList(), playerInsideMainViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), playerInsideMainViewModelBinding);
        ModuleExtKt.setIsViewModel(playerInsideMainViewModelBinding);

        // region AppStore
        AppStoreDefinition appStore = AppStoreDefinition.INSTANCE;
        Options appStoreOptions = module.makeOptions(false, false);
        Qualifier appStoreScope = module.getRootScope();
        // factory7 is also passed to the next four bindings (DetailPlaylistViewModel,
        // DialogSelectPlaylistViewModel, AppProviderHolder, ThemeDetailViewModel). Changing this
        // value changes the lifetime of all of them.
        Kind factory7 = Kind.Factory;


        BeanDefinition appStoreBinding;
        // factory7 holds Kind.Factory, so AppStore is rebuilt on every request, exactly as if
        // Kind.Factory were passed inline.
        appStoreBinding = new BeanDefinition<>(appStoreScope, Reflection.getOrCreateKotlinClass(AppStore.class), null, appStore, factory7, CollectionsKt.emptyList(), appStoreOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), appStoreBinding);
        // endregion


        DetailPlaylistViewModelDefinition detailPlaylistViewModel = DetailPlaylistViewModelDefinition.INSTANCE;
        Options detailPlaylistViewModelOptions = module.makeOptions(false, false);
        Qualifier detailPlaylistViewModelScope = module.getRootScope();

        BeanDefinition detailPlaylistViewModelBinding;
        // DetailPlaylistViewModel takes its lifetime from factory7 rather than from a local of its
        // own, and is tagged on the next line.
        detailPlaylistViewModelBinding = new BeanDefinition<>(detailPlaylistViewModelScope, Reflection.getOrCreateKotlinClass(DetailPlaylistViewModel.class), null, detailPlaylistViewModel, factory7, CollectionsKt.emptyList(), detailPlaylistViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), detailPlaylistViewModelBinding);
        ModuleExtKt.setIsViewModel(detailPlaylistViewModelBinding);

        // region DialogSelectPlaylistViewModel
        DialogSelectPlaylistViewModelDefinition dialogSelectPlaylistViewModel = DialogSelectPlaylistViewModelDefinition.INSTANCE;
        Options dialogSelectPlaylistViewModelOptions = module.makeOptions(false, false);
        Qualifier dialogSelectPlaylistViewModelScope = module.getRootScope();


        BeanDefinition dialogSelectPlaylistViewModelBinding;
        // DialogSelectPlaylistViewModel, also on factory7 and tagged.
        dialogSelectPlaylistViewModelBinding = new BeanDefinition<>(dialogSelectPlaylistViewModelScope, Reflection.getOrCreateKotlinClass(DialogSelectPlaylistViewModel.class), null, dialogSelectPlaylistViewModel, factory7, CollectionsKt.emptyList(), dialogSelectPlaylistViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), dialogSelectPlaylistViewModelBinding);
        ModuleExtKt.setIsViewModel(dialogSelectPlaylistViewModelBinding);
        // endregion
        //region AppProviderHolder
        AppProviderHolderDefinition appProviderHolder = AppProviderHolderDefinition.INSTANCE;
        Options appProviderHolderOptions = module.makeOptions(false, false);
        Qualifier appProviderHolderScope = module.getRootScope();

        BeanDefinition appProviderHolderBinding;
        // Factory-scoped through factory7 and gets no setIsViewModel call because it is not a
        // view model.
        appProviderHolderBinding = new BeanDefinition<>(appProviderHolderScope, Reflection.getOrCreateKotlinClass(AppProviderHolder.class), null, appProviderHolder, factory7, CollectionsKt.emptyList(), appProviderHolderOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), appProviderHolderBinding);
        // endregion


        // region ThemeDetailViewModel

        TorbeZoViewModelDefinition torbeZoViewModel = TorbeZoViewModelDefinition.INSTANCE;
        Options torbeZoViewModel3 = module.makeOptions(false, false);
        Qualifier torbeZoViewModel4 = module.getRootScope();
        BeanDefinition<ThemeDetailViewModel> instanceFactory1111;
        // TorbeZoViewModelDefinition builds ThemeDetailViewModel. The
        // BeanDefinition<ThemeDetailViewModel> type argument, like those in the
        // AppProviderAdapter, DownloadedViewModel, AppDatabaseProvider and LocalStorage blocks,
        // affects only compile-time typing; what gets registered is the same as in the raw-typed
        // blocks.
        instanceFactory1111 = new BeanDefinition<>(torbeZoViewModel4, Reflection.getOrCreateKotlinClass(ThemeDetailViewModel.class), null, torbeZoViewModel, factory7, CollectionsKt.emptyList(), torbeZoViewModel3, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), instanceFactory1111);
        // Last of the five bindings that take their kind from factory7.
        ModuleExtKt.setIsViewModel(instanceFactory1111);

        // endregion

        // region DeviceRepository
        DeviceRepositoryDefinition deviceRepository = DeviceRepositoryDefinition.INSTANCE;
        Options deviceRepositoryOptions = module.makeOptions(false, false);
        Qualifier deviceRepositoryScope = module.getRootScope();

        BeanDefinition deviceRepositoryBinding;
        // DeviceRepository passes kind, the Single from the top, not factory7. One
        // DeviceRepository therefore lives for the whole container, even though the blocks before
        // and after it are factories, and changing kind changes this binding too.
        deviceRepositoryBinding = new BeanDefinition<>(deviceRepositoryScope, Reflection.getOrCreateKotlinClass(app.devicelist.DeviceRepository.class), null, deviceRepository, kind, CollectionsKt.emptyList(), deviceRepositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), deviceRepositoryBinding);
        // endregion


        // region DeviceViewModel


        DeviceViewModelDefinition deviceViewModel = DeviceViewModelDefinition.INSTANCE;
        Options deviceViewModelOptions = module.makeOptions(false, false);
        Qualifier deviceViewModelScope = module.getRootScope();

        BeanDefinition deviceViewModelBinding;
        // Kind.Factory is passed inline instead of through a local; the effect is the same as
        // factory7 or any of the Factory locals.
        deviceViewModelBinding = new BeanDefinition<>(deviceViewModelScope, Reflection.getOrCreateKotlinClass(DeviceViewModel.class), null, deviceViewModel, Kind.Factory, CollectionsKt.emptyList(), deviceViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), deviceViewModelBinding);
        ModuleExtKt.setIsViewModel(deviceViewModelBinding);
        // endregion

        //region MusicRepository
        AppProviderAdapterDefinition appProviderAdapter = AppProviderAdapterDefinition.INSTANCE;

        Options appProviderAdapterOptions = module.makeOptions(false, false);
        Qualifier appProviderAdapterScope = module.getRootScope();

        BeanDefinition<AppProviderAdapter> appProviderAdapterBinding;
        // AppProviderAdapter is the fifth and last Single binding, again through kind, so one
        // adapter is shared by every caller that requests it.
        appProviderAdapterBinding = new BeanDefinition<>(appProviderAdapterScope, Reflection.getOrCreateKotlinClass(AppProviderAdapter.class), null, appProviderAdapter, kind, CollectionsKt.emptyList(), appProviderAdapterOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), appProviderAdapterBinding);
        //endregion


        // region MainViewModel

        MainViewModelDefinition mainViewModel = MainViewModelDefinition.INSTANCE;
        Options mainViewModelOptions = module.makeOptions(false, false);
        Qualifier mainViewModelScope = module.getRootScope();

        BeanDefinition mainViewModelBinding;
        // MainViewModel, Factory with an inline kind, tagged on the next line.
        mainViewModelBinding = new BeanDefinition<>(mainViewModelScope, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, mainViewModel, Kind.Factory, CollectionsKt.emptyList(), mainViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), mainViewModelBinding);
        ModuleExtKt.setIsViewModel(mainViewModelBinding);

        // endregion

        // region SongRepository

        DownloadedRepositoryDefinition downloadedRepository = DownloadedRepositoryDefinition.INSTANCE;
        Options downloadedRepositoryOptions = module.makeOptions(false, false);
        Qualifier downloadedRepositoryScope = module.getRootScope();

        BeanDefinition downloadedRepositoryBinding;
        // Each request builds a new DownloadedRepository; because it is Factory, no instance is
        // shared between callers.
        downloadedRepositoryBinding = new BeanDefinition<>(downloadedRepositoryScope, Reflection.getOrCreateKotlinClass(DownloadedRepository.class), null, downloadedRepository, Kind.Factory, CollectionsKt.emptyList(), downloadedRepositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), downloadedRepositoryBinding);

        //endregion

        // region DownloadedViewModel
        DownloadedViewModelDefinition downloadedViewModel = DownloadedViewModelDefinition.INSTANCE;
        Options downloadedViewModelOptions = module.makeOptions(false, false);
        Qualifier downloadedViewModelScope = module.getRootScope();
        BeanDefinition<DownloadedViewModel> downloadedViewModelBinding;
        downloadedViewModelBinding = new BeanDefinition<>(downloadedViewModelScope, Reflection.getOrCreateKotlinClass(DownloadedViewModel.class), null, downloadedViewModel, Kind.Factory, CollectionsKt.emptyList(), downloadedViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), downloadedViewModelBinding);
        // Tags DownloadedViewModel; the typed declaration does not change what this call does.
        ModuleExtKt.setIsViewModel(downloadedViewModelBinding);
        // endregion
        //region AppDatabaseProvider
        DownloadRepositoryDefinition downloadRepository = DownloadRepositoryDefinition.INSTANCE;
        Options appDatabaseProviderOptions = module.makeOptions(false, false);
        Qualifier appDatabaseProviderScope = module.getRootScope();

        BeanDefinition<AppDatabaseProvider> appDatabaseProviderBinding;
        // Requests for AppDatabaseProvider run DownloadRepositoryDefinition. As with
        // PlaylistRepository, the class passed to getOrCreateKotlinClass decides what this binding
        // answers to, not the definition's name. It is Factory, so each request gets a new
        // provider object.
        appDatabaseProviderBinding = new BeanDefinition<>(appDatabaseProviderScope, Reflection.getOrCreateKotlinClass(AppDatabaseProvider.class), null, downloadRepository, Kind.Factory, CollectionsKt.emptyList(), appDatabaseProviderOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), appDatabaseProviderBinding);
        // endregion

        DownloadActViewModelDefinition downloadActViewModel = DownloadActViewModelDefinition.INSTANCE;
        Options downloadActViewModelOptions = module.makeOptions(false, false);
        Qualifier downloadActViewModelScope = module.getRootScope();

        BeanDefinition downloadActViewModelBinding;
        downloadActViewModelBinding = new BeanDefinition<>(downloadActViewModelScope, Reflection.getOrCreateKotlinClass(DownloadActViewModel.class), null, downloadActViewModel, Kind.Factory, CollectionsKt.emptyList(), downloadActViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), downloadActViewModelBinding);
        // DownloadActViewModel, tagged like every view-model binding here.
        ModuleExtKt.setIsViewModel(downloadActViewModelBinding);

        LocalStorageDefinition localStorage = LocalStorageDefinition.INSTANCE;
        Options localStorageOptions = module.makeOptions(false, false);
        Qualifier localStorageScope = module.getRootScope();

        BeanDefinition<LocalStorage> localStorageBinding;
        // LocalStorage is Factory, so each DownloadingViewModel built below gets its own
        // LocalStorage while sharing the single MusicServiceConnection. Making it Single would
        // make all of them share one storage object.
        localStorageBinding = new BeanDefinition<>(localStorageScope, Reflection.getOrCreateKotlinClass(LocalStorage.class), null, localStorage, Kind.Factory, CollectionsKt.emptyList(), localStorageOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), localStorageBinding);

        DownloadingViewModelDefinition downloadingViewModel = DownloadingViewModelDefinition.INSTANCE;
        Kind downloadingViewModelKind = Kind.Factory;
        Options downloadingViewModelOptions = module.makeOptions(false, false);
        Qualifier downloadingViewModelScope = module.getRootScope();

        BeanDefinition downloadingViewModelBinding;
        // DownloadingViewModelDefinition fetches LocalStorage and MusicServiceConnection only when
        // a DownloadingViewModel is requested. Both are bound in this method, so the request
        // succeeds whatever the block order.
        downloadingViewModelBinding = new BeanDefinition<>(downloadingViewModelScope, Reflection.getOrCreateKotlinClass(DownloadingViewModel.class), null, downloadingViewModel, downloadingViewModelKind, CollectionsKt.emptyList(), downloadingViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), downloadingViewModelBinding);
        ModuleExtKt.setIsViewModel(downloadingViewModelBinding);

        AppProviderCacheFactory appCache = AppProviderCacheFactory.INSTANCE;
        Kind appCacheKind = Kind.Factory;

        Options appCacheOptions = module.makeOptions(false, false);
        Qualifier appCacheScope = module.getRootScope();

        BeanDefinition appCacheBinding;
        // AppCache is Factory: each request runs AppProviderCacheFactory, which wraps the one
        // Single AppProvider in a new AppCache. Two requests therefore give two AppCache objects
        // over the same provider, so anything AppCache keeps in its own fields is not shared
        // between them.
        appCacheBinding = new BeanDefinition<>(appCacheScope, Reflection.getOrCreateKotlinClass(AppCache.class), null, appCache, appCacheKind, CollectionsKt.emptyList(), appCacheOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), appCacheBinding);

        HistoryViewModelDefinition historyViewModel = HistoryViewModelDefinition.INSTANCE;
        Kind historyViewModelKind = Kind.Factory;
        Options historyViewModelOptions = module.makeOptions(false, false);
        Qualifier historyViewModelScope = module.getRootScope();

        BeanDefinition historyViewModelBinding;
        // Each HistoryViewModel request builds one new AppCache through the binding above and
        // reuses the shared MusicServiceConnection: two objects resolved, only one of them new.
        historyViewModelBinding = new BeanDefinition<>(historyViewModelScope, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null, historyViewModel, historyViewModelKind, CollectionsKt.emptyList(), historyViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), historyViewModelBinding);
        ModuleExtKt.setIsViewModel(historyViewModelBinding);

        ContentResolverRepositoryFactory offlineRepository = ContentResolverRepositoryFactory.INSTANCE;
        Kind offlineRepositoryKind = Kind.Factory;
        Options offlineRepositoryOptions = module.makeOptions(false, false);
        Qualifier offlineRepositoryScope = module.getRootScope();

        BeanDefinition offlineRepositoryBinding;
        // OfflineRepository is Factory, built by ContentResolverRepositoryFactory from the two
        // Single bindings AppProvider and ContentResolver, so each new repository wraps the same
        // pair.
        offlineRepositoryBinding = new BeanDefinition<>(offlineRepositoryScope, Reflection.getOrCreateKotlinClass(OfflineRepository.class), null, offlineRepository, offlineRepositoryKind, CollectionsKt.emptyList(), offlineRepositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), offlineRepositoryBinding);

        OfflineViewModelDefinition offlineViewModel = OfflineViewModelDefinition.INSTANCE;

        Kind offlineViewModelKind = Kind.Factory;

        Options offlineViewModelOptions = module.makeOptions(false, false);
        Qualifier offlineViewModelScope = module.getRootScope();

        BeanDefinition offlineViewModelBinding;
        // OfflineViewModelDefinition fetches OfflineRepository, so one OfflineViewModel request
        // creates two new objects, the view model and its repository, while reusing the shared
        // AppProvider and ContentResolver.
        offlineViewModelBinding = new BeanDefinition<>(offlineViewModelScope, Reflection.getOrCreateKotlinClass(OfflineViewModel.class), null, offlineViewModel, offlineViewModelKind, CollectionsKt.emptyList(), offlineViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), offlineViewModelBinding);
        ModuleExtKt.setIsViewModel(offlineViewModelBinding);

        OnlineRepositoryDefinition onlineRepository = OnlineRepositoryDefinition.INSTANCE;

        Kind onlineRepositoryKind = Kind.Factory;

        Options onlineRepositoryOptions = module.makeOptions(false, false);
        Qualifier onlineRepositoryScope = module.getRootScope();

        BeanDefinition onlineRepositoryBinding;
        // OnlineRepository, Factory and untagged.
        onlineRepositoryBinding = new BeanDefinition<>(onlineRepositoryScope, Reflection.getOrCreateKotlinClass(OnlineRepository.class), null, onlineRepository, onlineRepositoryKind, CollectionsKt.emptyList(), onlineRepositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), onlineRepositoryBinding);

        OnlineViewModelDefinition onlineViewModel = OnlineViewModelDefinition.INSTANCE;

        Kind onlineViewModelKind = Kind.Factory;

        Options onlineViewModelOptions = module.makeOptions(false, false);
        Qualifier onlineViewModelScope = module.getRootScope();

        BeanDefinition onlineViewModelBinding;
        // OnlineViewModel, Factory and tagged on the next line.
        onlineViewModelBinding = new BeanDefinition<>(onlineViewModelScope, Reflection.getOrCreateKotlinClass(OnlineViewModel.class), null, onlineViewModel, onlineViewModelKind, CollectionsKt.emptyList(), onlineViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), onlineViewModelBinding);
        ModuleExtKt.setIsViewModel(onlineViewModelBinding);


        ThemeRepositoryDefinition themeRepository = ThemeRepositoryDefinition.INSTANCE;
        Options themeRepositoryOptions = module.makeOptions(false, false);
        Qualifier themeRepositoryScope = module.getRootScope();
        Kind themeRepositoryKind = Kind.Factory;
        BeanDefinition themeRepositoryBinding;
        // ThemeRepository, rebuilt on each request and untagged.
        themeRepositoryBinding = new BeanDefinition<>(themeRepositoryScope, Reflection.getOrCreateKotlinClass(ThemeRepository.class), null, themeRepository, themeRepositoryKind, CollectionsKt.emptyList(), themeRepositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), themeRepositoryBinding);

        ThemeViewModelDefinition analysisFactory = ThemeViewModelDefinition.INSTANCE;
        Kind themeViewModelKind = Kind.Factory;
        Options themeViewModelOptions = module.makeOptions(false, false);
        Qualifier themeViewModelScope = module.getRootScope();
        BeanDefinition themeViewModelBinding;
        // The local analysisFactory holds ThemeViewModelDefinition; the class argument makes this
        // binding answer to ThemeViewModel.
        themeViewModelBinding = new BeanDefinition<>(themeViewModelScope, Reflection.getOrCreateKotlinClass(ThemeViewModel.class), null, analysisFactory, themeViewModelKind, CollectionsKt.emptyList(), themeViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), themeViewModelBinding);
        ModuleExtKt.setIsViewModel(themeViewModelBinding);

        SplashViewModelDefinition splashViewModel = SplashViewModelDefinition.INSTANCE;
        Options splashViewModelOptions = module.makeOptions(false, false);
        Qualifier splashViewModelScope = module.getRootScope();
        Kind splashViewModelKind = Kind.Factory;
        BeanDefinition splashViewModelBinding;
        // SplashViewModel, Factory and tagged.
        splashViewModelBinding = new BeanDefinition<>(splashViewModelScope, Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, splashViewModel, splashViewModelKind, CollectionsKt.emptyList(), splashViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), splashViewModelBinding);
        ModuleExtKt.setIsViewModel(splashViewModelBinding);

        HistoryRepositoryDefinition historyRepository = HistoryRepositoryDefinition.INSTANCE;
        Kind historyRepositoryKind = Kind.Factory;
        Options historyRepositoryOptions = module.makeOptions(false, false);
        Qualifier historyRepositoryScope = module.getRootScope();
        BeanDefinition historyRepositoryBinding;
        // Distinct from the AppCache binding above.
        historyRepositoryBinding = new BeanDefinition<>(historyRepositoryScope, Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, historyRepository, historyRepositoryKind, CollectionsKt.emptyList(), historyRepositoryOptions, new Properties());
        // HistoryRepository, Factory and untagged; each request gets a new one.
        ModuleKt.addDefinition(module.getDefinitions(), historyRepositoryBinding);


        HistoryFragViewModelDefinition historyFragViewModel = HistoryFragViewModelDefinition.INSTANCE;
        Kind historyFragViewModelKind = Kind.Factory;
        Options historyFragViewModelOptions = module.makeOptions(false, false);
        Qualifier historyFragViewModelScope = module.getRootScope();
        BeanDefinition historyFragViewModelBinding;
        // HistoryFragViewModel, a tagged view-model binding.
        historyFragViewModelBinding = new BeanDefinition<>(historyFragViewModelScope, Reflection.getOrCreateKotlinClass(HistoryFragViewModel.class), null, historyFragViewModel, historyFragViewModelKind, CollectionsKt.emptyList(), historyFragViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), historyFragViewModelBinding);
        ModuleExtKt.setIsViewModel(historyFragViewModelBinding);

        AlbumRepositoryDefinition albumRepository = AlbumRepositoryDefinition.INSTANCE;
        Kind albumRepositoryKind = Kind.Factory;
        Options albumRepositoryOptions = module.makeOptions(false, false);
        Qualifier albumRepositoryScope = module.getRootScope();
        BeanDefinition albumRepositoryBinding;
        // AlbumRepository, Factory and untagged.
        albumRepositoryBinding = new BeanDefinition<>(albumRepositoryScope, Reflection.getOrCreateKotlinClass(AlbumRepository.class), null, albumRepository, albumRepositoryKind, CollectionsKt.emptyList(), albumRepositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), albumRepositoryBinding);

        AlbumViewModelDefinition albumViewModel = AlbumViewModelDefinition.INSTANCE;
        Kind albumViewModelKind = Kind.Factory;
        Options albumViewModelOptions = module.makeOptions(false, false);
        Qualifier albumViewModelScope = module.getRootScope();
        BeanDefinition albumViewModelBinding;
        // AlbumViewModel, Factory and tagged on the next line.
        albumViewModelBinding = new BeanDefinition<>(albumViewModelScope, Reflection.getOrCreateKotlinClass(AlbumViewModel.class), null, albumViewModel, albumViewModelKind, CollectionsKt.emptyList(), albumViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), albumViewModelBinding);
        ModuleExtKt.setIsViewModel(albumViewModelBinding);

        DetailAlbumRepositoryDefinition detailAlbumRepository = DetailAlbumRepositoryDefinition.INSTANCE;
        Kind detailAlbumRepositoryKind = Kind.Factory;
        Options detailAlbumRepositoryOptions = module.makeOptions(false, false);
        Qualifier detailAlbumRepositoryScope = module.getRootScope();
        BeanDefinition detailAlbumRepositoryBinding;
        // DetailAlbumRepository, Factory and untagged.
        detailAlbumRepositoryBinding = new BeanDefinition<>(detailAlbumRepositoryScope, Reflection.getOrCreateKotlinClass(DetailAlbumRepository.class), null, detailAlbumRepository, detailAlbumRepositoryKind, CollectionsKt.emptyList(), detailAlbumRepositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), detailAlbumRepositoryBinding);

        DetailAlbumViewModelDefinition detailAlbumViewModel = DetailAlbumViewModelDefinition.INSTANCE;
        Kind detailAlbumViewModelKind = Kind.Factory;
        Options detailAlbumViewModelOptions = module.makeOptions(false, false);
        Qualifier detailAlbumViewModelScope = module.getRootScope();
        BeanDefinition detailAlbumViewModelBinding;
        // DetailAlbumViewModel, Factory and tagged on the next line.
        detailAlbumViewModelBinding = new BeanDefinition<>(detailAlbumViewModelScope, Reflection.getOrCreateKotlinClass(DetailAlbumViewModel.class), null, detailAlbumViewModel, detailAlbumViewModelKind, CollectionsKt.emptyList(), detailAlbumViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), detailAlbumViewModelBinding);
        ModuleExtKt.setIsViewModel(detailAlbumViewModelBinding);

        ResultNotificationViewModelDefinition resultNotificationViewModel = ResultNotificationViewModelDefinition.INSTANCE;
        Kind resultNotificationViewModelKind = Kind.Factory;
        Options resultNotificationViewModelOptions = module.makeOptions(false, false);
        Qualifier resultNotificationViewModelScope = module.getRootScope();
        BeanDefinition resultNotificationViewModelBinding;
        // Last binding. Like every view model here it is Factory-scoped and goes through setIsViewModel.
        resultNotificationViewModelBinding = new BeanDefinition<>(resultNotificationViewModelScope, Reflection.getOrCreateKotlinClass(ResultNotificationViewModel.class), null, resultNotificationViewModel, resultNotificationViewModelKind, CollectionsKt.emptyList(), resultNotificationViewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), resultNotificationViewModelBinding);
        // This is the twentieth setIsViewModel call, which completes the set of tagged bindings.
        ModuleExtKt.setIsViewModel(resultNotificationViewModelBinding);
        // Unit is the Function1 result; the method's real output is what it left in
        // module.getDefinitions().
        return Unit.INSTANCE;
    }
}
