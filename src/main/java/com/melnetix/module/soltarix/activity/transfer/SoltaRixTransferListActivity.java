package com.melnetix.module.soltarix.activity.transfer;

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

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.adpter.RecentTransferListAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.eosforce.activity.base.BaseSoltaRixActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.melnetix.module.soltarix.R;
import androidx.appcompat.app.AlertDialog;

/**
 * Reached through the /soltarix/transList route. Shows recent transfers and four ways to pick a
 * recipient; every onward route carries the TOKENMARKETBEAN extra this screen was opened with.
 */
@Route(path = "/soltarix/transList")
public class SoltaRixTransferListActivity extends BaseSoltaRixActivity implements View.OnClickListener {

    AppCompatImageView mClick2dismissIv;
    LinearLayout mTranferContactLl;
    LinearLayout mTranferWalletLl;
    RecyclerView mTranferRlv;
    LinearLayout mTranferQrLl;
    AppCompatTextView mTranferTitleTv;
    RelativeLayout mSearchtokenLl;
    AppCompatTextView mTransferAddressTv;
    @Inject
    public WalletPresenter<BaseView> presenter;


    public static final int REQUEST_QRCODE = 100;

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection fills presenter, so it has to come before attachView.
        getSoltaRixActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; keep both calls together.
        EventBus.getDefault().register(this);
        mClick2dismissIv = findViewById(R.id.click2dismiss_iv);
        mTranferContactLl = findViewById(R.id.tranfer_contact_ll);
        mTranferWalletLl = findViewById(R.id.tranfer_wallet_ll);
        mTranferRlv = findViewById(R.id.tranfer_rlv);
        mTranferQrLl = findViewById(R.id.tranfer_qr_ll);
        mTranferTitleTv = findViewById(R.id.tranfer_title_tv);
        mSearchtokenLl = findViewById(R.id.searchtoken_ll);
        mTransferAddressTv = findViewById(R.id.transfer_address_tv);
        mClick2dismissIv.setOnClickListener(this);
        mTranferContactLl.setOnClickListener(this);
        mTranferWalletLl.setOnClickListener(this);
        mTranferQrLl.setOnClickListener(this);
        mSearchtokenLl.setOnClickListener(this);
        mTransferAddressTv.setText(R.string.send_to_eosaccount);
        List<RecentTrans> transferBeans = presenter.getActiveRecentTrans();
        // The title shows only when there is at least one recent transfer; a null list counts as
        // empty.
        mTranferTitleTv.setVisibility(transferBeans == null || transferBeans.isEmpty() ? View.GONE : View.VISIBLE);
        final RecentTransferListAdapter transferListAdapter = new RecentTransferListAdapter(R.layout.item_transferlist, transferBeans);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so the root's layout_* attributes are not applied at this
        // point.
        View emptyView = inflater.inflate(R.layout.empty_transfer_data, null, false);
        transferListAdapter.setEmptyView(emptyView);
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(transferListAdapter);
        transferListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data; the row's recipient is passed on as the
            // prefilled address.
            startTransferPage(transferListAdapter.getData().get(position).getTo());
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this exit animation is used; 0 means no enter animation for
        // the screen below.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public void onDestroy() {
        // Counterpart of the calls in initViews and initInjector; both run before super.onDestroy.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.click2dismiss_iv) {
            finish();
        } else if (view.getId() == R.id.tranfer_contact_ll) {
            // The contact row opens the contact chooser.
            openChooseContact();
        } else if (view.getId() == R.id.tranfer_wallet_ll) {
            // null means the transfer page opens with no recipient filled in.
            startTransferPage(null);
        } else if (view.getId() == R.id.tranfer_qr_ll) {
            scanQrCode();
        } else if (view.getId() == R.id.searchtoken_ll) {
            openSearchContact();
        }
    }

    /**
     * An empty or null address leaves TRANSFER_RESULT_ADDRESS out; TOKENMARKETBEAN is always
     * forwarded, null if this screen got none.
     */
    private void startTransferPage(String addr) {
        Postcard postcard = ARouter.getInstance().build("/soltarix/transfer").withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        if (!TextUtils.isEmpty(addr)) {
            postcard.withString("TRANSFER_RESULT_ADDRESS", addr);
        }
        postcard.navigation();
    }

    /**
     * 选择联系人弹出框
     */
    private void openChooseContact() {
        ARouter.getInstance().build("/account/chooseContact").withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN")).navigation();
    }

    /**
     * 搜索联系人
     */
    private void openSearchContact() {
        ARouter.getInstance()
                .build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out))
                .navigation();
    }

    /**
     * 扫描二维码转账
     */
    private void scanQrCode() {
        // Asks for the camera under REQUEST_QRCODE; when a rationale is due, a dialog lets the
        // user confirm or cancel the request.
        AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(Manifest.permission.CAMERA)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, @NonNull final Rationale rationale) {
                        new AlertDialog.Builder(SoltaRixTransferListActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> rationale.resume())
                                .setNegativeButton(getString(R.string.cancle), (dialog, which) -> rationale.cancel())
                                .show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> grantPermissions) {

                    }

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> deniedPermissions) {
                        if (REQUEST_QRCODE == requestCode) {
                            ARouter.getInstance().build("/main/scan")
                                    .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                    .withString("ACTION_TYPE", "QR_TO_TRANSFER")
                                    .navigation();
                        }
                    }
                })
                .start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Only type 8 closes this screen; other WalletSession types are ignored.
        switch (event.getType()) {
            case 8:
                finish();
                break;
            default:
        }
    }
}
