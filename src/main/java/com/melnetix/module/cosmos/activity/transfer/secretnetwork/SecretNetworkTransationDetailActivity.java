/*
 * Shows one finished Secret Network transaction read from the intent: its status, direction,
 * amount, time, block, hash and memo, plus a grid of block explorers and a banner. initViews fills
 * the views from the "TRANSATION" extra and requests explorers for the transaction hash. The reply
 * arrives in returnGetChainExplorers and fills blockAdapter. The banner request is made
 * independently and answered in returnGetBanner. Three presenters are attached in initInjector and
 * detached in onDestroy, and tapping the name, hash or memo text copies it to the clipboard.
 */
package com.melnetix.module.cosmos.activity.transfer.secretnetwork;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.adpter.DappBlockAdapter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.bean.enigma.EnigmaTransactions;
import com.melnetix.module.common.bean.iris.IrisBalanceResult;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import java.util.List;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;
import app.kit.core.res.R;

@Route(path = "/secretnetwork/transDetail")
public class SecretNetworkTransationDetailActivity extends BaseCosmosActivity implements ExplorerContract.ExplorerView, AnalyticsContract.AnalyticsView, BannerContract.BannerView {

    /**
     * Fetches explorer links; its reply arrives in returnGetChainExplorers.
     */
    @Inject
    ExplorerPresenterImpl<ExplorerContract.ExplorerView> transactionDetailPresenter;
    /**
     * Used here only to log banner clicks.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> confirmPresenter;
    /**
     * Fetches the banner that returnGetBanner displays.
     */
    @Inject
    BannerPresenter<BannerContract.BannerView> bannerPresenter;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.transdetail_fromheaderimg_civ)
    CircleImageView mTransdetailFromheaderimgCiv;
    @BindView(R.id.transdetail_fromname_tv)
    AppCompatTextView mTransdetailFromnameTv;
    @BindView(R.id.transdetail_fromaddress_tv)
    AppCompatTextView mTransdetailFromaddressTv;
    @BindView(R.id.transdetail_balance_tv)
    AppCompatTextView mTransdetailBalanceTv;

    @BindView(R.id.transdetail_logo_tv)
    AppCompatTextView mLogoTv;
    @BindView(R.id.transdetail_timestep_tv)
    AppCompatTextView mTransdetailTimestepTv;
    @BindView(R.id.transdetail_money_tv)
    AppCompatTextView mTransdetailMoneyTv;
    @BindView(R.id.transdetail_action_tv)
    AppCompatTextView mTransdetailActionTv;
    @BindView(R.id.transdetail_toheaderimg_civ)
    CircleImageView mTransdetailToheaderimgCiv;
    @BindView(R.id.transdetail_toname_tv)
    AppCompatTextView mTransdetailTonameTv;
    @BindView(R.id.transdetail_toaddress_tv)
    AppCompatTextView mTransdetailToaddressTv;
    @BindView(R.id.transdetail_txhash_tv)
    AppCompatTextView mTransdetailTxhashTv;
    @BindView(R.id.transdetail_block_tv)
    AppCompatTextView mTransdetailBlockTv;
    @BindView(R.id.transdetail_status_tv)
    AppCompatTextView mTransdetailStatusTv;
    @BindView(R.id.transdetail_note_tv)
    AppCompatTextView mTransdetailNoteTv;
    @BindView(R.id.transdetail_alias_tv)
    AppCompatTextView mTransdetailAliasTv;

    @BindView(R.id.transdetail_status_ll)
    LinearLayout mTransdetailStatusLl;
    @BindView(R.id.transdetail_from_ll)
    LinearLayout mTransdetailFromLl;
    @BindView(R.id.transdetail_to_ll)
    LinearLayout mTransdetailToLl;


    @BindView(R.id.transaction_block_rlv)
    RecyclerView mTransactionBlockRlv;

    @BindView(R.id.transfer_success_banner)
    Banner mTransferSuccessBanner;

    /**
     * Created in initViews only when a transaction is present, and empty until explorers arrive.
     */
    private DappBlockAdapter blockAdapter;
    /**
     * The transaction passed under "TRANSATION", or null when that extra is missing.
     */
    private EnigmaTransactions.CosmosTransaction transaction;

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
        // The presenters can be used only after injection, so attaching them must follow it.
        getCosmosActivityComponent().inject(this);
        transactionDetailPresenter.attachView(this);
        confirmPresenter.attachView(this);
        bannerPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);
        transaction = getIntent().getParcelableExtra("TRANSATION");
        // The currency text is shown whether or not a transaction came with the intent; a missing
        // extra gives null, which appears as empty text.
        String currency = getIntent().getStringExtra("CURRENTMONEY");
        mTransdetailMoneyTv.setText(currency);
        mTransdetailStatusLl.setVisibility(View.VISIBLE);
        if (transaction != null) {
            // Only exact matches of "success" and "fail" are recognized; any other status leaves
            // the layout's default text and color.
            if (TextUtils.equals("success", transaction.getStatus())) {
                mTransdetailStatusTv.setText(R.string.transfer_status_success);
                mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_teal_blue));
            } else if (TextUtils.equals("fail", transaction.getStatus())) {
                mTransdetailStatusTv.setText(R.string.transfer_status_fail);
                mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
            }
            // Only the first amount entry is displayed, so the amount list needs at least one
            // entry here.
            IrisBalanceResult.ResultBean resultBean = transaction.getAmount().get(0);

            mTransdetailAliasTv.setText(resultBean.getActualSymbol());
            // getTime is divided by 1000 before formatting as seconds; for example, 98765432
            // becomes "98765", because integer division drops the remainder.
            mTransdetailTimestepTv.setText(TimeUtils.getRelativeTimeFromSeconds(this,String.valueOf(transaction.getTime()/1000L)));
            mTransdetailBlockTv.setText(String.valueOf(transaction.getHeight()));
            mTransdetailTxhashTv.setText(transaction.getTx_hash());
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));

            mTransdetailFromaddressTv.setText(transaction.getFrom());
            mTransdetailToaddressTv.setText(transaction.getTo());
            // Both address rows are hidden, so the from and to addresses set above do not appear
            // on screen.
            mTransdetailToLl.setVisibility(View.GONE);
            mTransdetailFromLl.setVisibility(View.GONE);
            // Direction comes from comparing the viewing account with the two parties. As sender,
            // the row is a transfer shown with "-"; as recipient, it is a collection shown with
            // "+". In a self transfer both match, so the first branch wins and shows "-". An
            // account that matches neither leaves the action and balance at their layout defaults.
            if (TextUtils.equals(transaction.getAccount(), transaction.getFrom())) {
                mTransdetailActionTv.setText(R.string.tranfer);
                mTransdetailBalanceTv.setText("-" + resultBean.getActualAmount());
            } else if (TextUtils.equals(transaction.getAccount(), transaction.getTo())) {
                mTransdetailActionTv.setText(R.string.collection);
                mTransdetailBalanceTv.setText("+" + resultBean.getActualAmount());
            }

            mTransdetailNoteTv.setText(transaction.getMemo());
            // The request names the chain as "SECRETNETWORK" and carries the tx hash; the list
            // comes back through returnGetChainExplorers.
            transactionDetailPresenter.loadExplorers(1, "SECRETNETWORK", transaction.getTx_hash());

            // Explorers are shown three per row, and the adapter starts with no data.
            mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
            blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
            mTransactionBlockRlv.setAdapter(blockAdapter);
            // A tap opens the explorer's base URL in the in-app web view; a null entry is ignored.
            blockAdapter.setOnItemClickListener((adapter, view, position) -> {
                List<GetChainExplorers.ExplorersBean> data = adapter.getData();
                GetChainExplorers.ExplorersBean explorersBean = data.get(position);
                if (explorersBean != null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/main/webviewClient")
                            .withString("URL", explorersBean.getBaseUrl())
                            .navigation();
                }
            });
        }

        // The banner is requested even when no transaction was passed.
        bannerPresenter.loadBanner("5");
    }

    @Override
    public void onDestroy() {
        transactionDetailPresenter.detachView();
        confirmPresenter.detachView();
        bannerPresenter.detachView();
        super.onDestroy();
    }

    /**
     * All four ids route here and copy the text currently shown in the tapped view.
     */
    @OnClick({R.id.transdetail_fromname_tv, R.id.transdetail_toname_tv, R.id.transdetail_txhash_tv, R.id.transdetail_note_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.transdetail_fromname_tv) {
            copyToClipboard(mTransdetailFromnameTv);
        } else if (id == R.id.transdetail_toname_tv) {
            copyToClipboard(mTransdetailTonameTv);
        } else if (id == R.id.transdetail_txhash_tv) {
            copyToClipboard(mTransdetailTxhashTv);
        } else if (id == R.id.transdetail_note_tv) {
            copyToClipboard(mTransdetailNoteTv);
        }
    }

    @Override
    public void returnGetBanner(GetBanner getBanner) {
        // A null reply hides the banner; otherwise the banner is shown and started with the
        // returned images.
        if (getBanner != null) {
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader())
                    .setImages(getBanner.getBanners())
                    .setStartPosition(1)
                    .setBannerStyle(BannerStyle.DEFAULT)
                    .setOnBannerListener(position -> {
                        // Only banners with a non-empty open URL respond to taps. Each such tap
                        // logs an event named from the banner ID before opening; for example, ID 7
                        // gives "mds_banner_7".
                        GetBanner.BannersBean banner = getBanner.getBanners().get(position);
                        if (banner != null && !TextUtils.isEmpty(banner.getOpenUrl())) {
                            confirmPresenter.logClickEvent("mds_banner_" + banner.getID());
                            // "inner" opens the URL in the app's web view and "outer" hands it to
                            // the system with ACTION_VIEW; for any other open type, only the click
                            // is logged.
                            if ("inner".equals(banner.getOpenType())) {
                                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                        .build("/main/webviewClient")
                                        .withString("URL", banner.getOpenUrl())
                                        .navigation();
                            } else if ("outer".equals(banner.getOpenType())) {
                                try {
                                    Uri uri = Uri.parse(banner.getOpenUrl());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task; if
                                    // no app can handle the URI, startActivity throws and the
                                    // catch below only prints the trace.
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
            mTransferSuccessBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnGetChainExplorers(GetChainExplorers getChainExplorers) {
        // Replaces the grid contents with the explorers returned for this hash.
        blockAdapter.setNewData(getChainExplorers.getExplorers());
    }

    /**
     * 复制到粘贴板
     */
    private void copyToClipboard(AppCompatTextView appCompatTextView) {
        // When no clipboard service is returned, the copy is skipped, but the copied message is
        // still shown.
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The clip is plain text labelled "title" and holds the view's current text.
        ClipData mClipData = ClipData.newPlainText("title", appCompatTextView.getText());
        if (cm != null) {
            cm.setPrimaryClip(mClipData);
        }
        onCompleted(R.string.copied);
    }
}
