/*
 * Shows one TRX transaction passed in through the launching Intent and lets presenters refresh
 * parts of the screen later. initInjector attaches four presenters to this activity, and onDestroy
 * detaches them. initViews renders the record, asks TrxTransactionDetailPresenter for an updated
 * record and for the block explorer list, and asks the BannerPresenter for banner data. Results
 * arrive in returnUpdatedTransactionRecord, returnGetChainExplorers and returnGetBanner, which
 * overwrite status and fee, fill the explorer grid, and show or hide the banner. Taps on the
 * addresses and hash copy their text, while the explorer link, grid items and banners open the web
 * view route or an external app.
 */
package com.melnetix.module.trx.ui.activity.txdetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.DappBlockAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.bean.trx.TrxTransactionRecord;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.trx.ui.activity.base.BaseTrxActivity;

import java.math.BigDecimal;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.wallet.core.res.R;
import app.wallet.core.res.R2;

/**
 * ARouter path that other modules use to open this screen; callers put the record under the extra
 * key TRANSATION and a preformatted money string under CURRENTMONEY.
 */
@Route(path = "/trx/transactionDetailPath")
public class TrxTransactionDetailActivity extends BaseTrxActivity implements TrxTransactionDetailContract.View2, AnalyticsContract.AnalyticsView, BannerContract.BannerView {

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
    @BindView(R2.id.transdetail_fromaddress_tv)
    AppCompatTextView mTransdetailFromaddressTv;
    @BindView(R2.id.transdetail_fromheaderimg_iv)
    AppCompatImageView mTransdetailFromheaderimgIv;
    @BindView(R2.id.transdetail_fromname_tv)
    AppCompatTextView mTransdetailFromnameTv;
    @BindView(R2.id.transdetail_toaddress_tv)
    AppCompatTextView mTransdetailToaddressTv;
    @BindView(R2.id.transdetail_toheaderimg_iv)
    AppCompatImageView mTransdetailToheaderimgIv;
    @BindView(R2.id.transdetail_toname_tv)
    AppCompatTextView mTransdetailTonameTv;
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
    @BindView(R2.id.transdetail_from_ll)
    LinearLayout mTransdetailFromLl;
    @BindView(R2.id.transdetail_to_ll)
    LinearLayout mTransdetailToLl;
    @BindView(R2.id.transdetail_alias_tv)
    AppCompatTextView mTransdetailAliasTv;
    @BindView(R2.id.transdetail_fromheaderimg_civ)
    CircleImageView mTransdetailFromheaderimgCiv;
    @BindView(R2.id.transdetail_toheaderimg_civ)
    CircleImageView mTransdetailToheaderimgCiv;
    @BindView(R2.id.transdetail_neo_logo_tv)
    AppCompatTextView mLogoTv;
    @BindView(R2.id.transaction_block_rlv)
    RecyclerView mTransactionBlockRlv;
    @BindView(R2.id.transfer_success_banner)
    Banner mTransferSuccessBanner;

    /**
     * Loads the refreshed record and the explorer list, and hands both back through the View2
     * callbacks.
     */
    @Inject
    TrxTransactionDetailPresenter<TrxTransactionDetailContract.View2> presenter;

    @Inject
    WalletPresenter<BaseView> walletPresenter;

    /**
     * Used here only to log a click event when a banner is tapped.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> bannerPresenter;

    /**
     * Loads the banner data delivered to returnGetBanner; the explorer list comes from presenter
     * instead.
     */
    @Inject
    BannerPresenter<BannerContract.BannerView> explorerPresenter;

    /**
     * Record currently shown: set from the Intent in initViews and replaced by
     * returnUpdatedTransactionRecord, so the explorer link uses whichever record arrived last. It
     * is null when the Intent carried no record.
     */
    private TrxTransactionRecord transactionRecord;

    /**
     * Created only when a record is present, which matches returnGetChainExplorers because the
     * explorer request is sent only in that same branch.
     */
    private DappBlockAdapter explorerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.trx_activity_transationdetail;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        // inject must run before the attachView calls below, since the presenter fields stay null
        // until it fills them.
        getTrxActivityComponent().inject(this);
        walletPresenter.attachView(this);
        presenter.attachView(this);
        bannerPresenter.attachView(this);
        explorerPresenter.attachView(this);
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);
        transactionRecord = new TrxTransactionRecord();
        Intent intent = getIntent();
        // getParcelableExtra returns null when the TRANSATION extra is missing; every record-based
        // field below is then skipped, and only the banner is requested.
        transactionRecord = intent.getParcelableExtra("TRANSATION");
        // Requests a refreshed copy of the record; when it arrives in
        // returnUpdatedTransactionRecord it can overwrite the status and fee set below.
        presenter.loadTransactionRecord(transactionRecord);
        String CURRENT_MONEY = intent.getStringExtra("CURRENTMONEY");
        // Shown exactly as passed in; a missing extra gives null, which leaves the text empty.
        mTransdetailMoneyTv.setText(CURRENT_MONEY);
        String myAddress = walletPresenter.getActiveWalletAddress();
        // Direction is decided by comparing the active wallet address with the sender; with no
        // active wallet address, the whole detail block stays unfilled.
        if (transactionRecord != null && !TextUtils.isEmpty(myAddress)) {
            if (myAddress.equals(transactionRecord.getFrom())) {
                // For outgoing records the contract type picks the action label: 11, 31 and 4 each
                // have their own string, and any other value shows the transfer string.
                if (transactionRecord.getContractType() == 11) {
                    mTransdetailActionTv.setText(R.string.trx_balance_freeze);
                } else if (transactionRecord.getContractType() == 31) {
                    mTransdetailActionTv.setText(R.string.exchange);
                } else if (transactionRecord.getContractType() == 4) {
                    mTransdetailActionTv.setText(R.string.vote);
                } else {
                    mTransdetailActionTv.setText(R.string.tranfer);
                }

                // The formatted amount gets a leading minus because the active wallet is the
                // sender.
                mTransdetailBalanceTv.setText(String.format("-%s", NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(transactionRecord.getValue()))));

                // Both address rows are hidden in either direction, although the address text
                // views are still filled further down.
                mTransdetailToLl.setVisibility(View.GONE);
                mTransdetailFromLl.setVisibility(View.GONE);
                mTransdetailStatusTv.setText(R.string.transfer_status_success);
            } else {
                // For incoming records, 12 and 31 have their own labels and every other type reads
                // as a receipt.
                if (transactionRecord.getContractType() == 12) {
                    mTransdetailActionTv.setText(R.string.unfreeze);
                } else if (transactionRecord.getContractType() == 31) {
                    mTransdetailActionTv.setText(R.string.exchange);
                } else {
                    mTransdetailActionTv.setText(R.string.receipt);
                }

                // Incoming amounts get a leading plus instead of a minus.
                mTransdetailBalanceTv.setText(String.format("+%s", NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(transactionRecord.getValue()))));

                mTransdetailFromLl.setVisibility(View.GONE);
                mTransdetailToLl.setVisibility(View.GONE);
            }
            // The first status shown is always the success string; only
            // returnUpdatedTransactionRecord can switch it to the failure string.
            mTransdetailStatusTv.setText(R.string.transfer_status_success);
            mTransdetailBlockTv.setText(transactionRecord.getBlockNumber());
            mTransdetailAliasTv.setText(transactionRecord.getAlias());
            mTransdetailToaddressTv.setText(transactionRecord.getTo());
            mTransdetailFromaddressTv.setText(transactionRecord.getFrom());
            mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(transactionRecord.getTimestamp()));
            // This fee comes from the Intent record until a refreshed record replaces it.
            mTransdetailGascostTv.setText(transactionRecord.getFee());
            mTransdetailTxhashTv.setText(transactionRecord.getHash());
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));

            // Three explorers per row, so for example five entries fill one full row and two cells
            // of the next.
            mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
            // Starts with no data; returnGetChainExplorers supplies the list.
            explorerAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
            mTransactionBlockRlv.setAdapter(explorerAdapter);
            explorerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The cast to ExplorersBean holds because the adapter is fed only by
                    // returnGetChainExplorers.
                    GetChainExplorers.ExplorersBean explorersBean = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                    if (explorersBean != null) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                                .withString("URL", explorersBean.getBaseUrl())
                                .navigation();
                    }
                }
            });

            // Arguments 1 and "TRX" are passed as given; the hash identifies the transaction the
            // explorers are listed for.
            presenter.loadChainExplorers(1, "TRX", String.valueOf(transactionRecord.getHash()));
        }

        // Requested whether or not a record arrived, so the banner can appear even when the detail
        // block stays empty.
        explorerPresenter.loadBanner("5");
    }

    @Override
    public void onDestroy() {
        // These detach calls mirror the four attachView calls in initInjector.
        super.onDestroy();
        walletPresenter.detachView();
        presenter.detachView();
        bannerPresenter.detachView();
        explorerPresenter.detachView();
    }

    /**
     * One handler serves the four bound views and branches on the clicked view's id.
     */
    @OnClick({R2.id.transdetail_etherscan_ll, R2.id.transdetail_fromaddress_tv, R2.id.transdetail_toaddress_tv,R2.id.transdetail_txhash_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.transdetail_etherscan_ll) {
            // Does nothing until a record exists; the URL is built from the current record's hash,
            // so a refreshed record is used if one has arrived.
            if (transactionRecord != null) {
                overridePendingTransition(R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out);
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                        .withString("URL", AppConfigUtils.tronTxUrl(transactionRecord.getHash()))
                        .navigation();
            }
        } else if (i == R.id.transdetail_fromaddress_tv) {
            copyToClipboard(mTransdetailFromaddressTv);
        } else if (i == R.id.transdetail_toaddress_tv) {
            copyToClipboard(mTransdetailToaddressTv);
        } else if (i == R.id.transdetail_txhash_tv) {
            copyToClipboard(mTransdetailTxhashTv);
        }
    }

    /**
     * Copies the view's current text as plain text labelled title; the copied message is reported
     * even when the clipboard service is unavailable.
     */
    private void copyToClipboard(AppCompatTextView view) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("title", view.getText());
        if (cmb != null) {
            cmb.setPrimaryClip(clipData);
        }
        onCompleted(R.string.copied);
    }

    @Override
    public void returnUpdatedTransactionRecord(TrxTransactionRecord trxTransactionRecord) {
        // A null result leaves the screen as initViews set it.
        if (trxTransactionRecord != null) {
            transactionRecord = trxTransactionRecord;
            // Status 1 shows success and every other value shows failure.
            if (transactionRecord.getStatus() == 1) {
                mTransdetailStatusTv.setText(R.string.transfer_status_success);
            } else {
                mTransdetailStatusTv.setText(R.string.transfer_status_fail);
            }
            //将交易费用更新成实际消耗
            mTransdetailGascostTv.setText(transactionRecord.getFee());
        }
    }

    @Override
    public void returnGetBanner(final GetBanner getBanner) {
        // Missing banner data hides the banner view; otherwise the images are shown and each tap
        // is routed by its open type.
        if (getBanner != null) {
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader())
                    .setImages(getBanner.getBanners()).setStartPosition(1).setBannerStyle(BannerStyle.DEFAULT).setOnBannerListener(position -> {
                        // position indexes the same list passed to setImages, so the lookup
                        // matches the tapped image.
                        GetBanner.BannersBean bannersBean = getBanner.getBanners().get(position);
                        // Entries without an open URL ignore taps and log nothing.
                        if (bannersBean != null && !TextUtils.isEmpty(bannersBean.getOpenUrl())) {
                            //统计当前点击banner
                            bannerPresenter.logClickEvent("mds_banner_" + bannersBean.getID());
                            // inner opens the in-app web view route and outer hands the URL to
                            // whichever app handles ACTION_VIEW; any other open type only logs the
                            // click.
                            if ("inner".equals(bannersBean.getOpenType())) {
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                                        .withString("URL", bannersBean.getOpenUrl())
                                        .navigation();
                            } else if ("outer".equals(bannersBean.getOpenType())) {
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
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void returnGetChainExplorers(GetChainExplorers getChainExplorers) {
        // A null response leaves the grid empty.
        if (getChainExplorers != null) {
            explorerAdapter.setNewData(getChainExplorers.getExplorers());
        }
    }
}
