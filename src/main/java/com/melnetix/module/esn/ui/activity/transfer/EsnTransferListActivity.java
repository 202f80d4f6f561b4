/*
 * Shows the recent-transfer list and the entry points for starting a transfer, reached through the
 * router path "/esn/transList". initInjector attaches the injected WalletPresenter, and initViews
 * loads recent transfers from it into a RecyclerView. Each tap on a row or entry view routes to
 * another screen, forwarding the TOKENMARKETBEAN parcelable this activity was started with. The
 * screen registers on the default EventBus in initViews, unregisters in onDestroy, and closes
 * itself when a WalletSession event of type 8 arrives.
 */
package com.melnetix.module.esn.ui.activity.transfer;

import android.content.DialogInterface;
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
import com.melnetix.module.common.adpter.RecentTransferListAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.esn.ui.activity.base.BaseEsnActivity;
import app.wallet.core.res.R;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/esn/transList")
public class EsnTransferListActivity extends BaseEsnActivity {

    /**
     * Request code passed to the permission request and checked again in its success callback.
     */
    public static final int REQUEST_QRCODE  = 100;

    @BindView(2131427577)
    AppCompatImageView mClick2dismissIv;
    @BindView(2131428366)
    LinearLayout       mTranferContactLl;
    @BindView(2131428370)
    LinearLayout       mTranferWalletLl;
    @BindView(2131428368)
    RecyclerView       mTranferRlv;
    @BindView(2131428367)
    LinearLayout       mTranferQrLl;
    @BindView(2131428369)
    AppCompatTextView  mTranferTitleTv;
    @BindView(2131428191)
    RelativeLayout     mSearchtokenLl;

    @Inject
    WalletPresenter<BaseView> presenter;

    /**
     * Component injection must come before attachView, since presenter is null until inject runs;
     * the base initInjector runs last.
     */
    @Override
    public void initInjector() {
        getEsnActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy; registering the same object twice without it
        // makes EventBus throw.
        EventBus.getDefault().register(this);
        List<RecentTrans> recentTransList = presenter.getActiveRecentTrans();
        // The recent-transfers heading is hidden when the presenter returns null or an empty list.
        mTranferTitleTv.setVisibility(recentTransList == null || recentTransList.isEmpty() ? View.GONE : View.VISIBLE);
        RecentTransferListAdapter recentAdapter = new RecentTransferListAdapter(R.layout.item_transferlist, recentTransList);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false);
        // With no rows the adapter shows the inflated empty layout instead.
        recentAdapter.setEmptyView(emptyView);
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(recentAdapter);
        recentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's current data, then opens the transfer screen
                // with that record's to-address prefilled.
                RecentTrans trans = recentAdapter.getData().get(position);
                openTransfer(trans.getTo());
            }
        });
    }

    /**
     * Replaces the exit animation with a slide-out; 0 as the enter animation means the screen
     * below appears with no animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,R.anim.anim_slide_out_from_top);
    }

    /**
     * Undoes the EventBus registration from initViews and the attachView from initInjector before
     * the base teardown.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * One handler for all five bound views, dispatching on the clicked view's id; an id matching
     * none of the branches does nothing.
     */
    @OnClick({2131427577, 2131428366, 2131428370, 2131428367, 2131428191})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.tranfer_contact_ll) {
            openChooseContact();
        } else if (id == R.id.tranfer_wallet_ll) {
            // With a null address, openTransfer adds no TRANSFER_RESULT_ADDRESS, so the transfer
            // screen opens without a recipient.
            openTransfer(null);
        } else if (id == R.id.tranfer_qr_ll) {
            requestCameraAndScan();
        } else if (id == R.id.searchtoken_ll) {
            openContactSearch();
        }
    }

    /**
     * Builds a route to "/esn/transfer" carrying this activity's TOKENMARKETBEAN extra; the
     * address is attached only when non-empty, so both null and "" leave it out.
     */
    private void openTransfer(String address) {
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/esn/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        if (!TextUtils.isEmpty(address)) {
            postcard.withString("TRANSFER_RESULT_ADDRESS", address);
        }
        postcard.navigation();
    }

    private void openChooseContact(){
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN")).navigation();
    }

    /**
     * Opens contact search with a fade-in/fade-out transition instead of the default one.
     */
    private void openContactSearch(){
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out)).navigation();
    }

    /**
     * Asks for CAMERA with code REQUEST_QRCODE; if a rationale is needed, a dialog lets the user
     * resume or cancel the request, and on success the scanner opens with ACTION_TYPE
     * QR_TO_TRANSFER and the same TOKENMARKETBEAN extra.
     */
    private void requestCameraAndScan() {
        com.yanzhenjie.permission.AndPermission.with(this).requestCode(REQUEST_QRCODE).permission(new String[]{"android.permission.CAMERA"}).rationale(new com.yanzhenjie.permission.RationaleListener() {
            @Override
            public void showRequestPermissionRationale(int requestCode, final com.yanzhenjie.permission.Rationale rationale) {
                new androidx.appcompat.app.AlertDialog.Builder(EsnTransferListActivity.this, R.style.BDAlertDialog)
                        .setTitle(R.string.request_permission_camera)
                        .setMessage(R.string.request_permission_qr_warming)
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                rationale.resume();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                rationale.cancel();
                            }
                        }).show();
            }
        }).callback(new com.yanzhenjie.permission.PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                // Checked so that only this request's result opens the scanner.
                if (requestCode == REQUEST_QRCODE) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan")
                            .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                            .withString("ACTION_TYPE", "QR_TO_TRANSFER")
                            .navigation();
                }
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

            }
        }).start();
    }

    /**
     * Runs on the main thread; any event type other than 8 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        int sessionType = event.getType();
        if (sessionType == 8) {
            finish();
        }
    }
}
