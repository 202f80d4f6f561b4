/*
 * Shows one cloud wallet bill, looked up by the order id passed in the intent, together with a
 * banner and a list of block explorers for the bill's transaction. initInjector injects and
 * attaches three presenters, and initViews reads the extras and requests the bill detail and the
 * banner. The presenters answer through getBillDetail, returnGetBanner and
 * returnGetChainExplorers. getBillDetail fills the rows from the first bill and the token with the
 * same token id; when there is a transaction id, it also requests explorers, and their answer
 * makes the list visible. Tapping an address or the transaction row copies its text, while tapping
 * an explorer or a banner opens a web page.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.bill;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.adpter.DappBlockAdapter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.cloud.CloudBillDetailBean;
import com.melnetix.module.common.bean.cloud.CloudTokenBean;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.widgets.DescriptionItemView;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.kit.core.res.R;
import app.kit.core.res.R2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/cloudWalletBillDetail")
public class BillDetailActivity extends MainLockActivity implements BillContract.BillView, BannerContract.BannerView, AnalyticsContract.AnalyticsView {

    /**
     * Loads the bill detail and the chain explorers; its answers arrive in getBillDetail and
     * returnGetChainExplorers.
     */
    @Inject
    BillDetailPresenter<BillContract.BillView> cloudBillPresenter;
    /**
     * Despite its name, this is the banner presenter; its answer comes back in returnGetBanner.
     */
    @Inject
    BannerPresenter<BannerContract.BannerView> chainExplorerPresenter;
    /**
     * In this class it is used only to log banner clicks.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> billDetailPresenter;

    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mTitleTv;
    @BindView(R2.id.bill_title_tv)
    AppCompatTextView billTitleTv;
    @BindView(R2.id.bill_time_dis_item)
    DescriptionItemView billDateItem;
    @BindView(R2.id.bill_status_dis_item)
    DescriptionItemView billStatusItem;
    @BindView(R2.id.bill_number_tv)
    AppCompatTextView billNumberTv;
    @BindView(R2.id.bill_money_tv)
    AppCompatTextView billMoneyTv;
    @BindView(R2.id.bill_project_dis_item)
    DescriptionItemView billProjectItem;
    @BindView(R2.id.bill_pay_dis_item)
    DescriptionItemView billPayItem;
    @BindView(R2.id.bill_into_dis_item)
    DescriptionItemView billIntoItem;
    @BindView(R2.id.bill_fee_dis_item)
    DescriptionItemView billFeeItem;
    @BindView(R2.id.bill_tx_id_dis_item)
    DescriptionItemView billTxIdItem;
    @BindView(R2.id.banner)
    Banner mBanner;
    @BindView(R2.id.to_detail_web_tv)
    AppCompatTextView toDetailWebTv;
    @BindView(R2.id.transaction_block_rlv)
    RecyclerView mTransactionBlockRlv;

    private String orderId;//订单id
    private String entryType;//交易类型
    /**
     * The first bill of the latest getBillDetail answer; the copy listeners read it at the moment
     * of the tap.
     */
    private CloudBillDetailBean bill;
    /**
     * Read in initViews; it supplies the symbol for the detail request and formats the fiat value.
     */
    private MonetaryUnitBean monetaryUnit;
    /**
     * Created empty in setupExplorerList and filled by returnGetChainExplorers, so it must exist
     * before an explorer answer arrives.
     */
    private DappBlockAdapter explorerAdapter;
    /**
     * Keeps at least two and at most eight fraction digits. With RoundingMode.DOWN set in
     * initViews, 1.5 shows as 1.50 and 0.123456789 as 0.12345678.
     */
    private DecimalFormat amountFormat = new DecimalFormat("#0.00######");

    /**
     * Copies the text under the label "title". setPrimaryClip is skipped when the service lookup
     * returns null, but the copied message is shown in either case.
     */
    private void copyToClipboard(String text) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("title", text);
        if (cmb != null) {
            cmb.setPrimaryClip(clipData);
        }
        onCompleted(R.string.copied);
    }

    private void setupExplorerList() {
        explorerAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
        mTransactionBlockRlv.setAdapter(explorerAdapter);
        setBlockItemClickListener();
    }

    /**
     * block item 的点击事件
     */
    private void setBlockItemClickListener() {
        explorerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Each item is an explorer entry; the tapped entry's base URL opens in the in-app web
            // view route, and a null item is ignored.
            GetChainExplorers.ExplorersBean item = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
            if (item != null) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", item.getBaseUrl()).navigation();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void initInjector() {
        // inject must come before attachView, because the presenter fields are null until inject
        // fills them.
        super.initInjector();
        getMainActivityComponent().inject(this);
        cloudBillPresenter.attachView(this);
        chainExplorerPresenter.attachView(this);
        billDetailPresenter.attachView(this);
    }

    @Override
    public void initViews() {
        mTitleTv.setText(R.string.bill_details);
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        // Set before any formatting so that amounts are truncated, not rounded: 0.999999999 shows
        // as 0.99999999, not 1.00.
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        // Both extras may be absent; a missing entry value just selects the transfer title later.
        orderId = getIntent().getStringExtra("orderId");
        entryType = getIntent().getStringExtra("entry");
        // The currency symbol goes with the request, and the answer arrives in getBillDetail.
        cloudBillPresenter.loadBillDetail(orderId, monetaryUnit.getSymbol());
        setupExplorerList();
        chainExplorerPresenter.loadBanner("5");
    }

    @Override
    public void getBillDetail(List<CloudBillDetailBean> billList, List<CloudTokenBean> tokenList) {
        // Nothing changes unless both lists have at least one element, and only the first bill is
        // shown.
        if (billList != null && billList.size() > 0 && tokenList != null && tokenList.size() > 0) {
            bill = billList.get(0);
            // Only the entry value "in" gives the receipt title; any other value, including null,
            // gives the transfer title.
            if (TextUtils.equals(entryType, "in")) {
                billTitleTv.setText(R.string.receipt);
            }else {
                billTitleTv.setText(R.string.tranfer);
            }
            CloudTokenBean token = null;
            // Linear search for the token whose id equals the bill's token id; the first match
            // wins.
            for (CloudTokenBean tokenBean : tokenList) {
                if (tokenBean.getTokenID().equals(bill.getTokenID())) {
                    token = tokenBean;
                    break;
                }
            }
            // Without a matching token, only the title has been set; the amounts, rows, status and
            // explorers stay as they were.
            if (token == null) {
                return;
            }
            // Shows the signed amount followed by the token name. Any comma in the formatted
            // amount becomes a dot, so "1,50" is shown as "1.50".
            billNumberTv.setText(String.format("%s %s", amountFormat.format(new BigDecimal(bill.getAmount())).replace(",", "."), bill.getToken()));
            // The fiat value is the token price times the absolute amount, so a price of 2 and an
            // amount of -3 give 6.
            BigDecimal price = new BigDecimal(token.getPrice())
                    .multiply(new BigDecimal(bill.getAmount()).abs());
            billMoneyTv.setText(monetaryUnit.getUnitFormat(this,price));
            // Each optional row below is shown only when its value is non-empty and is hidden
            // otherwise, so a row from an earlier answer does not stay visible.
            if(!TextUtils.isEmpty(bill.getTitle())){
                billProjectItem.setVisibility(View.VISIBLE);
                billProjectItem.setRightText(bill.getTitle());
            }else {
                billProjectItem.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bill.getFrom())) {
                billPayItem.setVisibility(View.VISIBLE);
                billPayItem.setRightText(bill.getFrom());
                // The lambda reads the bill field when tapped, so a later answer changes what gets
                // copied.
                billPayItem.setOnClickListener(view -> copyToClipboard(bill.getFrom()));
            }else {
                billPayItem.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bill.getTo())) {
                billIntoItem.setVisibility(View.VISIBLE);
                billIntoItem.setRightText(bill.getTo());
                billIntoItem.setOnClickListener(view -> copyToClipboard(bill.getTo()));
            }else {
                billIntoItem.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bill.getFee())) {
                billFeeItem.setVisibility(View.VISIBLE);
                // The fee is shown as received, with the bill's token name after it, and does not
                // go through amountFormat.
                billFeeItem.setRightText(String.format("%s %s",bill.getFee(),bill.getToken()));
            }else {
                billFeeItem.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bill.getTxID())) {
                billTxIdItem.setVisibility(View.VISIBLE);
                billTxIdItem.setRightText(bill.getTxID());
                billTxIdItem.setOnClickListener(view -> copyToClipboard(bill.getTxID()));
            }else {
                billTxIdItem.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bill.getCreateDate())) {
                billDateItem.setVisibility(View.VISIBLE);
                billDateItem.setRightText(bill.getCreateDate());
            }else {
                billDateItem.setVisibility(View.GONE);
            }
            // Any status not listed below, including null, keeps the checking label; "3" and "-1"
            // both map to the completed label.
            boolean isProgress = false;
            int status = R.string.candy_record_state_checking;
            if("1".equals(bill.getStatus())){
                status = R.string.candy_record_state_checked_success;
            }else if("2".equals(bill.getStatus())){
                status = R.string.candy_record_state_checked_fail;
            }else if("3".equals(bill.getStatus())){
                status = R.string.candy_record_state_completed;
            }else if("4".equals(bill.getStatus())){
                status = R.string.candy_record_state_refund;
            }else if("5".equals(bill.getStatus())){
                status = R.string.candy_record_state_airdrop;
            }else if("6".equals(bill.getStatus())){
                // Only status "6" allows the extra remark to appear next to the status text.
                isProgress  = true;
                status = R.string.candy_record_state_progress;
            }else if("7".equals(bill.getStatus())){
                status = R.string.candy_record_state_failed;
            }else if("-1".equals(bill.getStatus())){
                status = R.string.candy_record_state_completed;
            }
            billStatusItem.setRightText(getResources().getString(status));
            // Places the remark to the right of the status text. The status text stops stretching
            // to the right edge and wraps its content, and the remark lines up its bottom and left
            // edge with it.
            if (isProgress && !TextUtils.isEmpty(bill.getExtra())){
                AppCompatTextView textView = billStatusItem.findViewById(R.id.remarks_tv);
                if (textView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                    ConstraintLayout.LayoutParams statusLayoutParams = (ConstraintLayout.LayoutParams) billStatusItem.getRightTv().getLayoutParams();
                    statusLayoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
                    statusLayoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                    billStatusItem.getRightTv().setLayoutParams(statusLayoutParams);

                    ConstraintLayout.LayoutParams tvlayoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
                    tvlayoutParams.bottomToBottom = billStatusItem.getRightTv().getId();
                    tvlayoutParams.leftToRight = billStatusItem.getRightTv().getId();
                    textView.setLayoutParams(tvlayoutParams);
                    // The remark is wrapped in full-width parentheses before it is shown.
                    textView.setText(String.format("（%s）",bill.getExtra()));
                    textView.setVisibility(View.VISIBLE);
                }
            }
            // The explorer list and its caption start hidden; only returnGetChainExplorers with a
            // non-empty list shows them.
            mTransactionBlockRlv.setVisibility(View.GONE);
            toDetailWebTv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bill.getTxID())) {
                // Explorers are requested only when the bill has a transaction id, using the
                // matched token's wallet.
                cloudBillPresenter.loadChainExplorers(1,token.getWallet(),bill.getTxID());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Detaches each of the three presenters attached in initInjector, so every attach has a
        // matching detach.
        super.onDestroy();
        cloudBillPresenter.detachView();
        chainExplorerPresenter.detachView();
        billDetailPresenter.detachView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void returnGetBanner(GetBanner getBanner) {
        // A null answer hides the banner; a non-null answer shows it and starts it with the
        // returned images.
        if (getBanner != null) {
            mBanner.setVisibility(View.VISIBLE);
            mBanner.setImageLoader(new GlideBannerLoader())
                    .setImages(getBanner.getBanners())
                    .setStartPosition(1)
                    .setBannerStyle(BannerStyle.DEFAULT)
                    .setOnBannerListener(position -> {
                        // Banners without an open URL are ignored; all others have their click
                        // logged with the banner's id before anything is opened.
                        GetBanner.BannersBean item = getBanner.getBanners().get(position);
                        if(item != null && !TextUtils.isEmpty(item.getOpenUrl())){
                            billDetailPresenter.logClickEvent("mds_banner_" + item.getID());
                            // "inner" opens the URL in the in-app web view route, and "outer"
                            // hands it to whichever app handles ACTION_VIEW; any other type only
                            // logs the click.
                            if("inner".equals(item.getOpenType())){
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL",item.getOpenUrl()).navigation();
                            }else if ("outer".equals(item.getOpenType())) {
                                try {
                                    Uri uri = Uri.parse(item.getOpenUrl());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    })
                    .start();
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnGetChainExplorers(GetChainExplorers chainExplorers) {
        // Needs a non-null, non-empty explorer list to show anything; otherwise both the list and
        // its caption are hidden.
        if (chainExplorers != null && chainExplorers.getExplorers() != null && chainExplorers.getExplorers().size() > 0) {
            mTransactionBlockRlv.setVisibility(View.VISIBLE);
            toDetailWebTv.setVisibility(View.VISIBLE);
            explorerAdapter.setNewData(chainExplorers.getExplorers());
        } else {

            mTransactionBlockRlv.setVisibility(View.GONE);
            toDetailWebTv.setVisibility(View.GONE);
        }
    }

}
