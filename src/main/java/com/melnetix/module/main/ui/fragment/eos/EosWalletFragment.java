/*
 * EOS wallet screen built on the shared wallet fragment. It adds a RAM/CPU/NET usage header and
 * merges fetched balances into the token list, counting liquid, staked and refunding EOS together
 * for the native token. It also turns QR scan results into a transfer, dapp login, payment,
 * transaction, message signing or account creation. Account creation follows a fixed chain: the
 * scan result fills the shared actions list, the memo dialog confirms it, the password presenter
 * asks for a password, openBackUpPrivateKeyActivity signs, and returnSignedTransactionSuccess
 * pushes. updateBalances writes liquidAmount, stakedAmount and refundRequest, which
 * openAssetDetail later reads.
 */
package com.melnetix.module.main.ui.fragment.eos;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.eos.account.EosCreateAccountSetData;
import com.melnetix.module.common.bean.eos.market.EosTransactionAction;
import com.melnetix.module.common.bean.eos.protocol.EosScanProtocol;
import com.melnetix.module.common.bean.simplewallet.login.SimpleLogin;
import com.melnetix.module.common.bean.simplewallet.pay.SimplePay;
import com.melnetix.module.common.bean.simplewallet.signMessage.SimpleSignMessage;
import com.melnetix.module.common.bean.simplewallet.transaction.SimpleTranscation;
import app.wallet.AppDataManager;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.EosPublicKey;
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
import com.melnetix.module.common.mvp.eos.EosPasswordContract;
import com.melnetix.module.common.mvp.eos.EosPasswordPresenter;
import com.melnetix.module.common.mvp.eos.EosTransactionContract;
import com.melnetix.module.common.mvp.eos.EosTransactionPresenter;
import com.melnetix.module.common.pop.EosMenoBottomDialog;
import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;
import com.melnetix.module.main.R;
import com.melnetix.module.main.ui.activity.assets.ScanActivity;
import com.melnetix.module.main.ui.fragment.WalletFragment;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Registered with ARouter under this path. The fragment acts as the view for three presenters, and
 * their callbacks are the other public methods below.
 */
@Route(path = "/main/eosFragment")
public class EosWalletFragment  extends WalletFragment implements View.OnClickListener, EosPasswordContract.View, EosTransactionContract.View, WalletContract.View {
    /**
     * Loads balances, keeps the token list and supplies the current EOS account used by the scan,
     * dialog and signing paths.
     */
    @Inject
    WalletPresenter<WalletContract.View> eosAccountPresenter;
    /**
     * Holds the password presenter; showMemoDialog calls requestPassword on it once the user
     * confirms.
     */
    @Inject
    EosPasswordPresenter<EosPasswordContract.View> walletPresenter;
    /**
     * Signs the pending actions and then pushes the signed transaction.
     */
    @Inject
    EosTransactionPresenter<EosTransactionContract.View> transactionPresenter;
    /**
     * Passed to AndPermission and checked again in onSucceed, so only this camera request opens
     * the scanner.
     */
    public static final int cameraPermissionRequestCode = 4000;
    /**
     * Used with startActivityForResult and matched in onActivityResult to pick out results coming
     * back from ScanActivity.
     */
    public static final int qrScanRequestCode = 3111;

    /**
     * Starts at zero, so opening an asset before any balance update passes "0.0000";
     * updateBalances overwrites it from the native EOS entry.
     */
    private String liquidAmount = "0.0000";
    private String stakedAmount = "0.0000";
    /**
     * Permission name used when signing; returnPermission replaces the default.
     */
    private String activePermission = "active";
    /**
     * Stays null until balances arrive, and also when the balance entry has none; it is passed on
     * to the detail screen as it is.
     */
    private RefundRequest refundRequest;

    /**
     * Bars in the resource header; only the native EOS entry in updateBalances sets their max and
     * progress.
     */
    private RoundCornerRectPrograss ramProgress;
    private RoundCornerRectPrograss cpuProgress;
    private RoundCornerRectPrograss netProgress;

    /**
     * Kept in a field so the confirm callback can dismiss the dialog that is showing.
     */
    private EosMenoBottomDialog memoDialog;

    /**
     * inject must run first, because attachView is called on the injected fields, which stay null
     * until injection fills them.
     */
    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
        eosAccountPresenter.attachView(this);
        walletPresenter.attachView(this);
        transactionPresenter.attachView(this);
        super.initInjector();
    }

    /**
     * Detaches the three presenters attached in initInjector before the base class tears down.
     */
    @Override
    public void onDestroy() {
        eosAccountPresenter.detachView();
        walletPresenter.detachView();
        transactionPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The header is inflated with no parent, so its root layout params are not applied until
     * addView places it in mWalletFl. That happens after super.initViews has run.
     */
    @Override
    public void initViews() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.include_eos_resource_header, null, false);

        ramProgress = view.findViewById(R.id.eos_ram_rpb);
        cpuProgress = view.findViewById(R.id.eos_cpu_rpb);
        netProgress = view.findViewById(R.id.eos_net_rpb);

        ramProgress.setOnClickListener(this);
        cpuProgress.setOnClickListener(this);
        netProgress.setOnClickListener(this);
        super.initViews();
        mWalletFl.addView(view);
    }

    /**
     * Whatever token row is tapped, the same last-known native EOS liquid, staked and refund
     * values are sent with it. A null row opens nothing.
     */
    @Override
    protected void openAssetDetail(int position) {
        if(mAdapter.getData().get(position) != null) {
            ARouter.getInstance().build("/eos/assetsDetail")
                    .withParcelable("TOKENMARKETBEAN", mAdapter.getData().get(position))
                    .withString("LIQUID", liquidAmount)
                    .withString("STAKE", stakedAmount)
                    .withParcelable("REFUNDTIME", refundRequest)
                    .navigation();
        }
    }

    /**
     * Only starts balance loading; balances are merged into the adapter by the updateBalances view
     * callback.
     */
    @Override
    protected void showTokenMarkets(List<TokenMarketBean> tokenMarketBeen) {
        eosAccountPresenter.loadBalances(tokenMarketBeen);
    }

    /**
     * Each entry carries an index into the adapter list, and that row's balance and asset value
     * are overwritten in place. The native EOS row (symbol EOS, contract eosio.token) gets liquid
     * + refund + staked, for example 1.5000 + (0.1000 + 0.0500) + 2.0000 = 3.6500. With a price of
     * 2 its asset value is 7.30000. A null or empty list changes nothing and shows no total.
     */
    @Override
    public void updateBalances(List<BalanceAndIndex> balances) {
        // Sums the asset values of every non-null entry whose row exists, so the total covers all
        // tokens in this update.
        BigDecimal totalAsset = new BigDecimal(0);
        if(balances != null && !balances.isEmpty()) {
            List<TokenMarketBean> tokenMarketBeanList = mAdapter.getData();
            for(int i = 0; i < balances.size(); i++) {
                BalanceAndIndex balanceAndIndex = balances.get(i);
                if(balanceAndIndex != null) {
                    // The index is used directly, so it must be a valid position in the adapter's
                    // current data.
                    TokenMarketBean tokenMarketBean = tokenMarketBeanList.get(balanceAndIndex.getIndex());
                    if(tokenMarketBean != null) {
                        String balance = balanceAndIndex.getBalance();

                        // 其他代币不走
                        if ("EOS".equals(tokenMarketBean.getSymbol()) && "eosio.token".equals(tokenMarketBean.getContract())) {
                            // Saved in fields so openAssetDetail can forward them later.
                            liquidAmount = balanceAndIndex.getLiquid();

                            refundRequest = balanceAndIndex.getRefund_request();

                            stakedAmount = balanceAndIndex.getStaked();
                            String refundAmount = "0.0000";
                            if (refundRequest != null) {
                                // CPU and NET refunds are added and then truncated to four places
                                // with ROUND_DOWN, so 0.12345 becomes 0.1234 and is never rounded
                                // up.
                                refundAmount = new BigDecimal(refundRequest.getCpu_amount()).add(new BigDecimal(refundRequest.getNet_amount())).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                            }
                            // Replaces the balance reported for this row with the combined total,
                            // also truncated to four decimals.
                            balance = new BigDecimal(liquidAmount).add(new BigDecimal(refundAmount).add(new BigDecimal(stakedAmount))).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                            CpuLimit cpuLimit = balanceAndIndex.getCpu_limit();
                            if (cpuLimit != null) {
                                cpuProgress.setMax(cpuLimit.getMax());
                                cpuProgress.setProgress(cpuLimit.getUsed());
                                cpuProgress.invalidate();
                            }
                            NetLimit netLimit = balanceAndIndex.getNet_limit();
                            if (netLimit != null) {
                                netProgress.setMax(netLimit.getMax());
                                netProgress.setProgress(netLimit.getUsed());
                                netProgress.invalidate();
                            }
                            BalanceAndIndex.RamLimit ramLimit = balanceAndIndex.getRam_limit();
                            if (ramLimit != null) {
                                ramProgress.setMax(ramLimit.getRam_limit());
                                ramProgress.setProgress(ramLimit.getRam_used());
                                ramProgress.invalidate();
                            }
                        }

                        tokenMarketBean.setBalance(balance);
                        // Both balance and price must parse as BigDecimal. The product is not
                        // rescaled, so its scale is the sum of the two input scales.
                        BigDecimal unitAsset = new BigDecimal(balance).multiply(new BigDecimal(tokenMarketBean.getPrice()));
                        tokenMarketBean.setAssetValue(unitAsset.toString());
                        totalAsset = totalAsset.add(unitAsset);

                        // Writes the updated bean back at the same index it was read from.
                        mAdapter.setData(balanceAndIndex.getIndex(), tokenMarketBean);
                    }
                }
            }
            // Sends the whole list, including rows this update did not touch, back to the
            // presenter once the loop ends.
            eosAccountPresenter.updateTokenMarkets(tokenMarketBeanList);

            // Shown and notified once, after every entry has been added to the total.
            showTotalAsset(totalAsset);

            notifyTotalAsset(totalAsset);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The CPU and NET bars open the same screen; the RAM bar opens its own.
        if (id == R.id.eos_net_rpb || id == R.id.eos_cpu_rpb) {
            ARouter.getInstance().build("/eos/cpuNet").navigation();

        } else if (id == R.id.eos_ram_rpb) {
            ARouter.getInstance().build("/eos/ram").navigation();
        }
    }

    @Override
    protected void showWalletAddress() {
        // Does nothing when no wallet is loaded.
        BaseWalletAbstract baseWallet = AppDataManager.getInstance().getWallet();
        if (baseWallet != null) {
            // Wraps the wallet address in a scan protocol object so the address screen gets it as
            // a parcelable rather than a plain string.
            EosScanProtocol eosScanProtocol = new EosScanProtocol();
            eosScanProtocol.setAddress(baseWallet.getAddress());
            eosScanProtocol.setProtocol("ScanProtocol");
            ARouter.getInstance().build("/main/walletAddress")
                    .withParcelable("EOS_SCAN_PROTOCOL", eosScanProtocol)
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                    .navigation();
        }
    }

    @Override
    public void requestCameraAndScan() {
        // Asks for the camera permission. If a rationale is needed, a dialog lets the user resume
        // or cancel the request, and only a granted request opens the scanner.
        AndPermission.with(this)
                .requestCode(cameraPermissionRequestCode)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        com.yanzhenjie.alertdialog.AlertDialog
                                .newBuilder(getContext(), R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                                    // Continues the permission request after the user agrees.
                                    rationale.resume();
                                })
                                .setNegativeButton(getString(R.string.cancle), (dialog, which) -> {
                                    // Abandons the request, so the scanner is not opened.
                                    rationale.cancel();
                                })
                                .show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // Guards against callbacks for other request codes.
                        if (requestCode == cameraPermissionRequestCode) {
                            // Open the QR scanner.
                            Intent intent = new Intent(getContext(), ScanActivity.class);
                            // Tells ScanActivity which flow the scan belongs to; its result comes
                            // back through onActivityResult under qrScanRequestCode.
                            intent.putExtra("ACTION_TYPE", "QR_TO_EOS_WALLET");
                            startActivityForResult(intent, qrScanRequestCode);
                            getContext().overridePendingTransition(R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out);
                        }
                    }

                    // Denial ends the flow with no message.
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                })
                .start();
    }

    /**
     * Acts only on a successful scan while a current account exists. A plain address wins first.
     * Otherwise the parcelable extras are tried in order: login, pay, transaction, sign message,
     * account creation, scan protocol. The first non-null one is handled and the rest are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == qrScanRequestCode) {
            EosAccountBean eosAccountBean = eosAccountPresenter.getCurrentAccount();
            if (eosAccountBean != null) {
                // A plain address always opens a transfer of the native EOS token. If the list has
                // no such row, nothing happens.
                String address = data.getStringExtra("TRANSFER_RESULT_ADDRESS");
                if (!TextUtils.isEmpty(address)) {
                    List<TokenMarketBean> tokenMarketBeen = mAdapter.getData();
                    for (TokenMarketBean tokenMarketBean : tokenMarketBeen) {
                        if ("EOS".equals(tokenMarketBean.getSymbol()) && "eosio.token".equals(tokenMarketBean.getContract())) {
                            ARouter
                                    .getInstance()
                                    .build("/eos/transfer")
                                    .withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                                    .withString("TRANSFER_RESULT_ADDRESS", address)
                                    .navigation();
                            // Stops at the first native EOS row.
                            break;
                        }
                    }
                } else {
                    // Dapp login goes to its own screen along with the current account.
                    SimpleLogin simpleLogin = data.getParcelableExtra("EOS_RESULT_LOGIN_SIMPLEWALLET");
                    if (simpleLogin != null) {
                        ARouter.getInstance().build("/main/simpleWalletLogin")
                                .withParcelable("EOSACCOUNT", eosAccountBean)
                                .withParcelable("DAPPLOGIN", simpleLogin)
                                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                                .navigation();
                    } else {
                        SimplePay simplePay = data.getParcelableExtra("EOS_RESULT_PAY_SIMPLEWALLET");
                        if (simplePay != null) {
                            // A payment with no sender is filled in with the current account name
                            // before it reaches the presenter.
                            if (TextUtils.isEmpty(simplePay.getFrom())) {
                                simplePay.setFrom(eosAccountBean.getAccountName());
                            }
                            // If the base class has no presenter, the request is dropped silently.
                            if (mSimpleWalletPresenter != null) {
                                mSimpleWalletPresenter.handlePay(simplePay);
                            }
                        } else {
                            SimpleTranscation simpleTranscation = data.getParcelableExtra("EOS_RESULT_TRANSCATION_SIMPLEWALLET");
                            if (simpleTranscation != null) {
                                // Fills in the sender the same way the payment branch does.
                                if (TextUtils.isEmpty(simpleTranscation.getFrom())) {
                                    simpleTranscation.setFrom(eosAccountBean.getAccountName());
                                }

                                if (mSimpleWalletPresenter != null) {
                                    mSimpleWalletPresenter.handleTransaction(simpleTranscation);
                                }
                            } else {
                                SimpleSignMessage simpleSignMessage = data.getParcelableExtra("EOS_RESULT_SIGNMESSAGE_SIMPLEWALLET");
                                // Message signing is passed on without filling in any account.
                                if (simpleSignMessage != null) {
                                    if (mSimpleWalletPresenter != null) {
                                        mSimpleWalletPresenter.handleSignMessage(simpleSignMessage);
                                    }
                                } else {
                                    EosCreateAccountSetData eosCreateAccountSetData = data.getParcelableExtra("EOS_RESULT_CREATEACCOUNTDATA");
                                    if (eosCreateAccountSetData != null) {

                                        // The shared actions list is cleared so actions from an
                                        // earlier creation request are not signed again together
                                        // with these.
                                        actions.clear();

                                        String active = eosCreateAccountSetData.getActive();
                                        String owner = eosCreateAccountSetData.getOwner();
                                        String accountName = eosCreateAccountSetData.getAccount_name();

                                        String ram = eosCreateAccountSetData.getRam();
                                        String net = eosCreateAccountSetData.getNet();
                                        String cpu = eosCreateAccountSetData.getCpu();
                                        // Display list kept in parallel to the signing actions, in
                                        // the same order: newaccount, buyrambytes, delegatebw. The
                                        // dialog shows this list, while signing uses the actions
                                        // field.
                                        ArrayList<EosTransactionAction> t = new ArrayList();

                                        // transaction detail, newaccount

                                        EosTransactionAction eosTransactionAction = new EosTransactionAction();
                                        // The newaccount action is sent to the eosio system
                                        // contract.
                                        eosTransactionAction.setCode("eosio");
                                        eosTransactionAction.setAction("newaccount");

                                        // Readable form of the newaccount arguments for the
                                        // dialog: creator is the current account, and owner and
                                        // active each have threshold 1 with one key of weight 1,
                                        // matching the binary authorities built below.
                                        String stringBuilder = "{" +
                                                "\"creator\": \"" + eosAccountBean.getAccountName() + "\"," +
                                                "\"name\": \"" + accountName + "\"," +
                                                "\"owner\": {" +
                                                "\"threshold\": 1," +
                                                "\"keys\": [" +
                                                "{\"key\": \"" + owner + "\"," +
                                                "\"weight\": 1" +
                                                "}]," +
                                                "\"accounts\": []," +
                                                "\"waits\": []" +
                                                "}," +
                                                "\"active\": " +
                                                "{\"threshold\": 1," +
                                                "\"keys\": [" +
                                                "{\"key\": \"" + active + "\"," +
                                                "\"weight\": 1" +
                                                "}]," +
                                                "\n" +
                                                "\"accounts\": []," +
                                                "\"waits\": []" +
                                                "}" +
                                                "}";

                                        Gson gson = new Gson();
                                        // Gson parses the hand-built JSON into the display
                                        // argument bean.
                                        EosTransactionAction.ArgsBean argsBean = gson.fromJson(stringBuilder, EosTransactionAction.ArgsBean.class);
                                        eosTransactionAction.setArgs(argsBean);

                                        t.add(eosTransactionAction);

                                        // newaccount
                                        ArrayList<TypeKeyWeight> active_keys = new ArrayList<>();
                                        // Each authority has threshold 1 and a single key of
                                        // weight 1, so that one key alone satisfies it.
                                        active_keys.add(new TypeKeyWeight(TypePublicKey.from(new EosPublicKey(active)), (short) 1));
                                        TypeAuthority active_authority = new TypeAuthority(1, active_keys, new ArrayList(), new ArrayList());

                                        ArrayList<TypeKeyWeight> owner_keys = new ArrayList<>();
                                        owner_keys.add(new TypeKeyWeight(TypePublicKey.from(new EosPublicKey(owner)), (short) 1));
                                        TypeAuthority owner_authority = new TypeAuthority(1, owner_keys, new ArrayList(), new ArrayList());

                                        // Creator is the current account and the new name comes
                                        // from the scan data.
                                        EosNewAccount eosNewAccount = new EosNewAccount(new TypeAccountName(eosAccountBean.getAccountName()), new TypeAccountName(accountName), owner_authority, active_authority);

                                        // The action's data is the hex-encoded binary form of the
                                        // arguments.
                                        Action newaccount = new Action("eosio", "newaccount");
                                        newaccount.setData(eosNewAccount.getAsHex());
                                        actions.add(newaccount);

                                        // buyrambytes
                                        EosBuyrambytes eosBuyrambytes = new EosBuyrambytes(eosAccountBean.getAccountName(), accountName, new BigDecimal(ram).longValue());
                                        // The RAM amount is parsed through BigDecimal and
                                        // truncated by longValue, so "4096.9" buys 4096 bytes. The
                                        // current account pays and the new account receives.
                                        Action buyrambytes = new Action("eosio", "buyrambytes");
                                        buyrambytes.setData(eosBuyrambytes.getAsHex());
                                        actions.add(buyrambytes);

                                        // transaction detail, buyrambytes

                                        EosTransactionAction eosTransactionActionRam = new EosTransactionAction();
                                        eosTransactionActionRam.setCode("eosio");
                                        eosTransactionActionRam.setAction("buyrambytes");

                                        // The bytes field uses the same truncated number as the
                                        // binary action, so the dialog matches what is signed.
                                        String stringBuilderRam = "{" +
                                                "\"payer\": \"" + eosAccountBean.getAccountName() + "\"," +
                                                "\"receiver\": \"" + accountName + "\"," +
                                                "\"bytes\":" + new BigDecimal(ram).longValue() +
                                                "}";

                                        Gson gsonRam = new Gson();
                                        EosTransactionAction.ArgsBean argsBeanRam = gsonRam.fromJson(stringBuilderRam, EosTransactionAction.ArgsBean.class);
                                        eosTransactionActionRam.setArgs(argsBeanRam);

                                        t.add(eosTransactionActionRam);

                                        // delegatebw
                                        EosDelegatebw eosDelegatebw = new EosDelegatebw(eosAccountBean.getAccountName(), accountName, net, cpu, true);
                                        // NET and CPU quantity strings are passed unchanged, with
                                        // transfer set to true, so the stake goes to the new
                                        // account rather than staying delegated by the payer.
                                        Action delegatebw = new Action("eosio", "delegatebw");
                                        delegatebw.setData(eosDelegatebw.getAsHex());
                                        actions.add(delegatebw);

                                        // transaction detail, delegatebw

                                        EosTransactionAction eosTransactionActionNetCpu = new EosTransactionAction();
                                        eosTransactionActionNetCpu.setCode("eosio");
                                        eosTransactionActionNetCpu.setAction("delegatebw");

                                        // Display copy of the delegatebw arguments, using the same
                                        // strings and transfer flag as the binary action.
                                        String stringBuilderNetCpu = "{" +
                                                "\"from\": \"" + eosAccountBean.getAccountName() + "\"," +
                                                "\"receiver\": \"" + accountName + "\"," +
                                                "\"stake_net_quantity\": \"" + net + "\"," +
                                                "\"stake_cpu_quantity\": \"" + cpu + "\"," +
                                                "\"transfer\":true" +
                                                "}";

                                        Gson gsonNetCpu = new Gson();
                                        EosTransactionAction.ArgsBean argsBeanNetCpu = gsonNetCpu.fromJson(stringBuilderNetCpu, EosTransactionAction.ArgsBean.class);
                                        eosTransactionActionNetCpu.setArgs(argsBeanNetCpu);

                                        t.add(eosTransactionActionNetCpu);
                                        // Nothing is signed here; signing starts only after the
                                        // dialog is confirmed and a password is given.
                                        showMemoDialog(t);
                                    } else {
                                        // Last fallback: a transfer request for a given token,
                                        // which must match a listed row by both symbol and
                                        // contract.
                                        EosScanProtocol eosScanProtocol = data.getParcelableExtra("EOS_SCAN_PROTOCOL");
                                        if (eosScanProtocol != null) {
                                            List<TokenMarketBean> tokenMarketBeen = mAdapter.getData();
                                            for (TokenMarketBean tokenMarketBean : tokenMarketBeen) {
                                                if (eosScanProtocol.getSymbol().equals(tokenMarketBean.getSymbol())
                                                        && eosScanProtocol.getContract().equals(tokenMarketBean.getContract())) {
                                                    ARouter
                                                            .getInstance()
                                                            .build("/eos/transfer")
                                                            .withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                                                            .withString("TRANSFER_RESULT_ADDRESS", eosScanProtocol.getAddress())
                                                            .withParcelable("EOS_SCAN_PROTOCOL", eosScanProtocol)
                                                            .navigation();
                                                    // Returns after the first match so the error below
                                                    // is not shown.
                                                    return;
                                                }
                                            }
                                            // Reached only when no listed token matches; the
                                            // message names the symbol to add.
                                            onError(getString(R.string.add_token_first) + " " + eosScanProtocol.getSymbol());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the pending actions for review under the current account; with no account, no dialog
     * appears.
     */
    private void showMemoDialog(ArrayList<EosTransactionAction> actions) {
        EosAccountBean account = eosAccountPresenter.getCurrentAccount();
        if (account != null) {
            memoDialog = new EosMenoBottomDialog(getContext());
            // Only confirm does anything; input and contact clicks are ignored.
            memoDialog.setCallback(new EosMenoBottomDialog.Callback() {
                @Override
                public void onInput(String pwd) {
                }

                @Override
                public void onConfirm() {
                    if (memoDialog != null) {
                        // The dialog is dismissed before the password request is made.
                        memoDialog.dismiss();
                    }
                    // The account is cast to the wallet base type that requestPassword takes, so
                    // an EosAccountBean must be one.
                    walletPresenter.requestPassword((BaseWalletAbstract) account);
                }

                @Override
                public void onContactClick(boolean isContact) {
                }
            });
            memoDialog.setData(account.getAlias(), account.getAccountName(), actions, null, false);
            memoDialog.show();
        }
    }

    /**
     * Filled by the account-creation branch of onActivityResult and signed in
     * openBackUpPrivateKeyActivity; nothing else in this class adds to it.
     */
    ArrayList<Action> actions = new ArrayList<>();

    /**
     * Password callback: signs the pending actions with the given password under the current
     * permission. The from argument is not used.
     */
    @Override
    public void openBackUpPrivateKeyActivity(String password, String from) {
        EosAccountBean eosAccountBean = eosAccountPresenter.getCurrentAccount();
        if (eosAccountBean != null) {
            transactionPresenter.signTransaction(eosAccountBean, actions, password, activePermission);
        }
    }

    /**
     * A pushed transaction only shows a success message; the screen stays where it is.
     */
    @Override
    public void openTransferSuccessActivity(String result) {
        onCompleted(R.string.success);
    }

    /**
     * The from value is both the dialog title and the code that sets its buttons.
     */
    @Override
    public void returnErrorCallBack(String from, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                .setTitle(from)
                .setMessage(msg);

        // This code offers a shortcut to the RAM screen.
        if ("3080001".equals(from)) {
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                ARouter.getInstance().build("/eos/ram").navigation();
            }).setNegativeButton(R.string.cancle, null);

        } else if ("3080002".equals(from) || "3080004".equals(from)) {
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                ARouter.getInstance().build("/eos/cpuNet").navigation();
            }).setNegativeButton(R.string.cancle, null);

        } else {
            // Any other code gets a plain dialog with one confirm button.
            builder.setPositiveButton(R.string.confirm, null);
        }
        builder.create().show();
    }

    /**
     * Signing success leads straight to pushing the packed transaction.
     */
    @Override
    public void returnSignedTransactionSuccess(PackedTransaction t) {
        transactionPresenter.pushTransaction(t, true);
    }

    /**
     * Password refusal does nothing on this screen.
     */
    @Override
    public void returnNegativeFailed(String route) {

    }

    @Override
    public void returnPermission(String permission, String route) {
        // Stored for the next signing call in openBackUpPrivateKeyActivity; the route argument is
        // not used.
        this.activePermission = permission;
    }
}
