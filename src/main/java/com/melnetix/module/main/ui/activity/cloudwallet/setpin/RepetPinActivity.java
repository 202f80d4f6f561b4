/*
 * First PIN entry screen, which either submits a PIN directly or hands off to a confirmation step.
 * It reads the PIN and BESTFACEIMAGE extras, and when the latter is empty it asks the presenter
 * for the PIN status. returnPinedStatus then sets isSettingPin and the titles. While the user
 * types into the first of six fields, its length lights the six backgrounds. At six characters the
 * text is either checked against the PIN extra and sent to changePin or setPin, or, when
 * isSettingPin is true, forwarded unencoded with the PIN extra to /main/repetPinAgain.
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

@Route(path = "/main/repetPin")
public class RepetPinActivity extends MainLockActivity implements SetPinContract.View2 {

    /**
     * Value of the PIN extra, or null if absent. It is both the value a six-character entry must
     * match and the PIN forwarded to the confirmation route.
     */
    private String firstPin = null;
    /**
     * Latest trimmed text of the first field, rewritten on every emission and acted on when it
     * reaches six characters.
     */
    private String currentPin;
    /**
     * Chooses what a full six-character entry does. It stays false until returnPinedStatus sets
     * it, so with a non-empty BESTFACEIMAGE extra, where no status query is made here, the
     * match-and-submit branch runs.
     */
    private boolean isSettingPin = false;

    @BindView(R.id.toolbar)
    Toolbar mTool;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolTitleTv;

    @BindView(R.id.setpin_title_tv)
    AppCompatTextView mSetpinTitleTv;

    @BindView(R.id.setpin_all_ll)
    LinearLayout mSetPinAllLl;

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
     * Injected in initInjector before attachView and null until then.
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
     * Injection must precede attachView, which would otherwise run on a null presenter; onDestroy
     * reverses the attach.
     */
    @Override
    public void initInjector() {
        super.initInjector();
        getMainActivityComponent().inject(this);
        presenter.attachView(this);

    }

    @Override
    public void initViews() {
        firstPin = getIntent().getStringExtra("PIN");
        // The BESTFACEIMAGE extra decides the flow. If it is empty, a PIN status query starts now;
        // if not, it is later passed unaltered as changePin's first argument.
        String handHex = getIntent().getStringExtra("BESTFACEIMAGE");
        if (TextUtils.isEmpty(handHex)){
            presenter.queryPinStatus();
        }
        // Taps on the container refocus the first field, the only one whose text is read.
        mSetPinAllLl.setOnClickListener(v -> {
            mSetPinEt1.requestFocus();
        });
        // textChanges emits the current text at subscription, so the initial empty value clears
        // all six backgrounds.
        RxTextView.textChanges(mSetPinEt1)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    currentPin = charSequence.toString().trim();
                    if (TextUtils.isEmpty(currentPin)) {
                        mSetPinEt1.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt2.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt3.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt4.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt5.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt6.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                    }
                    // Slot n turns full and the slots after n turn empty, while the slots before n
                    // keep the state set by earlier emissions. For example, going from four
                    // characters back to three re-fills slot 3 and empties slots 4 to 6.
                    if (currentPin.length() == 1) {
                        mSetPinEt1.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_full));
                        mSetPinEt2.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt3.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt4.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt5.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt6.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                    } else if (currentPin.length() == 2) {
                        mSetPinEt2.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_full));
                        mSetPinEt3.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt4.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt5.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt6.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                    } else if (currentPin.length() == 3) {
                        mSetPinEt3.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_full));
                        mSetPinEt4.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt5.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt6.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                    } else if (currentPin.length() == 4) {
                        mSetPinEt4.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_full));
                        mSetPinEt5.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                        mSetPinEt6.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                    } else if (currentPin.length() == 5) {
                        mSetPinEt5.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_full));
                        mSetPinEt6.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_empty));
                    } else if (currentPin.length() == 6) {
                        mSetPinEt6.setBackground(AppCompatResources.getDrawable(RepetPinActivity.this, R.drawable.shape_round_pin_full));
                        // Example: with isSettingPin false, PIN extra '123456', typed '123456' and
                        // an empty BESTFACEIMAGE, the result is setPin(encode('123456'), null). A
                        // non-empty BESTFACEIMAGE gives changePin(that extra, encode('123456'))
                        // instead.
                        if (!isSettingPin){
                            // TextUtils.equals treats a null PIN extra as unequal to any six typed
                            // characters, so a missing extra ends in the different-PIN error.
                            if (TextUtils.equals(firstPin, currentPin)) {
                                String hashPin = EncodeUtils.encode(firstPin);
                                if (!TextUtils.isEmpty(handHex)){
                                    presenter.changePin(handHex, hashPin);
                                }else{
                                    presenter.setPin(hashPin, null);
                                }
                            }else{
                                // The text stays in the field after the error, so the indicators
                                // remain full until the user deletes characters.
                                onError(R.string.setPin_different_pin);
                            }
                        }else{
                            // Both strings travel unencoded as the PIN and SET_NEW_PIN extras;
                            // RepetAgainPinActivity encodes them only after its own six-character
                            // match. If either is empty, nothing happens and no error is shown.
                            if (!TextUtils.isEmpty(firstPin) && !TextUtils.isEmpty(currentPin)){
                                ARouter.getInstance().build("/main/repetPinAgain")
                                        .withString("PIN", firstPin)
                                        .withString("SET_NEW_PIN", currentPin)
                                        .navigation();
                            }
                       }
                    }
                });
        // Open the keyboard on the first field once the layout is shown
        mSetPinAllLl.postDelayed(() -> {
            // performClick fires the container listener, which also focuses mSetPinEt1, before the
            // keyboard is requested for that field.
            mSetPinAllLl.performClick();
            mSetPinEt1.setFocusable(true);
            mSetPinEt1.requestFocus();
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(mSetPinEt1, InputMethodManager.SHOW_IMPLICIT);
        }, 300);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Stores the flag that selects the six-character branch and picks the titles. True shows the
     * set-PIN string and false the repeat-PIN string, on both the toolbar and the heading.
     */
    @Override
    public void returnPinedStatus(boolean isPined){
        this.isSettingPin = isPined;
        if (isPined) {
            mToolTitleTv.setText(R.string.setPin_setPin);
            mSetpinTitleTv.setText(R.string.setPin_setPin);
        } else {
            mToolTitleTv.setText(R.string.setting_repet_pin);
            mSetpinTitleTv.setText(R.string.setting_repet_pin);
        }
    }

    @Override
    public void returnSetPinSuccees() {
        ARouter.getInstance().build("/account/accountPassword")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation();
    }

    /**
     * Not cancelable, so confirm is the only exit. It posts WalletSession(18) on the default
     * EventBus, then opens the mobile registration route when getLanguage().isCn() is true and the
     * email route otherwise, both with a slide-up animation.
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
