/*
 * Shows the details of one swap order: amounts, addresses, status, fee, time, rate and coin logos.
 * initViews first fills the views from the order data passed in the Intent. That fill runs only
 * when both the order and transferExtra are present. Then, if an order record was passed,
 * initViews asks the presenter for the full detail, which arrives in returnOrderDetailBean and
 * overwrites the same views. Both paths share the token list from the Intent to choose logos by
 * matching coin codes. Tapping the order id copies it, and tapping the question row opens a help
 * page.
 */
package com.melnetix.module.main.ui.activity.swftdetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.swft.SwftDataBean;
import com.melnetix.module.common.bean.swft.SwftOrderBean;
import com.melnetix.module.common.bean.swft.SwftOrderDetailBean;
import com.melnetix.module.common.bean.swft.SwftRecordBean;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.activity.transfer.TransferContract;
import com.melnetix.module.main.ui.activity.transfer.TransferPresenter;

import app.chain.api.ApiUrls;
import app.wallet.core.res.R;
import app.wallet.core.res.R2;
import rx.functions.Action1;
import com.jakewharton.rxbinding.view.RxView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Registered with ARouter under this path, so the screen can be opened by path with the extras
 * that initViews reads.
 */
@Route(path = "/main/swftDetail")
public class SwftDetailActivity extends MainLockActivity implements SwftDetailContract.View2, TransferContract.TransferView {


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


    @Inject
    SwftDetailPresenter<SwftDetailContract.View2> presenter;
    @Inject
    TransferPresenter<TransferContract.TransferView> transferPresenter;
    /**
     * Replaced in initViews by the Intent's list. A missing list becomes an empty one, so the logo
     * loops run zero times instead of failing.
     */
    private ArrayList<SwftDataBean> tokens = new ArrayList<>();
    /**
     * Order passed in by the caller. If none came, returnOrderDetailBean creates an empty one so
     * it has somewhere to store the translated status.
     */
    private SwftOrderBean swftOrder;
    /**
     * Rate text prepared by the caller. It is shown as is, or cleared when empty, until server
     * data replaces it.
     */
    private String rateString;
    private TransactionExtra transferExtra;
    /**
     * Record whose order id triggers the server request. Its begin date becomes the shown time
     * once the detail arrives.
     */
    private SwftRecordBean.PageContentBean pageContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_swft_detail;
    }

    @Override
    public Toolbar getToolbar() {
        return mTool;
    }

    /**
     * Injection must come before attachView, because both presenter fields are null until the
     * component fills them.
     */
    @Override
    public void initInjector() {
        super.initInjector();
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        transferPresenter.attachView(this);
    }

    @Override
    public void initViews() {

        mTitltTv.setText(R.string.swft_change_detail);

        // Each extra may be absent, and its key must match the one used when the Intent was built.
        swftOrder = getIntent().getParcelableExtra("SWFTDETAIL");
        transferExtra=getIntent().getParcelableExtra("transferExtra");
        pageContent=getIntent().getParcelableExtra("swftOrderId");
        rateString=getIntent().getStringExtra("SWFTRATESTRING");
        tokens = getIntent().getParcelableArrayListExtra("swftdata");
        if (tokens == null) {
            tokens = new ArrayList<>();
        }

        // transferExtra is only checked here, never read. Without both values, the views stay
        // empty until the server detail arrives.
        if (swftOrder != null&&transferExtra!=null) {
            mFromAmountTv.setText(String.format(getString(R.string.double_params), swftOrder.getDepositCoinAmt(), swftOrder.getDepositCoinCode()));
            mToAmountTv.setText(String.format(getString(R.string.double_params), swftOrder.getReceiveCoinAmt(), swftOrder.getReceiveCoinCode()));
            mFromAddressTv.setText(swftOrder.getRefundAddr());
            mTargetAddressTv.setText(swftOrder.getDestinationAddr());
            mOrderIdTv.setText(swftOrder.getOrderId());
            // Translates server state codes into localized labels and writes the label back into
            // the order's detailState. Four in-progress codes share the exchanging label, and both
            // refund-pending codes share one label. A code not listed leaves the raw code in
            // place, and that raw code is what gets shown.
            switch (swftOrder.getDetailState()) {
                case "wait_deposit_send":
                    swftOrder.setDetailState(getString(R.string.swft_wait_deposit_send));
                    break;
                case "timeout":
                    swftOrder.setDetailState(getString(R.string.swft_timeout));
                    break;
                case "wait_exchange_push":
                    swftOrder.setDetailState(getString(R.string.swft_exchanging));
                    break;
                case "wait_exchange_return":
                    swftOrder.setDetailState(getString(R.string.swft_exchanging));
                    break;
                case "wait_receive_send":
                    swftOrder.setDetailState(getString(R.string.swft_exchanging));
                    break;
                case "wait_receive_confirm":
                    swftOrder.setDetailState(getString(R.string.swft_exchanging));
                    break;
                case "receive_complete":
                    swftOrder.setDetailState(getString(R.string.swft_receive_complete));
                    break;
                case "wait_refund_send":
                    swftOrder.setDetailState(getString(R.string.swft_wait_refund_send));
                    break;
                case "wait_refund_confirm":
                    swftOrder.setDetailState(getString(R.string.swft_wait_refund_send));
                    break;
                case "refund_complete":
                    swftOrder.setDetailState(getString(R.string.swft_refund_complete));
                    break;
            }
            mStatusTv.setText(swftOrder.getDetailState());
            mFeeTv.setText(String.format(getString(R.string.double_params), swftOrder.getDepositCoinFeeAmt(), swftOrder.getDepositCoinCode()));
            // Shows the current device time at the moment the screen opens, not a time read from
            // the order. returnOrderDetailBean later replaces it with the record's begin date.
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            String time = sdr.format(date);
            mTimeTv.setText(time);
            if (!TextUtils.isEmpty(rateString)){
                mRateTv.setText(rateString);
            }else {
                mRateTv.setText("");
            }
            // Each token's own code and each of its target aliases are compared with both coin
            // codes. A later match replaces an earlier one in the same image view, so the last
            // matching entry in list order wins. For example, if the deposit code matches token 0
            // and also an alias under token 2, the alias logo from token 2 is the one kept.
            for (int index = 0; index < tokens.size(); index++) {
                if (TextUtils.equals(swftOrder.getReceiveCoinCode(), tokens.get(index).getToken())) {
                    Glide.with(this).load(tokens.get(index).getLogo()).into(mToHeadImage);
                }
                if (TextUtils.equals(swftOrder.getDepositCoinCode(), tokens.get(index).getToken())) {
                    Glide.with(this).load(tokens.get(index).getLogo()).into(mFromHeadImage);
                }
                for (int i = 0; i < tokens.get(index).getTarget().size(); i++) {
                    if (TextUtils.equals(swftOrder.getDepositCoinCode(), tokens.get(index).getTarget().get(i).getAlias())) {
                        Glide.with(this).load(tokens.get(index).getTarget().get(i).getLogo()).into(mFromHeadImage);
                    }
                    if (TextUtils.equals(swftOrder.getReceiveCoinCode(), tokens.get(index).getTarget().get(i).getAlias())) {
                        Glide.with(this).load(tokens.get(index).getTarget().get(i).getLogo()).into(mToHeadImage);
                    }
                }
            }
        }
        mLogoTv.setText(String.format("Powered By %s" ,getString(R.string.app_name)));
        // The server refresh runs only when a record was passed; the presenter also ignores an
        // empty id.
        if (pageContent!=null){
            presenter.loadOrderDetail(pageContent.getOrderId());
        }
        // Throttled to one click per two seconds, and bound to the screen's lifecycle so the
        // subscription ends with it.
        RxView.clicks(mOrderIdTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The text is trimmed first, so a blank id copies nothing.
                        if (!TextUtils.isEmpty(mOrderIdTv.getText().toString().trim())){
                            copyToClipboard(mOrderIdTv.getText().toString().trim());
                        }
                    }
                });

        RxView.clicks(mQuestionLl)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        openHelpPage();
                    }
                });

    }

    /**
     * Copies as plain text under a fixed label. The onCompleted confirmation is shown even when no
     * clipboard service was returned.
     */
    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("title", text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        onCompleted(R.string.copied);
    }

    // Opens the help page in the in-app web view
    private void openHelpPage() {
        com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/main/webviewClient")
                .withString("URL", ApiUrls.getArticle6Url())
                .navigation();
    }

    /**
     * Detaches both presenters that initInjector attached, keeping the attach and detach calls
     * paired.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        transferPresenter.detachView();
    }

    /**
     * Called by the presenter only with a detail whose response code was 800. It repaints the
     * views that initViews filled, so server data replaces anything taken from the Intent.
     */
    @Override
    public void returnOrderDetailBean(SwftOrderDetailBean bean) {
        // An empty order gives the translated status a place to be stored when no order came in
        // the Intent.
        if (swftOrder==null){
            swftOrder=new SwftOrderBean();
        }
        if (bean != null) {
            mFromAmountTv.setText(String.format(getString(R.string.double_params), bean.getData().getDepositCoinAmt(), bean.getData().getDepositCoinCode()));
            mToAmountTv.setText(String.format(getString(R.string.double_params), bean.getData().getReceiveCoinAmt(), bean.getData().getReceiveCoinCode()));
            mFromAddressTv.setText(bean.getData().getRefundAddr());
            mTargetAddressTv.setText(bean.getData().getDestinationAddr());
            mOrderIdTv.setText(bean.getData().getOrderId());
            // Same mapping as in initViews, but the label goes into depositCoinState. An unlisted
            // code leaves that field unchanged, so the shown status is whatever it held before,
            // possibly null.
            switch (bean.getData().getDetailState()) {
                case "wait_deposit_send":
                    swftOrder.setDepositCoinState(getString(R.string.swft_wait_deposit_send));
                    break;
                case "timeout":
                    swftOrder.setDepositCoinState(getString(R.string.swft_timeout));
                    break;
                case "wait_exchange_push":
                    swftOrder.setDepositCoinState(getString(R.string.swft_exchanging));
                    break;
                case "wait_exchange_return":
                    swftOrder.setDepositCoinState(getString(R.string.swft_exchanging));
                    break;
                case "wait_receive_send":
                    swftOrder.setDepositCoinState(getString(R.string.swft_exchanging));
                    break;
                case "wait_receive_confirm":
                    swftOrder.setDepositCoinState(getString(R.string.swft_exchanging));
                    break;
                case "receive_complete":
                    swftOrder.setDepositCoinState(getString(R.string.swft_receive_complete));
                    break;
                case "wait_refund_send":
                    swftOrder.setDepositCoinState(getString(R.string.swft_wait_refund_send));
                    break;
                case "wait_refund_confirm":
                    swftOrder.setDepositCoinState(getString(R.string.swft_wait_refund_send));
                    break;
                case "refund_complete":
                    swftOrder.setDepositCoinState(getString(R.string.swft_refund_complete));
                    break;
            }
            mStatusTv.setText(swftOrder.getDepositCoinState());
            mFeeTv.setText(String.format(getString(R.string.double_params), bean.getData().getDepositCoinFeeAmt(), bean.getData().getDepositCoinCode()));
            // This callback only follows a request made when pageContent was non-null, so the
            // record's begin date is available here.
            mTimeTv.setText(pageContent.getBeginDate());
            // The rate is the receive amount divided by the deposit amount, cut down
            // (RoundingMode.DOWN) to eight decimals. For example, 3 received for 2 deposited gives
            // 1.50000000. A decimal comma from the locale is replaced with a dot. The
            // four-argument foru_params string is then filled with 1, the deposit code, the rate
            // and the receive code.
            Double toCoin = Double.valueOf(bean.getData().getReceiveCoinAmt());
            Double fromCoin = Double.valueOf(bean.getData().getDepositCoinAmt());
            double rate = toCoin / fromCoin;
            DecimalFormat df = new DecimalFormat("#0.00000000");
            df.setRoundingMode(RoundingMode.DOWN);
            mRateTv.setText(String.format(getString(R.string.foru_params), "1", bean.getData().getDepositCoinCode(), df.format(rate).replace(",", "."), bean.getData().getReceiveCoinCode()));
            // Same last-match-wins logo choice as in initViews, but using the server's coin codes.
            for (int index = 0; index < tokens.size(); index++) {
                if (TextUtils.equals(bean.getData().getReceiveCoinCode(), tokens.get(index).getToken())) {
                    Glide.with(this).load(tokens.get(index).getLogo()).into(mToHeadImage);
                }
                if (TextUtils.equals(bean.getData().getDepositCoinCode(), tokens.get(index).getToken())) {
                    Glide.with(this).load(tokens.get(index).getLogo()).into(mFromHeadImage);
                }
                for (int i = 0; i < tokens.get(index).getTarget().size(); i++) {
                    if (TextUtils.equals(bean.getData().getDepositCoinCode(), tokens.get(index).getTarget().get(i).getAlias())) {
                        Glide.with(this).load(tokens.get(index).getTarget().get(i).getLogo()).into(mFromHeadImage);
                    }
                    if (TextUtils.equals(bean.getData().getReceiveCoinCode(), tokens.get(index).getTarget().get(i).getAlias())) {
                        Glide.with(this).load(tokens.get(index).getTarget().get(i).getLogo()).into(mToHeadImage);
                    }
                }
            }
        }
    }

    @Override
    public void returnTransactionData(String result) {

    }
}
