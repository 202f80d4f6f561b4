/*
 * Shows a two-pane wallet picker: a left list of blockchains headed by a synthetic "Search" entry,
 * and a right list that holds a header row and then the wallets of the selected chain.
 * loadWalletsByChain fills walletsByChain for every registered chain, and showWalletsForChain
 * swaps the right adapter's data to one entry of that map. The left adapter's selected chain name
 * links the two panes. Picking a wallet stores it as the active wallet, then either posts
 * WalletSession(17), which this activity handles by finishing, or restarts the main route in a
 * cleared task. Join-product flags on eth wallets are set while loading and overwritten when the
 * presenter calls returnIsWalletJoinProduct.
 */
package com.melnetix.module.main.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.IsWalletJoinProduct;
import com.melnetix.module.common.bean.MultiItemSwitchWallet;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.identity.IdentityInfo;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.common.utils.SharedPrefsUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.adpter.SwitchLeftRlvAdapter;
import com.melnetix.module.main.ui.adpter.SwitchWalletAdapter;

import app.wallet.module.main.R;
import app.wallet.AppDataManager;
import blockchain.config.BlockChainRegistry;

import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter path under which other screens open this activity.
 */
@Route(path = "/main/switchWallet")
public class SwitchWalletActivity extends MainLockActivity implements WalletJoinContract.WalletJoinView {

    /**
     * Format pattern for a chain's manage route: a router path "abc" gives "/abc/manageWallet".
     * The more icon on a wallet row uses it.
     */
    public static final String WALLET_MANAGER_PATH = "/%s/manageWallet";

    /**
     * These view fields are set by SwitchWalletActivity_ViewBinding from the layout and set back
     * to null by its unbind.
     */
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.switch_wallet_rlv)
    RecyclerView mSwitchWalletRlv;
    @BindView(R.id.switch_left_rlv)
    RecyclerView mSwitchLeftRlv;
    @BindView(R.id.switch_identity_rl)
    RelativeLayout mSwitchIdentityRl;
    @BindView(R.id.tool_cloud_wallet_ll)
    LinearLayout mClourWalletLl;

    /**
     * Request code passed with the search route and matched again in onActivityResult.
     */
    private static final int REQUEST_SELECT_BLOCKCHAIN = 1001;
    /**
     * Preference key read with a default of true, so the hint counts as unseen until the key has
     * been written as false.
     */
    private final String isFirstStartKey = "isFirstStart";
    private PopupWindow walletHintPopup;
    /**
     * Stops the hint from being shown again on later focus changes of this same instance.
     */
    private boolean hintShown = false;

    @Inject
    WalletJoinPresenter<WalletJoinContract.WalletJoinView> walletPresenter;

    private SwitchLeftRlvAdapter blockChainAdapter;
    private SwitchWalletAdapter walletAdapter;
    /**
     * Left list data: index 0 is the Search entry, so each registry chain sits one position later
     * here than in the registry list.
     */
    ArrayList<BlockChainBean> blockChains = new ArrayList<>();
    /**
     * Keyed by chain name from getBlockChain. Each list holds one type-0 header item followed by
     * type-1 wallet items. put replaces a chain's list on every reload.
     */
    private HashMap<String, List<MultiItemSwitchWallet>> walletsByChain = new HashMap<>();


    /**
     * Turns DalriTor wallets of type 4 that are not backed up into type 1 wallets
     */
    private void migrateDalriTorWallets(List<? extends BaseWalletAbstract> walletList) {
        for (BaseWalletAbstract walletAbstract : walletList) {
            if (walletAbstract instanceof DalriTorWalletInfoBean) {
                DalriTorWalletInfoBean dalriTorWalletInfoBean = (DalriTorWalletInfoBean) walletAbstract;
                // Only wallets with type 4 and backup 0 qualify; they are changed in place and
                // written back through the node config.
                if (dalriTorWalletInfoBean.getWalletType() == 4
                    && dalriTorWalletInfoBean.getBackup() == 0) {

                    dalriTorWalletInfoBean.setWalletType(1);
                    dalriTorWalletInfoBean.setBackup(1);
                    walletPresenter.getNodeConfig().updateWallet(dalriTorWalletInfoBean);

                    // Drop the chain 25 entry from the identity; save the identity only if one was removed
                    IdentityDb identityDb = walletPresenter.getNodeConfig().getIdentityDb();
                    boolean shouldSaveIdentityDb = false;

                    // Each migrated wallet removes at most one chain-25 entry, and the loop breaks
                    // right after removing from the list it is indexing.
                    if (identityDb.getAddedWallets() != null && identityDb.getAddedWallets().size() > 0) {
                        for (int i = 0; i < identityDb.getAddedWallets().size(); i++) {
                            IdentityInfo info = identityDb.getAddedWallets().get(i);
                            // chainNo holds a string, so it is compared with "25" rather than with
                            // the number.
                            if (info.getChainNo().equals(String.valueOf(25))) {
                                identityDb.getAddedWallets().remove(info);
                                shouldSaveIdentityDb = true;
                                break;
                            }
                        }
                    }

                    // The identity is saved only when an entry was removed, so wallets that need
                    // no change cost no write.
                    if (shouldSaveIdentityDb) {
                        walletPresenter.getNodeConfig().saveIdentityDb(identityDb);
                    }
                }
            }
        }
    }

    /**
     * Shows wallets for the specified blockchain
     */
    private void showWalletsForChain(String blockChain) {
        // A name missing from the map, such as "" when no chain was saved, leaves the right list
        // as it was.
        if (walletsByChain.containsKey(blockChain)) {
            List<MultiItemSwitchWallet> wallets = walletsByChain.get(blockChain);
            walletAdapter.setNewData(wallets);
        }
    }

    /**
     * Loads and organizes wallet data by blockchain
     */
    private void loadWalletsByChain() {
        // Walks the registry, not blockChains, so the Search entry never gets a map key.
        ArrayList<BlockChainBean> allBlockChains = BlockChainRegistry.getInstance().getBlockChains();
        ArrayList<String> walletAllAddressList = new ArrayList<>();

        for (BlockChainBean chain : allBlockChains) {
            ArrayList<MultiItemSwitchWallet> switchWallets = new ArrayList<>();
            // The wallet class to query is chosen by the chain's numeric type.
            List<? extends BaseWalletAbstract> walletAbstracts = walletPresenter.getWalletsOfType(WalletClassResolver.getWalletClassById(chain.getBlockChainType()));

            // Migration runs before the rows are built, and it mutates the same wallet objects, so
            // the rows show the updated type.
            if (chain.getBlockChainType() == 25) {
                migrateDalriTorWallets(walletAbstracts);
            }

            // The header item goes in first, so a chain without wallets still shows a row with its
            // add button.
            MultiItemSwitchWallet multiItemSwitchBlockChain = new MultiItemSwitchWallet(0, chain);
            switchWallets.add(multiItemSwitchBlockChain);

            if (walletAbstracts != null && !walletAbstracts.isEmpty()) {
                for (BaseWalletAbstract base : walletAbstracts) {
                    MultiItemSwitchWallet multiItemSwitchWallet = new MultiItemSwitchWallet(1, base);
                    // Only type-0 eth wallets get a join flag: 2 when the presenter reports
                    // product "1" as active, 1 otherwise. Their addresses are collected for a
                    // single batched query.
                    if (base.getWalletType() == 0
                        && "eth".equalsIgnoreCase(base.getBlockchain())) {
                        boolean isJoin = walletPresenter.isProductActive(base.getAddress(), "1");
                        multiItemSwitchWallet.setIsWalletJoinProduct(isJoin ? 2 : 1);
                        walletAllAddressList.add(base.getAddress());
                    }
                    switchWallets.add(multiItemSwitchWallet);
                }
            }

            walletsByChain.put(chain.getBlockChain(), switchWallets);
        }

        // No query is sent when no wallet qualified.
        if (!walletAllAddressList.isEmpty()) {
            walletPresenter.queryWalletJoinProducts(walletAllAddressList);
        }
    }

    @SuppressLint("WrongConstant")
    private void switchToMainPage() {
        // Sets an active wallet of type 10000 keyed by the current user's public key, then opens
        // the main route and clears the task.
        walletPresenter.setActiveWallet(new ActiveWallet(10000, walletPresenter.getCurrentUser().getPublicKey()));
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(SwitchWalletActivity.this, R.anim.anim_fade_in, R.anim.anim_slide_in_from_bottom2))
                .navigation();
    }

    @Override
    public void finish() {
        super.finish();
        // Uses the same animation pair as the navigation to the main route.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_slide_in_from_bottom2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switchwallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to come first, because attachView is called on the injected presenter.
        getMainActivityComponent().inject(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initViews() {
        // Registers for WalletSession events for the life of the activity; onDestroy unregisters.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // The identity is read once. The click handler below routes by this snapshot, so an
        // identity created later only counts once the activity is recreated.
        IdentityDb identityDb = walletPresenter.getNodeConfig().getIdentityDb();
        mToolbarTitleTv.setText(R.string.switch_wallet);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The toolbar's add icon is reused as an upward close button that finishes the activity.
        mToolbarAddIv.setVisibility(View.VISIBLE);
        mToolbarAddIv.setImageResource(R.drawable.ic_upward_white);
        mToolbarAddIv.setOnClickListener(view -> finish());
        mSwitchIdentityRl.setOnClickListener(view -> {
            if (identityDb != null) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/main/identityManager")
                        .navigation();
            } else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/identity/identityWallet")
                        .navigation();
            }
        });
        mSwitchLeftRlv.setLayoutManager(new LinearLayoutManager(this));

        // Synthetic Search entry at index 0. The click handler recognises it only by the name
        // "Search".
        BlockChainBean bean = new BlockChainBean();
        bean.setBlockChainIconGrey(R.drawable.ic_chain_search_grey);
        bean.setBlcckChainIconHighlight(R.drawable.ic_chain_search_grey);
        bean.setBlockChain("Search");
        blockChains.add(bean);
        blockChains.addAll(BlockChainRegistry.getInstance().getBlockChains());
        blockChainAdapter = new SwitchLeftRlvAdapter(R.layout.item_switch_left, blockChains);
        // The initial selection comes from the stored chain; with none stored, "" matches no
        // entry.
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        blockChainAdapter.setSelectedChainName(blockChainBean != null ? blockChainBean.getBlockChain() : "");

        mSwitchLeftRlv.setAdapter(blockChainAdapter);
        blockChainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BlockChainBean blockChainBean = (BlockChainBean) adapter.getData().get(position);
                String chainName = blockChainBean.getBlockChain();
                // Search opens the search screen for a result instead of changing the selection.
                if ("Search".equals(chainName)) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/main/searchBlockchain")
                        .navigation(SwitchWalletActivity.this, REQUEST_SELECT_BLOCKCHAIN);
                    return;
                }

                // Tapping the chain that is already selected does nothing, so no analytics event
                // is logged for it.
                if (!TextUtils.equals(blockChainAdapter.getSelectedChain(), chainName)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("blockchain", blockChainBean.getBlockChainKey());
                    // The event carries the chain key, while selection and the map use the chain
                    // name.
                    FirebaseAnalytics.getInstance(SwitchWalletActivity.this).logEvent("wallet_switch_type", bundle);

                    blockChainAdapter.setSelectedChainName(chainName);
                    blockChainAdapter.notifyDataSetChanged();
                    showWalletsForChain(chainName);
                }
            }
        });

        mSwitchLeftRlv.setAdapter(blockChainAdapter);

        // The map is filled before the right adapter exists; the rows first appear through the
        // showWalletsForChain call further down.
        loadWalletsByChain();

        mSwitchWalletRlv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; showWalletsForChain supplies the rows.
        walletAdapter = new SwitchWalletAdapter(null);

        View footerView = LayoutInflater.from(this).inflate(R.layout.item_switchwallet_footer, null, false);
        walletAdapter.setFooterView(footerView);

        walletAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only wallet rows (view type 1) switch wallets; taps on header rows are ignored.
                MultiItemSwitchWallet multiItemSwitchWallet = (MultiItemSwitchWallet) adapter.getItem(position);
                int itemViewType = adapter.getItemViewType(position);
                // Read before setActiveWallet, so this still holds the previously active wallet
                // for the comparison below.
                ActiveWallet activeWallet = walletPresenter.getActiveWalletInfo();
                ActiveWallet newItem = new ActiveWallet();
                if (multiItemSwitchWallet != null && itemViewType == 1) {
                    String blockchain = multiItemSwitchWallet.getBaseWalletAbstract().getBlockchain();
                    BlockChainBean curBlockChainBean = BlockChainRegistry.getInstance().findByChainName(blockchain);
                    if (blockchain != null) {
                        // The active-wallet type comes from the registry entry of the wallet's
                        // chain.
                        newItem.setType(curBlockChainBean.getActiveWalletType());
                        newItem.setAddress(multiItemSwitchWallet.getBaseWalletAbstract().getAddress());
                        WalletJoinPresenter<WalletJoinContract.WalletJoinView> loginPresenterWalletJoinPresenter = walletPresenter;
                        loginPresenterWalletJoinPresenter.setActiveWallet(newItem);
                        AppDataManager.getInstance().setBlockChain(curBlockChainBean);
                        AppDataManager.getInstance().setWallet(multiItemSwitchWallet.getBaseWalletAbstract());
                        // Same chain type as before: the posted event 17 reaches onMessageEvent,
                        // which finishes this screen. A different type rebuilds the main route in
                        // a cleared task.
                        if (curBlockChainBean.getBlockChainType() == activeWallet.getBlockChainType()) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(17));
                        } else {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/main/Main")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(SwitchWalletActivity.this, R.anim.anim_fade_in, R.anim.anim_slide_in_from_bottom2))
                                    .navigation();
                        }
                    }
                }
            }
        });

        walletAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Two child views are handled: the add button on a header row and the more icon on
                // a wallet row.
                MultiItemSwitchWallet multiItemSwitchWallet = (MultiItemSwitchWallet) adapter.getItem(position);
                int viewId = view.getId();
                int itemViewType = adapter.getItemViewType(position);
                if (multiItemSwitchWallet != null) {
                    if (viewId == R.id.switch_wallet_add_ll) {
                        // The add button opens the common wallet screen with the header's chain
                        // name.
                        if (itemViewType == 0) {
                            BlockChainBean blockChainBean = multiItemSwitchWallet.getBlockChainBean();
                            if (blockChainBean != null) {
                                String blockChain = blockChainBean.getBlockChain();
                                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                        .build("/main/commonWallet")
                                        .withString("blockchain", blockChain)
                                        .navigation();
                            }
                        }
                    } else if (viewId == R.id.switch_wallet_more_iv) {
                        if (itemViewType == 1) {
                            BaseWalletAbstract baseWalletAbstract = multiItemSwitchWallet.getBaseWalletAbstract();
                            if (baseWalletAbstract != null) {
                                String blockchain = baseWalletAbstract.getBlockchain();
                                BlockChainBean curBlockChainBean = BlockChainRegistry.getInstance().findByChainName(blockchain);
                                if (curBlockChainBean != null) {
                                    // Opens the chain-specific manage route with the wallet passed
                                    // as a parcelable.
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                            .build(String.format(WALLET_MANAGER_PATH, curBlockChainBean.getBlockchainRouterPath()))
                                            .withParcelable("WALLETINFO", multiItemSwitchWallet.getBaseWalletAbstract())
                                            .navigation();
                                }
                            }
                        }
                    }
                }
            }
        });
        // With no item animator, data swaps and full refreshes redraw without change animations.
        mSwitchWalletRlv.setItemAnimator(null);
        mSwitchWalletRlv.setAdapter(walletAdapter);
        // Shows the wallets of the stored chain; with no stored chain, "" leaves the list empty.
        showWalletsForChain(blockChainBean != null ? blockChainBean.getBlockChain() : "");

        // throttleFirst handles only the first click in each two-second window. A logged-out user
        // goes to registration by mobile when the language is Cn, otherwise by email; a logged-in
        // user goes to switchToMainPage.
        RxView.clicks(mClourWalletLl)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (walletPresenter.getCurrentUser() == null) {
                        if (AppDataManager.getInstance().getLanguage().isCn()) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/account/useRegByMobile")
                                    .withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(SwitchWalletActivity.this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                                    .navigation();
                        } else {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/account/useRgeByEmail")
                                    .withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(SwitchWalletActivity.this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                                    .navigation();
                        }
                    } else {
                        switchToMainPage();
                    }
                });

        // The hint popup is dp_230 wide and full height, focusable, and dismissed by outside
        // touches. onWindowFocusChanged is what shows it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_wallet_hint, null, false);
        int width = (int) getResources().getDimension(R.dimen.dp_230);
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        walletHintPopup = new PopupWindow(contentView, width, height, true);
        walletHintPopup.setOutsideTouchable(true);

        // Tapping the hint closes it; the same two-second throttle applies.
        RxView.clicks(walletHintPopup.getContentView())
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        walletHintPopup.dismiss();
                    }

                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_SELECT_BLOCKCHAIN:
                    String chainName = data.getStringExtra("blockchain");
                    // Searches blockChains, so the index includes the Search offset. The loop does
                    // not stop at the first match.
                    for(int i = 0; i < blockChains.size(); i++) {
                        if (blockChains.get(i).getBlockChain().equals(chainName)) {
                            int oldSelectedIndex = blockChainAdapter.getSelectedPosition();
                            blockChainAdapter.setSelectedChainName(chainName);
                            // Refreshes the old row and the new row, or just one row when the
                            // selection did not move.
                            if (oldSelectedIndex != i) {
                                blockChainAdapter.notifyItemChanged(i);
                                blockChainAdapter.notifyItemChanged(oldSelectedIndex);
                            } else {
                                blockChainAdapter.notifyItemChanged(i);
                            }
                            showWalletsForChain(chainName);
                            // Scrolls the left list so the chosen chain is in view.
                            mSwitchLeftRlv.smoothScrollToPosition(i);
                        }
                    }
                    break;
                default:
            }
        }
    }

    @Override
    public void onDestroy() {
        // Mirrors the EventBus registration in initViews and the attachView in initInjector.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        walletPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. Type 17 finishes, type 9 opens the main page, and 48 or 51
     * rebuild the map and redisplay the selected chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        if (walletSession.getType() == 17) {
            this.finish();
        } else if (walletSession.getType() == 9) {
            switchToMainPage();
        } else if (walletSession.getType() == 48 ||
                walletSession.getType() == 51) {
            loadWalletsByChain();
            showWalletsForChain(blockChainAdapter.getSelectedChain());
            walletAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Nothing happens if the popup is missing, already visible or already shown in this
            // instance.
            if (walletHintPopup == null || walletHintPopup.isShowing() || hintShown) return;
            // The flag is written as false before the popup is shown, so a given install shows the
            // hint at most once.
            if ((Boolean) SharedPrefsUtils.getPreference(this, isFirstStartKey, true)) {
                hintShown = true;
                SharedPrefsUtils.putPreference(this, isFirstStartKey, false);
                // The popup is offset by two thirds of the left list's width: a 300 px list gives
                // x = 200.
                walletHintPopup.showAtLocation(mSwitchLeftRlv, Gravity.START | Gravity.CENTER_VERTICAL, mSwitchLeftRlv.getWidth()*2/3, 0);
            }
        }
    }

    @Override
    public void returnIsWalletJoinProduct(List<IsWalletJoinProduct.ResultBean> resultBeans) {
        // A null or empty answer changes nothing.
        if (resultBeans == null || resultBeans.isEmpty()) return;
        boolean hasUpdate = false;
        for (IsWalletJoinProduct.ResultBean bean : resultBeans) {
            List<IsWalletJoinProduct.ResultBean.ProductsBean> productsBeans = bean.getProducts();
            if (productsBeans != null && !productsBeans.isEmpty()) {
                for(IsWalletJoinProduct.ResultBean.ProductsBean productBean : productsBeans) {
                    // Only the "eth" list is updated. A row matches when the product ID is "1",
                    // the wallet type is 0 and the address equals the result's address. Status "2"
                    // sets the flag to 2, any other status sets 1. Rows without a wallet are
                    // skipped.
                    if (walletsByChain.containsKey("eth")){
                        List<MultiItemSwitchWallet> multiItemSwitchWallets = walletsByChain.get("eth");
                        if (multiItemSwitchWallets != null && !multiItemSwitchWallets.isEmpty()) {
                            for(MultiItemSwitchWallet multiItemSwitchWallet : multiItemSwitchWallets) {
                                BaseWalletAbstract baseWalletAbstract = multiItemSwitchWallet.getBaseWalletAbstract();
                                if ("1".equals(productBean.getProductID())
                                        && baseWalletAbstract != null
                                        && baseWalletAbstract.getWalletType() == 0
                                        && baseWalletAbstract.getAddress().equals(bean.getAddress())) {
                                    boolean enabled = "2".equals(productBean.getStatus());
                                    multiItemSwitchWallet.setIsWalletJoinProduct(enabled ? 2 : 1);
                                    hasUpdate = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The list is redrawn only when at least one flag changed.
        if (hasUpdate) {
            walletAdapter.notifyDataSetChanged();
        }
    }
}
