/*
 * Counts the app's started activities through the platform lifecycle callbacks and keeps the
 * result in a static state field. The count relies on each start being paired with a stop. When
 * the count drops to zero, the state becomes background and the time is stored on BaseApplication.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.melnetix.module.common.base.BaseApplication;

/**
 * @Description: 监听应用程序是否处于前台
 */
public class ActivityStateTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities started but not yet stopped. This instance is the only place that
     * changes it.
     */
    private int activityCount = 0;
    /**
     * Shared by all code through the class. It holds one of the three constants below.
     */
    public static int state = 0;
    public static final int STATE_IDLE = 0;
    public static final int STATE_FOREGROUND = 1;
    public static final int STATE_BACKGROUND = 2;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        // The state is foreground only on the move from zero to one started activity. For example,
        // A starts (count 1, FOREGROUND), then B starts (count 2, IDLE).
        if (activityCount == 1) {
            state = STATE_FOREGROUND;
        }else{
            state = STATE_IDLE;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        // Continuing the example, A stops (count 1, IDLE), then B stops (count 0, BACKGROUND, and
        // the time is recorded).
        if (activityCount == 0) {
            state = STATE_BACKGROUND;
            // The null check skips recording the time when no BaseApplication instance exists.
            if (BaseApplication.getInstance()!=null){
                BaseApplication.getInstance().setLastLockTime(System.currentTimeMillis());
            }
        }else{
            state = STATE_IDLE;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
