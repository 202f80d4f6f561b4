/*
 * Provides a screen where the user enters a wait value and its weight and returns both as trimmed
 * text under PUBLICKEY and WEIGHT, together with the echoed POSITION. Its structure matches the
 * key screen: POSITION picks the wording, the WAITS and WEIGHT extras prefill the fields, a
 * combined stream gates the button, and throttled clicks submit. submitResult checks nothing
 * itself; the only condition on input is the button gating, which requires both fields to hold
 * text.
 */
package com.melnetix.module.telos.activity.wallet.managewallet;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.telos.activity.base.BaseTelosActivity;

import app.wallet.module.telos.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/telos/eosAddWait")
public class TelosAddWaitActivity extends BaseTelosActivity {

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView  mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar            mToolbar;
    @BindView(R.id.set_wait_edit)
    AppCompatEditText  mSetWaitEdit;
    @BindView(R.id.set_wait_weight_edit)
    AppCompatEditText  mSetWaitWeightEdit;
    @BindView(R.id.add_wait_btn)
    AppCompatButton    mAddWaitBtn;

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
        return this.mToolbar;
    }

    @Override
    public void initViews() {
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        // -1 means a new wait entry; any other value is the edited index and is passed back
        // unchanged.
        int position = getIntent().getIntExtra("POSITION", -1);
        if (position == -1) {
            mSetWaitEdit.setHint(R.string.eos_account_permission_waits_add);
            mToolbarTitleTv.setText(R.string.eos_account_permission_waits_add);
            mAddWaitBtn.setText(R.string.add);
        } else {
            mSetWaitEdit.setHint(R.string.eos_account_permission_waits_update);
            mToolbarTitleTv.setText(R.string.eos_account_permission_waits_update);
            mAddWaitBtn.setText(R.string.update_permission_eos);
        }
        String wait = getIntent().getStringExtra("WAITS");
        // The weight is shown only when WAITS is present, so the default 0 never appears for a new
        // entry.
        int weight = getIntent().getIntExtra("WEIGHT", 0);
        if (!TextUtils.isEmpty(wait)) {
            mSetWaitEdit.setText(wait);
            mSetWaitWeightEdit.setText(String.valueOf(weight));
        }

        // the button is enabled only when wait and weight are both filled in
        Observable.combineLatest(RxTextView.textChanges(mSetWaitEdit), RxTextView.textChanges(mSetWaitWeightEdit), (charSequence, charSequence2) -> (!TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(charSequence2))).compose(bindLifecycle()).subscribe(enabled -> {
            RxView.enabled(mAddWaitBtn).call(enabled);
        });

        // throttleFirst passes the first click and drops the others in the following 2 seconds, so
        // one tap returns one result.
        RxView.clicks(mAddWaitBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    submitResult();
                });
    }

    private void submitResult() {
        // Hides the soft keyboard before the screen finishes.
        hideKeyboard();
        Intent intent = new Intent();
        // The wait value goes back under the PUBLICKEY key, as raw trimmed text with no parsing.
        intent.putExtra("PUBLICKEY", mSetWaitEdit.getText().toString().trim());
        intent.putExtra("WEIGHT", mSetWaitWeightEdit.getText().toString().trim());
        intent.putExtra("POSITION", getIntent().getIntExtra("POSITION", -1));
        setResult(RESULT_OK, intent);
        finish();
    }
}
