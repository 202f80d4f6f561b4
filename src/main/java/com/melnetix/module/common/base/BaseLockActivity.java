package com.melnetix.module.common.base;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.R;
import com.melnetix.module.common.bean.configs.Lock;

import app.lifecycle.ActivityStateTracker;
import app.wallet.AppDataManager;

/**
 * Screens that ask for the safe lock when the app comes back to the foreground.
 */
public abstract class BaseLockActivity extends BaseActivity {

    @Override
    protected void onStart() {
        super.onStart();
        Lock lock = AppDataManager.getInstance().getLock();
        if (ActivityStateTracker.state == ActivityStateTracker.STATE_FOREGROUND && lock != null && lock.isLock()
                && BaseApplication.getInstance() != null && BaseApplication.getInstance().canShowLock()) {
            if (lock.getLockWay() == 0) {
                ARouter.getInstance()
                        .build("/main/walletPasswordLock")
                        .withBoolean("SHOWFINGER", false)
                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, 0))
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/main/fingerLock")
                        .navigation();
            }
        }
    }
}
