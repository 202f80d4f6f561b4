/*
 * Lets the user enter a wait value and a weight and returns them to the caller as an activity
 * result, with "POSITION" echoed back. POSITION also picks between add and update wording. Apart
 * from requiring both fields to be non-empty before the button enables, nothing checks the input,
 * and repeated taps are throttled.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.yas.activity.base.BaseYasActivity;

import app.wallet.core.res.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/yas/eosAddWait")
public class YasAddWaitActivity extends BaseYasActivity {

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.set_wait_edit)
    AppCompatEditText mSetWaitEdit;
    @BindView(R.id.set_wait_weight_edit)
    AppCompatEditText mSetWaitWeightEdit;
    @BindView(R.id.add_wait_btn)
    AppCompatButton mAddWaitBtn;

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
        if (getIntent().getIntExtra("POSITION", -1) == -1) {
            mSetWaitEdit.setHint(R.string.eos_account_permission_waits_add);
            mToolbarTitleTv.setText(R.string.eos_account_permission_waits_add);
            mAddWaitBtn.setText(R.string.add);
        } else {
            mSetWaitEdit.setHint(R.string.eos_account_permission_waits_update);
            mToolbarTitleTv.setText(R.string.eos_account_permission_waits_update);
            mAddWaitBtn.setText(R.string.update_permission_eos);
        }
        // WAITS is read as a string while WEIGHT is read as an int that defaults to 0; both are
        // shown only when WAITS is non-empty.
        String waitSecondTime = getIntent().getStringExtra("WAITS");
        int weight = getIntent().getIntExtra("WEIGHT", 0);
        if (!TextUtils.isEmpty(waitSecondTime)) {
            mSetWaitEdit.setText(waitSecondTime);
            mSetWaitWeightEdit.setText(String.valueOf(weight));
        }
        // The current text of both fields is emitted at once, so the button starts disabled when
        // either field is empty.
        Observable.combineLatest(RxTextView.textChanges(mSetWaitEdit), RxTextView.textChanges(mSetWaitWeightEdit), (CharSequence charSequence, CharSequence charSequence2) -> !TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(charSequence2))
                .compose(bindLifecycle())
                .subscribe(result -> RxView.enabled(mAddWaitBtn).call(result));
        // throttleFirst lets one tap through per 2 seconds.
        RxView.clicks(mAddWaitBtn).throttleFirst(2L, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            submitWait();
        });
    }

    private void submitWait() {
        // The keyboard is hidden before the result is set and the screen closes.
        hideKeyboard();
        Intent intent = new Intent();
        // The wait value goes under the same "PUBLICKEY" key that the key and account screens use.
        // It is neither parsed nor range-checked here.
        intent.putExtra("PUBLICKEY", mSetWaitEdit.getText().toString().trim());
        intent.putExtra("WEIGHT", mSetWaitWeightEdit.getText().toString().trim());
        intent.putExtra("POSITION", getIntent().getIntExtra("POSITION", -1));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path gets the same exit slide through this override, with no enter
        // animation.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }
}
