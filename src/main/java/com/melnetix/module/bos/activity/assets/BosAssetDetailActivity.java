/*
 * Shows one token's detail screen: balance, fiat value, price change, a transaction list, and for
 * BOS on eosio.token a liquid, staked and refund breakdown with a refund countdown and a claim
 * button. Three injected presenters are attached in initInjector and answer through the view
 * callbacks below, which redraw the header and list. tokenMarketBean, refundRequest, permission,
 * pageCount and refundTimer are shared between these callbacks. Claiming goes from the button's
 * permission check to openBackUpPrivateKeyActivity, which builds the refund action from
 * refundRequest and signs it with the stored permission. A signed transaction is then pushed, and
 * a non-empty transaction id triggers a balance re-query. EventBus registration in initViews and
 * the presenter attachments are undone in onDestroy.
 */
package com.melnetix.module.bos.activity.assets;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.bos.R;
import com.melnetix.module.bos.R2;
import com.melnetix.module.bos.activity.adapter.BosTransactionRecordAdapter;
import com.melnetix.module.bos.activity.base.BaseBosActivity;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;
import com.melnetix.module.common.data.eos_sdk.rpc.account.DelegatedBand;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.RefundRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosRefund;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.AppDataManager;
import app.eos.wallet.BackUpContract;
import app.eos.wallet.BackUpWalletPresenter;
import app.eos.wallet.EosTransferPresenter2;
import app.eos.wallet.YasTransactionContract;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadmoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * Opened through ARouter at this path, usually with a TOKENMARKETBEAN extra. It acts as the view
 * for all three presenters and as the refresh and load-more listener.
 */
@Route(path = "/bos/assetsDetail")
public class BosAssetDetailActivity extends BaseBosActivity implements BosAssetDetailContract.BosAssetDetailView, OnRefreshListener, YasTransactionContract.YasTransactionView, BackUpContract.BackUpView, OnLoadmoreListener {

    /**
     * Source of token balance, account balance, chain info, the token icon and the node config
     * used by initViews.
     */
    @Inject
    BosAssetDetailPresenter<BosAssetDetailContract.BosAssetDetailView> assetPresenter;
    /**
     * Signs and pushes refund transactions, and supplies the account that signs them.
     */
    @Inject
    EosTransferPresenter2<YasTransactionContract.YasTransactionView> signPresenter;
    /**
     * Used only for the claim button's permission check on the active BOS wallet.
     */
    @Inject
    BackUpWalletPresenter<BackUpContract.BackUpView> refundPresenter;

    @BindView(R2.id.assetdetail_market_ll)
    LinearLayout mMarketLl;
    @BindView(R2.id.assetdetail_header_ll)
    LinearLayout mAssetdetailHeaderLl;
    @BindView(R2.id.assetdetail_money_tv)
    AppCompatTextView mAssetdetailMoneyTv;
    @BindView(R2.id.assetdetail_number_tv)
    AppCompatTextView mAssetdetailNumberTv;
    @BindView(R2.id.assetdetail_rlv)
    RecyclerView mAssetdetailRlv;
    @BindView(R2.id.assetdetail_srl)
    SmartRefreshLayout mAssetdetailSrl;
    @BindView(2131427487)
    Toolbar mToolbar;
    @BindView(R2.id.item_wallet_exchange_tv)
    AppCompatTextView mItemWalletExchangeTv;
    @BindView(R2.id.item_wallet_rose_iv)
    AppCompatImageView mItemWalletRoseIv;
    @BindView(R2.id.item_wallet_rose_tv)
    AppCompatTextView mItemWalletRoseTv;
    @BindView(R2.id.item_wallet_price_tv)
    AppCompatTextView mItemWalletPriceTv;
    @BindView(R2.id.eos_liquid_tv)
    AppCompatTextView mEosLiquidTv;
    @BindView(R2.id.eos_refund_tv)
    AppCompatTextView mEosRefundTv;
    @BindView(R2.id.eos_staked_tv)
    AppCompatTextView mEosStakedTv;
    @BindView(R2.id.eos_resources_ll)
    LinearLayout mEosResourcesLl;
    @BindView(R2.id.eos_refund_time_tv)
    AppCompatTextView mEosRefundTimeTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428343)
    AppCompatImageView mAssetsTokenIdIv;
    @BindView(2131428139)
    AppCompatButton mRefundBtn;
    @BindView(R2.id.receivables_btn)
    AppCompatButton mReceivablesBtn;
    @BindView(R2.id.tranfer_btn)
    AppCompatButton mTranferBtn;

    /**
     * Read from the intent in initViews. When it is null the header keeps its layout defaults, and
     * most handlers skip their queries, but returnBosTokenBalance dereferences it without a check.
     */
    private TokenMarketBean tokenMarketBean;
    /**
     * The request that openBackUpPrivateKeyActivity turns into a refund action. It starts from the
     * REFUNDTIME extra and is replaced only where a callback shows the claim button.
     */
    private RefundRequest refundRequest;
    private MonetaryUnitBean monetaryUnit;
    private BosTransactionRecordAdapter transactionAdapter;
    private View emptyView;
    private AppCompatTextView loadMoreTv;
    /**
     * Latest refund request from returnBosTokenBalance, kept apart from refundRequest until a
     * claim is offered.
     */
    private RefundRequest balanceRefundRequest;
    /**
     * Holds the countdown to refund availability. returnBosTokenBalance cancels the previous one
     * before replacing it, and onDestroy cancels the last one.
     */
    private CountDownTimer refundTimer;
    /**
     * Defaults to "owner" until returnPermission overwrites it. It is passed as the signing
     * permission in openBackUpPrivateKeyActivity.
     */
    private String permission = "owner";

    /**
     * Counts the non-empty record pages received. When it is 0, an empty result shows the empty
     * view instead of the no-more-data footer. It is reset by the type-8 session event and after a
     * successful transaction.
     */
    private int pageCount = 0;
    /**
     * Four-decimal string that returnBosTokenBalance overwrites and parses as a BigDecimal. The
     * staked field below works the same way.
     */
    private String liquidBalance = "0.0000";
    private String stakedBalance = "0.0000";

    // Polls the chain info every 10 seconds while the activity is alive.
    private void startChainInfoPolling() {
        // The initial delay and the period are both 10 seconds, so the first query fires 10
        // seconds after subscribing, not at once.
        Observable.interval(10L, 10L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(t -> assetPresenter.queryChainInfo());
    }

    private void openMarketWebView() {
        // The tap does nothing unless both the bean and its detail URL are present.
        if (tokenMarketBean != null && !TextUtils.isEmpty(tokenMarketBean.getDetailUrl()))
            ARouter.getInstance().build("/main/webviewClient").withString("URL", tokenMarketBean.getDetailUrl()).navigation();
    }

    /**
     * Opens the transaction list for this token, passing the same bean, with a slide-up entry
     * animation.
     */
    private void openTransactionList() {
        ARouter
                .getInstance()
                .build("/bos/transList")
                .withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this,
                        R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                .navigation();
    }

    /**
     * Opens the receiving address screen with the same animation. No token data is passed.
     */
    private void openWalletAddress() {
        ARouter
                .getInstance()
                .build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this,
                        R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                .navigation();
    }


    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_assetdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // The presenter fields stay null until injection returns, so every attachView call must
        // come after it.
        getBosActivityComponent().inject(this);
        assetPresenter.attachView(this);
        signPresenter.attachView(this);
        refundPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Must stay paired with the unregister in onDestroy, or the destroyed activity would keep
        // receiving WalletSession events.
        EventBus.getDefault().register(this);
        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (tokenMarketBean != null) {
            // When the screen is opened from adding an asset, a fresh balance is requested at once
            // instead of relying only on the bean's balance.
            if(getIntent().getBooleanExtra("from_add_asset",false))
                assetPresenter.queryTokenBalance(tokenMarketBean);

            // Only the core token shows the resource breakdown. Its figures come from the LIQUID,
            // STAKE and REFUNDTIME intent extras rather than from a query.
            if (("BOS").equals(tokenMarketBean.getSymbol()) && ("eosio.token").equals(tokenMarketBean.getAddress())) {
                mEosResourcesLl.setVisibility(View.VISIBLE);
                String liquidAmount = getIntent().getStringExtra("LIQUID");
                String stakedAmount = getIntent().getStringExtra("STAKE");
                refundRequest = getIntent().getParcelableExtra("REFUNDTIME");
                mEosLiquidTv.setText(liquidAmount);
                mEosStakedTv.setText(stakedAmount);
                String refundAmout = "0.0000";
                if (refundRequest != null) {
                    BigDecimal bigDecimal1 = new BigDecimal(refundRequest.getCpu_amount());
                    BigDecimal bigDecimal2 = new BigDecimal(refundRequest.getNet_amount());
                    // CPU plus NET refund, truncated to four decimals. For example, "1.23456" and
                    // "0.5" give 1.73456, shown as "1.7345".
                    refundAmout = bigDecimal1.add(bigDecimal2).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                    mEosRefundTimeTv.setVisibility(View.VISIBLE);
                    String refundTime = refundRequest.getRequest_time();
                    // A non-negative result starts a countdown of that many milliseconds with
                    // one-second ticks. A negative result instead offers the claim button.
                    long time = TimeUtils.getRemainingMillis(refundTime, "yyyy-MM-dd'T'HH:mm:ss");
                    if (time >= 0) {
                        refundTimer = new CountDownTimer(time, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Each tick rewrites the label with the time still left.
                                mEosRefundTimeTv.setText(TimeUtils.formatDuration(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                mEosRefundTimeTv.setText("00:00:00");
                                // When the countdown ends, the balance is re-queried so the refund
                                // can be shown as claimable.
                                assetPresenter.queryBalance(tokenMarketBean.getAddress(), tokenMarketBean.getSymbol());
                            }
                        }.start();
                    } else {
                        // compareTo returning 1 means strictly positive, so a zero refund never
                        // shows the button.
                        if (new BigDecimal(refundAmout).compareTo(new BigDecimal("0")) == 1) {
                            mRefundBtn.setVisibility(View.VISIBLE);
                            mRefundBtn.setOnClickListener(v -> {
                                // The refund action itself is built later from refundRequest, in
                                // openBackUpPrivateKeyActivity.
                                refundPresenter.checkPermission(refundPresenter.getActiveBosWallet());
                            });
                        }
                    }
                }
                // Shows "0.0000" when the intent carried no refund request.
                mEosRefundTv.setText(refundAmout);
            } else {
                mEosResourcesLl.setVisibility(View.GONE);
            }

            mToolbarTitleTv.setText(tokenMarketBean.getAlias());
            // The unit is read only when a bean exists. returnCurrentBalance and the item click
            // rely on it being set whenever tokenMarketBean is non-null.
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

            // The bean's balance must be a numeric string, because new BigDecimal throws
            // NumberFormatException otherwise. It is then truncated to four decimals.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tokenMarketBean.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(BosAssetDetailActivity.this, tokenMarketBean.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(BosAssetDetailActivity.this, tokenMarketBean.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarketBean.getPercentChange()));
            // A negative change shows red with the bearish icon. Zero or any positive change shows
            // green with the bullish icon.
            if (tokenMarketBean.getPercentChange() < 0d) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(BosAssetDetailActivity.this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(BosAssetDetailActivity.this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }
            mItemWalletExchangeTv.setText(tokenMarketBean.getExchange());
            assetPresenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarketBean);
        }
        // The list starts with no data and is filled by returnEosTransactionRecord.
        transactionAdapter = new BosTransactionRecordAdapter(R.layout.item_transactionrecord, null);

        // The adapter shows this view whenever it holds no rows. returnEosTransactionRecord also
        // makes it visible on an empty first page.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
        transactionAdapter.setEmptyView(emptyView);
        transactionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EosTransactionRecord data = transactionAdapter.getItem(position);
                if (monetaryUnit != null && tokenMarketBean != null && data != null) {
                    // The quantity is split on a space and its first part is taken as the amount.
                    // For example, "2.5000 BOS" at a last price of "0.40" gives 1.000000 before
                    // unit formatting. A missing price counts as 0.00.
                    String[] amounts = data.getData().getQuantity().split(" ");
                    BigDecimal currentTotal = new BigDecimal(amounts[0]).multiply(new BigDecimal(tokenMarketBean.getLast() != null ? tokenMarketBean.getLast() : "0.00"));
                    ARouter
                            .getInstance()
                            .build("/bos/transDetail")
                            .withParcelable("TRANSATION", data)
                            .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(BosAssetDetailActivity.this, currentTotal))
                            .navigation();
                }
            }
        });
        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(transactionAdapter);
        mAssetdetailSrl.setOnRefreshListener(this);
        mAssetdetailSrl.setOnLoadmoreListener(this);
        // Only pull-to-refresh is active. Loading more stays disabled.
        mAssetdetailSrl.setEnableLoadmore(false);
        mAssetdetailSrl.setEnableOverScrollBounce(false);
        mAssetdetailSrl.setEnableRefresh(true);
        mAssetdetailSrl.setEnableScrollContentWhenLoaded(true);
        setAssetsDetailRecord(assetPresenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);


    }

    @Override
    public void onDestroy() {
        // Unregisters, cancels the countdown so no tick or finish touches destroyed views, and
        // detaches all three presenters before the base class tears down.
        EventBus.getDefault().unregister(this);
        if (refundTimer != null) {
            refundTimer.cancel();
        }
        assetPresenter.detachView();
        signPresenter.detachView();
        refundPresenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // Only session type 8 is handled: the page count is reset and the balance re-queried.
        // Every other type is ignored. Delivery on the main thread lets the views be touched
        // directly.
        if (session.getType() == 8) {
            pageCount = 0;
            if (tokenMarketBean != null) {
                assetPresenter.queryBalance(tokenMarketBean.getAddress(), tokenMarketBean.getSymbol());
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The spinner this starts is stopped only in returnEosTransactionRecord.
        if (tokenMarketBean != null) {
            assetPresenter.queryBalance(tokenMarketBean.getAddress(), tokenMarketBean.getSymbol());
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll})
    public void onViewClicked(View view) {
        // ButterKnife takes R2 ids in the annotation, while the comparison uses the matching R ids
        // of the clicked view.
        final int viewId = view.getId();
        if (viewId == R.id.receivables_btn) {
            openWalletAddress();
        } else if (viewId == R.id.tranfer_btn) {
            openTransactionList();
        } else if (viewId == R.id.assetdetail_market_ll) {
            openMarketWebView();
        }
    }

    @Override
    public void returnBosTokenBalance(List<BalanceAndIndex> bosBalance) {
        // A null or empty list changes nothing, and only the first entry is used.
        if (bosBalance == null || bosBalance.isEmpty()) return;
        BalanceAndIndex balanceAndIndex = bosBalance.get(0);
        // This assumes tokenMarketBean is non-null, because it is dereferenced here without a
        // check.
        if (("BOS").equals(tokenMarketBean.getSymbol()) && ("eosio.token").equals(tokenMarketBean.getAddress())) {
            mEosResourcesLl.setVisibility(View.VISIBLE);
            String refundAmout = "0.0000";
            liquidBalance = balanceAndIndex.getLiquid();
            balanceRefundRequest = balanceAndIndex.getRefund_request();
            if (balanceRefundRequest != null) {
                BigDecimal bigDecimal1 = new BigDecimal(balanceRefundRequest.getCpu_amount());
                BigDecimal bigDecimal2 = new BigDecimal(balanceRefundRequest.getNet_amount());
                refundAmout = bigDecimal1.add(bigDecimal2).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
            }
            stakedBalance = balanceAndIndex.getStaked();
            // The total is liquid + refund + staked, truncated to four decimals. For example,
            // 10.1234 + 1.7345 + 5.00005 = 16.85795, shown as "16.8579". It is written back into
            // the bean so the header below uses it.
            String sumBalance = new BigDecimal(liquidBalance).add(
                    new BigDecimal(refundAmout).add(new BigDecimal(stakedBalance))).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
            tokenMarketBean.setBalance(sumBalance);

            mEosLiquidTv.setText(liquidBalance);
            mEosStakedTv.setText(stakedBalance);
            if (balanceRefundRequest != null) {
                BigDecimal bigDecimal1 = new BigDecimal(balanceRefundRequest.getCpu_amount());
                BigDecimal bigDecimal2 = new BigDecimal(balanceRefundRequest.getNet_amount());
                refundAmout = bigDecimal1.add(bigDecimal2).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                mEosRefundTimeTv.setVisibility(View.VISIBLE);
                String refundTime = balanceRefundRequest.getRequest_time();
                long time = TimeUtils.getRemainingMillis(refundTime, "yyyy-MM-dd'T'HH:mm:ss");
                // Cancelling the earlier timer first keeps a single countdown writing to the
                // label.
                if (time >= 0) {
                    if (refundTimer != null) {
                        refundTimer.cancel();
                    }
                    refundTimer = new CountDownTimer(time, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            mEosRefundTimeTv.setText(TimeUtils.formatDuration(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            mEosRefundTimeTv.setText("00:00:00");
                            assetPresenter.queryBalance(tokenMarketBean.getAddress(), tokenMarketBean.getSymbol());
                        }
                    }.start();
                } else {
                    if (new BigDecimal(refundAmout).compareTo(new BigDecimal("0")) == 1) {
                        mRefundBtn.setVisibility(View.VISIBLE);
                        // The claim targets this newest request only once the button is offered.
                        refundRequest = balanceRefundRequest;
                        mRefundBtn.setOnClickListener(v -> {
                            refundPresenter.checkPermission(refundPresenter.getActiveBosWallet());
                        });
                    }
                }
            }
            mEosRefundTv.setText(refundAmout);
        } else {
            // Other tokens take the plain balance and hide the resource breakdown.
            tokenMarketBean.setBalance(balanceAndIndex.getBalance());
            mEosResourcesLl.setVisibility(View.GONE);
        }
        // The header is redrawn from the bean for both branches, as in initViews.
        mToolbarTitleTv.setText(tokenMarketBean.getAlias());
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tokenMarketBean.getBalance())));
        mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(BosAssetDetailActivity.this, tokenMarketBean.getTotalMoney()));
        mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(BosAssetDetailActivity.this, tokenMarketBean.getLast()));
    }

    /**
     * The balance is shown exactly as passed in, without truncation. A null last price counts as
     * 0.00.
     */
    @Override
    public void returnCurrentBalance(String balance) {
        mAssetdetailNumberTv.setText(balance);
        if (tokenMarketBean != null) {
            // For example, a balance of "3" at a last price of "0.50" gives 1.50. monetaryUnit is
            // set in initViews whenever the bean is non-null, so the bean check also covers it.
            BigDecimal currentMoney =new BigDecimal(balance).multiply(new BigDecimal(tokenMarketBean.getLast() != null ? tokenMarketBean.getLast() : "0.00"));

            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(BosAssetDetailActivity.this, currentMoney));
        }
    }

    @Override
    public void returnChainInfo(String headBlock, String lastStable) {
        // Passes the two block values to the adapter and redraws every row against them.
        transactionAdapter.setAmountRange(headBlock, lastStable);
        transactionAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnEosTransactionRecord(List<EosTransactionRecord> records, boolean needRefreshData, String headBlock, String lastStable) {
        // Both spinners are stopped before any other check, so they end even when the result is
        // empty.
        if (mAssetdetailSrl.isRefreshing()) {
            mAssetdetailSrl.finishRefresh();
        }
        if (!mAssetdetailSrl.isLoadmoreFinished()) {
            mAssetdetailSrl.finishLoadmore();
        }

        if ((records == null || records.isEmpty())) {
            // An empty first page shows the empty view. Any later empty page instead turns off
            // auto load-more and, when a footer text view exists, disables it and shows the
            // no-more-data text.
            if(pageCount == 0 && emptyView.getVisibility() == View.GONE){
                emptyView.setVisibility(View.VISIBLE);
            }else {
                if (loadMoreTv != null) {
                    loadMoreTv.setEnabled(false);
                }
                mAssetdetailSrl.setEnableAutoLoadmore(false);//是否启用列表惯性滑动到底部时自动加载更多
                if (loadMoreTv != null) {
                    loadMoreTv.setText(R.string.load_more_empty_data);
                }
            }
            // Returning early leaves pageCount and the list unchanged.
            return;
        }
        transactionAdapter.setAmountRange(headBlock, lastStable);
        // needRefreshData true appends the records to the list; false replaces it with them.
        pageCount++;
        if (needRefreshData) {
            transactionAdapter.addData(records);
        } else {
            transactionAdapter.setNewData(records);
        }
    }

    @Override
    public void returnEosAccount(GetAccountResponse accountResponse) {
        String liquidAmount = "0.0000";
        if(!TextUtils.isEmpty(accountResponse.getCore_liquid_balance())){
            // The " BOS" suffix is stripped before parsing. For example, "12.3456 BOS" becomes
            // "12.3456", and an empty value stays "0.0000".
            liquidAmount = accountResponse.getCore_liquid_balance().replace(" BOS","");
        }

        // This local shadows the field, which is replaced only when the claim button is shown.
        RefundRequest refundRequest = accountResponse.getRefund_request();
        String refundAmount = "0.0000";
        if (refundRequest != null) {
            String refundA = refundRequest.getCpu_amount().replace(" BOS","");
            String refundB = refundRequest.getNet_amount().replace(" BOS","");
            refundAmount = new BigDecimal(refundA).add(new BigDecimal(refundB)).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
            String refundTime = refundRequest.getRequest_time();
            long time = TimeUtils.getRemainingMillis(refundTime, "yyyy-MM-dd'T'HH:mm:ss");
            // Zero or negative remaining time with a positive amount offers the claim button. No
            // countdown is started here.
            if (time <= 0) {
                if (new BigDecimal(refundAmount).compareTo(new BigDecimal("0")) == 1) {
                    mRefundBtn.setVisibility(View.VISIBLE);
                    this.refundRequest = refundRequest;
                    mRefundBtn.setOnClickListener(v -> {
                        refundPresenter.checkPermission(refundPresenter.getActiveBosWallet());
                    });
                }

            }
        } else {
            // Without a refund request, both the claim button and the refund time label are
            // hidden.
            mRefundBtn.setVisibility(View.GONE);
            mEosRefundTimeTv.setVisibility(View.GONE);
        }
        String stakeAmount = "0.0000";
        DelegatedBand selDelegatedBandwidth = accountResponse.getSelf_delegated_bandwidth();
        if (selDelegatedBandwidth != null) {
            String stakeA = selDelegatedBandwidth.getCpu_weight().replace(" BOS","");
            String stakeB = selDelegatedBandwidth.getNet_weight().replace(" BOS","");
            // Staked is the self-delegated CPU weight plus NET weight, with the suffix stripped
            // and the sum truncated to four decimals.
            stakeAmount = new BigDecimal(stakeA).add(new BigDecimal(stakeB)).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
        }
        mEosLiquidTv.setText(liquidAmount);
        mEosRefundTv.setText(refundAmount);
        mEosStakedTv.setText(stakeAmount);
        // For example, 12.3456 + 0.0000 + 3.00009 = 15.34569, truncated to 15.3456. The fiat value
        // below uses this truncated total.
        BigDecimal totalTokenFormat =new BigDecimal(liquidAmount).add(
                new BigDecimal(refundAmount).add(
                        new BigDecimal(stakeAmount)
                )).setScale(4, BigDecimal.ROUND_DOWN);
        mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(
                totalTokenFormat
        ));
        if (tokenMarketBean != null) {
            // The fiat value is the truncated total times the last price, with a null last price
            // counted as 0.00.
            BigDecimal currentMoney = totalTokenFormat.multiply( new BigDecimal(tokenMarketBean.getLast() != null ? tokenMarketBean.getLast() : "0.00"));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(BosAssetDetailActivity.this,currentMoney ));
        }
    }

    @Override
    public void returnErrorCallBack(String errorCode , String msg) {
        // By default the dialog has only a confirm button that closes it. Codes 3080001, 3080002
        // and 3080004 replace it with a dialog that also has cancel.
        AlertDialog mAlertDialog = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(errorCode)
                .setMessage(msg)
                .setPositiveButton(R.string.confirm, null)
                .create();
        if("3080001".equals(errorCode)){
            mAlertDialog = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setTitle(errorCode)
                    .setMessage(msg)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        // Confirm clears the task back to the main screen, then opens the RAM
                        // screen on top of it.
                        ARouter
                                .getInstance()
                                .build("/main/Main")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .navigation();
                        ARouter
                                .getInstance()
                                .build("/bos/ram")
                                .navigation();
                    })
                    .setNegativeButton(R.string.cancle, null)
                    .create();
        }else if("3080002".equals(errorCode) || "3080004".equals(errorCode)){
            mAlertDialog = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setTitle(errorCode)
                    .setMessage(msg)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        // For the other two codes, the same clearing is followed by the CPU/NET
                        // screen.
                        ARouter
                                .getInstance()
                                .build("/main/Main")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .navigation();
                        ARouter
                                .getInstance()
                                .build("/bos/cpuNet")
                                .navigation();
                    })
                    .setNegativeButton(R.string.cancle, null)
                    .create();
        }
        mAlertDialog.show();
    }

    @Override
    public void returnSignedTransactionSuccess(PackedTransaction transaction) {
        // Pushes the signed transaction straight away, with no further confirmation from the user.
        signPresenter.pushTransaction(transaction, true);
    }

    @Override
    public void openBackUpPrivateKeyActivity(String entrptWallet, String action) {
        // The refund action is sent to the eosio contract for the owner of the request behind the
        // claim button. With no request, the transaction is signed with no actions.
        final ArrayList<Action> actions = new ArrayList<>();
        if (refundRequest != null) {
            final EosRefund eosRefund = new EosRefund(refundRequest.getOwner());
            Action[] actions1 = new Action[1];
            actions1[0] = new Action("eosio", eosRefund.getActionName());
            actions1[0].setData(eosRefund.getAsHex());
            actions.add(actions1[0]);
        }
        // Signs with the sign presenter's account and with the permission stored by
        // returnPermission, or "owner" if none arrived.
        signPresenter.signTransaction(signPresenter.getAccount(),
                actions, entrptWallet, permission);
    }

    @Override
    public void openTransferSuccessActivity(String txId) {
        // Only a non-empty transaction id resets paging and re-queries the balance, so the refund
        // breakdown is refreshed.
        if (!TextUtils.isEmpty(txId)) {
            pageCount = 0;
            if (tokenMarketBean != null) {
                assetPresenter.queryBalance(tokenMarketBean.getAddress(), tokenMarketBean.getSymbol());
            }
        }
    }

    @Override
    public void returnNegativeFailed(String msg) {
    }

    @Override
    public void returnPermission(String permission, String repertorySation) {
        // Stores the permission for the next signing. The second argument is not used.
        this.permission = permission;
    }
}
