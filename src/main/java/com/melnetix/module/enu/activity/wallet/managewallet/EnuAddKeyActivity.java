/*
 * Collects a public key and a weight and returns them to the caller as an activity result,
 * rejecting any text that EosPublicKey cannot parse. The button is enabled only while both fields
 * are non-empty. A tap, limited to one per 2 seconds, runs the parse check. It then either reports
 * an error or finishes with PUBLICKEY, WEIGHT and the caller's POSITION.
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
import com.melnetix.module.common.data.eos_sdk.crypto.ec.EosPublicKey;
import v.k.c.i.R;

@Route(path = "/enu/eosAddKey")
public class EnuAddKeyActivity extends BaseEnuActivity {
    @BindView(2131428355)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428341)
    Toolbar           mToolbar;
    @BindView(2131427893)
    AppCompatEditText mInputKeyEdit;
    @BindView(2131428211)
    AppCompatEditText mSetKeyWeightEdit;
    @BindView(2131427468)
    AppCompatButton   mAddKeyBtn;

    /**
     * Validity rests only on the parse. The weight is returned as typed text and is not checked
     * here.
     */
    private void submitKey() {
        String key = mInputKeyEdit.getText().toString().trim();
        try {
            // Parsing throws when the text is not a valid public key
            new EosPublicKey(key);
        } catch (Exception e) {
            // On failure no result is set and the screen stays open for correction.
            onError(R.string.eos_account_permission_keys_invalid);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("PUBLICKEY", key);
        intent.putExtra("WEIGHT", mSetKeyWeightEdit.getText().toString().trim());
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
        return R.layout.eos_activity_add_key;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        // POSITION -1, also the default, selects add wording. Any other value selects update
        // wording and is echoed back in the result.
        final int position = getIntent().getIntExtra("POSITION", -1);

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

        // The key arrives under KEY but leaves under PUBLICKEY. WEIGHT comes in as an int
        // defaulting to 0 and goes back as a String. Both fields are prefilled only when KEY is
        // non-empty.
        String key = getIntent().getStringExtra("KEY");
        int weight = getIntent().getIntExtra("WEIGHT", 0);
        if (!TextUtils.isEmpty(key)) {
            mInputKeyEdit.setText(key);
            mSetKeyWeightEdit.setText(String.valueOf(weight));
        }

        // Enables the button only while both fields hold text. combineLatest waits until each
        // field has emitted once, which textChanges does on subscription.
        Observable.combineLatest(RxTextView.textChanges(mInputKeyEdit),
                RxTextView.textChanges(mSetKeyWeightEdit),
                (charSequence, charSequence2) -> !TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(charSequence2)
        )
                .compose(bindLifecycle())
                .subscribe(aBoo -> RxView.enabled(mAddKeyBtn).call(aBoo));

        // Taps within 2 seconds of the first are dropped, so a burst of taps submits once.
        RxView.clicks(mAddKeyBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> submitKey());
    }
}
