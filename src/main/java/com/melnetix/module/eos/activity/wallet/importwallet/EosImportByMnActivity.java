/*
 * Takes a typed mnemonic phrase and checks each word against a Chinese or an English word list.
 * When every word is known, it asks the presenter to decrypt the phrase and look up accounts. The
 * active list is kept in the one-slot activeWordList; the switch handler replaces it and both
 * checking paths read it. On an import click or a language switch, the text is rebuilt with
 * unknown words wrapped in red font markup and written back, and the error label is shown or
 * hidden to match.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import model.pair.CipherStepOne;
import model.pair.ChineseMnemonicWords;
import app.mvp.AnalyticsContract;
import com.wallet.app.eos.R;
import com.wallet.app.eos.R2;
import rx.android.schedulers.AndroidSchedulers;

@Route(path = "/eos/importByMn")
public class EosImportByMnActivity extends BaseEosActivity implements EosImportByPrivateKeyContract.View2, AnalyticsContract.AnalyticsView {
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.import_mn_edit)
    AppCompatEditText     mImportMnEdit;
    @BindView(R2.id.import_mn_btn)
    AppCompatButton mImportMnBtn;
    @BindView(R2.id.switch_mnemonic_tv)
    AppCompatTextView mSwitchMnemonicTv;
    @BindView(R2.id.input_mn_error_tv)
    AppCompatTextView mInputMnErrorTv;
    @Inject
    EosImportByPrivateKeyPresenter<EosImportByPrivateKeyContract.View2>
            presenter;

    /**
     * These key strings match the extras EosImportAccountActivity reads for account names and the
     * private key.
     */
    public static final  String EOS_ACCOUNT    = "EOS_ACCOUNT";
    public static final  String EOS_PRIVATEKEY = "EOS_PRIVATEKEY";


    /**
     * false means the Chinese list. The switch click flips it, and it is sent to
     * decryptAndQueryAccounts with the phrase.
     */
    boolean       isEnglish      = false;
    List<String>  chineseWords   = ChineseMnemonicWords.INSTANCE.getWords();
    List<String>  englishWords   = CipherStepOne.INSTANCE.getWords();
    /**
     * Slot 0 holds the list that words are checked against. It starts as the Chinese list, which
     * matches isEnglish being false.
     */
    final List<String>[] activeWordList = new List[] { chineseWords };

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_importbymn;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getEosActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_import_mnemonic_phrase_title);

        // Clearing the field hides the error label, and the button is enabled exactly while the
        // text is non-empty. The setText calls in the checkers also pass through here.
        RxTextView.textChanges(mImportMnEdit).compose(bindLifecycle())
                .subscribe(value -> {
                    if (TextUtils.isEmpty(value) && mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                        mInputMnErrorTv.setVisibility(View.GONE);
                    }
                    RxView.enabled(mImportMnBtn).call(!TextUtils.isEmpty(value));
                });

        RxView.clicks(mImportMnBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The trimmed text is non-empty in this branch, so the split below yields at
                    // least one word.
                    String mnemonic = mImportMnEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(mnemonic)) {
                        StringBuilder stringBuilder = new StringBuilder();
                        // Splits on any run of whitespace, so repeated spaces and line breaks
                        // separate words without yielding empty or joined tokens.
                        String[] mnList = mnemonic.split("\\s+");
                        boolean isWrong = false;
                        for (int i = 0; i < mnList.length; i++) {
                            // Empty tokens are never flagged, and indexOf scans the list once for
                            // each word. For example, in "abc xyz" with only abc in the list, the
                            // result is abc followed by xyz wrapped in the red font tag, and
                            // isWrong becomes true.
                            if (!mnList[i].isEmpty() && activeWordList[0].indexOf(mnList[i]) == -1) {
                                stringBuilder.append("<font color=\"#ff3b30\">" + mnList[i] + "</font>");
                                isWrong = true;
                            } else {
                                stringBuilder.append(mnList[i]);
                            }
                            if (i != mnList.length - 1) {
                                stringBuilder.append(" ");
                            }
                        }
                        // Html.fromHtml turns the markup into spans. Writing it back replaces the
                        // user's line breaks and runs of spaces with single spaces.
                        Spanned spanned = Html.fromHtml(stringBuilder.toString());
                        mImportMnEdit.setText(spanned);
                        if (isWrong && mInputMnErrorTv.getVisibility() == View.GONE) {
                            mInputMnErrorTv.setVisibility(View.VISIBLE);
                        }
                        if (!isWrong && mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                            mInputMnErrorTv.setVisibility(View.GONE);
                        }

                        // The trimmed input is sent rather than the rebuilt text, and only when no
                        // word was flagged.
                        if (!isWrong) {
                            presenter.decryptAndQueryAccounts(mnemonic, isEnglish ,new EosImportByMnCallback(this));
                        }
                    }
                });

        RxView.clicks(mSwitchMnemonicTv).throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Flips the language, swaps the checked list and re-runs the check so existing
                    // text is re-marked against the new list.
                    isEnglish = !isEnglish;
                    if (isEnglish) {
                        mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_english);
                        activeWordList[0] = englishWords;
                        mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_chinese_placeholder);
                        highlightInvalidWords();
                    } else {
                        mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_chinese);
                        activeWordList[0] = chineseWords;
                        mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_english_placeholder);
                        highlightInvalidWords();
                    }
                });
    }

    // Re-checks the entered words against the active word list and marks unknown words in red
    private void highlightInvalidWords() {

        // Line breaks become spaces, and the text is split on single spaces without trimming.
        // Repeated or leading spaces therefore give empty tokens, which stay unflagged and are
        // rejoined, so the original spacing is kept.
        String mnemonic = mImportMnEdit.getText().toString().replace("\n", " ");
        if (!TextUtils.isEmpty(mnemonic)) {
            StringBuilder stringBuilder = new StringBuilder();
            String[] mnList = mnemonic.split(" ");
            boolean isWrong = false;
            for (int i = 0; i < mnList.length; i++) {
                if (!mnList[i].isEmpty() && activeWordList[0].indexOf(mnList[i]) == -1) {
                    stringBuilder.append("<font color=\"#ff3b30\">" + mnList[i] + "</font>");
                    isWrong = true;
                } else {
                    stringBuilder.append(mnList[i]);
                }
                if (i != mnList.length - 1) {
                    stringBuilder.append(" ");
                }
            }
            // Unlike the click path, this never calls the presenter; it only updates the marks and
            // the error label.
            Spanned spanned = Html.fromHtml(stringBuilder.toString());
            mImportMnEdit.setText(spanned);
            if (isWrong && mInputMnErrorTv.getVisibility() == View.GONE) {
                mInputMnErrorTv.setVisibility(View.VISIBLE);
            }
            if (!isWrong && mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                mInputMnErrorTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy so it stops referring to this view.
        presenter.detachView();
        super.onDestroy();
    }
}
