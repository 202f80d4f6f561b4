package com.melnetix.module.common.widgets.autosize;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface FragmentAttachListener {

    void onFragmentAttached(Fragment fragment, Activity activity);
}
