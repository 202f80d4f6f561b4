/*
 * Shows one transaction record passed in through the launching intent, with a grid of
 * block-explorer shortcuts and a banner below it. initInjector injects the three presenters and
 * attaches this activity to each. initViews fills the text views from the record, then asks one
 * presenter for explorers of the record's hash and another for banners. Answers come back through
 * returnGetChainExplorers and returnGetBanner, which fill the grid and configure the banner. Taps
 * on the address, hash and note views copy their text, and onDestroy detaches every presenter
 * before the base class tears down.
 */
package com.melnetix.module.dranovo.activity.assets;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.DappBlockAdapter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.bean.dranovo.DranoVoTranRecord;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.dranovo.activity.base.BaseDranoVoActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.inject.Inject;

import com.alibaba.android.arouter.launcher.ARouter;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;
import app.wallet.core.res.R;
import app.wallet.core.res.R2;

/**
 * ARouter opens the screen by this path; initViews reads the record from the TRANSATION extra and
 * a display price from CURRENTMONEY.
 */
@Route(path = "/dranovo/transactionDetail")
public class DranoVoTransationDetailActivity extends BaseDranoVoActivity implements ExplorerContract.ExplorerView, AnalyticsContract.AnalyticsView, BannerContract.BannerView {

    /**
     * Source of the explorer list; its answer arrives in returnGetChainExplorers and is fed into
     * blockAdapter.
     */
    @Inject
    ExplorerPresenterImpl<ExplorerContract.ExplorerView> txDetailPresenter;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView                                    mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar                                              mToolbar;
    @BindView(R2.id.transdetail_balance_tv)
    AppCompatTextView                                    mTransdetailBalanceTv;
    @BindView(R2.id.transdetail_money_tv)
    AppCompatTextView                                    mTransdetailMoneyTv;
    @BindView(R2.id.transdetail_timestep_tv)
    AppCompatTextView                                    mTransdetailTimestepTv;
    @BindView(R2.id.transdetail_note_tv)
    AppCompatTextView                                    mTransdetailNoteTv;
    @BindView(R2.id.transdetail_block_tv)
    AppCompatTextView                                    mTransdetailBlockTv;
    @BindView(R2.id.transdetail_action_tv)
    AppCompatTextView                                    mTransdetailActionTv;
    @BindView(R2.id.transdetail_txhash_tv)
    AppCompatTextView                                    mTransdetailTxhashTv;
    @BindView(R2.id.transdetail_from_ll)
    LinearLayout                                         mTransdetailFromLl;
    @BindView(R2.id.transdetail_to_ll)
    LinearLayout                                         mTransdetailToLl;
    @BindView(R2.id.transdetail_alias_tv)
    AppCompatTextView                                    mTransdetailAliasTv;
    @BindView(R2.id.transdetail_logo_tv)
    AppCompatTextView                                    mLogoTv;
    @BindView(R2.id.transdetail_fromaddress_tv)
    AppCompatTextView                                    mTransdetailFromaddressTv;
    @BindView(R2.id.transdetail_fromheaderimg_civ)
    CircleImageView                                      mTransdetailFromheaderimgCiv;
    @BindView(R2.id.transdetail_fromname_tv)
    AppCompatTextView                                    mTransdetailFromnameTv;
    @BindView(R2.id.transdetail_toaddress_tv)
    AppCompatTextView                                    mTransdetailToaddressTv;
    @BindView(R2.id.transdetail_toheaderimg_civ)
    CircleImageView                                      mTransdetailToheaderimgCiv;
    @BindView(R2.id.transdetail_toname_tv)
    AppCompatTextView                                    mTransdetailTonameTv;
    @BindView(R2.id.transaction_block_rlv)
    RecyclerView                                         mTransactionBlockRlv;
    /**
     * Holds the BannerPresenter: initViews calls loadBanner on it, and the answer comes back
     * through returnGetBanner.
     */
    @Inject
    BannerPresenter<BannerContract.BannerView>           explorerPresenter;
    /**
     * Holds the AnalyticsPresenter; only the banner click handler uses it, to log a click event
     * before navigating.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView>  bannerPresenter;
    @BindView(R2.id.transfer_success_banner)
    Banner mTransferSuccessBanner;
    /**
     * Backs the three-column explorer grid; created in initViews with no data and refilled by
     * every returnGetChainExplorers call.
     */
    private DappBlockAdapter blockAdapter;

    /**
     * Record taken from the intent; when the extra is missing it stays null, the record text views
     * stay unset and no explorer request is made.
     */
    private DranoVoTranRecord.RecordData recordData;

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
        // Injection must come first because attachView is then called on the freshly injected
        // fields; super.initInjector runs only after all three are attached.
        getDranoVoActivityComponent().inject(this);

        txDetailPresenter.attachView(this);
        bannerPresenter.attachView(this);
        explorerPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);

        // getSerializableExtra returns null when the key is absent, which the two null checks
        // below rely on; the cast needs a serialized RecordData.
        recordData = (DranoVoTranRecord.RecordData) getIntent().getSerializableExtra("TRANSATION");
        String price = getIntent().getStringExtra("CURRENTMONEY");
        // The price is shown even when no record was passed.
        mTransdetailMoneyTv.setText(price);
        if (recordData != null) {
            mTransdetailAliasTv.setText(recordData.getSymbol());// 币种
            mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(String.valueOf(recordData.getTimestamp()))); //日期
            mTransdetailTxhashTv.setText(recordData.getTxhash());// 交易id
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));
            mTransdetailFromaddressTv.setText(recordData.getAddress()); // 发送者
            // Both the sender and receiver rows are hidden for every record, whatever its type.
            mTransdetailToLl.setVisibility(View.GONE); // 接收者
            mTransdetailFromLl.setVisibility(View.GONE); // 发送者

            // Type 1 is shown as a transfer with a minus sign; any other value, including 0, is
            // shown as a receipt with a plus sign.
            if (recordData.getType() == 1) {
                mTransdetailActionTv.setText(R.string.tranfer);
                // The quantity is cut to four decimals toward zero rather than rounded: 1.23456
                // shows as -1.2345, and 2 shows as -2.0000.
                mTransdetailBalanceTv.setText("-" + new BigDecimal(recordData.getQuantity()).setScale(4, RoundingMode.DOWN));// 交易类型 ，发送
            } else {
                mTransdetailActionTv.setText(R.string.receipt);
                mTransdetailBalanceTv.setText("+" + new BigDecimal(recordData.getQuantity()).setScale(4, RoundingMode.DOWN));// 交易类型 ，接收
            }
        }

        // The explorer lookup is keyed on the transaction hash, so it only runs when a record came
        // in.
        if (recordData != null) {
            txDetailPresenter.loadExplorers(1, "OKCHAINEX", recordData.getTxhash());
        }

        // Three columns per row: seven explorers fill two full rows and put one item on a third.
        mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
        blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
        mTransactionBlockRlv.setAdapter(blockAdapter);
        // Tapping an explorer opens the in-app web view route, passing that explorer's base URL as
        // the URL extra.
        blockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is the explorers list from the last returnGetChainExplorers
                // call, so each item is an ExplorersBean; null items are skipped.
                GetChainExplorers.ExplorersBean explorersBean = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                if (explorersBean != null) {
                    ARouter.getInstance().build("/main/webviewClient").withString("URL", explorersBean.getBaseUrl()).navigation();
                }
            }
        });

        //BANNER广告
        explorerPresenter.loadBanner("5");
    }

    @Override
    public void onDestroy() {
        // Each presenter attached in initInjector is detached here, before the base class
        // teardown.
        txDetailPresenter.detachView();
        bannerPresenter.detachView();
        explorerPresenter.detachView();
        super.onDestroy();
    }

    /**
     * 复制到剪贴板
     */
    private void copyToClipboard(AppCompatTextView appCompatTextView) {
        // Copies the view's current text as plain text under the label title; the null check skips
        // setPrimaryClip when no clipboard service is returned.
        ClipboardManager cm = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("title", appCompatTextView.getText());
        if (cm != null) {
            cm.setPrimaryClip(mClipData);
        }
        // The copied message is shown after the copy attempt.
        onCompleted(R.string.copied);

    }

    @OnClick({R2.id.transdetail_fromaddress_tv, R2.id.transdetail_toaddress_tv, R2.id.transdetail_txhash_tv, R2.id.transdetail_note_tv})
    public void onViewClicked(View view) {
        // The ids compared are the R ids for the four views named by R2 ids in the OnClick
        // annotation; any other id does nothing.
        if (view.getId() == R.id.transdetail_fromaddress_tv) {
            copyToClipboard(mTransdetailFromaddressTv);
        } else if (view.getId() == R.id.transdetail_toaddress_tv) {
            copyToClipboard(mTransdetailToaddressTv);
        } else if (view.getId() == R.id.transdetail_txhash_tv) {
            copyToClipboard(mTransdetailTxhashTv);
        } else if (view.getId() == R.id.transdetail_note_tv) {
            copyToClipboard(mTransdetailNoteTv);
        }
    }

    @Override
    public void returnGetChainExplorers(GetChainExplorers getChainExplorers) {
        // Replaces the grid contents with the explorers in the response; each cell then feeds the
        // tap handler set up in initViews.
        blockAdapter.setNewData(getChainExplorers.getExplorers());
    }

    @Override
    public void returnGetBanner(GetBanner getBanner) {
        // A null response hides the banner; otherwise it is made visible, configured with the
        // returned images and started.
        if (getBanner != null) {
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            // GlideBannerLoader loads each image; the banner starts at position 1 in the default
            // style, and the listener below handles taps.
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader()).setImages(getBanner.getBanners()).setStartPosition(1).setBannerStyle(com.melnetix.module.common.widgets.banner.BannerStyle.DEFAULT).setOnBannerListener(position -> {
                // position indexes the same banners list handed to setImages, read from the
                // response this lambda captured.
                GetBanner.BannersBean bannersBean = getBanner.getBanners().get(position);
                // Entries with no open URL are ignored entirely, including the analytics log.
                if (bannersBean != null && !TextUtils.isEmpty(bannersBean.getOpenUrl())) {
                    // Event name is the fixed prefix plus the banner ID, so banner 12 logs
                    // mds_banner_12.
                    bannerPresenter.logClickEvent("mds_banner_" + bannersBean.getID());
                    // inner opens the URL in the app's web view route, outer hands it to the
                    // system with ACTION_VIEW, and any other open type logs the click but opens
                    // nothing.
                    if ("inner".equals(bannersBean.getOpenType())) {
                        ARouter.getInstance().build("/main/webviewClient").withString("URL", bannersBean.getOpenUrl()).navigation();
                    } else if ("outer".equals(bannersBean.getOpenType())) {
                        // startActivity throws when no installed app can handle the URL; the
                        // exception is printed and the screen stays as it is.
                        try {
                            Uri uri = Uri.parse(bannersBean.getOpenUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // NEW_TASK starts the external handler in its own task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }).start();
        } else {
            mTransferSuccessBanner.setVisibility(View.GONE);
        }
    }
}
