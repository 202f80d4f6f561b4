/*
 * Shows recent transfer recipients and offers the ways to start a transfer: pick a contact, search
 * contacts, scan a QR code, or open an empty transfer form. Each route passes on the
 * TOKENMARKETBEAN parcelable this screen received, so the next screen gets the same token.
 * initViews reads recent transfers from the presenter, so initInjector must already have injected
 * and attached it. The activity registers with EventBus in initViews and unregisters in onDestroy,
 * where the presenter is also detached. A WalletSession event of type 8 closes the screen.
 */
package com.melnetix.module.rsk.ui.activity.transfer;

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

import app.wallet.module.rsk.R;
import app.wallet.module.rsk.R2;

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
import com.melnetix.module.rsk.ui.activity.base.BaseRskActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/rsk/transList")
public class RskTransferListActivity extends BaseRskActivity {


    /**
     * Passed to AndPermission as the request code and checked again in onSucceed, so only this
     * camera request opens the scanner.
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
     * Filled by RskTransferListActivityMembersInjector and attached to this activity in
     * initInjector; it supplies the recent-transfer list.
     */
    @Inject
    WalletPresenter<BaseView> presenter;

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initViews() {

        // Paired with the unregister in onDestroy; without it, the bus would keep delivering to,
        // and referencing, a destroyed activity.
        EventBus.getDefault().register(this);

        List<RecentTrans> recentTransList = presenter.getActiveRecentTrans();

        // The title follows the list: with three recent entries it is VISIBLE; with null or an
        // empty list it is GONE and the adapter's empty view shows instead.
        mTranferTitleTv.setVisibility(recentTransList != null && !recentTransList.isEmpty() ? View.VISIBLE : View.GONE);

        RecentTransferListAdapter recentTransferAdapter = new RecentTransferListAdapter(R.layout.item_transferlist, recentTransList);

        // Shown by the adapter in place of rows when the recent list has no items.
        recentTransferAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false));

        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(recentTransferAdapter);

        // Tapping a row opens the transfer form with that row's recipient filled in.
        recentTransferAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Looks up the row in the adapter's data at click time, so position indexes the
                // list the adapter holds at that moment.
                navigateToTransfer(recentTransferAdapter.getData().get(position).getTo());
            }
        });
    }


    @Override
    public void initInjector() {

        // The fields must be filled before attachView hands this activity to the presenter; the
        // superclass call runs last.
        getRskActivityComponent().injectTransferList(this);

        presenter.attachView(this);

        super.initInjector();
    }

    @Override
    public void onDestroy() {

        // Unregisters before detaching the presenter and calling super, so no bus event reaches
        // the activity while it is torn down.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only type 8 closes this screen; every other session type is ignored.
        if (walletSession.getType() == 8) {
            finish();
        }
    }

    /**
     * 跳转到转账页面，可带入收款地址
     */
    private void navigateToTransfer(String address) {
        // If this screen was opened without TOKENMARKETBEAN, null is forwarded as the token.
        Postcard postcard = ARouter.getInstance().build("/rsk/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));

        // A null or empty address leaves TRANSFER_RESULT_ADDRESS unset, so the transfer screen
        // opens with no recipient, as the wallet button requests by passing null.
        if (!TextUtils.isEmpty(address)) {
            postcard.withString("TRANSFER_RESULT_ADDRESS", address);
        }

        postcard.navigation();

    }

    /**
     * 跳转到选择联系人
     */
    private void navigateToChooseContact() {
        // Opens the contact chooser and hands on the current token parcelable.
        ARouter.getInstance().build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .navigation();
    }


    /**
     * 跳转到联系人搜索
     */
    private void navigateToSearchContact() {
        // Same as the contact chooser, but goes to the search route with a fade-in/fade-out
        // transition.
        ARouter.getInstance().build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out))
                .navigation();
    }

    /**
     * 申请相机权限后扫描二维码
     */
    private void scanQrCode() {
        // Asks for CAMERA under REQUEST_QRCODE. If the system wants a rationale, the dialog below
        // decides whether to continue; only a grant reaches the scanner.
        AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{"android.permission.CAMERA"})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // Rationale dialog: confirm hands back through rationale.resume(), cancel
                        // through rationale.cancel().
                        new androidx.appcompat.app.AlertDialog.Builder(RskTransferListActivity.this, R.style.BDAlertDialog)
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
                                }).show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // Opens the scanner only when the request code is REQUEST_QRCODE; any
                        // other code does nothing.
                        switch (requestCode) {
                            case REQUEST_QRCODE:
                                // Sends the token parcelable and ACTION_TYPE QR_TO_TRANSFER to the
                                // scan route.
                                ARouter.getInstance().build("/main/scan")
                                        .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                        .withString("ACTION_TYPE", "QR_TO_TRANSFER")
                                        .navigation();
                                break;
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                }).start();

    }

    /**
     * A single handler for the five bound clickable views, choosing the action by comparing the
     * clicked view's id.
     */
    @OnClick({R2.id.click2dismiss_iv, R2.id.tranfer_contact_ll, R2.id.tranfer_wallet_ll, R2.id.tranfer_qr_ll, R2.id.searchtoken_ll})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.click2dismiss_iv) {
            // The dismiss control only closes the screen, so it plays the exit animation set in
            // finish.
            finish();
        } else if (viewId == R.id.tranfer_contact_ll) {
            navigateToChooseContact();
        } else if (viewId == R.id.tranfer_wallet_ll) {
            // Passing null opens the transfer form with no recipient.
            navigateToTransfer(null);
        } else if (viewId == R.id.tranfer_qr_ll) {
            scanQrCode();
        } else if (viewId == R.id.searchtoken_ll) {
            navigateToSearchContact();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every call to finish, including the dismiss control and the session event, plays the
        // slide-out-to-top exit. It must come right after super.finish for the transition to
        // apply.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }
}
