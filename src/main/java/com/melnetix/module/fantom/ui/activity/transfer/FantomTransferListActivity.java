/*
 * Screen for picking a transfer recipient. It lists recent transfers from the presenter and offers
 * routes to the contact list, contact search, the transfer screen with no address, and a QR
 * scanner that needs the camera permission. Every route forwards the TOKENMARKETBEAN extra this
 * activity was started with, so the chosen token carries over. The presenter is injected and
 * attached in initInjector, and the EventBus subscription opens in initViews; onDestroy undoes
 * both. A session event of type 8 closes the screen.
 */
package com.melnetix.module.fantom.ui.activity.transfer;

import android.Manifest;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.adpter.RecentTransferListAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.fantom.ui.activity.base.BaseFantomActivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.core.res.R;
import app.wallet.core.res.R2;
import androidx.appcompat.app.AlertDialog;

@Route(path = "/fantom/transList")
public class FantomTransferListActivity extends BaseFantomActivity {

    /**
     * Request code passed to the permission request and checked again in onSucceed, so only this
     * request opens the scanner.
     */
    public static final int REQUEST_QRCODE = 100;

    @Inject
    WalletPresenter<BaseView> presenter;

    @BindView(R2.id.click2dismiss_iv)
    AppCompatImageView mClick2dismissIv;
    @BindView(R2.id.tranfer_contact_ll)
    LinearLayout mTranferContactLl;
    @BindView(R2.id.tranfer_wallet_ll)
    LinearLayout mTranferWalletLl;
    @BindView(R2.id.tranfer_rlv)
    RecyclerView mTranferRlv;
    @BindView(R2.id.tranfer_qr_ll)
    LinearLayout mTranferQrLl;

    @BindView(R2.id.tranfer_title_tv)
    AppCompatTextView mTranferTitleTv;
    @BindView(R2.id.searchtoken_ll)
    RelativeLayout mSearchtokenLl;

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the exit uses a slide-out animation; 0 means no enter
        // animation for the screen being revealed.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public void initInjector() {
        // Injection must run before attachView, because presenter stays null until the component
        // fills it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so onMessageEvent only receives events
        // between the two.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        List<RecentTrans> data = presenter.getActiveRecentTrans();
        // The section title shows only when there is at least one recent transfer; a null list and
        // an empty list both hide it.
        mTranferTitleTv.setVisibility((data == null || data.isEmpty()) ? View.GONE : View.VISIBLE);
        RecentTransferListAdapter recentAdapter = new RecentTransferListAdapter(R.layout.item_transferlist, data);
        // Inflated with no parent, so the adapter can attach it as its placeholder when the list
        // has no items.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false);
        recentAdapter.setEmptyView(emptyView);

        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(recentAdapter);
        // A tapped row reads the adapter's current data at that position and opens the transfer
        // screen prefilled with that row's recipient address.
        recentAdapter.setOnItemClickListener((baseAdapter, view1, position) -> startTransfer(recentAdapter.getData().get(position).getTo()));
    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Only type 8 is handled, and it closes this screen; every other session event type is
        // ignored.
        switch (event.getType()) {
            case 8:
                finish();
                break;
        }
    }

    @OnClick({R2.id.click2dismiss_iv, R2.id.tranfer_contact_ll, R2.id.tranfer_wallet_ll,
            R2.id.tranfer_qr_ll, R2.id.searchtoken_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.tranfer_contact_ll) {
            openChooseContact();
        } else if (id == R.id.tranfer_wallet_ll) {
            // Passing null opens the transfer screen without a prefilled address.
            startTransfer(null);
        } else if (id == R.id.tranfer_qr_ll) {
            scanQrCode();
        } else if (id == R.id.searchtoken_ll) {
            openSearchContact();
        }
    }

    /**
     * The value is null if the intent lacks
     * TOKENMARKETBEAN. TRANSFER_RESULT_ADDRESS is added only for a non-empty address, so both null
     * and "" leave it out.
     */
    private void startTransfer(String address) {
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/fantom/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        if (!TextUtils.isEmpty(address)) {
            postcard.withString("TRANSFER_RESULT_ADDRESS", address);
        }
        // Navigation runs only after the optional address has been added, since the postcard is
        // built up in place.
        postcard.navigation();
    }

    /**
     * 联系人列表
     */
    private void openChooseContact() {
        // Unlike the search route below, this one uses the default screen transition.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .navigation();
    }

    /**
     * 搜索联系人
     */
    private void openSearchContact() {
        // Opens contact search with a fade in and a fade out in place of the default transition.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out))
                .navigation();
    }

    /**
     * 扫描二维码
     */
    private void scanQrCode() {
        // Asks for the camera permission before scanning. When a rationale is needed, a dialog
        // explains the camera use: confirm resumes the request and cancel abandons it. The scanner
        // opens only after the permission is granted.
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale((requestCode, executor) -> new AlertDialog.Builder(FantomTransferListActivity.this, R.style.BDAlertDialog)
                        .setTitle(R.string.request_permission_camera)
                        .setMessage(R.string.request_permission_qr_warming)
                        .setPositiveButton(getString(R.string.confirm), (dialog, which) -> executor.resume())
                        .setNegativeButton(getString(R.string.cancle), (dialog, which) -> executor.cancel())
                        .show())
                .callback(new com.yanzhenjie.permission.PermissionListener() {

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (requestCode == REQUEST_QRCODE) {
                            // ACTION_TYPE tells the scanner that its result should feed a
                            // transfer.
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan")
                                    .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                    .withString("ACTION_TYPE", "QR_TO_TRANSFER")
                                    .navigation();
                        }
                    }

                    // A denied permission leaves the screen unchanged and shows no message.
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                    }

                })
                .start();
    }
}
