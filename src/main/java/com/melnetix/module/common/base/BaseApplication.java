package com.melnetix.module.common.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.common.di.component.DaggerApplicationComponent;
import com.melnetix.module.common.di.module.AppModule;
import com.melnetix.module.common.utils.AppUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import app.lifecycle.ActivityStateTracker;
import app.remote.api.RemoteDataSource;
import app.wallet.AppDataManager;

/**
 * Application base: builds the application component, injects itself, sets up the router and the
 * event bus, tracks the foreground state and loads the stored settings and active wallet.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    @Inject
    RemoteDataSource dataManager;

    private ApplicationComponent applicationComponent;

    // time the app last went to the background; 0 until it has been in the background once
    private long lastLockTime;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppUtils.init(this);

        applicationComponent = DaggerApplicationComponent.builder()
                .appModule(new AppModule(this))
                .build();
        applicationComponent.inject(this);

        ARouter.init(this);
        try {
            EventBus.builder().installDefaultEventBus();
        } catch (EventBusException e) {
            // the default bus already exists in this process
        }
        registerActivityLifecycleCallbacks(new ActivityStateTracker());

        AppDataManager.getInstance().loadData(dataManager);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public void setLastLockTime(long lastLockTime) {
        this.lastLockTime = lastLockTime;
    }

    /**
     * The lock is offered only when the app comes back after having been in the background.
     */
    public boolean canShowLock() {
        return lastLockTime > 0;
    }
}
