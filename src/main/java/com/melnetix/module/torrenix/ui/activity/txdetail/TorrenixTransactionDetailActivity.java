/*
 * Shows one ZIL transfer record passed in through the intent, with a banner carousel and a grid of
 * block-explorer links below it. initInjector injects four presenters and attaches this activity
 * to each, and onDestroy detaches them in the same order. initViews reads the record and a price
 * string. It uses the active wallet address to decide whether the record is outgoing or incoming,
 * then fills the text fields and avatars and builds the explorer grid. It then calls the detail
 * presenter and the banner presenter. The view callbacks returnGetChainExplorers and
 * returnGetBanner fill the grid adapter and the carousel.
 */
package com.melnetix.module.torrenix.ui.activity.txdetail;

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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import com.melnetix.module.common.adpter.DappBlockAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.data.db.model.ont.OntTransactionRecord;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.torrenix.R;
import com.melnetix.module.torrenix.R2;
import com.melnetix.module.torrenix.ui.activity.base.BaseTorrenixActivity;

import java.math.BigDecimal;

import javax.inject.Inject;

/**
 * Reached through this ARouter path; callers put the record under the "TRANSATION" extra and a
 * price string under "CURRENTMONEY".
 */
@Route(path = "/zil/transactionDetail")
public class TorrenixTransactionDetailActivity extends BaseTorrenixActivity implements TransactionDetailContract.TransactionDetailView, AnalyticsContract.AnalyticsView, BannerContract.BannerView {

    /**
     * Asked in initViews to fetch details for the shown hash, and only when a record is present.
     */
    @Inject
    TransactionDetailPresenter<TransactionDetailContract.TransactionDetailView> transactionDetailPresenter;
    /**
     * Used here only to read the active wallet address, which decides the direction of the
     * transfer.
     */
    @Inject
    WalletPresenter<BaseView>                         basePresenter;
    /**
     * Used here only to log banner clicks through logClickEvent.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> explorerPresenter;
    /**
     * Asked once in initViews for banners; returnGetBanner renders a GetBanner result.
     */
    @Inject
    BannerPresenter<BannerContract.BannerView> bannerPresenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;  //toolbar Title
    @BindView(R2.id.toolbar)
    Toolbar           mToolbar;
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
    LinearLayout      mTransdetailEtherscanLl;
    @BindView(R2.id.transdetail_from_ll)
    LinearLayout      mTransdetailFromLl;
    @BindView(R2.id.transdetail_to_ll)
    LinearLayout      mTransdetailToLl;
    @BindView(R2.id.transdetail_alias_tv)
    AppCompatTextView mTransdetailAliasTv;
    @BindView(R2.id.transdetail_fromheaderimg_civ)
    CircleImageView   mTransdetailFromheaderimgCiv;
    @BindView(R2.id.transdetail_toheaderimg_civ)
    CircleImageView   mTransdetailToheaderimgCiv;
    @BindView(R2.id.transdetail_neo_logo_tv)
    AppCompatTextView mLogoTv;
    /**
     * Three-column grid of explorer links; it stays empty until returnGetChainExplorers supplies
     * data.
     */
    @BindView(R2.id.transaction_block_rlv)
    RecyclerView mTransactionBlockRlv;
    @BindView(R2.id.transfer_success_banner)
    Banner mTransferSuccessBanner;

    /**
     * Read from the intent in initViews; when it is null, the detail fields, the explorer grid and
     * the detail fetch are all skipped.
     */
    private OntTransactionRecord transactionRecord;

    /**
     * Created only inside the record branch of initViews; it holds ExplorersBean items whose base
     * URL opens in the web view.
     */
    private DappBlockAdapter blockAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.zil_activity_transationdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection must come before attachView because the presenter fields are null until the
     * component fills them; each attach here has a matching detachView in onDestroy.
     */
    @Override
    public void initInjector() {
        super.initInjector();
        getTorrenixActivityComponent().inject(this);
        basePresenter.attachView(this);
        transactionDetailPresenter.attachView(this);
        explorerPresenter.attachView(this);
        bannerPresenter.attachView(this);
    }

    /**
     * The whole detail block runs only when both the record and the active wallet address are
     * present; otherwise only the title, the price text and the banner request happen.
     */
    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);
        // 获取当前的交易记录
        this.transactionRecord = getIntent().getParcelableExtra("TRANSATION");
        // 获取当前币种的价格
        String currentMoney = getIntent().getStringExtra("CURRENTMONEY");
        mTransdetailMoneyTv.setText(currentMoney);
        String address = basePresenter.getActiveWalletAddress();
        if (transactionRecord != null && !TextUtils.isEmpty(address)) {
            //获取转账的类型：转入或者转出
            if (address.equals(transactionRecord.getFrom())) {
                mTransdetailActionTv.setText(R.string.tranfer);
                // Example: a value of 2.5 shows as "-" followed by the formatUpToTenDecimals
                // rendering of 2.5; the incoming branch prefixes "+" instead.
                mTransdetailBalanceTv.setText(String.format("-%s", NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(transactionRecord.getValue()))));

                // For outgoing records, the recipient row is hidden when no name is known;
                // otherwise its avatar prefers the contact image in the round view and falls back
                // to the plain header image.
                if (!TextUtils.isEmpty(transactionRecord.getToName())) {
                    mTransdetailToLl.setVisibility(View.VISIBLE);
                    mTransdetailTonameTv.setText(transactionRecord.getToName());
                    if (TextUtils.isEmpty(transactionRecord.getToContactImg())) {
                        mTransdetailToheaderimgCiv.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(transactionRecord.getToHeadeImg())) {
                            mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        } else {
                            mTransdetailToheaderimgIv.setVisibility(View.VISIBLE);
                            Glide.with(this).load(transactionRecord.getToHeadeImg()).dontAnimate().into(mTransdetailToheaderimgIv);
                        }
                    } else {
                        mTransdetailToheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        // If the contact image fails to load, the error drawable keeps a default
                        // portrait in the round view.
                        Glide.with(this).load(transactionRecord.getToContactImg())
                                .dontAnimate()
                                .error(R.mipmap.portrait_default)
                                .into(mTransdetailToheaderimgCiv);
                    }
                }else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }
                // The sender is the wallet itself here, so only its header image is considered and
                // the round contact view is always hidden.
                if (!TextUtils.isEmpty(transactionRecord.getFromName())) {
                    mTransdetailFromLl.setVisibility(View.VISIBLE);
                    mTransdetailFromnameTv.setText(transactionRecord.getFromName());
                    mTransdetailFromheaderimgCiv.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(transactionRecord.getFromHeadImg())) {
                        mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                    } else {
                        mTransdetailFromheaderimgIv.setVisibility(View.VISIBLE);
                        Glide.with(this).load(transactionRecord.getFromHeadImg()).into(mTransdetailFromheaderimgIv);
                    }
                }else {
                    mTransdetailFromLl.setVisibility(View.GONE);
                }
                mTransdetailStatusTv.setText(R.string.transfer_status_success);

            } else {
                // Incoming mirrors the outgoing branch with the roles swapped: the sender gets the
                // contact-image preference and the recipient row uses only the header image.
                mTransdetailActionTv.setText(R.string.receipt);
                mTransdetailBalanceTv.setText(String.format("+%s", NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(transactionRecord.getValue()))));

                if (!TextUtils.isEmpty(transactionRecord.getFromName())) {
                    mTransdetailFromLl.setVisibility(View.VISIBLE);
                    mTransdetailFromnameTv.setText(transactionRecord.getFromName());
                    if (TextUtils.isEmpty(transactionRecord.getFromContactImg())) {
                        mTransdetailFromheaderimgCiv.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(transactionRecord.getFromHeadImg())) {
                            mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                        } else {
                            mTransdetailFromheaderimgIv.setVisibility(View.VISIBLE);
                            Glide.with(this).load(transactionRecord.getFromHeadImg()).into(mTransdetailFromheaderimgIv);
                        }
                    } else {
                        mTransdetailFromheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                        Glide.with(this).load(transactionRecord.getFromContactImg())
                                .error(R.mipmap.portrait_default)
                                .into(mTransdetailFromheaderimgCiv);
                    }
                }else {
                    mTransdetailFromLl.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(transactionRecord.getToName())) {
                    mTransdetailToLl.setVisibility(View.VISIBLE);
                    mTransdetailTonameTv.setText(transactionRecord.getToName());
                    mTransdetailToheaderimgCiv.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(transactionRecord.getToHeadeImg())) {
                        mTransdetailToheaderimgIv.setVisibility(View.GONE);
                    } else {
                        mTransdetailToheaderimgIv.setVisibility(View.VISIBLE);
                        Glide.with(this).load(transactionRecord.getToHeadeImg()).into(mTransdetailToheaderimgIv);
                    }
                }else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }


            }
            // Status is set to success for both directions; this method chooses no other status.
            mTransdetailStatusTv.setText(R.string.transfer_status_success);
            // The remaining fields are copied from the record as given; only the timestamp is
            // reformatted, through TimeUtils.
            mTransdetailBlockTv.setText(transactionRecord.getBlockNumber());
            mTransdetailAliasTv.setText(transactionRecord.getAlias());
            mTransdetailToaddressTv.setText(transactionRecord.getTo());
            mTransdetailFromaddressTv.setText(transactionRecord.getFrom());
            mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(transactionRecord.getTimestamp()));
            mTransdetailGascostTv.setText(transactionRecord.getFee());
            mTransdetailTxhashTv.setText(transactionRecord.getHash());
            // Produces "Powered By " followed by the app_name string.
            mLogoTv.setText(String.format("Powered By %s",getString(R.string.app_name)));

            // The adapter starts with no data; returnGetChainExplorers later replaces it through
            // setNewData.
            mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this,3));
            blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block,null);
            mTransactionBlockRlv.setAdapter(blockAdapter);
            blockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The cast relies on the adapter holding only ExplorersBean items; a null
                    // entry is ignored instead of opening the web view.
                    GetChainExplorers.ExplorersBean explorersBean = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                    if (explorersBean != null){
                        // Opens the in-app web view route with the explorer's base URL as it is;
                        // the transaction hash is not added.
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL",explorersBean.getBaseUrl()).navigation();
                    }
                }
            });
            // String.valueOf turns a null hash into the text "null" instead of throwing.
            transactionDetailPresenter.fetchTransactionDetail(1,"ZIL",String.valueOf(transactionRecord.getHash()));
        }

        // The banner request is made whether or not a record was found.
        bannerPresenter.loadBanner("5");
    }


    /**
     * Each of the three tappable fields copies its own current text to the clipboard.
     */
    @OnClick({R2.id.transdetail_fromaddress_tv, R2.id.transdetail_toaddress_tv, R2.id.transdetail_txhash_tv})
    public void onViewClicked(View view) {
        // Compared against R.id while the annotation uses R2.id; both name the same three views.
        int i = view.getId();
        if (i == R.id.transdetail_fromaddress_tv) {
            copyText(mTransdetailFromaddressTv);
        } else if (i == R.id.transdetail_toaddress_tv) {
            copyText(mTransdetailToaddressTv);
        } else if (i == R.id.transdetail_txhash_tv) {
            copyText(mTransdetailTxhashTv);
        }
    }

    /**
     * Copies the view's current text as a plain-text clip labelled "title". The copied
     * confirmation through onCompleted is sent even when no clipboard service was returned.
     */
    private void copyText(AppCompatTextView amount) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        String label = "title";
        ClipData clipData = ClipData.newPlainText(label, amount.getText());
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
        }
        onCompleted(R.string.copied);
    }

    /**
     * Mirrors the attach calls in initInjector, so no presenter stays attached to a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        basePresenter.detachView();
        transactionDetailPresenter.detachView();
        explorerPresenter.detachView();
        bannerPresenter.detachView();
    }

    /**
     * A null result hides the carousel; otherwise the carousel is loaded with the received list,
     * starts at position 1, uses a circle indicator and is started.
     */
    @Override
    public void returnGetBanner(GetBanner banner) {
        if (banner != null){
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader())
                    .setImages(banner.getBanners())
                    .setStartPosition(1)
                    .setBannerStyle(BannerStyle.CIRCLE_INDICATOR)
                    .setOnBannerListener(position -> {
                        // The position indexes the same list passed to setImages, captured from
                        // this call's banner; entries with no open URL do nothing and are not
                        // logged.
                        GetBanner.BannersBean bannersBean = banner.getBanners().get(position);
                        if (bannersBean != null && !TextUtils.isEmpty(bannersBean.getOpenUrl())){
                            // Logging happens before navigation; for example, a banner with ID 7
                            // logs "mds_banner_7". A banner whose open type is neither "inner" nor
                            // "outer" is logged but opens nothing.
                            explorerPresenter.logClickEvent("mds_banner_"+bannersBean.getID());
                            if ("inner".equals(bannersBean.getOpenType())){
                                // "inner" opens the URL in the in-app web view route.
                                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                        .build("/main/webviewClient")
                                        .withString("URL",bannersBean.getOpenUrl())
                                        .navigation();
                            }else if ("outer".equals(bannersBean.getOpenType())){
                                // "outer" hands the URL to any app that handles ACTION_VIEW in a
                                // new task; failures such as no matching app are caught and only
                                // printed, so the tap does not crash the screen.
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
        }else {
            mTransferSuccessBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the grid contents with the explorer list; a null result leaves the grid unchanged.
     */
    @Override
    public void returnGetChainExplorers(GetChainExplorers getChainExplorers) {
        if (getChainExplorers != null){
            blockAdapter.setNewData(getChainExplorers.getExplorers());
        }
    }
}
