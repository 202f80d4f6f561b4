/*
 * Shows a sheet of ways to begin a transfer: recent recipients, a contact picker, a contact
 * search, a QR scan, and a row that opens the transfer page with no preset address. Each way opens
 * another ARouter route and passes along the TOKENMARKETBEAN parcelable from this activity's own
 * intent. initInjector attaches the presenter, and initViews registers on EventBus and fills the
 * recent list from the presenter; onDestroy undoes both. A WalletSession event of type 8 closes
 * the sheet. Every finish plays a slide-out-to-top exit.
 */
package com.melnetix.module.ft.ui.transfer;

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
import com.melnetix.module.ft.ui.base.BaseFTActivity;
import com.yanzhenjie.permission.RationaleListener;
import app.core.common.res.R;
import androidx.appcompat.app.AlertDialog;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ft/transList")
public class FTTransferListActivity extends BaseFTActivity {

    /**
     * Null until the component injects it in initInjector. After that it supplies the
     * recent-transfer list read in initViews.
     */
    @Inject
    WalletPresenter<BaseView> mPresenter;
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
    @BindView(2131428405)
    AppCompatTextView mTransferAddressTv;
    /**
     * Passed to AndPermission as the request code and checked again in onSucceed before the
     * scanner opens.
     */
    public static final int REQUEST_QRCODE = 100;

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection must come first: mPresenter is null until the component fills it, so
        // attachView would fail if these lines were swapped.
        getFTActivityComponent().inject(this);
        mPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy. Without it, EventBus would keep a reference to
        // the finished activity.
        EventBus.getDefault().register(this);
        mTransferAddressTv.setText(R.string.send_to_ftaccount);
        List<RecentTrans> recentTrans = mPresenter.getActiveRecentTrans();
        // Example: a null list or a list of zero entries hides the title (GONE); one or more
        // entries show it.
        mTranferTitleTv.setVisibility(recentTrans == null || recentTrans.isEmpty()? View.GONE : View.VISIBLE);
        RecentTransferListAdapter recentTransferListAdapter = new RecentTransferListAdapter(R.layout.item_transferlist, recentTrans);
        // The adapter shows this view when its data is empty. It is inflated with a null root
        // because the adapter places it itself.
        recentTransferListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false));
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(recentTransferListAdapter);
        recentTransferListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data. getTo gives the recipient
                // address that openTransferPage presets.
                openTransferPage(recentTransferListAdapter.getData().get(position).getTo());
            }
        });
    }

    /**
     * The address is added only when non-empty. For example, the wallet row passes null, so
     * /ft/transfer opens with just the token parcelable and no TRANSFER_RESULT_ADDRESS extra.
     */
    private void openTransferPage(String address){
        Postcard postcard = ARouter.getInstance()
                .build("/ft/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        if (!TextUtils.isEmpty(address)){
            postcard.withString("TRANSFER_RESULT_ADDRESS", address);
        }
        postcard.navigation();
    }

    @Override
    public void onDestroy() {
        // Reverses the setup in reverse order: first the EventBus registration from initViews,
        // then the view attached in initInjector.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only type 8 has an effect. Any other type falls through the switch and is ignored.
        switch (walletSession.getType()) {
            case 8:
                finish();
                break;
        }
    }

    /**
     * Dispatches on the clicked view's id. An id that matches no branch does nothing.
     */
    @OnClick({2131427577, 2131428366, 2131428370, 2131428367, 2131428191})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.click2dismiss_iv) {
          finish();
        } else if (viewId == R.id.tranfer_contact_ll) {
          openChooseContact();
        } else if (viewId == R.id.tranfer_wallet_ll) {
            openTransferPage(null);
        } else if (viewId == R.id.tranfer_qr_ll) {
            requestCameraScan();
        } else if (viewId == R.id.searchtoken_ll) {
            openContactSearch();
        }
    }

    //打开通讯录
    private void openChooseContact() {
        // Forwards only the token parcelable, so the contact chooser starts with no address.
        ARouter.getInstance()
                .build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .navigation();
    }

    private void openContactSearch(){
        // Same forwarding as the contact chooser, with a fade-in/fade-out custom animation for the
        // switch.
        ARouter.getInstance()
                .build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out))
                .navigation();
    }

    //调用扫描
    private void requestCameraScan() {
        // In the dialog, confirm calls request.resume() and cancel calls request.cancel().
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{"android.permission.CAMERA"})
                .rationale(new RationaleListener() {
            @Override
            public void showRequestPermissionRationale(int id, final com.yanzhenjie.permission.Rationale request) {
                // Uses getString for the button labels, while title and message are passed as
                // resource ids.
                new AlertDialog.Builder(FTTransferListActivity.this, R.style.BDAlertDialog)
                        .setTitle(R.string.request_permission_camera)
                        .setMessage(R.string.request_permission_qr_warming)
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
        }).callback(new com.yanzhenjie.permission.PermissionListener() {
            @Override
            public void onSucceed(int id, @NonNull List<String> permissions) {
                // The id check guards this callback, so only the camera request made with
                // REQUEST_QRCODE opens the scanner. The scan is tagged with ACTION_TYPE
                // QR_TO_TRANSFER and carries the token parcelable.
                if (id == REQUEST_QRCODE) {
                    ARouter.getInstance()
                            .build("/main/scan")
                            .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                            .withString("ACTION_TYPE", "QR_TO_TRANSFER")
                            .navigation();
                }
            }

            @Override
            public void onFailed(int id, @NonNull List<String> permissions) {

            }
        }).start();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so it sets this activity's closing transition: 0 means no
        // enter animation for the screen underneath, and the sheet slides out to the top. This
        // covers every close, including the dismiss icon and the type 8 event.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }
}
