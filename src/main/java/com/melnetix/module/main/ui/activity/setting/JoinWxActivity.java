/*
 * Shows a dismissable screen with two tappable social links whose services depend on the stored
 * app language: Weibo and WeChat for Chinese, Twitter and Telegram otherwise. initViews picks one
 * setup method, which sets both logos and appends a SpannableString to each text view, with a blue
 * ClickableSpan over only the link part. Each span's onClick calls an open method that tries the
 * native app by component or URI scheme, then falls back to openBrowser or a toast. The feedback
 * button also goes through openBrowser, and finish adds a slide-out animation.
 */
package com.melnetix.module.main.ui.activity.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.wallet.AppDataManager;
import com.app.module.main.R;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Registered under a router path, so other screens open it by that path rather than by class.
 */
@Route(path = "/main/joinWx")
public class JoinWxActivity extends MainLockActivity {

    /**
     * Filled in initInjector, attached to this view there and detached in onDestroy; those are its
     * only uses here.
     */
    @Inject
    WalletPresenter<BaseView> mPresenter;

    @BindView(R.id.click2dismiss_iv)
    AppCompatImageView mClick2dismissIv;
    @BindView(R.id.feekback_btn)
    AppCompatButton mFeekbackBtn;
    @BindView(R.id.address_ll)
    PercentLinearLayout mAddressLl;
    @BindView(R.id.joinWx_tv)
    AppCompatTextView mJoinWxTv;
    @BindView(R.id.first_logo_iv)
    AppCompatImageView mFirstLogoIv;
    @BindView(R.id.second_logo_iv)
    AppCompatImageView mSecondLogoIv;
    @BindView(R.id.joinTelegram_tv)
    AppCompatTextView mJoinTelegramTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_joinwx;
    }

    @Override
    public void initInjector() {
        // Injection must run before attachView, because mPresenter is null until the component
        // fills it.
        getMainActivityComponent().inject(this);
        mPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // The stored language choice selects which pair of services both logos and both text views
        // show.
        if(AppDataManager.getInstance().getLanguage().isCn()){
            setupChineseViews();
        }else{
            setupEnglishViews();
        }
        // The dismiss image also gets a Butter Knife listener that routes to onViewClicked; both
        // paths end in finish, so whichever listener is installed last gives the same result.
        mClick2dismissIv.setOnClickListener(v -> finish());
    }

    private void setupEnglishViews(){
        mFirstLogoIv.setImageResource(R.drawable.ic_twitter);
        // The span range covers only the URL: the prefix through the space after the colon is 38
        // characters and the URL is 30, so it ends at 38 + 30 = 68.
        SpannableString spannableString = new SpannableString("Follow ExampleApp's official twitter: https://twitter.com/ExampleApp");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.primary_colors_blue)), 38, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TwitterLinkSpan(), 38, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append adds to whatever text the view already holds rather than replacing it.
        mJoinWxTv.append(spannableString);
        // LinkMovementMethod routes taps inside the text to the ClickableSpan; without it onClick
        // never fires.
        mJoinWxTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Long clicks are disabled so a long press on the link text is not handled as a long
        // click.
        mJoinWxTv.setLongClickable(false);

        mSecondLogoIv.setImageResource(R.drawable.ic_telegram);
        SpannableString telegramSS = new SpannableString("Join ExampleApp's Telegram group: https://t.me/exampleappnews");
        // Same rule as above: the prefix ending after the space following the colon is 34
        // characters and the 27-character URL ends at 61.
        telegramSS.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.primary_colors_blue)), 34, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        telegramSS.setSpan(new TelegramLinkSpan(), 34, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mJoinTelegramTv.append(telegramSS);
        mJoinTelegramTv.setMovementMethod(LinkMovementMethod.getInstance());
        mJoinTelegramTv.setLongClickable(false);
    }

    private void setupChineseViews() {

        mFirstLogoIv.setImageResource(R.drawable.ic_weibo);
        SpannableString spannableString = new SpannableString("诚挚邀请您关注我们的官方微博社区，立即关注：https://weibo.com/1234567890");
        // Offsets count chars: the Chinese prefix through the full-width colon is 22 characters
        // and the 28-character URL ends at 50.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.primary_colors_blue)), 22, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new WeiboLinkSpan(), 22, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mJoinWxTv.append(spannableString);
        mJoinWxTv.setMovementMethod(LinkMovementMethod.getInstance());
        mJoinWxTv.setLongClickable(false);

        mSecondLogoIv.setImageResource(R.drawable.ic_wechat);
        SpannableString wechatSpannableString = new SpannableString("诚挚邀请您加入我们的官方微信社群，进群请先关注微信号:exampleapp999");
        // Only the WeChat ID after the ASCII colon is clickable: the prefix is 27 characters and
        // the 13-character ID ends at 40.
        wechatSpannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.primary_colors_blue)), 27, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        wechatSpannableString.setSpan(new WechatCopySpan(), 27, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mJoinTelegramTv.append(wechatSpannableString);
        mJoinTelegramTv.setMovementMethod(LinkMovementMethod.getInstance());
        mJoinTelegramTv.setLongClickable(false);
    }

    /**
     * The four span classes differ only in which text view they touch and which open method they
     * call; the WeChat one also copies the ID.
     */
    private class WeiboLinkSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // A transparent highlight hides the background LinkMovementMethod paints behind a
            // pressed span.
            mJoinWxTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
            openWeibo();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Runs whenever the span is drawn, so the highlight is already transparent before the
            // first tap; the default ClickableSpan underline is removed, leaving only the blue
            // color span.
            mJoinWxTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
            ds.setUnderlineText(false);
        }
    }

    private class WechatCopySpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is the WeChat ID, the same characters the span covers; only the
            // label comes from a string resource.
            ClipData copyText = ClipData.newPlainText(getString(R.string.melnetix_wechat_public_copy), "exampleapp999");
            // getSystemService can return null; then both the copy and its confirmation are
            // skipped, but WeChat is still opened below.
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(copyText);
                onCompleted(getString(R.string.copied));
            }
            mJoinTelegramTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
            // Runs after the copy, so the ID is already on the clipboard when WeChat opens.
            openWechat();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            mJoinTelegramTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
            ds.setUnderlineText(false);
        }
    }

    private class TwitterLinkSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            mJoinWxTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
            // Twitter has no app attempt; the link goes straight to openBrowser.
            openTwitter();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            mJoinWxTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
            ds.setUnderlineText(false);
        }
    }

    private class TelegramLinkSpan extends ClickableSpan{

        @Override
        public void onClick(View widget) {
            mJoinTelegramTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
            openTelegram();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            mJoinTelegramTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
            ds.setUnderlineText(false);
        }
    }

    private void openWeibo() {
        try {
            Intent intent = new Intent();
            // An explicit component targets one activity inside the Weibo app; if it is absent,
            // startActivity throws ActivityNotFoundException and a web page opens instead.
            ComponentName comp = new ComponentName("com.sina.weibo", "com.sina.weibo.EditActivity");
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            // NEW_TASK starts the other app in its own task rather than on this screen's back
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            openBrowser("https://weibo.com/exampleshop");
        }
    }

    private void openWechat() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cn);
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // WeChat has no web fallback: a missing app only produces the not-installed toast.
            onToast(R.string.joinwx_notinstall_wx);
        }
    }

    private void openTwitter() {
        openBrowser("https://twitter.com/ExampleApp");
    }

    private void openTelegram() {
        try {
            // The tg resolve URI is handled by an installed Telegram client; with none, the
            // exception path opens the same channel as a web link.
            Uri uri = Uri.parse("tg://resolve?domain=exampleappnews");
            Intent it = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(it);
        } catch (android.content.ActivityNotFoundException e) {
            openBrowser("https://t.me/exampleappnews");
        }
    }

    private void openBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, the ones
        // startActivity could pick for this implicit intent.
        List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        ArrayList<String> packageNames = new ArrayList<>();
        // Only package names are kept, since the check below needs just whether the stock browser
        // package is among the handlers.
        for (ResolveInfo resolve : resolveInfoList) {
            packageNames.add(resolve.activityInfo.packageName);
        }
        // Prefer the stock browser when it is able to handle the link
        if (packageNames.contains("com.android.browser")) {
            intent.setComponent(new ComponentName("com.android.browser", "com.android.browser.BrowserActivity"));
        }
        // Without the stock browser the intent stays implicit, so the system's default browser or
        // chooser handles it.
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Detaching first drops the presenter's reference to this activity before the base class
        // tears down.
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so the exit plays the slide-out animation; 0 means no
        // enter animation for the screen revealed beneath.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @OnClick({R.id.click2dismiss_iv, R.id.feekback_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.feekback_btn) {
            // The feedback button opens a web page through the same browser-selection logic as the
            // social links.
            openBrowser("https://blog.exampleapp.example/?p=588");
        }
    }
}
