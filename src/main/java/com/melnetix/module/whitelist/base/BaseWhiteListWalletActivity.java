/*
 * Base for whitelist screens that builds a Dagger WhiteListComponent from a WhiteListModule for
 * this activity plus the application's shared component, and exposes it so that subclasses can
 * inject themselves.
 */
package com.melnetix.module.whitelist.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import whitelist.di.DaggerWhiteListComponent;
import whitelist.di.WhiteListComponent;
import whitelist.di.WhiteListModule;

public abstract class  BaseWhiteListWalletActivity extends BaseLockActivity {

    private WhiteListComponent whiteListComponent;

    /**
     * Returns null until initActivityComponent has run, unless the setter was used.
     */
    public WhiteListComponent getWhiteListActivityComponent() {
        return whiteListComponent;
    }
    @Override
    public void initActivityComponent() {
        // The cast requires the application object to be a BaseApplication; any other type throws
        // ClassCastException.
        whiteListComponent = DaggerWhiteListComponent.builder()
                .setWhiteListModule(new WhiteListModule(this))
                .setCommonComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    public void setWhiteListActivityComponent(WhiteListComponent whiteListComponent) {
        this.whiteListComponent = whiteListComponent;
    }
}
