/*
 * Provides a screen where the user enters one account-permission entry, made of an account name,
 * one of that account's permissions and a weight, and hands it back to the caller as an activity
 * result. initViews reads the POSITION, ACTOR and WEIGHT extras to pick add or update wording and
 * to prefill the fields, then wires reactive streams. Text changes gate the submit button,
 * account-name changes ask the injected presenter to load that account, and throttled clicks call
 * submitResult. The presenter answers through returnEosAccount or returnErrorAccount, which fill
 * or empty the shared blockChains list that the bottom dialog offers as permission choices.
 */
package com.melnetix.module.telos.activity.wallet.managewallet;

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
import com.melnetix.module.telos.activity.base.BaseTelosActivity;

import app.callback.BlockChainCallback;
import app.wallet.module.telos.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/telos/eosAddAccount")
public class TelosAddAccountActivity extends BaseTelosActivity implements AccountContract.View2 {

    /**
     * Filled by the component call in initInjector; load results come back to this screen through
     * returnEosAccount and returnErrorAccount.
     */
    @Inject
    EosAccountPresenter<AccountContract.View2> presenter;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar            mToolbar;
    @BindView(R.id.add_account_edit)
    AppCompatEditText  mAddAccountEdit;
    @BindView(R.id.select_father_permission_name_tv)
    AppCompatTextView  mSelectFatherPermissionNameTv;
    @BindView(R.id.add_permission_ll)
    LinearLayout       mAddPermissionLl;
    @BindView(R.id.set_account_weight_edit)
    AppCompatEditText  mSetAccountWeightEdit;
    @BindView(R.id.add_account_btn)
    AppCompatButton    mAddAccountBtn;

    /**
     * Created on the first tap of the permission row and reused afterwards; each tap hands it the
     * current list and selection again.
     */
    private NormalBottomDialog permissionDialog;
    /**
     * Permission names of the account loaded last. returnEosAccount fills it, and an invalid name
     * or a load error empties it. The dialog receives this same list object.
     */
    private List<BlockChainBean> blockChains = new ArrayList<>();

    @Override
    public void finish() {
        super.finish();
        // An enter animation of 0 means none; only the exit slide-out plays.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_add_account;
    }

    @Override
    public Toolbar getToolbar() {
        return this.mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come first because the presenter field is null until the component fills
        // it.
        getTelosActivityComponent().injectAddAccount(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        // -1 marks a new entry; any other value is the index of the edited entry and is passed
        // back unchanged in the result.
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
        String account = getIntent().getStringExtra("ACTOR");
        // The weight is shown only when ACTOR is present, so the default 0 never appears for a new
        // entry.
        int weight = getIntent().getIntExtra("WEIGHT", 0);
        if (!TextUtils.isEmpty(account)) {
            mAddAccountEdit.setText(account);
            mSetAccountWeightEdit.setText(String.valueOf(weight));
        }

        // Kept in a variable because it is subscribed twice, once for button gating and once for
        // loading permissions.
        Observable<CharSequence> accountEdtObs = RxTextView.textChanges(mAddAccountEdit);

        // the button is enabled only when account, weight and permission are all filled in
        Observable.combineLatest(accountEdtObs,
                RxTextView.textChanges(mSetAccountWeightEdit),
                RxTextView.textChanges(mSelectFatherPermissionNameTv),
                (accountStr, weightStr, permissionStr) -> (!TextUtils.isEmpty(accountStr) && !TextUtils.isEmpty(weightStr) && !TextUtils.isEmpty(permissionStr)))
                .compose(bindLifecycle())
                .subscribe(enabled -> {
                    RxView.enabled(mAddAccountBtn).call(enabled);
                });

        // a valid account name loads its permissions, anything else clears them
        accountEdtObs.compose(bindLifecycle())
                .subscribe(account_name -> {
                    // Trimming first keeps leading or trailing spaces from making an otherwise
                    // valid name fail validation.
                    String accountName = account_name.toString().trim();
                    if (AccountNameValidator.isValidAccountName(accountName)) {
                        // Every keystroke that leaves a valid name starts a new load; the answer
                        // arrives later through returnEosAccount or returnErrorAccount.
                        presenter.loadAccount(accountName);
                    } else {
                        // Emptying the permission text also disables the button, because that view
                        // is one of the three inputs of the combined stream above.
                        if (!TextUtils.isEmpty(mSelectFatherPermissionNameTv.getText().toString().trim())) {
                            mSelectFatherPermissionNameTv.setText("");
                        }
                        if (blockChains != null && !blockChains.isEmpty()) {
                            blockChains.clear();
                        }

                    }
                });
        // throttleFirst passes the first click and drops the others in the next 2 seconds, so a
        // double tap calls submitResult and finish only once.
        RxView.clicks(mAddAccountBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    submitResult();
                });

        mAddPermissionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (permissionDialog == null) {
                    permissionDialog = new NormalBottomDialog(TelosAddAccountActivity.this);
                    permissionDialog.setHeaderText(getString(R.string.eos_account_permission_choose));
                }
                // The current text is passed as the selected name; the callback writes the chosen
                // name back, which also feeds the button-enable stream.
                permissionDialog.setBlockChains(blockChains, mSelectFatherPermissionNameTv.getText().toString().trim(), new BlockChainCallback() {
                    @Override
                    public void showBlockChain(BlockChainBean blockChainBean) {
                        mSelectFatherPermissionNameTv.setText(blockChainBean.getBlockChainName());
                    }
                });
                permissionDialog.show();
            }
        });
    }

    private void submitResult() {
        String account_name = mAddAccountEdit.getText().toString().trim();
        if (AccountNameValidator.isValidAccountName(account_name)) {
            Intent intent = new Intent();
            // Joins account and permission with "@", so account "alice1234512" with permission
            // "active" is returned as "alice1234512@active".
            intent.putExtra("PUBLICKEY", String.format("%s@%s", account_name, mSelectFatherPermissionNameTv.getText().toString().trim()));
            // The weight is returned as trimmed text, not as an int.
            intent.putExtra("WEIGHT", mSetAccountWeightEdit.getText().toString().trim());
            intent.putExtra("POSITION", getIntent().getIntExtra("POSITION", -1));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // On an invalid name the error is shown and the screen stays open.
            onError(R.string.eos_account_permission_accounts_invalid);
        }
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy so the presenter stops delivering results to this
        // screen.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void returnEosAccount(GetAccountResponse accountResponse) {
        // A null response or an empty permission list leaves the previous list and selection as
        // they were.
        if (accountResponse != null) {
            List<Permissions> permissions = accountResponse.getPermissions();
            if (permissions != null && !permissions.isEmpty()) {
                // Clearing before refilling stops repeated loads from piling up duplicate choices.
                blockChains.clear();
                // Preselects the first permission, which fills the third input and can enable the
                // button; permissions owner and active give the list [owner, active] and the text
                // "owner".
                mSelectFatherPermissionNameTv.setText(permissions.get(0).getPerm_name());
                for (Permissions permission : permissions) {
                    BlockChainBean blockChainBean = BlockChainBean.defInit();
                    blockChainBean.setBlockChainName(permission.getPerm_name());
                    blockChains.add(blockChainBean);
                }
            }
        }
    }

    @Override
    public void returnErrorAccount() {
        // Applies the same reset as an invalid account name, which also disables the button.
        if (!TextUtils.isEmpty(mSelectFatherPermissionNameTv.getText().toString().trim())) {
            mSelectFatherPermissionNameTv.setText("");
        }
        if (blockChains != null && !blockChains.isEmpty()) {
            blockChains.clear();
        }
    }
}
