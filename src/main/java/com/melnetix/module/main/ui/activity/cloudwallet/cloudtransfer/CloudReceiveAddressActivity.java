/*
 * Shows where a cloud token can be received. It reads a token bean from the launching intent, sets
 * the title, warning and copy-button label from it, and asks the presenter for the address. The
 * presenter answers through returnReceiveAddress, which stores the result, fills in the address
 * text and a QR image, and shows or hides the memo tag row. The copy buttons do nothing until that
 * answer arrives. initViews relies on initInjector having already injected and attached the
 * presenter.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.cloud.CloudReceiveAddressBean;
import com.melnetix.module.common.bean.cloud.CloudTokenBean;
import com.melnetix.module.common.utils.CopyUtils;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import javax.inject.Inject;

import app.kit.base.res.R;

@Route(path = "/main/cloudAddress")
public class CloudReceiveAddressActivity extends MainLockActivity implements
    CloudReceiveAddressContract.CloudReceiveAddressView {

    /**
     * These fields are filled when the layout is bound and are null again after unbind.
     */
    @BindView(2131429073)
    Toolbar mTool;
    @BindView(2131429093)
    AppCompatTextView mTitleTv;
    @BindView(2131427711)
    AppCompatTextView mWarningTv;
    @BindView(2131427706)
    AutofitTextView mAddressTv;
    @BindView(2131427707)
    AppCompatButton mCopyBt;
    @BindView(2131427709)
    AppCompatImageView mQrCodeIv;
    @BindView(2131427735)
    AutofitTextView cloudTagTv;
    @BindView(2131427708)
    AppCompatButton cloudAddressCopyTag;
    @BindView(2131428430)
    LinearLayout llCopyTag;

    /**
     * Read from the intent in initViews; a missing extra leaves it null, and the title line then
     * throws.
     */
    private CloudTokenBean tokenBean;

    @Inject
    CloudReceiveAddressPresenter<CloudReceiveAddressContract.CloudReceiveAddressView> presenter;

    /**
     * Stays null until the presenter answers, which is what the click handler checks before
     * copying.
     */
    private CloudReceiveAddressBean addressBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_receive_address;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        // Injection must come before attachView, because presenter is null until the component
        // fills it.
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public Toolbar getToolbar() {
        return mTool;
    }

    @Override
    public void initViews() {
        mTool.setNavigationOnClickListener(v -> finish());
        // This key must match the one the caller puts into the intent.
        tokenBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        mTitleTv.setText(String.format(getString(R.string.receive_text_title), tokenBean.getName()));
        mWarningTv
            .setText(String.format(getString(R.string.receive_warn_text), tokenBean.getName()));

        // these wallet types show an account address instead of a wallet address
        int walletType = TextUtils.isEmpty(tokenBean.getWalletType()) ? -1
            : Integer.parseInt(tokenBean.getWalletType()) - 1;
        // The wallet type string is parsed and then reduced by one, so "3" becomes 2. An empty
        // string counts as no type; a non-numeric string throws NumberFormatException here.
        if (walletType == 2 || walletType == 3 || walletType == 9 || walletType == 10 || walletType == 11) {
            // The bean values 3, 4, 10, 11 and 12 map to 2, 3, 9, 10 and 11 after the subtraction,
            // and those types get the account-address label.
            mCopyBt.setText(R.string.copy_account_address);
        } else {
            mCopyBt.setText(R.string.copy_wallet_address);
        }

        presenter.getReceiveAddress(tokenBean.getTokenID());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's link to this view once the activity is being destroyed.
        presenter.detachView();
    }

    @OnClick({2131427707, 2131427708})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Taps on either button are ignored until an address result has been stored.
        if (addressBean == null) {
            return;
        }
        if (i == R.id.cloud_address_copy_bt) {
                // With an empty wallet type, the address button copies nothing. Otherwise the
                // type-to-label mapping matches initViews: for example, "11" becomes 10 and copies
                // under the account-address label.
                if (!TextUtils.isEmpty(tokenBean.getWalletType())) {
                    int walletType = Integer.parseInt(tokenBean.getWalletType()) - 1;
                    switch (walletType) {
                        case 2:
                        case 3:
                        case 9:
                        case 10:
                        case 11:
                            CopyUtils.copyTextWithFeedback(
                                    this,
                                    mCopyBt,
                                    getString(R.string.copy_account_address),
                                    addressBean.getData().getAddress(),
                                    getString(R.string.copied),
                                    getString(R.string.copy_account_address));
                            break;
                        default:
                            CopyUtils.copyTextWithFeedback(
                                    this,
                                    mCopyBt,
                                    getString(R.string.copy_wallet_address),
                                    addressBean.getData().getAddress(),
                                    getString(R.string.copied),
                                    getString(R.string.copy_wallet_address));
                            break;
                    }
                }
            }
            else if (i == R.id.cloud_address_copy_tag) {
                // The tag button copies the memo without checking the wallet type; its row is
                // shown only in memo mode.
                CopyUtils.copyTextWithFeedback(
                        this,
                        cloudAddressCopyTag,
                        getString(R.string.copy_wallet_tag),
                        addressBean.getData().getMemo(),
                        getString(R.string.copied),
                        getString(R.string.copy_wallet_tag));
            }
        }

        @Override
        public void returnReceiveAddress (CloudReceiveAddressBean receiveAddressBean){
            // Stored unconditionally, so taps are accepted from here on even when the address came
            // back empty.
            this.addressBean = receiveAddressBean;
            // An empty address leaves the text view unchanged.
            if (!TextUtils.isEmpty(receiveAddressBean.getData().getAddress()))
                mAddressTv.setText(receiveAddressBean.getData().getAddress());

            // The QR bitmap is 400 by 400 pixels, encoded from the address string with no logo
            // bitmap; an empty address leaves the previous image.
            if (!TextUtils.isEmpty(receiveAddressBean.getData().getAddress()))
                mQrCodeIv.setImageBitmap(CodeUtils
                        .createImage(receiveAddressBean.getData().getAddress(), 400, 400,
                                null));

            // Only the exact mode "deposit_memo" shows the tag row, and any other mode hides it.
            // The constant-first equals also handles a null mode without throwing.
            if ("deposit_memo".equals(receiveAddressBean.getData().getMode())) {
                llCopyTag.setVisibility(View.VISIBLE);
                cloudTagTv.setText(receiveAddressBean.getData().getMemo());
            }
            else {
                llCopyTag.setVisibility(View.GONE);
            }
        }
    }
