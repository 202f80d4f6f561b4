/*
 * Screen for creating a new wallet on the chain named by the "blockchain" intent extra. The create
 * button is enabled only while the terms box is checked, a name is entered and the password check
 * passes. A click then verifies that the name is unused and the password not rated low before
 * asking for confirmation. On confirmation the chain's plugin generates a keypair, which the
 * presenter saves. The openCreateWalletSuccessActivity callback stores the wallet and opens the
 * backup screen; a later WalletSession event of type 55 triggers the backup, and
 * backUpMnemonicSuccess logs the event and restarts at the main screen.
 */
package com.melnetix.module.cosmos.activity.wallet.createwallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import blockchain.config.BlockChainRegistry;
import app.chain.api.ApiUrls;
import app.wallet.js.JsParams;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.core.res.R;
import rx.Observable;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/cosmos/createWallet")
public class CreateCosmosWalletActivity extends BaseCosmosActivity
    implements CreateCosmosWalletContract.View2, AnalyticsContract.AnalyticsView {


  @Inject
  CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2> presenter;

  @Inject
  AnalyticsPresenter<AnalyticsContract.AnalyticsView> analyticsPresenter;

  @BindView(2131428341)
  Toolbar mToolbar;
  @BindView(2131428355)
  AppCompatTextView mToolbarTitleTv;
  @BindView(2131428216)
  AppCompatEditText mSetWalletNameEdit;
  @BindView(2131428086)
  AppCompatImageView mPasswordRequireIv1;
  @BindView(2131428087)
  AppCompatImageView mPasswordRequireIv2;
  @BindView(2131428088)
  AppCompatImageView mPasswordRequireIv3;
  @BindView(2131428089)
  AppCompatImageView mPasswordRequireIv4;
  @BindView(2131428220)
  AppCompatEditText mSetWalletPasswordEdit;
  @BindView(2131428090)
  AppCompatImageView mPasswordSameIv;
  @BindView(2131428091)
  AppCompatTextView mPasswordSatusTv;
  @BindView(2131428219)
  AppCompatEditText mSetWalletPasswordAgainEdit;
  @BindView(2131427896)
  AppCompatEditText mInviteCodeEt;
  @BindView(2131427897)
  LinearLayout mInviteCodeLl;
  @BindView(2131428203)
  AppCompatCheckBox mServiceCheckbox;
  @BindView(2131428204)
  AppCompatTextView mServiceTv;
  @BindView(2131427630)
  AppCompatButton mCreateWalletBtn;



  /**
   * The four requirement icons sit at fixed positions 0 to 3 and are passed to
   * PasswordStrengthUtils in that order, so reordering the adds changes which icon the utility
   * updates for each position.
   */
  List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();

  /**
   * Set only by openCreateWalletSuccessActivity; until then a WalletSession event cannot start a
   * backup.
   */
  private BaseWalletAbstract wallet;

  /**
   * Resolved from the intent extra in initViews; it stays null for an unknown chain name, which
   * also skips the analytics log in backUpMnemonicSuccess.
   */
  private BlockChainBean blockChain;


  @Override
  public int getLayoutId() {
    return R.layout.common_activity_createwallet;
  }

  @Override
  public Toolbar getToolbar() {
    return mToolbar;
  }

  @Override
  public void initInjector() {
    // Injection must run before attachView, since both presenter fields are null until the
    // component fills them.
    this.getCosmosActivityComponent().inject(this);
    this.presenter.attachView(this);
    this.analyticsPresenter.attachView(this);
    super.initInjector();
  }

  @Override
  public void initViews() {
    org.greenrobot.eventbus.EventBus.getDefault().register(this);
    mToolbarTitleTv.setText(R.string.create_wallet);

    String blockchain = getIntent().getStringExtra("blockchain");
    // An unknown or missing chain name ends setup here, leaving the button's enabling logic and
    // click handler unwired.
    blockChain = BlockChainRegistry.getInstance().findByChainName(blockchain);
    if (blockChain == null) {
      return;
    }

    {
      passwordRequireIcons.add(0, mPasswordRequireIv1);
      passwordRequireIcons.add(1, mPasswordRequireIv2);
      passwordRequireIcons.add(2, mPasswordRequireIv3);
      passwordRequireIcons.add(3, mPasswordRequireIv4);

      // combineLatest emits only after every source has emitted once; RxBinding's change
      // observables emit their current value on subscription, so the button state is set at once
      // and again on every change.
      Observable.combineLatest(
              RxCompoundButton.checkedChanges(mServiceCheckbox),
              RxTextView.textChanges(mSetWalletNameEdit),
              Observable.combineLatest(
                      RxTextView.textChanges(mSetWalletPasswordEdit),
                      RxTextView.textChanges(mSetWalletPasswordAgainEdit),
                      (sequence1, sequence2) ->
                          PasswordStrengthUtils.updatePasswordStrengthViews(
                              mPasswordSatusTv,
                              passwordRequireIcons,
                              mPasswordSameIv,
                              sequence1.toString().trim(),
                              sequence2.toString().trim())),
              (aBoolean, name, integer) ->
                  aBoolean && !TextUtils.isEmpty(name.toString().trim()) && integer)
          .compose(bindLifecycle())
          .subscribe(aBoolean -> RxView.enabled(mCreateWalletBtn).call(aBoolean));

      RxView.clicks(mCreateWalletBtn)
          .throttleFirst(1L, TimeUnit.SECONDS)
          .compose(bindLifecycle())
          .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(
              click -> {
                    if (presenter.hasWalletRecords(
                        WalletClassResolver.getWalletClassBySymbol(blockchain),
                        mSetWalletNameEdit.getText().toString().trim())) {
                      onError(getString(R.string.the_name_is_taken));
                      return;
                    }
                    // The weak-password test compares the status label's text with the
                    // low-strength string, so it depends on PasswordStrengthUtils having written
                    // that exact label.
                    if (getString(R.string.password_strength_low)
                        .equals(mPasswordSatusTv.getText().toString().trim())) {
                      onError(getString(R.string.password_is_too_weak));
                      return;
                    }

                    showSaveWarning(blockchain);
                  });
    }
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    analyticsPresenter.detachView();
    // Pairs with the EventBus registration made in initViews.
    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(WalletSession session) {
    // Only type-55 sessions are acted on, and only after a wallet has been stored; the backup uses
    // the BlockChainBean resolved in initViews.
    if(session.getType() == 55){
      if (wallet != null)
        presenter.backUpMnemonic(wallet, blockChain);
    }
  }

  @OnClick(2131428204)
  public void onViewClicked() {
    com.alibaba.android.arouter.launcher.ARouter.getInstance()
        .build("/main/webviewClient")
        .withString("URL", ApiUrls.privacyPolicyUrl())
        .navigation();
  }

  private void showSaveWarning(String blockchain){
    new AlertDialog.Builder(this, R.style.BDAlertDialog)
            .setTitle(getString(R.string.password_save_warning_title))
            .setMessage(getString(R.string.password_save_warning_message))
            .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {

                showLoading();
                // The plugin is looked up by the intent's chain name; without one, loading is
                // cleared and an invalid-plugin error is shown.
                PluginApi pluginApi = presenter.getPluginConfig().getPlugin(blockchain);
                if (pluginApi != null) {
                  pluginApi.generateMnemonic(
                          JsParams.buildPasswordParams(mSetWalletPasswordEdit.getText().toString().trim()),
                          new ZalraLixKeypairCallBack() {
                            @Override
                            public void errorException(ApiException e) {
                              hideLoading();
                              onError(e);
                            }

                            @Override
                            public void keypairCallBack(KeypairsBean keypairsBean) {
                              // The keypair gets the chain name and hashMn set to true before the
                              // presenter saves it under the trimmed wallet name.
                              keypairsBean.setBlockchain(blockchain);
                              keypairsBean.setHashMn(true);
                              presenter.saveWallet(
                                      keypairsBean,
                                      mSetWalletNameEdit.getText().toString().trim());
                            }
                          });
                } else {
                  hideLoading();
                  onError(R.string.invaild_plugin);
                }
              }
            })
            .setNegativeButton(getString(R.string.cancle), null)
            .create()
            .show();
  }

  @Override
  public void backUpMnemonicSuccess(String blockchain) {
    // The analytics log needs the BlockChainBean's type, so it is skipped when that bean is null,
    // but navigation happens either way.
    if (blockChain != null) {
      analyticsPresenter.uploadAppLog(
              new AppLog(AppLogEvent.CREATEWALLET.getEvent(), new AppLogParams(blockChain.getBlockChainType(), blockchain)));
    }
    // NEW_TASK with CLEAR_TASK starts the main screen in a fresh task, removing this screen and
    // the rest of the back stack.
    com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .build("/main/Main")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withBoolean("CREATE_WALLET_SUCCESS", true)
            .navigation();
  }


  @Override
  public void openCreateWalletSuccessActivity(BaseWalletAbstract wallet,String blockchain) {
    // Storing the wallet here lets the later WalletSession event start the backup; the chain name
    // goes to the backup screen as the "MN" extra.
    this.wallet = wallet;
    com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .build("/main/tortariaBackUpMn")
            .withString("MN", blockchain)
            .navigation();

  }
}
