/*
 * Shows one Polygon transaction taken from the launching Intent, either as an outgoing transfer or
 * as an incoming receipt, and offers copy and block-explorer actions. initInjector injects and
 * attaches four presenters, and initViews then fills the screen from the Intent extras and asks
 * for block explorers and a banner. The presenters answer through returnGetChainExplorers and
 * returnGetBanner. onViewClicked handles taps on the explorer row and on the address and hash
 * texts. onDestroy detaches every presenter before the base class is torn down.
 */
package com.melnetix.module.polygon.ui.activity.assets;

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
import com.melnetix.module.common.adpter.DappBlockAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.TransactionInterface;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.polygon.ui.activity.base.BasePolygonActivity;

import java.math.BigDecimal;

import javax.inject.Inject;

import matic.config.MaticConfig;

import org.web3j.crypto.Keys;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;

import com.alibaba.android.arouter.launcher.ARouter;

import app.wallet.module.res.R;
import app.wallet.module.res.R.color;
import app.wallet.module.res.R.drawable;
import app.wallet.module.res.R.layout;
import app.wallet.module.res.R.string;

@Route(path = "/polygon/transDetail")
public class PolygonTransactionDetailActivity extends BasePolygonActivity implements PolygonTransactionDetailContract.View2, AnalyticsContract.AnalyticsView, BannerContract.BannerView {

    @BindView(2131428370)
    AppCompatTextView mToolbarTitleTv;

    @BindView(2131428356)
    Toolbar mToolbar;

    @BindView(2131428395)
    AppCompatTextView mTransdetailActionTv;

    @BindView(2131428397)
    AppCompatTextView mTransdetailBalanceTv;

    @BindView(2131428407)
    AppCompatTextView mTransdetailMoneyTv;

    @BindView(2131428403)
    AppCompatImageView mTransdetailFromheaderimgIv;

    @BindView(2131428402)
    CircleImageView mTransdetailFromheaderimgCiv;

    @BindView(2131428404)
    AppCompatTextView mTransdetailFromnameTv;

    @BindView(2131428401)
    AppCompatTextView mTransdetailFromaddressTv;

    @BindView(2131428417)
    AppCompatTextView mTransdetailTonameTv;

    @BindView(2131428414)
    AppCompatTextView mTransdetailToaddressTv;

    @BindView(2131428416)
    AppCompatImageView mTransdetailToheaderimgIv;

    @BindView(2131428415)
    CircleImageView mTransdetailToheaderimgCiv;

    @BindView(2131428396)
    AppCompatTextView mTransdetailAliasTv;

    @BindView(2131428405)
    AppCompatTextView mTransdetailGascostTv;

    @BindView(2131428398)
    AppCompatTextView mTransdetailBlockTv;

    @BindView(2131428409)
    AppCompatTextView mTransdetailNoteTv;

    @BindView(2131428412)
    AppCompatTextView mTransdetailTimestepTv;

    @BindView(2131428418)
    AppCompatTextView mTransdetailTxhashTv;

    @BindView(2131428399)
    LinearLayout mTransdetailEtherscanLl;

    @BindView(2131428411)
    AppCompatTextView mTransdetailStatusTv;

    @BindView(2131428400)
    LinearLayout mTransdetailFromLl;

    @BindView(2131428413)
    LinearLayout mTransdetailToLl;

    @BindView(2131428453)
    Banner mTransferSuccessBanner;

    @BindView(2131428406)
    AppCompatTextView mLogoTv;

    @Inject
    PolygonTransactionDetailPresenter<PolygonTransactionDetailContract.View2> transactionPresenter;

    @Inject
    WalletPresenter<BaseView> walletPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> bannerPresenter;

    @BindView(2131428386)
    RecyclerView mTransactionBlockRlv;
    @Inject
    BannerPresenter<BannerContract.BannerView> explorerPresenter;
    /**
     * Created only inside the transaction branch of initViews, which is also the only place that
     * requests explorers, so it exists when their result arrives.
     */
    private DappBlockAdapter blockAdapter;
    /**
     * Parcelable read from the "TRANSATION" extra; it may be null, which is why onViewClicked
     * checks it.
     */
    private TransactionInterface transaction;
    /**
     * Read from the "ALIAS" extra and shown only when it is not null.
     */
    private String alias;

    @Override
    public int getLayoutId() {
        return layout.common_activity_transationdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to come first so that the presenter fields are set before attachView is
        // called on each of them.
        getActivityComponent().inject(this);
        transactionPresenter.attachView(this);
        walletPresenter.attachView(this);
        bannerPresenter.attachView(this);
        explorerPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(string.transaction_detail_title);
        // The extra keys must match the spelling the launching code uses; a mismatch gives null
        // and skips the whole detail section.
        transaction = getIntent().getParcelableExtra("TRANSATION");
        alias = getIntent().getStringExtra("ALIAS");
        String currentMoney = getIntent().getStringExtra("CURRENTMONEY");
        // The money text is set before any check, so it shows even when no transaction was passed.
        mTransdetailMoneyTv.setText(currentMoney);

        String currentAddress = walletPresenter.getActiveWalletAddress();

        // Without a transaction or an active address, only the title, the money text and the
        // banner request happen.
        if (transaction != null && !TextUtils.isEmpty(currentAddress)) {
            // Direction depends on string equality between the active address and the sender,
            // ignoring letter case.
            if (currentAddress.equalsIgnoreCase(transaction.getFrom())) {
                // In the outgoing branch the amount gets a minus sign, and the recipient's contact
                // image takes priority over its plain head image.
                mTransdetailActionTv.setText(string.tranfer);

                // The hex value is decoded to wei and converted to ether, then cut to 8 decimals
                // without rounding; for example 1,234,567,890,123 wei is 0.000001234567890123
                // ether and becomes 0.00000123.
                BigDecimal value = Convert.fromWei(new BigDecimal(Numeric.toBigInt(transaction.getValue())), Convert.Unit.ETHER).setScale(8, BigDecimal.ROUND_DOWN);
                mTransdetailBalanceTv.setText(String.format("-%s", NumberFormatUtils.formatUpToTenDecimals(value)));

                if (!TextUtils.isEmpty(transaction.getToName())) {
                    mTransdetailToLl.setVisibility(View.VISIBLE);
                    mTransdetailTonameTv.setText(transaction.getToName());
                    // With no contact image, the circular view is hidden and the plain head image
                    // is shown if present; otherwise the contact image goes in the circular view
                    // with a default portrait on load error.
                    if (TextUtils.isEmpty(transaction.getToContactImg())) {
                        mTransdetailToheaderimgCiv.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(transaction.getToHeadeImg())) {
                            mTransdetailToheaderimgIv.setVisibility(View.VISIBLE);
                            Glide.with(this).load(transaction.getToHeadeImg()).dontAnimate().into(mTransdetailToheaderimgIv);
                        } else {
                            mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        }
                    } else {
                        mTransdetailToheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        Glide.with(this).load(transaction.getToContactImg()).dontAnimate().error(drawable.portrait_default).into(mTransdetailToheaderimgCiv);
                    }
                } else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }

                // On the sending side, the circular contact view is always hidden and only the
                // plain head image can appear.
                if (!TextUtils.isEmpty(transaction.getFromName())) {
                    mTransdetailFromLl.setVisibility(View.VISIBLE);
                    mTransdetailFromnameTv.setText(transaction.getFromName());
                    mTransdetailFromheaderimgCiv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(transaction.getFromHeadImg())) {
                        mTransdetailFromheaderimgIv.setVisibility(View.VISIBLE);
                        Glide.with(this).load(transaction.getFromHeadImg()).into(mTransdetailFromheaderimgIv);
                    } else {
                        mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                    }
                } else {
                    mTransdetailFromLl.setVisibility(View.GONE);
                }

                // Status may arrive as hex ("0x0"/"0x1") or as decimal ("0"/"1"); failure also
                // turns the text red, and any other value, including null, is shown as waiting.
                if ("0x0".equals(transaction.getStatus()) || "0".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(string.transfer_status_fail);
                    mTransdetailStatusTv.setTextColor(androidx.core.content.ContextCompat.getColor(this, color.primary_colors_red));
                } else if ("0x1".equals(transaction.getStatus()) || "1".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(string.transfer_status_success);
                } else {
                    mTransdetailStatusTv.setText(string.wait_to_processing);
                }

            } else {
                // The incoming branch mirrors the outgoing one: the amount gets a plus sign, and
                // the contact-image logic moves to the sender's side.
                mTransdetailActionTv.setText(string.receipt);

                BigDecimal value = Convert.fromWei(new BigDecimal(Numeric.toBigInt(transaction.getValue())), Convert.Unit.ETHER).setScale(8, BigDecimal.ROUND_DOWN);
                mTransdetailBalanceTv.setText(String.format("+%s", NumberFormatUtils.formatUpToTenDecimals(value)));

                if (!TextUtils.isEmpty(transaction.getFromName())) {
                    mTransdetailFromLl.setVisibility(View.VISIBLE);
                    mTransdetailFromnameTv.setText(transaction.getFromName());
                    if (TextUtils.isEmpty(transaction.getFromContactImg())) {
                        mTransdetailFromheaderimgCiv.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(transaction.getFromHeadImg())) {
                            mTransdetailFromheaderimgIv.setVisibility(View.VISIBLE);
                            Glide.with(this).load(transaction.getFromHeadImg()).into(mTransdetailFromheaderimgIv);
                        } else {
                            mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                        }
                    } else {
                        mTransdetailFromheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                        Glide.with(this).load(transaction.getFromContactImg()).error(drawable.portrait_default).into(mTransdetailFromheaderimgCiv);
                    }
                } else {
                    mTransdetailFromLl.setVisibility(View.GONE);
                }

                // On the receiving side, the circular contact view is always hidden and only the
                // plain head image can appear.
                if (!TextUtils.isEmpty(transaction.getToName())) {
                    mTransdetailToLl.setVisibility(View.VISIBLE);
                    mTransdetailTonameTv.setText(transaction.getToName());
                    mTransdetailToheaderimgCiv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(transaction.getToHeadeImg())) {
                        mTransdetailToheaderimgIv.setVisibility(View.VISIBLE);
                        Glide.with(this).load(transaction.getToHeadeImg()).into(mTransdetailToheaderimgIv);
                    } else {
                        mTransdetailToheaderimgIv.setVisibility(View.GONE);
                    }
                } else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }

                if ("0x0".equals(transaction.getStatus()) || "0".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(string.transfer_status_fail);
                    mTransdetailStatusTv.setTextColor(androidx.core.content.ContextCompat.getColor(this, color.primary_colors_red));
                } else if ("0x1".equals(transaction.getStatus()) || "1".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(string.transfer_status_success);
                }
            }

            // The block number and gas are filled only when a block hash is present; gas also
            // needs both gasUsed and gasPrice.
            if (!TextUtils.isEmpty(transaction.getBlockHash())) {
                mTransdetailBlockTv.setText(transaction.getBlockNumber());

                if (!TextUtils.isEmpty(transaction.getGasUsed()) && !TextUtils.isEmpty(transaction.getGasPrice())) {
                    // Gas cost is gasUsed times gasPrice in wei, converted to ether and cut to 8
                    // decimals; for example 21,000 × 30,000,000,000 wei = 630,000,000,000,000 wei,
                    // shown as 0.00063000 followed by the MaticConfig symbol.
                    BigDecimal gas = Convert.fromWei(new BigDecimal(Numeric.toBigInt(transaction.getGasUsed())).multiply(new BigDecimal(Numeric.toBigInt(transaction.getGasPrice()))).toPlainString(), Convert.Unit.ETHER).setScale(8, BigDecimal.ROUND_DOWN);

                    mTransdetailGascostTv.setText(String.format("%s %s", gas.toPlainString(), MaticConfig.getSymbol()));
                }
            }

            if (null != alias) {
                mTransdetailAliasTv.setText(alias);
            }

            // Addresses are shown with web3j checksum casing, and an empty or null address is
            // passed through as is; copy actions copy this displayed form.
            mTransdetailToaddressTv.setText(!TextUtils.isEmpty(transaction.getTo()) ? Keys.toChecksumAddress(transaction.getTo()) : transaction.getTo());
            mTransdetailFromaddressTv.setText(!TextUtils.isEmpty(transaction.getFrom()) ? Keys.toChecksumAddress(transaction.getFrom()) : transaction.getFrom());
            mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(transaction.getTimestamp()));

            mTransdetailNoteTv.setText(transaction.getNote());

            mTransdetailTxhashTv.setText(transaction.getHash());

            mLogoTv.setText(String.format("Powered By %s", getString(string.app_name)));

            // Explorers are laid out in a three-column grid; the adapter starts with no data until
            // returnGetChainExplorers fills it.
            mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
            blockAdapter = new DappBlockAdapter(layout.item_rlv_block, null);
            mTransactionBlockRlv.setAdapter(blockAdapter);

            // Tapping an explorer opens its base URL unchanged in the in-app web view route.
            blockAdapter.setOnItemClickListener((adapter, view1, position) -> {
                GetChainExplorers.ExplorersBean explorersBean = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                if (explorersBean != null) {
                    ARouter.getInstance().build("/main/webviewClient")
                            .withString("URL", explorersBean.getBaseUrl())
                            .navigation();
                }
            });

            // The explorer list arrives later through returnGetChainExplorers.
            transactionPresenter.getChainExplorers(1, "POLYGON", transaction.getHash());

        }
        // The banner is requested even when there is no transaction to show.
        explorerPresenter.loadBanner("5");
    }


    /**
     * Puts the text view's current text on the clipboard under the label "title"; the "copied"
     * message is shown even if the clipboard service is null.
     */
    private void copyText(AppCompatTextView textView) {
        ClipboardManager clipboardmanager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("title", textView.getText());
        if (clipboardmanager != null) {
            clipboardmanager.setPrimaryClip(data);
        }
        onCompleted(string.copied);
    }

    @Override
    public void onDestroy() {
        // All four presenters attached in initInjector are detached here, so late responses do not
        // reach a destroyed view.
        walletPresenter.detachView();
        transactionPresenter.detachView();
        bannerPresenter.detachView();
        explorerPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({2131428399, 2131428401, 2131428414, 2131428418})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.transdetail_etherscan_ll) {
            if (transaction != null) {
                // The page URL is the configured transaction URL prefix with the transaction hash
                // appended; nothing happens without a transaction.
                ARouter.getInstance().build("/main/webviewClient")
                        .withString("URL", AppConfigUtils.getEtherscanTxUrl() + transaction.getHash())
                        .navigation();
            }
        } else if (viewId == R.id.transdetail_fromaddress_tv) {
            copyText(mTransdetailFromaddressTv);
        } else if (viewId == R.id.transdetail_toaddress_tv) {
            copyText(mTransdetailToaddressTv);
        } else if (viewId == R.id.transdetail_txhash_tv) {
            copyText(mTransdetailTxhashTv);
        }
    }

    @Override
    public void returnGetBanner(GetBanner getBanner) {
        if (getBanner != null) {
            mTransferSuccessBanner.setVisibility(View.VISIBLE);

            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader()).setImages(getBanner.getBanners()).setStartPosition(1)
                    .setBannerStyle(BannerStyle.DEFAULT).setOnBannerListener(position -> {
                // A click is logged as "mds_banner_" plus the banner ID only when an open URL
                // exists; "inner" opens that URL in the in-app web view, and "outer" hands it to
                // another app in a new task.
                GetBanner.BannersBean dappBanner = getBanner.getBanners().get(position);
                if (dappBanner != null) {
                    if (!TextUtils.isEmpty(dappBanner.getOpenUrl())) {
                        bannerPresenter.logClickEvent("mds_banner_" + dappBanner.getID());
                        if ("inner".equals(dappBanner.getOpenType())) {
                            ARouter.getInstance().build("/main/webviewClient")
                                    .withString("URL", dappBanner.getOpenUrl())
                                    .navigation();
                        } else if ("outer".equals(dappBanner.getOpenType())) {
                            // Failures such as having no app to handle the URL are caught and
                            // printed so the click does not crash the screen; other open types are
                            // logged but open nothing.
                            try {
                                Uri uri = Uri.parse(dappBanner.getOpenUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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

        // A null response leaves the explorer grid as it was.
        if (getChainExplorers != null) {
            blockAdapter.setNewData(getChainExplorers.getExplorers());
        }
    }


}
