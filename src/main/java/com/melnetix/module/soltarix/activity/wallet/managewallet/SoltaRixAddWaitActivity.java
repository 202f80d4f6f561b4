/*
 * Screen for entering a wait entry and its weight for a permission, returned to the caller as
 * activity result extras in the same shape the key and account screens use. The WAITS and WEIGHT
 * extras prefill the fields when editing. The POSITION extra selects add or update wording and is
 * returned unchanged.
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

import app.wallet.core.soltarix.R;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/soltarix/soltaRixAddWait")
public class SoltaRixAddWaitActivity extends BaseSoltaRixActivity {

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


    private void submitWait() {
        hideKeyboard();
        Intent intent = new Intent();
        // The wait value travels under the PUBLICKEY key, the same key the key and account screens
        // use, as the trimmed field text.
        intent.putExtra("PUBLICKEY", mSetWaitEdit.getText().toString().trim());
        // The weight is returned as a String, even though the WEIGHT extra that prefills it is
        // read as an int.
        intent.putExtra("WEIGHT", mSetWaitWeightEdit.getText().toString().trim());
        // -1 unless the screen was opened with a POSITION.
        intent.putExtra("POSITION", getIntent().getIntExtra("POSITION", -1));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the slide-out exit on every finish, including the one in submitWait.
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

        String waitTime = getIntent().getStringExtra("WAITS");
        int weight = getIntent().getIntExtra("WEIGHT", 0);

        // The weight is prefilled only along with a wait value, so with no WAITS extra both fields
        // start empty even if WEIGHT was passed.
        if (!TextUtils.isEmpty(waitTime)) {
            mSetWaitEdit.setText(waitTime);
            mSetWaitWeightEdit.setText(String.valueOf(weight));
        }

        Observable<CharSequence> waitObservable = RxTextView.textChanges(mSetWaitEdit);
        Observable<CharSequence> weightObservable = RxTextView.textChanges(mSetWaitWeightEdit);
        // the button is enabled only while both fields are filled
        Observable.combineLatest(
                waitObservable, weightObservable, (wait, name) -> !TextUtils.isEmpty(wait) &&
                        !TextUtils.isEmpty(name))
                .compose(bindLifecycle()).subscribe(o -> RxView.enabled(mAddWaitBtn).call(o));


        // throttleFirst lets through the first click in each two-second window and drops the rest,
        // so a double tap returns only one result.
        RxView.clicks(mAddWaitBtn).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            submitWait();
        });
    }
}
