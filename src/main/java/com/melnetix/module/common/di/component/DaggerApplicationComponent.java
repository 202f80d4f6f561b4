/*
 * Builds the application-wide object graph from one AppModule and answers the ApplicationComponent
 * getters from it. The Builder insists on a module, and the constructor then runs initialize once.
 * That call creates every Provider up front but constructs nothing; objects are made only when a
 * getter or inject first calls get. Providers wrapped in DoubleCheck keep the first instance they
 * build, so the database, preferences, chain service, remote data source and plugin manager are
 * each built at most once per component. The unwrapped providers call into the module on every
 * request.
 */
package com.melnetix.module.common.di.component;

import android.app.Application;
import android.content.Context;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseApplication_MembersInjector;
import com.melnetix.module.common.configs.plugins.PluginManager;
import com.melnetix.module.common.configs.plugins.PluginManagerFactory;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.AppDatabase;
import com.melnetix.module.common.data.db.AppDatabaseFactory;
import com.melnetix.module.common.data.db.DaoFactory;
import com.melnetix.module.common.data.db.UpgradeDbHelper;
import com.melnetix.module.common.data.db.UpgradeDbHelperFactory;
import com.melnetix.module.common.data.db.WalletDao;
import com.melnetix.module.common.data.db.WalletDataStore;
import com.melnetix.module.common.di.module.AppModule;
import com.melnetix.module.common.di.module.ProvideApplicationContextFactory;
import com.melnetix.module.common.di.module.ProvideApplicationFactory;
import com.melnetix.module.common.di.module.ProvideDatabaseNameFactory;
import com.melnetix.module.common.di.module.ProvideDatabaseServiceFactory;
import com.melnetix.module.common.di.module.ProvideGatewayFactory;
import com.melnetix.module.common.di.module.ProvidePluginsFactory;
import com.melnetix.module.common.di.module.ProvidePreferenceNameFactory;
import com.melnetix.module.common.di.module.ProvideRepositoryFactory;
import com.melnetix.module.common.di.module.ProvideServiceClientFactory;
import com.melnetix.module.common.di.module.ProvideTokenDatabaseNameFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.remote.api.BackupFactory;
import app.remote.api.RemoteDataSource;
import app.remote.api.WalletApi;
import app.chain.api.ApiEndpoints;
import app.chain.api.ChainServiceFactory;
import app.chain.api.ChainServiceImpl;
import app.prefs.AppPreferences;
import app.prefs.AppPreferencesFactory;
import app.prefs.SharedPrefsAppPreferences;

public final class DaggerApplicationComponent implements ApplicationComponent {
    private MembersInjector<BaseApplication> baseApplicationMembersInjector;
    private Provider<ChainServiceImpl> chainServiceImplProvider;
    private Provider<PluginManager> pluginManagerProvider;
    private Provider<AppPreferences> provideServiceClientProvider;
    private Provider<ApiEndpoints> provideRepositoryProvider;
    private Provider<String> provideTokenDatabaseNameProvider;
    private Provider<Application> provideApplicationProvider;
    private Provider<String> provideDatabaseNameProvider;
    private Provider<Context> provideApplicationContextProvider;
    private Provider<PluginProvider> providePluginsProvider;
    private Provider<WalletApi> provideGatewayProvider;
    private Provider<WalletDao> provideDatabaseServiceProvider;

    private DaggerApplicationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers must be assigned in dependency order, since each factory captures the provider
     * objects it is given; creating, say, the WalletDataStore provider before the AppDatabase one
     * would capture a null Provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.provideApplicationContextProvider =
                ProvideApplicationContextFactory.create(builder.appModule);

        this.provideDatabaseNameProvider =
                ProvideDatabaseNameFactory.create(builder.appModule);

        // The AppDatabase is opened with the application context and the @DatabaseInfo name; noOp
        // means no members are injected after construction, and DoubleCheck keeps one database
        // object for the component.
        Provider<AppDatabase> databaseServiceWebProvider =
                DoubleCheck.provider(
                        AppDatabaseFactory.create(
                                MembersInjectors.<AppDatabase>noOp(),
                                provideApplicationContextProvider,
                                provideDatabaseNameProvider));
        this.provideTokenDatabaseNameProvider =
                ProvideTokenDatabaseNameFactory.create(builder.appModule);

        // Same pattern for the second file: the helper gets the @DatatokenbaseInfo name, so the
        // two stores live in separate files.
        Provider<UpgradeDbHelper> databaseHelperProvider =
                DoubleCheck.provider(
                        UpgradeDbHelperFactory.create(
                                MembersInjectors.<UpgradeDbHelper>noOp(),
                                provideApplicationContextProvider,
                                provideTokenDatabaseNameProvider));

        // WalletDataStore combines both cached database objects; the WalletDao binding below wraps
        // this provider, so every WalletDao handed out is this one WalletDataStore.
        Provider<WalletDataStore> databaseServiceProvider =
                DoubleCheck.provider(
                        DaoFactory.create(
                                databaseServiceWebProvider, databaseHelperProvider));

        this.provideDatabaseServiceProvider =
                DoubleCheck.provider(
                        ProvideDatabaseServiceFactory.create(
                                builder.appModule, databaseServiceProvider));

        Provider<String> providePreferenceNameProvider =
                ProvidePreferenceNameFactory.create(builder.appModule);
        // Preferences are built from the context and the @PreferenceInfo name, cached, then
        // exposed as AppPreferences through the module binding in the next statement.
        Provider<SharedPrefsAppPreferences> serviceClientProvider =
                DoubleCheck.provider(
                        AppPreferencesFactory.create(
                                provideApplicationContextProvider, providePreferenceNameProvider));
        provideServiceClientProvider =
                DoubleCheck.provider(
                        ProvideServiceClientFactory.create(builder.appModule, serviceClientProvider));

        // The chain service needs only the context; it is cached and then bound as ApiEndpoints.
        this.chainServiceImplProvider =
                DoubleCheck.provider(
                        ChainServiceFactory.create(provideApplicationContextProvider));

        provideRepositoryProvider =
                DoubleCheck.provider(
                        ProvideRepositoryFactory.create(builder.appModule, chainServiceImplProvider));

        // The remote data source is where the graph meets: it takes the context, WalletDao,
        // AppPreferences and ApiEndpoints, so its first get builds all four chains above.
        Provider<RemoteDataSource> gatewayProvider =
                DoubleCheck.provider(
                        BackupFactory.create(
                                provideApplicationContextProvider,
                                provideDatabaseServiceProvider,
                                provideServiceClientProvider,
                                provideRepositoryProvider));

        // BaseApplication receives this same cached RemoteDataSource provider, so its injected
        // members and getGateway share one object.
        this.baseApplicationMembersInjector =
                BaseApplication_MembersInjector.create(gatewayProvider);

        this.provideApplicationProvider =
                ProvideApplicationFactory.create(builder.appModule);

        // Wrapping an already cached provider keeps a second reference to the same instance, so
        // getGateway returns the RemoteDataSource that BaseApplication was given.
        this.provideGatewayProvider =
                DoubleCheck.provider(ProvideGatewayFactory.create(builder.appModule, gatewayProvider));

        this.pluginManagerProvider =
                DoubleCheck.provider(PluginManagerFactory.create(provideApplicationContextProvider));

        this.providePluginsProvider =
                DoubleCheck.provider(ProvidePluginsFactory.create(builder.appModule, pluginManagerProvider));

    }

    @Override
    public Context getContext() {
        // Not cached, but the module returns its one stored Application each time, so callers
        // always get the same object.
        return provideApplicationContextProvider.get();
    }

    @Override
    public WalletApi getGateway() {
        return provideGatewayProvider.get();
    }

    @Override
    public Application getApplication() {
        return provideApplicationProvider.get();
    }

    @Override
    public void inject(BaseApplication baseApplication) {
        baseApplicationMembersInjector.injectMembers(baseApplication);
    }

    @Override
    public PluginProvider getPlugins() {
        // The first call builds the PluginManager from the context; later calls return the same
        // PluginProvider.
        return providePluginsProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Fails with an IllegalStateException naming the module class when appModule was never
         * called.
         */
        public ApplicationComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // A null module is rejected here with a NullPointerException, so build can only meet
            // an unset module, never a null one.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
