/*
 * Shows one NEO transaction record passed in the intent. It compares the active wallet address
 * with the sender to label the record as an outgoing transfer or an incoming receipt. It then
 * fills the signed amount, counterpart names and avatars, block, addresses, time and hash. Three
 * injected presenters are attached in initInjector and detached in onDestroy. The explorer
 * presenter supplies the wallet address and is asked for explorer links, one presenter loads a
 * promo banner rendered by returnGetBanner, and the analytics one logs banner clicks. Tapping an
 * address or the hash copies it, and the explorer row opens the transaction page in an in-app web
 * view.
 */
package com.melnetix.module.neo.ui.activity.neotransfer;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.melnetix.module.common.adpter.DappBlockAdapter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.data.db.model.neo.NeoTransactionRecord;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.neo.ui.activity.base.BaseNeoActivity;

import java.math.BigDecimal;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;
import app.core.common.res.R;

@Route(path = "/neo/neoTransactionRecordDetailPath")
public class NeoTransactionDetailActivity extends BaseNeoActivity implements ExplorerContract.ExplorerView, AnalyticsContract.AnalyticsView,BannerContract.BannerView {

    @BindView(2131428359)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428345)
    Toolbar mToolbar;
    @BindView(2131428385)
    AppCompatTextView mTransdetailActionTv;
    @BindView(2131428397)
    AppCompatTextView mTransdetailMoneyTv;
    @BindView(2131428387)
    AppCompatTextView mTransdetailBalanceTv;
    @BindView(2131428401)
    AppCompatTextView mTransdetailStatusTv;
    @BindView(2131428388)
    AppCompatTextView mTransdetailBlockTv;
    @BindView(2131428386)
    AppCompatTextView mTransdetailAliasTv;
    @BindView(2131428404)
    AppCompatTextView mTransdetailToaddressTv;
    @BindView(2131428391)
    AppCompatTextView mTransdetailFromaddressTv;
    @BindView(2131428402)
    AppCompatTextView mTransdetailTimestepTv;
    @BindView(2131428408)
    AppCompatTextView mTransdetailTxhashTv;
    @BindView(2131428389)
    LinearLayout mTransdetailEtherscanLl;
    @BindView(2131428398)
    AppCompatTextView mLogoTv;
    @BindView(2131428399)
    AppCompatTextView mTransdetailNoteTv;
    @BindView(2131428395)
    AppCompatTextView mTransdetailGascostTv;
    @BindView(2131428407)
    AppCompatTextView mTransdetailTonameTv;
    @BindView(2131428406)
    AppCompatImageView mTransdetailToheaderimgIv;
    @BindView(2131428405)
    CircleImageView mTransdetailToheaderimgCiv;
    @BindView(2131428403)
    LinearLayout mTransdetailToLl;
    @BindView(2131428394)
    AppCompatTextView mTransdetailFromnameTv;
    @BindView(2131428393)
    AppCompatImageView mTransdetailFromheaderimgIv;
    @BindView(2131428392)
    CircleImageView mTransdetailFromheaderimgCiv;
    @BindView(2131428390)
    LinearLayout mTransdetailFromLl;
    @BindView(2131428375)
    RecyclerView mTransactionBlockRlv;

    @BindView(2131428441)
    Banner mTransferSuccessBanner;
    /**
     * Source of the active wallet address and of the explorer request made in initViews.
     */
    @Inject
    ExplorerPresenterImpl<ExplorerContract.ExplorerView> presenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> bannerPresenter;
    @Inject
    BannerPresenter<BannerContract.BannerView> chainExplorerPresenter;
    private DappBlockAdapter blockAdapter;
    /**
     * Stays null when the intent carries no "TRANSATION" extra. The explorer-row click checks for
     * that before building a URL.
     */
    private NeoTransactionRecord transactionRecord;

    @Override
    public int getLayoutId() {
        return R.layout.activity_neo_transationdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection must come first: the presenter fields are null until inject runs, so attaching
     * before it would throw.
     */
    @Override
    public void initInjector() {
        getNeoActivityComponent().inject(this);
        presenter.attachView(this);
        presenter.attachView(this);
        bannerPresenter.attachView(this);
        chainExplorerPresenter.attachView(this);

        super.initInjector();

    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);

        transactionRecord = getIntent().getParcelableExtra("TRANSATION");
        String currentmoney = getIntent().getStringExtra("CURRENTMONEY");

        mTransdetailMoneyTv.setText(currentmoney);

        String address = presenter.getActiveWalletAddress();
        // With no record or no active wallet, every detail view keeps its layout default and only
        // the banner request below is made.
        if (transactionRecord != null && !TextUtils.isEmpty(address)) {
            // A record counts as outgoing only when its sender equals the active wallet address
            // exactly. Any other sender, including a different case of the same address, is
            // treated as incoming.
            if (address.equals(transactionRecord.getFrom())) {
                mTransdetailActionTv.setText(R.string.tranfer);
                // Outgoing amounts get a "-" prefix and up to ten decimals, while incoming ones
                // get "+" and up to six.
                mTransdetailBalanceTv.setText(String.format("-%s", NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(transactionRecord.getValue()))));
                if (!TextUtils.isEmpty(transactionRecord.getToName())) {
                    mTransdetailToLl.setVisibility(View.VISIBLE);
                    mTransdetailTonameTv.setText(transactionRecord.getToName());
                    // For the recipient, a contact image is preferred and shown in the circular
                    // view, with the default portrait on load error. Failing that, the plain
                    // header image is used. With neither, both image views are hidden and only the
                    // name shows.
                    if (TextUtils.isEmpty(transactionRecord.getToContactImg())) {
                        mTransdetailToheaderimgCiv.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(transactionRecord.getToHeadeImg())) {
                            mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        } else {
                            mTransdetailToheaderimgIv.setVisibility(View.VISIBLE);
                            Glide.with(this).load(transactionRecord.getToHeadeImg()).dontAnimate()
                                    .into(mTransdetailToheaderimgIv);
                        }
                    } else {
                        mTransdetailToheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        Glide.with(this)
                                .load(transactionRecord.getToContactImg())
                                .dontAnimate()
                                .error(R.mipmap.portrait_default).into(mTransdetailToheaderimgCiv);
                    }
                } else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(transactionRecord.getFromName())) {
                    mTransdetailFromLl.setVisibility(View.VISIBLE);
                    mTransdetailFromnameTv.setText(transactionRecord.getFromName());
                    // In the outgoing case the sender side never uses a contact image: the
                    // circular view is always hidden and only the head image can appear.
                    mTransdetailFromheaderimgCiv.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(transactionRecord.getFromHeadImg())) {
                        mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                    } else {
                        mTransdetailFromheaderimgIv.setVisibility(View.VISIBLE);
                        Glide.with(this).load(transactionRecord.getFromHeadImg()).into(mTransdetailFromheaderimgIv);
                    }

                } else {
                    mTransdetailFromLl.setVisibility(View.GONE);
                }
                mTransdetailStatusTv.setText(R.string.transfer_status_success);


            } else {
                mTransdetailActionTv.setText(R.string.receipt);
                mTransdetailBalanceTv.setText(String.format("+%s", NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(transactionRecord.getValue()))));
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
                        Glide.with(this)
                                .load(transactionRecord.getFromContactImg())
                                .error(R.mipmap.portrait_default).into(mTransdetailFromheaderimgCiv);

                    }
                } else {
                    mTransdetailFromLl.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(transactionRecord.getToName())) {
                    mTransdetailToLl.setVisibility(View.VISIBLE);
                    mTransdetailTonameTv.setText(transactionRecord.getToName());


                    // In the incoming case the recipient side likewise never uses a contact image,
                    // mirroring the sender handling of the outgoing branch.
                    mTransdetailToheaderimgCiv.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(transactionRecord.getToHeadeImg())) {
                        mTransdetailToheaderimgIv.setVisibility(View.GONE);
                    } else {
                        mTransdetailToheaderimgIv.setVisibility(View.VISIBLE);
                        Glide.with(this).load(transactionRecord.getToHeadeImg()).into(mTransdetailToheaderimgIv);

                    }

                } else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }
            }
            // Set after both branches, so every displayed record reads as successful whatever its
            // direction.
            mTransdetailStatusTv.setText(R.string.transfer_status_success);
            mTransdetailBlockTv.setText(transactionRecord.getBlockNumber());
            mTransdetailAliasTv.setText(transactionRecord.getAlias());
            mTransdetailToaddressTv.setText(transactionRecord.getTo());
            mTransdetailFromaddressTv.setText(transactionRecord.getFrom());
            mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(transactionRecord.getTimestamp()));
            mTransdetailTxhashTv.setText(transactionRecord.getTxid());


            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));


            // The explorer links are laid out three per row. The adapter starts with no items.
            mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
            blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
            mTransactionBlockRlv.setAdapter(blockAdapter);
            blockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Items are cast to explorer beans, and tapping one opens that explorer's base
                    // URL in the in-app web view route.
                    GetChainExplorers.ExplorersBean data = (GetChainExplorers.ExplorersBean) adapter.getData()
                            .get
                                    (position);


                    if (data != null) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                .build("/main/webviewClient")
                                .withString("URL", data.getBaseUrl())
                                .navigation();
                    }

                }
            });

            // Asks for explorer links for this chain and transaction hash. The reply arrives
            // through returnGetChainExplorers.
            presenter.loadExplorers(1,"NEO",transactionRecord.getTxid());

        }
        // Requested even when no record was shown, so the banner can appear on an otherwise empty
        // screen.
        chainExplorerPresenter.loadBanner("5");
    }




    @Override
    protected void onDestroy() {
        // Detaching here stops presenter callbacks from reaching views that are being destroyed.
        presenter.detachView();
        presenter.detachView();
        bannerPresenter.detachView();
        chainExplorerPresenter.detachView();
        super.onDestroy();

    }

    /**
     * One handler serves four views: the explorer row, the sender address, the recipient address
     * and the transaction hash.
     */
    @OnClick({2131428389, 2131428391, 2131428404, 2131428408})
    public void onViewClicked(View view) {

        int resId = view.getId();
        if (resId == R.id.transdetail_etherscan_ll) {
            if (transactionRecord != null) {
                // The transition is overridden before navigation so the web view slides in from
                // the bottom while this screen fades.
                overridePendingTransition(R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out);
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/main/webviewClient")
                        .withString("URL", AppConfigUtils.getNeoscanUrl() + transactionRecord.getTxid())
                        .navigation();
            }
        } else if (resId == R.id.transdetail_fromaddress_tv) {
            copyToClipboard(mTransdetailFromaddressTv);
        } else if (resId == R.id.transdetail_toaddress_tv) {
            copyToClipboard(mTransdetailToaddressTv);
        } else if (resId == R.id.transdetail_txhash_tv) {
            copyToClipboard(mTransdetailTxhashTv);
        }
    }

    /**
     * Copies whatever text the view currently shows. If initViews never filled it, that is the
     * layout's default text. The "copied" message is shown even when no clipboard service was
     * available.
     */
    private void copyToClipboard(AppCompatTextView view) {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

// 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clip = ClipData.newPlainText("title", view.getText());

// 把数据集设置（复制）到剪贴板
        if (clipboard != null)
            clipboard.setPrimaryClip(clip);

        onCompleted(R.string.copied);
    }




    /**
     * Explorer results are received but not used here.
     */
    @Override
    public void returnGetChainExplorers(GetChainExplorers chainExplorers) {

    }



    /**
     * A null reply hides the banner. Otherwise the banner is made visible and started with the
     * reply's banner list, a numbered indicator with titles, and a click handler.
     */
    @Override
    public void returnGetBanner(GetBanner banner) {
        if(banner!=null){
            mTransferSuccessBanner.setVisibility(View.VISIBLE);

            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader())
                    .setImages(banner.getBanners())
                    .setStartPosition(1)
                    .setBannerStyle(BannerStyle.NUM_INDICATOR_TITLE)
                    .setOnBannerListener(position -> {

                        // The clicked position indexes the same list passed to setImages.
                        GetBanner.BannersBean bannersBean = banner.getBanners().get(position);
                        if (bannersBean != null) {
                            // Items without an open URL do nothing on click and are not logged.
                            if (!TextUtils.isEmpty(bannersBean.getOpenUrl())) {

                                // The logged event name joins a fixed prefix and the banner ID: ID
                                // 12 logs "mds_banner_12". Logging happens before the open-type
                                // check, so clicks are recorded even for unknown types.
                                bannerPresenter.logClickEvent("mds_banner_"+bannersBean.getID());

                                // "inner" opens the URL in the in-app web view and "outer" hands
                                // it to the system. Any other open type is only logged.
                                if ("inner".equals(bannersBean.getOpenType())) {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                            .build("/main/webviewClient")
                                            .withString("URL", bannersBean.getOpenUrl())
                                            .navigation();
                                } else if ("outer".equals(bannersBean.getOpenType())) {

                                    // Starting an external viewer can fail, for example when no
                                    // app handles the URL. The error is printed and the banner
                                    // stays usable.
                                    try {
                                        Uri url = Uri.parse(bannersBean.getOpenUrl());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, url);
                                        // The new-task flag starts the viewer in its own task
                                        // rather than on top of this screen's back stack.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }

                            }

                        }

                    })
                    .start();


        }else {
            mTransferSuccessBanner.setVisibility(View.GONE);

        }
    }
}
