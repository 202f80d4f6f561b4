/*
 * Lets the user pick one wallet from another chain and import its key pair into the chain named by
 * the "blockchain" extra. The wallets arrive in the "CROSS_WALLET" extra, the first one is
 * preselected, and a tap moves the single selection. The button asks for a password and checks it
 * through the source chain's plugin, which returns the key pair. The key pair is then handed to
 * the presenter for import. When the presenter reports success, backUpMnemonicSuccess restarts the
 * main screen in a fresh task.
 */
package com.melnetix.module.cosmos.activity.wallet.importwallet.byotherwallet;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import app.callback.MessageCallback;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;
import v.wallet.core.cosmos.R;
import v.wallet.core.cosmos.R2;

@Route(path = "/cosmos/importWalletByOtherWalletPath")
public class CosmosImportByOtherWalletActivity extends BaseCosmosActivity implements ImportByOtherWalletContract.View {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.other_wallet_rlv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.other_wallet_btn)
    AppCompatButton mAppCompatButton;

    @Inject
    protected CosmosImportByOtherWalletPresenter<ImportByOtherWalletContract.View> mPresenter;

    /**
     * Index into the adapter's data; it starts at 0, so the first wallet is selected until the
     * user taps another row.
     */
    private int selectedPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cosmos_import_by_other_wallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        this.getCosmosActivityComponent().inject(this);
        mPresenter.attachView(this);
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.through_other_public_chain_wallet);
        // The list comes from OtherChainItemClickListener under "CROSS_WALLET"; rows and selection
        // index both refer to it.
        ArrayList<BaseWalletAbstract> wallets = getIntent().getParcelableArrayListExtra("CROSS_WALLET");
        final CrossWalletAdapter adapterF = new CrossWalletAdapter(R.layout.item_other_wallet, wallets);
        // The adapter is told about the initial selection before it is attached, so the first bind
        // already shows row 0 as selected.
        adapterF.setSelectedPosition(selectedPosition);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        DividerDecoration dividerDecoration = new DividerDecoration(this, null, 1, DensityUtils.dp2px(this, 64.0F), DensityUtils.dp2px(this, 16.0F), true);
        mRecyclerView.addItemDecoration(dividerDecoration);
        mRecyclerView.setAdapter(adapterF);
        adapterF.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Tapping the row that is already selected does nothing; any other row updates
                // both the field and the adapter, and then every row is redrawn so the old mark
                // disappears.
                if(position != selectedPosition) {
                    selectedPosition = position;
                    adapterF.setSelectedPosition(selectedPosition);
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }
        });
        mAppCompatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Imports the wallet at selectedPosition; with the default of 0 the first wallet
                // is used if the user never taps a row.
                verifyPasswordAndImport(adapterF.getData().get(selectedPosition));
            }
        });
    }

    @SuppressLint("WrongConstant")
    @Override
    public void backUpMnemonicSuccess(String address) {
        // NEW_TASK with CLEAR_TASK removes every screen of the import flow from the back stack
        // before the main screen opens with CREATE_WALLET_SUCCESS set.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy() so the presenter drops its reference to this view.
        mPresenter.detachView();
    }

    /**
     * Flow: password dialog, then plugin lookup by the source wallet's chain, then password check
     * returning a key pair, then presenter import into the target chain.
     */
    private void verifyPasswordAndImport(final BaseWalletAbstract wallet) {
        DialogUtils.showPasswordDialog((Context) this, new MessageCallback() {
            @Override
            public void showMessageRes(int message) {
                // Dialog-side problems arrive as a string resource id and are shown through
                // onError.
                CosmosImportByOtherWalletActivity.this.onError(message);
            }

            @Override
            public void showMessage(final String password) {
                // Loading is shown before any check; the failure paths here call hideLoading,
                // while the success path leaves it to the presenter.
                showLoading();
                // The plugin is chosen by the selected wallet's own chain, not by the target chain
                // from the intent.
                PluginApi plugin = mPresenter.getPluginConfig().getPlugin(wallet.getBlockchain());
                if (plugin != null) {
                    plugin.verifyPassword(JsParams.buildWalletParams(password, wallet), new ZalraLixKeypairCallBack() {
                        @Override
                        public void errorException(ApiException e) {
                            hideLoading();
                            CosmosImportByOtherWalletActivity.this.onError(e);
                        }

                        @Override
                        public void keypairCallBack(final KeypairsBean keypairsBean) {

                            // The import is posted to the UI thread instead of running on whatever
                            // thread delivers the callback.
                            CosmosImportByOtherWalletActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                        // The key pair is imported under the target chain from the
                                        // intent, keeps the source wallet's name, and reuses the
                                        // password the user just typed.
                                        mPresenter.importKeypairWallet(getIntent().getStringExtra("blockchain"),
                                                wallet.getWalletName(), keypairsBean, password);
                                }
                            });
                        }
                    });
                } else {
                    // No plugin for the source chain: loading is hidden and invaild_plugin is
                    // reported, so the import stops here.
                    hideLoading();
                    CosmosImportByOtherWalletActivity.this.onError(R.string.invaild_plugin);
                }
            }
        });
    }

}
