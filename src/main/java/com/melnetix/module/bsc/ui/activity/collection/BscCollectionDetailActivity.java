/*
 * Shows one collectible from a collection. It reads the asset and its collection from the
 * launching intent and builds a list whose header holds a square image, name, token id and
 * descriptions. When the asset has an external URL it asks the injected presenter for more detail,
 * and the presenter answers through returnNftAssetsDetail, which overwrites the header. Header
 * buttons open the transfer screen or a chooser of marketplace links. The activity listens on
 * EventBus for WalletSession events and closes on type 8; initInjector attaches the presenter and
 * onDestroy detaches it and unregisters.
 */
package com.melnetix.module.bsc.ui.activity.collection;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.bsc.R;
import com.melnetix.module.bsc.R2;
import com.melnetix.module.bsc.ui.activity.base.BaseBscActivity;
import com.melnetix.module.bsc.ui.adapter.CollectionsDetailAdapter;
import com.melnetix.module.common.bean.bsc.BscCollectionsBean;
import com.melnetix.module.common.bean.bsc.BscCollectionsDetailBean;
import com.melnetix.module.common.bean.bsc.BscCollectionsItemBean;
import com.melnetix.module.common.bean.eth.collections.EthCollectionLink;
import com.melnetix.module.common.utils.ScreenUtils;
import com.melnetix.module.common.widgets.session.WalletSession;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/bsc/collectionsDetail")
public class BscCollectionDetailActivity extends BaseBscActivity implements BscCollectionDetailContract.View {


    /**
     * Filled by injectBscCollectionDetailActivity in initInjector; null before that.
     */
    @Inject
    NftAssetDetailPresenter<BscCollectionDetailContract.View> presenter;


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.collections_transactions_rlv)
    RecyclerView mCollectionsRlv;

    /**
     * Created in initViews only when an asset extra is present; it carries the inflated header
     * view.
     */
    private CollectionsDetailAdapter collectionsAdapter;
    /**
     * Asset from the COLLECTIONS_ASSETS extra; read by the send button and for the token id and
     * external URL.
     */
    private BscCollectionsItemBean.DataBean.ItemsBean assetItem;
    /**
     * Collection from the COLLECTIONS_NAME extra; may be null, in which case the descriptions and
     * user address are never set.
     */
    private BscCollectionsBean.DataBean collectionData;
    /**
     * 标Header
     */

    AppCompatImageView headerImageIv;
    AppCompatTextView headerNameTv;
    AppCompatTextView headerIdTv;
    AppCompatTextView headerDescTv;
    AppCompatTextView platformTv;
    AppCompatTextView introTv;
    AppCompatImageView sendIv;
    AppCompatImageView seeIv;
    /**
     * Links read by showMarketplaceMenu; the menu shows nothing while this is null.
     */
    private EthCollectionLink collectionLink;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collections_detail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, since presenter stays null until the component
        // fills it.
        getActivityComponent().injectBscCollectionDetailActivity(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy; while registered, onMessageEvent receives
        // WalletSession posts on the main thread.
        EventBus.getDefault().register(this);

        BscCollectionsItemBean.DataBean.ItemsBean assetItemBean = getIntent().getParcelableExtra("COLLECTIONS_ASSETS");
        collectionData = getIntent().getParcelableExtra("COLLECTIONS_NAME");
        // Without an asset extra nothing is built, leaving the adapter and all header fields null.
        if (assetItemBean != null) {
            assetItem = assetItemBean;
            mToolbarTitleTv.setText(TextUtils.isEmpty(assetItemBean.getName()) ? "" : assetItemBean.getName());
            collectionsAdapter = new CollectionsDetailAdapter(R.layout.item_transferlist, null);
            mCollectionsRlv.setLayoutManager(new LinearLayoutManager(this));
            // Inflated with no parent and handed to the adapter as its header, so its views are
            // looked up here by hand rather than bound by ButterKnife.
            View header = LayoutInflater.from(this).inflate(R.layout.collections_details_header, null, false);
            headerImageIv = header.findViewById(R.id.collection_detail_img_iv);
            headerNameTv = header.findViewById(R.id.collection_detail_name_tv);
            headerIdTv = header.findViewById(R.id.collection_detail_id_tv);
            headerDescTv = header.findViewById(R.id.collection_detail_desc_tv);
            platformTv = header.findViewById(R.id.collection_pt_tv);
            introTv = header.findViewById(R.id.collection_detail_pt_tv);
            sendIv = header.findViewById(R.id.collection_detail_send_iv);
            // Forwards the asset under COLLECTIONS_DETAIL and the collection under
            // COLLECTIONS_NAME to the transfer route; does nothing if assetItem is null.
            sendIv.setOnClickListener(v -> {
                if (assetItem != null)
                    ARouter.getInstance().build("/bsc/collectionTransfer")
                            .withParcelable("COLLECTIONS_DETAIL", assetItem)
                            .withParcelable("COLLECTIONS_NAME", collectionData)
                            .navigation();
            });
            seeIv = header.findViewById(R.id.collection_detail_see_iv);
            seeIv.setOnClickListener(v -> showMarketplaceMenu());

            collectionsAdapter.setHeaderView(header);
            mCollectionsRlv.setAdapter(collectionsAdapter);

            // Each text is a string resource prefix followed by the collection's value; the
            // description feeds both headerDescTv and introTv.
            if (collectionData != null) {
                collectionsAdapter.setUserAddress(this.presenter.getActiveWalletAddress());
                headerDescTv.setText(getString(R.string.introduction_of_collections) + collectionData.getDescription());
                platformTv.setText(getString(R.string.platform_of_collections) + collectionData.getName());
                introTv.setText(getString(R.string.introduction) + collectionData.getDescription());
            }
            //数据设置
            int width = ScreenUtils.getScreenWidth(this);

            // Makes the image a square as wide as the screen, e.g. 1080 by 1080 on a 1080 px wide
            // screen; the cast requires the image's parent in the header layout to be a
            // LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerImageIv.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            headerImageIv.setLayoutParams(layoutParams);
            if (!TextUtils.isEmpty(assetItemBean.getImage()))
                com.melnetix.module.common.utils.image.ImageLoader.loadImage(this, assetItemBean.getImage(), headerImageIv);

            headerNameTv.setText(TextUtils.isEmpty(assetItemBean.getName()) ? "" : assetItemBean.getName());
            // Shows the token id after a hash, or just "#" when the id is empty.
            headerIdTv.setText("#" + (TextUtils.isEmpty(assetItem.getToken_id()) ? "" : assetItem.getToken_id()));
            // The detail request is made only for assets with an external URL; otherwise the
            // header keeps the values from the intent.
            if (!TextUtils.isEmpty(assetItem.getExternal_url()))
                presenter.requestCollectionDetail(assetItem.getExternal_url());
        }


    }

    /**
     * Builds the chooser from whichever of the two links are non-empty, always ending with the
     * cancel entry, then opens the picked link in the web view route.
     */
    private void showMarketplaceMenu() {
        if (collectionLink != null) {
            String openSeaUrl = collectionLink.getOpensea();
            String enjinxUrl = collectionLink.getEnjinx();
            List<String> menusList = new ArrayList<>();
            if (!TextUtils.isEmpty(openSeaUrl)) {
                String openSeaString = getString(R.string.open_opensea_to_review);
                menusList.add(openSeaString);
            }

            if (!TextUtils.isEmpty(enjinxUrl)) {
                String enjinxString = getString(R.string.open_enjinx_to_review);
                menusList.add(enjinxString);
            }
            String cancle = getString(R.string.cancle);
            menusList.add(cancle);
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setSingleChoiceItems(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, menusList), -1, (dialog, which) -> {
                        String item = menusList.get(which);
                        if (getString(R.string.open_opensea_to_review).equalsIgnoreCase(item)) {
                            ARouter.getInstance().build("/main/webviewClient")
                                    .withString("URL", openSeaUrl)
                                    .navigation();

                        } else if (getString(R.string.open_enjinx_to_review).equalsIgnoreCase(item)) {
                            ARouter.getInstance().build("/main/webviewClient")
                                    .withString("URL", enjinxUrl)
                                    .navigation();

                        }

                        dialog.dismiss();
                    })
                    .create()
                    .show();

        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Detaches the view attached in initInjector before the activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only WalletSession events of type 8 close this screen; all others are ignored.
        if (walletSession.getType() == 8) {
            finish();
        }
    }

    @Override
    public void returnNftAssetsDetail(BscCollectionsDetailBean result) {
        // When the nested data is null the header keeps what initViews set.
        BscCollectionsDetailBean.ResultBean.DataBean detailData = result.getResult().getData();
        if (detailData != null) {
            // Replaces the intent values with the fetched image, name, id and description; unlike
            // initViews, no empty checks are made here.
            com.melnetix.module.common.utils.image.ImageLoader.loadImage(this, detailData.getBig_image(), headerImageIv);
            headerNameTv.setText(detailData.getName());
            headerIdTv.setText("#" + detailData.getId());
            headerDescTv.setText(getString(R.string.introduction_of_collections) + detailData.getDescription());
            if (collectionData != null)
                introTv.setText(getString(R.string.introduction) + collectionData.getDescription());
        }
    }

}
