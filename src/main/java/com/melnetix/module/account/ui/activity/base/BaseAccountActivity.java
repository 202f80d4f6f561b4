/*
 * Holds the account dependency component for an activity. initActivityComponent builds it from an
 * activity module and the application's component, and subclasses read it to inject themselves.
 */
package com.melnetix.module.account.ui.activity.base;

import app.account.di.AccountComponent;
import app.account.di.AccountComponentImpl;
import app.account.di.ActivityModule;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

public abstract class BaseAccountActivity extends BaseLockActivity {

    /**
     * Null until initActivityComponent or the setter runs, and the getter returns it as it is.
     */
    private AccountComponent component;

    public AccountComponent getAccountActivityComponent() {
        return component;
    }

    @Override
    public void initActivityComponent() {
        // The cast requires the app's Application to be a BaseApplication, otherwise a
        // ClassCastException is thrown.
        component = AccountComponentImpl.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    public void setAccountActivityComponent(AccountComponent component) {
        this.component = component;
    }
}
