/*
 * Shows the details of one Cosmos transfer that arrives in the launching intent, and loads two
 * remote lists for it: block-explorer links for the transaction hash and a promotional banner.
 * initInjector injects the three presenters and attaches this activity as their view, and
 * onDestroy detaches them. initViews fills the text views from the transaction and starts both
 * requests. Results come back through returnGetChainExplorers, which fills the explorer grid, and
 * returnGetBanner, which shows or hides the carousel. Tapping the note, hash or either address
 * copies that view's text to the clipboard.
 */
package com.melnetix.module.cosmos.activity.transfer.cosmos;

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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.adpter.DappBlockAdapter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.cosmos.CosmosBalanceResult;
import com.melnetix.module.common.bean.cosmos.CosmosTransactions;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;
import app.wallet.core.resources.R;
import app.wallet.core.resources.R2;

/**
 * ARouter opens this screen by this path; callers put the transaction under the "TRANSATION" key
 * and a display string under the "CURRENTMONEY" key.
 */
@Route(path = "/cosmos/transactionDetail")
public class CosmosTransactionActivity extends BaseCosmosActivity implements ExplorerContract.ExplorerView, AnalyticsContract.AnalyticsView, BannerContract.BannerView {


    /**
     * Fetches explorer links for the hash; the result arrives in returnGetChainExplorers.
     */
    @Inject
    ExplorerPresenterImpl<ExplorerContract.ExplorerView> transactionPresenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.transdetail_balance_tv)
    AppCompatTextView mTransdetailBalanceTv;
    @BindView(R2.id.transdetail_money_tv)
    AppCompatTextView mTransdetailMoneyTv;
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

    @BindView(R2.id.transdetail_from_ll)
    LinearLayout mTransdetailFromLl;
    @BindView(R2.id.transdetail_to_ll)
    LinearLayout mTransdetailToLl;
    @BindView(R2.id.transdetail_alias_tv)
    AppCompatTextView mTransdetailAliasTv;
    @BindView(R2.id.transdetail_logo_tv)
    AppCompatTextView mLogoTv;

    /**
     * Used here only to log banner click events.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> bannerPresenter;

    @BindView(R2.id.transdetail_fromaddress_tv)
    AppCompatTextView mTransdetailFromaddressTv;
    @BindView(R2.id.transdetail_fromheaderimg_civ)
    CircleImageView mTransdetailFromheaderimgCiv;
    @BindView(R2.id.transdetail_fromname_tv)
    AppCompatTextView mTransdetailFromnameTv;
    @BindView(R2.id.transdetail_toaddress_tv)
    AppCompatTextView mTransdetailToaddressTv;
    @BindView(R2.id.transdetail_toheaderimg_civ)
    CircleImageView mTransdetailToheaderimgCiv;
    @BindView(R2.id.transdetail_toname_tv)
    AppCompatTextView mTransdetailTonameTv;

    @BindView(R2.id.transaction_block_rlv)
    RecyclerView mTransactionBlockRlv;

    @BindView(R2.id.transdetail_status_tv)
    AppCompatTextView mTransdetailStatusTv;


    @BindView(R2.id.transdetail_status_ll)
    LinearLayout mTransdetailStatusLl;

    /**
     * Created in initViews only when the intent carries a transaction.
     */
    private DappBlockAdapter blockAdapter;
    /**
     * Read from the intent in initViews; it is null when the extra is absent, and then most of the
     * screen stays unfilled.
     */
    private CosmosTransactions.CosmosTransaction transaction;

    @BindView(R2.id.transfer_success_banner)
    Banner mTransferSuccessBanner;
    /**
     * Loads the banner list, which is delivered to returnGetBanner.
     */
    @Inject
    BannerPresenter<BannerContract.BannerView> explorerPresenter;

    /**
     * 获取布局Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_transationdetail;
    }

    /**
     * Injection must come first, because the presenter fields stay null until inject(this) fills
     * them; the base implementation is called last.
     */
    @Override
    public void initInjector() {
        getCosmosActivityComponent().inject(this);
        transactionPresenter.attachView(this);
        bannerPresenter.attachView(this);
        explorerPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {

        mToolbarTitleTv.setText(R.string.transaction_detail_title);
        // The key is spelled "TRANSATION" and must match the sender exactly.
        transaction = getIntent().getParcelableExtra("TRANSATION");

        String currentmoney = getIntent().getStringExtra("CURRENTMONEY");
        mTransdetailMoneyTv.setText(currentmoney);
        // The status row is always shown, but its text is set only for "success" or "fail"; any
        // other status keeps the layout's default text.
        mTransdetailStatusLl.setVisibility(View.VISIBLE);
        if (transaction != null) {
            if (TextUtils.equals("success", transaction.getStatus())) {//转账成功
                mTransdetailStatusTv.setText(R.string.transfer_status_success);
                mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_teal_blue));
            } else if (TextUtils.equals("fail", transaction.getStatus())) {//转账失败
                mTransdetailStatusTv.setText(R.string.transfer_status_fail);
                mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
            }


            // Only the first amount entry is shown; an empty list gives null, so the alias and
            // balance views stay unset.
            CosmosBalanceResult.ResultBean resultBean = transaction.getAmount().isEmpty() ? null : transaction.getAmount().get(0);
            if (resultBean != null) mTransdetailAliasTv.setText(resultBean.getActualSymbol());
            // The time is in milliseconds and is divided by 1000 to get seconds; for example,
            // 90500 ms becomes the string "90".
            mTransdetailTimestepTv.setText(TimeUtils.getRelativeTimeFromSeconds(this, String.valueOf(transaction.getTime() / 1000)));

            mTransdetailBlockTv.setText(String.valueOf(transaction.getHeight()));

            mTransdetailTxhashTv.setText(transaction.getTx_hash());


            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));
            mTransdetailFromaddressTv.setText(transaction.getFrom());
            mTransdetailToaddressTv.setText(transaction.getTo());

            // Both party containers are hidden whatever the direction of the transfer.
            mTransdetailToLl.setVisibility(View.GONE);
            mTransdetailFromLl.setVisibility(View.GONE);

            // The direction comes from comparing the owning account with the two parties: sender
            // gives the transfer label and "-amount", receiver gives the collection label and
            // "+amount". An account equal to both takes the sender branch; an account equal to
            // neither leaves the action and balance unset.
            if (TextUtils.equals(transaction.getAccount(), transaction.getFrom())) {
                mTransdetailActionTv.setText(R.string.tranfer);
                if (resultBean != null) mTransdetailBalanceTv.setText("-" + resultBean.getActualAmount());
            } else if (TextUtils.equals(transaction.getAccount(), transaction.getTo())) {
                mTransdetailActionTv.setText(R.string.collection);
                if (resultBean != null) mTransdetailBalanceTv.setText("+" + resultBean.getActualAmount());
            }

            mTransdetailNoteTv.setText(transaction.getMemo());

            // Asks for the explorer links of this hash under the chain key "COSMOS".
            transactionPresenter.loadExplorers(1, "COSMOS", transaction.getTx_hash());

            // Three-column grid; the adapter starts with no data until returnGetChainExplorers
            // supplies it.
            mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
            blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
            mTransactionBlockRlv.setAdapter(blockAdapter);
            // Tapping an explorer opens its base URL through the in-app webview route.
            blockAdapter.setOnItemClickListener((adapter, view, position) -> {
                GetChainExplorers.ExplorersBean explorersBean = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                if (explorersBean != null) {
                    ARouter.getInstance().build("/main/webviewClient")
                            .withString("URL", explorersBean.getBaseUrl())
                            .navigation();
                }
            });

        }
        // The banner is requested even when no transaction was passed.
        explorerPresenter.loadBanner("5");
    }

    /**
     * Presenters are detached before the base teardown so that late results no longer reach this
     * view.
     */
    @Override
    public void onDestroy() {
        transactionPresenter.detachView();
        bannerPresenter.detachView();
        explorerPresenter.detachView();
        super.onDestroy();
    }


    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * All four text views share this handler, and each one copies its own text.
     */
    @OnClick({R2.id.transdetail_fromaddress_tv,
            R2.id.transdetail_toaddress_tv, R2.id.transdetail_txhash_tv, R2.id.transdetail_note_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.transdetail_fromaddress_tv) {
            copyViewText(mTransdetailFromaddressTv);
        } else if (i == R.id.transdetail_toaddress_tv) {
            copyViewText(mTransdetailToaddressTv);
        } else if (i == R.id.transdetail_txhash_tv) {
            copyViewText(mTransdetailTxhashTv);
        } else if (i == R.id.transdetail_note_tv) {
            copyViewText(mTransdetailNoteTv);
        }
    }

    @Override
    public void returnGetBanner(GetBanner banner) {

        // A null result hides the carousel; otherwise the carousel is shown with every banner
        // returned.
        if (banner != null) {
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader())
                    .setImages(banner.getBanners()).setStartPosition(1)
                    .setBannerStyle(BannerStyle.DEFAULT).setOnBannerListener(position -> {
                GetBanner.BannersBean bannersBean = banner.getBanners().get(position);
                if (bannersBean != null && !TextUtils.isEmpty(bannersBean.getOpenUrl())) {
                    bannerPresenter.logClickEvent("mds_banner_" + bannersBean.getID());
                    if ("inner".equals(bannersBean.getOpenType())) {
                        ARouter.getInstance().build("/main/webviewClient")
                                .withString("URL", bannersBean.getOpenUrl())
                                .navigation();
                    } else if ("outer".equals(bannersBean.getOpenType())) {
                        // Parse or launch failures, such as no app handling the URI, are caught
                        // and printed so that the click does not crash the screen.
                        try {
                            Uri uri = Uri.parse(bannersBean.getOpenUrl());
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(it);
                        } catch (Exception e) {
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
    public void returnGetChainExplorers(GetChainExplorers explorersBean) {
        // Replaces the grid's data with the returned explorer list.
        blockAdapter.setNewData(explorersBean.getExplorers());
    }

    /**
     * Copies the view's current text as a plain-text clip labelled "title". The "copied"
     * confirmation is shown even when the clipboard service is unavailable.
     */
    private void copyViewText(AppCompatTextView textView) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("title", textView.getText());
        // 将ClipData内容放到系统剪贴板里。
        if (cm != null) cm.setPrimaryClip(mClipData);

        onCompleted(R.string.copied);

    }

}
