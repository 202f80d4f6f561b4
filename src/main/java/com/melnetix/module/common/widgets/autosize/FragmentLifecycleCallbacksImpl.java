/*
 * Forwards each fragment-created event from a FragmentManager to a listener that can be replaced,
 * as onFragmentAttached with the fragment and its activity.
 */
package com.melnetix.module.common.widgets.autosize;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    private FragmentAttachListener listener;

    public FragmentLifecycleCallbacksImpl(FragmentAttachListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        if (listener != null) listener.onFragmentAttached(f, f.getActivity());
    }

    /**
     * Passing null stops forwarding without unregistering these callbacks.
     */
    public void setListener(FragmentAttachListener listener) {
        this.listener = listener;
    }
}
