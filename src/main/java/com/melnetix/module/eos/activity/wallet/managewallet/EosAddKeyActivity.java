/*
 * Screen for entering a public key and a weight for an account permission, returned to the caller
 * as a result. The button is enabled only when both fields are non-empty. A throttled click parses
 * the key as an EosPublicKey, then either shows an error or finishes with the key, the weight text
 * and the echoed "POSITION". A "POSITION" of -1 selects add labels and anything else update
 * labels, and a "KEY" extra prefills both fields.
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
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import com.melnetix.module.common.data.eos_sdk.crypto.ec.EosPublicKey;
import app.eos.R;
import app.eos.R2;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/eos/eosAddKey")
public class EosAddKeyActivity extends BaseEosActivity {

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

    private void submitKey() {
        String key = mInputKeyEdit.getText().toString().trim();

        try {
            // Parsing is the only check; any exception, not just a format error, counts as an
            // invalid key and keeps the screen open.
            new EosPublicKey(key);
        } catch (Exception e) {
            onError(R.string.eos_account_permission_keys_invalid);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("PUBLICKEY", key);
        // The weight goes back as trimmed text, unparsed.
        intent.putExtra("WEIGHT", mSetKeyWeightEdit.getText().toString().trim());
        // -1 when the screen was opened in add mode.
        intent.putExtra("POSITION", this.getIntent().getIntExtra("POSITION", -1));
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The screen slides out toward the top with no enter animation.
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
        int position = this.getIntent().getIntExtra("POSITION", -1);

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

        String key = this.getIntent().getStringExtra("KEY");
        int weight = this.getIntent().getIntExtra("WEIGHT", 0);
        // Prefilling happens before the observers subscribe, so the button starts enabled for a
        // prefilled key.
        if (!TextUtils.isEmpty(key)) {
            mInputKeyEdit.setText(key);
            mSetKeyWeightEdit.setText(String.valueOf(weight));
        }

        // Both textChanges streams emit their current text on subscribe, so the button's state is
        // right from the start.
        Observable.combineLatest(
                RxTextView.textChanges(mInputKeyEdit),
                RxTextView.textChanges(mSetKeyWeightEdit),
                (charSequence, charSequence2) ->
                        !TextUtils.isEmpty(charSequence) &&
                                !TextUtils.isEmpty(charSequence2)).compose(this.bindLifecycle()).subscribe(b -> RxView.enabled(mAddKeyBtn).call((boolean) b));


        // One click per two seconds gets through, so a double tap submits only once.
        RxView.clicks(mAddKeyBtn).throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> submitKey());
    }
}
