/*
 * Shows the starting list for a NEO transfer: recent recipients in a list, plus a contact tile, a
 * wallet tile, a QR tile and a search tile. Each row and tile except dismiss opens a route through
 * ARouter. These routes pass on the TOKENMARKETBEAN parcelable from this activity's intent and,
 * except for search, the GAS_BALANCE read in initViews. initInjector must inject and attach the
 * presenter before initViews asks it for recent transfers. onDestroy undoes both the EventBus
 * registration and the attachment, and a WalletSession event of type 8 closes the screen.
 */
package com.melnetix.module.neo.ui.activity.neotransfer;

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
import com.melnetix.module.neo.ui.activity.base.BaseNeoActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.res.R;
import androidx.appcompat.app.AlertDialog;

@Route(path = "/neo/neoTransferList")
public class NeoTransferListActivity extends BaseNeoActivity {

    /**
     * This request code is given to AndPermission and checked again in onSucceed, so only this
     * camera request opens the scanner.
     */
    public static final int REQUEST_QRCODE = 100;
    /**
     * Read once from the launching intent, with 0.0 when the extra is absent, and passed on
     * unchanged to every next screen except search.
     */
    private Double gasBalance;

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
    WalletPresenter<BaseView> mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.commom_activity_transferlist;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView because mPresenter stays null until the component
        // fills it; super runs after both.
        getNeoActivityComponent().inject(this);
        mPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        // This pairs with the unregister in onDestroy; EventBus throws if the same subscriber
        // registers twice.
        gasBalance = getIntent().getDoubleExtra("GAS_BALANCE", 0.0);
        List<RecentTrans> recentTranses = mPresenter.getActiveRecentTrans();
        // The title is hidden for both a null and an empty list: no recent transfers gives GONE,
        // while one entry makes it VISIBLE.
        mTranferTitleTv.setVisibility(recentTranses == null || recentTranses.isEmpty() ? View.GONE : View.VISIBLE);
        RecentTransferListAdapter recentAdapter = new RecentTransferListAdapter(R.layout.item_transferlist, recentTranses);
        // The adapter shows this layout in place of rows when it has no data.
        recentAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null,
                false));
        mTranferRlv.setLayoutManager(new LinearLayoutManager(this));
        mTranferRlv.setAdapter(recentAdapter);
        recentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is read at click time, and the tapped row's to address goes
                // to openTransferPage as the recipient.
                openTransferPage((recentAdapter.getData().get(position)).getTo());
            }
        });
    }

    @OnClick({R.id.click2dismiss_iv, R.id.tranfer_contact_ll, R.id.tranfer_wallet_ll, R.id.tranfer_qr_ll,
            R.id.searchtoken_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        // One handler serves the five views in the @OnClick list, so it tells them apart by id.
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.tranfer_contact_ll) {
            // openChooseContact opens the contact chooser with the gas balance and token.
            openChooseContact();
        } else if (id == R.id.tranfer_wallet_ll) {
            // Null means no preset recipient, so openTransferPage leaves out
            // TRANSFER_RESULT_ADDRESS entirely.
            openTransferPage(null);
        } else if (id == R.id.tranfer_qr_ll) {
            startQrScan();
        } else if (id == R.id.searchtoken_ll) {
            openSearchContact();
        }
    }

    private void openTransferPage(String addressentries) {
        Postcard postcard = ARouter.getInstance().build("/neo/transfer")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
        // TextUtils.isEmpty treats null and "" alike, so a row with an empty address behaves like
        // the wallet tile and sends no address extra.
        if (!TextUtils.isEmpty(addressentries))
            postcard.withString("TRANSFER_RESULT_ADDRESS", addressentries);
        postcard.withDouble("GAS_BALANCE", gasBalance);
        postcard.navigation();
    }

    private void openChooseContact() {
        ARouter.getInstance().build("/account/chooseContact")
                .withDouble("GAS_BALANCE", gasBalance)
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .navigation();
    }

    private void openSearchContact() {
        ARouter.getInstance().build("/account/searchContact")
                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim
                        .anim_fade_out)).navigation();
    }

    /**
     * Asks for the camera permission before opening the scanner; if the library asks for a
     * rationale, a dialog lets the user resume the request or cancel it.
     */
    private void startQrScan() {
        AndPermission.with(this).requestCode(REQUEST_QRCODE).permission(Manifest.permission.CAMERA)
                .rationale(
                        new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                new AlertDialog.Builder(NeoTransferListActivity.this, R.style.BDAlertDialog)
                                        .setTitle(R.string.request_permission_camera)
                                        .setMessage(R.string.request_permission_qr_warming)
                                        .setPositiveButton(NeoTransferListActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                rationale.resume();
                                            }
                                        }).setNegativeButton(NeoTransferListActivity.this.getString(R.string.cancle), new DialogInterface.OnClickListener() {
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
                        // The scan screen gets ACTION_TYPE QR_TO_TRANSFER along with the same
                        // token bean and gas balance that the other transfer routes carry.
                        if (requestCode == REQUEST_QRCODE)
                            ARouter.getInstance().build("/main/scan")
                                    .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                    .withString("ACTION_TYPE", "QR_TO_TRANSFER")
                                    .withDouble("GAS_BALANCE", gasBalance)
                                    .navigation();
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                }).start();
    }

    @Override
    public void onDestroy() {
        // Undoes the initViews registration and the initInjector attachment before
        // super.onDestroy, so this activity stops getting events before it is destroyed.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread whatever thread posts it; only type 8 closes the list, and
     * every other WalletSession type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        if (event.getType() == 8) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the slide-out-to-top animation replaces the default exit,
        // with no enter animation for the screen below.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }
}
