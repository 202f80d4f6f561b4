/*
 * Shows the screen for choosing a transfer recipient on Arbitrum: a list of recent transfers plus
 * entries for contacts, wallet, QR scan and contact search. Each path forwards the TOKENMARKETBEAN
 * extra it was started with to the next route, and a recent transfer or the wallet entry opens
 * /arbitrum/transfer directly. The presenter is attached in initInjector and detached in
 * onDestroy. The screen registers with EventBus in initViews, unregisters in onDestroy, and closes
 * itself when a WalletSession event of type 8 arrives.
 */
package com.melnetix.module.arbitrum.ui.activity.transfer;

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
import com.melnetix.module.arbitrum.ui.activity.base.BaseArbitrumActivity;
import com.melnetix.module.common.adpter.RecentTransferListAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.core.res.R;

@Route(path = "/arbitrum/transList")
public class ArbitrumTransferListActivity extends BaseArbitrumActivity {

	/**
	 * Request code for the camera permission. onSucceed opens the scanner only when this code
	 * comes back.
	 */
	public static final int REQUEST_QRCODE = 100;

	@BindView(2131427577)
	AppCompatImageView mClick2dismissIv;
	@BindView(2131428380)
	LinearLayout mTranferContactLl;
	@BindView(2131428384)
	LinearLayout mTranferWalletLl;
	@BindView(2131428382)
	RecyclerView mTranferRlv;
	@BindView(2131428381)
	LinearLayout mTranferQrLl;
	@BindView(2131428205)
	RelativeLayout mSearchtokenLl;
	@BindView(2131428383)
	AppCompatTextView mTranferTitleTv;

	/**
	 * Filled by initInjector through the activity component, so it is null until that method has
	 * run.
	 */
	@Inject
	WalletPresenter<BaseView> presenter;

	@Override
	public int getLayoutId() {
		return R.layout.commom_activity_transferlist;
	}

	@Override
	public void initInjector() {
		// Injection must come before attachView, because presenter is null until it has happened.
		getActivityComponent()
				.injectTransferList(this);
		presenter.attachView(this);
		super.initInjector();
	}

	@Override
	public void initViews() {
		EventBus.getDefault().register(this);

		// A null list and an empty list both hide the recent-transfers title, and the adapter then
		// shows emptyView instead of rows.
		List<RecentTrans> tokenBeans = presenter.getActiveRecentTrans();
		mTranferTitleTv.setVisibility(tokenBeans == null ||
				tokenBeans.isEmpty() ? View.GONE : View.VISIBLE);

		RecentTransferListAdapter adapter = new RecentTransferListAdapter(R.layout.item_transferlist, tokenBeans);
		View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transfer_data, null, false);
		adapter.setEmptyView(emptyView);
		mTranferRlv.setLayoutManager(new LinearLayoutManager(ArbitrumTransferListActivity.this));
		mTranferRlv.setAdapter(adapter);
		// position indexes adapter.getData(), and the row's getTo address is handed to
		// openTransfer. An empty address opens the transfer screen without prefilling one.
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				openTransfer(((RecentTrans)adapter.getData().get(position)).getTo());
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(WalletSession event) {
		// Only type 8 closes this screen; any other WalletSession event is ignored.
		if (event.getType() == 8) {
			finish();
		}
	}

	private void openTransfer(String address) {
		// The token extra is copied as it is. If the incoming intent lacks it, getParcelableExtra
		// yields null and null is forwarded.
		Postcard postcard = ARouter
				.getInstance()
				.build("/arbitrum/transfer")
				.withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
		// TextUtils.isEmpty covers both null and the empty string, so the wallet entry (null) and
		// a blank recent address both leave TRANSFER_RESULT_ADDRESS out.
		if (!TextUtils.isEmpty(address)) {
			postcard.withString("TRANSFER_RESULT_ADDRESS", address);
		}
		postcard.navigation();
	}

	@Override
	public void finish() {
		super.finish();
		// Applied after super.finish, so every way of closing, including the dismiss icon and the
		// WalletSession event, uses the slide-out animation.
		this.overridePendingTransition(0, R.anim.anim_slide_out_from_top);
	}

	@OnClick({2131427577, 2131428380, 2131428384, 2131428381, 2131428205})
	public void onViewClicked(View view) {
		// Dispatch compares against R.id values, and an id that matches none of them does nothing.
		int i = view.getId();
		if (i == R.id.click2dismiss_iv) {
			finish();
		} else if (i == R.id.tranfer_contact_ll) {
			openChooseContact();
		} else if (i == R.id.tranfer_wallet_ll) {
			openTransfer(null);
		} else if (i == R.id.tranfer_qr_ll) {
			scanQrCode();
		} else if (i == R.id.searchtoken_ll) {
			openContactSearch();
		}
	}

	private void openChooseContact() {
		ARouter
				.getInstance()
				.build("/account/chooseContact")
				.withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
				.navigation();
	}

	private void openContactSearch() {
		ARouter
				.getInstance()
				.build("/account/searchContact")
				.withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
				.withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(ArbitrumTransferListActivity.this, R.anim.anim_fade_in, R.anim.anim_fade_out))
				.navigation();
	}

	private void scanQrCode(){
		// AndPermission asks for CAMERA. When a rationale is needed, the dialog lets the user
		// resume or cancel the request.
		AndPermission.with(this)
				.requestCode(REQUEST_QRCODE)
				.permission(Manifest.permission.CAMERA)
				.rationale(new RationaleListener() {
					@Override
					public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
						new androidx.appcompat.app.AlertDialog.Builder(ArbitrumTransferListActivity.this, R.style.BDAlertDialog)
								.setTitle(R.string.request_permission_camera)
								.setMessage(R.string.request_permission_qr_warming)
								.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										rationale.resume();
									}
								})
								.setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										rationale.cancel();
									}
								})
								.show();
					}
				})
				.callback(new PermissionListener() {

					@Override
					public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
						// The request-code guard means only this scan request opens /main/scan,
						// passing ACTION_TYPE QR_TO_TRANSFER and the token extra.
						if (requestCode == REQUEST_QRCODE){
							ARouter
									.getInstance()
									.build("/main/scan")
									.withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
									.withString("ACTION_TYPE", "QR_TO_TRANSFER")
									.navigation();
						}
					}

					// A denial does nothing: the screen stays open and no message is shown.
					@Override
					public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

					}
				})
				.start();
	}

	@Override
	public void onDestroy() {
		// Unregistering before super.onDestroy keeps WalletSession events from reaching a
		// destroyed activity.
		EventBus.getDefault().unregister(this);
		presenter.detachView();
		super.onDestroy();
	}
}
