/*
 * Shows a single NFT collection item. initViews reads the EthCollectionAsset passed in the intent,
 * fills a header above a RecyclerView of events, and asks the presenter to load details by
 * contract address and token id. The presenter answers through returnNftAssetsDetail, which
 * refreshes the header from the returned asset, replaces the event list and stores the marketplace
 * links used by the eye button's menu. The send button routes to the transfer screen with the
 * current asset. The activity listens on EventBus for WalletSession events and finishes itself on
 * type 8.
 */
package com.melnetix.module.eth.ui.activity.collections;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.eth.collections.EthCollectionAsset;
import com.melnetix.module.common.bean.eth.collections.EthCollectionContract;
import com.melnetix.module.common.bean.eth.collections.EthCollectionDetail;
import com.melnetix.module.common.bean.eth.collections.EthCollectionEvent;
import com.melnetix.module.common.bean.eth.collections.EthCollectionLink;
import com.melnetix.module.common.utils.ScreenUtils;
import com.melnetix.module.common.utils.image.ImageLoader;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.eth.ui.activity.base.BaseEthActivity;
import com.melnetix.module.eth.ui.adpter.CollectionsDetailAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import app.wallet.module.eth.R;
import app.wallet.module.eth.R2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/eth/collectionsDetail")
public class EthCollectionDetailActivity extends BaseEthActivity implements EthCollectionDetailContract.View2 {

    /**
     * Filled by initInjector, attached to this view there and detached again in onDestroy.
     */
    @Inject
    EthCollectionDetailPresenter<EthCollectionDetailContract.View2> presenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.collections_transactions_rlv)
    RecyclerView mCollectionsRlv;

    private CollectionsDetailAdapter adapter;

    /**
     * Header views are looked up in the separately inflated header layout rather than bound by
     * ButterKnife, and they stay null when the intent carries no asset.
     */
    AppCompatImageView imgIv;
    AppCompatTextView nameTv;
    AppCompatTextView idTv;
    AppCompatTextView descTv;
    AppCompatTextView ptTv;
    AppCompatImageView sendIv;
    AppCompatImageView seeIv;
    /**
     * Starts as the intent extra and is replaced by any asset from returnNftAssetsDetail, so the
     * send button always forwards the latest one.
     */
    private EthCollectionAsset asset;

    /**
     * Stays null until a detail response arrives, and while null the eye button does nothing.
     */
    private EthCollectionLink links;

    @Override
    public int getLayoutId() {
        return R.layout.eth_activity_collections_detail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come first because the presenter field is null until the component fills
        // it.
        getEthActivityComponent().injectEthCollectionDetailActivity(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        EthCollectionAsset collectionsAsset = getIntent().getParcelableExtra("COLLECTIONS_ASSETS");
        // Without the extra, no adapter, header or load request is created and only the base
        // screen remains.
        if (collectionsAsset != null) {
            asset = collectionsAsset;
            String name = collectionsAsset.getName();
            mToolbarTitleTv.setText(name);
            // The adapter starts with no rows, and events arrive later through setNewData.
            adapter = new CollectionsDetailAdapter(R.layout.item_transferlist, null);
            mCollectionsRlv.setLayoutManager(new LinearLayoutManager(this));
            View headerView = LayoutInflater.from(this).inflate(R.layout.eth_collections_details_header, null, false);
            imgIv = headerView.findViewById(R.id.collection_detail_img_iv);
            nameTv = headerView.findViewById(R.id.collection_detail_name_tv);
            idTv = headerView.findViewById(R.id.collection_detail_id_tv);
            descTv = headerView.findViewById(R.id.collection_detail_desc_tv);
            ptTv = headerView.findViewById(R.id.collection_detail_pt_tv);
            sendIv = headerView.findViewById(R.id.collection_detail_send_iv);
            sendIv.setOnClickListener(view -> {
                if (asset != null) {
                    ARouter.getInstance().build("/eth/collectionTransfer")
                            .withParcelable("COLLECTIONS_DETAIL", asset)
                            .navigation();
                }
            });
            seeIv = headerView.findViewById(R.id.collection_detail_see_iv);
            seeIv.setOnClickListener(view -> showMarketplaceMenu());
            adapter.setHeaderView(headerView);
            mCollectionsRlv.setAdapter(adapter);
            EthCollectionContract contract = collectionsAsset.getContract();
            if (contract != null) {
                adapter.setCurrentAddress(presenter.getActiveWalletAddress());
                descTv.setText(getString(R.string.introduction_of_collections) + contract.getDescription());
                ptTv.setText(getString(R.string.platform_of_collections) + contract.getName());
            }

            int width = ScreenUtils.getScreenWidth(this);
            // The cast requires the image's parent in the header layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgIv.getLayoutParams();
            // This makes the image square at full screen width, for example 1080 by 1080 pixels on
            // a 1080-pixel-wide screen.
            layoutParams.width = width;
            layoutParams.height = width;
            imgIv.setLayoutParams(layoutParams);

            ImageLoader.loadImage(this,
                    collectionsAsset.getImage(),
                    imgIv);
            nameTv.setText(collectionsAsset.getName());
            // For example, token id 42 is shown as "#42".
            idTv.setText("#" + collectionsAsset.getTokenID());
            // The detail request needs the contract address. Without a contract the header keeps
            // the intent data and the event list stays empty.
            if (contract != null) {
                presenter.loadCollectionDetail(contract.getAddress(), collectionsAsset.getTokenID());
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Only type 8 is handled, and every other session type is ignored.
        switch (event.getType()) {
            case 8: {
                finish();
                break;
            }
        }
    }

    private void showMarketplaceMenu() {
        // The menu appears only after a detail response has supplied links.
        if (links != null) {
            String opensea = links.getOpensea();
            String enjinx = links.getEnjinx();
            List<String> items = new ArrayList<>();
            if (!TextUtils.isEmpty(opensea)) {
                items.add(getString(R.string.open_opensea_to_review));
            }
            if (!TextUtils.isEmpty(enjinx)) {
                items.add(getString(R.string.open_enjinx_to_review));
            }
            // Cancel is always last. With both links the items are [OpenSea, Enjinx, Cancel], and
            // with only Enjinx they are [Enjinx, Cancel].
            items.add(getString(R.string.cancle));
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setSingleChoiceItems(new ArrayAdapter(this, android.R.layout.simple_list_item_1, items), -1, (dialog, which) -> {
                        String item = items.get(which);
                        // Matching is done by label text rather than by index because positions
                        // shift when one of the links is missing.
                        if (getString(R.string.open_opensea_to_review).equalsIgnoreCase(item)) {
                            // 打开 OpenSea
                            ARouter.getInstance().build("/main/webviewClient").withString("URL", opensea).navigation();
                        } else if (getString(R.string.open_enjinx_to_review).equalsIgnoreCase(item)) {
                            // 打开 enjinx
                            ARouter.getInstance().build("/main/webviewClient").withString("URL", enjinx).navigation();
                        }
                        // Runs for every choice, including Cancel, which only closes the dialog.
                        dialog.dismiss();
                    })
                    .create().show();

        }
    }

    @Override
    public void returnNftAssetsDetail(EthCollectionDetail collectionDetail) {
        // When the response has no asset, the header keeps what it already showed.
        EthCollectionAsset asset = collectionDetail.getAsset();
        if (asset != null) {
            this.asset = asset;
            ImageLoader.loadImage(EthCollectionDetailActivity.this,
                    asset.getImage(),
                    imgIv);
            nameTv.setText(asset.getName());
            idTv.setText("#" + asset.getTokenID());
            EthCollectionContract contract = asset.getContract();
            if (contract != null) {
                descTv.setText(getString(R.string.introduction_of_collections) + contract.getDescription());
                ptTv.setText(getString(R.string.platform_of_collections) + contract.getName());
            }
        }
        List<EthCollectionEvent> events = collectionDetail.getEvents();
        // setNewData replaces the whole event list rather than appending to it.
        adapter.setNewData(events);
        // This overwrites any earlier links, even with null, which disables the menu again.
        links = collectionDetail.getLinks();
    }
}
