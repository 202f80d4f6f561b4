/*
 * Shows the wallet home screen for the blockchain currently stored in AppDataManager. initViews
 * inflates one of four chain-specific header layouts into mWalletHeaderFl and builds the pages
 * through ARouter: a wallet page, plus a collections page for three chains. It then wires the tab
 * strip and view pager together. The wallet page reaches back through WalletHeaderCallback to read
 * the header views and to push wallet, total-asset and DApp-request updates into this fragment.
 * Simple-wallet JSON requests arrive either in the launching intent or as EventBus sessions of
 * type 35, and are routed to pay, transaction, login, URL, sign or WalletConnect screens, with the
 * sender address filled in where needed. Presenters are injected and attached in prepareViews,
 * which initViews relies on, and onDestroy detaches them and unregisters from EventBus.
 */
package com.melnetix.module.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.Lock;
import com.melnetix.module.common.bean.simplewallet.base.BaseSimpleWallet;
import com.melnetix.module.common.bean.simplewallet.login.SimpleLogin;
import com.melnetix.module.common.bean.simplewallet.pay.SimplePay;
import com.melnetix.module.common.bean.simplewallet.signMessage.SimpleSignMessage;
import com.melnetix.module.common.bean.simplewallet.transaction.SimpleTranscation;
import com.melnetix.module.common.bean.simplewallet.url.SimpleUrl;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.terra.TerraWalletInfoBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.tablayout.CommonTabLayout;
import com.melnetix.module.common.widgets.tablayout.listener.ITabEntity;
import com.melnetix.module.common.widgets.tablayout.listener.OnTabSelectListener;
import com.melnetix.module.common.widgets.tablayout.listener.TabEntity;
import com.melnetix.module.common.widgets.textview.AddressTextView;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.adpter.WalletPagerAdapter;
import com.melnetix.module.main.ui.fragment.eth.EthCollectionFragment;
import com.melnetix.module.main.ui.fragment.eth.EthDEFIFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.AppDataManager;
import app.mvp.FingerprintContract;
import app.mvp.FingerprintVerifyPresenter;
import app.mvp.HomeNoticePresenter;
import app.mvp.LockPresenter;
import shared.kit.core.res.R;
import shared.kit.core.res.R2;

/**
 * Implements FingerprintView so the fingerprint presenter can report its result here: a successful
 * check switches the app lock on through lockPresenter, and a cancellation changes nothing.
 */
@Route(path = "/main/homeFragment")
public class HomeFragment extends BaseMainFragment implements FingerprintContract.FingerprintView {

    /**
     * The %s receives the chain's route name with spaces removed, so "eth" gives
     * "/main/ethFragment".
     */
    public static final String FRAGMENT_PATH_FORMAT = "/main/%sFragment";
    /**
     * The %s receives BlockChainBean.getBlockchainRouterPath(), so a router path of "eth" gives
     * "/eth/manageWallet".
     */
    public static final String MANAGE_WALLET_PATH_FORMAT = "/%s/manageWallet";
    /**
     * Injected in prepareViews. Used to offer fingerprint unlock right after the first wallet of a
     * class has been created.
     */
    @Inject
    protected FingerprintVerifyPresenter<FingerprintContract.FingerprintView>    fingerprintVerifyPresenter;
    /**
     * Asked to enable the lock after a fingerprint check succeeds.
     */
    @Inject
    protected LockPresenter<BaseView>                                            lockPresenter;

    /**
     * Supplies the active wallet, the stored wallets of a given class, whether a product is active
     * for an address, and the home notice.
     */
    @Inject
    protected HomeNoticePresenter<BaseView>                                      homeNoticePresenter;
    /**
     * The header fields below are set only by the inflate*Header method that initViews picks, and
     * each layout fills only some of them. For example, the btc header leaves this field,
     * assetLayout, selectShardLayout and selectedShardTv null, so every reader must null-check
     * them.
     */
    private   LinearLayout                                                       eosQrLayout;
    private   LinearLayout                                                       assetLayout;
    /**
     * Set by the btc, harmony and generic headers but not by the eos header, which is why
     * updateWalletHeader checks it before writing the address.
     */
    private   AddressTextView                                                    walletAddressView;
    /**
     * Set by all four headers. It stays null until a header has been inflated, and
     * updateTotalAssets checks for that case.
     */
    private   AppCompatTextView                                                  totalAssetsTv;
    private   AppCompatTextView                                                  totalAssetsTitleTv;
    private   LinearLayout                                                       seeWalletAddressLayout;
    /**
     * Set only by the harmony header and handed to the wallet page through getSelectShardView.
     */
    private   LinearLayout                                                       selectShardLayout;
    private   AppCompatTextView                                                  selectedShardTv;
    /**
     * Shown only when buildPages returns more than one page. Tab positions map one-to-one to pager
     * positions.
     */
    @BindView(R2.id.home_wallet_ctl)
    CommonTabLayout mHomeWalletCtl;
    @BindView(R2.id.home_wallet_viewpager)
    ViewPager       mHomeWalletViewPager;
    @BindView(R2.id.toolbar_wallet_icon_iv)
    protected AppCompatImageView mToolbarWalletIconIv;
    @BindView(R2.id.toolbar_wallet_name_tv)
    protected AppCompatTextView  mToolbarWalletNameTv;
    /**
     * Its visibility is changed only for chain type 1, where it is shown for wallet type 2. Other
     * chain types leave it as it was.
     */
    @BindView(R2.id.switch_ent_logo_tv)
    protected AppCompatTextView  mSwitchEntLogoTv;
    /**
     * Carries an activated or unactivated badge. It is shown only for chain type 1 with wallet
     * type 0, and is also exposed to the wallet page through getVerifyIcon.
     */
    @BindView(R2.id.toolbar_wallet_verify_tv)
    protected AppCompatImageView mToolbarWalletVerifyTv;
    /**
     * Shown with one of two icons when updateWalletHeader derives a wallet class of 1 or 2, and
     * hidden for 0.
     */
    @BindView(R2.id.toolbar_hardware_wallet_iv)
    protected AppCompatImageView mToolbarHardwareWalletIv;
    @BindView(R2.id.toolbar_wqllet_menu_iv)
    protected AppCompatImageView mToolbarWqlletMenuIv;
    /**
     * Holds exactly one inflated header when initViews runs once. A second call would add another
     * header, because nothing here removes the old one.
     */
    @BindView(R2.id.wallet_rlv_header_fl)
    protected FrameLayout        mWalletHeaderFl;

    /**
     * Returns tab title resource ids and page fragments as two lists with matching indexes. Index
     * 0 is always the WalletFragment found by route. eth, bsc and heco add a collections page at
     * index 1, so those chains get two pages and every other chain gets one.
     */
    private Pair<Integer[], ArrayList<BaseMainFragment>> buildPages(String blockChainName) {
        ArrayList<Integer> pageTitles = new ArrayList<>();
        ArrayList<BaseMainFragment> mFragmentList = new ArrayList<>();
        // Two chain names map to different route names: "filecointest" builds
        // "/main/dalritorFragment" and "okchainex" builds "/main/dranovoFragment". Every other
        // name is used as it is.
        String routeName = blockChainName.equals("filecointest") ? "dalritor" : blockChainName.equals("okchainex") ? "dranovo" : blockChainName;
        String formatPath = String.format(FRAGMENT_PATH_FORMAT, routeName.replace(" ", ""));
        // The result is cast to WalletFragment. The original chain name, not the route name, is
        // passed as "blockchain", so the "filecointest" page still receives "filecointest".
        WalletFragment walletFragment = (WalletFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build(formatPath).withString("blockchain", blockChainName).navigation();
        // The wallet page reads header views through these getters, so it gets whatever the chosen
        // header set, null included. Its events call back into this fragment's own handlers.
        walletFragment.setHomeCallback(new WalletHeaderCallback() {
            @Override
            public void onTotalAssetsChanged(BigDecimal assets) {
                // Forwarded so that page-side balance refreshes update the header total.
                updateTotalAssets(assets);
            }

            @Override
            public AppCompatTextView getSelectedShardView() {
                return selectedShardTv;
            }

            @Override
            public LinearLayout getSeeAddressView() {
                return seeWalletAddressLayout;
            }

            @Override
            public AppCompatImageView getVerifyIcon() {
                return mToolbarWalletVerifyTv;
            }

            @Override
            public LinearLayout getAssetView() {
                return assetLayout;
            }

            @Override
            public AppCompatTextView getTotalAssetsTitleView() {
                return totalAssetsTitleTv;
            }

            @Override
            public LinearLayout getSelectShardView() {
                return selectShardLayout;
            }

            @Override
            public LinearLayout getQrContainer() {
                return eosQrLayout;
            }

            // DApp requests raised inside the wallet page share the handlers used for
            // simple-wallet JSON, so sender selection works the same for both paths.
            @Override
            public void onSimpleTranscation(SimpleTranscation dappTranscation) {
                openSimpleTranscation(dappTranscation);
            }

            @Override
            public void onSimplePay(SimplePay simplePay) {
                openSimplePay(simplePay);
            }

            @Override
            public void onSignMessage(SimpleSignMessage signMessage) {
                openSignMessage(signMessage);
            }

            // Lets the wallet page drive the toolbar name, icon, address, total and badges
            // whenever the shown wallet changes.
            @Override
            public void onWalletChanged(BaseWalletAbstract walletInfo, BlockChainBean blockChainBean, BigDecimal totalAsset) {
                updateWalletHeader(walletInfo, blockChainBean, totalAsset);
            }
        });
        // Added first, so it is the page initViews selects with setCurrentItem(0).
        mFragmentList.add(walletFragment);
        pageTitles.add(R.string.assets);
        // Each of these chains adds one collections page under the same title resource. The bsc
        // and heco branches use their own routes.
        if ("eth".equals(blockChainName)) {
            BaseMainFragment ethCollectionFragment = (BaseMainFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/ethCollectionFragment").navigation();
            mFragmentList.add(ethCollectionFragment);
            pageTitles.add(R.string.collections);
        } else if ("bsc".equals(blockChainName)) {
            BaseMainFragment bscCollectionFragment = (BaseMainFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/bscCollectionFragment").navigation();
            mFragmentList.add(bscCollectionFragment);
            pageTitles.add(R.string.collections);
        } else if ("heco".equals(blockChainName)) {
            BaseMainFragment ethCollectionFragment = (BaseMainFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/hecoCollectionFragment").navigation();
            mFragmentList.add(ethCollectionFragment);
            pageTitles.add(R.string.collections);
        }

        // toArray keeps the titles in insertion order, so pair.first[i] labels pair.second.get(i).
        return new Pair<>(pageTitles.toArray(new Integer[0]), mFragmentList);
    }

    /**
     * Picks one of four header layouts by exact, case-sensitive chain name, and unknown names fall
     * back to the eos header. It must run before updateTotalAssetTitle and before the wallet page
     * uses the callback getters, since both read the fields set here.
     */
    private void inflateHeaderForChain(String blockChain) {
        switch (blockChain) {
            case "bsc":
            case "eth":
            case "telos":
            case "evm":
            case "yas":
            case "heco":
            case "polygon":
            case "meldavel":
            case "eos":
            case "enu":
            case "daldalin":
            case "quarenia":
            case "bos":
            case "bnb":
                // The EVM-style and eos-family names share the eos header, which provides asset
                // and QR layouts but no address text view.
                inflateEosHeader();
                break;
            case "harmony":
                // Only harmony gets the header with shard selection views.
                inflateHarmonyHeader();
                break;
            case "trx":
            case "okchainex":
            case "flow":
            case "near":
            case "vapor":
            case "iris":
            case "ft":
            case "soltarix":
            case "tortaria":
            case "nas":
            case "neo":
            case "ont":
            case "zil":
            case "cosmos":
            case "rsk":
            case "vechain":
            case "nervos":
            case "secretnetwork":
            case "solana":
            case "terra":
            case "fantom":
            case "ixnevel":
            case "statemine":
                // These chains use the generic header with an address text view and an asset row.
                inflateWalletHeader();
                break;
            case "btc":
            case "darwinia":
            case "alvitra":
            case "kulupu":
            case "edgeware":
            case "crust":
            case "bifrost":
            case "polkadot":
            case "pelvofen":
            case "esn":
            case "dalritor":
            case "filecointest":
            case "tortaria2":
                // These chains use the btc header, which has no asset, QR or shard views.
                inflateBtcHeader();
                break;
            default:
                // Any name not listed above, including a new chain key, gets the eos header.
                inflateEosHeader();
                break;
        }
    }

    /**
     * Fills the placeholder in home_total_asset_title with the current monetary unit. It does
     * nothing when no header has set the title view.
     */
    private void updateTotalAssetTitle() {
        if (totalAssetsTitleTv != null) {
            totalAssetsTitleTv.setText(String.format(getString(R.string.home_total_asset_title),
                    AppDataManager.getInstance().getMonetaryUnit().getUnit()));
        }
    }

    /**
     * Sets the title, total, address and see-address views. The address view is found under
     * btc_wallet_address_tv rather than wallet_address_tv.
     */
    private void inflateBtcHeader() {
        // Inflated without a parent, so the layout root's XML layout attributes are dropped and
        // the container's default parameters apply when it is added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_btc_wallet_rlv_header, null, false);
        totalAssetsTitleTv = view.findViewById(R.id.total_assets_title_tv);
        totalAssetsTv = view.findViewById(R.id.total_assets_tv);
        walletAddressView = view.findViewById(R.id.btc_wallet_address_tv);
        seeWalletAddressLayout = view.findViewById(R.id.see_wallet_address_ll);
        mWalletHeaderFl.addView(view);
    }

    /**
     * The only header that sets selectShardLayout and selectedShardTv, alongside the usual title,
     * total and address views.
     */
    private void inflateHarmonyHeader() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_wallet_harmony_header, null, false);
        selectShardLayout = view.findViewById(R.id.select_shard_ll);
        totalAssetsTitleTv = view.findViewById(R.id.total_assets_title_tv);
        selectedShardTv = view.findViewById(R.id.selected_shard_tv);
        totalAssetsTv = view.findViewById(R.id.total_assets_tv);
        walletAddressView = view.findViewById(R.id.wallet_address_tv);
        seeWalletAddressLayout = view.findViewById(R.id.see_wallet_address_ll);
        mWalletHeaderFl.addView(view);
    }

    /**
     * Stores the account row in seeWalletAddressLayout and also sets the asset and QR layouts. It
     * leaves walletAddressView unset.
     */
    private void inflateEosHeader() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_eos_wallet_rlv_header, null, false);
        assetLayout = view.findViewById(R.id.eos_wallet_asset_ll);
        eosQrLayout = view.findViewById(R.id.eos_wallet_qr_ll);
        totalAssetsTitleTv = view.findViewById(R.id.total_assets_title_tv);
        totalAssetsTv = view.findViewById(R.id.total_assets_tv);
        seeWalletAddressLayout = view.findViewById(R.id.eos_wallet_account_ll);
        mWalletHeaderFl.addView(view);
    }

    /**
     * Sets the asset row, total, title, address and see-address views, but no QR or shard views.
     */
    private void inflateWalletHeader() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_wallet_rlv_header, null, false);
        assetLayout = view.findViewById(R.id.see_add_wallet_asset_ll);
        totalAssetsTv = view.findViewById(R.id.total_assets_tv);
        totalAssetsTitleTv = view.findViewById(R.id.total_assets_title_tv);
        walletAddressView = view.findViewById(R.id.wallet_address_tv);
        seeWalletAddressLayout = view.findViewById(R.id.see_wallet_address_ll);
        mWalletHeaderFl.addView(view);

    }


    /**
     * Every argument is ignored, so any successful verification, from the dialog or elsewhere,
     * just enables the lock.
     */
    @Override
    public void fingerVerifySuccess(boolean fromCancle, String password, boolean isfromDialog) {
        lockPresenter.enableLock();
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_wallet;
    }

    /**
     * Returns early when getContext() is null. "Use" starts verification, whose result comes back
     * through fingerVerifySuccess or fingerVerifyCancle, and the negative button only dismisses
     * the dialog.
     */
    protected void showEnableTouchIdDialog() {
        if (getContext() == null) {
            return;
        }
        new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                .setMessage(getString(R.string.unlock_enable_touch_id))
                .setPositiveButton(getString(R.string.use),
                        (dialog, which) -> fingerprintVerifyPresenter.startVerify())
                .setNegativeButton(getString(R.string.cancle), null)
                .create()
                .show();
    }

    /**
     * Undoes the setup done in prepareViews and initViews. Unregistering stops EventBus from
     * delivering sessions to a destroyed fragment, and the presenters are detached before the base
     * class tears down.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        fingerprintVerifyPresenter.detachView();
        lockPresenter.detachView();
        homeNoticePresenter.detachView();
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it writes to views. Type 35 carries simple-wallet JSON in
     * the label, type 16 renames the current wallet, and type 48 renames it only when its wallet
     * type is 4. All other types, and empty labels for the two renames, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        if (walletSession.getType() == 35) {
            handleSimpleWalletJson(walletSession.getLabel());
        } else if (walletSession.getType() == 16) {
            String walletName = walletSession.getLabel();
            if (!TextUtils.isEmpty(walletName)) {
                // The name is written both to the wallet object and to the toolbar. If there is no
                // current wallet, neither changes.
                BaseWalletAbstract curentWallet = AppDataManager.getInstance().getWallet();
                if (curentWallet != null) {
                    curentWallet.setWalletName(walletName);
                    mToolbarWalletNameTv.setText(walletName);
                }
            }
        } else if (walletSession.getType() == 48) {
            String walletName = walletSession.getLabel();
            if (!TextUtils.isEmpty(walletName)) {
                BaseWalletAbstract curentWallet = AppDataManager.getInstance().getWallet();
                // Unlike type 16, this rename applies only to wallets of type 4. Other wallets
                // keep their name.
                if (curentWallet != null && curentWallet.getWalletType() == 4) {
                    curentWallet.setWalletName(walletName);
                    mToolbarWalletNameTv.setText(walletName);
                }
            }
        }
    }

    /**
     * The icon and name open the manage screen for the current chain. They do nothing when the
     * chain or wallet is missing or the wallet type is 4. The menu logs "wallet_switch" with the
     * chain key and opens the switch screen.
     */
    @OnClick({R2.id.toolbar_wallet_icon_iv, R2.id.toolbar_wallet_name_tv, R2.id.toolbar_wqllet_menu_iv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.toolbar_wallet_icon_iv || i == R.id.toolbar_wallet_name_tv) {
            BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
            BaseWalletAbstract walletInfo = AppDataManager.getInstance().getWallet();
            // Type 4 wallets are excluded here, matching the type 48 rename path that only applies
            // to them.
            if (blockChainBean != null && walletInfo != null && walletInfo.getWalletType() != 4) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build(String.format(MANAGE_WALLET_PATH_FORMAT,
                        blockChainBean.getBlockchainRouterPath()))
                        .withParcelable("WALLETINFO", walletInfo)
                        .navigation();
            }
        } else if (i == R.id.toolbar_wqllet_menu_iv) {
            BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
            if (blockChainBean != null) {
                Bundle bundle = new Bundle();
                bundle.putString("blockchain", blockChainBean.getBlockChainKey());
                FirebaseAnalytics.getInstance(getContext()).logEvent("wallet_switch", bundle);
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/main/switchWallet")
                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_out_from_top2,
                                R.anim.anim_fade_out))
                        .navigation();
            }
        }
    }

    /**
     * Parses the JSON once as BaseSimpleWallet to check that the protocol is "SimpleWallet" (case
     * ignored) and to read the action. It then parses the same JSON again into the class for that
     * action. Empty input, another protocol or an unknown action does nothing, and any exception
     * from parsing or routing is caught and only printed.
     */
    private void handleSimpleWalletJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                BaseSimpleWallet baseSimpleWallet = new Gson().fromJson(json, BaseSimpleWallet.class);
                if (baseSimpleWallet != null && "SimpleWallet".equalsIgnoreCase(baseSimpleWallet.getProtocol())) {
                    // Opens the in-app web view, using the request's getDappIcon() value as the
                    // "URL" extra.
                    if ("link".equalsIgnoreCase(baseSimpleWallet.getAction())) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                                .withString("URL", baseSimpleWallet.getDappIcon()).navigation();
                    } else if ("transfer".equalsIgnoreCase(baseSimpleWallet.getAction())) {
                        //支付
                        SimplePay simplePay = new Gson().fromJson(json, SimplePay.class);
                        // Each parsed request is marked with type "1" before being routed, here
                        // and in the other actions.
                        simplePay.setType("1");
                        if (TextUtils.isEmpty(simplePay.getBlockchain())) {
                            // A transfer without a chain defaults to "eosio", so openSimplePay
                            // takes its eos branch.
                            simplePay.setBlockchain("eosio");
                        }
                        openSimplePay(simplePay);
                    } else if ("login".equalsIgnoreCase(baseSimpleWallet.getAction())) {
                        //登陆
                        SimpleLogin simpleLogin = new Gson().fromJson(json, SimpleLogin.class);
                        simpleLogin.setType("1");
                        if (TextUtils.isEmpty(simpleLogin.getBlockchain())) {
                            // Login also defaults to "eosio", then goes to the wallet chooser
                            // rather than picking an account here.
                            simpleLogin.setBlockchain("eosio");
                        }
                        openSimpleLogin(simpleLogin);
                    } else if ("transaction".equalsIgnoreCase(baseSimpleWallet.getAction())) {
                        //签名交易
                        SimpleTranscation simpleTranscation = new Gson().fromJson(json, SimpleTranscation.class);
                        simpleTranscation.setType("1");
                        if (TextUtils.isEmpty(simpleTranscation.getBlockchain())) {
                            // Defaulting to "eosio" sends a chainless transaction into
                            // openSimpleTranscation's eos branch.
                            simpleTranscation.setBlockchain("eosio");
                        }
                        openSimpleTranscation(simpleTranscation);
                    } else if ("openUrl".equalsIgnoreCase(baseSimpleWallet.getAction())) {
                        //打开url
                        SimpleUrl simpleUrl = new Gson().fromJson(json, SimpleUrl.class);
                        simpleUrl.setType("1");
                        if (TextUtils.isEmpty(simpleUrl.getBlockchain())) {
                            // URL and sign requests default to "EOS" and go to the chooser screen,
                            // which does its own wallet selection.
                            simpleUrl.setBlockchain("EOS");
                        }
                        openSimpleUrl(simpleUrl);
                    } else if ("signMessage".equalsIgnoreCase(baseSimpleWallet.getAction())) {
                        //签名字符串
                        SimpleSignMessage simpleSignMessage = new Gson().fromJson(json, SimpleSignMessage.class);
                        simpleSignMessage.setType("1");
                        if (TextUtils.isEmpty(simpleSignMessage.getBlockchain())) {
                            simpleSignMessage.setBlockchain("EOS");
                        }
                        openSignMessage(simpleSignMessage);
                    } else if ("walletconnect".equalsIgnoreCase(baseSimpleWallet.getAction())) {
                        // WalletConnect opens only when the current wallet's chain is exactly
                        // "eth". The message is taken from getDappIcon() and the current wallet is
                        // passed along.
                        BaseWalletAbstract curentWallet = AppDataManager.getInstance().getWallet();
                        if (curentWallet != null && "eth".equals(curentWallet.getBlockchain())) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/walletConnect")
                                    .withString("WALLET_CONNECT_MESSAGE", baseSimpleWallet.getDappIcon())
                                    .withParcelable("WALLETINFO", curentWallet)
                                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(),
                                            R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
                        }
                    } else if ("terrapay".equalsIgnoreCase(baseSimpleWallet.getAction())) {
                        //支付
                        SimplePay simplePay = new Gson().fromJson(json, SimplePay.class);
                        simplePay.setType("1");
                        if (TextUtils.isEmpty(simplePay.getBlockchain())) {
                            simplePay.setBlockchain("terra");
                        }
                        // terrapay defaults the chain to "terra" but goes to the chooser screen,
                        // not to openSimplePay's terra branch.
                        openTerraPayChooser(simplePay);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats the amount to the decimal places given by the monetary unit's point, so a point of 2
     * formats at scale 2. It does nothing before any header has set totalAssetsTv.
     */
    public void updateTotalAssets(BigDecimal totalAssets) {
        if (this.totalAssetsTv != null) {
            this.totalAssetsTv.setText(NumberFormatUtils.formatWithScale(totalAssets,
                    AppDataManager.getInstance().getMonetaryUnit().getPoint()));
        }
    }

    /**
     * Chooses the sender in this order: an explicit from in the request, then the active wallet's
     * address if its type matches the chain (2 eosio, 3 soltarix, 0 ethereum, 7 flow, 39 terra),
     * then the first stored account of the chain's class. With no stored accounts it shows
     * account_doesnt_exist and does not navigate. Any other chain value does nothing.
     */
    public void openSimplePay(SimplePay dapppay) {
        boolean hasFromSet = false;
        if (!TextUtils.isEmpty(dapppay.getFrom())) {
            hasFromSet = true;
        }
        Postcard postcard;
        ActiveWallet activeWallet = homeNoticePresenter.getActiveWalletInfo();
        // The chain is matched ignoring case, so "EOSIO" and "eosio" both take this branch.
        if ("eosio".equalsIgnoreCase(dapppay.getBlockchain())) {
            postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/simpleWalletPay")
                    .withParcelable("DAPPAY", dapppay);
            // For example, with no from and an active wallet of type 2, the active address is
            // used. With an active wallet of type 0, it falls back to the stored accounts below.
            if (!hasFromSet) {
                if (activeWallet != null && activeWallet.getType() == 2) {
                    dapppay.setFrom(activeWallet.getAddress());
                    hasFromSet = true;
                } else {
                    hasFromSet = false;
                }
            }
            List<? extends BaseWalletAbstract> accounts = homeNoticePresenter.getWalletsOfType(EosAccountBean.class);
            if (accounts != null && !accounts.isEmpty()) {
                if (!hasFromSet) {
                    // Fallback: with stored accounts [a, b] and no sender chosen yet, from becomes
                    // a's address.
                    dapppay.setFrom(accounts.get(0).getAddress());
                }
                // Attaches the stored account whose address equals from, compared exactly here. If
                // none matches, for example an explicit from not stored on this device, navigation
                // still happens, without the account or HASACCOUNT.
                for (BaseWalletAbstract account : accounts) {
                    if (account.getAddress().equals(dapppay.getFrom())) {
                        postcard.withParcelable("EOSACCOUNT", account).withBoolean("HASACCOUNT", true);
                        break;
                    }
                }

                postcard.withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                        .navigation();
            } else {
                // Reached when no wallet of the eos account class is stored. Nothing is opened.
                onError(getString(R.string.account_doesnt_exist));
            }
        } else if ("soltarix".equalsIgnoreCase(dapppay.getBlockchain())) {
            // Same flow as eosio, using active type 3, SoltaRixAccountBean and the
            // "EOSFORCEACCOUNT" key, with exact address matching.
            postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/simpleWalletPay")
                    .withParcelable("DAPPAY", dapppay);
            if (!hasFromSet) {
                if (activeWallet != null && activeWallet.getType() == 3) {
                    dapppay.setFrom(activeWallet.getAddress());
                    hasFromSet = true;
                } else {
                    hasFromSet = false;
                }
            }
            List<? extends BaseWalletAbstract> accounts = homeNoticePresenter.getWalletsOfType(SoltaRixAccountBean.class);
            if (accounts != null && !accounts.isEmpty()) {
                if (!hasFromSet) {
                    dapppay.setFrom(accounts.get(0).getAddress());
                }
                for (BaseWalletAbstract account : accounts) {
                    if (account.getAddress().equals(dapppay.getFrom())) {
                        postcard.withParcelable("EOSFORCEACCOUNT", account).withBoolean("HASACCOUNT", true);
                        break;
                    }
                }

                postcard.withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                        .navigation();
            } else {
                onError(getString(R.string.account_doesnt_exist));
            }
        } else if ("ethereum".equalsIgnoreCase(dapppay.getBlockchain())) {
            // Same flow using active type 0 and EthWalletInfoBean. Addresses match ignoring case,
            // so a checksummed and a lower-case form count as equal.
            postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/simpleWalletPay")
                    .withParcelable("DAPPAY", dapppay);
            if (!hasFromSet) {
                if (activeWallet != null && activeWallet.getType() == 0) {
                    dapppay.setFrom(activeWallet.getAddress());
                    hasFromSet = true;
                } else {
                    hasFromSet = false;
                }
            }
            List<? extends BaseWalletAbstract> accounts = homeNoticePresenter.getWalletsOfType(EthWalletInfoBean.class);
            if (accounts != null && !accounts.isEmpty()) {
                if (!hasFromSet) {
                    dapppay.setFrom(accounts.get(0).getAddress());
                }
                for (BaseWalletAbstract account : accounts) {
                    if (account.getAddress().equalsIgnoreCase(dapppay.getFrom())) {
                        postcard.withParcelable("ETHACCOUNT", account).withBoolean("HASACCOUNT", true);
                        break;
                    }
                }

                postcard.withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                        .navigation();
            } else {
                onError(getString(R.string.account_doesnt_exist));
            }
        } else if ("flow".equalsIgnoreCase(dapppay.getBlockchain())) {
            // Same flow using active type 7, TrxWalletInfoBean and the "TRXACCOUNT" key, with
            // addresses compared ignoring case.
            postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/simpleWalletPay")
                    .withParcelable("DAPPAY", dapppay);
            if (!hasFromSet) {
                if (activeWallet != null && activeWallet.getType() == 7) {
                    dapppay.setFrom(activeWallet.getAddress());
                    hasFromSet = true;
                } else {
                    hasFromSet = false;
                }
            }
            List<? extends BaseWalletAbstract> accounts = homeNoticePresenter.getWalletsOfType(TrxWalletInfoBean.class);
            if (accounts != null && !accounts.isEmpty()) {
                if (!hasFromSet) {
                    dapppay.setFrom(accounts.get(0).getAddress());
                }
                for (BaseWalletAbstract account : accounts) {
                    if (account.getAddress().equalsIgnoreCase(dapppay.getFrom())) {
                        postcard.withParcelable("TRXACCOUNT", account).withBoolean("HASACCOUNT", true);
                        break;
                    }
                }

                postcard.withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                        .navigation();
            } else {
                onError(getString(R.string.account_doesnt_exist));
            }
        } else if ("terra".equalsIgnoreCase(dapppay.getBlockchain())) {
            // Same flow using active type 39, TerraWalletInfoBean and the "TERRACCOUNT" key, with
            // addresses compared ignoring case.
            postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/simpleWalletPay")
                    .withParcelable("DAPPAY", dapppay);
            if (!hasFromSet) {
                if (activeWallet != null && activeWallet.getType() == 39) {
                    dapppay.setFrom(activeWallet.getAddress());
                    hasFromSet = true;
                } else {
                    hasFromSet = false;
                }
            }
            List<? extends BaseWalletAbstract> accounts = homeNoticePresenter.getWalletsOfType(TerraWalletInfoBean.class);
            if (accounts != null && !accounts.isEmpty()) {
                if (!hasFromSet) {
                    dapppay.setFrom(accounts.get(0).getAddress());
                }
                for (BaseWalletAbstract account : accounts) {
                    if (account.getAddress().equalsIgnoreCase(dapppay.getFrom())) {
                        postcard.withParcelable("TERRACCOUNT", account).withBoolean("HASACCOUNT", true);
                        break;
                    }
                }

                postcard.withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                        .navigation();
            } else {
                onError(getString(R.string.account_doesnt_exist));
            }
        }
    }

    /**
     * Does nothing unless both arguments are non-null. It sets the name, chain icon, address and
     * total, then derives a class 0, 1 or 2 from the chain type and wallet type to pick the extra
     * toolbar icon. For example, chain type 6 with wallet type 2 gives 1, and chain type 3 with
     * wallet type 4 gives 0.
     */
    public void updateWalletHeader(BaseWalletAbstract walletInfo, BlockChainBean blockChainBean, BigDecimal totalAsset) {
        if (blockChainBean != null && walletInfo != null) {
            mToolbarWalletNameTv.setText(walletInfo.getWalletName());
            mToolbarWalletIconIv.setImageResource(blockChainBean.getBlcckChainIconHighlight());
            if (walletAddressView != null) {
                walletAddressView.setAddressText_8(walletInfo.getAddress());
            }
            updateTotalAssets(totalAsset);
            int currentWalletType;
            switch (blockChainBean.getBlockChainType()) {
                // Chain type 1: wallet type 0 shows the verify badge, chosen by whether product
                // "1" is active for the address, and hides the switch logo's neighbour state. Type
                // 2 shows the switch logo and maps to 0, type 3 maps to 1, and type 4 maps to 2.
                case 1:
                    if (walletInfo.getWalletType() == 0) {
                        if (mToolbarWalletVerifyTv.getVisibility() == View.GONE) {
                            mToolbarWalletVerifyTv.setVisibility(View.VISIBLE);
                        }
                        mToolbarWalletVerifyTv.setImageResource(
                                homeNoticePresenter.isProductActive(walletInfo.getAddress(), "1") ?
                                        R.drawable.ic_insurance_badge_activated : R.drawable.ic_insurance_badge_unactivated);
                        currentWalletType = 0;
                    } else {
                        mToolbarWalletVerifyTv.setVisibility(View.GONE);
                        if (walletInfo.getWalletType() == 2) {
                            currentWalletType = 0;
                            mSwitchEntLogoTv.setVisibility(View.VISIBLE);
                        } else {
                            mSwitchEntLogoTv.setVisibility(View.GONE);
                            if (walletInfo.getWalletType() == 3) {
                                currentWalletType = 1;
                            } else if (walletInfo.getWalletType() == 4) {
                                currentWalletType = 2;
                            } else {
                                currentWalletType = 0;
                            }
                        }
                    }
                    break;
                // Chain type 6 maps wallet type 2 to 1 and type 4 to 2. The verify badge and
                // switch logo keep whatever state they had.
                case 6:
                    if (walletInfo.getWalletType() == 2) {
                        currentWalletType = 1;
                    } else if (walletInfo.getWalletType() == 4) {
                        currentWalletType = 2;
                    } else {
                        currentWalletType = 0;
                    }
                    break;
                // Chain type 3 maps wallet type 1 to 1. Every other type, including 4, maps to 0.
                case 3:
                    if (walletInfo.getWalletType() == 1) {
                        currentWalletType = 1;
                    } else {
                        currentWalletType = 0;
                    }
                    break;
                // Other chain types recognise only wallet type 4, which maps to 2.
                default:
                    if (walletInfo.getWalletType() == 4) {
                        currentWalletType = 2;
                    } else {
                        currentWalletType = 0;
                    }
                    break;
            }
            // The class picks the icon: 1 shows one mark and 2 shows the identity icon. 0 hides
            // the view, so a plain wallet never shows a stale icon.
            if (currentWalletType == 1) {
                mToolbarHardwareWalletIv.setVisibility(View.VISIBLE);
                mToolbarHardwareWalletIv.setImageResource(R.drawable.ic_wookong_mark);
            } else if (currentWalletType == 2) {
                mToolbarHardwareWalletIv.setVisibility(View.VISIBLE);
                mToolbarHardwareWalletIv.setImageResource(R.drawable.ic_mathidentity_icon);
            } else {
                mToolbarHardwareWalletIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Injects the presenters, then attaches this fragment to each one. Both steps must happen
     * before initViews, which calls homeNoticePresenter and fingerprintVerifyPresenter.
     */
    @Override
    public void prepareViews() {
        getActivityComponent().inject(this);
        fingerprintVerifyPresenter.attachView(this);
        lockPresenter.attachView(this);
        homeNoticePresenter.attachView(this);
    }

    /**
     * Registers for EventBus sessions first. It builds the header and pages only when a current
     * blockchain exists, then processes the launch intent's extras and finally loads the home
     * notice.
     */
    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        if (blockChainBean != null) {
            // The header must exist before the title is filled and before the pages read its views
            // through the callback.
            inflateHeaderForChain(blockChainBean.getBlockChain());
            updateTotalAssetTitle();
            Pair<Integer[], ArrayList<BaseMainFragment>> pair = buildPages(blockChainBean.getBlockChain());
            ArrayList<ITabEntity> mTabList = new ArrayList<>();
            for (int i = 0; i < pair.first.length; i++) {
                mTabList.add(new TabEntity(pair.first[i], R.drawable.ic_wallet_black, R.drawable.ic_wallet_black));
            }
            // The offscreen limit equals the page count, so with two pages both stay alive while
            // the user swipes between them.
            mHomeWalletViewPager.setOffscreenPageLimit(pair.second.size());
            mHomeWalletCtl.setTabData(mTabList);
            // Tab and swipe listeners are attached only when there is more than one page. A single
            // page hides the tab strip.
            if (pair.second.size() > 1) {
                mHomeWalletCtl.setVisibility(View.VISIBLE);
                mHomeWalletCtl.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        mHomeWalletViewPager.setCurrentItem(position);
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });
                mHomeWalletViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps the tab strip in step when the user swipes instead of tapping a
                        // tab.
                        mHomeWalletCtl.setCurrentTab(position);

                        // Logs "home_defi" or "home_collection" with the chain key only when the
                        // selected page is one of those two fragment classes. Other pages log
                        // nothing.
                        if (pair.second.size() > position) {
                            Bundle bundle = new Bundle();
                            bundle.putString("blockchain", blockChainBean.getBlockChainKey());

                            if (pair.second.get(position) instanceof EthDEFIFragment) {
                                FirebaseAnalytics.getInstance(getContext()).logEvent("home_defi", bundle);
                            } else if (pair.second.get(position) instanceof EthCollectionFragment) {
                                FirebaseAnalytics.getInstance(getContext()).logEvent("home_collection", bundle);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                mHomeWalletCtl.setVisibility(View.GONE);
            }
            // Uses the child fragment manager, so the page fragments are owned by this fragment.
            // The adapter is set after the listeners are wired.
            mHomeWalletViewPager.setAdapter(new WalletPagerAdapter(getChildFragmentManager(), pair.second));
            mHomeWalletViewPager.setCurrentItem(0);
        }

        if (getContext() != null && getContext().getIntent() != null) {
            Intent intent = getContext().getIntent();
            // Offers fingerprint unlock only when a lock record exists but is not locked, a
            // current wallet exists, exactly one wallet of its class is stored, and verification
            // is available.
            Boolean isCreate = intent.getBooleanExtra("CREATE_WALLET_SUCCESS", false);
            if (isCreate) {
                AppDataManager appDataManager = AppDataManager.getInstance();
                Lock lock = appDataManager.getLock();
                if (lock != null && !lock.isLock() && appDataManager.getWallet() != null) {
                    List<? extends BaseWalletAbstract> mBaseWalletAbstracts = homeNoticePresenter.getWalletsOfType(appDataManager.getWallet().getWalletClass());
                    if (mBaseWalletAbstracts.size() == 1 && fingerprintVerifyPresenter.isVerifyAvailable()) {
                        showEnableTouchIdDialog();
                    }
                }
            }
            // A JSON request passed at launch takes the same path as an EventBus session of type
            // 35.
            String json = intent.getStringExtra("SIMPLEWALLET_PARAM");
            if (!TextUtils.isEmpty(json)) {
                handleSimpleWalletJson(json);
            }
        }

        // Runs whether or not a blockchain was found above.
        homeNoticePresenter.loadHomeNotice();
    }

    /**
     * The sign, URL, login and terra-pay requests all open the same chooser route, and each uses
     * its own extra key so the chooser knows the request kind.
     */
    public void openSignMessage(SimpleSignMessage signMessage) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/simpleWalletChooseWalletPath")
                .withParcelable("SIMPLESIGN", signMessage)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                .navigation();

    }

    public void openSimpleUrl(SimpleUrl simpleUrl) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/simpleWalletChooseWalletPath")
                .withParcelable("SIMPLEURL", simpleUrl)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                .navigation();
    }

    /**
     * Uses the same sender selection as openSimplePay but opens "/main/simpleWalletAction" under
     * "DAPPTRANSCATION". It handles only eosio, soltarix, ethereum and flow, so a terra
     * transaction does nothing.
     */
    public void openSimpleTranscation(SimpleTranscation dappTranscation) {

        boolean hasFromSet = false;
        if (!TextUtils.isEmpty(dappTranscation.getFrom())) {
            hasFromSet = true;
        }

        Postcard postcard;
        ActiveWallet activeWallet = homeNoticePresenter.getActiveWalletInfo();
        // The eos branch requires active wallet type 2 and compares stored addresses exactly.
        if ("eosio".equalsIgnoreCase(dappTranscation.getBlockchain())) {
            postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/simpleWalletAction")
                    .withParcelable("DAPPTRANSCATION", dappTranscation);
            if (!hasFromSet) {
                if (activeWallet != null && activeWallet.getType() == 2) {
                    dappTranscation.setFrom(activeWallet.getAddress());
                    hasFromSet = true;
                } else {
                    hasFromSet = false;
                }
            }
            List<? extends BaseWalletAbstract> accounts = homeNoticePresenter.getWalletsOfType(EosAccountBean.class);
            if (accounts != null && !accounts.isEmpty()) {
                if (!hasFromSet) {
                    dappTranscation.setFrom(accounts.get(0).getAddress());
                }
                for (BaseWalletAbstract account : accounts) {
                    if (account.getAddress().equals(dappTranscation.getFrom())) {
                        postcard.withParcelable("EOSACCOUNT", account).withBoolean("HASACCOUNT", true);
                        break;
                    }
                }

                postcard.withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                        .navigation();
            } else {
                onError(getString(R.string.account_doesnt_exist));
            }
        } else if ("soltarix".equalsIgnoreCase(dappTranscation.getBlockchain())) {
            postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/simpleWalletAction")
                    .withParcelable("DAPPTRANSCATION", dappTranscation);
            if (!hasFromSet) {
                if (activeWallet != null && activeWallet.getType() == 3) {
                    dappTranscation.setFrom(activeWallet.getAddress());
                    hasFromSet = true;
                } else {
                    hasFromSet = false;
                }
            }
            List<? extends BaseWalletAbstract> accounts = homeNoticePresenter.getWalletsOfType(SoltaRixAccountBean.class);
            if (accounts != null && !accounts.isEmpty()) {
                if (!hasFromSet) {
                    dappTranscation.setFrom(accounts.get(0).getAddress());
                }
                for (BaseWalletAbstract account : accounts) {
                    if (account.getAddress().equals(dappTranscation.getFrom())) {
                        postcard.withParcelable("EOSFORCEACCOUNT", account).withBoolean("HASACCOUNT", true);
                        break;
                    }
                }

                postcard.withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                        .navigation();
            } else {
                onError(getString(R.string.account_doesnt_exist));
            }
        } else if ("ethereum".equalsIgnoreCase(dappTranscation.getBlockchain())) {
            // Ethereum uses active type 0 and compares addresses ignoring case, as the pay path
            // does.
            postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/simpleWalletAction")
                    .withParcelable("DAPPTRANSCATION", dappTranscation);
            if (!hasFromSet) {
                if (activeWallet != null && activeWallet.getType() == 0) {
                    dappTranscation.setFrom(activeWallet.getAddress());
                    hasFromSet = true;
                } else {
                    hasFromSet = false;
                }
            }
            List<? extends BaseWalletAbstract> accounts = homeNoticePresenter.getWalletsOfType(EthWalletInfoBean.class);
            if (accounts != null && !accounts.isEmpty()) {
                if (!hasFromSet) {
                    dappTranscation.setFrom(accounts.get(0).getAddress());
                }
                for (BaseWalletAbstract account : accounts) {
                    if (account.getAddress().equalsIgnoreCase(dappTranscation.getFrom())) {
                        postcard.withParcelable("ETHACCOUNT", account).withBoolean("HASACCOUNT", true);
                        break;
                    }
                }

                postcard.withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                        .navigation();
            } else {
                onError(getString(R.string.account_doesnt_exist));
            }
        } else if ("flow".equalsIgnoreCase(dappTranscation.getBlockchain())) {
            // Flow uses active type 7 and the TrxWalletInfoBean list, attached under "TRXACCOUNT".
            postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/simpleWalletAction")
                    .withParcelable("DAPPTRANSCATION", dappTranscation);
            if (!hasFromSet) {
                if (activeWallet != null && activeWallet.getType() == 7) {
                    dappTranscation.setFrom(activeWallet.getAddress());
                    hasFromSet = true;
                } else {
                    hasFromSet = false;
                }
            }
            List<? extends BaseWalletAbstract> accounts = homeNoticePresenter.getWalletsOfType(TrxWalletInfoBean.class);
            if (accounts != null && !accounts.isEmpty()) {
                if (!hasFromSet) {
                    dappTranscation.setFrom(accounts.get(0).getAddress());
                }
                for (BaseWalletAbstract account : accounts) {
                    if (account.getAddress().equalsIgnoreCase(dappTranscation.getFrom())) {
                        postcard.withParcelable("TRXACCOUNT", account).withBoolean("HASACCOUNT", true);
                        break;
                    }
                }

                postcard.withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                        .navigation();
            } else {
                onError(getString(R.string.account_doesnt_exist));
            }
        }
    }

    public void openSimpleLogin(SimpleLogin simpleLogin) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/simpleWalletChooseWalletPath")
                .withParcelable("DAPPLOGIN", simpleLogin)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                .navigation();
    }

    /**
     * Receives terrapay requests whose chain was defaulted to "terra" in handleSimpleWalletJson
     * and hands them to the chooser under "TERRACHOOSE".
     */
    public void openTerraPayChooser(SimplePay simpleTerraPay)   {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/simpleWalletChooseWalletPath")
                .withParcelable("TERRACHOOSE", simpleTerraPay)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                .navigation();
    }

    /**
     * A cancelled fingerprint check leaves the lock as it was.
     */
    @Override
    public void fingerVerifyCancle() {
    }

    /**
     * The contract between this fragment and the wallet page. The view getters return header views
     * that may be null, depending on which header was inflated. The event methods let the page
     * push wallet changes, totals and DApp requests back to this fragment.
     */
    public interface WalletHeaderCallback {

        /**
         * Called when the shown wallet changes. The implementation ignores the call unless both
         * the wallet and the chain are non-null.
         */
        void onWalletChanged(BaseWalletAbstract walletInfo, BlockChainBean blockChainBean, BigDecimal totalAssets);

        void onTotalAssetsChanged(BigDecimal totalAssets);

        AppCompatTextView getSelectedShardView();

        LinearLayout getSeeAddressView();

        AppCompatImageView getVerifyIcon();

        LinearLayout getAssetView();

        AppCompatTextView getTotalAssetsTitleView();

        LinearLayout getSelectShardView();

        LinearLayout getQrContainer();

        void onSimpleTranscation(SimpleTranscation dappTranscation);

        void onSimplePay(SimplePay dapppay);

        void onSignMessage(SimpleSignMessage signMessage);

    }

}
