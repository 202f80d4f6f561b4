/*
 * Puts a lock screen in front of every subclass activity each time it starts, when the stored Lock
 * and the application allow it. The lock way picks the screen: way 0 opens the password lock
 * through ARouter with fingerprint turned off and a fade-in animation, and any other value opens
 * the fingerprint lock. Subclasses inherit this simply by extending the class and need call
 * nothing themselves.
 */
package com.melnetix.module.main.ui.activity.base;

import androidx.core.app.ActivityOptionsCompat;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.bean.configs.Lock;

import app.lifecycle.ActivityStateTracker;
import app.wallet.AppDataManager;
import app.wallet.modules.main.R;

/**
 * 在onstart判断是否验证
 */

public abstract class MainLockActivity extends BaseMainActivity {

    @Override
    protected void onStart() {
        super.onStart();
        Lock lock = AppDataManager.getInstance().getLock();
        // The lock shows only when state is STATE_FOREGROUND, a Lock is stored and locked, and the
        // application instance exists and allows it.
        if (ActivityStateTracker.state == ActivityStateTracker.STATE_FOREGROUND && lock != null && lock.isLock() && BaseApplication.getInstance() != null && BaseApplication.getInstance().canShowLock()) {
            // Only the value 0 chooses the password screen; 1, 2 or any other number all fall
            // through to the fingerprint route.
            if (lock.getLockWay() == 0) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/main/walletPasswordLock")
                        .withBoolean("SHOWFINGER", false)
                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(MainLockActivity.this, R.anim.anim_fade_in, 0))
                        .navigation();
            } else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/main/fingerLock")
                        .navigation();
            }
        }
    }

}
