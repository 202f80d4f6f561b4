/*
 * Shows the detail of one cloud swap order, identified by the CLOUDORDERNO intent extra.
 * initInjector fills and attaches the presenter, and initViews configures the pull-to-refresh
 * layout and starts a refresh. Every refresh calls onRefresh, which asks the presenter to load the
 * order. The presenter answers through returnOrderDetailBean, which formats amounts, fee, refund
 * and rate into the bound views, and through getRefreshLayout to stop the spinner. onDestroy
 * detaches the presenter again.
 */
package com.melnetix.module.main.ui.activity.swftdetail.clouddetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.melnetix.module.common.bean.swft.SwftCloudOrderDetailBean;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.chain.api.ApiUrls;
import com.wallet.core.main.R;
import com.wallet.core.main.R2;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@Route(path = "/main/swftCloudDetail")
public class SwftCloudDetailActivity extends MainLockActivity implements
        CloudDetailContract.CloudDetailView, OnRefreshListener {

    /**
     * Filled by the members injector in initInjector and null before that call.
     */
    @Inject
    CloudDetailPresenter<CloudDetailContract.CloudDetailView> presenter;

    @BindView(R2.id.toolbar)
    Toolbar mTool;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mTitltTv;
    @BindView(R2.id.swft_order_detail_from_iv)
    AppCompatImageView mFromHeadImage;
    @BindView(R2.id.swft_order_detail_to_iv)
    AppCompatImageView mToHeadImage;
    @BindView(R2.id.swft_order_detail_fromAddress_tv)
    AppCompatTextView mFromAddressTv;
    @BindView(R2.id.swft_order_detail_targetAddress_tv)
    AppCompatTextView mTargetAddressTv;
    @BindView(R2.id.swft_order_detail_status_tv)
    AppCompatTextView mStatusTv;
    @BindView(R2.id.swft_order_detail_rate_tv)
    AppCompatTextView mRateTv;
    @BindView(R2.id.swft_order_detail_rate_ll)
    LinearLayout mSwftOrderDetailRateLl;
    @BindView(R2.id.swft_order_detail_fee_tv)
    AppCompatTextView mFeeTv;
    @BindView(R2.id.swft_order_detail_time_tv)
    AppCompatTextView mTimeTv;
    @BindView(R2.id.swft_order_detail_toAmount_tv)
    AppCompatTextView mToAmountTv;
    @BindView(R2.id.swft_order_detail_fromAmount_tv)
    AppCompatTextView mFromAmountTv;
    @BindView(R2.id.swft_order_detail_logo)
    AppCompatTextView mLogoTv;
    @BindView(R2.id.swft_order_detail_orderId_tv)
    AppCompatTextView mOrderIdTv;
    @BindView(R2.id.swft_order_detail_question_ll)
    LinearLayout mQuestionLl;
    @BindView(R2.id.swft_order_done_money_ll)
    LinearLayout mDoneMoneyLl;
    @BindView(R2.id.swft_order_done_money_tv)
    TextView mDoneMoneyTv;
    @BindView(R2.id.swft_order_back_money_ll)
    LinearLayout mBackMoneyLl;
    @BindView(R2.id.swft_order_back_money_tv)
    TextView mBackMoneyTv;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRmartRefreshLayout;

    /**
     * Order number read from the intent in initViews and passed unchanged to every refresh; it is
     * null if the extra is absent.
     */
    private String cloudOrderNo;
    /**
     * Keeps at least two and at most eight fraction digits, with no grouping. Because initViews
     * sets rounding to DOWN, 0.123456789 shows as 0.12345678 and 1.5 shows as 1.50.
     */
    private final DecimalFormat amountFormat = new DecimalFormat("#0.00######");

    @Override
    public void initInjector() {
        super.initInjector();
        // Injection must run before attachView, because presenter is null until this call.
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_swft_cloud_detail;
    }

    @Override
    public void initViews() {
        mTitltTv.setText(R.string.swft_change_detail);
        // Truncating toward zero means a shown positive amount never exceeds the real value.
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        mRmartRefreshLayout.setEnableLoadMore(false);
        mRmartRefreshLayout.setEnableAutoLoadMore(false);
        mRmartRefreshLayout.setEnableOverScrollBounce(false);
        mRmartRefreshLayout.setOnRefreshListener(this);
        mRmartRefreshLayout.setEnableRefresh(true);
        // Fires the refresh listener set above, and that is what issues the first load; no
        // separate initial request is made.
        mRmartRefreshLayout.autoRefresh();
        mDoneMoneyLl.setVisibility(View.VISIBLE);
        mBackMoneyLl.setVisibility(View.VISIBLE);
        // onRefresh reads this field, so it must hold the order number before any refresh reaches
        // loadOrderDetail.
        cloudOrderNo = this.getIntent().getStringExtra("CLOUDORDERNO");
        // Taps on the help row within two seconds of an accepted tap are dropped, and the stream
        // is composed with bindLifecycle().
        RxView.clicks(mQuestionLl).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                openHelpPage();
            }
        });
    }

    // Opens the help page in the in-app web view
    private void openHelpPage() {
        ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", ApiUrls.getArticle8Url()).navigation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with attachView in initInjector.
        presenter.detachView();
    }

    @Override
    public Toolbar getToolbar() {
        return mTool;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRmartRefreshLayout;
    }

    /**
     * Called both for the automatic refresh started in initViews and for manual pulls; a null or
     * empty cloudOrderNo makes the presenter send nothing.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.loadOrderDetail(cloudOrderNo);
    }

    @Override
    public void returnOrderDetailBean(SwftCloudOrderDetailBean bean) {
        // A null bean leaves every view as it was.
        if (bean != null) {
            // Raw amounts are scaled down by the token's decimals
            BigDecimal sourceAmount = new BigDecimal(bean.getSourceAmount());
            BigDecimal targetAmount = new BigDecimal(bean.getTargetAmount());
            // The decimals string is parsed as a double and truncated to int, so "18" and "18.0"
            // both shift by 18 places. For example, "1500000000000000000" becomes 1.5, which is
            // shown as "1.50".
            BigDecimal obtainDouble = sourceAmount.movePointLeft(Double.valueOf(bean.getSourceTokenDecimals()).intValue());
            BigDecimal receiveDouble = targetAmount.movePointLeft(Double.valueOf(bean.getTargetTokenDecimals()).intValue());
            // A zero or negative amount shows as "0.00". Otherwise, any comma in the formatter's
            // output becomes a dot, since the default locale's decimal separator may be a comma:
            // "1,50" becomes "1.50".
            mFromAmountTv.setText(String.format(getString(R.string.double_params), obtainDouble.doubleValue() > 0 ? amountFormat.format(obtainDouble).replace(",", ".") : "0.00",
                    bean.getSourceTokenName()));
            mToAmountTv.setText(String.format(getString(R.string.double_params), receiveDouble.doubleValue() > 0 ? amountFormat.format(receiveDouble).replace(",", ".") : "0.00",
                    bean.getTargetTokenName()));
            // Both address rows show the same fixed string resource, not values from the bean.
            mFromAddressTv.setText(getString(R.string.mine_melnetix_candy));
            mTargetAddressTv.setText(getString(R.string.mine_melnetix_candy));
            mOrderIdTv.setText(bean.getOrderNo());

            // The status text is shown as it comes in the bean; an empty or null status falls back
            // to the unknown-error string.
            if (!TextUtils.isEmpty(bean.getStatus())) {
                mStatusTv.setText(bean.getStatus());
            } else {
                mStatusTv.setText(R.string.unknow_error);
            }

            // The refund decides whether the completed and refunded rows appear. If the refund is
            // above zero, both rows show amounts in the source token, scaled by the source
            // decimals; otherwise both rows are hidden, overriding the VISIBLE set in initViews.
            BigDecimal refundAmountDouble = new BigDecimal(bean.getRefundSourceAmount())
                    .movePointLeft((int) Double.parseDouble(bean.getSourceTokenDecimals()));
            if (refundAmountDouble.doubleValue() > 0) {
                BigDecimal doneAmountDouble = new BigDecimal(bean.getRealSourceAmount())
                        .movePointLeft((int) Double.parseDouble(bean.getSourceTokenDecimals()));
                mDoneMoneyLl.setVisibility(View.VISIBLE);
                mBackMoneyLl.setVisibility(View.VISIBLE);

                mDoneMoneyTv.setText(String.format("%s %s", amountFormat.format(doneAmountDouble).replace(",", "."), bean.getSourceTokenName()));
                mBackMoneyTv.setText(String.format("%s %s", amountFormat.format(refundAmountDouble).replace(",", "."), bean.getSourceTokenName()));
            } else {
                mDoneMoneyLl.setVisibility(View.GONE);
                mBackMoneyLl.setVisibility(View.GONE);
            }

            // The fee string is parsed unscaled just to test its sign. A positive fee is shifted
            // by the fee token's decimals, while a zero or negative fee shows "0.00" with the fee
            // token name.
            BigDecimal feeAmountDouble = new BigDecimal(bean.getFee());
            if (feeAmountDouble.doubleValue() > 0) {
                BigDecimal targetAmountDouble = feeAmountDouble.movePointLeft(Double.valueOf(bean.getFeeTokenDecimals()).intValue());
                String formatNum = targetAmountDouble.doubleValue() > 0 ? amountFormat.format(targetAmountDouble).replace(",", ".") : "0";
                mFeeTv.setText(String.format("%s %s", formatNum, bean.getFeeTokenName()));
            } else {
                mFeeTv.setText(String.format("%s %s", "0.00", bean.getFeeTokenName()));
            }

            // The rate string is shown unscaled, placed between the source and target token names
            // by the swft_instant_rate format.
            if (!TextUtils.isEmpty(bean.getRate())) {
                mRateTv.setText(String.format(getString(R.string.swft_instant_rate), bean.getSourceTokenName(), bean.getRate(), bean.getTargetTokenName()));
            } else {
                mRateTv.setText(R.string.unknow_error);
            }
            mTimeTv.setText(bean.getCreateDate());
            // Token logos load asynchronously through Glide, bound to this activity.
            Glide.with(this).load(bean.getSourceTokenLogo()).into(mFromHeadImage);
            Glide.with(this).load(bean.getTargetTokenLogo()).into(mToHeadImage);
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));

        }
    }
}
