/*
 * Routed screen that offers four ways to pick a VeChain transfer recipient (a recent-transfer
 * list, a contact picker, a contact search and a QR scan), plus a plain transfer with no preset
 * address. Every route forwards the TOKENMARKETBEAN and VTHO token extras this screen received, so
 * the next screen sees the same token. The presenter and the EventBus subscription are set up in
 * initInjector and initViews and released together in onDestroy. The screen closes itself when a
 * WalletSession event of type 8 arrives.
 */
package com.melnetix.module.vechain.ui.activity.transfer;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.adpter.RecentTransferListAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.vechain.ui.activity.base.BaseVeChainActivity;

import app.extras.IntentKeys;
import app.res.R;
import app.res.R2;
import androidx.appcompat.app.AlertDialog;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/vechain/transList")
public class VeChainTransferListActivity extends BaseVeChainActivity {

    @BindView(R2.id.click2dismiss_iv)
    AppCompatImageView mClick2dismissIv;
    @BindView(R2.id.tranfer_rlv)
    RecyclerView mTranferRlv;
    @BindView(R2.id.tranfer_qr_ll)
    LinearLayout mTranferQrLl;
    @BindView(R2.id.tranfer_contact_ll)
    LinearLayout mTranferContactLl;
    @BindView(R2.id.tranfer_wallet_ll)
    LinearLayout mTranferWalletLl;
    /**
     * Supplies the recent transfer list; it is attached after injection and detached in onDestroy.
     */
    @Inject
    WalletPresenter<BaseView> presenter;
    @BindView(R2.id.tranfer_title_tv)
    AppCompatTextView mTranferTitleTv;
    @BindView(R2.id.searchtoken_ll)
    RelativeLayout mSearchtokenLl;

    /**
     * Passed with the permission request and checked again in onSucceed to match the result to
     * this request.
     */
    public static final int REQUEST_QRCODE = 100;

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the slide-out-to-top animation replaces the default exit
        // transition.
        this.overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection must come first, because calling attachView on the still-null presenter would
        // throw.
        getVeChainActivityComponent().injectVeChainTransferListActivity(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy; together the pair keeps the bus from
        // holding this activity after it is gone.
        EventBus.getDefault().register(this);
        List<RecentTrans> recentTransList = presenter.getActiveRecentTrans();
        // The title is hidden when the list is null or empty and shown otherwise.
        mTranferTitleTv.setVisibility(recentTransList == null || recentTransList.isEmpty() ? View.GONE : View.VISIBLE);
        RecentTransferListAdapter wavesRecentTransferListAdapter = new RecentTransferListAdapter(R.layout.item_transferlist, recentTransList);
        // Inflated without a parent and handed to the adapter as its empty view.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false);
        wavesRecentTransferListAdapter.setEmptyView(emptyView);
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(wavesRecentTransferListAdapter);
        // Tapping an entry opens the transfer screen preset to that entry's getTo address;
        // position indexes the adapter's current data.
        wavesRecentTransferListAdapter.setOnItemClickListener((adapter, view, position) -> {
            openTransfer(wavesRecentTransferListAdapter.getData().get(position).getTo());
        });
    }

    /**
     * Builds the route to the transfer screen with the two token extras; the address is attached
     * only when it is not null or empty, so otherwise the screen opens with no preset recipient.
     */
    private void openTransfer(String address) {
        Postcard postcard = ARouter.getInstance()
                .build("/vechain/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withParcelable(IntentKeys.PARAMS_VTHO_TOKEN, getIntent().getParcelableExtra(IntentKeys.PARAMS_VTHO_TOKEN));
                if (!TextUtils.isEmpty(address)) {
                    postcard.withString("TRANSFER_RESULT_ADDRESS", address);
                }
                postcard.navigation();

    }

    private void openContact() {
        ARouter.getInstance().build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withParcelable(IntentKeys.PARAMS_VTHO_TOKEN, getIntent().getParcelableExtra(IntentKeys.PARAMS_VTHO_TOKEN)).navigation();
    }

    /**
     * Same extras as openContact, plus a fade-in and fade-out animation for the search screen.
     */
    private void openSearchContact(){
        ARouter.getInstance().build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withParcelable(IntentKeys.PARAMS_VTHO_TOKEN, getIntent().getParcelableExtra(IntentKeys.PARAMS_VTHO_TOKEN))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out)).navigation();
    }

    @Override
    public void onDestroy() {
        // Unregisters and detaches before super.onDestroy, mirroring the setup done in initViews
        // and initInjector.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    private void scanQrCode() {
        // Asks for the camera permission through AndPermission; when a rationale is needed, a
        // dialog lets the user resume or cancel the request.
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new com.yanzhenjie.permission.RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final com.yanzhenjie.permission.Rationale rationale) {
                        // The confirm button calls rationale.resume() and the cancel button calls
                        // rationale.cancel().
                        new AlertDialog.Builder(VeChainTransferListActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> rationale.resume())
                                .setNegativeButton(getString(R.string.cancle), (dialog, which) -> rationale.cancel())
                                .show();

                    }
                })
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // Only a result for REQUEST_QRCODE opens the scanner, which gets the same
                        // token extras and ACTION_TYPE set to QR_TO_TRANSFER.
                        if (requestCode == REQUEST_QRCODE) {
                            ARouter.getInstance().build("/main/scan")
                                    .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                    .withParcelable(IntentKeys.PARAMS_VTHO_TOKEN, getIntent().getParcelableExtra(IntentKeys.PARAMS_VTHO_TOKEN))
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
     * Delivered on the main thread, so finish() runs there even if the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Only type 8 closes the screen; other WalletSession events are ignored here.
        if (event.getType() == 8) {
            finish();
        }
    }

    /**
     * The annotation uses R2 ids, which stay constant in a library module, while the branches
     * compare against R ids at runtime; each click goes only to the branch that matches the view's
     * id.
     */
    @OnClick({R2.id.click2dismiss_iv, R2.id.tranfer_contact_ll, R2.id.tranfer_wallet_ll, R2.id.tranfer_qr_ll , R2.id.searchtoken_ll })
    public void onViewClicked(View view) {
        int clickID = view.getId();
        if (clickID == R.id.click2dismiss_iv) {
            finish();
        } else if (clickID == R.id.tranfer_contact_ll) {
            openContact();
        } else if (clickID == R.id.tranfer_wallet_ll) {
            // Passing null skips the address extra.
            openTransfer(null);
        } else if (clickID == R.id.tranfer_qr_ll) {
            scanQrCode();
        } else if (clickID == R.id.searchtoken_ll){
            openSearchContact();
        }
    }

}
