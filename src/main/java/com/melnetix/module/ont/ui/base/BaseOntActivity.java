/*
 * Builds and holds the dependency-injection component that ONT screens use to inject themselves.
 * initActivityComponent assembles it from a module wrapping this activity and the application-wide
 * component, and subclasses read it through getOntActivityComponent, which returns null until that
 * method or the setter has run.
 */
package com.melnetix.module.ont.ui.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import di.ont.OntActivityComponent;
import di.ont.OntActivityInterface;
import di.ont.OntActivityModule;

public abstract class BaseOntActivity extends BaseLockActivity {

    private OntActivityInterface ontActivityComponent;

    public OntActivityInterface getOntActivityComponent() {
        return ontActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        ontActivityComponent = OntActivityComponent
                .builder()
                .setModule(new OntActivityModule(this))
                .setCommonComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    public void setEthActivityComponent(OntActivityInterface ontActivityComponent) {
        this.ontActivityComponent = ontActivityComponent;
    }
}
