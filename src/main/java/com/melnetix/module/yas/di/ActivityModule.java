/*
 * Dagger module that supplies the Activity given to its constructor for both Activity and Context
 * bindings, so both resolve to the same object.
 */
package com.melnetix.module.yas.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

    @Provides
    Context provideContext() {
        return activity;
    }
}
