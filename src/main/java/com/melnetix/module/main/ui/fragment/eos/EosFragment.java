/*
 * Shows an EOS wallet page on top of the shared wallet list. It adds a header with RAM, CPU and
 * NET usage bars and fills token balances and totals from the results of the balance presenter. QR
 * scan results are routed to a token transfer, to simple-wallet login, pay, transaction or
 * sign-message handling, or to an account-creation transaction. For account creation,
 * onActivityResult stores the encoded actions in the actions field and shows their readable form
 * in a dialog. Confirming the dialog starts a permission check, and openBackUpPrivateKeyActivity
 * then sends those stored actions with the password and the last reported permission. The three
 * presenters are attached in prepareViews after injection and detached in onDestroy.
 */
package com.melnetix.module.main.ui.fragment.eos;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.eos.account.EosCreateAccountSetData;
import com.melnetix.module.common.bean.eos.market.EosTransactionAction;
import com.melnetix.module.common.bean.eos.protocol.EosScanProtocol;
import com.melnetix.module.common.bean.simplewallet.login.SimpleLogin;
import com.melnetix.module.common.bean.simplewallet.pay.SimplePay;
import com.melnetix.module.common.bean.simplewallet.signMessage.SimpleSignMessage;
import com.melnetix.module.common.bean.simplewallet.transaction.SimpleTranscation;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.CpuLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.NetLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.RefundRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosBuyrambytes;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosDelegatebw;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosNewAccount;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAccountName;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAuthority;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeKeyWeight;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypePublicKey;
import com.melnetix.module.common.pop.EosMenoBottomDialog;
import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;
import com.melnetix.module.main.ui.activity.assets.ScanActivity;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import androidx.appcompat.app.AlertDialog;
import app.wallet.AppDataManager;
import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.TransferContract;
import app.eos.wallet2.EosTransferPresenter2;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.EosPublicKey;
import vendor.kit.core.resources.R;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Registered under this path so ARouter can build the fragment by route.
 */
@Route(path = "/main/eosFragment")
public class EosFragment extends WalletFragment implements View.OnClickListener,
        EosContract.View2,
        BackUpKeyContract.BackUpKeyView,
        TransferContract.TransferView {

    /**
     * Loads token balances and reports them through returnEosTokenBalance; it also supplies the
     * active EOS account that every flow here needs before doing anything.
     */
    @Inject
    EosTokenBalancePresenter<EosContract.View2> tokenBalancePresenter;
    /**
     * Used only to check the signing permission once the account-creation dialog is confirmed; its
     * view callbacks arrive in openBackUpPrivateKeyActivity and returnPermission.
     */
    @Inject
    BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView> backUpKeyPresenter;
    /**
     * Sends the stored actions, and broadcasts the signed transaction handed back in
     * returnSignedTransactionSuccess.
     */
    @Inject
    EosTransferPresenter2<TransferContract.TransferView> eosTransferPresenter;

    /**
     * Passed to AndPermission; onSucceed opens the scanner only when this code comes back.
     */
    public static final int cameraPermissionRequestCode = 4000;

    /**
     * Request code for ScanActivity; onActivityResult handles scan results only under this code.
     */
    public static final int qrScanRequestCode = 3111;

    /**
     * The three bars come from the inflated header, and clicking them opens the resource screens
     * in onClick.
     */
    private RoundCornerRectPrograss ramProgress;

    private RoundCornerRectPrograss cpuProgress;

    private RoundCornerRectPrograss netProgress;

    /**
     * Replaced by the liquid amount of the EOS token result and parsed with BigDecimal, so it must
     * hold decimal text; it is passed to the asset detail screen as LIQUID.
     */
    private String liquidBalance = "0.0000";

    /**
     * Replaced by the staked amount of the EOS token result and counted in the EOS total; it is
     * passed to the asset detail screen as STAKE.
     */
    private String stakedBalance = "0.0000";

    /**
     * Set from the EOS result and may be null; when present, its CPU and NET amounts are added to
     * the EOS total.
     */
    private RefundRequest refundRequest;

    /**
     * Permission name used when sending the stored actions; it starts as "active" and is replaced
     * by returnPermission.
     */
    private String permission = "active";

    /**
     * Kept as a field so the dialog's own confirm callback can dismiss it.
     */
    private EosMenoBottomDialog memoDialog;

    /**
     * Encoded actions for the pending account creation. Each create-account scan result clears and
     * refills this list, and openBackUpPrivateKeyActivity sends whatever it holds at that moment,
     * so a later scan replaces what an earlier confirm would send.
     */
    ArrayList<Action> actions = new ArrayList<>();

    /**
     * Records the list before the load starts, so that the balances coming back in
     * returnEosTokenBalance can be matched to tokens by index.
     */
    @Override
    protected void updateTokenList(List<TokenMarketBean> value) {
        rememberQueriedTokens(value);
        tokenBalancePresenter.loadEosBalances(value);
    }

    @Override
    public void initViews() {
        // The header is inflated with no parent. Its bars get this fragment as click listener, and
        // the whole view is added to mWalletFl once the parent's initViews has run.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_eos_resource_header, null, false);
        ramProgress = view.findViewById(R.id.eos_ram_rpb);
        cpuProgress = view.findViewById(R.id.eos_cpu_rpb);
        netProgress = view.findViewById(R.id.eos_net_rpb);
        ramProgress.setOnClickListener(this);
        cpuProgress.setOnClickListener(this);
        netProgress.setOnClickListener(this);
        super.initViews();

        mWalletFl.addView(view);
    }

    @Override
    public void prepareViews() {
        // Injection must come first; before it the presenter fields are null, and attachView would
        // throw.
        getActivityComponent().inject(this);
        tokenBalancePresenter.attachView(this);
        backUpKeyPresenter.attachView(this);
        eosTransferPresenter.attachView(this);
        super.prepareViews();
    }

    @Override
    protected void openWalletAddress() {
        // With no wallet nothing opens; otherwise the address screen gets the wallet address,
        // wrapped in a protocol object marked "ScanProtocol".
        BaseWalletAbstract baseWalletAbstract = AppDataManager.getInstance().getWallet();
        if (baseWalletAbstract != null) {
            EosScanProtocol eosScanProtocol = new EosScanProtocol();
            eosScanProtocol.setAddress(baseWalletAbstract.getAddress());
            eosScanProtocol.setProtocol("ScanProtocol");
            ARouter.getInstance().build("/main/walletAddress")
                    .withParcelable("EOS_SCAN_PROTOCOL", eosScanProtocol)
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results for qrScanRequestCode with RESULT_OK and an active EOS account are handled. The
        // branches are tried in order, and the first one that matches wins.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == qrScanRequestCode) {
                EosAccountBean accountBean = tokenBalancePresenter.getActiveEosWallet();
                if (accountBean != null) {
                    // A plain scanned address opens the transfer screen for native EOS; if the
                    // list has no such token, nothing happens.
                    String scanAddress = intent.getStringExtra("TRANSFER_RESULT_ADDRESS");
                    if (!TextUtils.isEmpty(scanAddress)) {
                        List<TokenMarketBean> beans = walletAdapter.getData();
                        TokenMarketBean token = null;
                        for (TokenMarketBean k : beans) {
                            // Native EOS is recognised only when both the symbol "EOS" and the
                            // contract "eosio.token" match.
                            if ("EOS".equals(k.getSymbol()) && "eosio.token".equals(k.getAddress())) {
                                token = k;
                                break;
                            }
                        }
                        if (token != null) {
                            ARouter.getInstance().build("/eos/transfer")
                                    .withParcelable("TOKENMARKETBEAN", token)
                                    .withString("TRANSFER_RESULT_ADDRESS", scanAddress)
                                    .navigation();
                        }
                    }else if (intent.getParcelableExtra("EOS_RESULT_LOGIN_SIMPLEWALLET") != null){
                        SimpleLogin simpleLogin = intent.getParcelableExtra("EOS_RESULT_LOGIN_SIMPLEWALLET");
                        ARouter.getInstance().build("/main/simpleWalletLogin")
                                .withParcelable("EOSACCOUNT", accountBean)
                                .withParcelable("DAPPLOGIN", simpleLogin)
                                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();

                    }else if (intent.getParcelableExtra("EOS_RESULT_PAY_SIMPLEWALLET") != null){
                        SimplePay simplePay = intent.getParcelableExtra("EOS_RESULT_PAY_SIMPLEWALLET");
                        // An empty sender is filled with the active account name. If homeCallback
                        // is null, the request goes no further.
                        if (TextUtils.isEmpty(simplePay.getFrom())){
                            simplePay.setFrom(accountBean.getAccountName());
                        }
                        if (this.homeCallback != null){
                            this.homeCallback.onSimplePay(simplePay);
                        }
                    }else if (intent.getParcelableExtra("EOS_RESULT_TRANSCATION_SIMPLEWALLET") != null){
                        SimpleTranscation simpleTranscation = intent.getParcelableExtra("EOS_RESULT_TRANSCATION_SIMPLEWALLET");
                        // Same defaulting of the sender as for pay requests.
                        if (TextUtils.isEmpty(simpleTranscation.getFrom())){
                            simpleTranscation.setFrom(accountBean.getAccountName());
                        }
                        if (this.homeCallback != null){
                            this.homeCallback.onSimpleTranscation(simpleTranscation);
                        }
                    }else if (intent.getParcelableExtra("EOS_RESULT_SIGNMESSAGE_SIMPLEWALLET") != null){
                        if (this.homeCallback != null){
                            this.homeCallback.onSignMessage((SimpleSignMessage) intent.getParcelableExtra("EOS_RESULT_SIGNMESSAGE_SIMPLEWALLET"));
                        }
                    }else if (intent.getParcelableExtra("EOS_RESULT_CREATEACCOUNTDATA") != null){
                        // transactionActions are shown in the confirmation dialog, actions are the encoded ones that get sent
                        actions.clear();
                        // Each field of the create-account data is read as a string; ram is later
                        // parsed as a number, and net and cpu are passed on as they are.
                        EosCreateAccountSetData eosCreateAccountSetData = intent.getParcelableExtra("EOS_RESULT_CREATEACCOUNTDATA");
                        String activeKey = eosCreateAccountSetData.getActive();
                        String ownerKey = eosCreateAccountSetData.getOwner();
                        String name = eosCreateAccountSetData.getAccount_name();
                        String ram = eosCreateAccountSetData.getRam();
                        String net = eosCreateAccountSetData.getNet();
                        String cpu = eosCreateAccountSetData.getCpu();
                        ArrayList<EosTransactionAction> transactionActions = new ArrayList<>();
                        EosTransactionAction newaccount = new EosTransactionAction();
                        newaccount.setCode("eosio");
                        newaccount.setAction("newaccount");

                        // The readable arguments are built as JSON text, with each string run
                        // through Gson.toJson so quotes and backslashes are escaped, and then
                        // parsed into ArgsBean for the dialog. Threshold 1 and weight 1 match the
                        // encoded authorities built below.
                        String newAccountArgs = "{\"creator\": " + new Gson().toJson(accountBean.getAccountName())
                                + ",\"name\": " + new Gson().toJson(name)
                                + ",\"owner\": {\"threshold\": 1,\"keys\": [{\"key\": " + new Gson().toJson(ownerKey)
                                + ",\"weight\": 1}],\"accounts\": [],\"waits\": []},\"active\": {\"threshold\": 1,\"keys\": [{\"key\": " + new Gson().toJson(activeKey)
                                + ",\"weight\": 1}],\n" +
                                "\"accounts\": [],\"waits\": []}}";
                        EosTransactionAction.ArgsBean newAccountArgsBean = new Gson().fromJson(newAccountArgs, EosTransactionAction.ArgsBean.class);
                        newaccount.setArgs(newAccountArgsBean);
                        transactionActions.add(newaccount);

                        // Each authority has one key of weight 1, threshold 1 and no account or
                        // wait entries. The owner authority is passed before the active one to
                        // EosNewAccount.
                        ArrayList<TypeKeyWeight> activeKeyWeights = new ArrayList<>();
                        activeKeyWeights.add(new TypeKeyWeight(TypePublicKey.from(new EosPublicKey(activeKey)), (short) 1));
                        TypeAuthority activeAuthority = new TypeAuthority(1, activeKeyWeights, new ArrayList<>(), new ArrayList<>());
                        ArrayList<TypeKeyWeight> ownerKeyWeights = new ArrayList<>();
                        ownerKeyWeights.add(new TypeKeyWeight(TypePublicKey.from(new EosPublicKey(ownerKey)), (short) 1));
                        TypeAuthority ownerAuthority = new TypeAuthority(1, ownerKeyWeights, new ArrayList<>(), new ArrayList<>());
                        // The creator is the active account, and the new account is named by the
                        // scanned data.
                        EosNewAccount account = new EosNewAccount(new TypeAccountName(accountBean.getAccountName()), new TypeAccountName(name), ownerAuthority, activeAuthority);
                        Action newAccountAction = new Action("eosio", "newaccount");
                        newAccountAction.setData(account.getAsHex());
                        actions.add(newAccountAction);

                        // The byte count is cut to a whole number by longValue; for example,
                        // "4096.9" becomes 4096. The same value goes into the readable bytes
                        // argument below.
                        EosBuyrambytes rambytes = new EosBuyrambytes(accountBean.getAccountName(), name, new BigDecimal(ram).longValue());
                        Action buyRamAction = new Action("eosio", "buyrambytes");
                        buyRamAction.setData(rambytes.getAsHex());
                        actions.add(buyRamAction);

                        EosTransactionAction buyrambytes = new EosTransactionAction();
                        buyrambytes.setCode("eosio");
                        buyrambytes.setAction("buyrambytes");

                        String buyRamArgs = "{\"payer\": " + new Gson().toJson(accountBean.getAccountName())
                                + ",\"receiver\": " + new Gson().toJson(name)
                                + ",\"bytes\":" + new BigDecimal(ram).longValue() + "}";
                        EosTransactionAction.ArgsBean buyRamArgsBean = new Gson().fromJson(buyRamArgs, EosTransactionAction.ArgsBean.class);
                        buyrambytes.setArgs(buyRamArgsBean);
                        transactionActions.add(buyrambytes);

                        // The active account stakes the net and cpu amounts to the new account;
                        // the final true matches the "transfer":true shown in the dialog.
                        EosDelegatebw eosDelegatebw = new EosDelegatebw(accountBean.getAccountName(), name, net, cpu, true);
                        Action delegateAction = new Action("eosio", "delegatebw");
                        delegateAction.setData(eosDelegatebw.getAsHex());
                        actions.add(delegateAction);
                        EosTransactionAction delegatebw = new EosTransactionAction();
                        delegatebw.setCode("eosio");
                        delegatebw.setAction("delegatebw");

                        String delegateArgs = "{\"from\": " + new Gson().toJson(accountBean.getAccountName())
                                + ",\"receiver\": " + new Gson().toJson(name)
                                + ",\"stake_net_quantity\": " + new Gson().toJson(net)
                                + ",\"stake_cpu_quantity\": " + new Gson().toJson(cpu)
                                + ",\"transfer\":true}";
                        EosTransactionAction.ArgsBean delegateArgsBean = new Gson().fromJson(delegateArgs, EosTransactionAction.ArgsBean.class);
                        delegatebw.setArgs(delegateArgsBean);
                        transactionActions.add(delegatebw);
                        // Both lists now hold newaccount, buyrambytes and delegatebw in that
                        // order; nothing is sent until the dialog is confirmed.
                        showTransactionDialog(transactionActions);
                    }else if (intent.getParcelableExtra("EOS_SCAN_PROTOCOL") != null){
                        EosScanProtocol eosScanProtocol = intent.getParcelableExtra("EOS_SCAN_PROTOCOL");
                        TokenMarketBean token = null;
                        List<TokenMarketBean> beans = walletAdapter.getData();
                        // A token matches only when both its symbol and its contract equal those
                        // in the scan. If none matches, the user is asked to add the token, and
                        // the symbol is appended to the message.
                        for (TokenMarketBean bean : beans) {
                            if (eosScanProtocol.getSymbol().equals(bean.getSymbol())
                                    && eosScanProtocol.getContract().equals(bean.getAddress())){
                                token = bean;
                                break;
                            }
                        }
                        if (token != null){
                            ARouter.getInstance().build("/eos/transfer")
                                    .withParcelable("TOKENMARKETBEAN", token)
                                    .withString("TRANSFER_RESULT_ADDRESS", eosScanProtocol.getAddress())
                                    .withParcelable("EOS_SCAN_PROTOCOL", eosScanProtocol)
                                    .navigation();
                        }else {
                            onError(getString(R.string.add_token_first) + " "+eosScanProtocol.getSymbol());
                        }


                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // NET and CPU share one screen, and RAM has its own.
        if (id == R.id.eos_net_rpb || id == R.id.eos_cpu_rpb) {
            ARouter.getInstance().build("/eos/cpuNet").navigation();
        } else if (id == R.id.eos_ram_rpb) {
            ARouter.getInstance().build("/eos/ram").navigation();
        }
    }

    @Override
    public void onDestroy() {
        // Mirrors the attaches in prepareViews and runs before the parent's teardown.
        tokenBalancePresenter.detachView();
        backUpKeyPresenter.detachView();
        eosTransferPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String password, String address) {
        // Called with the entered password; it sends the actions stored by the last create-account
        // scan, using the current permission. Without an active account nothing is sent.
        EosAccountBean accountBean = tokenBalancePresenter.getActiveEosWallet();
        if (accountBean != null) {
            eosTransferPresenter.transfer(accountBean, actions, password,permission);
        }
    }

    @Override
    public void openTransferSuccessActivity(String hash) {
        // Shows the success string and opens no screen.
        onCompleted(R.string.success);
    }

    @Override
    public void requestCameraPermission() {
        // The rationale dialog lets the user resume the camera request or cancel it. If permission
        // is denied, the scanner stays closed.
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(cameraPermissionRequestCode)
                .permission(new String[]{"android.permission.CAMERA"})
                .rationale(new com.yanzhenjie.permission.RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, com.yanzhenjie.permission.Rationale rationale) {
                        new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> rationale.resume())
                                .setNegativeButton(getString(R.string.cancle), (dialog, which) -> rationale.cancel())
                                .show();
                    }
                })
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> permissions) {

                    }

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                        // Opens the scanner only for this request code. The result comes back to
                        // onActivityResult under qrScanRequestCode.
                        if (requestCode == cameraPermissionRequestCode) {
                            // The action type tells ScanActivity which kind of wallet scan this
                            // is; the scanner opens with a slide-in animation.
                            Intent scanIntent = new Intent(getContext(), ScanActivity.class);
                            scanIntent.putExtra("ACTION_TYPE", "QR_TO_EOS_WALLET");
                            startActivityForResult(scanIntent, qrScanRequestCode);
                            getContext().overridePendingTransition(R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out);
                        }
                    }
                })
                .start();
    }

    @Override
    public void returnEosTokenBalance(List<BalanceAndIndex> balancelist) {

        // Sums the value of every token found in this result list. A null or empty list changes
        // nothing, not even the totals.
        BigDecimal homeTotal = new BigDecimal(0);

        if (balancelist != null && !balancelist.isEmpty()) {

            List<TokenMarketBean> beans = walletAdapter.getData();

            for (int i = 0; i < balancelist.size(); i++) {
                BalanceAndIndex value = balancelist.get(i);
                if (value != null) {
                    // The index in each result selects a token of the list given to
                    // loadEosBalances, found in the adapter's current list, so results may arrive
                    // in any order; tokens no longer present are skipped.
                    int index = value.getIndex();
                    int position = currentPosition(beans, index);
                    TokenMarketBean bean = position >= 0 ? beans.get(position) : null;
                    if (bean != null) {
                        String balence;
                        // The native EOS balance is liquid plus refund plus staked, cut to 4
                        // places. For example, liquid "1.5000", refund CPU "0.2000" and NET
                        // "0.1000" give a refund of "0.3000"; with staked "2.00005" the sum is
                        // 3.80005, shown as "3.8000".
                        if ("EOS".equals(bean.getSymbol()) && "eosio.token".equals(bean.getAddress())) {
                            liquidBalance = value.getLiquid();
                            refundRequest = value.getRefund_request();
                            stakedBalance = value.getStaked();
                            String tmp = "0.0000";
                            if (refundRequest != null) {
                                // The pending refund is the CPU and NET amounts added and rounded
                                // down to 4 decimals.
                                tmp = new BigDecimal(refundRequest.getCpu_amount()).add(new BigDecimal(refundRequest.getNet_amount())).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                            }
                            balence = new BigDecimal(liquidBalance).add(new BigDecimal(tmp).add(new BigDecimal(stakedBalance))).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();

                            // The bars are updated only from the native EOS result, and each limit
                            // is applied only when present. RAM uses its limit and used bytes.
                            CpuLimit cpuLimit = value.getCpu_limit();
                            if (cpuLimit != null) {
                                cpuProgress.setMax(cpuLimit.getMax());
                                cpuProgress.setProgress(cpuLimit.getUsed());
                                cpuProgress.invalidate();
                            }

                            NetLimit netLimit = value.getNet_limit();
                            if (netLimit != null) {
                                netProgress.setMax(netLimit.getMax());
                                netProgress.setProgress(netLimit.getUsed());
                                netProgress.invalidate();
                            }

                            BalanceAndIndex.RamLimit ramLimit = value.getRam_limit();
                            if (ramLimit != null) {
                                ramProgress.setMax(ramLimit.getRam_limit());
                                ramProgress.setProgress(ramLimit.getRam_used());
                                ramProgress.invalidate();
                            }
                        } else {
                            // Other tokens take the balance string from the result unchanged.
                            balence = value.getBalance();
                        }
                        bean.setBalance(balence);
                        // The value is balance times last price, without rounding; for example,
                        // 3.8000 × "2.5" gives "9.50000". It goes into the running total.
                        BigDecimal tp = new BigDecimal(balence).multiply(new BigDecimal(bean.getLast()));
                        bean.setTotalMoney(tp.toString());
                        homeTotal = homeTotal.add(tp);
                        // Writes the updated bean back at its current adapter position.
                        walletAdapter.setData(position, bean);//更新bean
                    }
                }
            }
            // The whole adapter list is saved once after the loop, and both total displays get the
            // same sum.
            tokenBalancePresenter.saveTokenMarkets2(beans);

            updateHomeTotal(homeTotal);
            updateTotalMoney(homeTotal);
        }
    }

    @Override
    public void returnErrorCallBack(String errorCode, String msg) {
        // The error code is the title and the message is the body. Code 3080001 offers the RAM
        // screen, codes 3080002 and 3080004 offer the CPU/NET screen, and any other code only has
        // a confirm button.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                .setTitle(errorCode)
                .setMessage(msg);
        if ("3080001".equals(errorCode)) {
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                ARouter.getInstance().build("/eos/ram").navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else if ("3080002".equals(errorCode) || "3080004".equals(errorCode)) {
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                ARouter.getInstance().build("/eos/cpuNet").navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else {
            builder.setPositiveButton(R.string.confirm, null);
        }
        builder.create().show();
    }

    @Override
    public void returnNegativeFailed(String msg) {

    }

    @Override
    public void returnPermission(String permission, String address) {
        // Only the permission name is stored; it is used by the next send in
        // openBackUpPrivateKeyActivity.
        this.permission = permission;
    }

    @Override
    public void returnSignedTransactionSuccess(PackedTransaction signedTransaction) {
        eosTransferPresenter.broadcast(signedTransaction,true);
    }

    @Override
    protected void openAssetDetail(int position) {
        // The position must lie in the adapter's range. Whichever token is opened, the detail
        // screen gets the liquid, staked and refund values from the last native EOS result.
        if (walletAdapter.getData().get(position) != null) {
            ARouter.getInstance().build("/eos/assetsDetail")
                    .withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(position))
                    .withString("LIQUID", liquidBalance)
                    .withString("STAKE", stakedBalance)
                    .withParcelable("REFUNDTIME", refundRequest)
                    .navigation();
        }
    }

    private void showTransactionDialog(ArrayList<EosTransactionAction> transactionArgs) {
        // With no active account no dialog is shown. Confirming dismisses the dialog and then
        // starts the permission check, while the switch and failure callbacks do nothing.
        EosAccountBean accountBean = tokenBalancePresenter.getActiveEosWallet();
        if (accountBean != null) {
            memoDialog = new EosMenoBottomDialog(getContext());
            memoDialog.setListener(new EosMenoBottomDialog.TransferListener() {
                @Override
                public void onSwitchChanged(boolean isChecked) {
                }

                @Override
                public void onConfirm() {
                    if (memoDialog != null) {
                        memoDialog.dismiss();
                    }
                    backUpKeyPresenter.checkPermission((BaseWalletAbstract) accountBean);
                }

                @Override
                public void onFailed(String msg) {
                }
            });
            memoDialog.showTransactions(accountBean.getHeadImg(), accountBean.getAccountName(), transactionArgs, null, false);
            memoDialog.show();
        }
    }
}
