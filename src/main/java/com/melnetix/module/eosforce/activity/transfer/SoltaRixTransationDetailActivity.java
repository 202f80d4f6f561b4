/*
 * Detail screen for one recorded SoltaRix transfer, read from the "TRANSATION" intent extra along
 * with a ready-made "CURRENTMONEY" string. initViews fills the fields from the record, splits its
 * quantity into amount and alias, and asks the explorer presenter for block explorers for this
 * transaction id. The banner presenter is asked for banners whether or not a record was passed.
 * Results come back through returnGetChainExplorers, which fills a three-column grid whose items
 * open the /main/webviewClient route, and returnGetBanner, which shows or hides a banner strip.
 * Tapping the from name, to name, hash or memo copies that text.
 */
package com.melnetix.module.eosforce.activity.transfer;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.DappBlockAdapter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.eosforce.activity.base.BaseSoltaRixActivity;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;
import lib.wallet.module.eosforce.R;
import lib.wallet.module.eosforce.R2;

@Route(path = "/soltarix/transDetail")
public class SoltaRixTransationDetailActivity extends BaseSoltaRixActivity
        implements ExplorerContract.ExplorerView, AnalyticsContract.AnalyticsView, BannerContract.BannerView {


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.transdetail_money_tv)
    AppCompatTextView mTransdetailMoneyTv;
    @BindView(R2.id.transdetail_fromheaderimg_civ)
    CircleImageView mTransdetailFromheaderimgCiv;
    @BindView(R2.id.transdetail_fromname_tv)
    AppCompatTextView mTransdetailFromnameTv;
    @BindView(R2.id.transdetail_fromaddress_tv)
    AppCompatTextView mTransdetailFromaddressTv;
    @BindView(R2.id.transdetail_from_ll)
    LinearLayout mTransdetailFromLl;
    @BindView(R2.id.transdetail_toheaderimg_civ)
    CircleImageView mTransdetailToheaderimgCiv;
    @BindView(R2.id.transdetail_toname_tv)
    AppCompatTextView mTransdetailTonameTv;
    @BindView(R2.id.transdetail_toaddress_tv)
    AppCompatTextView mTransdetailToaddressTv;
    @BindView(R2.id.transdetail_to_ll)
    LinearLayout mTransdetailToLl;
    @BindView(R2.id.transdetail_action_tv)
    AppCompatTextView mTransdetailActionTv;
    @BindView(R2.id.transdetail_balance_tv)
    AppCompatTextView mTransdetailBalanceTv;
    @BindView(R2.id.transdetail_alias_tv)
    AppCompatTextView mTransdetailAliasTv;
    @BindView(R2.id.transdetail_timestep_tv)
    AppCompatTextView mTransdetailTimestepTv;
    @BindView(R2.id.transdetail_block_tv)
    AppCompatTextView mTransdetailBlockTv;
    @BindView(R2.id.transdetail_txhash_tv)
    AppCompatTextView mTransdetailTxhashTv;
    @BindView(R2.id.transdetail_note_tv)
    AppCompatTextView mTransdetailNoteTv;
    @BindView(R2.id.transaction_block_rlv)
    RecyclerView mTransactionBlockRlv;
    @BindView(R2.id.transfer_success_banner)
    Banner mTransferSuccessBanner;
    @BindView(2131428391)
    AppCompatTextView mLogoTv;


    @Inject
    ExplorerPresenterImpl<ExplorerContract.ExplorerView> transactionDetailPresenter;
    @Inject
    BannerPresenter<BannerContract.BannerView> bannerPresenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;

    /**
     * Set in initViews; if the intent had no record it is null, and the record fields and explorer
     * grid stay unset.
     */
    private EosTransactionRecord transactionRecord;
    /**
     * Created only when a record is present; it starts with no data and is filled by
     * returnGetChainExplorers.
     */
    private DappBlockAdapter blockAdapter;


    //复制
    private void copyText(AppCompatTextView text) {
        // Copies whatever the given view currently displays as plain text under the label "title",
        // then reports R.string.copied through onCompleted.
        ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        //  创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("title", text.getText());
        // 将ClipData内容放到系统剪贴板里。
        if (cbm != null) {
            cbm.setPrimaryClip(mClipData);
        }
        onCompleted(R.string.copied);
    }


    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_transationdetail;
    }


    @Override
    public void initInjector() {
        // Injection fills the three presenter fields, so it has to come before any attachView
        // call.
        getSoltaRixActivityComponent().inject(this);
        transactionDetailPresenter.attachView(this);
        appLogPresenter.attachView(this);
        bannerPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);
        transactionRecord = getIntent().getParcelableExtra("TRANSATION");
        // Shown exactly as given; this screen does not format or check the money string.
        String currentMoney = getIntent().getStringExtra("CURRENTMONEY");
        mTransdetailMoneyTv.setText(currentMoney);

        if (transactionRecord != null) {
            EosTransactionRecord.DataBean data = transactionRecord.getData();
            // The quantity is expected as an amount and an alias separated by a space: "12.5000
            // ABC" gives temp[0] "12.5000" and temp[1] "ABC".
            String[] temp = data.getQuantity().split(" ");
            mTransdetailAliasTv.setText(temp[1]);
            mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(transactionRecord.getTimestamp()));
            mTransdetailBlockTv.setText(transactionRecord.getBlockNum());
            mTransdetailNoteTv.setText(data.getMemo());
            mTransdetailTxhashTv.setText(transactionRecord.getTrxId());
            // The footer text is built at runtime from the app name resource.
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));

            mTransdetailToaddressTv.setText(data.getTo());
            mTransdetailFromaddressTv.setText(data.getFrom());

            // The to row is shown only when a to name exists, and only then is the head image
            // loaded, with the default portrait if loading fails.
            if (!TextUtils.isEmpty(transactionRecord.getToName())) {
                mTransdetailToLl.setVisibility(View.VISIBLE);
                mTransdetailTonameTv.setText(transactionRecord.getToName());
                com.bumptech.glide.Glide.with(this).load(transactionRecord.getToHeadImg()).dontAnimate().error(R.mipmap.portrait_default).into(mTransdetailToheaderimgCiv);
            } else {
                mTransdetailToLl.setVisibility(View.GONE);
            }

            // The from row shows only a name and loads no image; it is hidden when there is no
            // from name.
            if (!TextUtils.isEmpty(transactionRecord.getFromName())) {
                mTransdetailFromLl.setVisibility(View.VISIBLE);
                mTransdetailFromnameTv.setText(transactionRecord.getFromName());
            } else {
                mTransdetailFromLl.setVisibility(View.GONE);
            }

            // Action 0 is shown as a receipt with a plus sign, and any other value as a transfer
            // with a minus sign; "12.5000 ABC" with action 1 gives "-12.5000".
            if (transactionRecord.getAction() == 0) {
                mTransdetailActionTv.setText(R.string.receipt);
                mTransdetailBalanceTv.setText("+" + temp[0]);
            } else {
                mTransdetailActionTv.setText(R.string.tranfer);
                mTransdetailBalanceTv.setText("-" + temp[0]);
            }

            /*
             * 浏览器
             * */
            // 区块浏览器
            mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
            // Passing null starts the adapter empty until the explorers arrive.
            blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
            mTransactionBlockRlv.setAdapter(blockAdapter);
            blockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each explorer opens its base URL in the /main/webviewClient route; the
                    // transaction id is not added to it here.
                    GetChainExplorers.ExplorersBean item = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                    if (item != null) {
                        ARouter.getInstance()
                                .build("/main/webviewClient")
                                .withString("URL", item.getBaseUrl())
                                .navigation();
                    }
                }
            });

            // Asks for explorers for this transaction id; the result comes back through
            // returnGetChainExplorers.
            transactionDetailPresenter.loadExplorers(1, "SOLTARIX", transactionRecord.getTrxId());
        }
        bannerPresenter.loadBanner("5");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        transactionDetailPresenter.detachView();
        appLogPresenter.detachView();
        bannerPresenter.detachView();
    }

    @OnClick({R2.id.transdetail_fromname_tv, R2.id.transdetail_toname_tv, R2.id.transdetail_txhash_tv,R2.id.transdetail_note_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Ids are compared with if/else on R.id because in a library module these ids are not
        // compile-time constants, which rules out a switch; R2 ids serve only the annotation.
        if (id == R.id.transdetail_fromname_tv) {
            copyText(mTransdetailFromnameTv);
        } else if (id == R.id.transdetail_toname_tv) {
            copyText(mTransdetailTonameTv);
        } else if (id == R.id.transdetail_txhash_tv) {
            copyText(mTransdetailTxhashTv);
        } else if(id == R.id.transdetail_note_tv){
            copyText(mTransdetailNoteTv);
        }
    }


    @Override
    public void returnGetChainExplorers(GetChainExplorers getChainExplorers) {
        // A null response leaves the grid as it was.
        if (getChainExplorers != null) {
            blockAdapter.setNewData(getChainExplorers.getExplorers());
        }
    }

    @Override
    public void returnGetBanner(final GetBanner getBanner) {
        // A null response hides the banner strip; otherwise the strip is made visible and started
        // with the returned images.
        if (getBanner != null) {
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader())
                    .setImages(getBanner.getBanners())
                    .setStartPosition(1).setBannerStyle(BannerStyle.DEFAULT).setOnBannerListener(position -> {
                // The position from the listener indexes straight into the returned banner list.
                GetBanner.BannersBean data = getBanner.getBanners().get(position);
                // Banners with no open URL do nothing on tap; for the rest, a click event keyed by
                // the banner ID is logged before opening.
                if (data != null && !TextUtils.isEmpty(data.getOpenUrl())) {
                    //app统计
                    appLogPresenter.logClickEvent("mds_banner_" + data.getID());
                    // "inner" opens the URL in the /main/webviewClient route, "outer" passes it to
                    // another app through ACTION_VIEW, and any other open type only logs the
                    // click.
                    if ("inner".equals(data.getOpenType())) {
                        ARouter.getInstance()
                                .build("/main/webviewClient")
                                .withString("URL", data.getOpenUrl())
                                .navigation();
                    } else if ("outer".equals(data.getOpenType())) {
                        // If no app can handle the URL, startActivity throws; the exception is
                        // caught and printed so the tap does not crash the screen.
                        try {
                            Uri uri = Uri.parse(data.getOpenUrl());
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(it);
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


}
