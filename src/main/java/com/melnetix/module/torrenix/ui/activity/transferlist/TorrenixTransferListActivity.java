/*
 * Shows the user's recent transfer recipients and four ways to start a transfer: choose a contact,
 * type an address, scan a QR code, or search. The recent list comes from the injected presenter.
 * Tapping a row opens the transfer page with that row's `to` address prefilled. Every navigation
 * forwards the `TOKENMARKETBEAN` parcelable this screen was itself launched with. `initViews`
 * reads the presenter, so the screen relies on `initInjector` having run first. The screen
 * subscribes to the default EventBus from `initViews` until `onDestroy`, and closes itself when a
 * matching `WalletSession` event arrives.
 */
package com.melnetix.module.torrenix.ui.activity.transferlist;

import android.Manifest;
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
import com.melnetix.module.common.adpter.RecentTransferListAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.torrenix.R;
import com.melnetix.module.torrenix.R2;
import com.melnetix.module.torrenix.ui.activity.base.BaseTorrenixActivity;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so other modules open it by this string rather than by
 * class.
 */
@Route(path = "/zil/transferList")
public class TorrenixTransferListActivity extends BaseTorrenixActivity {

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
    /**
     * Set by the component injection in `initInjector`, attached to this view there, and detached
     * in `onDestroy`.
     */
    @Inject
    WalletPresenter<BaseView> presenter;

    /**
     * Passed to AndPermission as the request code; `onSucceed` opens the scanner only when the
     * returned code equals this value.
     */
    public static final int REQUEST_QRCODE = 100;

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection must come before `attachView`; until then `presenter` is null and the next
        // line would throw a `NullPointerException`.
        getTorrenixActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Paired with `unregister` in `onDestroy`; without that call the default bus would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().register(this);

        List<RecentTrans> mRecentTranslist = presenter.getActiveRecentTrans();

        // A null or empty list hides the section title. For example, zero recent transfers gives
        // `GONE`, and the adapter shows its empty view in place of rows.
        mTranferTitleTv.setVisibility(mRecentTranslist != null && !mRecentTranslist.isEmpty() ? View.VISIBLE : View.GONE);

        RecentTransferListAdapter recentTransferListAdapter = new RecentTransferListAdapter(R.layout.item_transferlist, mRecentTranslist);
        View emptyview = LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false);
        recentTransferListAdapter.setEmptyView(emptyview);
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(recentTransferListAdapter);
        // The position indexes the adapter's current data, and that entry's `getTo()` becomes the
        // prefilled address.
        recentTransferListAdapter.setOnItemClickListener((adapter, view, position) -> {
            openTransferPage(recentTransferListAdapter.getData().get(position).getTo());
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering and detaching happen before `super.onDestroy()`, so no bus event or
        // presenter callback reaches the activity after this point.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only a session event whose type is 8 closes the screen; every other type is ignored.
        if (walletSession.getType() == 8) {
            finish();
        }
    }

    @OnClick({R2.id.click2dismiss_iv, R2.id.tranfer_contact_ll, R2.id.tranfer_wallet_ll, R2.id.tranfer_qr_ll, R2.id.searchtoken_ll})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.click2dismiss_iv) {
            finish();
        } else if (i == R.id.tranfer_contact_ll) {
            openChooseContact();
        } else if (i == R.id.tranfer_wallet_ll) {
            // Passing null skips the address extra, so the transfer page opens with no prefilled
            // recipient.
            openTransferPage(null);
        } else if (i == R.id.tranfer_qr_ll) {
            requestCameraPermissionAndScan();
        } else if (i == R.id.searchtoken_ll) {
            openSearchPage();
        }
    }

    /**
     * 打开汇款页面，传入参数，地址和代币标识
     */
    private void openTransferPage(String address) {
        // If this activity's intent has no `TOKENMARKETBEAN` extra, `getParcelableExtra` returns
        // null and that null is forwarded.
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zil/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        // `TextUtils.isEmpty` treats both null and `""` as empty, so neither adds
        // `TRANSFER_RESULT_ADDRESS`.
        if (!TextUtils.isEmpty(address)) {
            postcard.withString("TRANSFER_RESULT_ADDRESS", address);
        }
        postcard.navigation();
    }

    private void openChooseContact() {
        // The contact chooser receives `ACTION` `"ZIL"` together with the same forwarded token
        // parcelable.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/chooseContact")
                .withString("ACTION", "ZIL")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .navigation();
    }


    private void openSearchPage() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim
                        .anim_fade_out))
                .navigation();
    }

    /**
     * 请求摄像头权限并扫描
     */
    private void requestCameraPermissionAndScan() {
        // Flow: if AndPermission decides a rationale is needed, the dialog below appears. Confirm
        // resumes the camera request and cancel abandons it. A grant reaches `onSucceed`.
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_QRCODE).permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int code, Rationale rationale) {
                        new androidx.appcompat.app.AlertDialog.Builder(TorrenixTransferListActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                                    rationale.resume();
                                }).setNegativeButton(getString(R.string.cancle), (dialog, which) -> {
                            rationale.cancel();
                        }).show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int code, @NonNull List<String> grantedPermissions) {
                        // The request code is checked so that only this screen's QR request leads
                        // to the scanner, opened with `ACTION_TYPE` `QR_TO_TRANSFER`.
                        if (REQUEST_QRCODE == code) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan")
                                    .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                    .withString("ACTION_TYPE", "QR_TO_TRANSFER")
                                    .navigation();
                        }
                    }

                    @Override
                    public void onFailed(int code, @NonNull List<String> deniedPermissions) {
                    }
                }).start();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every close path, including the dismiss icon and the session event. `0` means no
        // enter animation for the revealed screen, while this one slides out.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

}
