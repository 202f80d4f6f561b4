/*
 * Shows one Solana transaction record passed in the launching intent: amount, symbol, time, hash
 * and direction. It also shows a grid of block explorers for the hash and a promotional banner.
 * Three presenters are injected and attached in initInjector and detached in onDestroy. Explorers
 * arrive through returnGetChainExplorers into the grid adapter, and banners through
 * returnGetBanner. Tapping an explorer or an inner banner opens the in-app web view route, and
 * tapping the address, hash or note views copies their text.
 */
package com.melnetix.module.solana.activity.assets;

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
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.bean.dranovo.DranoVoTranRecord;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.solana.activity.base.BaseSolanaActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;
import com.wallet.app.res.R;
import com.wallet.app.res.R2;

@Route(path = "/solana/transactionDetail")
public class SolanaTransationDetailActivity extends BaseSolanaActivity implements ExplorerContract.ExplorerView, AnalyticsContract.AnalyticsView, BannerContract.BannerView {
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView                         mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar                                   mToolbar;
    @BindView(R2.id.transdetail_balance_tv)
    AppCompatTextView                         mTransdetailBalanceTv;
    @BindView(R2.id.transdetail_money_tv)
    AppCompatTextView                         mTransdetailMoneyTv;
    @BindView(R2.id.transdetail_timestep_tv)
    AppCompatTextView                         mTransdetailTimestepTv;
    @BindView(R2.id.transdetail_note_tv)
    AppCompatTextView                         mTransdetailNoteTv;
    @BindView(R2.id.transdetail_block_tv)
    AppCompatTextView                         mTransdetailBlockTv;
    @BindView(R2.id.transdetail_action_tv)
    AppCompatTextView                         mTransdetailActionTv;
    @BindView(R2.id.transdetail_txhash_tv)
    AppCompatTextView                         mTransdetailTxhashTv;
    @BindView(R2.id.transdetail_from_ll)
    LinearLayout                              mTransdetailFromLl;
    @BindView(R2.id.transdetail_to_ll)
    LinearLayout                              mTransdetailToLl;
    @BindView(R2.id.transdetail_alias_tv)
    AppCompatTextView                         mTransdetailAliasTv;
    @BindView(R2.id.transdetail_logo_tv)
    AppCompatTextView                         mLogoTv;
    @BindView(R2.id.transdetail_fromaddress_tv)
    AppCompatTextView                         mTransdetailFromaddressTv;
    @BindView(R2.id.transdetail_fromheaderimg_civ)
    CircleImageView                           mTransdetailFromheaderimgCiv;
    @BindView(R2.id.transdetail_fromname_tv)
    AppCompatTextView                         mTransdetailFromnameTv;
    @BindView(R2.id.transdetail_toaddress_tv)
    AppCompatTextView                         mTransdetailToaddressTv;
    @BindView(R2.id.transdetail_toheaderimg_civ)
    CircleImageView                           mTransdetailToheaderimgCiv;
    @BindView(R2.id.transdetail_toname_tv)
    AppCompatTextView                         mTransdetailTonameTv;
    @BindView(R2.id.transaction_block_rlv)
    RecyclerView                              mTransactionBlockRlv;
    @BindView(R2.id.transfer_success_banner)
    Banner                                    mTransferSuccessBanner;
    /**
     * Used for loadExplorers; this activity is attached to it as the ExplorerView.
     */
    @Inject
    ExplorerPresenterImpl<ExplorerContract.ExplorerView> presenter;
    /**
     * Holds the AnalyticsPresenter; returnGetBanner uses it to log banner clicks.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView>  bannerPresenter;
    /**
     * Holds the BannerPresenter; initViews calls loadBanner on it.
     */
    @Inject
    BannerPresenter<BannerContract.BannerView>           explorerPresenter;
    /**
     * Created in initViews with no data; returnGetChainExplorers replaces its contents.
     */
    private DappBlockAdapter                             blockAdapter;
    /**
     * Null when the intent has no "TRANSATION" extra; every use in initViews is guarded by a null
     * check.
     */
    private DranoVoTranRecord.RecordData                 recordData;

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
        // The component must fill the three presenter fields before attachView is called on them,
        // and they are attached before super.initInjector runs.
        getSolanaActivityComponent().injectTransactionDetail(this);
        presenter.attachView(this);
        bannerPresenter.attachView(this);
        explorerPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);
        // The record arrives as a Serializable extra, while the displayed amount comes separately
        // as a string and is shown even when the record is missing.
        recordData = (DranoVoTranRecord.RecordData) getIntent().getSerializableExtra("TRANSATION");
        String currentAmount = getIntent().getStringExtra("CURRENTMONEY");
        mTransdetailMoneyTv.setText(currentAmount);
        if (recordData != null) {
            mTransdetailAliasTv.setText(recordData.getSymbol());
            mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(String.valueOf(recordData.getTimestamp())));
            mTransdetailTxhashTv.setText(recordData.getTxhash());
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));
            mTransdetailFromaddressTv.setText(recordData.getAddress());
            // Both address rows are hidden for these records, although the from-address text is
            // still filled in.
            mTransdetailToLl.setVisibility(View.GONE);
            mTransdetailFromLl.setVisibility(View.GONE);
            // Type 1 is shown as an outgoing transfer with a minus sign; any other type is shown
            // as a receipt with a plus sign.
            if (recordData.getType() == 1) {
                mTransdetailActionTv.setText(R.string.tranfer);
                // setScale(4, DOWN) truncates toward zero instead of rounding: a quantity of
                // 1.23456 shows as -1.2345, and 0.00009 shows as -0.0000.
                mTransdetailBalanceTv.setText("-" + new BigDecimal(recordData.getQuantity()).setScale(4, RoundingMode.DOWN));
            } else {
                mTransdetailActionTv.setText(R.string.receipt);
                mTransdetailBalanceTv.setText("+" + new BigDecimal(recordData.getQuantity()).setScale(4, RoundingMode.DOWN));
            }
        }

        // load the block explorers for this transaction
        if (recordData != null) {
            // Explorers are requested only when a record exists, passing its hash; otherwise the
            // grid stays empty.
            presenter.loadExplorers(1, "SOLANA", recordData.getTxhash());
        }

        // Three explorer tiles per row.
        mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
        blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
        mTransactionBlockRlv.setAdapter(blockAdapter);
        blockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is the explorer list set in returnGetChainExplorers, so the
                // cast matches those items; a null entry is skipped.
                GetChainExplorers.ExplorersBean bean = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                if (bean != null) {
                    // Opens the in-app web view route with the explorer's base URL.
                    ARouter.getInstance().build("/main/webviewClient").withString("URL", bean.getBaseUrl()).navigation();
                }
            }
        });

        // load the banners
        explorerPresenter.loadBanner("5");
    }

    @Override
    public void onDestroy() {
        // Detaches all three presenters before the superclass tears the activity down.
        presenter.detachView();
        bannerPresenter.detachView();
        explorerPresenter.detachView();
        super.onDestroy();
    }

    private void copyText(AppCompatTextView view) {
        // getSystemService may return null; the copy is then skipped, but the copied message is
        // still shown.
        ClipboardManager copyManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies the view's current text under the label "title".
        ClipData sourceData = ClipData.newPlainText("title", view.getText());
        if (copyManager != null) copyManager.setPrimaryClip(sourceData);
        onCompleted(R.string.copied);
    }

    @OnClick({R2.id.transdetail_fromaddress_tv, R2.id.transdetail_toaddress_tv, R2.id.transdetail_txhash_tv,R2.id.transdetail_note_tv})
    public void onViewClicked(View view) {
        // The annotation lists R2 ids while these branches compare R ids of the same four views; a
        // click on any other id does nothing.
        int i = view.getId();
        if (i == R.id.transdetail_fromaddress_tv) {
            copyText(mTransdetailFromaddressTv);

        } else if (i == R.id.transdetail_toaddress_tv) {
            copyText(mTransdetailToaddressTv);

        } else if (i == R.id.transdetail_txhash_tv) {
            copyText(mTransdetailTxhashTv);

        } else if(i == R.id.transdetail_note_tv){
            copyText(mTransdetailNoteTv);
        }
    }

    @Override
    public void returnGetBanner(GetBanner bean) {
        // A null response hides the banner view; otherwise the view is made visible and started
        // with the returned banner list.
        if(bean != null) {
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader())
                    .setImages(bean.getBanners())
                    .setStartPosition(1)
                    .setBannerStyle(BannerStyle.DEFAULT)
                    .setOnBannerListener(position -> {
                        // position indexes the list passed to setImages, so the same
                        // bean.getBanners() list is read back here.
                        GetBanner.BannersBean bannerBean = bean.getBanners().get(position);
                        // A banner without an open URL ignores the tap and is not logged. The
                        // click is logged before the open type is checked, so a banner of an
                        // unknown type is logged but opens nothing.
                        if(bannerBean != null && !TextUtils.isEmpty(bannerBean.getOpenUrl())) {
                            bannerPresenter.logClickEvent("mds_banner_" + bannerBean.getID());
                            if("inner".equals(bannerBean.getOpenType())) {
                                // "inner" opens the URL in the in-app web view route.
                                ARouter.getInstance().build("/main/webviewClient").withString("URL", bannerBean.getOpenUrl()).navigation();
                            }else if("outer".equals(bannerBean.getOpenType())) {
                                try {
                                    // "outer" hands the URL to an app that handles ACTION_VIEW,
                                    // launched in a new task. A failure, such as no matching app,
                                    // is printed and ignored.
                                    Uri uri = Uri.parse(bannerBean.getOpenUrl());
                                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(it);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
        }else{
            mTransferSuccessBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnGetChainExplorers(GetChainExplorers bean) {
        // Replaces the grid's data with the explorer list of the response.
        blockAdapter.setNewData(bean.getExplorers());
    }
}
