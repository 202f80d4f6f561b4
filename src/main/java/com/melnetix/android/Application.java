/*
 * Application entry class that adds nothing to what its base class does at startup.
 */
package com.melnetix.android;

import com.melnetix.module.common.base.BaseApplication;

public class Application extends BaseApplication {


    @Override
    public void onCreate() {
        super.onCreate();
    }

}
