/*
 * Lets the user pick one wallet from the list handed over by EthImportByOtherChainActivity and
 * import it after confirming its password. selectedPosition tracks the single highlighted row, and
 * the button imports that row. The import flow asks for a password in a dialog and has the plugin
 * for the wallet's blockchain verify it. It then passes the resulting keypair to the presenter,
 * and the presenter's success callback, backUpMnemonicSuccess, restarts the main screen as a fresh
 * task.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.CrossWalletAdapter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;
import com.melnetix.module.eth.ui.activity.base.BaseEthActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import app.callback.MessageCallback;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;
import lib.wallet.core.res.R;

@Route(path = "/eth/importByOtherWallet")
public class EthImportByOtherWalletActivity extends BaseEthActivity implements EthImportByOtherWalletContract.EthImportByOtherWalletView {

  @Inject
  protected EthImportByOtherWalletPresenter<EthImportByOtherWalletContract.EthImportByOtherWalletView> presenter;

  @BindView(R.id.toolbar_title_tv)
  AppCompatTextView mToolbarTitleTv;
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.other_wallet_rlv)
  RecyclerView mRecyclerView;

  @BindView(R.id.other_wallet_btn)
  AppCompatButton mAppCompatButton;

  /**
   * Index into the adapter's data of the selected wallet. It starts at 0, so the first row is
   * preselected and the button works without a tap.
   */
  private int selectedPosition = 0;

  @Override
  public int getLayoutId() {
    return R.layout.eth_activity_importbyotherwallet;
  }

  @Override
  public Toolbar getToolbar() {
    return mToolbar;
  }

  @Override
  public void initInjector() {
    // Injection runs first because presenter is null until the component fills it.
    getEthActivityComponent().injectEthImportByOtherWalletActivity(this);
    presenter.attachView(this);
    super.initInjector();
  }

  @Override
  public void initViews() {
    mToolbarTitleTv.setText(R.string.through_other_public_chain_wallet);

    // Same key that EthImportByOtherChainActivity uses when it navigates here.
    final ArrayList<BaseWalletAbstract> wallets = getIntent().getParcelableArrayListExtra("CROSS_WALLET");
    final CrossWalletAdapter crossWalletAdapter = new CrossWalletAdapter(R.layout.item_other_wallet, wallets);
    // The adapter receives the initial index so the first row is drawn as selected.
    crossWalletAdapter.setSelectedPosition(selectedPosition);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setNestedScrollingEnabled(false);
    DividerDecoration dividerDecoration = new DividerDecoration(EthImportByOtherWalletActivity.this, null, 1,DensityUtils.dp2px(EthImportByOtherWalletActivity.this, 64.0F), DensityUtils.dp2px(EthImportByOtherWalletActivity.this, 16.0F), true);
    mRecyclerView.addItemDecoration(dividerDecoration);
    mRecyclerView.setAdapter(crossWalletAdapter);
    crossWalletAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the row that is already selected does nothing. Otherwise the adapter gets the
        // new index and every row is redrawn, which also clears the old highlight.
        if (position != selectedPosition) {
          selectedPosition = position;
          crossWalletAdapter.setSelectedPosition(selectedPosition);
          adapter.notifyDataSetChanged();
        }
      }
    });

    mAppCompatButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // selectedPosition is read when the button is pressed, so the row selected at that moment
        // is imported.
        importWallet(crossWalletAdapter.getData().get(selectedPosition));
      }
    });
  }

  @Override
  protected void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  @SuppressLint("WrongConstant")
  public void backUpMnemonicSuccess(String walletName) {
    // NEW_TASK together with CLEAR_TASK removes the import screens from the back stack, so Back
    // cannot return to them. The main screen also receives CREATE_WALLET_SUCCESS.
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main")
        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
        .withBoolean("CREATE_WALLET_SUCCESS",true)
        .navigation();
  }

  /**
   * 校验密码导入钱包
   */
  private void importWallet(final BaseWalletAbstract wallet) {
    // The dialog reports its own problems as a resource id through showMessageRes and hands over
    // the entered text through showMessage.
    DialogUtils.showPasswordDialog(this, new MessageCallback() {
      @Override
      public void showMessageRes(int resId) {
        onError(resId);
      }

      @Override
      public void showMessage(final String password) {
        // Each failure branch below hides the loading indicator before reporting. The keypair
        // branch leaves it showing while the presenter continues.
        showLoading();
        // The plugin is chosen by the source wallet's own blockchain, while the chain passed to
        // backUpMnemonic comes from the intent extra.
        PluginApi pluginApi = presenter.getPluginConfig().getPlugin(wallet.getBlockchain());
        if (pluginApi != null) {
          pluginApi.verifyPassword(JsParams.buildWalletParams(password, wallet), new ZalraLixKeypairCallBack() {
            @Override
            public void errorException(ApiException e) {
              hideLoading();
              onError(e);
            }

            @Override
            public void keypairCallBack(KeypairsBean bean) {
              // Hands the verified keypair and password to the presenter, together with the target
              // chain from the intent and the source wallet's name.
              presenter.backUpMnemonic(getIntent().getStringExtra("blockchain"), wallet.getWalletName(), bean, password);
            }
          });
        } else {
          // No plugin is registered for this wallet's chain, so loading stops and the
          // invalid-plugin message is shown.
          hideLoading();
          onError(R.string.invaild_plugin);
        }
      }
    });
  }

}
