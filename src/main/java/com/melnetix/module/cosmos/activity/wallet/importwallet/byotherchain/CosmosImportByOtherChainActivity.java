/*
 * Lists the other chains on which the user already holds wallets, so one of them can be used as an
 * import source for the chain named by the "blockchain" intent extra. After injection the activity
 * asks the presenter to load the chains and receives them through a callback. An empty or null
 * result hides the list container; otherwise a RecyclerView is filled. A tap on a row is handled
 * by OtherChainItemClickListener, which opens the wallet-selection screen.
 */
package com.melnetix.module.cosmos.activity.wallet.importwallet.byotherchain;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.adpter.CrossChainAdapter;
import com.melnetix.module.common.bean.CrossChainBean;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import v.wallet.core.cosmos.R;
import v.wallet.core.cosmos.R2;

/**
 * @describe 通过其他公链钱包导入
 */

@Route(path = "/cosmos/importWalletByOtherChainPath")
public class CosmosImportByOtherChainActivity extends BaseCosmosActivity implements ImportByOtherChainContract.View {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.other_chain_rlv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.other_chain_ll)
    LinearLayout mLinearLayout;

    @Inject
    protected CosmosImportByOtherChainPresenter<ImportByOtherChainContract.View> mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cosmos_import_by_other_chain;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        this.getCosmosActivityComponent().inject(this);
        // The view is attached only after inject(this), because mPresenter is null until the
        // component has filled it.
        mPresenter.attachView(this);
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.through_other_public_chain_wallet);
        // The same "blockchain" extra is read again by OtherChainItemClickListener and forwarded
        // to the next screen, so both screens work on the same target chain.
        mPresenter.loadCrossChains(getIntent().getStringExtra("blockchain"), new CosmosImportByOtherChainPresenter.CrossChainCallback() {
            @Override
            public void onCrossChainsLoaded(ArrayList<CrossChainBean> data) {
                // The container is hidden both for null and for an empty list, for example when no
                // other chain holds any wallet.
                if (data == null || data.isEmpty()) {
                    mLinearLayout.setVisibility(View.GONE);
                } else {
                    mLinearLayout.setVisibility(View.VISIBLE);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(CosmosImportByOtherChainActivity.this));
                    CrossChainAdapter adapter = new CrossChainAdapter(R.layout.item_cross_chain, data);
                    DividerDecoration dividerDecoration = new DividerDecoration(CosmosImportByOtherChainActivity.this, null, 1, DensityUtils.dp2px(CosmosImportByOtherChainActivity.this, 64.0F), DensityUtils.dp2px(CosmosImportByOtherChainActivity.this, 16.0F), true);
                    mRecyclerView.addItemDecoration(dividerDecoration);
                    mRecyclerView.setAdapter(adapter);

                    // The listener keeps this adapter, so a row position maps straight into the
                    // data list built here.
                    adapter.setOnItemClickListener(new OtherChainItemClickListener(CosmosImportByOtherChainActivity.this, adapter));

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy() means the presenter no longer refers to a destroyed
        // view.
        mPresenter.detachView();
    }
}
