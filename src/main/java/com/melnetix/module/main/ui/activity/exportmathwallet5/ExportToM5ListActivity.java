/*
 * Lists the user's wallets grouped by chain so they can be picked for migration to another wallet
 * app. Ticking a wallet runs a password check, decrypts its keypair and has the presenter build
 * export data, which is kept in exportResults; unticking drops that data. The confirm button
 * serializes all kept results to JSON, encrypts them with AES and opens the target app through a
 * package-restricted deep link. Before launching, it checks that the installed version supports
 * the selected chains. The presenter must be set before initViews, which loads wallets through it.
 */
package com.melnetix.module.main.ui.activity.exportmathwallet5;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.arbitrum.ArbitrumWalletInfoBean;
import com.melnetix.module.common.data.db.model.bifrost.BifrostWalletInfoBean;
import com.melnetix.module.common.data.db.model.bsc.BscWalletInfoBean;
import com.melnetix.module.common.data.db.model.tortaria2.Tortaria2WalletInfoBean;
import com.melnetix.module.common.data.db.model.cosmos.CosmosWalletInfoBean;
import com.melnetix.module.common.data.db.model.crust.CrustWalletInfoBean;
import com.melnetix.module.common.data.db.model.darwinia.DarwiniaWalletInfoBean;
import com.melnetix.module.common.data.db.model.edgeware.EdgewareWalletInfoBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.fantom.FantomWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.common.data.db.model.flow.FlowWalletInfoBean;
import com.melnetix.module.common.data.db.model.heco.HecoWalletInfoBean;
import com.melnetix.module.common.data.db.model.iris.IrisWalletInfoBean;
import com.melnetix.module.common.data.db.model.ixnevel.IxnevelWalletInfoBean;
import com.melnetix.module.common.data.db.model.kulupu.KulupuWalletInfoBean;
import com.melnetix.module.common.data.db.model.pelvofen.PelvofenWalletInfoBean;
import com.melnetix.module.common.data.db.model.moon.MovrWalletInfoBean;
import com.melnetix.module.common.data.db.model.near.NearWalletInfoBean;
import com.melnetix.module.common.data.db.model.daldalin.DaldalinWalletInfoBean;
import com.melnetix.module.common.data.db.model.polkadot.PolkadotWalletInfoBean;
import com.melnetix.module.common.data.db.model.polygon.PolygonWalletInfoBean;
import com.melnetix.module.common.data.db.model.rsk.RskWalletInfoBean;
import com.melnetix.module.common.data.db.model.secretnetwork.SecretNetworkWalletInfoBean;
import com.melnetix.module.common.data.db.model.solana.SolanaWalletInfoBean;
import com.melnetix.module.common.data.db.model.statemine.StatemineWalletInfoBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.AppUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.dalritor.address.Address2;
import com.melnetix.module.common.utils.codec.bytes.ByteStringCodec;
import com.melnetix.module.common.utils.helper.AesUtil;
import com.melnetix.module.common.utils.trx.org.tron.common.utils.ByteArray;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.Wallet;
import org.apache.commons.lang3.tuple.Pair;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.wallet.DalritorWalletFactory;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.adpter.ExportToM5Adapter;

import app.callback.MessageCallback;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.PayPasswordManager;
import app.wallet.js.JsParams;
import app.kit.modules.main.R;
import rx.Observable;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Routed under this path so other modules can open the screen by route string instead of by class.
 */
@Route(path = "/main/ExportToM5ListActivity")
public class ExportToM5ListActivity extends MainLockActivity implements ExportToM5Contract.View2 {

    @BindView(R.id.transfer_marqueeview)
    LinearLayout mMarqueeView;
    @BindView(R.id.toolbar)
    Toolbar mTool;
    /**
     * Must be non-null before initViews, which uses it for wallet lists, and before loadKeypair,
     * which uses it for the plugin config.
     */
    @Inject
    ExportToM5Presenter<ExportToM5Contract.View2> presenter;
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.confirm_btn)
    AppCompatTextView mConfirmBtn;
    @BindView(R.id.export_wallet_rv)
    RecyclerView mExportWalletRv;
    /**
     * Built in initViews from walletGroups. Its selection count drives the confirm button label.
     */
    ExportToM5Adapter walletAdapter;
    /**
     * Pairs a display name with a wallet class for each supported chain. The order of the list
     * sets the order of groups on screen.
     */
    public List<Pair<String, Class<? extends BaseWalletAbstract>>> exportBlockChain = new ArrayList<>();
    /**
     * Holds only chains with at least one exportable wallet, each paired with those wallets.
     */
    private List<Pair<String, List<? extends BaseWalletAbstract>>> walletGroups;
    /**
     * Maps each verified wallet object to its export data. exportWallet adds or replaces an entry,
     * unticking removes it, and the confirm click reads every entry.
     */
    Map<BaseWalletAbstract, String> exportResults = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_export_m5_list;
    }

    @Override
    public Toolbar getToolbar() {
        return mTool;
    }

    @Override
    public void initInjector() {
        // Injection comes first so presenter is non-null when attachView is called; super runs
        // last.
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.export_to_mathwallet5);
        // Chains not added here are never offered. To support one, add its display name and wallet
        // class at the wanted position.
        exportBlockChain.add(Pair.of("Ethereum", EthWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Polkadot", PolkadotWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Binance Smart Chain", BscWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Solana", SolanaWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Arbitrum One", ArbitrumWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Huobi Eco Chain", HecoWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Statemine", StatemineWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Pelvofen", PelvofenWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Fantom", FantomWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Polygon", PolygonWalletInfoBean.class));
        exportBlockChain.add(Pair.of("DaldaLin", DaldalinWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Meldavel", MovrWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Ixnevel", IxnevelWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Bifrost", BifrostWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Crust", CrustWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Kulupu", KulupuWalletInfoBean.class));
        exportBlockChain.add(Pair.of("TortaRia 2.0", Tortaria2WalletInfoBean.class));
        exportBlockChain.add(Pair.of("Edgeware", EdgewareWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Darwinia", DarwiniaWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Rsk", RskWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Cosmos", CosmosWalletInfoBean.class));
        exportBlockChain.add(Pair.of("IRISnet", IrisWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Secret Network", SecretNetworkWalletInfoBean.class));
        exportBlockChain.add(Pair.of("TRON", TrxWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Near", NearWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Dalritor", DalriTorWalletInfoBean.class));
        exportBlockChain.add(Pair.of("Flow", FlowWalletInfoBean.class));

        walletGroups = new ArrayList<>();
        MarqueeView marqueeView = (MarqueeView) mMarqueeView.findViewById(R.id.marqueeview_tv);
        // The format argument fills the export_m5_dialog string's placeholder with the chain names
        // shown.
        marqueeView.setContent(String.format(getString(R.string.export_m5_dialog), "EOS/NEO/DALRITOR(BLS)"));
        marqueeView.setTextColor(R.color.primary_colors_orange);
        marqueeView.setTextDistance(100);
        // Scrolling starts three seconds later, via a one-shot Rx timer.
        Observable.timer(3L, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Long>() {
            @Override
            public void call(Long aLong) {
                marqueeView.startScroll();
            }
        });
        for (Pair<String, Class<? extends BaseWalletAbstract>> entry : exportBlockChain) {
            List<BaseWalletAbstract> wallets = new ArrayList<>();
            // An identity comparison on the class object picks the Dalritor branch, which keeps
            // only wallets that are instances of that type.
            if (entry.getRight() == DalriTorWalletInfoBean.class) {
                List<? extends BaseWalletAbstract> walletList = presenter
                        .getWalletsOfType(entry.getRight());
                // only secp256k1 Dalritor wallets can be exported
                for (BaseWalletAbstract wallet : walletList) {
                    if (wallet instanceof DalriTorWalletInfoBean) {
                        DalriTorWalletInfoBean dalritorWallet = (DalriTorWalletInfoBean) wallet;
                        if (dalritorWallet.getProtocol() == Address2.Protocol2.SECP256K1.getValue()) {
                            wallets.add(dalritorWallet);
                        }
                    }
                }
            } else {
                List<? extends BaseWalletAbstract> walletList = presenter
                        .getWalletsOfType(entry.getRight());
                wallets.addAll(walletList);
            }
            // A chain with no wallets, or only non-SECP256K1 Dalritor wallets, gets no group at
            // all.
            if (wallets.size() > 0) {
                walletGroups.add(Pair.of(entry.getLeft(), wallets));
            }
        }
        // "%1s" is a string conversion with a minimum width of 1, so the count prints unchanged.
        String confirmFormat = getString(R.string.confirm) + "(%1s)";
        walletAdapter = new ExportToM5Adapter(walletGroups, new ExportAdapterCallback(this, confirmFormat));
        mExportWalletRv.setAdapter(walletAdapter);

        // throttleFirst passes the first tap and drops further taps for two seconds, so a quick
        // double tap does not launch the target app twice.
        RxView.clicks(mConfirmBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // No wallet has passed verification yet, so the click does nothing.
                    if (exportResults.isEmpty()) {
                        return;
                    }

                    List<String> resultList = new ArrayList<>();
                    String encryptedResults = "";
                    String FLOWVaildToast = "";
                    String dalritorVaildToast = "";
                    String nearVaildToast = "";
                    // The order of resultList follows HashMap key iteration, not the order on
                    // screen.
                    for (BaseWalletAbstract wallet : exportResults.keySet()) {
                        String result = exportResults.get(wallet);
                        // Records whether near, dalritor or flow wallets are included, since each
                        // needs a minimum target app version that is checked below.
                        if ("near".equals(wallet.getBlockchain())) {
                            nearVaildToast = wallet.getBlockchain();
                        } else{
                            if ("cosmos".equals(wallet.getBlockchain()) || "iris".equals(wallet.getBlockchain()) || "secretnetwork".equals(wallet.getBlockchain())) {
                                wallet.getBlockchain();
                            }else{
                                if ("dalritor".equals(wallet.getBlockchain())) {
                                    dalritorVaildToast = wallet.getBlockchain();
                                } else {
                                    if ("flow".equals(wallet.getBlockchain())) {
                                        FLOWVaildToast = wallet.getBlockchain();
                                    }
                                }
                            }
                        }
                        resultList.add(result);
                    }

                    // The payload is a JSON array of the export data strings, e.g. ["a","b"] for
                    // two wallets.
                    String results = new Gson().toJson(resultList);
                    // If encryption throws, the exception is only printed and encryptedResults
                    // keeps its initial value.
                    try {
                        encryptedResults = AesUtil.encryptAes(results, "EXPORT_KEY_PLACEHOLDER");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A version of -1 is treated as the target app not being installed and leads
                    // to the download warning below.
                    int version = AppUtils.getPackageVersionCode(this, "com.example.targetapp");
                    if (version != -1) {
                        // The checks run flow (needs 23), then dalritor (needs 17), then near
                        // (needs 14), and stop at the first failure. For example, version 20 with
                        // flow and dalritor selected reports flow, while version 20 with only
                        // dalritor passes.
                        if (version < 23 && !TextUtils.isEmpty(FLOWVaildToast)) {
                            onError(getString(R.string.update_mathwallet5_version_warming, AppUtils.capitalize(FLOWVaildToast)));
                        } else if (version < 17 && !TextUtils.isEmpty(dalritorVaildToast)) {
                            onError(getString(R.string.update_mathwallet5_version_warming, AppUtils.capitalize(dalritorVaildToast)));
                        } else if (version < 14 && !TextUtils.isEmpty(nearVaildToast)) {
                            onError(getString(R.string.update_mathwallet5_version_warming, AppUtils.capitalize(nearVaildToast)));
                        } else {
                            // The encrypted string's bytes are encoded with ByteStringCodec and
                            // passed as the migrate query parameter.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("targetapp5://targetapp.example?migrate=" + ByteStringCodec.encode(encryptedResults.getBytes())));
                            // setPackage restricts the intent to the target app, so no other app
                            // can receive the deep link.
                            intent.setPackage("com.example.targetapp");
                            startActivity(intent);
                        }

                    } else {
                        onError(getString(R.string.download_mathwallet5_warming));
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Detaching before super stops the presenter from referencing the view before the activity
        // is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Shows the wallet bottom sheet when PayPasswordManager has no stored password. A password
     * entered there goes straight to loadKeypair, and error resources are shown through onError.
     */
    private void requestPassword(BaseWalletAbstract wallet, ExportToM5Adapter
            .ResultCallback2 resultCallback) {
        DialogUtils.showWalletBottomSheet(this, wallet, new MessageCallback() {
            @Override
            public void showMessageRes(int resId) {
                ExportToM5ListActivity.this.onError(resId);
            }

            @Override
            public void showMessage(String password) {
                loadKeypair(wallet, resultCallback, password);
            }
        });
    }

    /**
     * Called from the adapter when a wallet is ticked. A null wallet is ignored, and
     * resultCallback is not called in that case.
     */
    final void verifyWallet(BaseWalletAbstract wallet, ExportToM5Adapter.ResultCallback2 resultCallback) {
        if (wallet != null) {
            // A stored password skips the prompt. With none stored, the bottom sheet asks for it,
            // and errors are only displayed.
            PayPasswordManager.getInstance().verifyPassword(this, wallet.getBlockchain(), wallet.getAddress(),
                    wallet.getWalletType(), new PayPasswordManager.PasswordCallback() {
                        @Override
                        public void onNoPassword() {
                            requestPassword(wallet, resultCallback);
                        }

                        @Override
                        public void onError3(String error) {
                            ExportToM5ListActivity.this.onError(error);
                        }

                        @Override
                        public void onPassword(String password) {
                            loadKeypair(wallet, resultCallback, password);
                        }
                    });
        }
    }


    /**
     * Decrypts the wallet's keypair with the password along one of three paths (the TRON keystore,
     * the Dalritor factory, or the chain's plugin) and hands it to exportWallet. Each branch hides
     * the loading indicator on its success and failure paths.
     */
    private void loadKeypair(BaseWalletAbstract wallet, ExportToM5Adapter
            .ResultCallback2 resultCallback, String password) {
        showLoading();
        // The casts below rely on the lower-case blockchain id ("trx", "dalritor") matching the
        // wallet's class.
        if (wallet.getBlockchain().equals("trx")) {
            TrxWalletInfoBean eaWallet = (TrxWalletInfoBean) wallet;
            // A null result means the keystore did not decrypt with this password.
            Wallet keystoreWallet = TrxWalletManager.getTrxWallet(eaWallet.getEncryptedKey(), password);
            if (keystoreWallet != null) {
                // A keystore that decrypts but yields a different address is also treated as a
                // wrong password.
                if (TextUtils.equals(eaWallet.getAddress(), keystoreWallet.getAddress())) {
                    // The raw private key bytes become a hex string in a new export keypair, which
                    // carries only that key and the address.
                    String tempEncKey = ByteArray.toHexString(keystoreWallet.getECKey().getPrivKeyBytes());
                    KeypairsBean keypairsBean = new KeypairsBean();
                    keypairsBean.setPrivateKey(tempEncKey);
                    keypairsBean.setAddress(eaWallet.getAddress());
                    exportWallet(keypairsBean, wallet, resultCallback, password);
                } else {
                    hideLoading();
                    onError(R.string.password_error);
                }
            } else {
                hideLoading();
                onError(R.string.password_error);
            }
        } else if (wallet.getBlockchain().equals("dalritor")) {
            final DalriTorWalletInfoBean fcWallet = (DalriTorWalletInfoBean) wallet;
            // Decryption runs as an Rx observable. onNext receives the decrypted wallet and its
            // keypair, and only the private key is kept from it.
            DalritorWalletFactory.decryptWalletObservable(fcWallet, password)
                    .subscribe(new BaseSubscriber<android.util.Pair<BaseDalriTorWalletInfoBean, KeypairsBean>>() {
                        @Override
                        public void onError(ApiException e) {
                            ExportToM5ListActivity.this.onError(e);
                            ExportToM5ListActivity.this.hideLoading();
                        }

                        @Override
                        public void onNext(android.util.Pair<BaseDalriTorWalletInfoBean, KeypairsBean> pair) {
                            ExportToM5ListActivity.this.hideLoading();
                            String key = pair.second.getPrivateKey();
                            KeypairsBean keypairsBean = new KeypairsBean();
                            keypairsBean.setPrivateKey(key);
                            keypairsBean.setAddress(fcWallet.getAddress());
                            exportWallet(keypairsBean, wallet, resultCallback, password);
                        }
                    });

        } else {
            // Every other chain is handled by a plugin looked up by blockchain id, which verifies
            // the password and returns the keypair through the callback.
            PluginApi pluginApi = presenter.getPluginConfig().getPlugin(wallet.getBlockchain());
            if (pluginApi != null) {
                pluginApi.verifyPassword(JsParams.buildWalletParams(password, wallet), new ZalraLixKeypairCallBack() {
                    @Override
                    public void keypairCallBack(KeypairsBean walletParams) {
                        exportWallet(walletParams, wallet, resultCallback, password);
                    }

                    @Override
                    public void errorException(ApiException e) {
                        ExportToM5ListActivity.this.hideLoading();
                        ExportToM5ListActivity.this.onError(e);
                        // After showing the error, this path reports failure to the adapter.
                        resultCallback.onResult(false);
                    }
                });
            } else {
                hideLoading();
                onError(R.string.invaild_plugin);
            }
        }
    }

    /**
     * Builds and stores the wallet's export data, and reports success or failure to the adapter
     * through resultCallback.
     */
    private void exportWallet(KeypairsBean keypairsBean, BaseWalletAbstract wallet, ExportToM5Adapter
            .ResultCallback2 resultCallback, String password) {
        // If decryption returned a non-empty encoded mnemonic that differs from the wallet's
        // stored one, the wallet's keypairs are replaced and presenter.removeWallet is called with
        // it.
        if (!TextUtils.isEmpty(keypairsBean.getEncodeMnemonic()) &&
                !keypairsBean.getEncodeMnemonic().equals(wallet.getKeypairs().getEncodeMnemonic())) {
            wallet.setKeypairs(keypairsBean);
            presenter.removeWallet(wallet);
        }
        hideLoading();
        String exportData = "";
        // On an exception the adapter gets false and exportResults is left unchanged.
        try {
            exportData = presenter.buildExportData(password, keypairsBean, wallet);
        } catch (Exception e) {
            e.printStackTrace();
            resultCallback.onResult(false);
            return;
        }
        resultCallback.onResult(true);
        // put replaces any earlier export data for the same wallet, so re-ticking a wallet still
        // leaves one entry for it.
        exportResults.put(wallet, exportData);
    }
}
