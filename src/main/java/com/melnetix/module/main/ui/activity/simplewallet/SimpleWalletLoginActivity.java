/*
 * Shows a dapp's login or message-signing request for one wallet account and, once the user
 * unlocks that account with a password, answers the dapp. initViews reads the request and the
 * account from the launching Intent, fills the screen and wires the confirm button to
 * startNoSecretPayOrShowPasswordPop, which gets a password either directly or through a
 * bottom-sheet dialog. onPasswordEntered then picks a path by account kind. ETH, EOS and soltaRix
 * keys are unlocked by presenters that call back into the view methods below, while TRX and ONT
 * finish inside this class. Each path either hands the account to loginPresenter for a login
 * against the request's loginUrl or reports to the dapp's callback, through
 * loginPresenter.requestSimpleWallet for type "0" or by opening the callback URL for type "1".
 * When several account extras are present, the first non-null one in each if-chain wins, and the
 * chains do not all use the same order.
 */
package com.melnetix.module.main.ui.activity.simplewallet;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.common.base.Charsets;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.eth.PersonalMessage;
import com.melnetix.module.common.bean.eth.TypeConverter;
import com.melnetix.module.common.bean.simplewallet.login.SimpleLogin;
import com.melnetix.module.common.bean.simplewallet.ont.OntActionParams;
import com.melnetix.module.common.bean.simplewallet.signMessage.SimpleSignMessage;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.dialog.WalletBottomSheetDialog;
import com.melnetix.module.common.utils.trx.org.tron.common.crypto.ECKey;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.Wallet;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.spongycastle.util.encoders.Hex;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Sign;

import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.soltarix.transfer.SoltaRixBackUpContract;
import app.soltarix.transfer.SoltaRixBackUpPresenterImpl;
import app.remote.api.PayPasswordManager;
import app.crypto.hash.digest.Hash256;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.util.hex.HexCodec;
import app.wallet.module.main.R;
import app.wallet.module.main.R2;

/**
 * Registered with ARouter under this path; callers supply the request and the account as
 * Parcelable extras under the keys read in initViews.
 */
@Route(path = "/main/simpleWalletLogin")
public class SimpleWalletLoginActivity extends MainLockActivity implements SimpleWalletContract2.SimpleLoginView ,
        BackUpKeyContract.BackUpKeyView, SoltaRixBackUpContract.SoltaRixBackUpView {

    /**
     * Appended directly after other query parameters, so it begins with '&'; the error text
     * follows it unencoded except in the type "1" branch of returnLoginCode.
     */
    public static final String ERRORMESSAGE = "&errorMesssge=";

    /**
     * Used for ETH password checks, logins against loginUrl, the ONT QR login and every type "0"
     * callback request, including those for EOS, soltaRix, TRX and ONT accounts.
     */
    @Inject
    SimpleLoginPresenter<SimpleWalletContract2.SimpleLoginView> loginPresenter;

    /**
     * Starts the EOS permission lookup in initViews and unlocks the EOS key after the password;
     * its results come back through the view methods this activity implements.
     */
    @Inject
    BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView> eosLoginPresenter;

    /**
     * The soltaRix counterpart of eosLoginPresenter: it loads the permission at start and unlocks
     * the key with BackUpWay.PrivateKey after the password.
     */
    @Inject
    SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView> soltaRixLoginPresenter;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.dappcancle_btn)
    AppCompatButton mDappcancleBtn;
    @BindView(R2.id.dappdec_tv)
    AppCompatTextView mDappdecTv;
    @BindView(R2.id.dappicon_iv)
    AppCompatImageView mDappiconIv;
    @BindView(R2.id.dappname_tv)
    AppCompatTextView mDappnameTv;
    @BindView(R2.id.daplogin_btn)
    AppCompatButton mDapploginBtn;

    /**
     * Login request. It is null when the screen was opened for signing or for an ONT QR login, and
     * every later branch tests it before simpleSignMessage.
     */
    private SimpleLogin simpleLogin;
    private SimpleSignMessage simpleSignMessage;
    /**
     * Only one account is expected. Each comes from its own extra, and the soltaRix account is
     * read from the EOSFORCEACCOUNT key.
     */
    private EosAccountBean eosAccount;
    private SoltaRixAccountBean soltaRixAccount;
    private EthWalletInfoBean ethAccount;
    private TrxWalletInfoBean trxAccount;
    private OntWalletInfoBean ontAccount;
    /**
     * ONT QR-login request. completeWifLogin checks it before simpleLogin, while initViews checks
     * simpleLogin first.
     */
    private OntActionParams ontLoginParams;

    /**
     * Created fresh on each showPasswordDialog call; set to null when the user cancels the dialog.
     */
    private WalletBottomSheetDialog bottomSheetDialog;

    /**
     * Permission name sent to the dapp with EOS and soltaRix login callbacks. It stays "active"
     * until returnPermission replaces it.
     */
    private String permission = "active";
    /**
     * Public key added as pubKey to EOS and soltaRix signature callbacks; it stays null if
     * returnPermission has not been called by the time of signing.
     */
    private String pubKey;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_simplewalletlogin;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // inject must run first because the presenters are null until the component fills them;
        // each presenter then gets this activity as its view before the base class continues.
        getMainActivityComponent().inject(this);
        loginPresenter.attachView(this);
        eosLoginPresenter.attachView(this);
        soltaRixLoginPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // The toolbar back arrow behaves like the cancel button, so the dapp receives a cancel
        // result instead of no answer.
        mToolbar.setNavigationOnClickListener(view -> cancelAndClose());

        // Every extra is optional and a missing one leaves the field null; the null checks below
        // choose the mode: login, ONT QR login or message signing.
        simpleLogin = getIntent().getParcelableExtra("DAPPLOGIN");
        simpleSignMessage = getIntent().getParcelableExtra("SIMPLESIGN");
        eosAccount = getIntent().getParcelableExtra("EOSACCOUNT");
        soltaRixAccount = getIntent().getParcelableExtra("EOSFORCEACCOUNT");
        trxAccount = getIntent().getParcelableExtra("TRXACCOUNT");
        ethAccount = getIntent().getParcelableExtra("ETHACCOUNT");
        ontAccount = getIntent().getParcelableExtra("ONTACCOUNT");
        ontLoginParams = getIntent().getParcelableExtra("ONTLOGINPARAMS");

        // The permission lookups start at once so that permission and pubKey are likely set before
        // the user confirms and a callback URL is built from them.
        if (eosAccount !=null){
            eosLoginPresenter.checkPermissionWithFlag(eosAccount,false);
        }

        if (soltaRixAccount !=null){
            soltaRixLoginPresenter.loadAccountPermission(soltaRixAccount,false);
        }

        // Login mode. The title and prompt name the chain and account, taking the first non-null
        // account in EOS, soltaRix, ETH, TRX order.
        if (simpleLogin != null) {
            if (eosAccount != null) {
                mToolbarTitleTv.setText(String.format(getString(R.string.eos_simplewallet_login), "EOS"));
                mDappdecTv.setText(String.format(getString(R.string.eos_simple_login_prompt), eosAccount.getAccountName(), simpleLogin.getDappName()));
            } else if (soltaRixAccount != null) {
                mToolbarTitleTv.setText(String.format(getString(R.string.eos_simplewallet_login), "SOLTARIX"));
                mDappdecTv.setText(String.format(getString(R.string.eos_simple_login_prompt), soltaRixAccount.getAccountName(), simpleLogin.getDappName()));
            } else if (ethAccount != null) {
                mToolbarTitleTv.setText(String.format(getString(R.string.eos_simplewallet_login), "ETH"));
                mDappdecTv.setText(String.format(getString(R.string.eos_simple_login_prompt), ethAccount.getWalletName(), simpleLogin.getDappName()));
            } else if (trxAccount != null) {
                mToolbarTitleTv.setText(String.format(getString(R.string.eos_simplewallet_login), "TRX"));
                mDappdecTv.setText(String.format(getString(R.string.eos_simple_login_prompt), trxAccount.getWalletName(), simpleLogin.getDappName()));
            }

            Glide.with(this)
                    .load(simpleLogin.getDappIcon())
                    .dontAnimate()
                    .into(mDappiconIv);

            mDappnameTv.setText(simpleLogin.getDappName());

            // throttleFirst passes only the first tap in each two-second window, so a double tap
            // cannot start two password checks. compose(bindLifecycle()) applies the base class's
            // lifecycle transformer to the subscription.
            com.jakewharton.rxbinding.view.RxView.clicks(mDapploginBtn)
                    .throttleFirst(2L, TimeUnit.SECONDS)
                    .compose(bindLifecycle())
                    .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(v -> {
                        // This chain repeats in all three click handlers: the first non-null
                        // account in ETH, EOS, soltaRix, TRX, ONT order supplies the chain,
                        // address and wallet type for the password check.
                        if (ethAccount != null) {
                            startNoSecretPayOrShowPasswordPop(ethAccount.getBlockchain(),ethAccount.getAddress(),ethAccount.getWalletType());
                        } else if (eosAccount != null) {
                            startNoSecretPayOrShowPasswordPop(eosAccount.getBlockchain(),eosAccount.getAddress(),eosAccount.getWalletType());
                        } else if (soltaRixAccount != null) {
                            startNoSecretPayOrShowPasswordPop(soltaRixAccount.getBlockchain(),soltaRixAccount.getAddress(),soltaRixAccount.getWalletType());
                        } else if (trxAccount != null) {
                            startNoSecretPayOrShowPasswordPop(trxAccount.getBlockchain(),trxAccount.getAddress(),trxAccount.getWalletType());
                        }else if (ontAccount != null) {
                            startNoSecretPayOrShowPasswordPop(ontAccount.getBlockchain(),ontAccount.getAddress(),ontAccount.getWalletType());
                        }
                    });
        } else if (ontAccount != null && ontLoginParams != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.eos_simplewallet_login), "ONT"));
            Glide.with(this)
                    .load(ontLoginParams.getParams().getDappIcon())
                    .dontAnimate()
                    .into(mDappiconIv);
            mDappdecTv.setText(String.format(getString(R.string.eos_simple_login_prompt), ontAccount.getWalletName(), ontLoginParams.getParams().getDappName()));

            com.jakewharton.rxbinding.view.RxView.clicks(mDapploginBtn)
                    .throttleFirst(2L, TimeUnit.SECONDS)
                    .compose(bindLifecycle())
                    .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(v -> {
                        if (ethAccount != null) {
                            startNoSecretPayOrShowPasswordPop(ethAccount.getBlockchain(),ethAccount.getAddress(),ethAccount.getWalletType());
                        } else if (eosAccount != null) {
                            startNoSecretPayOrShowPasswordPop(eosAccount.getBlockchain(),eosAccount.getAddress(),eosAccount.getWalletType());
                        } else if (soltaRixAccount != null) {
                            startNoSecretPayOrShowPasswordPop(soltaRixAccount.getBlockchain(),soltaRixAccount.getAddress(),soltaRixAccount.getWalletType());
                        } else if (trxAccount != null) {
                            startNoSecretPayOrShowPasswordPop(trxAccount.getBlockchain(),trxAccount.getAddress(),trxAccount.getWalletType());
                        }else if (ontAccount != null) {
                            startNoSecretPayOrShowPasswordPop(ontAccount.getBlockchain(),ontAccount.getAddress(),ontAccount.getWalletType());
                        }
                    });
        } else if (simpleSignMessage != null) {
            mToolbarTitleTv.setText("Sign Message");

            Glide.with(this)
                    .load(simpleSignMessage.getDappIcon())
                    .dontAnimate()
                    .into(mDappiconIv);

            mDappnameTv.setText(simpleSignMessage.getDappName());

            mDappdecTv.setText(simpleSignMessage.getMessage());

            mDapploginBtn.setText(getString(R.string.simple_wallet_sign_sure));

            com.jakewharton.rxbinding.view.RxView.clicks(mDapploginBtn)
                    .throttleFirst(2L, TimeUnit.SECONDS)
                    .compose(bindLifecycle())
                    .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(v -> {
                        if (ethAccount != null) {
                            startNoSecretPayOrShowPasswordPop(ethAccount.getBlockchain(),ethAccount.getAddress(),ethAccount.getWalletType());
                        } else if (eosAccount != null) {
                            startNoSecretPayOrShowPasswordPop(eosAccount.getBlockchain(),eosAccount.getAddress(),eosAccount.getWalletType());
                        } else if (soltaRixAccount != null) {
                            startNoSecretPayOrShowPasswordPop(soltaRixAccount.getBlockchain(),soltaRixAccount.getAddress(),soltaRixAccount.getWalletType());
                        } else if (trxAccount != null) {
                            startNoSecretPayOrShowPasswordPop(trxAccount.getBlockchain(),trxAccount.getAddress(),trxAccount.getWalletType());
                        }else if (ontAccount != null) {
                            startNoSecretPayOrShowPasswordPop(ontAccount.getBlockchain(),ontAccount.getAddress(),ontAccount.getWalletType());
                        }
                    });
        }
    }

    /**
     * Routes the three outcomes of the shared password check. onNoPassword opens this screen's
     * password dialog, onPassword continues straight to onPasswordEntered, and onError3 shows the
     * error and leaves the screen open.
     */
    public void startNoSecretPayOrShowPasswordPop(String chainType, String address, int walletType) {
        PayPasswordManager.getInstance().verifyPassword(this, chainType, address, walletType, new PayPasswordManager.PasswordCallback() {
            @Override
            public void onNoPassword() {
                showPasswordDialog();
            }

            @Override
            public void onError3(String error) {
                SimpleWalletLoginActivity.this.onError(error);
            }

            @Override
            public void onPassword(String password) {
                onPasswordEntered(password);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes without telling the dapp anything; only cancelAndClose sends a cancel result
        // before closing.
        finish();
    }

    @Override
    public void finish() {
        // Every close, including those triggered from presenter callbacks, goes through here, so
        // the slide-out exit animation is set right after super.finish().
        super.finish();
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public void onDestroy() {
        // Detaches the three presenters that initInjector attached, before the base class tears
        // down.
        loginPresenter.detachView();
        eosLoginPresenter.detachView();
        soltaRixLoginPresenter.detachView();
        super.onDestroy();
    }

    // Reports the cancellation to the dapp callback, then closes the screen.
    private void cancelAndClose() {
        // type and callback come from whichever request is present. An ONT QR login has neither,
        // so for it the method only closes the screen.
        String type = null;
        String callback = null;
        if (simpleLogin != null) {
            type = simpleLogin.getType();
            callback = simpleLogin.getCallback();
        } else if (simpleSignMessage != null) {
            type = simpleSignMessage.getType();
            callback = simpleSignMessage.getCallback();
        }

        if (!TextUtils.isEmpty(callback)) {
            if ("0".equals(type)) {
                // Type "0": loginPresenter sends result 0 with the cancel text. The early return
                // skips onBackPressed, so whether the screen closes depends on a later view
                // callback.
                loginPresenter.requestSimpleWallet(callback, 0, null, ERRORMESSAGE + "cancle");
                return;
            } else if ("1".equals(type)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(callback + "&result=0" + ERRORMESSAGE + "cancle"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        onBackPressed();
    }

    private void showPasswordDialog() {
        // The dialog shows the account chosen in ETH, EOS, soltaRix, TRX, ONT order, the same
        // order onPasswordEntered uses, so the account displayed is the one being unlocked.
        bottomSheetDialog = new WalletBottomSheetDialog(this);
        if (ethAccount != null) {
            bottomSheetDialog.setWalletInfo(this, ethAccount);
        } else if (eosAccount != null) {
            bottomSheetDialog.setWalletInfo(this, eosAccount);
        } else if (soltaRixAccount != null) {
            bottomSheetDialog.setWalletInfo(this, soltaRixAccount);
        } else if (trxAccount != null) {
            bottomSheetDialog.setWalletInfo(this, trxAccount);
        }else if (ontAccount != null) {
            bottomSheetDialog.setWalletInfo(this,ontAccount);
        }

        bottomSheetDialog.setListener(new WalletBottomSheetDialog.PasswordListener() {
            @Override
            public void onConfirm(String password) {
                // An empty password shows an error and makes no unlock attempt.
                if (TextUtils.isEmpty(password)) {
                    onError(R.string.password_cannot_be_empty);
                } else {
                    onPasswordEntered(password);
                }
            }

            @Override
            public void onCancel2(String password) {
                // Cancelling only drops the reference; no result is sent to the dapp, so the user
                // can still press cancel or confirm again.
                if (bottomSheetDialog != null) {
                    bottomSheetDialog = null;
                }
            }
        });
        bottomSheetDialog.show();
    }

    private void onPasswordEntered(String password) {
        // ETH goes to loginPresenter.verifyPassword, EOS and soltaRix ask their presenters for the
        // private key with BackUpWay.PrivateKey, and TRX and ONT are finished in this class.
        if (ethAccount != null) {
            loginPresenter.verifyPassword(ethAccount, password);
        } else if (eosAccount != null) {
            eosLoginPresenter.backUpKey(password, BackUpWay.PrivateKey);
        } else if (soltaRixAccount != null) {
            soltaRixLoginPresenter.backUp(password, BackUpWay.PrivateKey);
        } else if (trxAccount != null) {
            completeTrxLogin(password);
        }else if (ontAccount != null) {
            completeWifLogin(password);
        }
    }

    private void completeTrxLogin(String password) {
        if (trxAccount != null) {
            // Decrypts the stored keystore with the password. The result counts as unlocked only
            // when the wallet's address equals the stored one, so a wrong password that still
            // yields a wallet falls through to password_error.
            Wallet wallet = TrxWalletManager.getTrxWallet(trxAccount.getKeystore(), password);
            if (wallet != null && TextUtils.equals(wallet.getAddress(), trxAccount.getAddress())) {
                if (simpleLogin != null) {
                    // Without a loginUrl only the address is reported to the callback. With one,
                    // the presenter logs in using the hex private key and the chain label "TRX".
                    if (TextUtils.isEmpty(simpleLogin.getLoginUrl())) {
                        if (!TextUtils.isEmpty(simpleLogin.getCallback())) {
                            String type = simpleLogin.getType();
                            if ("0".equals(type)) {
                                loginPresenter.requestSimpleWallet(simpleLogin.getCallback(), 1, null, "&address=" + trxAccount.getAddress());
                                return;
                            } else if ("1".equals(type)) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(simpleLogin.getCallback() + "&result=1&address=" + trxAccount.getAddress()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Reached for type "1", for an unknown type and for an empty callback; in
                        // each case the screen closes after any reply.
                        onBackPressed();
                    } else {
                        loginPresenter.loginSimpleWallet(simpleLogin, trxAccount.getAddress(), HexCodec.bytesToHex(wallet.getPrivateKey()), "TRX");
                    }
                } else if (simpleSignMessage != null) {
                    if (!TextUtils.isEmpty(simpleSignMessage.getCallback())) {
                        String type = simpleSignMessage.getType();
                        String message = simpleSignMessage.getMessage();
                        // The "0x" prefix is stripped so decodeHex receives plain hex digits.
                        if (message.startsWith("0x")) {
                            message = message.substring(2);
                        }

                        // The header ends in the literal length 32 and data is appended after it
                        // unchanged. The header is 24 bytes, so a 32-byte message gives a 56-byte
                        // input.
                        byte[] header = "\u0019TRON Signed Message:\n32".getBytes(Charsets.UTF_8);
                        byte[] data = HexCodec.decodeHex(message);
                        byte[] headerAndData = new byte[header.length + data.length];
                        System.arraycopy(header, 0, headerAndData, 0, header.length);
                        System.arraycopy(data, 0, headerAndData, header.length, data.length);

                        try {
                            ECKey.ECDSASignature signature;
                            // When isHash is false, header plus data is hashed with Keccak-256
                            // (web3j's Hash.sha3) and the hash is signed. When it is true, data is
                            // signed as given without the header, so it must already be a digest.
                            if (!simpleSignMessage.getIsHash()) {
                                byte[] hash = Hash.sha3(headerAndData);
                                signature = wallet.getECKey().sign(hash);
                            } else {
                                signature = wallet.getECKey().sign(data);
                            }
                            // The signature bytes become hex with a guaranteed "0x" prefix, and
                            // the TRX address is sent alongside.
                            String signedMessage = HexCodec.bytesToHex(signature.toFixByteArray());
                            if (!signedMessage.startsWith("0x")) {
                                signedMessage = "0x" + signedMessage;
                            }
                            returnSignedMessage(signedMessage, trxAccount.getAddress(), null);
                        } catch (Exception e) {
                            // A failure while signing shows the message and returns early, leaving
                            // the screen open for another try.
                            onError(e.getMessage());
                            return;
                        }
                    }
                    // Runs after a successful reply or when the sign request has no callback.
                    onBackPressed();
                }
            } else {
                onError(R.string.password_error);
            }
        }
    }

    private void completeWifLogin(String password) {
        if (ontLoginParams != null) {
            // Only the "login" action is handled. scanQrLogin receives the password, the ONT
            // address and the request's callback, message, id and version, and any other action
            // does nothing.
            if (ontLoginParams.getAction().equals("login")) {
                loginPresenter.scanQrLogin(password,ontAccount.getAddress(),ontLoginParams.getParams().getCallback(),ontLoginParams.getParams().getMessage(),ontLoginParams.getParams().getId(),ontLoginParams.getVersion());
            }
        }else if (ontAccount != null && simpleLogin != null) {
            // Without a loginUrl the ONT address is reported to the callback just as in
            // completeTrxLogin. With one, loginWithBackUp gets the password, the WIF backup way
            // and the keystore to derive the key itself.
            if (TextUtils.isEmpty(simpleLogin.getLoginUrl())) {
                if (!TextUtils.isEmpty(simpleLogin.getCallback())) {
                    String type = simpleLogin.getType();
                    if ("0".equals(type)) {
                        loginPresenter.requestSimpleWallet(simpleLogin.getCallback(), 1, null, "&address=" + ontAccount.getAddress());
                        return;
                    } else if ("1".equals(type)) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(simpleLogin.getCallback() + "&result=1&address=" + ontAccount.getAddress()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                onBackPressed();
            } else {
                loginPresenter.loginWithBackUp(simpleLogin, ontAccount.getAddress(), ontAccount.getWalletName(), password, BackUpWay.WIF, ontAccount.getKeystore());
            }
        }
    }

    @Override
    public void returnLoginCode(int resultCode, String errorMessage) {
        // Only login requests are answered here; in sign mode, or without a callback, the screen
        // simply closes.
        if (simpleLogin != null && !TextUtils.isEmpty(simpleLogin.getCallback())) {
            String type = simpleLogin.getType();
            if ("0".equals(type)) {
                // Type "0" passes the error text unencoded and sends an empty suffix when there is
                // no error.
                loginPresenter.requestSimpleWallet(simpleLogin.getCallback(), resultCode, null, TextUtils.isEmpty(errorMessage) ? "" : ERRORMESSAGE + errorMessage);
                return;
            } else if ("1".equals(type)) {
                try {
                    // Type "1" URL-encodes the error. For example, resultCode 0 with "bad pwd"
                    // appends "&result=0&errorMesssge=bad%20pwd".
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(simpleLogin.getCallback() + "&result=" + resultCode + (TextUtils.isEmpty(errorMessage) ? "" : ERRORMESSAGE + Uri.encode(errorMessage))));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        onBackPressed();
    }

    @Override
    public void returnPermission(String permissionName, String pubKeyValue) {
        // Stores the values for later callbacks; the permission name overrides the "active"
        // default.
        permission = permissionName;
        pubKey = pubKeyValue;
    }

    @Override
    public void openBackUpPrivateKeyActivity(String data, String backUpWay) {
        // Receives the unlocked EOS key in data and finishes the request here; the name
        // notwithstanding, nothing else is opened. A login request is handled first and returns,
        // so the signing block below runs only without one.
        if (eosAccount != null) {
            if (simpleLogin != null) {
                if (TextUtils.isEmpty(simpleLogin.getLoginUrl())) {
                    if (!TextUtils.isEmpty(simpleLogin.getCallback())) {
                        String type = simpleLogin.getType();
                        if ("0".equals(type)) {
                            // Reports the account name and permission, for example
                            // "&account=alice&permission=active"; the key itself is not sent to
                            // the callback.
                            loginPresenter.requestSimpleWallet(simpleLogin.getCallback(), 1, null, "&account=" + eosAccount.getAccountName() + "&permission=" + permission);
                            return;
                        } else if ("1".equals(type)) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(simpleLogin.getCallback() + "&result=1&account=" + eosAccount.getAccountName() + "&permission=" + permission));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    onBackPressed();
                } else {
                    // With a loginUrl the presenter performs the login using the account name, the
                    // key and the chain label "EOS".
                    loginPresenter.loginSimpleWallet(simpleLogin, eosAccount.getAccountName(), data, "EOS");
                }
                return;
            }
        }

        if (eosAccount != null) {
            if (simpleSignMessage != null) {
                // With isHash the message is decoded from hex and signed as a digest. Otherwise
                // the SHA-256 of its bytes in the platform default charset is signed.
                String signMessage = simpleSignMessage.getIsHash() ?
                        new PrivateKeySigner(data).sign(HexCodec.decodeHex(simpleSignMessage.getMessage()))
                        :
                        new PrivateKeySigner(data).sign(Hash256.sha256(simpleSignMessage.getMessage().getBytes()));
                // pubKey comes from the earlier permission lookup and is left out of the callback
                // when it is still empty.
                returnSignedMessage(signMessage, eosAccount.getAccountName(), pubKey);
                onBackPressed();
            }
        }
    }

    @Override
    public void openSoltaRixBackUpPrivateKeyActivity(String data, String backUpWay) {
        // Same flow as the EOS handler, using the soltaRix account and the chain label "SOLTARIX".
        if (soltaRixAccount != null) {
            if (simpleLogin != null) {
                if (TextUtils.isEmpty(simpleLogin.getLoginUrl())) {
                    if (!TextUtils.isEmpty(simpleLogin.getCallback())) {
                        String type = simpleLogin.getType();
                        if ("0".equals(type)) {
                            loginPresenter.requestSimpleWallet(simpleLogin.getCallback(), 1, null, "&account=" + soltaRixAccount.getAccountName() + "&permission=" + permission);
                            return;
                        } else if ("1".equals(type)) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(simpleLogin.getCallback() + "&result=1&account=" + soltaRixAccount.getAccountName() + "&permission=" + permission));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    onBackPressed();
                } else {
                    loginPresenter.loginSimpleWallet(simpleLogin, soltaRixAccount.getAccountName(), data, "SOLTARIX");
                }
                return;
            }
        }

        if (soltaRixAccount != null) {
            if (simpleSignMessage != null) {
                // Same digest choice as the EOS path: hex-decoded bytes when isHash is true, and
                // SHA-256 of the message bytes otherwise.
                String signMessage = simpleSignMessage.getIsHash() ?
                        new PrivateKeySigner(data).sign(HexCodec.decodeHex(simpleSignMessage.getMessage()))
                        :
                        new PrivateKeySigner(data).sign(Hash256.sha256(simpleSignMessage.getMessage().getBytes()));
                returnSignedMessage(signMessage, soltaRixAccount.getAccountName(), pubKey);
                onBackPressed();
            }
        }
    }

    @Override
    public void returnEthPrivateKey(String privateKey) {
        // Receives the decrypted ETH key after loginPresenter.verifyPassword. A login request is
        // handled first and returns, so the signing block below runs only in sign mode.
        if (ethAccount != null) {
            if (simpleLogin != null) {
                if (TextUtils.isEmpty(simpleLogin.getLoginUrl())) {
                    if (!TextUtils.isEmpty(simpleLogin.getCallback())) {
                        String type = simpleLogin.getType();
                        if ("0".equals(type)) {
                            loginPresenter.requestSimpleWallet(simpleLogin.getCallback(), 1, null, "&address=" + ethAccount.getAddress());
                            return;
                        } else if ("1".equals(type)) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(simpleLogin.getCallback() + "&result=1&address=" + ethAccount.getAddress()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    onBackPressed();
                } else {
                    loginPresenter.loginSimpleWallet(simpleLogin, ethAccount.getAddress(), privateKey, "ETH");
                }
                return;
            }
        }

        if (ethAccount != null) {
            if (simpleSignMessage != null) {
                PersonalMessage personalMessage = new PersonalMessage(simpleSignMessage.getMessage(), true);
                Sign.SignatureData signature;
                if (simpleSignMessage.getIsHash()) {
                    // With isHash the decoded bytes are signed with hashing disabled, so they must
                    // already be a 32-byte digest. Otherwise the prefixed personal message is
                    // Keccak-hashed by web3j and then signed.
                    signature = Sign.signMessage(personalMessage.getDataFromHexAsBytes(), Credentials.create(privateKey).getEcKeyPair(), false);
                } else {
                    signature = Sign.signMessage(prefixEthMessage(personalMessage), Credentials.create(privateKey).getEcKeyPair(), true);
                }
                // The hex of r, s and v is concatenated. web3j gives 32-byte r and s and a
                // one-byte v, so this is 130 hex characters before toJsonHex.
                String signedMessage = TypeConverter.toJsonHex(Hex.toHexString(signature.getR()) + Hex.toHexString(signature.getS()) + Hex.toHexString(new byte[]{signature.getV()}));

                returnSignedMessage(signedMessage, ethAccount.getAddress(), null);
                onBackPressed();
            }
        }
    }

    private void returnSignedMessage(String signedMessage, String account, String accountPublicKey) {
        // Callers use this only in sign mode, so simpleSignMessage is non-null here. It sends the
        // reply but does not close; each caller calls onBackPressed afterwards.
        if (!TextUtils.isEmpty(simpleSignMessage.getCallback())) {
            String type = simpleSignMessage.getType();
            if ("0".equals(type)) {
                // Empty account or key parameters are omitted. A TRX reply, for example, carries
                // "&account=T...&signedMessage=0x..." with no pubKey.
                loginPresenter.requestSimpleWallet(simpleSignMessage.getCallback(), 1, null,
                        (TextUtils.isEmpty(account) ? "" : "&account=" + account) +
                                (TextUtils.isEmpty(accountPublicKey) ? "" : "&pubKey=" + accountPublicKey) +
                                "&signedMessage=" + signedMessage);
            } else if ("1".equals(type)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(simpleSignMessage.getCallback() + "&result=1" +
                            (TextUtils.isEmpty(account) ? "" : "&account=" + account) +
                            (TextUtils.isEmpty(accountPublicKey) ? "" : "&pubKey=" + accountPublicKey) +
                            "&signedMessage=" + signedMessage));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Builds the personal-message payload: prefix, message length, then the message bytes.
    private byte[] prefixEthMessage(PersonalMessage personalMessage) {
        // The prefix is 26 bytes and the length is written as decimal ASCII. For the 5-byte
        // message "hello" the result is 26 + 1 + 5 = 32 bytes.
        byte[] prefix = "\u0019Ethereum Signed Message:\n".getBytes();
        byte[] messageLength =
                String.valueOf(personalMessage.getDataFromMessageAsBytes().length).getBytes();
        byte[] message = personalMessage.getDataFromMessageAsBytes();

        byte[] prefixedMessage = new byte[prefix.length + messageLength.length + message.length];
        System.arraycopy(prefix, 0, prefixedMessage, 0, prefix.length);
        System.arraycopy(messageLength, 0, prefixedMessage, prefix.length, messageLength.length);
        System.arraycopy(
                message, 0, prefixedMessage, prefix.length + messageLength.length, message.length);

        return prefixedMessage;
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void returnNegativeFailed(String message) {

    }

    @Override
    public void returnSimpleCallBack() {
        // Closes the screen once the presenter reports that the callback has been handled.
        onBackPressed();
    }

    @OnClick(R2.id.dappcancle_btn)
    public void onViewClicked() {
        // The cancel button shares the toolbar arrow's path, so the dapp receives a cancel result
        // before the screen closes.
        cancelAndClose();
    }

    @Override
    public void returnPasswordCorrect(boolean isCorrect, String password) {

    }

    @Override
    public void showDeleteWalletDialog(SoltaRixAccountBean accountBeanModel) {

    }
}
