/*
 * Shows the user's recent transfers and offers other ways to pick a recipient: a contact, a
 * search, a QR scan, or a transfer screen with no preset address. Tapping a recent entry opens the
 * transfer screen with that entry's destination; every route goes through ARouter. The injected
 * presenter is attached in initInjector, supplies the recent list in initViews and is detached in
 * onDestroy, and EventBus registration is paired the same way. A WalletSession event of type 8
 * closes the screen, and every close plays the same slide-out animation.
 */
package com.melnetix.module.pelvofen.activity.transfer;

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
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.pelvofen.activity.base.BasePelvofenActivity;
import com.wallet.core.resources.R;
import com.wallet.core.resources.R2;
import androidx.appcompat.app.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached by the ARouter path "/pelvofen/transferList". Every exit to another screen forwards this
 * intent's TOKENMARKETBEAN extra unchanged.
 */
@Route(path = "/pelvofen/transferList")
public class PelvofenTransferListActivity extends BasePelvofenActivity {

    /**
     * Given to AndPermission and checked again in onSucceed, so only this camera request leads to
     * the scanner.
     */
    public static final int                     REQUEST_QRCODE = 100;


    @Inject
    WalletPresenter<BaseView>          presenter;

    @BindView(R2.id.click2dismiss_iv)
    AppCompatImageView    mClick2dismissIv;
    @BindView(R2.id.tranfer_contact_ll)
    LinearLayout          mTranferContactLl;
    @BindView(R2.id.tranfer_wallet_ll)
    LinearLayout          mTranferWalletLl;
    @BindView(R2.id.tranfer_rlv)
    RecyclerView          mTranferRlv;
    @BindView(R2.id.tranfer_qr_ll)
    LinearLayout          mTranferQrLl;
    @BindView(R2.id.tranfer_title_tv)
    AppCompatTextView     mTranferTitleTv;
    @BindView(R2.id.searchtoken_ll)
    RelativeLayout        mSearchtokenLl;


    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection has to come before attachView, since presenter is null until the component
        // fills it.
        getPelvofenActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {


        // Paired with the unregister in onDestroy; without it onMessageEvent never fires.
        EventBus.getDefault().register(this);

        List<RecentTrans> recentTrans = presenter.getActiveRecentTrans();
        // The title shows only for a non-null, non-empty list; null or empty hides it with GONE,
        // taking no space.
        mTranferTitleTv.setVisibility(recentTrans != null && !recentTrans.isEmpty() ? View.VISIBLE : View.GONE);

        RecentTransferListAdapter adapter = new RecentTransferListAdapter(R.layout.item_transferlist,recentTrans);
        // Inflated with a null parent, so the empty layout's root layout params are not resolved
        // against the RecyclerView.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false));
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {

            // Indexes the adapter's own data at click time rather than the recentTrans local.
            RecentTrans recentTrans1 = adapter.getData().get(position);

            // An entry with a null or empty destination opens the transfer screen with no address,
            // the same as the wallet row.
            navigateToTransfer(recentTrans1.getTo());


        });

    }

    @OnClick({R2.id.click2dismiss_iv, R2.id.tranfer_contact_ll, R2.id.tranfer_wallet_ll, R2.id.tranfer_qr_ll, R2.id.searchtoken_ll})
    public void onViewClicked(View view) {
        // R ids are compared with if/else; in a library module they are not constants, which is
        // also why the annotation uses R2.
        int id = view.getId();
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.tranfer_contact_ll) {
            openChooseContact();
        } else if (id == R.id.tranfer_wallet_ll) {
            // Null means no address extra is added, so the transfer screen opens without a
            // recipient.
            navigateToTransfer(null);
        } else if (id == R.id.tranfer_qr_ll) {
            requestCameraAndScan();
        } else if (id == R.id.searchtoken_ll) {
            navigateToSearchContact();
        }
    }

    /**
     * 导航到转账
     */
    private void  navigateToTransfer(String address){

        // The token extra is added before the address check, so it is sent in every case.
        Postcard postcard = ARouter.getInstance().build("/pelvofen/transfer").withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));

        // TextUtils.isEmpty covers both null and "", so only a non-empty address adds
        // TRANSFER_RESULT_ADDRESS.
        if (!TextUtils.isEmpty(address)){
            postcard.withString("TRANSFER_RESULT_ADDRESS",address);
        }
        postcard.navigation();
    }

    /**
     * 导航到通讯录
     */
    private void openChooseContact() {


        ARouter.getInstance().build("/account/chooseContact").withParcelable("TOKENMARKETBEAN",getIntent().getParcelableExtra("TOKENMARKETBEAN")).navigation();
    }

    /**
     * 导航到搜索联系人
     */
    private void navigateToSearchContact() {
        // Same forwarding as the contact route, plus a fade-in and fade-out transition for the
        // search screen.
        ARouter.getInstance().build("/account/searchContact").withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN")).
                withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in,R.anim.anim_fade_out)).navigation();
    }

    private void requestCameraAndScan() {
        // When AndPermission asks for a rationale, the dialog decides: Confirm resumes the pending
        // request and Cancel abandons it.
        AndPermission.with(this)
                     .requestCode(REQUEST_QRCODE)
                     .permission(Manifest.permission.CAMERA)
                     .rationale((requestCode, rationale) -> {
                         new AlertDialog.Builder(this,R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> rationale.resume())
                                .setNegativeButton(getString(R.string.cancle), (dialog, which) -> rationale.cancel())
                                .show();
                     })
                     .callback(new PermissionListener() {
                         @Override
                         public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                             // On a grant, opens the scanner with ACTION_TYPE QR_TO_TRANSFER and
                             // the token extra; no result is awaited here.
                             if (requestCode == REQUEST_QRCODE) {
                                 ARouter.getInstance().build("/main/scan").withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra
                                         ("TOKENMARKETBEAN")).withString("ACTION_TYPE", "QR_TO_TRANSFER").navigation();
                             }
                         }

                         // A denial is ignored: no message is shown and the screen stays as it
                         // was.
                         @Override
                         public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                         }
                     }).start();
    }

    /**
     * Overriding finish puts the slide-out animation on every close path, including the dismiss
     * icon and the session event.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public void onDestroy() {
        // Detached and unregistered before super.onDestroy, mirroring the setup in initInjector
        // and initViews.
        this.presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only type 8 closes the screen; events of any other type are ignored here.
        if (walletSession.getType() == 8) {
            finish();
        }
    }
}
