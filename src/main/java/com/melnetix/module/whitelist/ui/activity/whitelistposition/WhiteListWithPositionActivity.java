/*
 * Shows one whitelist entry, passed in through the intent, as a header with its name and address,
 * and lists the entries the presenter loads for that address. Tapping a listed entry opens this
 * same screen for that entry, so the user can drill down one level per tap. initInjector attaches
 * this activity to the presenter. setupHeader reads the entry and starts loadWhiteList, and the
 * results come back through returnWhiteList into the adapter that initRecyclerView builds.
 * onDestroy detaches the view, and the presenter checks isViewAttached before it calls back.
 */
package com.melnetix.module.whitelist.ui.activity.whitelistposition;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.bean.whitelist.WhiteListBean;
import com.melnetix.module.whitelist.base.BaseWhiteListWalletActivity;
import com.melnetix.module.whitelist.ui.adapter.WhiteListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.wallet.modules.whitelist.R;
import app.wallet.modules.whitelist.R2;

@Route(path = "/whitelist/withPosition")
public class WhiteListWithPositionActivity extends BaseWhiteListWalletActivity implements WhiteListWithPositionContract.View2 {

    /**
     * Typed on View2 so that the presenter can call returnWhiteList back on this activity.
     */
    @Inject
    WhiteListWithPositionPresenter<WhiteListWithPositionContract.View2> presenter;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.whitelist_position_header_name)
    AppCompatTextView mWhitelistPositionHeaderName;
    @BindView(R2.id.whitelist_position_header_address)
    AppCompatTextView mWhitelistPositionHeaderAddress;
    @BindView(R2.id.whitelist_header_position)
    LinearLayout mWhitelistHeaderPosition;
    @BindView(R2.id.whitelist_position_rlv)
    RecyclerView mWhitelistPositionRlv;
    @BindView(R2.id.activity_whitelist_position_btn)
    AppCompatTextView mActivityWhitelistPositionBtn;
    /**
     * Starts with an empty list; only setNewData in returnWhiteList replaces its rows.
     */
    private WhiteListAdapter adapter;

    /**
     * The entry this screen is about, read from the "WHITELISTBEAN" extra. Both click listeners
     * read its address when they fire.
     */
    private WhiteListBean.ParentBean parentBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_whitelistposition;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come first, because presenter stays null until inject fills it and
        // attachView would then fail.
        getWhiteListActivityComponent().inject(this);
        presenter.attachView(this);

        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.whitelist);
        setupHeader();
        initRecyclerView();
    }

    private void setupHeader() {
        // The cast expects a WhiteListBean.ParentBean under this key, as onItemClick below sends;
        // any other Serializable type throws ClassCastException.
        parentBean = (WhiteListBean.ParentBean)getIntent().getSerializableExtra("WHITELISTBEAN");
        // If the bean, its name or its address is missing, the header stays blank, no load starts
        // and neither click listener is set, so the button and the address do nothing.
        if (parentBean == null||parentBean.getName()==null||parentBean.getAddress()==null){
            return;
        }
        mWhitelistPositionHeaderName.setText(parentBean.getName());
        mWhitelistPositionHeaderAddress.setText(parentBean.getAddress());
        presenter.loadWhiteList(parentBean.getAddress());

        // Passes only the address on to the position detail route, under the "WALLETADDRESS" key.
        mActivityWhitelistPositionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看持仓
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/whitelist/positionDetail")
                        .withSerializable("WALLETADDRESS",(Serializable) parentBean.getAddress())
                        .navigation();
            }
        });

        mWhitelistPositionHeaderAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Copies the address as plain text with an empty label. If the clipboard service
                // is null, nothing is copied, but onCompleted still gets the copied message.
                ClipboardManager cmb = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", parentBean.getAddress());
                if (cmb != null) {
                    cmb.setPrimaryClip(clip);
                }
                onCompleted(getResources().getString(R.string.copied));
            }
        });
    }

    private void initRecyclerView() {
        mWhitelistPositionRlv.setLayoutManager(new LinearLayoutManager(this));
        // Rows appear only once returnWhiteList delivers a non-empty list.
        adapter = new WhiteListAdapter(R.layout.whitelist_item_name,new ArrayList<>());
        mWhitelistPositionRlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the adapter field, not the callback parameter, to fetch the tapped child.
                // It reopens this same route with the child as the new parent, so each tap pushes
                // one more screen.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/whitelist/withPosition")
                        .withSerializable("WHITELISTBEAN",(Serializable) WhiteListWithPositionActivity.this.adapter.getData().get(position))
                        .navigation();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Detaches before the activity is torn down, so a result that arrives later is not
        // delivered to this view.
        presenter.detachView();
        super.onDestroy();
    }


    @Override
    public void returnWhiteList(List<WhiteListBean.ParentBean> mList) {
        // A null or empty result leaves the current rows as they are, so an empty reply never
        // clears data shown earlier.
        if (mList == null||mList.isEmpty()){
            return;
        }
        adapter.setNewData(mList);
    }
}
