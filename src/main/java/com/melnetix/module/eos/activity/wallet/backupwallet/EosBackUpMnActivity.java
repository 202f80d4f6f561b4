/*
 * Shows a mnemonic phrase as word tags for the user to copy down. The user can switch between two
 * word-list forms of the same phrase, and the chosen form goes on to the confirmation screen at
 * "/eos/BackUpMnemonic". initViews builds both tag lists from the "MN" extra before any tap can
 * arrive. The toggle swaps the adapter data and the mnemonic field together. openBackUpMnemonic
 * reads switchedMode to pick which list and which string to send.
 */
package com.melnetix.module.eos.activity.wallet.backupwallet;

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
import com.google.common.base.Splitter;
import com.melnetix.module.common.bean.MnTagBean;
import com.melnetix.module.common.widgets.flowlayout.FlowLayout;
import com.melnetix.module.common.widgets.flowlayout.TagAdapter;
import com.melnetix.module.common.widgets.flowlayout.TagFlowLayout;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.crypto.mnemonic.Bip39Mnemonic;
import model.pair.CipherStepOne;
import model.pair.ChineseMnemonicWords;
import app.wallet.core.eos.R;
import app.wallet.core.eos.R2;

@Route(path = "/eos/backUpMn")
public class EosBackUpMnActivity extends BaseEosActivity {
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.copy_tag_fl)
    TagFlowLayout mCopyTagFl;
    @BindView(R2.id.change_mn_cn_tv)
    AppCompatTextView mChangeMnCnTv;
    @BindView(R2.id.copy_done_btn)
    AppCompatButton mCopyDoneBtn;
    /**
     * Phrase string that is sent on as "MN"; the toggle keeps it in step with switchedMode.
     */
    private String mnemonic;
    private ArrayList<MnTagBean> mnemonicTags = new ArrayList<>();
    /**
     * Words of the phrase re-encoded with CipherStepOne; they are shown and sent on only while
     * switchedMode is true.
     */
    private ArrayList<MnTagBean> convertedMnemonicTags = new ArrayList<>();
    private boolean switchedMode = false;

    /**
     * The button goes through openBackUpMnemonic, which builds the request for
     * "/eos/BackUpMnemonic".
     */
    @OnClick(R2.id.copy_done_btn)
    public void onViewClicked() {
        openBackUpMnemonic();
    }

    /**
     * Besides the tags and the phrase, the account name, password, type and invite code from this
     * screen's own intent are copied unchanged; a missing TYPE is sent on as 0.
     */
    private void openBackUpMnemonic() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/BackUpMnemonic")
            .withParcelableArrayList("MNEMONIC", switchedMode ? convertedMnemonicTags : mnemonicTags)
            .withBoolean("ISCN", switchedMode)
            .withString("MN",mnemonic)
            .withString("EOS_ACCOUNTNAME", getIntent().getStringExtra("EOS_ACCOUNTNAME"))
            .withString("EOS_PASSWORD", getIntent().getStringExtra("EOS_PASSWORD"))
            .withInt("TYPE", getIntent().getIntExtra("TYPE", 0))
            .withString("EOS_INVITE_CODE", getIntent().getStringExtra("EOS_INVITE_CODE"))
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
        mToolbarTitleTv.setText(R.string.manage_wallet_backup_mnemonic_phrase);
        // The warning dialog opens over the screen each time initViews runs; its confirm button
        // has no listener and only dismisses it.
        new AlertDialog.Builder(this, R.style.BDAlertDialog).setMessage(R.string.screen_capture_warming)
            .setPositiveButton(R.string.confirm, null)
            .create()
            .show();
        String original = getIntent().getStringExtra("MN");
        mnemonic = original;
        // An empty or absent phrase leaves mnemonicTags empty; otherwise the phrase is split on
        // single spaces, one tag per word.
        if(!TextUtils.isEmpty(mnemonic)){
            List<String> list = Splitter.on(" ").splitToList(mnemonic);
            for(int i = 0;i < list.size(); i++) {
                mnemonicTags.add(new MnTagBean(list.get(i)));
            }
        }
        // The phrase is decoded to entropy against the ChineseMnemonicWords list and encoded again
        // with CipherStepOne, which gives the same entropy as words from a second list. The
        // confirmation screen reverses this step when it receives ISCN true.
        String converted = Bip39Mnemonic.entropyToMnemonic(Bip39Mnemonic.mnemonicToEntropy(mnemonic, ChineseMnemonicWords.INSTANCE), CipherStepOne.INSTANCE);
        if(!TextUtils.isEmpty(converted)){
            List<String> list = Splitter.on(" ").splitToList(converted);
            for(int i = 0;i < list.size(); i++) {
                convertedMnemonicTags.add(new MnTagBean(list.get(i)));
            }
        }

        final TagAdapter<MnTagBean> tagAdapter = new TagAdapter<MnTagBean> (mnemonicTags) {
            @Override
            public View getView(FlowLayout parent, int position, MnTagBean tag) {
                View inflate = LayoutInflater.from(EosBackUpMnActivity.this).inflate(
                    R.layout.eth_item_mnemonic, null, false);

                AppCompatTextView itemMnemonicTv = (AppCompatTextView) inflate
                    .findViewById(R.id.item_mnemonic_tv);
                itemMnemonicTv.setText(tag.getTagText());
                return inflate;
            }
        };
        mCopyTagFl.setAdapter(tagAdapter);

        // throttleFirst passes the first tap and drops any further tap within the next second, so
        // a quick double tap toggles once; the subscription runs on the main thread because RxView
        // click bindings must be subscribed there.
        com.jakewharton.rxbinding.view.RxView.clicks(mChangeMnCnTv)
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(bindLifecycle())
            .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void unused) {
                    switchedMode = !switchedMode;
                    if(switchedMode) {
                        mChangeMnCnTv.setText(R.string.backup_switch_mnemonic_en);
                        tagAdapter.setData(convertedMnemonicTags);
                        // The listener captures both locals, original and converted, so toggling
                        // only swaps references and never repeats the conversion.
                        mnemonic = converted;
                    } else {
                        mChangeMnCnTv.setText(R.string.backup_switch_mnemonic_cn);
                        tagAdapter.setData(mnemonicTags);
                        mnemonic = original;
                    }
                }
            });
    }
}
