/*
 * Shows a fingerprint unlock screen registered at route /main/fingerLock. initViews reads the
 * GOMAIN and SIMPLEWALLET_PARAM extras and starts verification through the injected presenter. The
 * presenter reports back through fingerVerifySuccess, which on success opens the main route when
 * GOMAIN is set and then closes this screen. Tapping the password link forwards the same two
 * extras to the wallet password lock and closes this screen. Back presses are intercepted, so Back
 * never simply pops the screen.
 */
package com.melnetix.module.main.ui.activity.lock;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.utils.StatusBarUtils;
import com.melnetix.module.main.ui.activity.base.BaseMainActivity;

import javax.inject.Inject;

import app.mvp.FingerprintContract;
import app.mvp.FingerprintVerifyPresenter;
import v.app.common.res.R;

@Route(path = "/main/fingerLock")
public class FingerLockActivity extends BaseMainActivity implements FingerprintContract.FingerprintView {

    @BindView(R.id.finger_unlock_ll)
    LinearLayout    mFingerUnlockLl;
    @BindView(R.id.enable_password_unlock_tv)
    AppCompatTextView    mEnablePasswordUnlockTv;
    @Inject
    FingerprintVerifyPresenter<FingerprintContract.FingerprintView>    presenter;
    private long lastBackPressTime;
    private boolean goMain;
    private String walletParam;


    @Override
    public int getLayoutId() {
        return R.layout.common_activity_fingerunlock;
    }

    @Override
    public void initInjector() {
        // The presenter field is null until inject fills it, so attachView has to come after this
        // call.
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBar(this);
        // Both extras are kept only so they can be forwarded unchanged to whichever screen opens
        // next; GOMAIN defaults to false and the wallet parameter is null when the intent lacks
        // it.
        goMain = getIntent().getBooleanExtra("GOMAIN", false);
        walletParam = getIntent().getStringExtra("SIMPLEWALLET_PARAM");
        presenter.startVerify();
    }

    private void openPasswordLock() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/walletPasswordLock").withBoolean("GOMAIN", goMain)
                .withString("SIMPLEWALLET_PARAM", walletParam)
                .navigation();
        // Finishing after navigating swaps this lock screen for the password screen instead of
        // leaving both on the stack.
        finish();
    }

    @Override
    public void fingerVerifySuccess(boolean isSuccess, String error, boolean isNotFinger) {
        // A failed attempt leaves the screen open; the error and isNotFinger arguments are not
        // read, and the user retries by tapping the fingerprint area or switches to the password
        // screen.
        if (!isSuccess) {
            return;
        }
        // When GOMAIN is false nothing new is launched, and finishing just returns to whatever
        // activity lies below.
        if (goMain){
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withBoolean("FIRSTENTER", true)
                    .withString("SIMPLEWALLET_PARAM", walletParam)
                    .navigation();
        }
        finish();

        // Called after finish() so this screen leaves with a fade-out and no enter animation for
        // the next one.
        overridePendingTransition(0,R.anim.anim_fade_out);
    }

    @Override
    public void fingerVerifyCancle() {
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling back into an activity
        // that is being torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Auto-repeats from a held key are ignored. A press more than 2000 ms after the last
        // recorded one shows a toast and records the time; a press within 2000 ms closes every
        // activity in the task. Example: toast at t=10000, next press at 11500 gives a difference
        // of 1500, so the task exits. The first press always toasts because lastBackPressTime
        // starts at 0. Returning true stops the default Back behaviour from finishing only this
        // screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                onToast(getString(R.string.again_press_to_exit));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                androidx.core.app.ActivityCompat.finishAffinity(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.finger_unlock_ll, R.id.enable_password_unlock_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.finger_unlock_ll) {
            // Tapping the fingerprint area restarts verification, which is the only way to retry
            // after a failure.
            presenter.startVerify();
        } else if (id == R.id.enable_password_unlock_tv) {
            openPasswordLock();
        }
    }
}
