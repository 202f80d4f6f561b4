/*
 * Shows a menu for starting a Vapor transfer: close, choose a contact, open the transfer screen
 * with no address, scan a QR code, or search contacts, plus a list of recent transfers. Each route
 * it opens carries the TOKENMARKETBEAN parcelable from this screen's own intent. Setup runs in two
 * steps. initInjector injects and attaches the presenter before the base class's own step, and
 * initViews registers for EventBus events and fills the recent list from the presenter. onDestroy
 * reverses both steps, and a WalletSession event of type 8 closes the screen.
 */
package com.melnetix.module.vapor.activity.transfer;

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
import com.melnetix.module.common.adpter.RecentTransferListAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.vapor.activity.base.BaseVaporActivity;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import androidx.appcompat.app.AlertDialog;
import app.wallet.core.res.R;
import app.wallet.core.res.R2;

@Route(path = "/vapor/transferList")
public class VaporTransferListActivity extends BaseVaporActivity {

    /**
     * Passed to AndPermission and checked again in onSucceed, so only this camera request opens
     * the scanner.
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
    @Inject
    WalletPresenter<BaseView> presenter;

    /**
     * The annotation uses R2 ids, which are constants, while the comparisons below use R ids at
     * runtime; both must refer to the same views.
     */
    @OnClick({R2.id.click2dismiss_iv, R2.id.tranfer_contact_ll, R2.id.tranfer_wallet_ll, R2.id.tranfer_qr_ll, R2.id.searchtoken_ll})
    public void onViewClicked(View view) {
        // A view whose id matches none of the branches is ignored.
        int vId = view.getId();
        if (vId == R.id.click2dismiss_iv) {
            finish();
        } else if (vId == R.id.tranfer_contact_ll) {
            // openChooseContact navigates to the contact chooser.
            openChooseContact();
        } else if (vId == R.id.tranfer_wallet_ll) {
            // Passing null opens the transfer screen with only the token extra.
            startTransfer(null);
        } else if (vId == R.id.tranfer_qr_ll) {
            openQrScanner();
        } else if (vId == R.id.searchtoken_ll) {
            openContactSearch();
        }
    }

    /**
     * Both the wallet option and taps on the recent list arrive here.
     */
    private void startTransfer(String address) {

        Postcard postcard = ARouter.getInstance().build("/vapor/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        // TextUtils.isEmpty treats null and an empty string alike, so neither one adds the address
        // extra.
        if (!TextUtils.isEmpty(address)) {
            postcard.withString("TRANSFER_RESULT_ADDRESS", address);
        }
        postcard.navigation();

    }

    private void openChooseContact() {
        ARouter.getInstance().build("/account/chooseContact").withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN")).navigation();
    }

    /**
     * Unlike the other routes, this one adds a fade-in and fade-out transition through
     * ActivityOptionsCompat.
     */
    private void openContactSearch() {
        ARouter.getInstance()
                .build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out))
                .navigation();

    }

    /**
     * Opens the scanner only when the camera permission is granted; if the permission is refused,
     * no screen opens.
     */
    private void openQrScanner() {
        AndPermission
                .with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new com.yanzhenjie.permission.RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, com.yanzhenjie.permission.Rationale rationale) {
                        // The user's choice in this dialog decides whether the permission request
                        // continues (resume) or stops (cancel).
                        new AlertDialog.Builder(VaporTransferListActivity.this, R.style.BDAlertDialog)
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
                    public void onFailed(int requestCode, @NonNull List<String> list) {

                    }

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> list) {
                        if (requestCode == REQUEST_QRCODE) {
                            // ACTION_TYPE QR_TO_TRANSFER tells the scanner that the scan is for a
                            // transfer, and the token extra goes along with it.
                            ARouter.getInstance().build("/main/scan").withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                    .withString("ACTION_TYPE", "QR_TO_TRANSFER")
                                    .navigation();
                        }
                    }
                }).start();

    }


    @Override
    public void finish() {
        // Overriding finish applies the slide-out animation on each call, including the dismiss
        // icon and the session event.
        super.finish();
        // An enter animation of 0 means the screen coming back into view gets no animation.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection fills presenter, so it must run before attachView; both run before the base
        // class's initInjector.
        getVaporActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Paired with unregister in onDestroy; EventBus keeps a reference to each registered
        // subscriber until it is unregistered.
        EventBus.getDefault().register(this);
        // A null or empty result hides the title, and the adapter then shows its empty view.
        List<RecentTrans> beans = presenter.getActiveRecentTrans();

        mTranferTitleTv.setVisibility(beans == null || beans.isEmpty() ? View.GONE : View.VISIBLE);

        RecentTransferListAdapter recentTransferListAdapter = new RecentTransferListAdapter(R.layout.item_transferlist, beans);
        // With a null parent, the inflater does not apply the layout attributes on the empty
        // layout's root.
        recentTransferListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false));
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(recentTransferListAdapter);
        // Tapping a recent entry opens the transfer screen with that entry's getTo() address.
        recentTransferListAdapter.setOnItemClickListener((adapter, view, position) -> startTransfer(((RecentTrans) adapter.getData().get(position)).getTo()));
    }

    @Override
    public void onDestroy() {
        // Undoes the presenter attach and the EventBus registration before the base class tears
        // down.
        this.presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onMessageEvent(WalletSession message) {
        // Only a WalletSession of type 8 closes the screen, and other types are ignored; delivery
        // is on the main thread, so finish runs there.
        if (message.getType() == 8) {
            finish();
        }
    }
}
