/*
 * Screen for entering a public key and its weight for a permission, returned to the caller as
 * activity result extras. The key text must parse as an EosPublicKey before it is returned. The
 * POSITION extra picks add or update wording and is passed back unchanged, and the KEY and WEIGHT
 * extras prefill the fields when editing.
 */
package com.melnetix.module.soltarix.activity.wallet.managewallet;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.eosforce.activity.base.BaseSoltaRixActivity;

import com.melnetix.module.common.data.eos_sdk.crypto.ec.EosPublicKey;
import app.wallet.core.soltarix.R;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/soltarix/soltaRixAddKey")
public class SoltaRixAddKeyActivity extends BaseSoltaRixActivity {

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.input_key_edit)
    AppCompatEditText mInputKeyEdit;
    @BindView(R.id.set_key_weight_edit)
    AppCompatEditText mSetKeyWeightEdit;
    @BindView(R.id.add_key_btn)
    AppCompatButton mAddKeyBtn;

    private void submitKey() {
        String eosPubkey = mInputKeyEdit.getText().toString().trim();
        // Any exception from the constructor, of any type, is reported as an invalid key and keeps
        // the screen open.
        try{
            // parsing the key throws when it is not a valid public key
            new EosPublicKey(eosPubkey);
        }catch (Exception e){
            onError(R.string.eos_account_permission_keys_invalid);
            return;
        }
        Intent intent = new Intent();
        // The key is returned as the user typed it, trimmed, not re-encoded from the parsed
        // object.
        intent.putExtra("PUBLICKEY", eosPubkey);
        // The weight goes back as a trimmed String, while the incoming WEIGHT extra is an int.
        intent.putExtra("WEIGHT", mSetKeyWeightEdit.getText().toString().trim());
        intent.putExtra("POSITION", getIntent().getIntExtra("POSITION", -1));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the one after a successful submit, exits with a slide-out
        // animation.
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
        // -1 is the default when no POSITION extra exists and selects the add wording.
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
        int weight = getIntent().getIntExtra("WEIGHT", 0);

        // The weight is prefilled only together with a key, so an update without a KEY extra
        // starts with both fields empty.
        if (!TextUtils.isEmpty(key)) {
            mInputKeyEdit.setText(key);
            mSetKeyWeightEdit.setText(String.valueOf(weight));
        }

        Observable<CharSequence> keyObservable = RxTextView.textChanges(mInputKeyEdit);
        Observable<CharSequence> weightObservable = RxTextView.textChanges(mSetKeyWeightEdit);
        // the button is enabled only while both fields are filled
        Observable.combineLatest(
                keyObservable,
                weightObservable, (key1, name) -> !TextUtils.isEmpty(key1) &&
                        !TextUtils.isEmpty(name))
                .compose(bindLifecycle()).subscribe(o -> RxView.enabled(mAddKeyBtn).call(o));

        // Submitting goes through the key check in submitKey before anything is returned.
        RxView.clicks(mAddKeyBtn).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            // Reached at most once per two-second window, because throttleFirst drops further
            // clicks until the window ends.
            submitKey();
        });

    }
}
