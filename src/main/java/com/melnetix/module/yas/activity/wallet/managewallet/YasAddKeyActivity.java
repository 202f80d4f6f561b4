/*
 * Lets the user enter a public key and a weight and returns both to the caller as an activity
 * result, with "POSITION" echoed back. POSITION also decides between add and update wording. The
 * key is checked by constructing an EosPublicKey from it; a key that fails leaves the screen open
 * with an error. The button stays enabled only while both fields hold text, and repeated taps are
 * throttled.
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

import com.melnetix.module.common.data.eos_sdk.crypto.ec.EosPublicKey;
import app.wallet.core.res.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/yas/eosAddKey")
public class YasAddKeyActivity extends BaseYasActivity {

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
        // -1, which is also the value when the extra is missing, means add; any other value means
        // an existing entry is being edited.
        int position = getIntent().getIntExtra("POSITION", -1);
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        if (position == -1) { //添加
            mInputKeyEdit.setHint(R.string.eos_account_permission_keys_add);
            mToolbarTitleTv.setText(R.string.eos_account_permission_keys_add);
            mAddKeyBtn.setText(R.string.add);
        } else {
            mInputKeyEdit.setHint(R.string.eos_account_permission_keys_update);
            mToolbarTitleTv.setText(R.string.eos_account_permission_keys_update);
            mAddKeyBtn.setText(R.string.update_permission_eos);
        }

        //获取传递过来的值,如果有值设置到EditText里
        String keyPub = getIntent().getStringExtra("KEY");
        // The weight defaults to 0 and is shown only when a KEY was passed.
        int keyWeight = getIntent().getIntExtra("WEIGHT", 0);
        if (!TextUtils.isEmpty(keyPub)) {
            mInputKeyEdit.setText(keyPub);
            mSetKeyWeightEdit.setText(String.valueOf(keyWeight));
        }
        Observable<CharSequence> publicKeyobservable = RxTextView.textChanges(mInputKeyEdit);
        Observable<CharSequence> keyweightobservable = RxTextView.textChanges(mSetKeyWeightEdit);
        // Both text streams emit their current text when subscribed, so the button is enabled or
        // disabled as soon as the screen opens.
        Observable.combineLatest(publicKeyobservable, keyweightobservable, (CharSequence charSequence, CharSequence charSequence2) -> !TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(charSequence2))
                .compose(bindLifecycle())
                .subscribe(result -> RxView.enabled(mAddKeyBtn).call(result));

        // The first tap passes, and any further taps within 2 seconds are dropped.
        RxView.clicks(mAddKeyBtn).throttleFirst(2L, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            submitKey();
        });
    }


    private void submitKey() {
        //校验公钥有效性
        String keyPub = mInputKeyEdit.getText().toString().trim();
        try {
            // The object is built only as a check and then discarded. Any exception its
            // constructor throws counts as an invalid key.
            new EosPublicKey(keyPub);
        } catch (Exception e) {
            onError(R.string.eos_account_permission_keys_invalid);
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("PUBLICKEY", keyPub);
        // The weight is sent as the trimmed text and is not parsed here.
        intent.putExtra("WEIGHT", mSetKeyWeightEdit.getText().toString().trim());
        intent.putExtra("POSITION", getIntent().getIntExtra("POSITION", -1));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero means no enter animation; the closing screen slides out. Every close path goes
        // through this override.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }
}
