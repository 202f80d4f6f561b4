/*
 * Shows one transfer's details. The screen is reached through the /pelvofen/transactionDetail
 * route, with the transfer as a Parcelable extra plus a money string. initViews fills the fields
 * from that transfer, then asks one presenter for block explorer links for the current chain and
 * transaction hash, and another for banners. Results come back through returnGetChainExplorers and
 * returnGetBanner. The three presenters are attached in initInjector and detached in onDestroy.
 * Tapping an address, the hash or the note copies that text to the clipboard.
 */
package com.melnetix.module.pelvofen.activity.assets;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.melnetix.module.common.adpter.DappBlockAdapter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.bean.pelvofen.PelvofenList;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.pelvofen.activity.base.BasePelvofenActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;
import com.wallet.core.resources.R;

@Route(path = "/pelvofen/transactionDetail")
public class PelvofenTransationDetailActivity extends BasePelvofenActivity implements ExplorerContract.ExplorerView, AnalyticsContract.AnalyticsView, BannerContract.BannerView {


    @BindView(2131429093)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131429127)
    AppCompatTextView mTransdetailAliasTv;
    @BindView(2131429138)
    AppCompatTextView mTransdetailMoneyTv;
    @BindView(2131429148)
    AppCompatTextView mTransdetailTonameTv;
    @BindView(2131429146)
    CircleImageView mTransdetailToheaderimgCiv;
    @BindView(R.id.transdetail_toaddress_tv)
    AppCompatTextView mTransdetailToaddressTv;
    @BindView(2131429135)
    AppCompatTextView mTransdetailFromnameTv;
    @BindView(2131429133)
    CircleImageView mTransdetailFromheaderimgCiv;
    @BindView(R.id.transdetail_fromaddress_tv)
    AppCompatTextView mTransdetailFromaddressTv;
    @BindView(2131429143)
    AppCompatTextView mTransdetailTimestepTv;
    @BindView(2131429129)
    AppCompatTextView mTransdetailBlockTv;
    @BindView(2131429126)
    AppCompatTextView mTransdetailActionTv;
    @BindView(2131429128)
    AppCompatTextView mTransdetailBalanceTv;

    @BindView(R.id.transdetail_txhash_tv)
    AppCompatTextView mTransdetailTxhashTv;
    @BindView(R.id.transdetail_note_tv)
    AppCompatTextView mTransdetailNoteTv;
    @BindView(2131429116)
    RecyclerView mTransactionBlockRlv;
    @BindView(2131429181)
    Banner mTransferSuccessBanner;
    @BindView(2131429073)
    Toolbar mToolbar;
    @BindView(2131429137)
    AppCompatTextView mLogoTv;
    @BindView(2131429144)
    LinearLayout mTransdetailToLl;
    @BindView(2131429131)
    LinearLayout mTransdetailFromLl;


    /**
     * Created in initViews with no data and filled when explorer links arrive.
     */
    private DappBlockAdapter blockAdapter;

    /**
     * Loads the chain explorers for the transaction hash.
     */
    @Inject
    ExplorerPresenterImpl<ExplorerContract.ExplorerView> transactionPresenter;
    /**
     * Used here only to log banner click events.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> bannerPresenter;
    /**
     * Loads the banner shown on this screen.
     */
    @Inject
    BannerPresenter<BannerContract.BannerView> explorerPresenter;

    /**
     * Transfer read from the intent. It may be null when the extra is absent; then only the money
     * text, the grid setup and the banner request run.
     */
    private PelvofenList.DataBean.TransfersBean transferBean;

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
        // Injection must come first so the presenters exist before attachView. All three are
        // attached before delegating to the base class.
        getPelvofenActivityComponent().inject(this);
        transactionPresenter.attachView(this);
        bannerPresenter.attachView(this);
        explorerPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);
        // The extra key is "TRANSATION"; a caller using any other key leaves transferBean null.
        transferBean = getIntent().getParcelableExtra("TRANSATION");
        // The money text is shown exactly as passed in and is not derived from the transfer.
        String money = getIntent().getStringExtra("CURRENTMONEY");
        mTransdetailMoneyTv.setText(money);
        if (transferBean != null) {
            mTransdetailAliasTv.setText(transferBean.getRe_symbol());
            mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(String.valueOf(transferBean.getBlock_timestamp())));
            mTransdetailBlockTv.setText(String.valueOf(transferBean.getBlock_num()));
            mTransdetailTxhashTv.setText(transferBean.getHash());
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));
            mTransdetailToaddressTv.setText(transferBean.getTo());
            mTransdetailFromaddressTv.setText(transferBean.getFrom());
            // The to and from rows are hidden here even though their address text is set above.
            mTransdetailToLl.setVisibility(View.GONE);
            mTransdetailFromLl.setVisibility(View.GONE);

            // Same direction rule as the list adapter: action 0 is outgoing with a minus sign, and
            // anything else is incoming with a plus sign. Amounts are truncated to four places, so
            // 0.99999 becomes 0.9999.
            if (transferBean.getAction()==0) {
                mTransdetailActionTv.setText(R.string.tranfer);
                mTransdetailBalanceTv.setText("-" + new BigDecimal(transferBean.getAmount()).setScale(4, RoundingMode.DOWN));
            }else {
                mTransdetailActionTv.setText(R.string.receipt);
                mTransdetailBalanceTv.setText("+" + new BigDecimal(transferBean.getAmount()).setScale(4, RoundingMode.DOWN));
            }
        }
        // Explorer links are requested only when a current chain and a transfer are set; otherwise
        // the grid stays empty.
        BlockChainBean blockChain = AppDataManager.getInstance().getBlockChain();
        if (blockChain != null && transferBean != null) {
            transactionPresenter.loadExplorers(1, blockChain.getBlockChainKey(), transferBean.getHash());
        }
        // Explorer links are laid out three per row.
        mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
        blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
        mTransactionBlockRlv.setAdapter(blockAdapter);
        // The clicked item's base URL opens in the in-app web view route. A null item is ignored.
        blockAdapter.setOnItemClickListener((adapter, view, position) -> {
            GetChainExplorers.ExplorersBean bean = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
            if (bean != null) {
                ARouter.getInstance().build("/main/webviewClient").withString("URL", bean.getBaseUrl()).navigation();
            }
        });

        explorerPresenter.loadBanner("5");
    }


    @Override
    public void onDestroy() {
        // The same three presenters attached in initInjector are detached here, before the base
        // class finishes destruction.
        transactionPresenter.detachView();
        bannerPresenter.detachView();
        explorerPresenter.detachView();
        super.onDestroy();
    }


    @OnClick({R.id.transdetail_fromaddress_tv, R.id.transdetail_toaddress_tv, R.id.transdetail_txhash_tv, R.id.transdetail_note_tv})
    public void onViewClicked(View view) {
        // Each of the four bound ids copies its own text view's content. Any other id does
        // nothing.
        int i = view.getId();
        if (i == R.id.transdetail_fromaddress_tv) {
            copyText(mTransdetailFromaddressTv);
        } else if (i == R.id.transdetail_toaddress_tv) {
            copyText(mTransdetailToaddressTv);
        } else if (i == R.id.transdetail_txhash_tv) {
            copyText(mTransdetailTxhashTv);
        } else if (i == R.id.transdetail_note_tv) {
            copyText(mTransdetailNoteTv);
        }
    }


    @Override
    public void returnGetBanner(GetBanner getBanner) {
        // A null response hides the banner; any non-null response shows it.
        if (getBanner != null) {
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            // 初始化轮播图
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader()).setImages(getBanner.getBanners()).setStartPosition(1)
                    .setBannerStyle(BannerStyle.DEFAULT).setOnBannerListener(position -> {
                        // The position indexes into the same list that was passed to setImages.
                        GetBanner.BannersBean bannersBean = getBanner.getBanners().get(position);
                        if (bannersBean != null) {
                            // Banners without a URL do nothing, not even log a click. The logged
                            // event name joins a fixed prefix with the banner's ID.
                            if (!TextUtils.isEmpty(bannersBean.getOpenUrl())) {
                                bannerPresenter.logClickEvent("mds_banner_" + bannersBean.getID());
                                // "inner" opens the in-app web view route, and "outer" hands the
                                // URL to the system with ACTION_VIEW. Any other open type is
                                // logged but not opened.
                                if ("inner".equals(bannersBean.getOpenType())) {
                                    ARouter.getInstance().build("/main/webviewClient").withString("URL", bannersBean.getOpenUrl()).navigation();
                                } else if ("outer".equals(bannersBean.getOpenType())) {
                                    // Starting the external view can fail, for example when no app
                                    // handles the URI. The exception is printed and the tap is
                                    // otherwise ignored.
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
                        }

                    }).start();

        } else {
            mTransferSuccessBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnGetChainExplorers(GetChainExplorers getChainExplorers) {
        // Replaces the grid's items with the returned explorers.
        blockAdapter.setNewData(getChainExplorers.getExplorers());
    }

    /**
     * 复制文本
     *
     * @param text 要复制的文本
     */

    private void copyText(AppCompatTextView text) {
        // The view's current text is copied as a plain-text clip. The copy is skipped when no
        // clipboard service is returned, but the copied message is still shown.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("title", text.getText());
        if (cmb != null) {
            cmb.setPrimaryClip(mClipData);
        }
        onCompleted(R.string.copied);

    }
}
