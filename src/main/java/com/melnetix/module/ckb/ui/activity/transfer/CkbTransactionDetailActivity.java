/*
 * Shows one CKB transaction passed in by the caller: its inputs and outputs in two lists, a signed
 * amount, a status, the block, the time, a fee figure and the hash, plus a grid of block explorers
 * and a banner carousel. initInjector injects and attaches four presenters, and initViews needs
 * that to have happened because it calls into them. initViews fills the screen synchronously from
 * the Parcelable extra. It then makes two asynchronous requests, whose results come back through
 * returnGetChainExplorers and returnGetBanner. Taps either copy addresses or the hash to the
 * clipboard, or open links through the ARouter route "/main/webviewClient".
 */
package com.melnetix.module.ckb.ui.activity.transfer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.ckb.adapter.CkbInputListAdapter;
import com.melnetix.module.ckb.adapter.CkbOutputListAdapter;
import com.melnetix.module.ckb.ui.activity.base.BaseCkbActivity;
import com.melnetix.module.common.adpter.DappBlockAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.ckb.CkbTransactionsBean;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.banner.Banner;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.ckb.R;
import app.wallet.core.ckb.R2;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;
import app.mvp.BannerPresenter;

/**
 * Reached through ARouter at this path; the caller must put the transaction under the extra key
 * "TRANSATION" for the detail section to be filled.
 */
@Route(path = "/ckb/transactionDetailPath")
public class CkbTransactionDetailActivity extends BaseCkbActivity implements ExplorerContract.ExplorerView
        , AnalyticsContract.AnalyticsView
        , BannerContract.BannerView{

    /**
     * Set once in initViews from the intent. It is null when the extra is missing, which leaves
     * the detail views unfilled and makes the explorer-row tap do nothing.
     */
    private CkbTransactionsBean.DataBean transaction;


    /**
     * Used here only to read the active wallet address; an empty address skips the whole detail
     * section.
     */
    @Inject
    WalletPresenter<BaseView> basePresenter;


    private DappBlockAdapter blockAdapter;

    /**
     * Loads the explorer list for the transaction hash; the answer arrives in
     * returnGetChainExplorers.
     */
    @Inject
    ExplorerPresenterImpl<ExplorerContract.ExplorerView> transactionPresenter;
    /**
     * The analytics presenter, used here only to log banner clicks.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> bannerPresenter;
    /**
     * The banner presenter; its loadBanner answer arrives in returnGetBanner.
     */
    @Inject
    BannerPresenter<BannerContract.BannerView> explorerPresenter;

    @BindView(R2.id.ckb_tranactionDetail_input_rl)
    RecyclerView mInputRecyclerView;
    @BindView(R2.id.ckb_tranactionDetail_outPut_rl)
    RecyclerView mOutPutRecyclerView;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.transdetail_balance_tv)
    AppCompatTextView mTransdetailBalanceTv;
    @BindView(R2.id.transdetail_money_tv)
    AppCompatTextView mTransdetailMoneyTv;
    @BindView(R2.id.transdetail_status_tv)
    AppCompatTextView mTransdetailStatusTv;
    @BindView(R2.id.transdetail_gascost_tv)
    AppCompatTextView mTransdetailGascostTv;
    @BindView(R2.id.transdetail_timestep_tv)
    AppCompatTextView mTransdetailTimestepTv;
    @BindView(R2.id.transdetail_note_tv)
    AppCompatTextView mTransdetailNoteTv;
    @BindView(R2.id.transdetail_block_tv)
    AppCompatTextView mTransdetailBlockTv;
    @BindView(R2.id.transdetail_action_tv)
    AppCompatTextView mTransdetailActionTv;
    @BindView(R2.id.transdetail_txhash_tv)
    AppCompatTextView mTransdetailTxhashTv;
    @BindView(R2.id.transdetail_etherscan_ll)
    LinearLayout mTransdetailEtherscanLl;
    @BindView(R2.id.transdetail_alias_tv)
    AppCompatTextView mTransdetailAliasTv;
    @BindView(R2.id.transdetail_neo_logo_tv)
    AppCompatTextView mLogoTv;
    @BindView(R2.id.transdetail_perFee_tv)
    AppCompatTextView mPerFeeTv;
    @BindView(R2.id.transaction_block_rlv)
    RecyclerView mTransactionBlockRlv;
    @BindView(R2.id.transfer_success_banner)
    Banner mTransferSuccessBanner;
    /**
     * Replaced in initViews by the transaction's own lists when they are present, and the adapters
     * are handed those same list objects.
     */
    private List<CkbTransactionsBean.DataBean.AttributesBean.DisplayInputsBean> inputs = new ArrayList<>();
    private List<CkbTransactionsBean.DataBean.AttributesBean.DisplayOutputsBean> outputs = new ArrayList<>();
    private CkbInputListAdapter inputAdapter;
    private CkbOutputListAdapter outputAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ckb_transationdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        getActivityComponent().inject(this);
        transactionPresenter.attachView(this);
        basePresenter.attachView(this);
        bannerPresenter.attachView(this);
        explorerPresenter.attachView(this);
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        transaction = intent.getParcelableExtra("TRANSATION");
        mToolbarTitleTv.setText(R.string.transaction_detail_title);
        String myAddress = basePresenter.getActiveWalletAddress();


        inputAdapter = new CkbInputListAdapter(R.layout.item_ckb_in_addresslist, new ArrayList<>());
        outputAdapter = new CkbOutputListAdapter(R.layout.item_ckb_out_addresslist, new ArrayList<>());
        // Both address lists have their own vertical scrolling turned off.
        mInputRecyclerView.setLayoutManager(new LinearLayoutManager(CkbTransactionDetailActivity.this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mOutPutRecyclerView.setLayoutManager(new LinearLayoutManager(CkbTransactionDetailActivity.this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A tap copies the row's address_hash, read from the adapter's data at that position. A
        // null or empty hash copies nothing and calls no completion message.
        inputAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(adapter!=null){
                    if(!TextUtils.isEmpty(inputAdapter.getData().get(position).getAddress_hash())){
                        copyToClipboard(inputAdapter.getData().get(position).getAddress_hash());
                    }

                }
            }
        });
        outputAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(adapter!=null){
                    if(!TextUtils.isEmpty(outputAdapter.getData().get(position).getAddress_hash())){
                        copyToClipboard(outputAdapter.getData().get(position).getAddress_hash());
                    }

                }
            }
        });

        mInputRecyclerView.setAdapter(inputAdapter);
        mOutPutRecyclerView.setAdapter(outputAdapter);

        // Everything except the title and the banner request depends on both a transaction and a
        // non-empty active wallet address; if either is missing, the views keep their layout
        // defaults.
        if(transaction != null && !TextUtils.isEmpty(myAddress)){
            //显示交易历史记录
            if(transaction.getAttributes().getDisplay_inputs()!=null){
                inputs = transaction.getAttributes().getDisplay_inputs();
                inputAdapter.setNewData(inputs);
            }
            if(transaction.getAttributes().getDisplay_outputs()!=null){
                outputs = transaction.getAttributes().getDisplay_outputs();
                outputAdapter.setNewData(outputs);
            }

            // From here on the first display output is read without a check, so the transaction
            // must carry a non-empty output list. Capacity and income are decimal strings parsed
            // by BigDecimal, which throws NumberFormatException on anything else.
            BigDecimal fee = new BigDecimal(transaction.getAttributes().getDisplay_outputs().get(0).getCapacity());
            BigDecimal income = new BigDecimal(transaction.getAttributes().getIncome());
            // A negative income marks an outgoing transfer, and zero or a positive income counts
            // as a receipt. Either way the amount shown is the first output's capacity, not the
            // income.
            if(income.compareTo(BigDecimal.ZERO)<0){
                //转账金额
                mTransdetailActionTv.setText(R.string.tranfer);
                BigDecimal sub = new BigDecimal(transaction.getAttributes().getDisplay_outputs().get(0).getCapacity());
                // Capacity is divided by 10^8 and cut to 8 places, rounding toward zero. For
                // example, capacity "12345678901" gives 123.45678901, and "150000000" gives
                // 1.50000000 before it is formatted.
                BigDecimal bigDecimal = sub.divide(new BigDecimal(10).pow(8) ,8 , RoundingMode.DOWN);  //todo  decimals  到底 有几位 需确认？
                mTransdetailBalanceTv.setText(String.format("-%s", NumberFormatUtils.formatUpToEightDecimals(bigDecimal)));
                mTransdetailStatusTv.setText(String.format("%s%s",getString(R.string.confirm),transaction.getAttributes().getDisplay_outputs().get(0).getStatus()));
            }else{
                mTransdetailActionTv.setText(R.string.receipt);
                BigDecimal sub = new BigDecimal(transaction.getAttributes().getDisplay_outputs().get(0).getCapacity());
                BigDecimal bigDecimal = sub.divide(new BigDecimal(10).pow(8) ,8 , RoundingMode.DOWN);
                mTransdetailBalanceTv.setText(String.format("+%s", NumberFormatUtils.formatUpToEightDecimals(bigDecimal)));
            }
            // The status text is the confirm string followed directly by the first output's
            // status, with no separator.
            mTransdetailStatusTv.setText(String.format("%s%s",getString(R.string.confirm),transaction.getAttributes().getDisplay_outputs().get(0).getStatus()));
            mTransdetailBlockTv.setText(transaction.getAttributes().getBlock_number());
            mTransdetailAliasTv.setText("CKB");

            mTransdetailTimestepTv.setText(TimeUtils.formatLongTimestamp(transaction.getAttributes().getBlock_timestamp(), true));
            // Fee is the sum of input capacities minus the sum of output capacities, in raw
            // capacity units without the 10^8 division. For example, inputs 1000 and 500 with
            // outputs 1200 and 290 give 1500 - 1490 = 10. With no input list, the result is the
            // negated output total.
            BigDecimal bigDecimal = new BigDecimal(0);

            for (CkbTransactionsBean.DataBean.AttributesBean.DisplayOutputsBean item : transaction.getAttributes().getDisplay_outputs()) {
                bigDecimal = bigDecimal.subtract(new BigDecimal(item.getCapacity()));
            }
            if (transaction.getAttributes().getDisplay_inputs() != null) {
                for (CkbTransactionsBean.DataBean.AttributesBean.DisplayInputsBean item : transaction.getAttributes().getDisplay_inputs()) {
                    bigDecimal = bigDecimal.add(new BigDecimal(item.getCapacity()));
                }
            }

            mTransdetailGascostTv.setText(bigDecimal.toPlainString());
            mTransdetailTxhashTv.setText(transaction.getAttributes().getTransaction_hash());

            //交易hash显示区域
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));
            // Explorers appear three to a row, and the adapter starts empty until
            // returnGetChainExplorers fills it. blockAdapter is created only in this branch, and
            // the request below is also made only here, so the callback finds an adapter.
            mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
            blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
            mTransactionBlockRlv.setAdapter(blockAdapter);
            blockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the tapped explorer's base URL in the in-app web view.
                    GetChainExplorers.ExplorersBean explorersBean = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                    if (explorersBean != null) {
                        ARouter.getInstance().build("/main/webviewClient").withString("URL", explorersBean.getBaseUrl()).navigation();
                    }
                }
            });
            // String.valueOf turns a null hash into the text "null" rather than passing null.
            transactionPresenter.loadExplorers(1, "CKB", String.valueOf(transaction.getAttributes().getTransaction_hash()));
        }
        // Runs even when the detail section was skipped, so the banner can still appear; the
        // argument "5" is passed as given.
        explorerPresenter.loadBanner("5");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        transactionPresenter.detachView();
        basePresenter.detachView();
        bannerPresenter.detachView();
        explorerPresenter.detachView();
    }

    @OnClick({R2.id.transdetail_etherscan_ll, R2.id.transdetail_txhash_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.transdetail_etherscan_ll) {
            if(transaction != null){
                // Sets the slide-in and fade-out animation pair before the route starts the next
                // screen.
                overridePendingTransition(R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out);
                ARouter.getInstance().build("/main/webviewClient").withString("URL", AppConfigUtils.nervosTxUrl(transaction.getAttributes().getTransaction_hash())).navigation();
            }
        }else if(id == R.id.transdetail_txhash_tv){
            copyTextView(mTransdetailTxhashTv);
        }
    }


    /**
     * Copies the view's current text under the clip label "title". onCompleted is called with the
     * copied message even when no clipboard service was returned.
     */
    private void copyTextView(AppCompatTextView textView){
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("title", textView.getText());
        if (cm != null) cm.setPrimaryClip(data);
        onCompleted(R.string.copied);
    }

    @Override
    public void returnGetBanner(GetBanner getBanner) {
        if (getBanner != null) {
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader()).setImages(getBanner.getBanners()).setStartPosition(1).setBannerStyle(com.melnetix.module.common.widgets.banner.BannerStyle.DEFAULT).setOnBannerListener(position -> {
                GetBanner.BannersBean bannersBean = getBanner.getBanners().get(position);
                if (bannersBean != null && !TextUtils.isEmpty(bannersBean.getOpenUrl())) {
                    bannerPresenter.logClickEvent("mds_banner_" + bannersBean.getID());
                    if ("inner".equals(bannersBean.getOpenType())) {
                        ARouter.getInstance().build("/main/webviewClient").withString("URL", bannersBean.getOpenUrl()).navigation();
                    } else if ("outer".equals(bannersBean.getOpenType())) {
                        // startActivity throws when no app can handle the URI; the exception is
                        // caught and printed, so a bad link leaves the screen running.
                        try {
                            Uri uri = Uri.parse(bannersBean.getOpenUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }
            }).start();
        } else {
            mTransferSuccessBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnGetChainExplorers(GetChainExplorers chainExplorers) {
        if (chainExplorers != null) {
            blockAdapter.setNewData(chainExplorers.getExplorers());
        }
    }

    /**
     * Does the same as copyTextView but takes a plain string; the address lists use it.
     */
    private void copyToClipboard(String string){
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("title", string);
        if (cm != null) cm.setPrimaryClip(data);
        onCompleted(R.string.copied);
    }
}
