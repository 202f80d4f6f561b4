/*
 * Shows a form for picking an account, one of that account's permissions and a weight, and hands
 * the three back to the calling screen as a result Intent. Each time the account text changes, a
 * valid name is passed to presenter.addAccount. The view callbacks returnEosAccount and
 * returnErrorAccount then fill or clear blockChainList and the permission text. The permission row
 * opens a bottom dialog built from that same list. The submit button is enabled only while the
 * account, weight and permission texts are all non-empty. A POSITION extra of -1 or none means add
 * mode; any other value means update mode and is sent back unchanged.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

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
import com.melnetix.module.bos.R2;
import com.melnetix.module.bos.activity.base.BaseBosActivity;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;
import com.melnetix.module.common.dialog.NormalBottomDialog;
import com.melnetix.module.common.utils.AccountNameValidator;

import app.callback.BlockChainCallback;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.wallet.core.res.R;

@Route(path = "/bos/eosAddAccount")
public class BosAddAccountActivity extends BaseBosActivity implements BosAddAccountContract.BosAddAccountView {


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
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

    /**
     * Null until getBosActivityComponent().inject runs in initInjector. It is attached to this
     * view there and detached in onDestroy.
     */
    @Inject
    EosAccountPresenter<BosAddAccountContract.BosAddAccountView> presenter;

    /**
     * Holds the permission names of the last account that was looked up. returnEosAccount refills
     * it. The invalid-name branch and returnErrorAccount empty it. The permission dialog is handed
     * this same instance on every tap, so it always lists the current contents.
     */
    private List<BlockChainBean> blockChainList = new ArrayList<>();
    /**
     * Created on the first tap of the permission row and reused after that.
     */
    private NormalBottomDialog permissionDialog;

    /**
     * Builds and returns the result. PUBLICKEY carries
     * "account@permission", for example "alice" with "active" gives "alice@active". WEIGHT is
     * passed as the trimmed text, not parsed. An invalid name shows an error and keeps the screen
     * open.
     */
    private void submitAccount() {
        String account = mAddAccountEdit.getText().toString().trim();
        boolean valid = AccountNameValidator.isValidAccountName(account);
        if (valid) {
            Intent data = new Intent();
            data.putExtra("PUBLICKEY", String.format("%s@%s", account, mSelectFatherPermissionNameTv.getText().toString().trim()));
            data.putExtra("WEIGHT", mSetAccountWeightEdit.getText().toString().trim());
            // Sends back the incoming POSITION as is, so -1 reaches the caller when this screen
            // was opened to add an entry.
            data.putExtra("POSITION", getIntent().getIntExtra("POSITION", -1));
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            onError(R.string.eos_account_permission_accounts_invalid);
        }
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the one after a successful submit, so every exit uses
        // the slide-out-to-top animation.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_add_account;
    }

    @Override
    public void initInjector() {
        getBosActivityComponent().inject(this);
        // Must come after inject, because presenter is only assigned by injection.
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        // POSITION -1, or no POSITION extra at all, selects the add texts; any index selects the
        // update texts.
        if (getIntent().getIntExtra("POSITION", -1) == -1) {
            mAddAccountEdit.setHint(R.string.eos_account_permission_accounts_add);
            mToolbarTitleTv.setText(R.string.eos_account_permission_accounts_add);
            mAddAccountBtn.setText(R.string.add);
        } else {
            mAddAccountEdit.setHint(R.string.eos_account_permission_accounts_update);
            mToolbarTitleTv.setText(R.string.eos_account_permission_accounts_update);
            mAddAccountBtn.setText(R.string.update_permission_eos);
        }
        String account = getIntent().getStringExtra("ACTOR");
        // The weight is prefilled only when ACTOR is non-empty. A missing WEIGHT then shows as
        // "0".
        int weight = getIntent().getIntExtra("WEIGHT", 0);
        if (!TextUtils.isEmpty(account)) {
            mAddAccountEdit.setText(account);
            mSetAccountWeightEdit.setText(String.valueOf(weight));
        }


        Observable<CharSequence> accountObService = RxTextView.textChanges(mAddAccountEdit);

        // RxTextView.textChanges emits the current text when subscribed, so the button state is
        // set at once from any prefilled values. For example, a prefilled account with no
        // permission yet keeps the button disabled.
        Observable.combineLatest(accountObService,
                RxTextView.textChanges(mSetAccountWeightEdit),
                RxTextView.textChanges(mSelectFatherPermissionNameTv),
                (v1, v2, v3) -> !TextUtils.isEmpty(v1)
                        && !TextUtils.isEmpty(v2) && !TextUtils.isEmpty(v3))
                .compose(bindLifecycle())
                .subscribe(aBoolean -> {
                    RxView.enabled(mAddAccountBtn).call(aBoolean);
                });

        // There is no debounce: every keystroke that leaves a valid name calls
        // presenter.addAccount again.
        accountObService.compose(bindLifecycle())
                .subscribe(ss -> {
                    String account2 = ss.toString().trim();
                    boolean valid = AccountNameValidator.isValidAccountName(account2);
                    if (valid) {
                        presenter.addAccount(account2);
                    } else {
                        //清楚已经请求到的账户信息
                        if (!TextUtils.isEmpty(mSelectFatherPermissionNameTv.getText().toString().trim())) {
                            // Clearing the permission text also makes the third combineLatest
                            // source empty, which disables the button.
                            mSelectFatherPermissionNameTv.setText("");
                        }
                        if (blockChainList != null && !blockChainList.isEmpty()) {
                            blockChainList.clear();
                        }
                    }
                });


        // Only the first click in each two-second window gets through, so a double tap submits
        // once.
        RxView.clicks(mAddAccountBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(view1 -> {
                    submitAccount();
                });

        mAddPermissionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (permissionDialog == null) {
                    permissionDialog = new NormalBottomDialog(BosAddAccountActivity.this);
                    permissionDialog.setHeaderText(BosAddAccountActivity.this.getString(R.string.eos_account_permission_choose));
                }
                // Passes the currently shown permission name along with the list, and writes the
                // chosen entry's name back into the text view.
                permissionDialog.setBlockChains(blockChainList, mSelectFatherPermissionNameTv.getText().toString().trim(), new BlockChainCallback() {
                    @Override
                    public void showBlockChain(BlockChainBean blockChainBean) {
                        mSelectFatherPermissionNameTv.setText(blockChainBean.getBlockChainName());
                    }
                });
                permissionDialog.show();
            }
        });


        
    }

    @Override
    public void onDestroy() {
        // Detaches before super.onDestroy so the presenter stops referring to this view.
        presenter.detachView();
        super.onDestroy();
    }


    @Override
    public void returnEosAccount(GetAccountResponse response) {
        // A null response or an empty permission list leaves the earlier list and text as they
        // were.
        if (response != null) {
            List<Permissions> permissionsList = response.getPermissions();
            if (permissionsList != null && !permissionsList.isEmpty()) {
                // Emptied before refilling so repeated lookups do not pile up duplicate names.
                blockChainList.clear();

                // Preselects the first permission. Because the text view is a combineLatest
                // source, this can enable the button without any tap in the dialog.
                mSelectFatherPermissionNameTv.setText(permissionsList.get(0).getPerm_name());
                for (Permissions permissions : permissionsList) {
                    // Each entry starts from defInit and only its name is changed.
                    BlockChainBean b = BlockChainBean.defInit();
                    b.setBlockChainName(permissions.getPerm_name());
                    blockChainList.add(b);
                }
            }
        }
    }

    @Override
    public void returnErrorAccount() {
        //清楚已经请求到的账户信息
        if (!TextUtils.isEmpty(mSelectFatherPermissionNameTv.getText().toString().trim())) {
            // Does the same clearing as the invalid-name branch in initViews, so a failed lookup
            // leaves no permission to choose.
            mSelectFatherPermissionNameTv.setText("");
        }
        if (blockChainList != null && !blockChainList.isEmpty()) {
            blockChainList.clear();
        }
    }
}
