/*
 * Shows the white list stored for one wallet: the wallet address comes from the launching intent,
 * the presenter reads and decodes the stored list, and the result is drawn as a parent header
 * above a list of child entries. The presenter, set up in initInjector, must be in place before
 * initViews starts the first load, because loadWhiteList answers through this activity's view
 * callbacks. The two callbacks, returnWhiteListDatas and returnEmptyWhiteListDatas, both close the
 * progress dialog opened by showLoading. Tapping the add icon asks the presenter to fetch the list
 * from the network and store it, and a successful store triggers a reload.
 */
package com.melnetix.module.whitelist.ui.activity.whitelist;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.whitelist.R;
import com.melnetix.module.whitelist.R2;
import com.melnetix.module.whitelist.base.BaseWhiteListWalletActivity;
import com.melnetix.module.whitelist.ui.adapter.WhiteListAdapter;

import java.io.Serializable;
import java.util.ArrayList;

import javax.inject.Inject;

@Route(path = "/whitelist/whiteList")
public class WhiteListActivity extends BaseWhiteListWalletActivity implements WhiteListContract.WhiteListView {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView     mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView     mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView    mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar               mToolbar;
    @BindView(R2.id.whitelist_rlv)
    RecyclerView          mWhitelistRlv;
    /**
     * Injected in initInjector, where this activity is also attached to it as its view; onDestroy
     * detaches it again.
     */
    @Inject
    WhiteListPresenterImpl<WhiteListContract.WhiteListView> presenter;
    private WhiteListAdapter adapter;

    /**
     * Inflated once and reused; it is added to the adapter only when the stored list has both a
     * parent name and a parent address.
     */
    private View            headerView;
    private AppCompatTextView headerNameTv;
    private AppCompatTextView headerAddressTv;
    /**
     * Holds the last dialog opened by showLoading so that hideLoading and onDestroy can close it;
     * the reference is not cleared after a cancel.
     */
    private ProgressDialog   progressDialog;
    private boolean          isLoaded       = false;
    /**
     * Read from the intent extra in initViews and passed to every presenter call; if it is null,
     * the load fails inside the presenter and the view receives a null bean.
     */
    private String           walletAddress;




    @Override
    public int getLayoutId() {
        return R.layout.activity_whitelist;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        //获取传递的钱包地址
        walletAddress = getIntent().getStringExtra("WHITELISTWALLETADDRESS");
        initToolbar();
        inflateHeaderView();
        initRecyclerView();
    }

    private void initToolbar() {
        mToolbar = getToolbar();
        mToolbarTitleTv.setVisibility(View.VISIBLE);
        mToolbarTitleTv.setText(R.string.whitelist);
        mToolbarAddIv.setVisibility(View.VISIBLE);
        mToolbarAddIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes to the network rather than to storage; on a successful store the presenter
                // calls loadWhiteList, which redraws this screen.
                presenter.fetchWhiteList(walletAddress);
            }
        });
    }


    private void inflateHeaderView() {
        headerView = getLayoutInflater().inflate(R.layout.whitelist_item_head0, null);
        headerNameTv = (AppCompatTextView) headerView.findViewById(R.id.whitelist_header0_name);
        headerAddressTv = (AppCompatTextView) headerView.findViewById(R.id.whitelist_header0_address);
    }

    private void initRecyclerView() {

        mWhitelistRlv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; returnWhiteListDatas replaces its data with the stored
        // children.
        adapter = new WhiteListAdapter(R.layout.whitelist_item_name, new ArrayList<>());
        mWhitelistRlv.setAdapter(adapter);
        // The dialog is opened before the load because loadWhiteList calls returnWhiteListDatas
        // within the same call, and that method closes it.
        showLoading();
        presenter.loadWhiteList(walletAddress);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail route with the tapped entry taken from the adapter data; the
                // entry must be Serializable or the cast throws.
                ARouter.getInstance().build("/whitelist/withPosition")
                                .withSerializable("WHITELISTBEAN", (Serializable) WhiteListActivity.this.adapter.getData().get(position))
                                .navigation();
            }
        });
    }



    @Override
    public void initInjector() {
        // Injection comes first so that presenter is non-null when attachView is called on it; the
        // base setup runs last.
        getWhiteListActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }


    @Override
    public void returnWhiteListDatas(final WhiteListBean bean) {

        hideLoading();
        if (bean != null) {
            adapter.setNewData(bean.getChilds());
            // The header is shown only when the parent has both a name and an address. For
            // example, a parent with a name but an empty address takes this branch, and if there
            // are also no children the empty-list message appears.
            if (TextUtils.isEmpty(bean.getParent().getAddress()) || TextUtils.isEmpty(bean.getParent().getName())) {
                if (bean.getChilds() == null) {
                    View nodata = LayoutInflater.from(this).inflate(R.layout.whitelist_empty, null);
                    ((AppCompatTextView)nodata.findViewById(R.id.whitelist_empty_tv)).setText(getString(R.string.empty_whitelist));
                    adapter.isUseEmpty(true);
                    adapter.setEmptyView(nodata);
                }
            } else {
                headerNameTv.setText(bean.getParent().getName());
                headerAddressTv.setText(bean.getParent().getAddress());
                adapter.isUseEmpty(false);
                adapter.setHeaderView(headerView);
                Log.d("returnWhiteListDatas", "returnWhiteListDatas: ");
            }

            // Copies the parent address as plain text and shows the copied message; when no
            // clipboard service is returned, the copy is skipped but the message is still shown.
            headerAddressTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager clipboardManager = null;
                    clipboardManager = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData chip = ClipData.newPlainText("", bean.getParent().getAddress());
                    if ( clipboardManager != null ) {
                        clipboardManager.setPrimaryClip(chip);
                    }
                    onCompleted(getResources().getString(R.string.copied));
                }
            });
        } else {
            // A null bean comes from a failed read, decrypt or parse in loadWhiteList, so the
            // empty view shows the loading text instead of the empty-list text.
            View nodata = LayoutInflater.from(this).inflate(R.layout.whitelist_empty, null);
            ((AppCompatTextView)nodata.findViewById(R.id.whitelist_empty_tv)).setText( getString(R.string.loading_whitelist));
            adapter.isUseEmpty(true);
            adapter.setEmptyView(nodata);
        }
    }

    @Override
    public void returnEmptyWhiteListDatas() {
        // Reached when the network fetch fails or its payload can't be stored.
        View nodata = LayoutInflater.from(this).inflate(R.layout.whitelist_empty, null);
        ((AppCompatTextView)nodata.findViewById(R.id.whitelist_empty_tv)).setText( getString(R.string.empty_whitelist));
        adapter.isUseEmpty(true);
        adapter.setEmptyView(nodata);
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        // A dialog still on screen when the activity is destroyed would leak its window, so it is
        // dismissed before the base teardown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Closing any open dialog first keeps repeated calls from stacking dialogs; no new dialog
        // is shown once the activity is finishing.
        hideLoading();
        if (!isFinishing()) {
            progressDialog = DialogUtils.showProgressDialog((Context) this);
        }
    }

    @Override
    public void hideLoading() {
        // While the activity is finishing nothing is cancelled here, and onDestroy dismisses the
        // dialog instead.
        if (!isFinishing()) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            }
        }
    }
}
