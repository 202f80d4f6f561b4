/*
 * Builds the Dagger activity component that each screen of this module uses to inject itself,
 * combining a module made from the activity with the application-wide component. The field stays
 * null until initActivityComponent or the setter fills it, so subclasses must not ask for the
 * component earlier.
 */
package com.melnetix.module.pelvofen.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;
import pelvofen.injection.activity.DaggerPelvofenActivityComponent;
import pelvofen.injection.activity.PelvofenActivityComponent;
import pelvofen.injection.activity.PelvofenActivityModule;

/**
 * Base for Pelvofen-module screens. Subclasses fetch the component through
 * getPelvofenActivityComponent() to inject themselves.
 */
public abstract class BasePelvofenActivity extends BaseLockActivity {


    private PelvofenActivityComponent pelvofenActivityComponent;

    public PelvofenActivityComponent getPelvofenActivityComponent() {
        return pelvofenActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        pelvofenActivityComponent = DaggerPelvofenActivityComponent.builder()
                .setModule(new PelvofenActivityModule(this))
                .setAppComponent(((BaseApplication)getApplication()).getApplicationComponent())
                .build();
    }

    public void setPelvofenActivityComponent(PelvofenActivityComponent pelvofenActivityComponent) {
        this.pelvofenActivityComponent = pelvofenActivityComponent;
    }

}
