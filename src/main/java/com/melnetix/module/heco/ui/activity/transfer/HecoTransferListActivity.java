/*
 * Shows a transfer entry screen with a list of recent transfers from the wallet presenter. From
 * there ARouter takes the user to a transfer, contact choice, contact search or QR scan screen.
 * Each of those screens receives the TOKENMARKETBEAN parcelable taken from this screen's own
 * intent. initInjector attaches the presenter and initViews registers with EventBus and fills the
 * list; onDestroy unregisters and detaches. A WalletSession event of type 8 closes the screen, and
 * every close plays a slide-out animation.
 */
package com.melnetix.module.heco.ui.activity.transfer;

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

import app.elsazo.R;
import app.elsazo.R2;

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
import com.melnetix.module.heco.ui.activity.base.BaseHecoActivity;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers this screen with ARouter under /heco/transList so other screens can open it by path.
 */
@Route(path = "/heco/transList")
public class HecoTransferListActivity extends BaseHecoActivity {

    /**
     * Passed to AndPermission and checked again in onSucceed, so only a camera grant from this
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
    public void initInjector() {
        // The inject call must come first because presenter is null until it runs. The view is
        // attached before the base class finishes its own injection setup.
        getActivityComponent().inject(this);
        this.presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so WalletSession events reach this screen
        // only while it exists.
        EventBus.getDefault().register(this);
        // The same list feeds the title check and the adapter. A null or empty result hides the
        // title and lets the adapter show its empty view.
        List<RecentTrans> recentTranses = presenter.getActiveRecentTrans();
        mTranferTitleTv.setVisibility(recentTranses == null || recentTranses.isEmpty() ? View.GONE : View.VISIBLE);
        RecentTransferListAdapter adapter = new RecentTransferListAdapter(R.layout.item_transferlist, recentTranses);
        // Inflated with no parent and without attaching it, because the adapter places the empty
        // view itself when it has no items.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false);
        adapter.setEmptyView(emptyView);
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped item from the adapter's own data by position. Its to-address
                // becomes the prefilled recipient on the transfer screen.
                RecentTrans recentTrans = (RecentTrans) adapter.getData().get(position);
                startTransfer(recentTrans.getTo());
            }
        });
    }

    /**
     * A null or empty address leaves TRANSFER_RESULT_ADDRESS out. The wallet row passes null, so
     * the transfer screen opens with no recipient filled in, while a recent-transfer tap passes
     * its to-address.
     */
    private void startTransfer(String address) {
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/heco/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        if (!TextUtils.isEmpty(address)) {
            postcard.withString("TRANSFER_RESULT_ADDRESS", address);
        }
        postcard.navigation();
    }

    private void startChooseContact() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN")).navigation();
    }

    /**
     * Opens contact search with a fade in and fade out in place of the default transition.
     */
    private void startSearchContact() {
        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(options).navigation();
    }

    /**
     * Asks for the camera permission. When a rationale is due, a dialog lets the user either
     * resume the request or cancel it.
     */
    private void startQrScan() {
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{"android.permission.CAMERA"})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(final int requestCode, com.yanzhenjie.permission.Rationale rationale) {
                        new androidx.appcompat.app.AlertDialog.Builder(HecoTransferListActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(HecoTransferListActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                rationale.resume();
                            }
                        }).setNegativeButton(HecoTransferListActivity.this.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                rationale.cancel();
                            }
                        }).show();
                    }
                })
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                    }

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // Opens the scanner with ACTION_TYPE set to QR_TO_TRANSFER and forwards
                        // the token bean.
                        if (requestCode == REQUEST_QRCODE) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan")
                                    .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                    .withString("ACTION_TYPE", "QR_TO_TRANSFER")
                                    .navigation();
                        }
                    }
                }).start();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the slide-out replaces the default exit animation, whether
        // the close comes from the dismiss icon or a session event.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and detaches the presenter before super.onDestroy, so no event
        // or presenter callback reaches the screen while it is torn down.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so finish is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // Only a session of type 8 closes the screen; any other type is ignored.
        if (session.getType() == 8) {
            finish();
        }
    }

    @OnClick({R2.id.click2dismiss_iv, R2.id.tranfer_contact_ll, R2.id.tranfer_wallet_ll, R2.id.tranfer_qr_ll, R2.id.searchtoken_ll})
    public void onViewClicked(View view) {
        // Compares ids in an if chain rather than a switch, because R.id fields in a library
        // module are not compile-time constants. The annotation uses R2 ids for the same reason.
        int i = view.getId();
        if (i == R.id.click2dismiss_iv) {
            finish();
        } else if (i == R.id.tranfer_contact_ll) {
            startChooseContact();
        } else if (i == R.id.tranfer_wallet_ll) {
            startTransfer(null);
        } else if (i == R.id.tranfer_qr_ll) {
            startQrScan();
        } else if (i == R.id.searchtoken_ll) {
            startSearchContact();
        }
    }
}
