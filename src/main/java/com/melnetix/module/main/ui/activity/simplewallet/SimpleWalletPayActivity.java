package com.melnetix.module.main.ui.activity.simplewallet;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.simplewallet.ont.OntActionParams;
import com.melnetix.module.common.bean.simplewallet.ont.OntInvokeSCBean;
import com.melnetix.module.common.bean.simplewallet.pay.SimplePay;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosTransfer;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.terra.TerraWalletInfoBean;
import com.melnetix.module.common.dialog.WalletBottomSheetDialog;
import com.melnetix.module.common.pop.EthTransferBottomDialog;
import com.melnetix.module.common.utils.StatusBarUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.R;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

import javax.inject.Inject;

import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.EosTransferContract;
import app.eos.wallet2.EosTransferPresenter;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.remote.api.PayPasswordManager;
import app.soltarix.transfer.SoltaRixBackUpContract;
import app.soltarix.transfer.SoltaRixBackUpPresenterImpl;
import app.soltarix.transfer.SoltaRixTransferContract;
import app.soltarix.transfer.SoltaRixTransferPresenterImpl;
import app.wallet.AppDataManager;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraTransferContract;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraTransferPresenter;
import wallet.eth.transfer.EthTransferPresenter;
import wallet.eth.transfer.SwapContract;

/**
 * Carries out a simple-wallet pay request (a plain transfer asked for by a dApp or a scheme link)
 * with the account the request names: EOS and SoltaRix accounts sign with their active key, ETH and
 * Terra wallets confirm the fee first. The result goes back to the request's callback.
 */
@Route(path = "/main/simpleWalletPay")
public class SimpleWalletPayActivity extends MainLockActivity implements SimpleWalletContract3.View2,
        BackUpKeyContract.BackUpKeyView,
        EosTransferContract.TransferView,
        AnalyticsContract.AnalyticsView,
        SoltaRixBackUpContract.SoltaRixBackUpView,
        SoltaRixTransferContract.SoltaRixTransferView,
        SwapContract.SwapView,
        TerraTransferContract.View2 {

    public static final String ERRORMESSAGE = "&errorMesssge=";

    @Inject
    SimpleWalletPresenter2<SimpleWalletContract3.View2> payPresenter;

    @Inject
    BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView> ontPresenter;

    @Inject
    EosTransferPresenter<EosTransferContract.TransferView> ethGasPresenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> transferPresenter;

    @Inject
    SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView> terraTokenPresenter;

    @Inject
    SoltaRixTransferPresenterImpl<SoltaRixTransferContract.SoltaRixTransferView> terraPresenter;

    @Inject
    EthTransferPresenter<SwapContract.SwapView> cosmosPresenter;

    @Inject
    TerraTransferPresenter<TerraTransferContract.View2> cosmosTransferPresenter;

    private SimplePay simplePay;
    private EosAccountBean eosAccount;
    private SoltaRixAccountBean soltaRixAccount;
    private EthWalletInfoBean ethWallet;
    private TerraWalletInfoBean terraWallet;
    private TransactionExtra transactionExtra;
    private MonetaryUnitBean monetaryUnit;
    private WalletBottomSheetDialog bottomSheetDialog;
    private EthTransferBottomDialog ethTransferDialog;
    private String permission = "active";
    private String terraChainId;
    private String errorCode;
    private boolean hasAccount;
    private boolean handled;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_dapppay;
    }

    @Override
    public void initInjector() {
        getMainActivityComponent().inject(this);
        payPresenter.attachView(this);
        ontPresenter.attachView(this);
        ethGasPresenter.attachView(this);
        transferPresenter.attachView(this);
        terraTokenPresenter.attachView(this);
        terraPresenter.attachView(this);
        cosmosPresenter.attachView(this);
        cosmosTransferPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        StatusBarUtils.setTransparent(this);
        simplePay = getIntent().getParcelableExtra("DAPPAY");
        hasAccount = getIntent().getBooleanExtra("HASACCOUNT", false);
        if (hasAccount && simplePay != null) {
            eosAccount = getIntent().getParcelableExtra("EOSACCOUNT");
            soltaRixAccount = getIntent().getParcelableExtra("EOSFORCEACCOUNT");
            ethWallet = getIntent().getParcelableExtra("ETHACCOUNT");
            terraWallet = getIntent().getParcelableExtra("TERRACCOUNT");
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            if (eosAccount != null) {
                ontPresenter.checkPermissionWithFlag(eosAccount, false);
            } else if (soltaRixAccount != null) {
                terraTokenPresenter.loadAccountPermission(soltaRixAccount, false);
            } else if (terraWallet != null) {
                cosmosTransferPresenter.loadNodeInfo();
            }
        } else {
            simpleCallBack(2, null, ERRORMESSAGE + getString(R.string.account_doesnt_exist));
            onError(getString(R.string.account_doesnt_exist));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && hasAccount && simplePay != null && !handled) {
            handled = true;
            if (eosAccount != null) {
                startNoSecretPayOrShowPasswordPop(eosAccount.getBlockchain(), eosAccount.getAddress(), eosAccount.getWalletType());
            } else if (soltaRixAccount != null) {
                startNoSecretPayOrShowPasswordPop(soltaRixAccount.getBlockchain(), soltaRixAccount.getAddress(), soltaRixAccount.getWalletType());
            } else if (ethWallet != null) {
                payPresenter.transferEth(simplePay, ethWallet);
            } else if (terraWallet != null) {
                payPresenter.transferTerra(simplePay, terraWallet);
            } else {
                simpleCallBack(2, null, ERRORMESSAGE + getString(R.string.account_doesnt_exist));
            }
        }
    }

    /**
     * The amount is cut, never rounded up, to the token's precision and sent with the symbol,
     * e.g. "1.23456" with precision 4 and symbol EOS gives "1.2345 EOS".
     */
    private String quantity() {
        String amount = TextUtils.isEmpty(simplePay.getAmount()) ? "0" : simplePay.getAmount();
        return new BigDecimal(amount).setScale(simplePay.getPrecision(), BigDecimal.ROUND_DOWN).toPlainString()
                + " " + simplePay.getSymbol();
    }

    private void signWithPassword(String password) {
        if (ethTransferDialog != null && ethTransferDialog.isShowing()) {
            ethTransferDialog.dismiss();
            ethTransferDialog = null;
        }
        if (eosAccount != null) {
            ontPresenter.backUpKey(password, BackUpWay.PrivateKey);
        } else if (soltaRixAccount != null) {
            terraTokenPresenter.backUp(password, BackUpWay.PrivateKey);
        } else if (ethWallet != null) {
            cosmosPresenter.transfer(transactionExtra, password);
        } else if (terraWallet != null) {
            cosmosTransferPresenter.transfer(transactionExtra, password, terraChainId);
        }
    }

    public void startNoSecretPayOrShowPasswordPop(String blockchain, String address, int walletType) {
        PayPasswordManager.getInstance().verifyPassword(SimpleWalletPayActivity.this, blockchain, address, walletType, new PayPasswordManager.PasswordCallback() {
            @Override
            public void onPassword(String password) {
                signWithPassword(password);
            }

            @Override
            public void onError3(String error) {
                onError(error);
            }

            @Override
            public void onNoPassword() {
                showPasswordDialog();
            }
        });
    }

    private void showPasswordDialog() {
        bottomSheetDialog = new WalletBottomSheetDialog(this);
        if (eosAccount != null) {
            bottomSheetDialog.setWalletInfo(this, eosAccount);
        } else if (soltaRixAccount != null) {
            bottomSheetDialog.setWalletInfo(this, soltaRixAccount);
        } else if (ethWallet != null) {
            bottomSheetDialog.setWalletInfo(this, ethWallet);
        } else if (terraWallet != null) {
            bottomSheetDialog.setWalletInfo(this, terraWallet);
        }
        bottomSheetDialog.setListener(new WalletBottomSheetDialog.PasswordListener() {
            @Override
            public void onConfirm(String password) {
                if (TextUtils.isEmpty(password)) {
                    onError(R.string.password_cannot_be_empty);
                    return;
                }
                signWithPassword(password);
            }

            @Override
            public void onCancel2(String title) {
                bottomSheetDialog = null;
                simpleCallBack(0, null, ERRORMESSAGE + "cancle");
            }
        });
        bottomSheetDialog.show();
    }

    private void showTransferDialog(TransactionExtra model) {
        ethTransferDialog = new EthTransferBottomDialog(SimpleWalletPayActivity.this);
        ethTransferDialog.setListener(new EthTransferBottomDialog.TransferActionListener() {
            @Override
            public void onConfirmTransaction(TransactionExtra confirmed) {
                transactionExtra = confirmed;
                if (ethWallet != null) {
                    startNoSecretPayOrShowPasswordPop(ethWallet.getBlockchain(), ethWallet.getAddress(), ethWallet.getWalletType());
                } else if (terraWallet != null) {
                    startNoSecretPayOrShowPasswordPop(terraWallet.getBlockchain(), terraWallet.getAddress(), terraWallet.getWalletType());
                }
            }

            @Override
            public void onNoFingerChanged(boolean operation) {

            }

            @Override
            public void onConfirmWallet() {

            }

            @Override
            public void onFailed(String error) {
                simpleCallBack(0, null, ERRORMESSAGE + "cancle");
            }
        });
        String priceRate = "0.00";
        Long walletId = ethWallet != null ? ethWallet.getId() : terraWallet.getId();
        TokenMarketBean market = payPresenter.getTokenMarket(walletId, "", 1);
        if (market != null) {
            priceRate = market.getLast();
        }
        ethTransferDialog.bindTransaction(model, priceRate, monetaryUnit);
        ethTransferDialog.show();
    }

    private void uploadTransferLog(int type, String from, String hash, String to, String alias, String contract, AppLogParamsTrans trans) {
        AppLogParams params = new AppLogParams(type, from, hash, to, alias, contract, "dapp");
        params.setSource("app");
        if (trans != null) {
            params.setTransaction(trans);
        }
        transferPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), params));
    }

    @Override
    public void returnPermission(String permission, String publicKey) {
        this.permission = permission;
    }

    @Override
    public void openBackUpPrivateKeyActivity(String privateKey, String keyName) {
        if (eosAccount != null) {
            ethGasPresenter.transfer(eosAccount.getAccountName(),
                    new EosTransfer(eosAccount.getAccountName(), simplePay.getTo(), quantity(), simplePay.getMemo()),
                    simplePay.getContract(), privateKey, permission);
        }
    }

    @Override
    public void openSoltaRixBackUpPrivateKeyActivity(String privateKey, String address) {
        if (soltaRixAccount != null) {
            terraPresenter.transfer(soltaRixAccount.getAccountName(), simplePay.getTo(), quantity(), simplePay.getMemo(),
                    simplePay.getContract(), privateKey, "0.01", 0L, permission);
        }
    }

    @Override
    public void openTransferSuccessActivity(AppLogParamsTrans trans, String txID) {
        String from = eosAccount != null ? eosAccount.getAccountName() : soltaRixAccount != null ? soltaRixAccount.getAccountName() : simplePay.getFrom();
        uploadTransferLog(eosAccount != null ? 3 : 4, from, txID, simplePay.getTo(), simplePay.getSymbol(), simplePay.getContract(), trans);
        simpleCallBack(1, txID, null);
    }

    @Override
    public void openTransferSuccessActivity(TransactionExtra extra) {
        if (extra != null) {
            uploadTransferLog(1, extra.getFrom(), extra.getHash(), extra.getTo(), extra.getAlias(), extra.getContractAddress(), null);
            simpleCallBack(1, extra.getHash(), null);
        }
    }

    @Override
    public void jumpTransferSuccessActivity(TransactionExtra extra) {
        openTransferSuccessActivity(extra);
    }

    @Override
    public void tansferEthCallBack(TransactionExtra extra) {
        if (extra != null) {
            showTransferDialog(extra);
            payPresenter.reset();
        } else {
            simpleCallBack(2, null, ERRORMESSAGE + "params is null");
        }
    }

    @Override
    public void tansferTerraCallBack(TransactionExtra extra) {
        if (extra != null) {
            showTransferDialog(extra);
        } else {
            simpleCallBack(2, null, ERRORMESSAGE + "params is null");
        }
    }

    @Override
    public void returnEthGasPrice(GasPriceOracle gasPriceOracle) {
        if (ethTransferDialog != null && gasPriceOracle != null) {
            ethTransferDialog.hideLoading();
            ethTransferDialog.applyGasOracle(gasPriceOracle);
        }
    }

    @Override
    public void setNode(String node) {
        terraChainId = node;
    }

    @Override
    public void setNode(String node, String name) {
        terraChainId = node;
    }

    @Override
    public void returnErrorCallBack(String code, String content) {
        errorCode = code;
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(code)
                .setCancelable(false)
                .setMessage(content)
                .setPositiveButton(R.string.confirm, (dialog, which) -> simpleCallBack(2, null, ERRORMESSAGE + content))
                .setNegativeButton(R.string.cancle, (dialog, which) -> simpleCallBack(2, null, ERRORMESSAGE + content))
                .create()
                .show();
    }

    @Override
    public void returnNegativeFailed(String message) {

    }

    @Override
    public void showDeleteWalletDialog(SoltaRixAccountBean walletInfoBean) {

    }

    @Override
    public void returnSignHashValue(String value) {

    }

    @Override
    public void returnPostMessageSuccess() {

    }

    @Override
    public void openOntTransferSuccess(OntInvokeSCBean ontInvokeSCBean, OntActionParams actionParams, SimplePay pay, String callbackUrl) {
        simpleCallBack(1, callbackUrl, null);
    }

    @Override
    public void returnOntTransaction(OntInvokeSCBean ontInvokeSCBean) {

    }

    @Override
    public void returnSimpleCallBack() {
        if ("3080001".equals(errorCode)) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/ram").navigation();
        } else if ("3080002".equals(errorCode) || "3080004".equals(errorCode)) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/cpuNet").navigation();
        } else {
            onBackPressed();
        }
    }

    /**
     * A deep-link callback gets result (0 cancelled, 1 done, 2 failed), the transaction id when
     * there is one and the error text; then the screen closes.
     */
    @Override
    public void simpleCallBack(int resultCode, String txId, String errorMessage) {
        if (simplePay != null && !TextUtils.isEmpty(simplePay.getCallback())) {
            try {
                String callBack = simplePay.getCallback() + "&result=" + resultCode
                        + (!TextUtils.isEmpty(txId) ? "&txID=" + txId : "")
                        + (TextUtils.isEmpty(errorMessage) ? "" : errorMessage.startsWith(ERRORMESSAGE)
                        ? ERRORMESSAGE + Uri.encode(errorMessage.substring(ERRORMESSAGE.length())) : errorMessage);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(callBack));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        returnSimpleCallBack();
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new WalletSession(25));
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public void onDestroy() {
        payPresenter.detachView();
        ontPresenter.detachView();
        ethGasPresenter.detachView();
        transferPresenter.detachView();
        terraTokenPresenter.detachView();
        terraPresenter.detachView();
        cosmosPresenter.detachView();
        cosmosTransferPresenter.detachView();
        super.onDestroy();
    }
}
