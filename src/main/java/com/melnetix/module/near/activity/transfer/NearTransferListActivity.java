/*
 * Shows the screen that picks where a NEAR transfer goes. It lists recent transfers read from the
 * wallet presenter and offers contact, wallet, QR and search entry points. Every route it opens
 * forwards the TOKENMARKETBEAN extra this activity was started with, so the chosen token carries
 * into the next screen. The activity registers with EventBus in initViews and unregisters in
 * onDestroy, so a WalletSession event sent elsewhere can close it. Camera permission is requested
 * through AndPermission before the scanner route is opened.
 */
package com.melnetix.module.near.activity.transfer;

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
import com.melnetix.module.common.adpter.RecentTransferListAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.near.activity.base.BaseNearActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.appcompat.app.AlertDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import lib.wallet.module.res.R;
import lib.wallet.module.res.R2;

@Route(path = "/near/transferList")
public class NearTransferListActivity extends BaseNearActivity {

    /**
     * Request code given to AndPermission and checked again in onSucceed, so only this camera
     * request leads to the scanner.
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
     * Set in initInjector before attachView; initViews reads recent transfers from it, so
     * injection has to run before the views are built.
     */
    @Inject
    WalletPresenter<BaseView> presenter;

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        getNearActivityComponent().inject(this);
        // The view is attached before the base class's initInjector runs. It is detached in
        // onDestroy, before EventBus unregisters.
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        List<RecentTrans> listRecent = presenter.getActiveRecentTrans();
        // The recent-transfers title is hidden when the list is null or empty. The adapter is
        // still created in that case and then shows the empty view set below.
        mTranferTitleTv.setVisibility(listRecent == null || listRecent.isEmpty() ? View.GONE : View.VISIBLE);
        RecentTransferListAdapter mtrsn = new RecentTransferListAdapter(R.layout.item_transferlist, listRecent);
        // Inflated with no parent and not attached; setEmptyView hands it to the adapter.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false);
        mtrsn.setEmptyView(view);
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(mtrsn);
        mtrsn.setOnItemClickListener((adapter, view1, position) -> {
            // A row tap reads the destination from the adapter's current data at that position and
            // starts a transfer prefilled with it; tapping position 2 passes
            // getData().get(2).getTo().
            String address = mtrsn.getData().get(position).getTo();
            openTransfer(address);
        });


    }

    private void openTransfer(String address) {
        // Builds the transfer route carrying the token bean. The address extra is added only when
        // it is non-empty, so the wallet entry, which passes null, opens a transfer with no
        // prefilled recipient.
        Postcard router = ARouter.getInstance().build("/near/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        if(!TextUtils.isEmpty(address)){
            router.withString("TRANSFER_RESULT_ADDRESS", address);
        }
        router.navigation();
    }

    @Override
    public void onDestroy() {
        // Detaches before EventBus unregisters and before the base class tears down.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that closing uses the slide-out-to-top animation; the 0 gives
        // the screen underneath no enter animation.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @OnClick({R2.id.click2dismiss_iv, R2.id.tranfer_contact_ll, R2.id.tranfer_wallet_ll, R2.id.tranfer_qr_ll, R2.id.searchtoken_ll})
    public void onViewClicked(View view) {
        // One handler serves all five bound views, so it branches on the view id; any other id
        // does nothing.
        int id = view.getId();
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.tranfer_contact_ll) {
            openChooseContact();
        } else if (id == R.id.tranfer_wallet_ll) {
            openTransfer(null);
        } else if (id == R.id.tranfer_qr_ll) {

            openQrScanner();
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
        Postcard router = ARouter.getInstance().build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        // Unlike the other routes, the search screen opens with a custom fade-in and fade-out
        // transition.
        router.withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(NearTransferListActivity.this, R.anim.anim_fade_in, R.anim.anim_fade_out)).navigation();
    }

    private void openQrScanner() {
        // AndPermission shows the rationale dialog only when it calls for one. Confirm resumes the
        // request and cancel stops it, and nothing follows a denial because onFailed has no body.
        AndPermission.with(this).requestCode(REQUEST_QRCODE)
                .permission(new String[]{"android.permission.CAMERA"})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale executor) {
                        new AlertDialog.Builder(NearTransferListActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(NearTransferListActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.resume();
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.cancel();
                                    }
                                })
                                .show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                        if (requestCode == REQUEST_QRCODE) {
                            // After the grant the scanner opens with ACTION_TYPE QR_TO_TRANSFER
                            // and the same token bean.
                            Postcard router = ARouter.getInstance().build("/main/scan")
                                    .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                    .withString("ACTION_TYPE", "QR_TO_TRANSFER");
                            router.navigation();
                        }
                    }

                    @Override
                    public void onFailed(int i, @NonNull List<String> list) {

                    }
                })
                .start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Delivered on the main thread. Only a session event of type 8 closes this screen; other
        // types are ignored.
        if (walletSession.getType() == 8) {
            finish();
        }
    }
}
