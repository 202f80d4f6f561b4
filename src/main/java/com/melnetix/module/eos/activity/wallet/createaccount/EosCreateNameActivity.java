/*
 * Asks the user for a new EOS account name and, once it passes
 * AccountNameValidator.isValid12CharName, hands it to the presenter's createAccountFromKey. When
 * the presenter calls back, a fresh mnemonic is generated from the Chinese word list. The user is
 * then routed to the backup screen with the mnemonic, the name and the creation type this screen
 * received. The presenter is attached in initInjector and detached in onDestroy.
 */
package com.melnetix.module.eos.activity.wallet.createaccount;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.utils.AccountNameValidator;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import app.crypto.mnemonic.Bip39Mnemonic;
import model.pair.ChineseMnemonicWords;
import v.wallet.modules.eos.R;

@Route(path = "/eos/createName")
public class EosCreateNameActivity extends BaseEosActivity implements CreateAccountContract.View2 {

    /**
     * Intent key for the account name, the same key the exchange and friend-pay screens read their
     * name from.
     */
    public static final String EOS_ACCOUNTNAME = "EOS_ACCOUNTNAME";

    @Inject
    EosCreateAccountPresenter<CreateAccountContract.View2> presenter;
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.set_account_name_edit)
    AppCompatEditText mSetAccountNameEdit;
    @BindView(R.id.create_name_btn)
    AppCompatButton mCreateNameBtn;


    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_createname;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getEosActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();

    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.create_eos_account);

        RxView.clicks(mCreateNameBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((v) -> {
                    // Trimming first means surrounding spaces do not make an otherwise valid name
                    // fail validation.
                    String accountName = mSetAccountNameEdit.getText().toString().trim();
                    if (AccountNameValidator.isValid12CharName(accountName)) {
                        // The mnemonic is created only when the presenter's callback fires, so
                        // nothing is generated if the presenter never calls back.
                        presenter.createAccountFromKey(accountName, () -> {
                            String mnemonic = Bip39Mnemonic.generateMnemonic(ChineseMnemonicWords.INSTANCE);
                            // TYPE is forwarded from this screen's own intent and defaults to 0
                            // when absent; the name travels under the EOS_ACCOUNTNAME key defined
                            // above.
                            ARouter.getInstance()
                                    .build("/eos/backUpMn")
                                    .withString("MN", mnemonic)
                                    .withString(EOS_ACCOUNTNAME, accountName)
                                    .withInt("TYPE", getIntent().getIntExtra("TYPE", 0))
                                    .navigation();
                        });
                    } else {
                        onError(getString(R.string.account_name_format_error));
                    }

                });
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
