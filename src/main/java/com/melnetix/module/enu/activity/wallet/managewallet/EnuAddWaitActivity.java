/*
 * Collects a wait value and a weight and hands them back to the caller as an activity result,
 * without checking their content. The add button is enabled only while both fields are non-empty.
 * Taps are limited to one per 2 seconds before submitWait hides the keyboard and finishes. The
 * caller's POSITION picks add or update labels and is returned unchanged.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.enu.activity.base.BaseEnuActivity;

import rx.Observable;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import v.k.c.i.R;

@Route(path = "/enu/eosAddWait")
public class EnuAddWaitActivity extends BaseEnuActivity {
    @BindView(2131428355)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428341)
    Toolbar           mToolbar;
    @BindView(2131428214)
    AppCompatEditText mSetWaitEdit;
    @BindView(2131428215)
    AppCompatEditText mSetWaitWeightEdit;
    @BindView(2131427471)
    AppCompatButton   mAddWaitBtn;

    /**
     * The wait text goes back under the PUBLICKEY extra and the weight as a String. The only
     * requirement on either is the non-empty state that enables the button.
     */
    private void submitWait() {
        // Hides the keyboard before finishing, so it is not left open as this screen closes.
        hideKeyboard();
        Intent intent = new Intent();
        intent.putExtra("PUBLICKEY", mSetWaitEdit.getText().toString().trim());
        intent.putExtra("WEIGHT", mSetWaitWeightEdit.getText().toString().trim());
        intent.putExtra("POSITION", getIntent().getIntExtra("POSITION", -1));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, including the one after submit, plays the slide-out exit animation.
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
        // POSITION -1, also the default, selects add wording. Any other value selects update
        // wording and is echoed back.
        final int position = getIntent().getIntExtra("POSITION", -1);

        mToolbar.setNavigationIcon(R.drawable.ic_close_white);

        if (position == -1) {
            mSetWaitEdit.setHint(R.string.eos_account_permission_waits_add);
            mToolbarTitleTv.setText(R.string.eos_account_permission_waits_add);
            mAddWaitBtn.setText(R.string.add);
        } else {
            mSetWaitEdit.setHint(R.string.eos_account_permission_waits_update);
            mToolbarTitleTv.setText(R.string.eos_account_permission_waits_update);
            mAddWaitBtn.setText(R.string.update_permission_eos);
        }

        // WAITS fills the wait field, and the int WEIGHT (default 0) fills the weight field. Both
        // happen only when WAITS is non-empty.
        String wait = getIntent().getStringExtra("WAITS");
        int weight = getIntent().getIntExtra("WEIGHT", 0);
        if (!TextUtils.isEmpty(wait)) {
            mSetWaitEdit.setText(wait);
            mSetWaitWeightEdit.setText(String.valueOf(weight));
        }


        // The button is enabled only while both fields hold text. Each field emits its current
        // text on subscription, so the prefilled values count at once.
        Observable.combineLatest(RxTextView.textChanges(mSetWaitEdit),
                RxTextView.textChanges(mSetWaitWeightEdit),
                (account, weight1) -> !TextUtils.isEmpty(account) && !TextUtils.isEmpty(weight1)
        )
                .compose(bindLifecycle())
                .subscribe(aBoo -> RxView.enabled(mAddWaitBtn).call(aBoo));

        // Taps within 2 seconds of the first are dropped, so a double tap submits once.
        RxView.clicks(mAddWaitBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> submitWait());
    }
}
