/*
 * Lists recent transfers and offers the ways to pick a transfer target: a recent entry, contacts,
 * contact search, a QR scan or a transfer with no address. Each route builds an ARouter request
 * that carries the received TOKENMARKETBEAN. The injected presenter is attached in initInjector
 * and supplies the recent list in initViews. The screen listens on EventBus from initViews until
 * onDestroy.
 */
package com.melnetix.module.dalritor.ui.activity.transfer;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.RecentTransferListAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.dalritor.ui.activity.base.BaseDalriTorActivity;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vendor.kit.common.res.R;
import vendor.kit.common.res.R2;
import androidx.appcompat.app.AlertDialog;

/**
 * Reached through the router path "/dalritor/transList". The TOKENMARKETBEAN extra it receives is
 * passed on unchanged to every screen it opens.
 */
@Route(path = "/dalritor/transList")
public class DalriTorTransferListActivity extends BaseDalriTorActivity {

    /**
     * Passed to AndPermission as the request code and checked again in onSucceed before the scan
     * screen is opened.
     */
    public static final int REQUEST_QRCODE = 100;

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

    @Inject
    WalletPresenter<BaseView> presenter;

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection must come first, because attachView is called on the injected field, which is
        // null until then.
        getDalriTorActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy. The pair must stay matched, since
        // EventBus rejects a second register of the same subscriber and otherwise keeps a
        // reference to a destroyed activity.
        EventBus.getDefault().register(this);
        List<RecentTrans> dbList = presenter.getActiveRecentTrans();
        // The title is shown only when the presenter returns a non-empty list. Null and empty both
        // hide it, and the adapter's empty view then fills the list area.
        mTranferTitleTv.setVisibility(dbList != null && !dbList.isEmpty() ? View.VISIBLE : View.GONE);
        RecentTransferListAdapter recentAdapter = new RecentTransferListAdapter(R.layout.item_transferlist, dbList);
        // Inflated with a null parent, so the inflater applies no layout params from a parent to
        // the empty layout's root.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false);
        recentAdapter.setEmptyView(emptyView);
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(recentAdapter);
        recentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter's current data and passes on its
                // to-address. An empty or null to-address opens the transfer screen with no
                // address, just as the wallet option does.
                startTransferActivity(recentAdapter.getData().get(position).getTo());
            }
        });
    }

    /**
     * Both branches send the same TOKENMARKETBEAN, and TRANSFER_RESULT_ADDRESS is added only for a
     * non-empty address. Null and an empty string both take the first branch and produce a request
     * without that extra.
     */
    private void startTransferActivity(String address) {
        if (TextUtils.isEmpty(address)) {
            ARouter.getInstance().build("/dalritor/transfer")
                    .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                    .navigation();
        } else {
            ARouter.getInstance().build("/dalritor/transfer")
                    .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                    .withString("TRANSFER_RESULT_ADDRESS", address)
                    .navigation();
        }
    }

    @OnClick({R2.id.click2dismiss_iv, R2.id.tranfer_contact_ll, R2.id.tranfer_wallet_ll, R2.id.tranfer_qr_ll, R2.id.searchtoken_ll})
    public void onViewClicked(View view) {
        // Ids are compared with if/else, and an id not listed here falls through with no action.
        int id = view.getId();
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.tranfer_contact_ll) {
            // Opens the contact chooser with the current token.
            openChooseContact();
        } else if (id == R.id.tranfer_wallet_ll) {
            startTransferActivity(null);
        } else if (id == R.id.tranfer_qr_ll) {
            // Scanning needs camera access, so this asks for it first and opens the scanner only
            // once it is granted.
            requestCameraPermissionAndScan();
        } else if (id == R.id.searchtoken_ll) {
            openSearchContact();
        }
    }

    private void openChooseContact() {
        ARouter.getInstance().build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .navigation();
    }


    private void openSearchContact() {
        ARouter.getInstance().build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this,
                        R.anim.anim_fade_in, R.anim.anim_fade_out))
                .navigation();
    }

    private void requestCameraPermissionAndScan() {
        // Requests CAMERA under REQUEST_QRCODE; when a rationale is due, the dialog below decides
        // whether the request continues or stops.
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final com.yanzhenjie.permission.Rationale rationale) {
                        // The rationale dialog's confirm button calls rationale.resume() and its cancel
                        // button calls rationale.cancel().
                        new AlertDialog.Builder(DalriTorTransferListActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.resume();
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.cancel();
                                    }
                                })
                                .show();
                    }
                })
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // On a grant for this request code, opens /main/scan with the same token
                        // and with ACTION_TYPE set to QR_TO_TRANSFER.
                        if (requestCode == REQUEST_QRCODE) {
                            ARouter.getInstance().build("/main/scan")
                                    .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                    .withString("ACTION_TYPE", "QR_TO_TRANSFER")
                                    .navigation();
                        }
                    }
                    // A denial is ignored: no message is shown and the screen stays as it is.
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                })
                .start();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus before detaching the presenter and before super.onDestroy, so
        // no event is delivered while the activity is being torn down.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so finish() is called there whatever
     * thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession result) {
        // Event type 8 closes this screen.
        switch (result.getType()) {
            // Any other type falls through the switch with no action.
            case 8:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        // The transition is set after super.finish, so every close, including the dismiss button
        // and event 8, uses anim_slide_out_from_top as its exit. The 0 means no enter animation.
        super.finish();
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }
}
