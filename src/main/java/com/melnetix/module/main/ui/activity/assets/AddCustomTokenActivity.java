/*
 * Lets the user register a custom token for the current blockchain by entering a contract address
 * (or, for chain type 19019, an asset ID) together with a name, a symbol and a decimals count. The
 * active chain is read once from AppDataManager. Fields are pre-filled and locked from intent
 * extras, and the presenter's View2 callbacks write name, symbol and decimals back into the form.
 * A combineLatest stream over all four fields keeps the add button enabled only while the input
 * passes validation. A throttled click stream hands the trimmed values to presenter.addToken, and
 * a reported success closes the screen with RESULT_OK. The contract field can also be filled from
 * the clipboard or from a camera QR scan returned through onActivityResult.
 */
package com.melnetix.module.main.ui.activity.assets;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.utils.AddressValidator;
import app.wallet.AppDataManager;
import com.melnetix.module.main.R;
import com.melnetix.module.main.R2;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.yanzhenjie.permission.PermissionListener;

import rx.Observable;

import com.jakewharton.rxbinding.widget.RxTextView;

import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/main/addCustomToken")
public class AddCustomTokenActivity extends MainLockActivity implements AddTokenContract.View2 {

    /**
     * Null until initInjector runs; it is attached there and detached in onDestroy, so calls on it
     * belong between those two points.
     */
    @Inject
    AddTokenPresenter<AddTokenContract.View2> presenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mScanIv;
    @BindView(R2.id.add_token_contract_edit)
    AppCompatEditText mAddTokenContractEdit;

    @BindView(R2.id.add_paste_tv)
    AppCompatTextView mAddPasteTv;
    @BindView(R2.id.assets_id_tv)
    AppCompatTextView mAssetsIdTv;
    @BindView(R2.id.add_token_name_edit)
    AppCompatEditText mAddTokenNameEdit;
    @BindView(R2.id.add_token_symbol_edit)
    AppCompatEditText mAddTokenSymbolEdit;
    @BindView(R2.id.add_token_decimal_edit)
    AppCompatEditText mAddTokenDecimalEdit;
    @BindView(R2.id.add_token_btn)
    AppCompatButton mAddTokenBtn;

    /**
     * The permission request and the scan screen launch share this request code, and both the
     * permission callback and onActivityResult match on it.
     */
    public static final int REQUEST_QRCODE = 1000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_custom_token;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getMainActivityComponent()
                .inject(this);
        // attachView must follow inject, because the field stays null until the component fills
        // it.
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.custom_token_add_title);

        // Read once and captured by every listener below, so a chain change while this screen is
        // open is not picked up.
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();

        // The scan icon is shown by default; the 19019 branch and a supplied contract extra hide
        // it again.
        mScanIv.setVisibility(View.VISIBLE);
        mScanIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_scan_teal_white));
        mScanIv.setOnClickListener(v -> scanQrCode());

        // 19019 链使用资产 ID 而非合约地址
        if (blockChainBean.getBlockChainType() == 19019) {
            mToolbarTitleTv.setText(R.string.add_custom_asset);
            mScanIv.setVisibility(View.GONE);
            mAssetsIdTv.setText(R.string.assets_id);
            mAddTokenContractEdit.setHint(R.string.please_input_assets_id);
        }

        // All extras are optional; a missing decimals extra reads as -1, which the check below
        // treats as not supplied.
        String contract = getIntent().getStringExtra("contract");
        String symbol = getIntent().getStringExtra("symbol");
        int decimal = getIntent().getIntExtra("decimals", -1);
        if (!TextUtils.isEmpty(contract)) {
            mScanIv.setVisibility(View.GONE);
            mAddTokenContractEdit.setText(contract);
            mAddTokenContractEdit.setEnabled(false);
            mAddPasteTv.setVisibility(View.GONE);
        }
        // No separate name extra is read, so the symbol extra fills and locks both the name and
        // symbol fields.
        if (!TextUtils.isEmpty(symbol)) {
            mAddTokenNameEdit.setText(symbol);
            mAddTokenNameEdit.setEnabled(false);
            mAddTokenSymbolEdit.setText(symbol);
            mAddTokenSymbolEdit.setEnabled(false);
        }
        if (decimal != -1) {
            mAddTokenDecimalEdit.setText(String.valueOf(decimal));
            mAddTokenDecimalEdit.setEnabled(false);
        }

        // combineLatest emits only once all four streams have emitted, and textChanges emits the
        // current text on subscribe, so the button state is set right away. For example, with a
        // valid address, name "Foo", symbol "FOO" and empty decimals, the result is false and the
        // button stays disabled.
        Observable.combineLatest(RxTextView.textChanges(mAddTokenContractEdit),
                RxTextView.textChanges(mAddTokenNameEdit),
                RxTextView.textChanges(mAddTokenSymbolEdit),
                RxTextView.textChanges(mAddTokenDecimalEdit), (contractText, nameText, symbolText, decimalsText) -> {
                    // On chain type 19019 the whole check goes to presenter.validateInput; other
                    // chains check the address with AddressValidator and only require the other
                    // three fields to be non-empty.
                    if (blockChainBean.getBlockChainType() == 19019) {
                        return presenter.validateInput(contractText.toString(), nameText.toString(),
                                symbolText.toString(), decimalsText.toString());
                    }
                    return AddressValidator.isValid(blockChainBean.getBlockChainType(), contractText.toString())
                            && !TextUtils.isEmpty(nameText) && !TextUtils.isEmpty(symbolText) && !TextUtils.isEmpty(decimalsText);
                })
                .compose(this.bindLifecycle())
                .subscribe(aBoolean -> com.jakewharton.rxbinding.view.RxView.enabled(mAddTokenBtn).call(aBoolean));


        // throttleFirst drops taps within two seconds of an accepted one, so a double tap yields
        // one addToken call. The symbol is upper-cased, so "usdt" is sent as "USDT".
        com.jakewharton.rxbinding.view.RxView.clicks(mAddTokenBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    presenter.addToken(mAddTokenContractEdit.getText().toString().trim(),
                            mAddTokenNameEdit.getText().toString().trim(),
                            mAddTokenSymbolEdit.getText().toString().trim().toUpperCase(),
                            mAddTokenDecimalEdit.getText().toString().trim());
                });

        // Every edit that makes the contract text pass AddressValidator calls loadTokenInfo, so
        // typing or pasting a full address fetches token details without leaving the field; this
        // does not happen on chain type 19019.
        RxTextView.textChanges(mAddTokenContractEdit)
                .compose(this.bindLifecycle())
                .subscribe(new rx.functions.Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        if (blockChainBean.getBlockChainType() != 19019) {
                            if (AddressValidator.isValid(blockChainBean.getBlockChainType(), charSequence.toString())) {
                                presenter.loadTokenInfo(blockChainBean, charSequence.toString());
                            }
                        }
                    }
                });

        // On focus loss the presenter gets the raw, untrimmed text, whatever the chain type and
        // whether or not it is valid.
        mAddTokenContractEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    presenter.loadContractInfo(blockChainBean, mAddTokenContractEdit.getText().toString());
                }
            }
        });

        mAddPasteTv.setOnClickListener(v -> pasteFromClipboard());
    }

    /**
     * Copies the text of the first clipboard item into the contract field. With no clipboard
     * service, no clip, no text or an empty string, the field is left unchanged. Setting the text
     * fires the contract textChanges stream, which may load token info.
     */
    private void pasteFromClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData primaryClip = clipboard.getPrimaryClip();
            if (primaryClip == null) {
                return;
            }
            ClipData.Item item = primaryClip.getItemAt(0);
            if (item != null) {
                CharSequence clipData = item.getText();
                if (clipData == null) {
                    return;
                }
                String content = clipData.toString();
                if (!TextUtils.isEmpty(content)) {
                    onCompleted(getString(R.string.pasted));
                    mAddTokenContractEdit.setText(content);
                }
            }
        }
    }

    /**
     * 扫码功能
     */
    private void scanQrCode() {
        // Requests CAMERA through AndPermission. When a rationale is needed, a dialog's confirm
        // button hands it to CancelPermissionListener and its cancel button cancels the request.
        // Once granted, the scan screen is opened for a result under REQUEST_QRCODE, and a denial
        // does nothing.
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale((context, rationale) ->
                        new androidx.appcompat.app.AlertDialog.Builder(AddCustomTokenActivity.this, R.style.BDAlertDialog).setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), new CancelPermissionListener(AddCustomTokenActivity.this, rationale))
                                .setNegativeButton(getString(R.string.cancle), (dialog, which) -> {
                                    rationale.cancel();
                                })
                                .show())
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int i, @NonNull List<String> list) {
                        if (i == REQUEST_QRCODE) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan").navigation(AddCustomTokenActivity.this, REQUEST_QRCODE);
                        }
                    }

                    @Override
                    public void onFailed(int i, @NonNull List<String> list) {

                    }
                })
                .start();
    }

    /**
     * 扫码返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with data is handled; scanned text replaces the contract field, which
        // reruns validation and token lookup through the text streams.
        if ((data != null) && (resultCode == Activity.RESULT_OK)) {
            switch (requestCode) {
                case REQUEST_QRCODE:
                    String add = data.getStringExtra("SCAN_RESULT");
                    if (!TextUtils.isEmpty(add)) {
                        mAddTokenContractEdit.setText(add);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before super lets the presenter drop this view before the activity is torn
        // down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void returnAddSuccess() {

        // The result carries no extras, so the caller learns only that a token was added, not
        // which one.
        Intent intent = new Intent();

        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void returnContractDecimals(BigInteger decimal) {
        // setText below fires the decimals text stream, so the combineLatest check runs again and
        // sets the button's final state.
        com.jakewharton.rxbinding.view.RxView.enabled(mAddTokenBtn).call(true);
        mAddTokenDecimalEdit.setText(decimal.toString());
    }

    @Override
    public void returnContractName(String name) {
        mAddTokenNameEdit.setText(name);
    }

    @Override
    public void returnContractSymbol(String symbol) {
        mAddTokenSymbolEdit.setText(symbol);
    }
}
