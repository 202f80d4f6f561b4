/*
 * Starts a transfer. The screen shows recent transfers, plus entries that choose a contact, open
 * the transfer page with no address, scan a QR code or search contacts, each opening a routed
 * screen. The parcelable TOKENMARKETBEAN extra from the launching intent is passed on to every
 * destination. initInjector attaches the presenter, which initViews then reads recent transfers
 * from. onDestroy undoes that attachment and the EventBus registration made in initViews. A
 * WalletSession event of type 8 closes the screen.
 */
package com.melnetix.module.daldalin.ui.activity.transfer;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.RecentTransferListAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.daldalin.ui.activity.base.BaseDaldalinActivity;
import androidx.appcompat.app.AlertDialog;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.wallet.app.res.R;
import com.wallet.app.res.R2;

@Route(path = "/daldalin/transList")
public class DaldalinTransferListActivity extends BaseDaldalinActivity {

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
     * Set in initInjector; initViews and onDestroy both use it without a null check.
     */
    @Inject
    WalletPresenter<BaseView> presenter;

    @Override
    public void finish() {
        super.finish();
        // Replaces the closing transition with a slide-out; zero means no enter animation for the
        // screen underneath.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection must come first so presenter is set when attachView runs, and both finish
        // before the superclass's initInjector.
        getActivityComponent().inject(this);
        this.presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Pairs with the unregister in onDestroy; while registered, onMessageEvent receives
        // WalletSession events on the main thread.
        EventBus.getDefault().register(this);
        List<RecentTrans> recentTransList = presenter.getActiveRecentTrans();
        // The heading shows only when there is at least one recent transfer; a null or empty list
        // hides it, and the empty view set below is given to the adapter for that case.
        mTranferTitleTv.setVisibility((recentTransList == null || recentTransList.isEmpty()) ? View.GONE : View.VISIBLE);
        RecentTransferListAdapter adapter = new RecentTransferListAdapter(R.layout.item_transferlist, recentTransList);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false));
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Reads the tapped row from the adapter's current data by position and opens the
                // transfer page with that entry's getTo value as the address.
                openTransferPage(adapter.getData().get(i).getTo());
            }
        });
    }

    @OnClick({R2.id.click2dismiss_iv, R2.id.tranfer_contact_ll, R2.id.tranfer_wallet_ll, R2.id.tranfer_qr_ll, R2.id.searchtoken_ll})
    public void onViewClicked(View view) {
        // Picks the action by the clicked view's id; an id other than the five bound ones does
        // nothing.
        int id = view.getId();
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.tranfer_contact_ll) {
            openChooseContact();
        } else if (id == R.id.tranfer_wallet_ll) {
            // Null opens the transfer page with only the token and no prefilled address.
            openTransferPage(null);
        } else if (id == R.id.tranfer_qr_ll) {
            scanQrCode();
        } else if (id == R.id.searchtoken_ll) {
            openSearchContact();
        }

    }

    private void openTransferPage(String addr) {
        Postcard postcard = ARouter.getInstance()
                .build("/daldalin/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        // A null or empty address leaves the TRANSFER_RESULT_ADDRESS extra off; for example, a row
        // with an empty getTo opens the same page as the wallet entry.
        if (!TextUtils.isEmpty(addr)) {
            postcard.withString("TRANSFER_RESULT_ADDRESS", addr);
        }
        postcard.navigation();
    }

    private void openChooseContact() {
        ARouter.getInstance()
                .build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .navigation();
    }

    private void openSearchContact() {
        ARouter.getInstance()
                .build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out))
                .navigation();
    }

    private void scanQrCode() {
        // Asks for the camera permission under REQUEST_QRCODE. If a rationale is due, a dialog
        // lets the user go on or cancel. Only a granted result opens the scanner, with ACTION_TYPE
        // QR_TO_TRANSFER and the same token.
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{"android.permission.CAMERA"})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final com.yanzhenjie.permission.Rationale rationale) {
                        new AlertDialog.Builder(DaldalinTransferListActivity.this, R.style.BDAlertDialog).setTitle(R.string.request_permission_camera).setMessage(R.string.request_permission_qr_warming).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // resume carries on with the permission request; the negative
                                // button's cancel ends it instead.
                                rationale.resume();
                            }
                        }).setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                rationale.cancel();
                            }
                        }).show();
                    }
                })
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (requestCode == REQUEST_QRCODE) {
                            ARouter.getInstance().build("/main/scan")
                                    .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                    .withString("ACTION_TYPE", "QR_TO_TRANSFER").navigation();
                        }

                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                    }
                }).start();
    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus registration from initViews and the presenter attachment from
        // initInjector before the base class tears down.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Type 8 is the only WalletSession type this screen acts on; events of any other type
        // leave it open.
        if (walletSession.getType() == 8) {
            finish();
        }
    }
}
