/*
 * Screen that turns a typed mnemonic, a wallet name and a password into a new wallet record for
 * the chain named by the launch intent. initViews wires RxBinding streams so the import button is
 * enabled only while the terms box is checked, the mnemonic and the name are non-blank, and
 * PasswordStrengthUtils accepts both password fields. The same method adds a toggle for the word
 * list used to check the mnemonic and a bottom dialog for picking a key scheme. A throttled button
 * tap runs importWallet, which rejects taken names and low-strength passwords, may re-encode the
 * mnemonic, and hands the password, mnemonic and cryptoType string to the chain's PluginApi. The
 * plugin's keypair callback passes its result to CreateWalletPresenter, and backUpMnemonicSuccess
 * logs the import and restarts the main route in a fresh task.
 */
package com.melnetix.module.pelvofen.activity.wallet.importwallet;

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
import app.wallet.js.JsParams;
import app.chain.api.ApiUrls;
import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import blockchain.config.BlockChainRegistry;
import com.melnetix.module.common.dialog.NormalBottomDialog;
import app.wallet.core.common.http.exception.ApiException;
import app.crypto.mnemonic.Bip39Mnemonic;
import model.pair.CipherStepOne;
import model.pair.ChineseMnemonicWords;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.pelvofen.R;
import com.melnetix.module.pelvofen.R2;
import com.melnetix.module.pelvofen.activity.base.BasePelvofenActivity;
import com.melnetix.module.pelvofen.activity.wallet.createwallet.CreateWalletContract;
import com.melnetix.module.pelvofen.activity.wallet.createwallet.CreateWalletPresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Imports a Pelvofen-family wallet from a mnemonic. The route expects a "blockchain" extra naming
 * the chain. If the registry has no entry for that name, the screen stays inert.
 */
@Route(path = "/pelvofen/pelvofenImportByMn")
public class ImportPelvofenWalletByMnActivity extends BasePelvofenActivity implements CreateWalletContract.View, AnalyticsContract.AnalyticsView {

    @Inject
    CreateWalletPresenter<CreateWalletContract.View> walletPresenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.import_mn_edit)
    AppCompatEditText mImportMnEdit;
    @BindView(R2.id.mn_path_ll)
    LinearLayout mMnPathLl;
    @BindView(R2.id.mn_path_edit)
    AppCompatEditText mMnPathEdit;
    @BindView(R2.id.mn_path_title_tv)
    AppCompatTextView mMnPathTitleTv;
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

    /**
     * Filled in initViews in the order iv1 to iv4 (indices 0 to 3) and passed to
     * PasswordStrengthUtils.updatePasswordStrengthViews on each password change.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();
    @BindView(R2.id.switch_mnemonic_tv)
    AppCompatTextView mSwitchMnemonicTv;
    @BindView(R2.id.input_mn_error_tv)
    AppCompatTextView mInputMnErrorTv;

    private BlockChainBean blockChain;
    private NormalBottomDialog cryptoTypeDialog;
    /**
     * Stays false while currentWords holds englishWords. Each switch tap flips it, and
     * importWallet re-encodes the mnemonic only while it is true.
     */
    private boolean mnemonicSwitched = false;

    /**
     * englishWords is taken from ChineseMnemonicWords and chineseWords from CipherStepOne.
     * importWallet uses the same two lists: it decodes with CipherStepOne and re-encodes with
     * ChineseMnemonicWords.
     */
    List<String> englishWords = ChineseMnemonicWords.INSTANCE.getWords();
    List<String> chineseWords = CipherStepOne.INSTANCE.getWords();

    /**
     * One-slot holder whose slot 0 is the list that highlightInvalidWords checks words against. It
     * starts as englishWords, and only the switch tap reassigns the slot.
     */
    final List<String>[] currentWords = new List[]{englishWords};

    /**
     * Scheme string sent to the plugin. Its default matches the Sr25519 path that initViews puts
     * in mMnPathEdit, and the dialog callback keeps the two in step.
     */
    private String cryptoType = "sr25519";

    /**
     * Dialog rows, each a default BlockChainBean whose name is an MnType path rather than a chain
     * name.
     */
    private List<BlockChainBean> cryptoTypes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.eth_activity_importbymn;
    }

    @Override
    public Toolbar getToolbar() {
        return this.mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come first, because both presenters are injected fields and attachView
        // would otherwise run on null.
        getPelvofenActivityComponent().inject(this);
        walletPresenter.attachView(this);
        appLogPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        String blockchainName = getIntent().getStringExtra("blockchain");
        blockChain = BlockChainRegistry.getInstance().findByChainName(blockchainName);
        if (blockChain == null) {
            return;
        }
        mMnPathLl.setVisibility(View.VISIBLE);
        mToolbarTitleTv.setText(R.string.wallet_import_mnemonic_phrase_title);
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        mMnPathTitleTv.setText(R.string.wallet_import_mnemonic_phrase_crypto_type_title);
        // Rows are added as Sr25519, then Ed25519, then Ecdsa, and the dialog receives them in
        // that order.
        BlockChainBean sr2559 = BlockChainBean.defInit();
        sr2559.setBlockChainName(MnType.Sr25519.getPath());
        cryptoTypes.add(sr2559);

        BlockChainBean ed2559 = BlockChainBean.defInit();
        ed2559.setBlockChainName(MnType.Ed25519.getPath());
        cryptoTypes.add(ed2559);

        BlockChainBean ecdsa = BlockChainBean.defInit();
        ecdsa.setBlockChainName(MnType.Ecdsa.getPath());
        cryptoTypes.add(ecdsa);

        Observable<Boolean> serviceChecked = RxCompoundButton.checkedChanges(mServiceCheckbox);
        Observable<CharSequence> mnemonicChanges = RxTextView.textChanges(mImportMnEdit);
        Observable<CharSequence> passwordChanges = RxTextView.textChanges(mSetWalletPasswordEdit);
        Observable<CharSequence> passwordAgainChanges = RxTextView.textChanges(mSetWalletPasswordAgainEdit);
        Observable<CharSequence> walletNameChanges = RxTextView.textChanges(mSetWalletNameEdit);

        // Checking runs on focus loss rather than on every change, because highlightInvalidWords
        // replaces the whole text with setText.
        mImportMnEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                highlightInvalidWords();
            }
        });

        // Clearing the field hides the error hint here. highlightInvalidWords returns early on
        // empty text, so without this the old hint would stay visible.
        mnemonicChanges.compose(this.bindLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(charSequence -> {
            if (TextUtils.isEmpty(charSequence)) {
                if (mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                    mInputMnErrorTv.setVisibility(View.GONE);
                }
            }
        });

        // combineLatest emits once both fields have emitted and then again on any change to
        // either. textChanges emits the current text on subscribe, so the first value is computed
        // at once. The boolean from updatePasswordStrengthViews becomes passwordValid, and the
        // call also receives the indicator views.
        Observable<Boolean> passwordValid = Observable.combineLatest(
                passwordChanges,
                passwordAgainChanges,
                (charSequence, charSequence2) -> PasswordStrengthUtils.updatePasswordStrengthViews(
                        mPasswordSatusTv,
                        passwordRequireIvs,
                        mPasswordSameIv,
                        charSequence.toString().trim(),
                        charSequence2.toString().trim()
                )
        );

        // The button is enabled only when all four conditions hold. For example, a ticked box,
        // mnemonic "a b", accepted passwords and name "  " give false, because the trimmed name is
        // empty. mnemonicChanges is subscribed a second time here, separately from the error-hint
        // subscription.
        Observable.combineLatest(serviceChecked, mnemonicChanges, passwordValid, walletNameChanges, (aBoolean, charSequence1, aBoolean2, charSequence2) ->
                (aBoolean && !TextUtils.isEmpty(charSequence1.toString().trim()) && aBoolean2 && !TextUtils.isEmpty(charSequence2.toString().trim()))
        ).compose(this.bindLifecycle()).subscribe(enabled -> RxView.enabled(mImportWalletBtn).call(enabled));

        // throttleFirst passes the first tap and drops further taps for 2 seconds, so a double tap
        // does not start two imports.
        RxView.clicks(mImportWalletBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> importWallet());

        // With focus disabled, the path field is display-only. Only the dialog callback changes
        // its text, which keeps it matching cryptoType.
        mMnPathEdit.setText(MnType.Sr25519.getPath());
        mMnPathEdit.setFocusable(false);
        mMnPathEdit.setFocusableInTouchMode(false);

        RxView.clicks(mSwitchMnemonicTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Each tap swaps the list and re-checks the existing text against the newly
                    // selected one, so the red marks match the list now in force.
                    mnemonicSwitched = !mnemonicSwitched;
                    if (mnemonicSwitched) {
                        mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_english);
                        currentWords[0] = chineseWords;
                        mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_chinese_placeholder);
                        highlightInvalidWords();
                    } else {
                        mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_chinese);
                        currentWords[0] = englishWords;
                        mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_english_placeholder);
                        highlightInvalidWords();
                    }
                });
    }

    private void importWallet() {
        if (blockChain == null) {
            return;
        }

        // These checks run before showLoading, so their early returns need no hideLoading. The
        // name is trimmed the same way it is when the wallet is created.
        if (walletPresenter.hasWalletRecords(WalletClassResolver.getWalletClassBySymbol(blockChain.getBlockChain()), mSetWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        // Weak passwords are detected by comparing the status label's text with the low-strength
        // string, so this relies on PasswordStrengthUtils having written exactly that text.
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        // From here on, each failure path must call hideLoading itself. The success path leaves
        // loading shown.
        showLoading();

        String mnemonic = mImportMnEdit.getText().toString().trim();
        if (mnemonicSwitched) {
            // a Chinese mnemonic is converted to the English one with the same entropy
            try {
                // Decodes with the CipherStepOne list to entropy, then re-encodes that entropy
                // with the ChineseMnemonicWords list. Any exception becomes the invalid-mnemonic
                // error.
                byte[] entropy = Bip39Mnemonic.mnemonicToEntropy(mnemonic, CipherStepOne.INSTANCE);
                mnemonic = Bip39Mnemonic.entropyToMnemonic(entropy, ChineseMnemonicWords.INSTANCE);
            } catch (Exception e) {
                hideLoading();
                onError(R.string.invaild_mnenic);
                return;
            }
        }

        // The plugin is looked up by blockChain.getBlockChain(). Null means there is no plugin for
        // that key.
        PluginApi plugin = walletPresenter.getPluginConfig().getPlugin(blockChain.getBlockChain());
        if (null == plugin) {
            hideLoading();
            onError(R.string.invaild_plugin);
            return;
        }
        // Sends the trimmed password, the possibly re-encoded mnemonic and cryptoType to the
        // plugin. The result comes back through one of the two callback methods.
        plugin.importMnemonic(JsParams.buildMnemonicTypeParams(
                mSetWalletPasswordEdit.getText().toString().trim(),
                mnemonic,
                cryptoType
        ), new ZalraLixKeypairCallBack() {
            @Override
            public void keypairCallBack(KeypairsBean keypairsBean) {
                // The keypair is flagged with setHashMn(true) before the presenter builds the
                // wallet from it.
                keypairsBean.setHashMn(true);
                walletPresenter.createWalletWithOption(
                        blockChain,
                        keypairsBean,
                        mSetWalletNameEdit.getText().toString().trim(),
                        cryptoType
                );
            }

            @Override
            public void errorException(ApiException e) {
                hideLoading();
                onError(e);
            }
        });
    }

    /**
     * Marks words that are not in the current word list in red and toggles the error hint.
     */
    private void highlightInvalidWords() {
        // Newlines become spaces and the text is trimmed before splitting, so multi-line input is
        // checked word by word. Empty input leaves both the text and the hint untouched.
        String mnemonic = mImportMnEdit.getText().toString().replace("\n", " ").trim();
        if (TextUtils.isEmpty(mnemonic)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        boolean haveError = false;

        // Splits on runs of whitespace. indexOf is an exact, case-sensitive match. Example:
        // "abandon  Foo" gives ["abandon", "Foo"]; if only "abandon" is in the list, the output is
        // abandon followed by Foo wrapped in the red font tag.
        String[] split = mnemonic.split("\\s+");
        for (int i = 0; i < split.length; i++) {
            String s = split[i];
            if (currentWords[0].indexOf(s) == -1) {
                sb.append("<font color=\"#ff3b30\">" + s + "</font>");
                haveError = true;
            } else {
                sb.append(s);
            }
            // A single space goes between tokens and none after the last, so the rewrite also
            // collapses runs of spaces and newlines.
            if (i != split.length - 1) {
                sb.append(" ");
            }
        }
        Spanned spanned = Html.fromHtml(sb.toString());
        // setText replaces the whole content, which also fires both mnemonic textChanges
        // subscriptions.
        mImportMnEdit.setText(spanned);

        if (haveError) {
            if (mInputMnErrorTv.getVisibility() == View.GONE) {
                mInputMnErrorTv.setVisibility(View.VISIBLE);
            }
        } else {
            if (mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                mInputMnErrorTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Both presenters are detached before super.onDestroy, so they drop their reference to
        // this view.
        walletPresenter.detachView();
        appLogPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void backUpMnemonicSuccess(String address) {
        // The import event is logged with the chain type and address only when the chain was
        // resolved. Navigation happens either way.
        if (blockChain != null) {
            appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(blockChain.getBlockChainType(), address)));
        }

        // NEW_TASK with CLEAR_TASK drops this screen and the rest of the back stack, so pressing
        // back cannot return to the import form.
        ARouter.getInstance()
                .build("/main/Main")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }

    @Override
    public void openCreateWalletSuccessActivity(BaseWalletAbstract walletAbstract, String password) {

    }

    @OnClick({R2.id.service_tv, R2.id.mnpath_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The service text opens the privacy-policy page in the web view route, and the path arrow
        // opens the scheme dialog.
        if (id == R.id.service_tv) {
            ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", ApiUrls.privacyPolicyUrl())
                    .navigation();
        } else if (id == R.id.mnpath_iv) {
            showCryptoTypeDialog();
        }
    }

    private void showCryptoTypeDialog() {
        // The dialog and its header are built once and then reused. The rows, the current
        // selection and the callback are passed again on each show.
        if (null == cryptoTypeDialog) {
            cryptoTypeDialog = new NormalBottomDialog(this);
            cryptoTypeDialog.setHeaderText(getString(R.string.wallet_import_mnemonic_phrase_crypto_type_title));
        }
        String mnPath = mMnPathEdit.getText().toString().trim();
        cryptoTypeDialog.setBlockChains(cryptoTypes, mnPath, bean -> {
            // Maps the picked row name back to a scheme string. The Sr25519 path gives "sr25519"
            // and the Ed25519 path gives "ed25519"; any other name falls through to "ecdsa".
            if (MnType.Sr25519.getPath().equals(bean.getBlockChainName())) {
                cryptoType = "sr25519";
            } else if (MnType.Ed25519.getPath().equals(bean.getBlockChainName())) {
                cryptoType = "ed25519";
            } else {
                cryptoType = "ecdsa";
            }
            mMnPathEdit.setText(bean.getBlockChainName());
        });
        cryptoTypeDialog.show();
    }

}
