/*
 * Lists cross-chain wallet groups for the blockchain named in the "blockchain" intent extra, and
 * opens the wallet import screen for the group the user taps. initInjector injects and attaches
 * the presenter, initViews asks it to load the groups through a callback, and onDestroy detaches
 * it. A non-empty result shows the container and sets up a divided RecyclerView; a null or empty
 * result hides the container. A tap passes the group's wallets and the same blockchain string on
 * to "/main/importByOtherWalletPath".
 */
package com.melnetix.module.main.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.CrossChainAdapter;
import com.melnetix.module.common.bean.CrossChainBean;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import com.alibaba.android.arouter.launcher.ARouter;
import vendor.kit.core.res.R;
import vendor.kit.core.res.R2;

@Route(path = "/main/ImportByOtherChainActivity")
public class ImportByOtherChainActivity extends MainLockActivity implements CrossChainContract.CrossChainView {
    /**
     * Injected in initInjector and null until then; initViews relies on it already being attached.
     */
    @Inject
    protected CrossChainPresenter<CrossChainContract.CrossChainView> presenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.other_chain_rlv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.other_chain_ll)
    LinearLayout mLinearLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_importbyotherchain;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * The base initializer runs first, then injection, then attachView, so the presenter exists
     * before it is attached.
     */
    @Override
    public void initInjector() {
        super.initInjector();
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.through_other_public_chain_wallet);
        // The "blockchain" extra is passed as read, including null when the launcher did not
        // supply it.
        presenter.loadCrossChainWallets(getIntent().getStringExtra("blockchain"),new CrossChainPresenter.CrossChainCallback(){
            @Override
            public void onCrossChainLoaded(ArrayList<CrossChainBean> mList) {
                // Null and empty results are treated the same and take the GONE branch.
                if(mList!=null&&!mList.isEmpty()){
                    mLinearLayout.setVisibility(View.VISIBLE);
                    // The layout manager, adapter and divider are created inside the callback, so
                    // the list stays empty until data arrives.
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(ImportByOtherChainActivity.this));
                    CrossChainAdapter crossChainAdapter = new CrossChainAdapter(R.layout.item_cross_chain,mList);
                    // The two sizes are given in dp and converted to pixels for the current screen
                    // density before being passed to the divider.
                    DividerDecoration dividerDecoration = new DividerDecoration(ImportByOtherChainActivity.this, null, 1,
                            DensityUtils.dp2px(ImportByOtherChainActivity.this, 64.0F), DensityUtils.dp2px(ImportByOtherChainActivity
                            .this, 16.0F), true);
                    mRecyclerView.addItemDecoration(dividerDecoration);
                    mRecyclerView.setAdapter(crossChainAdapter);
                    crossChainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            // The item is taken from the adapter's own data at the tapped
                            // position. The blockchain extra is read again, so the next screen
                            // gets the same value this one received.
                            CrossChainBean crossChainBean = crossChainAdapter.getData().get(position);
                            ARouter.getInstance().build("/main/importByOtherWalletPath")
                                    .withParcelableArrayList("CROSS_WALLET", crossChainBean.getWallets())
                                    .withString("blockchain",getIntent().getStringExtra("blockchain"))
                                    .navigation();

                        }
                    });
                }else{
                    mLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The presenter is detached after the base teardown, and is not used again after this point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
