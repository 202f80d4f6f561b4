/*
 * Hands the one Application given at construction to the graph, both as Application and as the
 * @ApplicationContext Context. It also supplies three fixed file names that share the String type
 * and are kept apart only by their qualifiers. The remaining methods bind concrete classes to the
 * interfaces consumers ask for, returning their argument unchanged; their @Singleton mark lets the
 * component cache each result.
 */
package com.melnetix.module.common.di.module;

import android.app.Application;
import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginManager;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.WalletDao;
import com.melnetix.module.common.data.db.WalletDataStore;
import com.melnetix.module.common.di.ApplicationContext;
import com.melnetix.module.common.di.DatabaseInfo;
import com.melnetix.module.common.di.DatatokenbaseInfo;
import com.melnetix.module.common.di.PreferenceInfo;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import app.remote.api.RemoteDataSource;
import app.remote.api.WalletApi;
import app.chain.api.ApiEndpoints;
import app.chain.api.ChainServiceImpl;
import app.prefs.AppPreferences;
import app.prefs.SharedPrefsAppPreferences;

/**
 * Description: 负责向ApplicationComponent公开对象
 */
@Module
public class AppModule {

    private final Application application;

    /**
     * The argument is stored without a null check; a null only surfaces when a factory's get
     * rejects it.
     */
    public AppModule(Application app) {
        application = app;
    }

    /**
     * 在Application中存放的实例是 Application, 
     *
     * @return the Application
     */
    @Provides Application provideApplication() {
        return application;
    }

    /**
     * 存放在Application中提供"应用程序上下文"（ApplicationCont）的实例
     */
    @Provides
    @ApplicationContext
    Context provideApplicationContext() {
        // Same object as provideApplication, typed as Context; the qualifier is what separates it
        // from any other Context binding.
        return application;
    }

    /**
     * 数据库文件名
     */
    @Provides
    @DatabaseInfo
    String provideDatabaseName() {
        // Changing any of these names points the matching database or preference factory at a
        // different file, so whatever was stored under the old name is no longer opened.
        return "melnetix_android.db";
    }

    /**
     * Token数据库文件名
     */
    @Provides
    @DatatokenbaseInfo
    String provideTokenDatabaseName() {
        return "melnetix_android_token.db";
    }

    /**
     * Preference文件名
     */
    @Provides
    @PreferenceInfo
    String providePreferenceName() {
        return "melnetix_android_pref";
    }

    /**
     * 提供AppPreferences的应用程序共享实例
     */
    @Provides
    @Singleton
    AppPreferences provideServiceClient(SharedPrefsAppPreferences serviceClient) {
        // Returning the parameter unchanged exposes the one SharedPrefsAppPreferences as
        // AppPreferences; the binding methods below follow the same pattern.
        return serviceClient;
    }

    /**
     * 提供WalletDao的应用程序共享实例
     */
    @Provides
    @Singleton
    WalletDao provideDatabaseService(WalletDataStore databaseService) {
        return databaseService;
    }

    /**
     * Provides application-level singleton instance
     */
    @Provides
    @Singleton
    ApiEndpoints provideRepository(ChainServiceImpl chainRepository) {
        return chainRepository;
    }

    /**
     * Provides application-level singleton instance
     */
    @Provides
    @Singleton
    WalletApi provideGateway(RemoteDataSource networkGateway) {
        return networkGateway;
    }

    /**
     * Provides application-level singleton instance
     */
    @Provides
    @Singleton
    PluginProvider providePlugins(PluginManager pluginManager) {
        return pluginManager;
    }
}
