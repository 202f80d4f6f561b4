/*
 * Shows a screen for choosing how to start a Cosmos transfer. It offers a list of recent transfers
 * plus entries for a contact, the wallet, a QR scan and a contact search. Every outgoing route
 * forwards the TOKENMARKETBEAN parcelable from this activity's own intent. The transfer route path
 * is built from the active chain name that AppDataManager supplies. The screen registers with
 * EventBus in initViews and unregisters in onDestroy, and it closes itself when a WalletSession of
 * type 8 arrives.
 */
package com.melnetix.module.cosmos.activity.transfer.cosmos;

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
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import lib.wallet.common.res.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/cosmos/transList")
public class CosmosTransferListActivity extends BaseCosmosActivity {
    /**
     * Format string filled with the active chain's name; for example, a chain value of cosmos
     * gives /cosmos/transfer.
     */
    public static final String TRANSFER_PATH = "/%s/transfer";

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

    @Inject
    WalletPresenter<BaseView> presenter;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the closing screen slides out, while the 0 means the screen
        // beneath gets no enter animation.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // presenter stays null until injection, so inject has to come before attachView.
        getCosmosActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Pairs with unregister in onDestroy; without this registration the WalletSession
        // subscriber below never fires.
        EventBus.getDefault().register(this);
        List<RecentTrans> recentTransList = presenter.getActiveRecentTrans();
        // The recent-transfers title shows only for a non-empty list; for a null or empty list it
        // is hidden and the empty view set below stands in for the list.
        mTranferTitleTv.setVisibility(recentTransList != null && !recentTransList.isEmpty() ? View.VISIBLE : View.GONE);
        RecentTransferListAdapter recentTransferListAdapter = new RecentTransferListAdapter(R.layout.item_transferlist, recentTransList);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false);
        recentTransferListAdapter.setEmptyView(emptyView);
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(recentTransferListAdapter);
        // A row click reads the adapter's current data at the tapped position and opens the
        // transfer screen with that entry's to address prefilled.
        recentTransferListAdapter.setOnItemClickListener((adapter, view, position) -> navigateToTransfer(recentTransferListAdapter.getData().get(position).getTo()));
    }

    @Override
    public void onDestroy() {
        // Undoes the attach from initInjector and the registration from initViews, so the
        // presenter and EventBus stop referring to a destroyed activity.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.click2dismiss_iv, R.id.tranfer_contact_ll, R.id.tranfer_wallet_ll, R.id.tranfer_qr_ll, R.id.searchtoken_ll})
    public void onViewClicked(View view) {
        // One handler serves every clickable view and tells them apart by id; an id not listed
        // falls through and does nothing.
        int id = view.getId();
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.tranfer_contact_ll) {
            // The contact entry goes through openChooseContact(), which opens the contact chooser
            // route.
            openChooseContact();
        } else if (id == R.id.tranfer_wallet_ll) {
            // Passing null opens the transfer screen with no prefilled address, because
            // navigateToTransfer skips an empty target.
            navigateToTransfer(null);
        } else if (id == R.id.tranfer_qr_ll) {
            scanQrCode();
        } else  if (id == R.id.searchtoken_ll){
            openSearchContact();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only sessions of this type close the screen; other WalletSession events are ignored.
        if (walletSession.getType() == 8) {
            finish();
        }
    }

    /**
     * Request code that the permission callback checks before it opens the scanner; any other code
     * is ignored.
     */
    public static final int REQUEST_QRCODE = 100;

    private void navigateToTransfer(String to) {
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        // With no active chain the method returns without navigating, since the route path cannot
        // be built.
        if (blockChainBean != null) {
            Postcard postcard = ARouter.getInstance().build(String.format(TRANSFER_PATH, blockChainBean.getBlockChain()));
            // The address extra is added only when to is non-empty, so a null or empty value opens
            // an unfilled form.
            if (!TextUtils.isEmpty(to)) {
                postcard.withString("TRANSFER_RESULT_ADDRESS", to);
            }
            postcard.withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                    .navigation();
        }
    }

    private void openChooseContact() {
        ARouter.getInstance().build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .navigation();
    }

    private void openSearchContact() {
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        // Opens the search only when an active chain is set, using a fade-in and fade-out
        // transition.
        if (blockChainBean != null) {
            ARouter.getInstance()
                    .build("/account/searchContact")
                    .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out))
                    .navigation();
        }
    }

    private void scanQrCode() {
        // Asks for the camera permission first. A rationale dialog lets the user resume or cancel
        // the request, and the scanner opens only after a grant that arrives with REQUEST_QRCODE.
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{"android.permission.CAMERA"})
                .rationale(new com.yanzhenjie.permission.RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, com.yanzhenjie.permission.Rationale rationale) {
                        new androidx.appcompat.app.AlertDialog.Builder(CosmosTransferListActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(CosmosTransferListActivity.this.getString(R.string.confirm), (dialog, which) -> rationale.resume())
                                .setNegativeButton(CosmosTransferListActivity.this.getString(R.string.cancle), (dialog, which) -> rationale.cancel())
                                .show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                        switch (requestCode) {
                            case REQUEST_QRCODE:
                                // The scanner route gets ACTION_TYPE set to QR_TO_TRANSFER and, as
                                // with the other routes, the TOKENMARKETBEAN extra; with no active
                                // chain, nothing opens.
                                BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
                                if (blockChainBean != null) {
                                    ARouter.getInstance().build("/main/scan")
                                            .withParcelable("TOKENMARKETBEAN", CosmosTransferListActivity.this.getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                            .withString("ACTION_TYPE", "QR_TO_TRANSFER")
                                            .navigation();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                })
                .start();
    }
}
