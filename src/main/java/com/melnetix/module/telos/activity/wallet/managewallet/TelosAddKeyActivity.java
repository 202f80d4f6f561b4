/*
 * Provides a screen where the user enters one public key and its weight and returns them to the
 * caller as an activity result. initViews uses POSITION to choose add or update wording and the
 * KEY and WEIGHT extras to prefill the fields. A combined text stream enables the button only when
 * both fields hold text. Throttled clicks run submitResult, which first checks that the key parses
 * and then returns PUBLICKEY, WEIGHT and POSITION with RESULT_OK. Unlike the account screen, it
 * has no presenter and loads nothing.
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

import com.melnetix.module.common.data.eos_sdk.crypto.ec.EosPublicKey;
import app.wallet.module.telos.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/telos/eosAddKey")
public class TelosAddKeyActivity extends BaseTelosActivity {

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView  mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar            mToolbar;
    @BindView(R.id.input_key_edit)
    AppCompatEditText  mInputKeyEdit;
    @BindView(R.id.set_key_weight_edit)
    AppCompatEditText  mSetKeyWeightEdit;
    @BindView(R.id.add_key_btn)
    AppCompatButton    mAddKeyBtn;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_add_key;
    }

    @Override
    public Toolbar getToolbar() {
        return this.mToolbar;
    }

    @Override
    public void initViews() {
        // -1 means a new key; any other value is the index being edited and is echoed back in the
        // result.
        int position = getIntent().getIntExtra("POSITION", -1);

        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        if (position == -1) {
            mInputKeyEdit.setHint(R.string.eos_account_permission_keys_add);
            mToolbarTitleTv.setText(R.string.eos_account_permission_keys_add);
            mAddKeyBtn.setText(R.string.add);
        } else {
            mInputKeyEdit.setHint(R.string.eos_account_permission_keys_update);
            mToolbarTitleTv.setText(R.string.eos_account_permission_keys_update);
            mAddKeyBtn.setText(R.string.update_permission_eos);
        }
        String key = getIntent().getStringExtra("KEY");
        // The weight is shown only together with a prefilled key, so a new entry starts with both
        // fields empty.
        int weight = getIntent().getIntExtra("WEIGHT", 0);
        if (!TextUtils.isEmpty(key)) {
            mInputKeyEdit.setText(key);
            mSetKeyWeightEdit.setText(String.valueOf(weight));
        }

        // the button is enabled only when key and weight are both filled in
        Observable.combineLatest(RxTextView.textChanges(mInputKeyEdit), RxTextView.textChanges(mSetKeyWeightEdit), (charSequence, charSequence2) -> (!TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(charSequence2))).compose(bindLifecycle()).subscribe(enabled -> {
            RxView.enabled(mAddKeyBtn).call(enabled);
        });

        // throttleFirst passes the first click and drops the others in the following 2 seconds,
        // which stops a double tap from returning twice.
        RxView.clicks(mAddKeyBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    submitResult();
                });
    }

    private void submitResult() {
        // Trimmed, so surrounding spaces reach neither the parser nor the result.
        String inputKey = mInputKeyEdit.getText().toString().trim();
        try {
            // parsing fails for an invalid public key
            new EosPublicKey(inputKey);
        } catch (Exception e) {
            // Any parse failure shows the error and returns early, leaving the screen open with
            // the input intact.
            onError(R.string.eos_account_permission_keys_invalid);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("PUBLICKEY", inputKey);
        // The weight goes back as trimmed text, not as an int.
        intent.putExtra("WEIGHT", mSetKeyWeightEdit.getText().toString().trim());
        // Echoes the incoming position, or -1 when none was given, so the caller can tell an edit
        // from an addition.
        intent.putExtra("POSITION", getIntent().getIntExtra("POSITION", -1));
        setResult(RESULT_OK, intent);
        finish();
    }
}
