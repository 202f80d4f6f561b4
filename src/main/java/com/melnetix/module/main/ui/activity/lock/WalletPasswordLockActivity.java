/*
 * Shows a password unlock screen at /main/walletPasswordLock. initViews reads the intent extras,
 * asks the presenter for the active wallet and fills the name and avatar. It then wires the
 * password field to enable the verify button and the button to one of three checks. The presenter
 * answers through returnPinedStatus, which sets the pinned flag the click handler reads, and
 * through returnVerifySuccess, which leaves the screen. A wallet picker can replace selectedWallet
 * before verifying, and the fingerprint link sends the same extras back to the fingerprint lock.
 */
package com.melnetix.module.main.ui.activity.lock;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.common.dialog.ChooseWalletBottomDialog;
import com.melnetix.module.common.utils.StatusBarUtils;
import com.melnetix.module.main.ui.activity.base.BaseMainActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import v.app.common.res.R;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/main/walletPasswordLock")
public class WalletPasswordLockActivity extends BaseMainActivity
        implements LockContract.View ,
        ChooseWalletBottomDialog.WalletSelectListener {

    @BindView(R.id.walletpassword_unlock_name_tv)
    AppCompatTextView mWalletpasswordUnlockNameTv;
    @BindView(R.id.walletpassword_downward_rl)
    RelativeLayout mWalletpasswordDownwardRl;
    @BindView(R.id.walletpassword_headerimg_iv)
    AppCompatImageView mWalletpasswordHeadImgIv;
    @BindView(R.id.wallet_edit_password_tv)
    AppCompatEditText mWalletEditPasswordTv;
    @BindView(R.id.walletpassword_unlock_ll)
    LinearLayout mWalletpasswordUnlockLl;
    @BindView(R.id.verify_walletpassword_btn)
    AppCompatButton mVerifyWalletpasswordBtn;
    @BindView(R.id.enable_finger_unlock_tv)
    AppCompatTextView mEnableFingerUnlockTv;
    @BindView(R.id.walletpassword_unlock_down_iv)
    AppCompatImageView mDownIv;
    @Inject
    LockPresenter<LockContract.View> presenter;
    private long    lastBackPressTime;
    /**
     * walletList and selectedWallet are set only for active wallets whose type is not 10000;
     * otherwise both stay null and showChooseWalletDialog does nothing.
     */
    private List<BaseWalletAbstract>    walletList;
    private BaseWalletAbstract    selectedWallet;
    private boolean    goMain;
    /**
     * Stays false until the presenter calls returnPinedStatus, and only the type 10000 branch asks
     * for it. While it is false, a verify click on chain type 10001 succeeds without checking the
     * password.
     */
    private boolean    pinned;

    private String    walletParam    ;


    @Override
    public int getLayoutId() {
        return R.layout.common_activity_walletpassword_unlock;
    }

    @Override
    public void initInjector() {
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBar(this);
        // SHOWFINGER defaults to true, so the fingerprint link shows unless the caller passes
        // false.
        mEnableFingerUnlockTv.setVisibility(getIntent().getBooleanExtra("SHOWFINGER", true) ? View.VISIBLE : View.GONE);
        goMain = getIntent().getBooleanExtra("GOMAIN", false);
        walletParam = getIntent().getStringExtra("SIMPLEWALLET_PARAM");

        ActiveWallet activeWallet = presenter.getActiveWalletInfo();
        // With no active wallet, nothing below runs: no name or avatar is set, and the verify
        // button gets no text or click handling.
        if (activeWallet != null){
            if (10000 == activeWallet.getType()){
                presenter.checkPinedStatus();
                mWalletpasswordUnlockNameTv.setText(R.string.mine_melnetix_candy);
            }else {
                // Any type other than 10000 resolves a wallet class from the block chain type,
                // lists wallets of that class for the picker, and starts from the wallet
                // AppDataManager currently holds.
                Class<? extends BaseWalletAbstract> clazz = WalletClassResolver.getWalletClassById(activeWallet.getBlockChainType());
                walletList = (List<BaseWalletAbstract>) presenter.getWalletsOfType(clazz);
                selectedWallet = AppDataManager.getInstance().getWallet();
                // A null current wallet leaves the header blank, and it also keeps the picker from
                // opening because showChooseWalletDialog needs it.
                if (selectedWallet != null){
                    Glide.with(this).load(selectedWallet.getHeadImg()).into(mWalletpasswordHeadImgIv);
                    mWalletpasswordUnlockNameTv.setText(selectedWallet.getWalletName());
                }
            }
            // Each text change maps to whether the trimmed text is non-empty, so "   " keeps the
            // button disabled while " ab " enables it. bindLifecycle ends the subscription along
            // with the screen.
            RxTextView.textChanges(mWalletEditPasswordTv)
                    .map(charSequence -> !TextUtils.isEmpty(charSequence.toString().trim()))
                    .compose(bindLifecycle())
                    .subscribe(aBoolean -> com.jakewharton.rxbinding.view.RxView.enabled(mVerifyWalletpasswordBtn).call(aBoolean));

            // throttleFirst passes the first click and drops the rest for 2 seconds. For example,
            // clicks at 0 s, 1 s and 2.5 s reach the handler at 0 s and 2.5 s.
            com.jakewharton.rxbinding.view.RxView.clicks(mVerifyWalletpasswordBtn).throttleFirst(2, TimeUnit.SECONDS)
                    .compose(bindLifecycle())
                    .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // Chain type 10001 checks the identity password when pinned and
                            // otherwise succeeds at once. Every other chain type checks the
                            // password against selectedWallet. The text is trimmed before it is
                            // sent in both cases.
                            if (10001 == activeWallet.getBlockChainType()) {
                                if (pinned) {
                                    presenter.verifyIdentityPassword(mWalletEditPasswordTv.getText().toString().trim());
                                } else {
                                    returnVerifySuccess();
                                }
                            }else {
                                presenter.verifyWalletPassword(selectedWallet, mWalletEditPasswordTv.getText().toString().trim());
                            }
                        }
                    });
        }
    }


    private void openFingerLock() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/fingerLock").withBoolean("GOMAIN", goMain)
                .withString("SIMPLEWALLET_PARAM", walletParam)
                .navigation();
        // Finishing after navigating swaps this screen for the fingerprint lock instead of
        // stacking both.
        finish();
    }

    @Override
    public void returnPinedStatus(boolean pined) {
        this.pinned = pined;
    }

    private void showChooseWalletDialog(){
        // The picker opens only when both the list and the current wallet are known. The current
        // wallet's address is passed along with the list.
        if (walletList != null && selectedWallet != null){
            ChooseWalletBottomDialog    chooseWalletBottomDialog = new ChooseWalletBottomDialog(this);
            chooseWalletBottomDialog.setWallets(walletList, selectedWallet.getAddress());
            chooseWalletBottomDialog.setListener(this);
            chooseWalletBottomDialog.show();
        }
    }

    @Override
    public void chooseWallet(BaseWalletAbstract wallet) {
        // A null choice is ignored and the previous wallet stays selected.
        if (wallet != null){
            selectedWallet = wallet;
            Glide.with(this).load(selectedWallet.getHeadImg()).into(mWalletpasswordHeadImgIv);
            mWalletpasswordUnlockNameTv.setText(selectedWallet.getWalletName());
        }
    }

    @Override
    public void returnVerifySuccess() {
        // Go to main page
        if (goMain){
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withBoolean("FIRSTENTER", true)
                    .withString("SIMPLEWALLET_PARAM", walletParam)
                    .navigation();
        }
        // Finishing runs whether or not the main route was opened. When GOMAIN is false this just
        // returns to the activity below. The fade-out transition must follow finish().
        finish();

        overridePendingTransition(0, R.anim.anim_fade_out);
    }

    @Override
    public void returnVerifyFailed() {

    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops presenter callbacks into an activity that is
        // being torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same double-press rule as the fingerprint lock: a second Back within 2000 ms of the
        // recorded toast closes every activity in the task, and otherwise a toast shows. Example:
        // 10000 then 11500 exits.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                onToast(getString(R.string.again_press_to_exit));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                androidx.core.app.ActivityCompat.finishAffinity(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.walletpassword_downward_rl, R.id.enable_finger_unlock_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The downward row opens the wallet picker, and the finger link returns to fingerprint
        // unlock.
        if (id == R.id.walletpassword_downward_rl) {
            showChooseWalletDialog();
        } else if (id == R.id.enable_finger_unlock_tv) {
            openFingerLock();
        }
    }
}
