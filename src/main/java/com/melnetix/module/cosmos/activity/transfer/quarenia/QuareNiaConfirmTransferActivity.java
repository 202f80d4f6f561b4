/*
 * Fills a confirmation screen from the transfer data in the launching intent, then sends the
 * transfer through a presenter. A throttled tap asks for node info, and setNode takes the result
 * through a pay-password check. Every path from there ends in broadcastTransfer with that node. On
 * success, jumpTransferSuccessActivity uploads an analytics record, opens the success screen with
 * the updated transfer data and closes this screen. Both presenters are attached in initInjector
 * and detached in onDestroy.
 */
package com.melnetix.module.cosmos.activity.transfer.quarenia;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.remote.api.PayPasswordManager;
import com.wallet.core.res.R;
import com.wallet.core.res.R2;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Confirmation screen for a QuareNia transfer. It shows the TransactionExtra passed under
 * "TRANSFERINFO". The next button asks the presenter for a node, then checks the pay password and
 * broadcasts.
 */
@Route(path = "/quarenia/confirmTransfer")
public class QuareNiaConfirmTransferActivity extends BaseCosmosActivity implements AnalyticsContract.AnalyticsView, QuareNiaConfirmTransferContract.ConfirmTransferView {


	@Inject
	QuareNiaConfirmTransferPresenter<QuareNiaConfirmTransferContract.ConfirmTransferView> transferPresenter;
	@Inject
	AnalyticsPresenter<AnalyticsContract.AnalyticsView> presenter;


	@BindView(R2.id.toolbar_title_tv)
	AppCompatTextView mToolbarTitleTv;
	@BindView(R2.id.toolbar)
	Toolbar              mToolbar;
	@BindView(R2.id.confirm_transfer_fromheaderimg_iv)
	AppCompatImageView mConfirmTransferFromheaderimgIv;
	@BindView(R2.id.confirm_transfer_fromname_tv)
	AppCompatTextView      mConfirmTransferFromnameTv;
	@BindView(R2.id.confirm_transfer_fromaddress_tv)
	AppCompatTextView       mConfirmTransferFromaddressTv;
	@BindView(R2.id.confirm_transfer_balance_tv)
	AppCompatTextView       mConfirmTransferBalanceTv;
	@BindView(R2.id.confirm_transfer_money_tv)
	AppCompatTextView       mConfirmTransferMoneyTv;
	@BindView(R2.id.confirm_transfer_gas_tv)
	AppCompatTextView       mConfirmTransferGasTv;
	@BindView(R2.id.confirm_transfer_toheaderimg_iv)
	CircleImageView         mConfirmTransferToheaderimgIv;
	@BindView(R2.id.confirm_transfer_toname_iv)
	AppCompatTextView       mConfirmTransferTonameIv;
	@BindView(R2.id.confirm_transfer_namebadge_tv)
	AppCompatImageView      mConfirmTransferNamebadgeTv;
	@BindView(R2.id.confirm_transfer_toaddress_iv)
	AppCompatTextView       mConfirmTransferToaddressIv;
	@BindView(R2.id.confirm_transfer_next_btn)
	AppCompatButton         mConfirmTransferNextBtn;
	@BindView(R2.id.confirm_transfer_tokenLogo_iv)
	AppCompatImageView      mConfirmTransferTokenLogoIv;
	@BindView(R2.id.confirm_transfer_alias_tv)
	AppCompatTextView mConfirmTransferAliasTv;

	/**
	 * Read once in initViews and null when the intent has no "TRANSFERINFO" extra; in that case
	 * only the toolbar title is set and taps on next do nothing. jumpTransferSuccessActivity later
	 * writes a timestamp and hash into this same object before passing it on.
	 */
	private TransactionExtra transferInfo;

	@Override
	public int getLayoutId() {
		return R.layout.common_activity_confirmtransfer;
	}

	@Override
	public Toolbar getToolbar() {
		return mToolbar;
	}

	@Override
	public void initInjector() {
		// Field injection must fill both presenters before attachView is called on them, or they
		// would still be null here.
		getCosmosActivityComponent().inject(this);
		presenter.attachView(this);
		transferPresenter.attachView(this);
		super.initInjector();
	}

	@Override
	public void initViews() {
		mToolbarTitleTv.setText(R.string.transaction_confirm_title);
		transferInfo = getIntent().getParcelableExtra("TRANSFERINFO");
		if (transferInfo != null) {
			Glide.with(this)
					.load(transferInfo.getFromHeadImg())
					.into(mConfirmTransferFromheaderimgIv);

			// With no sender name, the address takes the name slot and the separate address line
			// is hidden; with a name, both lines are shown.
			if (TextUtils.isEmpty(transferInfo.getFromName())) {
				mConfirmTransferFromnameTv.setText(transferInfo.getFrom());
				mConfirmTransferFromaddressTv.setVisibility(View.GONE);
			} else {
				mConfirmTransferFromnameTv.setText(transferInfo.getFromName());
				mConfirmTransferFromaddressTv.setVisibility(View.VISIBLE);
				mConfirmTransferFromaddressTv.setText(transferInfo.getFrom());
			}

			Glide.with(this)
					.load(transferInfo.getTokenLogo())
					.placeholder(R.drawable.cosmos_logo)
					.into(mConfirmTransferTokenLogoIv);

			// An empty or null value falls back to "0" because the BigDecimal constructor rejects
			// an empty string; for example "" becomes 0 and "2.5" stays 2.5 before formatting.
			BigDecimal value = new BigDecimal(!TextUtils.isEmpty(transferInfo.getValue()) ? transferInfo
					.getValue() : "0");
			mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToSixDecimals(value));

			mConfirmTransferAliasTv.setText(transferInfo.getAlias());
			if (!TextUtils.isEmpty(transferInfo.getTotalMoney())) {
				mConfirmTransferMoneyTv.setText(transferInfo.getTotalMoney());
			}
			// The contact image takes priority over the address head image when present; a failed
			// load shows the default portrait.
			Glide.with(this)
					.load(TextUtils.isEmpty(transferInfo.getToContactImg()) ? transferInfo.getToHeadeImg() : transferInfo.getToContactImg())
					.error(R.mipmap.portrait_default)
					.dontAnimate()
					.into(mConfirmTransferToheaderimgIv);
			// Uses the same name-or-address fallback as the sender; the badge is shown only for a
			// named recipient whose isKyc() is true.
			if (TextUtils.isEmpty(transferInfo.getToName())) {
				mConfirmTransferTonameIv.setText(transferInfo.getTo());
				mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
				mConfirmTransferToaddressIv.setVisibility(View.GONE);
			} else {
				mConfirmTransferTonameIv.setText(transferInfo.getToName());
				mConfirmTransferNamebadgeTv.setVisibility(transferInfo.isKyc() ? View.VISIBLE : View.GONE);
				mConfirmTransferToaddressIv.setVisibility(View.VISIBLE);
				mConfirmTransferToaddressIv.setText(transferInfo.getTo());
			}
		}


		// throttleFirst lets the first tap through and drops any further taps for two seconds, so
		// a double tap does not request node info twice.
		RxView.clicks(mConfirmTransferNextBtn)
				.throttleFirst(2, TimeUnit.SECONDS)
				.compose(bindLifecycle())
				.subscribeOn(AndroidSchedulers.mainThread())
				.subscribe(Unit -> {
					if (transferInfo == null) {
						return;
					}
					transferPresenter.loadNodeInfo();
				});
	}

	/**
	 * Asks PayPasswordManager to check the current wallet's pay password for this sender. Each
	 * callback captures the node, so every path to broadcastTransfer uses it. transferInfo is
	 * non-null here when the call started from the click handler, which returns early on null.
	 */
	@Override
	public void setNode(String node) {
		BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();

		PayPasswordManager.getInstance().verifyPassword(this, wallet.getBlockchain(), transferInfo.getFrom(),
				wallet.getWalletType(), new PayPasswordManager.PasswordCallback() {
					@Override
					public void onNoPassword() {
						verifyAndTransfer(node);
					}

					@Override
					public void onError3(String content) {
						QuareNiaConfirmTransferActivity.this.onError(content);
					}

					@Override
					public void onPassword(String password) {
						transferPresenter.broadcastTransfer(transferInfo, password, node);
					}
				});
	}

	/**
	 * 确认交易
	 */
	private void verifyAndTransfer(String node) {
		// Errors come back as string resources and go to onError; text returned through
		// showMessage is used as the password for broadcastTransfer.
		DialogUtils.showPasswordDialog(this, new MessageCallback() {
			@Override
			public void showMessageRes(final int resId) {
				onError(resId);
			}

			@Override
			public void showMessage(final String msg) {
				transferPresenter.broadcastTransfer(transferInfo, msg, node);
			}
		});
	}

	@Override
	public void jumpTransferSuccessActivity(String tuid) {
		// AppLog
		if (transferInfo != null) {
			// getTime() is in milliseconds, so dividing by 1000 gives whole seconds; for example
			// 1700000000999 becomes "1700000000".
			String tmpTime = Long.toString(new Date().getTime() / 1000);
			transferInfo.setTimeStamp(tmpTime);
			transferInfo.setHash(tuid);
			// The hash was set to tuid just above, so getHash() here returns that transaction id.
			AppLogParams params = new AppLogParams(22, transferInfo
					.getFrom(), transferInfo.getHash(), transferInfo.getTo(), transferInfo.getAlias(),
					transferInfo.getContractAddress(), "trans");
			presenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), params));
		}

		// The success screen receives the same object, now carrying the new timestamp and hash;
		// this activity then finishes and posts WalletSession(8) on the default EventBus.
		ARouter.getInstance()
				.build("/main/transferSuccess")
				.withParcelable("TRANSFERINFO", transferInfo)
				.navigation();


		finish();
		EventBus.getDefault().post(new WalletSession(8));

	}

	@Override
	public void onDestroy() {
		// Both presenters are detached before super.onDestroy, mirroring the attach in
		// initInjector.
		presenter.detachView();
		transferPresenter.detachView();
		super.onDestroy();
	}

}
