/*
 * Lets the user add or update one wait entry, made of text plus a weight, and returns it to the
 * calling screen as an activity result. The POSITION extra picks the mode, and the WAITS and
 * WEIGHT extras prefill the fields. A combined text stream enables the button only while both
 * fields have text. A throttled click stream calls submitWait, which packs the trimmed values into
 * the result intent and finishes.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import rx.Observable;

import java.util.concurrent.TimeUnit;

import app.wallet.module.eos.R;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/eos/eosAddWait")
public class EosAddWaitActivity extends BaseEosActivity{


    @BindView(2131428428)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428414)
    Toolbar mToolbar;

    @BindView(2131428286)
    AppCompatEditText  mSetWaitEdit;
    @BindView(2131428287)
    AppCompatEditText  mSetWaitWeightEdit;
    @BindView(2131427471)
    AppCompatButton    mAddWaitBtn;

    /**
     * Closing plays a slide-out-to-top exit animation; the 0 means the screen underneath gets no
     * enter animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_add_wait;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        // A missing POSITION reads as -1 and selects add mode. Any other value, 0 included,
        // selects update mode, which has its own hint, title and button text.
        if (getIntent().getIntExtra("POSITION", -1) == -1) {
            mSetWaitEdit.setHint(R.string.eos_account_permission_waits_add);
            mToolbarTitleTv.setText(R.string.eos_account_permission_waits_add);
            mAddWaitBtn.setText(R.string.add);
        } else {
            mSetWaitEdit.setHint(R.string.eos_account_permission_waits_update);
            mToolbarTitleTv.setText(R.string.eos_account_permission_waits_update);
            mAddWaitBtn.setText(R.string.update_permission_eos);
        }

        String waits =  getIntent().getStringExtra("WAITS");
        int weight = getIntent().getIntExtra("WEIGHT" , 0);
        // The weight is written only when WAITS has text. With no WAITS both fields stay blank and
        // the button starts disabled; WAITS without WEIGHT shows a weight of 0.
        if(!TextUtils.isEmpty(waits)){
            mSetWaitEdit.setText(waits);
            mSetWaitWeightEdit.setText(String.valueOf(weight));
        }

        // The button is only enabled while both fields have text
        Observable.combineLatest(
                RxTextView.textChanges(mSetWaitEdit),
                RxTextView.textChanges(mSetWaitWeightEdit),
                (s, s2) -> !TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2))
                .compose(bindLifecycle()).subscribe(aBoolean -> {
            RxView.enabled(mAddWaitBtn).call(aBoolean);
        });

        // throttleFirst takes one tap and ignores further taps for 2 seconds, so a quick double
        // tap submits and finishes only once.
        RxView.clicks(mAddWaitBtn).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers
        .mainThread()).subscribe
                (aVoid -> {
                    submitWait();
                });

    }

    /**
     * Returns the entry to the caller and closes the screen. The wait text
     * goes under PUBLICKEY. WEIGHT goes back as a trimmed String, while the incoming WEIGHT extra
     * is read as an int.
     */
    private void submitWait() {
        hideKeyboard();
        Intent intent = new Intent();

        intent.putExtra("PUBLICKEY" , mSetWaitEdit.getText().toString().trim());
        intent.putExtra("WEIGHT" , mSetWaitWeightEdit.getText().toString().trim());
        // POSITION goes back unchanged, -1 in add mode, so the result carries which mode produced
        // it.
        intent.putExtra("POSITION" , getIntent().getIntExtra("POSITION", -1));
        // setResult has to run before finish, or the caller receives no data.
        setResult(RESULT_OK, intent);
        finish();

    }
}
