/*
 * Imports a wallet from a mnemonic phrase, together with a new password and name. For the eth and
 * esn chains it also takes a derivation path. initViews joins the checkbox, the text fields and
 * the password check into one stream that enables the import button. highlightInvalidWords marks
 * in red any word missing from the active word list, and it runs when the phrase field loses focus
 * and after each list switch. The switch changes englishSelected and currentWords together;
 * importWallet checks name, password strength and path before giving that flag to the presenter.
 * The path popup reports back through choosepath, which also sets whether the path field can be
 * typed into.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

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
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.common.pop.MnPathPop;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import model.pair.ChineseMnemonicWords;
import model.pair.CipherStepOne;
import com.melnetix.module.eth.R;
import com.melnetix.module.eth.R2;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

@Route(path = "/eth/importByMn")
public class EthImportByMnActivity extends EthImportWalletBaseActivity implements MnPathPop.PathChooser {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView            mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar                      mToolbar;
    @BindView(R2.id.import_mn_edit)
    AppCompatEditText            mImportMnEdit;
    @BindView(R2.id.input_mn_error_tv)
    AppCompatTextView      mInputMnErrorTv;
    @BindView(R2.id.password_require_iv_1)
    AppCompatImageView     mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv_2)
    AppCompatImageView     mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv_3)
    AppCompatImageView     mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv_4)
    AppCompatImageView     mPasswordRequireIv4;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView     mPasswordSameIv;
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView      mPasswordSatusTv;
    @BindView(R2.id.set_wallet_password_again_edit)
    AppCompatEditText      mSetWalletPasswordAgainEdit;
    @BindView(R2.id.set_wallet_password_edit)
    AppCompatEditText            mSetWalletPasswordEdit;
    @BindView(R2.id.set_walletName_edit)
    AppCompatEditText            mSetWalletNameEdit;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox            mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView            mServiceTv;
    @BindView(R2.id.import_wallet_btn)
    AppCompatButton              mImportWalletBtn;
    @BindView(R2.id.switch_mnemonic_tv)
    AppCompatTextView            mSwitchMnemonicTv;
    @BindView(R2.id.mnpath_iv)
    AppCompatImageView           mMnpathIv;
    @BindView(R2.id.mn_path_edit)
    AppCompatEditText            mMnPathEdit;
    @BindView(R2.id.mn_path_ll)
    LinearLayout                 mMnPathLl;


    /**
     * Filled in initViews in the order 1 to 4, so PasswordStrengthUtils receives the icons by
     * index in that order.
     */
    List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();

    /**
     * Starts false to match currentWords starting on chineseWords; importWallet passes it to the
     * presenter.
     */
    private boolean englishSelected = false;
    List<String> chineseWords = ChineseMnemonicWords.INSTANCE.getWords();
    List<String> englishWords = CipherStepOne.INSTANCE.getWords();
    /**
     * One-element holder for the active word list: the switch handler replaces element 0 and
     * highlightInvalidWords reads it.
     */
    final List<String> []  currentWords     =  new List[]{chineseWords};

    @Override
    public int getLayoutId() {
        return R.layout.eth_activity_importbymn;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        super.initViews();

        mToolbarTitleTv.setText(R.string.wallet_import_mnemonic_phrase_title);

        // Explicit indexes keep the icons in requirement order for PasswordStrengthUtils.
        passwordRequireIcons.add(0, mPasswordRequireIv1);
        passwordRequireIcons.add(1, mPasswordRequireIv2);
        passwordRequireIcons.add(2, mPasswordRequireIv3);
        passwordRequireIcons.add(3, mPasswordRequireIv4);

        Observable<Boolean> serviceObs = RxCompoundButton.checkedChanges(mServiceCheckbox);
        Observable<CharSequence> mnemonicObs = RxTextView.textChanges(mImportMnEdit);
        Observable<CharSequence> passwordObs = RxTextView.textChanges(mSetWalletPasswordEdit);
        Observable<CharSequence> passwordAgainObs = RxTextView.textChanges(mSetWalletPasswordAgainEdit);
        Observable<CharSequence> walletNameObs = RxTextView.textChanges(mSetWalletNameEdit);
        Observable<CharSequence> mnPathObs = RxTextView.textChanges(mMnPathEdit);

        // On every change to either password field this updates the strength label, requirement
        // icons and match icon, then emits the boolean from updatePasswordStrengthViews. Both
        // values are trimmed first. It is one input to the button gate.
        Observable<Boolean> passwordMatchObs = Observable.combineLatest(passwordObs,
                passwordAgainObs,
                (password, passwordAgain) -> PasswordStrengthUtils.updatePasswordStrengthViews(
                        mPasswordSatusTv,
                        passwordRequireIcons,
                        mPasswordSameIv,
                        password.toString()
                                .trim(),
                        passwordAgain.toString()
                                .trim()));

        // Only eth and esn show the path row. It starts with the MnType.Jaxx path and is not
        // focusable, so the preset cannot be typed over until choosepath unlocks it.
        if (this.mBlockChainBean != null && ("eth".equals(this.mBlockChainBean.getBlockChain()) || "esn".equals(this.mBlockChainBean.getBlockChain()))) {
            mMnPathLl.setVisibility(View.VISIBLE);
            mMnPathEdit.setText(MnType.Jaxx.getPath());
            mMnPathEdit.setFocusable(false);
            mMnPathEdit.setFocusableInTouchMode(false);

            // Five-input gate: checkbox ticked, phrase non-blank, path non-blank, password check
            // true and name non-blank.
            Observable.combineLatest(serviceObs,
                    mnemonicObs,
                    mnPathObs,
                    passwordMatchObs,
                    walletNameObs,
                    (aBoolean, charSequence, charSequence2, aBoolean2, charSequence3) -> aBoolean
                            && !TextUtils.isEmpty(charSequence.toString()
                            .trim()) && !TextUtils.isEmpty(charSequence2.toString()
                            .trim()) && aBoolean2 && !TextUtils.isEmpty(charSequence3.toString()
                            .trim()))
                    .compose(bindLifecycle())
                    .subscribe(aBoolean -> RxView.enabled(mImportWalletBtn)
                            .call(aBoolean));
        }else{
            // Other chains leave out the path, so mnPathObs takes no part in enabling the button.
            Observable.combineLatest(serviceObs,
                    mnemonicObs,
                    passwordMatchObs,
                    walletNameObs,
                    (aBoolean, charSequence, aBoolean2, charSequence2) -> aBoolean
                            && !TextUtils.isEmpty(charSequence.toString()
                            .trim()) && aBoolean2 && !TextUtils.isEmpty(charSequence2.toString()
                            .trim()))
                    .compose(bindLifecycle())
                    .subscribe(aBoolean -> RxView.enabled(mImportWalletBtn)
                            .call(aBoolean));
        }

        // highlightInvalidWords calls setText, which itself emits on mnemonicObs, so the check
        // runs when focus leaves the field rather than from the text stream.
        mImportMnEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    highlightInvalidWords();
                }
            }
        });

        // This only hides the error label once the phrase is cleared; it never shows the label,
        // which is left to highlightInvalidWords.
        mnemonicObs.compose(bindLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (TextUtils.isEmpty(charSequence)) {
                    if (mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                        mInputMnErrorTv.setVisibility(View.GONE);
                    }
                }
            }
        });


        // Clicks are throttled to one per two seconds, so a double tap cannot start two imports.
        RxView.clicks(mImportWalletBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.<Void>bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> importWallet());

        RxView.clicks(mSwitchMnemonicTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Void>bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Flips the list, the switch label and the hint together, then checks the
                    // current text against the newly chosen list.
                    englishSelected = !englishSelected;
                    if(englishSelected){
                        mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_english);
                        currentWords[0] = englishWords;
                        mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_chinese_placeholder);
                        highlightInvalidWords();
                    }else{
                        mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_chinese);
                        currentWords[0] = chineseWords;
                        mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_english_placeholder);
                         highlightInvalidWords();
                     }
                });

    }

    /**
     * The checks run as name, then strength, then path; the first that fails shows its error and
     * returns without importing.
     */
    private void importWallet() {
        //检查钱包名是否被占用
        if (this.mBlockChainBean != null && presenter.hasWalletRecords(WalletClassResolver.getWalletClassBySymbol(this.mBlockChainBean.getBlockChain()),
                mSetWalletNameEdit.getText()
                        .toString()
                        .trim())) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        //密码强度检查
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        //助记词路径检查
        if (this.mBlockChainBean != null && ("eth".equals(this.mBlockChainBean.getBlockChain()) || "esn".equals(this.mBlockChainBean.getBlockChain()))) {
            String mnPath = mMnPathEdit.getText().toString().trim();
            // The length check also covers empty input; a lone "m" fails here.
            if (TextUtils.isEmpty(mnPath) || mnPath.length() < 2) {
                onError(getString(R.string.mnemonic_path_error));
                return;
            }
            // The path must start with "m" and must not end with "/". Segments after the first
            // must be digits, optionally ending in an apostrophe. For example, "m/44'/60'/0'/0/0"
            // splits into "m", "44'", "60'", "0'", "0" and "0", and all of them after "m" match.
            // "m//0" fails on its empty segment, and "m/0/" fails the trailing-slash test.
            if ("m".equals(mnPath.substring(0, 1)) && !"/".equals(mnPath.substring(mnPath.length() - 1, mnPath.length()))) {
                String[] paths = mnPath.split("/");
                Pattern pattern = Pattern.compile("^\\d*([0-9]|')$");

                for (int i = 1; i < paths.length; i++) {
                    if (!pattern.matcher(paths[i]).matches()) {
                        onError(getString(R.string.mnemonic_path_error));
                        return;
                    }
                }
            } else {
                onError(getString(R.string.mnemonic_path_error));
                return;
            }
        }
        // The mnemonic, password, path and name are all trimmed before being sent. englishSelected
        // tells the presenter which word list the phrase uses.
        presenter.importByMnemonic(mImportMnEdit.getText()
                        .toString()
                        .trim(),
                mSetWalletPasswordEdit.getText()
                        .toString()
                        .trim(),
                mMnPathEdit.getText()
                        .toString()
                        .trim(),
                mSetWalletNameEdit.getText()
                        .toString()
                        .trim(), englishSelected,this.mBlockChainBean);
    }

    /**
     * Newlines become spaces, and the text is split on single spaces. Empty pieces from repeated
     * spaces are copied through unchanged, so they are never flagged. Each other word missing from
     * the active list is HTML-escaped and wrapped in a red font tag. For example, "apple foo",
     * with foo unknown, becomes "apple <font color=...>foo</font>". The rebuilt text replaces the
     * field content.
     */
    private void highlightInvalidWords() {

        String mnemonic = mImportMnEdit.getText().toString().replace("\n", " ");
        if (!TextUtils.isEmpty(mnemonic)) {
            StringBuilder result = new StringBuilder();
            boolean showError = false;
            String[] words = mnemonic.split(" ");
            for (int i = 0; i < words.length; i++) {
                // indexOf compares with equals, so case and exact spelling must match a list
                // entry.
                if (!words[i].isEmpty() && currentWords[0].indexOf(words[i]) == -1) {
                    result.append("<font color=\"#ff3b30\">" + TextUtils.htmlEncode(words[i]) + "</font>");
                    showError = true;
                } else {
                    result.append(words[i]);
                }
                if (i != words.length - 1) {
                    result.append(" ");
                }
            }

            Spanned html = Html.fromHtml(result.toString());
            mImportMnEdit.setText(html);

            // These two checks leave the error label visible exactly when at least one word was
            // flagged.
            if (showError && mInputMnErrorTv.getVisibility() == View.GONE) {
                mInputMnErrorTv.setVisibility(View.VISIBLE);
            }
            if (!showError && mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                mInputMnErrorTv.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Handles taps on the service text, the import button and the path icon.
     */
    @OnClick({R2.id.service_tv,R2.id.import_wallet_btn,R2.id.mnpath_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.service_tv) {
            openPolicyWebViewActivity();
            return;
        }
        if (id == R.id.import_wallet_btn) {
            importWallet();
            return;
        }
        if (id == R.id.mnpath_iv) {
            showPathPopup();
            return;
        }
    }

    /**
     * The popup calls choosepath on this activity when the user picks a path type.
     */
    private void showPathPopup() {
        MnPathPop pop = new MnPathPop(this);
        pop.setPathChooser(this);
        pop.showPopupWindow();
    }

    /**
     * Types 0 and 1 fill in a fixed path and lock the field. Type 2 makes it editable and focuses
     * it for a custom path. Any other type sets the text but leaves focusability as it was.
     */
    @Override
    public void choosepath(MnType mnType) {
        mMnPathEdit.setText(mnType.getPath());
        switch (mnType.getType()) {
            case 0:
            case 1:
                mMnPathEdit.setFocusable(false);
                mMnPathEdit.setFocusableInTouchMode(false);
                break;
            case 2:
                mMnPathEdit.setFocusableInTouchMode(true);
                mMnPathEdit.setFocusable(true);
                mMnPathEdit.requestFocus();
                break;
        }
    }
}
