/*
 * Second confirmation step for setting a PIN. It reads two PIN strings from the launching intent
 * and watches the text of the first of six input fields. As characters are typed, it swaps the six
 * fields' backgrounds between empty and full shapes to show how many have been entered. At six
 * trimmed characters the text is compared with the SET_NEW_PIN extra: a match sends both extras,
 * encoded by EncodeUtils, to the presenter's setPin, and a mismatch reports an error. The
 * presenter is injected and attached in initInjector and detached in onDestroy.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.setpin;

import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.utils.EncodeUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import app.setpin.SetPinPresenter;
import app.wallet.AppDataManager;
import com.wallet.core.res.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

@Route(path = "/main/repetPinAgain")
public class RepetAgainPinActivity extends MainLockActivity implements SetPinContract.View2 {

    @BindView(R.id.toolbar)
    Toolbar mTool;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolTitleTv;

    @BindView(R.id.setpin_title_tv)
    AppCompatTextView mSetpinTitleTv;

    @BindView(R.id.setpin_all_ll)
    LinearLayout mSetPinAllLl;

    /**
     * This is the only field whose text is observed. Fields two to six never have their text read
     * here and only change background to mark progress.
     */
    @BindView(R.id.setpin_1_et)
    AppCompatEditText mSetPinEt1;

    @BindView(R.id.setpin_2_et)
    AppCompatEditText mSetPinEt2;

    @BindView(R.id.setpin_3_et)
    AppCompatEditText mSetPinEt3;

    @BindView(R.id.setpin_4_et)
    AppCompatEditText mSetPinEt4;

    @BindView(R.id.setpin_5_et)
    AppCompatEditText mSetPinEt5;

    @BindView(R.id.setpin_6_et)
    AppCompatEditText mSetPinEt6;

    /**
     * Injected by getMainActivityComponent().inject in initInjector and null until then, so
     * attachView must come after injection.
     */
    @Inject
    SetPinPresenter<SetPinContract.View2> presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pin;
    }

    @Override
    public Toolbar getToolbar() {
        return mTool;
    }


    /**
     * The component must inject the presenter before attachView dereferences it; onDestroy later
     * undoes the attach with detachView.
     */
    @Override
    public void initInjector() {
        super.initInjector();
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // The PIN extra carries RepetPinActivity's firstPin and SET_NEW_PIN carries the six
        // characters typed on that screen. Either is null if the extra is absent, and both are
        // captured by the text-change lambda below.
        String secondPin = getIntent().getStringExtra("PIN");
        String firstPin = getIntent().getStringExtra("SET_NEW_PIN");
        getIntent().getStringExtra("BESTFACEIMAGE");
        mToolTitleTv.setText(R.string.setPin_setPin);
        mSetpinTitleTv.setText(R.string.math_identity_password_new_again);
        // Tapping anywhere in the container refocuses the first field, since a keystroke is only
        // counted if it lands in mSetPinEt1.
        mSetPinAllLl.setOnClickListener(v -> {
            mSetPinEt1.requestFocus();
        });
        // textChanges emits the current text on subscription and then on every change, so the
        // first emission, normally empty, resets all six backgrounds to the empty shape.
        RxTextView.textChanges(mSetPinEt1)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    // Leading and trailing whitespace is trimmed before the length is counted, so
                    // such spaces do not advance the indicator.
                    String s = charSequence.toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        mSetPinEt1.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt2.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt3.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt4.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt5.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt6.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                    }
                    // Each length n marks slot n full and clears the slots after n, leaving the
                    // slots before n as earlier emissions set them. For example, deleting from
                    // '123' to '12' re-fills slot 2 and empties slots 3 to 6. A length above six
                    // matches no branch and changes nothing.
                    if (s.length() == 1) {
                        mSetPinEt1.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_full));
                        mSetPinEt2.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt3.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt4.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt5.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt6.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                    } else if (s.length() == 2) {
                        mSetPinEt2.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_full));
                        mSetPinEt3.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt4.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt5.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt6.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                    } else if (s.length() == 3) {
                        mSetPinEt3.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_full));
                        mSetPinEt4.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt5.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt6.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                    } else if (s.length() == 4) {
                        mSetPinEt4.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_full));
                        mSetPinEt5.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt6.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                    } else if (s.length() == 5) {
                        mSetPinEt5.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_full));
                        mSetPinEt6.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_empty));
                    }else if (s.length() == 6) {
                        mSetPinEt6.setBackground(AppCompatResources.getDrawable(RepetAgainPinActivity.this, R.drawable.shape_round_pin_full));
                        // TextUtils.equals tolerates null: if the SET_NEW_PIN extra was absent,
                        // firstPin is null and any six characters count as a mismatch.
                        if (TextUtils.equals(firstPin, s)) {
                            // The variable names cross over. hashFirstPin encodes secondPin (the
                            // PIN extra) and hashSecondPin encodes firstPin (the SET_NEW_PIN
                            // extra), so setPin receives the SET_NEW_PIN encoding as its first
                            // argument.
                            String hashFirstPin = EncodeUtils.encode(secondPin);
                            String hashSecondPin = EncodeUtils.encode(firstPin);
                            presenter.setPin(hashSecondPin,hashFirstPin);
                        }else{
                            // The mismatch goes through the inherited onError. The typed text is
                            // not cleared here, so the six characters and full indicators remain.
                            onError(R.string.setPin_different_pin);
                        }
                    }
                });
        // Open the keyboard on the first field once the layout is shown
        mSetPinAllLl.postDelayed(() -> {
            // performClick runs the container's click listener, which also focuses mSetPinEt1.
            // setFocusable ensures the field can take focus before requestFocus and the keyboard
            // request.
            mSetPinAllLl.performClick();
            mSetPinEt1.setFocusable(true);
            mSetPinEt1.requestFocus();
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(mSetPinEt1, InputMethodManager.SHOW_IMPLICIT);
        }, 300);
    }
    /**
     * The presenter is detached after super.onDestroy, undoing the attachView made in
     * initInjector.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void returnPinedStatus(boolean isPined){
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if the account password screen already exists in the task, the
     * activities above it are finished instead of a new copy being stacked.
     */
    @Override
    public void returnSetPinSuccees() {
        ARouter.getInstance().build("/account/accountPassword")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation();
    }

    /**
     * The dialog cannot be cancelled, so confirm is the only way out. It posts WalletSession(18)
     * on the default EventBus, then opens the mobile registration route when getLanguage().isCn()
     * is true and the email route otherwise, both with a slide-in-from-bottom animation.
     */
    @Override
    public void showUserExpiredDialog(){
        new AlertDialog.Builder(this,R.style.BDAlertDialog)
                .setMessage(R.string.user_is_expired)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    EventBus.getDefault().post(new WalletSession(18));
                    if (AppDataManager.getInstance().getLanguage().isCn()) {
                        ARouter.getInstance().build("/account/useRegByMobile")
                                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/account/useRgeByEmail")
                                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                                .navigation();
                    }
                })
                .create().show();
    }
}
