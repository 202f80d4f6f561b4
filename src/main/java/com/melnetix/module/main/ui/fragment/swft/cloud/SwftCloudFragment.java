/*
 * Lets a logged-in user swap one cloud token for another. The presenter loads swap pairs, token
 * balances, prices, K-line data and order history, and answers through the TransferView callbacks.
 * Those callbacks keep the shared selection state current: selectedSwap, selectedTarget, swapPrice
 * and availableBalance. Two linked amount fields turn one amount into the other from that state.
 * The change button runs the checks, then the order sheet, then the password dialog, and only then
 * asks the presenter to create the order. Pull-to-refresh reloads pairs and page one of history,
 * load-more pages the history, and nearly every handler first checks that a user session exists.
 */
package com.melnetix.module.main.ui.fragment.swft.cloud;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.CloudOrderHistoryBean;
import com.melnetix.module.common.bean.CloudSwapOrderBean;
import com.melnetix.module.common.bean.SystemSittingsBean;
import com.melnetix.module.common.bean.cloud.CloudTokenBean;
import com.melnetix.module.common.bean.cloud.KLineBean;
import com.melnetix.module.common.bean.cloud.KLineTypeBean;
import com.melnetix.module.common.bean.cloud.SwapListBean;
import com.melnetix.module.common.bean.cloud.SwapPriceBean;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import app.mvp.MessagePresenter;
import app.mvp.TextPresenter;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.dropdown.DropDownViewEos;
import com.melnetix.module.common.widgets.dropdown.DropDownViewTrx;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.R;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.adpter.KLineTypeAdapter;
import com.melnetix.module.main.ui.adpter.SwapCloudHistoryAdapter;
import com.melnetix.module.main.ui.adpter.SwftCloudCoinAdapter;
import com.melnetix.module.main.ui.adpter.SwftCloudReceiveCoinAdapter;
import com.melnetix.module.main.ui.widget.DirectionView;

import rx.Observable;
import rx.functions.Func1;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Registered under a router path. The fragment is both the presenter's TransferView and the
 * listener for pull-to-refresh and load-more, so data requests and their results pass through this
 * one class.
 */
@Route(path = "/main/swftCloudFragment")
public class SwftCloudFragment extends BaseMainFragment implements PermissionUpdateListener.TransferView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Issues every swap-related load and the order call. It is attached in initInjector and
     * detached in onDestroy, so callbacks arrive only between those two points.
     */
    @Inject
    public SwftCloudPresenterImpl<PermissionUpdateListener.TransferView> swftPresenter;
    @Inject
    protected MessagePresenter<BaseView> basePresenter;
    @Inject
    TextPresenter<BaseView> commonPresenter;

    /**
     * Source entry now chosen. Its target list fills the receive-coin sheet. It is null after an
     * empty swap list.
     */
    private SwapListBean selectedSwap;
    /**
     * Target of selectedSwap now chosen. Its swap type picks whether amounts convert through
     * swapPrice or through the target's own rate, and its min, max, fee and rate drive validation
     * and the order sheet.
     */
    private SwapListBean.TargetBean selectedTarget;
    /**
     * Last price fetched for a "swap" target. selectTarget sets it to null just before each new
     * fetch, so null means "not loaded yet". While it is null, submitting a swap-type order is
     * refused.
     */
    private SwapPriceBean swapPrice;
    private SwftCloudCoinAdapter inputCoinAdapter;
    private SwftCloudReceiveCoinAdapter receiveCoinAdapter;
    private SwapCloudHistoryAdapter historyAdapter;
    /**
     * Rebuilt by initCreateOrderDialog on every showCreateOrderDialog call, so the view fields
     * below always point into the newest sheet.
     */
    private BottomSheetDialog createOrderDialog;
    private KLineTypeAdapter klineTypeAdapter;
    private MonetaryUnitBean monetaryUnit;

    /**
     * Both coin sheets inflate the same layout, and each keeps its own RecyclerView found inside
     * it.
     */
    private BottomSheetDialog inputCoinDialog;
    private BottomSheetDialog receiveCoinDialog;

    private RecyclerView inputCoinList;
    private RecyclerView receiveCoinList;

    AppCompatTextView cancelTextView;
    AppCompatTextView depositAmountTv;
    AppCompatTextView depositAddressTv;
    AppCompatTextView receiveAmountTv;
    AppCompatTextView receiveAddressTv;
    AppCompatTextView feeAmountTv;
    AppCompatTextView rateAmountTv;
    AppCompatButton confirmButton;
    AppCompatTextView titleTextView;
    SwitchButton mathSwitch;
    TextView mathHintTextView;
    View lineView;
    /**
     * Token picked out of the loaded tokens by a fixed id in onTokensLoaded. While it is non-null,
     * and the target supports it, the order sheet offers to pay the fee with it.
     */
    private CloudTokenBean mathTokenBean;
    RelativeLayout feeCheckLayout;

    /**
     * inputCoinAdapter is built on this very list instance, so onSwapListLoaded clears and refills
     * it in place rather than assigning a new list.
     */
    private List<SwapListBean> swapList;
    private List<CloudTokenBean> cloudTokens;
    private List<KLineTypeBean> klineTypes;

    /**
     * Values compared with the target's getSwapType to choose the conversion path. Any other type
     * turns typed amounts into "0.00".
     */
    private final String swapTypeSwap = "swap";
    private final String swapTypeMath = "math";

    /**
     * Text sent to the opposite field when a field is cleared or begins with a dot.
     */
    private final String zeroAmount = "0.00";
    /**
     * Keeps two to ten fraction digits and truncates, because initViews sets RoundingMode.DOWN.
     * For example 5 gives "5.00" and 1.234567891234 gives "1.2345678912". Callers replace "," with
     * "." because some locales use a comma as the decimal mark.
     */
    private final DecimalFormat amountFormat = new DecimalFormat("#0.00########");
    /**
     * Up to four fraction digits and truncated, with none forced: 0.123456 gives "0.1234" and 10
     * gives "10". It is used for the min–max hint and the discount percentage.
     */
    private final DecimalFormat rateFormat = new DecimalFormat("#0.####");
    private AlertDialog expiredDialog = null;
    /**
     * History page to fetch. showOrderHistory replaces the list while this is 1 or less and
     * appends for higher pages.
     */
    private int pageIndex = 1;
    /**
     * "1" lets the change button be enabled and "0" keeps it off. onSystemSettingLoaded writes it.
     */
    private String swapSwitch = "1";
    /**
     * Last password entered in the order dialog. It is hashed before it reaches the presenter.
     */
    private String verifyCode = "";
    private String defaultDecimals = "2";
    /**
     * Last trimmed text each amount pipeline has seen. A pipeline writes the new value here before
     * it sets the other field, so when the other field's text-change filter sees that same text it
     * drops it, and the two fields do not keep updating each other.
     */
    private String lastInputAmount = "";
    private String lastReceiveAmount = "";
    /**
     * Source token balance in whole units as a plain decimal string. selectSwap sets it, and it
     * falls back to "0" when no loaded token matches the source id.
     */
    private String availableBalance = "0";
    /**
     * Stays null until a K-line type is tapped. onRefreshKLine loads types instead of data while
     * it is null.
     */
    private KLineTypeBean selectedKLineType = null;
    /**
     * Lets the set-PIN prompt appear at most once per fragment instance.
     */
    private boolean pinPromptPending = true;
    /**
     * Source token id received through the event bus. The next onSwapListLoaded preselects the
     * matching entry and then empties this value.
     */
    private String pendingSwapToken = "";
    /**
     * True while an exchange-direction change is running. The exchange button ignores taps until
     * it clears. It clears when K-line data or an empty type list arrives, when the new target has
     * no K-line, or when loadSwapPairs reports that the reverse pair is missing.
     */
    private boolean swapLoading = false;

    @BindView(R.id.rl_swft_toolbar)
    Toolbar mToolBar;
    @BindView(R.id.swft_headLayout)
    View mSwftHeadLayout;
    @BindView(R.id.swft_head_date_ll)
    LinearLayout mEmptyView;
    @BindView(R.id.cl_swft_head)
    RelativeLayout mEmptyTl;
    @BindView(R.id.empty_rl_drop_menu)
    RelativeLayout mEmptyRl;
    @BindView(R.id.empty_drop_menu)
    DropDownViewEos mEmptyDropDownMenu;
    @BindView(R.id.empty_drop_menu_trx)
    DropDownViewTrx mTrxEmptyDropDownMenu;
    @BindView(R.id.swft_head_toolBarTitle_tv)
    AppCompatTextView mToolTitltTv;
    @BindView(R.id.drop_menu)
    DropDownViewEos mDropDownMenu;
    @BindView(R.id.eos_toolbar)
    Toolbar mEosToolbar;
    @BindView(R.id.drop_menu_trx)
    DropDownViewTrx mTrxDropDownMenu;
    @BindView(R.id.top_snackbar)
    AppCompatTextView mTopSnackbar;
    @BindView(R.id.swft_head_input_tv)
    AppCompatTextView mAvaiableAmount;
    @BindView(R.id.swft_head_input_amount_et)
    AppCompatEditText mInputAmountEt;
    @BindView(R.id.swft_head_change_btn)
    AppCompatButton mChangeButton;
    @BindView(R.id.swft_head_receive_amount_et)
    AppCompatEditText mReceiveAmountEdit;

    @BindView(R.id.cl_cloud_especially_info_hint)
    AppCompatTextView mTvEspeciallyHint;
    @BindView(R.id.cl_cloud_especially_info_qa)
    AppCompatImageView mIvEspeciallyInfo;
    @BindView(R.id.ll_cloud_especially_info)
    LinearLayout mLlInfo;
    @BindView(R.id.swft_head_date_tv)
    AppCompatTextView mSwftDateTv;
    @BindView(R.id.direction_view)
    DirectionView mDirectionView;
    @BindView(R.id.cl_swft_btn_group)
    LinearLayout llContent;

    @BindView(R.id.cl_swft_head_exchange_iv)
    AppCompatImageView mIvSwapExchange;
    @BindView(R.id.instant_rate_no_kline_tv)
    AppCompatTextView mInstantRateNoKlineTv;
    @BindView(R.id.kline_type_rv)
    RecyclerView mKLineTypeRv;
    @BindView(R.id.instant_rate_tv)
    AppCompatTextView mInstantRateTv;

    @BindView(R.id.swft_head_coin_image)
    AppCompatImageView mInputCoinImage;
    @BindView(R.id.swft_head_coin_name_tv)
    AppCompatTextView mInputCoinName;
    @BindView(R.id.swft_head_coin_select_ll)
    LinearLayout mInputShowCoinLl;

    @BindView(R.id.swft_receive_coin_image)
    AppCompatImageView mReceiveCoinImage;
    @BindView(R.id.swft_receive_coin_name_tv)
    AppCompatTextView mReceiveCoinName;
    @BindView(R.id.swft_head_receive_coin_select_ll)
    LinearLayout mSwftReceiveShowCoinLl;

    @BindView(R.id.swft_refresh_layout_ll)
    SmartRefreshLayout mRefreshLl;

    @BindView(R.id.sv_swft_root)
    NestedScrollView mRootView;

    @BindView(R.id.swft_recycler_history)
    RecyclerView mSwftHistoryRecycler;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public SwftCloudFragment() {
    }

    /**
     * Sets the "fragment_tag" argument on a new instance. No other state is set here.
     */
    public static SwftCloudFragment newInstance() {
        SwftCloudFragment view = new SwftCloudFragment();
        Bundle args = new Bundle();
        args.putString("fragment_tag", "swft_fg");
        view.setArguments(args);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_swft_cloud;
    }

    /**
     * Sets up the screen in a required order. The coin sheets are built first, because
     * initAdapters attaches adapters to the lists found inside them; with no context those lists
     * stay null and the adapters are never attached. autoRefresh then starts the first load
     * through onRefresh.
     */
    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy, so onMessageEvent receives events only while
        // the fragment lives.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Truncating means a formatted amount never shows more than the computed value. For
        // example 0.129 with amountFormat gives "0.129", and with rateFormat 1.99999 gives
        // "1.9999".
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        rateFormat.setRoundingMode(RoundingMode.DOWN);
        if (getContext() != null) {
            inputCoinDialog = new BottomSheetDialog(getContext());
            inputCoinDialog.setContentView(R.layout.pop_coinlist);
            // Null if the layout lacks this id. initAdapters then leaves the input list without an
            // adapter or click handler.
            inputCoinList = inputCoinDialog.findViewById(R.id.swft_coinList_rlv);

            receiveCoinDialog = new BottomSheetDialog(getContext());
            receiveCoinDialog.setContentView(R.layout.pop_coinlist);
            receiveCoinList = receiveCoinDialog.findViewById(R.id.swft_coinList_rlv);

            initCreateOrderDialog();
        }
        //传递滚动事件以及RootView
        mDirectionView.setScrollView(mRootView);

        mRefreshLl.setEnableAutoLoadmore(false);//是否启用列表惯性滑动到底部时自动加载更多
        mRefreshLl.setEnableOverScrollBounce(false);//是否启用越界回弹
        mRefreshLl.setOnRefreshListener((OnRefreshListener) this);
        mRefreshLl.setOnLoadmoreListener((OnLoadMoreListener) this);
        mRefreshLl.setEnableLoadmore(true);
        // Triggers onRefresh, which loads the swap pairs, the first history page and the switch
        // setting.
        mRefreshLl.autoRefresh();

        // Posted so widths are measured after layout. The hint is capped at the parent width minus
        // the info icon width so the icon stays visible next to long text.
        mTvEspeciallyHint.post(() -> {
            View itemView = (View) mTvEspeciallyHint.getParent();
            mTvEspeciallyHint.setMaxWidth(itemView.getWidth() - mIvEspeciallyInfo.getWidth());
        });

        initAdapters();
    }

    /**
     * Creates empty backing lists and all adapters, then wires listeners. It resets swapPrice so
     * no stale price feeds conversion before the first fetch.
     */
    @SuppressLint("InflateParams")
    private void initAdapters() {
        swapList = new ArrayList<>();
        cloudTokens = new ArrayList<>();
        klineTypes = new ArrayList<>();
        swapPrice = null;//reset
        // The symbol of this unit is passed to every loadSwapPairs and loadTokens call.
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

        // Shares swapList itself as its data, so refilling swapList and notifying is enough to
        // show new pairs.
        inputCoinAdapter = new SwftCloudCoinAdapter(R.layout.item_swft_choose_coin, swapList, "");
        if (inputCoinList != null) {
            inputCoinList.setAdapter(inputCoinAdapter);
            inputCoinList.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            });
            inputCoinAdapter.setOnItemClickListener(createInputCoinClickListener());
        }

        // Starts empty. The receive list is filled from the chosen source's targets whenever a
        // source or sheet changes.
        receiveCoinAdapter = new SwftCloudReceiveCoinAdapter(R.layout.item_swft_choose_coin, new ArrayList<>(), "");
        if (receiveCoinList != null) {
            receiveCoinList.setAdapter(receiveCoinAdapter);
            receiveCoinList.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            });
            receiveCoinAdapter.setOnItemClickListener(createReceiveCoinClickListener());
        }

        // Starts with null data, so the inflated empty view shows until the first history page
        // arrives.
        historyAdapter = new SwapCloudHistoryAdapter(R.layout.item_swft_record, null);
        historyAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.eos_item_empty_record, null, false));
        // Vertical scrolling is turned off because the list sits inside the NestedScrollView,
        // which does the scrolling.
        mSwftHistoryRecycler.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mSwftHistoryRecycler.setAdapter(historyAdapter);

        klineTypeAdapter = new KLineTypeAdapter(R.layout.item_kline_type, klineTypes);
        mKLineTypeRv.setAdapter(klineTypeAdapter);
        // The width is known only after layout, so the item width the adapter uses is set in a
        // posted task.
        mKLineTypeRv.post(new Runnable() {
            @Override
            public void run() {
                klineTypeAdapter.setItemWidth(mKLineTypeRv.getWidth());
            }
        });

        bindClickEvents();
    }

    /**
     * Wires every click and text stream. Each click handler is throttled, bound to the fragment
     * lifecycle, and most first check the user session and show the expired dialog when it is
     * missing.
     */
    private void bindClickEvents() {
        // throttleFirst passes the first tap and drops further taps for two seconds, so the sheet
        // cannot be opened twice by a double tap.
        com.jakewharton.rxbinding.view.RxView.clicks(mInputShowCoinLl)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (swftPresenter.getNodeConfig().getUser() == null || swftPresenter.getNodeConfig().getUser().getUserData() == null) {
                        showUserExpiredDialog();
                        return;
                    }
                    showInputCoinDialog();
                });

        com.jakewharton.rxbinding.view.RxView.clicks(mSwftReceiveShowCoinLl)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (swftPresenter.getNodeConfig().getUser() == null || swftPresenter.getNodeConfig().getUser().getUserData() == null) {
                        showUserExpiredDialog();
                        return;
                    }
                    showReceiveCoinDialog();
                });

        // Swaps the direction (target becomes source). The swapLoading flag blocks repeat taps
        // until the whole reload chain ends.
        com.jakewharton.rxbinding.view.RxView.clicks(mIvSwapExchange)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (swftPresenter.getNodeConfig().getUser() == null || swftPresenter.getNodeConfig().getUser().getUserData() == null) {
                        showUserExpiredDialog();
                        return;
                    }
                    if (swapLoading) return;
                    swapLoading = true;
                    loadSwapPairs();
                });

        // Fills the input field with the whole available balance. For example availableBalance "3"
        // gives "3.00", and "12.3456789" stays "12.3456789".
        com.jakewharton.rxbinding.view.RxView.clicks(mAvaiableAmount)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (swftPresenter.getNodeConfig().getUser() == null || swftPresenter.getNodeConfig().getUser().getUserData() == null) {
                        showUserExpiredDialog();
                        return;
                    }

                    if (!TextUtils.isEmpty(mAvaiableAmount.getText().toString())) {
                        BigDecimal amountBigDecimal = new BigDecimal(availableBalance);
                        mInputAmountEt.setText(amountFormat.format(amountBigDecimal).replace(",", "."));
                    }
                });

        // Only 100 ms throttle here, because submitSwapIfValid itself refuses to open the order
        // sheet while it is already showing.
        com.jakewharton.rxbinding.view.RxView.clicks(mChangeButton)
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (swftPresenter.getNodeConfig().getUser() == null || swftPresenter.getNodeConfig().getUser().getUserData() == null) {
                        showUserExpiredDialog();
                        return;
                    }
                    submitSwapIfValid();
                });

        // Tapping the rate text retries what is missing. A swap target with no price refetches the
        // price. A math target with no rate, or no selection at all, reloads the pairs. With
        // everything present the tap does nothing.
        com.jakewharton.rxbinding.view.RxView.clicks(mInstantRateNoKlineTv)
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (swftPresenter.getNodeConfig().getUser() == null || swftPresenter.getNodeConfig().getUser().getUserData() == null) {
                        showUserExpiredDialog();
                        return;
                    }
                    if (selectedTarget != null && selectedSwap != null) {
                        if (selectedTarget.getSwapType().equals(swapTypeSwap) && swapPrice == null) {
                            swftPresenter.fetchSwapPrice(selectedSwap.getSourceTokenID(), selectedTarget.getTargetTokenID(), mInstantRateNoKlineTv);
                        } else if (selectedTarget.getSwapType().equals(swapTypeMath) && TextUtils.isEmpty(selectedTarget.getRate())) {
                            if (getContext() != null) {
                                mInstantRateNoKlineTv.setText(getContext().getString(R.string.loading_hint));
                            }
                            swftPresenter.loadSwapPairs(monetaryUnit.getSymbol());
                        }
                    } else {
                        if (getContext() != null) {
                            mInstantRateNoKlineTv.setText(getContext().getString(R.string.loading_hint));
                        }
                        swftPresenter.loadSwapPairs(monetaryUnit.getSymbol());
                    }
                });

        // Converts the input amount into the receive amount off the main thread. The map returns
        // null for "leave the receive field alone", and the subscriber ignores empty results.
        // Example: swap price 0.5 and input 10 give "5.00"; math rate 2 and input 3 give "6.00".
        RxTextView.textChanges(mInputAmountEt)
                .compose(bindLifecycle())
                .observeOn(rx.schedulers.Schedulers.io())
                .filter(sequence -> {
                    // Passes only real changes, so an echo set by the receive pipeline, already
                    // stored in lastInputAmount, stops here.
                    if (!lastInputAmount.equals(sequence.toString().trim())) {
                        lastInputAmount = sequence.toString().trim();
                        return true;
                    }
                    return false;
                })
                .map(sequence -> {
                    // This map runs on the io scheduler. showUserExpiredDialog hops to the main
                    // thread itself, which is why it can be called from here.
                    if (swftPresenter.getNodeConfig().getUser() == null || swftPresenter.getNodeConfig().getUser().getUserData() == null) {
                        showUserExpiredDialog();
                        return null;
                    }
                    if (TextUtils.isEmpty(sequence.toString().trim()) || sequence.toString().trim().startsWith(".")) {
                        return zeroAmount;
                    }
                    // While the receive field has focus the user is typing there, so the input's
                    // echo must not overwrite it.
                    if (mReceiveAmountEdit.isFocused()) return null;
                    double schedule = 0;
                    double amount = Double.parseDouble(sequence.toString().trim());
                    if (selectedTarget != null) {
                        if (selectedTarget.getSwapType().equals(swapTypeSwap)) {
                            if (swapPrice != null) {
                                double receive = amount * swapPrice.getPrice();
                                return amountFormat.format(receive).replace(",", ".");
                            }
                        } else if (selectedTarget.getSwapType().equals(swapTypeMath)) {
                            Double.parseDouble(selectedTarget.getFee());
                            double amountWithoutFee = amount * Double.parseDouble(selectedTarget.getRate());
                            schedule = amountWithoutFee;
                            return amountFormat.format(schedule).replace(",", ".");
                        } else {
                            return zeroAmount;
                        }
                    }
                    return null;
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (!TextUtils.isEmpty(s)) {
                        // Stored before setText so the receive pipeline's filter sees unchanged
                        // text and drops it.
                        lastReceiveAmount = s;
                        mReceiveAmountEdit.setText(s);
                    }
                });

        // Reverse conversion from the receive amount to the input amount. A swap target divides by
        // the price and gives 0 when the price is not positive; a math target divides by its rate.
        // Example: price 0.5 and receive 5 give "10.00".
        RxTextView.textChanges(mReceiveAmountEdit)
                .compose(bindLifecycle())
                .observeOn(rx.schedulers.Schedulers.io())
                .filter(sequence -> {
                    if (!lastReceiveAmount.equals(sequence.toString().trim())) {
                        lastReceiveAmount = sequence.toString().trim();
                        return true;
                    }
                    return false;
                }).map(sequence -> {
                    if (swftPresenter.getNodeConfig().getUser() == null || swftPresenter.getNodeConfig().getUser().getUserData() == null) {
                        showUserExpiredDialog();
                        return null;
                    }
                    if (TextUtils.isEmpty(sequence.toString().trim()) || sequence.toString().trim().startsWith(".")) {
                        return zeroAmount;
                    }
                    if (mInputAmountEt.isFocused()) return null;
                    double amount = Double.parseDouble(sequence.toString().trim());
                    if (selectedTarget != null) {
                        if (selectedTarget.getSwapType().equals(swapTypeSwap)) {
                            if (swapPrice != null) {
                                double sourceAmount = swapPrice.getPrice() > 0 ? amount / (swapPrice.getPrice()) : 0;
                                return amountFormat.format(sourceAmount).replace(",", ".");
                            }
                        } else if (selectedTarget.getSwapType().equals(swapTypeMath)) {
                            double sourceAmount = amount / Double.parseDouble(selectedTarget.getRate());
                            return amountFormat.format(sourceAmount).replace(",", ".");
                        } else {
                            return zeroAmount;
                        }
                    }
                    return null;
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (!TextUtils.isEmpty(s)) {
                        // Same echo guard as the input pipeline, in the other direction.
                        lastInputAmount = s;
                        mInputAmountEt.setText(s);
                    }
                });

        // Enables the change button only when both fields hold text and swapSwitch is "1". It
        // reads the fields' current text rather than the emitted values, and swapSwitch is checked
        // again only when either field's text changes.
        Observable.combineLatest(RxTextView.textChanges(mInputAmountEt),
                RxTextView.textChanges(mReceiveAmountEdit), (s1, s2) -> !TextUtils.isEmpty(mInputAmountEt.getText().toString().trim())
                        && !TextUtils.isEmpty(mReceiveAmountEdit.getText().toString().trim()))
                .compose(bindLifecycle())
                .subscribe(state -> {
                    com.jakewharton.rxbinding.view.RxView.enabled(mChangeButton).call(state && swapSwitch.equals("1"));
                });

        // Opens the order detail route with the tapped order number, passing an empty string when
        // the number is null.
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (swftPresenter.getNodeConfig().getUser() == null || swftPresenter.getNodeConfig().getUser().getUserData() == null) {
                    showUserExpiredDialog();
                    return;
                }
                CloudOrderHistoryBean historyBean = historyAdapter.getItem(position);
                if (historyBean != null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/swftCloudDetail")
                            .withString("CLOUDORDERNO", historyBean.getOrderNo() == null ? "" : historyBean.getOrderNo()).navigation();
                } else {
                    onError(R.string.unknow_error);
                }
            }
        });
        // Handles the chart's callbacks. A refresh loads data for the chosen type once types
        // exist; otherwise it loads the types, whose callback then loads data for the first type.
        mDirectionView.setDirectionTouchListener(new DirectionView.DirectionTouchListener() {
            @Override
            public void onRefreshKLine() {
                if (klineTypes != null && klineTypes.size() > 0 && selectedKLineType != null) {
                    swftPresenter.loadKLineData(selectedSwap.getSourceTokenID(), selectedTarget.getTargetTokenID(), selectedKLineType.getType());
                } else {
                    swftPresenter.loadKLineTypes();
                }
            }

            // With a touched point, shows that point's last price as the rate and its creation
            // date. With no point, falls back to the newest point, the last in the list, or clears
            // the date when there is no data. Text updates go through runOnUiThread.
            @Override
            public void onPointSelected(DirectionView.KLinePoint kLine) {
                if (getContext() == null) return;
                if (kLine != null) {
                    KLineBean kLineBean = kLine.getKLineBean();
                    BigDecimal bigDecimal = new BigDecimal(kLineBean.getLast());
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mInstantRateTv.setText(String.format(getString(R.string.swft_instant_rate), mInputCoinName.getText().toString(), amountFormat.format(bigDecimal).replace(",", "."), mReceiveCoinName.getText().toString()));
                        }
                    });

                    String time = kLine.getKLineBean().getCreateDate();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mSwftDateTv.setText(time);
                        }
                    });

                } else {
                    //显示默认数据
                    if (mDirectionView.getKLineBeanList() != null && mDirectionView.getKLineBeanList().size() > 0) {
                        KLineBean kLineBean = mDirectionView.getKLineBeanList().get(mDirectionView.getKLineBeanList().size() - 1);
                        BigDecimal bigDecimal = new BigDecimal(kLineBean.getLast());
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mInstantRateTv.setText(String.format(getString(R.string.swft_instant_rate), mInputCoinName.getText().toString(), amountFormat.format(bigDecimal).replace(",", "."), mReceiveCoinName.getText().toString()));
                            }
                        });
                        String time = kLineBean.getCreateDate();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mSwftDateTv.setText(time);
                            }
                        });
                    } else {
                        String time = "";
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mSwftDateTv.setText(time);
                            }
                        });
                    }
                }
            }
        });
        // Marks the tapped type and scrolls it to the center. It then asks the chart to refresh,
        // which comes back through onRefreshKLine using the new selectedKLineType.
        klineTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                klineTypeAdapter.setSelectedPosition(position);
                selectedKLineType = (KLineTypeBean) adapter.getData().get(position);
                //居中
                CenterSmoothScroller smoothScroller = new CenterSmoothScroller(mKLineTypeRv.getContext());
                smoothScroller.setTargetPosition(position);
                mKLineTypeRv.getLayoutManager().startSmoothScroll(smoothScroller);
                mDirectionView.refreshKLine();
            }
        });
    }

    /**
     * Checks run in order, and the first failure shows its message and stops: closed target, swap
     * target without price, coin names, empty amounts, balance, zero input, zero receive, maximum,
     * minimum. Only then is the order sheet shown. If either coin name is empty nothing happens
     * and no message appears.
     */
    private void submitSwapIfValid() {
        if (mReceiveAmountEdit.isFocused()) {
            mReceiveAmountEdit.clearFocus();
        }
        if (selectedTarget != null && selectedTarget.isClosed()) {
            onError(R.string.target_is_closed);
            return;
        }
        if (selectedTarget != null && swapTypeSwap.equals(selectedTarget.getSwapType()) && swapPrice == null) {
            onError(R.string.swft_reconnect);
            return;
        }
        hideKeyboard();
        if (!TextUtils.isEmpty(mInputCoinName.getText().toString())
                && !TextUtils.isEmpty(mReceiveCoinName.getText().toString())) {
            if (!TextUtils.isEmpty(mInputAmountEt.getText().toString())
                    && !TextUtils.isEmpty(mReceiveAmountEdit.getText().toString())) {
                try {
                    // Compares in whole units against availableBalance, which selectSwap already
                    // divided by the token decimals.
                    if (Double.valueOf(mInputAmountEt.getText().toString().trim()) > Double.valueOf(availableBalance)) {
                        onError(getString(R.string.insufficient_balance));
                        return;
                    }
                    if (Double.valueOf(mInputAmountEt.getText().toString().trim()) == 0) {
                        onError(getString(R.string.please_enter_ammount));
                        return;
                    }
                    if (Double.valueOf(mReceiveAmountEdit.getText().toString().trim().replace(",", ".")) == 0) {
                        onError(getString(R.string.please_enter_ammount));
                        return;
                    }
                    // Min and max are in the token's smallest units, so the input is scaled by
                    // 10^decimals first. Example: 6 decimals and input 2.5 give 2,500,000. Against
                    // max "1000000" that is too high, and the message shows max moved six places
                    // left, "1.00".
                    if (Double.valueOf(mInputAmountEt.getText().toString()) * Math.pow(10, Double.valueOf(selectedSwap.getSourceTokenDecimals())) > Double.valueOf(selectedTarget.getMax())) {
                        BigDecimal bigDecimal = BigDecimal.valueOf(Double.valueOf(selectedTarget.getMax())).movePointLeft(Double.valueOf(selectedSwap.getSourceTokenDecimals()).intValue());
                        onError(String.format(getString(R.string.swft_tooHigh), amountFormat.format(bigDecimal).replace(",", ".")));
                        return;
                    }
                    if (Double.valueOf(mInputAmountEt.getText().toString()) * Math.pow(10, Double.valueOf(selectedSwap.getSourceTokenDecimals())) < Double.valueOf(selectedTarget.getMin())) {
                        BigDecimal bigDecimal = BigDecimal.valueOf(Double.valueOf(selectedTarget.getMin())).movePointLeft(Double.valueOf(selectedSwap.getSourceTokenDecimals()).intValue());
                        onError(String.format(getString(R.string.swft_tooLow), amountFormat.format(bigDecimal).replace(",", ".")));
                        return;
                    }
                    showCreateOrderDialog();
                } catch (Exception e) {
                    onError(getString(R.string.insufficient_balance));
                }
            } else {
                onError(getString(R.string.please_enter_ammount));
            }
        }
    }

    /**
     * Inflates a fresh sheet and caches its views into the fields. Each call replaces the previous
     * sheet and views, so listeners set on older views no longer matter.
     */
    private void initCreateOrderDialog() {
        if (getContext() != null) {
            createOrderDialog = new BottomSheetDialog(getContext());
            View versionView = LayoutInflater.from(getContext()).inflate(R.layout.item_swft_cloud_create_order, null, false);
            this.depositAmountTv = versionView.findViewById(R.id.swft_order_deposit_amount_tv);
            this.depositAddressTv = versionView.findViewById(R.id.swft_order_deposit_address_tv);
            this.receiveAmountTv = versionView.findViewById(R.id.swft_order_receive_amount_tv);
            this.receiveAddressTv = versionView.findViewById(R.id.swft_order_receive_address_tv);
            this.cancelTextView = versionView.findViewById(R.id.swft_order_cancle_tv);
            this.mathSwitch = versionView.findViewById(R.id.switch_check_math);
            this.feeCheckLayout = versionView.findViewById(R.id.rl_fee_check);
            this.mathHintTextView = versionView.findViewById(R.id.tv_math_hint);
            this.lineView = versionView.findViewById(R.id.view_line);
            this.feeAmountTv = versionView.findViewById(R.id.swft_order_fee_amount_tv);
            this.rateAmountTv = versionView.findViewById(R.id.swft_order_rate_amount_tv);
            this.confirmButton = versionView.findViewById(R.id.swft_order_confirm_btn);
            this.titleTextView = versionView.findViewById(R.id.swft_order_title_tv);
            AppCompatTextView hintTextView = versionView.findViewById(R.id.swft_hint_tv);
            hintTextView.setVisibility(View.VISIBLE);
            createOrderDialog.setContentView(versionView);
        }
    }

    /**
     * Opens only when the current sheet is not showing and a target with rate and fee is selected.
     * It then rebuilds the sheet. The fee is fee × input: fee 0.002 and input 100 give "0.20".
     */
    private void showCreateOrderDialog() {
        if (createOrderDialog != null && !createOrderDialog.isShowing() && selectedSwap != null && selectedTarget != null && !TextUtils.isEmpty(selectedTarget.getRate()) && !TextUtils.isEmpty(selectedTarget.getFee())) {
            initCreateOrderDialog();
            depositAmountTv.setText(String.format("%s %s", mInputAmountEt.getText().toString(), mInputCoinName.getText().toString()));
            receiveAmountTv.setText(String.format("%s %s", mReceiveAmountEdit.getText().toString(), mReceiveCoinName.getText().toString()));
            BigDecimal bigDecimal = new BigDecimal(Double.valueOf(selectedTarget.getFee()) * Double.valueOf(mInputAmountEt.getText().toString()));
            feeAmountTv.setText(String.format("%s %s", amountFormat.format(bigDecimal).replace(",", "."), mInputCoinName.getText().toString()));

            if (selectedSwap != null && selectedTarget != null) {
                // Swap targets show the fetched price and other types show the target's own rate.
                // submitSwapIfValid has already refused a swap target with a null swapPrice.
                if (swapTypeSwap.equals(selectedTarget.getSwapType())) {
                    BigDecimal priceBigDecimal = new BigDecimal(swapPrice.getPrice());
                    rateAmountTv.setText(String.format(getString(R.string.swft_instant_rate), mInputCoinName.getText().toString(), amountFormat.format(priceBigDecimal).replace(",", "."), mReceiveCoinName.getText().toString()));
                } else {
                    BigDecimal priceBigDecimal = new BigDecimal(selectedTarget.getRate());
                    rateAmountTv.setText(String.format(getString(R.string.swft_instant_rate), mInputCoinName.getText().toString(), amountFormat.format(priceBigDecimal).replace(",", "."), mReceiveCoinName.getText().toString()));
                }
            }

            //显示是否用math支付
            if (this.selectedTarget.isMathFeeSupport() && this.mathTokenBean != null) {
                // Shows the fee-token option. The discount label is (1 − discount) × 100, so 0.8
                // gives "20%". The token amount is fee × getSourceToken2Math × discount: fee 0.2,
                // factor 50 and discount 0.8 give 8.
                this.lineView.setVisibility(View.VISIBLE);
                this.feeCheckLayout.setVisibility(View.VISIBLE);
                double mathFeeDiscount = Double.parseDouble(this.selectedTarget.getMathFeeDiscount());
                String discountFormat = rateFormat.format((1 - mathFeeDiscount) * 100) + "%";

                BigDecimal mathAmount = new BigDecimal(bigDecimal.doubleValue()
                        * this.selectedTarget.getSourceToken2Math()
                        * mathFeeDiscount);
                this.mathHintTextView.setText(String.format(getString(R.string.math_pay_hint),
                        this.mathTokenBean.getToken(),
                        discountFormat,
                        amountFormat.format(mathAmount).replace(",", ".")));
                final BigDecimal balance = new BigDecimal(mathTokenBean.getBalance());


                // Turns the switch back off and reports an error when the discounted fee amount
                // exceeds the fee token's balance, so it can only stay on when the balance covers
                // it.
                this.mathSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (mathAmount.doubleValue() > balance.doubleValue()) {
                            buttonView.setChecked(false);
                            onError(R.string.math_no_sufficient);
                        }
                    }
                });
            } else {
                this.lineView.setVisibility(View.GONE);
                this.feeCheckLayout.setVisibility(View.GONE);
            }


            createOrderDialog.show();
            // Confirm closes the sheet and asks for the password. The fee token id is passed only
            // for a swap-type target with the option on and the switch checked; in every other
            // case the source token id is passed.
            com.jakewharton.rxbinding.view.RxView.clicks(this.confirmButton)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .compose(bindLifecycle())
                    .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(aVoid -> {
                        createOrderDialog.dismiss();
                        //下单
                        if (selectedSwap != null && selectedTarget != null && selectedTarget.getSwapType().equals(swapTypeSwap)
                                && selectedTarget.isMathFeeSupport() && mathTokenBean != null
                                && this.mathSwitch.isChecked()) {
                            verifyAndCreateOrder(mathTokenBean.getTokenID());
                        } else if (selectedSwap != null) {
                            verifyAndCreateOrder(selectedSwap.getSourceTokenID());
                        }
                    });
            com.jakewharton.rxbinding.view.RxView.clicks(this.cancelTextView)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .compose(bindLifecycle())
                    .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(aVoid -> {
                        createOrderDialog.dismiss();
                    });
        }
    }

    /**
     * Opens only when pairs exist, and highlights the current source id in the list.
     */
    private void showInputCoinDialog() {
        if (swapList != null && swapList.size() > 0 && inputCoinDialog != null && !inputCoinDialog.isShowing()) {
            inputCoinDialog.show();
            inputCoinAdapter.setSelectedId(selectedSwap.getSourceTokenID());
            inputCoinAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refills the receive list from the current source's targets and highlights the current target
     * id.
     */
    private void showReceiveCoinDialog() {
        if (selectedSwap != null && selectedSwap.getTarget() != null && selectedSwap.getTarget().size() > 0 && receiveCoinDialog != null && !receiveCoinDialog.isShowing()) {
            receiveCoinDialog.show();
            receiveCoinAdapter.setNewData(selectedSwap.getTarget());
            receiveCoinAdapter.setSelectedId(selectedTarget.getTargetTokenID());
            receiveCoinAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Injects first, so the presenters exist before attachView links each of them to this view.
     */
    @Override
    public void initInjector() {
        super.initInjector();
        getActivityComponent().inject(this);
        swftPresenter.attachView(this);
        basePresenter.attachView(this);
        commonPresenter.attachView(this);
    }

    /**
     * Detaches the presenters so late responses do not reach a destroyed view, and unregisters
     * from the event bus as set up in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        swftPresenter.detachView();
        basePresenter.detachView();
        commonPresenter.detachView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * With a session, restarts history at page one and reloads pairs and history. Without one, it
     * stops the spinner and shows the expired dialog. The switch setting loads in both cases.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (swftPresenter.getNodeConfig().getUser() != null && swftPresenter.getNodeConfig().getUser().getUserData() != null) {
            this.pageIndex = 1;
            swftPresenter.loadSwapPairs(monetaryUnit.getSymbol());
            swftPresenter.loadOrderHistory(this.pageIndex);
        } else {
            refreshLayout.finishRefresh();//停止刷新
            showUserExpiredDialog();
        }
        swftPresenter.loadSwitchSetting();
    }

    /**
     * Requests the next history page. showOrderHistory appends it because pageIndex is now above
     * 1.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (swftPresenter.getNodeConfig().getUser() == null || swftPresenter.getNodeConfig().getUser().getUserData() == null) {
            refreshlayout.finishLoadmore();//停止加载更多
            showUserExpiredDialog();
            return;
        }
        this.pageIndex += 1;
        swftPresenter.loadOrderHistory(this.pageIndex);
    }

    /**
     * Clears the order numbers tracked by the history adapter, which getPendingOrderIds reads.
     */
    @Override
    public void refreshOrders() {
        historyAdapter.clearOrderNos();
    }

    // comma-separated order numbers tracked by the history list
    @Override
    public String getPendingOrderIds() {
        // The first value starts the builder and later ones are prefixed with a comma. For example
        // "A1" and "B2" give "A1,B2"; with none tracked the result is "".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < historyAdapter.getOrderNos().size(); i++) {
            if (i == 0) {
                builder = new StringBuilder(historyAdapter.getOrderNos().valueAt(i));
            } else {
                builder.append(",");
                builder.append(historyAdapter.getOrderNos().valueAt(i));
            }
        }
        return builder.toString();
    }

    /**
     * Ends the swapLoading chain. Min and max are picked by comparing getLast with its compareTo
     * and passed with the list; a null or empty list clears the chart.
     */
    @Override
    public void onKLineDataLoaded(List<KLineBean> list) {
        swapLoading = false;
        if (list == null || list.isEmpty()) {
            mDirectionView.setKLineBeanList(null);
        } else {
            final KLineBean kLineBeanMin = Collections.min(list, (o1, o2) -> (o1.getLast()).compareTo(o2.getLast()));
            final KLineBean kLineBeanMax = Collections.max(list, (o1, o2) -> (o1.getLast()).compareTo(o2.getLast()));

            mDirectionView.setKLineBeanList(list, kLineBeanMin, kLineBeanMax);
        }


    }

    /**
     * Shows the types and scrolls back to the start. An empty list ends swapLoading; otherwise
     * data is loaded for the first type using the current source and target.
     */
    @Override
    public void onKLineTypesLoaded(List<KLineTypeBean> list) {
        klineTypes = list;
        klineTypeAdapter.setNewData(list);
        mKLineTypeRv.scrollTo(0, 0);
        if (list == null || list.isEmpty()) {
            swapLoading = false;
            return;
        }
        swftPresenter.loadKLineData(selectedSwap.getSourceTokenID(), selectedTarget.getTargetTokenID(), list.get(0).getType());
    }

    /**
     * Refills swapList in place and selects a default source: the entry matching pendingSwapToken,
     * else the first one. The source's first target is then selected, or the target is set to null
     * when it has none. An empty response replaces swapList and sets the source to null.
     */
    @Override
    public void onSwapListLoaded(List<SwapListBean> list) {
        mRefreshLl.finishRefresh();//停止刷新
        if (list != null && list.size() > 0) {
            this.swapList.clear();
            this.swapList.addAll(list);
            SwapListBean defaultSelected = list.get(0);
            if (!TextUtils.isEmpty(pendingSwapToken)) {
                for (SwapListBean swapListBean : list) {
                    if (swapListBean.getSourceTokenID().equals(pendingSwapToken)) {
                        defaultSelected = swapListBean;
                        break;
                    }
                }
                pendingSwapToken = "";
            }
            selectSwap(defaultSelected);
            inputCoinAdapter.setDataAndSelect(swapList, defaultSelected.getSourceTokenID());
            if (defaultSelected.getTarget() != null && defaultSelected.getTarget().size() > 0) {
                selectTarget(defaultSelected.getTarget().get(0));
                receiveCoinAdapter.setDataAndSelect(defaultSelected.getTarget(), selectedTarget.getTargetTokenID());
            } else {
                selectedTarget = null;
            }
        } else {
            this.swapList = new ArrayList<>();
            selectedSwap = null;
        }
    }

    /**
     * The info icon is visible only with a URL. Both the icon and the hint then open it. Each call
     * adds new click subscriptions on top of earlier ones.
     */
    @SuppressLint("SetTextI18n")
    private void updateEspeciallyInfo(String url) {
        if (!TextUtils.isEmpty(url)) {
            mIvEspeciallyInfo.setVisibility(View.VISIBLE);
        } else {
            mIvEspeciallyInfo.setVisibility(View.GONE);
        }
        openUrlOnClick(mIvEspeciallyInfo, url);
        openUrlOnClick(mTvEspeciallyHint, url);
    }

    /**
     * Opens the URL in the web view route. Without a session the tap is ignored silently and no
     * expired dialog appears.
     */
    private void openUrlOnClick(View view, String url) {
        com.jakewharton.rxbinding.view.RxView.clicks(view)
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (swftPresenter.getNodeConfig().getUser() == null || swftPresenter.getNodeConfig().getUser().getUserData() == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(url)) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", url).navigation();
                    }
                });
    }

    /**
     * Stores the tokens and calls selectSwap again so availableBalance is recomputed from the new
     * balances. mathTokenBean is reset first, so it stays null unless a matching id is found in
     * this list.
     */
    @Override
    public void onTokensLoaded(List<CloudTokenBean> list) {
        this.cloudTokens = list;
        this.mathTokenBean = null;
        if (list != null) {
            selectSwap(selectedSwap);//reload tokens for later calculation
            // the token that can pay the fee in the order dialog
            for (CloudTokenBean token : list) {
                if (token.getTokenID().equalsIgnoreCase("2370")) {
                    mathTokenBean = token;
                    break;
                }
            }
        }
        mRefreshLl.finishRefresh();//停止刷新
    }

    /**
     * A null list leaves the history unchanged, but both spinners are stopped either way.
     */
    @Override
    public void showOrderHistory(List<CloudOrderHistoryBean> cloudOrderHistoryBeans) {
        if (cloudOrderHistoryBeans != null) {
            if (pageIndex <= 1) {
                historyAdapter.setNewData(cloudOrderHistoryBeans);
            } else {
                historyAdapter.addData(cloudOrderHistoryBeans);
            }
        }
        mRefreshLl.finishRefresh();//停止刷新
        mRefreshLl.finishLoadmore();//停止加载更多
    }

    /**
     * The adapter's order-number keys are item positions. Each tracked number found in the
     * response replaces the item at its key: key 3 holding "X" and a result with order number "X"
     * put that result at position 3. Tracking is cleared at the end.
     */
    @Override
    public void updateOrderStatus(List<CloudOrderHistoryBean> cloudOrderHistoryBeans) {
        final List<CloudOrderHistoryBean> cloudOrderHistoryBeanList = historyAdapter.getData();
        if (cloudOrderHistoryBeans != null && cloudOrderHistoryBeans.size() > 0) {
            if (cloudOrderHistoryBeanList.size() > 0) {
                for (int i = 0; i < historyAdapter.getOrderNos().size(); ++i) {
                    final int key = historyAdapter.getOrderNos().keyAt(i);
                    String orderId = historyAdapter.getOrderNos().get(key);
                    for (int j = 0; j < cloudOrderHistoryBeans.size(); ++j) {
                        if (orderId.equals(cloudOrderHistoryBeans.get(j).getOrderNo())) {
                            cloudOrderHistoryBeanList.set(key, cloudOrderHistoryBeans.get(j));
                            break;
                        }
                    }
                }
                historyAdapter.setNewData(cloudOrderHistoryBeanList);
            }
        }
        refreshOrders();
    }

    /**
     * Disables ordering only when the key is "math_swap_switch" and the trimmed value is exactly
     * "0". Any other key or value, or a null bean, enables it.
     */
    @Override
    public void onSystemSettingLoaded(SystemSittingsBean resultSystemSittingBean) {
        if (resultSystemSittingBean != null && !TextUtils.isEmpty(resultSystemSittingBean.getValue())
                && !TextUtils.isEmpty(resultSystemSittingBean.getKey())
                && resultSystemSittingBean.getKey().equals("math_swap_switch")
                && resultSystemSittingBean.getValue().trim().equals("0")) {
            swapSwitch = "0";
            mChangeButton.setText(R.string.not_supported);
        } else {
            swapSwitch = "1";
            mChangeButton.setText(R.string.crosschain);
        }
    }

    /**
     * Clears the shown swap data and opens the expired dialog. The work is sent to the main thread
     * through Observable.just, because callers include the text pipelines running on the io
     * scheduler.
     */
    @Override
    public void showUserExpiredDialog() {
        //first reset all showing data
        Observable.just(getContext() != null)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean o) {
                        if (o) {
                            mInstantRateNoKlineTv.setText(R.string.swft_change_rate);
                            mAvaiableAmount.setText("");
                            mAvaiableAmount.setText("");
                            mInputCoinImage.setImageDrawable(null);
                            mInputCoinName.setText("");
                            mReceiveCoinImage.setImageDrawable(null);
                            mReceiveCoinName.setText("");
                            mTvEspeciallyHint.setVisibility(View.GONE);
                            mIvEspeciallyInfo.setVisibility(View.GONE);
                            historyAdapter.setNewData(new ArrayList<>());
                            mDirectionView.setVisibility(View.GONE);
                            mKLineTypeRv.setVisibility(View.GONE);
                            mSwftDateTv.setVisibility(View.GONE);
                            mInstantRateTv.setVisibility(View.GONE);
                            mSwftHeadLayout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_white_round_corner_bg));

                            // A new dialog is built only when none is showing, so repeated checks
                            // do not stack dialogs.
                            if (expiredDialog == null || (!expiredDialog.isShowing())) {
                                expiredDialog = new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                                        .setMessage(R.string.user_is_expired)
                                        .setCancelable(false)
                                        .setNegativeButton(R.string.cancle, (dialog, which) -> {
                                            if (mRefreshLl != null && mRefreshLl.isRefreshing()) {
                                                mRefreshLl.finishRefresh();
                                            }
                                            dialog.dismiss();
                                        })
                                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                                            org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(18));
                                            // A "cn" language opens the mobile registration route;
                                            // every other language opens the email route.
                                            if ("cn".equals(AppDataManager.getInstance().getLanguage().getLanguageSimple())) {
                                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/useRegByMobile")
                                                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
                                            } else {
                                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/useRgeByEmail")
                                                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
                                            }

                                            if (expiredDialog != null && expiredDialog.isShowing()) {
                                                expiredDialog.dismiss();
                                                if (mRefreshLl != null && mRefreshLl.isRefreshing()) {
                                                    mRefreshLl.finishRefresh();
                                                }
                                            }
                                        })
                                        .create();
                                expiredDialog.show();
                            }
                        }
                    }
                });
    }

    /**
     * Shows the set-PIN prompt once, when no PIN is set. An expired dialog that is still showing
     * is dismissed either way.
     */
    @Override
    public void returnPinedStatus(boolean isSetPin) {
        if (!isSetPin && pinPromptPending) {
            pinPromptPending = false;
            new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                    .setMessage(R.string.cloud_set_pin_code)
                    .setPositiveButton(getString(R.string.cloud_security_google_auth_set), (dialog1, which) -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/setPin").navigation())
                    .setNegativeButton(getString(R.string.skip), null)
                    .create()
                    .show();
        }
        if (expiredDialog != null && expiredDialog.isShowing()) {
            expiredDialog.dismiss();
        }
    }

    /**
     * Selects the tapped source and its first target, then refills the receive list. If the new
     * source has no targets, selectedTarget keeps its previous value.
     */
    private BaseQuickAdapter.OnItemClickListener createInputCoinClickListener() {
        return (adapter, view, position) -> {
            if (swftPresenter.getNodeConfig().getUser() == null || swftPresenter.getNodeConfig().getUser().getUserData() == null) {
                showUserExpiredDialog();
                return;
            }
            if (swapList != null && swapList.size() > position) {
                if (inputCoinDialog != null && inputCoinDialog.isShowing()) {
                    inputCoinDialog.dismiss();
                }
                selectSwap(swapList.get(position));
                if (selectedSwap.getTarget() != null && selectedSwap.getTarget().size() > 0) {
                    selectTarget(selectedSwap.getTarget().get(0));
                    receiveCoinAdapter.setDataAndSelect(selectedSwap.getTarget(), selectedTarget.getTargetTokenID());
                }
            }
        };
    }

    /**
     * Changes only the target. The position is checked against the current source's target list
     * before use.
     */
    private BaseQuickAdapter.OnItemClickListener createReceiveCoinClickListener() {
        return (adapter, view, position) -> {
            if (swftPresenter.getNodeConfig().getUser() == null || swftPresenter.getNodeConfig().getUser().getUserData() == null) {
                showUserExpiredDialog();
                return;
            }
            if (selectedSwap != null) {
                if (receiveCoinDialog != null && receiveCoinDialog.isShowing()) {
                    receiveCoinDialog.dismiss();
                }
                if (selectedSwap.getTarget() != null && selectedSwap.getTarget().size() > position) {
                    selectTarget(selectedSwap.getTarget().get(position));
                }
            }
        };
    }

    /**
     * Stores the price. Non-swap targets show the reconnect text. For a swap target, the receive
     * field is recomputed from the current input (price 2.5 and input 4 give "10.00") and the
     * reference rate is shown.
     */
    @Override
    public void onSwapPriceLoaded(SwapPriceBean swapPriceBean) {
        swapPrice = swapPriceBean;
        if (selectedTarget == null || !selectedTarget.getSwapType().equals(swapTypeSwap)) {
            mInstantRateNoKlineTv.setText(R.string.swft_reconnect);
        } else {
            if (swapPriceBean != null) {
                BigDecimal priceBigDecimal = BigDecimal.valueOf(swapPriceBean.getPrice());
                if (!TextUtils.isEmpty(mInputAmountEt.getText().toString())) {
                    double receiveAmount = Double.parseDouble(mInputAmountEt.getText().toString()) * swapPriceBean.getPrice();
                    mReceiveAmountEdit.setText(amountFormat.format(receiveAmount).replace(",", "."));
                }
                mInstantRateNoKlineTv.setText(String.format("%s%s",
                        getString(R.string.reference_rate),
                        String.format(getString(R.string.swft_instant_rate),
                                mInputCoinName.getText().toString(),
                                amountFormat.format(priceBigDecimal).replace(",", "."),
                                mReceiveCoinName.getText().toString())));
            } else {
                mInstantRateNoKlineTv.setText(R.string.swft_reconnect);
            }
        }
    }

    /**
     * showMessage receives the entered password. The amount is turned into smallest units and
     * truncated: input "1.2345678" with 6 decimals gives "1234567". showMessageRes forwards dialog
     * errors to onError.
     */
    private void verifyAndCreateOrder(String preferSwapTokenId) {
        if (getContext() == null) return;
        DialogUtils.showPasswordDialogWithOption(getContext(), true, new MessageCallback() {
            @Override
            public void showMessageRes(int resId) {
                onError(resId);
            }

            @Override
            public void showMessage(String s) {
                verifyCode = s;
                swftPresenter.createSwapOrder(selectedSwap.getSourceTokenID(), selectedTarget.getTargetTokenID(),
                        new BigDecimal(mInputAmountEt.getText().toString().trim())
                                .movePointRight(Double.valueOf(selectedSwap.getSourceTokenDecimals()).intValue())
                                .setScale(0, RoundingMode.DOWN).toPlainString(),
                        AppConfigUtils.hashPinCode(verifyCode), preferSwapTokenId);
            }
        });
    }

    /**
     * Reloads the tokens so the balance reflects the order, and reloads history from page one so
     * the new order appears first.
     */
    @Override
    public void onOrderSubmitted(CloudSwapOrderBean cloudSwapOrderBean) {
        pageIndex = 1;
        swftPresenter.loadTokens(monetaryUnit.getSymbol());//余额刷新
        hideKeyboard();
        swftPresenter.loadOrderHistory(pageIndex);
    }

    /**
     * Reverses the pair. It looks for a source entry whose id equals the current target id and
     * whose targets include the current source id: with A→B selected, it needs an entry for B
     * listing A. On success it selects both and returns null. Otherwise it returns the
     * not-supported message.
     */
    private void loadSwapPairs() {
        Observable.<List<SwapListBean>>just(swapList)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(new Func1<List<SwapListBean>, String>() {
                    @Override
                    public String call(List<SwapListBean> swapListBeans) {
                        SwapListBean newSelectedSwapToken = null;
                        if (swapListBeans != null
                                && swapListBeans.size() > 0
                                && selectedSwap != null
                                && selectedTarget != null
                                && selectedSwap.getTarget() != null
                                && selectedSwap.getTarget().size() > 0) {
                            for (SwapListBean swapListBean :
                                    swapListBeans) {
                                if (!TextUtils.isEmpty(selectedTarget.getTargetTokenID())
                                        && !TextUtils.isEmpty(swapListBean.getSourceTokenID())
                                        && selectedTarget.getTargetTokenID().equals(swapListBean.getSourceTokenID())) {
                                    newSelectedSwapToken = swapListBean;
                                    break;
                                }
                            }
                        }
                        if (newSelectedSwapToken != null && newSelectedSwapToken.getTarget() != null && newSelectedSwapToken.getTarget().size() > 0) {
                            SwapListBean.TargetBean newTarget = null;
                            for (SwapListBean.TargetBean targetBean : newSelectedSwapToken.getTarget()) {
                                if (!TextUtils.isEmpty(targetBean.getTargetTokenID())
                                        && !TextUtils.isEmpty(selectedSwap.getSourceTokenID())
                                        && targetBean.getTargetTokenID().equals(selectedSwap.getSourceTokenID())) {
                                    newTarget = targetBean;
                                    break;
                                }
                            }
                            if (newTarget != null) {
                                selectSwap(newSelectedSwapToken);
                                selectTarget(newTarget);
                            } else {
                                return Objects.requireNonNull(getActivity()).getString(R.string.mutual_exchange_not_supported);
                            }
                        } else {
                            return Objects.requireNonNull(getActivity()).getString(R.string.mutual_exchange_not_supported);
                        }
                        return null;
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onApiError(ApiException e) {
                        SwftCloudFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        // Only failures clear swapLoading here. On success selectTarget clears it
                        // later, or the K-line callbacks do.
                        if (!TextUtils.isEmpty(s)) {
                            swapLoading = false;
                            onError(new Throwable(s));
                        }
                    }
                });

    }

    /**
     * Stores the source and posts the logo, name and balance label to the main thread in that
     * order. A null argument only clears selectedSwap and leaves the display unchanged.
     */
    private void selectSwap(SwapListBean swapListBean) {
        selectedSwap = swapListBean;
        if (selectedSwap != null) {
            if (!TextUtils.isEmpty(selectedSwap.getSourceTokenLogo())) {
                Observable.just(swapListBean)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.functions.Action1<SwapListBean>() {
                            @Override
                            public void call(SwapListBean o) {
                                com.bumptech.glide.Glide.with(getContext()).load(selectedSwap.getSourceTokenLogo()).into(mInputCoinImage);
                            }
                        });
            }
            if (!TextUtils.isEmpty(selectedSwap.getSourceTokenName())) {
                Observable.just(swapListBean)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.functions.Action1<SwapListBean>() {
                            @Override
                            public void call(SwapListBean o) {
                                mInputCoinName.setText(selectedSwap.getSourceTokenName());
                            }
                        });
            }

            availableBalance = "0";
            if (cloudTokens != null && cloudTokens.size() > 0) {
                for (CloudTokenBean token : cloudTokens) {
                    if (!TextUtils.isEmpty(token.getTokenID()) && !TextUtils.isEmpty(selectedSwap.getSourceTokenID())
                            && token.getTokenID().equals(selectedSwap.getSourceTokenID())) {
                        // Turns the raw balance into whole units, truncating to that many places:
                        // balance "123456789" with decimal "6" gives "123.456789".
                        availableBalance = (new BigDecimal(token.getBalance())).divide(new BigDecimal(10).pow(Integer.parseInt(token.getDecimal())), Integer.parseInt(token.getDecimal()), RoundingMode.DOWN).toPlainString();
                        break;
                    }
                }
            }
            final BigDecimal available = new BigDecimal(availableBalance);
            Observable.just(swapListBean)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<SwapListBean>() {
                        @Override
                        public void call(SwapListBean o) {
                            // Queued after the name update on the main thread, so it normally
                            // reads the new coin name.
                            mAvaiableAmount.setText(String.format(getString(R.string.available_amount), amountFormat.format(available).replace(",", "."), mInputCoinName.getText().toString()));
                        }
                    });
        }
    }

    /**
     * Stores the target and updates the screen on the main thread: name, logo, note, rate layout,
     * price fetch, chart visibility, amount hint and receive amount. It then starts the K-line
     * load or ends swapLoading.
     */
    private void selectTarget(SwapListBean.TargetBean targetBean) {
        selectedTarget = targetBean;
        Observable.just(targetBean)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SwapListBean.TargetBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        SwftCloudFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(SwapListBean.TargetBean o) {
                        if (selectedTarget != null) {
                            if (!TextUtils.isEmpty(selectedTarget.getTargetTokenLogo())) {
                                com.bumptech.glide.Glide.with(getContext()).load(selectedTarget.getTargetTokenLogo()).into(mReceiveCoinImage);
                            }
                            if (!TextUtils.isEmpty(selectedTarget.getTargetTokenName())) {
                                mReceiveCoinName.setText(selectedTarget.getTargetTokenName());
                            }

                            //显示特殊文本
                            if (!TextUtils.isEmpty(selectedTarget.getComment())) {
                                mTvEspeciallyHint.setVisibility(View.VISIBLE);
                                mLlInfo.setVisibility(View.VISIBLE);
                                mTvEspeciallyHint.setText(selectedTarget.getComment());
                                updateEspeciallyInfo(selectedTarget.getInfoUrl());
                            } else {
                                mTvEspeciallyHint.setVisibility(View.GONE);
                                mLlInfo.setVisibility(View.GONE);
                                mTvEspeciallyHint.setText("");
                                updateEspeciallyInfo("");
                            }

                            //显示汇率
                            if (selectedTarget.isKline()) {
                                mInstantRateNoKlineTv.setVisibility(View.GONE);

                                if (getContext() != null) {
                                    mSwftHeadLayout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_grey10_cn_btn_bg));
                                    mInstantRateNoKlineTv.setPadding(mInstantRateNoKlineTv.getPaddingLeft(), mInstantRateNoKlineTv.getPaddingTop(), mInstantRateNoKlineTv.getPaddingRight(), (int) getContext().getResources().getDimension(R.dimen.dp_16));
                                }
                                mDirectionView.refreshKLine();
                            } else {
                                mInstantRateNoKlineTv.setVisibility(View.VISIBLE);
                                mInstantRateNoKlineTv.setPadding(mInstantRateNoKlineTv.getPaddingLeft(), mInstantRateNoKlineTv.getPaddingTop(), mInstantRateNoKlineTv.getPaddingRight(), 0);

                                if (getContext() != null) {
                                    mSwftHeadLayout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_white_round_corner_bg));
                                }
                            }
                            // For swap targets this shows the price held before the reset below,
                            // or reconnect when there is none. The fresh price later updates it in
                            // onSwapPriceLoaded.
                            if (selectedTarget.getSwapType().equalsIgnoreCase(swapTypeSwap)) {
                                if (swapPrice != null) {
                                    BigDecimal priceBigDecimal = BigDecimal.valueOf(swapPrice.getPrice());
                                    mInstantRateNoKlineTv.setText(String.format(getString(R.string.swft_instant_rate), mInputCoinName.getText().toString(), amountFormat.format(priceBigDecimal).replace(",", "."), mReceiveCoinName.getText().toString()));
                                } else {
                                    mInstantRateNoKlineTv.setText(R.string.swft_reconnect);
                                }
                            } else if (selectedTarget.getSwapType().equalsIgnoreCase(swapTypeMath)) {
                                if (!TextUtils.isEmpty(selectedTarget.getRate())) {
                                    BigDecimal priceBigDecimal = new BigDecimal(selectedTarget.getRate());
                                    mInstantRateNoKlineTv.setText(String.format(getString(R.string.swft_instant_rate), mInputCoinName.getText().toString(), amountFormat.format(priceBigDecimal).replace(",", "."), mReceiveCoinName.getText().toString()));
                                } else {
                                    mInstantRateNoKlineTv.setText(R.string.swft_reconnect);
                                }
                            }
                            if (swapTypeSwap.equalsIgnoreCase(selectedTarget.getSwapType())) {
                                //need to clear since it's refreshed
                                swapPrice = null;
                                swftPresenter.fetchSwapPrice(selectedSwap.getSourceTokenID(), selectedTarget.getTargetTokenID(), mInstantRateNoKlineTv);
                            }
                            mDirectionView.setVisibility(selectedTarget.isKline() ? View.VISIBLE : View.GONE);
                            mKLineTypeRv.setVisibility(selectedTarget.isKline() ? View.VISIBLE : View.GONE);
                            mSwftDateTv.setVisibility(selectedTarget.isKline() ? View.VISIBLE : View.GONE);
                            mInstantRateTv.setVisibility(selectedTarget.isKline() ? View.VISIBLE : View.GONE);
                            // Min and max come in smallest units. Example: min "100000" and max
                            // "10000000" with 6 decimals give the hint "0.1 ～ 10".
                            final BigDecimal min = BigDecimal.valueOf(Double.valueOf(selectedTarget.getMin())).movePointLeft(Double.valueOf(selectedSwap.getSourceTokenDecimals()).intValue());
                            final BigDecimal max = BigDecimal.valueOf(Double.valueOf(selectedTarget.getMax())).movePointLeft(Double.valueOf(selectedSwap.getSourceTokenDecimals()).intValue());
                            mInputAmountEt.setHint(rateFormat.format(min) + " ～ " + rateFormat.format(max));

                            // Recomputes the receive amount for the new target from text already
                            // typed. A swap target whose price is not loaded yet gives "0.00".
                            if (!TextUtils.isEmpty(mInputAmountEt.getText().toString())) {
                                double schedule = 0;
                                if (selectedTarget.getSwapType().equalsIgnoreCase(swapTypeSwap)) {
                                    if (swapPrice != null) {
                                        schedule = Double.valueOf(mInputAmountEt.getText().toString()) * swapPrice.getPrice();
                                    }
                                } else if (selectedTarget.getSwapType().equalsIgnoreCase(swapTypeMath)) {
                                    schedule = Double.valueOf(mInputAmountEt.getText().toString()) * (Double.valueOf(selectedTarget.getRate()));
                                }
                                mReceiveAmountEdit.setText(amountFormat.format(schedule).replace(",", "."));
                            }
                            if (selectedTarget.isKline()) {
                                swftPresenter.loadKLineTypes();
                            } else {
                                swapLoading = false;
                            }
                        }
                    }
                });
    }

    /**
     * Polling starts on every resume and stops in onPause. Without a session the screen is reset
     * and the method returns; with one, the PIN status is checked, and its answer arrives in
     * returnPinedStatus.
     */
    @Override
    public void onResume() {
        super.onResume();
        swftPresenter.startOrderPolling();
        if (swftPresenter.getNodeConfig().getUser() == null || swftPresenter.getNodeConfig().getUser().getUserData() == null) {
            mRefreshLl.finishRefresh();//停止刷新
            mRefreshLl.finishLoadmore();//停止加载更多
            historyAdapter.setNewData(new ArrayList<>());
            mInstantRateNoKlineTv.setText(R.string.swft_change_rate);
            mAvaiableAmount.setText("");
            mAvaiableAmount.setText("");
            mInputCoinImage.setImageDrawable(null);
            mInputCoinName.setText("");
            mReceiveCoinImage.setImageDrawable(null);
            mReceiveCoinName.setText("");
            mTvEspeciallyHint.setVisibility(View.GONE);
            mIvEspeciallyInfo.setVisibility(View.GONE);
            mLlInfo.setVisibility(View.GONE);
            mDirectionView.setVisibility(View.GONE);
            mKLineTypeRv.setVisibility(View.GONE);
            mSwftDateTv.setVisibility(View.GONE);
            mInstantRateTv.setVisibility(View.GONE);
            if (getContext() != null) {
                mSwftHeadLayout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_white_round_corner_bg));
            }
            return;
        }

        //load data
        swftPresenter.checkPinStatus();

    }

    @Override
    public void onPause() {
        super.onPause();
        swftPresenter.stopOrderPolling();
    }

    /**
     * For events of type 58 the label is kept as the source to preselect, and a refresh starts so
     * onSwapListLoaded can apply it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        if (walletSession.getType() == 58) {
            pendingSwapToken = walletSession.getLabel();
            mRefreshLl.autoRefresh();
        }
    }

    /**
     * A smooth scroller that moves the target item's center to the center of the list instead of
     * an edge.
     */
    private static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Difference between the box center and the view center. With a box from 0 to 400 and
            // a view from 300 to 380, it gives 200 − 340 = −140.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
