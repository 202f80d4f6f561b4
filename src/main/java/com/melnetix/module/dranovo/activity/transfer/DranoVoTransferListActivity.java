package com.melnetix.module.dranovo.activity.transfer;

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


import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.adpter.RecentTransferListAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.dranovo.activity.base.BaseDranoVoActivity;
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
import butterknife.BindView;
import butterknife.OnClick;

/**
 * Bottom sheet listing recent transfer recipients plus shortcuts to start a transfer (contact, own
 * wallet, QR scan, search). Every route it opens is handed the TOKENMARKETBEAN extra this activity
 * was started with.
 */
@Route(path = "/dranovo/transferList")
public class DranoVoTransferListActivity extends BaseDranoVoActivity {

    /**
     * Must equal the literal passed to requestCode() in scanQrCode(), otherwise onSucceed's switch
     * never reaches the scan route.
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

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection must come first: presenter is null until the component fills it, so attachView
        // would fail if the order were swapped.
        getDranoVoActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered so a WalletSession event of type 8 can close this screen.
        EventBus.getDefault().register(this);
        List<RecentTrans> recentTransList =  presenter.getActiveRecentTrans();
        // The "recent" title is hidden when there is no history, whether the presenter returns
        // null or an empty list.
        mTranferTitleTv.setVisibility(null == recentTransList || recentTransList.isEmpty() ? View.GONE : View.VISIBLE );
        RecentTransferListAdapter mTransferListAdapter = new RecentTransferListAdapter(R.layout.item_transferlist, recentTransList);
        // Shown by the adapter in place of rows when the list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false);
        mTransferListAdapter.setEmptyView(emptyView);
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(mTransferListAdapter);
        // Reads from the adapter's current data rather than the initial list, so the position
        // stays valid if the adapter's data is replaced.
        mTransferListAdapter.setOnItemClickListener((adapter, view, position) ->
                startTransfer(mTransferListAdapter.getData().get(position).getTo())
        );
    }


    @Override
    public void onDestroy() {
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void finish() {
        // The transition has to be set after finish(); 0 leaves the revealed screen without an
        // enter animation.
        super.finish();
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    /**
     * R ids are not constant in a library module, which is why this is an if/else chain and not a
     * switch.
     */
    @OnClick({R2.id.click2dismiss_iv, R2.id.tranfer_contact_ll, R2.id.tranfer_wallet_ll,
            R2.id.tranfer_qr_ll, R2.id.searchtoken_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.tranfer_contact_ll) {
            // Opens the contact chooser.
            openChooseContact();
        } else if (id == R.id.tranfer_wallet_ll) {
            startTransfer(null);
        } else if (id == R.id.tranfer_qr_ll) {
            scanQrCode();
        } else if (id == R.id.searchtoken_ll) {
            openContactSearch();
        }
    }

    /**
     * A null or empty address opens the transfer form without a prefilled recipient.
     */
    private void startTransfer(String address) {
        Postcard postcard = ARouter.getInstance().build("/dranovo/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        if (!TextUtils.isEmpty(address)) {
            postcard.withString("TRANSFER_RESULT_ADDRESS", address);
        }
        postcard.navigation();
    }

    private void openChooseContact() {
        ARouter.getInstance().build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .navigation();
    }

    private void openContactSearch() {
        ARouter.getInstance().build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in,
                        R.anim.anim_fade_out))
                .navigation();
    }

    /**
     * Asks for the camera before opening the scanner. If the user was already refused once, a
     * dialog lets them continue (resume) or abort (cancel).
     */
    private void scanQrCode() {
        AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        new AlertDialog.Builder(DranoVoTransferListActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(DranoVoTransferListActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.resume();
                                    }
                                })
                                .setNegativeButton(DranoVoTransferListActivity.this.getString(R.string.cancle), new DialogInterface.OnClickListener() {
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
                        // Only REQUEST_QRCODE leads anywhere; other codes are ignored.
                        switch (requestCode) {
                            case REQUEST_QRCODE:
                                // ACTION_TYPE tells the scanner to feed its result into a
                                // transfer.
                                ARouter.getInstance().build("/main/scan")
                                        .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                        .withString("ACTION_TYPE", "QR_TO_TRANSFER")
                                        .navigation();
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                })
                .start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Only type 8 closes the screen; every other session event is ignored.
        switch (event.getType()) {
            case 8:
                finish();
                break;
        }
    }


}
