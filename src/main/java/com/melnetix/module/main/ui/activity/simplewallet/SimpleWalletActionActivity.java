/*
 * Shows a confirmation for a transaction request passed in through the intent, signs it with the
 * wallet account that came with it, and reports the outcome to the requester. initViews loads the
 * accounts and the transaction, and onWindowFocusChanged starts the chain-specific flow once. Each
 * flow runs from a dialog to a password check, then to signWithPassword, then to presenter signing
 * and broadcasting, with results arriving through the view callbacks. Every outcome funnels into
 * simpleCallBack, which answers the request's callback by presenter broadcast or by deep link and
 * then closes the screen through onBackPressed. The account fields, permission, transactionLog and
 * errorCode carry state between these steps.
 */
package com.melnetix.module.main.ui.activity.simplewallet;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.dapp.EosMemoBean;
import com.melnetix.module.common.bean.soltarix.chain.PackedFeeTransaction;
import com.melnetix.module.common.bean.simplewallet.transaction.SimpleAction;
import com.melnetix.module.common.bean.simplewallet.transaction.SimpleTranscation;
import com.melnetix.module.common.bean.simplewallet.transaction.SimpleTrxContract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypePermissionLevel;
import com.melnetix.module.common.dialog.WalletBottomSheetDialog;
import com.melnetix.module.common.pop.EosMenoBottomDialog;
import com.melnetix.module.common.pop.EthTransferBottomDialog;
import com.melnetix.module.common.utils.StatusBarUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.EosTransferContract;
import app.eos.wallet2.EosTransferPresenter;
import app.eos.wallet2.EosTransferPresenter2;
import app.eos.wallet2.TransferContract;
import app.soltarix.transfer.SoltaRixBackUpContract;
import app.soltarix.transfer.SoltaRixBackUpPresenterImpl;
import app.soltarix.transfer.SoltaRixTransferContract;
import app.soltarix.transfer.SoltaRixTransferPresenter;
import app.soltarix.transfer.SoltaRixTransferPresenterImpl;
import wallet.eth.transfer.EthTransferPresenter;
import wallet.eth.transfer.SwapContract;
import app.remote.api.PayPasswordManager;
import lib.shared.core.res.R;

/**
 * Reads the extras HASACCOUNT, DAPPTRANSCATION, EOSACCOUNT, EOSFORCEACCOUNT, ETHACCOUNT and
 * TRXACCOUNT in initViews.
 */
@Route(path = "/main/simpleWalletAction")
public class SimpleWalletActionActivity extends MainLockActivity implements BackUpKeyContract.BackUpKeyView,
        AnalyticsContract.AnalyticsView,
        SoltaRixBackUpContract.SoltaRixBackUpView,
        SwapContract.SwapView, SimpleWalletContract.View2,
        TransferContract.TransferView, SoltaRixTransferContract.View2 {

    /**
     * Marks error text passed to simpleCallBack; for deep-link callbacks only the part after this
     * prefix is URI-encoded.
     */
    public static final String ERRORMESSAGE = "&errorMesssge=";

    @Inject
    BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView> eosPresenter;

    @Inject
    EosTransferPresenter<EosTransferContract.TransferView> eosSignPresenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;

    @Inject
    SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView> soltaRixPresenter;

    @Inject
    SoltaRixTransferPresenterImpl<SoltaRixTransferContract.SoltaRixTransferView> trxPresenter;

    @Inject
    EthTransferPresenter<SwapContract.SwapView> ethPresenter;

    @Inject
    SimpleWalletPresenter<SimpleWalletContract.View2> simpleWalletPresenter;

    @Inject
    EosTransferPresenter2<TransferContract.TransferView> backUpPresenter;

    @Inject
    SoltaRixTransferPresenter<SoltaRixTransferContract.View2> soltaRixBackUpPresenter;

    /**
     * Each dispatching method acts on the first non-null account field it tests. signWithPassword
     * tests ethWallet first, while the other methods test eosAccount first.
     */
    private EosAccountBean eosAccount;
    private SoltaRixAccountBean soltaRixAccount;
    private EthWalletInfoBean ethWallet;
    /**
     * Authority used for every built action. It starts as active and is replaced by whatever
     * returnPermission reports after the permission check in initViews.
     */
    private String permission = "active";
    private WalletBottomSheetDialog bottomSheetDialog;
    private EosMenoBottomDialog eosMemoDialog;
    private EthTransferBottomDialog ethTransferDialog;
    private AppLogParamsTrans transactionLog;
    private TransactionExtra transactionExtra;
    private TrxWalletInfoBean trxWallet;
    private SimpleTranscation simpleTransaction;
    private MonetaryUnitBean monetaryUnit;
    /**
     * Set on the first focused window, so the request flow starts only once even when focus
     * returns after a dialog closes.
     */
    private boolean handled;
    /**
     * Last error code from returnErrorCallBack, read by returnSimpleCallBack to pick a follow-up
     * screen.
     */
    private String errorCode;
    private boolean hasAccount;

    /**
     * Closes any memo or transfer dialog still on screen, then signs with the first non-null
     * account in the order ETH, EOS, SoltaRix, TRX. The ETH path needs transactionExtra, which the
     * ETH dialog's confirm stores before the password is requested.
     */
    private void signWithPassword(String password) {
        if (eosMemoDialog != null && eosMemoDialog.isShowing()) {
            eosMemoDialog.dismiss();
            eosMemoDialog = null;
        }

        if (ethTransferDialog != null && ethTransferDialog.isShowing()) {
            ethTransferDialog.dismiss();
            ethTransferDialog = null;
        }

        if (ethWallet != null) {
            ethPresenter.transfer(transactionExtra, password);
        } else if (eosAccount != null) {
            eosPresenter.backUpKey(password, BackUpWay.PrivateKey);
        } else if (soltaRixAccount != null) {
            soltaRixPresenter.backUp(password, BackUpWay.PrivateKey);
        } else if(trxWallet != null){
            simpleWalletPresenter.transferTrx(password, simpleTransaction, trxWallet);
        }
    }

    /**
     * Wraps each request action as an Action authorized by accountName with the current
     * permission; a null or empty action list gives an empty list. For account myaccount with
     * permission active and two request actions, the result is two Actions. Each has one level
     * (myaccount, active) plus that request action's code, action name and binargs.
     */
    private ArrayList<Action> buildActions(String accountName) {
        ArrayList<Action> actions = new ArrayList<>();
        List<SimpleAction> simpleActions = simpleTransaction.getActions();
        if (simpleActions != null && !simpleActions.isEmpty()) {
            for (SimpleAction simpleAction : simpleActions) {
                ArrayList<TypePermissionLevel> permissionLevels = new ArrayList<>();
                permissionLevels.add(new TypePermissionLevel(accountName,
                        permission));
                actions.add(new Action(simpleAction.getCode(),
                        simpleAction.getAction(), permissionLevels,
                        simpleAction.getBinargs()));
            }
        }
        return actions;
    }

    /**
     * Shows the TRX confirmation only for requests whose action is transaction, ignoring case; any
     * other action leaves the screen open with no dialog.
     */
    private void showTrxTransferDialog() {
        if (simpleTransaction != null && "transaction".equalsIgnoreCase(simpleTransaction.getAction())) {
            ethTransferDialog = new EthTransferBottomDialog(this);
            ethTransferDialog.setListener(new EthTransferBottomDialog.TransferActionListener() {
                @Override
                public void onConfirmTransaction(TransactionExtra model) {

                }

                @Override
                public void onNoFingerChanged(boolean operation) {

                }

                @Override
                public void onConfirmWallet() {
                    // Confirming the wallet in the TRX dialog starts the password step for the TRX
                    // wallet.
                    startNoSecretPayOrShowPasswordPop(trxWallet.getBlockchain(), trxWallet.getAddress(), trxWallet.getWalletType());
                }

                @Override
                public void onFailed(String error) {
                    // Result code 0 marks user cancellation throughout, 1 marks success and 2
                    // marks errors.
                    simpleCallBack(0, null, ERRORMESSAGE + "cancle");
                }
            });

            String contractAddress = "";
            String asset = "TRX";
            String fromAmount = "0.00";
            // The dialog values default to no address, the TRX asset and 0.00. They are then
            // filled from the contract parameter map according to the contract type.
            SimpleTrxContract simpleTrxContract = simpleTransaction.getContract();
            if (simpleTrxContract != null) {
                Map<String, Object> values = simpleTrxContract.getParameter().getValue();
                if ("TriggerSmartContract".equalsIgnoreCase(simpleTrxContract.getType())) {
                    if (values.containsKey("contract_address")){
                        contractAddress = ((String) values.get("contract_address"));
                    }
                    if (values.containsKey("call_value")){
                        // Map values must be Double at runtime or the cast throws. An amount of
                        // 1500000.0 becomes the text 1500000.0 and is parsed back to a double for
                        // the dialog.
                        fromAmount = String.valueOf((double) (values.get("call_value")));
                    }
                } else if ("TransferAssetContract".equalsIgnoreCase(simpleTrxContract.getType())) {
                    if (values.containsKey("to_address")){
                        contractAddress = ((String) values.get("to_address"));
                    }
                    if (values.containsKey("asset_name")){
                        asset = (String) values.get("asset_name");
                    }
                    if (values.containsKey("amount")){
                        fromAmount = String.valueOf((double) (values.get("amount")));
                    }
                } else if ("TransferContract".equalsIgnoreCase(simpleTrxContract.getType())) {
                    if (values.containsKey("to_address")){
                        contractAddress = ((String) values.get("to_address"));
                    }
                    if (values.containsKey("amount")){
                        fromAmount = String.valueOf((double) (values.get("amount")));
                    }
                } else if ("VoteWitnessContract".equalsIgnoreCase(simpleTrxContract.getType())) {
                    // votes carry no address or amount to show
                } else {
                    // An unknown contract type answers with code 2 and returns before the dialog
                    // is shown.
                    simpleCallBack(2, null, ERRORMESSAGE +"Unsupported Contract");
                    return;
                }

                ethTransferDialog.bindTokenApproval(trxWallet, Double.parseDouble(fromAmount), contractAddress
                        , asset, "0.00", monetaryUnit, false, false);
                ethTransferDialog.show();

                // The loading indicator stays only when an ETH wallet is also set; with just a TRX
                // wallet it is hidden straight away.
                if (ethWallet != null) {
                    ethTransferDialog.showLoading();
                } else {
                    ethTransferDialog.hideLoading();
                }

            } else {
                simpleCallBack(2, null, ERRORMESSAGE + "params is null");
            }

        }
    }

    /**
     * Fallback password entry, used when the pay-password check reports no stored password. It is
     * bound to the first non-null account in the order EOS, SoltaRix, ETH, TRX.
     */
    private void showPasswordDialog() {
        bottomSheetDialog = new WalletBottomSheetDialog(this);
        if (eosAccount != null) {
            bottomSheetDialog.setWalletInfo(this, eosAccount);
        } else if (soltaRixAccount != null) {
            bottomSheetDialog.setWalletInfo(this, soltaRixAccount);
        } else if (ethWallet != null) {
            bottomSheetDialog.setWalletInfo(this, ethWallet);
        } else if(trxWallet != null){
            bottomSheetDialog.setWalletInfo(this, trxWallet);
        }
        bottomSheetDialog.setListener(new WalletBottomSheetDialog.PasswordListener() {
            @Override
            public void onConfirm(String password) {
                // An empty password only shows an error and leaves the sheet open for another try.
                if (TextUtils.isEmpty(password)) {
                    onError(R.string.password_cannot_be_empty);
                    return;
                }
                signWithPassword(password);
            }

            @Override
            public void onCancel2(String title) {
                if (bottomSheetDialog != null) {
                    bottomSheetDialog = null;
                }

                // Dismissing the sheet counts as a cancellation and answers with code 0.
                simpleCallBack(0, null, ERRORMESSAGE + "cancle");
            }
        });

        bottomSheetDialog.show();
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit transition with a slide-out animation for every way this
        // screen closes.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_dapppay;
    }

    @Override
    public void initInjector() {
        // Views are attached after injection and before the base class setup runs.
        getMainActivityComponent().inject(this);
        eosPresenter.attachView(this);
        appLogPresenter.attachView(this);
        soltaRixPresenter.attachView(this);
        ethPresenter.attachView(this);
        simpleWalletPresenter.attachView(this);
        backUpPresenter.attachView(this);
        soltaRixBackUpPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        StatusBarUtils.setTransparent(this);
        // Without HASACCOUNT, the request is answered with code 2 at once and an error is shown.
        // No account fields are loaded, so onWindowFocusChanged then does nothing.
        hasAccount = getIntent().getBooleanExtra("HASACCOUNT", false);
        simpleTransaction = getIntent().getParcelableExtra("DAPPTRANSCATION");
        if (hasAccount) {
            eosAccount = getIntent().getParcelableExtra("EOSACCOUNT");
            soltaRixAccount = getIntent().getParcelableExtra("EOSFORCEACCOUNT");
            ethWallet = getIntent().getParcelableExtra("ETHACCOUNT");
            trxWallet = getIntent().getParcelableExtra("TRXACCOUNT");
            if (eosAccount != null) {
                // The EOS or SoltaRix permission check reports back through returnPermission,
                // which sets the authority later used by buildActions.
                eosPresenter.checkPermissionWithFlag(eosAccount, false);
            } else if (soltaRixAccount != null) {
                soltaRixPresenter.loadAccountPermission(soltaRixAccount, false);
            }
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        } else {
            simpleCallBack(2, null, ERRORMESSAGE + getString(R.string.account_doesnt_exist));
            onError(getString(R.string.account_doesnt_exist));
        }
    }

    @Override
    public void onBackPressed() {
        // Every finished request reaches here, because simpleCallBack ends with onBackPressed. The
        // session event with value 25 is therefore posted each time before closing.
        EventBus.getDefault().post(new WalletSession(25));
        finish();
    }

    @Override
    public void onDestroy() {
        eosPresenter.detachView();
        eosSignPresenter.detachView();
        appLogPresenter.detachView();
        soltaRixPresenter.detachView();
        trxPresenter.detachView();
        ethPresenter.detachView();
        simpleWalletPresenter.detachView();
        backUpPresenter.detachView();
        soltaRixBackUpPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // EOS and SoltaRix hand the request actions to the presenter, and ETH asks it to
            // prepare the transfer. TRX shows its dialog here without a presenter call.
            if (hasAccount && simpleTransaction != null && !handled) {
                handled = true;
                if (eosAccount != null) {
                    simpleWalletPresenter.setActions(simpleTransaction.getActions());
                } else if (soltaRixAccount != null) {
                    simpleWalletPresenter.setActionHistory(simpleTransaction.getActions());
                } else if (ethWallet != null) {
                    simpleWalletPresenter.transferEth(simpleTransaction, ethWallet);
                } else if (trxWallet != null) {
                    showTrxTransferDialog();
                }
            }
        }
    }

    @Override
    public void openBackUpPrivateKeyActivity(String bytes, String memo) {
        if (eosAccount != null) {
            backUpPresenter.transfer(eosAccount, buildActions(eosAccount.getAccountName()), bytes, permission);
        }
    }


    @Override
    public void openSoltaRixBackUpPrivateKeyActivity(String result, String wif) {
        if (soltaRixAccount != null) {
            soltaRixBackUpPresenter.transfer(soltaRixAccount, buildActions(soltaRixAccount.getAccountName()), result, permission);
        }
    }

    @Override
    public void openSoltaRixTransferSuccessActivity(String txId) {
        // The transfer log is uploaded as type 4 only when the memo dialog was confirmed, since
        // that is where transactionLog is set; the code 1 answer is sent either way.
        if (transactionLog != null && simpleTransaction != null) {
            AppLogParams params = new AppLogParams();
            params.setType(4);
            AppLog appLog = new AppLog(AppLogEvent.TRANSFER.getEvent(), params);
            if (transactionLog != null) {
                params.setTransaction(transactionLog);
            }
            appLog.setParams(params);
            appLogPresenter.uploadAppLog(appLog);
        }
        simpleCallBack(1, txId, null);
    }

    @Override
    public void openTransferSuccessActivity(String bytes) {
        // Same rule as the SoltaRix handler, but logged as type 3 for EOS transfers.
        if (transactionLog != null && simpleTransaction != null) {
            AppLogParams params = new AppLogParams();
            params.setType(3);
            AppLog appLog = new AppLog(AppLogEvent.TRANSFER.getEvent(), params);
            if (transactionLog != null) {
                params.setTransaction(transactionLog);
            }
            appLog.setParams(params);
            appLogPresenter.uploadAppLog(appLog);
        }
        simpleCallBack(1, bytes, null);
    }

    @Override
    public void returnBroadCastSuccess(Boolean success, String bytes) {
        // A successful broadcast is logged as type 8 with the returned hash and answered with code
        // 1. A failure answers with code 0 and no message.
        if (success) {
            AppLogParams params = new AppLogParams();
            params.setType(8);
            params.setHash(bytes);
            AppLog appLog = new AppLog(AppLogEvent.TRANSFER.getEvent(), params);
            appLogPresenter.uploadAppLog(appLog);
            simpleCallBack(1, bytes, null);
        } else {
            simpleCallBack(0, null, null);
        }
    }

    @Override
    public void returnEosParamsList(AppLogParamsTrans paramsTrans, List<EosMemoBean> data, String content) {
        // Shows the memo dialog with the head image and name of whichever of the EOS or SoltaRix
        // accounts is set.
        if (eosAccount != null) {
            showEosMemoDialog(paramsTrans, eosAccount.getHeadImg(), eosAccount.getAccountName(), data, content);
        } else if (soltaRixAccount != null) {
            showEosMemoDialog(paramsTrans, soltaRixAccount.getHeadImg(), soltaRixAccount.getAccountName(), data, content);
        }
    }

    @Override
    public void returnErrorCallBack(String code, String content) {
        // Stored before the dialog so returnSimpleCallBack can route on it later. Both buttons
        // answer the request with code 2 and the error content.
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
    public void returnSignHashValue(String result) {

    }

    @Override
    public void returnSoltaRixErrorCallBack(String code, String content) {

    }

    @Override
    public void showDeleteWalletDialog(SoltaRixAccountBean walletInfoBean) {

    }

    @Override
    public void returnEthGasPrice(GasPriceOracle gasPriceOracle) {
        // Gas data ends the loading started in showEthTransferDialog; a null oracle answers with
        // code 2.
        if (gasPriceOracle != null) {
            if (ethTransferDialog != null) {
                ethTransferDialog.hideLoading();
                ethTransferDialog.applyGasOracle(gasPriceOracle);
            }
        } else {
            simpleCallBack(2, null, ERRORMESSAGE + "params is null");
        }
    }

    @Override
    public void returnPermission(String permission, String publicKey) {
        this.permission = permission;
    }

    @Override
    public void returnSignedTransactionSuccess(PackedTransaction packedTransaction) {
        // Broadcasts the signed EOS transaction through the same presenter that was asked to sign
        // it.
        backUpPresenter.broadcast(packedTransaction, true);
    }

    @Override
    public void returnSimpleCallBack() {
        // Code 3080001 resets the task to the main screen and then opens the /eos/ram route. Codes
        // 3080002 and 3080004 do the same with the /eos/cpuNet route, and any other code, or none,
        // just closes.
        if (!TextUtils.isEmpty(errorCode)) {
            if ("3080001".equals(errorCode)) {
                ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                ARouter.getInstance().build("/eos/ram").navigation();
            } else if ("3080002".equals(errorCode) || "3080004".equals(errorCode)) {
                ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                ARouter.getInstance().build("/eos/cpuNet").navigation();
            } else {
                onBackPressed();
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public void simpleCallBack(int resultCode, String txId, String errorMessage) {
        // Requests without a callback, or with a type other than 0 or 1, get no answer and the
        // screen just closes.
        if (simpleTransaction != null && !TextUtils.isEmpty(simpleTransaction.getCallback())) {
            String type = simpleTransaction.getType();
            if ("0".equals(type)) {
                // Type 0 hands the answer to the presenter and returns without calling
                // onBackPressed here.
                simpleWalletPresenter.broadcast(simpleTransaction.getCallback(), resultCode, txId, errorMessage);
                return;
            } else if ("1".equals(type)) {//深度链接类型
                try {
                    String callBack = simpleTransaction.getCallback();
                    // Appends the result, txID when present, and the error part to the callback. A
                    // callback C with code 1 and txId abc becomes C&result=1&txID=abc. The error
                    // &errorMesssge=no funds is sent as &errorMesssge=no%20funds, and error text
                    // without the prefix is appended as is.
                    callBack = callBack + "&result=" + resultCode + (!TextUtils.isEmpty(txId) ? "&txID=" + txId : "") + (TextUtils.isEmpty(errorMessage) ? "" : errorMessage.startsWith(ERRORMESSAGE)
                            ? ERRORMESSAGE + Uri.encode(errorMessage.substring(ERRORMESSAGE.length())) : errorMessage);
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(callBack));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        onBackPressed();
    }


    /**
     * Lets PayPasswordManager supply the password, in which case signing starts without a prompt,
     * or falls back to the password sheet when it reports none. Errors are only shown.
     */
    public  void startNoSecretPayOrShowPasswordPop(String blockchain, String address, int walletType) {
        PayPasswordManager.getInstance().verifyPassword(SimpleWalletActionActivity.this, blockchain, address, walletType, new PayPasswordManager.PasswordCallback() {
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

    @Override
    public void tansferEthCallBack(TransactionExtra model) {
        // A prepared ETH transfer opens its dialog and asks the presenter to refresh; a null model
        // answers with code 2.
        if (model != null) {
            showEthTransferDialog(model);
            simpleWalletPresenter.refresh();
        } else {
            simpleCallBack(2, null, ERRORMESSAGE + "params is null");
        }
    }

    @Override
    public void returnSignedTransactionSuccess(PackedFeeTransaction packedTransaction) {
        // SoltaRix counterpart of the EOS overload, broadcasting the signed fee transaction
        // through soltaRixBackUpPresenter.
        soltaRixBackUpPresenter.broadcast(packedTransaction, true);
    }

    private void showEthTransferDialog(TransactionExtra model) {
        if (simpleTransaction != null && "transaction".equalsIgnoreCase(simpleTransaction.getAction())) {
            ethTransferDialog = new EthTransferBottomDialog(SimpleWalletActionActivity.this);
            ethTransferDialog.setListener(new EthTransferBottomDialog.TransferActionListener() {
                @Override
                public void onConfirmTransaction(TransactionExtra model) {
                    // Saves the edited transaction so signWithPassword can pass it to
                    // ethPresenter.transfer.
                    transactionExtra = model;
                    startNoSecretPayOrShowPasswordPop(ethWallet.getBlockchain(), ethWallet.getAddress(), ethWallet.getWalletType());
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

            // The market's last price is shown with the transfer and stays 0.00 when no market
            // entry exists.
            TokenMarketBean market = simpleWalletPresenter.getTokenMarket(ethWallet.getId(), "", 1);
            String balanceUse = "0.00";
            if (market != null) {
                balanceUse = market.getLast();
            }
            ethTransferDialog.bindTransaction(model, balanceUse, monetaryUnit);
            ethTransferDialog.show();
            // Loading stays on until returnEthGasPrice applies a gas oracle.
            ethTransferDialog.showLoading();
        }
    }

    @Override
    public void openTransferSuccessActivity(TransactionExtra transactionExtra) {
        // Logs the ETH transfer with its from, hash, to, alias and contract address, tagged dapp
        // with source app, then answers with the hash. A null result sends no answer and leaves
        // the screen open.
        if (transactionExtra != null) {
            AppLogParams params = new AppLogParams(1, transactionExtra.getFrom(), transactionExtra.getHash()
                    , transactionExtra.getTo(), transactionExtra.getAlias(), transactionExtra.getContractAddress(), "dapp");
            params.setSource("app");
            appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), params));
            simpleCallBack(1, transactionExtra.getHash(), null);
        }
    }

    private void showEosMemoDialog(final AppLogParamsTrans transactionLogInfo, String headIcon, String fromAccountName, List<EosMemoBean> bean, String memo) {
        // The dialog is reused across calls, while the listener is replaced each time so it
        // captures the latest log info.
        if (eosMemoDialog == null) {
            eosMemoDialog = new EosMenoBottomDialog(this);
        }
        eosMemoDialog.setListener(new EosMenoBottomDialog.TransferListener() {
            @Override
            public void onConfirm() {
                // Kept for the success handlers, which upload a transfer log only when this is
                // set.
                transactionLog = transactionLogInfo;
                if (eosAccount != null) {
                    startNoSecretPayOrShowPasswordPop(eosAccount.getBlockchain(), eosAccount.getAddress(),eosAccount.getWalletType());
                } else if (soltaRixAccount != null) {
                    startNoSecretPayOrShowPasswordPop(soltaRixAccount.getBlockchain(), soltaRixAccount.getAddress(),soltaRixAccount.getWalletType());
                }
            }

            @Override
            public void onSwitchChanged(boolean checked) {

            }

            @Override
            public void onFailed(String error) {
                simpleCallBack(0, null, ERRORMESSAGE + "cancle");
            }
        });
        eosMemoDialog.showMemoList(headIcon, fromAccountName, bean, memo, false);
        eosMemoDialog.show();
    }
}
