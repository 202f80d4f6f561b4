/*
 * Lists the cross-chain entries that the presenter loads for the "blockchain" intent extra, and
 * opens the wallet list of the tapped entry. The presenter is injected and attached in
 * initInjector, called from initViews through loadCrossChainWallets, and detached in onDestroy.
 * Its callback either fills and shows the RecyclerView or hides the whole container.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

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
import com.melnetix.module.eth.ui.activity.base.BaseEthActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import lib.wallet.core.res.R;

@Route(path = "/eth/importByOtherChain")
public class EthImportByOtherChainActivity extends BaseEthActivity implements
    EthImportWalletContract.EthImportWalletView {

  @Inject
  protected EthImportByOtherChainPresenter<EthImportWalletContract.EthImportWalletView> presenter;

  @BindView(R.id.toolbar_title_tv)
  AppCompatTextView mToolbarTitleTv;
  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  @BindView(R.id.other_chain_rlv)
  RecyclerView mRecyclerView;
  @BindView(R.id.other_chain_ll)
  LinearLayout mLinearLayout;

  @Override
  public int getLayoutId() {
    return R.layout.activity_importbyotherchain;
  }

  @Override
  public Toolbar getToolbar() {
    return mToolbar;
  }

  @Override
  public void initInjector() {
    super.initInjector();
    // Injection must come before attachView, because presenter is null until the component fills
    // it.
    getEthActivityComponent().injectEthImportByOtherChainActivity(this);
    presenter.attachView(this);
  }

  @Override
  public void initViews() {
    mToolbarTitleTv.setText(R.string.through_other_public_chain_wallet);
    // This may be null if the extra is missing. It is passed to the presenter unchanged and
    // forwarded again when navigating.
    String blockchain = getIntent().getStringExtra("blockchain");
    presenter.loadCrossChainWallets(blockchain, new EthImportByOtherChainPresenter.CrossChainCallback() {
      @Override
      public void onCrossChainLoaded(ArrayList<CrossChainBean> list) {
        // A null or empty result hides the container instead of showing an empty list.
        if (list != null && !list.isEmpty()) {
          mLinearLayout.setVisibility(View.VISIBLE);
          mRecyclerView.setLayoutManager(new LinearLayoutManager(EthImportByOtherChainActivity.this));
          final CrossChainAdapter crossChainAdapter = new CrossChainAdapter(R.layout.item_cross_chain, list);
          // The divider sizes are written in dp and converted to pixels for the current screen
          // density by dp2px.
          DividerDecoration dividerDecoration = new DividerDecoration(EthImportByOtherChainActivity.this, null, 1, DensityUtils.dp2px(EthImportByOtherChainActivity.this, 64.0F), DensityUtils.dp2px(EthImportByOtherChainActivity.this, 16.0F), true);
          mRecyclerView.addItemDecoration(dividerDecoration);
          mRecyclerView.setAdapter(crossChainAdapter);
          crossChainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              // position indexes the adapter's data, which is the list given to the adapter above.
              CrossChainBean bean = crossChainAdapter.getData().get(position);
              // Opens EthImportByOtherWalletActivity, which reads the chosen entry's wallets under
              // "CROSS_WALLET" and this screen's original "blockchain" extra under the same key.
              com.alibaba.android.arouter.launcher.ARouter.getInstance()
                  .build("/eth/importByOtherWallet")
                  .withParcelableArrayList("CROSS_WALLET", bean.getWallets())
                  .withString("blockchain", EthImportByOtherChainActivity.this.getIntent().getStringExtra("blockchain"))
                  .navigation();
            }
          });
        } else {
          mLinearLayout.setVisibility(View.GONE);
        }
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaching stops the presenter from calling back into this destroyed view.
    presenter.detachView();
  }
}
