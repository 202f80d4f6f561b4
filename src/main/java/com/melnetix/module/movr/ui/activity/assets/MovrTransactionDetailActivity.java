/*
 * Shows the details of one on-chain transaction handed over in the launching intent: direction,
 * amount, parties, status, block, fee, addresses, time, note and hash. initInjector injects the
 * four presenters and attaches this activity to each, and onDestroy detaches them. initViews fills
 * the views from the intent and the active wallet address, then asks one presenter for a list of
 * chain explorers and another for banners. Those answers come back asynchronously through
 * returnGetChainExplorers and returnGetBanner. Clicks on the addresses and hash copy their shown
 * text, and the explorer row opens the transaction in the in-app web view.
 */
package com.melnetix.module.movr.ui.activity.assets;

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
import com.melnetix.module.movr.ui.activity.base.BaseMovrActivity;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.web3j.crypto.Keys;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

import meldavel.MovrConfig;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.wallet.module.movr.R;
import app.wallet.module.movr.R2;

@Route(path = "/meldavel/transDetail")
public class MovrTransactionDetailActivity extends BaseMovrActivity implements
        ChainExplorerContract.ChainExplorerView,
        AnalyticsContract.AnalyticsView,
        BannerContract.BannerView{

    /**
     * Read from the "TRANSATION" parcelable extra in initViews. When it is null, none of the
     * detail views are filled, the explorer list is not requested, and the explorer row click does
     * nothing.
     */
    private TransactionInterface transaction;
    /**
     * Read from the "ALIAS" extra and written to the alias view only when it is not null.
     */
    private String alias;

    /**
     * Asked for the explorer list in initViews; its answer arrives in returnGetChainExplorers.
     */
    @Inject
    ChainExplorerPresenter<ChainExplorerContract.ChainExplorerView> detailPresenter;
    /**
     * Supplies the active wallet address that decides whether the transaction is shown as sent or
     * received.
     */
    @Inject
    WalletPresenter<BaseView> walletPresenter;
    /**
     * Used only to log banner clicks.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> statisticsPresenter;
    /**
     * Asked for banners at the end of initViews; its answer arrives in returnGetBanner.
     */
    @Inject
    BannerPresenter<BannerContract.BannerView> chainPresenter;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.transdetail_money_tv)
    AppCompatTextView mTransdetailMoneyTv;
    @BindView(R2.id.transdetail_balance_tv)
    AppCompatTextView mTransdetailBalanceTv;
    @BindView(R2.id.transdetail_action_tv)
    AppCompatTextView mTransdetailActionTv;
    @BindView(R2.id.transdetail_toheaderimg_civ)
    CircleImageView mTransdetailToheaderimgCiv;
    @BindView(R2.id.transdetail_toheaderimg_iv)
    AppCompatImageView mTransdetailToheaderimgIv;
    @BindView(R2.id.transdetail_toname_tv)
    AppCompatTextView mTransdetailTonameTv;
    @BindView(R2.id.transdetail_to_ll)
    LinearLayout mTransdetailToLl;
    @BindView(R2.id.transdetail_fromheaderimg_civ)
    CircleImageView mTransdetailFromheaderimgCiv;
    @BindView(R2.id.transdetail_fromheaderimg_iv)
    AppCompatImageView mTransdetailFromheaderimgIv;
    @BindView(R2.id.transdetail_fromname_tv)
    AppCompatTextView mTransdetailFromnameTv;
    @BindView(R2.id.transdetail_from_ll)
    LinearLayout mTransdetailFromLl;
    @BindView(R2.id.transdetail_status_tv)
    AppCompatTextView mTransdetailStatusTv;
    @BindView(R2.id.transdetail_note_tv)
    AppCompatTextView mTransdetailNoteTv;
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
    @BindView(R2.id.transdetail_txhash_tv)
    AppCompatTextView mTransdetailTxhashTv;
    @BindView(R2.id.transdetail_etherscan_ll)
    LinearLayout mTransdetailEtherscanLl;
    @BindView(R2.id.transaction_block_rlv)
    RecyclerView    mTransactionBlockRlv;
    @BindView(R2.id.transdetail_logo_tv)
    AppCompatTextView mLogoTv;
    @BindView(R2.id.transfer_success_banner)
    Banner mTransferSuccessBanner;
    /**
     * 链列表适配器
     */
    private DappBlockAdapter     blockAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_transationdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return this.mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to run first, because the presenter fields are null until the component
        // fills them; attachView would fail otherwise.
        getActivityComponent().inject(this);
        detailPresenter.attachView(this);
        walletPresenter.attachView(this);
        statisticsPresenter.attachView(this);
        chainPresenter.attachView(this);
        // The base class runs after every presenter is attached, so anything it triggers can
        // already reach this view.
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);
        transaction = getIntent().getParcelableExtra("TRANSATION");
        alias = getIntent().getStringExtra("ALIAS");
        // The amount text comes ready-made from the caller and is shown unchanged, separately from
        // the signed value computed below.
        String currentMoney = getIntent().getStringExtra("CURRENTMONEY");
        mTransdetailMoneyTv.setText(currentMoney);
        String address = walletPresenter.getActiveWalletAddress();
        // Without both a transaction and an active wallet address, no direction can be chosen, so
        // the whole detail block is skipped and only the banner request below runs.
        if (transaction != null && !TextUtils.isEmpty(address)) {
            // A transaction counts as outgoing only when the active wallet address equals the
            // sender string, ignoring letter case. Anything else, including a missing
            // sender, takes the receiving branch.
            if (address.equalsIgnoreCase(transaction.getFrom())) {
                mTransdetailActionTv.setText(R.string.tranfer);
                // The value is parsed as hex wei, converted to ether and truncated to 8 decimals.
                // For example, "0xde0b6b3a7640000" is 10^18 wei, which is 1 ether and becomes
                // 1.00000000; 1.234567899 would become 1.23456789, because ROUND_DOWN drops digits
                // instead of rounding.
                BigDecimal formatValue = Convert.fromWei(new BigDecimal(Numeric.toBigInt(transaction.getValue())), Convert.Unit.ETHER).setScale(8, BigDecimal.ROUND_DOWN);
                // A leading minus marks money leaving the active wallet. The receiving branch uses
                // a plus instead.
                mTransdetailBalanceTv.setText(String.format("-%s", NumberFormatUtils.formatUpToTenDecimals(formatValue)));
                // The receiver is the other party here. A contact image is preferred, shown in the
                // round view with the default portrait if loading fails. Failing that, the plain
                // header image is used, and if neither exists both image views are hidden. With no
                // receiver name, the whole row is hidden.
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
                        Glide.with(this).load(transaction.getToContactImg()).dontAnimate().error(R.drawable.portrait_default).into(mTransdetailToheaderimgCiv);
                    }
                } else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }
                // The sender is the active wallet's side. It never uses the round contact view,
                // only the plain header image when one exists.
                if (!TextUtils.isEmpty(transaction.getFromName())) {
                    mTransdetailFromLl.setVisibility(View.VISIBLE);
                    mTransdetailFromnameTv.setText(transaction.getFromName());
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

                // Status is accepted both as hex and as decimal text: "0x0" or "0" means failed
                // and is coloured red, "0x1" or "1" means succeeded, and any other value,
                // including null, is shown as still processing.
                if ("0x0".equals(transaction.getStatus()) || "0".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_fail);
                    mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                } else if ("0x1".equals(transaction.getStatus()) || "1".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_success);
                } else {
                    mTransdetailStatusTv.setText(R.string.wait_to_processing);
                }


            } else {  //收款
                // Mirrors the sending branch with the roles swapped. The sender is now the other
                // party and gets the contact-image preference, while the receiver side uses only
                // the header image.
                mTransdetailActionTv.setText(R.string.receipt);
                BigDecimal formatValue = Convert.fromWei(new BigDecimal(Numeric.toBigInt(transaction.getValue())), Convert.Unit.ETHER).setScale(8, BigDecimal.ROUND_DOWN);
                mTransdetailBalanceTv.setText(String.format("+%s", NumberFormatUtils.formatUpToTenDecimals(formatValue)));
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
                        Glide.with(this).load(transaction.getFromContactImg()).error(R.drawable.portrait_default).into(mTransdetailFromheaderimgCiv);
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

                // Only the failed and succeeded values set the status text here, using the same
                // hex and decimal forms as above.
                if ("0x0".equals(transaction.getStatus()) || "0".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_fail);
                    mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                } else if ("0x1".equals(transaction.getStatus()) || "1".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_success);
                }
            }
            // Block number and fee are shown only when the transaction carries a block hash. The
            // fee additionally needs both gas used and gas price.
            if (!TextUtils.isEmpty(transaction.getBlockHash())) {
                mTransdetailBlockTv.setText(transaction.getBlockNumber());
                if (!TextUtils.isEmpty(transaction.getGasUsed()) && !TextUtils.isEmpty(transaction.getGasPrice())) {
                    // The fee is gas used times gas price in wei, converted to ether, truncated to
                    // 8 decimals and followed by the chain symbol. For example, 0x5208 (21000)
                    // times 0x3b9aca00 (1,000,000,000) is 2.1e13 wei, which is shown as 0.00002100
                    // followed by the symbol.
                    mTransdetailGascostTv.setText(String.format("%s %s", Convert.fromWei(new BigDecimal(Numeric.toBigInt(transaction.getGasUsed())).multiply(new BigDecimal
                            (Numeric.toBigInt(transaction.getGasPrice()))).toPlainString(), Convert.Unit.ETHER).setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), MovrConfig.getSymbol()));
                }
            }

            if (alias != null) {
                mTransdetailAliasTv.setText(alias);
            }
            // Non-empty addresses are shown in web3j's mixed-case checksum form, so the copy
            // actions below copy that form too. An empty or null address is passed through
            // unchanged.
            mTransdetailToaddressTv.setText(!TextUtils.isEmpty(transaction.getTo()) ? Keys.toChecksumAddress(transaction.getTo()) : transaction.getTo());
            mTransdetailFromaddressTv.setText(!TextUtils.isEmpty(transaction.getFrom()) ? Keys.toChecksumAddress(transaction.getFrom()) : transaction.getFrom());
            mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(transaction.getTimestamp()));
            mTransdetailNoteTv.setText(transaction.getNote());
            mTransdetailTxhashTv.setText(transaction.getHash());
            // The footer text is built from the app name resource.
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));

            //圆块项初始化
            mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
            // The adapter starts with no data. It is created before the explorer request below is
            // sent, so returnGetChainExplorers always finds it set when that request answers.
            blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
            mTransactionBlockRlv.setAdapter(blockAdapter);
            blockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each item is cast to an explorer entry. Tapping it opens that explorer's
                    // base URL in the in-app web view route.
                    GetChainExplorers.ExplorersBean chainExplorers = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                    if (chainExplorers != null) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", chainExplorers.getBaseUrl()).navigation();
                    }
                }
            });
            // The transaction hash goes along with the request, and the resulting list replaces
            // the adapter data in returnGetChainExplorers.
            detailPresenter.loadChainExplorers(1, "MELDAVEL", transaction.getHash());

        }
        // Banners are requested even when the transaction details were skipped.
        chainPresenter.loadBanner("5");
    }

    @Override public void onDestroy() {
        // All four presenters are detached before the base class tears down, so late answers are
        // not delivered to a destroyed view.
        walletPresenter.detachView();
        detailPresenter.detachView();
        statisticsPresenter.detachView();
        chainPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.transdetail_fromaddress_tv, R2.id.transdetail_toaddress_tv, R2.id.transdetail_txhash_tv, R2.id.transdetail_etherscan_ll})
    public void onViewClicked(View view) {
        // The annotation binds through R2 ids while the comparison uses R ids, so each branch
        // matches the view that was clicked.
        int id = view.getId();
        if (id == R.id.transdetail_etherscan_ll) {//查看链上数据
            if (transaction != null) {
                // The explorer link is the configured transaction URL prefix with the hash
                // appended, opened in the in-app web view.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", AppConfigUtils.getEtherscanTxUrl() + transaction.getHash()).navigation();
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
     * Copies whatever the view currently shows, so addresses are copied in checksum form.
     */
    private void copyToClipboard(AppCompatTextView textView) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The clip label is fixed at "title"; the text is taken from the view at click time.
        ClipData clipData = ClipData.newPlainText("title", textView.getText());
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
        }
        // The copied message is shown after the null check, whether or not a clipboard manager was
        // available.
        onCompleted(R.string.copied);
    }

    @Override
    public void returnGetBanner(final GetBanner getBanner) {
        // A null answer hides the banner. A non-null one shows it with the returned images and
        // starts it at position 1.
        if (getBanner != null){
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader())
                    .setImages(getBanner.getBanners())
                    .setStartPosition(1)
                    .setBannerStyle(BannerStyle.IMAGE)
                    .setOnBannerListener(position -> {
                        // The position is used to index straight into the same banner list that
                        // was given to setImages.
                        GetBanner.BannersBean bannersBean = getBanner.getBanners().get(position);
                        // Banners with no open URL do nothing when tapped. Those with a URL are
                        // logged with their id before any navigation happens.
                        if (bannersBean!= null && !TextUtils.isEmpty(bannersBean.getOpenUrl())){
                            statisticsPresenter.logClickEvent("mds_banner_"+ bannersBean.getID() );
                            // "inner" opens the URL in the in-app web view. "outer" hands it to
                            // the system viewer in a new task. Any other open type is logged only.
                            if ("inner".equals(bannersBean.getOpenType())){
                                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                        .build("/main/webviewClient")
                                        .withString("URL", bannersBean.getOpenUrl())
                                        .navigation();
                            }else if ("outer".equals(bannersBean.getOpenType())){
                                // Failures from parsing the URL or starting the viewer, such as no
                                // app able to handle the link, are caught and printed so the tap
                                // does not crash the screen.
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

    @Override
    public void returnGetChainExplorers(GetChainExplorers chainExplorers) {
        // A null answer leaves the current list in place. Otherwise the explorer list replaces the
        // adapter data.
        if (chainExplorers != null){
            blockAdapter.setNewData(chainExplorers.getExplorers());
        }
    }
}
