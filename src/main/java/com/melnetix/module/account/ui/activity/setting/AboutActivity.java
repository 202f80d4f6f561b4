/*
 * Shows an about screen that displays the app's version name and opens web pages when its rows are
 * clicked, reached through an ARouter path. ButterKnife fills the annotated fields and initViews
 * sets the version label. onViewClicked chooses an action from the clicked view's id, and closing
 * the screen plays a slide-out animation.
 */
package com.melnetix.module.account.ui.activity.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.account.ui.activity.base.BaseAccountActivity;
import com.melnetix.module.common.utils.AppVersionUtils;

import v.app.module.account.R;
import v.app.module.account.R2;
import app.wallet.AppDataManager;

@Route(path = "/account/aboutMds")
public class AboutActivity extends BaseAccountActivity {

    @BindView(R2.id.click2dismiss_iv)
    AppCompatImageView mClick2dismissIv;
    @BindView(R2.id.about_web_ll)
    LinearLayout mAboutWebLl;
    @BindView(R2.id.about_history_ll)
    LinearLayout mAboutHistoryLl;
    @BindView(R2.id.about_update_version_tv)
    AppCompatTextView mAboutUpdateVersionTv;
    @BindView(R2.id.about_update_ll)
    LinearLayout mAboutUpdateLl;

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this exit animation replaces the default one; the 0 means
        // the screen underneath gets no enter animation.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_about_math;
    }

    @Override
    public void initViews() {
        mAboutUpdateVersionTv.setText(AppVersionUtils.getVersionName(this));
    }

    @Override
    public void initInjector() {
        // Injects this activity's dependencies before handing over to the base implementation.
        getAccountActivityComponent().injectAboutActivity(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void openUrl(String url) {
        // Passes the URL to the web view route under the "URL" key instead of opening a browser;
        // navigation starts that screen.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/webviewClient")
                .withString("URL", url)
                .navigation();
    }

    @OnClick({R2.id.click2dismiss_iv, R2.id.about_web_ll, R2.id.about_history_ll,
            R2.id.about_update_ll})
    public void onViewClicked(View view) {
        // The close icon finishes the screen, so it also gets the slide-out animation.
        if (view.getId() == R.id.click2dismiss_iv) {
            finish();
        } else if (view.getId() == R.id.about_web_ll) {
            // The site page and the release-history page both end with the short language code
            // from AppDataManager, so each page matches the app's current language.
            openUrl("https://app.example/" + AppDataManager.getInstance().getLanguage().getLanguageSimple());
        } else if (view.getId() == R.id.about_history_ll) {
            openUrl("https://www.app.example/release/?os=android" +
                    "&lang=" + AppDataManager.getInstance().getLanguage().getLanguageSimple());
        }
    }
}
