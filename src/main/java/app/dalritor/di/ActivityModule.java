/*
 * Dagger module that supplies the one activity passed to its constructor, both as Activity and as
 * Context.
 */
package app.dalritor.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private Activity activity;

    public ActivityModule (Activity activity){
        this.activity = activity;
    }

    @Provides
    Activity provideActivity(){ return activity;}

    @Provides
    Context provideContext(){ return activity;}

}
