/*
 * Shows one NFT asset, taken from the intent with its collection, as a header at the top of a
 * RecyclerView. initViews fills the header from the intent beans. If the asset carries an external
 * URL, it asks the presenter for details, and returnNftAssetsDetail then overwrites the image,
 * name, id and description. The send icon routes to the transfer screen with both beans, and the
 * see icon opens a marketplace dialog. The screen also listens on the EventBus for WalletSession
 * messages and closes on type 8.
 */
package com.melnetix.module.heco.ui.activity.collection;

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
import com.melnetix.module.common.bean.bsc.BscCollectionsBean;
import com.melnetix.module.common.bean.bsc.BscCollectionsDetailBean;
import com.melnetix.module.common.bean.bsc.BscCollectionsItemBean;
import com.melnetix.module.common.bean.eth.collections.EthCollectionLink;
import com.melnetix.module.common.utils.ScreenUtils;
import com.melnetix.module.common.utils.image.ImageLoader;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.heco.ui.activity.base.BaseHecoActivity;
import com.melnetix.module.heco.ui.adapter.CollectionsDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.module.heco.R;
import app.wallet.module.heco.R2;

@Route(path = "/heco/collectionsDetail")
public class HecoCollectionDetailActivity extends BaseHecoActivity implements HecoCollectionDetailContract.View2 {

    @Inject
    CollectionDetailPresenter<HecoCollectionDetailContract.View2> presenter;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.collections_transactions_rlv)
    RecyclerView mCollectionsRlv;

    /**
     * Read from the COLLECTIONS_NAME extra and may be null; it supplies the platform and
     * introduction lines and is forwarded unchanged to the transfer screen.
     */
    private BscCollectionsBean.DataBean collection;
    /**
     * Assigned only when the COLLECTIONS_ASSETS extra exists; the send click checks it for null
     * before routing.
     */
    private BscCollectionsItemBean.DataBean.ItemsBean asset;
    private CollectionsDetailAdapter adapter;
    /**
     * These header views are looked up in initViews only when the asset extra is present, so they
     * stay null otherwise.
     */
    AppCompatImageView detailImageIv;
    AppCompatTextView detailNameTv;
    AppCompatTextView detailIdTv;
    AppCompatTextView detailDescTv;

    AppCompatTextView platformTv;
    AppCompatTextView introTv;

    AppCompatImageView sendIv;
    AppCompatImageView seeIv;
    /**
     * Source of the marketplace URLs; showMarketplaceMenu does nothing while this is null.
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
        getActivityComponent().inject(this);
        // Paired with detachView in onDestroy.
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Unregistered in onDestroy; onMessageEvent receives the messages.
        EventBus.getDefault().register(this);
        BscCollectionsItemBean.DataBean.ItemsBean bean = getIntent().getParcelableExtra("COLLECTIONS_ASSETS");
        collection = getIntent().getParcelableExtra("COLLECTIONS_NAME");
        // Without the asset extra, nothing below runs: no title, adapter, header or detail
        // request.
        if (bean != null) {
            asset = bean;
            mToolbarTitleTv.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
            // Created with no data; the asset details live in the header view set below.
            adapter = new CollectionsDetailAdapter(R.layout.item_transferlist, null);
            mCollectionsRlv.setLayoutManager(new LinearLayoutManager(this));
            // Inflated without a parent; adapter.setHeaderView attaches it to the list.
            View headView = LayoutInflater.from(this).inflate(R.layout.collections_details_header, null, false);
            detailImageIv = headView.findViewById(R.id.collection_detail_img_iv);
            detailNameTv = headView.findViewById(R.id.collection_detail_name_tv);
            detailIdTv = headView.findViewById(R.id.collection_detail_id_tv);
            detailDescTv = headView.findViewById(R.id.collection_detail_desc_tv);
            platformTv = headView.findViewById(R.id.collection_pt_tv);
            introTv = headView.findViewById(R.id.collection_detail_pt_tv);
            sendIv = headView.findViewById(R.id.collection_detail_send_iv);
            // Forwards both beans; collection may be null here and is passed as is.
            sendIv.setOnClickListener(v -> {
                if (asset != null) {
                    ARouter.getInstance().build("/heco/collectionTransfer")
                            .withParcelable("COLLECTIONS_DETAIL", asset)
                            .withParcelable("COLLECTIONS_NAME", collection)
                            .navigation();
                }
            });
            seeIv = headView.findViewById(R.id.collection_detail_see_iv);
            seeIv.setOnClickListener(v -> showMarketplaceMenu());
            adapter.setHeaderView(headView);
            mCollectionsRlv.setAdapter(adapter);

            // Each line is a localized prefix joined directly to the bean value. The description
            // fills both the description and introduction lines.
            if (collection != null) {
                adapter.setCurrentAddress(presenter.getActiveWalletAddress());
                detailDescTv.setText(getString(R.string.introduction_of_collections) + collection.getDescription());
                platformTv.setText(getString(R.string.platform_of_collections) + collection.getName());
                introTv.setText(getString(R.string.introduction) + collection.getDescription());
            }
            // Makes the image a square as wide as the screen, for example 1080 by 1080 on a
            // 1080-pixel-wide screen. The cast assumes the image's parent is a LinearLayout and
            // throws otherwise.
            int imageSize = ScreenUtils.getScreenWidth(this);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) detailImageIv.getLayoutParams();
            params.width = imageSize;
            params.height = imageSize;
            detailImageIv.setLayoutParams(params);
            if (!TextUtils.isEmpty(bean.getImage())) {
                ImageLoader.loadImage(this, bean.getImage(), detailImageIv);
            }
            detailNameTv.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
            // Shows "#" and the token id, such as "#42", or only "#" when the id is empty.
            detailIdTv.setText("#" + (!TextUtils.isEmpty(asset.getToken_id()) ? asset.getToken_id() : ""));
            if (!TextUtils.isEmpty(asset.getExternal_url())) {
                // The response arrives through returnNftAssetsDetail and overwrites parts of the
                // header filled above.
                presenter.loadDetail(asset.getExternal_url());
            }
        }

    }

    /**
     * Shows a dialog offering to open the collection on its marketplaces.
     */
    private void showMarketplaceMenu() {
        // Options appear in a fixed order: OpenSea if its URL is non-empty, Enjinx if its URL is
        // non-empty, then cancel, which is always last.
        if (collectionLink != null) {
            String jumpLinkOpenSea = collectionLink.getOpensea();
            String jumpLinkEnJinx = collectionLink.getEnjinx();
            List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(jumpLinkOpenSea))
                list.add(getString(R.string.open_opensea_to_review));
            if (!TextUtils.isEmpty(jumpLinkEnJinx))
                list.add(getString(R.string.open_enjinx_to_review));
            list.add(getString(R.string.cancle));
            AlertDialog alertDialog = new AlertDialog
                    .Builder(this, R.style.BDAlertDialog)
                    .setSingleChoiceItems(
                            new ArrayAdapter<>(this,
                                    android.R.layout.simple_list_item_1, list), -1,
                            (dialog, which) -> {
                                // Matches on label text rather than index, because positions shift
                                // with the links present; with only an Enjinx link, index 0 is
                                // Enjinx. Cancel matches neither branch and only dismisses.
                                String key = list.get(which);
                                if (getString(R.string.open_opensea_to_review).equalsIgnoreCase(key))
                                    ARouter.getInstance().build("/main/webviewClient").withString("URL", jumpLinkOpenSea).navigation();
                                else if (getString(R.string.open_enjinx_to_review).equalsIgnoreCase(key))
                                    ARouter.getInstance().build("/main/webviewClient").withString("URL", jumpLinkEnJinx).navigation();
                                dialog.dismiss();
                            }).create();
            alertDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus registration from initViews and the presenter attachment from
        // initInjector before the activity is torn down.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession message) {
        // Any other message type is ignored; the list screen applies the same rule.
        if (message.getType() == 8) {
            finish();
        }
    }

    @Override
    public void returnNftAssetsDetail(BscCollectionsDetailBean bscCollectionsDetailBean) {
        // Assumes getResult() is non-null; only a null data block is handled, by keeping the
        // intent values.
        BscCollectionsDetailBean.ResultBean.DataBean data = bscCollectionsDetailBean.getResult().getData();
        if (data == null) return;
        // Server values replace the intent values; the platform line keeps its intent text.
        ImageLoader.loadImage(this, data.getBig_image(), detailImageIv);
        detailNameTv.setText(data.getName());
        detailIdTv.setText("#" + data.getId());
        detailDescTv.setText(getString(R.string.introduction_of_collections) + data.getDescription());
        // The platform and introduction lines still read from the intent's collection, when there
        // is one.
        if (collection != null)
            introTv.setText(getString(R.string.introduction) + collection.getDescription());
    }
}
