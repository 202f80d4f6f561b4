/*
 * Provides the common base for Solana screens. It builds a dependency-injection component from
 * this activity's own module plus the application-wide component and keeps it for subclasses,
 * which read it through the getter when they inject themselves.
 */
package com.melnetix.module.solana.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import solana.di.DaggerSolanaActivityComponent;
import solana.di.SolanaActivityComponent;
import solana.di.SolanaActivityModule;

public abstract class BaseSolanaActivity extends BaseLockActivity {

    private SolanaActivityComponent solanaComponent;

    public SolanaActivityComponent getSolanaActivityComponent() {
        return solanaComponent;
    }

    @Override
    public void initActivityComponent() {
        // The application must be a BaseApplication, because the cast fails otherwise. This has to
        // run before any subclass calls getSolanaActivityComponent(), or that call returns null.
        solanaComponent = DaggerSolanaActivityComponent.builder()
                .setModule(new SolanaActivityModule(this))
                .setAppComponent(((BaseApplication)getApplication()).getApplicationComponent())
                .build();
    }

    /**
     * Replaces the built component, for example with one supplied from outside.
     */
    public void setSolanaActivityComponent(SolanaActivityComponent solanaComponent) {
        this.solanaComponent = solanaComponent;
    }
}
