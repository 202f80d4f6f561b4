/*
 * Lets the user manage which tokens of the current wallet's chain are shown: a draggable upper
 * list of added tokens above a lower list of tokens not yet added. Tapping the add icon on a lower
 * row saves the token through the token-list presenter and moves it up, while tapping it on an
 * upper custom token deletes it and moves it back down. Reordering, search results and
 * custom-token creation all feed back into the two adapters, and leaving the screen returns the
 * upper list to the caller. A second presenter drives a flow that checks for token accounts, shows
 * a fee dialog, submits after a password and then adds the pending token.
 */
package com.melnetix.module.main.ui.activity.assets;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.WalletAddressBean;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.adpter.AddAssetsChooseAdapter;
import com.melnetix.module.main.ui.adpter.AddAssetsDragAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import blockchain.config.BlockChainRegistry;
import app.wallet.core.main.R;

@Route(path = "/main/addAssets")
public class AddAssetsActivity extends MainLockActivity implements TokenListContract.View, SearchTokenContract.View2 {
    /**
     * Filled with the chain's router path in openAssetsDetail: a path of "x" gives
     * "/x/assetsDetail".
     */
    public static final String ASSETSDETAIL_ROUTH_PATH = "/%s/assetsDetail";

    /**
     * Request code for the search screen; onActivityResult replaces both lists from the extras it
     * returns.
     */
    public static final int ADDTOKENLIST_REQUESTCODE = 101;

    @BindView(R.id.addassets_drag_rlv)
    RecyclerView mAddassetsDragRlv;

    @BindView(R.id.addassets_choose_rlv)
    RecyclerView mAddassetsChooseRlv;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.searchtoken_ll)
    RelativeLayout mSearchtokenLl;

    @BindView(R.id.toolbar_action_tv)
    AppCompatTextView mActionbar;

    /**
     * Upper list of added, draggable tokens; each add or remove moves one item between this
     * adapter and the lower one.
     */
    private AddAssetsDragAdapter dragAdapter;
    private AddAssetsChooseAdapter chooseAdapter;
    @Inject
    TokenListPresenter<TokenListContract.View> presenter;
    /**
     * Token and lower-list row captured when an add icon is tapped; the presenter callbacks below
     * add and remove by these values, so they must be set before those callbacks run.
     */
    private TokenMarketBean pendingToken;
    private int pendingPosition;

    @Override
    public void hasTokenAccount(SolanaTokenAccounts solanaTokenAccounts) {
        // With no token accounts (null response, null value list or empty list) it asks the
        // presenter for accounts again instead of adding; otherwise the token goes to the end of
        // the upper list, e.g. with 3 added tokens it gets position 3, and moves only if the
        // presenter reports the save succeeded.
        if (solanaTokenAccounts == null || solanaTokenAccounts.getResult().getValue() == null || solanaTokenAccounts.getResult().getValue().size() == 0) {
            tokenAccountPresenter.requestTokenAccounts();
        } else {
            pendingToken.setPosition(dragAdapter.getData().size());
            if (presenter.addTokenMarket(pendingToken)) {
                chooseAdapter.remove(pendingPosition);
                dragAdapter.addData(pendingToken);
            }
        }
    }

    @Override
    public void setMinimumBalance(long fee) {
        // Only shows the fee for confirmation; nothing is submitted until the user confirms and
        // enters a password.
        showCreateFeeDialog(fee);
    }

    @Override
    public void submitTraSuccess(String s) {
        // Stamps the token with the current time before saving, then moves it the same way a
        // direct add does.
        pendingToken.setWaitTime(System.currentTimeMillis());
        pendingToken.setPosition(dragAdapter.getData().size());
        if (presenter.addTokenMarket(pendingToken)) {
            chooseAdapter.remove(pendingPosition);
            dragAdapter.addData(pendingToken);
        }
    }

    /**
     * An error resource from the password dialog goes to onError; a returned string is sent with
     * the pending token's address and the fee to the presenter once the loading indicator shows.
     */
    private void submitTokenCreation(long fee) {
        DialogUtils.showPasswordDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int i) {
                onError(i);
            }

            @Override
            public void showMessage(String s) {
                showLoading();
                tokenAccountPresenter.submitAddToken(s, pendingToken.getAddress(), fee);
            }
        });
    }

    @Inject
    AssetsPresenter<SearchTokenContract.View2> tokenAccountPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addassets;
    }

    /**
     * Read once in initViews; the click handlers and onActivityResult compare against it.
     */
    private int blockChainType;

    @Override
    public void initInjector() {
        // Injection has to come first, since both presenter fields stay null until inject fills
        // them and they are attached right after.
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        tokenAccountPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.home_add_new_asset);
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Everything below depends on a selected chain; with none, no adapter or listener is set
        // up.
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        BaseWalletAbstract baseWalletAbstract = AppDataManager.getInstance().getWallet();
        if (blockChainBean != null) {
            blockChainType = blockChainBean.getBlockChainType();
            mActionbar.setVisibility(View.GONE);
            // Tokens already added, passed in by the caller; they seed the upper list and are also
            // handed to loadTokenList below.
            ArrayList<TokenMarketBean> added = getIntent().getParcelableArrayListExtra("ADDEDASSETS_REQUESTCODE");
            mAddassetsDragRlv.setLayoutManager(new LinearLayoutManager(this));
            mAddassetsDragRlv.setNestedScrollingEnabled(false);
            mAddassetsDragRlv.addItemDecoration(new DividerDecoration(AddAssetsActivity.this, null, DividerItemDecoration.VERTICAL,
                    DensityUtils.dp2px(this, 48.0F), DensityUtils.dp2px(this, 16.0F), false));
            dragAdapter = new AddAssetsDragAdapter(R.layout.item_addassets, added);
            ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(dragAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
            itemTouchHelper.attachToRecyclerView(mAddassetsDragRlv);
            // Dragging starts only from the handle view with this id; the touch helper attached
            // above reorders the adapter's data as rows move.
            dragAdapter.enableDragItem(itemTouchHelper, R.id.addassets_drag_iv, true);
            dragAdapter.setOnItemDragListener(onItemDragListener);
            mAddassetsDragRlv.setAdapter(dragAdapter);
            dragAdapter.setOnItemClickListener((adapter, view, position) -> {
                openAssetsDetail(adapter, position);
            });
            dragAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.addassets_add_img_iv) {
                    TokenMarketBean tokenMarketBean = (TokenMarketBean) adapter.getItem(position);
                    if (tokenMarketBean != null) {
                        // Only custom tokens can be removed from the upper list; a tap on any
                        // other row's icon does nothing.
                        if (tokenMarketBean.isCustomToken()) {
                            // The row moves back down only when the presenter's delete succeeds,
                            // keeping both lists in step with storage.
                            if (presenter.deleteTokenMarket(tokenMarketBean)) {
                                dragAdapter.remove(position);
                                if (blockChainBean != null) {
                                    // For chain types 1, 1005 and 8 the removal also records a
                                    // wallet address entry through the node config, with the chain
                                    // type, the token address as name and the wallet's address.
                                    if (blockChainType == 1 ||
                                            blockChainType == 1005 ||
                                            blockChainType == 8
                                    ) {
                                        WalletAddressBean addressBean = new WalletAddressBean();
                                        addressBean.setType(blockChainType);
                                        addressBean.setName(tokenMarketBean.getAddress());
                                        addressBean.setAddress(baseWalletAbstract.getAddress());
                                        presenter.getNodeConfig().addWalletAddress(addressBean);
                                    }
                                }
                                chooseAdapter.addData(tokenMarketBean);
                            }
                        }
                    }
                }
            });

            mAddassetsChooseRlv.setLayoutManager(new LinearLayoutManager(this));
            mAddassetsChooseRlv.setNestedScrollingEnabled(false);
            // With animations off, rows removed on add disappear at once.
            mAddassetsChooseRlv.setItemAnimator(null);
            mAddassetsChooseRlv.addItemDecoration(new DividerDecoration(AddAssetsActivity.this, null, DividerItemDecoration.VERTICAL,
                    DensityUtils.dp2px(this, 48.0F), DensityUtils.dp2px(this, 16.0F), true));
            // Starts empty; loadTokenList fills it through returnTokenMarketListData.
            chooseAdapter = new AddAssetsChooseAdapter(R.layout.item_addassets, null);
            // chain types that allow adding a custom token
            if (1 == blockChainType ||
                    8 == blockChainType ||
                    1005 == blockChainType ||
                    1012 == blockChainType ||
                    1011 == blockChainType ||
                    1008 == blockChainType ||
                    1020 == blockChainType ||
                    19019 == blockChainType ||
                    1015 == blockChainType ||
                    1010 == blockChainType) {
                // The footer row opens the custom-token screen with request code 404, whose result
                // reloads the upper list in onActivityResult.
                View customView = LayoutInflater.from(this)
                        .inflate(R.layout.item_addcustoms_footer, null, false);

                LinearLayout linearLayout = customView.findViewById(R.id.addassets_custom_ll);

                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter
                                .getInstance()
                                .build("/main/addCustomToken")
                                .navigation(AddAssetsActivity.this, 404);
                    }
                });
                chooseAdapter.addFooterView(customView);
            }
            chooseAdapter.setOnItemClickListener((adapter, view, position) -> {
                openAssetsDetail(adapter, position);
            });
            mAddassetsChooseRlv.setAdapter(chooseAdapter);
            chooseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.addassets_add_img_iv) {
                    TokenMarketBean tokenMarketBean = (TokenMarketBean) adapter.getItem(position);
                    if (tokenMarketBean != null) {
                        // Kept so the presenter callbacks above can act on this same token and
                        // row.
                        pendingPosition = position;
                        pendingToken = tokenMarketBean;
                        // The token goes to the end of the upper list: with 5 rows added it gets
                        // position 5.
                        tokenMarketBean.setPosition(dragAdapter.getData().size());
                        if (presenter.addTokenMarket(tokenMarketBean)) {
                            // For chain types 1, 1005 and 8 a successful add removes the matching
                            // wallet address entry, the counterpart of the entry recorded when a
                            // custom token is removed.
                            if (blockChainType == 1 ||
                                    blockChainType == 1005 ||
                                    blockChainType == 8
                            ) {
                                WalletAddressBean addressBean = new WalletAddressBean();
                                addressBean.setType(blockChainType);
                                addressBean.setName(tokenMarketBean.getAddress());
                                addressBean.setAddress(baseWalletAbstract.getAddress());
                                presenter.getNodeConfig().removeWalletAddress(addressBean);
                            }
                            chooseAdapter.remove(position);
                            dragAdapter.addData(tokenMarketBean);
                        }
                    }
                }
            });
            // Requests the tokens not yet added, giving the presenter the added list and chain
            // type.
            presenter.loadTokenList(added, blockChainType);
        }
    }

    /**
     * Saves the upper list's order only when a drag ends at a different index than it started:
     * dragging row 2 back to row 2 writes nothing, dragging it to row 0 saves the whole list.
     */
    private OnItemDragListener onItemDragListener = new OnItemDragListener() {

        private int startPosition;

        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            startPosition = pos;
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            if (startPosition != pos) {
                presenter.saveTokenMarkets(dragAdapter.getData());
            }
        }
    };

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling either child screen leaves both
        // lists as they are.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ADDTOKENLIST_REQUESTCODE) {
                ArrayList<TokenMarketBean> addList = data.getParcelableArrayListExtra("ADDTOKENLIST");
                // Each list is replaced only if its extra is present; a missing extra keeps the
                // current rows.
                if (addList != null) {
                    dragAdapter.setNewData(addList);
                }
                ArrayList<TokenMarketBean> noaddList = data.getParcelableArrayListExtra("NOADDTOKENLIST");
                if (noaddList != null) {
                    chooseAdapter.setNewData(noaddList);
                }
            } else if (requestCode == 404) {
                // After a custom token is created, the upper list is reloaded from storage for the
                // active wallet's chain.
                BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();

                if (wallet != null) {
                    BlockChainBean bean = BlockChainRegistry.getInstance().findByChainName(wallet.getBlockchain());
                    if (bean != null) {

                        PointBean pointBean = presenter.getNodeConfig().getPoint(bean.getActiveWalletType());
                        List<TokenMarketBean> tokens;
                        // Wallets on the "evm" chain look tokens up by the point of the chain's
                        // active wallet type; other chains by stored position.
                        if ("evm".equals(wallet.getBlockchain())) {
                            tokens = presenter.getNodeConfig()
                                    .findTokenMarketsByPoint(wallet.getId()
                                            , blockChainType, pointBean);
                        } else {
                            tokens = presenter.getNodeConfig().findTokenMarketsByPosition(wallet.getId(), blockChainType);
                        }

                        dragAdapter.setNewData(tokens);
                    }
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // The upper list is returned as the result whether or not anything changed.
        Intent intent = new Intent();
        intent.putExtra("ADDEDASSETS_RESULTCODE", (ArrayList<? extends Parcelable>) dragAdapter.getData());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish, so every close, including the toolbar's navigation icon,
        // slides out toward the top.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    // 展示到链上币种资产详情页面
    private void openAssetsDetail(BaseQuickAdapter adapter, int posiotion) {
        // Opens the detail route for the current chain with the tapped token and a flag marking
        // entry from this screen; with no chain selected the tap does nothing.
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        if (blockChainBean != null) {
            ARouter
                    .getInstance()
                    .build(String.format(ASSETSDETAIL_ROUTH_PATH, blockChainBean.getBlockchainRouterPath()))
                    .withParcelable("TOKENMARKETBEAN", (TokenMarketBean) adapter.getItem(posiotion))
                    .withBoolean("from_add_asset", true)
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out))
                    .navigation();
        }
    }

    @Override
    public void onDestroy() {
        // Detaches both presenters attached in initInjector, before the parent teardown.
        presenter.detachView();
        tokenAccountPresenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.searchtoken_ll)
    public void onViewClicked() {
        // The search screen gets both lists and returns updated ones under the same extra keys,
        // handled in onActivityResult.
        ARouter
                .getInstance()
                .build("/main/searchToken")
                .withParcelableArrayList("ADDTOKENLIST", (ArrayList<? extends Parcelable>) dragAdapter.getData())
                .withParcelableArrayList("NOADDTOKENLIST", (ArrayList<? extends Parcelable>) chooseAdapter.getData())
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out))
                .navigation(this, ADDTOKENLIST_REQUESTCODE);
    }

    @Override
    public void returnTokenMarketListData(List<TokenMarketBean> data) {
        // Receives the not-yet-added tokens requested by loadTokenList.
        chooseAdapter.setNewData(data);
    }

    private void showCreateFeeDialog(long lamports) {
        // The fee is divided by 10^9 and cut to six decimals rounding down: 2039280 becomes
        // 0.002039.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, app.wallet.base.R.style.BDAlertDialog)
                .setTitle(String.format(getString(R.string.create_sol_token_fee), pendingToken.getAlias()))
                .setMessage(String.format(getString(R.string.add_sol_token_fee),
                        new BigDecimal(lamports).divide(BigDecimal.TEN.pow(9)).setScale(6, RoundingMode.DOWN).toPlainString()))
                .setPositiveButton(app.wallet.base.R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitTokenCreation(lamports);
                    }
                });
        builder.setCancelable(true);
        // Cancel only closes the dialog, so the pending token stays in the lower list.
        builder.setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
