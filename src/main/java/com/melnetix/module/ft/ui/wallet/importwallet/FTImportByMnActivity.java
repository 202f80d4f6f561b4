/*
 * Screen for importing an FT wallet from a mnemonic phrase with a new password. The account name
 * arrives as an intent extra, and the derivation path defaults to the Jaxx preset in a hidden row.
 * A toggle switches the word list used to check the phrase between Chinese and English. Invalid
 * words are highlighted in the input when it loses focus or the list is switched. Password
 * strength and match icons update as either password field changes. The import button is enabled
 * once the terms box is ticked and the phrase and path are non-blank. importWallet then checks
 * strength and equality and calls presenter.importAccount with the current language mode.
 */
package com.melnetix.module.ft.ui.wallet.importwallet;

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
import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.pop.MnPathPop;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.ft.ui.wallet.importwallet.base.FTImportWalletBaseActivity;

import rx.Observable;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import model.pair.ChineseMnemonicWords;
import model.pair.CipherStepOne;
import v.wallet.core.ft.R;
import v.wallet.core.ft.R2;

@Route(path = "/ft/importByMn")
public class FTImportByMnActivity extends FTImportWalletBaseActivity implements MnPathPop.PathChooser {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;

    /**
     * Filled in initViews so that indexes 0 to 3 hold icons 1 to 4, in the order
     * PasswordStrengthUtils receives them.
     */
    List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.import_mn_edit)
    AppCompatEditText mImportMnEdit;
    @BindView(R2.id.set_wallet_password_edit)
    AppCompatEditText mSetWalletPasswordEdit;
    @BindView(R2.id.set_wallet_password_again_edit)
    AppCompatEditText mSetWalletPasswordAgainEdit;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R2.id.import_wallet_btn)
    AppCompatButton mImportWalletBtn;
    @BindView(R2.id.mnpath_iv)
    AppCompatImageView mMnpathIv;
    @BindView(R2.id.mn_path_edit)
    AppCompatEditText mMnPathEdit;
    @BindView(R2.id.mnPath_ll)
    LinearLayout mnPathLl;

    @BindView(R2.id.set_wallet_name_edit)
    AppCompatTextView mSetWalletNameEdit;

    @BindView(R2.id.password_require_iv_1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv_2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv_3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv_4)
    AppCompatImageView mPasswordRequireIv4;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R2.id.switch_mnemonic_tv)
    AppCompatTextView mSwitchMnemonicTv;
    @BindView(R2.id.input_mn_error_tv)
    AppCompatTextView mInputMnErrorTv;
    @BindView(R2.id.title_name_tv)
    AppCompatTextView titleNameTv;

    /**
     * false selects Chinese, matching the initial entry of currentWordList; the value is also
     * passed to importAccount.
     */
    private boolean isEnglishMode = false;

    List<String> chineseWords = ChineseMnemonicWords.INSTANCE.getWords();
    /**
     * currentWordList[0] holds the active list and starts as chineseWords; the switch handler
     * replaces that element, and highlightInvalidWords reads it.
     */
    List<String> englishWords = CipherStepOne.INSTANCE.getWords();

    // 当前词汇表
    final List<String>[] currentWordList = new List[]{chineseWords};

    @Override
    public int getLayoutId() {
        return R.layout.ft_activity_importbymn;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        // The path row is hidden, yet mMnPathEdit is still filled with the default below, and its
        // text is sent on import.
        mnPathLl.setVisibility(View.GONE);
        titleNameTv.setText(getString(R.string.account_name));

        String accountName = getIntent().getStringExtra("FT_ACCOUNTNAME");
        mSetWalletNameEdit.setText(accountName);

        mToolbarTitleTv.setText(R.string.wallet_import_mnemonic_phrase_title);
        passwordRequireIcons.add(0, mPasswordRequireIv1);
        passwordRequireIcons.add(1, mPasswordRequireIv2);
        passwordRequireIcons.add(2, mPasswordRequireIv3);
        passwordRequireIcons.add(3, mPasswordRequireIv4);

        Observable<Boolean> obs1 = RxCompoundButton.checkedChanges(mServiceCheckbox);
        Observable<CharSequence> obs2 = RxTextView.textChanges(mImportMnEdit);  //助记词
        Observable<CharSequence> obs3 = RxTextView.textChanges(mMnPathEdit);
        Observable<CharSequence> obs4 = RxTextView.textChanges(mSetWalletPasswordEdit);
        Observable<CharSequence> obs5 = RxTextView.textChanges(mSetWalletPasswordAgainEdit);

        // The check runs only on focus loss; highlighting replaces the whole text of the field.
        mImportMnEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                highlightInvalidWords();
            }
        });
        obs2.compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence s) {
                // Clearing the phrase also hides the invalid-word error left from an earlier
                // check.
                if (TextUtils.isEmpty(s) && mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                    mInputMnErrorTv.setVisibility(View.GONE);
                }
            }
        });
        // PasswordStrengthUtils updates the status text, the requirement icons and the match icon
        // as a side effect and returns the strength. This runs only through the combineLatest
        // subscription below.
        Observable<Boolean> pwStrenthObs = Observable.combineLatest(obs4, obs5, (s, s2) -> {
            boolean passwordStrong = PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIcons, mPasswordSameIv,
                    s.toString().trim(), s2.toString().trim());
            return passwordStrong;
        });

        // No value is emitted until every source has emitted, including the password observable.
        // After that, the enabled state follows the checkbox and a non-blank phrase and path.
        Observable.combineLatest(
                obs1,
                obs2,
                obs3,
                pwStrenthObs,
                (aBoolean, seq1, seq2, isPasswordStrong) -> aBoolean
                        && !TextUtils.isEmpty(seq1.toString().trim())
                        && !TextUtils.isEmpty(seq2.toString().trim())
        ).compose(bindLifecycle()).subscribe(aBoolean -> RxView.enabled(mImportWalletBtn).call(aBoolean));
        // Drops repeat taps within 2 seconds so one click starts one import.
        RxView.clicks(mImportWalletBtn).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aVoid -> importWallet());  //点击确定导入事件

        // Jaxx is the default preset; the field stays read-only until choosepath selects a type-2
        // preset.
        mMnPathEdit.setText(MnType.Jaxx.getPath());

        // 设置为不可编辑
        mMnPathEdit.setFocusable(false);
        mMnPathEdit.setFocusableInTouchMode(false);
        //切换助记词
        RxView.clicks(mSwitchMnemonicTv).throttleFirst(1, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    //切换模式
                    isEnglishMode = !isEnglishMode;
                    // Each toggle swaps the word list and checks the current phrase again against
                    // it, so words valid in one language become highlighted in the other.
                    if (isEnglishMode) {
                        mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_english);
                        // 替换词库
                        currentWordList[0] = englishWords;
                        // 修改提示信息
                        mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_chinese_placeholder);
                        highlightInvalidWords();
                    } else {
                        mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_chinese);
                        // 替换词库
                        currentWordList[0] = chineseWords;
                        // 修改提示
                        mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_english_placeholder);
                        highlightInvalidWords();
                    }
                });
    }

    private void importWallet() {  //点击导入钱包  当前导助记词的地方
        // Strength is judged by comparing the label shown in mPasswordSatusTv with the
        // low-strength text, so a weak password is refused with an error message.
        if (getString(R.string.password_strength_low).equals(
                mPasswordSatusTv.getText().toString().trim()
        )) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        String mnemonic = mImportMnEdit.getText().toString().trim(); //导入助记词
        // Both passwords are trimmed before comparing and importing, so leading or trailing spaces
        // are not part of the password.
        String password = mSetWalletPasswordEdit.getText().toString().trim();
        // The match icon already marks a confirmation that differs from the password.
        if (!password.equals(mSetWalletPasswordAgainEdit.getText().toString().trim())) {
            return;
        }
        String mnPath = mMnPathEdit.getText().toString().trim();
        String walletName = mSetWalletNameEdit.getText().toString().trim();
        presenter.importAccount(mnemonic, password, mnPath, walletName, isEnglishMode);
    }

    /**
     * 验证助记词是否正确，输入框高亮显示
     */
    private void highlightInvalidWords() {
        // Newlines become spaces and the text is split on single spaces. Two spaces in a row yield
        // an empty token, which is not in the list and is marked invalid; split drops trailing
        // spaces.
        String editText = mImportMnEdit.getText().toString().replace("\n", " ");
        if (!TextUtils.isEmpty(editText)) {
            boolean flag = false;
            StringBuilder stringBuilder = new StringBuilder();
            String[] words = editText.split(" ");
            for (int i = 0; i < words.length; i++) {
                // Matching is exact and case-sensitive against the active list. For the phrase
                // "abc xyz" where only abc is listed, the builder gets abc followed by xyz wrapped
                // in a font tag.
                int index = currentWordList[0].indexOf(words[i]);
                if (index == -1) {
                    stringBuilder.append("<font color=\"#ff3b30\">" + words[i] + "</font>");
                    flag = true;
                } else {
                    stringBuilder.append(words[i]);
                }
                // A single space is added between tokens, so the rebuilt text loses the original
                // newlines.
                if (i != words.length - 1) {
                    stringBuilder.append(" ");
                }
            }

            // setText replaces the field content with the styled text, which fires the phrase
            // textChanges observers again.
            Spanned html = Html.fromHtml(stringBuilder.toString());
            mImportMnEdit.setText(html);

            // The error label is shown when any token failed and hidden when all passed.
            if (flag && mInputMnErrorTv.getVisibility() == View.GONE) {
                mInputMnErrorTv.setVisibility(View.VISIBLE);
            }

            if (flag == false && mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                mInputMnErrorTv.setVisibility(View.GONE);
            }
        }
    }

    private void showMnPathPopup() {
        // The popup is anchored to the path field and reports the chosen preset back through
        // choosepath.
        MnPathPop pop = new MnPathPop(this);
        pop.setPathChooser(this);
        pop.showPopupWindow(mMnPathEdit);
    }

    @OnClick({R2.id.service_tv, R2.id.import_wallet_btn, R2.id.mnpath_iv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.service_tv) {
            openPolicyWebViewActivity();
        } else if (i == R.id.import_wallet_btn) {
            importWallet();
        } else if (i == R.id.mnpath_iv) {
            showMnPathPopup();
        }
    }

    @Override
    public void choosepath(MnType mnType) {
        // 选择预设路径
        mMnPathEdit.setText(mnType.getPath());
        // 根据预设路径的类型来定义是否可编辑
        int type = mnType.getType();
        // Types 0 and 1 leave the path read-only. Type 2 makes the field editable and focuses it.
        // Any other type changes the text but keeps the previous focusability.
        if (type == 0 || type == 1) {
            mMnPathEdit.setFocusable(false);
            mMnPathEdit.setFocusableInTouchMode(false);
        } else if (type == 2) {
            mMnPathEdit.setFocusableInTouchMode(true);
            mMnPathEdit.setFocusable(true);
            mMnPathEdit.requestFocus();
        }
    }
}
