/*
 * Wires the app's object graph into Hilt's component hierarchy: an application component holds 21
 * lazily created, cached app-wide objects, and nested service, activity-retained, activity,
 * fragment and ViewModel components reach back into it to inject Android classes and build
 * ViewModels. Each cached object is built on its first get() by an int-keyed SwitchingProvider
 * that calls one factory method, which pulls its own dependencies the same way. So the first
 * request for the repository builds preferences, auth storage, config, both APIs and the session
 * store in cascade. Child components hold references to their parents, and ViewModels, use cases
 * and fragment dialog helpers are built fresh per request, with one per-component MapRepository as
 * the exception.
 */
package app.di2;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.webview.WebViewViewModelFactory;
import app.webview.WebViewViewModelKey;
import app.profile.ProfileBottomSheetViewModelFactory;
import app.profile.ProfileBottomSheetViewModelKey;
import app.resource.ResourceProvider;
import b8.SearchPritaNixViewModelFactory;
import b8.SearchPritaNixViewModelKey;
import deeplink.DeeplinkHandler;

import com.dorvano.locals.ArtisanViewModel;
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper;
import com.dorvano.locals.application.App;
import com.dorvano.locals.core.base.analytics.AnalyticsHelper;
import com.dorvano.locals.core.base.service.ActiveOrderSocketService;
import com.dorvano.locals.core.base.service.ActiveOrderSocketServiceInjections;
import com.dorvano.locals.core.base.service.notification.ExtranetFirebaseMessagingService;
import com.dorvano.locals.core.base.service.notification.ExtranetFirebaseMessagingServiceInjections;
import com.dorvano.locals.core.base.webview.WebViewFragment;
import com.dorvano.locals.core.base.webview.WebViewViewModel;
import com.dorvano.locals.domain.usecase.CourierSwitchUseCase;
import com.dorvano.locals.domain.usecase.FirebaseTokenUseCase;
import com.dorvano.locals.domain.usecase.FirebaseUseCase;
import com.dorvano.locals.domain.usecase.ForgotPassUseCase;
import com.dorvano.locals.domain.usecase.GetPritaNixProvisionLimitsUseCase;
import com.dorvano.locals.domain.usecase.GetInfinityUseCase;
import com.dorvano.locals.domain.usecase.GetDorsaTixUseCase;
import com.dorvano.locals.domain.usecase.GetMerchantShelvesUseCase;
import com.dorvano.locals.domain.usecase.GetProductDetailUseCase;
import com.dorvano.locals.domain.usecase.GetProductListUseCase;
import com.dorvano.locals.domain.usecase.LoginUseCase;
import com.dorvano.locals.domain.usecase.LogoutUseCase;
import com.dorvano.locals.domain.usecase.OrderCancelOptionsUseCase;
import com.dorvano.locals.domain.usecase.OrderCancelUseCase;
import com.dorvano.locals.domain.usecase.OrderDeliverUseCase;
import com.dorvano.locals.domain.usecase.OrderHandoverUseCase;
import com.dorvano.locals.domain.usecase.OrderPrepareUseCase;
import com.dorvano.locals.domain.usecase.OrderVerifyUseCase;
import com.dorvano.locals.domain.usecase.RefreshActiveOrdersUseCase;
import com.dorvano.locals.domain.usecase.RefreshCompletedOrdersUseCase;
import com.dorvano.locals.domain.usecase.SearchShopProductsForAlternativeProductsUseCase;
import com.dorvano.locals.domain.usecase.ShopInfoUseCase;
import com.dorvano.locals.domain.usecase.ShopSwitchUseCase;
import com.dorvano.locals.domain.usecase.WorkingHoursUseCase;
import com.dorvano.locals.ui.ArtisanActivity;
import com.dorvano.locals.ui.callback.CustomActivityLifecycleCallbacks;
import com.dorvano.locals.ui.detail.DorsaTixFragment;
import com.dorvano.locals.ui.detail.DorsaTixViewModel;
import com.dorvano.locals.ui.dialog.InActivePritaNixBottomSheetDialogController;
import com.dorvano.locals.ui.fragment.MapFragment;
import com.dorvano.locals.ui.fragment.MapViewModel;
import com.dorvano.locals.ui.fragment.callcustomer.CallCustomerServiceBottomSheetFragment;
import com.dorvano.locals.ui.fragment.callcustomer.CallCustomerServiceViewModel;
import com.dorvano.locals.ui.fragment.cancel.OrderCancelFragment;
import com.dorvano.locals.ui.fragment.cancel.OrderCancelViewModel;
import com.dorvano.locals.ui.fragment.cancel.secondary.MissingProductCancelFragment;
import com.dorvano.locals.ui.fragment.cancel.secondary.MissingProductCancelViewModel;
import com.dorvano.locals.ui.fragment.detail.OrderDetailFragment;
import com.dorvano.locals.ui.fragment.detail.OrderDetailViewModel;
import com.dorvano.locals.ui.fragment.editorderproduct.EditOrderProductFragment;
import com.dorvano.locals.ui.fragment.editorderproduct.EditOrderProductViewModel;
import com.dorvano.locals.ui.fragment.forgotPass.ForgotPassFragment;
import com.dorvano.locals.ui.fragment.forgotPass.ForgotPassViewModel;
import com.dorvano.locals.ui.fragment.login.LoginFragment;
import com.dorvano.locals.ui.fragment.login.LoginViewModel;
import com.dorvano.locals.ui.fragment.orderlist.OrderListFragment;
import com.dorvano.locals.ui.fragment.orderlist.OrderlistViewModel;
import com.dorvano.locals.ui.fragment.profile.ProfileBottomSheetFragment;
import com.dorvano.locals.ui.fragment.profile.ProfileBottomSheetViewModel;
import com.dorvano.locals.ui.fragment.searchalternative.SearchPritaNixFragment;
import com.dorvano.locals.ui.fragment.searchalternative.SearchPritaNixViewModel;
import com.dorvano.locals.ui.fragment.selectShop.SelectShopFragment;
import com.dorvano.locals.ui.fragment.selectShop.SelectShopViewModel;
import com.dorvano.locals.ui.landing.LandingPageActivity;
import com.dorvano.locals.ui.landing.LandingPageActivityInjections;
import com.dorvano.locals.ui.main.MainActivity;
import com.dorvano.locals.ui.main.MainActivityInjections;
import com.dorvano.locals.ui.main.MainViewModel;
import com.dorvano.locals.ui.main.MainViewModelCreator;
import com.dorvano.locals.ui.main.MainViewModelKeyProvider;
import com.dorvano.locals.ui.mapper.OrderDetailOrderSummaryCardViewDataMapper;
import com.dorvano.locals.ui.mapper.OrderDetailRVDataMapper;
import com.dorvano.locals.ui.menu.ProductMenuFragment;
import com.dorvano.locals.ui.menu.ProductMenuViewModel;
import com.dorvano.locals.ui.splash.SplashFragment;
import com.dorvano.locals.ui.splash.SplashViewModel;
import com.dorvano.locals.uimodule.dialog.BottomSheetDialogCreator;

import app.dorsatix.DorsaTixViewModelFactory;
import app.dorsatix.DorsaTixViewModelKey;
import app.selectshop.SelectShopViewModelFactory;
import app.selectshop.SelectShopViewModelKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import orderlist.mapper.ArtisanOrderMapper;
import notification.NotificationHelper;
import f7.MapDataSource;
import f7.MapRepository;

import f8.ProductMenuViewModelFactory;
import f8.ProductMenuViewModelKey;

import app.map.args.MapViewModelFactory;
import app.map.args.MapViewModelKeyProvider;
import app.socket.SocketManager;
import h7.CallCustomerServiceViewModelFactory;
import h7.CallCustomerServiceViewModelKey;
import app.splash.SplashViewModelFactory;
import app.splash.SplashViewModelKey;
import app.cancel.CancelFragmentFieldSetter;
import app.cancel.OrderCancelViewModelFactory;
import app.cancel.ViewModelClassNameProvider;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import local.LocalDataSource;
import app.cancel2.MissingProductCancelFragmentFieldSetter;
import app.cancel2.MissingProductCancelViewModelFactory;
import app.cancel2.MissingProductCancelViewModelKey;
import app.token.AuthStorage;
import app.api.ArtisanApi;
import app.api.ProductApi;
import app.api.service.SessionStore;
import app.prefs.PreferenceStore;

import app.ui.orderdetail.OrderDetailFragmentInjectors;
import app.ui.orderdetail.OrderDetailViewModelFactory;
import app.ui.orderdetail.OrderDetailViewModelKeys;

import preferences.EvveVikDataSource;
import config.AppConfigHolder;
import app.evvevik.EvveVikModule;
import app.evvevik.DevOptionsCoordinatorFactory;
import app.evvevik.DevOptionsDataSourceFactory;
import app.devoptions.DevOptionsCoordinator;
import app.di.DerivedProvider;
import app.di.AnalyticsHelperProvider;
import app.di.IntermediateProvider;
import app.di.CoroutineDispatcherProvider;
import app.di.AnalyticsBoundProvider;
import app.di.AppAnalyticsProvider;
import app.di.SecondaryApplicationProvider;
import app.di.ApplicationScopedProvider;
import app.di.ApplicationBoundProvider;
import app.di.NoArgProvider;
import app.lifecycle.ActivityLifecycleCallbacksProvider;
import app.pritanix.ClassNameProvider;
import app.pritanix.ControllerInjector;
import app.pritanix.EditOrderProductViewModelProvider;
import u4.ArtisanViewModelFactory;
import u4.ArtisanViewModelKey;
import listener.ActionListener;
import di.AppConfigHolderFactory;
import di.ArtisanAnalyticsHelperFactory;
import di.ArtisanApiFactory;
import di.ArtisanRepositoryFactory;
import di.LocalDataSourceFactory;
import di.ProductApiFactory;
import di.RemoteDataSourceFactory;
import di.SessionStoreFactory;
import di.ShopProfileFactory;
import di.UserStoreFactory;
import app.remote.ShopProfile;
import app.remote.UserStore;
import app.nav.ForgotPassViewModelFactory;
import app.nav.ForgotPassViewModelKey;
import x9.BottomSheetViewFactory;
import app.base.BaseActivityInjector;
import app.base.BaseFragmentInjector;
import app.base.BaseViewModelInjector;
import app.domain.DeleteProductUseCase;
import app.domain.GetShopsUseCase;
import app.domain.UpdateProductPriceUseCase;
import app.domain.UpdateProductStatusUseCase;
import app.domain.SelectShopUseCase;
import app.navigation.LoginViewModelFactory;
import app.navigation.LoginViewModelKey;
import ui.callaction.CallActionView;
import app.orderlist.navigation.OrderlistViewModelFactory;
import app.orderlist.navigation.OrderlistViewModelKey;

/**
 * Root of the graph; implements AppComponentBase's builders for service and retained components
 * and inject(App). The constructor is private, so instances come only from
 * AppComponentBuilder.build().
 */
public final class AppComponent extends AppComponentBase {
  /**
   * Supplies the Application to every factory that takes one; it is read directly rather than
   * through a cached provider, so each use calls provideApplication again.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Handed to the dev-options data source and coordinator factories.
   */
  private final EvveVikModule evveVikModule;

  /**
   * Holds this same object; it is the reference every SwitchingProvider and child builder receives
   * to call back into the factory methods and provider fields.
   */
  private final AppComponent componentImpl;

  /**
   * Each Provider field below is a DoubleCheck wrapper assigned once in initialize. Its first
   * get() runs the matching create method and every later get() returns that same object, so these
   * are app-wide singletons for the life of this component.
   */
  private Provider<CustomActivityLifecycleCallbacks> activityLifecycleCallbacksProvider;

  /**
   * Main preference store, feeding auth storage, the local data source and both analytics helpers;
   * a different instance from secondaryPreferenceStoreProvider despite the shared type.
   */
  private Provider<PreferenceStore> preferenceStoreProvider;

  private Provider<AuthStorage> authStorageProvider;

  /**
   * Built from the Application and the main PreferenceStore; set on every ViewModel after
   * construction and on the Firebase messaging service.
   */
  private Provider<AnalyticsHelper> analyticsHelperProvider;

  private Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private Provider<NotificationHelper> notificationHelperProvider;

  private Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Built from AuthStorage; shared by the socket service, login and logout use cases and
   * ArtisanViewModel.
   */
  private Provider<ActionListener> actionListenerProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<AppConfigHolder> appConfigHolderProvider;

  /**
   * This is app.api.ArtisanApi; two other types with the simple name ArtisanApi are held by the
   * fields below, which is why those use fully qualified names.
   */
  private Provider<ArtisanApi> artisanApiProvider;

  private Provider<ProductApi> productApiProvider;

  /**
   * Remote data source typed as app.api.service.ArtisanApi, combining the ArtisanApi and
   * ProductApi singletons.
   */
  private Provider<app.api.service.ArtisanApi> remoteDataSourceProvider;

  private Provider<SessionStore> sessionStoreProvider;

  /**
   * Repository typed as app.remote.ArtisanApi, built on the local and remote data sources plus the
   * session store; most use cases in ViewModelComponentImpl take this one.
   */
  private Provider<app.remote.ArtisanApi> artisanRepositoryProvider;

  private Provider<ShopProfile> shopProfileProvider;

  /**
   * Artisan analytics, separate from analyticsHelperProvider though built from the same
   * Application and PreferenceStore; passed to order, login, logout, switch and select-shop logic.
   */
  private Provider<ArtisanAnalyticsHelper> artisanAnalyticsHelperProvider;

  private Provider<UserStore> userStoreProvider;

  /**
   * Second PreferenceStore, read only by createDevOptionsDataSource; swapping it with
   * preferenceStoreProvider would point dev options at the main store.
   */
  private Provider<PreferenceStore> secondaryPreferenceStoreProvider;

  private Provider<EvveVikDataSource> devOptionsDataSourceProvider;

  /**
   * Injected into ActiveOrderSocketService; its value comes from
   * NoArgProvider.provideDeviceInfoHelper, which takes no graph inputs.
   */
  private Provider<SocketManager> socketManagerProvider;

  private AppComponent(ApplicationContextModule applicationContextModuleParam,
      EvveVikModule evveVikModuleParam) {
    // Must be set before initialize runs, because every SwitchingProvider built there captures
    // componentImpl; assigning it afterwards would leave them holding null and the first get()
    // would throw NullPointerException.
    this.componentImpl = this;
    this.applicationContextModule = applicationContextModuleParam;
    this.evveVikModule = evveVikModuleParam;
    // Only creates provider wrappers; no object in the graph is built until something calls get().
    initialize(applicationContextModuleParam, evveVikModuleParam);

  }

  /**
   * Sole way to create the component; build() enforces the required module.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // A new builder per call, bound to this component, so every service component draws on the
    // same singletons.
    return new ServiceComponentBuilderImpl(componentImpl);
  }

  @Override
  public ActivityRetainedComponentBuilder activityRetainedComponentBuilder() {
    // A new retained component per call; its ActivityRetainedLifecycle is cached per retained
    // instance, not app-wide.
    return new ActivityRetainedComponentBuilderImpl(componentImpl);
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Not wrapped in a provider, so each call returns a new coordinator, while the data source and
   * config holder it receives are the cached singletons. Its only caller is getSplashViewModel, so
   * each Splash ViewModel gets its own coordinator.
   */
  private DevOptionsCoordinator createDevOptionsCoordinator() {
    return DevOptionsCoordinatorFactory.provideDevOptionsCoordinator(
         evveVikModule
        ,  devOptionsDataSourceProvider.get()
        ,  appConfigHolderProvider.get()      );
  }

  /**
   * Backing factory for id 3, the main preference store; DoubleCheck ensures it runs once.
   */
  private PreferenceStore createPreferenceStore() {
    return SecondaryApplicationProvider.provideExtranetPreferences(
         ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)     );
  }

  /**
   * Backing factory for id 19, the dev-options preference store, kept apart from id 3.
   */
  private PreferenceStore createSecondaryPreferenceStore() {
    return ApplicationBoundProvider.provideDevOptionsPreferences(
         ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)     );
  }

  /**
   * Built from the auth storage singleton, so the first ActionListener request also creates
   * AuthStorage and, through it, the main PreferenceStore.
   */
  private ActionListener createActionListener() {
    return DerivedProvider.provideSessionStore(
     authStorageProvider.get()    );
  }

  /**
   * Needs the main PreferenceStore; NotificationHelper and DeeplinkHandler both depend on this, so
   * whichever of them is requested first triggers its creation.
   */
  private AnalyticsHelper createAnalyticsHelper() {
    return AnalyticsHelperProvider.provideAnalyticsHelper(
        ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)
        ,  preferenceStoreProvider.get()      );
  }

  /**
   * AuthStorage wraps the main PreferenceStore, which is created first if nothing has asked for it
   * yet.
   */
  private AuthStorage createAuthStorage() {
    return IntermediateProvider.provideBaseLocalDataSource(
     preferenceStoreProvider.get()    );
  }

  /**
   * Requesting this builds AnalyticsHelper first, and through it the main PreferenceStore.
   */
  private NotificationHelper createNotificationHelper() {
    return AppAnalyticsProvider.provideTrackingService(
        ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)
        ,  analyticsHelperProvider.get()     );
  }

  /**
   * Chain UserStore to SessionStore to AppConfigHolder; on first use they are created in reverse
   * order, config holder first.
   */
  private UserStore createUserStore() {
    return UserStoreFactory.provideUserStore(
     sessionStoreProvider.get()    );
  }

  /**
   * Needs only the Application, so it has no other graph dependencies; ViewModels, mappers and
   * fragments all receive this one instance.
   */
  private ResourceProvider createResourceProvider() {
    return ApplicationScopedProvider.provideConfigRepository(
         ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)     );
  }

  /**
   * Combines auth storage and analytics helper, which share the main PreferenceStore underneath.
   */
  private DeeplinkHandler createDeeplinkHandler() {
    return AnalyticsBoundProvider.provideAnalyticsRepository(
       authStorageProvider.get()
        ,  analyticsHelperProvider.get()     );
  }

  /**
   * ArtisanApi and ProductApi take the same three inputs (Application, AuthStorage,
   * AppConfigHolder) yet are separate singletons.
   */
  private ArtisanApi createArtisanApi() {
    return ArtisanApiFactory.provideArtisanApi(
         ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)
        ,  authStorageProvider.get()
        ,  appConfigHolderProvider.get()     );
  }

  /**
   * Same inputs as createAnalyticsHelper but a different type with its own cached instance.
   */
  private ArtisanAnalyticsHelper createArtisanAnalyticsHelper() {
    return ArtisanAnalyticsHelperFactory.provideArtisanAnalyticsHelper(
         ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)
        ,  preferenceStoreProvider.get()      );
  }

  private ProductApi createProductApi() {
    return ProductApiFactory.provideProductApi(
         ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)
        ,  authStorageProvider.get()
        ,  appConfigHolderProvider.get()     );
  }

  /**
   * Reads the main PreferenceStore; ShopProfile and the repository are built on the result.
   */
  private LocalDataSource createLocalDataSource() {
    return LocalDataSourceFactory.provideLocalDataSource(
        preferenceStoreProvider.get()     );
  }

  /**
   * Depends only on AppConfigHolder.
   */
  private SessionStore createSessionStore() {
    return SessionStoreFactory.provideSessionStore(
        appConfigHolderProvider.get()     );
  }

  /**
   * Creating this first creates both API singletons and, through them, AuthStorage and
   * AppConfigHolder.
   */
  private app.api.service.ArtisanApi createRemoteDataSource() {
    return RemoteDataSourceFactory.provideRemoteDataSource(
        artisanApiProvider.get()
        ,  productApiProvider.get()     );
  }

  /**
   * Uses the secondary PreferenceStore from id 19, never the main one.
   */
  private EvveVikDataSource createDevOptionsDataSource() {
    return DevOptionsDataSourceFactory.provideDevOptionsDataSource(
        evveVikModule
        ,  secondaryPreferenceStoreProvider.get()     );
  }

  /**
   * ShopProfile sits on the LocalDataSource singleton.
   */
  private ShopProfile createShopProfile() {
    return ShopProfileFactory.provideShopProfile(
        localDataSourceProvider.get()     );
  }

  /**
   * Deepest chain in the graph. Trace of a first get() on id 8: id 9 builds LocalDataSource, which
   * builds PreferenceStore (id 3); id 10 builds the remote source, which builds ArtisanApi (id 11)
   * needing AuthStorage (id 2, reusing id 3) and AppConfigHolder (id 12), then ProductApi (id 13)
   * reusing both; SessionStore (id 14) reuses id 12. Nine objects, repository included, each
   * created once.
   */
  private app.remote.ArtisanApi createArtisanRepository() {
    return ArtisanRepositoryFactory.provideArtisanRepository(
        localDataSourceProvider.get()
        ,  remoteDataSourceProvider.get()
        ,  sessionStoreProvider.get()     );
  }

  /**
   * Assignment order here does not matter for construction, since each SwitchingProvider only
   * stores its id; what matters is that every field is set before the first get(), because factory
   * methods read sibling fields. Ids are case labels in SwitchingProvider.get and need not follow
   * field order: authStorage is 2 but assigned after preferenceStore at 3.
   */
  private void initialize(final ApplicationContextModule applicationContextModuleParam,
      final EvveVikModule evveVikModuleParam) {
    // DoubleCheck.provider caches the first result under a lock, so concurrent first calls from
    // several threads still yield one instance.
    this.activityLifecycleCallbacksProvider = DoubleCheck.provider(new SwitchingProvider<CustomActivityLifecycleCallbacks>(componentImpl, 0));
    this.preferenceStoreProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceStore>(componentImpl, 3));
    this.authStorageProvider = DoubleCheck.provider(new SwitchingProvider<AuthStorage>(componentImpl, 2));
    this.analyticsHelperProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsHelper>(componentImpl, 4));
    this.deeplinkHandlerProvider = DoubleCheck.provider(new SwitchingProvider<DeeplinkHandler>(componentImpl, 1));
    this.notificationHelperProvider = DoubleCheck.provider(new SwitchingProvider<NotificationHelper>(componentImpl, 5));
    this.resourceProviderProvider = DoubleCheck.provider(new SwitchingProvider<ResourceProvider>(componentImpl, 6));
    this.actionListenerProvider = DoubleCheck.provider(new SwitchingProvider<ActionListener>(componentImpl, 7));
    this.localDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<LocalDataSource>(componentImpl, 9));
    this.appConfigHolderProvider = DoubleCheck.provider(new SwitchingProvider<AppConfigHolder>(componentImpl, 12));
    this.artisanApiProvider = DoubleCheck.provider(new SwitchingProvider<ArtisanApi>(componentImpl, 11));
    this.productApiProvider = DoubleCheck.provider(new SwitchingProvider<ProductApi>(componentImpl, 13));
    this.remoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<app.api.service.ArtisanApi>(componentImpl, 10));
    this.sessionStoreProvider = DoubleCheck.provider(new SwitchingProvider<SessionStore>(componentImpl, 14));
    this.artisanRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.remote.ArtisanApi>(componentImpl, 8));
    this.shopProfileProvider = DoubleCheck.provider(new SwitchingProvider<ShopProfile>(componentImpl, 15));
    this.artisanAnalyticsHelperProvider = DoubleCheck.provider(new SwitchingProvider<ArtisanAnalyticsHelper>(componentImpl, 16));
    this.userStoreProvider = DoubleCheck.provider(new SwitchingProvider<UserStore>(componentImpl, 17));
    this.secondaryPreferenceStoreProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceStore>(componentImpl, 19));
    this.devOptionsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<EvveVikDataSource>(componentImpl, 18));
    this.socketManagerProvider = DoubleCheck.provider(new SwitchingProvider<SocketManager>(componentImpl, 20));
  }

  /**
   * Hands the lifecycle callbacks singleton to the App; LandingPageActivity later receives the
   * same cached instance.
   */
  private App injectApp(App instance) {
    AppInjector.injectActivityLifecycleCallbacks(instance, activityLifecycleCallbacksProvider.get());
    return instance;
  }

  /**
   * Collects modules before the component exists; the application context module is the only one
   * with a setter.
   */
  public static final class AppComponentBuilder {
    private ApplicationContextModule applicationContextModule;

    private EvveVikModule evveVikModule;

    private AppComponentBuilder() {
    }

    public AppComponentBuilder applicationContextModule(ApplicationContextModule module) {
      // A null module fails here with NullPointerException rather than later during build.
      this.applicationContextModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * applicationContextModule is required, and checkBuilderRequirement throws if its setter was
     * never called. The builder has no setter for evveVikModule, so the null check
     * always passes and every component gets a new default module.
     */
    public AppComponentBase build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (evveVikModule == null) {
        this.evveVikModule = new EvveVikModule();
      }
      return new AppComponent(applicationContextModule, evveVikModule);
    }
  }

  /**
   * One class serves all 21 app-level bindings, the id choosing which factory runs. The unchecked
   * cast relies on each field pairing its type parameter with the right id; a mismatch would only
   * show as ClassCastException where the value is used.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final AppComponent componentImpl;

    private final int id;

    SwitchingProvider(AppComponent componentImpl, int id) {
      this.componentImpl = componentImpl;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Ids 0, 12 and 20 call static providers because those bindings take no graph inputs; all
      // others go through the component's create methods so their dependencies come from the
      // cached fields.
      switch (id) {
        case 0:
        return (T) ActivityLifecycleCallbacksProvider.provideLifecycleCallbacks();

        case 1:
        return (T) componentImpl.createDeeplinkHandler();

        case 2:
        return (T) componentImpl.createAuthStorage();

        case 3:
        return (T) componentImpl.createPreferenceStore();

        case 4:
        return (T) componentImpl.createAnalyticsHelper();

        case 5:
        return (T) componentImpl.createNotificationHelper();

        case 6:
        return (T) componentImpl.createResourceProvider();

        case 7:
        return (T) componentImpl.createActionListener();

        case 8:
        return (T) componentImpl.createArtisanRepository();

        case 9:
        return (T) componentImpl.createLocalDataSource();

        case 10:
        return (T) componentImpl.createRemoteDataSource();

        case 11:
        return (T) componentImpl.createArtisanApi();

        case 12:
        // AppConfigHolder takes no inputs, but both APIs and the session store read it, so it is
        // usually created as a side effect of the first network-facing request.
        return (T) AppConfigHolderFactory.provideAppConfigHolder();

        case 13:
        return (T) componentImpl.createProductApi();

        case 14:
        return (T) componentImpl.createSessionStore();

        case 15:
        return (T) componentImpl.createShopProfile();

        case 16:
        return (T) componentImpl.createArtisanAnalyticsHelper();

        case 17:
        return (T) componentImpl.createUserStore();

        case 18:
        return (T) componentImpl.createDevOptionsDataSource();

        case 19:
        return (T) componentImpl.createSecondaryPreferenceStore();

        case 20:
        return (T) NoArgProvider.provideDeviceInfoHelper();

        // Reached only if a SwitchingProvider is constructed with an id outside 0 to 20.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Requires a Service before build; a null one throws NullPointerException in the setter, and a
   * missing one makes build throw IllegalStateException.
   */
  private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    private final AppComponent componentImpl;

    private Service service;

    private ServiceComponentBuilderImpl(AppComponent componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ServiceComponentBuilderImpl service(Service s) {
      this.service = Preconditions.checkNotNull(s);
      return this;
    }

    @Override
    public ServiceComponentBase build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(componentImpl, service);
    }
  }

  private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    private final AppComponent componentImpl;

    private ActivityRetainedComponentBuilderImpl(AppComponent componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      return new ActivityRetainedComponentImpl(componentImpl);
    }
  }

  /**
   * Injects the two service types; every value comes from the parent component's singletons, so
   * services share state with activities and ViewModels.
   */
  private static final class ServiceComponentImpl extends ServiceComponentBase {
    private final AppComponent componentImpl;

    private final ServiceComponentImpl serviceComponentImpl = this;

    private ServiceComponentImpl(AppComponent componentImpl, Service serviceParam) {
      this.componentImpl = componentImpl;


    }

    @Override
    public void inject(ExtranetFirebaseMessagingService extranetFirebaseMessagingService) {
      injectExtranetFirebaseMessagingService(extranetFirebaseMessagingService);
    }

    @Override
    public void inject(ActiveOrderSocketService activeOrderSocketService) {
      injectActiveOrderSocketService(activeOrderSocketService);
    }

    /**
     * Fields are set on an existing instance, so the service cannot use them in its constructor.
     * The notification helper's first get() builds AnalyticsHelper, which is then injected
     * directly as analytics too; both references point to one object.
     */
    private ExtranetFirebaseMessagingService injectExtranetFirebaseMessagingService(
        ExtranetFirebaseMessagingService instance) {
      ExtranetFirebaseMessagingServiceInjections.injectNotificationManager(instance, componentImpl.notificationHelperProvider.get());
      ExtranetFirebaseMessagingServiceInjections.injectSharedPreferences(instance, componentImpl.authStorageProvider.get());
      ExtranetFirebaseMessagingServiceInjections.injectAnalytics(instance, componentImpl.analyticsHelperProvider.get());
      return instance;
    }

    private ActiveOrderSocketService injectActiveOrderSocketService(
        ActiveOrderSocketService instance) {
      // Socket manager, action listener and config holder are the same instances every other
      // consumer sees, so state set on them here is visible app-wide.
      ActiveOrderSocketServiceInjections.injectSocket(instance, componentImpl.socketManagerProvider.get());
      ActiveOrderSocketServiceInjections.injectNotificationHelper(instance, componentImpl.notificationHelperProvider.get());
      ActiveOrderSocketServiceInjections.injectActionListener(instance, componentImpl.actionListenerProvider.get());
      ActiveOrderSocketServiceInjections.injectAppConfigHolder(instance, componentImpl.appConfigHolderProvider.get());
      return instance;
    }
  }

  /**
   * Sits between the app and activity components; each instance owns one ActivityRetainedLifecycle
   * and hands itself to every activity and ViewModel builder created under it.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    private final AppComponent componentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(AppComponent componentImpl) {
      this.componentImpl = componentImpl;

      initialize();

    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passes both the app component and this retained component, so the activity component and
      // anything below it can reach either scope.
      return new ActivityComponentBuilderImpl(componentImpl, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Repeated calls on the same retained component return one lifecycle object; another
      // retained component gets its own.
      return provideActivityRetainedLifecycleProvider.get();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(componentImpl, activityRetainedComponentImpl, 0));
    }

    /**
     * Single-binding SwitchingProvider: id 0 is the only case, any other value throws
     * AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent componentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      private SwitchingProvider(AppComponent componentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.componentImpl = componentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // newInstance makes a new lifecycle every time; the DoubleCheck around this provider,
          // not the factory, makes it one per retained component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * A SavedStateHandle is required: a null handle throws NullPointerException in the setter, and
   * building without one throws IllegalStateException.
   */
  private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    private final AppComponent componentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelComponentBuilderImpl(AppComponent componentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.componentImpl = componentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponentImpl(componentImpl, activityRetainedComponentImpl, savedStateHandle);
    }
  }

  /**
   * Requires the Activity; ActivityComponentImpl keeps it so fragment dialog helpers can build
   * views on it.
   */
  private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    private final AppComponent componentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilderImpl(AppComponent componentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.componentImpl = componentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activityParam) {
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(componentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Carries all three parent components so fragment injections can read app singletons and the
   * hosting Activity.
   */
  private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    private final AppComponent componentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentComponentBuilderImpl(AppComponent componentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.componentImpl = componentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragmentParam) {
      this.fragment = Preconditions.checkNotNull(fragmentParam);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(componentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * Builds ViewModels. Unlike the app-level fields, the 18 ViewModel providers are plain
   * SwitchingProviders without DoubleCheck, so each get() constructs a new ViewModel with fresh
   * use cases; only mapRepositoryProvider is cached, once per instance of this component.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponentBase {
    private final AppComponent componentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private Provider<ArtisanViewModel> artisanViewModelProvider;

    private Provider<CallCustomerServiceViewModel> callCustomerServiceViewModelProvider;

    private Provider<EditOrderProductViewModel> editOrderProductViewModelProvider;

    private Provider<ForgotPassViewModel> forgotPassViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<DorsaTixViewModel> dorsaTixViewModelProvider;

    /**
     * OrderDetail, OrderCancel and MissingProductCancel ViewModels built by the same component
     * instance share this MapRepository.
     */
    private Provider<MapRepository> mapRepositoryProvider;

    private Provider<MissingProductCancelViewModel> missingProductCancelViewModelProvider;

    private Provider<OrderCancelViewModel> orderCancelViewModelProvider;

    private Provider<OrderDetailViewModel> orderDetailViewModelProvider;

    private Provider<OrderlistViewModel> orderlistViewModelProvider;

    private Provider<ProductMenuViewModel> productMenuViewModelProvider;

    private Provider<ProfileBottomSheetViewModel> profileBottomSheetViewModelProvider;

    private Provider<SearchPritaNixViewModel> searchPritaNixViewModelProvider;

    private Provider<SelectShopViewModel> selectShopViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<WebViewViewModel> webViewViewModelProvider;

    private ViewModelComponentImpl(AppComponent componentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandleParam) {
      this.componentImpl = componentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      // Only provider wrappers are created here; ViewModels are built later on demand.
      initialize(savedStateHandleParam);

    }

    @Override
    public Map<String, Provider<ViewModel>> getViewModelProviders() {
      // Keys are fully qualified class names and each value is a raw-cast Provider; a ViewModel
      // class whose name is not one of these 18 strings has no entry. A new map is built on every
      // call. MapRepository is absent because it is a dependency, not a ViewModel.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(18).put("com.dorvano.locals.ArtisanViewModel", ((Provider) artisanViewModelProvider)).put( "com.dorvano.locals.ui.fragment.callcustomer.CallCustomerServiceViewModel", ((Provider) callCustomerServiceViewModelProvider)).put( "com.dorvano.locals.ui.fragment.editorderproduct.EditOrderProductViewModel", ((Provider) editOrderProductViewModelProvider)).put( "com.dorvano.locals.ui.fragment.forgotPass.ForgotPassViewModel", ((Provider) forgotPassViewModelProvider)).put( "com.dorvano.locals.ui.fragment.login.LoginViewModel", ((Provider) loginViewModelProvider)).put( "com.dorvano.locals.ui.main.MainViewModel", ((Provider) mainViewModelProvider)).put( "com.dorvano.locals.ui.fragment.MapViewModel", ((Provider) mapViewModelProvider)).put( "com.dorvano.locals.ui.detail.DorsaTixViewModel", ((Provider) dorsaTixViewModelProvider)).put( "com.dorvano.locals.ui.fragment.cancel.secondary.MissingProductCancelViewModel", ((Provider) missingProductCancelViewModelProvider)).put( "com.dorvano.locals.ui.fragment.cancel.OrderCancelViewModel", ((Provider) orderCancelViewModelProvider)).put( "com.dorvano.locals.ui.fragment.detail.OrderDetailViewModel", ((Provider) orderDetailViewModelProvider)).put( "com.dorvano.locals.ui.fragment.orderlist.OrderlistViewModel", ((Provider) orderlistViewModelProvider)).put( "com.dorvano.locals.ui.menu.ProductMenuViewModel", ((Provider) productMenuViewModelProvider)).put( "com.dorvano.locals.ui.fragment.profile.ProfileBottomSheetViewModel", ((Provider) profileBottomSheetViewModelProvider)).put( "com.dorvano.locals.ui.fragment.searchalternative.SearchPritaNixViewModel", ((Provider) searchPritaNixViewModelProvider)).put( "com.dorvano.locals.ui.fragment.selectShop.SelectShopViewModel", ((Provider) selectShopViewModelProvider)).put( "com.dorvano.locals.ui.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put( "com.dorvano.locals.core.base.webview.WebViewViewModel", ((Provider) webViewViewModelProvider)).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.artisanViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.callCustomerServiceViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.editOrderProductViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.forgotPassViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.loginViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.mainViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.mapViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
      this.dorsaTixViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      // Ids here are local to the nested SwitchingProvider: 9 is MapRepository and 8
      // MissingProductCancel, so ids do not follow field order. This field must be set before any
      // cancel or detail ViewModel is requested, since their factories read it.
      this.mapRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MapRepository>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9));
      this.missingProductCancelViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
      this.orderCancelViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
      this.orderDetailViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
      this.orderlistViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 12);
      this.productMenuViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 13);
      this.profileBottomSheetViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 14);
      this.searchPritaNixViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 15);
      this.selectShopViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 16);
      this.splashViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 17);
      this.webViewViewModelProvider = new SwitchingProvider<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 18);
    }

    /**
     * Every inject method for a ViewModel follows this pattern: the factory builds the instance,
     * then BaseViewModelInjector sets the AnalyticsHelper singleton on it, so that field is still
     * unset while the ViewModel's constructor runs.
     */
    private ArtisanViewModel injectArtisanViewModel(ArtisanViewModel instance) {
      BaseViewModelInjector.injectAnalyticsHelper(instance, componentImpl.analyticsHelperProvider.get());
      return instance;
    }

    private CallCustomerServiceViewModel injectCallCustomerServiceViewModel(
        CallCustomerServiceViewModel instance) {
      BaseViewModelInjector.injectAnalyticsHelper(instance, componentImpl.analyticsHelperProvider.get());
      return instance;
    }

    private EditOrderProductViewModel injectEditOrderProductViewModel(
        EditOrderProductViewModel instance) {
      BaseViewModelInjector.injectAnalyticsHelper(instance, componentImpl.analyticsHelperProvider.get());
      return instance;
    }

    private ForgotPassViewModel injectForgotPassViewModel(ForgotPassViewModel instance) {
      BaseViewModelInjector.injectAnalyticsHelper(instance, componentImpl.analyticsHelperProvider.get());
      return instance;
    }

    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      BaseViewModelInjector.injectAnalyticsHelper(instance, componentImpl.analyticsHelperProvider.get());
      return instance;
    }

    private MainViewModel injectMainViewModel(MainViewModel instance) {
      BaseViewModelInjector.injectAnalyticsHelper(instance, componentImpl.analyticsHelperProvider.get());
      return instance;
    }

    private MapViewModel injectMapViewModel(MapViewModel instance) {
      BaseViewModelInjector.injectAnalyticsHelper(instance, componentImpl.analyticsHelperProvider.get());
      return instance;
    }

    private DorsaTixViewModel injectDorsaTixViewModel(
        DorsaTixViewModel instance) {
      BaseViewModelInjector.injectAnalyticsHelper(instance, componentImpl.analyticsHelperProvider.get());
      return instance;
    }

    private MissingProductCancelViewModel injectMissingProductCancelViewModel(
        MissingProductCancelViewModel instance) {
      BaseViewModelInjector.injectAnalyticsHelper(instance, componentImpl.analyticsHelperProvider.get());
      return instance;
    }

    private OrderCancelViewModel injectOrderCancelViewModel(OrderCancelViewModel instance) {
      BaseViewModelInjector.injectAnalyticsHelper(instance, componentImpl.analyticsHelperProvider.get());
      return instance;
    }

    private OrderDetailViewModel injectOrderDetailViewModel(OrderDetailViewModel instance) {
      BaseViewModelInjector.injectAnalyticsHelper(instance, componentImpl.analyticsHelperProvider.get());
      return instance;
    }

    private OrderlistViewModel injectOrderlistViewModel(OrderlistViewModel instance) {
      BaseViewModelInjector.injectAnalyticsHelper(instance, componentImpl.analyticsHelperProvider.get());
      return instance;
    }

    private ProductMenuViewModel injectProductMenuViewModel(ProductMenuViewModel instance) {
      BaseViewModelInjector.injectAnalyticsHelper(instance, componentImpl.analyticsHelperProvider.get());
      return instance;
    }

    private ProfileBottomSheetViewModel injectProfileBottomSheetViewModel(
        ProfileBottomSheetViewModel instance) {
      BaseViewModelInjector.injectAnalyticsHelper(instance, componentImpl.analyticsHelperProvider.get());
      return instance;
    }

    private SearchPritaNixViewModel injectSearchPritaNixViewModel(
        SearchPritaNixViewModel instance) {
      BaseViewModelInjector.injectAnalyticsHelper(instance, componentImpl.analyticsHelperProvider.get());
      return instance;
    }

    private SelectShopViewModel injectSelectShopViewModel(SelectShopViewModel instance) {
      BaseViewModelInjector.injectAnalyticsHelper(instance, componentImpl.analyticsHelperProvider.get());
      return instance;
    }

    private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
      BaseViewModelInjector.injectAnalyticsHelper(instance, componentImpl.analyticsHelperProvider.get());
      return instance;
    }

    private WebViewViewModel injectWebViewViewModel(WebViewViewModel instance) {
      BaseViewModelInjector.injectAnalyticsHelper(instance, componentImpl.analyticsHelperProvider.get());
      return instance;
    }

    /**
     * Each caller (EditOrderProduct, SearchPritaNix and Splash ViewModels) gets its own
     * instance; only userStore is shared.
     */
    private FirebaseUseCase getFirebaseUseCase() {
      return new FirebaseUseCase(componentImpl.userStoreProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
    }

    /**
     * Pattern for the use cases below: a new object per call, holding the cached repository and a
     * dispatcher fetched by calling provideDispatcher() each time. No two ViewModels share a use
     * case instance, only what the use cases wrap.
     */
    private RefreshActiveOrdersUseCase getRefreshActiveOrdersUseCase() {
      return new RefreshActiveOrdersUseCase(componentImpl.artisanRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
    }

    private RefreshCompletedOrdersUseCase getRefreshCompletedOrdersUseCase() {
      return new RefreshCompletedOrdersUseCase(componentImpl.artisanRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
    }

    private ShopInfoUseCase getShopInfoUseCase() {
      // ShopInfoUseCase needs both the repository and the shop profile singleton.
      return new ShopInfoUseCase(componentImpl.artisanRepositoryProvider.get(), componentImpl.shopProfileProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
    }

    /**
     * Takes no dispatcher, unlike most use cases here; built separately for ArtisanViewModel and
     * LoginViewModel.
     */
    private SelectShopUseCase getSelectShopUseCase() {
      return new SelectShopUseCase(componentImpl.artisanRepositoryProvider.get(), componentImpl.shopProfileProvider.get(), componentImpl.localDataSourceProvider.get());
    }

    /**
     * Takes five graph objects; ArtisanViewModel and ProfileBottomSheetViewModel each get their
     * own instance.
     */
    private LogoutUseCase getLogoutUseCase() {
      return new LogoutUseCase(componentImpl.actionListenerProvider.get(), componentImpl.shopProfileProvider.get(), CoroutineDispatcherProvider.provideDispatcher(), componentImpl.artisanAnalyticsHelperProvider.get(), componentImpl.artisanRepositoryProvider.get());
    }

    /**
     * Arguments are built left to right: action listener, two refresh use cases, shop info, config
     * holder, shop profile, select-shop and logout use cases. Worked example:
     * artisanRepositoryProvider.get() is called five times across these (two refreshes, shop info,
     * select shop, logout), but DoubleCheck returns one repository.
     */
    private ArtisanViewModel getArtisanViewModel() {
      return injectArtisanViewModel(ArtisanViewModelFactory.provideViewModel(componentImpl.actionListenerProvider.get(), getRefreshActiveOrdersUseCase(), getRefreshCompletedOrdersUseCase(), getShopInfoUseCase(), componentImpl.appConfigHolderProvider.get(), componentImpl.shopProfileProvider.get(), getSelectShopUseCase(), getLogoutUseCase()));
    }

    private WebViewViewModel getWebViewViewModel() {
      // No constructor inputs; only the analytics helper is set afterwards.
      return injectWebViewViewModel(WebViewViewModelFactory.newInstance());
    }

    private CallCustomerServiceViewModel getCallCustomerServiceViewModel() {
      // Receives the repository itself rather than a use case.
      return injectCallCustomerServiceViewModel(CallCustomerServiceViewModelFactory.provideViewModel(componentImpl.artisanRepositoryProvider.get()));
    }

    /**
     * Used only by OrderlistViewModel.
     */
    private FirebaseTokenUseCase getFirebaseTokenUseCase() {
      return new FirebaseTokenUseCase(componentImpl.artisanRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
    }

    private EditOrderProductViewModel getEditOrderProductViewModel() {
      // Five inputs: alternative-product search and DorsaTix use cases, a FirebaseUseCase, the
      // resource provider and the repository; the repository reaches this ViewModel both directly
      // and inside each use case, as one instance.
      return injectEditOrderProductViewModel(EditOrderProductViewModelProvider.newInstance(getSearchShopProductsForAlternativeProductsUseCase(), getGetDorsaTixUseCase(), getFirebaseUseCase(), componentImpl.resourceProviderProvider.get(), componentImpl.artisanRepositoryProvider.get()));
    }

    private ForgotPassUseCase getForgotPassUseCase() {
      // Only use case here that also takes the Application.
      return new ForgotPassUseCase(componentImpl.artisanRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentImpl.applicationContextModule));
    }

    private ForgotPassViewModel getForgotPassViewModel() {
      return injectForgotPassViewModel(ForgotPassViewModelFactory.provideViewModel(getForgotPassUseCase()));
    }

    private WorkingHoursUseCase getWorkingHoursUseCase() {
      return new WorkingHoursUseCase(componentImpl.artisanRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
    }

    private SearchShopProductsForAlternativeProductsUseCase getSearchShopProductsForAlternativeProductsUseCase() {
      return new SearchShopProductsForAlternativeProductsUseCase(componentImpl.artisanRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
    }

    /**
     * Used only by OrderDetailViewModel.
     */
    private GetPritaNixProvisionLimitsUseCase getGetPritaNixProvisionLimitsUseCase() {
      return new GetPritaNixProvisionLimitsUseCase(componentImpl.artisanRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
    }

    private GetDorsaTixUseCase getGetDorsaTixUseCase() {
      return new GetDorsaTixUseCase(componentImpl.artisanRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
    }

    private OrderDeliverUseCase getOrderDeliverUseCase() {
      return new OrderDeliverUseCase(componentImpl.artisanRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher(), componentImpl.artisanAnalyticsHelperProvider.get());
    }

    /**
     * Mappers are built per ViewModel, but all share the ResourceProvider singleton.
     */
    private ArtisanOrderMapper getArtisanOrderMapper() {
      return new ArtisanOrderMapper(componentImpl.resourceProviderProvider.get());
    }

    private OrderDetailRVDataMapper getOrderDetailRVDataMapper() {
      // Builds its own summary-card mapper, so OrderDetailViewModel ends up with two mappers of
      // different types on one ResourceProvider.
      return new OrderDetailRVDataMapper(componentImpl.resourceProviderProvider.get(), getOrderDetailOrderSummaryCardViewDataMapper());
    }

    private OrderDetailOrderSummaryCardViewDataMapper getOrderDetailOrderSummaryCardViewDataMapper(
        ) {
      return new OrderDetailOrderSummaryCardViewDataMapper(componentImpl.resourceProviderProvider.get());
    }

    /**
     * Verify, prepare, handover and deliver share one constructor shape: repository, dispatcher,
     * artisan analytics helper.
     */
    private OrderVerifyUseCase getOrderVerifyUseCase() {
      return new OrderVerifyUseCase(componentImpl.artisanRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher(), componentImpl.artisanAnalyticsHelperProvider.get());
    }

    private OrderPrepareUseCase getOrderPrepareUseCase() {
      return new OrderPrepareUseCase(componentImpl.artisanRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher(), componentImpl.artisanAnalyticsHelperProvider.get());
    }

    private OrderHandoverUseCase getOrderHandoverUseCase() {
      return new OrderHandoverUseCase(componentImpl.artisanRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher(), componentImpl.artisanAnalyticsHelperProvider.get());
    }

    private OrderDetailViewModel getOrderDetailViewModel() {
      // Nine inputs; only mapRepositoryProvider.get() is cached within this component, so an
      // OrderCancelViewModel from the same component sees the same MapRepository. The verify,
      // prepare, deliver and handover use cases are fresh and separate from those in
      // OrderlistViewModel.
      return injectOrderDetailViewModel(OrderDetailViewModelFactory.provideViewModel(componentImpl.resourceProviderProvider.get(), getOrderDetailRVDataMapper(), getArtisanOrderMapper(), getOrderVerifyUseCase(), getOrderPrepareUseCase(), getOrderDeliverUseCase(), getOrderHandoverUseCase(), getGetPritaNixProvisionLimitsUseCase(), mapRepositoryProvider.get()));
    }

    private LoginUseCase getLoginUseCase() {
      // Needs the action listener, so its first use creates AuthStorage if nothing else has.
      return new LoginUseCase(componentImpl.artisanRepositoryProvider.get(), componentImpl.shopProfileProvider.get(), componentImpl.actionListenerProvider.get(), componentImpl.artisanAnalyticsHelperProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
    }

    private GetShopsUseCase getGetShopsUseCase() {
      // Reads only the shop profile, with no repository or dispatcher.
      return new GetShopsUseCase(componentImpl.shopProfileProvider.get());
    }

    private LoginViewModel getLoginViewModel() {
      // Gets LoginUseCase and SelectShopUseCase plus the shop profile and local data source
      // directly; ShopProfile itself wraps the same LocalDataSource instance.
      return injectLoginViewModel(LoginViewModelFactory.provideViewModel(getLoginUseCase(), getSelectShopUseCase(), componentImpl.shopProfileProvider.get(), componentImpl.localDataSourceProvider.get()));
    }

    private GetProductDetailUseCase getProductDetailUseCase() {
      return new GetProductDetailUseCase(componentImpl.artisanRepositoryProvider.get(), componentImpl.shopProfileProvider.get());
    }

    private MainViewModel getMainViewModel() {
      // MainViewModel and MapViewModel each take only the ResourceProvider singleton.
      return injectMainViewModel(MainViewModelCreator.create(componentImpl.resourceProviderProvider.get()));
    }

    private MapViewModel getMapViewModel() {
      return injectMapViewModel(MapViewModelFactory.provideMapViewModel(componentImpl.resourceProviderProvider.get()));
    }

    private GetInfinityUseCase getGetInfinityUseCase() {
      return new GetInfinityUseCase(componentImpl.artisanRepositoryProvider.get(), componentImpl.shopProfileProvider.get());
    }

    /**
     * Reached only through mapRepositoryProvider, whose DoubleCheck wrapper makes this run at most
     * once per ViewModel component; its MapDataSource is likewise created once.
     */
    private MapRepository getMapRepository() {
      return new MapRepository(getMapDataSource());
    }

    /**
     * MapDataSource takes only the ResourceProvider.
     */
    private MapDataSource getMapDataSource() {
      return new MapDataSource(componentImpl.resourceProviderProvider.get());
    }

    private DorsaTixViewModel getDorsaTixViewModel() {
      // GetProductDetailUseCase reads both the repository and the shop profile.
      return injectDorsaTixViewModel(DorsaTixViewModelFactory.provide(getProductDetailUseCase()));
    }

    private MissingProductCancelViewModel getMissingProductCancelViewModel() {
      // Each call builds a new OrderCancelUseCase, so this ViewModel and OrderCancelViewModel
      // never share one.
      return injectMissingProductCancelViewModel(MissingProductCancelViewModelFactory.provideViewModel(getOrderCancelUseCase(), mapRepositoryProvider.get()));
    }

    private OrderCancelViewModel getOrderCancelViewModel() {
      // Gets cancel-options and cancel use cases plus the component-cached MapRepository.
      return injectOrderCancelViewModel(OrderCancelViewModelFactory.provideViewModel(getOrderCancelOptionsUseCase(), getOrderCancelUseCase(), mapRepositoryProvider.get()));
    }

    private OrderCancelOptionsUseCase getOrderCancelOptionsUseCase() {
      return new OrderCancelOptionsUseCase(componentImpl.artisanRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
    }

    private OrderCancelUseCase getOrderCancelUseCase() {
      // Passes the artisan analytics singleton into the use case of both cancel ViewModels.
      return new OrderCancelUseCase(componentImpl.artisanRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher(), componentImpl.artisanAnalyticsHelperProvider.get());
    }

    private OrderlistViewModel getOrderlistViewModel() {
      // Ten inputs, the most here: three singletons passed directly (resources, local data source,
      // auth storage) and seven new use cases.
      return injectOrderlistViewModel(OrderlistViewModelFactory.provideViewModel(componentImpl.resourceProviderProvider.get(), componentImpl.localDataSourceProvider.get(), componentImpl.authStorageProvider.get(), getWorkingHoursUseCase(), getCourierSwitchUseCase(), getSwitchUseCaseForShop(), getOrderVerifyUseCase(), getOrderDeliverUseCase(), getOrderHandoverUseCase(), getFirebaseTokenUseCase()));
    }

    private CourierSwitchUseCase getCourierSwitchUseCase() {
      return new CourierSwitchUseCase(componentImpl.artisanRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher(), componentImpl.artisanAnalyticsHelperProvider.get());
    }

    private ShopSwitchUseCase getSwitchUseCaseForShop() {
      // Only use case given remoteDataSourceProvider as well as the repository, which already
      // wraps that same remote source.
      return new ShopSwitchUseCase(componentImpl.artisanRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher(), componentImpl.artisanAnalyticsHelperProvider.get(), componentImpl.remoteDataSourceProvider.get());
    }

    /**
     * Product list and shelves take no dispatcher; they pair the repository with the shop profile.
     */
    private GetProductListUseCase getGetProductListUseCase() {
      return new GetProductListUseCase(componentImpl.artisanRepositoryProvider.get(), componentImpl.shopProfileProvider.get());
    }

    private GetMerchantShelvesUseCase getGetMerchantShelvesUseCase() {
      return new GetMerchantShelvesUseCase(componentImpl.artisanRepositoryProvider.get(), componentImpl.shopProfileProvider.get());
    }

    /**
     * Returns an UpdateProductPriceUseCase on the repository; it is the fifth argument to
     * ProductMenuViewModelFactory.
     */
    private UpdateProductPriceUseCase getProductDetailRepository() {
      return new UpdateProductPriceUseCase(componentImpl.artisanRepositoryProvider.get());
    }

    /**
     * Returns an UpdateProductStatusUseCase; it is the third argument to the product menu factory.
     */
    private UpdateProductStatusUseCase getProductMenuRepository() {
      return new UpdateProductStatusUseCase(componentImpl.artisanRepositoryProvider.get());
    }

    private ProductMenuViewModel getProductMenuViewModel() {
      // Seven inputs: shelves, product list, status update, GetInfinity, price update and delete
      // use cases, plus the repository directly; three of the use cases also read the shop profile
      // singleton.
      return injectProductMenuViewModel(ProductMenuViewModelFactory.provideViewModel(getGetMerchantShelvesUseCase(), getGetProductListUseCase(), getProductMenuRepository(), getGetInfinityUseCase(), getProductDetailRepository(), getDeleteProductUseCase(), componentImpl.artisanRepositoryProvider.get()));
    }

    private DeleteProductUseCase getDeleteProductUseCase() {
      // Delete takes only the repository.
      return new DeleteProductUseCase(componentImpl.artisanRepositoryProvider.get());
    }

    private ProfileBottomSheetViewModel getProfileBottomSheetViewModel() {
      // New LogoutUseCase each time, plus the shop profile and local data source singletons.
      return injectProfileBottomSheetViewModel(ProfileBottomSheetViewModelFactory.newInstance(getLogoutUseCase(), componentImpl.shopProfileProvider.get(), componentImpl.localDataSourceProvider.get()));
    }

    private SearchPritaNixViewModel getSearchPritaNixViewModel() {
      // Two fresh use cases; the search use case has the same type EditOrderProductViewModel
      // receives, but is a different instance.
      return injectSearchPritaNixViewModel(SearchPritaNixViewModelFactory.provideViewModel(getSearchShopProductsForAlternativeProductsUseCase(), getFirebaseUseCase()));
    }

    private SelectShopViewModel getSelectShopViewModel() {
      // Passes the artisan analytics helper as a constructor argument, separate from the
      // AnalyticsHelper set afterwards.
      return injectSelectShopViewModel(SelectShopViewModelFactory.provide(getGetShopsUseCase(), componentImpl.shopProfileProvider.get(), componentImpl.artisanRepositoryProvider.get(), componentImpl.artisanAnalyticsHelperProvider.get()));
    }

    private SplashViewModel getSplashViewModel() {
      // The coordinator argument bypasses any provider field, so each call here runs the app
      // component's factory afresh.
      return injectSplashViewModel(SplashViewModelFactory.provideViewModel(getFirebaseUseCase(), componentImpl.authStorageProvider.get(), componentImpl.createDevOptionsCoordinator()));
    }

    /**
     * Holds all three component references so it can reach any getter; get() dispatches by id,
     * building a new object for every id except 9, which its DoubleCheck wrapper caches.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent componentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      private SwitchingProvider(AppComponent componentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.componentImpl = componentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // com.dorvano.locals.ArtisanViewModel 
          return (T) viewModelComponentImpl.getArtisanViewModel();

          case 1: // com.dorvano.locals.ui.fragment.callcustomer.CallCustomerServiceViewModel 
          return (T) viewModelComponentImpl.getCallCustomerServiceViewModel();

          case 2: // com.dorvano.locals.ui.fragment.editorderproduct.EditOrderProductViewModel 
          return (T) viewModelComponentImpl.getEditOrderProductViewModel();

          case 3: // com.dorvano.locals.ui.fragment.forgotPass.ForgotPassViewModel 
          return (T) viewModelComponentImpl.getForgotPassViewModel();

          case 4: // com.dorvano.locals.ui.fragment.login.LoginViewModel 
          return (T) viewModelComponentImpl.getLoginViewModel();

          case 5: // com.dorvano.locals.ui.main.MainViewModel 
          return (T) viewModelComponentImpl.getMainViewModel();

          case 6: // com.dorvano.locals.ui.fragment.MapViewModel 
          return (T) viewModelComponentImpl.getMapViewModel();

          case 7: // com.dorvano.locals.ui.detail.DorsaTixViewModel 
          return (T) viewModelComponentImpl.getDorsaTixViewModel();

          case 8: // com.dorvano.locals.ui.fragment.cancel.secondary.MissingProductCancelViewModel 
          return (T) viewModelComponentImpl.getMissingProductCancelViewModel();

          // Only case whose result is cached, and only because mapRepositoryProvider wraps it in
          // DoubleCheck; a bare SwitchingProvider with id 9 would build a new MapRepository on
          // each get().
          case 9: // f7.MapRepository 
          return (T) viewModelComponentImpl.getMapRepository();

          case 10: // com.dorvano.locals.ui.fragment.cancel.OrderCancelViewModel 
          return (T) viewModelComponentImpl.getOrderCancelViewModel();

          case 11: // com.dorvano.locals.ui.fragment.detail.OrderDetailViewModel 
          return (T) viewModelComponentImpl.getOrderDetailViewModel();

          case 12: // com.dorvano.locals.ui.fragment.orderlist.OrderlistViewModel 
          return (T) viewModelComponentImpl.getOrderlistViewModel();

          case 13: // com.dorvano.locals.ui.menu.ProductMenuViewModel 
          return (T) viewModelComponentImpl.getProductMenuViewModel();

          case 14: // com.dorvano.locals.ui.fragment.profile.ProfileBottomSheetViewModel 
          return (T) viewModelComponentImpl.getProfileBottomSheetViewModel();

          case 15: // com.dorvano.locals.ui.fragment.searchalternative.SearchPritaNixViewModel 
          return (T) viewModelComponentImpl.getSearchPritaNixViewModel();

          case 16: // com.dorvano.locals.ui.fragment.selectShop.SelectShopViewModel 
          return (T) viewModelComponentImpl.getSelectShopViewModel();

          case 17: // com.dorvano.locals.ui.splash.SplashViewModel 
          return (T) viewModelComponentImpl.getSplashViewModel();

          case 18: // com.dorvano.locals.core.base.webview.WebViewViewModel 
          return (T) viewModelComponentImpl.getWebViewViewModel();

          // Any id outside 0 to 18.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-Activity component: keeps the Activity for fragment dialog helpers, injects the three
   * activity types and supplies the ViewModel factory inputs.
   */
  private static final class ActivityComponentImpl extends ActivityComponentBase {
    private final AppComponent componentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private final Activity activity;

    /**
     * The Activity reference lives as long as this component; fragment helpers read it through
     * activityComponentImpl.activity.
     */
    private ActivityComponentImpl(AppComponent componentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.componentImpl = componentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activity = activityParam;

    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getViewModelFactories() {
      // Each call creates a new InternalFactoryFactory and a new ViewModel component builder
      // carrying this activity's retained component; the Application and the key set are fetched
      // again on every call.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentImpl.applicationContextModule), getViewModelKeys(), new ViewModelComponentBuilderImpl(componentImpl, activityRetainedComponentImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Eighteen keys, each taken from a key provider class rather than written as a literal; this
      // set is handed to DefaultViewModelFactories alongside the builder whose component supplies
      // the provider map.
      return SetBuilder.<String>newSetBuilder(18).add(ArtisanViewModelKey.getKey()).add(CallCustomerServiceViewModelKey.getKey()).add(ClassNameProvider.provide()).add(ForgotPassViewModelKey.getKey()).add(LoginViewModelKey.getKey()).add(MainViewModelKeyProvider.getKey()).add(MapViewModelKeyProvider.getViewModelKey()).add(DorsaTixViewModelKey.provide()).add(MissingProductCancelViewModelKey.getKey()).add(ViewModelClassNameProvider.provideName()).add(OrderDetailViewModelKeys.getViewModelKey()).add(OrderlistViewModelKey.getKey()).add(ProductMenuViewModelKey.getKey()).add(ProfileBottomSheetViewModelKey.getKey()).add(SearchPritaNixViewModelKey.getKey()).add(SelectShopViewModelKey.provide()).add(SplashViewModelKey.getKey()).add(WebViewViewModelKey.getKey()).build();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments built through this builder read this component's Activity.
      return new FragmentComponentBuilderImpl(componentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    /**
     * ArtisanActivity and MainActivity receive the deeplink handler through the shared
     * BaseActivityInjector; LandingPageActivity uses its own injections class.
     */
    private ArtisanActivity injectArtisanActivity(ArtisanActivity instance) {
      BaseActivityInjector.injectDeeplinkHelper(instance, componentImpl.deeplinkHandlerProvider.get());
      return instance;
    }

    private LandingPageActivity injectLandingPageActivity(LandingPageActivity instance) {
      // Gets the deeplink handler through injectFactory and the lifecycle callbacks singleton, the
      // same instance App received.
      LandingPageActivityInjections.injectFactory(instance, componentImpl.deeplinkHandlerProvider.get());
      LandingPageActivityInjections.injectCallbacks(instance, componentImpl.activityLifecycleCallbacksProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivityInjector.injectDeeplinkHelper(instance, componentImpl.deeplinkHandlerProvider.get());
      // MainActivity also gets the notification helper singleton.
      MainActivityInjections.injectFactory(instance, componentImpl.notificationHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity activity) {
      // Each activity inject override forwards to the private method that sets that type's fields.
      injectMainActivity(activity);
    }

    @Override
    public void inject(ArtisanActivity activity) {
      injectArtisanActivity(activity);
    }

    @Override
    public void inject(LandingPageActivity activity) {
      injectLandingPageActivity(activity);
    }

    @Override
    public ViewModelComponentBuilder viewModelComponentBuilder() {
      // Returned directly here, whereas getViewModelFactories wraps an equivalent builder inside a
      // factory.
      return new ViewModelComponentBuilderImpl(componentImpl, activityRetainedComponentImpl);
    }
  }

  /**
   * Per-Fragment component. Every fragment with an inject method body first receives the
   * AuthStorage singleton through BaseFragmentInjector; some also get dialog helpers built on the
   * hosting Activity, and three fragment types get nothing.
   */
  private static final class FragmentComponentImpl extends FragmentComponentBase {
    private final AppComponent componentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(AppComponent componentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.componentImpl = componentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getViewModelFactories() {
      // Delegates, so fragments use the same key set and get a new ViewModel component builder per
      // call, as their activity does.
      return activityComponentImpl.getViewModelFactories();
    }

    /**
     * MissingProductCancel, OrderCancel and OrderDetail fragments follow one three-step pattern
     * through different injector classes: auth storage, a new BottomSheetDialogCreator, then the
     * ResourceProvider singleton.
     */
    private MissingProductCancelFragment injectMissingProductCancelFragment(
        MissingProductCancelFragment instance) {
      BaseFragmentInjector.injectAuthStorage(instance, componentImpl.authStorageProvider.get());
      MissingProductCancelFragmentFieldSetter.setBottomSheetCreator(instance, getBottomSheetDialogCreator());
      MissingProductCancelFragmentFieldSetter.setDialogFactory(instance, componentImpl.resourceProviderProvider.get());
      return instance;
    }

    private OrderCancelFragment injectOrderCancelFragment(OrderCancelFragment instance) {
      BaseFragmentInjector.injectAuthStorage(instance, componentImpl.authStorageProvider.get());
      CancelFragmentFieldSetter.setBottomSheetCreator(instance, getBottomSheetDialogCreator());
      CancelFragmentFieldSetter.setDialogFactory(instance, componentImpl.resourceProviderProvider.get());
      return instance;
    }

    private OrderDetailFragment injectOrderDetailFragment(OrderDetailFragment instance) {
      BaseFragmentInjector.injectAuthStorage(instance, componentImpl.authStorageProvider.get());
      OrderDetailFragmentInjectors.injectBottomSheetCreator(instance, getBottomSheetDialogCreator());
      OrderDetailFragmentInjectors.injectViewModelFactory(instance, componentImpl.resourceProviderProvider.get());
      return instance;
    }

    /**
     * This fragment and those below it need only the auth storage, except EditOrderProduct.
     */
    private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
      BaseFragmentInjector.injectAuthStorage(instance, componentImpl.authStorageProvider.get());
      return instance;
    }

    private ProductMenuFragment injectProductMenuFragment(ProductMenuFragment instance) {
      BaseFragmentInjector.injectAuthStorage(instance, componentImpl.authStorageProvider.get());
      return instance;
    }

    private SelectShopFragment injectSelectShopFragment(SelectShopFragment instance) {
      BaseFragmentInjector.injectAuthStorage(instance, componentImpl.authStorageProvider.get());
      return instance;
    }

    private SplashFragment injectSplashFragment(SplashFragment instance) {
      BaseFragmentInjector.injectAuthStorage(instance, componentImpl.authStorageProvider.get());
      return instance;
    }

    private WebViewFragment injectWebViewFragment2(WebViewFragment instance) {
      BaseFragmentInjector.injectAuthStorage(instance, componentImpl.authStorageProvider.get());
      return instance;
    }

    private EditOrderProductFragment injectEditOrderProductFragment(
        EditOrderProductFragment instance) {
      BaseFragmentInjector.injectAuthStorage(instance, componentImpl.authStorageProvider.get());
      // The controller is built fresh on the hosting Activity for each injection.
      ControllerInjector.injectDialogCreator(instance, getInActivePritaNixBottomSheetDialogController());
      return instance;
    }

    private ForgotPassFragment injectForgotPassFragment(ForgotPassFragment instance) {
      BaseFragmentInjector.injectAuthStorage(instance, componentImpl.authStorageProvider.get());
      return instance;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragmentInjector.injectAuthStorage(instance, componentImpl.authStorageProvider.get());
      return instance;
    }

    private MapFragment injectMapFragment(MapFragment instance) {
      BaseFragmentInjector.injectAuthStorage(instance, componentImpl.authStorageProvider.get());
      return instance;
    }

    private DorsaTixFragment injectDorsaTixFragment(
        DorsaTixFragment instance) {
      BaseFragmentInjector.injectAuthStorage(instance, componentImpl.authStorageProvider.get());
      return instance;
    }

    /**
     * Dialog chain, inner to outer: CallActionView on the Activity, wrapped by
     * BottomSheetViewFactory, wrapped by BottomSheetDialogCreator with the same Activity. Every
     * call builds all three anew, so fragments never share a creator.
     */
    private BottomSheetViewFactory getDialogCreator() {
      return new BottomSheetViewFactory(getDialogProvider());
    }

    private BottomSheetDialogCreator getBottomSheetDialogCreator(
        ) {
      // Uses the parent component's activity field, not the fragment, so the creator and its views
      // are bound to the hosting Activity.
      return new BottomSheetDialogCreator(activityComponentImpl.activity, getDialogCreator());
    }

    /**
     * Built on the Activity each time; getDialogCreator is its only caller.
     */
    private CallActionView getDialogProvider() {
      return new CallActionView(activityComponentImpl.activity);
    }

    private InActivePritaNixBottomSheetDialogController getInActivePritaNixBottomSheetDialogController(
        ) {
      // Only EditOrderProductFragment receives this controller.
      return new InActivePritaNixBottomSheetDialogController(activityComponentImpl.activity);
    }

    /**
     * The fragment inject overrides forward each type to its private inject method; the types with
     * no dependencies have empty bodies.
     */
    @Override
    public void inject(MissingProductCancelFragment missingProductCancelFragment) {
      injectMissingProductCancelFragment(missingProductCancelFragment);
    }

    @Override
    public void inject(ProfileBottomSheetFragment profileBottomSheetFragment) {
      // Nothing to inject.
    }

    @Override
    public void inject(SelectShopFragment selectShopFragment) {
      injectSelectShopFragment(selectShopFragment);
    }

    @Override
    public void inject(WebViewFragment webViewFragment) {
      injectWebViewFragment2(webViewFragment);
    }

    @Override
    public void inject(ProductMenuFragment productMenuFragment) {
      injectProductMenuFragment(productMenuFragment);
    }

    @Override
    public void inject(SearchPritaNixFragment searchPritaNixFragment) {
      // Nothing to inject.
    }

    @Override
    public void inject(MapFragment mapFragment) {
      injectMapFragment(mapFragment);
    }

    @Override
    public void inject(CallCustomerServiceBottomSheetFragment callCustomerServiceBottomSheetFragment) {
      // Nothing to inject.
    }

    @Override
    public void inject(OrderListFragment orderListFragment) {
      injectOrderListFragment(orderListFragment);
    }

    @Override
    public void inject(SplashFragment splashFragment) {
      injectSplashFragment(splashFragment);
    }

    @Override
    public void inject(ForgotPassFragment forgotPassFragment) {
      injectForgotPassFragment(forgotPassFragment);
    }

    @Override
    public void inject(DorsaTixFragment dorsaTixFragment) {
      injectDorsaTixFragment(dorsaTixFragment);
    }

    @Override
    public void inject(OrderDetailFragment orderDetailFragment) {
      injectOrderDetailFragment(orderDetailFragment);
    }

    @Override
    public void inject(EditOrderProductFragment editOrderProductFragment) {
      injectEditOrderProductFragment(editOrderProductFragment);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    @Override
    public void inject(OrderCancelFragment orderCancelFragment) {
      injectOrderCancelFragment(orderCancelFragment);
    }
  }
}
