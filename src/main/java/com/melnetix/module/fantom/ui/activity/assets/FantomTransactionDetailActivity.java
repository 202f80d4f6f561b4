/*
 * Shows one transaction's details. It reads the transaction, an alias and a preformatted amount
 * from the launching intent, decides the direction by matching the from address against the active
 * wallet, and fills in amount, parties, status, block, fee, addresses, time, note and hash. Four
 * injected presenters are attached in initInjector, which must come before initViews because
 * initViews calls them, and they are detached in onDestroy. Explorer links for the hash and a
 * banner are then requested, and the answers arrive through returnGetChainExplorers and
 * returnGetBanner. Taps on the explorer row open a page for the hash, and taps on the addresses or
 * the hash copy them.
 */
package com.melnetix.module.fantom.ui.activity.assets;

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
import com.melnetix.module.fantom.ui.activity.base.BaseFantomActivity;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.inject.Inject;

import org.web3j.crypto.Keys;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

import app.remote.api.chain.evm.NetworkConstants;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.wallet.core.res.R;

@Route(path = "/fantom/transDetail")
public class FantomTransactionDetailActivity extends BaseFantomActivity implements ChainExplorerContract.View2,
        AnalyticsContract.AnalyticsView, BannerContract.BannerView {
    /**
     * ButterKnife fills these fields from the numeric ids given, so each id must exist in the
     * layout returned by getLayoutId.
     */
    @BindView(2131428406)
    AppCompatTextView mLogoTv;
    @BindView(2131428356)
    Toolbar mToolbar;
    @BindView(2131428370)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428386)
    RecyclerView mTransactionBlockRlv;
    @BindView(2131428395)
    AppCompatTextView mTransdetailActionTv;
    @BindView(2131428396)
    AppCompatTextView mTransdetailAliasTv;
    @BindView(2131428397)
    AppCompatTextView mTransdetailBalanceTv;
    @BindView(2131428398)
    AppCompatTextView mTransdetailBlockTv;
    @BindView(2131428399)
    LinearLayout mTransdetailEtherscanLl;
    @BindView(2131428400)
    LinearLayout mTransdetailFromLl;
    @BindView(2131428401)
    AppCompatTextView mTransdetailFromaddressTv;
    @BindView(2131428402)
    CircleImageView mTransdetailFromheaderimgCiv;
    @BindView(2131428403)
    AppCompatImageView mTransdetailFromheaderimgIv;
    @BindView(2131428404)
    AppCompatTextView mTransdetailFromnameTv;
    @BindView(2131428405)
    AppCompatTextView mTransdetailGascostTv;
    @BindView(2131428407)
    AppCompatTextView mTransdetailMoneyTv;
    @BindView(2131428409)
    AppCompatTextView mTransdetailNoteTv;
    @BindView(2131428411)
    AppCompatTextView mTransdetailStatusTv;
    @BindView(2131428412)
    AppCompatTextView mTransdetailTimestepTv;
    @BindView(2131428413)
    LinearLayout mTransdetailToLl;
    @BindView(2131428414)
    AppCompatTextView mTransdetailToaddressTv;
    @BindView(2131428415)
    CircleImageView mTransdetailToheaderimgCiv;
    @BindView(2131428416)
    AppCompatImageView mTransdetailToheaderimgIv;
    @BindView(2131428417)
    AppCompatTextView mTransdetailTonameTv;
    @BindView(2131428418)
    AppCompatTextView mTransdetailTxhashTv;
    @BindView(2131428453)
    Banner mTransferSuccessBanner;


    /**
     * Each presenter is null until initInjector runs, is attached to this activity there and is
     * detached in onDestroy.
     */
    @Inject
    ChainExplorerPresenter<ChainExplorerContract.View2> transactionPresenter;
    @Inject
    WalletPresenter<BaseView> accountPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> statisticsPresenter;
    /**
     * Requests banners, whose results arrive in returnGetBanner.
     */
    @Inject
    BannerPresenter<BannerContract.BannerView> explorerPresenter;

    /**
     * Read from the intent in initViews. If the extra is missing this stays null, which skips the
     * whole detail section and makes the explorer-row tap do nothing.
     */
    private TransactionInterface transaction;
    private String alias;
    /**
     * Created only when both a transaction and an active address are present, before explorer
     * links are requested.
     */
    private DappBlockAdapter blockAdapter;


    /**
     * Copies the text the view currently shows, so addresses go to the clipboard in the
     * checksummed form set in initViews. The copied message appears even when no clipboard service
     * was returned.
     */
    private void copyText(AppCompatTextView view) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("title", view.getText());
        if (cm != null) {
            cm.setPrimaryClip(mClipData);
        }
        onCompleted(R.string.copied);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_transationdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must run first, since the presenter fields are null until then.
        getActivityComponent().inject(this);
        // Each presenter gets this activity as its view, and the matching detachView calls are in
        // onDestroy.
        transactionPresenter.attachView(this);
        accountPresenter.attachView(this);
        statisticsPresenter.attachView(this);
        explorerPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);
        // Callers must pass the three extras under these exact keys, with the transaction as a
        // Parcelable.
        transaction = getIntent().getParcelableExtra("TRANSATION");
        alias = getIntent().getStringExtra("ALIAS");
        String currentMoney = getIntent().getStringExtra("CURRENTMONEY");
        mTransdetailMoneyTv.setText(currentMoney);
        // Direction is judged against the active wallet. With no active address or no transaction,
        // everything up to the explorer request is skipped and only the banner is requested.
        String address = accountPresenter.getActiveWalletAddress();
        if (transaction != null && !TextUtils.isEmpty(address)) {
            // Case-insensitive match: a from address that differs from the current one only in
            // letter case is treated as outgoing.
            if (address.equalsIgnoreCase(transaction.getFrom())) {
                mTransdetailActionTv.setText(R.string.tranfer);
                // The value is hex wei: Numeric.toBigInt parses it in base 16, so a decimal string
                // would be misread. fromWei then divides by 10^18, and setScale keeps 8 decimals
                // rounding down, so 1234567890123456789 wei becomes 1.23456789.
                BigDecimal bigDecimal = Convert.fromWei(new BigDecimal(Numeric.toBigInt(transaction.getValue())), Convert.Unit.ETHER).setScale(8, BigDecimal.ROUND_DOWN);
                // Outgoing amounts get a minus sign.
                mTransdetailBalanceTv.setText(String.format("-%s", NumberFormatUtils
                        .formatUpToTenDecimals(bigDecimal)));
                // For an outgoing transfer the recipient's contact image is preferred, then its
                // head image. The image views are hidden when both are empty, and the whole
                // recipient row is hidden without a name.
                if (!TextUtils.isEmpty(transaction.getToName())) {
                    mTransdetailToLl.setVisibility(View.VISIBLE);
                    mTransdetailTonameTv.setText(transaction.getToName());
                    if (TextUtils.isEmpty(transaction.getToContactImg())) {
                        mTransdetailToheaderimgCiv.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(transaction.getToHeadeImg())) {
                            mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        } else {
                            mTransdetailToheaderimgIv.setVisibility(View.VISIBLE);
                            Glide.with(this).load(transaction.getToHeadeImg()).dontAnimate().into(mTransdetailToheaderimgIv);
                        }
                    } else {
                        mTransdetailToheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        // A failed load falls back to the default portrait.
                        Glide.with(this).load(transaction.getToContactImg()).dontAnimate().error(R.mipmap.portrait_default).into(mTransdetailToheaderimgCiv);
                    }
                } else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(transaction.getFromName())) {
                    mTransdetailFromLl.setVisibility(View.VISIBLE);
                    mTransdetailFromnameTv.setText(transaction.getFromName());
                    // On this side the circular contact image is always hidden, and only the plain
                    // head image shows, if there is one.
                    mTransdetailFromheaderimgCiv.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(transaction.getFromHeadImg())) {
                        mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                    } else {
                        mTransdetailFromheaderimgIv.setVisibility(View.VISIBLE);
                        Glide.with(this).load(transaction.getFromHeadImg()).into(mTransdetailFromheaderimgIv);
                    }
                } else {
                    mTransdetailFromLl.setVisibility(View.GONE);
                }
                // Both hex and decimal status forms are accepted. Any other value, including null,
                // is shown as still processing.
                if ("0x0".equals(transaction.getStatus()) || "0".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_fail);
                    // Only the failure case changes the text colour.
                    mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                } else if ("0x1".equals(transaction.getStatus()) || "1".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_success);
                } else {
                    mTransdetailStatusTv.setText(R.string.wait_to_processing);
                }
            } else {
                mTransdetailActionTv.setText(R.string.receipt);
                // Same conversion as the outgoing branch, shown with a plus sign.
                BigDecimal bigDecimal = Convert.fromWei(new BigDecimal(Numeric.toBigInt(transaction.getValue())), Convert.Unit.ETHER).setScale(8, BigDecimal.ROUND_DOWN);
                mTransdetailBalanceTv.setText(String.format("+%s", NumberFormatUtils
                        .formatUpToTenDecimals(bigDecimal)));
                // For incoming transfers the roles swap: the sender may show a contact image and
                // the recipient only a head image.
                if (!TextUtils.isEmpty(transaction.getFromName())) {
                    mTransdetailFromLl.setVisibility(View.VISIBLE);
                    mTransdetailFromnameTv.setText(transaction.getFromName());
                    if (TextUtils.isEmpty(transaction.getFromContactImg())) {
                        mTransdetailFromheaderimgCiv.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(transaction.getFromHeadImg())) {
                            mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                        } else {
                            mTransdetailFromheaderimgIv.setVisibility(View.VISIBLE);
                            Glide.with(this).load(transaction.getFromHeadImg()).into(mTransdetailFromheaderimgIv);
                        }
                    } else {
                        mTransdetailFromheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                        Glide.with(this).load(transaction.getFromContactImg()).error(R.mipmap.portrait_default).into(mTransdetailFromheaderimgCiv);
                    }
                } else {
                    mTransdetailFromLl.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(transaction.getToName())) {
                    mTransdetailToLl.setVisibility(View.VISIBLE);
                    mTransdetailTonameTv.setText(transaction.getToName());
                    mTransdetailToheaderimgCiv.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(transaction.getToHeadeImg())) {
                        mTransdetailToheaderimgIv.setVisibility(View.GONE);
                    } else {
                        mTransdetailToheaderimgIv.setVisibility(View.VISIBLE);
                        Glide.with(this).load(transaction.getToHeadeImg()).into(mTransdetailToheaderimgIv);
                    }
                } else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }
                // In this branch, statuses other than these four leave the status text as the
                // layout set it.
                if ("0x0".equals(transaction.getStatus()) || "0".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_fail);
                    mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                } else if ("0x1".equals(transaction.getStatus()) || "1".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_success);
                }
            }
            // Block number and fee appear only once the transaction has a block hash, and the fee
            // also needs both gas fields.
            if (!TextUtils.isEmpty(transaction.getBlockHash())) {
                mTransdetailBlockTv.setText(transaction.getBlockNumber());
                if (!TextUtils.isEmpty(transaction.getGasUsed()) && !TextUtils.isEmpty(transaction.getGasPrice())) {
                    // The fee is gasUsed times gasPrice in wei, both parsed as hex. For example,
                    // 21000 gas at 1000000000 wei per gas is 2.1×10^13 wei, shown as 0.00002100
                    // plus the fee unit. toPlainString keeps very small fees out of exponent
                    // notation.
                    BigInteger gasPrice = Numeric.toBigInt(transaction.getGasPrice());
                    BigInteger gas = Numeric.toBigInt(transaction.getGasUsed());
                    BigDecimal bigDecimal = Convert.fromWei(new BigDecimal(gas.multiply(gasPrice).toString()), Convert.Unit.ETHER).setScale(8, BigDecimal.ROUND_DOWN);
                    mTransdetailGascostTv.setText(String.format("%s %s", bigDecimal.toPlainString(), NetworkConstants.getFeeUnit()));
                }
            }

            // Without an alias extra, the alias view keeps its layout text.
            if (alias != null) {
                mTransdetailAliasTv.setText(alias);
            }
            // Non-empty addresses are shown in EIP-55 mixed-case checksum form, while empty or
            // null ones are passed through unchanged.
            mTransdetailToaddressTv.setText(!TextUtils.isEmpty(transaction.getTo()) ? Keys.toChecksumAddress(transaction.getTo()) : transaction.getTo());
            mTransdetailFromaddressTv.setText(!TextUtils.isEmpty(transaction.getFrom()) ? Keys.toChecksumAddress(transaction.getFrom()) : transaction.getFrom());
            mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(transaction.getTimestamp()));
            mTransdetailNoteTv.setText(transaction.getNote());
            mTransdetailTxhashTv.setText(transaction.getHash());
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));

            // Explorer links are shown in a three-column grid. The adapter starts empty and is
            // filled by returnGetChainExplorers.
            mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
            blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
            mTransactionBlockRlv.setAdapter(blockAdapter);
            blockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The cast assumes the adapter holds the ExplorersBean list set in
                    // returnGetChainExplorers.
                    GetChainExplorers.ExplorersBean explorersBean = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                    if (explorersBean != null) {
                        // Opens the explorer's base URL through the in-app web view route.
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                .build("/main/webviewClient")
                                .withString("URL", explorersBean.getBaseUrl())
                                .navigation();
                    }
                }
            });
            // Sent only after blockAdapter exists, keyed by the transaction hash.
            transactionPresenter.loadChainExplorers(1, "FANTOM", transaction.getHash());
        }
        // The banner request runs even when the transaction section was skipped.
        explorerPresenter.loadBanner("5");

    }


    @Override
    public void onDestroy() {
        // Detaches every presenter that initInjector attached, before the superclass teardown.
        accountPresenter.detachView();
        transactionPresenter.detachView();
        statisticsPresenter.detachView();
        explorerPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Tapped views are told apart by comparing view.getId() with R.id constants, and an id with no
     * matching branch does nothing.
     */
    @OnClick({2131428399, 2131428401, 2131428414, 2131428418})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.transdetail_etherscan_ll) {
            // Without a transaction there is no hash to append, so the tap is ignored.
            if (transaction != null) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/main/webviewClient")
                        .withString("URL", AppConfigUtils.getEtherscanTxUrl() + transaction.getHash())
                        .navigation();
            }

        } else if (view.getId() == R.id.transdetail_fromaddress_tv) {
            copyText(mTransdetailFromaddressTv);
        } else if (view.getId() == R.id.transdetail_toaddress_tv) {
            copyText(mTransdetailToaddressTv);
        } else if (view.getId() == R.id.transdetail_txhash_tv) {
            copyText(mTransdetailTxhashTv);
        }
    }


    @Override
    public void returnGetBanner(GetBanner getBanner) {
        // A null response hides the banner. A non-null one makes it visible whatever its list
        // holds.
        if (getBanner != null) {
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            // The loader, images, start position 1, style and click listener are all set before
            // start().
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader()).setImages(getBanner.getBanners()).setStartPosition(1)
                    .setBannerStyle(BannerStyle.DEFAULT).setOnBannerListener(position -> {
                // position indexes the same list that was passed to setImages.
                GetBanner.BannersBean bannersBean = getBanner.getBanners().get(position);
                if (bannersBean != null && !TextUtils.isEmpty(bannersBean.getOpenUrl())) {
                    // Only banners with a URL are logged, under mds_banner_ plus the ID, so ID 12
                    // gives mds_banner_12.
                    statisticsPresenter.logClickEvent("mds_banner_" + bannersBean.getID());
                    // inner opens the URL in the in-app web view, outer hands it to any app that
                    // handles ACTION_VIEW, and any other open type does nothing.
                    if ("inner".equals(bannersBean.getOpenType())) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                .build("/main/webviewClient")
                                .withString("URL", bannersBean.getOpenUrl())
                                .navigation();
                    } else if ("outer".equals(bannersBean.getOpenType())) {
                        try {
                            Uri uri = Uri.parse(bannersBean.getOpenUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // NEW_TASK starts the external viewer in its own task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception ignore) {
                            ignore.printStackTrace();
                        }
                    }
                }
            }).start();

        } else {
            mTransferSuccessBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnGetChainExplorers(GetChainExplorers getChainExplorers) {
        // A null result leaves the grid as it was, while setNewData replaces any earlier list.
        if (getChainExplorers != null) {
            blockAdapter.setNewData(getChainExplorers.getExplorers());
        }
    }
}
