/*
 * Shows a list of recent transfer recipients and offers the ways to start a transfer: tapping a
 * recent entry, choosing or searching a contact, the wallet option, or scanning a QR code once the
 * camera permission is granted. Every route it opens carries the TOKENMARKETBEAN parcelable taken
 * from this activity's own intent, and only a recent entry passes a destination address. The
 * presenter is attached in initInjector and detached in onDestroy, and the EventBus registration
 * made in initViews is undone in onDestroy, so these two pairs must stay matched.
 */
package com.melnetix.module.ckb.ui.activity.transfer;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.ckb.ui.activity.base.BaseCkbActivity;
import com.melnetix.module.common.adpter.RecentTransferListAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import androidx.appcompat.app.AlertDialog;
import app.wallet.core.res.R;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/nervos/transList")
public class CkbTransferListActivity extends BaseCkbActivity {

    /**
     * Supplies the recent transfers list; it is only usable after getActivityComponent().inject
     * has run.
     */
    @Inject
    WalletPresenter<BaseView> presenter;

    @BindView(R.id.click2dismiss_iv)
    AppCompatImageView mClick2dismissIv;
    @BindView(R.id.tranfer_contact_ll)
    LinearLayout mTranferContactLl;
    @BindView(R.id.tranfer_wallet_ll)
    LinearLayout mTranferWalletLl;
    @BindView(R.id.tranfer_rlv)
    RecyclerView mTranferRlv;
    @BindView(R.id.tranfer_qr_ll)
    LinearLayout mTranferQrLl;
    @BindView(R.id.tranfer_title_tv)
    AppCompatTextView mTranferTitleTv;
    @BindView(R.id.searchtoken_ll)
    RelativeLayout mSearchtokenLl;

    /**
     * Request code for the camera permission; onSucceed only navigates when the granted result
     * carries this code.
     */
    public static final int REQUEST_QRCODE = 100;

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection must come first, since presenter is null until then and attachView would fail.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here so onMessageEvent can close the screen; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        List<RecentTrans> list = presenter.getActiveRecentTrans();
        // The section title is hidden when there are no recent transfers, for example a null or
        // empty list, leaving the adapter's empty view as the only content.
        mTranferTitleTv.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        RecentTransferListAdapter transferAdapter = new RecentTransferListAdapter(R.layout.item_transferlist, list);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false);
        transferAdapter.setEmptyView(emptyView);
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(transferAdapter);
        transferAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the item's to address; startTransfer drops it if it is null or empty, so
                // such an entry opens the same blank form as the wallet option.
                startTransfer(transferAdapter.getData().get(position).getTo());
            }
        });
    }

    @OnClick({R.id.click2dismiss_iv, R.id.tranfer_contact_ll, R.id.tranfer_wallet_ll, R.id.tranfer_qr_ll, R.id.searchtoken_ll})
    public void onViewClicked(View view) {
        // Every one of the five ids in the annotation routes here, so each needs its own branch;
        // an unlisted id does nothing.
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
            openSearchContact();
        }
    }


    private void startTransfer(String to) {
        // The token bean is read again from this activity's intent on every call, so each opened
        // screen gets the bean this list was started with, or null if there was none.
        Postcard postcard = ARouter.getInstance().build("/nervos/transfer").withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        // The address extra is added only for a non-empty string; for example null or an empty
        // string opens the transfer screen without TRANSFER_RESULT_ADDRESS.
        if (!TextUtils.isEmpty(to)) {
            postcard = postcard.withString("TRANSFER_RESULT_ADDRESS", to);
        }
        postcard.navigation();
    }

    private void openChooseContact() {
        ARouter.getInstance().build("/account/chooseContact").withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN")).navigation();
    }

    private void openSearchContact() {
        // Opens with a fade in and fade out instead of the default transition.
        ARouter.getInstance().build("/account/searchContact").withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out)).navigation();
    }

    private void scanQrCode() {
        // The rationale listener runs when the permission library decides an explanation is
        // needed; confirming calls resume to continue the request and cancelling calls cancel to
        // stop it.
        AndPermission.with(this).requestCode(REQUEST_QRCODE).permission(Manifest.permission.CAMERA)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, @NonNull final Rationale rationale) {
                        new AlertDialog.Builder(CkbTransferListActivity.this, R.style.BDAlertDialog).setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.resume();
                                    }
                                }).setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                rationale.cancel();
                            }
                        }).show();
                    }
                }).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                if (requestCode == REQUEST_QRCODE) {
                    // Opens the scanner with ACTION_TYPE set to QR_TO_TRANSFER alongside the token
                    // bean.
                    ARouter.getInstance().build("/main/scan").withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN")).withString("ACTION_TYPE", "QR_TO_TRANSFER").navigation();
                }
            }

            // A denied camera permission is ignored, so the user simply stays on this list.
            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            }
        }).start();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so it applies to this closing: 0 gives no enter animation, and
        // this screen leaves with anim_slide_out_from_top.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the register in initViews, so no event reaches this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    // Event type 8 asks this screen to close.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Any other session type is ignored by this screen.
        if (walletSession.getType() == 8) {
            finish();
        }
    }
}
