/*
 * Form screen for adding an address-book contact: the user enters a name, picks a chain (or has it
 * fixed by the "blockchain" extra), types or scans an address and may add a memo. initViews sets
 * up reactive listeners so submit is enabled only while the name, the chain label and the address
 * all hold text. Submit calls saveContact, which checks the address against the chosen chain's
 * type and then hands a ContactAddressBean to the presenter. On success it broadcasts a
 * WalletSession of type 5 carrying the contact and closes. Scanning runs through a camera
 * permission request, the scan route and onActivityResult.
 */
package com.melnetix.module.account.ui.activity.contact;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.account.ui.activity.base.BaseAccountActivity;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.dialog.NormalBottomDialog;
import com.melnetix.module.common.utils.AddressValidator;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.wallet.module.account.R;
import com.wallet.module.account.R2;
import blockchain.config.BlockChainRegistry;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/account/addContact")
public class AddContactActivity extends BaseAccountActivity implements SearchContactContract.SearchContactView {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.add_name_edit)
    AppCompatEditText mAddNameEdit;
    @BindView(R2.id.select_blockchain_tv)
    AppCompatTextView mSelectBlockChainTv;
    @BindView(R2.id.select_blockchain_ll)
    LinearLayout mSelectBlockChainLl;
    @BindView(R2.id.add_walletaddress_edit)
    AppCompatEditText mAddWalletaddressEdit;
    @BindView(R2.id.add_walletaddress_ll)
    LinearLayout mAddWalletaddressLl;
    @BindView(R2.id.add_contact_memo_edit)
    AppCompatEditText mAddContactMemoEdit;
    @BindView(R2.id.submit_contact_btn)
    AppCompatButton mSubmitContactBtn;
    @BindView(R2.id.select_blockchain_arrow_ll)
    LinearLayout mSelectBlockchainArrowLl;

    @Inject
    SearchContactPresenter<SearchContactContract.SearchContactView> mPresenter;

    /**
     * Request code for the camera permission; onSucceed opens the scanner only when this code
     * comes back.
     */
    public static final int REQUEST_QRCODE = 4000;
    /**
     * Request code for the scan screen; onActivityResult reads SCAN_RESULT only for this code with
     * RESULT_OK.
     */
    public static final int REQUEST_ADDCONTACT = 2004;

    private List<BlockChainBean> blockChainList = new ArrayList<>();

    private NormalBottomDialog mBlockChainDialog;

    /**
     * Chain the contact is saved under; it stays null until set from the extra or the dialog, and
     * saveContact does nothing while it is null.
     */
    private BlockChainBean selectedBlockChain;

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_addcontact;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must run before attachView, otherwise mPresenter is still null; onDestroy
        // detaches the view again.
        getAccountActivityComponent().injectAddContactActivity(this);
        mPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.contact_add_address);


        blockChainList.addAll(BlockChainRegistry.getInstance().getBlockChains());

        // A chain name from the caller, such as ChooseContactActivity's add button, preselects the
        // chain and locks the selector by disabling its row and hiding the arrow; an empty or
        // unknown name leaves the choice open.
        String bc = getIntent().getStringExtra("blockchain");
        if (!TextUtils.isEmpty(bc)) {
            BlockChainBean blockChainBean = BlockChainRegistry.getInstance().findByChainName(bc);
            if (blockChainBean != null) {
                selectedBlockChain = blockChainBean;
                mSelectBlockChainTv.setText(blockChainBean.getBlockChainName());
                mSelectBlockChainLl.setEnabled(false);
                mSelectBlockchainArrowLl.setVisibility(View.INVISIBLE);
            }
        }

        // The lambda's parameters receive the name field, the chain label and the address field in
        // that order, so the memo is optional; picking a chain changes the label and re-evaluates
        // the button. bindLifecycle ends the subscription with the screen.
        Observable.combineLatest(RxTextView.textChanges(mAddNameEdit), RxTextView.textChanges(mSelectBlockChainTv), RxTextView.textChanges(mAddWalletaddressEdit), (nameSequence, addressSequence, memoSequence) -> {
            if (TextUtils.isEmpty(nameSequence) || TextUtils.isEmpty(addressSequence) || TextUtils.isEmpty(memoSequence)) {
                return false;
            } else {
                return true;
            }
        }).compose(this.bindLifecycle()).subscribe(aBoolean -> RxView.enabled(mSubmitContactBtn).call(aBoolean));

        // Each click on submit runs saveContact, which validates and stores the contact.
        RxView.clicks(mSubmitContactBtn).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> saveContact());

        mSelectBlockChainLl.setOnClickListener(v -> showBlockChainDialog());
        mAddWalletaddressLl.setOnClickListener(v -> requestCameraAndScan());

    }

    /**
     * The address is used untrimmed while name and memo are trimmed, so a name of only spaces
     * passes the button check but is rejected here.
     */
    private void saveContact() {
        String addressStr = mAddWalletaddressEdit.getText().toString();
        String nameStr = mAddNameEdit.getText().toString().trim();
        String memoStr = mAddContactMemoEdit.getText().toString().trim();
        if (selectedBlockChain != null) {
            // An invalid address shows an error worded for account-based or address-based chains,
            // with the chain name filled in.
            if (AddressValidator.isValid(selectedBlockChain.getBlockChainType(), addressStr)) {
                if (nameStr.isEmpty()) {
                    return;
                }
                ContactAddressBean contactAddressBean = new ContactAddressBean();
                contactAddressBean.setBlockchain(selectedBlockChain.getBlockChain());
                contactAddressBean.setAddress(addressStr);
                contactAddressBean.setName(nameStr);
                contactAddressBean.setNote(memoStr);
                contactAddressBean.setType("0");
                contactAddressBean.setBlockchainLogo(selectedBlockChain.getBlockChainIconLogo());
                // Index letter: the name's first character is turned into pinyin, upper-cased, and
                // its first letter kept; e.g. "bob" gives "B".
                contactAddressBean.setLetter(String.valueOf(com.github.promeg.pinyinhelper.Pinyin.toPinyin(nameStr.charAt(0)).toUpperCase().charAt(0)));
                // Only when the presenter accepts the contact is the type 5 event posted and the
                // screen finished; ChooseContactActivity appends the contact on that event and
                // ContactDetailActivity closes.
                boolean bfg = mPresenter.matchContact(contactAddressBean);
                if (bfg) {
                    EventBus.getDefault().post(new WalletSession(5, contactAddressBean));
                    finish();
                }
            } else {
                if (selectedBlockChain.isAccountSystem()) {
                    onError(String.format(getString(R.string.please_enter_the_correct_module_account), selectedBlockChain.getBlockChainName()));
                } else {
                    onError(String.format(getString(R.string.please_enter_the_correct_module_address), selectedBlockChain.getBlockChainName()));
                }
            }
        }
    }

    //获取权限
    private void requestCameraAndScan() {
        // A rationale dialog lets the user resume or cancel the request; on grant the scan route
        // opens for result, and a denial is ignored.
        AndPermission.with(this).requestCode(REQUEST_QRCODE).permission(new String[]{Manifest.permission.CAMERA}).rationale((requestCode, rationale) ->
                new androidx.appcompat.app.AlertDialog.Builder(AddContactActivity.this, R.style.BDAlertDialog)
                        .setTitle(R.string.request_permission_camera)
                        .setMessage(R.string.request_permission_qr_warming)
                        .setPositiveButton(getString(R.string.confirm), (dialog, which) -> rationale.resume())
                        .setNegativeButton(getString(R.string.cancle), (dialog, which) -> rationale.cancel()).show()).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> data) {
                if (requestCode == REQUEST_QRCODE) {
                    ARouter.getInstance().build("/main/scan").navigation(AddContactActivity.this, REQUEST_ADDCONTACT);
                }
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> data) {

            }
        }).start();
    }

    private void showBlockChainDialog() {
        // The dialog is built once and reused; its list, the current label as the selection, and
        // the callback are set again on every open, and a null pick keeps the old choice.
        if (mBlockChainDialog == null) {
            mBlockChainDialog = new NormalBottomDialog(this);
            mBlockChainDialog.setHeaderText(getString(R.string.contact_choose_blockchain));
        }

        mBlockChainDialog.setBlockChains(blockChainList, mSelectBlockChainTv.getText().toString().trim(), blockChainBean -> {
            if (blockChainBean != null) {
                selectedBlockChain = blockChainBean;
                mSelectBlockChainTv.setText(blockChainBean.getBlockChainName());
            }
        });

        mBlockChainDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-empty scan result overwrites the address field, which also re-runs the button
        // check; cancelled or empty scans leave the field unchanged.
        if (RESULT_OK == resultCode && REQUEST_ADDCONTACT == requestCode) {
            if (data != null) {
                String addressStr = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(addressStr)) {
                    mAddWalletaddressEdit.setText(addressStr);
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        // Detaching before super means the presenter no longer holds this activity once it is
        // destroyed.
        mPresenter.detachView();
        super.onDestroy();
    }
}
