/*
 * Shows a form for entering a public key and a weight, and returns both to the caller as a result
 * Intent. The key is checked by trying to build an EosPublicKey from it. The submit button is
 * enabled only while both fields are non-empty, and clicks are throttled. A POSITION of -1, or no
 * POSITION, means add mode; any other value means update mode and is sent back unchanged.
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

import com.melnetix.module.common.data.eos_sdk.crypto.ec.EosPublicKey;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.wallet.core.res.R;

@Route(path = "/bos/eosAddKey")
public class BosAddKeyActivity extends BaseBosActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.input_key_edit)
    AppCompatEditText mInputKeyEdit;
    @BindView(R2.id.set_key_weight_edit)
    AppCompatEditText mSetKeyWeightEdit;
    @BindView(R2.id.add_key_btn)
    AppCompatButton mAddKeyBtn;

    /**
     * Leaves the screen open and shows an error when the key does not parse. Otherwise it sets
     * RESULT_OK and closes.
     */
    private void submitKey() {
        String postKey = mInputKeyEdit.getText().toString().trim();
        //验证键值
        try {
            // The object is thrown away; only whether the constructor throws matters. Any
            // Exception counts as an invalid key.
            new EosPublicKey(postKey);
        } catch (Exception e) {
            onError(R.string.eos_account_permission_keys_invalid);
            return;
        }
        Intent data = new Intent();
        data.putExtra("PUBLICKEY", postKey);
        // The weight goes back as the trimmed text and is not parsed into a number here.
        data.putExtra("WEIGHT", mSetKeyWeightEdit.getText().toString().trim());//设置权重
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
        return R.layout.eos_activity_add_key;
    }

    @Override
    public void initViews() {
        // -1 is also the value used when the caller gave no POSITION.
        int key_pos = getIntent().getIntExtra("POSITION", -1);
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        if (key_pos == -1) {
            mInputKeyEdit.setHint(R.string.eos_account_permission_keys_add);
            mToolbarTitleTv.setText(R.string.eos_account_permission_keys_add);
            mAddKeyBtn.setText(R.string.add);
        } else {
            mInputKeyEdit.setHint(R.string.eos_account_permission_keys_update);
            mToolbarTitleTv.setText(R.string.eos_account_permission_keys_update);
            mAddKeyBtn.setText(R.string.update_permission_eos);
        }

        String key = getIntent().getStringExtra("KEY");
        int weight = getIntent().getIntExtra("WEIGHT", 0);
        // The weight is filled in only together with a non-empty KEY. If WEIGHT is missing it
        // shows "0".
        if (!TextUtils.isEmpty(key)) {
            mInputKeyEdit.setText(key);
            mSetKeyWeightEdit.setText(String.valueOf(weight));
        }

        // The button is recomputed on every change to either field. A prefilled key and weight
        // enable it straight away.
        Observable.combineLatest(
                RxTextView.textChanges(mInputKeyEdit),
                RxTextView.textChanges(mSetKeyWeightEdit),
                (v1, v2) -> !TextUtils.isEmpty(v1)
                        && !TextUtils.isEmpty(v2))
                .compose(bindLifecycle())
                .subscribe(aBoolean -> {
                    RxView.enabled(mAddKeyBtn).call(aBoolean);
                });

        // At most one submit goes through in each two-second window.
        RxView.clicks(mAddKeyBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> {
                    submitKey();
                });
    }

  
}
