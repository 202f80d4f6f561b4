/*
 * Screen for adding a key. It takes a key string from a text field and, when the add button is
 * tapped, asks for the wallet password and sends it to the "flow" plugin's verifyPassword. Dagger
 * fills the presenter in initInjector, which attaches this view before the base class continues.
 * initViews then wires the RxBinding streams for the input field and the button. submitTraSuccess
 * posts a WalletSession of type 666, which FlowManagePermissionActivity answers by reloading its
 * list after 1.5 seconds, and then closes the screen with a slide-out animation.
 */
package com.melnetix.module.flow.activity.wallet.managewallet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.flow.activity.base.BaseFlowActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;
import app.wallet.module.flow.R;
import app.wallet.module.flow.R2;

@Route(path = "/flow/flowAddKey")
public class FlowAddKeyActivity extends BaseFlowActivity implements FlowManageWalletContract.View2 {

    /**
     * Typed to View2, so the same presenter class serves this screen and
     * FlowManagePermissionActivity; it is attached in initInjector and detached in onDestroy.
     */
    @Inject
    FlowManageWalletPresenter<FlowManageWalletContract.View2> mPresenter;

    @BindView(R2.id.input_key_edit)
    AppCompatEditText mInputKeyEdit;
    @BindView(R2.id.add_key_btn)
    AppCompatButton  mAddKeyBtn;
    @BindView(R2.id.toolbar)
    Toolbar          mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;


    /**
     * Read from the "account" intent extra in initViews; it is null when the caller supplies no
     * such extra.
     */
    private String accountName;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so that every close, including the one from submitTraSuccess,
        // slides this screen out toward the top with no enter animation (0) for the screen below.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.flow_activity_add_key;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come first, because mPresenter is null until the component fills it and
        // attachView would fail.
        getFlowActivityComponent().inject(this);
        mPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        mInputKeyEdit.setHint(R.string.eos_account_permission_keys_add);
        mToolbarTitleTv.setText(R.string.eos_account_permission_keys_add);
        mAddKeyBtn.setText(R.string.add);
        accountName = getIntent().getStringExtra("account");

        // The button is enabled only while the key input is not empty
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(mInputKeyEdit).compose(bindLifecycle()).subscribe(charSequence -> {
            com.jakewharton.rxbinding.view.RxView.enabled(mAddKeyBtn).call(!("").equals(charSequence.toString()));
        });

        // throttleFirst passes the first click and drops any further clicks for two seconds, so a
        // double tap opens only one password dialog; bindLifecycle ends the subscription with the
        // activity.
        com.jakewharton.rxbinding.view.RxView.clicks(mAddKeyBtn).throttleFirst(2, TimeUnit.SECONDS).compose(this.<Void>bindLifecycle())
               .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aVoid -> askPasswordAndVerify());
    }

    /**
     * Prompts for the wallet password and checks it with the "flow" plugin. The check uses the
     * active wallet from AppDataManager.
     */
    private void askPasswordAndVerify() {
        DialogUtils.showPasswordDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int messageRes) {
                // The dialog reports problems as a string resource, which is shown as an error;
                // the entered password arrives through showMessage instead.
                onError(messageRes);
            }

            @Override
            public void showMessage(String message) {
                // The loading indicator stays up until a callback hides it; the error callback and
                // the missing-plugin branch below both hide it.
                showLoading();
                PluginApi plugins = mPresenter.getPluginConfig().getPlugin("flow");
                BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                // A null plugin is reported as invaild_plugin instead of calling verifyPassword.
                if (plugins != null) {
                    plugins.verifyPassword(JsParams.buildWalletParams(message, bwa), new ZalraLixKeypairCallBack() {
                        @Override
                        public void errorException(ApiException e) {
                            hideLoading();
                            onError(e);
                        }

                        @Override
                        public void keypairCallBack(KeypairsBean keypairs) {

                        }
                    });
                } else {
                    hideLoading();
                    onError(R.string.invaild_plugin);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling back into a destroyed
        // view.
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void submitTraSuccess(String publickey) {
        // Type 666 is the value FlowManagePermissionActivity checks for before scheduling its
        // reload.
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(666));
        finish();
    }
}
