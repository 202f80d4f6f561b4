/*
 * Shows one transaction record received as a Serializable extra. The first message's first amount
 * is converted from base units to four decimals and signed by direction. Three presenters are
 * attached in initInjector and detached in onDestroy. Explorer results fill a three-column grid
 * whose taps open the explorer's base URL in an in-app web view. Banner results drive a carousel
 * whose items open links in-app or in an external app. Tapping the sender, recipient, hash or note
 * text copies it to the clipboard.
 */
package com.melnetix.module.cosmos.activity.transfer.quarenia;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.DappBlockAdapter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.quarenia.QuareNiaTransactionRecord;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;
import com.wallet.core.res.R;
import com.wallet.core.res.R2;

/**
 * Detail screen for one QuareNia transaction record, with explorer links and a banner below it.
 */
@Route(path = "/quarenia/transactionDetail")
public class QuareNiaTransationDetailActivity extends BaseCosmosActivity implements ExplorerContract.ExplorerView,
		AnalyticsContract.AnalyticsView, BannerContract.BannerView {

	@Inject
	ExplorerPresenterImpl<ExplorerContract.ExplorerView> explorerPresenter;

	@Inject
	AnalyticsPresenter<AnalyticsContract.AnalyticsView> logPresenter;

	@Inject
	BannerPresenter<BannerContract.BannerView> blockPresenter;

	@BindView(R2.id.toolbar_title_tv)
	AppCompatTextView mToolbarTitleTv;
	@BindView(R2.id.toolbar)
	Toolbar mToolbar;
	@BindView(R2.id.transdetail_fromheaderimg_civ)
	CircleImageView mTransdetailFromheaderimgCiv;
	@BindView(R2.id.transdetail_fromname_tv)
	AppCompatTextView mTransdetailFromnameTv;
	@BindView(R2.id.transdetail_fromaddress_tv)
	AppCompatTextView mTransdetailFromaddressTv;
	@BindView(R2.id.transdetail_alias_tv)
	AppCompatTextView mTransdetailAliasTv;
	@BindView(R2.id.transdetail_txhash_tv)
	AppCompatTextView mTransdetailTxhashTv;
	@BindView(2131428385)
	LinearLayout mTransdetailFromLl;
	@BindView(R2.id.transdetail_toheaderimg_civ)
	CircleImageView mTransdetailToheaderimgCiv;
	@BindView(R2.id.transdetail_toname_tv)
	AppCompatTextView mTransdetailTonameTv;
	@BindView(R2.id.transdetail_toaddress_tv)
	AppCompatTextView mTransdetailToaddressTv;
	@BindView(2131428398)
	LinearLayout mTransdetailToLl;
	@BindView(R2.id.transdetail_balance_tv)
	AppCompatTextView mTransdetailBalanceTv;
	@BindView(R2.id.transdetail_money_tv)
	AppCompatTextView mTransdetailMoneyTv;
	@BindView(R2.id.transdetail_timestep_tv)
	AppCompatTextView mTransdetailTimestepTv;
	@BindView(R2.id.transdetail_action_tv)
	AppCompatTextView mTransdetailActionTv;
	@BindView(R2.id.transdetail_block_tv)
	AppCompatTextView mTransdetailBlockTv;
	@BindView(R2.id.transdetail_note_tv)
	AppCompatTextView mTransdetailNoteTv;
	@BindView(2131428391)
	AppCompatTextView mLogoTv;
	@BindView(R2.id.transaction_block_rlv)
	RecyclerView mTransactionBlockRlv;
	@BindView(R2.id.transfer_success_banner)
	Banner mTransferSuccessBanner;

	/**
	 * Read from the "TRANSATION" extra and null when it is absent; then the record fields stay
	 * untouched and no explorer request is made.
	 */
	private QuareNiaTransactionRecord.TxJson transaction;
	private DappBlockAdapter blockAdapter;

	@Override
	public int getLayoutId() {
		return R.layout.eos_activity_transationdetail;
	}

	@Override
	public Toolbar getToolbar() {
		return mToolbar;
	}

	@Override
	public void initInjector() {
		getCosmosActivityComponent().inject(this);
		explorerPresenter.attachView(this);
		logPresenter.attachView(this);
		blockPresenter.attachView(this);
		super.initInjector();
	}

	@Override
	public void initViews() {
		mToolbarTitleTv.setText(R.string.transaction_detail_title);
		transaction = (QuareNiaTransactionRecord.TxJson)getIntent().getSerializableExtra("TRANSATION");
		// The money line is set from this extra whether or not a record is present; a missing
		// extra leaves the line empty.
		String currentMoney = getIntent().getStringExtra("CURRENTMONEY");

		mTransdetailMoneyTv.setText(currentMoney);
		if (transaction != null) {
			mTransdetailAliasTv.setText("cet");
			mTransdetailTimestepTv.setText(transaction.getTime());
			mTransdetailBlockTv.setText(String.valueOf(transaction.getHeight()));
			mTransdetailTxhashTv.setText(transaction.getHash());

			mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));

			// Only the first message is read, both for these addresses and for the amount below.
			mTransdetailToaddressTv.setText(transaction.getMsg().get(0).getTo_address());
			mTransdetailFromaddressTv.setText(transaction.getMsg().get(0).getFrom_address());

			// Both address rows are hidden right after their text is filled.
			mTransdetailToLl.setVisibility(View.GONE);
			mTransdetailFromLl.setVisibility(View.GONE);

			// Action 0 is shown as a receipt with a plus sign; any other value is shown as a
			// transfer with a minus sign.
			if (transaction.getAction() == 0) {
				mTransdetailActionTv.setText(R.string.receipt);
				// The amount is divided by 10^8 and truncated toward zero to four places; for
				// example "123456789" becomes 1.23456789 and then "+1.2345". Dividing by a power
				// of ten always terminates, so divide without a MathContext does not throw.
				BigDecimal value = new BigDecimal(transaction.getMsg().get(0).getAmount().get(0).getAmount()).divide(new
						BigDecimal(BigInteger.TEN.pow(8))).setScale(4, RoundingMode.DOWN);
				mTransdetailBalanceTv.setText("+" + value.toPlainString());
			} else {
				mTransdetailActionTv.setText(R.string.tranfer);

				BigDecimal value = new BigDecimal(transaction.getMsg().get(0).getAmount().get(0).getAmount()).divide(new
						BigDecimal(BigInteger.TEN.pow(8))).setScale(4, RoundingMode.DOWN);
				mTransdetailBalanceTv.setText("-" + value.toPlainString());
			}
		}
		if (transaction != null) {
			// Explorer links need the hash, so they are requested only when a record is present;
			// the reply arrives in returnGetChainExplorers.
			explorerPresenter.loadExplorers(1, "QuareNia", transaction.getHash());
		}


		mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
		// The adapter starts with null data; returnGetChainExplorers later replaces its list.
		blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
		mTransactionBlockRlv.setAdapter(blockAdapter);
		blockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Each item is an ExplorersBean; a null entry is ignored, otherwise its base URL
				// opens in the in-app web view route.
				GetChainExplorers.ExplorersBean item = (GetChainExplorers.ExplorersBean) adapter.getData().get
						(position);
				if (item != null) {
					ARouter.getInstance().build("/main/webviewClient")
							.withString("URL", item.getBaseUrl())
							.navigation();
				}
			}
		});

		blockPresenter.loadBanner("5");
	}

	@Override
	public void onDestroy() {
		explorerPresenter.detachView();
		logPresenter.detachView();
		blockPresenter.detachView();
		super.onDestroy();
	}

	/**
	 * The annotation uses R2 ids because library modules need constant values there; the checks
	 * below compare against R ids, which are the ids the views carry at runtime.
	 */
	@OnClick({R2.id.transdetail_fromname_tv, R2.id.transdetail_toname_tv, R2.id.transdetail_txhash_tv, R2.id.transdetail_note_tv})
	public void onViewClicked(View view) {
		if (view.getId() == R.id.transdetail_fromname_tv) {
			copyText(mTransdetailFromnameTv);
		} else if (view.getId() == R.id.transdetail_toname_tv) {
			copyText(mTransdetailTonameTv);
		} else if (view.getId() == R.id.transdetail_txhash_tv) {
			copyText(mTransdetailTxhashTv);
		} else if (view.getId() == R.id.transdetail_note_tv) {
			copyText(mTransdetailNoteTv);
		}
	}

	/**
	 * Copies the view's current text as plain text labelled "title". The "copied" message is shown
	 * even when no clipboard manager is returned.
	 */
	private void copyText(AppCompatTextView tv) {
		//获取剪贴板管理器：
		ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// 创建普通字符型ClipData
		ClipData mClipData = ClipData.newPlainText("title", tv.getText());
		// 将ClipData内容放到系统剪贴板里。
		if (cm != null) {
			cm.setPrimaryClip(mClipData);
		}
		onCompleted(R.string.copied);
	}

	@Override
	public void returnGetBanner(GetBanner banner) {
		// A null banner hides the carousel; otherwise it is shown and started with the returned
		// images, beginning at position 1.
		if (banner != null) {
			mTransferSuccessBanner.setVisibility(View.VISIBLE);
			mTransferSuccessBanner.setImageLoader(new GlideBannerLoader())
					.setImages(banner.getBanners())
					.setStartPosition(1)
					.setBannerStyle(BannerStyle.DEFAULT)
					.setOnBannerListener((position) -> {
						// The position indexes banner.getBanners(), the same list passed to
						// setImages. Entries without an open URL do nothing. Others log a click
						// keyed by the banner ID, then open "inner" links in the in-app web view
						// and "outer" links through ACTION_VIEW; any other open type only logs.
						GetBanner.BannersBean bean = banner.getBanners().get(position);
						if (bean != null && !TextUtils.isEmpty(bean.getOpenUrl())) {
							logPresenter.logClickEvent("mds_banner_" + bean.getID());
							if ("inner".equals(bean.getOpenType())) {
								ARouter.getInstance().build("/main/webviewClient")
										.withString("URL", bean.getOpenUrl())
										.navigation();
							} else if ("outer".equals(bean.getOpenType())) {
								try {
									Uri uri = Uri.parse(bean.getOpenUrl());
									Intent it = new Intent(Intent.ACTION_VIEW, uri);
									// FLAG_ACTIVITY_NEW_TASK starts the external app in its own
									// task. A failure such as no activity handling the URI is
									// caught and printed, so the tap then has no visible effect.
									it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									startActivity(it);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					})
					.start();
		} else {
			mTransferSuccessBanner.setVisibility(View.GONE);
		}
	}

	@Override
	public void returnGetChainExplorers(GetChainExplorers explorers) {
		// Replaces the grid's list with the returned explorers, one cell per explorer across three
		// columns.
		blockAdapter.setNewData(explorers.getExplorers());
	}
}
