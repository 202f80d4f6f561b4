/*
 * Form screen for creating or editing one contact address: a name, a blockchain picked from a
 * bottom dialog, an address that is typed or scanned from a QR code, and a memo. initViews fills
 * the form from a ContactAddressBean passed as "CONTACT_INFO". It matches that bean's chain id
 * against the registry list and wires reactive streams that enable the toolbar done action only
 * while name, chain and address are all non-empty. Saving and removing both go through the
 * presenter. On success either one posts WalletSession(5) on EventBus, which MineContactActivity
 * and SearchContactActivity react to, and then finishes. The presenter is attached in initInjector
 * and detached in onDestroy.
 */
package com.melnetix.module.account.ui.activity.contact;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.account.ui.activity.base.BaseAccountActivity;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.dialog.NormalBottomDialog;
import com.melnetix.module.common.utils.AddressValidator;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import rx.Observable;

import org.greenrobot.eventbus.EventBus;

import v.wallet.module.account.R;
import v.wallet.module.account.R2;
import blockchain.config.BlockChainRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/account/manualContact")
public class ManualContactActivity extends BaseAccountActivity implements SearchContactContract.SearchContactView {
    /**
     * REQUEST_QRCODE is the permission request code checked in onSucceed. REQUEST_MANUALCONTACT is
     * the request code used to launch the scanner and matched again in onActivityResult.
     */
    public static final int REQUEST_QRCODE        = 4000;
    public static final int REQUEST_MANUALCONTACT = 2005;


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;

    @Inject
    SearchContactPresenter<SearchContactContract.SearchContactView> presenter;

    @BindView(R2.id.toolbar)
    Toolbar                                                    mToolbar;
    @BindView(R2.id.update_name_edit)
    AppCompatEditText                                          mUpdateNameEdit;
    @BindView(R2.id.update_title_name_tv)
    AppCompatTextView                                          mUpdateTitleNameTv;
    @BindView(R2.id.update_select_blockchain_tv)
    AppCompatTextView                                          mUpdateSelectBlockchainTv;
    @BindView(R2.id.update_select_blockchain_ll)
    LinearLayout                                               mUpdateSelectBlockchainLl;
    @BindView(R2.id.update_walletaddress_edit)
    AppCompatEditText                                          mUpdateWalletaddressEdit;
    @BindView(R2.id.update_walletaddress_ll)
    LinearLayout                                               mUpdateWalletaddressLl;
    @BindView(R2.id.update_contact_memo_edit)
    AppCompatEditText                                          mUpdateContactMemoEdit;
    @BindView(R2.id.update_delete_address_tv)
    AppCompatTextView                                          mUpdateDeleteAddressTv;
    /**
     * Created on the first open and reused afterwards; the chain list and callback are set again
     * on every open.
     */
    private NormalBottomDialog blockChainDialog;

    /**
     * Stays null when the screen is opened without a "CONTACT_INFO" extra.
     */
    private ContactAddressBean contactAddress;
    /**
     * Copy of the registry's chains, taken in initViews and used both for the prefill match and
     * for the picker dialog.
     */
    private List<BlockChainBean> blockChains = new ArrayList<>();
    /**
     * Set either by the prefill match or by the dialog callback. It stays null if the stored chain
     * id matches no registry entry, and saveContact then returns without saving.
     */
    private BlockChainBean       selectedBlockChain;

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_manualcontact;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getAccountActivityComponent().injectManualContactActivity(this);
        // attachView must follow the component call, because the presenter field is only filled by
        // that injection.
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.manual_contact_address_info);
        mToolbarActionTv.setVisibility(View.VISIBLE);
        mToolbarActionTv.setText(R.string.done);

        blockChains.addAll(BlockChainRegistry.getInstance().getBlockChains());
        contactAddress = getIntent().getParcelableExtra("CONTACT_INFO");
        if (null != contactAddress) {
            mUpdateNameEdit.setText(contactAddress.getName());
            mUpdateWalletaddressEdit.setText(contactAddress.getAddress());
            mUpdateContactMemoEdit.setText(contactAddress.getNote());
            String blockChainName = contactAddress.getBlockchain();
            // Matches on the chain id from getBlockChain, not on the display name, and keeps the
            // first match.
            for (BlockChainBean bean : blockChains) {
                if (bean.getBlockChain().equals(blockChainName)) {
                    selectedBlockChain = bean;
                    break;
                }
            }
            // With no match the chain text stays empty, so the done action stays disabled until a
            // chain is picked.
            if (null != selectedBlockChain) {
                mUpdateSelectBlockchainTv.setText(selectedBlockChain.getBlockChainName());
            }
        }
        // The done action is enabled only while name, blockchain and address are all filled in
        Observable.combineLatest(com.jakewharton.rxbinding.widget.RxTextView.textChanges(mUpdateNameEdit),
                com.jakewharton.rxbinding.widget.RxTextView.textChanges(mUpdateSelectBlockchainTv), com.jakewharton.rxbinding.widget.RxTextView.textChanges(mUpdateWalletaddressEdit), (name, blockchain, address) -> !TextUtils.isEmpty(name) && !TextUtils.isEmpty(blockchain) &&
                !TextUtils.isEmpty(address)).compose(bindLifecycle()).subscribe(enabled -> {
            // textChanges emits each view's current text on subscription, so the enabled state is
            // set right away. For example, a fully prefilled contact starts with done enabled.
            com.jakewharton.rxbinding.view.RxView.enabled(mToolbarActionTv).call(enabled);
        });
        // throttleFirst drops taps that come within two seconds of an accepted tap. Taps at 0 s, 1
        // s and 2.5 s run saveContact at 0 s and 2.5 s only.
        com.jakewharton.rxbinding.view.RxView.clicks(mToolbarActionTv).throttleFirst(2L, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            saveContact();
        });
        mUpdateSelectBlockchainLl.setOnClickListener(v -> showBlockChainDialog());
        // A tap on the whole address row starts the camera-permission and scan flow instead of
        // focusing the field.
        mUpdateWalletaddressLl.setOnClickListener(v -> scanQrCode());
        mUpdateDeleteAddressTv.setOnClickListener(v -> showDeleteDialog());
    }

    /**
     * Validates the form and saves it. Returns with nothing saved when the trimmed name is empty,
     * no chain is selected or the address fails the chain's validator.
     */
    private void saveContact() {
        // The address is passed to the validator untrimmed, while the name and memo are trimmed.
        String address = mUpdateWalletaddressEdit.getText().toString();
        String name = mUpdateNameEdit.getText().toString().trim();
        String memo = mUpdateContactMemoEdit.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            return;
        }

        if (null == this.selectedBlockChain) {
            return;
        }

        if (!AddressValidator.isValid(this.selectedBlockChain.getBlockChainType(), address)) {
            if (this.selectedBlockChain.isAccountSystem()) {
                // Chains marked as account systems get the "account" wording, and the others get
                // the "address" wording. Both messages are formatted with the chain's display
                // name.
                onError(String.format(getString(R.string.please_enter_the_correct_module_account), this.selectedBlockChain.getBlockChainName()));
            } else {
                onError(String.format(getString(R.string.please_enter_the_correct_module_address), this.selectedBlockChain.getBlockChainName()));
            }
            return;
        }

        // Only an existing contact is updated. When none was passed in, matchContact receives
        // null.
        if (null != this.contactAddress) {
            this.contactAddress.setAddress(address);
            this.contactAddress.setBlockchain(selectedBlockChain.getBlockChain());
            this.contactAddress.setBlockchainLogo(selectedBlockChain.getBlockChainIconLogo());
            this.contactAddress.setName(name);
            this.contactAddress.setNote(memo);
            // The index letter is the first character of the trimmed name, converted with Pinyin,
            // upper-cased and cut to one character. For example, "alice" gives "A". The earlier
            // empty-name check guarantees that charAt(0) exists.
            this.contactAddress.setLetter(String.valueOf(com.github.promeg.pinyinhelper.Pinyin.toPinyin(name.charAt(0)).toUpperCase()
                    .charAt(0)));
        }
        // Only a true result from matchContact broadcasts the refresh event and closes the screen;
        // on false the form stays open.
        if (presenter.matchContact(this.contactAddress)) {
            EventBus.getDefault().post(new WalletSession(5));
            finish();
        }
    }

    private void scanQrCode() {
        // Asks for CAMERA under REQUEST_QRCODE. The rationale dialog lets the user resume or
        // cancel the request. When the permission is granted, the app navigates to "/main/scan"
        // for a result, and a denial does nothing.
        AndPermission.with(this).requestCode(REQUEST_QRCODE).permission(new String[]{"android.permission.CAMERA"})
                .rationale((requestCode, rationale) -> new AlertDialog
                        .Builder(this, R.style.BDAlertDialog)
                        .setTitle(R.string.request_permission_camera)
                        .setMessage(R.string.request_permission_qr_warming)
                        .setPositiveButton(getString(R.string.confirm),
                                (dialog, which) -> rationale.resume()).setNegativeButton(
                        getString(R.string.cancle),
                        (dialog, which) -> rationale.cancel()).show()).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                switch (requestCode) {
                    case REQUEST_QRCODE:
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan").navigation(ManualContactActivity.this,
                                ManualContactActivity.REQUEST_MANUALCONTACT);
                        break;
                }
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

            }
        }).start();
    }

    private void showBlockChainDialog() {
        if (null == blockChainDialog) {
            blockChainDialog = new NormalBottomDialog(this);
            blockChainDialog.setHeaderText(getString(R.string.contact_choose_blockchain));
        }
        // The chain text currently shown is passed as the preselected entry. A null choice from
        // the callback leaves the current selection unchanged.
        blockChainDialog.setBlockChains(blockChains,
                mUpdateSelectBlockchainTv.getText().toString().trim(),
                chain -> {
                    if (null != chain) {
                        selectedBlockChain = chain;
                        mUpdateSelectBlockchainTv.setText(selectedBlockChain.getBlockChainName());
                    }
                });
        blockChainDialog.show();
    }

    private void showDeleteDialog() {
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(getString(R.string.contact_edit_remove_waring_prompt))
                .setPositiveButton(getString(R.string.confirm),
                        (dialog, which) -> {
                            // The presenter's boolean decides between the success path, which
                            // broadcasts and finishes, and the removal-failed message.
                            if (presenter.isContactValid(contactAddress)) {
                                EventBus.getDefault().post(new WalletSession(5));
                                finish();
                            } else {
                                onError(getString(R.string.contact_edit_remove_failed));
                            }
                        })
                .setNegativeButton(getString(R.string.cancle), null)
                .create()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled scan leaves the address field unchanged.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                //  二维码回调
                case REQUEST_MANUALCONTACT:
                    if (data != null) {
                        // A missing or empty "SCAN_RESULT" keeps whatever address was already
                        // typed.
                        String content = data.getStringExtra("SCAN_RESULT");
                        if (!TextUtils.isEmpty(content)) {
                            mUpdateWalletaddressEdit.setText(content);
                        }
                    }

                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the base class tears down the rest of the screen.
        presenter.detachView();
        super.onDestroy();
    }
}
