/*
 * Keeps a reference to the hosting BaseMainActivity, captured in onAttach or given through
 * setActivity, so the fragment can reach that activity's component for injection.
 */
package com.melnetix.module.main.ui.activity.base;

import android.content.Context;

import app.di.component.ActivityComponent;
import com.melnetix.module.common.base.BaseFragment;

public abstract class BaseMainFragment extends BaseFragment {

    private BaseMainActivity activity;

    public void setActivity(BaseMainActivity activity) {
        this.activity = activity;
    }

    public BaseMainActivity getBaseMainActivity() {
        return activity;
    }

    /**
     * Throws NullPointerException if no BaseMainActivity was attached or set, so injection must
     * wait until after attach.
     */
    public ActivityComponent getActivityComponent() {
        return activity.getMainActivityComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host of any other type leaves the field unchanged, keeping whatever setActivity stored
        // or null.
        if(context instanceof BaseMainActivity){
            activity = (BaseMainActivity) context;
        }
    }
}
