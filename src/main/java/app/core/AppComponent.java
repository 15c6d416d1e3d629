package app.core;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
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

import g0.j0_2;

import gc.z_2;

import java.util.Map;
import java.util.Set;

import app.di.AnalyticsModule;
import app.di.AnalyticsRepositoryFactory;
import app.di.ApiServiceFactory;
import app.di.ClockFactory;
import app.di.CoreModule;
import app.di.CoreServiceFactory;
import app.di.FirebaseAnalyticsFactory;
import app.di.GoogleAnalyticsFactory;
import app.di.GsonFactory;
import app.di.NetworkModule;
import app.di.NotificationManagerFactory;
import app.di.NotificationsHelperFactory;
import app.di.OkHttpClientFactory;
import app.di.RemoteConfigFactory;
import app.di.RemoteConfigModule;
import app.di.RemoteConfigRepositoryFactory;
import app.di.ResourcesFactory;
import app.di.RetrofitFactory;
import app.di.SessionApiFactory;
import app.di.SettingsRepositoryFactory;
import app.di.SharedPreferencesFactory;
import app.di.SocketApiFactory;
import app.di.SocketUrlsFactory;
import app.di.StorageFactory;
import app.di.StorageModule;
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

import app.settings.FragmentPropertyInjector;
import app.settings.SettingsActivityPropertyInjector;
import app.settings.SettingsListFragment;
import app.settings.SettingsPresenterInjector;
import app.settings.UserDataSettingsFragment;

import app.test.ui.MainActivityMembersInjector;
import app.test.ui.MainActivityNavigatorInjector;
import app.test.ui.TestPageFragment;
import app.test.ui.TestPageFragmentInjector;
import app.test.ui.TestProfileFragment;
import app.test.ui.TestProfileFragmentInjector;

import app.analytics.AnalyticsRepository;
import app.storage.SettingsRepository;
import app.socket.SocketUrls;
import app.events.EventFactory;
import app.config.UrlConfig;
import app.session.SessionApi;
import app.api.LiveTestApi;
import app.api.ServerApi;
import app.cache.ResourceCache;
import app.quiz.QuizFragment;
import app.quiz.QuizFragmentInjector;
import app.quiz.QuizViewModel;

import app.preferences.PreferencesFragment;
import app.preferences.PreferencesFragmentInjector;
import app.splash.SplashActivityMembersInjector;
import app.messaging.MessagingServiceMembersInjector;
import app.registration.InitialUserDataFragment;
import app.registration.InitialUserDataFragmentInjector;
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
import app.results.RoundResultsPageFragment;
import app.results.RoundResultsPageInjection;
import app.summary.RoundSummaryDetailFragment;
import app.summary.RoundSummaryDetailInjection;
import app.ui.summary.RoundSummaryFragment;
import app.ui.summary.RoundSummaryInjection;
import app.ui.summary.RoundSummaryPagerFragment;
import app.ui.summary.RoundSummaryPagerInjection;

import ud.l0_2;

import w5.q_2;

/**
 * Holds the object graph for the app and the nested builders and subcomponents that hang off it.
 * Everything is reached through builder(), which hands back the single root component.
 */
public abstract class AppComponent {

    /**
     * Each call returns a new, empty Builder. It does not return a shared instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the six modules the root component is built from. Only ca.a_2 has no fallback in
     * build(). The other five can be left unset because build() creates them.
     */
    public static final class Builder {
        public ca.a_2 appModule;
        public AnalyticsModule firebaseModule;
        public CoreModule analyticsModule;
        public StorageModule networkModule;
        public RemoteConfigModule cacheModule;
        public NetworkModule retrofitModule;

        public Builder() {}

        /**
         * This is the only setter the builder exposes. The other module fields are public and can
         * be assigned directly before build().
         */
        public Builder applicationModule(ca.a_2 appModule) {
            this.appModule = (ca.a_2) ea.b_2.b(appModule);
            return this;
        }

        /**
         * Fills every module that is still null with a fresh instance before the component is
         * created. If a module is assigned beforehand, that instance is kept. ca.a_2 gets no
         * default, so it must come from applicationModule().
         */
        public ServiceComponentBase build() {
            if (firebaseModule == null) {
                this.firebaseModule = new AnalyticsModule();
            }

            if (analyticsModule == null) {
                this.analyticsModule = new CoreModule();
            }

            if (networkModule == null) {
                this.networkModule = new StorageModule();
            }

            // ca.a_2 is checked in the middle of the defaulting steps. The order here does not
            // matter, because none of the defaults depend on it.
            ea.b_2.a(appModule, ca.a_2.class);

            if (cacheModule == null) {
                this.cacheModule = new RemoteConfigModule();
            }

            if (retrofitModule == null) {
                this.retrofitModule = new NetworkModule();
            }

            // The argument order must match the AppComponentImpl constructor: AnalyticsModule,
            // CoreModule, StorageModule, ca.a_2, RemoteConfigModule, NetworkModule.
            return new AppComponentImpl(
                firebaseModule,
                analyticsModule,
                networkModule,
                appModule,
                cacheModule,
                retrofitModule
            );
        }
    }

    /**
     * The root component. Each binding sits behind an ea.c_2 field that is filled in initialize().
     * Nested providers and subcomponents reach this state through the static accessors below.
     */
    public static final class AppComponentImpl extends ServiceComponentBase {
        public final RemoteConfigModule cacheModule;
        public final StorageModule networkModule;
        public final NetworkModule retrofitModule;
        public final CoreModule analyticsModule;
        public final ca.a_2 appModule;
        public final AnalyticsModule firebaseModule;
        /**
         * Passed to every nested provider and builder, so they all resolve against this one
         * component.
         */
        public final AppComponentImpl self = this;
        public ea.c_2 foregroundObserverProvider;
        public ea.c_2 remoteConfigProvider;
        public ea.c_2 appInitializerProvider;
        public ea.c_2 gsonProvider;
        public ea.c_2 serverApiProvider;
        public ea.c_2 resourceCacheProvider;
        public ea.c_2 serverConfigRepositoryProvider;
        public ea.c_2 okHttpClientProvider;
        public ea.c_2 retrofitProvider;
        public ea.c_2 liveTestApiProvider;
        public ea.c_2 liveTestsRepositoryProvider;
        public ea.c_2 liveTestViewModelProvider;
        public ea.c_2 sharedPreferencesProvider;
        public ea.c_2 settingsRepositoryProvider;
        public ea.c_2 userInfoViewModelProvider;
        public ea.c_2 currentUserViewModelProvider;
        public ea.c_2 notificationManagerProvider;
        public ea.c_2 notificationViewModelProvider;
        public ea.c_2 sessionApiProvider;
        public ea.c_2 appExecutorsProvider;
        public ea.c_2 socketUrlsProvider;
        public ea.c_2 firebaseAnalyticsProvider;
        public ea.c_2 googleAnalyticsProvider;
        public ea.c_2 trackerProvider;
        public ea.c_2 analyticsRepositoryProvider;
        public ea.c_2 eventFactoryProvider;
        public ea.c_2 testViewModelProvider;
        public ea.c_2 countdownViewModelProvider;
        public ea.c_2 questionTimerViewModelProvider;
        public ea.c_2 quizViewModelProvider;
        public ea.c_2 viewModelFactoryProvider;
        public ea.c_2 notificationHelperProvider;
        public ea.c_2 urlConfigProvider;
        public ea.c_2 coreServiceProvider;
        public ea.c_2 regulationProviderProvider;

        public AppComponentImpl(
            AnalyticsModule firebaseModule,
            CoreModule analyticsModule,
            StorageModule networkModule,
            ca.a_2 appModule,
            RemoteConfigModule cacheModule,
            NetworkModule retrofitModule
        ) {
            // The modules are stored before initialize() runs. The providers do not copy them;
            // they read them through the static accessors each time get() runs.
            this.cacheModule = cacheModule;
            this.networkModule = networkModule;
            this.retrofitModule = retrofitModule;
            this.analyticsModule = analyticsModule;
            this.appModule = appModule;
            this.firebaseModule = firebaseModule;
            // No provider's get() runs during construction. Bindings are created only on first
            // use, after every field has been assigned.
            initialize(
                firebaseModule,
                analyticsModule,
                networkModule,
                appModule,
                cacheModule,
                retrofitModule
            );
        }

        public final void initialize(
            final AnalyticsModule firebaseModule,
            final CoreModule analyticsModule,
            final StorageModule networkModule,
            final ca.a_2 appModule,
            final RemoteConfigModule cacheModule,
            final NetworkModule retrofitModule
        ) {
            // Ids follow dependency depth, not field order. Each id only has to match its case in
            // SingletonSwitchingProvider.get(). The ids 0 to 34 are each used exactly once.
            this.foregroundObserverProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 0));
            this.remoteConfigProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 1));
            this.appInitializerProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 2));
            // Gson (id 11) is created before the providers that read it, but order is not required
            // here. Every case looks up its dependencies only when it runs.
            this.gsonProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 11));
            this.serverApiProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 10));
            this.resourceCacheProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 12));
            this.serverConfigRepositoryProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 9));
            this.okHttpClientProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 8));
            this.retrofitProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 7));
            this.liveTestApiProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 6));
            this.liveTestsRepositoryProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 5));
            // The view model providers are not wrapped by ea.a_2.a. These are ids 4, 13, 16, 17,
            // 19, 28, 29 and 30. Each get() on one of them runs its case again and builds a new
            // view model.
            this.liveTestViewModelProvider = new SingletonSwitchingProvider(self, 4);
            this.sharedPreferencesProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 15));
            this.settingsRepositoryProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 14));
            this.userInfoViewModelProvider = new SingletonSwitchingProvider(self, 13);
            this.currentUserViewModelProvider = new SingletonSwitchingProvider(self, 16);
            this.notificationManagerProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 18));
            this.notificationViewModelProvider = new SingletonSwitchingProvider(self, 17);
            this.sessionApiProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 20));
            this.appExecutorsProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 21));
            this.socketUrlsProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 22));
            this.firebaseAnalyticsProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 24));
            this.googleAnalyticsProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 26));
            this.trackerProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 25));
            this.analyticsRepositoryProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 23));
            this.eventFactoryProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 27));
            this.testViewModelProvider = new SingletonSwitchingProvider(self, 19);
            this.countdownViewModelProvider = new SingletonSwitchingProvider(self, 28);
            this.questionTimerViewModelProvider = new SingletonSwitchingProvider(self, 29);
            this.quizViewModelProvider = new SingletonSwitchingProvider(self, 30);
            // The ViewModelFactory provider (id 3) is assigned after all view model providers. Its
            // case reads them through getViewModelMap() only when get() is first called.
            this.viewModelFactoryProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 3));
            this.notificationHelperProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 31));
            this.urlConfigProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 32));
            this.coreServiceProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 33));
            this.regulationProviderProvider = ea.a_2.a(new SingletonSwitchingProvider(self, 34));
        }

        /**
         * Sets three members on the App. The remote config provider is the same one that id 32
         * reads through getRepository(), so App and the url config draw from one provider.
         */
        public final App injectApp(App instance) {
            AppSetters.setForegroundObserver(instance, (ForegroundObserver) foregroundObserverProvider.get());
            AppSetters.setRepository(instance, (d7.j_2) remoteConfigProvider.get());
            AppSetters.setInitializer(instance, (AppInitializer) appInitializerProvider.get());
            return instance;
        }

        /**
         * The QuestionTimerViewModel receives a TestDataCache from provideLogger(). That is a new
         * instance each time, not one shared with other consumers.
         */
        public final QuestionTimerViewModel injectQuestionTimerViewModel(
            QuestionTimerViewModel instance
        ) {
            QuestionTimerViewModel_MembersInjector.injectTestRepository(
                instance,
                provideLogger()
            );
            return instance;
        }

        /**
         * Gives the interceptor a ServerConfigRepository (id 9). Because id 9 pulls in the server
         * API and Gson, building the OkHttp client (id 8) also starts that chain.
         */
        public final ApiUrlInterceptor injectBaseFragmentHelper(ApiUrlInterceptor instance) {
            ApiUrlInterceptorInjector.injectConfigRepository(
                instance,
                (ServerConfigRepository) serverConfigRepositoryProvider.get()
            );
            return instance;
        }

        /**
         * Sets only the notification manager, taken from the id 18 provider and cast to j0_2.
         */
        public final NotificationViewModel injectBaseService(NotificationViewModel instance) {
            NotificationViewModel_MembersInjector.injectNotificationManager(
                instance,
                (j0_2) notificationManagerProvider.get()
            );
            return instance;
        }

        /**
         * Sets nine members on a TestViewModel. The injector method names do not match the types
         * passed in. Go by the casts: SettingsRepository, SessionApi, AppExecutors, TestDataCache,
         * Gson, SocketUrls, AnalyticsRepository, EventFactory and ServerConfigRepository, in that
         * order.
         */
        public final TestViewModel injectBaseReceiver(TestViewModel instance) {
            FieldInjector.injectUserSession(instance, (SettingsRepository) settingsRepositoryProvider.get());
            FieldInjector.injectNavigator(instance, (SessionApi) sessionApiProvider.get());
            FieldInjector.injectPreferences(instance, (AppExecutors) appExecutorsProvider.get());
            // This is a fresh TestDataCache from provideLogger(), separate from the ones given to
            // QuestionTimerViewModel or LiveTestActivity.
            FieldInjector.injectTestRepository(instance, provideLogger());
            FieldInjector.injectGson(instance, (Gson) gsonProvider.get());
            FieldInjector.injectNotifications(instance, (SocketUrls) socketUrlsProvider.get());
            FieldInjector.injectHandler(instance, (AnalyticsRepository) analyticsRepositoryProvider.get());
            FieldInjector.injectAnalytics(instance, (EventFactory) eventFactoryProvider.get());
            FieldInjector.injectLiveRepository(
                instance,
                (ServerConfigRepository) serverConfigRepositoryProvider.get()
            );
            return instance;
        }

        /**
         * Sets only the SettingsRepository (id 14), which is the same provider used by
         * CurrentUserViewModel.
         */
        public final UserInfoViewModel injectBaseWorker(UserInfoViewModel instance) {
            UserInfoViewModel_MembersInjector.injectUserSession(
                instance,
                (SettingsRepository) settingsRepositoryProvider.get()
            );
            return instance;
        }

        /**
         * Sets the same SettingsRepository provider (id 14) as UserInfoViewModel.
         */
        public final CurrentUserViewModel injectBaseProvider(CurrentUserViewModel instance) {
            CurrentUserViewModel_MembersInjector.injectUserSession(
                instance,
                (SettingsRepository) settingsRepositoryProvider.get()
            );
            return instance;
        }

        /**
         * Maps each of the eight view model classes to its unwrapped provider. The eight entries
         * match the argument to w5.o_2.b. A new view model class needs its own entry here, or
         * ViewModelFactory will not receive a provider for it.
         */
        public final Map mapOfClasses() {
            return w5.o_2.b(8)
                .f(LiveTestViewModel.class, liveTestViewModelProvider)
                .f(UserInfoViewModel.class, userInfoViewModelProvider)
                .f(CurrentUserViewModel.class, currentUserViewModelProvider)
                .f(NotificationViewModel.class, notificationViewModelProvider)
                .f(TestViewModel.class, testViewModelProvider)
                .f(CountdownViewModel.class, countdownViewModelProvider)
                .f(QuestionTimerViewModel.class, questionTimerViewModelProvider)
                .f(QuizViewModel.class, quizViewModelProvider)
                .a();
        }

        /**
         * Builds a new ApiUrlInterceptor on every call and fills its config repository. Only case
         * 8 calls this, when the OkHttp client is built.
         */
        public final ApiUrlInterceptor provideDataSource() {
            return injectBaseFragmentHelper(
                ApiUrlInterceptorModule.provideInterceptor()
            );
        }

        /**
         * Creates Resources through the CoreModule on every call, without caching. Cases 7, 8, 9,
         * 12 and 22 each get their own call.
         */
        public final Resources provideResources() {
            return ResourcesFactory.create(
                analyticsModule,
                ca.b_2.a(appModule)
            );
        }

        /**
         * Returns a new TestDataCache on each call, built from appModule via ca.b_2.a. Callers
         * never share an instance.
         */
        public final TestDataCache provideLogger() {
            return new TestDataCache(
                ca.b_2.a(appModule)
            );
        }

        /**
         * Returns a ServiceComponentBuilder tied to this component. That builder then creates the
         * messaging service subcomponent.
         */
        @Override
        public z9.d_2 retainedComponentBuilder() {
            return new ServiceComponentBuilder(self);
        }

        @Override
        public void inject(App app) {
            injectApp(app);
        }

        /**
         * This set is not built from any provider field of this component.
         */
        @Override
        public Set getSetOfProviders() {
            return q_2.n();
        }

        /**
         * Returns a RetainedComponentBuilder. Activity components are built from the retained
         * component it creates.
         */
        @Override
        public z9.b_2 activityComponentBuilder() {
            return new RetainedComponentBuilder(self);
        }

        /**
         * Returns the id 32 provider, built by RemoteConfigRepositoryFactory. ActivityNavigator
         * injection casts its value to UrlConfig.
         */
        public static ea.c_2 getRemoteConfigRepository(AppComponentImpl component) {
            return component.urlConfigProvider;
        }

        /**
         * Returns the id 34 provider, built by ClockFactory. Fragment injection casts its value to
         * RegulationProvider.
         */
        public static ea.c_2 getClock(AppComponentImpl component) {
            return component.regulationProviderProvider;
        }

        public static ea.c_2 getSettingsRepository(AppComponentImpl component) {
            return component.settingsRepositoryProvider;
        }

        public static ea.c_2 getNotificationManager(AppComponentImpl component) {
            return component.notificationManagerProvider;
        }

        public static ea.c_2 getLiveTestsRepository(AppComponentImpl component) {
            return component.liveTestsRepositoryProvider;
        }

        /**
         * Returns the id 3 provider. Every fragment and activity that takes a ViewModelFactory
         * goes through this one provider.
         */
        public static ea.c_2 getViewModelFactory(AppComponentImpl component) {
            return component.viewModelFactoryProvider;
        }

        /**
         * The static entry points below let SingletonSwitchingProvider run member injection on the
         * instances it has just created.
         */
        public static QuestionTimerViewModel injectQuestionTimer(
            AppComponentImpl component,
            QuestionTimerViewModel instance
        ) {
            return component.injectQuestionTimerViewModel(instance);
        }

        public static NotificationViewModel injectNotificationViewModel(
            AppComponentImpl component,
            NotificationViewModel instance
        ) {
            return component.injectBaseService(instance);
        }

        public static TestViewModel injectTestViewModel(
            AppComponentImpl component,
            TestViewModel instance
        ) {
            return component.injectBaseReceiver(instance);
        }

        public static UserInfoViewModel injectUserInfoViewModel(
            AppComponentImpl component,
            UserInfoViewModel instance
        ) {
            return component.injectBaseWorker(instance);
        }

        public static CurrentUserViewModel injectCurrentUserViewModel(
            AppComponentImpl component,
            CurrentUserViewModel instance
        ) {
            return component.injectBaseProvider(instance);
        }

        /**
         * Called only by case 3. The map is built once, when the ViewModelFactory is created.
         */
        public static Map getViewModelMap(AppComponentImpl component) {
            return component.mapOfClasses();
        }

        public static ApiUrlInterceptor getApiUrlInterceptor(AppComponentImpl component) {
            return component.provideDataSource();
        }

        public static Resources getResources(AppComponentImpl component) {
            return component.provideResources();
        }

        /**
         * Each call returns a new TestDataCache, because it goes straight to provideLogger().
         */
        public static TestDataCache getTestDataCache(AppComponentImpl component) {
            return component.provideLogger();
        }

        public static AnalyticsModule getFirebaseModule(AppComponentImpl component) {
            return component.firebaseModule;
        }

        public static ea.c_2 getForegroundObserver(AppComponentImpl component) {
            return component.foregroundObserverProvider;
        }

        public static CoreModule getAnalyticsModule(AppComponentImpl component) {
            return component.analyticsModule;
        }

        public static ca.a_2 getAppModule(AppComponentImpl component) {
            return component.appModule;
        }

        public static RemoteConfigModule getCacheModuleOf(AppComponentImpl component) {
            return component.cacheModule;
        }

        public static ea.c_2 getResourceCache(AppComponentImpl component) {
            return component.resourceCacheProvider;
        }

        public static ea.c_2 getEventFactory(AppComponentImpl component) {
            return component.eventFactoryProvider;
        }

        public static StorageModule getNetworkModule(AppComponentImpl component) {
            return component.networkModule;
        }

        public static NetworkModule getRetrofitModuleOf(AppComponentImpl component) {
            return component.retrofitModule;
        }

        public static ea.c_2 getApiService(AppComponentImpl component) {
            return component.liveTestApiProvider;
        }

        public static ea.c_2 getAnalyticsRepository(AppComponentImpl component) {
            return component.analyticsRepositoryProvider;
        }

        public static ea.c_2 getFirebaseAnalytics(AppComponentImpl component) {
            return component.firebaseAnalyticsProvider;
        }

        public static ea.c_2 getRepository(AppComponentImpl component) {
            return component.remoteConfigProvider;
        }

        public static ea.c_2 getCoreService(AppComponentImpl component) {
            return component.coreServiceProvider;
        }

        public static ea.c_2 getGoogleAnalytics(AppComponentImpl component) {
            return component.googleAnalyticsProvider;
        }

        public static ea.c_2 getTracker(AppComponentImpl component) {
            return component.trackerProvider;
        }

        public static ea.c_2 getGson(AppComponentImpl component) {
            return component.gsonProvider;
        }

        public static ea.c_2 getNotificationHelper(AppComponentImpl component) {
            return component.notificationHelperProvider;
        }

        public static ea.c_2 getOkHttpClient(AppComponentImpl component) {
            return component.okHttpClientProvider;
        }

        public static ea.c_2 getRetrofit(AppComponentImpl component) {
            return component.retrofitProvider;
        }

        /**
         * Returns the id 10 provider, built by SocketApiFactory. Case 9 casts its value to
         * ServerApi.
         */
        public static ea.c_2 getSocketApi(AppComponentImpl component) {
            return component.serverApiProvider;
        }

        public static ea.c_2 getSharedPreferences(AppComponentImpl component) {
            return component.sharedPreferencesProvider;
        }

        // Builds the binding identified by id.
        public static final class SingletonSwitchingProvider implements ea.c_2 {
            public final AppComponentImpl component;
            public final int id;

            public SingletonSwitchingProvider(AppComponentImpl component, int id) {
                this.component = component;
                this.id = id;
            }

            @Override
            public Object get() {
                // Each case builds one binding and fetches its dependencies through the
                // component's providers. Example chain: id 4 needs 5, 5 needs 6 and 12, 6 needs 7,
                // 7 needs 8 and 11, 8 needs the interceptor, the interceptor needs 9, and 9 needs
                // 10 and 12. Adding a dependency that leads back to an id already in the chain
                // would make get() re-enter itself.
                switch (id) {
                    case 0:
                    return new ForegroundObserver();
                    case 1:
                    return RemoteConfigFactory.create(
                        AppComponentImpl.getCacheModuleOf(component)
                    );
                    case 2:
                    return StorageFactory.create(
                        AppComponentImpl.getNetworkModule(component)
                    );
                    // The map is read from the component when this case runs. View model providers
                    // assigned later in initialize() are therefore still included.
                    case 3:
                    return new ViewModelFactory(
                        AppComponentImpl.getViewModelMap(component)
                    );
                    // Every get() on the id 4 provider creates a new LiveTestViewModel. The
                    // repository it receives comes from the id 5 provider.
                    case 4:
                    return new LiveTestViewModel((LiveTestsRepository) AppComponentImpl.getLiveTestsRepository(
                        component
                    ).get());
                    case 5:
                    return new LiveTestsRepository(
                        (LiveTestApi) AppComponentImpl.getApiService(component).get(),
                        (ResourceCache) AppComponentImpl.getResourceCache(component).get()
                    );
                    case 6:
                    return ApiServiceFactory.create(
                        AppComponentImpl.getRetrofitModuleOf(component),
                        (l0_2) AppComponentImpl.getRetrofit(component).get()
                    );
                    case 7:
                    return RetrofitFactory.create(
                        AppComponentImpl.getRetrofitModuleOf(component),
                        AppComponentImpl.getResources(component),
                        (z_2) AppComponentImpl.getOkHttpClient(component).get(),
                        (Gson) AppComponentImpl.getGson(component).get()
                    );
                    // The interceptor is created on each pass through this case. It is not shared
                    // through a provider field.
                    case 8:
                    return OkHttpClientFactory.create(
                        AppComponentImpl.getRetrofitModuleOf(component),
                        ca.b_2.a(
                            AppComponentImpl.getAppModule(component)
                        ),
                        AppComponentImpl.getResources(component),
                        AppComponentImpl.getApiUrlInterceptor(component)
                    );
                    case 9:
                    return new ServerConfigRepository(
                        (ServerApi) AppComponentImpl.getSocketApi(component).get(),
                        AppComponentImpl.getResources(component),
                        (ResourceCache) AppComponentImpl.getResourceCache(component).get()
                    );
                    case 10:
                    return SocketApiFactory.create(
                        AppComponentImpl.getRetrofitModuleOf(component),
                        (Gson) AppComponentImpl.getGson(component).get()
                    );
                    case 11:
                    return GsonFactory.create(
                        AppComponentImpl.getRetrofitModuleOf(component)
                    );
                    case 12:
                    return new ResourceCache(AppComponentImpl.getResources(component));
                    // View model cases create the instance first and then run member injection. A
                    // view model returned without injection would have unset fields.
                    case 13:
                    return injectUserInfoViewModel(component, UserInfoViewModel_Factory.newInstance());
                    case 14:
                    return SettingsRepositoryFactory.create(
                        AppComponentImpl.getAnalyticsModule(component),
                        (SharedPreferences) AppComponentImpl.getSharedPreferences(
                            component
                        ).get(),
                        (Gson) AppComponentImpl.getGson(component).get()
                    );
                    // SharedPreferences comes from the CoreModule and appModule. Case 14 casts the
                    // result when it builds the SettingsRepository.
                    case 15:
                    return SharedPreferencesFactory.create(
                        AppComponentImpl.getAnalyticsModule(component),
                        ca.b_2.a(
                            AppComponentImpl.getAppModule(component)
                        )
                    );
                    case 16:
                    return injectCurrentUserViewModel(component, CurrentUserViewModel_Factory.newInstance());
                    case 17:
                    return injectNotificationViewModel(component, NotificationViewModel_Factory.newInstance());
                    case 18:
                    return NotificationManagerFactory.create(
                        AppComponentImpl.getAnalyticsModule(component),
                        ca.b_2.a(
                            AppComponentImpl.getAppModule(component)
                        )
                    );
                    // TestViewModel receives the widest set of dependencies. Building one first
                    // resolves ids 14, 20, 21, 11, 22, 23, 27 and 9, and also creates a new
                    // TestDataCache.
                    case 19:
                    return injectTestViewModel(component, TestViewModelFactory.create());
                    case 20:
                    return SessionApiFactory.create(
                        AppComponentImpl.getAnalyticsModule(component),
                        (Gson) AppComponentImpl.getGson(component).get()
                    );
                    case 21:
                    return new AppExecutors();
                    case 22:
                    return SocketUrlsFactory.create(
                        AppComponentImpl.getRetrofitModuleOf(component),
                        AppComponentImpl.getResources(component)
                    );
                    // The analytics repository needs FirebaseAnalytics (id 24) and a Tracker (id
                    // 25). The Tracker in turn needs GoogleAnalytics (id 26).
                    case 23:
                    return AnalyticsRepositoryFactory.create(
                        AppComponentImpl.getFirebaseModule(component),
                        (FirebaseAnalytics) AppComponentImpl.getFirebaseAnalytics(
                            component
                        ).get(),
                        (Tracker) AppComponentImpl.getTracker(component).get()
                    );
                    case 24:
                    return FirebaseAnalyticsFactory.create(
                        AppComponentImpl.getFirebaseModule(component),
                        ca.b_2.a(
                            AppComponentImpl.getAppModule(component)
                        )
                    );
                    case 25:
                    return TrackerFactory.create(
                        AppComponentImpl.getFirebaseModule(component),
                        (GoogleAnalytics) AppComponentImpl.getGoogleAnalytics(
                            component
                        ).get()
                    );
                    case 26:
                    return GoogleAnalyticsFactory.create(
                        AppComponentImpl.getFirebaseModule(component),
                        ca.b_2.a(
                            AppComponentImpl.getAppModule(component)
                        )
                    );
                    case 27:
                    return new EventFactory();
                    case 28:
                    return new CountdownViewModel();
                    case 29:
                    return injectQuestionTimer(component, QuestionTimerViewModel_Factory.newInstance());
                    case 30:
                    return new QuizViewModel();
                    case 31:
                    return NotificationsHelperFactory.create(
                        AppComponentImpl.getAnalyticsModule(component),
                        ca.b_2.a(
                            AppComponentImpl.getAppModule(component)
                        ),
                        (j0_2) AppComponentImpl.getNotificationManager(
                            component
                        ).get()
                    );
                    // The url config depends on the remote config provider (id 1), the same one
                    // set on App by injectApp().
                    case 32:
                    return RemoteConfigRepositoryFactory.create(
                        AppComponentImpl.getCacheModuleOf(component),
                        ca.b_2.a(
                            AppComponentImpl.getAppModule(component)
                        ),
                        (d7.j_2) AppComponentImpl.getRepository(component).get()
                    );
                    case 33:
                    return CoreServiceFactory.create(
                        AppComponentImpl.getFirebaseModule(component),
                        ca.b_2.a(
                            AppComponentImpl.getAppModule(component)
                        )
                    );
                    case 34:
                    return ClockFactory.create(
                        AppComponentImpl.getAnalyticsModule(component)
                    );
                    // An id with no case fails here the first time get() is called, not when the
                    // provider is constructed.
                    default:
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Holds the Service given to b(), then passes it on in a(). One builder is created per
     * retainedComponentBuilder() call.
     */
    public static final class ServiceComponentBuilder implements z9.d_2 {
        public final AppComponentImpl component;
        public Service service;

        public ServiceComponentBuilder(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public ViewComponentBase a() {
            // The service passed on here is only ever the one stored by b(). a() does not set a
            // service itself.
            ea.b_2.a(service, Service.class);
            return new MessagingServiceSubcomponent(component, service);
        }

        @Override
        public ServiceComponentBuilder b(Service service) {
            this.service = (Service) ea.b_2.b(service);
            return this;
        }
    }

    /**
     * The subcomponent for the messaging service. Everything it injects comes from the root
     * component's providers.
     */
    public static final class MessagingServiceSubcomponent extends ViewComponentBase {
        public final AppComponentImpl component;
        public final MessagingServiceSubcomponent self = this;

        public MessagingServiceSubcomponent(AppComponentImpl component, Service serviceParam) {
            this.component = component;
        }

        @Override
        public void inject(TvpFirebaseMessagingService service) {
            injectMessagingService(service);
        }

        /**
         * Sets three members on the messaging service. These are the NotificationHelper (id 31),
         * which also pulls in the notification manager (id 18), the EventFactory (id 27) and the
         * ForegroundObserver (id 0).
         */
        public final TvpFirebaseMessagingService injectMessagingService(
            TvpFirebaseMessagingService instance
        ) {
            MessagingServiceMembersInjector.injectNotificationHelper(
                instance,
                (NotificationHelper) AppComponentImpl.getNotificationHelper(component).get()
            );
            MessagingServiceMembersInjector.injectEventFactory(
                instance,
                (EventFactory) AppComponentImpl.getEventFactory(component).get()
            );
            MessagingServiceMembersInjector.injectForegroundObserver(
                instance,
                (ForegroundObserver) AppComponentImpl.getForegroundObserver(component).get()
            );
            return instance;
        }
    }

    /**
     * Collects the two values that a() passes into ViewModelComponentImpl. They are set through
     * b() and c().
     */
    public static final class ViewModelComponentBuilder implements z9.e_2 {
        public final AppComponentImpl component;
        public final RetainedComponentImpl retainedComponent;
        public androidx.lifecycle.e0_2 savedStateHandle;
        public v9.c_2 savedStateHolder;

        public ViewModelComponentBuilder(
            AppComponentImpl component,
            RetainedComponentImpl retainedComponent
        ) {
            this.component = component;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ViewModelComponentBase a() {
            ea.b_2.a(savedStateHandle, androidx.lifecycle.e0_2.class);
            ea.b_2.a(savedStateHolder, v9.c_2.class);
            return new ViewModelComponentImpl(
                component,
                retainedComponent,
                savedStateHandle,
                savedStateHolder
            );
        }

        @Override
        public ViewModelComponentBuilder b(androidx.lifecycle.e0_2 savedStateHandle) {
            this.savedStateHandle = (androidx.lifecycle.e0_2) ea.b_2.b(savedStateHandle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder c(v9.c_2 savedStateHolder) {
            this.savedStateHolder = (v9.c_2) ea.b_2.b(savedStateHolder);
            return this;
        }
    }

    /**
     * Holds the fragment given to b(). a() pairs it with the activity component that created this
     * builder.
     */
    public static final class FragmentComponentBuilder implements z9.c_2 {
        public final AppComponentImpl component;
        public final RetainedComponentImpl retainedComponent;
        public final ActivityComponentImpl activityComponent;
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
        public FragmentComponentBase a() {
            ea.b_2.a(fragment, Fragment.class);
            return new FragmentComponentImpl(
                component,
                retainedComponent,
                activityComponent,
                fragment
            );
        }

        @Override
        public FragmentComponentBuilder b(Fragment fragment) {
            this.fragment = (Fragment) ea.b_2.b(fragment);
            return this;
        }
    }

    /**
     * Holds the activity given to b(). a() builds an ActivityComponentImpl that keeps that
     * activity for creating navigators.
     */
    public static final class ActivityComponentBuilder implements z9.a_2 {
        public final AppComponentImpl component;
        public final RetainedComponentImpl retainedComponent;
        public Activity activity;

        public ActivityComponentBuilder(
            AppComponentImpl component,
            RetainedComponentImpl retainedComponent
        ) {
            this.component = component;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ActivityComponentBuilder b(Activity activity) {
            this.activity = (Activity) ea.b_2.b(activity);
            return this;
        }

        @Override
        public AppComponentBase a() {
            ea.b_2.a(activity, Activity.class);
            return new ActivityComponentImpl(component, retainedComponent, activity);
        }
    }

    /**
     * Holds the value given to b(). a() uses it to create a RetainedComponentImpl.
     */
    public static final class RetainedComponentBuilder implements z9.b_2 {
        public final AppComponentImpl component;
        public ba.g_2 componentLifecycle;

        public RetainedComponentBuilder(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public ActivityComponentBase a() {
            ea.b_2.a(componentLifecycle, ba.g_2.class);
            return new RetainedComponentImpl(component, componentLifecycle);
        }

        @Override
        public RetainedComponentBuilder b(
            ba.g_2 lifecycleProviderParam
        ) {
            this.componentLifecycle = (ba.g_2) ea.b_2.b(lifecycleProviderParam);
            return this;
        }
    }

    /**
     * Both view model maps here come from w5.o_2.h(), not from the root component's view model
     * providers.
     */
    public static final class ViewModelComponentImpl extends ViewModelComponentBase {
        public final AppComponentImpl component;
        public final RetainedComponentImpl retainedComponent;
        public final ViewModelComponentImpl self = this;

        public ViewModelComponentImpl(
            AppComponentImpl component,
            RetainedComponentImpl retainedComponent,
            androidx.lifecycle.e0_2 savedStateHandle,
            v9.c_2 savedStateHolderParam
        ) {
            this.component = component;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public Map getHiltViewModelMap() {
            return w5.o_2.h();
        }

        @Override
        public Map getViewModelMap() {
            return w5.o_2.h();
        }
    }

    /**
     * The retained component. Its only binding is retainedLifecycle, created by the id 0
     * RetainedSwitchingProvider.
     */
    public static final class RetainedComponentImpl extends ActivityComponentBase {
        public final AppComponentImpl component;
        public final RetainedComponentImpl self = this;
        public ea.c_2 retainedLifecycle;

        public RetainedComponentImpl(
            AppComponentImpl component,
            ba.g_2 componentLifecycle
        ) {
            this.component = component;
            initializeRetained(componentLifecycle);
        }

        /**
         * Only id 0 exists for retained bindings. Any other id would reach the AssertionError in
         * get().
         */
        public final void initializeRetained(ba.g_2 componentLifecycle) {
            this.retainedLifecycle =
                ea.a_2.a(new RetainedSwitchingProvider(component, self, 0));
        }

        @Override
        public z9.a_2 activityBuilder() {
            return new ActivityComponentBuilder(component, self);
        }

        /**
         * Each call goes through the retainedLifecycle provider and casts the result to v9.a_2.
         */
        @Override
        public v9.a_2 retainedLifecycle() {
            return (v9.a_2) retainedLifecycle.get();
        }

        public static final class RetainedSwitchingProvider implements ea.c_2 {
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
                    return ba.c_2.a();
                    default:
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * The fragment subcomponent. Navigators come from the owning activity component. All other
     * dependencies come from the root component.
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
            this.component = component;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Delegates to the owning activity, so all fragments of one activity share that activity's
         * view model builder setup.
         */
        @Override
        public aa.a_2.c_2 getViewModelBuilder() {
            return activityComponent.fragmentComponentBuilder();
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
        public void inject(TestPageFragment fragment) {
            injectTestPageFragment(fragment);
        }

        @Override
        public void inject(InitialUserDataFragment fragment) {
            injectInitialUserDataFragment(fragment);
        }

        /**
         * Nothing is set on this fragment type. The override only satisfies the base class.
         */
        @Override
        public void inject(AwaitingFragment fragment) {}

        @Override
        public void inject(PreferencesFragment fragment) {
            injectPreferencesFragment(fragment);
        }

        @Override
        public void inject(RegistrationFragment fragment) {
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
        public void inject(MainPageFragment fragment) {
            injectMainFragment(fragment);
        }

        @Override
        public void inject(RoundSummaryDetailFragment fragment) {
            injectRoundSummaryDetailFragment(fragment);
        }

        @Override
        public void inject(UserDataSettingsFragment fragment) {
            injectUserDataSettingsFragment(fragment);
        }

        /**
         * Nothing is set on this fragment type. The override only satisfies the base class.
         */
        @Override
        public void inject(QuestionAwaitingFragment fragment) {}

        @Override
        public void inject(TestProfileFragment fragment) {
            injectTestProfileFragment(fragment);
        }

        @Override
        public void inject(QuizFragment fragment) {
            injectQuizFragment(fragment);
        }

        @Override
        public void inject(RoundResultsFragment fragment) {
            injectRoundResultsFragment(fragment);
        }

        @Override
        public void inject(RoundResultsPageFragment fragment) {
            injectRoundResultsPageFragment(fragment);
        }

        @Override
        public void inject(SettingsListFragment fragment) {
            injectSettingsListFragment(fragment);
        }

        public final PreferencesFragment injectPreferencesFragment(PreferencesFragment instance) {
            PreferencesFragmentInjector.injectPresenter(
                instance,
                (qd.a_2) AppComponentImpl.getCoreService(component).get()
            );
            return instance;
        }

        public final QuizFragment injectQuizFragment(QuizFragment instance) {
            QuizFragmentInjector.injectAnalytics(
                instance,
                (FirebaseAnalytics) AppComponentImpl.getFirebaseAnalytics(component).get()
            );
            QuizFragmentInjector.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            return instance;
        }

        public final CuriositiesFragment injectCuriositiesFragment(CuriositiesFragment instance) {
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
            LiveTestScreenInjector.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            LiveTestScreenInjector.injectPresenter(
                instance,
                (qd.a_2) AppComponentImpl.getCoreService(component).get()
            );
            return instance;
        }

        /**
         * The navigator comes from presenterOf(activityComponent). It is a new ActivityNavigator
         * bound to the owning activity, not one shared with other fragments.
         */
        public final InitialUserDataFragment injectInitialUserDataFragment(InitialUserDataFragment instance) {
            InitialUserDataFragmentInjector.injectSettingsRepository(
                instance,
                (SettingsRepository) AppComponentImpl.getSettingsRepository(component).get()
            );
            InitialUserDataFragmentInjector.injectNavigator(
                instance,
                ActivityComponentImpl.presenterOf(activityComponent)
            );
            // RegulationProvider comes from getClock(), which is the id 34 provider.
            InitialUserDataFragmentInjector.injectRegulationProvider(
                instance,
                (RegulationProvider) AppComponentImpl.getClock(component).get()
            );
            return instance;
        }

        public final RoundSummaryPagerFragment injectRoundSummaryPagerFragment(RoundSummaryPagerFragment instance) {
            RoundSummaryPagerInjection.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            return instance;
        }

        public final GameQuestionFragment injectGameQuestionFragment(GameQuestionFragment instance) {
            GameQuestionModule.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            return instance;
        }

        public final RoundResultsFragment injectRoundResultsFragment(RoundResultsFragment instance) {
            RoundResultsInjector.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            return instance;
        }

        /**
         * The method names do not match the types here. Go by the cast: injectSettings receives
         * the ViewModelFactory.
         */
        public final SettingsListFragment injectSettingsListFragment(SettingsListFragment instance) {
            SettingsActivityPropertyInjector.injectSettings(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            SettingsActivityPropertyInjector.injectNavigator(
                instance,
                ActivityComponentImpl.presenterOf(activityComponent)
            );
            return instance;
        }

        public final TestPageFragment injectTestPageFragment(TestPageFragment instance) {
            TestPageFragmentInjector.injectNavigator(
                instance,
                ActivityComponentImpl.presenterOf(activityComponent)
            );
            TestPageFragmentInjector.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            return instance;
        }

        public final TestProfileFragment injectTestProfileFragment(TestProfileFragment instance) {
            TestProfileFragmentInjector.injectNavigator(
                instance,
                ActivityComponentImpl.presenterOf(activityComponent)
            );
            TestProfileFragmentInjector.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            return instance;
        }

        public final RoundResultsPageFragment injectRoundResultsPageFragment(
            RoundResultsPageFragment instance
        ) {
            RoundResultsPageInjection.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            return instance;
        }

        public final RoundSummaryDetailFragment injectRoundSummaryDetailFragment(
            RoundSummaryDetailFragment instance
        ) {
            RoundSummaryDetailInjection.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            return instance;
        }

        /**
         * Sets three members: the ViewModelFactory, a RegulationProvider from id 34 and a new
         * navigator for the owning activity.
         */
        public final UserDataSettingsFragment injectUserDataSettingsFragment(UserDataSettingsFragment instance) {
            FragmentPropertyInjector.injectSettings(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            FragmentPropertyInjector.injectDependency(
                instance,
                (RegulationProvider) AppComponentImpl.getClock(component).get()
            );
            FragmentPropertyInjector.injectNavigator(
                instance,
                ActivityComponentImpl.presenterOf(activityComponent)
            );
            return instance;
        }

        /**
         * The injector is named after MainActivity, but it fills a MainPageFragment. It sets a new
         * navigator, the ViewModelFactory and the core service (id 33).
         */
        public final MainPageFragment injectMainFragment(MainPageFragment instance) {
            MainActivityMembersInjector.injectNavigatorField(
                instance,
                ActivityComponentImpl.presenterOf(activityComponent)
            );
            MainActivityMembersInjector.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            MainActivityMembersInjector.injectTrackingHelper(
                instance,
                (qd.a_2) AppComponentImpl.getCoreService(component).get()
            );
            return instance;
        }

        /**
         * RegistrationFragment takes its four members from LiveTestFragmentMembersInjector. These
         * are the ViewModelFactory, the core service, the RegulationProvider and a new navigator.
         */
        public final RegistrationFragment injectRegistrationFragment(
            RegistrationFragment instance
        ) {
            LiveTestFragmentMembersInjector.injectViewModelFactory(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            LiveTestFragmentMembersInjector.injectPresenter(
                instance,
                (qd.a_2) AppComponentImpl.getCoreService(component).get()
            );
            LiveTestFragmentMembersInjector.injectRegulationProvider(
                instance,
                (RegulationProvider) AppComponentImpl.getClock(component).get()
            );
            LiveTestFragmentMembersInjector.injectNavigator(
                instance,
                ActivityComponentImpl.presenterOf(activityComponent)
            );
            return instance;
        }
    }

    /**
     * The activity subcomponent. It keeps the Activity so that every navigator it hands out is
     * bound to that activity.
     */
    public static final class ActivityComponentImpl extends AppComponentBase {
        public final AppComponentImpl component;
        public final RetainedComponentImpl retainedComponent;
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

        /**
         * Every call creates a new ViewModelComponentBuilder tied to this app and retained
         * component.
         */
        @Override
        public aa.a_2.c_2 fragmentComponentBuilder() {
            return aa.b_2.a(
                w5.o_2.h(),
                new ViewModelComponentBuilder(component, retainedComponent)
            );
        }

        @Override
        public void inject(SettingsActivity activity) {
            injectSettingsActivity(activity);
        }

        @Override
        public void inject(LiveTestActivity activity) {
            injectLiveTestActivity(activity);
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        /**
         * Nothing is set on InitialUserDataActivity. The override only satisfies the base class.
         */
        @Override
        public void inject(InitialUserDataActivity activity) {}

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * Each call returns a new FragmentComponentBuilder. Fragments built from it resolve
         * navigators against this activity.
         */
        @Override
        public z9.c_2 getFragmentBuilder() {
            return new FragmentComponentBuilder(component, retainedComponent, self);
        }

        /**
         * Sets the UrlConfig, taken from id 32, on a navigator.
         */
        public final ActivityNavigator injectPresenter(ActivityNavigator instance) {
            NavigatorInjector.injectUrlConfig(
                instance,
                (UrlConfig) AppComponentImpl.getRemoteConfigRepository(component).get()
            );
            return instance;
        }

        /**
         * The injector names do not match the types here. Go by the casts: a ViewModelFactory, a
         * new TestDataCache, the NotificationHelper and the AnalyticsRepository.
         */
        public final LiveTestActivity injectLiveTestActivity(LiveTestActivity instance) {
            LiveTestActivityMembersInjector.injectRepository(
                instance,
                (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get()
            );
            LiveTestActivityMembersInjector.injectResultCache(
                instance,
                AppComponentImpl.getTestDataCache(component)
            );
            LiveTestActivityMembersInjector.injectTestRunner(
                instance,
                (NotificationHelper) AppComponentImpl.getNotificationHelper(component).get()
            );
            LiveTestActivityMembersInjector.injectSessionStore(
                instance,
                (AnalyticsRepository) AppComponentImpl.getAnalyticsRepository(component).get()
            );
            return instance;
        }

        public final SettingsActivity injectSettingsActivity(SettingsActivity instance) {
            SettingsPresenterInjector.injectPresenter(
                instance,
                (qd.a_2) AppComponentImpl.getCoreService(component).get()
            );
            return instance;
        }

        /**
         * Besides the navigator, the splash activity receives the SettingsRepository (id 14) and
         * the core service (id 33).
         */
        public final SplashActivity injectSplashActivity(SplashActivity instance) {
            SplashActivityMembersInjector.injectNavigator(instance, providePresenter());
            SplashActivityMembersInjector.injectSettings(
                instance,
                (SettingsRepository) AppComponentImpl.getSettingsRepository(component).get()
            );
            SplashActivityMembersInjector.injectPresenter(
                instance,
                (qd.a_2) AppComponentImpl.getCoreService(component).get()
            );
            return instance;
        }

        /**
         * Each call creates a new ActivityNavigator for this activity and sets its UrlConfig.
         * Splash, main and every fragment of this activity therefore receive separate navigator
         * instances.
         */
        public final ActivityNavigator providePresenter() {
            return injectPresenter(NavigatorModule.provideNavigator(activity));
        }

        public final MainActivity injectMainActivity(MainActivity instance) {
            MainActivityNavigatorInjector.injectNavigator(instance, providePresenter());
            return instance;
        }

        /**
         * Static access for FragmentComponentImpl, so fragment injection builds its navigator
         * against the owning activity rather than one of its own.
         */
        public static ActivityNavigator presenterOf(ActivityComponentImpl impl) {
            return impl.providePresenter();
        }
    }
}
