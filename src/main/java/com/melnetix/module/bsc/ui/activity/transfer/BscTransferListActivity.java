/*
 * Shows the picker for a BSC transfer's destination. It lists recent transfer destinations from
 * the wallet presenter and offers contacts, contact search, QR scanning and an option that opens
 * the transfer screen with no address. Every navigation forwards the TOKENMARKETBEAN extra this
 * activity was started with. Choosing a recent entry opens the transfer screen with that address
 * prefilled. The activity subscribes to EventBus in initViews, unsubscribes in onDestroy, and
 * closes itself when a WalletSession event of type 8 arrives. Scanning first requests the camera
 * permission and shows a rationale dialog when the permission library asks for one.
 */
package com.melnetix.module.bsc.ui.activity.transfer;

import android.Manifest;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.bsc.ui.activity.base.BaseBscActivity;
import com.melnetix.module.common.adpter.RecentTransferListAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.core.res.R;
import androidx.appcompat.app.AlertDialog;

@Route(path = "/bsc/transList")
public class BscTransferListActivity extends BaseBscActivity {

    /**
     * Request code passed to the camera permission request and matched again in onSucceed.
     */
    public static final int REQUEST_QRCODE = 0X0064;

    @BindView(R.id.tranfer_title_tv)
    AppCompatTextView mTranferTitleTv;
    @BindView(R.id.click2dismiss_iv)
    AppCompatImageView mClick2dismissIv;
    @BindView(R.id.tranfer_contact_ll)
    LinearLayout mTranferContactLl;
    @BindView(R.id.tranfer_wallet_ll)
    LinearLayout mTranferWalletLl;
    @BindView(R.id.tranfer_qr_ll)
    LinearLayout mTranferQrLl;
    @BindView(R.id.tranfer_rlv)
    RecyclerView mTranferRlv;
    @BindView(R.id.searchtoken_ll)
    RelativeLayout mSearchtokenLl;

    @Inject
    WalletPresenter<BaseView> mPresenter;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish and sets the slide-out animation as the exit transition, with no
        // animation for the screen that comes back.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }


    @Override
    public void initInjector() {
        // Injection must come first so mPresenter is non-null when attachView runs; the superclass
        // step runs afterwards.
        getActivityComponent().injectBscTransferListActivity(this);
        mPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Pairs with the unregister in onDestroy; events are delivered to onMessageEvent on the
        // main thread.
        EventBus.getDefault().register(this);
        List<RecentTrans> data = mPresenter.getActiveRecentTrans();
        // The recent-transfers title shows only when the presenter returns a non-empty list; a
        // null or empty list hides it.
        mTranferTitleTv.setVisibility(data != null && !data.isEmpty() ? View.VISIBLE : View.GONE);
        RecentTransferListAdapter adapter = new RecentTransferListAdapter(R.layout.item_transferlist, data);
        // The adapter shows this inflated placeholder in place of rows when it has no data.
        View emptyView = LayoutInflater.from(BscTransferListActivity.this).inflate(R.layout.empty_transfer_data, null, false);
        adapter.setEmptyView(emptyView);
        mTranferRlv.setLayoutManager(new LinearLayoutManager(BscTransferListActivity.this));
        mTranferRlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped RecentTrans from the adapter's data at that position and passes
                // its destination address on.
                startTransfer(((RecentTrans) adapter.getData().get(position)).getTo());
            }
        });
    }

    /**
     * Opens the transfer route with the token extra forwarded. A null or empty address leaves
     * TRANSFER_RESULT_ADDRESS unset, so the wallet option's startTransfer(null) opens the screen
     * with no prefilled destination.
     */
    private void startTransfer(String result) {
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bsc/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        if (!TextUtils.isEmpty(result)) {
            postcard.withString("TRANSFER_RESULT_ADDRESS", result);
        }
        postcard.navigation();
    }


    @Override
    public void onDestroy() {
        // Undoes the registration from initViews so the bus no longer holds this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession data) {
        // Any other session type is ignored.
        if (data.getType() == 8) {
            finish();
        }
    }

    @OnClick({R.id.click2dismiss_iv, R.id.tranfer_contact_ll, R.id.tranfer_wallet_ll, R.id.tranfer_qr_ll, R.id.searchtoken_ll})
    public void onViewClicked(View view) {
        // Branches on view id because every bound clickable view shares this handler; an id
        // outside the five listed does nothing.
        int id = view.getId();
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.tranfer_contact_ll) {
            openChooseContact();
        } else if (id == R.id.tranfer_wallet_ll) {
            startTransfer(null);
        } else if (id == R.id.tranfer_qr_ll) {
            scanQrCode();
        } else if (id == R.id.searchtoken_ll) {
            openContactSearch();
        }
    }

    private void openChooseContact() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .navigation();
    }

    private void openContactSearch() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(BscTransferListActivity.this, R.anim.anim_fade_in, R.anim.anim_fade_out))
                .navigation();
    }


    /**
     * Requests CAMERA under REQUEST_QRCODE. When a rationale is needed, the dialog lets the user
     * resume or cancel the pending request.
     */
    private void scanQrCode() {
        AndPermission.with(BscTransferListActivity.this)
                .requestCode(REQUEST_QRCODE)
                .permission(Manifest.permission.CAMERA)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale executor) {
                        new AlertDialog.Builder(BscTransferListActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Continues the pending permission request after the user
                                        // confirms.
                                        executor.resume();
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.cancel();
                                    }
                                }).show();
                    }
                })
                .callback(new PermissionListener() {

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                        // Only REQUEST_QRCODE leads to the scanner, which is opened with action
                        // type QR_TO_TRANSFER and the same token extra; other codes are ignored.
                        switch (requestCode) {
                            case REQUEST_QRCODE:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan")
                                        .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                        .withString("ACTION_TYPE", "QR_TO_TRANSFER")
                                        .navigation();
                                break;
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                })
                .start();
    }
}
