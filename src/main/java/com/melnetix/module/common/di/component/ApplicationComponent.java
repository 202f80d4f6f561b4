package com.melnetix.module.common.di.component;

import android.app.Application;
import android.content.Context;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.ApplicationContext;
import com.melnetix.module.common.di.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

import app.remote.api.WalletApi;

/**
 * 描述: 应用组件负责与应用实例有关的事情
 */
@Singleton
@Component(modules = AppModule.class)
public interface ApplicationComponent {

    /**
     * Android application
     */
    Application getApplication();

    /**
     * Application Context
     */
    @ApplicationContext
    Context getContext();

    /**
     * Plugin provider
     */
    PluginProvider getPlugins();

    /**
     * Inject dependencies into BaseApplication
     */
    void inject(BaseApplication baseApplication);

    /**
     * Gateway over the database, preferences and chain service
     */
    WalletApi getGateway();

}
