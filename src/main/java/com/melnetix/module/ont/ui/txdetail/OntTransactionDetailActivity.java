/*
 * Shows the details of one ONT transaction record passed in the launching intent, together with a
 * grid of chain explorers and a promotional banner. initInjector injects four presenters and
 * attaches this activity to each; initViews then uses them, so injection has to come first.
 * initViews reads the record and the fiat amount from the intent, compares the active wallet
 * address with the sender to pick an outgoing or incoming layout, and fills the views. It then
 * asks for explorers for the transaction hash and for a banner; the answers arrive through
 * returnGetChainExplorers and returnGetBanner. Taps on the addresses or the hash copy that text, a
 * tap on the explorer row opens a web view, and onDestroy detaches every presenter.
 */
package com.melnetix.module.ont.ui.txdetail;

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
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.data.db.model.ont.OntTransactionRecord;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.ont.ui.base.BaseOntActivity;

import java.math.BigDecimal;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.wallet.core.res.R;
import app.wallet.core.res.R2;

/**
 * ARouter route that other screens use to open this activity; they pass the record and the amount
 * as the "TRANSATION" and "CURRENTMONEY" extras read in initViews.
 */
@Route(path = "/ont/ontTransDetailPath")
public class OntTransactionDetailActivity extends BaseOntActivity implements TransactionDetailContract
        .TransactionDetailView,
        AnalyticsContract.AnalyticsView, BannerContract.BannerView {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar          mToolbar;
    @BindView(R2.id.transdetail_balance_tv)
    AppCompatTextView       mTransdetailBalanceTv;
    @BindView(R2.id.transdetail_money_tv)
    AppCompatTextView       mTransdetailMoneyTv;
    @BindView(R2.id.transdetail_status_tv)
    AppCompatTextView       mTransdetailStatusTv;
    @BindView(R2.id.transdetail_fromaddress_tv)
    AppCompatTextView       mTransdetailFromaddressTv;
    @BindView(R2.id.transdetail_fromheaderimg_iv)
    AppCompatImageView      mTransdetailFromheaderimgIv;
    @BindView(R2.id.transdetail_fromname_tv)
    AppCompatTextView       mTransdetailFromnameTv;
    @BindView(R2.id.transdetail_toaddress_tv)
    AppCompatTextView       mTransdetailToaddressTv;
    @BindView(R2.id.transdetail_toheaderimg_iv)
    AppCompatImageView      mTransdetailToheaderimgIv;
    @BindView(R2.id.transdetail_toname_tv)
    AppCompatTextView       mTransdetailTonameTv;
    @BindView(R2.id.transdetail_gascost_tv)
    AppCompatTextView       mTransdetailGascostTv;
    @BindView(R2.id.transdetail_timestep_tv)
    AppCompatTextView       mTransdetailTimestepTv;
    @BindView(R2.id.transdetail_note_tv)
    AppCompatTextView       mTransdetailNoteTv;
    @BindView(R2.id.transdetail_block_tv)
    AppCompatTextView       mTransdetailBlockTv;
    @BindView(R2.id.transdetail_action_tv)
    AppCompatTextView       mTransdetailActionTv;
    @BindView(R2.id.transdetail_txhash_tv)
    AppCompatTextView       mTransdetailTxhashTv;
    @BindView(R2.id.transdetail_etherscan_ll)
    LinearLayout     mTransdetailEtherscanLl;
    @BindView(R2.id.transdetail_from_ll)
    LinearLayout     mTransdetailFromLl;
    @BindView(R2.id.transdetail_to_ll)
    LinearLayout     mTransdetailToLl;
    @BindView(R2.id.transdetail_alias_tv)
    AppCompatTextView       mTransdetailAliasTv;
    @BindView(R2.id.transdetail_fromheaderimg_civ)
    CircleImageView mTransdetailFromheaderimgCiv;
    @BindView(R2.id.transdetail_toheaderimg_civ)
    CircleImageView mTransdetailToheaderimgCiv;
    @BindView(R2.id.transdetail_neo_logo_tv)
    AppCompatTextView       mLogoTv;
    @BindView(R2.id.transaction_block_rlv)
    RecyclerView     mTransactionBlockRlv;
    @BindView(R2.id.transfer_success_banner)
    Banner           mTransferSuccessBanner;

    /**
     * Used here only to read the active wallet address, which decides whether the transaction is
     * shown as sent or received.
     */
    @Inject
    WalletPresenter<BaseView>              accountPresenter;
    /**
     * Fetches the explorer list for the hash and delivers it to returnGetChainExplorers.
     */
    @Inject
    TransactionDetailPresenter<TransactionDetailContract.TransactionDetailView> explorerPresenter;
    /**
     * Declared as the analytics presenter; in this class it only logs banner click events.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> bannerPresenter;
    /**
     * Declared as the banner presenter; loadBanner delivers its result to returnGetBanner.
     */
    @Inject
    BannerPresenter<BannerContract.BannerView>       transactionPresenter;

    /**
     * Parcelled record from the intent. It is null when the extra is missing, and then the
     * explorer row tap does nothing.
     */
    private OntTransactionRecord transactionRecord;
    /**
     * Created in the same branch that requests explorers, and before the request is sent, so it
     * exists when returnGetChainExplorers fills it.
     */
    private DappBlockAdapter     explorerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ont_transationdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        getOntActivityComponent().injectOntTransactionDetailActivity(this);
        accountPresenter.attachView(this);
        bannerPresenter.attachView(this);
        transactionPresenter.attachView(this);
        explorerPresenter.attachView(this);
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);
        // The extra key is spelled as the senders write it. A different spelling here would leave
        // the record null.
        transactionRecord = getIntent().getParcelableExtra("TRANSATION");
        String money = getIntent().getStringExtra("CURRENTMONEY");
        mTransdetailMoneyTv.setText(money);
        String walletAddress = accountPresenter.getActiveWalletAddress();
        // The direction cannot be decided without both the record and a wallet address. If either
        // is missing, only the amount text is filled and only the banner is requested.
        if (transactionRecord != null && !TextUtils.isEmpty(walletAddress)) {
            // The sender equals the wallet address, so the transaction is outgoing. With wallet
            // "A" and from "A", the label is the transfer text and the amount gets a "-" sign;
            // with from "B", it falls to the receipt branch and gets "+".
            if (walletAddress.equals(transactionRecord.getFrom())) {
                mTransdetailActionTv.setText(R.string.tranfer);
                // The sign is added here, so the formatter only sees the unsigned value, limited
                // to six decimals.
                mTransdetailBalanceTv.setText(String.format("-%s", NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(transactionRecord.getValue()))));
                //名字
                if (!TextUtils.isEmpty(transactionRecord.getToName())) {
                    mTransdetailToLl.setVisibility(View.VISIBLE);
                    mTransdetailTonameTv.setText(transactionRecord.getToName());
                    if ( TextUtils.isEmpty(transactionRecord.getToContactImg()) ) {
                        mTransdetailToheaderimgCiv.setVisibility(View.GONE);
                        if ( TextUtils.isEmpty(transactionRecord.getToHeadeImg())) {
                            mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        }else {
                            mTransdetailToheaderimgIv.setVisibility(View.VISIBLE);
                            Glide.with(this).load(transactionRecord.getToHeadeImg()).dontAnimate().into(mTransdetailToheaderimgIv);
                        }
                    }else {
                        mTransdetailToheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        Glide.with(this).load(transactionRecord.getToContactImg()).dontAnimate()
                                .error(R.mipmap.portrait_default).into(mTransdetailToheaderimgCiv);
                    }
                } else {
                    // With no recipient name, the whole recipient row is hidden, including its
                    // images.
                    mTransdetailToLl.setVisibility(View.GONE);
                }
                // The sender is the wallet owner in this branch. Its circular contact view is
                // always hidden and only the plain head image can show.
                if (!TextUtils.isEmpty(transactionRecord.getFromName())) {
                    mTransdetailFromLl.setVisibility(View.VISIBLE);
                    mTransdetailFromnameTv.setText(transactionRecord.getFromName());
                    mTransdetailFromheaderimgCiv.setVisibility(View.GONE);
                    if ( TextUtils.isEmpty(transactionRecord.getFromHeadImg())) {
                        mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                    }else {
                        mTransdetailFromheaderimgIv.setVisibility(View.VISIBLE);
                        Glide.with(this).load(transactionRecord.getFromHeadImg()).into(mTransdetailFromheaderimgIv);
                    }

                } else {
                    mTransdetailFromLl.setVisibility(View.GONE);

                }

            } else {
                // Incoming case, mirroring the outgoing one. Contact-image priority now applies to
                // the sender, and the recipient, the owner, gets only the plain image.
                mTransdetailActionTv.setText(R.string.receipt);
                mTransdetailBalanceTv.setText(String.format("+%s", NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(transactionRecord.getValue()))));
                //名字
                if (!TextUtils.isEmpty(transactionRecord.getFromName())) {
                    mTransdetailFromLl.setVisibility(View.VISIBLE);
                    mTransdetailFromnameTv.setText(transactionRecord.getFromName());
                    if ( TextUtils.isEmpty(transactionRecord.getFromContactImg()) ) {
                        mTransdetailFromheaderimgCiv.setVisibility(View.GONE);
                        if ( TextUtils.isEmpty(transactionRecord.getFromHeadImg())) {
                            mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                        }else {
                            mTransdetailFromheaderimgIv.setVisibility(View.VISIBLE);
                            Glide.with(this).load(transactionRecord.getFromHeadImg()).into(mTransdetailFromheaderimgIv);
                        }
                    }else {
                        mTransdetailFromheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                        Glide.with(this).load(transactionRecord.getFromContactImg())
                                .error(R.mipmap.portrait_default).into(mTransdetailFromheaderimgCiv);
                    }


                } else {
                    mTransdetailFromLl.setVisibility(View.GONE);

                }
                // The recipient row here never shows the circular contact view, whatever the
                // record holds.
                if (!TextUtils.isEmpty(transactionRecord.getToName())) {
                    mTransdetailToLl.setVisibility(View.VISIBLE);
                    mTransdetailTonameTv.setText(transactionRecord.getToName());
                    mTransdetailToheaderimgCiv.setVisibility(View.GONE);
                    if ( TextUtils.isEmpty(transactionRecord.getToHeadeImg())) {
                        mTransdetailToheaderimgIv.setVisibility(View.GONE);
                    }else {
                        mTransdetailToheaderimgIv.setVisibility(View.VISIBLE);
                        Glide.with(this).load(transactionRecord.getToHeadeImg()).into(mTransdetailToheaderimgIv);
                    }
                } else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }

            }
            // Only status 1 counts as success; every other value, including 0 or unknown codes, is
            // shown as failed.
            mTransdetailStatusTv.setText(transactionRecord.getStatus() == 1 ? R.string.transfer_status_success : R.string
                    .transfer_status_fail);

            mTransdetailBlockTv.setText(transactionRecord.getBlockNumber());
            mTransdetailAliasTv.setText(transactionRecord.getAlias());
            mTransdetailToaddressTv.setText(transactionRecord.getTo());
            mTransdetailFromaddressTv.setText(transactionRecord.getFrom());
            mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(transactionRecord.getTimestamp()));
            mTransdetailGascostTv.setText(transactionRecord.getFee());
            mTransdetailTxhashTv.setText(transactionRecord.getHash());
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));

            // Explorer entries are laid out three per row.
            mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
            // Starts with no data; returnGetChainExplorers replaces it with the fetched list.
            explorerAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
            mTransactionBlockRlv.setAdapter(explorerAdapter);
            explorerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is read from the adapter's current data at click time, so it
                    // matches whatever list was last set.
                    GetChainExplorers.ExplorersBean explorersBean = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                    if (explorersBean != null) {
                        // Opens the explorer's base URL in the in-app web view route.
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                                .withString("URL", explorersBean.getBaseUrl()).navigation();
                    }
                }
            });
            // Explorer request for this hash, with the arguments passed as 1 and "ONT". It runs
            // only when a record was shown.
            explorerPresenter.getChainExplorers(1, "ONT", String.valueOf(transactionRecord.getHash()));
        }
        // Runs even when no record was shown, so the banner can still appear.
        transactionPresenter.loadBanner("5");
    }

    @Override
    public void onDestroy() {
        // Presenters are detached after the base teardown, so late responses no longer reach this
        // view.
        super.onDestroy();
        accountPresenter.detachView();
        bannerPresenter.detachView();
        transactionPresenter.detachView();
        explorerPresenter.detachView();
    }

    /**
     * Dispatch uses if-else on R.id because resource ids in a library module are not compile-time
     * constants, which rules out a switch. The annotation uses R2 ids for the same reason.
     */
    @OnClick({R2.id.transdetail_etherscan_ll, R2.id.transdetail_fromaddress_tv, R2.id.transdetail_toaddress_tv, R2.id.transdetail_txhash_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.transdetail_etherscan_ll) {
            // Without a record there is no hash to build a URL from, so the tap is ignored.
            if (transactionRecord != null) {
                overridePendingTransition(R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out);
                // AppConfigUtils.ontTxUrl builds the page URL for this hash, and the shared web
                // view route opens it.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                        .withString("URL", AppConfigUtils.ontTxUrl(transactionRecord.getHash())).navigation();
            }

        } else if (i == R.id.transdetail_fromaddress_tv) {
            copyText(mTransdetailFromaddressTv);
        } else if (i == R.id.transdetail_toaddress_tv) {
            copyText(mTransdetailToaddressTv);
        } else if (i == R.id.transdetail_txhash_tv) {
            copyText(mTransdetailTxhashTv);
        }

    }

    /**
     * Copies the view's current text as plain text, so it copies whatever initViews placed there.
     */
    private void copyText(AppCompatTextView view) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); //获取系统剪贴板
        ClipData clipData = ClipData.newPlainText("title", view.getText());
        // getSystemService may return null; then nothing is copied.
        if (cmb != null) {
            cmb.setPrimaryClip(clipData);
        }
        // Reports the copied message even when no clipboard was available.
        onCompleted(R.string.copied);
    }

    @Override
    public void returnGetBanner(GetBanner getBanner) {
        // A null response hides the banner view entirely.
        if(getBanner != null) {
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader())
                    .setImages(getBanner.getBanners())
                    .setStartPosition(1)
                    .setBannerStyle(BannerStyle.DEFAULT)
                    .setOnBannerListener(position -> {
                        // The listener indexes the same banner list passed to setImages, using the
                        // position the Banner reports.
                        GetBanner.BannersBean bannersBean = getBanner.getBanners().get(position);
                        if (bannersBean != null) {
                            // Banners without an open URL ignore taps and log nothing.
                            if (!TextUtils.isEmpty(bannersBean.getOpenUrl())) {
                                // Logged before navigating, and for any open type. Banner ID 7,
                                // for example, gives the event "mds_banner_7".
                                bannerPresenter.logClickEvent("mds_banner_" + bannersBean.getID());
                                // "inner" opens the in-app web view and "outer" hands the URL to
                                // another app; any other open type is logged but opens nothing.
                                if ("inner".equals(bannersBean.getOpenType())) {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                                            .withString("URL", bannersBean.getOpenUrl())
                                            .navigation();
                                } else if ("outer".equals(bannersBean.getOpenType())) {
                                    Uri uri = null;
                                    try {
                                        uri = Uri.parse(bannersBean.getOpenUrl());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        // The flag starts the external viewer in its own task.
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

    @Override
    public void returnGetChainExplorers(GetChainExplorers explorers) {
        // A null response keeps the current list.
        if (explorers != null) {
            explorerAdapter.setNewData(explorers.getExplorers());
        }
    }
}
