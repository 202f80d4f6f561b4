/*
 * Shows recent transfer recipients and the other ways to start a transfer: picking a contact,
 * entering a new address, scanning a QR code or searching contacts. Each route passes on the token
 * parcelable from this activity's intent under the same key, and tapping a recent entry opens the
 * transfer screen with that entry's address. The activity registers with EventBus in initViews and
 * unregisters in onDestroy, closing itself when a session event of type 8 arrives. The presenter
 * is attached after injection and detached on destroy.
 */
package com.melnetix.module.polygon.ui.activity.transfer;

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

import app.wallet.core.polygon.R;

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
import com.melnetix.module.polygon.ui.activity.base.BasePolygonActivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/polygon/transList")
public class PolygonTransferListActivity extends BasePolygonActivity {

    /**
     * Request code for the camera permission request; onSucceed acts only when the code it
     * receives matches this one.
     */
    public static final int REQUEST_QRCODE          = 100;

    @BindView(R.id.click2dismiss_iv) AppCompatImageView mClick2dismissIv;
    @BindView(R.id.tranfer_contact_ll) LinearLayout mTranferContactLl;
    @BindView(R.id.tranfer_wallet_ll) LinearLayout mTranferWalletLl;
    @BindView(R.id.tranfer_rlv) RecyclerView mTranferRlv;
    @BindView(R.id.tranfer_qr_ll) LinearLayout mTranferQrLl;
    @BindView(R.id.tranfer_title_tv) AppCompatTextView mTranferTitleTv;
    @BindView(R.id.searchtoken_ll) RelativeLayout mSearchtokenLl;

    /**
     * Attached in initInjector and detached in onDestroy; it supplies the recent transfer list.
     */
    @Inject
    WalletPresenter<BaseView> presenter;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that the closing screen slides out toward the top; the zero
        // requests no enter animation for the screen beneath.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection must come first, because attachView is called on the injected presenter and
        // would fail on a null field.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events only
        // between those two calls.
        EventBus.getDefault().register(this);

        List<RecentTrans> list = presenter.getActiveRecentTrans();
        // The section title is hidden when there are no recent entries, whether the list is null
        // or empty; the adapter's empty view fills the list area instead.
        mTranferTitleTv.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        final RecentTransferListAdapter adapter = new RecentTransferListAdapter(R.layout.item_transferlist, list);
        // Inflated with a null parent, so layout parameters on its root element are not applied.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false);
        adapter.setEmptyView(emptyView);
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read back from the adapter's data by position and cast, so the
                // adapter must hold RecentTrans items.
                openTransfer(((RecentTrans) adapter.getData().get(position)).getTo());
            }
        });
    }

    private void openTransfer(String address) {
        // The token parcelable is copied from this activity's intent under the same key that the
        // other routes use.
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/polygon/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        // A null or empty address adds no address extra, so openTransfer(null) from the
        // new-address option opens the transfer screen without a preset address.
        if (!TextUtils.isEmpty(address)) {
            postcard.withString("TRANSFER_RESULT_ADDRESS", address);
        }
        postcard.navigation();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering events to a finished
        // activity.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick({R.id.click2dismiss_iv, R.id.tranfer_contact_ll, R.id.tranfer_wallet_ll,
            R.id.tranfer_qr_ll, R.id.searchtoken_ll})
    public void onViewClicked(View view) {
        // Ids are compared in an if-else chain; a click on an id with no branch does nothing.
        int id = view.getId();
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.tranfer_contact_ll) { //转账-选择联系人
            openChooseContact();
        } else if (id == R.id.tranfer_wallet_ll) {  //转账-新地址
            openTransfer(null);
        } else if (id == R.id.tranfer_qr_ll) {  //转账-扫描二维码
            startQrScan();
        } else if (id == R.id.searchtoken_ll) {
            openContactSearch();
        }
    }

    private void openContactSearch() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out))
                .navigation();
    }

    private void startQrScan() {
        // Requests the camera permission; when the system asks for a rationale, a dialog lets the
        // user resume or cancel the pending request.
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{"android.permission.CAMERA"})
                .rationale(new com.yanzhenjie.permission.RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final com.yanzhenjie.permission.Rationale rationale) {
                        new androidx.appcompat.app.AlertDialog.Builder(PolygonTransferListActivity.this, R.style.BDAlertDialog)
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
                    public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                        // Only a matching request code opens the scanner, which receives the token
                        // and an action type marking the scan as one that leads to a transfer.
                        if (requestCode == REQUEST_QRCODE) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/main/scan")
                                    .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                    .withString("ACTION_TYPE", "QR_TO_TRANSFER")
                                    .navigation();
                        }
                    }

                    // A denied permission is ignored, so the screen simply stays open with no
                    // message.
                    @Override
                    public void onFailed(int i, @NonNull List<String> list) {

                    }
                }).start();
    }

    private void openChooseContact() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .navigation();
    }

    /**
     * Delivered on the main thread, so finish can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Only sessions of type 8 close the list; any other type is ignored.
        if (event.getType() == 8) {
            finish();
        }
    }

}
