/*
 * Screen for entering an account-based permission entry: the user types an account name, picks one
 * of that account's permissions and sets a weight, and the screen returns them to its caller as
 * activity result extras. As the name changes, valid names go to the presenter, which calls back
 * returnEosAccount or returnErrorAccount. Those callbacks fill or clear permissionList and the
 * selected permission text, and the bottom dialog offers that list as its choices. The POSITION
 * extra picks add or update wording and is passed back unchanged in the result.
 */
package com.melnetix.module.soltarix.activity.wallet.managewallet;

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
import com.melnetix.module.eosforce.activity.base.BaseSoltaRixActivity;

import app.callback.BlockChainCallback;
import app.wallet.core.soltarix.R;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/soltarix/soltaRixAddAccount")
public class SoltaRixAddAccountActivity extends BaseSoltaRixActivity implements AddAccountContract.AddAccountView {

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
     * Injected in initInjector, attached to this view there, and detached in onDestroy.
     */
    @Inject
    AddAccountPresenter<AddAccountContract.AddAccountView> presenter;

    /**
     * Created on the first tap of the permission row and reused after that.
     */
    private NormalBottomDialog permissionDialog;
    /**
     * Choices shown by the permission dialog. returnEosAccount rebuilds it, and it is emptied when
     * the name is invalid or the lookup fails.
     */
    private List<BlockChainBean> permissionList = new ArrayList<>();

    private void submitAccount() {
        String accountStr = mAddAccountEdit.getText().toString().trim();
        // An enabled button only means the field is non-empty, so the name format is checked again
        // here before anything is returned.
        if (!AccountNameValidator.isValidShortName(accountStr)) {
            onError(R.string.eos_account_permission_accounts_invalid);
            return;
        }
        Intent intent = new Intent();
        // Account and permission are joined as account@permission, so alice and active give
        // alice@active, under the same PUBLICKEY key the key screen uses.
        intent.putExtra("PUBLICKEY", String.format("%s@%s", accountStr, mSelectFatherPermissionNameTv.getText().toString().trim()));
        // The weight is returned as the trimmed String from the field, while the incoming WEIGHT
        // extra is read as an int.
        intent.putExtra("WEIGHT", mSetAccountWeightEdit.getText().toString().trim());
        // POSITION is echoed back as received, or -1 when the screen was opened without one.
        intent.putExtra("POSITION", getIntent().getIntExtra("POSITION", -1));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit animation with a slide-out on every finish, including the one
        // in submitAccount.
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
        // The presenter field is null until inject runs, so attachView must come after it.
        getSoltaRixActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        // -1 is the default when there is no POSITION extra and means a new entry is being added;
        // any other value means an existing entry is being updated.
        if (getIntent().getIntExtra("POSITION", -1) == -1) {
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

        // The fields are filled before the text observables below are subscribed, so their first
        // emission already holds the prefilled values and a prefilled account name starts a lookup
        // at once.
        if (!TextUtils.isEmpty(actor)) {
            mAddAccountEdit.setText(actor);
            mSetAccountWeightEdit.setText(String.valueOf(weight));
        }

        Observable<CharSequence> owerNameNumObservable = RxTextView.textChanges(mAddAccountEdit);
        Observable<CharSequence> ralationKeyNumObservable = RxTextView.textChanges(mSetAccountWeightEdit);
        Observable<CharSequence> relationAccountObservable = RxTextView.textChanges(mSelectFatherPermissionNameTv);
        // the button is enabled only while all three fields are filled
        Observable.combineLatest(
                owerNameNumObservable,
                ralationKeyNumObservable,
                relationAccountObservable, (ower, ralationKey, relationAccount) ->
                        !TextUtils.isEmpty(ower) &&
                                !TextUtils.isEmpty(ralationKey) &&
                                !TextUtils.isEmpty(relationAccount))
                .compose(bindLifecycle()).subscribe(o -> RxView.enabled(mAddAccountBtn).call(o));


        // Every edit of the name runs the check again. A valid name starts a presenter lookup;
        // anything else clears the selected permission and the choice list, so no permission from
        // an earlier name remains offered.
        owerNameNumObservable.compose(bindLifecycle()).subscribe(
                oI -> {
                    String account = oI.toString().trim();
                    if (AccountNameValidator.isValidShortName(account)) {
                        presenter.queryAccount(account);
                    } else {
                        if (!TextUtils.isEmpty(mSelectFatherPermissionNameTv.getText().toString().trim()))
                            mSelectFatherPermissionNameTv.setText("");
                        if (permissionList != null)
                            if (!permissionList.isEmpty())
                                permissionList.clear();
                    }
                }
        );

        // Submitting runs the checks in submitAccount, and nothing is returned unless they pass.
        RxView.clicks(mAddAccountBtn).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            submitAccount();
        });

        mAddPermissionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (permissionDialog == null) {
                    permissionDialog = new NormalBottomDialog(SoltaRixAddAccountActivity.this);
                    permissionDialog.setHeaderText(getString(R.string.eos_account_permission_choose));
                }

                // The current list and selection are handed to the dialog on every tap, so it
                // shows whatever the latest lookup produced. Choosing an item only sets the
                // permission text.
                permissionDialog.setBlockChains(permissionList, mSelectFatherPermissionNameTv.getText().toString().trim(), new BlockChainCallback() {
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
        // Pairs with attachView in initInjector.
        presenter.detachView();
        super.onDestroy();
    }


    @Override
    public void returnEosAccount(GetAccountResponse response) {
        // A null response or an empty permission list leaves the current selection and choices as
        // they are.
        if (response != null) {
            List<Permissions> permissions = response.getPermissions();
            if (permissions != null && !permissions.isEmpty()) {
                permissionList.clear();
                // The first permission returned is preselected, so the button can become enabled
                // without opening the dialog.
                mSelectFatherPermissionNameTv.setText(permissions.get(0).getPerm_name());
                for (Permissions permission : permissions) {
                    BlockChainBean blockChain = BlockChainBean.defInit();
                    blockChain.setBlockChainName(permission.getPerm_name());
                    permissionList.add(blockChain);
                }
            }

        }
    }

    @Override
    public void returnErrorAccount() {
        // Same reset as for an invalid name, so a failed lookup leaves nothing to select.
        if (!TextUtils.isEmpty(mSelectFatherPermissionNameTv.getText().toString().trim()))
            mSelectFatherPermissionNameTv.setText("");
        if (permissionList != null)
            if (!permissionList.isEmpty())
                permissionList.clear();
    }
}
