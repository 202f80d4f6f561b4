/*
 * Screen for choosing who receives an EOS transfer: from recent transfers, a contact chooser,
 * contact search, a QR scan, or the wallet row, which opens the transfer screen with no address.
 * initInjector injects and attaches the presenter. initViews registers with EventBus and fills the
 * recent list from the presenter. onViewClicked routes each tapped view by its id. Every route
 * forwards the TOKENMARKETBEAN parcelable from this activity's intent unchanged to the next
 * screen. onDestroy undoes the EventBus registration and the presenter attachment, and a
 * WalletSession event can close the screen.
 */
package com.melnetix.module.eos.activity.transfer;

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
import com.melnetix.module.eos.activity.base.BaseEosActivity;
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

/**
 * Registered with ARouter under /eos/transList, so other modules open this screen by that path
 * string rather than by class.
 */
@Route(path = "/eos/transList")
public class EosTransferListActivity extends BaseEosActivity {
    /***
     * 跳转qr
     */
    public static final int REQUEST_QRCODE = 100;
    /**
     * Injected in initInjector; supplies the recent transfers shown in the list and is detached in
     * onDestroy.
     */
    @Inject
    WalletPresenter<BaseView>                           presenter;
    @BindView(R2.id.click2dismiss_iv)
    AppCompatImageView                                mClick2dismissIv;
    @BindView(R2.id.tranfer_contact_ll)
    LinearLayout                                      mTranferContactLl;
    @BindView(R2.id.tranfer_wallet_ll)
    LinearLayout                                      mTranferWalletLl;
    @BindView(R2.id.tranfer_rlv)
    RecyclerView                                      mTranferRlv;
    @BindView(R2.id.tranfer_qr_ll)
    LinearLayout                                      mTranferQrLl;
    @BindView(R2.id.tranfer_title_tv)
    AppCompatTextView                                 mTranferTitleTv;
    @BindView(R2.id.searchtoken_ll)
    RelativeLayout                                    mSearchtokenLl;
    @BindView(R2.id.transfer_address_tv)
    AppCompatTextView                                 mTransferAddressTv;

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection has to come first because presenter is null until the component fills it, and
        // attachView would otherwise throw.
        getEosActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registration is paired with the unregister in onDestroy; without it EventBus would keep
        // delivering to, and referencing, a destroyed activity.
        EventBus.getDefault().register(this);
        mTransferAddressTv.setText(R.string.send_to_eosaccount);

        List<RecentTrans> trecentownTransList = presenter.getActiveRecentTrans();
        // A null list and an empty list are treated alike: the title is hidden and the adapter's
        // empty view is shown instead of rows.
        mTranferTitleTv.setVisibility(trecentownTransList == null || trecentownTransList.isEmpty() ? View.GONE : View.VISIBLE);

        RecentTransferListAdapter adapter = new RecentTransferListAdapter(R.layout.item_transferlist, trecentownTransList);
        View                      editAc  = LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false);
        adapter.setEmptyView(editAc);
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(adapter);

        // The click position indexes the adapter's current data, and that entry's getTo() value
        // becomes the prefilled recipient.
        adapter.setOnItemClickListener((BaseQuickAdapter baseQuickAdapter, View view, int i) ->
                startTransfer(adapter.getData().get(i).getTo())
        );
    }

    /**
     * The recipient extra is added only when the text is non-empty: startTransfer(null) from the
     * wallet row, or a recent entry whose getTo() is "", opens /eos/transfer with only the token
     * bean.
     */
    private void startTransfer(String tranfrom) {
        Postcard postcard = ARouter.getInstance().build("/eos/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        if (!TextUtils.isEmpty(tranfrom))
            postcard.withString("TRANSFER_RESULT_ADDRESS", tranfrom);
        postcard.navigation();
    }

    @Override
    public void finish() {
        super.finish();
        // Must run after super.finish; 0 means the screen underneath gets no enter animation,
        // while this one slides out toward the top.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @OnClick({R2.id.click2dismiss_iv, R2.id.tranfer_contact_ll, R2.id.tranfer_wallet_ll, R2.id.tranfer_qr_ll, R2.id.searchtoken_ll})
    public void onViewClicked(View view) {
        // Ids not matched below fall through and do nothing; each branch below opens one of the
        // routes listed in the annotation.
        int id = view.getId();
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.tranfer_contact_ll) {
            openContactChooser();
        } else if (id == R.id.tranfer_wallet_ll) {
            startTransfer(null);
        } else if (id == R.id.tranfer_qr_ll) {
            requestCameraAndScan();
        } else if (id == R.id.searchtoken_ll) {
            openContactSearch();
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters before detaching the presenter and before the superclass teardown, so no
        // event can arrive while the presenter is already detached.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so finish() is always called from the UI thread whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // event type 8 closes this screen
        if (event.getType() == 8) {
            finish();
        }
    }

    private void openContactChooser() {
        ARouter.getInstance().build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .navigation();
    }

    private void openContactSearch() {
        ARouter.getInstance().build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out))
                .navigation();
    }

    private void requestCameraAndScan() {
        // REQUEST_QRCODE tags this request, and the callback below acts only on that code, so
        // another permission result cannot open the scanner.
        AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{"android.permission.CAMERA"})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCodet, Rationale rationale) {
                        // Confirm resumes the pending camera request and cancel abandons it, so
                        // the system prompt appears only after the user agrees.
                        new AlertDialog.Builder(EosTransferListActivity.this, R.style.BDAlertDialog).setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> rationale.resume()).setNegativeButton(getString(R.string.cancle), (dialog, which) -> rationale.cancel()).show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (requestCode == REQUEST_QRCODE) {
                            // Passes the action type QR_TO_EOS_TRANSFER with the token bean, so
                            // the scan screen can tell this flow apart from other uses of
                            // /main/scan.
                            ARouter.getInstance().build("/main/scan")
                                    .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                    .withString("ACTION_TYPE", "QR_TO_EOS_TRANSFER")
                                    .navigation();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                    }
                }).start();
    }
}
