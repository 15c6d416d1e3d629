/*
 * Builds and wires the app's object graph. A root component keeps one provider per binding id and
 * hands those providers to nested components for the messaging service, retained activity state,
 * activities, fragments and view models. Builder.build() fills in default modules and creates
 * AppComponentImpl, and initialize() then installs a switching provider for each id. No binding
 * object is created until some provider's get() runs. Each nested builder takes one required
 * input, checks it for null and creates a component that keeps a reference to the root. Components
 * are reached in order: root, then retained, then activity, then fragment, because each builder
 * comes only from the component above it.
 */
package app.core;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.zalsavan.wielkietesty.application.App;
import com.zalsavan.wielkietesty.service.TvpFirebaseMessagingService;
import com.zalsavan.wielkietesty.ui.livetest.LiveTestActivity;
import com.zalsavan.wielkietesty.ui.livetest.RegistrationFragment;
import com.zalsavan.wielkietesty.ui.main.MainActivity;
import com.zalsavan.wielkietesty.ui.main.MainPageFragment;
import com.zalsavan.wielkietesty.ui.registration.InitialUserDataActivity;
import com.zalsavan.wielkietesty.ui.settings.SettingsActivity;
import com.zalsavan.wielkietesty.ui.splash.SplashActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.di.AnalyticsModule;
import app.di.AnalyticsRepositoryFactory;
import app.di.ApiServiceFactory;
import app.di.RegulationProviderFactory;
import app.di.CoreModule;
import app.di.AudienceAnalyticsFactory;
import app.di.FirebaseAnalyticsFactory;
import app.di.GoogleAnalyticsFactory;
import app.di.GsonFactory;
import app.di.NetworkModule;
import app.di.NotificationManagerFactory;
import app.di.NotificationsHelperFactory;
import app.di.OkHttpClientFactory;
import app.di.RemoteConfigFactory;
import app.di.RemoteConfigModule;
import app.di.UrlConfigFactory;
import app.di.ResourcesFactory;
import app.di.RetrofitFactory;
import app.di.TestActionFactoryFactory;
import app.di.SettingsRepositoryFactory;
import app.di.SharedPreferencesFactory;
import app.di.ConfigApiServiceFactory;
import app.di.SocketUrlsFactory;
import app.di.AppInitializerFactory;
import app.di.InitializerModule;
import app.di.TrackerFactory;

import app.quiz.viewmodel.CountdownViewModel;
import app.quiz.viewmodel.CurrentUserViewModel;
import app.quiz.viewmodel.CurrentUserViewModel_Factory;
import app.quiz.viewmodel.CurrentUserViewModel_MembersInjector;
import app.quiz.viewmodel.FieldInjector;
import app.quiz.viewmodel.LiveTestViewModel;
import app.quiz.viewmodel.NotificationViewModel;
import app.quiz.viewmodel.NotificationViewModel_Factory;
import app.quiz.viewmodel.NotificationViewModel_MembersInjector;
import app.quiz.viewmodel.QuestionTimerViewModel;
import app.quiz.viewmodel.QuestionTimerViewModel_Factory;
import app.quiz.viewmodel.QuestionTimerViewModel_MembersInjector;
import app.quiz.viewmodel.TestViewModel;
import app.quiz.viewmodel.TestViewModelFactory;
import app.quiz.viewmodel.UserInfoViewModel;
import app.quiz.viewmodel.UserInfoViewModel_Factory;
import app.quiz.viewmodel.UserInfoViewModel_MembersInjector;
import app.quiz.viewmodel.ViewModelFactory;

import app.network.interceptor.ApiUrlInterceptor;
import app.network.interceptor.ApiUrlInterceptorInjector;
import app.network.interceptor.ApiUrlInterceptorModule;

import app.repository.LiveTestsRepository;
import app.repository.ServerConfigRepository;
import app.repository.TestDataCache;

import app.regulation.RegulationProvider;

import app.navigation.ActivityNavigator;
import app.navigation.NavigatorInjector;
import app.navigation.NavigatorModule;
import app.navigation.NotificationHelper;

import hilt.LiveTestActivityMembersInjector;
import hilt.LiveTestFragmentMembersInjector;

import app.settings.UserDataSettingsFragmentPropertyInjector;
import app.settings.SettingsListFragmentPropertyInjector;
import app.settings.SettingsListFragment;
import app.settings.SettingsActivityPropertyInjector;
import app.settings.UserDataSettingsFragment;

import app.test.ui.MainPageFragmentMembersInjector;
import app.test.ui.MainActivityNavigatorInjector;
import app.test.ui.StartTestDialog;
import app.test.ui.TestPageFragment;
import app.test.ui.TestPageFragmentInjector;

import app.analytics.AnalyticsRepository;
import app.settings.SettingsRepository;
import app.socket.SocketUrls;
import app.events.GameMessageLiveData;
import app.config.UrlConfig;
import app.presenter.AudienceAnalytics;
import app.test.action.TestActionFactory;
import api.LiveTestApiService;
import api.ConfigApiService;
import errors.DefaultErrorMessageHandler;

import app.splash.SplashActivityMembersInjector;
import app.messaging.MessagingServiceMembersInjector;
import app.registration.InitialUserDataFragment;
import app.livetest.LiveTestFragment;
import app.live.LiveTestScreenInjector;
import app.ui.fragment.AwaitingFragment;
import app.ui.fragment.QuestionAwaitingFragment;
import app.curiosities.CuriositiesFragment;
import app.curiosities.FragmentFieldInjector;
import app.quiz.game.GameQuestionFragment;
import app.quiz.game.GameQuestionModule;
import fragments.RoundResultsFragment;
import fragments.RoundResultsInjector;

import app.ui.summary.RoundSummaryFragment;
import app.ui.summary.RoundSummaryInjection;
import app.ui.summary.RoundSummaryPagerFragment;
import app.ui.summary.RoundSummaryPagerInjection;

/**
 * Only a holder for the builder and the nested component types. The abstract outer class has no
 * fields, and builder() is its only member.
 */
public abstract class AppComponent {

    /**
     * Each call returns a new, empty Builder, so modules assigned on one builder never affect
     * another one.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the six modules the root component is built from. Only ApplicationContextModule has no fallback in
     * build(). The other five can be left unset because build() creates them.
     */
    public static final class Builder {
        /**
         * ApplicationContextModule supplies the Application object that cases 8, 15, 18, 24, 26,
         * 31, 32 and 33 pass to their factories, and that provideResources() and
         * provideTestDataCache() pass on as well.
         */
        public ApplicationContextModule appModule;
        /**
         * These five fields are public and have no setter methods, so a caller can assign a module
         * directly. A null value left here is replaced by a new module instance in build().
         */
        public AnalyticsModule analyticsModule;
        public CoreModule coreModule;
        public InitializerModule initializerModule;
        public RemoteConfigModule remoteConfigModule;
        public NetworkModule networkModule;

        public Builder() {}

        /**
         * checkNotNull rejects a null module here, at assignment, instead of leaving it to fail in
         * build(). The builder is returned for chaining.
         */
        public Builder applicationModule(ApplicationContextModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Fills every module that is still null with a fresh instance before the component is
         * created. If a module is assigned beforehand, that instance is kept. ApplicationContextModule gets no
         * default, so it must come from applicationModule().
         */
        public SingletonComponentBase build() {
            if (analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }

            if (coreModule == null) {
                this.coreModule = new CoreModule();
            }

            if (initializerModule == null) {
                this.initializerModule = new InitializerModule();
            }

            // ApplicationContextModule is checked in the middle of the defaulting steps. The order here does not
            // matter, because none of the defaults depend on it.
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);

            if (remoteConfigModule == null) {
                this.remoteConfigModule = new RemoteConfigModule();
            }

            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }

            // The argument order must match the AppComponentImpl constructor: AnalyticsModule,
            // CoreModule, InitializerModule, ApplicationContextModule, RemoteConfigModule, NetworkModule.
            return new AppComponentImpl(
                analyticsModule,
                coreModule,
                initializerModule,
                appModule,
                remoteConfigModule,
                networkModule
            );
        }
    }

    /**
     * The root component. Each binding sits behind an Provider field that is filled in initialize().
     * Nested providers and subcomponents reach this state through the static accessors below.
     */
    public static final class AppComponentImpl extends SingletonComponentBase {
        /**
         * Module fields are kept for the whole life of the component. The switching cases read
         * them back through the static module accessors and pass them as the first argument to
         * their factory methods.
         */
        public final RemoteConfigModule remoteConfigModule;
        public final InitializerModule initializerModule;
        public final NetworkModule networkModule;
        public final CoreModule coreModule;
        public final ApplicationContextModule appModule;
        public final AnalyticsModule analyticsModule;
        /**
         * A stored reference to this component. Every switching provider and every subcomponent
         * builder is given it, so they all read the providers of one root.
         */
        public final AppComponentImpl self = this;
        /**
         * Provider fields are untyped and stay null until initialize() runs at the end of the
         * constructor. Each holds either a DoubleCheck wrapper, which keeps one value per root
         * component after the first get(), or a bare switching provider, which builds again on
         * every get().
         */
        public Provider foregroundObserverProvider;
        public Provider remoteConfigProvider;
        public Provider appInitializerProvider;
        public Provider gsonProvider;
        public Provider configApiServiceProvider;
        public Provider errorMessageHandlerProvider;
        public Provider serverConfigRepositoryProvider;
        public Provider okHttpClientProvider;
        public Provider retrofitProvider;
        public Provider liveTestApiProvider;
        public Provider liveTestsRepositoryProvider;
        public Provider liveTestViewModelProvider;
        public Provider sharedPreferencesProvider;
        public Provider settingsRepositoryProvider;
        public Provider userInfoViewModelProvider;
        public Provider currentUserViewModelProvider;
        public Provider notificationManagerProvider;
        public Provider notificationViewModelProvider;
        public Provider testActionFactoryProvider;
        public Provider appExecutorsProvider;
        public Provider socketUrlsProvider;
        public Provider firebaseAnalyticsProvider;
        public Provider googleAnalyticsProvider;
        public Provider trackerProvider;
        public Provider analyticsRepositoryProvider;
        public Provider gameMessageLiveDataProvider;
        public Provider testViewModelProvider;
        public Provider countdownViewModelProvider;
        public Provider questionTimerViewModelProvider;
        public Provider viewModelFactoryProvider;
        public Provider notificationHelperProvider;
        public Provider urlConfigProvider;
        public Provider audienceAnalyticsProvider;
        public Provider regulationProviderProvider;

        /**
         * Modules are stored before initialize() is called, so the module fields are already in
         * place by the time any provider's get() reads them through the accessors.
         */
        public AppComponentImpl(
            AnalyticsModule analyticsModule,
            CoreModule coreModule,
            InitializerModule initializerModule,
            ApplicationContextModule appModule,
            RemoteConfigModule remoteConfigModule,
            NetworkModule networkModule
        ) {
            this.remoteConfigModule = remoteConfigModule;
            this.initializerModule = initializerModule;
            this.networkModule = networkModule;
            this.coreModule = coreModule;
            this.appModule = appModule;
            this.analyticsModule = analyticsModule;
            initialize(
                analyticsModule,
                coreModule,
                initializerModule,
                appModule,
                remoteConfigModule,
                networkModule
            );
        }

        /**
         * Only provider objects are created here, and no binding is built yet. Each provider
         * captures self and an id, and the object is built by the matching switch case on the
         * first get(). Because of that, the order of these assignments does not decide the order
         * in which objects are built.
         */
        public final void initialize(
            final AnalyticsModule analyticsModule,
            final CoreModule coreModule,
            final InitializerModule initializerModule,
            final ApplicationContextModule appModule,
            final RemoteConfigModule remoteConfigModule,
            final NetworkModule networkModule
        ) {
            // Ids follow dependency depth, not field order. Each id only has to match its case in
            // SingletonSwitchingProvider.get(). The ids 0 to 34 except 30 are each used exactly once.
            this.foregroundObserverProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 0));
            this.remoteConfigProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 1));
            this.appInitializerProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 2));
            // Gson (id 11) is cached, so Retrofit (7), ConfigApiService (10), SettingsRepository
            // (14), TestActionFactory (20) and every TestViewModel all receive one and the same
            // Gson instance.
            this.gsonProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 11));
            this.configApiServiceProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 10));
            this.errorMessageHandlerProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 12));
            // ServerConfigRepository (id 9) is cached. Every ApiUrlInterceptor and every
            // TestViewModel receive the same repository, so any state it holds is shared across
            // them.
            this.serverConfigRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 9));
            // The first get() here starts a chain. Case 8 creates and injects a new
            // ApiUrlInterceptor, and that injection asks id 9 for the ServerConfigRepository. Id 9
            // needs ConfigApiService (10), which needs Gson (11), and also Resources and the error
            // handler (12).
            this.okHttpClientProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 8));
            this.retrofitProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 7));
            this.liveTestApiProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 6));
            // Worked trace for the first get() on id 5. Case 5 asks id 6, id 6 asks id 7, and id 7
            // calls provideResources() and then asks id 8. Id 8 pulls in id 9, which first builds
            // ids 10 and 11 and then id 12. Back in id 7, Gson (11) comes from cache, and back in
            // id 5, the error handler (12) is also already cached.
            this.liveTestsRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 5));
            // The view model providers are not wrapped by DoubleCheck. These are ids 4, 13, 16, 17,
            // 19, 28 and 29. Each get() on one of them runs its case again and builds a new
            // view model.
            this.liveTestViewModelProvider = new SingletonSwitchingProvider(self, 4);
            // SharedPreferences (id 15) is built from the Application. Id 14 asks for it together
            // with Gson, so the first SettingsRepository request builds both of them if they do
            // not exist yet.
            this.sharedPreferencesProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 15));
            this.settingsRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 14));
            this.userInfoViewModelProvider = new SingletonSwitchingProvider(self, 13);
            this.currentUserViewModelProvider = new SingletonSwitchingProvider(self, 16);
            this.notificationManagerProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 18));
            this.notificationViewModelProvider = new SingletonSwitchingProvider(self, 17);
            this.testActionFactoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 20));
            // AppExecutors (id 21) is cached, so every TestViewModel shares one executor holder.
            this.appExecutorsProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 21));
            this.socketUrlsProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 22));
            this.firebaseAnalyticsProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 24));
            this.googleAnalyticsProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 26));
            this.trackerProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 25));
            this.analyticsRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 23));
            this.gameMessageLiveDataProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 27));
            this.testViewModelProvider = new SingletonSwitchingProvider(self, 19);
            this.countdownViewModelProvider = new SingletonSwitchingProvider(self, 28);
            this.questionTimerViewModelProvider = new SingletonSwitchingProvider(self, 29);
            // The factory itself is cached. The map it receives, however, holds the bare view
            // model providers, so this single shared factory still produces a new view model on
            // each provider call.
            this.viewModelFactoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 3));
            // NotificationHelper (id 31) needs the notification manager (id 18). Its first get()
            // builds id 18 as well, if it does not exist yet, and later reuses it.
            this.notificationHelperProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 31));
            // UrlConfig (id 32) is built from the RemoteConfigModule, the Application and the
            // cached FirebaseRemoteConfig from id 1.
            this.urlConfigProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 32));
            this.audienceAnalyticsProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 33));
            // RegulationProvider (id 34) needs only the CoreModule. Registration, settings and
            // live test fragments all receive this one cached instance.
            this.regulationProviderProvider = DoubleCheck.provider(new SingletonSwitchingProvider(self, 34));
        }

        /**
         * Sets three members on the App. The remote config provider is the same one that id 32
         * reads through getRemoteConfig(), so App and the url config draw from one provider.
         */
        public final App injectApp(App instance) {
            // ForegroundObserver comes from the cached id 0 provider. The messaging service is
            // given the same instance, so App and the service observe one shared object.
            AppSetters.setForegroundObserver(instance, (ForegroundObserver) foregroundObserverProvider.get());
            AppSetters.setRemoteConfig(instance, (FirebaseRemoteConfig) remoteConfigProvider.get());
            // The initializer comes from the cached id 2 provider, built by AppInitializerFactory
            // from the InitializerModule.
            AppSetters.setInitializer(instance, (AppInitializer) appInitializerProvider.get());
            return instance;
        }

        /**
         * The QuestionTimerViewModel receives a TestDataCache from provideTestDataCache(). That is a new
         * instance each time, not one shared with other consumers.
         */
        public final QuestionTimerViewModel injectQuestionTimerViewModel(
            QuestionTimerViewModel instance
        ) {
            QuestionTimerViewModel_MembersInjector.injectTestRepository(
                instance,
                provideTestDataCache()
            );
            return instance;
        }

        public final ApiUrlInterceptor injectApiUrlInterceptor(ApiUrlInterceptor instance) {
            // The interceptor is built fresh by ApiUrlInterceptorModule, but its
            // ServerConfigRepository is the cached id 9 instance. So any interceptor created here
            // reads the same configuration that TestViewModel uses.
            ApiUrlInterceptorInjector.injectConfigRepository(
                instance,
                (ServerConfigRepository) serverConfigRepositoryProvider.get()
            );
            return instance;
        }

        /**
         * Sets only the notification manager, taken from the id 18 provider and cast to NotificationManagerCompat.
         */
        public final NotificationViewModel injectNotificationViewModel(NotificationViewModel instance) {
            NotificationViewModel_MembersInjector.injectNotificationManager(
                instance,
                (NotificationManagerCompat) notificationManagerProvider.get()
            );
            return instance;
        }

        /**
         * Sets nine members on a TestViewModel: SettingsRepository, TestActionFactory, AppExecutors,
         * TestDataCache, Gson, SocketUrls, AnalyticsRepository, GameMessageLiveData and
         * ServerConfigRepository, in that order.
         */
        public final TestViewModel injectTestViewModel(TestViewModel instance) {
            // SettingsRepository comes from id 14. The first call builds SharedPreferences (15)
            // and Gson (11) if they are not cached yet, and later calls return the same
            // repository.
            FieldInjector.injectUserSession(instance, (SettingsRepository) settingsRepositoryProvider.get());
            // TestActionFactory (id 20) is cached and built from the CoreModule and Gson, so every
            // TestViewModel shares it.
            FieldInjector.injectActionFactory(instance, (TestActionFactory) testActionFactoryProvider.get());
            FieldInjector.injectExecutors(instance, (AppExecutors) appExecutorsProvider.get());
            // This is a fresh TestDataCache from provideTestDataCache(), separate from the ones given to
            // QuestionTimerViewModel or LiveTestActivity.
            FieldInjector.injectTestRepository(instance, provideTestDataCache());
            FieldInjector.injectGson(instance, (Gson) gsonProvider.get());
            FieldInjector.injectSocketUrls(instance, (SocketUrls) socketUrlsProvider.get());
            // AnalyticsRepository (id 23) depends on FirebaseAnalytics (24) and on the Tracker
            // (25), and the Tracker itself needs GoogleAnalytics (26). The first TestViewModel
            // therefore builds all four of them.
            FieldInjector.injectAnalytics(instance, (AnalyticsRepository) analyticsRepositoryProvider.get());
            // GameMessageLiveData (id 27) is cached. This view model and the messaging service
            // hold the same instance, so values the service posts there reach the view model
            // through one shared object.
            FieldInjector.injectGameMessageLiveData(instance, (GameMessageLiveData) gameMessageLiveDataProvider.get());
            FieldInjector.injectConfigRepository(
                instance,
                (ServerConfigRepository) serverConfigRepositoryProvider.get()
            );
            return instance;
        }

        public final UserInfoViewModel injectUserInfoViewModel(UserInfoViewModel instance) {
            // UserInfoViewModel receives only the SettingsRepository. Because id 14 is cached, it
            // shares that repository with the splash activity and the registration fragment.
            UserInfoViewModel_MembersInjector.injectUserSession(
                instance,
                (SettingsRepository) settingsRepositoryProvider.get()
            );
            return instance;
        }

        public final CurrentUserViewModel injectCurrentUserViewModel(CurrentUserViewModel instance) {
            // Same single member as UserInfoViewModel. Both view models read and write one
            // SettingsRepository instance.
            CurrentUserViewModel_MembersInjector.injectUserSession(
                instance,
                (SettingsRepository) settingsRepositoryProvider.get()
            );
            return instance;
        }

        /**
         * Maps each of the seven view model classes to its unwrapped provider. The seven entries
         * match the expected size. A new view model class needs its own entry here, or
         * ViewModelFactory will not receive a provider for it.
         */
        public final Map mapOfClasses() {
            // A new map is built on every call. Only case 3 calls it, through getViewModelMap(),
            // and since id 3 is cached that happens once per root component. Guava's ImmutableMap
            // throws on duplicate keys at build(), so each class can be listed only once.
            return ImmutableMap.builderWithExpectedSize(7)
                .put(LiveTestViewModel.class, liveTestViewModelProvider)
                .put(UserInfoViewModel.class, userInfoViewModelProvider)
                .put(CurrentUserViewModel.class, currentUserViewModelProvider)
                .put(NotificationViewModel.class, notificationViewModelProvider)
                .put(TestViewModel.class, testViewModelProvider)
                .put(CountdownViewModel.class, countdownViewModelProvider)
                .put(QuestionTimerViewModel.class, questionTimerViewModelProvider)
                .build();
        }

        /**
         * Builds a new interceptor on each call. Case 8 is the only caller, and since id 8 is
         * cached, the OkHttpClient ends up holding the interceptor created on its first build.
         */
        public final ApiUrlInterceptor provideApiUrlInterceptor() {
            return injectApiUrlInterceptor(
                ApiUrlInterceptorModule.provideInterceptor()
            );
        }

        /**
         * Not cached: every call runs ResourcesFactory again with the Application from appModule.
         * Cases 7, 8, 9, 12 and 22 call it, each once while their own object is first built.
         */
        public final Resources provideResources() {
            return ResourcesFactory.provideResources(
                coreModule,
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule)
            );
        }

        /**
         * Returns a new TestDataCache on each call, built from the application in appModule. Callers
         * never share an instance.
         */
        public final TestDataCache provideTestDataCache() {
            return new TestDataCache(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule)
            );
        }

        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
            // Each call returns a new builder bound to this root. The Service itself is supplied
            // later through service() and checked in build().
            return new ServiceComponentBuilder(self);
        }

        @Override
        public void inject(App app) {
            // Injection of the Application object is forwarded to injectApp(), which sets its
            // three members.
            injectApp(app);
        }

        @Override
        public Set getDisableFragmentGetContextFix() {
            // Returns an empty immutable set on every call, so no fragment class is listed here.
            return ImmutableSet.of();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call gives a fresh builder. Every retained component built from it reads this
            // root's cached providers, so singletons are shared across all activities.
            return new RetainedComponentBuilder(self);
        }

        /**
         * Returns the id 32 provider, built by UrlConfigFactory. ActivityNavigator
         * injection casts its value to UrlConfig.
         */
        public static Provider getUrlConfig(AppComponentImpl component) {
            return component.urlConfigProvider;
        }

        /**
         * Returns the id 34 provider, built by RegulationProviderFactory. Fragment injection casts its value to
         * RegulationProvider.
         */
        public static Provider getRegulationProvider(AppComponentImpl component) {
            return component.regulationProviderProvider;
        }

        /**
         * These accessors return the provider objects, not their values. Callers call get() and
         * cast the result, and since the providers are untyped, a cast that does not match what
         * the case returns would only show up as a ClassCastException at runtime.
         */
        public static Provider getSettingsRepository(AppComponentImpl component) {
            return component.settingsRepositoryProvider;
        }

        /**
         * Returns the id 18 provider. Case 31 and injectNotificationViewModel() both cast its
         * value to NotificationManagerCompat.
         */
        public static Provider getNotificationManager(AppComponentImpl component) {
            return component.notificationManagerProvider;
        }

        /**
         * Returns the id 5 provider, which case 4 reads so that every LiveTestViewModel gets the
         * one cached LiveTestsRepository.
         */
        public static Provider getLiveTestsRepository(AppComponentImpl component) {
            return component.liveTestsRepositoryProvider;
        }

        /**
         * Returns the id 3 provider. Activities, fragments and the start-test dialog all cast its
         * value to ViewModelFactory, so all of them hold the same factory.
         */
        public static Provider getViewModelFactory(AppComponentImpl component) {
            return component.viewModelFactoryProvider;
        }

        /**
         * Static forms of the inject methods. Switching cases 13, 16, 17, 19 and 29 call them with
         * the provider's own component, to set members on a view model they have just created.
         */
        public static QuestionTimerViewModel injectQuestionTimerViewModel(
            AppComponentImpl component,
            QuestionTimerViewModel instance
        ) {
            return component.injectQuestionTimerViewModel(instance);
        }

        public static NotificationViewModel injectNotificationViewModel(
            AppComponentImpl component,
            NotificationViewModel instance
        ) {
            return component.injectNotificationViewModel(instance);
        }

        public static TestViewModel injectTestViewModel(
            AppComponentImpl component,
            TestViewModel instance
        ) {
            return component.injectTestViewModel(instance);
        }

        public static UserInfoViewModel injectUserInfoViewModel(
            AppComponentImpl component,
            UserInfoViewModel instance
        ) {
            return component.injectUserInfoViewModel(instance);
        }

        public static CurrentUserViewModel injectCurrentUserViewModel(
            AppComponentImpl component,
            CurrentUserViewModel instance
        ) {
            return component.injectCurrentUserViewModel(instance);
        }

        /**
         * Goes straight to mapOfClasses(), so a new map is built on each call. Only case 3 calls
         * it.
         */
        public static Map getViewModelMap(AppComponentImpl component) {
            return component.mapOfClasses();
        }

        /**
         * Each call returns a new, injected interceptor, because it goes straight to
         * provideApiUrlInterceptor().
         */
        public static ApiUrlInterceptor getApiUrlInterceptor(AppComponentImpl component) {
            return component.provideApiUrlInterceptor();
        }

        /**
         * Goes straight to provideResources(), so no Resources value is cached by the component.
         */
        public static Resources getResources(AppComponentImpl component) {
            return component.provideResources();
        }

        /**
         * Each call returns a new TestDataCache, because it goes straight to provideTestDataCache().
         */
        public static TestDataCache getTestDataCache(AppComponentImpl component) {
            return component.provideTestDataCache();
        }

        /**
         * The module accessors return the module objects stored in the constructor. These are the
         * ones set on the builder, or the defaults that build() created.
         */
        public static AnalyticsModule getAnalyticsModule(AppComponentImpl component) {
            return component.analyticsModule;
        }

        public static Provider getForegroundObserver(AppComponentImpl component) {
            return component.foregroundObserverProvider;
        }

        public static CoreModule getCoreModule(AppComponentImpl component) {
            return component.coreModule;
        }

        public static ApplicationContextModule getAppModule(AppComponentImpl component) {
            return component.appModule;
        }

        public static RemoteConfigModule getRemoteConfigModule(AppComponentImpl component) {
            return component.remoteConfigModule;
        }

        /**
         * Returns the id 12 provider. Cases 5 and 9 both cast its value to
         * DefaultErrorMessageHandler, so they share one handler.
         */
        public static Provider getDefaultErrorMessageHandler(AppComponentImpl component) {
            return component.errorMessageHandlerProvider;
        }

        public static Provider getGameMessageLiveData(AppComponentImpl component) {
            return component.gameMessageLiveDataProvider;
        }

        public static InitializerModule getInitializerModule(AppComponentImpl component) {
            return component.initializerModule;
        }

        public static NetworkModule getNetworkModule(AppComponentImpl component) {
            return component.networkModule;
        }

        /**
         * Returns the id 6 provider, whose value case 5 casts to LiveTestApiService. The method
         * name differs from the field it reads.
         */
        public static Provider getApiService(AppComponentImpl component) {
            return component.liveTestApiProvider;
        }

        public static Provider getAnalyticsRepository(AppComponentImpl component) {
            return component.analyticsRepositoryProvider;
        }

        /**
         * Returns the id 24 provider. Case 23 casts its value to FirebaseAnalytics.
         */
        public static Provider getFirebaseAnalytics(AppComponentImpl component) {
            return component.firebaseAnalyticsProvider;
        }

        public static Provider getRemoteConfig(AppComponentImpl component) {
            return component.remoteConfigProvider;
        }

        public static Provider getAudienceAnalytics(AppComponentImpl component) {
            return component.audienceAnalyticsProvider;
        }

        /**
         * Returns the id 26 provider. Case 25 casts its value to GoogleAnalytics to build the
         * Tracker.
         */
        public static Provider getGoogleAnalytics(AppComponentImpl component) {
            return component.googleAnalyticsProvider;
        }

        /**
         * Returns the id 25 provider. Case 23 casts its value to Tracker.
         */
        public static Provider getTracker(AppComponentImpl component) {
            return component.trackerProvider;
        }

        public static Provider getGson(AppComponentImpl component) {
            return component.gsonProvider;
        }

        public static Provider getNotificationHelper(AppComponentImpl component) {
            return component.notificationHelperProvider;
        }

        public static Provider getOkHttpClient(AppComponentImpl component) {
            return component.okHttpClientProvider;
        }

        public static Provider getRetrofit(AppComponentImpl component) {
            return component.retrofitProvider;
        }

        /**
         * Returns the id 10 provider, built by ConfigApiServiceFactory. Case 9 casts its value to
         * ConfigApiService.
         */
        public static Provider getConfigApiService(AppComponentImpl component) {
            return component.configApiServiceProvider;
        }

        public static Provider getSharedPreferences(AppComponentImpl component) {
            return component.sharedPreferencesProvider;
        }

        // Builds the binding identified by id.
        public static final class SingletonSwitchingProvider implements Provider {
            /**
             * component is the root whose providers and modules each case reads. id picks the case
             * and never changes after construction.
             */
            public final AppComponentImpl component;
            public final int id;

            public SingletonSwitchingProvider(AppComponentImpl component, int id) {
                this.component = component;
                this.id = id;
            }

            /**
             * Runs the case for id every time it is called, so no caching happens here. Where a
             * binding is cached, that comes from the DoubleCheck wrapper around this provider. A
             * case fetches its dependencies through the root's providers, so cached dependencies
             * are built on first need and reused after that.
             */
            @Override
            public Object get() {
                switch (id) {
                    case 0:
                    // ForegroundObserver takes no arguments. With DoubleCheck around id 0, App and
                    // the messaging service receive the same observer.
                    return new ForegroundObserver();
                    case 1:
                    // FirebaseRemoteConfig is obtained through RemoteConfigFactory with the stored
                    // RemoteConfigModule. Id 1 is cached, so every reader shares this single
                    // result.
                    return RemoteConfigFactory.provideRemoteConfig(
                        AppComponentImpl.getRemoteConfigModule(component)
                    );
                    case 2:
                    return AppInitializerFactory.provideAppInitializer(
                        AppComponentImpl.getInitializerModule(component)
                    );
                    case 3:
                    // getViewModelMap() runs here once per root component, when the cached factory
                    // is first built. The map holds the providers themselves, so view models are
                    // still created only when the factory asks for one.
                    return new ViewModelFactory(
                        AppComponentImpl.getViewModelMap(component)
                    );
                    case 4:
                    // Each LiveTestViewModel is new, but all of them get the single cached
                    // LiveTestsRepository from id 5.
                    return new LiveTestViewModel((LiveTestsRepository) AppComponentImpl.getLiveTestsRepository(
                        component
                    ).get());
                    case 5:
                    // Both arguments come from cached providers: the API service (6) first, then
                    // the error handler (12). See the trace at id 5's assignment for the full
                    // build order.
                    return new LiveTestsRepository(
                        (LiveTestApiService) AppComponentImpl.getApiService(component).get(),
                        (DefaultErrorMessageHandler) AppComponentImpl.getDefaultErrorMessageHandler(component).get()
                    );
                    case 6:
                    return ApiServiceFactory.provideApiService(
                        AppComponentImpl.getNetworkModule(component),
                        (Retrofit) AppComponentImpl.getRetrofit(component).get()
                    );
                    case 7:
                    // Resources is fetched fresh here, while OkHttpClient (8) and Gson (11) come
                    // from their cached providers. That makes Retrofit the point where the
                    // networking chain joins.
                    return RetrofitFactory.provideRetrofit(
                        AppComponentImpl.getNetworkModule(component),
                        AppComponentImpl.getResources(component),
                        (OkHttpClient) AppComponentImpl.getOkHttpClient(component).get(),
                        (Gson) AppComponentImpl.getGson(component).get()
                    );
                    case 8:
                    // The interceptor is created and injected inside this argument list. So the
                    // ServerConfigRepository (id 9) is built while the client is being built, not
                    // beforehand.
                    return OkHttpClientFactory.provideOkHttpClient(
                        AppComponentImpl.getNetworkModule(component),
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                            AppComponentImpl.getAppModule(component)
                        ),
                        AppComponentImpl.getResources(component),
                        AppComponentImpl.getApiUrlInterceptor(component)
                    );
                    case 9:
                    // This needs no OkHttpClient, because its API service comes from id 10.
                    // Building it from inside case 8 therefore does not lead back into id 8.
                    return new ServerConfigRepository(
                        (ConfigApiService) AppComponentImpl.getConfigApiService(component).get(),
                        AppComponentImpl.getResources(component),
                        (DefaultErrorMessageHandler) AppComponentImpl.getDefaultErrorMessageHandler(component).get()
                    );
                    case 10:
                    // Takes only the NetworkModule and Gson, not the id 7 Retrofit or the id 8
                    // client, which is what keeps case 9 free of a loop through case 8.
                    return ConfigApiServiceFactory.provideConfigApiService(
                        AppComponentImpl.getNetworkModule(component),
                        (Gson) AppComponentImpl.getGson(component).get()
                    );
                    case 11:
                    return GsonFactory.provideGson(
                        AppComponentImpl.getNetworkModule(component)
                    );
                    case 12:
                    // The error handler depends only on Resources. Ids 5 and 9 share this one
                    // cached instance.
                    return new DefaultErrorMessageHandler(AppComponentImpl.getResources(component));
                    case 13:
                    // UserInfoViewModel_Factory creates the bare object and
                    // injectUserInfoViewModel sets its SettingsRepository. Because id 13 is not
                    // wrapped, this runs again on each get().
                    return injectUserInfoViewModel(component, UserInfoViewModel_Factory.newInstance());
                    case 14:
                    // SettingsRepository needs the CoreModule, SharedPreferences (15) and Gson
                    // (11), in that argument order.
                    return SettingsRepositoryFactory.provideSettingsRepository(
                        AppComponentImpl.getCoreModule(component),
                        (SharedPreferences) AppComponentImpl.getSharedPreferences(
                            component
                        ).get(),
                        (Gson) AppComponentImpl.getGson(component).get()
                    );
                    case 15:
                    // SharedPreferences is built from the CoreModule and the Application. Id 15 is
                    // cached, so the settings repository always reads one preferences object.
                    return SharedPreferencesFactory.provideSharedPreferences(
                        AppComponentImpl.getCoreModule(component),
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                            AppComponentImpl.getAppModule(component)
                        )
                    );
                    case 16:
                    // Same pattern as case 13: a new CurrentUserViewModel, then its
                    // SettingsRepository is set.
                    return injectCurrentUserViewModel(component, CurrentUserViewModel_Factory.newInstance());
                    case 17:
                    // A new NotificationViewModel whose NotificationManagerCompat comes from the
                    // cached id 18.
                    return injectNotificationViewModel(component, NotificationViewModel_Factory.newInstance());
                    case 18:
                    // The notification manager is built from the CoreModule and the Application.
                    // Both injectNotificationViewModel() and case 31 treat the result as
                    // NotificationManagerCompat.
                    return NotificationManagerFactory.provideNotificationManager(
                        AppComponentImpl.getCoreModule(component),
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                            AppComponentImpl.getAppModule(component)
                        )
                    );
                    case 19:
                    // TestViewModelFactory.create() makes the object and injectTestViewModel then
                    // sets its nine members. Each get() on id 19 therefore returns a fully
                    // injected new view model.
                    return injectTestViewModel(component, TestViewModelFactory.create());
                    case 20:
                    return TestActionFactoryFactory.provideTestActionFactory(
                        AppComponentImpl.getCoreModule(component),
                        (Gson) AppComponentImpl.getGson(component).get()
                    );
                    case 21:
                    // AppExecutors is created with no arguments. Id 21 is cached, so only one is
                    // ever made per root component.
                    return new AppExecutors();
                    case 22:
                    // SocketUrls needs the NetworkModule and a fresh Resources value, and it is
                    // cached as id 22.
                    return SocketUrlsFactory.provideSocketUrls(
                        AppComponentImpl.getNetworkModule(component),
                        AppComponentImpl.getResources(component)
                    );
                    case 23:
                    // Building the AnalyticsRepository first fetches FirebaseAnalytics (24) and
                    // then the Tracker (25). The Tracker itself triggers GoogleAnalytics (26).
                    return AnalyticsRepositoryFactory.provideAnalyticsRepository(
                        AppComponentImpl.getAnalyticsModule(component),
                        (FirebaseAnalytics) AppComponentImpl.getFirebaseAnalytics(
                            component
                        ).get(),
                        (Tracker) AppComponentImpl.getTracker(component).get()
                    );
                    case 24:
                    return FirebaseAnalyticsFactory.provideFirebaseAnalytics(
                        AppComponentImpl.getAnalyticsModule(component),
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                            AppComponentImpl.getAppModule(component)
                        )
                    );
                    case 25:
                    // The Tracker is derived from the cached GoogleAnalytics (26), so it is always
                    // built after id 26.
                    return TrackerFactory.provideTracker(
                        AppComponentImpl.getAnalyticsModule(component),
                        (GoogleAnalytics) AppComponentImpl.getGoogleAnalytics(
                            component
                        ).get()
                    );
                    case 26:
                    return GoogleAnalyticsFactory.provideGoogleAnalytics(
                        AppComponentImpl.getAnalyticsModule(component),
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                            AppComponentImpl.getAppModule(component)
                        )
                    );
                    case 27:
                    // A single cached GameMessageLiveData (id 27) shared by the messaging service
                    // and TestViewModel.
                    return new GameMessageLiveData();
                    case 28:
                    // CountdownViewModel is constructed with no injected members, and because id
                    // 28 is not wrapped, each get() returns a new one.
                    return new CountdownViewModel();
                    case 29:
                    // A new QuestionTimerViewModel whose TestDataCache comes from
                    // provideTestDataCache(), so each view model gets its own cache.
                    return injectQuestionTimerViewModel(component, QuestionTimerViewModel_Factory.newInstance());
                    case 31:
                    // NotificationHelper is built from the CoreModule, the Application and the
                    // cached notification manager (18). The messaging service and LiveTestActivity
                    // both receive this one instance.
                    return NotificationsHelperFactory.provideNotificationsHelper(
                        AppComponentImpl.getCoreModule(component),
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                            AppComponentImpl.getAppModule(component)
                        ),
                        (NotificationManagerCompat) AppComponentImpl.getNotificationManager(
                            component
                        ).get()
                    );
                    case 32:
                    return UrlConfigFactory.provideUrlConfig(
                        AppComponentImpl.getRemoteConfigModule(component),
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                            AppComponentImpl.getAppModule(component)
                        ),
                        (FirebaseRemoteConfig) AppComponentImpl.getRemoteConfig(component).get()
                    );
                    case 33:
                    // AudienceAnalytics needs the AnalyticsModule and the Application. Id 33 is
                    // cached, so splash, settings and live test screens share it.
                    return AudienceAnalyticsFactory.provideAudienceAnalytics(
                        AppComponentImpl.getAnalyticsModule(component),
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                            AppComponentImpl.getAppModule(component)
                        )
                    );
                    case 34:
                    return RegulationProviderFactory.provideRegulationProvider(
                        AppComponentImpl.getCoreModule(component)
                    );
                    default:
                    // Reached for any id that has no case, such as 30 or a value above 34. The id
                    // is given to AssertionError as its message.
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Holds the Service given to service(), then passes it on in build(). One builder is created per
     * serviceComponentBuilder() call.
     */
    public static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public final AppComponentImpl component;
        /**
         * Null until service() is called. build() rejects it if it is still null.
         */
        public Service service;

        public ServiceComponentBuilder(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public ServiceComponentBase build() {
            // The service passed on here is only ever the one stored by service(). build() does not
            // set a service itself.
            Preconditions.checkBuilderRequirement(service, Service.class);
            // The service is passed on, but the subcomponent keeps only the root reference. Every
            // member it injects comes from root providers.
            return new MessagingServiceSubcomponent(component, service);
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }
    }

    /**
     * Component for the messaging service. It holds no providers of its own and reads all three of
     * its members from the root.
     */
    public static final class MessagingServiceSubcomponent extends ServiceComponentBase {
        public final AppComponentImpl component;
        public final MessagingServiceSubcomponent self = this;

        /**
         * Only the root is stored, and serviceParam is not kept.
         */
        public MessagingServiceSubcomponent(AppComponentImpl component, Service serviceParam) {
            this.component = component;
        }

        @Override
        public void inject(TvpFirebaseMessagingService service) {
            // Forwards to injectMessagingService(), which sets the notification helper, the
            // message live data and the foreground observer.
            injectMessagingService(service);
        }

        /**
         * Sets three members on the messaging service. These are the NotificationHelper (id 31),
         * which also pulls in the notification manager (id 18), the GameMessageLiveData (id 27) and the
         * ForegroundObserver (id 0).
         */
        public final TvpFirebaseMessagingService injectMessagingService(
            TvpFirebaseMessagingService instance
        ) {
            MessagingServiceMembersInjector.injectNotificationHelper(
                instance,
                (NotificationHelper) AppComponentImpl.getNotificationHelper(component).get()
            );
            // Since id 27 is cached, messages the service posts land in the same
            // GameMessageLiveData that each TestViewModel holds.
            MessagingServiceMembersInjector.injectGameMessageLiveData(
                instance,
                (GameMessageLiveData) AppComponentImpl.getGameMessageLiveData(component).get()
            );
            MessagingServiceMembersInjector.injectForegroundObserver(
                instance,
                (ForegroundObserver) AppComponentImpl.getForegroundObserver(component).get()
            );
            return instance;
        }
    }

    /**
     * Collects the two values that build() passes into ViewModelComponentImpl. They are set
     * through savedStateHandle() and viewModelLifecycle().
     */
    public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        /**
         * component and retainedComponent are fixed at construction. The two fields below stay
         * null until their setters run.
         */
        public final AppComponentImpl component;
        public final RetainedComponentImpl retainedComponent;
        public SavedStateHandle savedStateHandle;
        public ViewModelLifecycle viewModelLifecycle;

        public ViewModelComponentBuilder(
            AppComponentImpl component,
            RetainedComponentImpl retainedComponent
        ) {
            this.component = component;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ViewModelComponentBase build() {
            // savedStateHandle is checked first, so if both values are missing, the failure names
            // SavedStateHandle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(
                component,
                retainedComponent,
                savedStateHandle,
                viewModelLifecycle
            );
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
            // checkNotNull rejects null at once. A second call simply replaces the stored handle.
            this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }
    }

    /**
     * Holds the fragment given to fragment(). build() pairs it with the activity component that created this
     * builder.
     */
    public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public final AppComponentImpl component;
        public final RetainedComponentImpl retainedComponent;
        public final ActivityComponentImpl activityComponent;
        /**
         * Null until fragment() is called. build() refuses to create a component without it.
         */
        public Fragment fragment;

        public FragmentComponentBuilder(
            AppComponentImpl component,
            RetainedComponentImpl retainedComponent,
            ActivityComponentImpl activityComponent
        ) {
            this.component = component;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBase build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // The new fragment component shares the root, the retained component and the activity
            // component of this builder, so its navigators are bound to that activity.
            return new FragmentComponentImpl(
                component,
                retainedComponent,
                activityComponent,
                fragment
            );
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Holds the activity given to activity(). build() builds an ActivityComponentImpl that keeps that
     * activity for creating navigators.
     */
    public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public final AppComponentImpl component;
        public final RetainedComponentImpl retainedComponent;
        /**
         * Null until activity() is called. That activity is the one every navigator of the built
         * component wraps.
         */
        public Activity activity;

        public ActivityComponentBuilder(
            AppComponentImpl component,
            RetainedComponentImpl retainedComponent
        ) {
            this.component = component;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentBase build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Each build() gives a new ActivityComponentImpl. Two builds with the same activity
            // still produce separate components.
            return new ActivityComponentImpl(component, retainedComponent, activity);
        }
    }

    /**
     * Holds the value given to savedStateHandleHolder(). build() uses it to create a RetainedComponentImpl.
     */
    public static final class RetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public final AppComponentImpl component;
        /**
         * Null until savedStateHandleHolder() is called. build() fails through
         * checkBuilderRequirement if it is never set.
         */
        public SavedStateHandleHolder savedStateHandleHolder;

        public RetainedComponentBuilder(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public RetainedComponentBase build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new RetainedComponentImpl(component, savedStateHandleHolder);
        }

        @Override
        public RetainedComponentBuilder savedStateHandleHolder(
            SavedStateHandleHolder savedStateHandleHolder
        ) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }
    }

    /**
     * Both view model maps here come from ImmutableMap.of(), not from the root component's view model
     * providers.
     */
    public static final class ViewModelComponentImpl extends ViewModelComponentBase {
        public final AppComponentImpl component;
        public final RetainedComponentImpl retainedComponent;
        public final ViewModelComponentImpl self = this;

        public ViewModelComponentImpl(
            AppComponentImpl component,
            RetainedComponentImpl retainedComponent,
            SavedStateHandle savedStateHandle,
            ViewModelLifecycle viewModelLifecycle
        ) {
            // Only the root and retained references are kept, and savedStateHandle and
            // viewModelLifecycle are not stored.
            this.component = component;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public Map getHiltViewModelMap() {
            // Returns an empty map on every call, so no view model is resolved through this
            // component. The seven view models of mapOfClasses() are reached through the injected
            // ViewModelFactory instead.
            return ImmutableMap.of();
        }

        @Override
        public Map getHiltViewModelAssistedMap() {
            return ImmutableMap.of();
        }
    }

    /**
     * One instance per retained scope. It owns a single cached lifecycle provider and creates
     * activity component builders that share this retained component.
     */
    public static final class RetainedComponentImpl extends RetainedComponentBase {
        public final AppComponentImpl component;
        public final RetainedComponentImpl self = this;
        /**
         * Set once by initializeRetained() during construction, and it holds a DoubleCheck-wrapped
         * switching provider.
         */
        public Provider retainedLifecycle;

        public RetainedComponentImpl(
            AppComponentImpl component,
            SavedStateHandleHolder savedStateHandleHolder
        ) {
            this.component = component;
            initializeRetained(savedStateHandleHolder);
        }

        public final void initializeRetained(SavedStateHandleHolder savedStateHandleHolder) {
            // Wrapped in DoubleCheck, so every getActivityRetainedLifecycle() call on this
            // component returns the same lifecycle object. A different retained component gets its
            // own.
            this.retainedLifecycle =
                DoubleCheck.provider(new RetainedSwitchingProvider(component, self, 0));
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Each call gives a new builder tied to this retained component. Activities created
            // from it share its lifecycle provider.
            return new ActivityComponentBuilder(component, self);
        }

        /**
         * Each call goes through the retainedLifecycle provider and casts the result to ActivityRetainedLifecycle.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) retainedLifecycle.get();
        }

        /**
         * Same switching pattern as the root's provider, but with only one case. Any id other than
         * 0 ends in an AssertionError.
         */
        public static final class RetainedSwitchingProvider implements Provider {
            public final AppComponentImpl component;
            public final RetainedComponentImpl retainedComponent;
            public final int id;

            public RetainedSwitchingProvider(
                AppComponentImpl component,
                RetainedComponentImpl retainedComponent,
                int id
            ) {
                this.component = component;
                this.retainedComponent = retainedComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (id) {
                    case 0:
                    // Builds the activity-retained lifecycle. The DoubleCheck wrapper in
                    // initializeRetained() makes sure this runs at most once per retained
                    // component.
                    return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                    default:
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Injects fragments and one dialog. Shared values come from root providers, while navigators
     * come from the owning ActivityComponentImpl, so each fragment's navigator wraps the activity
     * that owns it.
     */
    public static final class FragmentComponentImpl extends FragmentComponentBase {
        public final AppComponentImpl component;
        public final RetainedComponentImpl retainedComponent;
        public final ActivityComponentImpl activityComponent;
        public final FragmentComponentImpl self = this;

        public FragmentComponentImpl(
            AppComponentImpl component,
            RetainedComponentImpl retainedComponent,
            ActivityComponentImpl activityComponent,
            Fragment fragmentParam
        ) {
            // The fragment parameter is not stored. Only the three parent components are kept for
            // later injection.
            this.component = component;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity component, which builds a new factory factory on each
            // call. So a fragment gets the same kind of setup as its activity, not a shared
            // object.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(LiveTestFragment fragment) {
            injectLiveTestFragment(fragment);
        }

        @Override
        public void inject(GameQuestionFragment fragment) {
            injectGameQuestionFragment(fragment);
        }

        @Override
        public void injectTestFragment(TestPageFragment fragment) {
            injectTestPageFragment(fragment);
        }

        @Override
        public void inject(InitialUserDataFragment fragment) {
            injectInitialUserDataFragment(fragment);
        }

        @Override
        public void inject(AwaitingFragment fragment) {}

        @Override
        public void injectLiveTestFragment(RegistrationFragment fragment) {
            injectRegistrationFragment(fragment);
        }

        @Override
        public void inject(RoundSummaryPagerFragment fragment) {
            injectRoundSummaryPagerFragment(fragment);
        }

        @Override
        public void inject(CuriositiesFragment fragment) {
            injectCuriositiesFragment(fragment);
        }

        @Override
        public void inject(RoundSummaryFragment fragment) {
            injectRoundSummaryFragment(fragment);
        }

        @Override
        public void injectMainPageFragment(MainPageFragment fragment) {
            injectMainPageFragmentMembers(fragment);
        }

        @Override
        public void injectInto(UserDataSettingsFragment fragment) {
            injectUserDataSettingsFragment(fragment);
        }

        @Override
        public void inject(QuestionAwaitingFragment fragment) {}

        @Override
        public void inject(RoundResultsFragment fragment) {
            injectRoundResultsFragment(fragment);
        }

        @Override
        public void injectInto(SettingsListFragment fragment) {
            injectSettingsListFragment(fragment);
        }

        /**
         * Sets a new navigator for the owning activity and the ViewModelFactory.
         */
        @Override
        public void injectStartTestDialog(StartTestDialog dialog) {
            // Both members are assigned directly as fields, not through an injector helper. The
            // navigator is new for each dialog, while the factory is the shared id 3 instance.
            dialog.navigator = ActivityComponentImpl.navigatorOf(activityComponent);
            dialog.viewModelFactory = (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get();
        }

        public final CuriositiesFragment injectCuriositiesFragment(CuriositiesFragment instance) {
            // Only the shared ViewModelFactory is set, and CuriositiesFragment gets no other
            // member here.
            FragmentFieldInjector.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            return instance;
        }

        public final RoundSummaryFragment injectRoundSummaryFragment(RoundSummaryFragment instance) {
            RoundSummaryInjection.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            return instance;
        }

        public final LiveTestFragment injectLiveTestFragment(LiveTestFragment instance) {
            // The ViewModelFactory is set first, then the AudienceAnalytics (id 33). Both are
            // cached singletons of the root.
            LiveTestScreenInjector.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            LiveTestScreenInjector.injectAudienceAnalytics(
                instance,
                (AudienceAnalytics) AppComponentImpl.getAudienceAnalytics(component).get()
            );
            return instance;
        }

        /**
         * The navigator comes from navigatorOf(activityComponent). It is a new ActivityNavigator
         * bound to the owning activity, not one shared with other fragments.
         */
        public final InitialUserDataFragment injectInitialUserDataFragment(InitialUserDataFragment instance) {
            // SettingsRepository comes from the cached id 14, the same instance that the splash
            // activity and the user view models use.
            app.registration.FieldInjector.setUserSession(
                instance,
                (SettingsRepository) AppComponentImpl.getSettingsRepository(component).get()
            );
            app.registration.FieldInjector.setNavigator(
                instance,
                ActivityComponentImpl.navigatorOf(activityComponent)
            );
            // RegulationProvider comes from getRegulationProvider(), which is the id 34 provider.
            app.registration.FieldInjector.setFormProvider(
                instance,
                (RegulationProvider) AppComponentImpl.getRegulationProvider(component).get()
            );
            return instance;
        }

        public final RoundSummaryPagerFragment injectRoundSummaryPagerFragment(RoundSummaryPagerFragment instance) {
            // Only the shared ViewModelFactory is set on the pager fragment.
            RoundSummaryPagerInjection.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            return instance;
        }

        public final GameQuestionFragment injectGameQuestionFragment(GameQuestionFragment instance) {
            // GameQuestionFragment receives the shared ViewModelFactory through
            // GameQuestionModule.
            GameQuestionModule.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            return instance;
        }

        public final RoundResultsFragment injectRoundResultsFragment(RoundResultsFragment instance) {
            // RoundResultsFragment receives only the shared ViewModelFactory.
            RoundResultsInjector.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            return instance;
        }

        public final SettingsListFragment injectSettingsListFragment(SettingsListFragment instance) {
            SettingsListFragmentPropertyInjector.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            // navigatorOf() creates a new ActivityNavigator here, so this fragment's navigator is
            // not shared with other fragments of the same activity.
            SettingsListFragmentPropertyInjector.injectNavigator(
                instance,
                ActivityComponentImpl.navigatorOf(activityComponent)
            );
            return instance;
        }

        public final TestPageFragment injectTestPageFragment(TestPageFragment instance) {
            // The navigator is set before the factory. Each navigatorOf() call builds and injects
            // a new ActivityNavigator.
            TestPageFragmentInjector.injectNavigator(
                instance,
                ActivityComponentImpl.navigatorOf(activityComponent)
            );
            TestPageFragmentInjector.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            return instance;
        }

        public final UserDataSettingsFragment injectUserDataSettingsFragment(UserDataSettingsFragment instance) {
            UserDataSettingsFragmentPropertyInjector.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            // The form provider is the cached RegulationProvider (id 34), the same one the
            // registration fragments use.
            UserDataSettingsFragmentPropertyInjector.injectUserDataFormProvider(
                instance,
                (RegulationProvider) AppComponentImpl.getRegulationProvider(component).get()
            );
            // A new navigator bound to the owning activity, set after the factory and the form
            // provider.
            UserDataSettingsFragmentPropertyInjector.injectNavigator(
                instance,
                ActivityComponentImpl.navigatorOf(activityComponent)
            );
            return instance;
        }

        /**
         * Sets a new navigator, the ViewModelFactory and the AudienceAnalytics (id 33) on a
         * MainPageFragment.
         */
        public final MainPageFragment injectMainPageFragmentMembers(MainPageFragment instance) {
            MainPageFragmentMembersInjector.injectNavigator(
                instance,
                ActivityComponentImpl.navigatorOf(activityComponent)
            );
            MainPageFragmentMembersInjector.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            MainPageFragmentMembersInjector.injectAudienceAnalytics(
                instance,
                (AudienceAnalytics) AppComponentImpl.getAudienceAnalytics(component).get()
            );
            return instance;
        }

        /**
         * RegistrationFragment takes its four members from LiveTestFragmentMembersInjector. These
         * are the ViewModelFactory, the AudienceAnalytics, the RegulationProvider and a new navigator.
         */
        public final RegistrationFragment injectRegistrationFragment(
            RegistrationFragment instance
        ) {
            // The four members are set in this order: factory, analytics, form provider and
            // navigator. Only the navigator is newly created, and the other three are root
            // singletons.
            LiveTestFragmentMembersInjector.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            LiveTestFragmentMembersInjector.injectAudienceAnalytics(
                instance,
                (AudienceAnalytics) AppComponentImpl.getAudienceAnalytics(component).get()
            );
            LiveTestFragmentMembersInjector.injectUserDataFormProvider(
                instance,
                (RegulationProvider) AppComponentImpl.getRegulationProvider(component).get()
            );
            LiveTestFragmentMembersInjector.injectNavigator(
                instance,
                ActivityComponentImpl.navigatorOf(activityComponent)
            );
            return instance;
        }
    }

    /**
     * Bound to one Activity. It builds navigators for that activity and injects activity members
     * from root providers. It also creates fragment component builders that point back at it.
     */
    public static final class ActivityComponentImpl extends ActivityComponentBase {
        public final AppComponentImpl component;
        public final RetainedComponentImpl retainedComponent;
        /**
         * The activity stored here is the one given to ActivityComponentBuilder.activity(). Every
         * navigator this component creates is built around it.
         */
        public final Activity activity;
        public final ActivityComponentImpl self = this;

        public ActivityComponentImpl(
            AppComponentImpl component,
            RetainedComponentImpl retainedComponent,
            Activity activityParam
        ) {
            this.component = component;
            this.retainedComponent = retainedComponent;
            this.activity = activityParam;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call makes a new factory factory with an empty map and a new
            // ViewModelComponentBuilder. That builder is tied to this activity's retained
            // component.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ImmutableMap.of(),
                new ViewModelComponentBuilder(component, retainedComponent)
            );
        }

        @Override
        public void inject(SettingsActivity activity) {
            injectSettingsActivity(activity);
        }

        @Override
        public void injectLiveTestActivity(LiveTestActivity activity) {
            injectLiveTestActivityMembers(activity);
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        @Override
        public void inject(InitialUserDataActivity activity) {}

        @Override
        public void injectMainActivity(MainActivity activity) {
            injectMainActivityMembers(activity);
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // Each call gives a new builder that carries this activity component, so fragments
            // built from it get navigators for this activity.
            return new FragmentComponentBuilder(component, retainedComponent, self);
        }

        public final ActivityNavigator injectNavigator(ActivityNavigator instance) {
            // Sets only the UrlConfig. Id 32 is cached, so every navigator shares one config even
            // though the navigators themselves are new.
            NavigatorInjector.injectUrlConfig(
                instance,
                (UrlConfig) AppComponentImpl.getUrlConfig(component).get()
            );
            return instance;
        }

        /**
         * Sets a ViewModelFactory, a new TestDataCache, the NotificationHelper and the
         * AnalyticsRepository.
         */
        public final LiveTestActivity injectLiveTestActivityMembers(LiveTestActivity instance) {
            LiveTestActivityMembersInjector.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            // getTestDataCache() returns a new cache, so this activity's TestDataCache is separate
            // from those held by TestViewModel and QuestionTimerViewModel.
            LiveTestActivityMembersInjector.injectTestRepository(
                instance,
                AppComponentImpl.getTestDataCache(component)
            );
            // The NotificationHelper (id 31) is the same instance that the messaging service
            // receives.
            LiveTestActivityMembersInjector.injectNotifications(
                instance,
                (NotificationHelper) AppComponentImpl.getNotificationHelper(component).get()
            );
            LiveTestActivityMembersInjector.injectAnalytics(
                instance,
                (AnalyticsRepository) AppComponentImpl.getAnalyticsRepository(component).get()
            );
            return instance;
        }

        public final SettingsActivity injectSettingsActivity(SettingsActivity instance) {
            // SettingsActivity receives only the shared AudienceAnalytics.
            SettingsActivityPropertyInjector.injectAudienceAnalytics(
                instance,
                (AudienceAnalytics) AppComponentImpl.getAudienceAnalytics(component).get()
            );
            return instance;
        }

        /**
         * Besides the navigator, the splash activity receives the SettingsRepository (id 14) and
         * the AudienceAnalytics (id 33).
         */
        public final SplashActivity injectSplashActivity(SplashActivity instance) {
            // provideNavigator() builds a new navigator around this component's activity.
            SplashActivityMembersInjector.injectNavigator(instance, provideNavigator());
            SplashActivityMembersInjector.injectUserSession(
                instance,
                (SettingsRepository) AppComponentImpl.getSettingsRepository(component).get()
            );
            SplashActivityMembersInjector.injectAudienceAnalytics(
                instance,
                (AudienceAnalytics) AppComponentImpl.getAudienceAnalytics(component).get()
            );
            return instance;
        }

        public final ActivityNavigator provideNavigator() {
            // NavigatorModule builds a navigator around this component's activity, and
            // injectNavigator then sets its UrlConfig. Nothing is cached, so each call returns a
            // different navigator.
            return injectNavigator(NavigatorModule.provideNavigator(activity));
        }

        public final MainActivity injectMainActivityMembers(MainActivity instance) {
            // MainActivity receives only a navigator, newly built for this activity.
            MainActivityNavigatorInjector.injectNavigator(instance, provideNavigator());
            return instance;
        }

        public static ActivityNavigator navigatorOf(ActivityComponentImpl impl) {
            // Static entry point used by FragmentComponentImpl. It forwards to provideNavigator()
            // on the given activity component, so each call yields a new navigator for that
            // activity.
            return impl.provideNavigator();
        }
    }
}
