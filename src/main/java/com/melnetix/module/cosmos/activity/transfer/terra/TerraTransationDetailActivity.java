/*
 * Shows one QuareNia transaction passed in through the launching intent, then fills in two
 * asynchronous extras: a grid of block-explorer links and a promotional banner. initInjector
 * injects the three presenters and attaches this view to each. initViews reads the intent, fills
 * the text views, and starts the explorer and banner loads; the presenters answer through
 * returnGetChainExplorers and returnGetBanner. Tapping an explorer cell or an "inner" banner
 * routes to the in-app web view at "/main/webviewClient", and four text views copy their own text
 * to the clipboard. onDestroy detaches all three presenters.
 */
package com.melnetix.module.cosmos.activity.transfer.terra;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.DappBlockAdapter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.quarenia.QuareNiaTransactionRecord;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;
import app.wallet.core.res.R;

/**
 * ARouter resolves "/terra/transactionDetail" to this activity; callers supply the "TRANSATION"
 * serializable extra and the "CURRENTMONEY" string extra read in initViews.
 */
@Route(path = "/terra/transactionDetail")
public class TerraTransationDetailActivity extends BaseCosmosActivity implements ExplorerContract.ExplorerView,
        AnalyticsContract.AnalyticsView, BannerContract.BannerView {


    /**
     * toolbar标题
     */
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.transdetail_balance_tv)
    AppCompatTextView mTransdetailBalanceTv;
    @BindView(R.id.transdetail_money_tv)
    AppCompatTextView mTransdetailMoneyTv;
    @BindView(R.id.transdetail_timestep_tv)
    AppCompatTextView mTransdetailTimestepTv;
    @BindView(R.id.transdetail_note_tv)
    AppCompatTextView mTransdetailNoteTv;
    @BindView(R.id.transdetail_block_tv)
    AppCompatTextView mTransdetailBlockTv;
    @BindView(R.id.transdetail_action_tv)
    AppCompatTextView mTransdetailActionTv;
    @BindView(R.id.transdetail_txhash_tv)
    AppCompatTextView mTransdetailTxhashTv;
    @BindView(R.id.transdetail_from_ll)
    LinearLayout mTransdetailFromLl;
    @BindView(R.id.transdetail_to_ll)
    LinearLayout mTransdetailToLl;
    @BindView(R.id.transdetail_alias_tv)
    AppCompatTextView mTransdetailAliasTv;
    @BindView(R.id.transdetail_logo_tv)
    AppCompatTextView mLogoTv;
    @BindView(R.id.transdetail_fromaddress_tv)
    AppCompatTextView mTransdetailFromaddressTv;
    @BindView(R.id.transdetail_fromheaderimg_civ)
    CircleImageView mTransdetailFromheaderimgCiv;
    @BindView(R.id.transdetail_fromname_tv)
    AppCompatTextView mTransdetailFromnameTv;
    @BindView(R.id.transdetail_toaddress_tv)
    AppCompatTextView mTransdetailToaddressTv;
    @BindView(R.id.transdetail_toheaderimg_civ)
    CircleImageView mTransdetailToheaderimgCiv;
    @BindView(R.id.transdetail_toname_tv)
    AppCompatTextView mTransdetailTonameTv;
    @BindView(R.id.transaction_block_rlv)
    RecyclerView mTransactionBlockRlv;
    @BindView(R.id.transfer_success_banner)
    Banner mTransferSuccessBanner;

    /**
     * Transaction being shown. It is null when the intent lacks the "TRANSATION" extra; then the
     * detail fields keep their layout defaults and no explorer lookup is made.
     */
    private QuareNiaTransactionRecord.TxJson txJson;
    /**
     * Loads block-explorer entries for the transaction hash; results arrive in
     * returnGetChainExplorers.
     */
    @Inject
    ExplorerPresenterImpl<ExplorerContract.ExplorerView> presenter;
    /**
     * Analytics presenter; in this activity it is used only to log banner clicks through
     * logClickEvent.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> bannerPresenter;

    /**
     * Backs the three-column explorer grid; it starts with no data and is filled when explorer
     * data returns.
     */
    private DappBlockAdapter blockAdapter;
    /**
     * Banner presenter; initViews asks it for banner set "5", and it answers through
     * returnGetBanner.
     */
    @Inject
    BannerPresenter<BannerContract.BannerView> explorerPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_transationdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must run before the attachView calls, because the presenter fields are null
        // until the component fills them; super runs last, after all three are attached.
        getCosmosActivityComponent().inject(this);
        presenter.attachView(this);
        bannerPresenter.attachView(this);
        explorerPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);
        // The cast throws ClassCastException if the caller stored some other serializable type
        // under this key.
        txJson = (QuareNiaTransactionRecord.TxJson) getIntent().getSerializableExtra("TRANSATION");
        String money = getIntent().getStringExtra("CURRENTMONEY");
        mTransdetailMoneyTv.setText(money);
        if (txJson != null) {
            // The alias is always the literal "cet", whatever the transaction.
            mTransdetailAliasTv.setText("cet");
            mTransdetailTimestepTv.setText(txJson.getTime());
            mTransdetailBlockTv.setText(String.valueOf(txJson.getHeight()));
            mTransdetailTxhashTv.setText(txJson.getHash());
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));
            // Only the first message of the transaction is read; its addresses are set even though
            // both address rows are hidden just below.
            mTransdetailToaddressTv.setText(txJson.getMsg().get(0).getTo_address());
            mTransdetailFromaddressTv.setText(txJson.getMsg().get(0).getFrom_address());
            mTransdetailToLl.setVisibility(View.GONE);
            mTransdetailFromLl.setVisibility(View.GONE);
            // Action 0 is shown as a receipt with a plus sign, and any other value as a transfer
            // with a minus sign; both read the first coin amount of the first message.
            if (txJson.getAction() == 0) {
                mTransdetailActionTv.setText(R.string.receipt);
                // The raw integer amount is divided by 10^8 and cut down, not rounded, to four
                // decimals: "123456789" becomes 1.23456789, then "+1.2345". Dividing by a power of
                // ten always terminates, so divide needs no rounding mode here.
                mTransdetailBalanceTv.setText("+" +
                        new BigDecimal(txJson.getMsg().get(0).getAmount().get(0).getAmount())
                                .divide(new BigDecimal(BigInteger.TEN.pow(8))).setScale(4, RoundingMode.DOWN).toPlainString());
            } else {
                mTransdetailActionTv.setText(R.string.tranfer);
                mTransdetailBalanceTv.setText("-" +
                        new BigDecimal(txJson.getMsg().get(0).getAmount().get(0).getAmount())
                                .divide(new BigDecimal(BigInteger.TEN.pow(8))).setScale(4, RoundingMode.DOWN).toPlainString());
            }
        }

        // Explorer links are requested only when a transaction exists, keyed by the chain name
        // "QuareNia" and the transaction hash.
        if (txJson != null) {
            presenter.loadExplorers(1, "QuareNia", txJson.getHash());
        }

        mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter starts with a null list, so the grid stays empty until
        // returnGetChainExplorers supplies entries.
        blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
        mTransactionBlockRlv.setAdapter(blockAdapter);
        blockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped cell's entry opens its base URL in the in-app web view; a null entry
                // is ignored.
                GetChainExplorers.ExplorersBean data = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                if (data != null){
                    ARouter.getInstance().build("/main/webviewClient")
                            .withString("URL", data.getBaseUrl())
                            .navigation();
                }
            }
        });
        // The banner load starts whether or not a transaction was passed.
        explorerPresenter.loadBanner("5");
    }

    @Override
    public void onDestroy() {
        // Each presenter attached in initInjector is detached here, before the superclass teardown
        // runs.
        presenter.detachView();
        bannerPresenter.detachView();
        explorerPresenter.detachView();
        super.onDestroy();

    }

    /**
     * Copies the view's current text under the clip label "title". The clip is set only if the
     * clipboard service is available, and the R.string.copied message is then reported through
     * onCompleted.
     */
    private void copyText(AppCompatTextView txtView) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("title", txtView.getText());
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        onCompleted(R.string.copied);
    }

    /**
     * Bound to four text views, and each tap copies that same view's text, so a view added to this
     * list also needs a branch below.
     */
    @OnClick({R.id.transdetail_fromname_tv, R.id.transdetail_toname_tv, R.id.transdetail_txhash_tv, R.id.transdetail_note_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.transdetail_fromname_tv) {
            copyText(mTransdetailFromnameTv);
        } else if (id == R.id.transdetail_toname_tv) {
            copyText(mTransdetailTonameTv);
        } else if (id == R.id.transdetail_txhash_tv) {
            copyText(mTransdetailTxhashTv);
        } else if (id == R.id.transdetail_note_tv) {
            copyText(mTransdetailNoteTv);
        }
    }

    @Override
    public void returnGetBanner(GetBanner getBanner) {
        // A null response hides the banner; otherwise the banner is made visible and started with
        // the returned list.
        if (getBanner != null){
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            Banner banner = mTransferSuccessBanner.setImageLoader(new GlideBannerLoader())
                    .setImages(getBanner.getBanners())
                    .setStartPosition(1)
                    .setBannerStyle(BannerStyle.DEFAULT)
                    .setOnBannerListener((int position) -> {
                        // The position indexes the same list passed to setImages; entries with an
                        // empty open URL are neither logged nor opened.
                        GetBanner.BannersBean bannerBean = getBanner.getBanners().get(position);
                        if (bannerBean != null && !TextUtils.isEmpty(bannerBean.getOpenUrl())){
                            // The click is logged as "mds_banner_" plus the banner ID before any
                            // navigation, so open types other than "inner" and "outer" are logged
                            // but open nothing.
                            bannerPresenter.logClickEvent("mds_banner_" + bannerBean.getID());
                            if ("inner".equals(bannerBean.getOpenType())){
                                ARouter.getInstance().build("/main/webviewClient")
                                        .withString("URL", bannerBean.getOpenUrl())
                                        .navigation();
                            }else if ("outer".equals(bannerBean.getOpenType())){
                                try{
                                    // External URLs go to whatever app handles ACTION_VIEW; a
                                    // failure such as having no handler is only printed, and the
                                    // screen stays as it is.
                                    Uri uri = Uri.parse(bannerBean.getOpenUrl());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
            banner.start();

        }else {
            mTransferSuccessBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnGetChainExplorers(GetChainExplorers explorers) {
        // Replaces the grid's whole list with the returned explorer entries.
        blockAdapter.setNewData(explorers.getExplorers());
    }

}
