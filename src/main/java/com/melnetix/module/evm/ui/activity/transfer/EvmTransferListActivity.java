/*
 * Lets the user choose how to start a transfer of the token that arrived under the
 * "TOKENMARKETBEAN" intent extra. The options are a recent-transfer list, contact choice, contact
 * search, the plain transfer page, and a QR scan that needs the camera permission. Every route it
 * opens forwards that same extra. The presenter is attached in initInjector and detached in
 * onDestroy. The EventBus registration in initViews is undone in onDestroy, and in between a
 * WalletSession event of type 8 closes the screen. Closing always plays a slide-out-to-top exit
 * animation.
 */
package com.melnetix.module.evm.ui.activity.transfer;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.RecentTransferListAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.evm.ui.activity.base.BaseEvmActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.core.res.R;

@Route(path = "/evm/transList")
public class EvmTransferListActivity extends BaseEvmActivity {

    @BindView(2131427577)
    AppCompatImageView mClick2dismissIv;
    @BindView(2131428366)
    LinearLayout mTranferContactLl;
    @BindView(2131428370)
    LinearLayout mTranferWalletLl;
    @BindView(2131428368)
    RecyclerView mTranferRlv;
    @BindView(2131428367)
    LinearLayout mTranferQrLl;
    @BindView(2131428369)
    AppCompatTextView mTranferTitleTv;
    @BindView(2131428191)
    RelativeLayout mSearchtokenLl;
    /**
     * Set by the component's inject call; it must be non-null before attachView runs.
     */
    @Inject
    WalletPresenter<BaseView> mPresenter;

    /**
     * Request code for the camera permission; onSucceed opens the scanner only when the returned
     * code equals it.
     */
    public static final int REQUEST_QRCODE = 100;

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Order matters: injection fills mPresenter, attachView then needs it non-null, and the
        // base class setup runs last.
        this.getActivityComponent().inject(this);
        this.mPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Mirrored by EventBus.getDefault().unregister(this) in onDestroy; keep the two calls paired, since
        // onMessageEvent depends on them.
        EventBus.getDefault().register(this);
        // The list may be null or empty; the section title is shown only for a non-empty list, so
        // both cases hide it.
        List<RecentTrans> mPendingLink = mPresenter.getActiveRecentTrans();
        mTranferTitleTv.setVisibility(mPendingLink != null && !mPendingLink.isEmpty() ? View.VISIBLE : View.GONE);
        RecentTransferListAdapter mTransferListQuickAdapter = new RecentTransferListAdapter(R.layout.item_transferlist, mPendingLink);
        // The empty-state layout is inflated without a parent and shown by the adapter when it has
        // no rows.
        mTransferListQuickAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false));
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(mTransferListQuickAdapter);
        mTransferListQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's recipient comes from the adapter's current data at the clicked
                // position, and that address pre-fills the transfer page.
                RecentTrans transfer = (RecentTrans)adapter.getData().get(position);
                openTransferPage(transfer.getTo());
            }
        });
    }

    /**
     * Opens the transfer page for the incoming token. The address is added only when non-empty, so
     * the wallet option's null and an empty recent address both open the page with no preset
     * address.
     */
    private void openTransferPage(String address) {
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/evm/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        if (!TextUtils.isEmpty(address)) {
            postcard.withString("TRANSFER_RESULT_ADDRESS", address);
        }
        postcard.navigation();
    }

    /**
     * Opens the contact chooser for the same token; no address is passed, and this screen stays on
     * the back stack.
     */
    private void openContactChooser() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .navigation();
    }

    /**
     * Opens contact search with a fade-in and fade-out transition instead of the default activity
     * animation.
     */
    private void openContactSearch() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(EvmTransferListActivity.this, R.anim.anim_fade_in, R.anim.anim_fade_out))
                .navigation();
    }

    // Requests the camera permission, then opens the QR scanner for a transfer.
    private void requestCameraForScan() {
        // The rationale callback runs only when the permission library decides an explanation is
        // due; otherwise the request goes straight to the system.
        AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // Confirm continues through rationale.resume(); cancel ends the request through
                        // rationale.cancel().
                        new androidx.appcompat.app.AlertDialog.Builder(EvmTransferListActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(EvmTransferListActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.resume();
                                    }
                                })
                                .setNegativeButton(EvmTransferListActivity.this.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.cancel();
                                    }
                                })
                                .show();
                    }
                })
                .callback(new PermissionListener() {
                    // A denied camera permission ends here with nothing shown, and the screen
                    // stays as it is.
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> permissions) {

                    }

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                        // The callback receives the request code, so the scanner opens only for
                        // the QR request made above.
                        if (requestCode == REQUEST_QRCODE) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/main/scan")
                                    .withParcelable("TOKENMARKETBEAN", EvmTransferListActivity.this.getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                    .withString("ACTION_TYPE", "QR_TO_TRANSFER")
                                    .navigation();
                        }
                    }
                }).start();
    }

    /**
     * Five views route here; any other id falls through every branch and does nothing.
     */
    @OnClick({2131427577, 2131428366, 2131428370, 2131428367, 2131428191})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Goes through the overridden finish, so the dismiss icon also plays the slide-out
        // animation.
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.tranfer_contact_ll) {
            openContactChooser();
        } else if (id == R.id.tranfer_wallet_ll) {
            // Passing null opens the transfer page without a preset recipient.
            openTransferPage(null);
        } else if (id == R.id.tranfer_qr_ll) {
            requestCameraForScan();
        } else if (id == R.id.searchtoken_ll) {
            openContactSearch();
        }
    }

    @Override
    public void finish() {
        // The transition override must come right after finish to take effect: no enter animation,
        // and the slide-out-from-top exit.
        super.finish();
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    /**
     * MAIN thread mode makes finish run on the UI thread whatever thread posted the event; any
     * type other than 8 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession emitter) {
        int type = emitter.getType();
        if (type == 8) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops events from reaching a screen whose presenter is about to be
        // detached.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        super.onDestroy();
    }
}
