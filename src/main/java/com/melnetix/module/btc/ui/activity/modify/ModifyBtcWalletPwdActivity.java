/*
 * Shows the BTC wallet password change screen. initViews reads the wallet passed under the
 * WALLETINFO extra. It links the three password fields so the done button is enabled only when the
 * old password is non-empty and the new-password check passes. Pressing done rejects a
 * low-strength password; otherwise it hands the wallet and both passwords to the presenter. On
 * success, returnModifyWalletPasswordSuccess returns the updated wallet as the activity result.
 * The presenter is attached in initInjector and detached in onDestroy.
 */
package com.melnetix.module.btc.ui.activity.modify;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetix.module.btc.ui.activity.base.BaseBtcActivity;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.chain.api.ApiUrls;
import v.app.core.resources.R;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

public class ModifyBtcWalletPwdActivity
    extends BaseBtcActivity
    implements ModifyBtcWalletPwdContract.View2
{
  @Inject
  ModifyBtcWalletPwdPresenter<ModifyBtcWalletPwdContract.View2> presenter;

  @BindView(2131428372)
  AppCompatTextView mToolbarTitleTv;

  @BindView(2131428358)
  Toolbar mToolbar;

  @BindView(2131428077)
  AppCompatEditText mOldWalletpasswordEdit;

  @BindView(2131428054)
  AppCompatEditText mNewWalletpasswordEdit;

  @BindView(2131428108)
  AppCompatTextView mPasswordSatusTv;

  @BindView(2131428053)
  AppCompatEditText mNewWalletPasswordAgainEdit;

  @BindView(2131428040)
  AppCompatButton mModifyDoneBtn;

  @BindView(2131428107)
  AppCompatImageView mPasswordSameIv;

  @BindView(2131428103)
  AppCompatImageView mPasswordRequireIv1;

  @BindView(2131428104)
  AppCompatImageView mPasswordRequireIv2;

  @BindView(2131428105)
  AppCompatImageView mPasswordRequireIv3;

  @BindView(2131428106)
  AppCompatImageView mPasswordRequireIv4;

  private BtcWalletInfoBean walletInfo;

  /**
   * Holds the four requirement icons in order for PasswordStrengthUtils; initViews fills it at
   * indexes 0 to 3.
   */
  List<AppCompatImageView> requireIcons = new ArrayList<>();

  @Override
  public int getLayoutId()
  {
    return R.layout.common_activity_modifywalletpassword;
  }

  @Override
  public Toolbar getToolbar()
  {
    return this.mToolbar;
  }

  @Override
  public void initInjector()
  {
    // Injection has to run before attachView, because presenter stays null until the component
    // sets it.
    getBtcActivityComponent().inject(this);
    this.presenter.attachView(this);
    super.initInjector();
  }

  @Override
  public void initViews()
  {
    this.mToolbarTitleTv.setText(R.string.wallet_password_update);

    // Null when the caller sent no WALLETINFO extra; changePassword then does nothing, since it
    // checks for a null wallet.
    this.walletInfo = ((BtcWalletInfoBean) getIntent().getParcelableExtra("WALLETINFO"));

    this.requireIcons.add(0, this.mPasswordRequireIv1);
    this.requireIcons.add(1, this.mPasswordRequireIv2);
    this.requireIcons.add(2, this.mPasswordRequireIv3);
    this.requireIcons.add(3, this.mPasswordRequireIv4);

    // The inner combineLatest emits the result of updatePasswordStrengthViews for the new and
    // repeated passwords, which also refreshes the strength label and icons. The outer
    // combineLatest pairs that result with the old password. For example, an old password of "abc"
    // with a passing check enables the button, while an old password of only spaces trims to empty
    // and disables it. bindLifecycle ties the subscription to the activity's lifecycle.
    Observable.combineLatest(
        RxTextView.textChanges(this.mOldWalletpasswordEdit),
        Observable.combineLatest(
            RxTextView.textChanges(this.mNewWalletpasswordEdit),
            RxTextView.textChanges(this.mNewWalletPasswordAgainEdit),
            (s, s2) -> PasswordStrengthUtils.updatePasswordStrengthViews(this.mPasswordSatusTv, this.requireIcons, this.mPasswordSameIv, s.toString()
                .trim(), s2.toString()
                .trim())),
        (s, aBoolean) -> !TextUtils.isEmpty(s.toString()
            .trim()) && aBoolean).compose(bindLifecycle())
        .subscribe(aBoolean -> RxView.enabled(this.mModifyDoneBtn).call(aBoolean));
  }

  @Override
  public void onDestroy()
  {
    this.presenter.detachView();
    super.onDestroy();
  }

  @OnClick({2131428040, 2131428519})
  public void onViewClicked(View view)
  {
    int id = view.getId();
    // The done button and the forgot-password text both route here and are told apart by resource
    // id.
    if (id == R.id.modify_done_btn)
    {
      // This compares the status label's current text with the low-strength string, so it relies
      // on updatePasswordStrengthViews having written exactly that text.
      if (getString(R.string.password_strength_low).equals(this.mPasswordSatusTv.getText()
          .toString()
          .trim()))
      {
        this.onError(getString(R.string.password_is_too_weak));
        return;
      }

      // Both the old and the new password are trimmed here.
      this.presenter.changePassword(this.walletInfo, this.mOldWalletpasswordEdit.getText()
          .toString()
          .trim(), this.mNewWalletpasswordEdit.getText()
          .toString()
          .trim());
    }
    else if (id == R.id.wallet_forget_password_tv)
    {
      openHelpPage();
    }
  }

  @Override
  public void returnModifyWalletPasswordSuccess(BtcWalletInfoBean updatedWallet)
  {
    Intent intent = new Intent();
    intent.putExtra("WALLETPASSWORD_RESULTCODE", updatedWallet);
    this.setResult(RESULT_OK, intent);
    finish();
  }

  private void openHelpPage()
  {
    // Opens the help blog URL through the ARouter web view route, passing it as the URL string
    // extra.
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", ApiUrls.helpBlogUrl()).navigation();
  }
}
