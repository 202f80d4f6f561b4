/*
 * Base fragment for one wallet page: shows the active wallet's tokens in a pull-to-refresh list
 * and reports wallet and total-value changes to the home screen through homeCallback. prepareViews
 * injects and attaches the presenter. initViews registers with EventBus, wires the list and
 * refresh layout, and loads data; onDestroy undoes the registration and the attachment. Refreshing
 * hands the current list to presenter.saveTokenMarkets. onTokenMarketsSaved takes a list back,
 * ends the spinner and passes the list to the subclass's updateTokenList. For a DalriTor wallet,
 * loadWalletData may first change the backup state and show a backup dialog.
 */
package com.melnetix.module.main.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.identity.IdentityInfo;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.assets.AddAssetsActivity;
import com.melnetix.module.main.ui.activity.assets.ScanActivity;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.adpter.WalletAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import app.wallet.AppDataManager;
import app.mvp.TokenMarketContract;
import app.mvp.TokenMarketPresenter;
import app.wallet.core.resources.R;

public abstract class WalletFragment extends BaseMainFragment implements OnRefreshListener, TokenMarketContract.TokenMarketView {

    /**
     * Route template for the asset detail screen; %s takes the block chain's router path.
     */
    public static final String ASSETS_DETAIL_PATH = "/%s/assetsDetail";
    /**
     * Marks the AddAssetsActivity result handled in onActivityResult.
     */
    public static final int REQUEST_CODE_ADD_ASSETS = 100;
    /**
     * Used both as the permission request code and as the request code when starting ScanActivity;
     * onActivityResult does not handle results for it.
     */
    public static final int PERMISSION_REQUEST_CAMERA = 4000;

    @BindView(R.id.wallet_fl)
    protected FrameLayout mWalletFl;
    @BindView(R.id.wallet_lsit_rlv)
    protected RecyclerView mWalletLsitRlv;
    @BindView(R.id.wallet_srl)
    protected SmartRefreshLayout mWalletSrl;

    @Inject
    protected TokenMarketPresenter<TokenMarketContract.TokenMarketView> presenter;

    protected WalletAdapter walletAdapter;

    /**
     * True until the first refresh runs; while it is true, onResume does not refresh.
     */
    protected boolean initialLoad = true;

    /**
     * When true, initViews starts a refresh at once; a subclass can clear it before initViews
     * runs.
     */
    protected boolean autoRefresh = true;
    /**
     * Set through setHomeCallback; every use checks it for null, so the page still works with no
     * home screen attached.
     */
    protected HomeFragment.WalletHeaderCallback homeCallback;

    /**
     * Stores the total on the active wallet as its string form and saves the wallet; does nothing
     * when there is no active wallet. totalMoney must not be null.
     */
    protected void updateTotalMoney(BigDecimal totalMoney) {
        BaseWalletAbstract baseWalletAbstract = AppDataManager.getInstance().getWallet();
        if (baseWalletAbstract != null) {
            baseWalletAbstract.setTotalMoney(totalMoney.toString());
            presenter.saveWallet(baseWalletAbstract);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_wallet_viewpage_item;
    }

    @Override
    public void initViews() {
        // Must stay paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        mWalletLsitRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; loadWalletData fills it.
        walletAdapter = new WalletAdapter(R.layout.item_wallet, null);
        // With no item animator, replacing the data does not animate the rows.
        mWalletLsitRlv.setItemAnimator(null);
        mWalletLsitRlv.setAdapter(walletAdapter);
        // Null entries are skipped, so openAssetDetail only ever gets a position that holds a
        // token.
        walletAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (walletAdapter.getData().get(position) != null) {
                openAssetDetail(position);
            }
        });
        mWalletSrl.setEnableRefresh(true);// 是否启用下拉刷新功能
        mWalletSrl.setEnableLoadMore(false);// 是否启用上拉加载功能
        mWalletSrl.setOnRefreshListener(this);
        if (autoRefresh) {
            // Starts a refresh through the listener set just above, as if the user had pulled.
            mWalletSrl.autoRefresh();
        }
        // Shows the stored tokens at once, whether or not a refresh is running.
        loadWalletData();
    }

    @Override
    public void prepareViews() {
        // Injection has to come first, because presenter is null until then and attachView would
        // fail.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.prepareViews();
    }

    protected void refreshWallets() {
        // Sends the adapter's current list to the presenter.
        presenter.saveTokenMarkets(walletAdapter.getData());
    }

    /**
     * 打开添加币种页面
     */
    public void openAddAssets() {
        Intent intent = new Intent(getContext(), AddAssetsActivity.class);
        // Sends the list now shown so the add screen starts from it; the edited list comes back
        // under ADDEDASSETS_RESULTCODE.
        intent.putExtra("ADDEDASSETS_REQUESTCODE", (ArrayList) walletAdapter.getData());
        startActivityForResult(intent, REQUEST_CODE_ADD_ASSETS);
        getContext().overridePendingTransition(R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out);
    }

    /**
     * 开启钱包地址扫码详情
     */
    protected void openWalletAddress() {
        // Type 35 adds the SPL=SOL extra; every other type opens the same route with the same
        // animation and no extra.
        if (presenter.getActiveWalletInfo().getBlockChainType() == 35) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/walletAddress")
                    .withString("SPL", "SOL")
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(),
                            R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                    .navigation();

        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/walletAddress")
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(),
                            R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                    .navigation();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_ASSETS:
                    //返回值
                    List<TokenMarketBean> addedTokens = data.getParcelableArrayListExtra("ADDEDASSETS_RESULTCODE");
                    // A missing or empty list keeps the current list instead of clearing it.
                    if (addedTokens != null && !addedTokens.isEmpty()) {
                        walletAdapter.setNewData(addedTokens);
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initViews; without it EventBus would keep delivering to,
        // and holding, a destroyed fragment.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Type 17 always reloads, and type 49 reloads only when the active wallet is type 4. Other
        // event types are ignored.
        if (walletSession.getType() == 17) {
            loadWalletData();
        } else if (walletSession.getType() == 49) {
            BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
            if (wallet != null && wallet.getWalletType() == 4) {
                loadWalletData();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The first refresh clears the flag, and from then on every onResume refreshes too.
        if (initialLoad) {
            initialLoad = false;
        }
        refreshWallets();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: when autoRefresh is false and the user never pulls, initialLoad stays true and
        // resuming never refreshes.
        if (!initialLoad) {
            refreshWallets();
        }
    }

    /**
     * 申请相机权限，授权后打开扫码页面
     */
    protected void requestCameraPermission() {
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(PERMISSION_REQUEST_CAMERA)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale((requestCode, rationale) -> {
                    new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                            .setTitle(R.string.request_permission_camera)
                            .setMessage(R.string.request_permission_qr_warming)
                            .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                                rationale.resume();
                            })
                            .setNegativeButton(getString(R.string.cancle), (dialog, which) -> {
                                rationale.cancel();
                            })
                            .show();

                })
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (requestCode == PERMISSION_REQUEST_CAMERA) {
                            Intent intent = new Intent(getContext(), ScanActivity.class);
                            startActivityForResult(intent, PERMISSION_REQUEST_CAMERA);
                            getContext().overridePendingTransition(R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                }).start();
    }

    /**
     * Gets the list passed to onTokenMarketsSaved; each subclass decides how to show it.
     */
    protected abstract void updateTokenList(List<TokenMarketBean> tokens);

    /** A copy of the tokens that the last balance query was started with; a reply's index points into it. */
    private List<TokenMarketBean> queriedTokens;

    protected void rememberQueriedTokens(List<TokenMarketBean> tokens) {
        // A copy, so later changes to the caller's list do not shift the remembered indexes.
        queriedTokens = tokens == null ? null : new ArrayList<>(tokens);
    }

    /** Where the token at index of the last query now stands in tokens, or -1 when it is gone. */
    protected int currentPosition(List<TokenMarketBean> tokens, int index) {
        // Example: a query started with [A, B, C] and the list is now [C, A]. Index 1 (B) gives -1
        // and index 2 (C) gives 0. With no query yet, or an index out of range, the result is -1.
        // Matching uses equals.
        return queriedTokens != null && index >= 0 && index < queriedTokens.size()
                ? tokens.indexOf(queriedTokens.get(index)) : -1;
    }

    public void loadWalletData() {
        try {
            BaseWalletAbstract baseWalletAbstract = AppDataManager.getInstance().getWallet();
            // A Dalritor wallet may have its type, backup state and identities changed before it
            // is shown.
            if (baseWalletAbstract != null && baseWalletAbstract.getBlockchain().equals("dalritor")) {
                baseWalletAbstract = handleDalritorWallet(baseWalletAbstract);
            }
            BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
            // Nothing is shown until both the wallet and the block chain are known, and the
            // refresh spinner is only ended inside this branch.
            if (blockChainBean != null && baseWalletAbstract != null) {
                if (mWalletSrl.isRefreshing()) {
                    mWalletSrl.finishRefresh();
                }
                List<TokenMarketBean> tokens = presenter.getSortedTokenMarkets();
                walletAdapter.setNewData(tokens);
                //区块链提供一个总金额
                BigDecimal totalMoney = new BigDecimal(0);
                if (tokens != null && !tokens.isEmpty()) {
                    for (TokenMarketBean tokenMarketBean : tokens) {
                        totalMoney = totalMoney.add(new BigDecimal(tokenMarketBean.getTotalMoney()));
                    }
                }
                if (homeCallback != null) {
                    homeCallback.onWalletChanged(baseWalletAbstract, blockChainBean,totalMoney);
                }
            }

        } catch (Exception e) {
            // Any exception is printed and dropped, and the page keeps what it last showed.
            e.printStackTrace();
        }
    }

    @Override
    public void onTokenMarketsSaved(List<TokenMarketBean> carList) {
        // Ends the spinner started by a pull or by autoRefresh.
        if (mWalletSrl.isRefreshing()) {
            mWalletSrl.finishRefresh();
        }
        if (homeCallback != null) {
            TextView totalAssetsTitleView = homeCallback.getTotalAssetsTitleView();
            if (totalAssetsTitleView != null) {
                // The title is rebuilt on every call so it follows the current monetary unit.
                totalAssetsTitleView.setText(String.format(getString(R.string.home_total_asset_title), AppDataManager.getInstance().getMonetaryUnit().getUnit()));
            }
        }
        updateTokenList(carList);
    }

    protected void updateHomeTotal(BigDecimal total) {
        if (homeCallback != null) {
            // Lets subclasses push a total to the header without touching homeCallback themselves.
            homeCallback.onTotalAssetsChanged(total);
        }
    }

    public void onTrxBalanceError() {
        // Reloads the stored tokens first, so the save below gets the freshly loaded list.
        loadWalletData();
        presenter.saveTokenMarkets(walletAdapter.getData());
    }

    /**
     * FC判断钱包种类做处理
     */
    private BaseWalletAbstract handleDalritorWallet(BaseWalletAbstract baseWalletAbstract) {
        // For a DalriTor wallet with type 4 and backup 0, this sets type 1 and backup 1, saves the
        // wallet, shows the backup dialog and drops the first identity with chain number "25". A
        // wallet not of type 4 with backup 1 only gets the dialog again. Other wallets pass
        // through unchanged.
        if (baseWalletAbstract instanceof DalriTorWalletInfoBean) {
            DalriTorWalletInfoBean baseWalletInfoBean = (DalriTorWalletInfoBean) baseWalletAbstract;
            if (baseWalletInfoBean.getWalletType() == 4 && baseWalletInfoBean.getBackup() == 0) {
                // 更新钱包种类并保存，执行备份, 删除助记词身份
                baseWalletInfoBean.setWalletType(1);
                baseWalletInfoBean.setBackup(1);
                // Saved before the dialog appears, so type 1 and backup 1 persist whatever the
                // user does with the dialog.
                presenter.getNodeConfig().updateWallet(baseWalletInfoBean);
                showBackupTipsDialog(baseWalletInfoBean);
                IdentityDb identityDb = presenter.getNodeConfig().getIdentityDb();
                // 判断是否有助记词
                boolean isChanged = false;
                List<IdentityInfo> walletInfoBeanList = identityDb.getAddedWallets();
                // The loop stops at the first match, so one call removes at most one identity.
                if (walletInfoBeanList != null && identityDb.getAddedWallets().size() > 0) {
                    for (int i = 0; i < identityDb.getAddedWallets().size(); i++) {
                        IdentityInfo iden = identityDb.getAddedWallets().get(i);
                        if (iden.getChainNo().equals(String.valueOf(25))) {
                            identityDb.getAddedWallets().remove(iden);
                            isChanged = true;
                            break;
                        }
                    }
                }
                if (isChanged) {
                    // The identity store is only rewritten when an identity was removed.
                    presenter.getNodeConfig().saveIdentityDb(identityDb);
                }
            } else if (baseWalletInfoBean.getWalletType() != 4 && baseWalletInfoBean.getBackup() == 1) {// 异常处理，若备份显示备份Dialog
                showBackupTipsDialog(baseWalletInfoBean);
            }
            // The same object comes back, possibly changed in place.
            return baseWalletInfoBean;
        }

        return baseWalletAbstract;
    }

    private void showBackupTipsDialog(DalriTorWalletInfoBean walletInfoBean) {
        View view = LayoutInflater.from(getContext()).inflate(app.wallet.common.R.layout.dialog_dalritor_tips, null, false);
        AlertDialog dialog = new AlertDialog.Builder(getContext(), app.wallet.common.R.style.BDAlertDialog).create();
        dialog.setView(view);
        // Closing by an outside touch skips saveWalletState, so backup stays 1. The wallet is then
        // type 1, so the next loadWalletData shows the dialog again.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // dialog.findViewById can only find these views after show has created the content.
        AppCompatTextView btnBackup = dialog.findViewById(R.id.btn_backup);
        AppCompatImageView ivClose = dialog.findViewById(R.id.iv_close);
        btnBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
                // Opens the manage screen for the current block chain's router path and passes
                // this wallet as WALLETINFO.
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build(String.format("/%s/manageWallet", blockChainBean.getBlockchainRouterPath()))
                        .withParcelable("WALLETINFO", walletInfoBean)
                        .navigation();
                // 更新备份状态
                saveWalletState(walletInfoBean);
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // 更新备份状态
                saveWalletState(walletInfoBean);
                dialog.dismiss();
            }
        });
    }

    private void saveWalletState(DalriTorWalletInfoBean baseWalletInfoBean) {
        // handleDalritorWallet shows the dialog only for backup 0 or 1, so state 2 ends the
        // prompts.
        baseWalletInfoBean.setBackup(2);
        // Persists backup 2 so the change survives the next load.
        presenter.getNodeConfig().updateWallet(baseWalletInfoBean);
    }

    protected void openAssetDetail(int pos) {
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();

        // Nothing opens when no block chain is set.
        if (blockChainBean != null) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build(String.format(ASSETS_DETAIL_PATH, blockChainBean.getBlockchainRouterPath()))
                    .withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(pos))
                    .navigation();
        }

    }

    protected void setHomeCallback(HomeFragment.WalletHeaderCallback homeCallback) {
        this.homeCallback = homeCallback;
        if (homeCallback != null) {
            // Each of the three header views is optional, and a missing one simply gets no
            // listener. A later call replaces the listeners set on the same views.
            LinearLayout assetView = homeCallback.getAssetView();
            if (assetView != null) {
                assetView.setOnClickListener(view -> openAddAssets());
            }
            LinearLayout qrContainer = homeCallback.getQrContainer();
            if (qrContainer != null) {
                qrContainer.setOnClickListener(view -> requestCameraPermission());
            }
            LinearLayout seeAddressView = homeCallback.getSeeAddressView();
            if (seeAddressView != null) {
                seeAddressView.setOnClickListener(view -> openWalletAddress());
            }
        }
    }
}
