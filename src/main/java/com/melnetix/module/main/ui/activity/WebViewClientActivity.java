/*
 * Hosts a dapp web page in a GlobalWebView and connects it to the wallet held in currentWallet.
 * initViews reads the intent extras, builds the request headers, creates the web view with its
 * chrome and client listeners, and picks a chain-specific handler by blockchain name before
 * loading the URL. Sign and transfer requests from the page go to chainHandler or chainAdapter,
 * which ask for a password through walletListener. The injected presenters report back through the
 * view callbacks below, which mostly forward JSON result strings to chainAdapter. Page callbacks
 * write shared fields such as currentUrl, clearHistoryPending and the toolbar action state, and
 * the toolbar, menu and EventBus handlers read them.
 */
package com.melnetix.module.main.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebIconDatabase;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.PostMessage;
import com.melnetix.module.common.bean.Product;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.dapp.EosMemoBean;
import com.melnetix.module.common.bean.eos.account.Action;
import com.melnetix.module.common.bean.eos.account.MsgTransactionRequestParams;
import com.melnetix.module.common.bean.eos.account.TransferBinToJson;
import com.melnetix.module.common.bean.soltarix.chain.PackedFeeTransaction;
import com.melnetix.module.common.bean.trx.TrxTransactionRecord;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenRecordBean;
import com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.neo.NeoTransactionRecord;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.dialog.ChooseWalletBottomDialog;
import com.melnetix.module.common.dialog.WalletBottomSheetDialog;
import com.melnetix.module.common.utils.helper.BitmapUtil;
import com.melnetix.module.common.widgets.album.AlbumHelper;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.webview.GlobalWebView;
import com.melnetix.module.common.widgets.webview.MathWalletChromWebViewClient;
import com.melnetix.module.common.widgets.xpopup.XPopup;
import com.melnetix.module.common.widgets.xpopup.enums.PopupAnimation;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.activity.dapp.ExtensionActionHandler;
import com.melnetix.module.main.ui.activity.dapp.ExtensionCloseListener;
import com.melnetix.module.main.ui.activity.dapp.ExtensionViewCallback;
import com.melnetix.module.main.ui.activity.d2.image.DappBridgePresenter;
import com.melnetix.module.main.ui.activity.extension.bridge.ZalraLixExtensionHandler;
import com.melnetix.module.main.ui.activity.dapp.dalritor.DalritorRequestHandler;
import com.melnetix.module.main.ui.activity.dapp.harmony.HarmonyRequestHandler;
import com.melnetix.module.main.ui.activity.d2.near.NearWalletHandler;
import com.melnetix.module.main.ui.activity.d2.ont.OntWalletHandler;
import com.melnetix.module.main.ui.activity.d2.polkadot.PolkadotInjecter;
import com.melnetix.module.main.ui.activity.d2.solana.SolanaInjecter;
import com.melnetix.module.main.ui.activity.terrainject.TerraInjecter;
import com.melnetix.module.main.ui.activity.ethdapp.DappWebBridge;
import com.melnetix.module.main.ui.pop.DappAboutSharePop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.http.HttpService;

import app.wallet.AppDataManager;
import blockchain.config.BlockChainRegistry;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.eos.wallet.BackUpContract;
import app.eos.wallet.BackUpWalletPresenter;
import app.transfer.btc.BtcTransferContract;
import app.transfer.btc.BtcTransferPresenter;
import app.zalralix.transfer.ZalraLixTransferContract;
import app.zalralix.transfer.ZalraLixTransferPresenter;
import app.eos.transaction.BackUpPresenter;
import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.TransferContract;
import app.eos.wallet2.EosTransferPresenter2;
import app.soltarix.transfer.SoltaRixBackUpContract;
import app.soltarix.transfer.SoltaRixBackUpPresenterImpl;
import app.soltarix.transfer.SoltaRixTransferContract;
import app.soltarix.transfer.SoltaRixTransferPresenter;
import transfer.eth2.EthTransferPresenter;
import app.dalritor.transfer.DalritorTransferContract;
import app.dalritor.transfer.DalritorTransferPresenter;
import app.harmony.transfer.HarmonyTransferContract;
import app.harmony.transfer.HarmonyTransferPresenter;
import v.k.c.g.h.zalralix.ZalraLixTransferPresenterImpl;
import app.neo.transfer.NeoTransferContracts;
import app.neo.transfer.NeoTransferPresenter;
import app.transfer.ont.OntTransferContract;
import app.transfer.ont.OntTransferPresenterImpl;
import com.melnetix.module.rsk.ui.activity.transfer.RskTransferContract;
import com.melnetix.module.rsk.ui.activity.transfer.RskTransferPresenter;
import app.eos.transfer.WalletBackupContract;
import app.eos.transfer.WalletBackupPresenter;
import wallet.transfer.token.TokenTransferContract;
import wallet.transfer.token.TokenTransferPresenter;
import app.trx.transfer.TrxTransferContract;
import app.trx.transfer.TrxTransferPresenter;
import app.remote.api.PayPasswordManager;
import app.chain.api.ApiUrls;
import app.chain.util.IoUtils;
import lib.wallet.core.main.R;
import app.wallet.dapp.TransactionContract;
import app.wallet.dapp.TransferPresenter;

/**
 * Routed as "/main/webviewClient" through ARouter. It implements every injected presenter's view
 * interface so that one activity receives all of their callbacks; many of those callbacks are
 * empty and ignore the result.
 */
@Route(path = "/main/webviewClient")
public class WebViewClientActivity extends MainLockActivity implements TransactionContract.TransactionView
        , TransferContract.TransferView
        , BackUpKeyContract.BackUpKeyView
        , SoltaRixBackUpContract.SoltaRixBackUpView
        , SoltaRixTransferContract.View2
        , AnalyticsContract.AnalyticsView
        , TrxTransferContract.View2
        , BtcTransferContract.View2
        , NeoTransferContracts.NeoTransferView
        , BackUpContract.BackUpView
        , WalletBackupContract.View2
        , app.eos.transaction.BackUpContract.View2
        , app.transfer.eos.BackUpContract.BackUpView
        , HarmonyTransferContract.TransferView
        , DalritorTransferContract.View2
        , RskTransferContract.View2
        , transfer.eth2.TransferContract.TransferView
        , TokenTransferContract.TransferView
        , v.k.c.g.h.zalralix.ZalraLixTransferContract.ZalraLixTransferView
        , ZalraLixTransferContract.TransferView
{


    /**
     * webview
     */
    @BindView(R.id.main_webView_fl)
    FrameLayout         mWebviewFl;
    /**
     * toolbar back
     */
    @BindView(R.id.toolbar_back_iv)
    AppCompatImageView  mToolbarBackIv;
    /**
     * toolbar close
     */
    @BindView(R.id.toolbar_close)
    AppCompatImageView  mToolbarCloseIv;
    /**
     * toolbar more
     */
    @BindView(R.id.toolbar_more)
    AppCompatImageView  mToolbarMore;
    /**
     * toolbar title
     */
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView   mToolbarTitleTv;
    /**
     * toolbar action
     */
    @BindView(R.id.toolbar_action_tv)
    AppCompatTextView   mToolbarActionTv;
    /**
     * progress bar
     */
    @BindView(R.id.main_webView_progress_bar)
    ProgressBar         mWebViewProgressBar;

    /**
     * Top toolbar container; onNavigationBarMode hides it when the page sends status 1 and shows
     * it for any other status.
     */
    @BindView(R.id.ll_webview_top)
    RelativeLayout      mWebViewTopRl;

    /**
     * GlobalWebView
     */
    GlobalWebView       webView;

    /**
     * Request code passed to AlbumHelper when the page opens a file chooser; onActivityResult
     * matches it to deliver the picked image.
     */
    private static final int REQUEST_ALBUM         = 400;

    /**
     * 当前webview的url
     */
    private String              currentUrl;

    /**
     * Starts from the intent's "ABOUT" extra and is replaced when the page sends about info or a
     * type "3" navigation action; its presence decides the share, disclaimer and report entries in
     * showMoreMenu.
     */
    private PostMessage.ParamsBean.AboutBean  aboutBean;

    /**
     * Set by the page through onAboutInfo; the close button loads it once with the headers and
     * then nulls it, so a second close press finishes the activity.
     */
    private String              shareUrl;

    /**
     * Starts from the intent's "PROMPT" extra; when non-empty, the more menu offers a disclaimer
     * entry that shows this text in a dialog.
     */
    private String              disclaimerText;

    /**
     * Holds "1", "2" or "3" from onNavigationMenu and selects what the toolbar action text does on
     * click; while it is null, a click does nothing.
     */
    private String              actionType;

    /**
     * Target URL loaded with the request headers when actionType is "1".
     */
    private String              actionValue;

    /**
     * Name of a page JavaScript function called with no arguments when actionType is "2".
     */
    private String              actionCallbackName;

    /**
     * Pending single-URI file chooser callback; it is answered once in onActivityResult and then
     * nulled.
     */
    private ValueCallback<Uri> fileChooserCallback;

    /**
     * Pending multi-URI file chooser callback; it receives a one-element array on success or null
     * on failure, and is then nulled.
     */
    private ValueCallback<Uri[]>   fileChooserCallbacks;

    /**
     * Share popup, created on the first type "3" action click and reused afterwards.
     */
    private DappAboutSharePop sharePop;

    /**
     * 初始化dapp时生成
     */
    Map<String, String> requestHeaders = new HashMap<>();

    /**
     * Set before a navigation whose history should be wiped. The page-finished or history-update
     * listener clears the WebView history after the next load and resets the flag, so the wipe
     * happens once.
     */
    private boolean clearHistoryPending;

    /**
     * The first URL taken from the intent. It decides which hosts receive the request headers and
     * is reloaded by reloadPage and by WalletSession type 9.
     */
    private String initialUrl;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> analyticsPresenter;

    @Inject
    TransferPresenter<TransactionContract.TransactionView> walletPresenter;

    @Inject
    EosTransferPresenter2<TransferContract.TransferView> transferPresenter;

    @Inject
    BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView> eosPresenter;

    @Inject
    BackUpWalletPresenter<BackUpContract.BackUpView> bosPresenter;

    @Inject
    WalletBackupPresenter<WalletBackupContract.View2> telosPresenter;

    @Inject
    app.transfer.eos.BackUpPresenter<app.transfer.eos.BackUpContract.BackUpView> yasPresenter;

    @Inject
    SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView> soltaRixPresenter;

    @Inject
    SoltaRixTransferPresenter<SoltaRixTransferContract.View2> permissionPresenter;

    @Inject
    BackUpPresenter<app.eos.transaction.BackUpContract.View2> webPresenter;

    @Inject
    TrxTransferPresenter<TrxTransferContract.View2> chainPresenter;

    @Inject
    OntTransferPresenterImpl<OntTransferContract.OntTransferView> ontPresenter;

    @Inject
    BtcTransferPresenter<BtcTransferContract.View2> btcPresenter;

    @Inject
    NeoTransferPresenter<NeoTransferContracts.NeoTransferView> neoPresenter;

    @Inject
    HarmonyTransferPresenter<HarmonyTransferContract.TransferView> harmonyPresenter;

    @Inject
    DalritorTransferPresenter<DalritorTransferContract.View2> dalritorPresenter;

    @Inject
    RskTransferPresenter<RskTransferContract.View2> rskPresenter;

    @Inject
    ZalraLixTransferPresenter<ZalraLixTransferContract.TransferView> zalraLixTransferPresenter;

    @Inject
    EthTransferPresenter<transfer.eth2.TransferContract.TransferView> ethPresenter;

    @Inject
    TokenTransferPresenter<TokenTransferContract.TransferView> tokenPresenter;

    @Inject
    ZalraLixTransferPresenterImpl<v.k.c.g.h.zalralix.ZalraLixTransferContract.ZalraLixTransferView> zalraLixPresenter;

    /**
     * Bridge for EOS-family and generic page requests; initChainHandler rebuilds it on every call,
     * whatever the blockchain.
     */
    DappBridgePresenter chainAdapter;

    /**
     * Chain-specific bridge. initChainHandler assigns it for the listed web-bridge chains and
     * leaves it untouched for flow, the EOS-family chains and names not listed. When it is set, it
     * takes the password ahead of chainAdapter.
     */
    ExtensionActionHandler chainHandler;

    /**
     * Read from AppDataManager when the activity is constructed and may be null; every use below
     * checks for null first.
     */
    BaseWalletAbstract currentWallet;

    /**
     * Defaults to "1" and is overwritten by the intent's "DAPPID" extra, which may be null; the
     * favorite and report menu entries depend on it.
     */
    private String dappId = "1";

    /**
     * Dapp activity sent by the page, kept until the next onResume, where it is sent through the
     * presenter once.
     */
    private PostMessage.ParamsBean.DappActivity  pendingDappActivity;

    /**
     * Runs before injection and view binding, so only the wallet lookup happens here.
     */
    public WebViewClientActivity() {
        currentWallet = AppDataManager.getInstance().getWallet();
    }

    /**
     * Message-only alert; showAlertDialog skips the title when it is null.
     */
    private void showMessageDialog(String message) {
        showAlertDialog(null, message);
    }

    /**
     * Callback shared by every chain handler and by chainAdapter: onReset asks for the pay
     * password, onMessage shows an error, and onLog uploads an app log.
     */
    private ExtensionViewCallback walletListener
            = new ExtensionViewCallback() {
        @Override
        public void onReset() {
            // With no wallet the password request is dropped, and the page gets no answer from
            // this path.
            if (currentWallet != null) {
                // verifyPassword uses the wallet's chain, address and type. It answers through
                // exactly one of the three callbacks below, which show the password sheet, show an
                // error, or pass on the password.
                PayPasswordManager.getInstance().verifyPassword(WebViewClientActivity.this, currentWallet.getBlockchain(), currentWallet.getAddress(), currentWallet.getWalletType(),
                        new PayPasswordManager.PasswordCallback() {
                            @Override
                            public void onNoPassword() {
                                // No stored password is available, so the bottom sheet asks the
                                // user, and PasswordInputListener handles the typed password.
                                showWalletSheet();
                            }

                            @Override
                            public void onError3(String errorMsg) {
                                WebViewClientActivity.this.onError(errorMsg);
                            }

                            @Override
                            public void onPassword(String password) {
                                // chainHandler is checked first, so chains with a dedicated bridge
                                // never pass the password to chainAdapter.
                                if (null != chainHandler) {
                                    chainHandler.onSign(password);
                                } else if (null != chainAdapter) {
                                    chainAdapter.onSign(password);
                                }
                            }
                        });
            }
        }

        @Override
        public void onMessage(String message) {
            onError(message);
        }

        @Override
        public void onLog(AppLog log) {
            analyticsPresenter.uploadAppLog(log);
        }
    };

    /**
     * Pushes chain name, address, node URL and the node's JSON info into the web client's chain
     * config. It must run after webView exists and again whenever the wallet changes.
     */
    private void injectWalletInfo() {
        if (currentWallet != null) {
            String chain = currentWallet.getBlockchain();
            String publicKey = currentWallet.getAddress();
            // The node point is chosen by the chain's active wallet type as recorded in the
            // block-chain registry.
            BlockChainBean chainBean = BlockChainRegistry.getInstance().findByChainName(currentWallet.getBlockchain());
            PointBean point = walletPresenter.getPoint(chainBean.getActiveWalletType());
            // Empty strings are passed when the presenter has no node point for that type.
            String nodeUrl = "";
            String extensionType = "";
            if (point != null) {
                nodeUrl = point.getUrl();
                extensionType = point.getJsonInfo();
            }

            webView.getMathWalletWebClient().setChainConfig(chain, publicKey, nodeUrl, extensionType);
        }
    }

    /**
     * Re-applies wallet info and handlers, then loads initialUrl and also runs a forced JavaScript
     * reload so the page starts again with the new injection. Afterwards it posts a WalletSession
     * event of type 17.
     */
    final void reloadPage() {
        injectWalletInfo();
        initChainHandler();
        webView.loadUrl(initialUrl);
        webView.loadUrl("javascript:window.location.reload( true )");

        EventBus.getDefault().post(new WalletSession(17));
    }

    /**
     * Chooses the page bridge by the wallet's blockchain name. EVM-style chains get a
     * DappWebBridge over a chain-specific Web3j, other chains get their own injecter, and
     * EOS-family chains start a permission check instead.
     */
    private void initChainHandler() {
        if (currentWallet != null) {
            switch (currentWallet.getBlockchain()) {
                case "eth": {
                    chainHandler = new DappWebBridge(this, walletPresenter, webView, walletPresenter.getMainWeb3j(), currentWallet, walletListener);
                    break;
                }
                case "bsc": {
                    chainHandler = new DappWebBridge(this, walletPresenter, webView, walletPresenter.getWeb3jOne(), currentWallet, walletListener);
                    break;
                }
                case "meldavel": {
                    // Builds a new Web3j over the URL of node point 1023, using the presenter's
                    // HTTP client, rather than a cached client.
                    Web3j web3j = Web3jFactory.build(new HttpService(walletPresenter.getPoint(1023).getUrl(), walletPresenter.buildWeb3HttpClient(), false));
                    chainHandler = new DappWebBridge(this, walletPresenter, webView, web3j, currentWallet, walletListener);
                    break;
                }
                case "rsk": {
                    // The node URL comes from the RSK presenter's node config instead of
                    // walletPresenter.
                    Web3j web3j = Web3jFactory.build(new HttpService(rskPresenter.getNodeConfig().getPoint(1003).getUrl(), rskPresenter.buildWeb3HttpClient(), false));
                    chainHandler = new DappWebBridge(this, walletPresenter, webView, web3j, currentWallet, walletListener);
                    break;
                }
                case "heco": {
                    chainHandler = new DappWebBridge(this, walletPresenter, webView, walletPresenter.getWeb3jSeven(), currentWallet, walletListener);
                    break;
                }
                case "polygon": {
                    chainHandler = new DappWebBridge(this, walletPresenter, webView, walletPresenter.getWeb3jTen(), currentWallet, walletListener);
                    break;
                }
                case "arbitrum": {
                    Web3j web3j = Web3jFactory.build(new HttpService(walletPresenter.getPoint(1009).getUrl(), walletPresenter.buildWeb3HttpClient(), false));
                    chainHandler = new DappWebBridge(this, walletPresenter, webView, web3j, currentWallet, walletListener);
                    break;
                }
                case "daldalin": {
                    chainHandler = new DappWebBridge(this, walletPresenter, webView, walletPresenter.getWeb3jFourteen(), currentWallet, walletListener);
                    break;
                }
                case "fantom": {
                    chainHandler = new DappWebBridge(this, walletPresenter, webView, walletPresenter.getWeb3jEleven(), currentWallet, walletListener);
                    break;
                }
                case "ont": {
                    chainHandler = new OntWalletHandler(this, webView, walletPresenter, currentWallet, walletListener);
                    break;
                }
                case "evm": {
                    Web3j web3j = Web3jFactory.build(new HttpService(walletPresenter.getPoint(1019).getUrl(), walletPresenter.buildWeb3HttpClient(), false));
                    // Only this chain passes a close listener. On close it reports success, stores
                    // currentWallet as the app's wallet and rebuilds everything through
                    // reloadPage.
                    chainHandler = new DappWebBridge(this, walletPresenter, webView, web3j, currentWallet, walletListener, new ExtensionCloseListener() {
                        @Override
                        public void onClose() {
                            onCompleted(R.string.success);
                            AppDataManager.getInstance().setWallet(currentWallet);
                            reloadPage();
                        }
                    });
                    break;
                }
                case "harmony": {
                    chainHandler = new HarmonyRequestHandler(this, webView, harmonyPresenter, currentWallet, walletListener);
                    break;
                }
                case "dalritor": {
                    chainHandler = new DalritorRequestHandler(this, webView, dalritorPresenter, currentWallet, walletListener);
                    break;
                }
                case "near": {
                    chainHandler = new NearWalletHandler(this, webView, currentWallet, walletListener);
                    break;
                }
                case "solana": {
                    chainHandler = new SolanaInjecter(this, webView, walletPresenter, currentWallet, walletListener);
                    break;
                }
                // No handler is created, so only chainAdapter serves the page.
                case "flow":
                    break;
                // All of these chain names share one ZalraLix extension handler.
                case "cosmos":
                case "vechain":
                case "bnb":
                case "tortaria":
                case "iris":
                case "secretnetwork": {
                    chainHandler = new ZalraLixExtensionHandler(this, webView, walletPresenter, currentWallet, walletListener);
                    break;
                }
                // All of these chain names share the Polkadot injecter.
                case "pelvofen":
                case "edgeware":
                case "alvitra":
                case "statemine":
                case "kulupu":
                case "tortaria2":
                case "polkadot":
                case "crust":
                case "bifrost":
                case "ixnevel":
                case "darwinia": {
                    chainHandler = new PolkadotInjecter(this, webView, currentWallet, walletListener);
                    break;
                }
                case "terra": {
                    chainHandler = new TerraInjecter(this, webView, walletPresenter, currentWallet, walletListener);
                    break;
                }
                // EOS-family chains get no chainHandler. The presenter checks account permission
                // with a false flag and answers through view callbacks such as returnPermission,
                // which then sets up chainAdapter.
                case "eos": {
                    eosPresenter.checkPermissionWithFlag(currentWallet, false);
                    break;
                }
                case "bos": {
                    bosPresenter.checkPermission(currentWallet, false);
                    break;
                }
                case "telos": {
                    telosPresenter.checkPermission(currentWallet, false);
                    break;
                }
                case "soltarix": {
                    soltaRixPresenter.loadAccountPermission(currentWallet, false);
                    break;
                }
                case "yas": {
                    yasPresenter.checkPermission(currentWallet, false);
                    break;
                }
                case "enu": {
                    webPresenter.checkPermissionAndVerify(currentWallet, false);
                    break;
                }
            }
        }

        // Built even when currentWallet is null. It receives the EOS-family, transfer, BTC and NEO
        // presenters together with the requestHeaders map, and reports page-level requests through
        // the callback below.
        chainAdapter = new DappBridgePresenter(this, webView, walletPresenter, eosPresenter, soltaRixPresenter, yasPresenter, bosPresenter,
                webPresenter, telosPresenter, transferPresenter, permissionPresenter, btcPresenter, neoPresenter, currentWallet, requestHeaders, new DappBridgePresenter.DappViewCallback() {
            @Override
            public void onOpenApp(String openApp) {
                // Opens the URI the page supplied in another app; if no app can handle it, the
                // exception is printed and ignored.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(openApp)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onQueryProduct(String productId) {
                walletPresenter.queryProduct(productId);
            }

            @Override
            public void onAboutInfo(String disclaimerText, String shareUrl, PostMessage.ParamsBean.AboutBean aboutBean) {
                // Only stored here; showMoreMenu and the close button read these fields later.
                WebViewClientActivity.this.disclaimerText = disclaimerText;
                WebViewClientActivity.this.shareUrl = shareUrl;
                WebViewClientActivity.this.aboutBean = aboutBean;
            }

            @Override
            public void onDappActivity(PostMessage.ParamsBean.DappActivity dappActivity) {
                // Kept until onResume so it is sent once the activity is in the foreground.
                pendingDappActivity = dappActivity;
            }

            @Override
            public void onAppLog(AppLog log) {
                if (walletListener != null) {
                    walletListener.onLog(log);
                }
            }

            @Override
            public void onErrorMessage(String message) {
                if (walletListener != null) {
                    walletListener.onMessage(message);
                }
            }

            @Override
            public void onPasswordRequired() {
                if (walletListener != null) {
                    walletListener.onReset();
                }
            }

            @Override
            public void onLoadUrl(String message) {
                // The load is posted to the UI thread because WebView calls must run there, and it
                // is skipped if the view is already gone.
                runOnUiThread(() -> {
                    if (null != webView) {
                        webView.loadUrl(message, requestHeaders);
                    }
                });
            }

            @Override
            public void onOpenExternal(String url) {
                openExternalUrl(url);
            }

            @Override
            public void onNavigationMenu(String actionType, String actionTitle, String actionValue, String callBackName, String invocationCallbackName, PostMessage.ParamsBean.AboutBean aboutBean) {
                // Posted through the toolbar view so the UI changes run on the main thread.
                mToolbarActionTv.post(() -> {

                    // Each of the three types shows the action text and hides the more icon. Any
                    // other type leaves the toolbar as it is.
                    if ("1".equals(actionType)) {
                        mToolbarActionTv.setVisibility(View.VISIBLE);
                        mToolbarMore.setVisibility(View.GONE);
                        mToolbarActionTv.setText(actionTitle);
                        WebViewClientActivity.this.actionType = "1";
                        WebViewClientActivity.this.actionValue = actionValue;
                    } else if ("2".equals(actionType)) {
                        mToolbarActionTv.setVisibility(View.VISIBLE);
                        mToolbarMore.setVisibility(View.GONE);
                        mToolbarActionTv.setText(actionTitle);
                        WebViewClientActivity.this.actionType = "2";
                        // invocationCallbackName wins over callBackName; when both are empty, the
                        // previous actionCallbackName is kept.
                        if (!TextUtils.isEmpty(invocationCallbackName)) {
                            WebViewClientActivity.this.actionCallbackName = invocationCallbackName;
                        } else if (!TextUtils.isEmpty(callBackName)) {
                            WebViewClientActivity.this.actionCallbackName = callBackName;
                        }
                    } else if ("3".equals(actionType)) {
                        mToolbarActionTv.setVisibility(View.VISIBLE);
                        mToolbarMore.setVisibility(View.GONE);
                        mToolbarActionTv.setText(actionTitle);
                        WebViewClientActivity.this.actionType = "3";
                        WebViewClientActivity.this.aboutBean = aboutBean;
                    }
                });
            }

            @Override
            public void onOrientation(String type) {
                // The orientation is changed only when it is currently the opposite one; unknown
                // types are ignored.
                if ("portrait".equals(type)) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                } else if ("landscape".equals(type)) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }
            }

            @Override
            public void onNavigationBarMode(int status) {
                if (status == 1) {
                    runOnUiThread(() -> mWebViewTopRl.setVisibility(View.GONE));
                } else {
                    runOnUiThread(() -> mWebViewTopRl.setVisibility(View.VISIBLE));
                }
            }
        });
    }

    /**
     * The view is detached from its parent before destroy, and cache and history are cleared
     * first; webView itself stays assigned after release.
     */
    private void releaseWebView() {
        if (null != webView) {
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setTag(null);
            webView.clearCache(true);
            webView.clearHistoryLater();
            webView.destroy();
        }
    }

    /**
     * Copies currentUrl, the last started or finished page, and shows the "copied" toast only when
     * the clipboard service exists.
     */
    private void copyUrlToClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("webviewurl", currentUrl);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
            onCompleted(R.string.copied);
        }
    }

    /**
     * Creates the GlobalWebView, puts it into the container, and registers every chrome and client
     * listener. It must run before initChainHandler because the handlers receive webView.
     */
    private void initWebView() {
        // Opens the favicon database in a private app directory so page icons can reach
        // onReceivedIcon2.
        WebIconDatabase.getInstance().open(getDir("icons", MODE_PRIVATE).getPath());

        // history is recorded once, when the first page has loaded
        boolean[] shouldRecordHistory = {getIntent().getBooleanExtra("FROM_DAPP_SEARCH", false)};
        // The record exists only for visits from dapp search; the progress and icon listeners fill
        // and save this same record.
        TokenRecordBean record = shouldRecordHistory[0] ? new TokenRecordBean() : null;

        webView = new GlobalWebView(this, null);
        // Chain config is injected before any page loads, so the first page already sees the
        // wallet.
        injectWalletInfo();
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mWebviewFl.removeAllViews();
        // Index 0 keeps the web view below any other children added to the container later.
        mWebviewFl.addView(webView, 0);

        webView.setChromWebViewClientListener(
                new MathWalletChromWebViewClient.FilePickerListener() {
                    @Override
                    public void onShowFileChooser2(ValueCallback<Uri[]> filePathCallback) {
                        // Only the callback is stored; the picked image is delivered in
                        // onActivityResult under REQUEST_ALBUM.
                        fileChooserCallbacks = filePathCallback;
                        AlbumHelper.start(WebViewClientActivity.this, REQUEST_ALBUM, 1, false, true);
                    }

                    @Override
                    public void onOpenFileChooser(ValueCallback<Uri> filePathCallback) {
                        fileChooserCallback = filePathCallback;
                        AlbumHelper.start(WebViewClientActivity.this, REQUEST_ALBUM, 1, false, true);
                    }
                },
                // progress
                newProgress -> {
                    // At 100 percent the title is copied, the page's getNavigationMenu function is
                    // called if it exists so it can re-send its toolbar action, and the progress
                    // bar is hidden.
                    if (newProgress == 100) {
                        if (mToolbarTitleTv != null) {
                            mToolbarTitleTv.setText(webView.getTitle());
                        }
                        if (webView != null) {
                            webView.loadUrl("javascript:if(typeof getNavigationMenu != 'undefined' && getNavigationMenu instanceof Function){getNavigationMenu();}", requestHeaders);
                        }
                        if (mWebViewProgressBar.getVisibility() == View.VISIBLE) {
                            mWebViewProgressBar.setVisibility(View.GONE);
                        }

                        // Saves the visit once. For example, opened with FROM_DAPP_SEARCH true,
                        // the first completed load of a non-blank page stores the title via
                        // setAddress, the URL via setName, the time and the chain as symbol, then
                        // clears the flag so later loads save nothing.
                        if (currentWallet != null && shouldRecordHistory[0] && record != null && !TextUtils.isEmpty(currentUrl) && !currentUrl.contains("about:blank")) {
                            String title = webView.getTitle();
                            String url = webView.getUrl();
                            record.setAddress(title);
                            record.setName(url);
                            record.setCreateTime(System.currentTimeMillis());
                            record.setSymbol(currentWallet.getBlockchain());
                            walletPresenter.getNodeConfig().saveTokenRecords(java.util.Collections.singletonList(record));
                            shouldRecordHistory[0] = false;
                        }
                    } else {
                        // While loading, the toolbar action is hidden and the more icon shown, so
                        // an action from the previous page does not remain until the new page
                        // reports its own.
                        if (mToolbarActionTv != null && mToolbarActionTv.getVisibility() == View.VISIBLE) {
                            mToolbarActionTv.setVisibility(View.GONE);
                        }
                        if (mToolbarMore != null && mToolbarMore.getVisibility() == View.GONE) {
                            mToolbarMore.setVisibility(View.VISIBLE);
                        }
                        if (mWebViewProgressBar.getVisibility() == View.GONE) {
                            mWebViewProgressBar.setVisibility(View.VISIBLE);
                        }

                        mWebViewProgressBar.setProgress(newProgress);
                    }
                },
                (view, resultMsg) -> {
                    // A page request for a new window is served with a plain WebView using
                    // ActivityWebViewClient. The transport hands it back, and sendToTarget
                    // completes the request.
                    WebView newWebView = new WebView(WebViewClientActivity.this);
                    WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg.obj;
                    newWebView.setWebViewClient(new ActivityWebViewClient(WebViewClientActivity.this));
                    webViewTransport.setWebView(newWebView);
                    resultMsg.sendToTarget();
                },
                // Js window.alert
                new MathWalletChromWebViewClient.JsAlertListener() {
                    @Override
                    public void onJsAlert2(WebView view, String message, JsResult result) {
                        // A JavaScript alert is shown as a dialog that confirms or cancels the
                        // JsResult.
                        showJsConfirm(message, result);
                    }
                },
                new MathWalletChromWebViewClient.JsPromptListener() {
                    @Override
                    public void onJsPrompt2(WebView webView, String message, JsPromptResult result) {
                        // A JavaScript prompt gets an input dialog. An empty input confirms with
                        // an empty string, and dismissing the dialog cancels the prompt.
                        XPopup.Builder builder = new XPopup.Builder(WebViewClientActivity.this);
                        Boolean enabled = true;
                        builder.isDestroyOnDismiss(true)
                                .dismissOnBackPressed(enabled)
                                .popupAnimation(PopupAnimation.NoAnimation)
                                .autoOpenSoftInput(Boolean.valueOf(false))
                                .dismissOnTouchOutside(enabled)
                                .asInputConfirm("", message, " ", input -> {
                                    if (!TextUtils.isEmpty(input)) {
                                        result.confirm(input);
                                    } else {
                                        result.confirm("");
                                    }
                                }, () -> result.cancel()).show();
                    }
                },
                new MathWalletChromWebViewClient.ReceivedIconListener() {
                    @Override
                    public void onReceivedIcon2(Bitmap bitmap) {
                        // Stores the page icon as base64 at quality 100 in the history record and
                        // saves it again; it does nothing without a record or a non-blank
                        // currentUrl, and any failure is ignored.
                        try {
                            if (record != null) {
                                if (!TextUtils.isEmpty(currentUrl) && !currentUrl.contains("about:blank")) {
                                    if (bitmap != null) {
                                        String icon = BitmapUtil.bitmapToBase64(bitmap, 100);
                                        record.setNote(icon);
                                        walletPresenter.getNodeConfig().saveTokenRecords(java.util.Collections.singletonList(record));
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                },
                new MathWalletChromWebViewClient.PermissionRequestListener() {
                    @Override
                    public void onPermissionRequest2(PermissionRequest webViewRequest) {
                        // Shows the requesting origin as title and each requested resource on its
                        // own line. Confirm defers to the chrome client's onConfirmation, and
                        // cancel or back denies the request.
                        runOnUiThread(() -> {
                            AlertDialog permissionDialog = new AlertDialog.Builder(WebViewClientActivity.this, R.style.BDAlertDialog)
                                    .setTitle(String.valueOf(webViewRequest.getOrigin()))
                                    .setMessage(TextUtils.join("\n", webViewRequest.getResources()))
                                    .setPositiveButton(getString(R.string.confirm), (d, which) -> {
                                        MathWalletChromWebViewClient mathWalletChromWebViewClient = webView != null ? webView.getMathWalletChromWebViewClient() : null;
                                        if (mathWalletChromWebViewClient != null) {
                                            mathWalletChromWebViewClient.onConfirmation();
                                        } else {
                                            webViewRequest.deny();
                                        }
                                    })
                                    .setNegativeButton(android.R.string.cancel, (d, which) -> webViewRequest.deny())
                                    .create();
                            // Touching outside does not dismiss the dialog, so the request is
                            // answered by a button press or cancel.
                            permissionDialog.setCanceledOnTouchOutside(false);
                            permissionDialog.setOnCancelListener(d -> webViewRequest.deny());
                            permissionDialog.show();
                        });
                    }
                },
                new MathWalletChromWebViewClient.ConsoleMessageListener() {
                    // Console messages from the page are received and ignored.
                    @Override
                    public void onConsoleMessage2(ConsoleMessage consoleMessage) {
                    }
                });

        webView.setWebViewClientListener(
                // shouldOverrideUrlLoading
                (view, url) -> {
                    try {
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            if (url.endsWith(".apk")) {
                                openExternalUrl(url);
                            } else if (isSameHostAsInitial(url)) {
                                webView.loadUrl(url, requestHeaders);
                            } else {
                                webView.loadUrl(url);
                            }
                        } else if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("kakaolink://")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } else if (url.startsWith("mailto:")) {
                            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                            startActivity(intent);
                        } else if (url.startsWith("appwallet://www.wallet-site.example/browser?url=")) {
                            String uri = url.replace("appwallet://www.wallet-site.example/browser?url=", "");
                            try {
                                Uri exchangeUri = Uri.parse(uri);
                                Intent intent = new Intent(Intent.ACTION_VIEW, exchangeUri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (url.startsWith("appwallet://wallet-site.example?action=transaction")) {
                            String params = url.replace("appwallet://wallet-site.example?action=transaction&value=", "");
                            try {
                                ARouter.getInstance().build("/main/exchangeActivity")
                                        .withString("EXCHANGE_PARAMS", params)
                                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(WebViewClientActivity.this, 0, R.anim.anim_fade_out)).navigation();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (url.startsWith("tg:")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                () -> {
                    // The close icon is shown only when the page is past the first history entries
                    // and the WebView can go back.
                    mToolbarCloseIv.setVisibility(isAtFirstPage() || !webView.canGoBack() ? View.GONE : View.VISIBLE);

                    // Wipes history once after a pending navigation, so back does not return to
                    // pages before it.
                    if (clearHistoryPending) {
                        clearHistoryPending = false;
                        if (null != webView) {
                            webView.clearHistory();
                        }
                    }
                },
                // onPageStarted
                (view, url) -> currentUrl = url,
                // onPageFinished
                (view, url) -> {
                    // Empty and data: URLs are skipped, so currentUrl ends at a real page, and
                    // chainHandler is told the page finished only for such URLs.
                    if (!TextUtils.isEmpty(url) && !url.startsWith("data:")) {
                        currentUrl = url;

                        if (clearHistoryPending) {
                            if (null != webView) {
                                clearHistoryPending = false;
                                webView.clearHistory();
                            }
                        }

                        if (null != chainHandler) {
                            chainHandler.onFinish();
                        }
                    }
                });
    }

    private boolean isSameHostAsInitial(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && initialUrl != null && host.equalsIgnoreCase(Uri.parse(initialUrl).getHost());
    }

    /**
     * Current index 0 or 1 counts as the first page. For example, with history [landing, dapp] at
     * index 1 this returns true, and back then finishes the activity.
     */
    private boolean isAtFirstPage() {
        WebBackForwardList historyList = webView.copyBackForwardList();
        return historyList != null && historyList.getCurrentIndex() <= 1;
    }

    /**
     * ACCESSID and ACCESSTOKEN are put only when the presenter returns a non-empty value, and
     * APPLANG is always set. Put replaces any earlier value for the same key.
     */
    private void putRequestHeaders() {
        String keyInfo = walletPresenter.getRegId();
        if (!TextUtils.isEmpty(keyInfo)) {
            requestHeaders.put("ACCESSID", keyInfo);
        }

        String accessToken = walletPresenter.getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            requestHeaders.put("ACCESSTOKEN", accessToken);
        }
        requestHeaders.put("APPLANG", AppDataManager.getInstance().getLanguage().getLanguageSimple());
    }

    /**
     * Runs on the UI thread because the password callbacks that call it may arrive on another
     * thread.
     */
    private void showWalletSheet() {
        runOnUiThread(() -> {
            WalletBottomSheetDialog dialog = new WalletBottomSheetDialog(this);
            dialog.setWalletInfo(this, currentWallet);
            dialog.setListener(new PasswordInputListener(this));
            dialog.show();
        });
    }

    /**
     * Builds the more menu from the current state. A click is matched by the label text of the
     * chosen row, so the order of entries does not affect the action.
     */
    private void showMoreMenu() {
        ArrayList<String> menus = new ArrayList<>();
        menus.add(getString(R.string.switch_account));
        menus.add(getString(R.string.refresh));
        // For mathcloud, the favorite entry also needs a logged-in user with a public key; other
        // chains need only a dappId.
        if (currentWallet != null && "mathcloud".equals(currentWallet.getBlockchain())) {
            User user = walletPresenter.getNodeConfig().getUser();
            if (user != null && user.getUserData() != null && !TextUtils.isEmpty(user.getUserData().getPublicKey()) && !TextUtils.isEmpty(dappId)) {
                menus.add(getString(R.string.dapp_favorite_title));
            }
        } else {
            if (!TextUtils.isEmpty(dappId)) {
                menus.add(getString(R.string.dapp_favorite_title));
            }
        }
        menus.add(getString(R.string.copy_link));
        // With about info, share is offered, preceded by disclaimer when there is text, and report
        // is offered unless isDanger is 3; without about info, only disclaimer can be added.
        if (aboutBean != null) {
            if (TextUtils.isEmpty(disclaimerText)) {
                menus.add(getString(R.string.share_link));
            } else {
                menus.add(getString(R.string.disclaimer));
                menus.add(getString(R.string.share_link));
            }
            if (aboutBean.getIsDanger() != 3) {
                menus.add(getString(R.string.report));
            }
        } else {
            if (!TextUtils.isEmpty(disclaimerText)) {
                menus.add(getString(R.string.disclaimer));
            }
        }
        menus.add(getString(R.string.debug));

        new AlertDialog.Builder(this, R.style.BDAlertDialog).setSingleChoiceItems(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, menus), -1,
                (dialog, which) -> {
                    if (getString(R.string.switch_account).equals(menus.get(which))) {
                        if (currentWallet != null) {
                            // Lists the wallets of the same chain class, marks the current
                            // address, and lets WalletChooserListener handle the choice.
                            List dataList = walletPresenter.getNodeConfig().getWallets(
                                    WalletClassResolver.getWalletClassBySymbol(currentWallet.getBlockchain()));
                            ChooseWalletBottomDialog dialog2 = new ChooseWalletBottomDialog(WebViewClientActivity.this);
                            dialog2.setWallets(dataList, currentWallet.getAddress());
                            dialog2.setListener(new WalletChooserListener(WebViewClientActivity.this));
                            dialog2.show();
                        }
                    } else if (getString(R.string.share_link).equals(menus.get(which))) {
                        ARouter.getInstance().build("/main/dappAbout")
                                .withParcelable("DAPPABOUT", aboutBean)
                                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(WebViewClientActivity.this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
                    } else if (getString(R.string.copy_link).equals(menus.get(which))) {
                        copyUrlToClipboard();
                    } else if (getString(R.string.dapp_favorite_title).equals(menus.get(which))) {
                        if (!TextUtils.isEmpty(dappId) && currentWallet != null) {
                            walletPresenter.importWallet(dappId, currentWallet);
                        }
                    } else if (getString(R.string.refresh).equals(menus.get(which))) {
                        webView.reload();
                    } else if (getString(R.string.disclaimer).equals(menus.get(which))) {
                        showAlertDialog(getString(R.string.disclaimer), disclaimerText);
                    } else if (getString(R.string.debug).equals(menus.get(which))) {
                        if (null != webView) {
                            // Injects a script tag that loads a debugging console from a CDN and
                            // shows it once loaded.
                            webView.loadUrl("javascript:(function () { var script = document.createElement('script'); script.src=\"//cdn.jsdelivr.net/npm/eruda\"; document.body.appendChild(script); script.onload = function () { eruda.init();eruda.show();} })();");
                        }
                    } else if (getString(R.string.report).equals(menus.get(which))) {
                        // Opens the report page for this dappId with the request headers.
                        webView.loadUrl(ApiUrls.getDappReportUrl(dappId), requestHeaders);
                    }
                    // The dialog closes after any selection, including ones that did nothing.
                    dialog.dismiss();
                }).create().show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_webview_client;
    }

    /**
     * Injects the fields, then attaches each presenter to this view before the base class setup;
     * onDestroy detaches the same set.
     */
    @Override
    public void initInjector() {
        getMainActivityComponent().inject(this);
        walletPresenter.attachView(this);
        transferPresenter.attachView(this);
        eosPresenter.attachView(this);
        soltaRixPresenter.attachView(this);
        permissionPresenter.attachView(this);
        bosPresenter.attachView(this);
        yasPresenter.attachView(this);
        webPresenter.attachView(this);
        analyticsPresenter.attachView(this);
        chainPresenter.attachView(this);
        btcPresenter.attachView(this);
        neoPresenter.attachView(this);
        harmonyPresenter.attachView(this);
        rskPresenter.attachView(this);
        dalritorPresenter.attachView(this);
        zalraLixTransferPresenter.attachView(this);
        zalraLixPresenter.attachView(this);
        ethPresenter.attachView(this);
        tokenPresenter.attachView(this);
        telosPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered first in onDestroy, so WalletSession events reach
        // onMessageEvent only while the activity is alive.
        EventBus.getDefault().register(this);

        mToolbarBackIv.setVisibility(View.VISIBLE);
        mToolbarBackIv.setOnClickListener(
                (View v) -> {
                    WebViewClientActivity.this.onBackPressed();
                }
        );

        mToolbarCloseIv.setOnClickListener(
                (View v) -> {
                    // When the page supplied a share URL, close loads it once with history to be
                    // wiped after it finishes; otherwise close finishes the activity.
                    if (!TextUtils.isEmpty(shareUrl)) {
                        clearHistoryPending = true;
                        webView.loadUrl(shareUrl, requestHeaders);
                        shareUrl = null;
                    } else {
                        finish();
                    }
                }
        );

        mToolbarMore.setVisibility(View.VISIBLE);
        mToolbarMore.setImageResource(R.drawable.ic_more_white);
        mToolbarMore.setOnClickListener(
                (View v) -> {
                    showMoreMenu();
                }
        );

        mToolbarActionTv.setOnClickListener(v -> {
            if ("1".equals(actionType)) {
                webView.loadUrl(actionValue, requestHeaders);
            } else if ("2".equals(actionType)) {
                // Runs the stored callback name as a JavaScript call with no arguments, for
                // example "onShare" becomes "javascript:onShare()".
                webView.loadUrl(String.format(String.format("javascript:%s()", actionCallbackName)), requestHeaders);
            } else if ("3".equals(actionType)) {
                if (null == sharePop) {
                    sharePop = new DappAboutSharePop(this);
                }
                sharePop.fillShareContent(aboutBean);
                sharePop.showPopupWindow();
            }
        });
        // The intent URL becomes both currentUrl and initialUrl; the latter never changes
        // afterwards.
        currentUrl = getIntent().getStringExtra("URL");
        initialUrl = currentUrl;
        dappId = getIntent().getStringExtra("DAPPID");

        aboutBean = (PostMessage.ParamsBean.AboutBean) getIntent().getParcelableExtra("ABOUT");
        disclaimerText = getIntent().getStringExtra("PROMPT");

        // Extra 0, also the default, forces portrait and 1 forces landscape, each only when the
        // screen is the other way; other values leave orientation alone.
        int orientation = getIntent().getIntExtra("orientation", 0);
        if (orientation == 0) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (1 == orientation) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        // Order matters: headers first, then the web view, then the handlers that need it, and
        // only then the first load.
        putRequestHeaders();
        initWebView();
        initChainHandler();
        webView.loadUrl(currentUrl, requestHeaders);
    }

    /**
     * Dispatches results by request code. The album result answers the page's file chooser, and
     * the other codes forward outcomes to chainAdapter or post a WalletSession event.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ALBUM) {
                List<String> paths = AlbumHelper.obtainPaths(data);
                // Only the first picked path is used, matching the single-image album request.
                File file = new File(paths.get(0));
                Uri photoUri;
                // From API 24 a content URI from FileProvider is used; earlier versions get a
                // plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(this, "com.melnetix.android.fileprovider", file);
                } else {
                    photoUri = Uri.fromFile(file);
                }
                // Whichever callback kind is pending receives the image, and it is nulled so the
                // same callback is not answered twice.
                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(photoUri);
                    fileChooserCallback = null;
                }
                if (fileChooserCallbacks != null) {
                    fileChooserCallbacks.onReceiveValue(new Uri[]{photoUri});
                    fileChooserCallbacks = null;
                }
            } else if (requestCode == 1035) {
                if (null != chainAdapter) {
                    chainAdapter.onSendResult("success");
                }
            } else if (requestCode == 1036) {
                if (null != chainAdapter) {
                    chainAdapter.faceRecognitionCallback(data.getStringExtra("BESTFACEIMAGE"));
                }
            } else if (requestCode == 404) {
                EventBus.getDefault().post(new WalletSession(17));
            }
        } else {
            // On any non-OK result, pending file choosers receive null so the WebView's chooser
            // request is finished and the page can open it again.
            if (fileChooserCallback != null) {
                fileChooserCallback.onReceiveValue(null);
                fileChooserCallback = null;
            }
            if (fileChooserCallbacks != null) {
                fileChooserCallbacks.onReceiveValue(null);
                fileChooserCallbacks = null;
            }
        }
    }

    /**
     * For a BTC transfer it sends {"result":"<hash>"}; a hash "ab12" gives {"result":"ab12"}. The
     * bridge is cancelled and logged before the result is sent, and a null record is ignored.
     */
    @Override
    public void openTransferSuccessActivity(BtcTransactionRecord record) {
        if (null != record) {
            hideKeyboard();
            String result = "{\"result\":\"" + record.getHash() + "\"}";
            if (null != chainAdapter) {
                chainAdapter.onCancel();
                chainAdapter.reportNetworkLog();
                chainAdapter.onSendResult(result);
            }
        }
    }

    /**
     * A NEO transfer always reports {"result":"1"} without the record's contents.
     */
    @Override
    public void openTransferSuccessActivity(NeoTransactionRecord record) {
        hideKeyboard();
        if (null != chainAdapter) {
            chainAdapter.onCancel();
            chainAdapter.reportNetworkLog();
            chainAdapter.onSendResult("{\"result\":\"1\"}");
        }
    }

    @Override
    public void onBackPressed() {
        // At the first page the activity closes instead of going back, even if the WebView has an
        // earlier entry.
        if (isAtFirstPage()) {
            finish();
        } else if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Stops events first, then destroys the web view, detaches the presenters and lets both
     * bridges clean up with onRetry before the base teardown.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        releaseWebView();
        walletPresenter.detachView();
        transferPresenter.detachView();
        eosPresenter.detachView();
        soltaRixPresenter.detachView();
        bosPresenter.detachView();
        yasPresenter.detachView();
        webPresenter.detachView();
        permissionPresenter.detachView();
        analyticsPresenter.detachView();
        chainPresenter.detachView();
        btcPresenter.detachView();
        neoPresenter.detachView();
        harmonyPresenter.detachView();
        rskPresenter.detachView();
        dalritorPresenter.detachView();
        zalraLixTransferPresenter.detachView();
        zalraLixPresenter.detachView();
        ethPresenter.detachView();
        tokenPresenter.detachView();
        telosPresenter.detachView();
        if (null != chainAdapter) {
            chainAdapter.onRetry();
        }
        if (null != chainHandler) {
            chainHandler.onRetry();
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Type 8 closes the activity; 9 refreshes headers and reloads
     * initialUrl with history to be wiped; 12 reports success; 52 to 54 pass EOS actions,
     * transaction bytes or transaction params to chainAdapter. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        if (walletSession.getType() == 8) {
            finish();
        } else if (walletSession.getType() == 9) {
            clearHistoryPending = true;
            putRequestHeaders();
            if (null != webView) {
                // goBackOrForward(0) reloads the current entry before initialUrl is loaded over
                // it.
                if (webView.canGoBackOrForward(0)) {
                    webView.goBackOrForward(0);
                }
                webView.loadUrl(initialUrl, requestHeaders);
            }
        } else if (walletSession.getType() == 12) {
            if (null != chainAdapter) {
                chainAdapter.onSendResult(String.format("{\"result\":\"1\"}"));
            }
        } else if (walletSession.getType() == 52) {
            Action[] action = walletSession.getActions();
            if (null != chainAdapter) {
                chainAdapter.signEosActions(action);
            }
        } else if (walletSession.getType() == 53) {
            String value = walletSession.getLabel();
            if (null != chainAdapter) {
                chainAdapter.parseEosTransactionBytes(value);
            }
        } else if (walletSession.getType() == 54) {
            MsgTransactionRequestParams params = walletSession.getTransactionParams();
            if (null != chainAdapter) {
                chainAdapter.exportPrivateKey(params);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the dapp activity stored by the page once and clears it, so later resumes do not
        // send it again.
        if (null != pendingDappActivity) {
            walletPresenter.sendDappActivity(pendingDappActivity);
            pendingDappActivity = null;
        }
    }

    /**
     * Shows the failure, closes the keyboard, and tells the page "failed" through chainAdapter.
     */
    @Override
    public void onSendTokenError() {
        onError(R.string.transfer_status_fail);
        hideKeyboard();
        if (null != chainAdapter) {
            chainAdapter.onSendError("failed");
        }
    }

    /**
     * Despite its name, this only forwards the request and flag to chainAdapter for signing.
     */
    @Override
    public void openBackUpPrivateKeyActivity(String requset, String flag) {
        if (null != chainAdapter) {
            chainAdapter.signRequest(requset, flag);
        }
    }

    /**
     * Forwards the active key and origin to chainAdapter to complete the signature.
     */
    @Override
    public void openSoltaRixBackUpPrivateKeyActivity(String activeKey, String origin) {
        if (null != chainAdapter) {
            chainAdapter.completeSignature(activeKey, origin);
        }
    }

    @Override
    public void openSoltaRixTransferSuccessActivity(String result) {

    }

    /**
     * A non-null result uploads a TRANSFER app log tagged "dapp" with the current chain type and
     * transaction fields; null shows the transfer failure message.
     */
    @Override
    public void openTransferSuccessActivity(TransactionExtra transactionExtra) {
        if (null != transactionExtra) {
            AppLog appLog = new AppLog(AppLogEvent.TRANSFER.getEvent(), new AppLogParams(
                    AppDataManager.getInstance().getBlockChain().getBlockChainType(),
                    transactionExtra.getFrom(),
                    transactionExtra.getHash(),
                    transactionExtra.getTo(),
                    transactionExtra.getAlias(),
                    transactionExtra.getContractAddress(), "dapp"));
            analyticsPresenter.uploadAppLog(appLog);
        } else {
            onError(R.string.transfer_status_fail);
        }
    }

    @Override
    public void openTransferSuccessActivity(String result) {

    }

    @Override
    public void openTransferSuccessActivity(TrxTransactionRecord record) {

    }

    @Override
    public void returnAnalytics(boolean result) {
        // false yields {"result":"0","error":"failed"} and true yields {"result":"1"}.
        String response = !result
                ? String.format("{\"result\":\"%s\",\"error\":\"failed\"}", "0")
                : "{\"result\":\"1\"}";
        if (null != chainAdapter) {
            chainAdapter.onSendResult(response);
        }
    }

    @Override
    public void returnSoltaRixErrorCallBack(String errorCode, String msg) {

    }

    @Override
    public void returnErrorCallBack(String code, String message) {

    }

    /**
     * Passes the decoded EOS parameters, memos and result through to chainAdapter unchanged.
     */
    @Override
    public void returnEosParamsList(AppLogParamsTrans params, List<EosMemoBean> eosMemoBeen, TransferBinToJson transferBinToJson, boolean result, String msg, String hash) {
        if (null != chainAdapter) {
            chainAdapter.onEosParamsList(params, eosMemoBeen, transferBinToJson, result, msg, hash);
        }
    }

    @Override
    public void returnFreezeOrUnFreezeSuccessful(boolean result, int type) {

    }

    @Override
    public void returnGasFeeCap(String gasFeeCap) {

    }

    /**
     * Wraps the presenter's string in a result field, for example "abc" gives {"result":"abc"}.
     */
    @Override
    public void returnGenerateFace(String json) {
        if (null != chainAdapter) {
            chainAdapter.onSendResult(String.format("{\"result\":\"%s\"}", json));
        }
    }

    /**
     * Passes the error text to the page and closes the keyboard.
     */
    @Override
    public void returnNegativeFailed(String error) {
        if (null != chainAdapter) {
            chainAdapter.onSendError(error);
        }
        hideKeyboard();
    }

    /**
     * For the EOS-family chains it sets actor "eos" and a fixed hex string per chain; any other
     * chain gets an empty actor and an empty key. Both are then passed to chainAdapter with the
     * private key and password.
     */
    @Override
    public void returnPermission(String privateKey, String password) {
        if (currentWallet != null) {
            String blockchain = currentWallet.getBlockchain();
            String actor = "eos";
            String publicKey = "";
            if ("eos".equals(blockchain)) {
                publicKey = "aca376f206b8fc25a6ed44dbdc66547c36c6c33e3a119ffbeaef943642f0e906";
            } else if ("bos".equals(blockchain)) {
                publicKey = "d5a3d18fbb3c084e3b1f3fa98c21014b5f3db536cc15d08f9f6479517c6a3d86";
            } else if ("yas".equals(blockchain)) {
                publicKey = "ed8636abfe625d99fc9a759d49a016fd8dcae9193676a020aae2540c9fffe32f";
            } else if ("telos".equals(blockchain)) {
                publicKey = "4667b205c6838ef70ff7988f6e8257e8be0e1284a2f59699054a018f743b1d11";
            } else if ("soltarix".equals(blockchain)) {
                publicKey = "bd61ae3a031e8ef2f97ee3b0e62776d6d30d4833c8f7c1645c657b149151004b";
            } else {
                actor = "";
            }
            if (null != chainAdapter) {
                chainAdapter.initScatterSocket(privateKey, password, publicKey, actor);
            }
        }
    }

    /**
     * A product of type "0" is refused with a message unless the wallet type is 0; any other
     * non-null product opens the join screen.
     */
    @Override
    public void returnProduct(Product product) {
        if (product != null && product.getProduct() != null) {
            if ("0".equals(product.getProduct().getType())) {
                if (currentWallet != null && currentWallet.getWalletType() != 0) {
                    showMessageDialog(getString(R.string.please_join_with_mds_wallet));
                    return;
                }
            }
            ARouter.getInstance().build("/eth/joinGuarantee")
                    .withParcelable("PRODUCT", product).navigation();
        }
    }

    @Override
    public void returnSignHashValue() {
        onToast(R.string.transfer_status_success);
    }

    /**
     * Serializes the signed fee transaction to JSON and sends it after cancelling the bridge and
     * logging the transfer.
     */
    @Override
    public void returnSignedTransactionSuccess(PackedFeeTransaction packedTransaction) {
        String prettyJson = IoUtils.toJson2(packedTransaction);
        if (null != chainAdapter) {
            chainAdapter.onCancel();
            chainAdapter.reportTransferLog();
            chainAdapter.onSendResult(prettyJson);
        }
    }

    /**
     * Same flow as the fee-transaction overload, for an EOS-style packed transaction.
     */
    @Override
    public void returnSignedTransactionSuccess(PackedTransaction packedTransaction) {
        String prettyJson = IoUtils.toJson2(packedTransaction);
        if (null != chainAdapter) {
            chainAdapter.onCancel();
            chainAdapter.reportTransferLog();
            chainAdapter.onSendResult(prettyJson);
        }
    }

    @Override
    public void returnWalletRegResult(boolean result, String errorMso) {
        // For example, false with "timeout" yields {"result":"0","error":"timeout"}; true yields
        // {"result":"1"}.
        String response = !result
                ? String.format("{\"result\":\"%s\",\"error\":\"%s\"}", "0", errorMso)
                : "{\"result\":\"1\"}";

        if (null != chainAdapter) {
            chainAdapter.onSendResult(response);
        }
    }

    @Override
    public void showDeleteWalletDialog(SoltaRixAccountBean bean) {

    }

    @Override
    public void returnRsk(String rskBalance) {

    }

    @Override
    public void returnRskAndTokenBalance(EthAndTokenBalance balance) {

    }

    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {

    }

    @Override
    public void returnRNSAddress(String rnsAddress) {

    }

    /**
     * Opens the URL in an external browser. When the platform's stock browser is among the
     * matching browsable activities it is targeted directly; otherwise the system picks the app.
     */
    final void openExternalUrl(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.BROWSABLE");
        intent.setData(Uri.parse(url));
        final List<ResolveInfo> activities = this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        ArrayList<String> packageNames = new ArrayList<>();
        for (ResolveInfo info : activities) {
            packageNames.add(info.activityInfo.packageName);
        }

        if (packageNames.contains("com.android.browser")) {
            intent.setComponent(new ComponentName("com.android.browser", "com.android.browser.BrowserActivity"));
        }
        startActivity(intent);
    }

    /**
     * The title is set only when non-empty; the single confirm button just closes the dialog.
     */
    private void showAlertDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(WebViewClientActivity.this, R.style.BDAlertDialog);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message).setPositiveButton(getString(R.string.confirm), null).create().show();
    }

    /**
     * Confirm answers the JavaScript dialog, cancel or back cancels it, and outside touches are
     * ignored so the page is not left without an answer.
     */
    private void showJsConfirm(String message, JsResult result) {
        AlertDialog dialog = new AlertDialog.Builder(WebViewClientActivity.this, lib.wallet.base.R.style.BDAlertDialog).setMessage(message)
                .setPositiveButton(lib.wallet.base.R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(d -> result.cancel());
        dialog.show();
    }
}
