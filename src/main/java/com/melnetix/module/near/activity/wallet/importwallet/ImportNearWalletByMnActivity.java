/*
 * Screen that imports a NEAR account from a mnemonic phrase, for an account name chosen on the
 * previous screen. initViews reads that name and a key list from the launching intent. It wires Rx
 * streams so the import button is enabled only when the terms box is checked and the mnemonic,
 * both passwords and the name are acceptable. It also marks unknown words in red when the phrase
 * field loses focus or the word list is switched. importWallet may re-encode the phrase between
 * the two word lists, hands it with the password and name to the "near" plugin, and passes the
 * resulting keypair with the stored key list to the presenter; backUpMnemonicSuccess, a View2
 * callback, then logs the import and restarts the main screen.
 */
package com.melnetix.module.near.activity.wallet.importwallet;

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
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.near.activity.base.BaseNearActivity;
import com.melnetix.module.near.activity.wallet.createwallet.CreateNearWalletContract;
import com.melnetix.module.near.activity.wallet.createwallet.NearCreateWalletPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.chain.api.ApiUrls;
import app.wallet.js.JsParams;
import app.crypto.mnemonic.Bip39Mnemonic;
import model.pair.ChineseMnemonicWords;
import model.pair.CipherStepOne;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.common.res.R;
import app.wallet.common.res.R2;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Route path that NearCreateNameActivity builds when it opens this screen with the account name
 * and key list extras.
 */
@Route(path = "/near/nearImportByMn")
public class ImportNearWalletByMnActivity extends BaseNearActivity implements CreateNearWalletContract.View2
    ,AnalyticsContract.AnalyticsView{

    /**
     * Filled by Dagger in initInjector, attached there and detached in onDestroy; supplies the
     * plugin config and receives the keypair through verifyPublicKey.
     */
    @Inject
    NearCreateWalletPresenter<CreateNearWalletContract.View2> presenter;

    /**
     * Used here only to upload the import log entry in backUpMnemonicSuccess.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> tracker;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView      mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar                mToolbar;
    @BindView(R2.id.import_mn_edit)
    AppCompatEditText      mImportMnEdit;
    @BindView(R2.id.mn_path_ll)
    LinearLayout           mMnPathLl;
    @BindView(R2.id.mn_path_edit)
    AppCompatEditText      mMnPathEdit;
    @BindView(R2.id.mn_path_title_tv)
    AppCompatTextView      mMnPathTitleTv;
    @BindView(R2.id.set_wallet_password_edit)
    AppCompatEditText      mSetWalletPasswordEdit;
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView      mPasswordSatusTv;
    @BindView(R2.id.set_wallet_password_again_edit)
    AppCompatEditText      mSetWalletPasswordAgainEdit;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox      mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView      mServiceTv;
    @BindView(R2.id.import_wallet_btn)
    AppCompatButton        mImportWalletBtn;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView     mPasswordSameIv;
    @BindView(R2.id.set_walletName_edit)
    AppCompatEditText      mSetWalletNameEdit;
    @BindView(R2.id.set_walletName_text)
    AppCompatTextView      mSetWalletNameTv;
    @BindView(R2.id.password_require_iv1)
    AppCompatImageView     mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv2)
    AppCompatImageView     mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv3)
    AppCompatImageView     mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv4)
    AppCompatImageView     mPasswordRequireIv4;
    @BindView(R2.id.switch_mnemonic_tv)
    AppCompatTextView      mSwitchMnemonicTv;
    @BindView(R2.id.input_mn_error_tv)
    AppCompatTextView      mInputMnErrorTv;


    /**
     * The four password requirement icons, inserted in a fixed order in initViews and handed to
     * PasswordStrengthUtils on every password change.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();
    /**
     * Flipped by the switch text; while true, typed words are checked against englishWordList and
     * importWallet re-encodes the phrase into the Chinese list. It starts false, so checks start
     * against the Chinese list and the phrase is sent as typed.
     */
    private boolean convertFromChinese = false;

    List<String> chineseWordList = ChineseMnemonicWords.INSTANCE.getWords();
    List<String> englishWordList = CipherStepOne.INSTANCE.getWords();
    /**
     * Single slot holding the list that highlightInvalidWords checks against; it starts as
     * chineseWordList and the switch handler replaces slot 0.
     */
    final List<String> wordLists[] = new List[]{chineseWordList};
    /**
     * Key list from the NEAR_KEYLIST extra, passed unchanged to verifyPublicKey after the plugin
     * returns a keypair.
     */
    private String  accountKeyList;


    @Override
    public int getLayoutId() {
        return R.layout.eth_activity_importbymn;
    }

    @Override
    public void initInjector() {
        // Injection has to come before attachView, because presenter and tracker are null until
        // Dagger sets them.
        getNearActivityComponent().inject(this);
        presenter.attachView(this);
        tracker.attachView(this);
        super.initInjector();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }


    @Override
    public void initViews() {
        // The account name is fixed by the previous screen, so the editable name field and the
        // path row are hidden and the read-only name text shows the NEAR_ACCOUNTNAME extra.
        mMnPathLl.setVisibility(View.GONE);
        mSetWalletNameEdit.setVisibility(View.GONE);
        mSetWalletNameTv.setVisibility(View.VISIBLE);
        String accountName = getIntent().getStringExtra(NearCreateNameActivity.NEAR_ACCOUNTNAME);
        accountKeyList = getIntent().getStringExtra(NearCreateNameActivity.NEAR_KEYLIST);
        mSetWalletNameTv.setText(accountName);
        mSetWalletNameEdit.setEnabled(false);
        mToolbarTitleTv.setText(R.string.wallet_import_mnemonic_phrase_title);

        // Index order matters to PasswordStrengthUtils, which receives this list as the
        // requirement icons.
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        mMnPathTitleTv.setText(R.string.wallet_import_mnemonic_phrase_crypto_type_title);

        // RxBinding emits the current checked state or text on subscription, so the combineLatest
        // streams below produce a value as soon as they are subscribed, not only after the first
        // edit.
        Observable<Boolean> checkSureObservable = RxCompoundButton.checkedChanges(mServiceCheckbox);
        Observable<CharSequence> mnObservable = RxTextView.textChanges(mImportMnEdit);
        Observable<CharSequence> passwordObservable = RxTextView.textChanges(mSetWalletPasswordEdit);
        Observable<CharSequence> repeatPasswordObservable = RxTextView.textChanges(mSetWalletPasswordAgainEdit);
        Observable<CharSequence> walletNameObservable = RxTextView.textChanges(mSetWalletNameTv);


        // Checking words only on focus loss keeps highlightInvalidWords, which rewrites the whole
        // text, from running on each keystroke.
        mImportMnEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b){
                    highlightInvalidWords();
                }
            }
        });

        // highlightInvalidWords returns early on empty text and never clears the error label then,
        // so this subscriber hides it when the field is emptied.
        mnObservable
            .compose(bindLifecycle())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<CharSequence>() {
                @Override
                public void call(CharSequence charSequence) {
                    if (TextUtils.isEmpty(charSequence)) {
                        if (mInputMnErrorTv.getVisibility() == View.VISIBLE) {
                            mInputMnErrorTv.setVisibility(View.GONE);
                        }
                    }
                }
            });


        // Emits the result of updatePasswordStrengthViews, which also refreshes the strength text
        // and icons, each time either password field changes; both values are trimmed first.
        Observable<Boolean> passwordObser = Observable.combineLatest(passwordObservable, repeatPasswordObservable, (psw, rePsw) -> PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv, psw.toString().trim(), rePsw.toString().trim()));

        // The button is enabled only when all four hold. For example, checked box, mnemonic "   ",
        // valid passwords, name "abc": the trimmed mnemonic is empty, so false is emitted and the
        // button is disabled.
        Observable.combineLatest(checkSureObservable, mnObservable, passwordObser, walletNameObservable, (aBoolean, mnCharSequence, passwordResult, walletNameCharSequence) -> aBoolean && !TextUtils.isEmpty(mnCharSequence.toString().trim()) && passwordResult && !TextUtils.isEmpty(walletNameCharSequence.toString().trim()))
            .compose(bindLifecycle())
            .subscribe(aBoolean -> {
                RxView.enabled(mImportWalletBtn).call(aBoolean);
            });

        // A second tap within two seconds of the first is dropped, so importWallet is not started
        // twice.
        RxView.clicks(mImportWalletBtn)
            .throttleFirst(2, TimeUnit.SECONDS)
            .compose(bindLifecycle())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> {
                importWallet();
            });

        RxView.clicks(mSwitchMnemonicTv)
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(bindLifecycle())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(click -> {
                // Each tap flips the mode and re-runs the word check at once, so the red marks
                // always match the list in slot 0.
                convertFromChinese = !convertFromChinese;
                if (convertFromChinese){
                    mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_english);
                    wordLists[0] = englishWordList;
                    mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_chinese_placeholder);
                    highlightInvalidWords();
                }else{
                    mSwitchMnemonicTv.setText(R.string.wallet_import_mnemonic_phrase_chinese);
                    wordLists[0] = chineseWordList;
                    mImportMnEdit.setHint(R.string.wallet_import_mnemonic_phrase_english_placeholder);
                    highlightInvalidWords();
                }

            });
    }

    private void importWallet() {

        // Strength is read from the status text that updatePasswordStrengthViews wrote, so only
        // the exact low-strength label blocks the import here.
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        // Each error path below calls hideLoading before reporting; the keypair callback does not
        // call it here.
        showLoading();
        String mnemonic = mImportMnEdit.getText().toString().trim();
        if (convertFromChinese){
            // Re-encode the mnemonic through its entropy with the other word list
            try {
                // Decodes the phrase to entropy with the CipherStepOne word list and encodes that
                // entropy again with the Chinese list. Any exception from either step ends the
                // import with the invalid mnemonic message.
                mnemonic = Bip39Mnemonic.entropyToMnemonic(Bip39Mnemonic.mnemonicToEntropy(mnemonic, CipherStepOne.INSTANCE), ChineseMnemonicWords.INSTANCE);
            }catch (Exception e){
                hideLoading();
                onError(R.string.invaild_mnenic);
                return;
            }
        }
        // A null plugin for the "near" key shows the invalid plugin error instead of importing.
        PluginApi plugin = presenter.getPluginConfig().getPlugin("near");
        if (plugin != null) {
            // Password, mnemonic and the displayed account name are all trimmed before they are
            // packed into the plugin parameters.
            plugin.importMnemonic(JsParams.buildMnemonicAccountParams(
                mSetWalletPasswordEdit.getText().toString().trim(),
                mnemonic,
                mSetWalletNameTv.getText().toString().trim()), new ZalraLixKeypairCallBack() {
                @Override
                public void errorException(ApiException e) {
                    hideLoading();
                    onError(e);
                }

                @Override
                public void keypairCallBack(KeypairsBean keypairsBean) {
                        // Sets the hashMn flag on the keypair before verifyPublicKey receives it
                        // with the trimmed account name and the intent's key list.
                        keypairsBean.setHashMn(true);
                        presenter.verifyPublicKey(keypairsBean,mSetWalletNameTv.getText().toString().trim(),accountKeyList);
                }
            });
        }else{
            hideLoading();
            onError(R.string.invaild_plugin);
        }
    }

    // Marks words missing from the current word list in red
    private void highlightInvalidWords() {
        // Newlines become spaces and the split on whitespace runs collapses gaps, so "word1
        // word2\nword3" yields three words.
        String mnemonic = mImportMnEdit.getText().toString().replace("\n", " ").trim();
        if (TextUtils.isEmpty(mnemonic)){
            return ;
        }
        StringBuilder html = new StringBuilder();
        String[] words = mnemonic.split("\\s+");
        boolean containInvalidWord = false;
        for (int i = 0; i < words.length; i++) {
            // indexOf is an exact, case-sensitive match against the current list, so a word typed
            // with a capital letter is marked red.
            int index = wordLists[0].indexOf(words[i]);
            if (index == -1){
                containInvalidWord = true;
                html.append("<font color=\"#ff3b30\">" + words[i] + "</font>");
            }else{
                html.append(words[i]);
            }
            if (i != words.length - 1){
                html.append(" ");
            }
        }

        Spanned result = Html.fromHtml(html.toString());

        // Replaces the text with the words joined by single spaces. This fires textChanges again,
        // so the button state is recomputed.
        mImportMnEdit.setText(result);

        // The label is shown if at least one word is unknown and hidden when all match.
        if (containInvalidWord){
            if (mInputMnErrorTv.getVisibility() == View.GONE){
                mInputMnErrorTv.setVisibility(View.VISIBLE);
            }
        }else{
            if (mInputMnErrorTv.getVisibility() == View.VISIBLE){
                mInputMnErrorTv.setVisibility(View.GONE);
            }
        }
    }



    @OnClick({R2.id.service_tv})
    public void onViewClicked(View view) {
        // Only service_tv is bound to this handler; it opens the web view route with the privacy
        // policy URL.
        if (R.id.service_tv == view.getId()) {
            ARouter.getInstance().build("/main/webviewClient").withString("URL", ApiUrls.privacyPolicyUrl()).navigation();
        }
    }


    @Override
    public void onDestroy() {
        // Both presenters are detached before the base class tears down the activity.
        presenter.detachView();
        tracker.detachView();
        super.onDestroy();
    }

    @Override
    public void backUpMnemonicSuccess(String s) {
        // Logs an IMPORTWALLET event whose params carry the code 31 and the string the presenter
        // passed in.
        tracker.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(31, s)));

        // NEW_TASK with CLEAR_TASK drops this import flow from the back stack, and the extra tells
        // the main screen that a wallet was just created.
        ARouter.getInstance()
            .build("/main/Main")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withBoolean("CREATE_WALLET_SUCCESS", true)
            .navigation();
    }

    @Override
    public void openCreateWalletSuccessActivity(BaseWalletAbstract baseWalletAbstract, String s) {

    }



}
