/*
 * Shows one transaction's details: direction and amount, the two parties, status, gas cost, hash
 * and time, plus a promo banner and a grid of block explorer links. initInjector attaches the
 * injected presenters, and initViews reads intent extras and fires the address, banner and
 * explorer requests. Results come back through the View callbacks: returnMessageDetail fills most
 * views, then creates the explorer adapter and requests its list, which returnGetChainExplorers
 * loads into that adapter. Tapping an address or the hash copies it to the clipboard, and banner
 * and explorer taps open pages through ARouter or an external viewer.
 */
package com.melnetix.module.dalritor.ui.activity.assets;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.bean.dalritor.DalriTorMessageDetailBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.dalritor.ui.activity.base.BaseDalriTorActivity;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.web3j.utils.Convert;

import com.alibaba.android.arouter.launcher.ARouter;
import app.wallet.core.res.R;

/**
 * 交易详情界面
 */

@Route(path = "/dalritor/transDetail")
public class DalriTorTransationDetailActivity extends BaseDalriTorActivity
        implements DalriTorTransationDetailContract.View2,AnalyticsContract.AnalyticsView, BannerContract.BannerView {

    @BindView(2131428435)
    Banner mTransferSuccessBanner;
    @BindView(2131428355)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428341)
    Toolbar mToolbar;
    @BindView(2131428380)
    AppCompatTextView mTransdetailActionTv;
    @BindView(2131428392)
    AppCompatTextView mTransdetailMoneyTv;
    @BindView(2131428382)
    AppCompatTextView mTransdetailBalanceTv;
    @BindView(2131428381)
    AppCompatTextView mTransdetailAliasTv;
    @BindView(2131428394)
    AppCompatTextView mTransdetailNoteTv;
    @BindView(2131428386)
    AppCompatTextView mTransdetailFromaddressTv;
    @BindView(2131428399)
    AppCompatTextView mTransdetailToaddressTv;
    @BindView(2131428384)
    LinearLayout mTransdetailEtherscanLl;
    @BindView(2131428403)
    AppCompatTextView mTransdetailTxhashTv;
    @BindView(2131428397)
    AppCompatTextView mTransdetailTimestepTv;
    @BindView(2131428390)
    AppCompatTextView mTransdetailGascostTv;
    @BindView(2131428383)
    AppCompatTextView mTransdetailBlockTv;
    @BindView(2131428396)
    AppCompatTextView mTransdetailStatusTv;
    @BindView(2131428388)
    AppCompatImageView mTransdetailFromheaderimgIv;
    @BindView(2131428387)
    CircleImageView mTransdetailFromheaderimgCiv;
    @BindView(2131428389)
    AppCompatTextView mTransdetailFromnameTv;
    @BindView(2131428385)
    LinearLayout mTransdetailFromLl;
    @BindView(2131428401)
    AppCompatImageView mTransdetailToheaderimgIv;
    @BindView(2131428400)
    CircleImageView mTransdetailToheaderimgCiv;
    @BindView(2131428402)
    AppCompatTextView mTransdetailTonameTv;
    @BindView(2131428398)
    LinearLayout mTransdetailToLl;

    @BindView(2131428371)
    RecyclerView mTransactionBlockRlv;
    @BindView(2131428391)
    AppCompatTextView mLogoTv;

    /**
     * Supplies message details and explorer lists, and the node config used to match addresses to
     * known wallets.
     */
    @Inject
    DalriTorAssetsPresenter<DalriTorTransationDetailContract.View2> transactionPresenter;
    /**
     * Gives the active wallet address, which returnMessageDetail compares with the sender to
     * choose the direction.
     */
    @Inject
    WalletPresenter<BaseView> addressPresenter;
    /**
     * Used in this class only to log banner taps through logClickEvent.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> bannerPresenter;
    /**
     * Loads the banner shown at the top; the result is handled by returnGetBanner.
     */
    @Inject
    BannerPresenter<BannerContract.BannerView> chainPresenter;

    /**
     * Raw timestamp from the intent; it is formatted only when message details arrive.
     */
    private String timestamp;

    /**
     * Set to FIL in initViews and shown as the coin alias.
     */
    private String coinSymbol;

    /**
     * The status text's original colors, captured once before any red override so a success status
     * can restore them.
     */
    private ColorStateList statusDefaultColors;

    /**
     * Created in returnMessageDetail; returnGetChainExplorers writes explorer lists into it.
     */
    private DappBlockAdapter blockAdapter;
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
        // Injection must come first so the presenter fields are non-null before each attachView;
        // super runs after all four are attached.
        getDalriTorActivityComponent().inject(this);
        transactionPresenter.attachView(this);
        addressPresenter.attachView(this);
        bannerPresenter.attachView(this);
        chainPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);
        coinSymbol = "FIL";
        // The displayed amount comes straight from the CURRENTMONEY extra; a missing extra leaves
        // the text empty.
        String balance = getIntent().getStringExtra("CURRENTMONEY");
        mTransdetailMoneyTv.setText(balance);
        // The returned address is discarded here; returnMessageDetail fetches it again when
        // details arrive.
        addressPresenter.getActiveWalletAddress();
        chainPresenter.loadBanner("5");
        // Stored now but formatted only in returnMessageDetail.
        timestamp = getIntent().getStringExtra("timestamp");
        transactionPresenter.loadChainExplorers(getIntent().getStringExtra("DALRITOR_CID"));
    }

    @Override
    public void onDestroy() {
        // All four presenters attached in initInjector are detached here, before super.onDestroy.
        addressPresenter.detachView();
        transactionPresenter.detachView();
        bannerPresenter.detachView();
        chainPresenter.detachView();
        super.onDestroy();
    }


    @OnClick({2131428384, 2131428386, 2131428399, 2131428403})
    public void onViewClicked(View view) {
        // Dispatches on the view id: the explorer row is bound for clicks but does nothing, and
        // the other three copy the text of the tapped view.
        int id = view.getId();
        if (id == R.id.transdetail_etherscan_ll) {
            //浏览器入口不做处理

        } else if (id == R.id.transdetail_fromaddress_tv) {
            //复制地址
            copyToClipboard(mTransdetailFromaddressTv);

        } else if (id == R.id.transdetail_toaddress_tv) {
            //复制地址
            copyToClipboard(mTransdetailToaddressTv);

        } else if (id == R.id.transdetail_txhash_tv) {
            copyToClipboard(mTransdetailTxhashTv);
        }

    }

    @Override
    public void returnGetBanner(GetBanner getBanner) {
        // A null result hides the banner; otherwise the loader, images, start position, style and
        // tap handler are all set before start().
        if (getBanner != null){
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader()).setImages(getBanner.getBanners()).setStartPosition(1).setBannerStyle(BannerStyle.DEFAULT).setOnBannerListener((position -> {
                // The tap position indexes the same list passed to setImages; items with no open
                // URL are ignored entirely.
                GetBanner.BannersBean bannersBean = getBanner.getBanners().get(position);
                if (bannersBean != null && !TextUtils.isEmpty(bannersBean.getOpenUrl())){
                    // Logged before opening, so a banner with ID 12 logs mds_banner_12; an open
                    // type other than inner or outer is logged but opens nothing.
                    bannerPresenter.logClickEvent("mds_banner_"+bannersBean.getID());
                    if ("inner".equals(bannersBean.getOpenType())){
                        // inner opens the URL inside the app through the web view route.
                        ARouter.getInstance()
                                .build("/main/webviewClient")
                                .withString("URL",bannersBean.getOpenUrl() )
                                .navigation();
                    }else if ("outer".equals(bannersBean.getOpenType())){
                        try {
                            // outer hands the URI to another app as a view intent; any failure,
                            // such as no app able to open it, is printed and swallowed, so the tap
                            // does nothing.
                            Uri uri = Uri.parse(bannersBean.getOpenUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }
            })).start();
        }else {
            mTransferSuccessBanner.setVisibility(View.GONE);
        }

    }

    @Override
    public void returnGetChainExplorers(GetChainExplorers chainExplorers) {
        // A null result keeps the adapter's current list; the adapter must already exist, which
        // returnMessageDetail ensures before it requests the list.
        if (chainExplorers != null){
            blockAdapter.setNewData(chainExplorers.getExplorers());
        }

    }

    @Override
    public void returnHasInvokePay(boolean invokePay) {
        // Only a true result shows the approved message; false changes nothing.
        if (invokePay){
            onCompleted(getString(R.string.claim_approved));
        }
    }

    @Override
    public void returnTimeExpend(long timeExpend) {

    }

    @Override
    public void returnMessageDetail(DalriTorMessageDetailBean bean) {
        // Both a non-null bean and a non-empty active address are required; otherwise no view
        // changes.
        String address = addressPresenter.getActiveWalletAddress();
        if (bean != null && !TextUtils.isEmpty(address)) {
            // getValue must parse as a BigDecimal or the constructor throws; dividing by 10^18
            // scales it down, so 1500000000000000000 becomes 1.5, and division by a power of ten
            // always terminates, so divide without a scale cannot throw here.
            BigDecimal decimal = new BigDecimal(bean.getValue());
            BigDecimal divide = decimal.divide(new BigDecimal(10).pow(18));
            // An exact, case-sensitive match of the active address with the sender marks the
            // transaction outgoing with a minus sign; any other sender is shown as incoming with a
            // plus sign.
            if (address.equals(bean.getFrom())) {
                //付款
                mTransdetailActionTv.setText(R.string.tranfer);
                mTransdetailBalanceTv.setText(String.format("-%s", NumberFormatUtils.formatUpToTenDecimals(divide)));
                // A party row is shown only when its address is non-empty and the node config
                // knows a wallet of this class for it; then the name and avatar are filled, the
                // circular image shown and the plain image hidden, and otherwise the row is
                // hidden.
                if (!TextUtils.isEmpty(bean.getTo())){
                    DalriTorWalletInfoBean dalriTorWalletInfoBean =
                            transactionPresenter.getNodeConfig().findWalletByClass(DalriTorWalletInfoBean.class,bean.getTo());
                    if (dalriTorWalletInfoBean != null){
                        mTransdetailToLl.setVisibility(View.VISIBLE);
                        mTransdetailToheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailTonameTv.setText(dalriTorWalletInfoBean.getWalletName());

                        mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        // Glide falls back to portrait_default if the avatar fails to load.
                        Glide.with(this)
                                .load(dalriTorWalletInfoBean.getHeadImg())
                                .error(R.drawable.portrait_default)
                                .into(mTransdetailToheaderimgCiv);
                    }else {
                        mTransdetailToLl.setVisibility(View.GONE);
                    }
                }else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(bean.getFrom())){
                    DalriTorWalletInfoBean dalriTorWalletInfoBean =
                            transactionPresenter.getNodeConfig().findWalletByClass(DalriTorWalletInfoBean.class,bean.getFrom());
                    if (dalriTorWalletInfoBean != null){
                        mTransdetailFromLl.setVisibility(View.VISIBLE);
                        mTransdetailFromnameTv.setText(dalriTorWalletInfoBean.getWalletName());

                        mTransdetailFromheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                        Glide.with(this)
                                .load(dalriTorWalletInfoBean.getHeadImg())
                                .error(R.drawable.portrait_default)
                                .into(mTransdetailFromheaderimgCiv);
                    }else {
                        mTransdetailFromLl.setVisibility(View.GONE);

                    }

                }else {
                    mTransdetailFromLl.setVisibility(View.GONE);
                }

            } else {
                //收款
                mTransdetailActionTv.setText(R.string.receipt);
                // The incoming branch does the same two party lookups as the outgoing one, with
                // the sender row handled first.
                mTransdetailBalanceTv.setText(String.format("+%s", NumberFormatUtils.formatUpToTenDecimals(divide)));
                if (!TextUtils.isEmpty(bean.getFrom())){
                    DalriTorWalletInfoBean dalriTorWalletInfoBean =
                            transactionPresenter.getNodeConfig().findWalletByClass(DalriTorWalletInfoBean.class,bean.getFrom());
                    if (dalriTorWalletInfoBean != null){
                        mTransdetailFromLl.setVisibility(View.VISIBLE);
                        mTransdetailFromnameTv.setText(dalriTorWalletInfoBean.getWalletName());
                        mTransdetailFromheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                        Glide.with(this)
                                .load(dalriTorWalletInfoBean.getHeadImg())
                                .error(R.drawable.portrait_default)
                                .into(mTransdetailFromheaderimgCiv);
                    }else {
                        mTransdetailFromLl.setVisibility(View.GONE);
                    }
                }else {
                    mTransdetailFromLl.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getTo())){
                    DalriTorWalletInfoBean dalriTorWalletInfoBean =
                            transactionPresenter.getNodeConfig().findWalletByClass(DalriTorWalletInfoBean.class,bean.getTo());
                    if (dalriTorWalletInfoBean != null){
                        mTransdetailToLl.setVisibility(View.VISIBLE);
                        mTransdetailTonameTv.setText(dalriTorWalletInfoBean.getWalletName());
                        mTransdetailToheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        Glide.with(this)
                            .load(dalriTorWalletInfoBean.getHeadImg())
                            .error(R.drawable.portrait_default)
                            .into(mTransdetailToheaderimgCiv);
                    }else {
                        mTransdetailToLl.setVisibility(View.GONE);
                    }
                }else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }
            }
            // Captured on the first call, before any setTextColor here, so later calls still have
            // the layout's own colors.
            if (statusDefaultColors == null) {
                statusDefaultColors = mTransdetailStatusTv.getTextColors();
            }
            // Exit code 0 is success in the default colors, any other code is a red failure, and a
            // missing receipt or empty code shows the waiting text, also in red.
            if (bean.getReceipt() != null && !TextUtils.isEmpty(bean.getReceipt().getExitCode())){
                if (bean.getReceipt().getExitCode().equals("0")){
                    mTransdetailStatusTv.setText(R.string.transfer_status_success);
                    mTransdetailStatusTv.setTextColor(statusDefaultColors);
                }else {
                    mTransdetailStatusTv.setText(R.string.transfer_status_fail);
                    mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this,R.color.primary_colors_red));
                }
            }else {
                mTransdetailStatusTv.setText(R.string.wait_to_processing);

                mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this,R.color.primary_colors_red));
            }

            // Block and gas cost are filled only when the message has a cid; otherwise they keep
            // their previous text.
            if (!TextUtils.isEmpty(bean.getCid())){
                mTransdetailBlockTv.setText(bean.getCid());
                // Gas cost is gasPremium converted from wei to whole units, times gasLimit,
                // truncated to 8 decimals: a premium of 100000 and a limit of 2000000 give
                // 0.0000002, printed as 0.00000020 FIL.
                mTransdetailGascostTv.setText(String.format("%s %s",
                        Convert.fromWei(String.valueOf(bean.getGasPremium()), Convert.Unit.ETHER)
                                .multiply(new BigDecimal(bean.getGasLimit())).setScale(8, BigDecimal.ROUND_DOWN).toPlainString(),
                        "FIL"));
            }

            if (coinSymbol != null) {
                mTransdetailAliasTv.setText(coinSymbol);
            }
            // Addresses are written even when their party row is hidden, so they can still be read
            // and copied.
            mTransdetailToaddressTv.setText(bean.getTo());
            mTransdetailFromaddressTv.setText(bean.getFrom());
            // An empty timestamp clears the field rather than leaving old text.
            if (!TextUtils.isEmpty(timestamp)){
                mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(timestamp));
            }else {
                mTransdetailTimestepTv.setText("");
            }
            mTransdetailTxhashTv.setText(bean.getCid());
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));
            transactionPresenter.loadMessageDetail(bean.getCid());

            // The explorer grid uses three columns and starts with no data; each call builds a
            // fresh adapter that replaces the previous one.
            mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(DalriTorTransationDetailActivity.this,3));
            blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block,null);
            mTransactionBlockRlv.setAdapter(blockAdapter);
            // A tapped explorer opens its base URL in the in-app web view route.
            blockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GetChainExplorers.ExplorersBean explorersBean = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                    if (explorersBean != null){
                        ARouter.getInstance()
                                .build("/main/webviewClient")
                                .withString("URL",explorersBean.getBaseUrl())
                                .navigation();
                    }
                }
            });
            // Requested only after blockAdapter is set, so the list handed to
            // returnGetChainExplorers has an adapter to fill.
            transactionPresenter.getChainExplorers(1,"DALRITOR",bean.getCid());

        }
    }

    /**
     * 复制地址，交易地址
     */
    private void copyToClipboard(AppCompatTextView appCompatTextView) {
        // Copies the view's current text as plain text labelled title; if the clipboard service is
        // unavailable nothing is copied, but the copied message is still shown.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        //创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("title", appCompatTextView.getText());
        // 将ClipData内容放到系统剪贴板里。
        if (cmb != null) {
            cmb.setPrimaryClip(mClipData);
        }
        onCompleted(R.string.copied);
    }
}
