/*
 * Shows the details of one transaction passed in as a serialized TortariaTxBean.ItemsBean. The
 * bean's args list is read by position: 0 is the recipient key, 1 the alias, 2 the raw amount and
 * 3 the note. initViews fills the views and asks the explorer and banner presenters for data.
 * Those presenters answer through returnGetChainExplorers and returnGetBanner. Tapping an address,
 * the hash or the note copies its text to the clipboard.
 */
package com.melnetix.module.cosmos.activity.transfer.tortaria;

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
import com.melnetix.module.common.bean.tortaria.TortariaTxBean;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.SubstrateAddressUtils;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;
import app.wallet.core.res.R;
import app.wallet.core.res.R2;

/**
 * Detail screen for one TortaRia transaction, taken from the TRANSATION extra. The CURRENTMONEY
 * extra is shown as given, even when it is null.
 */
@Route(path = "/tortaria/transactionDetail")
public class TortariaTransactionActivity extends BaseCosmosActivity implements ExplorerContract.ExplorerView, AnalyticsContract.AnalyticsView, BannerContract.BannerView {

    /**
     * All three presenters are attached in initInjector and detached in onDestroy.
     */
    @Inject
    ExplorerPresenterImpl<ExplorerContract.ExplorerView> txDetailPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView>  analyticsPresenter;
    @Inject
    BannerPresenter<BannerContract.BannerView>           dappPresenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView    mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar              mToolbar;
    @BindView(R2.id.transdetail_fromheaderimg_civ)
    CircleImageView      mTransdetailFromheaderimgCiv;
    @BindView(R2.id.transdetail_fromname_tv)
    AppCompatTextView    mTransdetailFromnameTv;
    @BindView(R2.id.transdetail_fromaddress_tv)
    AppCompatTextView    mTransdetailFromaddressTv;
    @BindView(R2.id.transdetail_balance_tv)
    AppCompatTextView    mTransdetailBalanceTv;
    @BindView(R2.id.transdetail_toheaderimg_civ)
    CircleImageView      mTransdetailToheaderimgCiv;
    @BindView(R2.id.transdetail_toname_tv)
    AppCompatTextView    mTransdetailTonameTv;
    @BindView(R2.id.transdetail_toaddress_tv)
    AppCompatTextView    mTransdetailToaddressTv;
    @BindView(R2.id.transdetail_status_ll)
    LinearLayout         mTransdetailStatusLl;
    @BindView(R2.id.transdetail_status_tv)
    AppCompatTextView    mTransdetailStatusTv;
    @BindView(R2.id.transdetail_timestep_tv)
    AppCompatTextView    mTransdetailTimestepTv;
    @BindView(R2.id.transdetail_block_tv)
    AppCompatTextView    mTransdetailBlockTv;
    @BindView(R2.id.transdetail_txhash_tv)
    AppCompatTextView    mTransdetailTxhashTv;
    @BindView(R2.id.transdetail_note_tv)
    AppCompatTextView    mTransdetailNoteTv;
    @BindView(2131428391)
    AppCompatTextView    mLogoTv;
    @BindView(R2.id.transaction_block_rlv)
    RecyclerView         mTransactionBlockRlv;
    @BindView(R2.id.transdetail_from_ll)
    LinearLayout         mTransdetailFromLl;
    @BindView(R2.id.transdetail_toaddress_ll)
    LinearLayout         mTransdetailToLl;
    @BindView(R2.id.transdetail_alias_tv)
    AppCompatTextView    mTransdetailAliasTv;
    @BindView(R2.id.transdetail_money_tv)
    AppCompatTextView    mTransdetailMoneyTv;
    @BindView(R2.id.transfer_success_banner)
    Banner               mTransferSuccessBanner;
    @BindView(R2.id.transdetail_action_tv)
    AppCompatTextView    mTransdetailActionTv;

    /**
     * Only created when the transaction extra is present, in the same branch that requests
     * explorers. returnGetChainExplorers fills it.
     */
    private DappBlockAdapter blockAdapter;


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
        getCosmosActivityComponent().inject(this);
        txDetailPresenter.attachView(this);
        analyticsPresenter.attachView(this);
        dappPresenter.attachView(this);
        super.initInjector();
    }


    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);
        // Null when the intent has no TRANSATION extra. In that case only the money text and the
        // banner request below take effect.
        TortariaTxBean.ItemsBean serializableExtra = (TortariaTxBean.ItemsBean) getIntent().getSerializableExtra("TRANSATION");
        String stringExtra = getIntent().getStringExtra("CURRENTMONEY");
        // Set before the null check, so a missing CURRENTMONEY extra shows null as given.
        mTransdetailMoneyTv.setText(stringExtra);
        if (serializableExtra != null) {
            // The args list must hold at least four entries, because indices 0 to 3 are all read
            // below.
            mTransdetailAliasTv.setText(serializableExtra.getArgs().get(1).getData());
            // getTime is divided by 1000 before formatting. For example, 5000 becomes "5".
            mTransdetailTimestepTv.setText(TimeUtils.getRelativeTimeFromSeconds(this, String.valueOf(serializableExtra.getTime() / 1000)));
            mTransdetailBlockTv.setText(String.valueOf(serializableExtra.getNumber()));
            mTransdetailTxhashTv.setText(serializableExtra.getHash());
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));
            // Only these two status strings show the status row. Any other value, or null, hides
            // it.
            if ("ExtrinsicSuccess".equals(serializableExtra.getStatus())) {
                mTransdetailStatusLl.setVisibility(View.VISIBLE);
                mTransdetailStatusTv.setText(R.string.transfer_status_success);
            } else if ("ExtrinsicFailed".equals(serializableExtra.getStatus())) {
                mTransdetailStatusLl.setVisibility(View.VISIBLE);
                mTransdetailStatusTv.setText(R.string.transfer_status_fail);
            } else {
                mTransdetailStatusLl.setVisibility(View.GONE);
            }
            // Both conversions share one try, so if the sender key fails to convert, the recipient
            // is not attempted either.
            try {
                mTransdetailFromaddressTv.setText(SubstrateAddressUtils.publicKeyToAddress(serializableExtra.getSigned()));
                mTransdetailToaddressTv.setText(SubstrateAddressUtils.publicKeyToAddress(serializableExtra.getArgs().get(0).getData()));
            } catch (Exception e) {
                // addresses that cannot be decoded are left empty
            }
            // Both address rows are hidden after being filled. Their text is still set and still
            // copyable through onViewClicked.
            mTransdetailToLl.setVisibility(View.GONE);
            mTransdetailFromLl.setVisibility(View.GONE);
            mTransdetailActionTv.setText(R.string.tranfer);
            // the raw amount carries 8 decimals
            BigDecimal divide = new BigDecimal(serializableExtra.getArgs().get(2).getData()).divide(new BigDecimal("100000000"),6,RoundingMode.DOWN);
            // The minus sign is added without checking direction; for example, 1.234567 is shown
            // as "-1.234567".
            mTransdetailBalanceTv.setText("-"+divide.toPlainString());
            mTransdetailNoteTv.setText(serializableExtra.getArgs().get(3).getData());
            // Explorer links for this hash arrive later in returnGetChainExplorers.
            txDetailPresenter.loadExplorers(1, "TORTARIA", serializableExtra.getHash());

            // Explorer entries are laid out three per row.
            mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this,3));
            blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block,null);
            mTransactionBlockRlv.setAdapter(blockAdapter);
            blockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the explorer's base URL as is in the in-app web view.
                    GetChainExplorers.ExplorersBean explorersBean = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                    if (explorersBean!=null){
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", explorersBean.getBaseUrl()).navigation();
                    }
                }
            });
        }

        // Requested whether or not a transaction was passed in; "5" is sent as given.
        dappPresenter.loadBanner("5");
    }

    @Override
    public void onDestroy() {
        txDetailPresenter.detachView();
        analyticsPresenter.detachView();
        dappPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Copies the view's current text as plain text. The "copied" message is shown even when no
     * clipboard service is returned.
     */
    private void copyToClipboard(AppCompatTextView textView) {
        ClipboardManager systemService = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("title", textView.getText());
        if (systemService != null) {
            systemService.setPrimaryClip(clipData);
        }
        onCompleted(R.string.copied);
    }

    /**
     * One handler serves all four views and tells them apart by id.
     */
    @OnClick({R2.id.transdetail_fromaddress_tv, R2.id.transdetail_toaddress_tv, R2.id.transdetail_txhash_tv, R2.id.transdetail_note_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.transdetail_fromaddress_tv) {
            copyToClipboard(mTransdetailFromaddressTv);
        } else if (id == R.id.transdetail_toaddress_tv) {
            copyToClipboard(mTransdetailToaddressTv);
        } else if (id == R.id.transdetail_txhash_tv) {
            copyToClipboard(mTransdetailTxhashTv);
        } else if (id == R.id.transdetail_note_tv) {
            copyToClipboard(mTransdetailNoteTv);
        }
    }

    @Override
    public void returnGetBanner(GetBanner banner) {
        // A null banner response hides the banner view entirely.
        if (banner != null) {
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader())
                    .setImages(banner.getBanners())
                    .setStartPosition(1)
                    .setBannerStyle(BannerStyle.DEFAULT)
                    .setOnBannerListener(position -> {
                        // The position indexes the same banners list given to setImages. Entries
                        // that are null or have an empty URL do nothing. Otherwise the click is
                        // logged with the banner ID before it opens.
                        GetBanner.BannersBean bannersBean = banner.getBanners().get(position);
                        if (bannersBean != null && !TextUtils.isEmpty(bannersBean.getOpenUrl())) {
                            analyticsPresenter.logClickEvent("mds_banner_" + bannersBean.getID());
                            // "inner" opens the in-app web view and "outer" opens an external
                            // ACTION_VIEW in a new task. Any other type is logged but opens
                            // nothing.
                            if ("inner".equals(bannersBean.getOpenType())) {
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", bannersBean.getOpenUrl()).navigation();
                            } else if ("outer".equals(bannersBean.getOpenType())) {
                                try {
                                    Uri uri = Uri.parse(bannersBean.getOpenUrl());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    // A failure to parse or launch is only printed, so the tap
                                    // appears to do nothing.
                                    e.printStackTrace();
                                }
                            }
                        }
                    })
                    .start();
        } else {
            mTransferSuccessBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnGetChainExplorers(GetChainExplorers explorersBeans) {
        // Replaces any earlier list in the adapter with the explorers from this response.
        blockAdapter.setNewData(explorersBeans.getExplorers());
    }
}
