/*
 * Imports an identity from a typed mnemonic in either of two word lists, together with a name, a
 * password pair and the terms checkbox. initViews wires RxBinding streams that enable the import
 * button only while every input is filled and the password check passes. It also wires a switch
 * that swaps the active word list held in activeWordLists. Words missing from the active list turn
 * red when the phrase field loses focus or the list is switched. importIdentity checks the
 * password strength and the phrase, re-encodes a phrase from the alternate list into
 * ChineseMnemonicWords, then calls createWallet. returnCreateSuccess logs the import, posts a
 * WalletSession of type 55 and opens the identity manager.
 */
package com.melnetix.module.main.ui.activity.identity;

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
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import rx.Observable;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.web3j.crypto.MnemonicUtils;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.crypto.mnemonic.Bip39Mnemonic;
import model.pair.ChineseMnemonicWords;
import model.pair.CipherStepOne;
import app.chain.api.ApiUrls;
import app.wallet.core.res.R;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/main/importIdentityPath")
public class IdentityImportByMnActivity extends MainLockActivity implements IdentityContract.IdentityView, AnalyticsContract.AnalyticsView {
    @BindView(R.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R.id.import_wallet_btn)
    AppCompatButton mImportWalletBtn;
    @BindView(R.id.title_name_tv)
    AppCompatTextView mTitleNameTv;
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.import_mn_edit)
    AppCompatEditText mImportMnEdit;
    @BindView(R.id.set_walletName_edit)
    AppCompatEditText mSetWalletNameEdit;
    @BindView(R.id.set_wallet_password_edit)
    AppCompatEditText mSetWalletPasswordEdit;
    @BindView(R.id.set_wallet_password_again_edit)
    AppCompatEditText mSetWalletPasswordAgainEdit;
    @BindView(R.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R.id.switch_mnemonic_tv)
    AppCompatTextView mSwitchMnemonicTv;
    @BindView(R.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;
    @BindView(R.id.title_password_tv)
    AppCompatTextView mTitlePasswordTv;
    @BindView(R.id.input_mn_error_tv)
    AppCompatTextView mInputMnErrorTv;
    @BindView(R.id.mnpath_iv)
    AppCompatImageView mMnpathIv;
    @BindView(R.id.mn_path_ll)
    LinearLayout mMnPathLl;

    @Inject
    IdentityPresenter2<IdentityContract.IdentityView> identityPresenter;
    @Inject
    protected AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;

    /**
     * initViews fills this list with the four requirement icons at indexes 0 to 3.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();
    /**
     * One-slot holder for the word list that highlightInvalidWords checks against. The switch
     * handler replaces slot 0 and leaves the array itself in place.
     */
    final List<String>[] activeWordLists;
    /**
     * false means the ChineseMnemonicWords list is active and true means the CipherStepOne list.
     * It must change together with activeWordLists[0].
     */
    private boolean isEnglishMode = false;
    List<String> chineseWords = ChineseMnemonicWords.INSTANCE.getWords();
    List<String> englishWords = CipherStepOne.INSTANCE.getWords();

    /**
     * Field initializers run before this body, so chineseWords is already loaded and slot 0 starts
     * non-null, matching isEnglishMode being false.
     */
    public IdentityImportByMnActivity() {
        this.activeWordLists = new List[]{ chineseWords };
    }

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
        // inject must fill the presenter fields before attachView is called on them, and the
        // base-class step runs last.
        getMainActivityComponent().inject(this);
        identityPresenter.attachView(this);
        appLogPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_import_mnemonic_phrase_title);
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        // The path row is hidden on this screen and nothing in this class shows it again.
        mMnPathLl.setVisibility(View.GONE);

        mTitleNameTv.setText(R.string.name_math_identity);
        mSetWalletNameEdit.setHint(R.string.set_name_math_identity);

        mTitlePasswordTv.setText(R.string.password);
        mImportWalletBtn.setText(R.string.import_math_identity);

        Observable<Boolean> serviceChecked = RxCompoundButton.checkedChanges(mServiceCheckbox);

        Observable<CharSequence> mnemonicText = RxTextView.textChanges(mImportMnEdit);
        Observable<CharSequence> passwordText = RxTextView.textChanges(mSetWalletPasswordEdit);
        Observable<CharSequence> passwordAgainText = RxTextView.textChanges(mSetWalletPasswordAgainEdit);
        Observable<CharSequence> nameText = RxTextView.textChanges(mSetWalletNameEdit);

        Observable<Boolean> passwordSatus = Observable.combineLatest(passwordText, passwordAgainText,
                (password, passwordAgain) -> PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv, password.toString().trim(), passwordAgain.toString().trim()));

        // Listen for focus changes to highlight invalid words when user finishes typing
        mImportMnEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean hasFocus) {
                if (!hasFocus) {
                    highlightInvalidWords();
                }
            }
        });

        // Text changes only ever hide the error label, and only when the field is emptied; showing
        // it is left to highlightInvalidWords. The label can therefore stay visible while the user
        // corrects a word, until focus leaves the field.
        mnemonicText.compose(this.<CharSequence>bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence s) {
                        // Only hide error message when text is cleared
                        if (TextUtils.isEmpty(s)) {
                            if (mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                                mInputMnErrorTv.setVisibility(View.GONE);
                            }
                        }
                    }
                });

        // The button needs the terms box checked, a non-empty trimmed phrase, a passing password
        // check and a non-empty trimmed name. Whether the words are valid is not tested here; that
        // happens on click.
        Observable.combineLatest(serviceChecked, mnemonicText, passwordSatus, nameText, (termsChecked, mnemonic, passwordOk, name) -> termsChecked && !TextUtils.isEmpty(mnemonic.toString().trim())
                && passwordOk && !TextUtils.isEmpty(name.toString().trim()))
                .compose(this.<Boolean>bindLifecycle())
                .subscribe(s -> RxView.enabled(mImportWalletBtn).call(s));

        // throttleFirst passes the first tap and drops the others for two seconds, so
        // importIdentity is not started twice by a double tap.
        RxView.clicks(mImportWalletBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.<Void>bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> importIdentity());

        // Each tap flips the mode, swaps slot 0 of activeWordLists, and updates the switch label
        // and the field hint. The one-second throttle keeps a quick double tap from flipping the
        // mode straight back.
        RxView.clicks(mSwitchMnemonicTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Void>bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    isEnglishMode = !isEnglishMode;
                    if (isEnglishMode) {
                        mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_english);
                        activeWordLists[0] = englishWords;
                        mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_chinese_placeholder);
                        // Re-highlight invalid words after switching
                        highlightInvalidWords();
                    } else {
                        mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_chinese);
                        activeWordLists[0] = chineseWords;
                        mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_english_placeholder);
                        // Re-highlight invalid words after switching
                        highlightInvalidWords();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // This class only posts to EventBus and never registers, so there is nothing to
        // unregister.
        identityPresenter.detachView();
        appLogPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Runs its checks in order, and each failure shows an error and returns: first the
     * weak-password status, then generateSeed, then decoding against a word list. The phrase
     * handed to createWallet is either re-encoded from CipherStepOne or one that decoded against
     * ChineseMnemonicWords, so it is always expressed in the ChineseMnemonicWords list.
     */
    private void importIdentity() {
        String passworddesc = mPasswordSatusTv.getText().toString().trim();
        if (getString(R.string.password_strength_low).equals(passworddesc)) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        try {
            // The seed itself is discarded; only whether generateSeed throws matters here.
            MnemonicUtils.generateSeed(mImportMnEdit.getText().toString().trim(), "");
        } catch (Exception e) {
            onError(R.string.mnemonic_phrase_invalid);
            return;
        }

        // Read and trimmed again; the spacing inside the phrase is passed to the word-list
        // decoding as typed.
        String mnemonic = mImportMnEdit.getText().toString().trim();
        if (isEnglishMode) {
            String translated;
            try {
                // Re-encode the phrase from the alternate word list into the default one
                translated = Bip39Mnemonic.entropyToMnemonic(Bip39Mnemonic.mnemonicToEntropy(mnemonic, CipherStepOne.INSTANCE), ChineseMnemonicWords.INSTANCE);
            } catch (Exception e) {
                hideLoading();
                onError(R.string.invaild_mnenic);
                return;
            }
            mnemonic = translated;
        } else {
            try {
                // Decoding is done only to confirm the words belong to the list; the entropy is
                // not used.
                Bip39Mnemonic.mnemonicToEntropy(mnemonic, ChineseMnemonicWords.INSTANCE);
            } catch (Exception e) {
                hideLoading();
                onError(R.string.invaild_mnenic);
                return;
            }
        }

        // Password and name are trimmed exactly as in the enable check, so the values that were
        // checked are the ones stored.
        identityPresenter.createWallet(mSetWalletPasswordEdit.getText().toString().trim(), mSetWalletNameEdit.getText().toString().trim(), mnemonic);
    }

    /**
     * Newlines become spaces and the text splits on runs of whitespace. "a\nb  c" gives ["a", "b",
     * "c"].
     */
    private void highlightInvalidWords() {
        // Rebuilds the text word by word. Words found in activeWordLists[0] by exact,
        // case-sensitive indexOf are kept, others are wrapped in a red font tag, and single spaces
        // rejoin them. For "x y" with only y in the list, the HTML becomes the red-wrapped x, a
        // space, then y.
        String mnemonic = mImportMnEdit.getText().toString();
        mnemonic = mnemonic.replace("\n", " ").trim();
        boolean havasInvalid = false;
        // Empty or whitespace-only input is left untouched, and the error label keeps its current
        // state.
        if (!TextUtils.isEmpty(mnemonic)) {
            StringBuilder sb = new StringBuilder();
            String[] arr = mnemonic.split("\\s+");
            for (int i = 0; i < arr.length; i++) {

                if (activeWordLists[0].indexOf(arr[i]) == -1) {
                    sb.append("<font color=\"#ff3b30\">"+arr[i]+"</font>");
                    havasInvalid = true;
                } else {
                    sb.append(arr[i]);
                }
                if (i != arr.length - 1) {
                    sb.append(" ");
                }

            }
            Spanned span = Html.fromHtml(sb.toString());
            // Replacing the text also collapses whatever separators the user typed into single
            // spaces. It fires the textChanges stream, but the rebuilt text is non-empty, so that
            // stream does not hide the label.
            mImportMnEdit.setText(span);

            // Together with the next check, this makes the label's visibility match whether any
            // word was wrapped in red.
            if (havasInvalid && mInputMnErrorTv.getVisibility() == View.GONE) {
                mInputMnErrorTv.setVisibility(View.VISIBLE);
            }

            if (!havasInvalid && mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                mInputMnErrorTv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The import button is also bound to importIdentity through the click stream in initViews.
     */
    @OnClick({R.id.service_tv, R.id.import_wallet_btn})
    public void onViewClicked(View view) {
        // The service text opens the privacy policy web view under the "URL" key; the import
        // button runs the same checks as the throttled stream.
        final int i = view.getId();
        if (i == R.id.service_tv) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", ApiUrls.privacyPolicyUrl()).navigation();
        } else if (i == R.id.import_wallet_btn) {
            importIdentity();
        }
    }

    @Override
    public void returnMnemonic(String mn) {

    }

    @Override
    public void returnCreateSuccess() {
        AppLogParams params = new AppLogParams();
        params.setImportX("1");
        appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.DIGITAL.getEvent(), params));
        finish();
        EventBus.getDefault().post(new WalletSession(55));

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/identityManager").navigation();
    }
}
