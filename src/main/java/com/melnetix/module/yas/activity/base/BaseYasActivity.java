/*
 * Builds and holds the per-activity dependency injector for this module's activities.
 * initActivityComponent assembles it from an ActivityModule wrapping this activity and the
 * application-wide component of BaseApplication, so the application must be a BaseApplication.
 * Subclasses read it back through the getter to inject themselves.
 */
package com.melnetix.module.yas.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;
import com.melnetix.module.yas.di.ActivityModule;
import com.melnetix.module.yas.di.YasActivityComponent;
import com.melnetix.module.yas.di.YasActivityInjector;

public abstract class BaseYasActivity extends BaseLockActivity {

    private YasActivityInjector yasActivityComponent;


    public YasActivityInjector getYasActivityComponent() {
        return this.yasActivityComponent;
    }

    public void setYasActivityComponent(YasActivityInjector eosActivityComponent) {
        this.yasActivityComponent = eosActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        this.yasActivityComponent = YasActivityComponent.newBuilder()
                .setModule(new ActivityModule(this))
                .setAppComponent(((BaseApplication)this.getApplication()).getApplicationComponent())
                .build();
    }
}
