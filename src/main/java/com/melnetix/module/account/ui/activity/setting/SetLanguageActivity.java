/*
 * Shows the languages from LanguageManager in a list and, when the user taps one whose short code
 * differs from the stored language, switches the app to it. The tap handler passes the new code to
 * the presenter, stores the choice in AppDataManager, sets Intercom's language override for the
 * user, and then restarts either the main or the no-wallet screen as a fresh task. initInjector
 * injects and attaches the presenter, and onDestroy detaches it.
 */
package com.melnetix.module.account.ui.activity.setting;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.account.ui.activity.base.BaseAccountActivity;
import com.melnetix.module.account.ui.adapter.SetLanguageAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.configs.LanguageBean;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;

import app.wallet.module.account.R;
import app.wallet.AppDataManager;
import app.language.LanguageManager;
import app.mvp.MessagePresenter;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;

import javax.inject.Inject;

@Route(path = "/account/setLanguage")
public class SetLanguageActivity extends BaseAccountActivity {

    @Inject
    MessagePresenter<BaseView> presenter;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.language_rlv)
    RecyclerView mLanguageRlv;

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so this screen closes with no enter animation and slides out
        // toward the top.
        overridePendingTransition(0,R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_language;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to come first: presenter stays null until this call, so attachView would
        // fail if the order were swapped.
        getAccountActivityComponent().injectSetLanguageActivity(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.melnetix_setting_language);
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);

        // Defaults to false when the extra is absent. It decides which root route is rebuilt after
        // a language change.
        boolean noWallet = getIntent().getBooleanExtra("NOWALLET",false);


        SetLanguageAdapter adapter = new SetLanguageAdapter(R.layout.item_setlanguage, LanguageManager.getInstance().getLanguages());

        mLanguageRlv.setLayoutManager(new LinearLayoutManager(this));
        mLanguageRlv.addItemDecoration(new DividerDecoration(this, null, 1, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16), false));
        mLanguageRlv.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The tapped item is read from the adapter the listener receives, so it matches
            // whatever list the adapter holds at that moment.
            LanguageBean languageBean = (LanguageBean) adapter1.getItem(position);
            LanguageBean lan = AppDataManager.getInstance().getLanguage();
            if (languageBean != null) {
                // The comparison ignores case, so "EN" and "en" count as the same language.
                // Tapping the current language does nothing and leaves this screen open.
                if (!languageBean.getLanguageSimple().equalsIgnoreCase(lan.getLanguageSimple())) {
                    presenter.showMessage(languageBean.getLanguageSimple());
                    // The new language is stored before navigation, so the restarted task reads
                    // the updated value when it builds its screens.
                    AppDataManager.getInstance().setLanguage(languageBean);
                    Postcard mPostcard = noWallet?ARouter.getInstance().build("/main/noWallet"):ARouter.getInstance().build("/main/Main");

                    // Sets Intercom's language override to the bean's own Intercom code rather
                    // than its short code.
                    UserAttributes userAttributes = new UserAttributes.Builder().withLanguageOverride(languageBean.getIntercomLanguage()).build();
                    Intercom.client().updateUser(userAttributes);
                    // restart the main screen in a fresh task so the new language is applied everywhere
                    mPostcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in,R.anim.anim_slide_out_from_top))
                            .navigation();
                }
            }

        });


    }

    @Override
    public void onDestroy() {
        // Detaches before super.onDestroy() so the presenter keeps no reference to this destroyed
        // activity.
        presenter.detachView();
        super.onDestroy();
    }

}
