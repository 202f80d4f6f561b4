/*
 * Imports an ONT wallet from a mnemonic phrase, a new password typed twice and a wallet name.
 * initViews wires Rx streams: the two password fields drive the strength icons and status text
 * through PasswordStrengthUtils, and that result joins the checkbox, mnemonic, path and name to
 * enable the import button. The mnemonic is checked word by word against the active word list when
 * its field loses focus or the language toggle is tapped, and the check marks unknown words and
 * shows an error line. importWallet rejects a taken name, a low-strength password and a malformed
 * path before calling the presenter with the language flag.
 */
package com.melnetix.module.ont.ui.wallet.importwallet;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import model.pair.ChineseMnemonicWords;
import model.pair.CipherStepOne;
import app.wallet.core.ont.R;
import app.wallet.core.ont.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.ont.ui.wallet.importwallet.base.OntImportWalletBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

@SuppressWarnings("ConstantConditions")
@Route(path = "/ont/ontImportWalletByMnPath")
public class OntImportWalletByMnCodeActivity extends OntImportWalletBaseActivity {


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.import_mn_edit)
    AppCompatEditText mImportMnEdit;
    @BindView(R2.id.input_mn_error_tv)
    AppCompatTextView mInputMnErrorTv;
    @BindView(R2.id.mnpath_iv)
    AppCompatImageView mMnpathIv;
    @BindView(R2.id.mn_path_edit)
    AppCompatEditText mMnPathEdit;
    @BindView(R2.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R2.id.set_wallet_password_edit)
    AppCompatEditText mSetWalletPasswordEdit;
    @BindView(R2.id.set_wallet_password_again_edit)
    AppCompatEditText mSetWalletPasswordAgainEdit;
    @BindView(R2.id.set_wallet_name_edit)
    AppCompatEditText mSetWalletNameEdit;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R2.id.import_wallet_btn)
    AppCompatButton mImportWalletBtn;
    @BindView(R2.id.switch_mnemonic_tv)
    AppCompatTextView mSwitchMnemonicTv;
    /**
     * Holds the four requirement icons in the order initViews adds them, and the list is passed as
     * it stands to PasswordStrengthUtils.
     */
    List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();

    /**
     * The toggle handler changes this flag and the list in currentWordList together; the flag
     * starts false with the Chinese list selected, and importWallet sends the flag to the
     * presenter.
     */
    private boolean isEnglishMnemonic = false;
    List<String> chineseWords = ChineseMnemonicWords.INSTANCE.getWords();
    List<String> englishWords = CipherStepOne.INSTANCE.getWords();
    /**
     * Element 0 is the list that checkMnemonicWords tests words against, and the toggle replaces
     * it with chineseWords or englishWords.
     */
    final List<String>[] currentWordList = new List[]{chineseWords};

    @Override
    public int getLayoutId() {
        return R.layout.ont_activity_importbymn;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_import_mnemonic_phrase_title);
        passwordRequireIcons.add(0, mPasswordRequireIv1);
        passwordRequireIcons.add(1, mPasswordRequireIv2);
        passwordRequireIcons.add(2, mPasswordRequireIv3);
        passwordRequireIcons.add(3, mPasswordRequireIv4);

        rx.Observable<Boolean> serviceCheckObservable = RxCompoundButton.checkedChanges(mServiceCheckbox);
        rx.Observable<CharSequence> mnemonicObservable = RxTextView.textChanges(mImportMnEdit);
        rx.Observable<CharSequence> mnPathObservable = RxTextView.textChanges(mMnPathEdit);
        rx.Observable<CharSequence> passwordSettingObservable = RxTextView.textChanges(mSetWalletPasswordEdit);
        rx.Observable<CharSequence> passwordRepeatObservable = RxTextView.textChanges(mSetWalletPasswordAgainEdit);
        rx.Observable<CharSequence> walletNameObservable = RxTextView.textChanges(mSetWalletNameEdit);

        // Because the check runs on focus loss, the phrase is marked only after the user leaves
        // the field and not on every keystroke; checkMnemonicWords rewrites the field's text.
        mImportMnEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    checkMnemonicWords();
                }
            }
        });

        // Clearing the phrase hides an error line that is showing; any non-empty text leaves the
        // error as it is until the next check.
        mnemonicObservable.compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (TextUtils.isEmpty(charSequence) && mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                    mInputMnErrorTv.setVisibility(View.GONE);
                }
            }
        });


        // updatePasswordStrengthViews updates the status text and icons as a side effect and
        // returns the Boolean used below; both passwords are trimmed first, so trailing spaces do
        // not cause a mismatch.
        rx.Observable<Boolean> passwordObservable = rx.Observable.combineLatest(
                passwordSettingObservable,
                passwordRepeatObservable,
                (setWalletPassword, setWalletRepeatPassword) -> (PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIcons,
                        mPasswordSameIv, setWalletPassword.toString().trim(),
                        setWalletRepeatPassword.toString().trim()))
        );

        // The button is enabled only when the box is checked, the password result is true, and the
        // phrase, path and name are non-blank after trimming.
        rx.Observable.combineLatest(serviceCheckObservable,
                mnemonicObservable,
                mnPathObservable,
                passwordObservable,
                walletNameObservable,
                (checked, mnemonic, mnPath, passwordOk, name) -> checked &&
                        !TextUtils.isEmpty(mnemonic.toString().trim()) &&
                        !TextUtils.isEmpty(mnPath.toString().trim()) &&
                        passwordOk &&
                        !TextUtils.isEmpty(name.toString().trim()))
                .compose(bindLifecycle()).subscribe(checked -> com.jakewharton.rxbinding.view.RxView.enabled(mImportWalletBtn).call(checked));

        com.jakewharton.rxbinding.view.RxView.clicks(mImportWalletBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> importWallet());

        // The path is preset and made non-focusable, so the user cannot type into it and the path
        // check in importWallet normally sees this preset.
        mMnPathEdit.setText(MnType.Jaxx.getPath());
        mMnPathEdit.setFocusable(false);
        mMnPathEdit.setFocusableInTouchMode(false);
        // Flips the language, updates the label, the active list and the hint, and then rechecks
        // the current phrase so its marks match the new list.
        com.jakewharton.rxbinding.view.RxView.clicks(mSwitchMnemonicTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    //切换
                    isEnglishMnemonic = !isEnglishMnemonic;

                    if (isEnglishMnemonic) {
                        mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_english);
                        currentWordList[0] = englishWords;

                        mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_chinese_placeholder);
                        checkMnemonicWords();
                    } else {
                        mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_chinese);
                        currentWordList[0] = chineseWords;
                        mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_english_placeholder);
                        checkMnemonicWords();
                    }
                });
    }

    @OnClick({R2.id.service_tv,
            R2.id.import_wallet_btn})
    public void onViewClicked(View view) {
        // Opens the policy page for the terms text and calls importWallet for the import button
        // id.
        int id = view.getId();
        if (id == R.id.service_tv) {
            openPolicyWebViewActivity();

        } else if (id == R.id.import_wallet_btn) {
            importWallet();

        }
    }

    /**
     * The checks run in order and the first failure shows its message and returns: taken name, low
     * password strength, path shape, then each path segment.
     */
    private void importWallet() {
        //判断用户输入名字是否存在
        if (presenter.hasWalletRecords(OntWalletInfoBean.class, mSetWalletNameEdit.getText().toString().trim())) {
            this.onError(getString(R.string.the_name_is_taken));
            return;
        }

        //判断密码低级密码，抛出错误
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            this.onError(getString(R.string.password_is_too_weak));
            return;
        }

        String mMnPathEditString = mMnPathEdit.getText().toString().trim();
        // The path must be at least two characters long, start with "m" and not end with "/":
        // "m/44'/0" passes, "m/" fails on the trailing slash, and "x/0" fails on its first
        // character.
        if (TextUtils.isEmpty(mMnPathEditString) || mMnPathEditString.length() < 2 || !"m".equals(mMnPathEditString.substring(0, 1)) || "/".equals(mMnPathEditString.substring(mMnPathEditString.length() - 1, mMnPathEditString.length()))) {
            this.onError(getString(R.string.mnemonic_path_error));
            return;
        }
        // Element 0 holds the text before the first slash, which begins with "m" as checked above,
        // so the loop below starts at index 1.
        String[] MnPathCodeArray = mMnPathEditString.split("/");

        // Each later segment must be digits ending in a digit or an apostrophe: "44'" and "0"
        // pass, "a1" fails, and the empty segment from "m//0" fails because the pattern needs at
        // least one character.
        Pattern pattern = Pattern.compile("^\\d*([0-9]|')$");
        for (int i = 1; i < MnPathCodeArray.length; i++) {
            if (!pattern.matcher(MnPathCodeArray[i]).matches()) {
                this.onError(getString(R.string.mnemonic_path_error));
                return;
            }
        }


        // The phrase, password and name are passed trimmed, together with the current language
        // flag.
        presenter.importByMnemonic(mImportMnEdit.getText().toString().trim(), mSetWalletPasswordEdit.getText().toString().trim(),
                mSetWalletNameEdit.getText().toString().trim(),isEnglishMnemonic);

    }

    /**
     * Rebuilds the phrase as HTML: newlines become spaces, the text is split on single spaces, and
     * each non-empty token missing from the active list is HTML-escaped and wrapped in a colored
     * font tag. Empty tokens from repeated spaces skip the lookup and are joined back unchanged.
     * For example, "w1 w2" with only w1 in the list becomes "w1 <font ...>w2</font>" and sets
     * error to true.
     */
    private void checkMnemonicWords() {
        String codeText = mImportMnEdit.getText().toString().replace("\n", " ");
        // An empty field returns early, so leaving a blank field neither rewrites it nor changes
        // the error line.
        if (TextUtils.isEmpty(codeText)) {
            return;
        }
        boolean error = false;
        String[] mMneArray = codeText.split(" ");
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < mMneArray.length; i++) {
            // indexOf needs an exact, case-sensitive match, so a word that differs from the list
            // only in case counts as unknown.
            if (!mMneArray[i].isEmpty() && currentWordList[0].indexOf(mMneArray[i]) == -1) {
                sb.append("<font color=\"#ff3b30\">" + TextUtils.htmlEncode(mMneArray[i]) + "</font>");
                error = true;
            } else {
                sb.append(mMneArray[i]);
            }

            if (i != mMneArray.length - 1) {
                sb.append(" ");
            }
        }

        Spanned charSequence = Html.fromHtml(sb.toString());
        // Setting the text replaces what the user typed with the marked-up version and fires the
        // text-change streams again, which re-evaluates the button state.
        mImportMnEdit.setText(charSequence);
        // The error line is shown when any word is unknown and hidden when every word is known;
        // the visibility checks skip updates that would change nothing.
        if (error && (mInputMnErrorTv.getVisibility() == View.GONE)) {
            mInputMnErrorTv.setVisibility(View.VISIBLE);
        }

        if (!error && mInputMnErrorTv.getVisibility() == View.VISIBLE) {
            mInputMnErrorTv.setVisibility(View.GONE);
        }

    }
}
