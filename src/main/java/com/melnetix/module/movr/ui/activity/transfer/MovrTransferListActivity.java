/*
 * Shows the entry sheet for starting a transfer: a list of recent recipients from the wallet
 * presenter, plus buttons for contacts, own wallet, QR scan and contact search. Each choice opens
 * another screen through ARouter, and every route forwards the TOKENMARKETBEAN extra this activity
 * was started with. The presenter is attached in initInjector and detached in onDestroy. The
 * EventBus registration made in initViews is also removed in onDestroy, and a WalletSession event
 * of type 8 closes the sheet.
 */
package com.melnetix.module.movr.ui.activity.transfer;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Parcelable;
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
import com.melnetix.module.movr.ui.activity.base.BaseMovrActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import javax.inject.Inject;

import movr.res.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/meldavel/transList")
public class MovrTransferListActivity extends BaseMovrActivity {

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
     * Attached to this activity in initInjector and detached in onDestroy; it supplies the list of
     * recent transfers.
     */
    @Inject
    WalletPresenter<BaseView> presenter;

    /**
     * Passed to AndPermission and checked again in onSucceed, so that only this request opens the
     * scanner.
     */
    public static final int REQUEST_QRCODE = 100;

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection must come first so that presenter is non-null before attachView; the base
        // class's initInjector runs last.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registers for WalletSession events; the matching unregister in onDestroy keeps the bus
        // from holding a destroyed activity.
        EventBus.getDefault().register(this);


        List<RecentTrans> recentTrans = presenter.getActiveRecentTrans();

        // The recent-transfers title shows only when the list is non-null and has at least one
        // entry.
        mTranferTitleTv.setVisibility(recentTrans != null && !recentTrans.isEmpty() ? View.VISIBLE : View.GONE);

        // When the list has no entries, the empty view set below fills the RecyclerView instead.
        RecentTransferListAdapter recentTransferListAdapter = new RecentTransferListAdapter(R.layout.item_transferlist, recentTrans);

        // Inflated with no parent, so the layout params of the empty layout's root are not
        // resolved against a parent here.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false);

        recentTransferListAdapter.setEmptyView(emptyView);

        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));

        mTranferRlv.setAdapter(recentTransferListAdapter);

        recentTransferListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a recent entry opens the transfer screen with that entry's getTo()
                // address as the recipient.
                MovrTransferListActivity.this.openTransfer(((RecentTrans) adapter.getData().get(position)).getTo());
            }
        });
    }

    @OnClick({2131427577, 2131428366, 2131428370, 2131428367, 2131428191})
    public void onViewClicked(View view) {
        // One handler serves all five clickable views; an id that matches none of the branches
        // does nothing.
        int id = view.getId();
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.tranfer_contact_ll) {
            chooseContact();
        } else if (id == R.id.tranfer_wallet_ll) {
            // A null address opens the transfer screen with no recipient filled in.
            openTransfer(null);
        } else if (id == R.id.tranfer_qr_ll) {
            scanQrCode();
        } else if (id == R.id.searchtoken_ll) {
            openContactSearch();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Ends the presenter link made in initInjector.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for the enter animation means the screen underneath appears with no animation while
        // this one slides out toward the top. It runs on every finish, including the close button
        // and the event handler.
        overridePendingTransition(0,R.anim.anim_slide_out_from_top);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // 事件类型为 8 时关闭本页面
        if (walletSession.getType() == 8) {
            finish();
        }
    }

    //打开转账页面
    private void openTransfer(String toAddress) {
        // Builds the route to the transfer screen with the token extra. The address is added only
        // when it is non-empty, so null and an empty string both open a blank recipient field.
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/meldavel/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().<Parcelable>getParcelableExtra("TOKENMARKETBEAN"));

        if (!TextUtils.isEmpty(toAddress)){
            postcard.withString("TRANSFER_RESULT_ADDRESS", toAddress);
        }
        postcard.navigation();
    }

    //联系人
    private void chooseContact() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().<Parcelable>getParcelableExtra("TOKENMARKETBEAN"))
                .navigation();
    }

    //联系人搜索
    private void openContactSearch() {
        // Opens contact search with a fade in and fade out instead of the default transition, and
        // passes the same token extra.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().<Parcelable>getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this,
                        R.anim.anim_fade_in,
                        R.anim.anim_fade_out))
                .navigation();
    }

    //扫描二维码
    private void scanQrCode() {
        // Asks for the camera permission first; the scanner route opens only after the permission
        // is granted for this request code.
        AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(Manifest.permission.CAMERA)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // When a rationale is needed, a dialog explains why the camera is wanted;
                        // confirm resumes the request and cancel abandons it.
                        new androidx.appcompat.app.AlertDialog.Builder(MovrTransferListActivity.this, R.style.BDAlertDialog)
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
                            // ACTION_TYPE tells the scanner that a scanned code should start a
                            // transfer, and the scanner also receives the same token extra.
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/main/scan")
                                    .withParcelable("TOKENMARKETBEAN", getIntent().<Parcelable>getParcelableExtra("TOKENMARKETBEAN"))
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
