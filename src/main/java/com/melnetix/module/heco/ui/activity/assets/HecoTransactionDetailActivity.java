/*
 * Shows one HECO chain transaction that arrives in the launching intent, together with block
 * explorer links and a banner carousel. initInjector attaches four injected presenters to this
 * activity, which acts as their view. initViews then reads the transaction and fills in the
 * direction, amount, parties, status, fee, addresses and hash. It also builds a three-column grid
 * for explorer entries and requests explorer and banner data. returnGetChainExplorers and
 * returnGetBanner fill the grid and carousel with the results, taps on the addresses or hash copy
 * the shown text, and onDestroy detaches every presenter attached at start.
 */
package com.melnetix.module.heco.ui.activity.assets;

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
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.heco.ui.activity.base.BaseHecoActivity;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.web3j.crypto.Keys;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

import app.token.heco.HecoChainConfig;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.wallet.module.res.R;
import app.wallet.module.res.R2;

/**
 * Registers the activity under this ARouter path. The extras it reads are TRANSATION (a parcelable
 * TransactionInterface), ALIAS and CURRENTMONEY.
 */
@Route(path = "/heco/transDetail")
public class HecoTransactionDetailActivity extends BaseHecoActivity implements ChainExplorerContract.View2, AnalyticsContract.AnalyticsView, BannerContract.BannerView {

    /**
     * Its loadChainExplorers request is made only from initViews when a transaction is present,
     * and the grid is filled in returnGetChainExplorers.
     */
    @Inject
    ChainExplorerPresenter<ChainExplorerContract.View2> detailPresenter;
    /**
     * Used only to read the active wallet address, which decides whether the transaction is laid
     * out as sent or received.
     */
    @Inject
    WalletPresenter<BaseView>                   walletPresenter;
    /**
     * Records banner taps under a key built from the banner's ID.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> analyticsPresenter;
    /**
     * Asked for banner slot "5" on every open, even when no transaction was passed in.
     */
    @Inject
    BannerPresenter<BannerContract.BannerView>    bannerPresenter;

    @BindView(R2.id.toolbar)
    Toolbar         mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.transdetail_action_tv)
    AppCompatTextView mTransdetailActionTv;
    @BindView(R2.id.transdetail_balance_tv)
    AppCompatTextView mTransdetailBalanceTv;
    @BindView(R2.id.transdetail_money_tv)
    AppCompatTextView mTransdetailMoneyTv;
    @BindView(R2.id.transdetail_status_tv)
    AppCompatTextView mTransdetailStatusTv;
    @BindView(R2.id.transdetail_from_ll)
    LinearLayout    mTransdetailFromLl;
    @BindView(R2.id.transdetail_fromheaderimg_civ)
    CircleImageView mTransdetailFromheaderimgCiv;
    /**
     * Unlike its neighbours, this binding uses a literal id rather than an R2 constant, so it does
     * not follow changes to the generated ids.
     */
    @BindView(2131428403)
    AppCompatImageView mTransdetailFromheaderimgIv;
    @BindView(R2.id.transdetail_fromname_tv)
    AppCompatTextView mTransdetailFromnameTv;
    @BindView(R2.id.transdetail_fromaddress_tv)
    AppCompatTextView mTransdetailFromaddressTv;
    @BindView(R2.id.transdetail_to_ll)
    LinearLayout    mTransdetailToLl;
    @BindView(R2.id.transdetail_toheaderimg_civ)
    CircleImageView mTransdetailToheaderimgCiv;
    @BindView(R2.id.transdetail_toheadimg_iv)
    AppCompatImageView mTransdetailToheaderimgIv;
    @BindView(R2.id.transdetail_toname_tv)
    AppCompatTextView mTransdetailTonameTv;
    @BindView(R2.id.transdetail_toaddress_tv)
    AppCompatTextView mTransdetailToaddressTv;
    @BindView(R2.id.transdetail_alias_tv)
    AppCompatTextView mTransdetailAliasTv;
    @BindView(R2.id.transdetail_timestep_tv)
    AppCompatTextView mTransdetailTimestepTv;
    @BindView(R2.id.transdetail_block_tv)
    AppCompatTextView mTransdetailBlockTv;
    /**
     * Filled only when the transaction has a block hash and both gas fields.
     */
    @BindView(R2.id.transdetail_gascost_tv)
    AppCompatTextView mTransdetailGascostTv;
    @BindView(R2.id.transdetail_note_tv)
    AppCompatTextView mTransdetailNoteTv;
    @BindView(R2.id.transdetail_txhash_tv)
    AppCompatTextView mTransdetailTxhashTv;
    /**
     * Tapping this row opens the configured transaction URL for the hash in the in-app web view.
     */
    @BindView(R2.id.transdetail_etherscan_ll)
    LinearLayout    mTransdetailEtherscanLl;
    @BindView(2131428406)
    AppCompatTextView mLogoTv;
    /**
     * Lays out explorer entries three to a row. Its adapter exists only when a transaction was
     * passed in.
     */
    @BindView(R2.id.transaction_block_rlv)
    RecyclerView    mTransactionBlockRlv;
    /**
     * Hidden when the banner response is null.
     */
    @BindView(R2.id.transfer_success_banner)
    Banner mTransferSuccessBanner;

    /**
     * Created in initViews only when a transaction and wallet address are present, and then
     * written by returnGetChainExplorers.
     */
    private DappBlockAdapter     blockAdapter;
    /**
     * Null when the intent lacks the TRANSATION extra. onViewClicked checks it before building the
     * explorer URL.
     */
    private TransactionInterface transaction;
    /**
     * Left unshown when null, so the alias view keeps whatever text the layout gives it.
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
        // Injection must run before attachView, because the presenter fields are null until the
        // component fills them.
        getActivityComponent().inject(this);
        detailPresenter.attachView(this);
        walletPresenter.attachView(this);
        analyticsPresenter.attachView(this);
        bannerPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);
        // A missing extra yields null. In that case only the title, the money text and the banner
        // are set up.
        transaction = getIntent().getParcelableExtra("TRANSATION");
        alias = getIntent().getStringExtra("ALIAS");
        // Shown exactly as passed, with no parsing or formatting here.
        String currentMoney = getIntent().getStringExtra("CURRENTMONEY");
        mTransdetailMoneyTv.setText(currentMoney);
        String fromAddress = walletPresenter.getActiveWalletAddress();
        // Both the transaction and a non-empty active address are needed to choose a direction, so
        // the rest of the detail is skipped when either is absent.
        if (transaction != null && !TextUtils.isEmpty(fromAddress)) {
            // The direction comes from a string match, ignoring letter case, between the active
            // wallet address and the sender. Any from address that does not match this way is
            // shown as a receipt with a "+" sign.
            if (fromAddress.equalsIgnoreCase(transaction.getFrom())) {
                mTransdetailActionTv.setText(R.string.tranfer);
                // The value is read as hexadecimal, so "0xde0b6b3a7640000" is 10^18 wei, which
                // becomes 1 in ether units and 1.00000000 at scale 8. ROUND_DOWN truncates, so
                // 123456789 wei shows as zero.
                BigDecimal value = Convert.fromWei(new BigDecimal(Numeric.toBigInt(transaction.getValue())), Convert.Unit.ETHER).setScale(8, BigDecimal.ROUND_DOWN);
                mTransdetailBalanceTv.setText(String.format("-%s", NumberFormatUtils.formatUpToTenDecimals(value)));
                // The recipient row appears only when a recipient name exists. A contact image
                // takes precedence over a header image, and a failed contact load falls back to
                // the default portrait.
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
                        Glide.with(this).load(transaction.getToContactImg()).dontAnimate()
                                .error(R.mipmap.portrait_default).into(mTransdetailToheaderimgCiv);
                    }
                } else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(transaction.getFromName())) {
                    mTransdetailFromLl.setVisibility(View.VISIBLE);
                    mTransdetailFromnameTv.setText(transaction.getFromName());
                    // On the sent side the sender's circular contact view is always hidden, and
                    // only the header image may show.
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
                // Receipt statuses "0x0" or "0" mean failure and turn the text red, while "0x1" or
                // "1" mean success. Anything else, including null, is shown as still processing.
                if ("0x0".equals(transaction.getStatus()) || "0".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_fail);
                    mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                } else if ("0x1".equals(transaction.getStatus()) || "1".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_success);
                } else {
                    mTransdetailStatusTv.setText(R.string.wait_to_processing);
                }
            }
            else {//查看交易详情时不是自己地址的情况
                mTransdetailActionTv.setText(R.string.receipt);
                // Same hex-to-ether conversion and eight-place truncation as the sent branch, with
                // a "+" prefix instead of "-".
                BigDecimal value = Convert.fromWei(new BigDecimal(Numeric.toBigInt(transaction.getValue())), Convert.Unit.ETHER).setScale(8, BigDecimal.ROUND_DOWN);
                mTransdetailBalanceTv.setText(String.format("+%s", NumberFormatUtils.formatUpToTenDecimals(value)));
                // Mirrors the sent branch with the roles swapped: here the sender may use a
                // contact image, and the recipient uses only its header image.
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
                        Glide.with(this).load(transaction.getFromContactImg())
                                .error(R.mipmap.portrait_default).into(mTransdetailFromheaderimgCiv);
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
                // This branch has no third case, so an unknown or null status leaves the status
                // view as the layout set it.
                if ("0x0".equals(transaction.getStatus()) || "0".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_fail);
                    mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                } else if ("0x1".equals(transaction.getStatus()) || "1".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_success);
                }
            }
            // A non-empty block hash is taken as a mined transaction, and only then are the block
            // number and fee shown.
            if (!TextUtils.isEmpty(transaction.getBlockHash())) {
                mTransdetailBlockTv.setText(transaction.getBlockNumber());
                if (!TextUtils.isEmpty(transaction.getGasUsed()) && !TextUtils.isEmpty(transaction.getGasPrice())) {
                    BigDecimal valueWhithDecimal1 = new BigDecimal(Numeric.toBigInt(transaction.getGasUsed()));
                    BigDecimal valueWhithDecimal2 = new BigDecimal(Numeric.toBigInt(transaction.getGasPrice()));
                    // Fee in wei is gasUsed times gasPrice. For example, 0x5208 (21000) times
                    // 0x3b9aca00 (10^9) gives 2.1×10^13 wei, which is 0.000021 in ether units and
                    // shows as "0.00002100" followed by the chain symbol.
                    BigDecimal multiply = valueWhithDecimal1.multiply(valueWhithDecimal2);
                    //单位转换，把单位为wei的Gas转换成ETH
                    BigDecimal fee1 = Convert.fromWei(multiply.toPlainString(), Convert.Unit.ETHER);
                    BigDecimal feeBigDecimal = fee1.setScale(8, BigDecimal.ROUND_DOWN);
                    // toPlainString keeps small fees out of scientific notation.
                    mTransdetailGascostTv.setText(String.format("%s %s", feeBigDecimal.toPlainString(), HecoChainConfig.getSymbol()));
                }
            }
            if (alias != null) {
                mTransdetailAliasTv.setText(alias);
            }
            // Non-empty addresses are shown in mixed-case checksum form, and null or empty ones
            // are passed through unchanged. The copy handlers later copy this checksummed text.
            mTransdetailToaddressTv.setText(!TextUtils.isEmpty(transaction.getTo()) ? Keys.toChecksumAddress(transaction.getTo()) : transaction.getTo());
            mTransdetailFromaddressTv.setText(!TextUtils.isEmpty(transaction.getFrom()) ? Keys.toChecksumAddress(transaction.getFrom()) : transaction.getFrom());
            mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(transaction.getTimestamp()));
            mTransdetailNoteTv.setText(transaction.getNote());
            mTransdetailTxhashTv.setText(transaction.getHash());

            mLogoTv.setText(String.format("Powered By %s",getString(R.string.app_name)));

            // The adapter starts with no data and is filled once the explorer response arrives.
            mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
            blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block,null);
            mTransactionBlockRlv.setAdapter(blockAdapter);

            blockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped item is read from the adapter's current data by position. Its
                    // base URL is opened as given, without appending the hash.
                    GetChainExplorers.ExplorersBean explorersBean = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                    if (explorersBean != null){
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL",explorersBean.getBaseUrl()).navigation();
                    }
                }
            });

            // Issued only after blockAdapter exists, because the response handler writes into that
            // adapter.
            detailPresenter.loadChainExplorers(1,"HECO", transaction.getHash());
        }
        // Runs outside the transaction check, so the banner can load even when the detail section
        // stays empty.
        bannerPresenter.loadBanner("5");
    }

    @Override
    public void onDestroy() {
        // Detaches each presenter attached in initInjector before the base class tears down the
        // activity.
        walletPresenter.detachView();
        detailPresenter.detachView();
        analyticsPresenter.detachView();
        bannerPresenter.detachView();
        super.onDestroy();
    }


    /**
     * ButterKnife needs R2 constants in the annotation, while the runtime comparison below uses
     * R.id, which holds the real view ids.
     */
    @OnClick({R2.id.transdetail_etherscan_ll, R2.id.transdetail_fromaddress_tv, R2.id.transdetail_toaddress_tv, R2.id.transdetail_txhash_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Without a transaction this tap does nothing, since the URL needs its hash.
        if (id == R.id.transdetail_etherscan_ll) {
            if (transaction != null) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL",  AppConfigUtils.getEtherscanTxUrl() + transaction.getHash()).navigation();
            }

        } else if (id == R.id.transdetail_fromaddress_tv) {
            // Copies the on-screen text rather than the raw transaction field, so the clipboard
            // receives the checksummed address.
            copyToClipboard(mTransdetailFromaddressTv);
        } else if (id == R.id.transdetail_toaddress_tv) {
            copyToClipboard(mTransdetailToaddressTv);
        } else if (id == R.id.transdetail_txhash_tv) {
            copyToClipboard(mTransdetailTxhashTv);
        }
    }

    /**
     * A non-null response shows the carousel, and a null one hides it. The carousel starts at
     * position 1 with a circle indicator.
     */
    @Override
    public void returnGetBanner(GetBanner getBanner) {
        if (getBanner != null){
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader())
                    .setImages(getBanner.getBanners())
                    .setStartPosition(1)
                    .setBannerStyle(BannerStyle.CIRCLE_INDICATOR)
                    .setOnBannerListener(position -> {
                        // The position indexes the same list that supplied the images, so each tap
                        // resolves to the banner that was shown.
                        GetBanner.BannersBean bannersBean = getBanner.getBanners().get(position);
                        // Banners without an open URL ignore taps and are not logged.
                        if (bannersBean != null && !TextUtils.isEmpty(bannersBean.getOpenUrl())){
                            analyticsPresenter.logClickEvent("mds_banner_"+bannersBean.getID());
                            // "inner" opens the in-app web view and "outer" hands the URL to an
                            // external app in a new task. Any other type is logged but opens
                            // nothing.
                            if ("inner".equals(bannersBean.getOpenType())){
                                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                        .build("/main/webviewClient")
                                        .withString("URL",bannersBean.getOpenUrl())
                                        .navigation();
                            }else if ("outer".equals(bannersBean.getOpenType())){
                                // Failures while starting the external viewer, such as no app able
                                // to handle the URI, are caught and printed so the tap does not
                                // crash the screen.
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
                    })
                    .start();
        }else {
            mTransferSuccessBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnGetChainExplorers(GetChainExplorers getChainExplorers) {
        // A null response leaves the grid as it was. Otherwise the explorer list replaces the
        // adapter's data.
        if (getChainExplorers != null){
            blockAdapter.setNewData(getChainExplorers.getExplorers());
        }
    }

    /**
     * Places the view's current text on the clipboard under the label "title".
     */
    private void copyToClipboard(AppCompatTextView mCopyTextView) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("title", mCopyTextView.getText());
        if (cm != null) {
            cm.setPrimaryClip(mClipData);
        }
        // Shows the copied message whether or not a clipboard service was found.
        onCompleted(R.string.copied);
    }
}
