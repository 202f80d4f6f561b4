/*
 * Shows the Harmony transfer-start screen, where the user picks a recipient from recent transfers,
 * contacts, contact search, their own wallet or a scanned QR code. Each path copies the token
 * bean, shard and Harmony-token extras from the incoming intent onto the next route. The injected
 * presenter supplies the recent-transfer list; it is attached in initInjector and detached in
 * onDestroy. The EventBus registration made in initViews is undone in onDestroy, and a session
 * event of type 8 closes the screen.
 */
package com.melnetix.module.harmony.ui.activity.transfer;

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
import com.melnetix.module.harmony.ui.activity.base.BaseHarmonyActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import androidx.appcompat.app.AlertDialog;
import app.token.harmony.TokenMarkets;
import app.wallet.core.resources.R;
import app.wallet.core.resources.R2;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/harmony/transList")
public class HarmonyTransferListActivity extends BaseHarmonyActivity {

    /**
     * Supplies the recent-transfer list. It is attached to this activity in initInjector and
     * detached in onDestroy.
     */
    @Inject
    WalletPresenter<BaseView> presenter;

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
     * Request code handed to AndPermission and checked again in onSucceed, so the scanner opens
     * only for this request.
     */
    public static final int REQUEST_QRCODE = 100;

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit animation with a slide-out toward the top; it must follow
        // super.finish() for the override to apply to this exit.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection must run before attachView, because the presenter field stays null until the
        // component fills it.
        getHarmonyActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy; registering needs the @Subscribe method
        // below.
        EventBus.getDefault().register(this);

        List<RecentTrans> recentTransList = presenter.getActiveRecentTrans();
        // The header shows only when there is at least one recent transfer; a null or empty list
        // hides it.
        mTranferTitleTv.setVisibility(recentTransList != null && !recentTransList.isEmpty() ? View.VISIBLE : View.GONE);
        RecentTransferListAdapter listAdapter = new RecentTransferListAdapter(R.layout.item_transferlist, recentTransList);
        // The empty view is shown when the adapter has no items.
        listAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false));
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's current data at click time and starts a
                // transfer to that entry's recipient address.
                startTransfer(listAdapter.getData().get(position).getTo());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops EventBus from delivering sessions to a destroyed activity;
        // detaching then drops the presenter's reference to this view.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // Only a session of type 8 closes the screen, and every other type is ignored. Delivery
        // happens on the main thread, so finish() runs there.
        if (session.getType() == 8)
            finish();
    }

    @OnClick({R2.id.click2dismiss_iv, R2.id.tranfer_contact_ll, R2.id.tranfer_wallet_ll, R2.id.tranfer_qr_ll, R2.id.searchtoken_ll})
    public void onViewClicked(View view) {

        // Each of the five bound views maps to exactly one action; any other id matches no branch
        // and does nothing.
        int id = view.getId();
        // 关闭页面
        if (id == R.id.click2dismiss_iv) {
            finish();
        }
        // 联系人转账
        else if (id == R.id.tranfer_contact_ll) {
            openChooseContact();
        }
        // 自己钱包转账
        else if (id == R.id.tranfer_wallet_ll) {
            // Passing null means the transfer route gets no TRANSFER_RESULT_ADDRESS extra.
            startTransfer(null);
        }
        // 二维码转账
        else if (id == R.id.tranfer_qr_ll) {
            scanQrCode();
        }
        // 搜索联系人
        else if (id == R.id.searchtoken_ll) {
            openContactSearch();
        }
    }

    private void startTransfer(String transferAddress) {
        // Builds the transfer route from this activity's intent with the token bean, the source
        // shard (0 when the intent has none) and the Harmony token.
        Postcard postcard = ARouter.getInstance().build("/harmony/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withInt("FROM_SHARD", getIntent().getIntExtra("FROM_SHARD", 0))
                .withParcelable(TokenMarkets.PARAM_HARMONY_TOKEN, getIntent().getParcelableExtra(TokenMarkets.PARAM_HARMONY_TOKEN));
        // A null or empty address adds no extra. For example, the own-wallet button passes null,
        // while a recent-transfer click passes that entry's recipient.
        if (!TextUtils.isEmpty(transferAddress))
            postcard.withString("TRANSFER_RESULT_ADDRESS", transferAddress);
        postcard.navigation();
    }

    private void openChooseContact() {
        // Opens contact selection with the same token, shard and Harmony-token extras that
        // startTransfer forwards.
        ARouter.getInstance().build("/account/chooseContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withInt("FROM_SHARD", getIntent().getIntExtra("FROM_SHARD", 0))
                .withParcelable(TokenMarkets.PARAM_HARMONY_TOKEN, getIntent().getParcelableExtra(TokenMarkets.PARAM_HARMONY_TOKEN))
                .navigation();
    }

    private void openContactSearch() {
        // Works like openChooseContact, but also sets CONTACTTYPE to "harmony" and opens the
        // search with a fade-in/fade-out animation instead of the default transition.
        ARouter.getInstance().build("/account/searchContact")
                .withString("CONTACTTYPE", "harmony")
                .withInt("FROM_SHARD", getIntent().getIntExtra("FROM_SHARD", 0))
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withParcelable(TokenMarkets.PARAM_HARMONY_TOKEN, getIntent().getParcelableExtra(TokenMarkets.PARAM_HARMONY_TOKEN))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out))
                .navigation();
    }

    private void scanQrCode() {
        // Asks for the camera permission before scanning. If a rationale is due, a dialog lets the
        // user retry the request or abandon it. Once the permission is granted, the scanner opens.
        AndPermission.with(this).requestCode(REQUEST_QRCODE)
                .permission(new String[]{"android.permission.CAMERA"})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        new AlertDialog.Builder(HarmonyTransferListActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(HarmonyTransferListActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        // resume() repeats the permission request; cancel() below
                                        // ends it without a grant.
                                        rationale.resume();
                                    }
                                })
                                .setNegativeButton(HarmonyTransferListActivity.this.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        rationale.cancel();
                                    }
                                })
                                .show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> list) {
                        // Only the REQUEST_QRCODE request opens the scanner.
                        if (requestCode == REQUEST_QRCODE) {
                            // The scanner gets the token bean, the Harmony token and ACTION_TYPE
                            // "QR_TO_TRANSFER"; FROM_SHARD is not passed on this path.
                            ARouter.getInstance().build("/main/scan")
                                    .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                    .withParcelable(TokenMarkets.PARAM_HARMONY_TOKEN, getIntent().getParcelableExtra(TokenMarkets.PARAM_HARMONY_TOKEN))
                                    .withString("ACTION_TYPE", "QR_TO_TRANSFER")
                                    .navigation();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> list) {

                    }
                })
                .start();
    }

}
