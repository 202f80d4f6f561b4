/*
 * Screen for importing a Bitcoin wallet from a mnemonic phrase, a password typed twice, a wallet
 * name and an address type. initViews wires RxBinding streams so the import button is enabled only
 * while the terms box is ticked, the mnemonic and name are non-blank and the password check
 * passes. The same wiring marks entered words red when they are absent from the active word list,
 * which lives in currentWordList[0] and is swapped by the switch text. A tap on the button runs
 * importWallet, which makes two local checks and then hands the inputs to the presenter.
 */
package com.melnetix.module.btc.ui.activity.importwallet;

import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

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
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.btc.ui.activity.importwallet.base.ImportBtcWalletBaseActivity;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.pair.ChineseMnemonicWords;
import model.pair.CipherStepOne;
import app.wallet.core.res.R;

/**
 * @Description: 通过助记词导入钱包
 */
@Route(path = "/btc/importWalletByMnCodePath")
public class ImportBtcWalletByMnCodeActivity extends ImportBtcWalletBaseActivity {

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.import_mn_edit)
    AppCompatEditText mImportMnEdit;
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
    @BindView(R.id.set_wallet_addressType)
    AppCompatTextView mSetAddressType;
    @BindView(R.id.choose_addressType_iv)
    AppCompatImageView mChooseAddressType;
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
     * Filled in initViews with the four requirement icons in order 1 to 4, then passed to
     * updatePasswordStrengthViews on every password change.
     */
    List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();
    /**
     * 0 for the SegWit entry and 1 for the normal entry of the address-type dialog, passed
     * unchanged to presenter.importWallet. It stays 0 until the user picks another entry.
     */
    private int addressTypeIndex = 0;
    /**
     * Flipped by each tap on the switch text; it selects which list currentWordList holds and is
     * passed to presenter.importWallet.
     */
    private boolean useChineseWords = false;

    /**
     * currentWordList starts with this list and returns to it whenever useChineseWords goes back
     * to false.
     */
    List<String> englishWordList = ChineseMnemonicWords.INSTANCE.getWords();
    List<String> chineseWordList = CipherStepOne.INSTANCE.getWords();

    // Word list the entered mnemonic is checked against
    final List<String>[] currentWordList = new List[]{englishWordList};

    /**
     * Stops with an error message if a BtcWalletInfoBean record already uses the trimmed name, or
     * if the strength label reads low. Otherwise it passes the trimmed mnemonic, password and name
     * with the two choices to the presenter. The mnemonic keeps its line breaks and inner spacing
     * as typed unless highlightInvalidWords has already rewritten the field.
     */
    private void importWallet() {
        if (presenter.hasWalletRecords(BtcWalletInfoBean.class, mSetWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        // Strength is read back from the label, not recomputed, so this check relies on
        // updatePasswordStrengthViews having set mPasswordSatusTv for the current password.
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        presenter.importWallet(
                mImportMnEdit.getText().toString().trim(),
                mSetWalletPasswordEdit.getText().toString().trim(),
                mSetWalletNameEdit.getText().toString().trim(),
                addressTypeIndex,
                useChineseWords
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.btc_activity_importbymn;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // This activity's injection runs before the base class's own initInjector step.
        getBtcActivityComponent().inject(this);
        super.initInjector();
    }

    /**
     * Sets up all the reactive wiring through bindLifecycle. Text and checkbox streams drive
     * whether the import button is enabled, and password edits redraw the strength views. The
     * mnemonic is checked against the active word list when the field loses focus or when the list
     * is switched.
     */
    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_import_mnemonic_phrase_title);
        passwordRequireIcons.add(0, mPasswordRequireIv1);
        passwordRequireIcons.add(1, mPasswordRequireIv2);
        passwordRequireIcons.add(2, mPasswordRequireIv3);
        passwordRequireIcons.add(3, mPasswordRequireIv4);

        Observable<Boolean> termsObservable = RxCompoundButton.checkedChanges(mServiceCheckbox);

        Observable<CharSequence> mnemonicPhraseObservable = RxTextView.textChanges(mImportMnEdit);
        Observable<CharSequence> passwordObservable = RxTextView.textChanges(mSetWalletPasswordEdit);
        Observable<CharSequence> repeatPasswordObservable = RxTextView.textChanges(mSetWalletPasswordAgainEdit);
        // combineLatest emits once both password fields have emitted. RxBinding's textChanges
        // emits the current text on subscribe, so the strength views update as soon as this stream
        // is subscribed and again on every edit of either field. The helper's boolean result
        // becomes passwordSame below.
        Observable<Boolean> passwordComparisonObservable =
                Observable.combineLatest(
                        passwordObservable,
                        repeatPasswordObservable,
                        (password, repeatPassword) ->
                                PasswordStrengthUtils.updatePasswordStrengthViews(
                                        mPasswordSatusTv,
                                        passwordRequireIcons,
                                        mPasswordSameIv,
                                        password.toString().trim(),
                                        repeatPassword.toString().trim()
                                )
                        );
        Observable<CharSequence> walletNameObservable = RxTextView.textChanges(mSetWalletNameEdit);

        // Checking runs when focus is lost rather than on every keystroke, because
        // highlightInvalidWords replaces the field's text.
        mImportMnEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
               if (!b) {
                   highlightInvalidWords();
               }
            }
        });
        // Clearing the field hides the invalid-word message; non-empty text leaves the message as
        // it is until the next check.
        mnemonicPhraseObservable.compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe((data) -> {
            if(TextUtils.isEmpty(data)) {
                if(mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                    mInputMnErrorTv.setVisibility(View.GONE);
                }
            }
        });
        // Enable the import button when the terms are accepted, a mnemonic and a wallet name are entered
        // and the password check passes
        Observable.combineLatest(termsObservable,
                        mnemonicPhraseObservable,
                        passwordComparisonObservable,
                        walletNameObservable,
                        (termsCheckBoxChecked, mnemonicPhrase, passwordSame, walletNameValid) -> {
                            // Example: terms ticked, a mnemonic of only spaces, and valid name and
                            // passwords give false, because the mnemonic is empty after trimming.
                            return termsCheckBoxChecked &&
                                    !TextUtils.isEmpty(mnemonicPhrase.toString().trim()) &&
                                    passwordSame &&
                                    !TextUtils.isEmpty(walletNameValid.toString().trim());
                        })
                .compose(bindLifecycle())
                .subscribe((enabled) -> RxView.enabled(mImportWalletBtn).call(enabled));


        // throttleFirst lets the first tap through and drops any others within the next second, so
        // a burst of taps runs importWallet once.
        RxView.clicks(mImportWalletBtn).throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> importWallet());

        // Each tap flips the word list, swaps the switch label and hint, and rechecks the current
        // text against the new list, so words may gain or lose the red mark.
        RxView.clicks(mSwitchMnemonicTv).throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    useChineseWords = !useChineseWords;
                    if (useChineseWords) {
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
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Rebuilds the mnemonic as HTML, wrapping each word missing from currentWordList[0] in a red
     * font tag, and puts the result back into the field. It shows the error text if any word was
     * marked and hides it otherwise. Line breaks and runs of whitespace become single spaces, and
     * blank input leaves both the field and the message untouched.
     */
    private void highlightInvalidWords() {
        String currentMnemonic = mImportMnEdit.getText().toString().replace("\n", " ").trim();
        if (!TextUtils.isEmpty(currentMnemonic)) {
            StringBuilder highlightedMnemonic = new StringBuilder();
            String[] thisPhraseWords = currentMnemonic.split("\\s+");
            boolean highlightedWord = false;
            for (int i = 0; i < thisPhraseWords.length; i++) {
                // Example: for "alpha zzz" with only alpha in the list, the output is alpha
                // followed by zzz inside the font tag, and highlightedWord becomes true. indexOf
                // matching is exact and case-sensitive.
                if (currentWordList[0].indexOf(thisPhraseWords[i]) == -1) {
                    highlightedMnemonic
                            .append("<font color=\"#ff3b30\">" + thisPhraseWords[i] + "</font>");
                    highlightedWord = true;
                } else {
                    highlightedMnemonic.append(thisPhraseWords[i]);
                }
                if (i != thisPhraseWords.length - 1) highlightedMnemonic.append(" ");
            }
            Spanned spanned = Html.fromHtml(highlightedMnemonic.toString());
            // setText also fires the textChanges streams, so the button state is recomputed from
            // the rewritten text.
            mImportMnEdit.setText(spanned);
            if (highlightedWord && mInputMnErrorTv.getVisibility() == View.GONE) {
                mInputMnErrorTv.setVisibility(View.VISIBLE);
            }
            if (!highlightedWord && mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                mInputMnErrorTv.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.service_tv, R.id.import_wallet_btn, R.id.choose_addressType_iv})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.service_tv) {
            openPolicyWebViewActivity();
        } else if (viewId == R.id.import_wallet_btn) {
            importWallet();
        } else if (viewId == R.id.choose_addressType_iv) {
            showAddressTypeDialog();
        }
    }

    /**
     * Shows the two address types as a single-choice list with nothing preselected (-1), even
     * after an earlier pick. Choosing an entry updates the label and addressTypeIndex and closes
     * the dialog; dismissing it without a choice keeps the previous index.
     */
    private void showAddressTypeDialog() {
        final String[] addressTypes = {getString(R.string.btc_segWit_type), getString(R.string.btc_normal_type)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, addressTypes);
        builder.setSingleChoiceItems(arrayAdapter, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which follows the order of addressTypes, so 0 is SegWit and 1 is normal.
                if (which == 0) {
                    mSetAddressType.setText(R.string.btc_segWit_type);
                    addressTypeIndex = 0;
                } else if (which == 1) {
                    mSetAddressType.setText(R.string.btc_normal_type);
                    addressTypeIndex = 1;
                }
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

}
