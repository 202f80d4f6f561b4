/*
 * Screen that imports a wallet from a mnemonic phrase, a new password typed twice and a wallet
 * name. initViews sets up an enable rule for the import button that also drives the
 * password-strength views, routes throttled clicks to importWallet, and adds a toggle between two
 * word lists. highlightInvalidWords rewrites the phrase field, marking each word absent from the
 * list in currentWordList, whenever the field loses focus or the list changes. importWallet
 * rejects a taken name or a low-strength password, then hands the inputs, the language flag and
 * the selected encryption type to the inherited presenter.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.importwallet;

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
import com.melnetix.module.common.data.db.model.dalritor.DalriTorTestWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.base.DalriTorImportWalletBaseActivity;
import model.pair.ChineseMnemonicWords;
import model.pair.CipherStepOne;
import com.wallet.module.filecoin.R;
import com.wallet.module.filecoin.R2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@Route(path = "/dalritor/importByMn")
public class DalriTorImportByMnActivity extends DalriTorImportWalletBaseActivity {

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
    @BindView(R2.id.mn_path_child_ll)
    LinearLayout mMnPathChildLl;
    @BindView(R2.id.input_mn_error_tv)
    AppCompatTextView mInputMnErrorTv;

    @BindView(R2.id.mn_path_title_tv)
    AppCompatTextView mMnPathTitleTv;

    /**
     * Filled in initViews in the order iv1 to iv4 and handed as one list to PasswordStrengthUtils.
     */
    List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();

    /**
     * False selects englishWords; the switch text flips this flag, and importWallet passes it to
     * the presenter.
     */
    private boolean chineseMode = false;

    List<String> englishWords = ChineseMnemonicWords.INSTANCE.getWords();
    List<String> chineseWords = CipherStepOne.INSTANCE.getWords();
    /**
     * One-slot holder for the list that highlightInvalidWords checks against; it starts as
     * englishWords, and the switch handler replaces the slot.
     */
    final List<String>[] currentWordList = new List[]{englishWords};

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

        // The crypto-type row is shown, but its text field cannot take touch focus for typing;
        // this field and its parent layout are returned as the base class's encryption hooks.
        mMnPathLl.setVisibility(View.VISIBLE);
        mMnPathTitleTv.setText(getResources().getString(R.string.wallet_import_mnemonic_phrase_crypto_type_title));
        mMnPathEdit.setFocusableInTouchMode(false);

        mToolbarTitleTv.setText(R.string.wallet_import_mnemonic_phrase_title);

        passwordRequireIcons.add(0,mPasswordRequireIv1);
        passwordRequireIcons.add(1,mPasswordRequireIv2);
        passwordRequireIcons.add(2,mPasswordRequireIv3);
        passwordRequireIcons.add(3,mPasswordRequireIv4);

        Observable<Boolean> isServiceChecked = RxCompoundButton.checkedChanges(mServiceCheckbox);
        Observable<CharSequence> mnText = RxTextView.textChanges(mImportMnEdit);
        Observable<CharSequence> passwordText = RxTextView.textChanges(mSetWalletPasswordEdit);
        Observable<CharSequence> passwordAgainText = RxTextView.textChanges(mSetWalletPasswordAgainEdit);
        Observable<CharSequence> walletNameText = RxTextView.textChanges(mSetWalletNameEdit);


        // Validation runs only when the field loses focus; because highlightInvalidWords calls
        // setText, running it from textChanges would feed its own output back in.
        mImportMnEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    highlightInvalidWords();
                }
            }
        });


        mnText.compose(this.<CharSequence>bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // highlightInvalidWords returns early on an empty phrase, so this
                        // subscriber is what hides the error hint once the field is cleared.
                        if (TextUtils.isEmpty(charSequence)) {
                            if (mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                                mInputMnErrorTv.setVisibility(View.GONE);
                            }
                        }
                    }
                });


        // The outer combineLatest enables the import button only while the terms box is ticked,
        // the phrase and name are non-blank after trimming, and the inner password result is true.
        // RxBinding emits current values on subscription, so the state is set at once.
        Observable.combineLatest(
                isServiceChecked,
                mnText,
                Observable.combineLatest(passwordText, passwordAgainText, (charSequence, charSequence2) -> PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv,passwordRequireIcons,mPasswordSameIv,charSequence.toString().trim(),charSequence2.toString().trim())),
                walletNameText,
                (checked, charSequence, aBoolean, name) -> checked && !TextUtils.isEmpty(charSequence.toString().trim())
                        && aBoolean
                        && !TextUtils.isEmpty(name.toString().trim()))
                .compose(this.bindLifecycle())
                .subscribe(aBoolean -> RxView.enabled(mImportWalletBtn).call(aBoolean));


        // The first click starts importWallet, and any further clicks within two seconds are
        // dropped.
        RxView.clicks(mImportWalletBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> importWallet());

        // Each accepted tap, at most one per second, flips chineseMode and swaps the button text,
        // hint and word list together, then re-marks the current phrase against the new list.
        RxView.clicks(mSwitchMnemonicTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    chineseMode = !chineseMode;
                    if (chineseMode) {
                        mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_english);
                        currentWordList[0] = chineseWords;
                        mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_chinese_placeholder);
                        highlightInvalidWords();
                    } else {
                        mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_chinese);
                        currentWordList[0] = englishWords;
                        mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_english_placeholder);
                        highlightInvalidWords();
                    }
                });

    }

    private void importWallet() {
        if (presenter.hasWalletRecords(DalriTorTestWalletInfoBean.class, mSetWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        // The weak-password test compares the status text with the password_strength_low string,
        // so it depends on that exact text having been written to mPasswordSatusTv.
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }


        // blockChain and mFilSelectEncryptionDialog are inherited. Only the first password field
        // is sent, and it is trimmed, so surrounding spaces are not part of the password.
        presenter.importByMnemonic(blockChain,
                mImportMnEdit.getText().toString().trim(),
                mSetWalletPasswordEdit.getText().toString().trim(),
                mSetWalletNameEdit.getText().toString().trim(),
                chineseMode, mFilSelectEncryptionDialog.getSelectedType());
    }

    @OnClick({R2.id.service_tv, R2.id.import_wallet_btn})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Sends the terms text to the policy page and the import button to importWallet, matching
        // the two ids bound by the annotation.
        if (viewId == R.id.service_tv) {
            openPolicyWebViewActivity();
        }else if(viewId == R.id.import_wallet_btn){
            importWallet();
        }
    }



    @Override
    public AppCompatEditText getEncryptionEditText() {
        return mMnPathEdit;
    }

    @Override
    public View getEncryptionDialogShowView() {
        return mMnPathChildLl;
    }

    // Marks words missing from the current word list in red and toggles the error hint.
    private void highlightInvalidWords() {
        // Line breaks become spaces, and splitting on runs of whitespace collapses gaps. For
        // example, "abc  def", a newline and "xyz" become the three words abc, def and xyz,
        // written back joined by single spaces.
        String phrases = mImportMnEdit.getText().toString().replace("\n", " ").trim();
        if (!TextUtils.isEmpty(phrases)) {
            StringBuilder builder = new StringBuilder();
            String[] words = phrases.split("\\s+");
            boolean hasInvalid = false;
            for (int i = 0; i < words.length; i++) {
                // indexOf scans the list linearly and matches exactly, so any case or spelling
                // variant counts as invalid.
                if (currentWordList[0].indexOf(words[i]) == -1) {
                    hasInvalid = true;
                    // Only the marked word is HTML-escaped, so a typed < or & shows as literal
                    // text inside the font tag.
                    builder.append("<font color=\"#ff3b30\">" + TextUtils.htmlEncode(words[i]) + "</font>");
                } else {
                    builder.append(words[i]);
                }

                if (i != words.length - 1) {
                    builder.append(" ");
                }
            }
            // setText replaces the field's contents with the styled text, which also emits a new
            // value to the textChanges streams.
            Spanned spanned = Html.fromHtml(builder.toString());
            mImportMnEdit.setText(spanned);
            // Each branch changes visibility only when it differs from the target state, so a
            // valid phrase hides a hint left over from an earlier check.
            if (hasInvalid && mInputMnErrorTv.getVisibility() == View.GONE) {
                mInputMnErrorTv.setVisibility(View.VISIBLE);
            }
            if (!hasInvalid && mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                mInputMnErrorTv.setVisibility(View.GONE);
            }
        }
    }

}
