/*
 * Shows a wallet asset list split across network shards, with a bottom-sheet picker for switching
 * shard. updateTokenList fills the list and calls selectShard. The presenter returns the shard
 * routes to showShards, which keeps or picks a shard and calls loadBalances with that shard's HTTP
 * endpoint. returnErc20TokenBalance then rebuilds the adapter list, writes balances and fiat
 * values into the beans, and reports the total. selectedShard and tokenList are state shared by
 * these callbacks: shard 0 lists every token, and any other shard lists only beans whose symbol is
 * "HARMONY".
 */
package com.melnetix.module.main.ui.fragment.harmony;

import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melnetix.module.common.adpter.HarmonyShardAdapter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.harmony.ShardingStructure;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import app.token.harmony.TokenMarkets;
import app.kit.core.main.R;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/main/harmonyFragment")
public class HarmonyFragment extends WalletFragment implements HarmonyContract.HarmonyView{
    /**
     * Set by HarmonyFragmentMembersInjector, and it must be injected before prepareViews calls
     * attachView on it.
     */
    @Inject
    HarmonyPresenterImpl<HarmonyContract.HarmonyView> presenter18;
    /**
     * An empty list handed to the shard adapter at creation; the adapter's data is later replaced
     * from showShards.
     */
    private List<ShardingStructure.RPCRoutes> shards = new ArrayList<>();
    private BottomSheetDialog shardDialog;
    private HarmonyShardAdapter shardAdapter;
    private RecyclerView coinList;
    /**
     * Null until the first shard list arrives or the user picks a shard. Its ID decides which
     * tokens are listed, and its HTTP value is the balance endpoint.
     */
    private ShardingStructure.RPCRoutes selectedShard = null;
    /**
     * Copied once from the first updateTokenList call and afterwards only extended with default
     * tokens; balance indices are positions in this list.
     */
    private List<TokenMarketBean> tokenList;
    private AppCompatTextView titleView;

    /**
     * If a shard was already chosen, it stays highlighted by ID and its balances are reloaded;
     * otherwise the first route becomes the selection. A null or empty list leaves selectedShard
     * null and loads no balances.
     */
    @Override
    public void showShards(List<ShardingStructure.RPCRoutes> shards) {

        if (selectedShard != null) {
            shardAdapter.setNewDataAndSelect(shards, selectedShard.getShardID());
            presenter18.loadBalances(selectedShard.getHttp(), tokenList);
        } else {
            shardAdapter.setNewData(shards);
            if (shards != null && shards.size() > 0) {
                selectedShard = shards.get(0);
                presenter18.loadBalances(selectedShard.getHttp(), tokenList);
            }

        }


    }


    /**
     * The visible list is rebuilt for the current shard before balances are applied, so a null
     * result from a failed load still resets the list but leaves the totals untouched.
     */
    @Override
    public void returnErc20TokenBalance(List<BalanceAndIndex> balance) {
        if (selectedShard == null || selectedShard.getShardID() == 0) {
            walletAdapter.setNewData(tokenList);
        } else {
            List<TokenMarketBean> others = new ArrayList<>();
            for (TokenMarketBean t : tokenList) {
                if (t.getSymbol().equals("HARMONY")) {
                    others.add(t);
                }
            }
            walletAdapter.setNewData(others);
        }

        BigDecimal sum = new BigDecimal(0);
        if (balance != null && !balance.isEmpty()) {
            // On a non-zero shard this holds only HARMONY beans, so indexOf returns -1 for other
            // tokens, which are skipped and left out of the sum.
            List<TokenMarketBean> dataList = walletAdapter.getData();
            for (BalanceAndIndex b : balance) {
                if (b != null) {
                    // Each index is a position in the list passed to loadBalances, so it is read
                    // from tokenList and mapped to the bean's position in the adapter's data.
                    TokenMarketBean bean = tokenList.get(b.getIndex());
                    int pos = dataList.indexOf(bean);
                    if (bean != null && pos >= 0) {
                        bean.setBalance(b.getBalance());
                        // Fiat value is the balance times the bean's last price; for example,
                        // balance "2.5" and last "4" give 10.0, which is stored as a string and
                        // added to the sum.
                        BigDecimal totalMoney = new BigDecimal(b.getBalance()).multiply(new BigDecimal(bean.getLast()));
                        bean.setTotalMoney(totalMoney.toString());
                        sum = sum.add(totalMoney);
                        walletAdapter.setData(pos, bean);
                    }
                }
            }
            // Passes the updated adapter list to the presenter and pushes the sum to both totals;
            // all three happen only when the balance list is non-null and non-empty.
            presenter18.saveTokenMarkets2(dataList);
            updateHomeTotal(sum);
            updateTotalMoney(sum);
        }
    }
    /**
     * Beans returned by TokenMarkets.ensureDefaultTokens are appended to tokenList and inserted
     * through the node config.
     */
    @Override
    protected void updateTokenList(List<TokenMarketBean> tokenMarketBeans) {
        if (tokenList == null) {
            tokenList = new ArrayList<>();
            tokenList.addAll(tokenMarketBeans);
        }
        List<TokenMarketBean> defaultBeans = TokenMarkets.ensureDefaultTokens(tokenList);
        if (defaultBeans.size() > 0) {
            tokenList.addAll(defaultBeans);
            presenter18.getNodeConfig().insertTokenMarkets(defaultBeans);
        }
        List<TokenMarketBean> others = new ArrayList<>();
        if (selectedShard == null || selectedShard.getShardID() == 0) {
            others.addAll(tokenList);
        } else {
            for (TokenMarketBean bean : tokenMarketBeans) {
                if (bean.getSymbol().equals("HARMONY")) {//只显示原生代币
                    others.add(bean);
                }
            }
        }
        walletAdapter.setNewData(others);
        // Starts the chain: the shard fetch ends in showShards, which then loads balances for the
        // selected shard.
        presenter18.selectShard(selectedShard);
    }

    @Override
    public void initViews() {
        super.initViews();
        shardAdapter = new HarmonyShardAdapter(R.layout.item_swft_choose_coin, shards, 0);
        // The shard dialog is built only when a context is available; otherwise shardDialog stays
        // null and taps on the picker do nothing.
        if (getContext() != null){
            shardDialog = new BottomSheetDialog(getContext());
            shardDialog.setContentView(R.layout.pop_coinlist);
            coinList = shardDialog.findViewById(R.id.swft_coinList_rlv);
            titleView = shardDialog.findViewById(R.id.select_title_tv);
            titleView.setText(R.string.shard);
            coinList.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            });
            coinList.setAdapter(shardAdapter);
        }
        // Runs after the adapter exists, because the item click listener is attached to
        // shardAdapter.
        setupShardPicker();
    }

    /**
     * Registers nothing unless the host callback supplies a shard selector view; without it,
     * neither the dialog opening nor item clicks are wired.
     */
    private void setupShardPicker() {
        if (homeCallback != null) {
            LinearLayout selectView = homeCallback.getSelectShardView();
            if (selectView != null) {
                // throttleFirst passes the first click and drops further clicks for two seconds,
                // so rapid taps open the dialog once.
                com.jakewharton.rxbinding.view.RxView.clicks(selectView)
                        .throttleFirst(2L, TimeUnit.SECONDS)
                        .compose(bindLifecycle())
                        .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.functions.Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if (shardDialog != null && !shardDialog.isShowing()) {
                                    shardDialog.show();
                                    // Refreshes the rows so the current highlight shows when the
                                    // dialog opens.
                                    shardAdapter.notifyDataSetChanged();
                                }
                            }
                        });

                shardAdapter.setOnItemClickListener(createItemClickListener());
            }
        }

    }

    /**
     * A tapped shard becomes selectedShard and takes the highlight, and its ID is written into the
     * header view. Balances are then reloaded from its HTTP endpoint with the full tokenList, and
     * the dialog closes.
     */
    private BaseQuickAdapter.OnItemClickListener createItemClickListener() {
        return new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedShard = (ShardingStructure.RPCRoutes) adapter.getData().get(position);
                shardAdapter.setSelectedShardId(selectedShard.getShardID());
                if (homeCallback != null) {
                    TextView shard = homeCallback.getSelectedShardView();
                    if (shard != null) {
                        shard.setText(String.valueOf(selectedShard.getShardID()));
                    }
                }

                presenter18.loadBalances(selectedShard.getHttp(), tokenList);
                shardDialog.dismiss();
            }
        };
    }

    /**
     * Injection must come first because attachView is called on presenter18; super.prepareViews
     * runs last, once the presenter is attached.
     */
    @Override
    public void prepareViews() {
        getActivityComponent().inject(this);
        presenter18.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy means late presenter callbacks, which check
        // isViewAttached, no longer reach this fragment.
        presenter18.detachView();
        super.onDestroy();
    }

    /**
     * Both branches open the same detail route with the tapped bean, shard ID and shard HTTP
     * endpoint. Nothing happens when no shard is selected or the row is null.
     */
    @Override
    protected void openAssetDetail(int position) {
        if (walletAdapter.getData().get(position) != null && selectedShard != null) {
            if (walletAdapter.getData().get(position).getSymbol().equals("HARMONY")) {
                if (selectedShard != null) {
                    final Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/harmony/assetsDetail")
                            .withInt("FROM_SHARD", selectedShard.getShardID())
                            .withString("FROM_HTTP", selectedShard.getHttp())
                            .withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(position));
                    // fromIterable with no scheduler runs synchronously here, so every HARMONY
                    // bean in the list is written under PARAM_HARMONY_TOKEN before navigation;
                    // each write replaces the last, so the last bean written is the one kept.
                    Observable.fromIterable(walletAdapter.getData())
                            .filter(new Predicate<TokenMarketBean>() {
                                @Override
                                public boolean test(TokenMarketBean tokenMarketBean) throws Exception {

                                    return tokenMarketBean.getSymbol().equals("HARMONY");
                                }
                            })
                            .subscribe(new Observer<TokenMarketBean>() {
                                @Override
                                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                                }

                                @Override
                                public void onNext(TokenMarketBean tokenMarketBean) {
                                    if (tokenMarketBean != null) {
                                        postcard.withParcelable(TokenMarkets.PARAM_HARMONY_TOKEN, tokenMarketBean);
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
                // Tokens other than HARMONY are opened without the PARAM_HARMONY_TOKEN extra.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/harmony/assetsDetail")
                        .withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(position))
                        .withInt("FROM_SHARD", selectedShard.getShardID())
                        .withString("FROM_HTTP", selectedShard.getHttp())
                        .navigation();
            }
        }
    }
}
