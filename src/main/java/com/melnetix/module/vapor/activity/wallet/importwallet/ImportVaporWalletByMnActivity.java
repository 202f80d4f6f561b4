/*
 * Screen that imports a wallet for the plugin registered as "vapor" from a typed mnemonic phrase,
 * a wallet name and a password. initViews wires RxBinding streams so that the import button is
 * enabled only while the terms box is checked, the phrase and the name are non-blank, and the
 * password helper returns true. It also marks typed words missing from the active word list in
 * red. A tap on the button runs importWallet, which hands the phrase to the plugin and passes the
 * returned keypair to the presenter's checkAccount. backUpMnemonicSuccess then logs the import and
 * restarts the main screen.
 */
package com.melnetix.module.vapor.activity.wallet.importwallet;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.vapor.VaporWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.vapor.activity.base.BaseVaporActivity;
import com.melnetix.module.vapor.activity.wallet.createwallet.CreateVaporWalletPresenter;
import com.melnetix.module.vapor.activity.wallet.createwallet.WalletCreationContract;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.chain.api.ApiUrls;
import app.wallet.js.JsParams;
import app.crypto.mnemonic.Bip39Mnemonic;
import model.pair.ChineseMnemonicWords;
import model.pair.CipherStepOne;
import app.wallet.core.common.http.exception.ApiException;
import com.wallet.core.vapor.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Routed through ARouter under the shown path. It implements both presenter view contracts so each
 * injected presenter can call back into this screen.
 */
@Route(path = "/vapor/vaporImportByMn")
public class ImportVaporWalletByMnActivity extends BaseVaporActivity implements WalletCreationContract.WalletCreationView,
        AnalyticsContract.AnalyticsView {

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.import_mn_edit)
    AppCompatEditText mImportMnEdit;
    @BindView(R.id.mn_path_ll)
    LinearLayout mMnPathLl;
    @BindView(R.id.mn_path_edit)
    AppCompatEditText mMnPathEdit;
    @BindView(R.id.mn_path_title_tv)
    AppCompatTextView mMnPathTitleTv;
    @BindView(R.id.set_wallet_password_edit)
    AppCompatEditText mSetWalletPasswordEdit;
    @BindView(R.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R.id.set_wallet_password_again_edit)
    AppCompatEditText mSetWalletPasswordAgainEdit;
    @BindView(R.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R.id.import_wallet_btn)
    AppCompatButton mImportWalletBtn;
    @BindView(R.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R.id.set_walletName_edit)
    AppCompatEditText mSetWalletNameEdit;
    @BindView(R.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;
    @BindView(R.id.switch_mnemonic_tv)
    AppCompatTextView mSwitchMnemonicTv;
    @BindView(R.id.input_mn_error_tv)
    AppCompatTextView mInputMnErrorTv;

    /**
     * Filled in initViews at indices 0 to 3, in the order of the four indicator fields, and passed
     * whole to PasswordStrengthUtils.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();

    @Inject
    CreateVaporWalletPresenter<WalletCreationContract.WalletCreationView> presenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> backupPresenter;

    /**
     * false means typed words are checked against englishWordList and the phrase is sent
     * unchanged. true means they are checked against chineseWordList and importWallet re-encodes
     * the phrase before sending it.
     */
    private boolean mnemonicSwitched = false;

    /**
     * Each list is taken from its own singleton once, when the screen is constructed. The field
     * names are kept as they are, regardless of which singleton fills them.
     */
    List<String> englishWordList = ChineseMnemonicWords.INSTANCE.getWords();
    List<String> chineseWordList = CipherStepOne.INSTANCE.getWords();
    /**
     * Single-slot holder: index 0 is the list highlightInvalidWords checks against. It starts as
     * englishWordList and is swapped only by the switch click handler.
     */
    final List<String>[] currentWordList = new List[]{englishWordList};


    private String cryptoType = "sr25519";

    private List<BlockChainBean> blockChains = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.eth_activity_importbymn;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come first, because presenter and backupPresenter stay null until the
        // Dagger injector assigns them, and attachView would then fail.
        getVaporActivityComponent().inject(this);
        presenter.attachView(this);
        backupPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // The path row stays hidden, even though its title text is set below.
        mMnPathLl.setVisibility(View.GONE);
        mToolbarTitleTv.setText(R.string.wallet_import_mnemonic_phrase_title);
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        mMnPathTitleTv.setText(R.string.wallet_import_mnemonic_phrase_crypto_type_title);

        // Two options are built, in this order: Sr25519 first, then Ed25519. Each is named after
        // its MnType path.
        BlockChainBean blockChainBean = BlockChainBean.defInit();
        blockChainBean.setBlockChainName(MnType.Sr25519.getPath());
        blockChains.add(blockChainBean);

        BlockChainBean blockChainBean1 = BlockChainBean.defInit();
        blockChainBean1.setBlockChainName(MnType.Ed25519.getPath());
        blockChains.add(blockChainBean1);

        Observable<Boolean> isAgreeServiceObservable = RxCompoundButton.checkedChanges(mServiceCheckbox);
        Observable<CharSequence> mnemonicTFObservable = RxTextView.textChanges(mImportMnEdit);
        Observable<CharSequence> password1TFOb = RxTextView.textChanges(mSetWalletPasswordEdit);
        Observable<CharSequence> password2TFOb = RxTextView.textChanges(mSetWalletPasswordAgainEdit);
        Observable<CharSequence> walletNameTFOb = RxTextView.textChanges(mSetWalletNameEdit);
        // Re-evaluated whenever either password field changes. It receives both trimmed passwords
        // along with the status label and icons, and its boolean result feeds the button rule
        // below.
        Observable<Boolean> isPasswordSame = Observable.combineLatest(password1TFOb, password2TFOb, (password1, password2)
                -> PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv, password1.toString().trim(), password2.toString().trim()));

        // Invalid words are marked only when focus leaves the field or the language is switched.
        // Typing alone never rewrites the field.
        mImportMnEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    //失去焦点
                    highlightInvalidWords();
                }
            }
        });

        // Hides the error label once the field is emptied. Any non-empty change leaves the label
        // as it is until the next highlight pass.
        mnemonicTFObservable.compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (TextUtils.isEmpty(charSequence)) {
                    if (mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                        mInputMnErrorTv.setVisibility(View.GONE);
                    }
                }
            }
        });

        // combineLatest emits only after each of the four sources has emitted once. RxBinding
        // emits the current state on subscribe, so the button state is set right away. Example:
        // box checked, phrase "a b", helper true, name "  " gives a name that is empty after trim,
        // so the result is false and the button is disabled.
        Observable.combineLatest(isAgreeServiceObservable, mnemonicTFObservable, isPasswordSame, walletNameTFOb, (isChecked, mnemonic, isSame, walletName)
                -> isChecked && !TextUtils.isEmpty(mnemonic.toString().trim()) && isSame && !TextUtils.isEmpty(walletName.toString().trim())).compose(bindLifecycle())
                .subscribe(RxView.enabled(mImportWalletBtn));
        // throttleFirst passes the first tap and drops any others within the next 2 seconds, so a
        // burst of taps starts only one import.
        RxView.clicks(mImportWalletBtn).throttleFirst(2L, TimeUnit.SECONDS).compose(this.<Void>bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                importWallet();
            }
        });

        RxView.clicks(mSwitchMnemonicTv).throttleFirst(1L, TimeUnit.SECONDS).compose(this.<Void>bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each tap flips the mode. The label then names the other language, the hint and
                // the word list change, and the text already typed is rechecked against the new
                // list.
                mnemonicSwitched = !mnemonicSwitched;
                if (mnemonicSwitched) {
                    mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_english);
                    currentWordList[0] = chineseWordList;
                    mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_chinese_placeholder);
                    highlightInvalidWords();
                } else {
                    mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_chinese);
                    currentWordList[0] = englishWordList;
                    mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_english_placeholder);
                    highlightInvalidWords();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Both presenters are detached before the base class tears down, so neither presenter
        // keeps a reference to this destroyed screen.
        presenter.detachView();
        backupPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openCreateWalletSuccessActivity(BaseWalletAbstract baseWalletAbstract, String keystore) {

    }

    @Override
    public void backUpMnemonicSuccess(String walletName) {
        // Logs the import event with the wallet name. It then starts Main with NEW_TASK and
        // CLEAR_TASK, which removes this screen and everything under it, and passes
        // CREATE_WALLET_SUCCESS as true.
        backupPresenter.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(29, walletName)));
        ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true).navigation();
    }

    @OnClick({R.id.service_tv})
    public void onViewClicked(View view) {
        // service_tv is the only id bound to this handler. It opens the privacy policy URL on the
        // web view route.
        if (view.getId() == R.id.service_tv) {
            ARouter.getInstance().build("/main/webviewClient")
                    .withString("URL", ApiUrls.privacyPolicyUrl())
                    .navigation();
        }
    }

    /**
     * Checks run in a fixed order: name taken, then weak password, then loading. Each rejection
     * shows an error and returns before anything is sent to the plugin.
     */
    private void importWallet() {
        // Looks for an existing VaporWalletInfoBean record with the same trimmed name.
        if (presenter.hasWalletRecords(VaporWalletInfoBean.class, mSetWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        // Reads the label that PasswordStrengthUtils shows in mPasswordSatusTv. The check works
        // only while that text equals the password_strength_low string.
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        // From here on, every failure path calls hideLoading before onError. The success path
        // leaves the indicator up when this method returns.
        showLoading();
        String mnemonic = mImportMnEdit.getText().toString().trim();
        // The phrase is parsed with the CipherStepOne list into entropy, then rebuilt from the
        // same entropy with the ChineseMnemonicWords list, which is the list the unswitched mode
        // checks against. Any exception from either step ends the import with the invalid-mnemonic
        // error.
        if (mnemonicSwitched) {
            // Convert the Chinese mnemonic into the equivalent English one
            try {
                byte[] entropy = Bip39Mnemonic.mnemonicToEntropy(mnemonic, CipherStepOne.INSTANCE);
                mnemonic = Bip39Mnemonic.entropyToMnemonic(entropy, ChineseMnemonicWords.INSTANCE);
            } catch (Exception e) {
                hideLoading();
                onError(R.string.invaild_mnenic);
                return;
            }
        }

        // The plugin is looked up by the key "vapor". A null result ends the import with the
        // invalid-plugin error.
        PluginApi pluginApi = presenter.getPluginConfig().getPlugin("vapor");
        if (pluginApi != null) {
            // The password, phrase and name are all trimmed before they are packed into the plugin
            // parameters.
            pluginApi.importMnemonic(JsParams.buildMnemonicTypeParams(mSetWalletPasswordEdit.getText().toString().trim(),
                    mnemonic, mSetWalletNameEdit.getText().toString().trim()), new ZalraLixKeypairCallBack() {
                @Override
                public void errorException(ApiException e) {
                    hideLoading();
                    onError(e);
                }

                @Override
                public void keypairCallBack(KeypairsBean result) {
                    // The keypair is flagged before checkAccount gets it together with the trimmed
                    // name. This callback does not hide the loading indicator.
                    result.setHashMn(true);
                    presenter.checkAccount(result, mSetWalletNameEdit.getText().toString().trim());
                }
            });
        } else {
            hideLoading();
            onError(R.string.invaild_plugin);
        }

    }

    /**
     * Rebuilds the field as HTML, wrapping each word missing from the current list in a red font
     * tag. For example, "abandon foo" becomes "abandon <font color=...>foo</font>". Newlines
     * become spaces, and words are split on runs of whitespace.
     */
    private void highlightInvalidWords() {
        String mnemonic = mImportMnEdit.getText().toString();
        // Newlines become spaces before the trim. Text that is blank after the trim leaves the
        // field and the error label untouched.
        mnemonic = mnemonic.replace("\n", " ").trim();
        if (!TextUtils.isEmpty(mnemonic)) {
            StringBuilder html = new StringBuilder();
            boolean error = false;
            // "\\s+" treats any run of whitespace as one separator. The rebuilt text therefore
            // joins words with single spaces: "a   b" becomes "a b".
            String[] words = mnemonic.split("\\s+");
            for (int i=0; i < words.length; i++) {
                // indexOf is a linear, exact and case-sensitive search of the list. "Abandon" is
                // flagged red even if "abandon" is in the list.
                if (!words[i].isEmpty() && currentWordList[0].indexOf(words[i]) == -1) {
                    error = true;
                    html.append("<font color=\"#ff3b30\">"+ words[i] + "</font>");
                } else {
                    html.append("" + words[i]);
                }
                if (i != words.length -1) {
                    html.append(" ");
                }
            }
            // The rebuilt HTML is parsed into styled text that replaces the whole field content.
            // Words that are in the list keep their plain style.
            Spanned spanned = Html.fromHtml(html.toString());
            mImportMnEdit.setText(spanned);

            // The label is shown if any word failed and hidden if none did. Each branch acts only
            // when the visibility actually has to change.
            if (error && mInputMnErrorTv.getVisibility() == View.GONE) {
                mInputMnErrorTv.setVisibility(View.VISIBLE);
            }

            if (!error && mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                mInputMnErrorTv.setVisibility(View.GONE);
            }
        }
    }
}
