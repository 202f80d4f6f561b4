/*
 * Shows a screen for picking a transfer recipient. Recent transfers from the presenter fill a
 * list, and the contact, wallet, QR and search rows each open another route. Every route forwards
 * the TOKENMARKETBEAN extra this activity was started with. Both a recent row and the wallet row
 * open the transfer route, but only a recent row supplies a recipient address. The activity
 * listens on EventBus from initViews until onDestroy and closes itself on a type 8 WalletSession
 * event.
 */
package com.melnetix.module.nas.ui.activity.transfer;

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
import com.melnetix.module.common.adpter.RecentTransferListAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.nas.ui.base.BaseNasActivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.core.res.R;
import app.wallet.core.res.R2;

/**
 * Registered under this path so the router can open the screen by string rather than by class.
 */
@Route(path = "/nas/nasTransferListPath")
public class NasTransferListActivity extends BaseNasActivity {
    /**
     * Request code passed to the permission request and checked again in onSucceed before the
     * scanner opens.
     */
    public static final int REQUEST_QRCODE = 100;

    /**
     * Injected and attached in initInjector; it supplies the recent transfers shown in the list.
     */
    @Inject
    WalletPresenter<BaseView> presenter;

    @BindView(R2.id.click2dismiss_iv)
    AppCompatImageView mClick2dismissIv;
    @BindView(R2.id.searchEditText)
    AppCompatTextView mSearchEditText;
    @BindView(R2.id.searchtoken_ll)
    RelativeLayout mSearchtokenLl;
    @BindView(R2.id.tranfer_contact_ll)
    LinearLayout mTranferContactLl;
    @BindView(R2.id.tranfer_wallet_ll)
    LinearLayout mTranferWalletLl;
    @BindView(R2.id.tranfer_qr_ll)
    LinearLayout mTranferQrLl;
    @BindView(R2.id.tranfer_title_tv)
    AppCompatTextView mTranferTitleTv;
    @BindView(R2.id.tranfer_rlv)
    RecyclerView mTranferRlv;
    @BindView(R2.id.transfer_address_tv)
    AppCompatTextView mTransferAddressTv;


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @OnClick({R2.id.click2dismiss_iv, R2.id.searchtoken_ll, R2.id.tranfer_contact_ll, R2.id.tranfer_wallet_ll, R2.id.tranfer_qr_ll})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.click2dismiss_iv) {
            finish();
        } else if (view.getId() == R.id.tranfer_contact_ll) {
            // The contact row calls openChooseContact, which targets the chooseContact route.
            openChooseContact();
        } else if (view.getId() == R.id.tranfer_wallet_ll) {
            // The wallet row opens the transfer screen with no preset address, because null fails
            // the empty check in navigateToTransfer.
            navigateToTransfer(null);
        } else if (view.getId() == R.id.tranfer_qr_ll) {
            // The QR row does not scan directly. It asks for camera permission first, and the
            // scanner opens from the grant callback.
            requestCameraPermission();
        } else if (view.getId() == R.id.searchtoken_ll) {
            navigateToSearchContact();
        }
    }

    /**
     * Builds the transfer route with the incoming token extra and adds TRANSFER_RESULT_ADDRESS
     * only when the address is neither null nor empty. For example, null from the wallet row
     * leaves the extra out, while a recent row's address is passed through.
     */
    private void navigateToTransfer(String transfer_result_address) {
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/nas/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        if (!TextUtils.isEmpty(transfer_result_address))
            postcard.withString("TRANSFER_RESULT_ADDRESS", transfer_result_address);
        postcard.navigation();
    }


    private void openChooseContact() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .navigation();
    }

    /**
     * Opens contact search with a fade in and fade out passed as activity options instead of the
     * default transition.
     */
    private void navigateToSearchContact() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat
                        .makeCustomAnimation(this,
                                R.anim.anim_fade_in,
                                R.anim.anim_fade_out))
                .navigation();
    }

    /**
     * Requests the camera under REQUEST_QRCODE. If a rationale is called for, the dialog below
     * decides whether the request goes on.
     */
    private void requestCameraPermission() {
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new com.yanzhenjie.permission.RationaleListener() {
                    // Explains why the camera is needed, then lets the user continue or cancel the request.
                    @Override
                    public void showRequestPermissionRationale(int requestCode, com.yanzhenjie.permission.Rationale rationale) {
                        // Confirm resumes the pending request and cancel ends it, so the system
                        // prompt appears only after the user agrees here.
                        new androidx.appcompat.app.AlertDialog.Builder(NasTransferListActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        rationale.resume();
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        rationale.cancel();
                                    }
                                })
                                .show();
                    }
                })
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    // Opens the QR scanner once the camera permission has been granted.
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                        // The code check stops this callback from acting on a grant that belongs
                        // to another request.
                        if (requestCode == REQUEST_QRCODE) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/main/scan")
                                    .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                    .withString("ACTION_TYPE", "QR_TO_TRANSFER")
                                    .navigation();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }

                })
                .start();
    }

    @Override
    public void initInjector() {
        // The component must inject before attachView, since presenter is null until then; the
        // base class runs last.
        getNasActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initViews() {
        // This registration pairs with the unregister in onDestroy; without it, onMessageEvent
        // never receives events.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        List<RecentTrans> activeRecentTrans = presenter.getActiveRecentTrans();
        // The recent-transfers title is hidden when the presenter returns null or an empty list,
        // and shown otherwise.
        mTranferTitleTv.setVisibility(activeRecentTrans == null || activeRecentTrans.isEmpty() ? View.GONE : View.VISIBLE);
        RecentTransferListAdapter adapter = new RecentTransferListAdapter(R.layout.item_transferlist, activeRecentTrans);
        View view = LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false);
        // When the list has no items, the adapter shows this empty layout in place of rows.
        adapter.setEmptyView(view);
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Reads the row at the clicked position from the adapter's current data and passes
                // its to address as the preset recipient.
                navigateToTransfer(adapter.getData().get(i).getTo());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter and unregisters from EventBus before the base teardown, undoing
        // what initInjector and initViews set up.
        presenter.detachView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only a session event of type 8 closes this screen; other types are ignored. Delivery is
        // on the main thread, so finish runs there.
        if (walletSession.getType() == 8) {
            finish();
        }
    }
}
