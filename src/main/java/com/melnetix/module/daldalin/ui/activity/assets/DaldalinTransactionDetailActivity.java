/*
 * Shows the details of one transaction that the launching intent passes in, with links and copy
 * actions for it. initViews reads the transaction, alias and display amount from intent extras. It
 * compares the sender with the active wallet address to pick a sent or received layout, then fills
 * in the amount, parties, status, block, gas cost and addresses. It then asks one presenter for
 * the chain's explorer list and another for a banner; the replies arrive through
 * returnGetChainExplorers and returnGetBanner. The four injected presenters are attached in
 * initInjector and detached in onDestroy.
 */
package com.melnetix.module.daldalin.ui.activity.assets;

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
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.daldalin.ui.activity.base.BaseDaldalinActivity;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.web3j.crypto.Keys;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

import com.alibaba.android.arouter.launcher.ARouter;
import v.k.c.g.f.n.daldalin.DaldaLinConfig;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.wallet.module.daldalin.R;
import app.wallet.module.daldalin.R2;

/**
 * Reached through this ARouter path. Callers put the transaction parcel under "TRANSATION" and may
 * add "ALIAS" and "CURRENTMONEY" strings.
 */
@Route(path = "/daldalin/transDetail")
public class DaldalinTransactionDetailActivity extends BaseDaldalinActivity implements ExplorerContract.View, AnalyticsContract.AnalyticsView, BannerContract.BannerView {

    /**
     * Requests the chain's explorer list; the result comes back through returnGetChainExplorers.
     */
    @Inject
    ExplorerPresenter<ExplorerContract.View> transactionPresenter;

    /**
     * Used here only to read the active wallet address, which decides whether the transaction is
     * shown as sent or received.
     */
    @Inject
    WalletPresenter<BaseView> walletPresenter;

    /**
     * Analytics presenter, used on this screen only to log banner clicks.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> bannerPresenter;

    /**
     * Banner presenter; its loadBanner call is answered through returnGetBanner.
     */
    @Inject
    BannerPresenter<BannerContract.BannerView> chainPresenter;


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.transdetail_action_tv)
    AppCompatTextView mTransdetailActionTv;
    @BindView(R2.id.transdetail_balance_tv)
    AppCompatTextView mTransdetailBalanceTv;
    @BindView(R2.id.transdetail_to_ll)
    LinearLayout mTransdetailToLl;
    @BindView(R2.id.transdetail_fromname_tv)
    AppCompatTextView mTransdetailFromnameTv;
    @BindView(R2.id.transdetail_fromheaderimg_civ)
    CircleImageView mTransdetailFromheaderimgCiv;
    @BindView(R2.id.transdetail_fromheaderimg_iv)
    AppCompatImageView mTransdetailFromheaderimgIv;
    @BindView(R2.id.transdetail_from_ll)
    LinearLayout mTransdetailFromLl;
    @BindView(R2.id.transdetail_toname_tv)
    AppCompatTextView mTransdetailTonameTv;
    @BindView(R2.id.transdetail_toheaderimg_civ)
    CircleImageView mTransdetailToheaderimgCiv;
    @BindView(R2.id.transdetail_toheaderimg_iv)
    AppCompatImageView mTransdetailToheaderimgIv;
    @BindView(R2.id.transdetail_block_tv)
    AppCompatTextView mTransdetailBlockTv;
    @BindView(R2.id.transdetail_gascost_tv)
    AppCompatTextView mTransdetailGascostTv;
    @BindView(R2.id.transdetail_alias_tv)
    AppCompatTextView mTransdetailAliasTv;
    @BindView(R2.id.transdetail_toaddress_tv)
    AppCompatTextView mTransdetailToaddressTv;
    @BindView(R2.id.transdetail_fromaddress_tv)
    AppCompatTextView mTransdetailFromaddressTv;
    @BindView(R2.id.transdetail_timestep_tv)
    AppCompatTextView mTransdetailTimestepTv;
    @BindView(R2.id.transdetail_money_tv)
    AppCompatTextView mTransdetailMoneyTv;
    @BindView(R2.id.transdetail_status_tv)
    AppCompatTextView mTransdetailStatusTv;
    @BindView(R2.id.transdetail_note_tv)
    AppCompatTextView mTransdetailNoteTv;
    @BindView(R2.id.transdetail_txhash_tv)
    AppCompatTextView mTransdetailTxhashTv;
    @BindView(R2.id.transdetail_etherscan_ll)
    LinearLayout mTransdetailEtherscanLl;
    @BindView(R2.id.transfer_success_banner)
    Banner mTransferSuccessBanner;
    @BindView(R2.id.transdetail_logo_tv)
    AppCompatTextView mLogoTv;

    /**
     * Three-column grid of block explorers for the chain, filled once the explorer list arrives.
     */
    @BindView(R2.id.transaction_block_rlv)
    RecyclerView mTransactionBlockRlv;


    /**
     * Created only inside the guarded block of initViews, which is also the only place the
     * explorer list is requested.
     */
    private DappBlockAdapter blockAdapter;

    /**
     * Read from the "TRANSATION" extra; stays null if the extra is absent, which skips all detail
     * rendering.
     */
    private TransactionInterface transaction;

    /**
     * Optional label from the "ALIAS" extra; when null, the alias view keeps its layout text.
     */
    private String alias;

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
        // Injection must come first, because the presenter fields are null until it runs and
        // attachView is called on each of them.
        getActivityComponent().inject(this);
        transactionPresenter.attachView(this);
        walletPresenter.attachView(this);
        bannerPresenter.attachView(this);
        chainPresenter.attachView(this);
        // The superclass hook runs after all four presenters have their view attached.
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);

        transaction = getIntent().getParcelableExtra("TRANSATION");
        alias = getIntent().getStringExtra("ALIAS");

        // The amount text is shown exactly as the caller passed it; nothing on this screen
        // computes it.
        String currentmoney = getIntent().getStringExtra("CURRENTMONEY");
        mTransdetailMoneyTv.setText(currentmoney);
        String address = walletPresenter.getActiveWalletAddress();

        // If there is no transaction or no active address, only the title, money text and banner
        // get filled, and no explorer request is made.
        if (transaction != null && !TextUtils.isEmpty(address)) {
            // The comparison ignores letter case. Any other sender string is shown as a receipt
            // with a "+" amount.
            if (address.equalsIgnoreCase(transaction.getFrom())) {
                mTransdetailActionTv.setText(R.string.tranfer);
                // The hex wei value is converted to ether and truncated to 8 places. For example,
                // 0xde0b6b3a7640000 (10^18 wei) gives 1.00000000, and 123456789012 wei gives
                // 0.00000012 because ROUND_DOWN drops the rest.
                BigDecimal balance = Convert.fromWei(new BigDecimal(Numeric.toBigInt(transaction.getValue())), Convert.Unit.ETHER).setScale(8, BigDecimal.ROUND_DOWN);
                mTransdetailBalanceTv.setText(String.format("-%s", NumberFormatUtils.formatUpToTenDecimals(balance)));
                // In a send, the counterparty is the receiver, so only the "to" row may show a
                // contact image. A contact image takes priority over the plain head image and
                // falls back to the default portrait if loading fails.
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
                    }else {
                        mTransdetailToheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        Glide.with(this).load(transaction.getToContactImg()).dontAnimate().error(R.mipmap.portrait_default).into(mTransdetailToheaderimgCiv);
                    }
                } else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(transaction.getFromName())) {
                    mTransdetailFromLl.setVisibility(View.VISIBLE);
                    mTransdetailFromnameTv.setText(transaction.getFromName());


                    // The sender is the active wallet here, so the circular contact image is
                    // always hidden and only the head image can appear.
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
                // Both hex and decimal forms are accepted. "0x0" or "0" marks failure in red, and
                // "0x1" or "1" marks success.
                if ("0x0".equals(transaction.getStatus()) || "0".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_fail);
                    mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                } else if ("0x1".equals(transaction.getStatus()) || "1".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_success);
                } else {
                    // In a send, any other status, including null, is shown as still processing.
                    mTransdetailStatusTv.setText(R.string.wait_to_processing);
                }
            } else {
                mTransdetailActionTv.setText(R.string.receipt);
                BigDecimal balance = Convert.fromWei(new BigDecimal(Numeric.toBigInt(transaction.getValue())), Convert.Unit.ETHER).setScale(8, BigDecimal.ROUND_DOWN);
                mTransdetailBalanceTv.setText(String.format("+%s", NumberFormatUtils.formatUpToTenDecimals(balance)));
                // In a receipt, the roles swap: the sender is the counterparty and may show a
                // contact image, while the receiver row only ever shows a head image.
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
                    // The receiver is the active wallet in this branch, so its contact image stays
                    // hidden.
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

                // Unlike the send branch, this has no fallback. An unrecognised status leaves the
                // status text as the layout set it.
                if ("0x0".equals(transaction.getStatus()) || "0".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_fail);
                    mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                } else if ("0x1".equals(transaction.getStatus()) || "1".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_success);
                }
            }

            // Block number and gas cost are filled only when a block hash is present. Gas cost
            // also needs both gasUsed and gasPrice.
            if (!TextUtils.isEmpty(transaction.getBlockHash())) {
                mTransdetailBlockTv.setText(transaction.getBlockNumber());
                if (!TextUtils.isEmpty(transaction.getGasUsed()) && !TextUtils.isEmpty(transaction.getGasPrice())) {
                    // Fee = gasUsed × gasPrice wei, converted to ether and truncated to 8 places.
                    // For example, 0x5208 (21000) × 0x3b9aca00 (10^9) = 2.1×10^13 wei, shown as
                    // "0.00002100" followed by the DaldaLinConfig symbol.
                    BigDecimal bigDecimal = Convert.fromWei(new BigDecimal(Numeric.toBigInt(transaction.getGasUsed())).multiply(new BigDecimal(Numeric.toBigInt(transaction.getGasPrice()))).toPlainString(), Convert.Unit.ETHER).setScale(8, BigDecimal.ROUND_DOWN);
                    mTransdetailGascostTv.setText(String.format("%s %s", bigDecimal.toPlainString(), DaldaLinConfig.getSymbol()));

                }
            }

            if (alias != null) {
                mTransdetailAliasTv.setText(alias);
            }

            // Non-empty addresses are shown in web3j's mixed-case checksum form; empty or null
            // values pass through unchanged.
            mTransdetailToaddressTv.setText(!TextUtils.isEmpty(transaction.getTo()) ? Keys.toChecksumAddress(transaction.getTo()) : transaction.getTo());
            mTransdetailFromaddressTv.setText(!TextUtils.isEmpty(transaction.getFrom()) ? Keys.toChecksumAddress(transaction.getFrom()) : transaction.getFrom());
            mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(transaction.getTimestamp()));
            mTransdetailNoteTv.setText(transaction.getNote());
            mTransdetailTxhashTv.setText(transaction.getHash());

            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));


            // The adapter starts with no data and is filled later in returnGetChainExplorers.
            mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
            blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
            mTransactionBlockRlv.setAdapter(blockAdapter);
            blockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped item's base URL is opened in the in-app web view route; null
                    // items are ignored.
                    GetChainExplorers.ExplorersBean bean = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                    if (bean != null) {
                        ARouter.getInstance().build("/main/webviewClient")
                                .withString("URL", bean.getBaseUrl())
                                .navigation();
                    }
                }
            });

            // The explorer list arrives in returnGetChainExplorers
            transactionPresenter.getChainExplorers(1, "DALDALIN", transaction.getHash());
        }
        // The banner is requested even when the transaction guard above failed, so the banner can
        // appear on an otherwise empty screen.
        chainPresenter.loadBanner("5");
    }

    @Override
    public void onDestroy() {
        // All four presenters attached in initInjector are detached before the superclass tears
        // down, so late replies are not delivered to this screen.
        walletPresenter.detachView();
        transactionPresenter.detachView();
        bannerPresenter.detachView();
        chainPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Copies the visible text of the given view, so addresses are copied in checksum form.
     */
    private void copyToClipboard(AppCompatTextView view) {
        ClipboardManager cm = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData clip = ClipData.newPlainText("title", view.getText());
        // When the clipboard service is unavailable nothing is copied, but the "copied" message
        // below is still shown.
        if (cm != null) {
            cm.setPrimaryClip(clip);
        }
        onCompleted(R.string.copied);
    }


    @OnClick({R2.id.transdetail_etherscan_ll, R2.id.transdetail_fromaddress_tv, R2.id.transdetail_toaddress_tv, R2.id.transdetail_txhash_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The explorer link is the configured transaction URL prefix with the hash appended. It
        // does nothing when no transaction was passed in.
        if (id == R.id.transdetail_etherscan_ll) {
            if (transaction != null) {
                ARouter.getInstance().build("/main/webviewClient")
                        .withString("URL", AppConfigUtils.getEtherscanTxUrl() + transaction.getHash())
                        .navigation();
            }

        } else if (id == R.id.transdetail_fromaddress_tv) {
            // The three remaining ids each copy their own text view.
            copyToClipboard(mTransdetailFromaddressTv);
        } else if(id == R.id.transdetail_toaddress_tv){
            copyToClipboard(mTransdetailToaddressTv);
        }else if(id == R.id.transdetail_txhash_tv){
            copyToClipboard(mTransdetailTxhashTv);
        }
    }

    @Override
    public void returnGetBanner(GetBanner getBanner) {
        // A null reply hides the banner, while any non-null reply shows it, even if its list is
        // empty.
        if (getBanner != null) {
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            // The banner starts at position 1, and click positions index straight into
            // getBanners().
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader())
                    .setImages(getBanner.getBanners())
                    .setStartPosition(1)
                    .setBannerStyle(BannerStyle.DEFAULT)
                    .setOnBannerListener(position -> {
                        // Items with no open URL are ignored, and their clicks are not logged
                        // either.
                        GetBanner.BannersBean bannersBean = getBanner.getBanners().get(position);
                        if (bannersBean != null && !TextUtils.isEmpty(bannersBean.getOpenUrl())) {
                            // The click is logged as "mds_banner_" plus the banner ID before
                            // navigation, whatever the open type is.
                            bannerPresenter.logClickEvent("mds_banner_" + bannersBean.getID());
                            // "inner" opens the URL in the in-app web view, and "outer" hands it
                            // to the system through ACTION_VIEW. Any other open type is logged but
                            // opens nothing.
                            if ("inner".equals(bannersBean.getOpenType())) {
                                ARouter.getInstance().build("/main/webviewClient").withString("URL", bannersBean.getOpenUrl()).navigation();
                            } else if ("outer".equals(bannersBean.getOpenType())) {
                                // Exceptions while parsing the URI or starting the activity, such
                                // as no app being able to handle the URI, are printed and the
                                // click is otherwise dropped.
                                try {
                                    Uri uri = Uri.parse(bannersBean.getOpenUrl());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    // NEW_TASK starts the external viewer in a task of its own.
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
            // Hides the banner area so no empty space is left.
            mTransferSuccessBanner.setVisibility(View.GONE);
        }
    }


    @Override
    public void returnGetChainExplorers(GetChainExplorers chainExplorers) {
        // A null reply leaves the explorer grid as it was. Otherwise the returned list replaces
        // the adapter's data.
        if(chainExplorers!=null){
            blockAdapter.setNewData(chainExplorers.getExplorers());
        }
    }
}
