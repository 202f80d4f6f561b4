/*
 * Shows the screen for picking a transfer recipient: a list of recent transfers plus entries to
 * pick a contact, use a wallet, scan a QR code or search contacts, each leading to another route.
 * Every route it opens carries this activity's TOKENMARKETBEAN extra unchanged, and only the
 * transfer route may add an address. The injected presenter is attached in initInjector and
 * EventBus registration happens in initViews; onDestroy reverses both. A WalletSession event of
 * type 8 closes the screen, and leaving always plays a slide-out animation.
 */
package com.melnetix.module.yas.activity.transfer;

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
import com.melnetix.module.common.adpter.RecentTransferListAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.yas.activity.base.BaseYasActivity;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.appcompat.app.AlertDialog;
import app.wallet.core.res.R;

@Route(path = "/yas/transList")
public class YasTransferListActivity extends BaseYasActivity {

    /**
     * Passed with the camera permission request and checked again in onSucceed, so both places
     * must use the same value.
     */
    public static final int REQUEST_QRCODE = 100;

    @BindView(2131427577)
    AppCompatImageView mClick2dismissIv;
    @BindView(2131428365)
    LinearLayout      mTranferContactLl;
    @BindView(2131428369)
    LinearLayout      mTranferWalletLl;
    @BindView(2131428367)
    RecyclerView      mTranferRlv;
    @BindView(2131428366)
    LinearLayout      mTranferQrLl;
    @BindView(2131428368)
    AppCompatTextView mTranferTitleTv;
    @BindView(2131428190)
    RelativeLayout    mSearchtokenLl;
    @BindView(2131428404)
    AppCompatTextView mTransferAddressTv;

    /**
     * Null until the Yas activity component fills it in initInjector; supplies the recent
     * transfers list.
     */
    @Inject
    WalletPresenter<BaseView> mPresenter;

    @Override
    public void finish() {
        super.finish();
        // An enter animation of 0 means the next screen gets no animation while this one slides
        // out, and the call must follow super.finish() to apply to this exit.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection has to come before attachView, because mPresenter is null until the component
        // fills it.
        getYasActivityComponent().inject(this);
        mPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy so that WalletSession events stop once the
        // screen is gone.
        EventBus.getDefault().register(this);
        mTransferAddressTv.setText(R.string.send_to_yasaccount);
        // The title above the list shows only when this list is non-null and non-empty; with zero
        // recent transfers it is hidden and the adapter shows the inflated empty view instead.
        List<RecentTrans> data = mPresenter.getActiveRecentTrans();
        mTranferTitleTv.setVisibility(data != null && !data.isEmpty() ? View.VISIBLE : View.GONE);
        RecentTransferListAdapter adapter = new RecentTransferListAdapter(R.layout.item_transferlist, data);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false));
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(adapter);
        // Reads the item from the adapter's current data at the clicked position and opens the
        // transfer screen with that item's recipient.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            openTransfer(adapter.getData().get(position).getTo());
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters and detaches the presenter before super.onDestroy, so no event or presenter
        // call reaches the view after teardown starts.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where finish() is called; events of
     * any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        if (walletSession.getType() == 8) {
            finish();
        }
    }

    /**
     * The annotation ids and the R.id constants in the body have to name the same views, since the
     * body dispatches only on R.id values and does nothing for any other id.
     */
    @OnClick({2131427577, 2131428365, 2131428369, 2131428366, 2131428190})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.tranfer_contact_ll) {
            openChooseContact();
        } else if (id == R.id.tranfer_wallet_ll) {
            // Passing null opens the transfer form with no address, because TextUtils.isEmpty
            // treats null as empty.
            openTransfer(null);
        } else if (id == R.id.tranfer_qr_ll) {
            scanQrCode();
        } else if (id == R.id.searchtoken_ll) {
            openContactSearch();
        }
    }

    private void openTransfer(String address) {
        // Forwards the token bean from this activity's intent as it is, and passes null when the
        // intent has none.
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/yas/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        // A null or empty address leaves TRANSFER_RESULT_ADDRESS unset, so the target receives no
        // address.
        if (!TextUtils.isEmpty(address)) {
            postcard.withString("TRANSFER_RESULT_ADDRESS", address);
        }
        postcard.navigation();
    }

    private void openChooseContact() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN")).navigation();
    }

    private void openContactSearch() {
        // Only this route adds a fade-in and fade-out animation to the navigation.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out)).navigation();
    }

    // Asks for the camera permission, then opens the QR scanner.
    private void scanQrCode() {

        // Builds the whole permission request in one chain, and nothing is asked until start()
        // runs at the end.
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new com.yanzhenjie.permission.RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final com.yanzhenjie.permission.Rationale rationale) {
                        // Confirm resumes the pending permission request and cancel abandons it,
                        // so the request waits on this dialog once a rationale is requested.
                        new AlertDialog.Builder(YasTransferListActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> rationale.resume())
                                .setNegativeButton(getString(R.string.cancle), (dialog, which) -> rationale.cancel())
                                .show();
                    }
                })
                .callback(new PermissionListener() {
                    // A refusal is ignored, and the user stays on this screen with no message.
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> permissions) {
                    }

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                        // Re-checks the code so that only this activity's camera request opens the
                        // scanner.
                        if (requestCode == REQUEST_QRCODE) {
                            // Opens the scanner with the same token bean and ACTION_TYPE set to
                            // QR_TO_TRANSFER.
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan").withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN")).withString("ACTION_TYPE", "QR_TO_TRANSFER").navigation();
                        }
                    }
                }).start();
    }
}
