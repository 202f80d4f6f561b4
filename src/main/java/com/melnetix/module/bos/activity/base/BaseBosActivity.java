/*
 * Gives activities a shared dependency-injection component. initActivityComponent builds it from a
 * module that wraps this activity plus the application's component, and subclasses read it through
 * the getter to inject themselves. The getter returns null until that method or the setter has
 * run.
 */
package com.melnetix.module.bos.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import bos.di.BosActivityComponent;
import bos.di.BosActivityComponentImpl;
import bos.di.BosActivityModule;

public abstract class BaseBosActivity extends BaseLockActivity {
    private BosActivityComponent mBosActivityComponent;

    public BosActivityComponent getBosActivityComponent() {
        return mBosActivityComponent;
    }

    public void setBosActivityComponent(BosActivityComponent bosActivityComponent) {
        this.mBosActivityComponent = bosActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        mBosActivityComponent = BosActivityComponentImpl.builder()
                .setModule(new BosActivityModule((this)))
                .setCommonComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }
}
