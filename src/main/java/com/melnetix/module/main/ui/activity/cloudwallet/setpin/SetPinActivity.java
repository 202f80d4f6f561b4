/*
 * Drives the first screen of PIN entry: six boxes show progress while the digits are typed into
 * the first field only, and reaching six characters decides the next step. The presenter is
 * injected and attached in initInjector, and the screen implements the View2 callbacks
 * returnPinedStatus, returnSetPinSuccees and showUserExpiredDialog for it. The flags hasSetPin and
 * pinStatusKnown, set only in returnPinedStatus, choose between sending the hashed PIN to
 * presenter.checkPin and passing the PIN with the face image to the /main/repetPin route. EventBus
 * is registered in initViews and unregistered in onDestroy, and an event of type 46 closes the
 * screen.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.setpin;

import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import app.main.R;
import app.main.R2;
import app.setpin.SetPinPresenter;
import app.wallet.AppDataManager;
import com.jakewharton.rxbinding.widget.RxTextView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/setPin")
public class SetPinActivity extends MainLockActivity implements SetPinContract.View2 {

    @BindView(R2.id.toolbar)
    Toolbar mTool;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView       mToolTitleTv;
    @BindView(R2.id.setpin_title_tv)
    AppCompatTextView       mSetpinTitleTv;
    @BindView(R2.id.setpin_all_ll)
    LinearLayout            mSetPinAllLl;
    @BindView(R2.id.setpin_1_et)
    AppCompatEditText       mSetPinEt1;
    @BindView(R2.id.setpin_2_et)
    AppCompatEditText       mSetPinEt2;
    @BindView(R2.id.setpin_3_et)
    AppCompatEditText       mSetPinEt3;
    @BindView(R2.id.setpin_4_et)
    AppCompatEditText       mSetPinEt4;
    @BindView(R2.id.setpin_5_et)
    AppCompatEditText       mSetPinEt5;
    @BindView(R2.id.setpin_6_et)
    AppCompatEditText       mSetPinEt6;

    /**
     * Set by SetPinActivity_MembersInjector before initInjector attaches this view; any use before
     * that throws a NullPointerException.
     */
    @Inject
    SetPinPresenter<SetPinContract.View2> presenter;
    /**
     * Last trimmed contents of mSetPinEt1; the other five boxes only show progress and their text
     * is never read here.
     */
    private String pin         = null;
    /**
     * Taken from the BESTFACEIMAGE extra; when it is non-empty the status query is skipped, so
     * hasSetPin stays false and a six-character PIN goes straight to /main/repetPin.
     */
    private String faceImage;
    /**
     * 是否设置过密码
     */
    private boolean hasSetPin = false;
    /**
     * Whether the PIN status query has returned
     */
    private boolean pinStatusKnown = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pin;
    }

    @Override
    public Toolbar getToolbar() {
        return mTool;
    }

    @Override
    public void initInjector() {
        // The component fills presenter here, so attachView must come after this call.
        super.initInjector();
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        // A missing extra gives null, which TextUtils.isEmpty treats like an empty string, so both
        // cases lead to the status query.
        faceImage = getIntent().getStringExtra("BESTFACEIMAGE");
        if (TextUtils.isEmpty(faceImage)) {
            presenter.queryPinStatus();
        }
        // Tapping anywhere in the row of boxes refocuses the first field, the only one whose text
        // is watched.
        mSetPinAllLl.setOnClickListener(view -> mSetPinEt1.requestFocus());
        // Each text change reruns the whole block below: it repaints the boxes for the current
        // length and, at six characters, takes the next step.
        RxTextView.textChanges(mSetPinEt1)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    pin = charSequence.toString().trim();
                    // Clearing the field empties all six boxes; the length branches below then
                    // match nothing, since the length is 0.
                    if (TextUtils.isEmpty(pin)) {
                        mSetPinEt1.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                        mSetPinEt2.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                        mSetPinEt3.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                        mSetPinEt4.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                        mSetPinEt5.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                        mSetPinEt6.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                    }
                    if (pin.length() == 1) {
                        mSetPinEt1.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_full));
                        mSetPinEt2.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                        mSetPinEt3.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                        mSetPinEt4.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                        mSetPinEt5.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                        mSetPinEt6.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                    } else if (pin.length() == 2) {
                        mSetPinEt2.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_full));
                        mSetPinEt3.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                        mSetPinEt4.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                        mSetPinEt5.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                        mSetPinEt6.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                    } else if (pin.length() == 3) {
                        mSetPinEt3.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_full));
                        mSetPinEt4.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                        mSetPinEt5.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                        mSetPinEt6.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                    } else if (pin.length() == 4) {
                        mSetPinEt4.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_full));
                        mSetPinEt5.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                        mSetPinEt6.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                    } else if (pin.length() == 5) {
                        mSetPinEt5.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_full));
                        mSetPinEt6.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_empty));
                    } else if (pin.length() == 6) {
                        mSetPinEt6.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.shape_round_pin_full));
                        // If the status reply has not come yet, this asks again and does nothing
                        // more; the text has to change again to reach the other branches once
                        // returnPinedStatus has set pinStatusKnown.
                        if (TextUtils.isEmpty(faceImage) && !pinStatusKnown) {
                            presenter.queryPinStatus();
                        } else if (hasSetPin && !TextUtils.isEmpty(pin)) {
                            presenter.checkPin(AppConfigUtils.hashPinCode(pin));
                        } else {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/repetPin")
                                    .withString("PIN", pin)
                                    .withString("BESTFACEIMAGE", faceImage)
                                    .navigation();
                        }
                    }
                });
        // Focus the first field and open the keyboard once the layout is shown
        mSetPinAllLl.postDelayed(() -> {
            // Clicking the row runs the listener set in initViews, which also requests focus on
            // the first field.
            mSetPinAllLl.performClick();
            mSetPinEt1.setFocusable(true);
            mSetPinEt1.requestFocus();
            // Flag 0 asks for the keyboard with no extra options, for the field that was just
            // focused.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(mSetPinEt1, 0);
        }, 300);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached after the base class has torn down, and EventBus is released
        // here because initViews registered it; without the unregister this activity would go on
        // receiving events after it is destroyed.
        super.onDestroy();
        presenter.detachView();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Only type 46 is acted on; every other WalletSession type is ignored by this screen.
        if (event.getType() == 46) {
            finish();
        }
    }

    @Override
    public void returnPinedStatus(boolean hasPined) {
        // Records both the answer and the fact that one has arrived, which lets the sixth
        // character get past the status query branch.
        this.hasSetPin = hasPined;
        this.pinStatusKnown = true;
        if (hasPined) {
            // With a PIN already set, both titles switch to the update wording; otherwise only the
            // toolbar title changes and mSetpinTitleTv keeps its layout text.
            mToolTitleTv.setText(R.string.setting_update_pin);
            mSetpinTitleTv.setText(R.string.setting_update_pin_old_pin);

        } else {
            mToolTitleTv.setText(R.string.setPin_setPin);
        }
    }

    @Override
    public void returnSetPinSuccees() {
        // Sends the current pin and faceImage to /main/repetPin, the same route and extras used
        // when no PIN is on record.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/repetPin")
                .withString("PIN", pin)
                .withString("BESTFACEIMAGE", faceImage)
                .navigation();
    }

    @Override
    public void showUserExpiredDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog);
        // Cannot be dismissed by back or by touching outside, so the user has to press confirm.
        builder.setMessage(R.string.user_is_expired)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // Posts a WalletSession of type 18 before routing, then picks the mobile
                    // registration route when the app language isCn and the email route otherwise.
                    EventBus.getDefault().post(new WalletSession(18));
                    if (AppDataManager.getInstance().getLanguage().isCn()) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                .build("/account/useRegByMobile")
                                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                                .navigation();
                    } else {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                .build("/account/useRgeByEmail")
                                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                                .navigation();
                    }
                });
        builder.create().show();
    }
}
