/*
 * Shows the details of one Ethereum transaction that arrives as a parcelable intent extra. It
 * compares the active wallet address with the sender to choose the outgoing or incoming layout.
 * That choice decides the sign of the amount, which party's contact image is used and how the
 * status is worded. Addresses, hash, gas cost, time and note are filled in directly. Two
 * presenters are asked for explorer links and a banner, and their callbacks fill a three-column
 * grid and an image carousel. All four presenters are attached in initInjector and detached in
 * onDestroy.
 */
package com.melnetix.module.eth.ui.activity.transfer;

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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.DappBlockAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.TransactionInterface;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.eth.ui.activity.base.BaseEthActivity;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.web3j.crypto.Keys;
import org.web3j.utils.Convert;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import com.wallet.core.res.R;
import com.wallet.core.res.R2;

@Route(path = "/eth/transDetail")
public class EthTransationDetailActivity extends BaseEthActivity implements ChainExplorerContract.View2, AnalyticsContract.AnalyticsView, BannerContract.BannerView {

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.transfer_success_banner)
    Banner mTransferSuccessBanner;
    @BindView(R2.id.transdetail_balance_tv)
    AppCompatTextView mTransdetailBalanceTv;
    @BindView(R2.id.transdetail_status_tv)
    AppCompatTextView mTransdetailStatusTv;
    @BindView(R2.id.transdetail_from_ll)
    LinearLayout mTransdetailFromLl;
    @BindView(R2.id.transdetail_fromheaderimg_civ)
    CircleImageView mTransdetailFromheaderimgCiv;
    @BindView(R2.id.transdetail_fromheaderimg_iv)
    AppCompatImageView mTransdetailFromheaderimgIv;
    @BindView(R2.id.transdetail_fromname_tv)
    AppCompatTextView mTransdetailFromnameTv;
    @BindView(R2.id.transdetail_action_tv)
    AppCompatTextView mTransdetailActionTv;
    @BindView(R2.id.transdetail_to_ll)
    LinearLayout mTransdetailToLl;
    @BindView(R2.id.transdetail_toheaderimg_civ)
    CircleImageView mTransdetailToheaderimgCiv;
    @BindView(R2.id.transdetail_toheaderimg_iv)
    AppCompatImageView mTransdetailToheaderimgIv;
    @BindView(R2.id.transdetail_toname_tv)
    AppCompatTextView mTransdetailTonameTv;
    @BindView(R2.id.transdetail_alias_tv)
    AppCompatTextView mTransdetailAliasTv;
    @BindView(R2.id.transdetail_money_tv)
    AppCompatTextView mTransdetailMoneyTv;
    @BindView(R2.id.transdetail_block_tv)
    AppCompatTextView mTransdetailBlockTv;
    @BindView(R2.id.transdetail_etherscan_ll)
    LinearLayout mTransdetailEtherscanLl;
    @BindView(R2.id.transdetail_note_tv)
    AppCompatTextView mTransdetailNoteTv;
    @BindView(R2.id.transdetail_fromaddress_tv)
    AppCompatTextView mTransdetailFromaddressTv;
    @BindView(R2.id.transdetail_toaddress_tv)
    AppCompatTextView mTransdetailToaddressTv;
    @BindView(R2.id.transdetail_txhash_tv)
    AppCompatTextView mTransdetailTxhashTv;
    @BindView(R2.id.transdetail_gascost_tv)
    AppCompatTextView mTransdetailGascostTv;
    @BindView(R2.id.transdetail_timestep_tv)
    AppCompatTextView mTransdetailTimestepTv;
    @BindView(2131428412)
    AppCompatTextView mLogoTv;
    @BindView(R2.id.transaction_block_rlv)
    RecyclerView mTransactionBlockRlv;

    /**
     * Read from the "TRANSATION" extra in initViews. When it is null, the whole detail section,
     * the explorer grid and the explorer request are skipped, but the banner is still requested.
     */
    private TransactionInterface transaction;
    /**
     * Created only inside initViews' transaction branch. That branch is also the only place that
     * requests explorers, so returnGetChainExplorers only fires once this adapter exists.
     */
    private DappBlockAdapter blockAdapter;

    @Inject
    ChainExplorerPresenter<ChainExplorerContract.View2> transactionPresenter;

    @Inject
    WalletPresenter<BaseView> walletPresenter;

    /**
     * Despite its name, this field only logs banner click events. The banner itself is loaded by
     * dappPresenter.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> bannerPresenter;

    @Inject
    BannerPresenter<BannerContract.BannerView> dappPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_transationdetail;
    }


    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection has to run first because the presenter fields stay null until the component fills
     * them. Each presenter is then attached with this activity as its view, and the base class
     * runs last.
     */
    @Override
    public void initInjector() {
        getEthActivityComponent().injectEthTransationDetailActivity(this);
        transactionPresenter.attachView(this);
        walletPresenter.attachView(this);
        bannerPresenter.attachView(this);
        dappPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);
        transaction = (TransactionInterface) getIntent().getParcelableExtra("TRANSATION");
        // The amount text is passed in ready-formatted by the caller and shown as is, even when
        // the transaction extra is missing.
        String currentMoney = getIntent().getStringExtra("CURRENTMONEY");
        mTransdetailMoneyTv.setText(currentMoney);

        String address = walletPresenter.getActiveWalletAddress();
        // With no active wallet address there is no way to tell sent from received, so the detail
        // section is left unfilled.
        if (transaction != null && !TextUtils.isEmpty(address)) {
            // The comparison ignores letter case, so an address equal to the active one except
            // for letter case is treated as outgoing.
            if (address.equalsIgnoreCase(transaction.getFrom())) {
                //转账交易记录
                mTransdetailActionTv.setText(R.string.tranfer);
                // Outgoing amounts get a "-" prefix. The value string is parsed into a BigDecimal,
                // so a non-numeric value would throw here.
                mTransdetailBalanceTv.setText(String.format("-%s", NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(transaction.getValue()))));
                //to addr Name HeaderImg
                if (!TextUtils.isEmpty(transaction.getToName())) {
                    mTransdetailToLl.setVisibility(View.VISIBLE);
                    mTransdetailTonameTv.setText(transaction.getToName());
                    if (TextUtils.isEmpty(transaction.getToContactImg())) {
                        mTransdetailToheaderimgCiv.setVisibility(View.GONE);
                        String headImg = transaction.getToHeadeImg();
                        if (TextUtils.isEmpty(headImg)) {
                            mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        } else {
                            mTransdetailToheaderimgIv.setVisibility(View.VISIBLE);
                            Glide.with(this).load(headImg).dontAnimate().into(mTransdetailToheaderimgIv);
                        }
                    } else {
                        mTransdetailToheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        Glide.with(this).load(transaction.getToContactImg()).dontAnimate().error(R.drawable.portrait_default).into(mTransdetailToheaderimgCiv);
                    }
                } else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }
                //from addr Name HeaderImg
                if (!TextUtils.isEmpty(transaction.getFromName())) {
                    mTransdetailFromLl.setVisibility(View.VISIBLE);
                    mTransdetailFromnameTv.setText(transaction.getFromName());
                    mTransdetailFromheaderimgCiv.setVisibility(View.GONE);
                    String headImg = transaction.getFromHeadImg();
                    if (TextUtils.isEmpty(headImg)) {
                        mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                    } else {
                        mTransdetailFromheaderimgIv.setVisibility(View.VISIBLE);
                        Glide.with(this).load(headImg).into(mTransdetailFromheaderimgIv);
                    }
                } else {
                    mTransdetailFromLl.setVisibility(View.GONE);
                }

                // Statuses are compared as hex strings: "0x0" marks failure in red, "0x1" success,
                // "0x2" still being queried, and anything else, including null, is shown as
                // processing.
                if ("0x0".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_fail);
                    mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));

                } else if ("0x1".equals(transaction.getStatus())) {
                    // Confirmations equal the current block number minus the transaction's block.
                    // For example, 100 - 95 = 5 shows the confirm-progress text with 5. A
                    // difference above 12, or a negative one, shows plain success. Both values
                    // must parse as decimal integers.
                    String blockNumber = walletPresenter.getBlockNumber();
                    int p = Integer.valueOf(blockNumber) - Integer.valueOf(transaction.getBlockNumber());
                    if (p >= 0 && p <= 12) {
                        mTransdetailStatusTv.setText(String.format(getString(R.string.confirm_packaging_schedule), p));
                    } else {
                        mTransdetailStatusTv.setText(R.string.transfer_status_success);
                    }
                } else if ("0x2".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.wait_to_query);
                } else {
                    mTransdetailStatusTv.setText(R.string.wait_to_processing);
                }
            } else {
                //收款
                mTransdetailActionTv.setText(R.string.receipt);
                mTransdetailBalanceTv.setText(String.format("+%s", NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(transaction.getValue()))));


                //from addr Name HeaderImg
                if (!TextUtils.isEmpty(transaction.getFromName())) {
                    mTransdetailFromLl.setVisibility(View.VISIBLE);
                    mTransdetailFromnameTv.setText(transaction.getFromName());
                    if (TextUtils.isEmpty(transaction.getFromContactImg())) {
                        mTransdetailFromheaderimgCiv.setVisibility(View.GONE);
                        String headImg = transaction.getFromHeadImg();
                        if (TextUtils.isEmpty(headImg)) {
                            mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                        } else {
                            mTransdetailFromheaderimgIv.setVisibility(View.VISIBLE);
                            Glide.with(this).load(headImg).into(mTransdetailFromheaderimgIv);
                        }
                    } else {
                        mTransdetailFromheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                        Glide.with(this).load(transaction.getFromContactImg()).error(R.drawable.portrait_default).into(mTransdetailFromheaderimgCiv);
                    }
                } else {
                    mTransdetailFromLl.setVisibility(View.GONE);
                }


                //to addr Name HeaderImg
                if (!TextUtils.isEmpty(transaction.getToName())) {
                    mTransdetailToLl.setVisibility(View.VISIBLE);
                    mTransdetailTonameTv.setText(transaction.getToName());
                    mTransdetailToheaderimgCiv.setVisibility(View.GONE);
                    String headImg = transaction.getToHeadeImg();
                    if (TextUtils.isEmpty(headImg)) {
                        mTransdetailToheaderimgIv.setVisibility(View.GONE);
                    } else {
                        mTransdetailToheaderimgIv.setVisibility(View.VISIBLE);
                        Glide.with(this).load(headImg).into(mTransdetailToheaderimgIv);
                    }
                } else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }

                // Unlike the outgoing branch, an incoming "0x1" never shows a confirmation count,
                // and a status outside the three known values leaves the text view at its layout
                // default.
                if ("0x0".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_fail);
                    mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                } else if ("0x1".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_success);
                } else if ("0x2".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.wait_to_query);
                }
            }
            // A block hash is present only once the transaction is in a block, so the block height
            // and gas cost stay at their layout defaults for pending transactions.
            if (!TextUtils.isEmpty(transaction.getBlockHash())) {
                mTransdetailBlockTv.setText(transaction.getBlockNumber()); // 块高度
                if (!TextUtils.isEmpty(transaction.getGasUsed()) && !TextUtils.isEmpty(transaction.getGasPrice())) {
                    // Gas used times gas price is passed to Convert.fromWei with the GWEI unit,
                    // truncated to 8 places and inserted into the R.string.Eth format. For
                    // example, 21000 × 20 = 420000, divided by 10^9 gives 0.00042, which is shown
                    // as 0.00042000. Both fields must be numeric strings.
                    mTransdetailGascostTv.setText(String.format(getString(R.string.Eth), Convert.fromWei(new BigDecimal(transaction.getGasUsed()).multiply(new BigDecimal(transaction.getGasPrice())).toPlainString(), Convert.Unit.GWEI).setScale(8, BigDecimal.ROUND_DOWN).toPlainString()));
                }
            }

            mTransdetailAliasTv.setText(transaction.getAlias());
            // Keys.toChecksumAddress renders the address in EIP-55 mixed case. Empty or null
            // addresses skip it and are set unchanged. The copy handlers read these views, so
            // copied addresses are in checksum form.
            mTransdetailToaddressTv.setText(!TextUtils.isEmpty(transaction.getTo()) ? Keys.toChecksumAddress(transaction.getTo()) : transaction.getTo());
            mTransdetailFromaddressTv.setText(!TextUtils.isEmpty(transaction.getFrom()) ? Keys.toChecksumAddress(transaction.getFrom()) : transaction.getFrom());

            mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(transaction.getTimestamp()));
            mTransdetailNoteTv.setText(transaction.getNote());

            mTransdetailTxhashTv.setText(transaction.getHash());
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));

            // set chain block
            mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
            // The adapter starts with no data, and the grid stays empty until
            // returnGetChainExplorers supplies explorer entries.
            blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
            mTransactionBlockRlv.setAdapter(blockAdapter);

            blockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked item is looked up by position in the adapter's current data and
                    // opened in the in-app web view at its base URL. A null entry is ignored.
                    GetChainExplorers.ExplorersBean explorersBean = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                    if (explorersBean != null) {
                        ARouter.getInstance().build("/main/webviewClient").withString("URL", explorersBean.getBaseUrl()).navigation();
                    }
                }
            });

            // The response arrives in returnGetChainExplorers.
            transactionPresenter.loadChainExplorers(1, "ETH", transaction.getHash());
        }
        // This call sits outside the transaction check, so the banner request runs for every visit
        // to the screen.
        dappPresenter.loadBanner("5");
    }

    /**
     * Presenters are detached before the base teardown so that late callbacks no longer reach this
     * activity as it is destroyed.
     */
    @Override
    public void onDestroy() {
        walletPresenter.detachView();
        transactionPresenter.detachView();
        bannerPresenter.detachView();
        dappPresenter.detachView();
        super.onDestroy();
    }


    /**
     * One handler serves four views and branches on the clicked view's id: the explorer row opens
     * a web page, and the three text fields copy their text.
     */
    @OnClick({R2.id.transdetail_etherscan_ll, R2.id.transdetail_fromaddress_tv, R2.id.transdetail_toaddress_tv, R2.id.transdetail_txhash_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.transdetail_etherscan_ll) {
            if (transaction != null) {
                // The page URL is the configured transaction-page prefix with the hash appended.
                // Nothing happens when no transaction was passed in.
                ARouter.getInstance().build("/main/webviewClient").withString("URL", AppConfigUtils.getEtherscanTxUrl() + transaction.getHash()).navigation();
            }
        } else if (id == R.id.transdetail_fromaddress_tv) {
            copyToClipboard(mTransdetailFromaddressTv);

        } else if (id == R.id.transdetail_toaddress_tv) {
            copyToClipboard(mTransdetailToaddressTv);

        } else if (id == R.id.transdetail_txhash_tv) {
            copyToClipboard(mTransdetailTxhashTv);

        }
    }

    /**
     * Copies whatever text the view currently shows, under the clip label "title". The "copied"
     * message is shown even when the clipboard service is unavailable and nothing was copied.
     */
    private void copyToClipboard(AppCompatTextView appCompatTextView) {
        ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("title", appCompatTextView.getText());
        if (mClipboardManager != null) {
            mClipboardManager.setPrimaryClip(mClipData);
        }
        onCompleted(R.string.copied);
    }

    /**
     * A null result hides the carousel, and a non-null result makes it visible and starts it with
     * the result's banner list. The list is read twice, once for the images and again on click, so
     * a click maps directly to the same entry by position.
     */
    @Override
    public void returnGetBanner(GetBanner bannerResult) {
        if (bannerResult != null) {
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader())
                    .setImages(bannerResult.getBanners())
                    .setStartPosition(1)
                    .setBannerStyle(BannerStyle.DEFAULT)
                    .setOnBannerListener(position -> {
                        GetBanner.BannersBean bannersBean = bannerResult.getBanners().get(position);
                        // A banner with an empty open URL does nothing on click. Otherwise the
                        // click is logged as "mds_banner_" plus its ID before the open type is
                        // checked, so banners of an unknown type are logged but not opened.
                        if (bannersBean != null && !TextUtils.isEmpty(bannersBean.getOpenUrl())) {
                            bannerPresenter.logClickEvent("mds_banner_" + bannersBean.getID());
                            if ("inner".equals(bannersBean.getOpenType())) {
                                // "inner" opens the URL in the app's own web view route, while
                                // "outer" hands it to whatever app handles a view intent.
                                ARouter.getInstance().build("/main/webviewClient").withString("URL", bannersBean.getOpenUrl()).navigation();
                            } else if ("outer".equals(bannersBean.getOpenType())) {
                                try {
                                    Uri uri = Uri.parse(bannersBean.getOpenUrl());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    // NEW_TASK lets the external app run in its own task.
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
        // A null response leaves the grid as it was. Otherwise the explorer list replaces the
        // adapter's data wholesale.
        if (getChainExplorers != null) {
            blockAdapter.setNewData(getChainExplorers.getExplorers());
        }
    }
}
