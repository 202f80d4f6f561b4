/*
 * Runs the screen for starting a transfer: it lists the wallet's recent transfers and offers four
 * ways on, which are a contact chooser, a contact search, a blank transfer form and a camera QR
 * scan. Every one of these routes passes on the TOKENMARKETBEAN parcelable from the launching
 * intent. initInjector attaches the presenter before initViews reads recent transfers from it.
 * initViews registers with EventBus and onDestroy unregisters and detaches, so the two calls
 * bracket the screen's life. A WalletSession event of type 8 closes the screen, and every close
 * plays a slide-out animation.
 */
package com.melnetix.module.trx.ui.activity.transferlist;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.RecentTransferListAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.trx.R;
import com.melnetix.module.trx.R2;
import com.melnetix.module.trx.ui.activity.base.BaseTrxActivity;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Other screens open this activity through ARouter by this path string.
 */
@Route(path = "/trx/trxTransferListPath")
public class TrxTransferListActivity extends BaseTrxActivity {

    /**
     * Package-visible so that TrxTransferListActivityMembersInjector can assign it; it stays null
     * until initInjector runs the injection.
     */
    @Inject
    WalletPresenter<BaseView> presenter;
    /**
     * These view fields are filled by TrxTransferListActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R2.id.click2dismiss_iv)
    AppCompatImageView            mClick2dismissIv;
    @BindView(R2.id.tranfer_contact_ll)
    LinearLayout                  mTranferContactLl;
    @BindView(R2.id.tranfer_wallet_ll)
    LinearLayout                  mTranferWalletLl;
    @BindView(R2.id.tranfer_rlv)
    RecyclerView                  mTranferRlv;
    @BindView(R2.id.tranfer_qr_ll)
    LinearLayout                  mTranferQrLl;
    @BindView(R2.id.tranfer_title_tv)
    AppCompatTextView             mTranferTitleTv;
    @BindView(R2.id.searchtoken_ll)
    RelativeLayout mSearchtokenLl;


    /**
     * Passed to AndPermission as the request code and checked again in onSucceed; only the camera
     * request uses it.
     */
    public static final int REQUEST_QRCODE = 100;

    /**
     * to transfer
     */
    private void openTransfer(String from) {
        // Builds the /trx/transfer route with the token bean; a recent-transfer row passes its
        // getTo() value here, while the wallet button passes null.
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/trx/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        // TextUtils.isEmpty treats null and "" alike, so in both cases no TRANSFER_RESULT_ADDRESS
        // extra is added and the form opens with no address.
        if (!TextUtils.isEmpty(from)) {
            postcard.withString("TRANSFER_RESULT_ADDRESS", from);
        }
        postcard.navigation();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the exit animation applies: 0 means no enter animation and
        // this screen slides out with anim_slide_out_from_top; the dismiss button and the session
        // event both end up here.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);

    }

    private void openChooseContact() {
        // ACTION "TRX" is sent along with the token bean to the contact chooser.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/chooseContact").withString("ACTION", "TRX")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN")).navigation();

    }

    private void openSearchContact() {
        // Opens contact search with a custom fade-in and fade-out instead of the default
        // transition.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this,
                        R.anim.anim_fade_in, R.anim.anim_fade_out))
                .navigation();
    }

    private void scanQrCode() {
        // Asks for CAMERA under REQUEST_QRCODE. The first handler shows a dialog: Confirm calls
        // request.resume() and Cancel calls request.cancel().
        com.yanzhenjie.permission.AndPermission.with(this).requestCode(REQUEST_QRCODE).permission(new String[]{"android.permission.CAMERA"})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(final int requestCode, final Rationale request) {
                        new androidx.appcompat.app.AlertDialog.Builder(TrxTransferListActivity.this,
                                R.style.BDAlertDialog).setTitle(R.string.request_permission_camera).setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        request.resume();
                                    }
                                }).setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                request.cancel();
                            }
                        }).show();

                    }
                }).callback(new PermissionListener() {
            // Left empty, so a refused camera permission keeps the user on this screen with no
            // message.
            @Override
            public void onFailed(int requestCode, @NonNull List<String> grantPermissions) {

            }

            @Override
            public void onSucceed(int requestCode, @NonNull List<String> deniedPermissions) {

                // Only the REQUEST_QRCODE request leads to the scanner; any other code is ignored.
                if (requestCode == REQUEST_QRCODE) {

                    // The scanner gets ACTION_TYPE QR_TO_TRANSFER together with the token bean.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan").withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                            .withString("ACTION_TYPE", "QR_TO_TRANSFER").navigation();

                }
            }
        }).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, because presenter is null until inject assigns
        // it.
        getTrxActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        // The list may be null or empty; both cases are handled below.
        List<RecentTrans> recentTransList = presenter.getActiveRecentTrans();
        // The title shows only for a non-empty list; for null or empty it is GONE and the adapter
        // shows the empty view instead.
        mTranferTitleTv.setVisibility(recentTransList != null && !recentTransList.isEmpty() ? View.VISIBLE : View.GONE);
        RecentTransferListAdapter adapter = new RecentTransferListAdapter(R.layout.item_transferlist, recentTransList);
        // Inflated with no parent and attachToRoot false, so the adapter decides where the empty
        // view is placed.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transfer_data,null,false);
        adapter.setEmptyView(emptyView);
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(adapter);
        // Reads the row at the clicked position from the adapter's own data and opens the transfer
        // form with that row's destination filled in.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter1, view, position) -> {
            openTransfer(adapter.getData().get(position).getTo());
        });
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initViews; without it EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread; any session type other than 8
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        if (session.getType() == 8) {
            finish();
        }
    }

    @OnClick({R2.id.click2dismiss_iv, R2.id.tranfer_contact_ll, R2.id.tranfer_wallet_ll, R2.id.tranfer_qr_ll, R2.id.searchtoken_ll})
    public void onViewClicked(View view) {
        // Views are told apart by id; a click from an id not listed here does nothing.
        int i = view.getId();
        if (i == R.id.click2dismiss_iv) {
            finish();
        } else if (i == R.id.tranfer_contact_ll) {
            openChooseContact();
        } else if (i == R.id.tranfer_wallet_ll) {
            openTransfer(null);
        } else if (i == R.id.tranfer_qr_ll) {
            scanQrCode();
        }else if (i == R.id.searchtoken_ll) {
            openSearchContact();
        }
    }
}
