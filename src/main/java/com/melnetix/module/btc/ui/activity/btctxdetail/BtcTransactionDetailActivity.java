/*
 * Shows the details of one Bitcoin transaction passed in through the Intent. The record's amount
 * is converted from satoshi to BTC, its JSON input and output lists are parsed into two address
 * lists, and the fee, confirmations, block, time and hash are written into the bound views. Dagger
 * fills the four presenters in initInjector, which attaches each one to this activity; onDestroy
 * detaches them. initInjector has to run before initViews, because initViews sends requests
 * through those presenters. Two asynchronous results come back through view callbacks:
 * returnGetChainExplorers fills a three-column grid of explorer links, and returnGetBanner shows
 * or hides a banner carousel. Tapping an address row or the hash copies that text, while tapping
 * an explorer entry, the explorer row or a banner opens a web page.
 */
package com.melnetix.module.btc.ui.activity.btctxdetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.btc.ui.activity.base.BaseBtcActivity;
import com.melnetix.module.btc.ui.adapter.BtcInputListAdapter;
import com.melnetix.module.btc.ui.adapter.BtcOutputListAdapter;
import com.melnetix.module.common.adpter.DappBlockAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.btc.BtcTransactionBean;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.common.R;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;

/**
 * Registered with ARouter under this path. Callers open it by path and pass the record as the
 * "TRANSATION" parcelable and the money text as the "CURRENTMONEY" string.
 */
@Route(path = "/btc/transactionDetailPath")
public class BtcTransactionDetailActivity extends
        BaseBtcActivity implements BtcTransactionDetailContract.ChainExplorerView, AnalyticsContract.AnalyticsView, BannerContract.BannerView {

    /**
     * Supplies the active wallet address that decides whether the transaction is shown as sent or
     * received.
     */
    @Inject
    WalletPresenter<BaseView> commonPresenter;
    /**
     * Sends the explorer request whose result arrives in returnGetChainExplorers.
     */
    @Inject
    BtcTransactionDetailPresenter<BtcTransactionDetailContract.ChainExplorerView> btcTransactionDetailPresenter;
    /**
     * Only used here to log banner clicks through logClickEvent.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> bannerPresenter;

    /**
     * Loads the banner data that arrives in returnGetBanner.
     */
    @Inject
    BannerPresenter<BannerContract.BannerView> chainExplorerPresenter;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Shows the BTC amount, prefixed with "-" when sent and "+" when received.
     */
    @BindView(R.id.transdetail_balance_tv)
    AppCompatTextView mTransdetailBalanceTv;
    @BindView(R.id.transdetail_money_tv)
    AppCompatTextView mTransdetailMoneyTv;
    @BindView(R.id.transdetail_status_tv)
    AppCompatTextView mTransdetailStatusTv;
    /**
     * Shows the total fee in BTC with exactly eight decimals.
     */
    @BindView(R.id.transdetail_gascost_tv)
    AppCompatTextView mTransdetailGascostTv;
    @BindView(R.id.transdetail_timestep_tv)
    AppCompatTextView mTransdetailTimestepTv;
    @BindView(R.id.transdetail_note_tv)
    AppCompatTextView mTransdetailNoteTv;
    @BindView(R.id.transdetail_block_tv)
    AppCompatTextView mTransdetailBlockTv;
    @BindView(R.id.transdetail_action_tv)
    AppCompatTextView mTransdetailActionTv;
    @BindView(R.id.transdetail_txhash_tv)
    AppCompatTextView mTransdetailTxhashTv;
    @BindView(R.id.transdetail_etherscan_ll)
    LinearLayout mTransdetailEtherscanLl;
    @BindView(R.id.transdetail_alias_tv)
    AppCompatTextView mTransdetailAliasTv;
    @BindView(R.id.transdetail_neo_logo_tv)
    AppCompatTextView mLogoTv;
    @BindView(R.id.btc_tranactionDetail_input_rl)
    RecyclerView mInputRecyclerView;
    @BindView(R.id.btc_tranactionDetail_outPut_rl)
    RecyclerView mOutPutRecyclerView;
    /**
     * Shows the fee rate and the transaction size that make up the fee.
     */
    @BindView(R.id.transdetail_perFee_tv)
    AppCompatTextView mPerFeeTv;
    /**
     * Grid of chain explorers, filled once the explorer request returns.
     */
    @BindView(R.id.transaction_block_rlv)
    RecyclerView mTransactionBlockRlv;
    /**
     * Hidden when the banner result is null.
     */
    @BindView(R.id.transfer_success_banner)
    Banner mTransferSuccessBanner;

    /**
     * Both lists start empty and are replaced by the parsed JSON lists in initViews.
     */
    private List<BtcTransactionBean.TxsBean.InputsBean> inputBeans = new ArrayList<>();
    private List<BtcTransactionBean.TxsBean.OutputsBean> outputBeans = new ArrayList<>();

    private BtcInputListAdapter inputAdapter;
    private BtcOutputListAdapter outputAdapter;

    /**
     * Holds the record from the Intent after its value has been rewritten from satoshi to BTC. It
     * stays null if the Intent carried none, and every use below checks for that.
     */
    private BtcTransactionRecord transactionRecord;
    /**
     * Created only when both a record and a wallet address are present, which is also the only
     * case in which explorers are fetched.
     */
    private DappBlockAdapter blockAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_btc_transationdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }


    @Override
    public void initInjector() {
        // The parent's setup runs first. Then the BTC component fills the @Inject fields, and only
        // after that can the presenters be attached.
        super.initInjector();
        getBtcActivityComponent().inject(this);
        btcTransactionDetailPresenter.attachView(this);
        commonPresenter.attachView(this);
        bannerPresenter.attachView(this);
        chainExplorerPresenter.attachView(this);
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);
        // If the extra is missing, this is null and most of the screen stays unfilled.
        transactionRecord = getIntent().getParcelableExtra("TRANSATION");

        // Shown exactly as passed in, even when the record is missing.
        String currentMoney = getIntent().getStringExtra("CURRENTMONEY");

        if (transactionRecord != null) {
            // satoshi to BTC
            BigDecimal value = new BigDecimal(transactionRecord.getValue());
            // Rewrites the value in place, so every later getValue read is in BTC. For example,
            // 150000 satoshi divided by 10^8 becomes 0.0015. A value that is not a number makes
            // the BigDecimal constructor throw NumberFormatException.
            transactionRecord.setValue(String.valueOf(value.divide(BigDecimal.valueOf(Math.pow(10, 8)))));
        }

        mTransdetailMoneyTv.setText(currentMoney);
        // May be empty; in that case the amount, fee and explorer sections stay unfilled.
        String hostAddress = commonPresenter.getActiveWalletAddress();
        // Both adapters start with empty lists so the recycler views can be attached before any
        // data is parsed.
        inputAdapter = new BtcInputListAdapter(R.layout.item_btc_in_addresslist, new ArrayList<BtcTransactionBean.TxsBean.InputsBean>());
        outputAdapter = new BtcOutputListAdapter(R.layout.item_btc_out_addresslist, new ArrayList<BtcTransactionBean.TxsBean.OutputsBean>());
        // Vertical scrolling is turned off for both address lists, so they do not take vertical
        // drags themselves.
        mInputRecyclerView.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mOutPutRecyclerView.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        inputAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter != null){
                    // Copies the first previous address of the tapped input. It skips entries
                    // whose address list is null or empty, or whose first address is empty.
                    if (inputAdapter.getData().get(position).getPrev_addresses() != null
                            && !inputAdapter.getData().get(position).getPrev_addresses().isEmpty()
                            && !TextUtils.isEmpty(inputAdapter.getData().get(position).getPrev_addresses().get(0))){
                        copyText(inputAdapter.getData().get(position).getPrev_addresses().get(0));
                    }
                }
            }
        });
        outputAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter != null){
                    // Copies the first address of the tapped output, with the same null and empty
                    // checks as for inputs.
                    if (outputAdapter.getData().get(position).getAddresses() != null
                            && !outputAdapter.getData().get(position).getAddresses().isEmpty()
                            && !TextUtils.isEmpty(outputAdapter.getData().get(position).getAddresses().get(0))){
                        copyText(outputAdapter.getData().get(position).getAddresses().get(0));
                    }
                }
            }
        });
        mInputRecyclerView.setAdapter(inputAdapter);
        mOutPutRecyclerView.setAdapter(outputAdapter);
        // Everything in this block needs both a record and a wallet address. Without them, only
        // the money text and the banner request take effect.
        if (!(transactionRecord == null || TextUtils.isEmpty(hostAddress))) {

            if (!TextUtils.isEmpty(transactionRecord.getInputList())) {
                // The record stores the inputs as a JSON array. The TypeToken keeps the element
                // type so Gson builds InputsBean objects rather than generic maps.
                inputBeans = new Gson().fromJson(transactionRecord.getInputList(), new TypeToken<List<BtcTransactionBean.TxsBean.InputsBean>>() {
                }.getType());
                inputAdapter.setNewData(inputBeans);
            }

            if (!TextUtils.isEmpty(transactionRecord.getOutputList())) {
                outputBeans = new Gson().fromJson(transactionRecord.getOutputList(), new TypeToken<List<BtcTransactionBean.TxsBean.OutputsBean>>() {
                }.getType());
                outputAdapter.setNewData(outputBeans);
            }

            // The transaction is shown as a transfer out only when its from address exactly equals
            // the active wallet address. Every other case is shown as a receipt.
            if (hostAddress.equals(transactionRecord.getFrom())) {
                mTransdetailActionTv.setText(R.string.tranfer);
                mTransdetailBalanceTv.setText(String.format("-%s", NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(transactionRecord.getValue()))));
                mTransdetailStatusTv.setText(String.format("%s%d", getString(R.string.confirm), transactionRecord.getConfirmNumber()));
            } else {
                mTransdetailActionTv.setText(R.string.receipt);
                mTransdetailBalanceTv.setText(String.format("+%s", NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(transactionRecord.getValue()))));
            }
            // The confirmation count is appended directly after the label with no space between
            // them.
            mTransdetailStatusTv.setText(String.format("%s%d", getString(R.string.confirm), transactionRecord.getConfirmNumber()));
            mTransdetailBlockTv.setText(transactionRecord.getBlockNumber());
            mTransdetailAliasTv.setText(transactionRecord.getAlias());
            mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(transactionRecord.getTimestamp()));
            // The fee is still in satoshi here. For "2260", Long.parseLong gives 2260,
            // movePointLeft(8) gives 0.00002260 with scale 8, and setScale(8, DOWN) keeps it as
            // is. A null or non-numeric fee makes parseLong throw.
            String fee = String.valueOf(new BigDecimal(Long.parseLong(transactionRecord.getFee())).movePointLeft(8).setScale(8, RoundingMode.DOWN));
            mTransdetailGascostTv.setText(fee);
            // For a record with a fee rate of 10 and a size of 226, this reads "= 10 sat/B * 226".
            mPerFeeTv.setText(String.format("= %s sat/B * %d", transactionRecord.getPerFeeByByte(), transactionRecord.getSize()));
            mTransdetailTxhashTv.setText(transactionRecord.getHash());
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));
            // Explorer entries are laid out three per row.
            mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
            blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
            mTransactionBlockRlv.setAdapter(blockAdapter);
            blockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each grid item is an explorer bean; its base URL opens in the in-app web
                    // view route.
                    GetChainExplorers.ExplorersBean explorersBean = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                    if (explorersBean != null) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", explorersBean.getBaseUrl()).navigation();
                    }
                }
            });
            // This request is sent only after blockAdapter has been created, so
            // returnGetChainExplorers can always fill it.
            btcTransactionDetailPresenter.fetchChainExplorers(1, "BTC", String.valueOf(transactionRecord.getHash()));
        }
        // Requested even when the record is missing, so the banner can appear on an otherwise
        // empty screen.
        chainExplorerPresenter.loadBanner("5");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All four presenters are detached. BtcTransactionDetailPresenter checks isViewAttached
        // before calling back, so late explorer results do not reach a destroyed screen.
        btcTransactionDetailPresenter.detachView();
        commonPresenter.detachView();
        bannerPresenter.detachView();
        chainExplorerPresenter.detachView();
    }

    /**
     * The view binding registers debounced click listeners on these two ids, and both listeners
     * call this method.
     */
    @OnClick({R.id.transdetail_etherscan_ll, R.id.transdetail_txhash_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.transdetail_etherscan_ll:
                if (transactionRecord != null) {
                    // The transition is set right after the route is started so it applies to the
                    // web view screen.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", AppConfigUtils.btcTxUrl(transactionRecord.getHash())).navigation();
                    overridePendingTransition(R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out);
                }
                break;
            case R.id.transdetail_txhash_tv:
                // Copies the hash exactly as it is currently shown in the text view.
                copyTextView(mTransdetailTxhashTv);
                break;
            default:
                break;
        }
    }

    /**
     * The clip label is always "title". The copied message appears whether or not the clipboard
     * service was found.
     */
    private void copyTextView(AppCompatTextView textView) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("title", textView.getText());
        if (cmb != null) {
            cmb.setPrimaryClip(clip);
        }
        onCompleted(R.string.copied);
    }

    /**
     * Same as copyTextView but takes the text directly; the address list taps use it.
     */
    private void copyText(String text) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("title", text);
        if (cmb != null) {
            cmb.setPrimaryClip(clip);
        }
        onCompleted(R.string.copied);
    }

    @Override
    public void returnGetBanner(GetBanner getBanner) {

        // A non-null result shows the carousel, starting at position 1 with a circle indicator.
        if (getBanner != null) {
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader()).setImages(getBanner.getBanners())
                    .setStartPosition(1)
                    .setBannerStyle(BannerStyle.CIRCLE_INDICATOR)
                    .setOnBannerListener((int position) -> {
                                GetBanner.BannersBean bannerBean = getBanner.getBanners().get(position);
                                if (bannerBean != null) {
                                    // Only entries that have an open URL react to a tap. The click
                                    // is logged with the banner ID before any navigation.
                                    if (!TextUtils.isEmpty(bannerBean.getOpenUrl())) {
                                        bannerPresenter.logClickEvent("mds_banner_" + bannerBean.getID());
                                        // "inner" opens the URL in the in-app web view route.
                                        // "outer" passes the URI to any app that can view it, in a
                                        // new task, and catches and prints any failure to start
                                        // it. Any other open type only logs the click.
                                        if ("inner".equals(bannerBean.getOpenType())) {
                                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", bannerBean.getOpenUrl()).navigation();
                                        } else if ("outer".equals(bannerBean.getOpenType())) {
                                            try {
                                                Uri uri = Uri.parse(bannerBean.getOpenUrl());
                                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                    ).start();
        } else {
            mTransferSuccessBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnGetChainExplorers(GetChainExplorers getChainExplorers) {
        // A null result leaves the grid unchanged.
        if (getChainExplorers != null) {
            blockAdapter.setNewData(getChainExplorers.getExplorers());
        }
    }
}
