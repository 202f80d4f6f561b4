/*
 * Wallet screen for a sharded chain that keeps the full token list in allTokens and lets the user
 * pick a shard from a bottom-sheet list opened from the header. showMarketList builds allTokens,
 * filters what the adapter shows by shard and asks the presenter for routes. showShardRoutes fills
 * the shard list and, once a shard is chosen, requests balances from its HTTP endpoint.
 * updateBalances rebuilds the shown list, applies balances by allTokens index and sums the totals.
 * selectedShard is the shared state: it picks the filter, the endpoint and the values passed to
 * the asset detail route.
 */
package com.melnetix.module.main.ui.fragment.harmony;

import android.os.Parcelable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.melnetix.module.common.adpter.HarmonyShardAdapter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.harmony.ShardingStructure;
import com.melnetix.module.common.data.chain.harmony.HarmonyTokenHelper;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.R;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/main/harmonyFragment")
public class HarmonyWalletFragment extends WalletFragment implements HarmonyWalletContract.View {

    @Inject
    HarmonyWalletPresenter<HarmonyWalletContract.View> presenter;

    private HarmonyShardAdapter shardAdapter;
    private BottomSheetDialog shardDialog;
    private RecyclerView shardRecycler;
    private AppCompatTextView shardTitle;
    /**
     * Built once on the first showMarketList call; BalanceAndIndex indexes refer to positions in
     * this list, not in the adapter's.
     */
    private List<TokenMarketBean> allTokens;

    /**
     * The same list instance is handed to the shard adapter when it is created.
     */
    private List<ShardingStructure.RPCRoutes> shardRoutes = new ArrayList<>();

    /**
     * Stays null until a shard row is tapped or showShardRoutes takes the first route; null is
     * handled like shard 0 when filtering.
     */
    private ShardingStructure.RPCRoutes selectedShard = null;

    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Created outside the context check so that setupShardDialog can always attach its item
        // listener.
        shardAdapter = new HarmonyShardAdapter(R.layout.item_swft_choose_coin, shardRoutes, 0);
        // Without a context the dialog stays null, and the header click handler then does nothing
        // because it checks for null.
        if (getContext() != null) {
            shardDialog = new BottomSheetDialog(getContext());
            shardDialog.setContentView(R.layout.pop_coinlist);
            shardRecycler = shardDialog.findViewById(R.id.swft_coinList_rlv);
            shardTitle = shardDialog.findViewById(R.id.select_title_tv);
            // Java assertions are usually disabled on Android, so a missing title view would fail
            // at setText instead.
            assert shardTitle != null;
            shardTitle.setText(R.string.shard);

            shardRecycler.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            });
            shardRecycler.setAdapter(shardAdapter);
        }

        setupShardDialog();
    }

    private void setupShardDialog() {
        if (walletHeader != null) {
            LinearLayout shardLayout = walletHeader.getShardLayout();
            if (shardLayout != null) {
                // throttleFirst keeps only the first click in each two-second window, so quick
                // repeated taps open the dialog once.
                RxView.clicks(shardLayout)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .compose(bindLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void v) {
                                // The isShowing check stops a second show, and
                                // notifyDataSetChanged redraws the rows from the adapter's current
                                // data.
                                if (shardDialog != null && !shardDialog.isShowing()) {
                                    shardDialog.show();
                                    shardAdapter.notifyDataSetChanged();
                                }
                            }
                        });

                // The item listener is set only when the header has a shard layout.
                shardAdapter.setOnItemClickListener(createShardClickListener());
            }
        }
    }

    @Override
    protected void showMarketList(List<TokenMarketBean> res) {
        // Later market lists are not merged into allTokens; only tokens reported missing by
        // HarmonyTokenHelper are added below.
        if (allTokens == null) {
            allTokens = new ArrayList<>();
            allTokens.addAll(res);
        }

        // Missing tokens go into allTokens and are also stored in the presenter's node config.
        List<TokenMarketBean> addTokens = HarmonyTokenHelper.getMissingTokens(allTokens);
        if (addTokens.size() > 0) {
            allTokens.addAll(addTokens);
            presenter.getNodeConfig().addTokenMarkets(addTokens);
        }

        // Shards other than 0 only list the native HARMONY tokens
        List<TokenMarketBean> needTokens = new ArrayList<>();
        if (selectedShard == null || selectedShard.getShardID() == 0) {
            needTokens.addAll(allTokens);
        } else {
            for (TokenMarketBean bean : res) {
                if (bean.getBlockchain().equals("HARMONY")) {
                    needTokens.add(bean);
                }
            }
        }

        tokenAdapter.setNewData(needTokens);
        // The current shard, possibly null, goes to the presenter; the route list is applied in
        // showShardRoutes.
        presenter.loadShardRoutes(selectedShard);
    }


    private BaseQuickAdapter.OnItemClickListener createShardClickListener() {
        return new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap stores the route, marks it in the shard adapter and shows its id in the
                // header. It then requests balances for all tokens from that shard's HTTP endpoint
                // and closes the dialog.
                selectedShard = (ShardingStructure.RPCRoutes) adapter.getData().get(position);
                shardAdapter.selectShard(selectedShard.getShardID());
                if (walletHeader != null) {
                    AppCompatTextView textView = walletHeader.getShardTextView();
                    if (textView != null) {
                        textView.setText(String.valueOf(selectedShard.getShardID()));
                    }
                }

                presenter.loadBalances(selectedShard.getHttp(), allTokens);
                shardDialog.dismiss();
            }
        };
    }

    @Override
    public void updateBalances(List<BalanceAndIndex> balanceList) {

        // The adapter data is rebuilt from allTokens before balances are applied. Each
        // BalanceAndIndex index is read against allTokens. On a non-zero shard the adapter shows
        // only HARMONY tokens; otherwise it shows every token.
        if (selectedShard != null && selectedShard.getShardID() != 0) {
            List<TokenMarketBean> onlyHarmonyCurrentChain = new ArrayList<>();
            for (TokenMarketBean bean : allTokens) {
                if (bean.getBlockchain().equals("HARMONY")) {
                    onlyHarmonyCurrentChain.add(bean);
                }
            }
            tokenAdapter.setNewData(onlyHarmonyCurrentChain);
        } else {
            tokenAdapter.setNewData(allTokens);
        }

        BigDecimal balance = new BigDecimal("0");
        if (balanceList != null && !balanceList.isEmpty()) {
            List<TokenMarketBean> tokens = tokenAdapter.getData();
            for (BalanceAndIndex balanceAndIndex : balanceList) {
                if (balanceAndIndex != null) {
                    // Example: with allTokens [A, B(HARMONY), C] on shard 1, the adapter shows
                    // [B]. Index 1 resolves to B in allTokens, and indexOf finds B at adapter
                    // position 0.
                    TokenMarketBean tokenMarketBean = allTokens.get(balanceAndIndex.getIndex());
                    if (tokenMarketBean != null) {
                        tokenMarketBean.setBalance(balanceAndIndex.getBalance());
                        BigDecimal currentBalance = new BigDecimal(balanceAndIndex.getBalance()).multiply(new BigDecimal(tokenMarketBean.getPrice()));
                        tokenMarketBean.setAssetsValue(currentBalance.toString());
                        balance = balance.add(currentBalance);
                        // indexOf uses equals. A token hidden on this shard returns -1, yet it
                        // still gets its balance and counts toward the total; only its row update
                        // is skipped.
                        int position = tokens.indexOf(tokenMarketBean);
                        if (position >= 0) {
                            tokenAdapter.setData(position, tokenMarketBean);
                        }
                    }
                }
            }

            // On a non-zero shard the saved list holds only the HARMONY tokens shown in the
            // adapter.
            presenter.saveTokenMarkets(tokens);
            updateHomeTotal(balance);
            updateTotalMoney(balance);
        }
    }

    @Override
    public void showShardRoutes(List<ShardingStructure.RPCRoutes> routes) {
        // With a shard already chosen, the routes are replaced while keeping that shard marked,
        // and balances are reloaded from it. Otherwise the first route becomes the selection; a
        // null or empty list leaves it null and sends no balance request.
        if (selectedShard != null) {
            shardAdapter.setRoutes(routes, selectedShard.getShardID());
            presenter.loadBalances(selectedShard.getHttp(), allTokens);
        } else {
            shardAdapter.setNewData(routes);

            if (routes != null && routes.size() > 0) {
                selectedShard = routes.get(0);
                presenter.loadBalances(selectedShard.getHttp(), allTokens);
            }
        }
    }
    @Override
    protected void openAssetsDetail(int position) {
        // Nothing opens before a shard is selected. A HARMONY token gets the shard id, its
        // endpoint and the list's HARMONY token as an extra; any other token gets the same route
        // without that extra.
        if (tokenAdapter.getData().get(position) != null && selectedShard != null) {
            if (((TokenMarketBean) tokenAdapter.getData().get(position)).getBlockchain().equals("HARMONY")) {
                if (selectedShard != null) {
                    Postcard postcard = ARouter.getInstance().build("/harmony/assetsDetail")
                            .withInt("FROM_SHARD", selectedShard.getShardID())
                            .withString("FROM_HTTP", selectedShard.getHttp())
                            .withParcelable("TOKENMARKETBEAN", (Parcelable) tokenAdapter.getData().get(position));

                    // Attach the HARMONY token of the list as well
                    Observable.fromIterable(tokenAdapter.getData())
                            .filter(new Predicate<TokenMarketBean>() {
                                @Override
                                public boolean test(TokenMarketBean tokenMarketBean) throws Exception {
                                    return tokenMarketBean.getBlockchain().equals("HARMONY");
                                }
                            })
                            .subscribe(new Observer<TokenMarketBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(TokenMarketBean tokenMarketBean) {
                                    if (tokenMarketBean != null) {
                                        postcard.withParcelable(HarmonyTokenHelper.KEY_HARMONY_TOKEN,
                                                tokenMarketBean);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                    postcard.navigation();
                }
            } else {
                ARouter.getInstance().build("/harmony/assetsDetail")
                        .withParcelable("TOKENMARKETBEAN", (Parcelable) tokenAdapter.getData().get(position))
                        .withInt("FROM_SHARD", selectedShard.getShardID())
                        .withString("FROM_HTTP", selectedShard.getHttp())
                        .navigation();
            }
        }
    }
}
