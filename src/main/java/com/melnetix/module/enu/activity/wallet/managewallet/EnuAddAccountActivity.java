/*
 * Lets the user enter another account, pick one of that account's permissions and a weight, and
 * returns them to the calling screen as an activity result. When a typed name passes
 * AccountNameValidator, the presenter is asked to load that account. The View2 callbacks then fill
 * or clear the permission list and the selected permission text. The submit button is enabled only
 * while name, weight and permission are all non-empty, so clearing the permission also disables
 * it. The caller's POSITION extra picks add or update wording and is sent back unchanged.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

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
import com.melnetix.module.enu.activity.base.BaseEnuActivity;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import v.k.c.i.R;

@Route(path = "/enu/eosAddAccount")
public class EnuAddAccountActivity extends BaseEnuActivity implements AccountContract.View2 {
    /**
     * Views from eos_activity_add_account, assigned by EnuAddAccountActivity_ViewBinding and set
     * back to null by its unbind.
     */
    @BindView(2131428355)
    AppCompatTextView      mToolbarTitleTv;
    @BindView(2131428341)
    Toolbar                mToolbar;
    @BindView(2131427466)
    AppCompatEditText      mAddAccountEdit;
    @BindView(2131428194)
    AppCompatTextView      mSelectFatherPermissionNameTv;
    @BindView(2131427470)
    LinearLayout           mAddPermissionLl;
    @BindView(2131428209)
    AppCompatEditText      mSetAccountWeightEdit;
    @BindView(2131427465)
    AppCompatButton        mAddAccountBtn;
    /**
     * Stays null until injectAddAccount runs in initInjector, so nothing may use it before then.
     */
    @Inject
    AccountPresenter<AccountContract.View2> presenter;

    /**
     * Created on the first tap of mAddPermissionLl and reused for every later tap.
     */
    private NormalBottomDialog permissionDialog;

    /**
     * Permission names of the last looked-up account, wrapped as BlockChainBean for the dialog.
     * The list is cleared whenever the name turns invalid or the lookup fails, so stale
     * permissions are dropped.
     */
    private List<BlockChainBean> permissionBeans = new ArrayList<>();

    /**
     * Checks the name again because the button state only tests for non-empty text. On success it
     * returns PUBLICKEY as name@permission (name alice with permission active gives alice@active),
     * WEIGHT as the typed text, and the caller's POSITION, which is -1 when none was sent.
     */
    private void submitAccount() {
        String eosAccountName = mAddAccountEdit.getText().toString().trim();
        if (AccountNameValidator.isValidAccountName(eosAccountName)) {
            Intent intent = new Intent();
            intent.putExtra(
                    "PUBLICKEY",
                    String.format("%s@%s", eosAccountName, mSelectFatherPermissionNameTv.getText().toString().trim())
            );
            intent.putExtra("WEIGHT", mSetAccountWeightEdit.getText().toString().trim());
            intent.putExtra("POSITION", getIntent().getIntExtra("POSITION", -1));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            onError(R.string.eos_account_permission_accounts_invalid);
        }
    }

    @Override
    public void finish() {
        // Every close, including the one after submit, plays the slide-out exit animation.
        super.finish();
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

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
        // Injection must come before attachView, because presenter is null until the component
        // fills it.
        getEnuActivityComponent().injectAddAccount(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        // POSITION -1, which is also the default when the extra is absent, means add mode. Any
        // other value means an existing entry is being edited; here it only changes the labels.
        int position = getIntent().getIntExtra("POSITION", -1);
        if (position == -1) {
            mAddAccountEdit.setHint(R.string.eos_account_permission_accounts_add);
            mToolbarTitleTv.setText(R.string.eos_account_permission_accounts_add);
            mAddAccountBtn.setText(R.string.add);
        } else {
            mAddAccountEdit.setHint(R.string.eos_account_permission_accounts_update);
            mToolbarTitleTv.setText(R.string.eos_account_permission_accounts_update);
            mAddAccountBtn.setText(R.string.update_permission_eos);
        }

        // The form is prefilled only when ACTOR is non-empty. WEIGHT is read as an int defaulting
        // to 0, shown as "0", but it is returned as a String.
        String account = getIntent().getStringExtra("ACTOR");
        int weight = getIntent().getIntExtra("WEIGHT", 0);
        if (!TextUtils.isEmpty(account)) {
            mAddAccountEdit.setText(account);
            mSetAccountWeightEdit.setText(String.valueOf(weight));
        }

        // One name stream feeds both the enable check and the lookup. The text was set above
        // before subscribing, so the first emission carries the prefilled name and starts a lookup
        // at once.
        Observable<CharSequence> accountChange = RxTextView.textChanges(mAddAccountEdit);
        // The button is enabled only when all three texts are non-empty. combineLatest needs one
        // emission from each field, and textChanges gives one on subscription.
        Observable.combineLatest(accountChange, RxTextView.textChanges(mSetAccountWeightEdit),
                RxTextView.textChanges(mSelectFatherPermissionNameTv),
                (account1, weight1, permission) -> !TextUtils.isEmpty(account1) && !TextUtils.isEmpty(weight1) && !TextUtils.isEmpty(
                        permission
                ))
                .compose(bindLifecycle())
                .subscribe(aBoo -> RxView.enabled(mAddAccountBtn).call(aBoo));
        accountChange.compose(bindLifecycle())
                .subscribe(charSequence -> {
                    // A keystroke that yields a valid name starts a new lookup. An invalid name
                    // clears the selected permission and the list, which also disables the button
                    // through the check above.
                    String eosAccountName = charSequence.toString().trim();
                    if (AccountNameValidator.isValidAccountName(eosAccountName)) {
                        // 校验账户名称
                        presenter.loadAccount(eosAccountName);
                    } else {
                        if (!TextUtils.isEmpty(mSelectFatherPermissionNameTv.getText().toString().trim())) {
                            mSelectFatherPermissionNameTv.setText("");
                        }
                        if (permissionBeans != null && !permissionBeans.isEmpty()) {
                            permissionBeans.clear();
                        }
                    }
                });

        // throttleFirst passes the first tap and drops any further taps within 2 seconds, so a
        // double tap submits once.
        RxView.clicks(mAddAccountBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> submitAccount());

        mAddPermissionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (permissionDialog == null) {
                    permissionDialog = new NormalBottomDialog(EnuAddAccountActivity.this);
                    permissionDialog.setHeaderText(getString(R.string.eos_account_permission_choose));
                }
                // The list and the current selection are passed on every open, so the dialog shows
                // the latest lookup. Picking an entry writes its name into the permission text,
                // and that change re-runs the enable check.
                permissionDialog.setBlockChains(permissionBeans, mSelectFatherPermissionNameTv.getText().toString().trim(), showBlockChain -> mSelectFatherPermissionNameTv.setText(
                        showBlockChain.getBlockChainName()));
                permissionDialog.show();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pairs with attachView in initInjector and runs before the activity itself is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void returnEosAccount(GetAccountResponse response) {
        if (response != null) {
            List<Permissions> powers = response.getPermissions();
            if (powers != null && !powers.isEmpty()) {
                permissionBeans.clear();
                mSelectFatherPermissionNameTv.setText(powers.get(0).getPerm_name());
                for (Permissions permissions : powers) {
                    BlockChainBean permissionBean = BlockChainBean.defInit();
                    permissionBean.setBlockChainName(permissions.getPerm_name());
                    permissionBeans.add(permissionBean);
                }
            }
        }
    }

    @Override
    public void returnErrorAccount() {
        if (!TextUtils.isEmpty(mSelectFatherPermissionNameTv.getText().toString().trim())) {
            mSelectFatherPermissionNameTv.setText("");
        }
        if (permissionBeans != null && !permissionBeans.isEmpty()) {
            permissionBeans.clear();
        }
    }
}
