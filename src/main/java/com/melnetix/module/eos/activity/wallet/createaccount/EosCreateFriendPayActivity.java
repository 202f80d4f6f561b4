/*
 * Lets a user ask someone else to pay for a new EOS account. The account name and one public key
 * come from the intent. The presenter then supplies the CPU, NET and RAM figures, which are shown
 * on screen and also packed with the name and key into a JSON request drawn as a QR code. The
 * backup button captures the scrolling content as an image once and passes it to MediaUtils and
 * ShareBuilder for sharing. The presenter is attached in initInjector and detached in onDestroy.
 */
package com.melnetix.module.eos.activity.wallet.createaccount;

import android.graphics.Bitmap;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melnetix.module.common.bean.GetCreateAccountSet;
import com.melnetix.module.common.bean.eos.account.EosCreateAccountSet;
import com.melnetix.module.common.bean.eos.account.EosCreateAccountSetData;
import com.melnetix.module.common.share.utils.ShareBuilder;
import com.melnetix.module.common.utils.helper.*;
import com.melnetix.module.common.utils.MediaUtils;
import com.melnetix.module.eos.activity.base.BaseEosActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import app.callback.account.CreateAccountCallback;
import v.wallet.modules.eos.R;

@Route(path = "/eos/createFriendPay")
public class EosCreateFriendPayActivity extends BaseEosActivity implements CreateAccountContract.View2 {

    @Inject
    EosCreateAccountPresenter<CreateAccountContract.View2> presenter;
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.friendpay_qr_iv)
    AppCompatImageView mFriendpayQrIv;
    @BindView(R.id.backup_account_btn)
    AppCompatButton mBackupAccountBtn;
    @BindView(R.id.eos_account_tv)
    AppCompatTextView mEosAccountTv;
    @BindView(R.id.eos_owner_publickey_tv)
    AppCompatTextView mEosOwnerPublickeyTv;
    @BindView(R.id.eos_active_publickey_tv)
    AppCompatTextView mEosActivePublickeyTv;
    @BindView(R.id.eos_ram_tv)
    AppCompatTextView mEosRamTv;
    @BindView(R.id.eos_net_tv)
    AppCompatTextView mEosNetTv;
    @BindView(R.id.eos_cpu_tv)
    AppCompatTextView mEosCpuTv;
    @BindView(R.id.friendpay_srl)
    ScrollView mFriendpaySrl;
    @BindView(R.id.friendpay_amount_tv)
    AppCompatTextView mFriendpayAmountTv;

    /**
     * Screenshot of the scroll view, taken on the first share tap and reused on every later one.
     */
    private Bitmap qrBitmap;


    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_friendpay;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to come first, because attachView is called on the injected presenter
        // field, which is null until inject runs.
        getEosActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();

    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.eos_account_create_way_friends);

        String mPublicKey = getIntent().getStringExtra("EOS_PUBLICKEY");
        String accountName = getIntent().getStringExtra(EosCreateNameActivity.EOS_ACCOUNTNAME);

        mEosAccountTv.setText(accountName);

        // The same key is displayed, and later sent, as both the owner key and the active key.
        mEosActivePublickeyTv.setText(mPublicKey);
        mEosOwnerPublickeyTv.setText(mPublicKey);

        presenter.requestCreateAccountSet(new CreateAccountCallback() {
            @Override
            public void showCreateAccount(GetCreateAccountSet s) {
                // A null result leaves the amounts blank and sets no QR image.
                if (s != null) {
                    String ammount = s.getAmmount();
                    String cpu = s.getCpu();
                    String net = s.getNet();
                    String ram = s.getRam();

                    String cpuAmount = cpu + " EOS";
                    String netAmount = net + " EOS";

                    mFriendpayAmountTv.setText(String.format(getString(R.string.eos_account_create_by_friend_prompt10), ammount));

                    mEosCpuTv.setText(cpuAmount);
                    mEosRamTv.setText(ram + " KB");
                    mEosNetTv.setText(netAmount);

                    EosCreateAccountSet createAccountSet = new EosCreateAccountSet();
                    createAccountSet.setClient("acmeclient");
                    createAccountSet.setType("eos");
                    createAccountSet.setAction("createaccount");

                    EosCreateAccountSetData data = new EosCreateAccountSetData();
                    data.setAccount_name(accountName);
                    data.setActive(mPublicKey);
                    data.setOwner(mPublicKey);
                    // RAM is sent as the displayed KB figure times 1024, e.g. "4" becomes "4096"
                    // and "0.5" becomes "512.0". A value BigDecimal cannot parse makes it throw,
                    // and the QR code is then not drawn.
                    data.setRam(new BigDecimal(ram).multiply(new BigDecimal("1024")).toString());
                    data.setCpu(cpuAmount);
                    data.setNet(netAmount);

                    createAccountSet.setData(data);

                    // The QR encodes the Gson JSON of the whole request at 400 by 400 pixels, with
                    // no logo bitmap.
                    mFriendpayQrIv.setImageBitmap(CodeUtils.createImage(new Gson().toJson(createAccountSet), 400, 400, null));
                }
            }
        });

        // throttleFirst lets the first tap through and drops further taps for two seconds, so one
        // burst of taps starts only one share.
        RxView.clicks(mBackupAccountBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((v) -> {
                    shareQrImage();
                });
    }

    private void shareQrImage() {
        if (qrBitmap == null) {
            // The button label is switched to one string while the capture is taken and to another
            // string afterwards.
            mBackupAccountBtn.setText(R.string.transaction_menu_scan_qrcode);
            qrBitmap = BitmapUtil.captureScrollView(mFriendpaySrl);
            mBackupAccountBtn.setText(R.string.eos_account_create_by_friend_share_title);
        }

        MediaUtils.shareImage(this, qrBitmap, uri -> new ShareBuilder().setTitle("Share").setType(2).setUri(uri).build().startChooser(this));
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
