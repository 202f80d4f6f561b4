/*
 * Shows one wallet transaction that arrives in the launching Intent. initViews reads the
 * TransactionRecord extra and a preformatted money string, then compares the record's from address
 * with the active wallet address to choose an outgoing or an incoming layout, and fills in the
 * amount, the parties, the status, the gas cost, checksummed addresses, the time, the note and the
 * hash. Four presenters are injected and attached in initInjector and detached in onDestroy. Two
 * of them reply asynchronously: returnGetChainExplorers fills a three-column grid of explorer
 * links, and returnGetBanner sets up a clickable image carousel.
 */
package com.melnetix.module.esn.ui.activity.transfer;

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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.melnetix.module.common.adpter.DappBlockAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.esn.R;
import com.melnetix.module.esn.R2;
import com.melnetix.module.esn.ui.activity.base.BaseEsnActivity;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.web3j.crypto.Keys;
import org.web3j.utils.Convert;

/**
 * The screen is opened through this router path. The caller supplies a TransactionRecord
 * parcelable under "TRANSATION" and a ready-to-show string under "CURRENTMONEY".
 */
@Route(path = "/esn/transDetail")
public class EsnTransationDetailActivity extends BaseEsnActivity implements GetChainExplorersContract.View2, AnalyticsContract.AnalyticsView, BannerContract.BannerView {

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
    @BindView(R2.id.transdetail_logo_tv)
    AppCompatTextView mLogoTv;
    @BindView(R2.id.transaction_block_rlv)
    RecyclerView mTransactionBlockRlv;
    /**
     * Fetches the explorer list for the transaction hash and hands it back through
     * returnGetChainExplorers.
     */
    @Inject
    GetChainExplorersPresenter<GetChainExplorersContract.View2> transactionPresenter;
    /**
     * Supplies the active wallet address, which decides the direction, and the latest block number
     * as a string, which is used for the confirmation count.
     */
    @Inject
    WalletPresenter<BaseView> accountPresenter;

    @BindView(R2.id.transfer_success_banner)
    Banner mTransferSuccessBanner;
    /**
     * Used here only to log a named click event when a banner item is tapped.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> bannerPresenter;
    /**
     * Requests the banner set, whose result arrives in returnGetBanner.
     */
    @Inject
    BannerPresenter<BannerContract.BannerView> explorerPresenter;

    /**
     * Created in initViews only when both a record and an active address exist. It receives the
     * explorer list in returnGetChainExplorers.
     */
    private DappBlockAdapter blockAdapter;

    /**
     * This is null when the Intent carries no record, and onViewClicked checks for that before
     * opening the explorer page.
     */
    private TransactionRecord transactionRecord;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_transationdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection has to run first so that every presenter field is non-null before attachView
     * registers this activity as its view. Each presenter is detached again in onDestroy.
     */
    @Override
    public void initInjector() {
        getEsnActivityComponent().inject(this);
        transactionPresenter.attachView(this);
        accountPresenter.attachView(this);
        bannerPresenter.attachView(this);
        explorerPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);
        // When the record or the active address is missing, initViews sets only the title and the
        // money text and requests the banner.
        transactionRecord = getIntent().getParcelableExtra("TRANSATION");
        String teamsBalanceMoney = getIntent().getStringExtra("CURRENTMONEY");
        mTransdetailMoneyTv.setText(teamsBalanceMoney);
        String myAddress = accountPresenter.getActiveWalletAddress();
        if (transactionRecord != null && !TextUtils.isEmpty(myAddress)) {
            // This is an exact, case-sensitive string match. Only a from address equal to the
            // active wallet address is treated as outgoing. Anything else is shown as a receipt,
            // including the same address written in different letter case.
            if (myAddress.equals(transactionRecord.getFrom())) {
                mTransdetailActionTv.setText(R.string.tranfer);
                // The raw value string is parsed into a BigDecimal, formatted, and shown with a
                // leading minus sign.
                mTransdetailBalanceTv.setText(String.format("-%s", NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(transactionRecord.getValue()))));
                // The recipient row appears only when the record has a recipient name. A contact
                // image takes priority over the plain head image. The circular view falls back to
                // portrait_default if its image fails to load.
                if (!TextUtils.isEmpty(transactionRecord.getToName())) {
                    mTransdetailToLl.setVisibility(View.VISIBLE);
                    mTransdetailTonameTv.setText(transactionRecord.getToName());
                    if (TextUtils.isEmpty(transactionRecord.getToContactImg())) {
                        mTransdetailToheaderimgCiv.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(transactionRecord.getToHeadeImg())) {
                            mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        } else {
                            mTransdetailToheaderimgIv.setVisibility(View.VISIBLE);
                            Glide.with(this)
                                    .load(transactionRecord.getToHeadeImg())
                                    .dontAnimate()
                                    .into(mTransdetailToheaderimgIv);
                        }
                    } else {
                        mTransdetailToheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        Glide.with(this)
                                .load(transactionRecord.getToContactImg())
                                .dontAnimate()
                                .error(R.drawable.portrait_default)
                                .into(mTransdetailToheaderimgCiv);
                    }
                } else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }
                // In the outgoing case the sender's circular image is always hidden, and only a
                // non-empty head image is shown.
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

                } else {
                    mTransdetailFromLl.setVisibility(View.GONE);
                }
                // Receipt status is compared as a hex string: "0x0" means failed and "0x1" means
                // succeeded.
                if ("0x0".equals(transactionRecord.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_fail);
                    mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                } else if ("0x1".equals(transactionRecord.getStatus())) {
                    // The confirmation count is the latest block minus the transaction block. For
                    // example, a latest block of 105 and a transaction block of 100 give r = 5,
                    // which is shown through confirm_packaging_schedule. An r above 12, or a
                    // negative r, shows plain success instead.
                    int latestBlock = Integer.valueOf(accountPresenter.getEsnBlockNumber());
                    int transBlock = Integer.valueOf(transactionRecord.getBlockNumber());
                    int r = latestBlock - transBlock;
                    if (r >= 0 && r <= 12) {
                        mTransdetailStatusTv.setText(String.format(getString(R.string.confirm_packaging_schedule), r));
                    } else {
                        mTransdetailStatusTv.setText(R.string.transfer_status_success);
                    }
                } else {
                    // Any other status, including null, is shown as waiting to be processed.
                    mTransdetailStatusTv.setText(R.string.wait_to_processing);
                }
            } else {
                // The incoming case mirrors the outgoing one: a plus sign, a contact image
                // preferred on the sender side, and only a head image on the recipient side.
                mTransdetailActionTv.setText(R.string.receipt);
                BigDecimal bd = new BigDecimal(transactionRecord.getValue());
                mTransdetailBalanceTv.setText(String.format("+%s", NumberFormatUtils.formatUpToTenDecimals(bd)));
                if (!TextUtils.isEmpty(transactionRecord.getFromName())) {
                    mTransdetailFromLl.setVisibility(View.VISIBLE);
                    mTransdetailFromnameTv.setText(transactionRecord.getFromName());
                    // The sender's contact image wins over the head image. A failed load shows
                    // portrait_default.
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
                                .error(R.drawable.portrait_default)
                                .into(mTransdetailFromheaderimgCiv);
                    }

                } else {
                    mTransdetailFromLl.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(transactionRecord.getToName())) {
                    mTransdetailToLl.setVisibility(View.VISIBLE);
                    mTransdetailTonameTv.setText(transactionRecord.getToName());
                    // In the incoming case the recipient's circular image is always hidden.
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
                // Unlike the outgoing case, there is no confirmation count and no waiting text
                // here. A status other than "0x0" or "0x1" leaves the status view as the layout
                // set it.
                if ("0x0".equals(transactionRecord.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_fail);
                    mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                } else if ("0x1".equals(transactionRecord.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_success);
                }

            }
            // The block number is shown exactly as stored in the record.
            mTransdetailBlockTv.setText(transactionRecord.getBlockNumber());
            // The fee is shown only when both gasUsed and gasPrice are present. Otherwise the gas
            // cost view keeps its layout text.
            if (!TextUtils.isEmpty(transactionRecord.getGasUsed()) && !TextUtils.isEmpty(transactionRecord.getGasPrice())) {
                BigDecimal gasUsedBd = new BigDecimal(transactionRecord.getGasUsed());
                BigDecimal gasPriceBd = new BigDecimal(transactionRecord.getGasPrice());
                BigDecimal costMoney = gasUsedBd.multiply(gasPriceBd);
                // The fee in wei is gasUsed multiplied by gasPrice. Converting from wei with GWEI
                // divides it by 10^9, and the result is cut to 8 decimals. For example, 21000 ×
                // 1000000000 = 21000000000000 becomes "21000.00000000". That number is inserted
                // into the Eth string, and every "ETH" in the result is then replaced with "ESN".
                mTransdetailGascostTv.setText(String.format(getString(R.string.Eth), Convert.fromWei(new BigDecimal(costMoney.toPlainString()), Convert.Unit.GWEI).setScale(8, BigDecimal.ROUND_DOWN).toPlainString()).toString().replaceAll("ETH", "ESN"));
            }
            mTransdetailAliasTv.setText(transactionRecord.getAlias());
            // An empty or null address is shown as it is. Otherwise web3j rewrites it in
            // mixed-case checksum form, so the shown and copied text can differ in letter case
            // from the record.
            String to_addr = transactionRecord.getTo();
            mTransdetailToaddressTv.setText(TextUtils.isEmpty(to_addr) ? transactionRecord.getTo() : Keys.toChecksumAddress(transactionRecord.getTo()));
            String from_addr = transactionRecord.getFrom();
            mTransdetailFromaddressTv.setText(TextUtils.isEmpty(from_addr) ? transactionRecord.getFrom() : Keys.toChecksumAddress(transactionRecord.getFrom()));
            mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(transactionRecord.getTimestamp()));
            mTransdetailNoteTv.setText(transactionRecord.getNote());
            mTransdetailTxhashTv.setText(transactionRecord.getHash());
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));
            // The explorer grid has three columns. Its adapter starts with no data until
            // returnGetChainExplorers supplies the list.
            mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
            blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
            mTransactionBlockRlv.setAdapter(blockAdapter);
            blockAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    // The tapped item's base URL opens in the in-app web view route. A null item
                    // is ignored.
                    GetChainExplorers.ExplorersBean explorersBean = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                    if (explorersBean != null) {
                        ARouter.getInstance().build("/main/webviewClient").withString("URL", explorersBean.getBaseUrl()).navigation();
                    }
                }
            });
            // Requests the explorers for this hash. The reply arrives in returnGetChainExplorers.
            transactionPresenter.getChainExplorers(1, "ESN", transactionRecord.getHash());
        }

        // The banner is requested whether or not a record was found.
        explorerPresenter.loadBanner("5");
    }

    @Override
    public void onDestroy() {
        // All four presenters are detached before super.onDestroy, so none of them calls back into
        // a destroyed activity.
        accountPresenter.detachView();
        transactionPresenter.detachView();
        bannerPresenter.detachView();
        explorerPresenter.detachView();
        super.onDestroy();
    }

    /**
     * One handler serves four bound views and tells them apart by comparing the clicked view's id
     * with R.id values.
     */
    @OnClick({R2.id.transdetail_fromaddress_tv, R2.id.transdetail_toaddress_tv, R2.id.transdetail_txhash_tv, R2.id.transdetail_etherscan_ll})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.transdetail_etherscan_ll) {
            // The explorer row needs the hash, so it does nothing without a record. The page
            // address is a fixed prefix with the hash appended.
            if (transactionRecord == null) {
                return;
            }
            ARouter.getInstance().build("/main/webviewClient").withString("URL", "https://ethersocial.net/tx/" + transactionRecord.getHash()).navigation();
        } else if (view.getId() == R.id.transdetail_fromaddress_tv) {
            copyText(mTransdetailFromaddressTv);
        } else if (view.getId() == R.id.transdetail_toaddress_tv) {
            copyText(mTransdetailToaddressTv);
        } else if (view.getId() == R.id.transdetail_txhash_tv) {
            copyText(mTransdetailTxhashTv);
        }
    }

    /**
     * Copies the view's current text as a plain-text clip labelled "title". If the clipboard
     * service is null, nothing is copied, but onCompleted still reports R.string.copied.
     */
    private void copyText(AppCompatTextView origion) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("title", origion.getText());
        if (cm != null) {
            cm.setPrimaryClip(data);
        }
        onCompleted(R.string.copied);
    }

    @Override
    public void returnGetBanner(GetBanner ads) {
        if (ads != null) {
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader())
                    .setImages(ads.getBanners())
                    .setStartPosition(1)
                    .setBannerStyle(BannerStyle.DEFAULT)
                    .setOnBannerListener((position) -> {
                        // The reported position is used directly as an index into getBanners(). A
                        // null entry, or one without an open URL, is ignored before any click is
                        // logged.
                        GetBanner.BannersBean bean = ads.getBanners().get(position);
                        if (bean == null) {
                            return;
                        }
                        if (TextUtils.isEmpty(bean.getOpenUrl())) {
                            return;
                        }

                        // The logged event name is the prefix followed by the banner's ID.
                        bannerPresenter.logClickEvent("mds_banner_" + bean.getID());

                        // "inner" opens the URL in the in-app web view route and "outer" hands it
                        // to the system. Any other open type is logged but not opened.
                        if ("inner".equals(bean.getOpenType())) {
                            // 跳转webview
                            ARouter.getInstance().build("/main/webviewClient").withString("URL", bean.getOpenUrl()).navigation();
                        } else if ("outer".equals(bean.getOpenType())) {
                            // 跳到浏览器
                            try {
                                Uri uri = Uri.parse(bean.getOpenUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                // NEW_TASK is set on the view intent. A failure here, such as no
                                // app being able to handle the URI, is caught and printed, and the
                                // screen stays as it is.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    })
                    .start();
        } else {
            mTransferSuccessBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnGetChainExplorers(GetChainExplorers explorers) {
        if (explorers != null) {
            blockAdapter.setNewData(explorers.getExplorers());
        }
    }
}
