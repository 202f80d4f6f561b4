/*
 * Screen for choosing where an ETH transfer goes, opened at route /eth/transList. After injection
 * attaches the presenter, initViews lists recent transfers, and tapping one opens /eth/transfer
 * with that entry's recipient address. The other tiles open the contact picker, a blank transfer,
 * a contact search, or a QR scanner gated by the camera permission. Every outgoing route forwards
 * the TOKENMARKETBEAN extra this screen was started with. The screen closes on its dismiss icon or
 * on a type 8 WalletSession event.
 */
package com.melnetix.module.eth.ui.activity.transfer;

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
import com.melnetix.module.common.adpter.RecentTransferListAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.eth.ui.activity.base.BaseEthActivity;
import com.wallet.core.res.R;
import com.wallet.core.res.R2;
import androidx.appcompat.app.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/eth/transList")
public class EthTransferListActivity extends BaseEthActivity {
    /**
     * Passed to AndPermission and checked again in onSucceed to decide whether the scanner opens.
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

    /**
     * Set by the injector in initInjector and null before that call.
     */
    @Inject
    WalletPresenter<BaseView> recentTransferPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection has to come first, because attachView is called on the field it fills.
        getEthActivityComponent().injectEthTransferListActivity(this);
        recentTransferPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy; EventBus rejects registering the same
        // subscriber twice, so initViews must run only once per instance.
        EventBus.getDefault().register(this);
        List<RecentTrans> recentList = recentTransferPresenter.getActiveRecentTrans();
        // A null or empty list hides the recent-transfers title, leaving only the adapter's empty
        // view.
        if (recentList == null || recentList.isEmpty()) {
            mTranferTitleTv.setVisibility(View.GONE);
        } else {
            mTranferTitleTv.setVisibility(View.VISIBLE);
        }

        RecentTransferListAdapter transferAdapter =  new RecentTransferListAdapter(R.layout.item_transferlist, recentList);
        // The adapter shows this view in place of rows when the list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false);
        transferAdapter.setEmptyView(emptyView);
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(transferAdapter);
        transferAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own data, so position indexes the same list the user
                // sees.
                RecentTrans recentTransfer = transferAdapter.getData().get(position);
                startTransfer(recentTransfer.getTo());
            }
        });
    }

    /**
     * Opens the transfer form and passes the recipient only when address is non-empty; the wallet
     * tile passes null, so the form opens with no preset recipient.
     */
    private void startTransfer(String address) {
        Postcard build = ARouter.getInstance()
                .build("/eth/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        if (!TextUtils.isEmpty(address)) {
            build.withString("TRANSFER_RESULT_ADDRESS", address);
        }
        build.navigation();
    }

    private void openChooseContact() {
        Postcard build = ARouter.getInstance()
                .build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        build.navigation();
    }

    private void openSearchContact() {
        Postcard build = ARouter.getInstance()
                .build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        // Fades in and out instead of the default transition for the search screen.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out);
        build.withOptionsCompat(options).navigation();
    }

    /**
     * Requests the camera permission. If a rationale is needed, a dialog lets the user resume or
     * cancel the request. On grant, the scanner route opens in QR_TO_TRANSFER mode with the token
     * extra.
     */
    private void openQrScanner() {
        AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(Manifest.permission.CAMERA)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        new AlertDialog.Builder(EthTransferListActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(EthTransferListActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Resumes the pending permission request, which can then
                                        // reach onSucceed.
                                        rationale.resume();
                                    }
                                }).setNegativeButton(EthTransferListActivity.this.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Abandons the request, so the scanner does not open.
                                rationale.cancel();
                            }
                        }).show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                        if (requestCode == REQUEST_QRCODE){
                            ARouter.getInstance()
                                    .build("/main/scan")
                                    .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                    .withString("ACTION_TYPE", "QR_TO_TRANSFER").navigation();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                })
                .start();
    }

    /**
     * The annotation needs R2 constants, while the branches compare against the runtime R ids;
     * both refer to the same resources. An id not listed here falls through and does nothing.
     */
    @OnClick({R2.id.click2dismiss_iv, R2.id.tranfer_contact_ll, R2.id.tranfer_wallet_ll, R2.id.tranfer_qr_ll, R2.id.searchtoken_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.tranfer_contact_ll) {
            openChooseContact();
        } else if (id == R.id.tranfer_wallet_ll) {
            startTransfer(null);
        } else if (id == R.id.tranfer_qr_ll) {
            openQrScanner();
        } else if (id == R.id.searchtoken_ll) {
            openSearchContact();
        }
    }

    /**
     * Delivered on the main thread whatever thread posted the event, and only while registered,
     * between initViews and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Event type 8 closes this screen
        if (event.getType() == 8) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration from initViews and the attachView from initInjector before the
        // base teardown.
        EventBus.getDefault().unregister(this);
        recentTransferPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every close path, including the dismiss icon and the event. The 0 gives the
        // screen underneath no enter animation while this one slides out toward the top.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }
}
