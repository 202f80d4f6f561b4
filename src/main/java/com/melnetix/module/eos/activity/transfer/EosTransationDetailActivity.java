/*
 * Shows one transfer record passed in through the launching Intent, then asks presenters for chain
 * block explorers and a promotional banner. Their results come back through
 * returnGetChainExplorers and returnGetBanner. initInjector must run first so the three injected
 * presenters exist and have this view attached. initViews then fills the text fields from the
 * record, requests explorers only when a record is present, and sets up the explorer grid. Tapping
 * the name, hash or memo fields copies their text to the clipboard, and onDestroy detaches every
 * presenter before the base class tears down.
 */
package com.melnetix.module.eos.activity.transfer;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.DappBlockAdapter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import javax.inject.Inject;

import com.alibaba.android.arouter.launcher.ARouter;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;
import app.wallet.modules.eos.R;
import app.wallet.modules.eos.R2;

@Route(path = "/eos/transDetail")
public class EosTransationDetailActivity extends BaseEosActivity implements ExplorerContract.ExplorerView,
        AnalyticsContract.AnalyticsView, BannerContract.BannerView {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.transdetail_balance_tv)
    AppCompatTextView mTransdetailBalanceTv;
    @BindView(R2.id.transdetail_money_tv)
    AppCompatTextView mTransdetailMoneyTv;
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
    /**
     * Row hidden in initViews when the record has no sender name.
     */
    @BindView(R2.id.transdetail_from_ll)
    LinearLayout mTransdetailFromLl;
    /**
     * Row hidden when the record has no recipient name; its avatar is loaded with Glide only when
     * the row is shown.
     */
    @BindView(R2.id.transdetail_to_ll)
    LinearLayout mTransdetailToLl;
    @BindView(R2.id.transdetail_alias_tv)
    AppCompatTextView mTransdetailAliasTv;
    @BindView(R2.id.transdetail_logo_tv)
    AppCompatTextView mLogoTv;
    @BindView(R2.id.transdetail_fromaddress_tv)
    AppCompatTextView mTransdetailFromaddressTv;
    @BindView(R2.id.transdetail_fromheaderimg_civ)
    CircleImageView mTransdetailFromheaderimgCiv;
    @BindView(R2.id.transdetail_fromname_tv)
    AppCompatTextView mTransdetailFromnameTv;
    @BindView(R2.id.transdetail_toaddress_tv)
    AppCompatTextView mTransdetailToaddressTv;
    @BindView(R2.id.transdetail_toheaderimg_civ)
    CircleImageView mTransdetailToheaderimgCiv;
    @BindView(R2.id.transdetail_toname_tv)
    AppCompatTextView mTransdetailTonameTv;
    /**
     * Three-column grid of explorer entries; tapping one opens that explorer's base URL in the
     * in-app web view route.
     */
    @BindView(R2.id.transaction_block_rlv)
    RecyclerView mTransactionBlockRlv;
    /**
     * The banner stays hidden when returnGetBanner receives null.
     */
    @BindView(R2.id.transfer_success_banner)
    Banner mTransferSuccessBanner;

    @Inject
    ExplorerPresenterImpl<ExplorerContract.ExplorerView> presenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> analyticsPresenter;

    @Inject
    BannerPresenter<BannerContract.BannerView> bannerPresenter;

    /**
     * Read from the "TRANSATION" Parcelable extra; when it is null, every record-driven field
     * keeps its layout default and no explorer request is made.
     */
    private EosTransactionRecord transactionRecord;
    private DappBlockAdapter blockAdapter;
    /**
     * From the "IS_YAS" extra, false when absent; picks "YAS" instead of "EOS" as the chain name
     * sent with the explorer request.
     */
    private boolean isYas;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_transationdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to come before attachView, since the presenter fields are null until the
        // component fills them.
        getEosActivityComponent().inject(this);
        presenter.attachView(this);
        analyticsPresenter.attachView(this);
        bannerPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);
        // These extra keys must match the ones the launching screen writes; a mismatched key
        // leaves the record null or the flag false.
        transactionRecord = getIntent().getParcelableExtra("TRANSATION");
        isYas = getIntent().getBooleanExtra("IS_YAS", false);
        String currentMoney = getIntent().getStringExtra("CURRENTMONEY");
        mTransdetailMoneyTv.setText(currentMoney);
        if (transactionRecord != null) {
            EosTransactionRecord.DataBean data = transactionRecord.getData();
            // quantity holds the amount and the token symbol separated by a space
            String[] quantityParts = data.getQuantity().split(" ");
            // A quantity of "1.0000 EOS" splits into "1.0000" and "EOS", so the symbol goes to the
            // alias label and index 0 becomes the signed amount below.
            mTransdetailAliasTv.setText(quantityParts[1]);
            // Timestamp and block number are shown only when the record carries a non-empty
            // status; otherwise those views keep their layout text.
            if (!TextUtils.isEmpty(transactionRecord.getStatus())) {
                mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(transactionRecord.getTimestamp()));
                mTransdetailBlockTv.setText(transactionRecord.getBlockNum());
            }
            mTransdetailNoteTv.setText(data.getMemo());
            mTransdetailTxhashTv.setText(transactionRecord.getTrxId());
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));
            mTransdetailToaddressTv.setText(data.getTo());
            mTransdetailFromaddressTv.setText(data.getFrom());
            if (!TextUtils.isEmpty(transactionRecord.getToName())) {
                mTransdetailToLl.setVisibility(View.VISIBLE);
                mTransdetailTonameTv.setText(transactionRecord.getToName());
                com.bumptech.glide.Glide.with(EosTransationDetailActivity.this).load(transactionRecord.getToHeadImg()).dontAnimate().error(R.mipmap.portrait_default).into(mTransdetailToheaderimgCiv);
            }else{
                mTransdetailToLl.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(transactionRecord.getFromName())) {
                mTransdetailFromLl.setVisibility(View.VISIBLE);
                mTransdetailFromnameTv.setText(transactionRecord.getFromName());
            }else{
                mTransdetailFromLl.setVisibility(View.GONE);
            }

            // Action 0 is shown as a receipt with a plus sign and any other value as an outgoing
            // transfer with a minus, so "1.0000" displays as "+1.0000" or "-1.0000".
            if (transactionRecord.getAction() == 0) {
                mTransdetailActionTv.setText(R.string.receipt);
                mTransdetailBalanceTv.setText("+" + quantityParts[0]);
            } else {
                mTransdetailActionTv.setText(R.string.tranfer);
                mTransdetailBalanceTv.setText("-" + quantityParts[0]);
            }

        }

        if (transactionRecord != null) {
            // The leading 1 and the chain name are passed as given; the explorer list for this
            // transaction id arrives later in returnGetChainExplorers.
            presenter.loadExplorers(1, isYas ? "YAS" : "EOS", transactionRecord.getTrxId());
        }

        mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts with no data; rows appear only after setNewData in returnGetChainExplorers.
        blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
        mTransactionBlockRlv.setAdapter(blockAdapter);
        blockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetChainExplorers.ExplorersBean explorersBean = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                if (explorersBean != null) {
                    ARouter.getInstance().build("/main/webviewClient").withString("URL", explorersBean.getBaseUrl()).navigation();
                }
            }
        });
        // The result is delivered to returnGetBanner.
        bannerPresenter.loadBanner("5");
    }

    @Override
    public void onDestroy() {
        // Mirrors the three attachView calls in initInjector; any presenter attached there needs a
        // matching detach here.
        presenter.detachView();
        analyticsPresenter.detachView();
        bannerPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.transdetail_fromname_tv, R2.id.transdetail_toname_tv, R2.id.transdetail_txhash_tv, R2.id.transdetail_note_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.transdetail_fromname_tv) {
            copyText(mTransdetailFromnameTv);
        } else if (id == R.id.transdetail_toname_tv) {
            copyText(mTransdetailTonameTv);
        } else if (id == R.id.transdetail_txhash_tv) {
            copyText(mTransdetailTxhashTv);
        } else if (id == R.id.transdetail_note_tv) {
            copyText(mTransdetailNoteTv);
        }
    }

    private void copyText(AppCompatTextView tv) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip carries the view's current text under the fixed label "title".
        ClipData clipData = ClipData.newPlainText("title", tv.getText());
        // The clip is set only when a clipboard service is returned; the copied message is
        // reported either way.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
        }
        onCompleted(R.string.copied);
    }

    @Override
    public void returnGetBanner(GetBanner banner) {
        if (banner != null) {
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            // Images and click targets both come from banner.getBanners(), so the listener's
            // position indexes the same list that is displayed.
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader())
                    .setImages(banner.getBanners())
                    .setStartPosition(1)
                    .setBannerStyle(BannerStyle.CIRCLE_INDICATOR)
                    .setOnBannerListener(position -> {
                        GetBanner.BannersBean bannersBean = banner.getBanners().get(position);
                        if (bannersBean != null && !TextUtils.isEmpty(bannersBean.getOpenUrl())) {
                            // Logged only for entries with a non-empty open URL, before
                            // navigating; an entry with ID 7 logs "mds_banner_7".
                            analyticsPresenter.logClickEvent("mds_banner_" + bannersBean.getID());
                            // "inner" opens the URL in the app's web view route and "outer" hands
                            // it to whichever app handles ACTION_VIEW; any other open type does
                            // nothing after the log.
                            if ("inner".equals(bannersBean.getOpenType())) {
                                ARouter.getInstance().build("/main/webviewClient").withString("URL", bannersBean.getOpenUrl()).navigation();
                            } else if ("outer".equals(bannersBean.getOpenType())) {
                                try {
                                    Uri uri = Uri.parse(bannersBean.getOpenUrl());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    // NEW_TASK starts the viewing app in its own task; the try
                                    // block catches failures such as no app being able to handle
                                    // the URI.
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
    public void returnGetChainExplorers(GetChainExplorers explorers) {
        // Replaces the grid contents with the explorers returned for this transaction.
        blockAdapter.setNewData(explorers.getExplorers());
    }
}
