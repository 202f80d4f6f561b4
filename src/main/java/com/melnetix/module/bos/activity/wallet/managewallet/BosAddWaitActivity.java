/*
 * Shows a form for entering a wait value and a weight, and returns both to the caller as a result
 * Intent with no further checks. The submit button is enabled only while both fields are
 * non-empty, and clicks are throttled. A POSITION of -1, or no POSITION, means add mode; any other
 * value means update mode and is sent back unchanged.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.bos.R2;
import com.melnetix.module.bos.activity.base.BaseBosActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.wallet.core.res.R;

@Route(path = "/bos/eosAddWait")
public class BosAddWaitActivity extends BaseBosActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.set_wait_edit)
    AppCompatEditText mSetWaitEdit;
    @BindView(R2.id.set_wait_weight_edit)
    AppCompatEditText mSetWaitWeightEdit;
    @BindView(R2.id.add_wait_btn)
    AppCompatButton mAddWaitBtn;

    /**
     * Hides the keyboard before building the result, then sets RESULT_OK and closes.
     */
    private void submitWait() {
        hideKeyboard();
        Intent data = new Intent();
        // The wait text goes back under the "PUBLICKEY" key, the same key the account and key
        // screens use for their main value.
        data.putExtra("PUBLICKEY", mSetWaitEdit.getText().toString().trim());
        // Both values go back as trimmed text; neither is parsed into a number here.
        data.putExtra("WEIGHT", mSetWaitWeightEdit.getText().toString().trim());
        data.putExtra("POSITION", getIntent().getIntExtra("POSITION", -1));
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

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
    public void initViews() {
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        // -1 is also the value used when the caller gave no POSITION.
        if (getIntent().getIntExtra("POSITION", -1) == -1) {
            mSetWaitEdit.setHint(R.string.eos_account_permission_waits_add);
            mToolbarTitleTv.setText(R.string.eos_account_permission_waits_add);
            mAddWaitBtn.setText(R.string.add);
        } else {
            mSetWaitEdit.setHint(R.string.eos_account_permission_waits_update);
            mToolbarTitleTv.setText(R.string.eos_account_permission_waits_update);
            mAddWaitBtn.setText(R.string.update_permission_eos);
        }
        String wait = getIntent().getStringExtra("WAITS");
        int weight = getIntent().getIntExtra("WEIGHT", 0);
        // The weight is filled in only together with a non-empty WAITS value. If WEIGHT is missing
        // it shows "0".
        if (!TextUtils.isEmpty(wait)) {
            mSetWaitEdit.setText(wait);
            mSetWaitWeightEdit.setText(String.valueOf(weight));
        }


        // The button state is set as soon as this subscribes and again on each edit to either
        // field.
        Observable.combineLatest(
                RxTextView.textChanges(mSetWaitEdit),
                RxTextView.textChanges(mSetWaitWeightEdit),
                (v1, v2) -> !TextUtils.isEmpty(v1)
                        && !TextUtils.isEmpty(v2))
                .compose(bindLifecycle())
                .subscribe(aBoolean -> {
                    RxView.enabled(mAddWaitBtn).call(aBoolean);
                });

        // Only the first click in each two-second window reaches submitWait.
        RxView.clicks(mAddWaitBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> {
                    submitWait();
                });

    }
}
