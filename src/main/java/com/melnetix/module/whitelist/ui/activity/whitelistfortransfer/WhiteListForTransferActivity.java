/*
 * Shows the active wallet's white list so the user can pick a recipient and open the transfer
 * screen. When the views are set up it builds the toolbar, a detached header view and the list
 * adapter, then shows a progress dialog and asks the presenter to load the stored list. The
 * presenter answers through returnWhiteListDatas or returnEmptyWhiteListDatas, and both hide the
 * dialog. The parent entry fills a header row that is added once, and the child entries fill the
 * adapter. Tapping either one opens the transfer route with the contact and the TOKENMARKETBEAN
 * extra from this screen's intent, and the add icon triggers a server sync that reloads the list.
 */
package com.melnetix.module.whitelist.ui.activity.whitelistfortransfer;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.bean.whitelist.WhiteListBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.whitelist.base.BaseWhiteListWalletActivity;
import com.melnetix.module.whitelist.ui.adapter.WhiteListTransferAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import app.wallet.modules.whitelist.R;
import app.wallet.modules.whitelist.R2;

@Route(path = "/whitelist/forTransfer")
public class WhiteListForTransferActivity extends BaseWhiteListWalletActivity implements WhiteListForTransferContract
		.View2 {
	@BindView(R2.id.toolbar_title_tv)
	AppCompatTextView mToolbarTitleTv;
	@BindView(R2.id.toolbar_action_tv)
	AppCompatTextView mToolbarActionTv;
	@BindView(R2.id.toolbar_add_iv)
	AppCompatImageView mToolbarAddIv;
	@BindView(R2.id.toolbar)
	Toolbar mToolbar;
	@BindView(R2.id.whitelist_rlv)
	RecyclerView mWhitelistRlv;

	/**
	 * Set by initInjector, which then attaches this activity as the presenter's view.
	 */
	@Inject
	WhiteListForTransferPresenter<WhiteListForTransferContract.View2> presenter;

	/**
	 * Holds the latest dialog. showLoading cancels any dialog still showing before it creates a
	 * new one, and hideLoading cancels it.
	 */
	private ProgressDialog progressDialog;

	private AppCompatTextView headerNameTv;
	private AppCompatTextView headerAddressTv;
	private View headerView;
	private WhiteListTransferAdapter adapter;

	/**
	 * Stops the header being added to the adapter again when the list reloads, for example after a
	 * sync.
	 */
	private boolean headerAdded = false;

	@Override
	public int getLayoutId() {
		return R.layout.activity_whitelist_transfer;
	}

	@Override
	public Toolbar getToolbar() {
		return mToolbar;
	}

	@Override
	public void returnWhiteListDatas(WhiteListBean whiteListBean) {

		// A null bean means the presenter could not read or decode the stored list, so an empty
		// view with the loading text replaces the data.
		if (whiteListBean != null) {
			// The header appears only when the parent has both a name and an address; otherwise
			// only the children are listed.
			if (!TextUtils.isEmpty(whiteListBean.getParent().getName()) && !TextUtils.isEmpty(whiteListBean.getParent().getAddress())) {
				if (!headerAdded) {
					headerAdded = !headerAdded;
					adapter.addHeaderView(headerView);
				}

				if (!TextUtils.isEmpty(whiteListBean.getParent().getName()) && !TextUtils.isEmpty(whiteListBean.getParent().getAddress())) {
					// The listener is replaced on every reload, so a tap always uses the bean from
					// the most recent callback.
					headerView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ContactAddressBean bean = new ContactAddressBean();
							bean.setAddress(whiteListBean.getParent().getAddress());
							bean.setName(whiteListBean.getParent().getName());
							// TOKENMARKETBEAN is passed on unchanged from the intent that opened
							// this screen.
							ARouter.getInstance().build("/eth/transfer").withParcelable("CONTACT_INFO", bean)
											.withParcelable("TOKENMARKETBEAN",getIntent().getParcelableExtra
															("TOKENMARKETBEAN")).navigation();
						}
					});
					headerNameTv.setText(whiteListBean.getParent().getName());
					headerAddressTv.setText(whiteListBean.getParent().getAddress());
				}
			}

			// The presenter has already dropped any child without a name or address.
			adapter.setNewData(whiteListBean.getChilds());
		} else {
			View view = LayoutInflater.from(this).inflate(R.layout.whitelist_empty, null);
			((AppCompatTextView) view.findViewById(R.id.whitelist_empty_tv)).setText(getString(R.string.loading_whitelist));
			adapter.setEmptyView(view);
		}
		// Runs in both branches so the dialog from initRecyclerView or a later load is closed.
		hideLoading();
	}

	@Override
	public void returnEmptyWhiteListDatas() {
		// Called when the sync request fails.
		View view = LayoutInflater.from(this).inflate(R.layout.whitelist_empty, null);
		((AppCompatTextView) view.findViewById(R.id.whitelist_empty_tv)).setText(getString(R.string.empty_whitelist));
		adapter.setEmptyView(view);
		hideLoading();
	}

	@Override
	public void showLoading() {
		// Cancels the old dialog first, so dialogs never stack and no shown dialog loses its
		// reference.
		hideLoading();
		if (!isFinishing()) {
			progressDialog = DialogUtils.showProgressDialog((Context) this);
		}
	}

	@Override
	public void hideLoading() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
	}

	@Override
	public void initInjector() {
		// Injection must come first, or presenter is still null when attachView runs.
		getWhiteListActivityComponent().inject(this);
		presenter.attachView(this);
		super.initInjector();
	}

	@Override
	public void initViews() {
		// The header and the adapter must exist before initRecyclerView calls loadWhiteList,
		// because that call reaches returnWhiteListDatas straight away, before it returns.
		initToolbar();
		inflateHeaderView();
		initRecyclerView();
	}

	private void inflateHeaderView() {
		// Inflated without a parent; it joins the adapter only when the data has a complete
		// parent.
		headerView = getLayoutInflater().inflate(R.layout.whitelist_item_head_transfer,null);
		headerNameTv = headerView.findViewById(R.id.whitelist_header0_name);
		headerAddressTv = headerView.findViewById(R.id.whitelist_header0_address);
	}


	private void initToolbar() {
		mToolbar = getToolbar();
		mToolbarTitleTv.setVisibility(View.VISIBLE);
		mToolbarTitleTv.setText(R.string.whitelist);
		mToolbarAddIv.setVisibility(View.VISIBLE);
		mToolbarAddIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On success, the sync stores the fetched list and reloads it through
				// loadWhiteList.
				presenter.syncWhiteList();
			}
		});
	}

	private void initRecyclerView() {
		mWhitelistRlv.setLayoutManager(new LinearLayoutManager(this));
		// Starts empty; the presenter's callback fills it with setNewData.
		adapter = new WhiteListTransferAdapter(R.layout.whitelist_item,new ArrayList<WhiteListBean.ParentBean>());
		mWhitelistRlv.setAdapter(adapter);
		showLoading();
		presenter.loadWhiteList();
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Reads from the outer adapter field, because the callback parameter with the same
				// name hides it.
				final String address = WhiteListForTransferActivity.this.adapter
								.getData
												().get(position).getAddress();
				String name = WhiteListForTransferActivity.this.adapter.getData().get
												(position).getName();

				// Entries without a name or address are ignored.
				if(TextUtils.isEmpty(address) || TextUtils.isEmpty(name)) {
					return;
				}

				ContactAddressBean bean = new ContactAddressBean();
				bean.setAddress(address);
				bean.setName(name);
				ARouter.getInstance().build("/eth/transfer").withParcelable("CONTACT_INFO", bean)
								.withParcelable("TOKENMARKETBEAN",getIntent().getParcelableExtra
												("TOKENMARKETBEAN")).navigation();
			}
		});
	}


    @Override
    protected void onDestroy() {
        hideLoading();
        // Detaching makes a late sync callback skip the view through its isViewAttached checks.
        presenter.detachView();
        super.onDestroy();
    }
}
