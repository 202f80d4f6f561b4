/*
 * Shows the Telos transfer entry sheet: a list of recent transfers plus rows to pick a contact,
 * start an empty transfer, scan a QR code or search contacts. Each choice navigates through
 * ARouter and passes on the TOKENMARKETBEAN extra this screen was opened with. A recent item also
 * adds its address, and the scan route adds an action type. The injected WalletPresenter supplies
 * the recent transfers; it is attached in initInjector and detached in onDestroy, alongside the
 * EventBus register and unregister pair. A WalletSession event of type 8 closes the screen.
 */
package com.melnetix.module.telos.activity.transfer;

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
import com.melnetix.module.telos.activity.base.BaseTelosActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import app.wallet.modules.telos.R;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/telos/transList")
public class TelosTransferListActivity extends BaseTelosActivity {

    /**
     * Request code for the camera permission request. onSucceed opens the scanner only when the
     * result carries this code.
     */
    public static final int REQUEST_QRCODE = 100;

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
    @BindView(R.id.transfer_address_tv)
    AppCompatTextView mTransferAddressTv;

    /**
     * Supplies the recent transfer list. It can be used only between attachView in initInjector
     * and detachView in onDestroy.
     */
    @Inject
    WalletPresenter<BaseView> presenter;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the close plays a slide-out animation and no enter animation
        // for the screen underneath.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // The field must be injected before attachView, or presenter would still be null here.
        getTelosActivityComponent().injectTransferList(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so onMessageEvent can run only while the
        // screen is alive.
        EventBus.getDefault().register(this);

        mTransferAddressTv.setText(R.string.send_to_telosaccount);

        List<RecentTrans> recentTransList = presenter.getActiveRecentTrans();

        // The title is hidden when the presenter returns null or an empty list, and shown
        // otherwise.
        if (recentTransList == null || recentTransList.isEmpty()) {
            mTranferTitleTv.setVisibility(View.GONE);
        } else {
            mTranferTitleTv.setVisibility(View.VISIBLE);
        }

        RecentTransferListAdapter adapter = new RecentTransferListAdapter(R.layout.item_transferlist, recentTransList);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false);
        // The adapter shows this view in place of rows when it has no data.
        adapter.setEmptyView(emptyView);

        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current data at the tapped position, so the clicked item's
                // getTo value becomes the prefilled address.
                openTransfer(((RecentTrans) adapter.getData().get(position)).getTo());
            }
        });
    }


    @Override
    public void onDestroy() {
        // Pairs with the register call in initViews. Without it, EventBus would keep a reference
        // to the finished activity.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only type 8 closes the screen; every other session type is ignored here.
        if (walletSession.getType() == 8) {
            finish();
        }
    }

    private void openTransfer(String address) {
        // Passes the token bean from this screen's intent through unchanged, so the transfer
        // screen works on the same token.
        Postcard postcard = ARouter.getInstance()
                .build("/telos/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        // An address is added only when it is non-empty. openTransfer(null), or an empty getTo,
        // opens the transfer screen with no TRANSFER_RESULT_ADDRESS extra.
        if (!TextUtils.isEmpty(address)) {
            postcard.withString("TRANSFER_RESULT_ADDRESS", address);
        }
        postcard.navigation();
    }

    private void openContactList() {
        ARouter.getInstance()
                .build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .navigation();
    }

    private void openSearchContact() {
        // Unlike the other routes, this one sets a custom fade in and fade out animation.
        ARouter.getInstance()
                .build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out))
                .navigation();
    }

    @OnClick({R.id.click2dismiss_iv, R.id.tranfer_contact_ll, R.id.tranfer_wallet_ll, R.id.tranfer_qr_ll, R.id.searchtoken_ll})
    public void onViewClicked(View view) {
        // Each bound ID maps to exactly one action. A view with any other ID is ignored.
        int id = view.getId();
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.tranfer_contact_ll) {
            openContactList();
        } else if (id == R.id.tranfer_wallet_ll) {
            openTransfer(null);
        } else if (id == R.id.tranfer_qr_ll) {
            scanQrCode();
        } else if (id == R.id.searchtoken_ll) {
            openSearchContact();
        }
    }

    private void scanQrCode() {
        // Asks for the camera permission before scanning. If a rationale is needed, a dialog lets
        // the user resume or cancel the request, and the scanner opens only on success.
        AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        new androidx.appcompat.app.AlertDialog.Builder(TelosTransferListActivity.this, R.style.BDAlertDialog)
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
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (requestCode == REQUEST_QRCODE) {
                            // Opens the scanner with ACTION_TYPE QR_TO_TRANSFER and the same token
                            // bean, and leaves the scan result to that screen.
                            ARouter.getInstance().build("/main/scan")
                                    .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                    .withString("ACTION_TYPE", "QR_TO_TRANSFER")
                                    .navigation();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                })
                .start();
    }
}
