/*
 * Shows a NEO wallet screen: a claim header sits on top of the shared wallet list and reacts to
 * presenter callbacks and taps. After prepareViews injects and attaches presenter30, initViews
 * builds the header, restores stored page numbers and starts a ten-second poll for claimable gas
 * and account balances. Balances from returnAccountState update the token rows, the NEO and GAS
 * fields and the wallet total. Claim state is shared through amountS, isc and a server time offset
 * read per wallet address, which drives both the progress bar and whether a tap may claim.
 */
package com.melnetix.module.main.ui.fragment.neo;

import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.neo.NeoAccountAssets;
import com.melnetix.module.common.bean.neo.NeoTransactionBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.neoutils.api.NeoAPI;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.SharedPrefsUtils;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerProgressBar;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import app.wallet.AppDataManager;
import app.callback.MessageCallback;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.core.common.http.exception.ApiException;
import app.core.module.main.R;



import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@Route(path = "/main/neoFragment")
public class NeoWalletFragment extends WalletFragment implements View.OnClickListener, NeoWalletContract.NeoWalletView {

    /**
     * Serves both as the displayed fallback and as the marker for nothing to claim; comparisons
     * are exact string matches, so "0" or "0.0" do not count as zero.
     */
    private static final String ZERO_AMOUNT = "0.00000000";

    @Inject
    NeoClaimPresenter<NeoWalletContract.NeoWalletView> presenter30;
    private TextView unclaimAmountView;
    private RoundCornerProgressBar progressBar;
    /**
     * Last NEO and GAS amounts seen in returnAccountState, zero until a matching balance arrives.
     */
    private Double NEO = 0d, GAS = 0d;
    private boolean isc = false;    // isc: gas is claimed
    private List<NeoTransactionBean> mTransactionBeen = new ArrayList<>();
    private int pageTag = 1;
    private int totalTag = 1;
    private boolean isInit = true;
    private boolean isS = false;
    /**
     * Its starting value "0" differs from ZERO_AMOUNT, so before the first showUnclaimAmount call
     * onClick treats the amount as nonzero.
     */
    private String amountS = "0";
    private long count;
    private boolean awaitingCheck = false;
    private String remark = "";
    private AlertDialog dialog;

    /**
     * Called from initViews; the interval waits 10 s before its first tick, then ticks every 10 s
     * until bindLifecycle ends it, skipping ticks while no wallet is selected.
     */
    private void startPolling() {
        Observable.interval(10,
                10, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindLifecycle())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                        if (null != wallet) {
                            presenter30.fetchClaimableGas();
                            presenter30.loadAccount(wallet.getAddress());
                        }
                    }
                });

        // Emits a fixed node URL once and completes; the subscriber stores it as the node URL when
        // non-empty and toasts the message on failure.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    subscriber.onNext("http://api.otcgo.cn:10332");
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onNext(String netType) {
                        if (!TextUtils.isEmpty(netType)) {
                            AppConfigUtils.setNodeUrl("http://api.otcgo.cn:10332");
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        onToast(e.getMessage());
                    }
                });

    }

    /**
     * The bar update is posted to the view's thread; an offset of -150 gives progress 50, while an
     * unclaimed amount equal to ZERO_AMOUNT forces 0.
     */
    private void refreshClaimProgress() {
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        if (wallet != null) {
            Long value = TimeUtils.getServerTimeOffset(getContext(), wallet.getAddress());
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    if (!amountS.equals(ZERO_AMOUNT)) {
                        count = Math.abs(value) / 3;
                        progressBar.setProgress(count);
                    } else {
                        progressBar.setProgress(0);
                    }
                }
            });
            // An offset of -300 or less, or exactly 0, clears isc so the next tap goes through the
            // claim checks again.
            if (value <= -300 || value == 0) {
                isc = false;
            }
        }
    }

    /**
     * A dialog error is shown as a string resource; an entered password starts the claim with the
     * NEO balance last recorded by returnAccountState, 0 until then.
     */
    private void startClaim() {
        DialogUtils.showPasswordDialog(getContext(), new MessageCallback() {
            @Override
            public void showMessageRes(int s) {
                onError(s);
            }

            @Override
            public void showMessage(String password) {
                presenter30.transferWithPassword(NEO.doubleValue(), password);       // claim gas
            }
        });
    }

    @Override
    protected void updateTokenList(List<TokenMarketBean> tokenMarketBeen) {
        presenter30.refresh();
    }

    /**
     * Builds the claim header and restores the stored page numbers before initPages and
     * super.initViews run, then adds the header to mWalletFl and starts polling; isInit is still
     * true on this first run, so setLoadingState gets true.
     */
    @Override
    @RequiresApi(api = 24)
    public void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.incloud_neo_wallet_rlv_header_claim, null, false);
        FrameLayout mClaim = (FrameLayout) view.findViewById(R.id.neo_wallet_fragment_claim_fl);
        unclaimAmountView = (TextView) view.findViewById(R.id.neo_wallet_fragment_number_tv);
        progressBar = (RoundCornerProgressBar) view.findViewById(R.id.neo_wallet_fragment_pb);

        // set Claim action listener
        mClaim.setOnClickListener(this);
        // 获取已存储的页
        totalTag = (Integer) SharedPrefsUtils.getPreference(getContext(), "NEOTRANSACTIONTOTALPAGE", 1);
        pageTag = (Integer) SharedPrefsUtils.getPreference(getContext(), "NEOTRANSACTIONCURRENTPAGE", 1);
        presenter30.initPages();
        super.initViews();
        mWalletFl.addView(view);
        startPolling();
        presenter30.setLoadingState(isInit);
        // release is called unless the hosting screen was started with CREATE_WALLET_SUCCESS set
        // to true.
        if (!getContext().getIntent().getBooleanExtra("CREATE_WALLET_SUCCESS", false)) {
            presenter30.release();
        }
        presenter30.queryLoadableRecords();
    }

    @Override
    public void prepareViews() {
        // Injection has to come first: presenter30 is null until it runs, and attachView
        // dereferences it.
        getActivityComponent().inject(this);    //Inject
        presenter30.attachView(this);
        super.prepareViews();
    }

    /**
     * Unlike refreshClaimProgress, only an offset of -300 or less clears isc here; an offset of 0
     * leaves it as is.
     */
    @Override
    protected void refreshWallets() {
        super.refreshWallets();
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        if (wallet != null) {
            presenter30.fetchClaimableGas();
            Long value = TimeUtils.getServerTimeOffset(getContext(), wallet.getAddress());
            if (value <= -300) {
                isc = false;
            }
        }
    }

    /**
     * Checks run in order: with isc true only the success message shows; with no wallet nothing
     * happens; an amount equal to ZERO_AMOUNT is refused; an offset from -299 to -1 or above 0,
     * e.g. -120, is refused as too early; only 0 or -300 and below opens the password dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.neo_wallet_fragment_claim_fl) {
            if (!isc) {
                BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                if (wallet != null) {
                    Long value = TimeUtils.getServerTimeOffset(getContext(), wallet.getAddress());
                    if (!TextUtils.equals(amountS, ZERO_AMOUNT)) {
                        if (value > -300 && value != 0) {
                            onError(R.string.claimed_gas_time_notEnough);
                        } else {
                            startClaim();
                        }
                    } else {
                        onError(R.string.claimed_gas_notEnough);
                    }
                }
            } else {
                onCompleted(R.string.claimed_gas_successfully);
            }
        }
    }

    @Override
    public void onDestroy() {
        presenter30.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshClaimProgress();
    }

    /**
     * Matches each token row to every balance whose asset_hash contains the row's address; empty
     * addresses are excluded because contains("") is always true. Each match sets the row's
     * balance and value amount × last, e.g. "2" × "10.5" gives 21.0, and adds it to the total.
     * With no rows, nothing is saved and the totals are left unchanged.
     */
    @Override
    public void returnAccountState(NeoAccountAssets itemBean) {
        BigDecimal totalmoneys = new BigDecimal("0");
        List<TokenMarketBean> tokenMarketBeen = walletAdapter.getData();
        if (tokenMarketBeen != null && !tokenMarketBeen.isEmpty()) {
            for (int i = 0; i < tokenMarketBeen.size(); i++) {
                List<NeoAccountAssets.BalanceBean> balanceBeen = itemBean.getBalance();
                for (int j = 0; j < balanceBeen.size(); j++) {
                    NeoAccountAssets.BalanceBean balanceBean = balanceBeen.get(j);
                    if (balanceBean.getAsset_hash().contains(tokenMarketBeen.get(i).getAddress()) && !tokenMarketBeen.get(i).getAddress().isEmpty()) {
                        if (balanceBean.getAsset_hash().contains(NeoAPI.Asset.NEO.getAssetId())) {
                            NEO = Double.valueOf(balanceBean.getAmount());
                        }
                        if (balanceBean.getAsset_hash().contains(NeoAPI.Asset.GAS.getAssetId())) {
                            GAS = Double.valueOf(balanceBean.getAmount());
                        }
                        TokenMarketBean marketBean = walletAdapter.getData().get(i);
                        String amount = balanceBean.getAmount();
                        marketBean.setBalance(amount);
                        BigDecimal Bmoney = new BigDecimal(amount).multiply(new BigDecimal(marketBean.getLast()));
                        marketBean.setTotalMoney(Bmoney.toString());
                        totalmoneys = totalmoneys.add(Bmoney);
                        walletAdapter.setData(i, marketBean);
                    }
                }
            }
            presenter30.saveTokenMarkets2(tokenMarketBeen);
            updateHomeTotal(totalmoneys);
            updateTotalMoney(totalmoneys);
        }
    }

    /**
     * Fires once after delayMinutes, then passes delayExecute to setLoadingState; bindLifecycle
     * drops the timer with the fragment.
     */
    @Override
    public void scheduleClaimCheck(int delayMinutes, boolean delayExecute) {
        Observable.timer(delayMinutes, TimeUnit.MINUTES)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindLifecycle())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        presenter30.setLoadingState(delayExecute);
                    }
                });
    }

    /**
     * On success with a wallet, stores the current time under the wallet address, resets the bar
     * and sets count to the raw offset. isc takes the result even when no wallet exists, so a
     * failure re-enables the checks in onClick.
     */
    @Override
    public void onClaimResult(boolean isSuccess) {
        if (isSuccess) {
            String currentTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA).format(System.currentTimeMillis());
            BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
            if (wallet != null) {
                SharedPrefsUtils.putPreference(getContext(), wallet.getAddress(), currentTime);
                progressBar.post(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(0);
                    }
                });
                count = TimeUtils.getServerTimeOffset(getContext(), wallet.getAddress());
                onCompleted(String.format(getString(R.string.neo_claim_success), "GAS"));
            }
        } else {
            onError(String.format(getString(R.string.neo_claim_failer), "GAS"));
        }
        isc = isSuccess;
    }

    /**
     * Maps the requested page against the wallet's total and current page, e.g. page 3 with total
     * 5 and current 2 gives |3 - 5 + 2| = 0. Only the first call keeps that value; later calls
     * without reset subtract 1. A result of 0 is raised to 1.
     */
    @Override
    public void loadPage(int currentPage, boolean reset) {
        pageTag = Math.abs(currentPage - presenter30.getActiveNeoWallet().getTotalPage() + presenter30.getActiveNeoWallet().getCurrentPage());
        if (!isInit && !reset)
            pageTag = pageTag - 1;
        isInit = false;
        if (pageTag == 0)
            pageTag = 1;
        presenter30.loadTransactions(pageTag, reset);
    }

    /**
     * Empty input is shown and stored as ZERO_AMOUNT; the label change is posted, but amountS is
     * assigned at once, so onClick sees the new amount before the label updates.
     */
    @Override
    public void showUnclaimAmount(@NotNull String amount) {
        if (!TextUtils.isEmpty(amount)) {
            unclaimAmountView.post(new Runnable() {
                @Override
                public void run() {
                    unclaimAmountView.setText(String.format(getString(R.string.neo_wallet_unclaim_amount), amount));
                }
            });
            amountS = amount;
        } else {
            unclaimAmountView.post(new Runnable() {
                @Override
                public void run() {
                    unclaimAmountView.setText(String.format(getString(R.string.neo_wallet_unclaim_amount), ZERO_AMOUNT));
                }
            });
            amountS = ZERO_AMOUNT;
        }
    }

    /**
     * Passes the GAS balance from the last returnAccountState, 0 if none has arrived; null rows
     * are ignored.
     */
    @Override
    protected void openAssetDetail(int index) {
        if (walletAdapter.getData().get(index) != null) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/neo/assetsDetail")
                    .withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(index))
                    .withDouble("GAS_BALANCE", GAS.doubleValue())
                    .navigation();
        }
    }

    /**
     * Re-sorts the whole list by block height, highest first, converting heights through their
     * string form to BigDecimal so the order is numeric; empty input changes nothing, and
     * duplicates are kept.
     */
    @Override
    public void addTransactions(@NotNull List<? extends NeoTransactionBean> transactions) {
        if (transactions.size() > 0) {
            mTransactionBeen.addAll(transactions);
            Collections.sort(mTransactionBeen, new Comparator<NeoTransactionBean>() {
                @Override
                public int compare(NeoTransactionBean o1, NeoTransactionBean o2) {
                    return new BigDecimal(String.valueOf(o2.getBlock_height())).compareTo(new BigDecimal(String.valueOf(o1.getBlock_height())));
                }
            });
        }
    }

    /**
     * Same progress rule as refreshClaimProgress, e.g. -240 gives 80, but with no ZERO_AMOUNT
     * check and no update to count; only an offset of -300 or less clears isc.
     */
    @Override
    public void updateClaimProgress(Long value) {
        if (value <= -300) {
            isc = false;
        }
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(Math.abs(value) / 3);
            }
        });
    }
}
