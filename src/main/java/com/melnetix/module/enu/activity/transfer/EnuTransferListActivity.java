/*
 * Shows the recent transfers and the ways to pick a recipient: choose a contact, search contacts,
 * scan a QR code, or open the transfer form directly. Each path reads the TOKENMARKETBEAN
 * parcelable from this activity's intent and forwards it to the next screen through ARouter.
 * initInjector fills and attaches the presenter, and initViews then asks the presenter for the
 * recent-transfer rows. The activity listens for WalletSession events between initViews and
 * onDestroy and closes itself on type 8.
 */
package com.melnetix.module.enu.activity.transfer;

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
import com.melnetix.module.enu.activity.base.BaseEnuActivity;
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
import app.wallet.core.res.R;
import app.wallet.core.res.R2;

/**
 * Other screens open this activity through ARouter by this path rather than by class.
 */
@Route(path = "/enu/transList")
public class EnuTransferListActivity extends BaseEnuActivity {
    /**
     * Passed as the permission request code and checked again in onSucceed, so only this request
     * opens the scanner.
     */
    public static final int REQUEST_QRCODE = 100;

    @Inject
    WalletPresenter<BaseView> presenter;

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
    @BindView(R2.id.transfer_address_tv)
    AppCompatTextView mTransferAddressTv;

    /**
     * enter transfer with single address result
     *
     * @param address recipient to prefill, ignored when empty
     */
    private void openTransfer(String address) {
        // The token bean extra is read from this activity's intent and passed on unchanged.
        Postcard postcard = ARouter.getInstance().build("/enu/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        // Null and empty addresses both skip the prefill. For example, the wallet row calls
        // openTransfer(null) and gets a blank form, while a recent-transfer row passes its getTo()
        // value.
        if (!TextUtils.isEmpty(address)) {
            postcard.withString("TRANSFER_RESULT_ADDRESS", address);
        }
        postcard.navigation();
    }

    /**
     * open the contact chooser
     */
    private void openChooseContact() {
        // Same token-forwarding as openTransfer.
        ARouter.getInstance().build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .navigation();
    }

    /**
     * open contact search
     */
    private void openContactSearch() {
        // Forwards the token bean the same way and adds a fade-in/fade-out transition for the
        // search screen.
        ARouter.getInstance().build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat
                        .makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out))
                .navigation();
    }

    /**
     * scan qr code
     */
    private void scanQrCode() {
        // Runs the AndPermission flow for CAMERA: when a rationale is due, a dialog asks first,
        // and the callback opens the scanner once the permission is granted.
        AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(Manifest.permission.CAMERA)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        new AlertDialog.Builder(EnuTransferListActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // resume lets the pending permission request go ahead;
                                        // cancel in the negative button stops it.
                                        rationale.resume();
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.cancel();
                                    }
                                }).show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (requestCode == REQUEST_QRCODE) {
                            // Opens the scanner with ACTION_TYPE set to QR_TO_TRANSFER and the
                            // same token bean.
                            ARouter.getInstance().build("/main/scan").withParcelable("TOKENMARKETBEAN", getIntent()
                                    .getParcelableExtra("TOKENMARKETBEAN")).withString("ACTION_TYPE", "QR_TO_TRANSFER").navigation();
                        }
                    }

                    // A denial is ignored, and the user stays on this list with no message.
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                })
                .start();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the transition applies to this close: this screen slides
        // out toward the top, and the screen below gets no enter animation.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // The component must fill presenter before attachView is called, otherwise presenter would
        // still be null.
        getEnuActivityComponent().injectTransferList(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        mTransferAddressTv.setText(R.string.send_to_enuaccount);

        List<RecentTrans> data = presenter.getActiveRecentTrans();
        // Hides the list title when there are no recent transfers, whether the presenter returned
        // null or an empty list.
        mTranferTitleTv.setVisibility(data == null || data.isEmpty() ? View.GONE : View.VISIBLE);
        RecentTransferListAdapter adapter = new RecentTransferListAdapter(R.layout.item_transferlist, data);
        // Inflated with no parent; the adapter shows it in place of the rows when the data is
        // empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false);
        adapter.setEmptyView(emptyView);
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(adapter);
        // Reads the row from the adapter's current data at click time and opens the transfer form
        // prefilled with that row's recipient.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> openTransfer(adapter.getData().get(position).getTo()));
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initViews. detachView runs before super.onDestroy so the
        // presenter stops referencing this view first.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * The annotation uses R2 ids because annotation values must be constants, while the method
     * body compares against R ids at run time.
     */
    @OnClick({R2.id.click2dismiss_iv, R2.id.tranfer_contact_ll, R2.id.tranfer_wallet_ll, R2.id.tranfer_qr_ll, R2.id.searchtoken_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.tranfer_contact_ll) {
            openChooseContact();
        } else if (id == R.id.tranfer_wallet_ll) {
            openTransfer(null);
        } else if (id == R.id.tranfer_qr_ll) {
            scanQrCode();
        } else if (id == R.id.searchtoken_ll) {
            openContactSearch();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // Only type 8 is handled, by closing this list; every other session type is ignored.
        switch (session.getType()) {
            case 8:
                finish();
                break;
        }
    }
}
