/*
 * Recipient-picker screen at route /solana/transferList where the user chooses a destination: a
 * recent recipient, a contact, contact search, a QR scan, or the empty transfer form. Each
 * navigation out forwards the TOKENMARKETBEAN parcelable the screen was launched with.
 * initInjector injects and attaches the presenter before initViews reads recent transfers from it.
 * The activity stays registered on EventBus from initViews to onDestroy and closes itself when a
 * session event of type 8 arrives.
 */
package com.melnetix.module.solana.activity.transfer;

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

import androidx.appcompat.app.AlertDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import app.wallet.core.resources.R;
import app.wallet.core.resources.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.adpter.RecentTransferListAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.solana.activity.base.BaseSolanaActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收款人列表页.
 * <p>
 */
@Route(path = "/solana/transferList")
public class SolanaTransferListActivity extends BaseSolanaActivity {

    /**
     * Request code for the camera permission; onSucceed opens the scanner only when the result
     * carries this code.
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
     * Filled by the activity component in initInjector and usable between attachView there and
     * detachView in onDestroy.
     */
    @Inject
    WalletPresenter<BaseView> presenter;

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection has to come before attachView, since presenter is null until the component
        // fills it.
        getSolanaActivityComponent().injectTransferList(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so onMessageEvent receives session events
        // for as long as the screen exists.
        EventBus.getDefault().register(this);
        List<RecentTrans> recentTransList = presenter.getActiveRecentTrans();
        // The recent-transfers title is shown only for a non-null, non-empty list; with zero
        // entries it is hidden and the adapter shows the empty layout instead.
        mTranferTitleTv.setVisibility(recentTransList != null && !recentTransList.isEmpty() ? View.VISIBLE : View.GONE);
        RecentTransferListAdapter adapter = new RecentTransferListAdapter(R.layout.item_transferlist, recentTransList);
        // Inflated with a null parent and no attach, leaving the adapter to place it whenever its
        // data is empty.
        adapter.setEmptyView(LayoutInflater.from(SolanaTransferListActivity.this).inflate(R.layout.empty_transfer_data, null, false));
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // Reads the adapter's current data, so the position maps to the row that was drawn;
            // the row's to-address then prefills the transfer screen.
            RecentTrans item = adapter.getData().get(position);
            startTransfer(item.getTo());
        });
        
        TokenMarketBean tokenMarketBean = getIntent().getParcelableExtra(
                "TOKENMARKETBEAN");
        // The contact entry is made visible only when a token parcelable came with the intent;
        // otherwise it keeps its layout visibility.
        if (tokenMarketBean != null) {
            mTranferContactLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R2.id.click2dismiss_iv, R2.id.tranfer_contact_ll, R2.id.tranfer_wallet_ll, R2.id.tranfer_qr_ll, R2.id.searchtoken_ll})
    public void onViewClicked(View view) {
        // The annotation lists R2.id values while this dispatch compares R.id; both must refer to
        // the same ids for a click to match a branch.
        int id = view.getId();
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.tranfer_contact_ll) {
            openChooseContact();
        } else if (id == R.id.tranfer_wallet_ll) {
            // A null address opens the transfer screen without a prefilled recipient.
            startTransfer(null);
        } else if (id == R.id.tranfer_qr_ll) {
            scanQrCode();
        } else if (id == R.id.searchtoken_ll) {
            openContactSearch();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the slide-out animation replaces the default exit; 0 means
        // the screen underneath gets no entry animation.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    private void startTransfer(String toaddress) {
        Postcard postcard = ARouter.getInstance().build("/solana/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent()
                        .getParcelableExtra("TOKENMARKETBEAN"));

        // Null or empty addresses are left out, so the address extra is present only when there is
        // an actual recipient.
        if (!TextUtils.isEmpty(toaddress))
            postcard.withString("TRANSFER_RESULT_ADDRESS", toaddress);
        postcard.navigation();
    }


    private void openChooseContact() {
        ARouter.getInstance().build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent()
                        .getParcelableExtra("TOKENMARKETBEAN"))
                .navigation();
    }

    private void openContactSearch() {
        ARouter.getInstance().build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent()
                        .getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out))
                .navigation();
    }


    private void scanQrCode() {
        // Asks for the camera permission; if the system wants a rationale, a dialog lets the user
        // resume or cancel the request, and a grant opens the scanner.
        AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        new AlertDialog.Builder(SolanaTransferListActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(SolanaTransferListActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // resume continues the pending permission request, while
                                        // the negative button's cancel stops it.
                                        rationale.resume();
                                    }
                                })
                                .setNegativeButton(SolanaTransferListActivity.this.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.cancel();
                                    }
                                }).show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> permissions) {
                    }

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                        if (requestCode == REQUEST_QRCODE) {
                            // Passes the QR_TO_TRANSFER action type to the scan route, together
                            // with the same token parcelable the other exits forward.
                            ARouter.getInstance().build("/main/scan")
                                    .withParcelable("TOKENMARKETBEAN", getIntent()
                                            .getParcelableExtra("TOKENMARKETBEAN"))
                                    .withString("ACTION_TYPE", "QR_TO_TRANSFER").navigation();

                        }
                    }
                })
                .start();
    }

    /**
     * Delivered on the main thread, so finish can be called directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only session type 8 closes this screen; events of any other type are ignored.
        if (walletSession.getType() == 8) {
            finish();
        }
    }
}
