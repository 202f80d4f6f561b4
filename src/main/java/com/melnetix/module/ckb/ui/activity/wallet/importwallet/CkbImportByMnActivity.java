/*
 * Screen that imports a wallet from a mnemonic phrase with a new password and name. Four streams
 * drive the import button: the agreement checkbox, the mnemonic text, the password pair (whose
 * changes also refresh the strength label and icons through PasswordStrengthUtils) and the name.
 * Words are checked against the word list in activeWordLists[0] when the field loses focus or the
 * language is switched, and unknown words are rewritten in red. importWallet rejects a taken name
 * or a password whose label reads low strength, then passes trimmed values and the language flag
 * to the presenter.
 */
package com.melnetix.module.ckb.ui.activity.wallet.importwallet;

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
import com.melnetix.module.ckb.R;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.base.CkbImportWalletBaseActivity;
import com.melnetix.module.common.data.db.model.ckb.CkbWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import model.pair.CipherStepOne;
import model.pair.ChineseMnemonicWords;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@Route(path = "/nervos/importByMn")
public class CkbImportByMnActivity extends CkbImportWalletBaseActivity {

    @BindView(2131428226)
    AppCompatEditText    mSetWalletPasswordEdit;
    @BindView(2131428097)
    AppCompatTextView    mPasswordSatusTv;
    @BindView(2131428225)
    AppCompatEditText    mSetWalletPasswordAgainEdit;
    @BindView(2131428222)
    AppCompatEditText    mSetWalletNameEdit;
    @BindView(2131428210)
    AppCompatTextView    mServiceTv;
    @BindView(2131428209)
    AppCompatCheckBox    mServiceCheckbox;
    @BindView(2131428361)
    AppCompatTextView    mToolbarTitleTv;
    @BindView(2131428347)
    Toolbar              mToolbar;
    @BindView(2131427877)
    AppCompatEditText    mImportMnEdit;
    @BindView(2131428023)
    LinearLayout         mMnPathLl;
    @BindView(2131427881)
    AppCompatButton      mImportWalletBtn;
    @BindView(2131428092)
    AppCompatImageView   mPasswordRequireIv1;
    @BindView(2131428093)
    AppCompatImageView   mPasswordRequireIv2;
    @BindView(2131428094)
    AppCompatImageView   mPasswordRequireIv3;
    @BindView(2131428095)
    AppCompatImageView   mPasswordRequireIv4;
    @BindView(2131428096)
    AppCompatImageView   mPasswordSameIv;
    @BindView(2131428305)
    AppCompatTextView    mSwitchMnemonicTv;
    /**
     * Holds the four requirement icons in order 1 to 4. It is filled in initViews and handed to
     * PasswordStrengthUtils on every password change.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();
    @BindView(2131427900)
    AppCompatTextView    mInputMnErrorTv;

    /**
     * Starts false, matching the initial word list in activeWordLists. The switch flips it, and
     * importWallet passes it to the presenter.
     */
    private boolean isChineseMnemonic = false;
    List<String> englishWords = ChineseMnemonicWords.INSTANCE.getWords();
    List<String> chineseWords = CipherStepOne.INSTANCE.getWords();

    // Word list the entered mnemonic is currently checked against
    final List<String>[] activeWordLists = new List[]{
            englishWords
    };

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
        mMnPathLl.setVisibility(View.GONE);
        mToolbarTitleTv.setText(R.string.wallet_import_mnemonic_phrase_title);

        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        Observable<Boolean> serviceChecked = RxCompoundButton.checkedChanges(mServiceCheckbox);
        Observable<CharSequence> mnText = RxTextView.textChanges(mImportMnEdit);
        Observable<CharSequence> passwordText = RxTextView.textChanges(mSetWalletPasswordEdit);
        Observable<CharSequence> passwordAgainText = RxTextView.textChanges(mSetWalletPasswordAgainEdit);
        Observable<CharSequence> nameText = RxTextView.textChanges(mSetWalletNameEdit);

        // Words are checked when the field loses focus and on each language switch, not on every
        // keystroke. highlightInvalidWords rewrites the field with setText, so each check also
        // emits a new value on mnText.
        mImportMnEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    highlightInvalidWords();
                }
            }
        });

        mnText.compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // Clearing the field hides the invalid-word label; apart from this, only
                // highlightInvalidWords shows or hides it.
                if(TextUtils.isEmpty(charSequence)&&mInputMnErrorTv.getVisibility()==View.VISIBLE){
                    mInputMnErrorTv.setVisibility(View.GONE);
                }
            }
        });
        // Each change to either password field calls updatePasswordStrengthViews with both trimmed
        // values. Besides returning the boolean used below, it updates the strength label and
        // requirement icons, and importWallet later reads that label.
        Observable<Boolean> isPasswordOut = Observable.combineLatest(passwordText, passwordAgainText, (charSequence, charSequence2) -> {
            return PasswordStrengthUtils.updatePasswordStrengthViews( mPasswordSatusTv,
                     passwordRequireIvs,  mPasswordSameIv,  charSequence.toString().trim(),  charSequence2.toString().trim());

        });
        // The button is enabled only when the box is ticked, the trimmed mnemonic and name are
        // non-empty and isPasswordOut is true. RxBinding emits the current values on subscription,
        // so the state is set at once.
        Observable.combineLatest(serviceChecked, mnText,isPasswordOut, nameText,
                (aBoolean, charSequence, aBoolean2, charSequence3) -> {
                        return   aBoolean &&
                                !TextUtils.isEmpty(charSequence.toString().trim()) &&aBoolean2 &&
                                !TextUtils.isEmpty(charSequence3.toString().trim());
                    })
                .compose(bindLifecycle())
                .subscribe(aBoolean -> {
                        RxView.enabled(mImportWalletBtn).call(aBoolean);
                });
        // throttleFirst passes the first tap and drops taps for 2 seconds, so a double tap imports
        // once.
        RxView.clicks(mImportWalletBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> importWallet());
        RxView.clicks(mSwitchMnemonicTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {

                    // Flipping the flag swaps the list in slot 0 and the hint, then re-checks the
                    // text already entered against the new list. A phrase that was valid before
                    // the switch can therefore turn red.
                    isChineseMnemonic = !isChineseMnemonic;
                    if (isChineseMnemonic) {
                        mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_english);
                        activeWordLists[0] = chineseWords;
                        mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_chinese_placeholder);
                        highlightInvalidWords();
                    } else {
                        mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_chinese);
                        activeWordLists[0] = englishWords;
                        mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_english_placeholder);
                        highlightInvalidWords();
                    }
                });

    }

    /**
     * The bound ids are service_tv, import_wallet_btn and mnpath_iv. mnpath_iv has no branch, so
     * its clicks do nothing here.
     */
    @OnClick({2131428210, 2131427881, 2131428028})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.service_tv) {
            openPolicyWebViewActivity();
        }  else if (i == R.id.import_wallet_btn) {
            importWallet();
        }
    }

    private void importWallet() {
        if (presenter.hasWalletRecords(CkbWalletInfoBean.class,
                mSetWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        // Strength is read back from the label text that updatePasswordStrengthViews wrote, so
        // this check relies on that label showing exactly the password_strength_low string.
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        // The password is trimmed here, unlike on the keystore screen. The mnemonic is trimmed
        // only at its ends, so inner line breaks or double spaces reach the presenter unchanged
        // unless highlightInvalidWords has already collapsed them.
        presenter.importMnemonic(mImportMnEdit.getText().toString().trim(),
                mSetWalletPasswordEdit.getText().toString().trim(),
                mSetWalletNameEdit.getText().toString().trim(),
                isChineseMnemonic,
                mBlockChainBean);
    }

    /**
     * Normalizes the mnemonic and marks unknown words red. Line breaks become spaces, the text is
     * trimmed and split on runs of whitespace, and each word is looked up exactly, case included,
     * in activeWordLists[0]. For example, take apple, then a line break and two spaces, then qqq,
     * with only apple in the list: the words are apple and qqq, and the field becomes apple and a
     * red qqq separated by one space.
     */
    private void highlightInvalidWords() {
        String text = mImportMnEdit.getText().toString().replace("\n", " ").trim();
        // Empty or blank text leaves both the field and the error label as they are.
        if (!TextUtils.isEmpty(text)) {
            StringBuilder sb = new StringBuilder();
            String[] words = text.split("\\s+");
            boolean hasInvalidWord = false;
            for (int i = 0; i < words.length; ++i) {
                if (activeWordLists[0].indexOf(words[i]) == -1) {
                    sb.append("<font color=\"#ff3b30\">" + words[i] + "</font>");
                    hasInvalidWord = true;
                } else {
                    sb.append(words[i]);
                }
                if (i != words.length - 1) {
                    sb.append(" ");
                }
            }
            // The rewritten text always has single spaces between words, so the field changes even
            // when every word is valid, and the new text emits on mnText.
            Spanned txt = Html.fromHtml(sb.toString());
            // Set input text to text with red highlights
            mImportMnEdit.setText(txt);
            // The error label is shown when any word was unknown and hidden when none were.
            if (hasInvalidWord && mInputMnErrorTv.getVisibility() == View.GONE) {
                mInputMnErrorTv.setVisibility(View.VISIBLE);
            }
            if (!hasInvalidWord && mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                mInputMnErrorTv.setVisibility(View.GONE);
            }
        }
    }
}
