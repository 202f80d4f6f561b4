/*
 * Lets the user pick one wallet from the list in the "CROSS_WALLET" extra and import it, after
 * entering its password, into the chain named by the "blockchain" extra. The choice lives in
 * selectedPosition and is copied into the adapter, and the import button hands the wallet at that
 * position to importWallet. importWallet shows the password dialog, looks up the plugin for the
 * wallet's own blockchain, and verifies the password through it. It then gives the resulting key
 * pair to the presenter. backUpMnemonicSuccess, a view-contract callback, restarts the main screen
 * in a fresh task.
 */
package com.melnetix.module.main.ui.activity;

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
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import app.callback.MessageCallback;
import app.wallet.js.JsParams;
import com.alibaba.android.arouter.launcher.ARouter;
import app.wallet.core.common.http.exception.ApiException;
import vendor.kit.core.res.R;
import vendor.kit.core.res.R2;

@Route(path = "/main/importByOtherWalletPath")
public class ImportByOtherWalletActivity extends MainLockActivity implements ImportByOtherWalletContract.ImportByOtherWalletView {
    @Inject
    protected ImportByOtherWalletPresenter<ImportByOtherWalletContract.ImportByOtherWalletView> presenter;
    /**
     * Starts at 0, so the first wallet is selected before the user taps anything.
     */
    private int selectedPosition = 0;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.other_wallet_rlv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.other_wallet_btn)
    AppCompatButton mAppCompatButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_importbyotherwallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Here injection and attachView run before the base initializer.
     */
    @Override
    public void initInjector() {
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.through_other_public_chain_wallet);
        // Raw list; its elements are later read as BaseWalletAbstract when the button is pressed.
        ArrayList mList = getIntent().getParcelableArrayListExtra("CROSS_WALLET");
        CrossWalletAdapter crossWalletAdapter = new CrossWalletAdapter(R.layout.item_other_wallet, mList);
        // The selection is given to the adapter before it is attached, so the first row already
        // draws as selected.
        crossWalletAdapter.setSelectedPosition(selectedPosition);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ImportByOtherWalletActivity.this));
        mRecyclerView.setNestedScrollingEnabled(false);
        DividerDecoration dividerDecoration = new DividerDecoration(ImportByOtherWalletActivity.this, null, 1,
                DensityUtils.dp2px(ImportByOtherWalletActivity.this, 64.0F), DensityUtils.dp2px(ImportByOtherWalletActivity
                .this, 16.0F), true);
        mRecyclerView.addItemDecoration(dividerDecoration);
        mRecyclerView.setAdapter(crossWalletAdapter);
        crossWalletAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already selected does nothing. Any other tap moves the
                // selection and redraws every row, so both the old and the new row update.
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
                // The wallet is read at click time, so it always matches the latest selection.
                importWallet(crossWalletAdapter.getData().get(selectedPosition));

            }
        });
    }
    /**
     * The presenter is detached before the base teardown.
     */
    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * The WrongConstant lint check is suppressed for the combined flag value. NEW_TASK together
     * with CLEAR_TASK discards the existing back stack, so Back cannot return to the import
     * screens. The main screen receives CREATE_WALLET_SUCCESS set to true.
     */
    @SuppressLint({"WrongConstant"})
    @Override
    public void backUpMnemonicSuccess(String mnemonic) {
        ARouter.getInstance().build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true).navigation();
    }

    /**
     * Nothing is imported until the dialog returns a password and the plugin accepts it.
     */
    private void importWallet(BaseWalletAbstract wallet) {
        DialogUtils.showPasswordDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int resId) {
                // Messages given as resource ids from the dialog are shown through onError.
                onError(resId);
            }

            @Override
            public void showMessage(String password) {
                // The loading indicator is shown here. Both failure branches below hide it again;
                // the success branch does not hide it in this method.
                showLoading();
                // The plugin is chosen by the wallet's own blockchain, while the import below uses
                // the "blockchain" extra. A wallet whose chain has no plugin ends in the
                // invalid-plugin error.
                PluginApi api = presenter.getPluginConfig().getPlugin(wallet.getBlockchain());
                if (api != null) {
                    api.verifyPassword(JsParams.buildWalletParams(password, wallet), new ZalraLixKeypairCallBack() {
                        @Override
                        public void errorException(ApiException e) {
                            hideLoading();
                            onError(e);
                        }

                        @Override
                        public void keypairCallBack(KeypairsBean keypairsBean) {
                            // The presenter receives the target chain from the extra, the wallet's
                            // name, the verified key pair, the entered password and the wallet
                            // itself.
                            presenter.importWallet(getIntent().getStringExtra("blockchain"), wallet.getWalletName(), keypairsBean, password, wallet);
                        }
                    });
                } else {
                    hideLoading();
                    onError(R.string.invaild_plugin);
                }
            }
        });
    }
}
