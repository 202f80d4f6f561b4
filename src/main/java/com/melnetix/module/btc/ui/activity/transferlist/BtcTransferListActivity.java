/*
 * Shows a sheet that lists recent transfer recipients and offers several ways to start a transfer:
 * tap a recent recipient, choose or search a contact, open the transfer screen with no address, or
 * scan a QR code. Each path opens another screen through ARouter and forwards the TOKENMARKETBEAN
 * parcelable from this activity's own launching intent. initInjector injects and attaches the
 * presenter before initViews reads the recent-transfer list from it. onDestroy releases both the
 * presenter and the EventBus registration. A WalletSession event of type 8, delivered on the main
 * thread, closes the sheet.
 */
package com.melnetix.module.btc.ui.activity.transferlist;

import android.Manifest;
import android.content.DialogInterface;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.btc.R;
import com.melnetix.module.btc.R2;
import com.melnetix.module.btc.ui.activity.base.BaseBtcActivity;
import com.melnetix.module.common.adpter.RecentTransferListAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers the activity under this path so ARouter callers can open it without a class reference.
 */
@Route(path = "/btc/transferListPath")
public class BtcTransferListActivity extends BaseBtcActivity {

    /**
     * Request code for the camera permission request; onSucceed opens the scanner only when the
     * callback carries this same code.
     */
    public static final int REQUEST_QRCODE = 100;

    @BindView(R2.id.click2dismiss_iv)
    AppCompatImageView mClick2dismissIv;
    @BindView(R2.id.tranfer_contact_ll)
    LinearLayout mTranferCBtcactLl;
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

    /**
     * Filled by injection; it must be attached before initViews uses it and is detached in
     * onDestroy.
     */
    @Inject
    WalletPresenter<BaseView> presenter;

    /**
     * Both are read from the launching intent in initViews, but the navigation methods read
     * TOKENMARKETBEAN from the intent again rather than from this field.
     */
    private TokenMarketBean tokenMarketBean;
    private Double ongBalance;

    @Override
    public void finish() {
        // The exit animation is set right after super.finish() so it replaces the default close
        // transition; 0 means no enter animation for the screen underneath.
        super.finish();
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection must come first because attachView dereferences the presenter it fills in; the
        // base class setup then runs with the presenter already attached.
        getBtcActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Without this registration onMessageEvent never fires; it is paired with the unregister
        // in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        // The default of 0 is autoboxed, so ongBalance is never null here, and a missing extra
        // gives 0.0.
        ongBalance = getIntent().getDoubleExtra("ONG_BALANCE", 0);

        List<RecentTrans> transList = presenter.getActiveRecentTrans();
        // The heading shows only when there is at least one recent transfer: 3 entries give
        // VISIBLE, while a null or empty list gives GONE.
        mTranferTitleTv.setVisibility(transList != null && !transList.isEmpty() ? View.VISIBLE : View.GONE);

        RecentTransferListAdapter transferAdapter = new RecentTransferListAdapter(R.layout.item_transferlist, transList);
        // The adapter shows this layout in place of rows when its data is empty; it is inflated
        // without a parent because the adapter attaches it.
        transferAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false));
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(transferAdapter);
        transferAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping row i reads that row's recipient address from the adapter's current data
                // and prefills it on the transfer screen.
                navigateToTransfer(transferAdapter.getData().get(position).getTo());
            }
        });
    }


    @Override
    public void onDestroy() {
        // Unregistering first stops events from reaching the activity once its presenter has been
        // detached.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only sessions of type 8 close the sheet; every other type is ignored.
        if (walletSession.getType() == 8) {
            finish();
        }
    }

    @OnClick({R2.id.click2dismiss_iv, R2.id.tranfer_contact_ll, R2.id.tranfer_wallet_ll, R2.id.tranfer_qr_ll, R2.id.searchtoken_ll})
    public void onViewClicked(View view) {
        // Each branch matches one id listed in the annotation. The wallet branch passes null, so
        // the transfer screen opens with no prefilled address.
        if (view.getId() == R.id.click2dismiss_iv) {
            finish();
        } else if (view.getId() == R.id.tranfer_contact_ll) {      //发送到通讯录
            openChooseContact();
        } else if (view.getId() == R.id.tranfer_wallet_ll) {
            navigateToTransfer(null);
        } else if (view.getId() == R.id.tranfer_qr_ll) {             // 二维码扫描
            startQrScan();
        } else if (view.getId() == R.id.searchtoken_ll) {
            openSearchContact();
        }
    }

    private void navigateToTransfer(String address) {
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/btc/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().<Parcelable>getParcelableExtra("TOKENMARKETBEAN"));

        // The address extra is added only when non-empty: null or "" leaves the key absent, and a
        // real address sets it.
        if (!TextUtils.isEmpty(address)) {
            postcard.withString("TRANSFER_RESULT_ADDRESS", address);
        }

        postcard.navigation();
    }

    private void openChooseContact() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().<Parcelable>getParcelableExtra("TOKENMARKETBEAN"))
                .navigation();
    }

    private void openSearchContact() {
        // Unlike the other routes, this one applies a fade-in and fade-out transition through
        // ActivityOptionsCompat.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().<Parcelable>getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out))
                .navigation();
    }

    private void startQrScan() {
        // Requests CAMERA under REQUEST_QRCODE. When AndPermission asks for a rationale, a dialog
        // is shown: confirm resumes the pending request and cancel abandons it. Only a granted
        // request reaches onSucceed.
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int i, final com.yanzhenjie.permission.Rationale request) {
                        new androidx.appcompat.app.AlertDialog.Builder(BtcTransferListActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        request.resume();
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        request.cancel();
                                    }
                                })
                                .show();
                    }
                })
                .callback(new PermissionListener() {
                    // A denied camera permission leaves the sheet as it is; no scanner is opened.
                    @Override
                    public void onFailed(int i, @NonNull List<String> list) {
                    }

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                        // Opens the scanner with the same token and ACTION_TYPE set to
                        // QR_TO_TRANSFER, the action tag the scan screen receives.
                        if (requestCode == REQUEST_QRCODE) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/main/scan")
                                    .withParcelable("TOKENMARKETBEAN", getIntent().<Parcelable>getParcelableExtra("TOKENMARKETBEAN"))
                                    .withString("ACTION_TYPE", "QR_TO_TRANSFER")
                                    .navigation();
                        }
                    }
                }).start();
    }

}
