/*
 * Screen for entering an EOS account, one of its permissions and a weight, returned to the caller
 * as a result. Typing a valid account name asks the presenter for that account, and
 * returnEosAccount fills the permission list used by the bottom-sheet picker and preselects the
 * first entry. An invalid name or returnErrorAccount clears both the list and the selection. The
 * button is enabled only when account, weight and permission are all non-empty, and a throttled
 * click validates the name again and finishes with a result. The "POSITION" extra switches the
 * labels between add and update and is passed back unchanged.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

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
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;
import com.melnetix.module.common.dialog.NormalBottomDialog;
import com.melnetix.module.common.utils.AccountNameValidator;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import app.callback.BlockChainCallback;
import app.eos.R;
import app.eos.R2;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/eos/eosAddAccount")
public class EosAddAccountActivity extends BaseEosActivity implements AccountContract.AccountPermissionView {

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.add_account_edit)
    AppCompatEditText mAddAccountEdit;
    @BindView(R2.id.select_father_permission_name_tv)
    AppCompatTextView mSelectFatherPermissionNameTv;

    @BindView(R2.id.add_permission_ll)
    LinearLayout mAddPermissionLl;
    @BindView(R2.id.set_account_weight_edit)
    AppCompatEditText mSetAccountWeightEdit;
    @BindView(R2.id.add_account_btn)
    AppCompatButton mAddAccountBtn;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;

    /**
     * Attached in initInjector and detached in onDestroy; lookup results come back through
     * returnEosAccount and returnErrorAccount.
     */
    @Inject
    AccountPresenter3<AccountContract.AccountPermissionView> presenter;

    /**
     * Created on the first tap and reused; its list is reloaded on every tap.
     */
    private NormalBottomDialog permissionDialog;
    /**
     * Permission choices offered in the picker; filled by returnEosAccount and emptied when the
     * name turns invalid or the lookup fails.
     */
    private List<BlockChainBean> blockChainList = new ArrayList<>();

    /**
     * Validates the account and returns the entry. An invalid name shows an
     * error and keeps the screen open.
     */
    private void submitAccount() {
        String account = mAddAccountEdit.getText().toString().trim();
        if (AccountNameValidator.isValidAccountName(account)) {
            Intent intent = new Intent();
            // Account and permission are packed as "account@permission": for example, "acct1" with
            // "active" gives "acct1@active".
            intent.putExtra("PUBLICKEY", String.format("%s@%s", account, mSelectFatherPermissionNameTv.getText().toString().trim()));
            // The weight is returned as trimmed text and is not parsed here.
            intent.putExtra("WEIGHT", mSetAccountWeightEdit.getText().toString().trim());
            // -1 when the screen was opened to add an entry rather than update one.
            intent.putExtra("POSITION", this.getIntent().getIntExtra("POSITION", -1));
            this.setResult(RESULT_OK, intent);
            this.finish();
        } else {
            onError(R.string.eos_account_permission_accounts_invalid);
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), so the screen slides out toward the top with no enter
        // animation.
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
        getEosActivityComponent().inject(this);
        presenter.attachView(this);

        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);

        int position = getIntent().getIntExtra("POSITION", -1);
        // -1 means add mode; any other position means editing an existing entry and shows update
        // labels.
        if (position == -1) {
            mAddAccountEdit.setHint(R.string.eos_account_permission_accounts_add);
            mToolbarTitleTv.setText(R.string.eos_account_permission_accounts_add);
            mAddAccountBtn.setText(R.string.add);
        } else {
            mAddAccountEdit.setHint(R.string.eos_account_permission_accounts_update);
            mToolbarTitleTv.setText(R.string.eos_account_permission_accounts_update);
            mAddAccountBtn.setText(R.string.update_permission_eos);
        }

        String actor = getIntent().getStringExtra("ACTOR");
        int weight = getIntent().getIntExtra("WEIGHT", 0);
        // An existing entry is prefilled before the text observers subscribe, so their first
        // emission already reflects it and triggers a lookup if the actor name is valid.
        if (!TextUtils.isEmpty(actor)) {
            mAddAccountEdit.setText(actor);
            mSetAccountWeightEdit.setText(String.valueOf(weight));
        }


        Observable<CharSequence> accountChanges = RxTextView.textChanges(mAddAccountEdit);
        // textChanges emits the current text on subscribe, so the button state is set at once;
        // because the permission text view counts as an input, clearing it disables the button.
        Observable.combineLatest(
                accountChanges,
                RxTextView.textChanges(mSetAccountWeightEdit),
                RxTextView.textChanges(mSelectFatherPermissionNameTv),
                (charSequence, charSequence2, charSequence3) ->
                        !TextUtils.isEmpty(charSequence) &&
                                !TextUtils.isEmpty(charSequence2) &&
                                !TextUtils.isEmpty(charSequence3)).compose(this.bindLifecycle()).subscribe((Boolean b) -> RxView.enabled(mAddAccountBtn).call(b));

        // Each edit to the account field runs the lookup again while the name is valid, so results
        // can arrive for several names typed in a row.
        accountChanges.compose(this.bindLifecycle()).subscribe(s -> {
                    String account = s.toString().trim();
                    if (AccountNameValidator.isValidAccountName(account)) {
                        presenter.getAccount(account);
                    } else {
                        // Clearing the permission text also disables the button through the
                        // combineLatest above.
                        if (!TextUtils.isEmpty(mSelectFatherPermissionNameTv.getText().toString().trim())) {
                            mSelectFatherPermissionNameTv.setText("");
                        }
                        if (blockChainList != null && !blockChainList.isEmpty()) {
                            blockChainList.clear();
                        }
                    }

                }
        );

        // throttleFirst lets one click through per two seconds, so a double tap cannot submit
        // twice.
        RxView.clicks(mAddAccountBtn).throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> submitAccount());

        mAddPermissionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (permissionDialog == null) {
                    permissionDialog = new NormalBottomDialog(EosAddAccountActivity.this);
                    permissionDialog.setHeaderText(getString(R.string.eos_account_permission_choose));
                }

                // The current selection is passed to the picker; choosing an entry only sets the
                // text view.
                permissionDialog.setBlockChains(blockChainList, mSelectFatherPermissionNameTv.getText().toString().trim(), new BlockChainCallback() {
                    @Override
                    public void showBlockChain(BlockChainBean chain) {
                        mSelectFatherPermissionNameTv.setText(chain.getBlockChainName());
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


    @Override
    public void returnEosAccount(GetAccountResponse info) {
        // A null response or an empty permission list leaves the current choices unchanged.
        if (info != null) {
            List<Permissions> permissions = info.getPermissions();
            if (permissions != null && !permissions.isEmpty()) {
                blockChainList.clear();
                // The first permission is preselected, which also fills the third input of the
                // enable check.
                mSelectFatherPermissionNameTv.setText(permissions.get(0).getPerm_name());
                for (Permissions permission : permissions) {
                    BlockChainBean blockChainBean = BlockChainBean.defInit();
                    blockChainBean.setBlockChainName(permission.getPerm_name());
                    blockChainList.add(blockChainBean);
                }
                BlockChainBean customBlockChain = BlockChainBean.defInit();
                // eosio.code is appended after the account's own permissions, so the picker offers
                // it for any account that returned at least one permission.
                customBlockChain.setBlockChainName("eosio.code");
                blockChainList.add(customBlockChain);
            }
        }
    }

    @Override
    public void returnErrorAccount() {
        // Same as the invalid-name branch in initViews: both the selection and the choices are
        // cleared.
        if (!TextUtils.isEmpty(mSelectFatherPermissionNameTv.getText().toString().trim())) {
            mSelectFatherPermissionNameTv.setText("");
        }
        if (blockChainList != null && !blockChainList.isEmpty()) {
            blockChainList.clear();
        }
    }
}
