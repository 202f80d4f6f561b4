/*
 * Shows a mnemonic phrase from the "MN" extra as word tags, lets the user switch to the same
 * phrase in another word list, and then opens the word-order check. initViews builds two tag lists
 * and one adapter whose data the toggle swaps; the mnemonic field changes with the toggle, so it
 * matches the shown list. The screen registers on EventBus in initViews, unregisters in onDestroy,
 * and closes when the check posts a WalletSession of type 55.
 */
package com.melnetix.module.main.ui.activity.backup;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.common.base.Splitter;
import com.jakewharton.rxbinding.view.RxView;
import com.melnetix.module.common.bean.MnTagBean;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.flowlayout.FlowLayout;
import com.melnetix.module.common.widgets.flowlayout.TagAdapter;
import com.melnetix.module.common.widgets.flowlayout.TagFlowLayout;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.crypto.mnemonic.Bip39Mnemonic;
import model.pair.ChineseMnemonicWords;
import model.pair.CipherStepOne;
import app.wallet.core.res.R;
import app.wallet.core.res.R2;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@Route(path = "/main/tortariaBackUpMn")
public class BackUpMnActivity extends MainLockActivity {

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.copy_tag_fl)
    TagFlowLayout mCopyTagFl;
    @BindView(R2.id.copy_done_btn)
    AppCompatButton mCopyDoneBtn;
    @BindView(R2.id.change_mn_cn_tv)
    AppCompatTextView mChangeMnCnTv;

    /**
     * Phrase now on screen: it starts as the "MN" extra and the toggle swaps it with the converted
     * phrase.
     */
    private String mnemonic;

    /**
     * Original words, one tag per space-separated word, in phrase order.
     */
    private ArrayList<MnTagBean> mnemonicTags = new ArrayList<>();

    /**
     * Tags of the converted phrase, filled in initViews.
     */
    private ArrayList<MnTagBean> shuffledMnemonicTags = new ArrayList<>();

    /**
     * True while the converted phrase and its tags are on screen; openMnemonicCheck reads it to
     * pick which list to send.
     */
    private boolean showingShuffled = false;

    /**
     * Opens "/main/backUpMnemonic" to check the words. "MNEMONIC" and "MN" are the keys
     * BackUpMnemonicActivity reads. The tag list follows the toggle, so the
     * check uses the words the user saw.
     */
    private void openMnemonicCheck() {
        ARouter
                .getInstance()
                .build("/main/backUpMnemonic")
                .withParcelableArrayList("MNEMONIC", showingShuffled ? shuffledMnemonicTags : mnemonicTags)
                .withString("MN", mnemonic)
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_copymn;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        // Registered first, so a type-55 event reaches this screen while it is open; onDestroy
        // undoes this.
        EventBus.getDefault().register(BackUpMnActivity.this);
        mToolbarTitleTv.setText(R.string.manage_wallet_backup_mnemonic_phrase);


        // Shown on each entry to this screen. Its confirm button has no listener and only
        // dismisses the dialog.
        AlertDialog dialog = new AlertDialog
                .Builder(BackUpMnActivity.this, R.style.BDAlertDialog)
                .setMessage(R.string.screen_capture_warming)
                .setPositiveButton(R.string.confirm, null)
                .create();
        dialog.show();


        String mnemonicPhrase = getIntent().getStringExtra("MN");
        mnemonic = mnemonicPhrase;
        if (!TextUtils.isEmpty(mnemonic)) {
            // Splitting on a single space keeps empty strings, so "a  b" with two spaces gives
            // three tags, the middle one empty.
            List<String> mnSplits = Splitter.on(" ").splitToList(mnemonic);
            for (String mns : mnSplits) {
                mnemonicTags.add(new MnTagBean(mns));
            }
        }


        // Same phrase in the other word list, converted through its entropy
        String wordsInOtherLanguage = Bip39Mnemonic.entropyToMnemonic(
                Bip39Mnemonic.mnemonicToEntropy(
                        mnemonic,
                        ChineseMnemonicWords.INSTANCE
                ),
                CipherStepOne.INSTANCE);


        // Split the same way as the original phrase. An empty conversion leaves this list empty,
        // and the toggle would then show no words.
        if (!TextUtils.isEmpty(wordsInOtherLanguage)) {
            List<String> mnSplits = Splitter.on(" ").splitToList(wordsInOtherLanguage);
            for (String mns : mnSplits) {
                shuffledMnemonicTags.add(new MnTagBean(mns));
            }
        }


        // Adapter
        final TagAdapter adapter = new TagAdapter<MnTagBean>(mnemonicTags) {
            @Override
            public View getView(FlowLayout parent, int position, MnTagBean mnTagBean) {
                LayoutInflater mlayoutun = LayoutInflater.from(BackUpMnActivity.this);

                View child = mlayoutun.inflate(R.layout.eth_item_mnemonic, null, false);
                AppCompatTextView mnemonicTv = child.findViewById(R.id.item_mnemonic_tv);
                mnemonicTv.setText(mnTagBean.getTagText());
                return child;
            }
        };

        mCopyTagFl.setAdapter(adapter);
        // Toggles between the original phrase and the converted one
        RxView.clicks(mChangeMnCnTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Void>bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Tags, label and mnemonic are switched together, so the check screen gets
                        // a phrase that matches the word list it receives.
                        showingShuffled = !showingShuffled;
                        if (showingShuffled) {
                            mChangeMnCnTv.setText(R.string.backup_switch_mnemonic_en);
                            adapter.setData(shuffledMnemonicTags);
                            mnemonic = wordsInOtherLanguage;
                        } else {
                            mChangeMnCnTv.setText(R.string.backup_switch_mnemonic_cn);
                            adapter.setData(mnemonicTags);
                            mnemonic = mnemonicPhrase;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 55 is posted once the backup has been verified
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Events of any other type are ignored.
        if (event.getType() == 55) {
            finish();
        }
    }

    @OnClick(R2.id.copy_done_btn)
    public void onViewClicked() {
        // Each tap opens a new check screen with the phrase shown at that moment.
        openMnemonicCheck();
    }
}
