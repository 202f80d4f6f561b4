/*
 * Shows the details of one NAS transfer passed in through the launching intent: signed amount,
 * status, sender and recipient names and avatars, fee, block, time, note and hash. initInjector
 * attaches four presenters to this activity. initViews fills the views and then asks for a list of
 * chain explorers and a banner, whose results come back through returnGetChainExplorers and
 * returnGetBanner. The transaction is kept in a field so the click handler can build the explorer
 * link after setup. Every presenter attached at start is detached in onDestroy.
 */
package com.melnetix.module.nas.ui.activity.transfer;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.melnetix.module.nas.ui.base.BaseNasActivity;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;

import app.wallet.core.res.R;
import app.wallet.core.res.R2;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.inject.Inject;

import org.web3j.utils.Convert;

/**
 * Registered under this router path so other screens can open it by path. Callers must put the
 * transaction parcel under "TRANSATION" and a display string under "CURRENTMONEY".
 */
@Route(path = "/nas/nasTransDetailPath")
public class NasTransationDetailActivity extends BaseNasActivity implements
        ChainExplorerContract.View2,
        AnalyticsContract.AnalyticsView,
        BannerContract.BannerView{


    /**
     * Supplies the active wallet address, which decides whether the transfer is shown as outgoing
     * or incoming.
     */
    @Inject
    WalletPresenter<BaseView> presenter;
    /**
     * Requests the explorer list for the transaction hash, and the answer arrives in
     * returnGetChainExplorers.
     */
    @Inject
    ChainExplorerPresenter<ChainExplorerContract.View2> transactionPresenter;
    /**
     * Used here only to log banner click events.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> bannerPresenter;
    /**
     * Loads banner data, and the result arrives in returnGetBanner.
     */
    @Inject
    BannerPresenter<BannerContract.BannerView> walletPresenter;

    /**
     * The bound views below are assigned by NasTransationDetailActivity_ViewBinding from the
     * layout and set to null again by its unbind.
     */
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
    /**
     * The circle avatars hold contact images and fall back to the default portrait on error, while
     * the plain image views hold head images.
     */
    @BindView(R2.id.transdetail_fromheaderimg_civ)
    CircleImageView mTransdetailFromheaderimgCiv;
    @BindView(R2.id.transdetail_toheaderimg_civ)
    CircleImageView mTransdetailToheaderimgCiv;
    @BindView(R2.id.transdetail_logo_tv)
    AppCompatTextView mLogoTv;
    @BindView(R2.id.transaction_block_rlv)
    RecyclerView mTransactionBlockRlv;
    @BindView(R2.id.transfer_success_banner)
    Banner mTransferSuccessBanner;

    /**
     * Grid adapter for explorer links; it is created empty in initViews and filled by
     * returnGetChainExplorers.
     */
    private DappBlockAdapter blockAdapter;
    /**
     * Transaction read from the intent, which may be null. When it is null, the detail views stay
     * unfilled and no explorer request or link is made.
     */
    private TransactionInterface transaction;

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
        // Injection must run before attachView, because the presenter fields are null until then.
        getNasActivityComponent().inject(this);
        presenter.attachView(this);
        transactionPresenter.attachView(this);
        bannerPresenter.attachView(this);
        walletPresenter.attachView(this);
        // All four presenters are attached before the base class continues its setup.
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);

        // The cast and key must match what the caller parcelled. A missing extra gives null, which
        // skips the whole detail block below.
        transaction = (TransactionInterface) getIntent().getParcelableExtra("TRANSATION");
        String money = getIntent().getStringExtra("CURRENTMONEY");

        // The money string is shown even when no transaction was passed.
        mTransdetailMoneyTv.setText(money);

        String walletAddress = presenter.getActiveWalletAddress();

        // Picking a direction needs both the transaction and an active wallet address. Without
        // either, only the title, the money and the explorer grid are set up.
        if (transaction != null && !TextUtils.isEmpty(walletAddress)) {
            // Case-insensitive match, so the active address in different letter case still counts
            // as outgoing. Any other sender is treated as incoming.
            if (walletAddress.equalsIgnoreCase(transaction.getFrom())) {
                mTransdetailActionTv.setText(R.string.tranfer);
                // The value must be a numeric string or the BigDecimal constructor throws.
                // Outgoing amounts get a minus sign and up to ten decimals.
                mTransdetailBalanceTv.setText(String.format("-%s", NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(transaction.getValue()))));
                if (!TextUtils.isEmpty(transaction.getToName())) {
                    mTransdetailToLl.setVisibility(View.VISIBLE);
                    mTransdetailTonameTv.setText(transaction.getToName());
                    // Recipient avatar precedence is the contact image in the circle view, then
                    // the head image in the plain view, and otherwise neither avatar is shown.
                    if (TextUtils.isEmpty(transaction.getToContactImg())) {
                        mTransdetailToheaderimgCiv.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(transaction.getToHeadeImg())) {
                            mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        } else {
                            mTransdetailToheaderimgIv.setVisibility(View.VISIBLE);
                            com.bumptech.glide.Glide.with(this)
                                    .load(transaction.getToHeadeImg())
                                    .dontAnimate()
                                    .into(mTransdetailToheaderimgIv);
                        }
                    } else {
                        mTransdetailToheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        com.bumptech.glide.Glide.with(this)
                                .load(transaction.getToContactImg())
                                .dontAnimate()
                                .error(R.mipmap.portrait_default)
                                .into(mTransdetailToheaderimgCiv);
                    }
                } else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }
                // For an outgoing transfer the sender side never uses a contact image. Its circle
                // view is always hidden and only a head image can appear.
                if(!TextUtils.isEmpty(transaction.getFromName())){
                    mTransdetailFromLl.setVisibility(View.VISIBLE);
                    mTransdetailFromnameTv.setText(transaction.getFromName());
                    mTransdetailFromheaderimgCiv.setVisibility(View.GONE);
                    if(TextUtils.isEmpty(transaction.getFromHeadImg())){
                        mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                    }else{
                        mTransdetailFromheaderimgIv.setVisibility(View.VISIBLE);
                        com.bumptech.glide.Glide.with(this)
                                .load(transaction.getFromHeadImg())
                                .into(mTransdetailFromheaderimgIv);
                    }
                }else{
                    mTransdetailFromLl.setVisibility(View.GONE);
                }

                // The status is compared as a hex string. "0x0" shows failure in red, "0x1" shows
                // success, and anything else, including null, shows the pending text.
                if ("0x0".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_fail);
                    mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                } else if ("0x1".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_success);
                } else {
                    mTransdetailStatusTv.setText(R.string.wait_to_processing);
                }
            } else {
                // Incoming amounts get a plus sign and at most eight decimals, compared with ten
                // for outgoing ones.
                mTransdetailActionTv.setText(R.string.receipt);
                mTransdetailBalanceTv.setText(String.format("+%s", NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(transaction.getValue()))));
                if (!TextUtils.isEmpty(transaction.getFromName())) {
                    mTransdetailFromLl.setVisibility(View.VISIBLE);
                    mTransdetailFromnameTv.setText(transaction.getFromName());
                    // Sender avatar precedence here mirrors the recipient precedence of the
                    // outgoing branch.
                    if (TextUtils.isEmpty(transaction.getFromContactImg())) {
                        mTransdetailFromheaderimgCiv.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(transaction.getFromHeadImg())) {
                            mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                        } else {
                            mTransdetailFromheaderimgIv.setVisibility(View.VISIBLE);
                            com.bumptech.glide.Glide.with(this)
                                    .load(transaction.getFromHeadImg())
                                    .into(mTransdetailFromheaderimgIv);
                        }
                    } else {
                        mTransdetailFromheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                        com.bumptech.glide.Glide.with(this)
                                .load(transaction.getFromContactImg())
                                .error(R.mipmap.portrait_default)
                                .into(mTransdetailFromheaderimgCiv);
                    }
                } else {
                    mTransdetailFromLl.setVisibility(View.GONE);
                }
                // On incoming transfers the recipient side shows only a head image and never the
                // circle view.
                if (!TextUtils.isEmpty(transaction.getToName())) {
                    mTransdetailToLl.setVisibility(View.VISIBLE);
                    mTransdetailTonameTv.setText(transaction.getToName());
                    mTransdetailToheaderimgCiv.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(transaction.getToHeadeImg())) {
                        mTransdetailToheaderimgIv.setVisibility(View.GONE);
                    } else {
                        mTransdetailToheaderimgIv.setVisibility(View.VISIBLE);
                        com.bumptech.glide.Glide.with(this)
                                .load(transaction.getToHeadeImg())
                                .into(mTransdetailToheaderimgIv);
                    }
                } else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }

                // Unlike the outgoing branch, a status other than "0x0" or "0x1" leaves the status
                // view untouched.
                if ("0x0".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_fail);
                    mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                } else if ("0x1".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_success);
                }
            }
            // From here on, the fields are filled the same way for both directions.
            mTransdetailBlockTv.setText(transaction.getBlockNumber());
            // The fee is set only when both gas fields are non-empty, and each must parse as a
            // number.
            if(!TextUtils.isEmpty(transaction.getGasUsed()) &&
                    !TextUtils.isEmpty(transaction.getGasPrice())){
                BigDecimal gasUsed = new BigDecimal(transaction.getGasUsed());
                BigDecimal gasPrince = new BigDecimal(transaction.getGasPrice());
                // The fee is price times used, divided by 10^9 through the GWEI unit and cut to
                // eight decimals without rounding up. For example, used 21000 and price 1000000
                // give 21000000000, which is shown as 21.00000000.
                BigDecimal gaswei = gasPrince.multiply(gasUsed);
                // reuses the ETH fee format and swaps the unit label for NAS
                mTransdetailGascostTv.setText(String.format(getString(R.string.Eth),
                        Convert.fromWei(gaswei.toPlainString(), Convert.Unit.GWEI).setScale(8, RoundingMode.DOWN).toPlainString())
                        .replaceAll("ETH" , "NAS"));
            }
            mTransdetailAliasTv.setText(transaction.getAlias());
            mTransdetailToaddressTv.setText(transaction.getTo());
            mTransdetailFromaddressTv.setText(transaction.getFrom());
            // The raw timestamp is handed to TimeUtils for display formatting.
            mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(transaction.getTimestamp()));
            mTransdetailNoteTv.setText(transaction.getNote());
            mTransdetailTxhashTv.setText(transaction.getHash());
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));
        }

        // Explorer links are laid out three per row, and the adapter holds no data until the
        // presenter answers.
        mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
        blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
        mTransactionBlockRlv.setAdapter(blockAdapter);

        blockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which returnGetChainExplorers
                // replaces.
                GetChainExplorers.ExplorersBean item = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                if(item != null){
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                            .withString("URL", item.getBaseUrl())
                            .navigation();
                }
            }
        });

        if (transaction != null) {
            // Requested only when a transaction exists, since the request needs its hash.
            transactionPresenter.getChainExplorers(1,"NAS",transaction.getHash());
        }
        // The banner is loaded whether or not a transaction was passed.
        walletPresenter.loadBanner("5");
    }

    @Override
    public void onDestroy() {
        // Each presenter attached in initInjector is detached here, before the base class
        // teardown.
        presenter.detachView();
        transactionPresenter.detachView();
        bannerPresenter.detachView();
        walletPresenter.detachView();
        super.onDestroy();
    }

    /**
     * One handler serves four views, dispatching by view id. The explorer row opens the
     * transaction page in the in-app web view, and the three text views copy their text.
     */
    @OnClick({R2.id.transdetail_etherscan_ll, R2.id.transdetail_fromaddress_tv, R2.id.transdetail_toaddress_tv, R2.id.transdetail_txhash_tv})
    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.transdetail_etherscan_ll) {
            // Does nothing when no transaction was passed.
            if (transaction != null){
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                        .withString("URL", AppConfigUtils.nebulasTxUrl(transaction.getHash()))
                        .navigation();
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
     * Copies whatever the view currently displays, so an unfilled view copies its existing text.
     * The copied confirmation is shown even when the clipboard service is unavailable.
     */
    private void copyToClipboard(AppCompatTextView textView) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("title", textView.getText());
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        onCompleted(R.string.copied);
    }

    @Override
    public void returnGetBanner(GetBanner banner) {
        // A null result hides the banner. Otherwise the banner is shown with a numbered indicator,
        // starting at position 1.
        if (banner != null) {
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader())
                    .setImages(banner.getBanners())
                    .setStartPosition(1)
                    .setBannerStyle(BannerStyle.NUM_INDICATOR)
                    .setOnBannerListener(position -> {
                        // Looks up the tapped item in the same list that was passed to setImages.
                        GetBanner.BannersBean bean = banner.getBanners().get(position);
                        // Items without an open URL are ignored and not logged.
                        if (bean != null && !TextUtils.isEmpty(bean.getOpenUrl())) {
                            bannerPresenter.logClickEvent("mds_banner_" + bean.getID());
                            // "inner" opens the URL in the in-app web view and "outer" hands it to
                            // the system. Other open types are logged but open nothing.
                            if ("inner".equals(bean.getOpenType())) {
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                                        .withString("URL", bean.getOpenUrl())
                                        .navigation();
                            } else if ("outer".equals(bean.getOpenType())) {
                                // Failures, such as no app being able to handle the URI, are
                                // caught and printed so the tap does not crash the screen.
                                try {
                                    Uri uri = Uri.parse(bean.getOpenUrl());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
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
        // A null result leaves the grid as it was. Otherwise the explorer list replaces the
        // adapter's data.
        if(getChainExplorers != null){
            blockAdapter.setNewData(getChainExplorers.getExplorers());
        }
    }
}
