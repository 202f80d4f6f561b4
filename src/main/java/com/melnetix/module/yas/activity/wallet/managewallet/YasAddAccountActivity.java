/*
 * Lets the user pick an account, one of that account's permissions and a weight, and hands them
 * back to the calling screen as an activity result. The "POSITION" extra chooses add or update
 * wording and is returned unchanged with the result. Each edit of the account field either asks
 * the injected presenter to look the name up or clears the permission state. The presenter answers
 * through returnEosAccount or returnErrorAccount, which fill or empty permissionList and the
 * permission label. The bottom dialog offers permissionList, and the button stays enabled only
 * while the account, weight and permission fields all hold text.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;
import com.melnetix.module.common.dialog.NormalBottomDialog;
import com.melnetix.module.common.utils.AccountNameValidator;
import com.melnetix.module.yas.activity.base.BaseYasActivity;

import app.callback.BlockChainCallback;
import app.wallet.core.res.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/yas/eosAddAccount")
public class YasAddAccountActivity extends BaseYasActivity implements AddAccountContract.AddAccountView {

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.add_account_edit)
    AppCompatEditText mAddAccountEdit;
    @BindView(R.id.select_father_permission_name_tv)
    AppCompatTextView mSelectFatherPermissionNameTv;
    @BindView(R.id.add_permission_ll)
    LinearLayout mAddPermissionLl;
    @BindView(R.id.set_account_weight_edit)
    AppCompatEditText mSetAccountWeightEdit;
    @BindView(R.id.add_account_btn)
    AppCompatButton mAddAccountBtn;
    /**
     * Null until initInjector injects it. It is attached in initInjector and detached in
     * onDestroy, and it receives every account lookup.
     */
    @Inject
    YasManageAccountPresenter<AddAccountContract.AddAccountView> presenter;
    /**
     * Permission names of the last account that the presenter returned. returnEosAccount fills it,
     * the text watcher and returnErrorAccount empty it, and the permission dialog reads it, so the
     * dialog has nothing to offer until a lookup succeeds.
     */
    private List<BlockChainBean> permissionList = new ArrayList<>();
    /**
     * Built on the first tap of the permission row and reused afterwards, so the header text is
     * set only once.
     */
    private NormalBottomDialog permissionDialog;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_add_account;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to come first; attachView on a presenter that was never injected would
        // dereference null.
        getYasActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        // getIntExtra returns -1 when the extra is absent, so a caller that omits POSITION gets
        // add mode; any other value shows update wording.
        if (getIntent().getIntExtra("POSITION", -1) == -1) {
            mAddAccountEdit.setHint(R.string.eos_account_permission_accounts_add);
            mToolbarTitleTv.setText(R.string.eos_account_permission_accounts_add);
            mAddAccountBtn.setText(R.string.add);
        } else {
            mAddAccountEdit.setHint(R.string.eos_account_permission_accounts_update);
            mToolbarTitleTv.setText(R.string.eos_account_permission_accounts_update);
            mAddAccountBtn.setText(R.string.update_permission_eos);
        }

        //获取传递过来的值,如果有值设置到EditText里
        String account = getIntent().getStringExtra("ACTOR");
        // The weight defaults to 0 and is written only when ACTOR is non-empty, so a weight passed
        // without an actor is ignored.
        int weight = getIntent().getIntExtra("WEIGHT", 0);
        if (!TextUtils.isEmpty(account)) {
            mAddAccountEdit.setText(account);
            mSetAccountWeightEdit.setText(String.valueOf(weight));
        }

        Observable<CharSequence> publicKeyobservable = RxTextView.textChanges(mAddAccountEdit);
        Observable<CharSequence> weightobservable = RxTextView.textChanges(mSetAccountWeightEdit);
        Observable<CharSequence> selectobservable = RxTextView.textChanges(mSelectFatherPermissionNameTv);

        // textChanges emits the current text on subscription, so the button state is set at once.
        // For example, "alice", "" and "active" give false and the button is disabled.
        Observable.combineLatest(publicKeyobservable, weightobservable, selectobservable, (CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3) -> !TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(charSequence2) && !TextUtils.isEmpty(charSequence3))
                .compose(bindLifecycle())
                .subscribe(result -> RxView.enabled(mAddAccountBtn).call(result));

        // This also runs for the prefilled ACTOR text and on every keystroke, so each valid prefix
        // can start its own lookup. An invalid name clears the label and the list so the
        // permissions of an earlier account cannot stay selected; the empty label then disables
        // the button.
        publicKeyobservable.compose(bindLifecycle()).subscribe(charSequence -> {
            String account1 = charSequence.toString().trim();
            if (AccountNameValidator.isValidShortName(account1)) {
                presenter.queryEosAccount(account1);
            } else {
                if (!TextUtils.isEmpty(mSelectFatherPermissionNameTv.getText().toString().trim())) {
                    mSelectFatherPermissionNameTv.setText("");
                }
                if (permissionList != null && !permissionList.isEmpty()) {
                    permissionList.clear();
                }
            }
        });

        // Button clicks end the screen through submitAccount.
        RxView.clicks(mAddAccountBtn).throttleFirst(2L, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            submitAccount();
        });

        mAddPermissionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (permissionDialog == null) {
                    permissionDialog = new NormalBottomDialog(YasAddAccountActivity.this);
                    permissionDialog.setHeaderText(getString(R.string.eos_account_permission_choose));
                }
                // The current label is passed as the selection, and the callback writes the chosen
                // name back into the label, which in turn feeds the enable check.
                permissionDialog.setBlockChains(permissionList, mSelectFatherPermissionNameTv.getText().toString().trim(), new BlockChainCallback() {
                    @Override
                    public void showBlockChain(BlockChainBean blockChain) {
                        mSelectFatherPermissionNameTv.setText(blockChain.getBlockChainName());
                    }
                });
                permissionDialog.show();
            }
        });
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    private void submitAccount() {
        // The button only checks for non-empty text, so the name is validated again here. Account
        // "alice" with permission "active" is returned as "alice@active". The weight is sent as
        // the trimmed text.
        String account = mAddAccountEdit.getText().toString().trim();
        if (AccountNameValidator.isValidShortName(account)) {
            Intent intent = new Intent();
            intent.putExtra("PUBLICKEY", String.format("%s@%s", account, mSelectFatherPermissionNameTv.getText().toString().trim()));
            intent.putExtra("WEIGHT", mSetAccountWeightEdit.getText().toString().trim());
            intent.putExtra("POSITION", getIntent().getIntExtra("POSITION", -1));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // On an invalid name an error is shown and the screen stays open.
            onError(R.string.eos_account_permission_accounts_invalid);
        }

    }

    @Override
    public void returnEosAccount(GetAccountResponse getAccountResponse) {
        // A null response or an empty permission list leaves the previous list and label
        // untouched.
        if (getAccountResponse != null) {
            List<Permissions> permissionsList = getAccountResponse.getPermissions();
            if (permissionsList != null && !permissionsList.isEmpty()) {
                permissionList.clear();
                // Preselecting the first permission lets the button enable without opening the
                // dialog.
                mSelectFatherPermissionNameTv.setText(permissionsList.get(0).getPerm_name());
                for (Permissions permissions : permissionsList) {
                    BlockChainBean bean = BlockChainBean.defInit();
                    bean.setBlockChainName(permissions.getPerm_name());
                    permissionList.add(bean);
                }
            }
        }
    }

    @Override
    public void returnErrorAccount() {
        // A failed lookup resets the same state as an invalid name, which disables the button.
        if (!TextUtils.isEmpty(mSelectFatherPermissionNameTv.getText().toString().trim())) {
            mSelectFatherPermissionNameTv.setText("");
        }
        if (permissionList != null && !permissionList.isEmpty()) {
            permissionList.clear();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Because finish itself is overridden, every way of closing, including submitAccount, uses
        // this exit slide with no enter animation.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }
}
