/*
 * Shows the settings list: language, monetary unit, points, advanced options, safe lock and
 * export, each row handled in onViewClicked. initViews fills the current lock state, language name
 * and currency symbol from AppDataManager. The monetary unit and safe lock screens are started for
 * a result, and onActivityResult refreshes only the matching label. The other rows navigate by
 * router path without a result, and export first asks for confirmation in a dialog.
 */
package com.melnetix.module.main.ui.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.wallet.AppDataManager;
import app.mvp.LockPresenter;
import com.app.module.main.R;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.configs.Lock;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import javax.inject.Inject;

@Route(path = "/main/setting")
public class SettingActivity extends MainLockActivity {

    @Inject
    LockPresenter<BaseView> mPresenter;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.language_local_tv)
    AppCompatTextView mLanguageLocalTv;
    @BindView(R.id.monetary_unit_tv)
    AppCompatTextView mMonetaryUnitTv;
    @BindView(R.id.point_ll)
    LinearLayout mPointLl;
    @BindView(R.id.advance_ll)
    LinearLayout mAdvanceLl;
    @BindView(R.id.safelock_tv)
    AppCompatTextView mSafelockTv;
    @BindView(R.id.safelock_ll)
    LinearLayout mSafelockLl;

    /**
     * Request codes for the two screens whose result this activity reads; they only need to differ
     * so onActivityResult can tell which screen returned.
     */
    public static final int SET_MONEYUNIT_CODE = 0x415;

    public static final int SET_SAFE_LOCK_CODE = 0x416;

    /**
     * Cached lock settings, reread from AppDataManager when the safe lock screen returns OK.
     */
    private Lock lock;

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_setting;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to precede attachView, since mPresenter stays null until the component
        // fills it.
        getMainActivityComponent().inject(this);
        mPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.mine_melnetix_setting);
        lock = AppDataManager.getInstance().getLock();
        // The label shows the opened or closed string depending on whether the lock is on.
        mSafelockTv.setText(lock.isLock() ? R.string.opened : R.string.closed);
        mLanguageLocalTv.setText(AppDataManager.getInstance().getLanguage().getLanguageName());
        mMonetaryUnitTv.setText(AppDataManager.getInstance().getMonetaryUnit().getSymbol());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other non-OK results leave both labels unchanged.
        if (Activity.RESULT_OK == resultCode && SET_MONEYUNIT_CODE == requestCode) {
            // The currency screen returns the new symbol in the MONEYUNIT extra, so the label is
            // set from it without rereading AppDataManager.
            mMonetaryUnitTv.setText(data.getStringExtra("MONEYUNIT"));
        }else if(Activity.RESULT_OK == resultCode && SET_SAFE_LOCK_CODE == requestCode){
            // The lock screen's result carries no value read here, so the new state is reread from
            // AppDataManager.
            lock = AppDataManager.getInstance().getLock();
            mSafelockTv.setText(lock.isLock() ? R.string.opened : R.string.closed);
        }
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    private void confirmExportToM5() {
        // The list of chains is formatted into the export message; only the confirm button
        // navigates, and with no negative button the dialog is left by back or an outside tap.
        new AlertDialog.Builder(this)
                .setMessage(String.format(getString(R.string.export_m5_dialog), "EOS/NEO/DALRITOR(BLS)"))
                .setPositiveButton(com.app.base.R.string.confirm, (dialog, which) ->
                        ARouter.getInstance()
                        .build("/main/ExportToM5ListActivity")
                        .navigation())
                .create().show();
    }

    private void openLanguageSetting() {

        // Opened without a request code, so no result comes back here and onActivityResult never
        // refreshes the language label.
        ARouter.getInstance().build("/account/setLanguage")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
    }

    private void openMonetaryUnitSetting() {
        // Same slide-up animation as the language screen, but with SET_MONEYUNIT_CODE so the
        // chosen symbol comes back through onActivityResult.
        ARouter.getInstance().build("/account/setMonetaryUnit")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation(this, SET_MONEYUNIT_CODE);

    }


    @OnClick({R.id.language_ll, R.id.monetary_unit_ll, R.id.point_ll, R.id.advance_ll, R.id.safelock_ll, R.id.export_to_m5_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.language_ll) {
            openLanguageSetting();
        } else if (id == R.id.monetary_unit_ll) {
            openMonetaryUnitSetting();
        } else if (id == R.id.point_ll) {
            ARouter.getInstance().build("/account/point")
                    .navigation();
        } else if (id == R.id.advance_ll) {
            ARouter.getInstance().build("/main/advance")
                    .navigation();
        } else if (id == R.id.safelock_ll) {
            ARouter.getInstance().build("/main/settingSafeLock")
                    .navigation(this,SET_SAFE_LOCK_CODE);
        } else if (id == R.id.export_to_m5_ll) {
            confirmExportToM5();
        }
    }
}
