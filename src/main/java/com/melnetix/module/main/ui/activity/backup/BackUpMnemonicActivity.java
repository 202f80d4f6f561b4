/*
 * Checks that the user can rebuild the mnemonic phrase by tapping its words in order. The words
 * come as the "MNEMONIC" tag list, are shuffled once and shown in mMnemonicFl2. Tapping one there
 * marks it selected and appends it to mMnemonicFl1; tapping it in mMnemonicFl1 removes it and puts
 * it back. Both layouts share the same MnTagBean objects and their selected flag. The confirm
 * button compares the picked words with the "MN" extra and, on a match, posts a WalletSession of
 * type 55 and closes.
 */
package com.melnetix.module.main.ui.activity.backup;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.MnTagBean;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.flowlayout.FlowLayout;
import com.melnetix.module.common.widgets.flowlayout.TagAdapter;
import com.melnetix.module.common.widgets.flowlayout.TagFlowLayout;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

import app.mvp.AnalyticsContract;
import app.wallet.core.res.R;
import app.wallet.core.res.R2;

@Route(path = "/main/backUpMnemonic")
public class BackUpMnemonicActivity extends MainLockActivity implements AnalyticsContract.AnalyticsView {
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.mnemonic_fl1)
    TagFlowLayout mMnemonicFl1;
    @BindView(R2.id.mnemonic_fl2)
    TagFlowLayout mMnemonicFl2;
    @BindView(R2.id.copymn_true_btn)
    AppCompatButton mCopymnTrueBtn;

    /**
     * Words in the order the user picked them. They are the same objects as in shuffledTags, so a
     * flag change on one shows in both.
     */
    private ArrayList<MnTagBean> selectedTags = new ArrayList<>();

    /**
     * All words in random order. The intent list replaces this list when present, so with no extra
     * the screen starts with no words.
     */
    private ArrayList<MnTagBean> shuffledTags = new ArrayList<>();

    /**
     * Assigned after the mMnemonicFl2 listener is set but still within initViews, so it is ready
     * before any tap can reach that listener.
     */
    private TagAdapter<MnTagBean> selectedTagAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_mnemonic;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {

        mToolbarTitleTv.setText(R.string.manage_wallet_backup_mnemonic_phrase);

        ArrayList<MnTagBean> mns = getIntent().getParcelableArrayListExtra("MNEMONIC");
        if (mns != null) {
            shuffledTags = mns;
        }

        // Shuffled in place once. After this the word order never changes; only the selected flags
        // do.
        Collections.shuffle(shuffledTags);

        final TagAdapter tagAdapter = new TagAdapter<MnTagBean>(shuffledTags) {
            @Override
            public View getView(FlowLayout parent, int position, MnTagBean mnTagBean) {
                LayoutInflater mnemonicFl1 = LayoutInflater.from(BackUpMnemonicActivity.this);
                View child = mnemonicFl1.inflate(R.layout.eth_item_mnemonic, null, false);
                LinearLayout itemMnemonicLl = child.findViewById(R.id.item_mnemonic_ll);
                AppCompatTextView mnemonicTv = child.findViewById(R.id.item_mnemonic_tv);
                mnemonicTv.setText(mnTagBean.getTagText());
                // The bean's flag is read on every redraw: selected words are greyed out and made
                // non-clickable.
                if (mnTagBean.isSelect()) {
                    itemMnemonicLl.setClickable(false);
                    mnemonicTv.setBackgroundColor(ContextCompat.getColor(BackUpMnemonicActivity.this, R.color.neutral_colors_grey_05));
                    mnemonicTv.setTextColor(ContextCompat.getColor(BackUpMnemonicActivity.this, R.color.text_colors_grey));
                } else {
                    itemMnemonicLl.setClickable(true);
                    mnemonicTv.setBackgroundColor(ContextCompat.getColor(BackUpMnemonicActivity.this, R.color.background_colors_white));
                    mnemonicTv.setTextColor(ContextCompat.getColor(BackUpMnemonicActivity.this, R.color.text_colors_black));
                }
                return child;
            }
        };
        mMnemonicFl2.setAdapter(tagAdapter);
        mMnemonicFl2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a word that is already selected does nothing, so each word can be picked
                // at most once.
                if (!shuffledTags.get(position).isSelect()) {
                    shuffledTags.get(position).setSelect(true);
                    selectedTags.add(shuffledTags.get(position));
                    // Resetting the data redraws the layout with the new flag. mMnemonicFl1 gets
                    // its adapter set again so that it shows the appended word.
                    tagAdapter.setData(shuffledTags);
                    mMnemonicFl1.setAdapter(selectedTagAdapter);
                }
                return true;
            }
        });


        selectedTagAdapter = new TagAdapter<MnTagBean>(selectedTags) {
            @Override
            public View getView(FlowLayout parent, int position, MnTagBean mnTagBean) {
                LayoutInflater mnemonicFl1 = LayoutInflater.from(BackUpMnemonicActivity.this);
                View child = mnemonicFl1.inflate(R.layout.eth_item_mnemonic, null, false);
                AppCompatTextView mnemonicTv = child.findViewById(R.id.item_mnemonic_tv);
                mnemonicTv.setText(mnTagBean.getTagText());
                return child;
            }
        };
        mMnemonicFl1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes selectedTags in the order its adapter shows them. The bean is
                // read before removal so it can be restored below.
                MnTagBean selectTagBean = selectedTags.get(position);
                selectedTags.remove(position);
                selectedTagAdapter.setData(selectedTags);

                // Put the word back as an unselected tag
                if (shuffledTags.contains(selectTagBean)) {
                    selectTagBean.setSelect(false);
                    tagAdapter.setData(shuffledTags);
                }

                return true;
            }
        });
    }


    @OnClick(R2.id.copymn_true_btn)
    public void onViewClicked() {
        // Both sides are joined with no separator: picked words apple, ball and cat give
        // "appleballcat", which matches an "MN" of "apple ball cat".
        StringBuilder selected = new StringBuilder();
        for (MnTagBean selectTag : selectedTags) {
            selected.append(selectTag.getTagText());
        }
        // The expected phrase is read again from the intent; its spaces are dropped by splitting
        // it and appending the parts.
        String mnemonicPhrase = getIntent().getStringExtra("MN");
        StringBuilder reference = new StringBuilder();
        if (!TextUtils.isEmpty(mnemonicPhrase)) {
            String[] mnSplits = mnemonicPhrase.split(" ");
            for (String mns : mnSplits) {
                reference.append(mns);
            }
        }

        if (!selected.toString().equals(reference.toString())) {
            // On a mismatch the picked words stay in place, so the user can correct them.
            onError(getString(R.string.mnemonic_phrase_invalid));
        } else {
            // Posted before finish, so the screen that opened this check closes as well.
            EventBus.getDefault().post(new WalletSession(55));
            finish();
        }
    }
}
