/*
 * Screen for an account's permission keys, for the wallet passed in the "WALLETINFO" extra. The
 * presenter loads the data by that wallet's address. The screen registers on EventBus in initViews
 * and unregisters in onDestroy, and it reacts to WalletSession events posted by FlowAddKeyActivity
 * (666) and FlowManageWalletActivity (17). Deleting a key goes through a one-item choice dialog,
 * then the password dialog, then the "flow" plugin's verifyPassword. submitTraSuccess removes the
 * row at mPosition from mAdapter.
 */
package com.melnetix.module.flow.activity.wallet.managewallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.adpter.UpdateAuthAdapter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.flow.activity.base.BaseFlowActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.js.JsParams;
import app.wallet.module.flow.R;
import app.wallet.module.flow.R2;

@Route(path = "/flow/managePermission")
public class FlowManagePermissionActivity extends BaseFlowActivity implements FlowManageWalletContract.View2 {

    @Inject
    FlowManageWalletPresenter<FlowManageWalletContract.View2> mPresenter;

    @BindView(R2.id.account_permission_ll)
    LinearLayout mAccountPermissionLl;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;

    /**
     * Adapter whose row at mPosition is removed when submitTraSuccess is called.
     */
    private UpdateAuthAdapter mAdapter;
    /**
     * Row index that submitTraSuccess reads to pick the entry to remove; it must point at the row
     * chosen for deletion.
     */
    private int mPosition;
    /**
     * Wallet from the WALLETINFO extra; both presenter.onResult calls load data by its address.
     */
    private BaseWalletAbstract mWalletInfo;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_permission;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getFlowActivityComponent().inject(this);
        mPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Paired with unregister in onDestroy; EventBus keeps a reference to every registered
        // subscriber until it is unregistered.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Callers must pass WALLETINFO, because the getAddress call two lines below dereferences
        // the result.
        mWalletInfo = getIntent().getParcelableExtra("WALLETINFO");
        mToolbarTitleTv.setText(R.string.manager_permission);
        // The flag is true for this first load and false for the delayed reload in onMessageEvent.
        mPresenter.onResult(mWalletInfo.getAddress(), true);
    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        super.onDestroy();
    }

    // 666: a key was added, reload after a short delay; 17: the wallet was deleted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        if (walletSession.getType() == 666) {
            // timer emits once after 1500 ms. bindToLifecycle ends the subscription when the
            // lifecycle ends, so a reload still pending at destruction does not reach the
            // presenter after detachView.
            rx.Observable.timer(1500, TimeUnit.MILLISECONDS).compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle())
                      .subscribe(new rx.functions.Action1<Long>() {
                          @Override
                          public void call(Long aLong) {
                              mPresenter.onResult(mWalletInfo.getAddress(), false);
                          }
                      });
        } else if (walletSession.getType() == 17) {
            finish();
        }
    }

    @Override
    public void submitTraSuccess(String publickey) {
        // mPosition is used as it stands, with no range check against the adapter.
        mAdapter.remove(mPosition);
    }

    /**
     * Builds a single-choice dialog with one delete entry and nothing preselected (checked index
     * -1). Picking the entry starts deleteKey for the captured position and dismisses the dialog.
     */
    private void showDeleteKeyDialog(final int position) {
        String[] items = new String[1];
        items[0] = getString(R.string.eos_account_permission_keys_delete);
        ArrayAdapter<String> adapterType = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items);
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.BDAlertDialog).setSingleChoiceItems(adapterType, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteKey(position);
                dialog.dismiss();
            }
        }).create();
        alertDialog.show();
    }

    /**
     * Collects the password and passes it, together with the active wallet from AppDataManager
     * rather than mWalletInfo, to the "flow" plugin's verifyPassword. Errors and a missing plugin
     * both hide the loading indicator and show the error.
     */
    private void deleteKey(int position) {
        DialogUtils.showPasswordDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int messageRes) {
                onError(messageRes);
            }

            @Override
            public void showMessage(String message) {
                showLoading();
                PluginApi plugins = mPresenter.getPluginConfig().getPlugin("flow");
                BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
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

    /**
     * Copies the view's text as plain text with the label "title"; the copied message appears only
     * when the clipboard service is available.
     */
    private void copyText(AppCompatTextView textView) {
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("title", textView.getText());
        if (cmb != null) {
            cmb.setPrimaryClip(clip);
            onCompleted(R.string.copied);
        }
    }

}
