/*
 * Shows the active wallet's address or account name as text and as a QR code, with a button that
 * copies it and a tap target that closes the screen. initInjector must run first: it injects the
 * WalletPresenter and attaches this activity as its view, and initViews then reads the active
 * wallet from that presenter. initViews picks the title, button text and an optional scrolling
 * warning from the wallet type, and it may rewrite the address into checksum form. It stores
 * walletType and address, which the click handler reuses for copying.
 */
package com.melnetix.module.main.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.eos.protocol.EosScanProtocol;
import com.melnetix.module.common.utils.CopyUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import javax.inject.Inject;

import org.web3j.crypto.Keys;

import rsk.RskUtils;
import app.kit.core.main.R;
import app.kit.core.main.R2;

/**
 * Description:钱包地址界面
 */
@Route(path = "/main/walletAddress")
public class WalletAddressActivity extends MainLockActivity {

    @BindView(R2.id.click2dismiss_iv)
    AppCompatImageView mClick2dismissIv;
    @BindView(R2.id.walletaddress_tv)
    AutofitTextView mWalletaddressTv;
    @BindView(R2.id.copy_address_btn)
    AppCompatButton mCopyAddressBtn;
    @BindView(R2.id.wallet_qr_iv)
    AppCompatImageView mWalletQrIv;
    @BindView(R2.id.title_tv)
    AppCompatTextView mTitleTv;
    @BindView(R2.id.title_qr_tv)
    AppCompatTextView mTitleQrTv;
    @BindView(R2.id.marqueeview_tv)
    MarqueeView mMarqueeview;

    @Inject
    WalletPresenter<BaseView> presenter;
    /**
     * Set in initViews from the active wallet. It stays 0 and address stays null if there is no
     * active wallet.
     */
    private int walletType;
    private String address;
    /**
     * Optional EOS scan payload from the launching intent; when present it replaces the plain
     * address as the QR content.
     */
    private EosScanProtocol scanProtocol;
    private String pendingAddress;


    @Override
    public void initInjector() {
        super.initInjector();
        getMainActivityComponent().inject(this);
        // The presenter field is only set by the inject call above, so attachView has to come
        // after it.
        this.presenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_walletaddress;
    }

    @Override
    public void initViews() {
        // With no active wallet, nothing below runs and every view keeps its layout default, with
        // no address text and no QR image.
        ActiveWallet activeWallet = presenter.getActiveWalletInfo();
        if (activeWallet != null) {
            // A missing extra yields null, and the QR then falls back to the address.
            scanProtocol = getIntent().getParcelableExtra("EOS_SCAN_PROTOCOL");
            walletType = activeWallet.getType();
            address = activeWallet.getAddress();
            // wallet types 2, 3, 9, 10 and 11 are account-based chains and show an account instead of an address
            if (walletType == 2) {
                mTitleTv.setText(R.string.eos_account);
                mCopyAddressBtn.setText(R.string.copy_account_address);
                mTitleQrTv.setText(R.string.eos_account_qrcode);
            } else if (walletType == 3) {
                mTitleTv.setText(R.string.eos_force_account);
                mCopyAddressBtn.setText(R.string.copy_account_address);
                mTitleQrTv.setText(R.string.eos_force_account_qrcode);
                // Types 3, 9, 10 and 11 also show a scrolling warning, while types 2 and 20 only
                // relabel.
                mMarqueeview.setVisibility(View.VISIBLE);
                mMarqueeview.setContent(getString(R.string.eos_not_eos_force_warming));
                mMarqueeview.setTextColor(R.color.primary_colors_orange);

                // Distance and colour are set before startScroll, so scrolling starts with this
                // styling.
                mMarqueeview.setTextDistance(100);
                mMarqueeview.startScroll();
            } else if (walletType == 9) {
                mTitleTv.setText(R.string.bos_account);
                mCopyAddressBtn.setText(R.string.copy_account_address);
                mTitleQrTv.setText(R.string.bos_account_qrcode);
                mMarqueeview.setVisibility(View.VISIBLE);
                mMarqueeview.setContent(getString(R.string.eos_not_bos_warming));
                mMarqueeview.setTextColor(R.color.primary_colors_orange);

                mMarqueeview.setTextDistance(100);
                mMarqueeview.startScroll();
            } else if(walletType == 10){
                mTitleTv.setText(R.string.enu_account);
                mCopyAddressBtn.setText(R.string.copy_account_address);
                mTitleQrTv.setText(R.string.enu_account_qrcode);
                mMarqueeview.setVisibility(View.VISIBLE);
                mMarqueeview.setContent(getString(R.string.eos_not_enu_warming));
                mMarqueeview.setTextColor(R.color.primary_colors_orange);
                mMarqueeview.setTextDistance(100);
                mMarqueeview.startScroll();
            } else if(walletType == 11){
                mTitleTv.setText(R.string.telos_account);
                mCopyAddressBtn.setText(R.string.copy_account_address);
                mTitleQrTv.setText(R.string.telos_account_qrcode);
                mMarqueeview.setVisibility(View.VISIBLE);
                mMarqueeview.setContent(getString(R.string.eos_not_telos_warming));
                mMarqueeview.setTextColor(R.color.primary_colors_orange);
                mMarqueeview.setTextDistance(100);
                mMarqueeview.startScroll();
            } else if(walletType == 0 && !TextUtils.isEmpty(address)){
                address = Keys.toChecksumAddress(address);
            } else if(walletType == 20) {
                mTitleTv.setText(R.string.ft_account);
                mCopyAddressBtn.setText(R.string.copy_account_address);
                mTitleQrTv.setText(R.string.ft_account_qrcode);
            }else if(walletType == 1003){
                address = RskUtils.toChecksumAddress(address);
            }else if(walletType == 34){
                address = activeWallet.getAddress();
            }
            // Types with no branch above show the address exactly as stored.
            mWalletaddressTv.setText(address);
            // With a scan protocol, the QR encodes its Gson JSON form while the text view still
            // shows the plain address.
            if (scanProtocol != null) {
                // Both QR branches render a 400 by 400 pixel bitmap.
                Bitmap qrBitmap = CodeUtils.createImage(new Gson().toJson(scanProtocol), 400, 400, null);
                mWalletQrIv.setImageBitmap(qrBitmap);
            } else {
                Bitmap qrBitmap = CodeUtils.createImage(address, 400, 400, null);
                mWalletQrIv.setImageBitmap(qrBitmap);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this exit animation replaces the default: no enter animation
        // (0) and a slide out toward the top.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @OnClick({R2.id.click2dismiss_iv, R2.id.copy_address_btn})
    public void onViewClicked(View view) {
        // The OnClick annotation lists R2 ids while this comparison uses R ids, so both must name
        // the same views for a click to reach either branch.
        int id = view.getId();
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.copy_address_btn) {
            // Types 2, 3, 9, 10 and 11 get the account wording in the copy feedback. Every other
            // type, 20 included, gets the wallet wording.
            String copyDescription = getString(
                    (walletType == 2 || walletType == 3 || walletType == 9 || walletType == 10 || walletType == 11)
                            ? R.string.copy_account_address
                            : R.string.copy_wallet_address);
            // Copies the address as displayed, including any checksum casing applied in initViews.
            // The clip label is always the wallet-address string.
            CopyUtils.copyTextWithFeedback(
                    WalletAddressActivity.this,
                    mCopyAddressBtn,
                    getString(R.string.copy_wallet_address),
                    address,
                    getString(R.string.copied),
                    copyDescription);
        }
    }

}
