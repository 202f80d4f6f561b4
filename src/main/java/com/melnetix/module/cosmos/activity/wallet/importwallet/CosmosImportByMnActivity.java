/*
 * Imports a wallet from a typed mnemonic for the chain named in the "blockchain" intent extra.
 * initViews wires RxBinding streams that check the form as the user types, mark words missing from
 * the active word list in red and enable the import button. A tap runs importWallet, which checks
 * the name and password strength, re-encodes the phrase in chineseMode and hands it to the chain's
 * PluginApi. The returned keypair goes to CreateCosmosWalletPresenter, whose View2 callback
 * backUpMnemonicSuccess logs an event and restarts the main screen. chineseMode and
 * currentWordLists are state shared by the switch button, highlighting and import.
 */
package com.melnetix.module.cosmos.activity.wallet.importwallet;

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
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;
import com.melnetix.module.cosmos.activity.wallet.createwallet.CreateCosmosWalletContract;
import com.melnetix.module.cosmos.activity.wallet.createwallet.CreateCosmosWalletPresenter;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.js.JsParams;
import app.chain.api.ApiUrls;
import blockchain.config.BlockChainRegistry;
import app.crypto.mnemonic.Bip39Mnemonic;
import model.pair.CipherStepOne;
import model.pair.ChineseMnemonicWords;
import app.wallet.core.common.http.exception.ApiException;
import v.app.core.res.R;
import v.app.core.res.R2;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/cosmos/importByMn")
public class CosmosImportByMnActivity extends BaseCosmosActivity implements CreateCosmosWalletContract.View2, AnalyticsContract.AnalyticsView {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.import_mn_edit)
    AppCompatEditText mImportMnEdit;
    @BindView(R2.id.mn_path_ll)
    LinearLayout mMnPathLl;
    @BindView(R2.id.set_wallet_password_edit)
    AppCompatEditText mSetWalletPasswordEdit;
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R2.id.set_wallet_password_again_edit)
    AppCompatEditText mSetWalletPasswordAgainEdit;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R2.id.import_wallet_btn)
    AppCompatButton mImportWalletBtn;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R2.id.set_walletName_edit)
    AppCompatEditText mSetWalletNameEdit;
    @BindView(R2.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;
    @BindView(R2.id.switch_mnemonic_tv)
    AppCompatTextView mSwitchMnemonicTv;
    @BindView(R2.id.input_mn_error_tv)
    AppCompatTextView mInputMnErrorTv;
    @Inject
    CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2> createWalletPresenter;

    /**
     * Requirement icons in a fixed order from 1 to 4, filled in initViews and passed to
     * PasswordStrengthUtils whenever either password field changes.
     */
    List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();

    private BlockChainBean blockChainBean;

    /**
     * True while the phrase is checked against chineseWords; importWallet then converts the phrase
     * before sending it to the plugin.
     */
    private boolean chineseMode = false;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;

    /**
     * englishWords is read from ChineseMnemonicWords and chineseWords from CipherStepOne;
     * importWallet uses the same pairing when it converts a phrase.
     */
    List<String> englishWords = ChineseMnemonicWords.INSTANCE.getWords();
    List<String> chineseWords = CipherStepOne.INSTANCE.getWords();

    /**
     * Single-slot holder for the active word list, starting with englishWords; the switch tap
     * replaces slot 0 and highlightInvalidWords reads it.
     */
    final List<String>[] currentWordLists = new List[]{englishWords};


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
        // Order matters: inject must fill both presenter fields before attachView is called on
        // them, or those calls would hit null.
        getCosmosActivityComponent().inject(this);
        createWalletPresenter.attachView(this);
        appLogPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_import_mnemonic_phrase_title);
        // This extra is both the registry lookup key and the symbol importWallet later uses to
        // pick the plugin and wallet class.
        String blockChain = CosmosImportByMnActivity.this.getIntent().getStringExtra("blockchain");
        blockChainBean = BlockChainRegistry.getInstance().findByChainName(blockChain);
        // With no matching chain the method stops here, so no validation, highlighting or switch
        // handling is wired and the import button gets no click handler.
        if (blockChainBean == null) return;
        mMnPathLl.setVisibility(View.GONE);

        passwordRequireIcons.add(0, mPasswordRequireIv1);
        passwordRequireIcons.add(1, mPasswordRequireIv2);
        passwordRequireIcons.add(2, mPasswordRequireIv3);
        passwordRequireIcons.add(3, mPasswordRequireIv4);

        Observable<CharSequence> passwordObs = RxTextView.textChanges(mSetWalletPasswordEdit);
        Observable<CharSequence> passwordAgainObs = RxTextView.textChanges(mSetWalletPasswordAgainEdit);

        Observable<Boolean> serviceCheckedObs = RxCompoundButton.checkedChanges(mServiceCheckbox);

        Observable<CharSequence> mImportMnEditObs = RxTextView.textChanges(mImportMnEdit);

        // Highlight unknown words when the mnemonic field loses focus
        mImportMnEdit.setOnFocusChangeListener(((v, hasFocus) -> {
            if(!hasFocus) {
                // Highlighting rewrites the field's text, which also fires the textChanges streams
                // below.
                highlightInvalidWords();
            }
        }));

        // Hide the error message once the mnemonic field is cleared
        mImportMnEditObs.compose(this.<CharSequence>bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<CharSequence>() {
            @Override
            public void call(CharSequence str) {
                if(TextUtils.isEmpty(str)) {
                    if(mInputMnErrorTv.getVisibility() == View.VISIBLE)
                        mInputMnErrorTv.setVisibility(View.GONE);
                }
            }
        });


        // combineLatest waits until both fields have emitted; RxBinding emits each field's current
        // text on subscription, so this runs at once. The combiner updates the strength label,
        // requirement icons and match icon as a side effect and returns whether the pair passes.
        // It runs only while the button-enabling subscription below is active.
        Observable<Boolean> passwordInputFinishObs =
                Observable.combineLatest(
                        passwordObs,
                        passwordAgainObs,
                        (password, passwordAgain) -> PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIcons, mPasswordSameIv, password.toString().trim(), passwordAgain.toString().trim()));

        Observable<CharSequence> walletNameObs = RxTextView.textChanges(mSetWalletNameEdit);

        // The button is enabled only when the terms box is checked, the phrase and name are
        // non-blank after trimming and the password check returned true; for example, unchecking
        // the box disables it even when every field is valid.
        Observable.combineLatest(
                serviceCheckedObs,
                mImportMnEditObs,
                passwordInputFinishObs,
                walletNameObs,
                (chech, mn, pass, name) -> chech && !TextUtils.isEmpty(mn.toString().trim()) && pass && !TextUtils.isEmpty(name.toString().trim())
        ).compose(bindLifecycle()).subscribe(finish -> {
            RxView.enabled(mImportWalletBtn).call(finish);
        });

        // throttleFirst lets the first tap through and drops further taps for two seconds, so a
        // quick double tap starts one import.
        RxView.clicks(mImportWalletBtn).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(click -> {
            importWallet(blockChain);
        });

        RxView.clicks(mSwitchMnemonicTv).throttleFirst(1, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(click -> {
            // Each tap flips the mode, shows the other language's label, swaps the active list and
            // re-checks the current text against it, so words valid in one list turn red under the
            // other.
            chineseMode = !chineseMode;
            if(chineseMode) {
                mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_english);
                currentWordLists[0] = chineseWords;
                mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_chinese_placeholder);

                highlightInvalidWords();
            }
            else {
                mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_chinese);
                currentWordLists[0] = englishWords;
                mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_english_placeholder);

                highlightInvalidWords();
            }
        });
    }

    /**
     * symbol is the blockchain extra read in initViews. The name and strength checks run before
     * showLoading, so they need no hideLoading; every later failure path calls hideLoading before
     * onError.
     */
    private void importWallet(String symbol) {
        String walletName = mSetWalletNameEdit.getText().toString().trim();
        if (createWalletPresenter.hasWalletRecords(WalletClassResolver.getWalletClassBySymbol(symbol), walletName)) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        // Strength is judged by comparing the label text that PasswordStrengthUtils set with the
        // low-strength string. This check depends on that utility writing exactly that string.
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        showLoading();

        String raw_mnemonics = mImportMnEdit.getText().toString().trim();
        // Outside chineseMode the trimmed text is sent unchanged, including any newlines or
        // repeated spaces between words.
        String formated_mnemonics = raw_mnemonics;

        if(chineseMode) {
            // An exception from either conversion step is treated as an invalid phrase.
            try {
                // The Chinese mnemonic is turned into entropy and written out again with the English word list
                formated_mnemonics = Bip39Mnemonic.entropyToMnemonic(Bip39Mnemonic.mnemonicToEntropy(raw_mnemonics, CipherStepOne.INSTANCE), ChineseMnemonicWords.INSTANCE);
            } catch (Exception e) {
                hideLoading();
                onError(R.string.invaild_mnenic);
                return;
            }
        }

        // If no plugin is registered for the symbol, the import ends with the invalid-plugin
        // error.
        PluginApi pluginApi = createWalletPresenter.getPluginConfig().getPlugin(symbol);
        if (pluginApi != null) {
            // The password is trimmed here as it is in the strength check, so leading and trailing
            // spaces never become part of it.
            pluginApi.importMnemonic(JsParams.buildMnemonicParams(mSetWalletPasswordEdit.getText().toString().trim(), formated_mnemonics), new ZalraLixKeypairCallBack() {
                @Override
                public void errorException(ApiException e) {
                    hideLoading();
                    onError(e);
                }

                @Override
                public void keypairCallBack(KeypairsBean keypairsBean) {
                    // Loading is not hidden on success. The keypair is flagged with setHashMn and
                    // tagged with the chain before the presenter creates the wallet under the
                    // trimmed name.
                    keypairsBean.setHashMn(true);
                    keypairsBean.setBlockchain(symbol);
                    createWalletPresenter.createKeypairWallet(keypairsBean, mSetWalletNameEdit.getText().toString().trim(), blockChainBean);
                }
            });
        } else {
            hideLoading();
            onError(R.string.invaild_plugin);
        }
    }

    @Override
    public void onDestroy() {
        // Mirrors initInjector: both presenters attached there are detached here, before the base
        // class tears down.
        createWalletPresenter.detachView();
        appLogPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.service_tv})
    public void onViewClicked(View view) {
        // service_tv is the only view bound to this handler; a tap opens the privacy policy URL
        // through the in-app web view route.
        if (view.getId() == R.id.service_tv) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", ApiUrls.privacyPolicyUrl()).navigation();
        }
    }

    @Override
    public void backUpMnemonicSuccess(String ucid) {
        // The import event is logged with the chain type and ucid, and logging is skipped when
        // blockChainBean is null.
        if(blockChainBean != null) {
            appLogPresenter.uploadAppLog(new AppLog(
                    AppLogEvent.IMPORTWALLET.getEvent(),
                    new AppLogParams(
                            blockChainBean.getBlockChainType(),
                            ucid
                    )
            ));
        }


        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from the main screen
        // cannot return to this form; CREATE_WALLET_SUCCESS is passed along as true.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withBoolean("CREATE_WALLET_SUCCESS", true).navigation();
    }

    /**
     * Rebuilds the field text with each unknown word wrapped in a red font tag and shows or hides
     * the error label. Example with a list holding apple and banana: "apple  zzz\nbanana" splits
     * into apple, zzz and banana and is set back as apple, a red zzz and banana, separated by
     * single spaces, with the label shown. Matching is exact and case-sensitive through indexOf.
     * Blank text leaves both the field and the label unchanged.
     */
    private void highlightInvalidWords() {
        String txt = mImportMnEdit.getText().toString();
        txt = txt.replace('\n', ' ').trim();
        if(!TextUtils.isEmpty(txt)) {
            StringBuilder builder = new StringBuilder();
            boolean hasError = false;
            String[] words = txt.split("\\s+");
            for(int i=0;i<words.length;i++) {
                int idx = currentWordLists[0].indexOf(words[i]);
                if(idx == -1) {
                    // Not in the current word list
                    builder.append("<font color=\"#ff3b30\">" + words[i] + "</font>");
                    hasError = true;
                }
                else {
                    builder.append(words[i]);
                }
                if(i != (words.length - 1)) {
                    builder.append(" ");
                }
            }

            // fromHtml turns the font tags into colour spans; setText replaces the user's original
            // spacing and line breaks with this normalised text.
            Spanned result = Html.fromHtml(builder.toString());
            mImportMnEdit.setText(result);
            if(hasError && mInputMnErrorTv.getVisibility() == View.GONE) {
                mInputMnErrorTv.setVisibility(View.VISIBLE);
            }
            if(!hasError && mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                mInputMnErrorTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void openCreateWalletSuccessActivity(BaseWalletAbstract bwa, String name) {
        // DO NOTHING
    }
}
