/*
 * Starting screen for an ONT transfer. It lists recent transfers and offers routes to choose a
 * contact, pick a wallet, scan a QR code or search contacts, each opened through ARouter. The
 * token bean and the ONG balance are read from the launching intent and passed on to each of these
 * routes. Injection must happen before the presenter is attached. The EventBus registration made
 * in initViews is undone in onDestroy, together with detaching the presenter. A WalletSession
 * event of type 8 closes the screen.
 */
package com.melnetix.module.ont.ui.ontransferlist;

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
import com.melnetix.module.ont.ui.base.BaseOntActivity;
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
import app.wallet.core.ont.R;
import app.wallet.core.ont.R2;

@Route(path = "/ont/ontTransferListPath")
public class OntTransferListActivity extends BaseOntActivity {
    /**
     * Request code for the camera permission request; onSucceed checks it before opening the
     * scanner.
     */
    public static final int REQUEST_QRCODE = 100;

    @BindView(R2.id.click2dismiss_iv)
    AppCompatImageView mClick2dismissIv;
    @BindView(R2.id.tranfer_contact_ll)
    LinearLayout mTranferContactLl;
    @BindView(R2.id.tranfer_wallet_ll)
    LinearLayout mTranferWalletLl;
    @BindView(R2.id.tranfer_qr_ll)
    LinearLayout mTranferQrLl;
    @BindView(R2.id.tranfer_rlv)
    RecyclerView mTranferRlv;
    @BindView(R2.id.tranfer_title_tv)
    AppCompatTextView mTranferTitleTv;
    @BindView(R2.id.searchtoken_ll)
    RelativeLayout mSearchtokenLl;
    /**
     * Set in initViews from getDoubleExtra and read as a primitive by every route, so it must not
     * be used before initViews runs.
     */
    private Double ongBalance;

    /**
     * Filled by Dagger inside initInjector and must not be touched before that call.
     */
    @Inject
    WalletPresenter<BaseView> presenter;

    @Override
    public void finish() {
        // The animation is overridden after super.finish(): no enter animation, and a slide-out
        // for this screen.
        super.finish();
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection must come first because the next line calls attachView on the injected
        // presenter; super.initInjector() runs after both.
        getOntActivityComponent().injectOntTransferListActivity(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        // Falls back to 0 when the launching intent has no ONG_BALANCE extra.
        ongBalance = getIntent().getDoubleExtra("ONG_BALANCE", 0);
        List<RecentTrans> list = presenter.getActiveRecentTrans();
        // The heading shows only when at least one recent transfer exists; otherwise the adapter's
        // empty view is shown.
        mTranferTitleTv.setVisibility(list != null && !list.isEmpty() ? View.VISIBLE : View.GONE);
        RecentTransferListAdapter adapter = new RecentTransferListAdapter(R.layout.item_transferlist, list);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false));
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(adapter);
        // Tapping an entry starts a transfer preset with that entry's recipient address.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            RecentTrans recentTrans = adapter.getData().get(position);
            startTransfer(recentTrans.getTo());
        });
    }

    private void startTransfer(String address) {
        // Always carries the token bean and balance. The address is added only when non-empty, so
        // passing null opens the transfer screen with no preset recipient.
        Postcard postcard = ARouter.getInstance().build("/ont/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withDouble("ONG_BALANCE", ongBalance.doubleValue());
        if (!TextUtils.isEmpty(address)) postcard.withString("TRANSFER_RESULT_ADDRESS", address);
        postcard.navigation();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initViews. The presenter is detached before
        // super.onDestroy() runs.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.click2dismiss_iv, R2.id.tranfer_contact_ll, R2.id.tranfer_wallet_ll
            , R2.id.tranfer_qr_ll, R2.id.searchtoken_ll})
    public void onViewClicked(View view) {
        // One handler serves all five clickable views and dispatches on the view id.
        int id = view.getId();
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.tranfer_contact_ll) {
            // The contact row opens the contact chooser through openChooseContact.
            openChooseContact();
        } else if (id == R.id.tranfer_wallet_ll) {
            // The wallet row opens the transfer screen with no preset address.
            startTransfer(null);
        } else if (id == R.id.tranfer_qr_ll) {
            // Scanning starts only after the camera permission flow.
            requestCameraForScan();
        } else if (id == R.id.searchtoken_ll) {
            openSearchContact();
        }
    }

    private void openChooseContact() {
        ARouter
                .getInstance()
                .build("/account/chooseContact")
                .withDouble("ONG_BALANCE", ongBalance.doubleValue())
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .navigation();
    }

    /**
     * Opens contact search with a fade-in and fade-out animation, carrying the same token bean and
     * balance.
     */
    private void openSearchContact() {
        ARouter.getInstance().build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withDouble("ONG_BALANCE", ongBalance.doubleValue())
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out)).navigation();
    }

    private void requestCameraForScan() {
        // Asks for CAMERA under REQUEST_QRCODE. When a rationale is due, a dialog lets the user
        // resume or cancel the pending request.
        AndPermission.with(this).requestCode(OntTransferListActivity.REQUEST_QRCODE)
                .permission(Manifest.permission.CAMERA)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // Confirm resumes the pending request and cancel drops it.
                        new AlertDialog.Builder(OntTransferListActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> rationale.resume())
                                .setNegativeButton(getString(R.string.cancle), (dialog, which) -> rationale.cancel())
                                .show();
                    }
                })
                .callback(new PermissionListener() {
                    // A failed request does nothing, and the screen stays open.
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> grantPermissions) {
                    }

                    // Opens the scanner once the camera request has been answered
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // The code check ignores results for any other request. The scanner
                        // receives ACTION_TYPE "QR_TO_TRANSFER" plus the token bean and balance.
                        if (requestCode == OntTransferListActivity.REQUEST_QRCODE) {
                            ARouter.getInstance().build("/main/scan")
                                    .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                    .withString("ACTION_TYPE", "QR_TO_TRANSFER")
                                    .withDouble("ONG_BALANCE", ongBalance.doubleValue())
                                    .navigation();
                        }
                    }
                }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Runs on the main thread as the subscription's thread mode requires; every WalletSession
        // type other than 8 is ignored.
        if (walletSession.getType() == 8) {
            finish();
        }
    }
}
