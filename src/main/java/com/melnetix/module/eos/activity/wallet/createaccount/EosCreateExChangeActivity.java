/*
 * Shows what a user needs to create an EOS account through an exchange transfer: a fixed receiving
 * account, and a memo made of the chosen account name, a hyphen and the public key, both read from
 * the launching intent. Two copy buttons hand either value to CopyUtils. The prompt text ends in a
 * recoloured clickable link that opens an in-app web page through ARouter.
 */
package com.melnetix.module.eos.activity.wallet.createaccount;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.utils.CopyUtils;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import v.wallet.modules.eos.R;

/**
 * 通过交易所创建EOS账号
 */

@Route(path = "/eos/createExChange")
public class EosCreateExChangeActivity extends BaseEosActivity {

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.exchange_account_tv)
    AppCompatTextView mExchangeAccountTv;
    @BindView(R.id.copy_account_tv)
    AppCompatTextView mCopyAccountTv;
    @BindView(R.id.exchange_memo_tv)
    AppCompatTextView mExchangeMemoTv;
    @BindView(R.id.copy_memo_tv)
    AppCompatTextView mCopyMemoTv;
    @BindView(R.id.contract_address_tv)
    AppCompatTextView mContractAddressTv;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_exchange;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {

        mToolbarTitleTv.setText(R.string.eos_account_create_way_exchange);

        String mPublicKey = getIntent().getStringExtra("EOS_PUBLICKEY");
        String accountName = getIntent().getStringExtra(EosCreateNameActivity.EOS_ACCOUNTNAME);

        mExchangeAccountTv.setText("signupeoseos");
        // If an extra is absent, Java string concatenation writes "null" in its place, e.g.
        // account "abc" with no key gives "abc-null".
        mExchangeMemoTv.setText(accountName + "-" + mPublicKey);

        String content = getString(R.string.eos_account_create_by_exchange_prompt3);

        SpannableString text = new SpannableString(content);
        // Both spans cover the last N characters of the prompt, where N is the length of the link
        // literal. The string resource must therefore end with exactly that link text and be at
        // least that long, or the range is wrong or negative.
        text.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.primary_colors_teal_blue)),
                content.length() - "https://github.com/dappub/signupeoseos".length(),
                content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new WebLinkSpan(), content.length() - "https://github.com/dappub/signupeoseos".length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContractAddressTv.append(text);
        // Without LinkMovementMethod the TextView does not route touches to a ClickableSpan, so
        // the link would not respond.
        mContractAddressTv.setMovementMethod(LinkMovementMethod.getInstance());
        mContractAddressTv.setLongClickable(false);
    }

    @OnClick({R.id.copy_account_tv, R.id.copy_memo_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.copy_account_tv) {
            CopyUtils.copyTextWithFeedback(this, mCopyAccountTv, mExchangeAccountTv.getText().toString().trim(), getString(R.string.eos_account_create_by_exchange_copy_account));
        } else if (view.getId() == R.id.copy_memo_tv) {
            CopyUtils.copyTextWithFeedback(this, mCopyMemoTv, mExchangeMemoTv.getText().toString().trim(), getString(R.string.eos_account_create_by_exchange_copy_memo));
        }
    }

    private class WebLinkSpan extends ClickableSpan {


        @Override
        public void onClick(View widget) {
            // Clearing the highlight colour stops the TextView from painting a background behind
            // the link while it is pressed.
            mContractAddressTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", "https://github.com/dappub/signupeoseos").navigation();
        }

        /**
         * Skips super, so the span does not apply the default link colour; the colour comes from
         * the ForegroundColorSpan in initViews, and the underline is turned off here.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            mContractAddressTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
            ds.setUnderlineText(false);
        }
    }
}
