/*
 * Checks that the user can rebuild the mnemonic phrase by tapping shuffled word tags in order. On
 * success it derives the EOS public key from the phrase and routes by the TYPE extra. Taps move
 * words from the shuffled pool (mMnemonicFl2) into the selected row (mMnemonicFl1) and back. The
 * select flag on each shared MnTagBean keeps both rows consistent. The confirm button joins the
 * selected words and compares them with the "MN" extra. For TYPE 2 the presenter creates the
 * account, and a callback decides between a success dialog and a warning that offers import by
 * mnemonic instead.
 */
package com.melnetix.module.eos.activity.wallet.backupwallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.MnTagBean;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.widgets.flowlayout.FlowLayout;
import com.melnetix.module.common.widgets.flowlayout.TagAdapter;
import com.melnetix.module.common.widgets.flowlayout.TagFlowLayout;
import com.melnetix.module.eos.activity.base.BaseEosActivity;
import com.melnetix.module.eos.activity.wallet.createaccount.CreateAccountContract;
import com.melnetix.module.eos.activity.wallet.createaccount.EosCreateAccountPresenter;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.callback.account.BoolCallback;
import codec.hex.HexUtils;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.crypto.mnemonic.Bip39Mnemonic;
import app.crypto.mnemonic.KeyDerivation;
import model.pair.CipherStepOne;
import model.pair.ChineseMnemonicWords;
import app.wallet.core.eos.R;
import app.wallet.core.eos.R2;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

@Route(path = "/eos/BackUpMnemonic")
public class EosBackUpMnemonicActivity extends BaseEosActivity implements CreateAccountContract.View2, AnalyticsContract.AnalyticsView {

    /**
     * Extra key that carries the derived public key to the create-exchange and create-friend-pay
     * screens.
     */
    public static final String EOS_PUBLICKEY = "EOS_PUBLICKEY";

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.mnemonic_fl_1)
    TagFlowLayout mMnemonicFl1;
    @BindView(R2.id.mnemonic_fl_2)
    TagFlowLayout mMnemonicFl2;
    @BindView(R2.id.copymn_true_btn)
    AppCompatButton mCopymnTrueBtn;

    /**
     * Assigned in initViews after the pool's tap listener is registered; a tap can only arrive
     * after initViews returns, so the listener always sees it set.
     */
    private TagAdapter<MnTagBean> selectedTagAdapter;

    /**
     * Words in the order the user tapped them; onViewClicked compares this order.
     */
    private ArrayList<MnTagBean> selectedTags = new ArrayList<>();
    /**
     * Pool of words in random order; it holds the same MnTagBean objects as selectedTags, so a
     * select flag set through one list shows in the other.
     */
    private ArrayList<MnTagBean> shuffledTags = new ArrayList<>();

    @Inject
    EosCreateAccountPresenter<CreateAccountContract.View2> presenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> analyticsPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_mnemonic;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * The component fills presenter and analyticsPresenter first, so both exist before attachView;
     * onDestroy detaches both again.
     */
    @Override
    public void initInjector() {
        getEosActivityComponent().inject(this);
        presenter.attachView(this);
        analyticsPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.manage_wallet_backup_mnemonic_phrase);
        // When the extra exists, the pool becomes that list itself and is shuffled in place;
        // without it an empty pool is shuffled and no tags appear.
        ArrayList<MnTagBean> MnemonicTags = getIntent().getParcelableArrayListExtra("MNEMONIC");
        if (MnemonicTags != null) {
            shuffledTags = MnemonicTags;
        }
        Collections.shuffle(shuffledTags);
        final TagAdapter<MnTagBean> shuffledAdapter = new TagAdapter<MnTagBean>(shuffledTags) {
            @Override
            public View getView(FlowLayout parent, int position, MnTagBean tag) {
                View inflate = LayoutInflater.from(EosBackUpMnemonicActivity.this).inflate(
                    R.layout.eth_item_mnemonic, null, false);
                LinearLayout mAddtokenLl = (LinearLayout) inflate.findViewById(R.id.item_mnemonic_ll);
                AppCompatTextView itemMnemonicTv = (AppCompatTextView) inflate
                    .findViewById(R.id.item_mnemonic_tv);
                itemMnemonicTv.setText(tag.getTagText());
                // A selected word stays in the pool at its position, greyed and with its container
                // not clickable; an unselected word gets the white background and black text.
                if (tag.isSelect()) {
                    mAddtokenLl.setClickable(false);
                    itemMnemonicTv.setBackgroundColor(ContextCompat.getColor(EosBackUpMnemonicActivity.this,
                        R.color.neutral_colors_grey_05));
                    itemMnemonicTv.setTextColor(ContextCompat.getColor(EosBackUpMnemonicActivity.this,
                        R.color.text_colors_grey));
                } else {
                    mAddtokenLl.setClickable(true);
                    itemMnemonicTv.setBackgroundColor(ContextCompat.getColor(EosBackUpMnemonicActivity.this,
                        R.color.background_colors_white));
                    itemMnemonicTv.setTextColor(ContextCompat.getColor(EosBackUpMnemonicActivity.this,
                        R.color.text_colors_black));
                }
                return inflate;
            }
        };
        mMnemonicFl2.setAdapter(shuffledAdapter);

        mMnemonicFl2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Words already selected are ignored, so each word enters selectedTags at most
                // once; setting the adapter on mMnemonicFl1 again redraws the selected row with
                // the new word at its end.
                if (!shuffledTags.get(position).isSelect()) {
                    shuffledTags.get(position).setSelect(true);
                    selectedTags.add(shuffledTags.get(position));
                    shuffledAdapter.setData(shuffledTags);
                    mMnemonicFl1.setAdapter(selectedTagAdapter);
                }
                return true;
            }
        });

        selectedTagAdapter = new TagAdapter<MnTagBean>(selectedTags) {
            @Override
            public View getView(FlowLayout parent, int position, MnTagBean tag) {
                View inflate = LayoutInflater.from(EosBackUpMnemonicActivity.this).inflate(
                    R.layout.eth_item_mnemonic, null, false);

                AppCompatTextView itemMnemonicTv = (AppCompatTextView) inflate
                    .findViewById(R.id.item_mnemonic_tv);
                itemMnemonicTv.setText(tag.getTagText());
                return inflate;
            }
        };
        mMnemonicFl1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                MnTagBean mnTagBean = selectedTags.get(position);
                // Removing by index closes the gap, so every later word moves one place earlier in
                // the order that onViewClicked compares.
                selectedTags.remove(position);
                selectedTagAdapter.setData(selectedTags);
                // Membership uses MnTagBean equality. The bean is unmarked in place, so the word
                // keeps its place in the pool.
                if (shuffledTags.contains(mnTagBean)) {
                    mnTagBean.setSelect(false);
                    shuffledAdapter.setData(shuffledTags);
                }
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Matches the attachView calls in initInjector.
        presenter.detachView();
        analyticsPresenter.detachView();
        super.onDestroy();
    }

    @OnClick(R2.id.copymn_true_btn)
    public void onViewClicked() {
        // Words are joined without separators on both sides. For "MN" = "a b c" and selected a, b,
        // c, both strings are "abc" and the check passes. Selecting b, a, c gives "bac" and fails.
        StringBuilder sb = new StringBuilder();
        for (MnTagBean mnTagBean : selectedTags) {
            sb.append(mnTagBean.getTagText());
        }
        // MN holds whichever form the previous screen was showing, the same form as the tags in
        // MNEMONIC.
        String mnemonic = getIntent().getStringExtra("MN");
        StringBuilder sb2 = new StringBuilder();
        if (!TextUtils.isEmpty(mnemonic)){
            String[] split = mnemonic.split(" ");
            for(String str : split){
                sb2.append(str);
            }
        }
        if (sb.toString().equals(sb2.toString())) {
            // TYPE, which defaults to 0, picks the next step. With 0 or 1 the public key and
            // account name go to an account-creation screen. With 2 the account is created here.
            // Any other value returns to wallet management with a cleared task stack.
            int type = getIntent().getIntExtra("TYPE", 0);
            // With ISCN true the phrase is in the CipherStepOne form; converting it back to
            // ChineseMnemonicWords gives the phrase the previous screen first received, so both
            // display forms yield the same seed and key.
            if(getIntent().getBooleanExtra("ISCN", false)) {
                mnemonic = Bip39Mnemonic.entropyToMnemonic(Bip39Mnemonic.mnemonicToEntropy(mnemonic, CipherStepOne.INSTANCE), ChineseMnemonicWords.INSTANCE);
            }
            // The seed uses an empty passphrase. The private key derived from it is hex-encoded
            // for PrivateKeySigner, and that signer's public key string is what the next screens
            // receive.
            byte[] seed = Bip39Mnemonic.mnemonicToSeed(mnemonic, "");
            byte[] privateKey = KeyDerivation.deriveKeyOnMainNet(seed, 194);
            String privateKeyString = HexUtils.toHexString(privateKey);
            PrivateKeySigner privateKeySigner = new PrivateKeySigner(privateKeyString);
            String publicKey = privateKeySigner.getPublicKey().toString();
            if (type == 0) { // 交易所钱包
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/eos/createExChange")
                    .withString(EOS_PUBLICKEY, publicKey)
                    .withString("EOS_ACCOUNTNAME", getIntent().getStringExtra("EOS_ACCOUNTNAME"))
                    .navigation();
            } else if (type == 1) { // 朋友钱包
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/eos/createFriendPay")
                    .withString(EOS_PUBLICKEY, publicKey)
                    .withString("EOS_ACCOUNTNAME", getIntent().getStringExtra("EOS_ACCOUNTNAME"))
                    .navigation();
            } else if (type == 2) {
                createWallet(mnemonic);
            } else { // 管理钱包
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/manageWallet")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation();
            }
        } else {
            // A mismatch leaves the selection as it is and reports the invalid-phrase text through
            // onError.
            onError(getString(R.string.mnemonic_phrase_invalid));
        }
    }

    /**
     * Sends the invite code, account name, phrase and password from the intent to
     * createAccountByFriendPay; by now the phrase is in the ChineseMnemonicWords form. The
     * BoolCallback decides which dialog appears.
     */
    private void createWallet(final String mnemonic) {
        final String accountName = getIntent().getStringExtra("EOS_ACCOUNTNAME");
        String inviteCode = getIntent().getStringExtra("EOS_INVITE_CODE");
        String password = getIntent().getStringExtra("EOS_PASSWORD");
        this.presenter.createAccountByFriendPay(
            inviteCode,
            accountName,
            mnemonic,
            password,
            new BoolCallback() {
                @Override
                public void setChecked(boolean valid) {
                    if(valid) {
                        // The event is logged before the dialog opens, with accountName in its
                        // params.
                        analyticsPresenter.uploadAppLog(new AppLog(
                            AppLogEvent.CREATEWALLET.getEvent(),
                            new AppLogParams(3, accountName)
                        ));
                        // Not cancelable, so the only way out is confirm, which clears the task
                        // and starts the main screen with CREATE_WALLET_SUCCESS true.
                        new AlertDialog.Builder(EosBackUpMnemonicActivity.this, R.style.BDAlertDialog)
                            .setCancelable(false)
                            .setMessage(R.string.eos_account_create_success_pendding_propmt)
                            .setPositiveButton(getString(R.string.confirm), (DialogInterface dialog, int which) -> {
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .withBoolean("CREATE_WALLET_SUCCESS", true)
                                    .navigation();
                            })
                            .create()
                            .show();
                    } else {
                        new AlertDialog.Builder(EosBackUpMnemonicActivity.this, R.style.BDAlertDialog)
                            .setTitle(getString(R.string.disclaimer_warning_title))
                            .setMessage(getString(R.string.disclaimer_privatekey_warning_message))
                            .setPositiveButton(getString(R.string.confirm), (DialogInterface dialog, int which) -> {
                                // Confirm clears the task to the main screen and then opens the
                                // import-by-mnemonic screen on top of it; cancel only closes the
                                // dialog.
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .navigation();
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/importByMn").navigation();
                            })
                            .setNegativeButton(getString(R.string.cancle), null)
                            .create()
                            .show();
                    }
                }
            }
        );
    }
}
