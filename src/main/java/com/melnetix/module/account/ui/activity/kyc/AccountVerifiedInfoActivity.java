/*
 * Shows the user's verified identity: the name, the kind of document and its number, all read from
 * the presenter's user data when the views are set up. The presenter is injected through the
 * account activity component, attached in initInjector and detached in onDestroy. The Google
 * verification callbacks it may deliver are left empty here.
 */
package com.melnetix.module.account.ui.activity.kyc;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.account.R;
import com.melnetix.module.account.R2;
import com.melnetix.module.account.ui.activity.base.AccountActivity;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Function: 实名认证信息
 */
@Route(path = "/account/accountVerifiedInfoPath")
public class AccountVerifiedInfoActivity extends AccountActivity implements GoogleVerifyContract.GoogleVerifyView {

    /**
     * Filled by injectAccountVerifiedInfoActivity, so the component must be set up before
     * initInjector attaches this view.
     */
    @Inject
    GoogleVerifyPresenterImpl<GoogleVerifyContract.GoogleVerifyView> presenter3;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.name_tv)
    AutofitTextView mNameTv;
    @BindView(R2.id.credentials_tv)
    AutofitTextView mCredentialsTv;
    @BindView(R2.id.cardnumber_tv)
    AutofitTextView mCardnumberTv;



    @Override
    public int getLayoutId() {
        return R.layout.activity_account_verified_info;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        this.getAccountActivityComponent().injectAccountVerifiedInfoActivity(this);
    }

    @Override
    public void initInjector() {
        super.initInjector();
        this.presenter3.attachView(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        mToolbarTitleTv.setText(R.string.account_verified_info);

        // If no user data is available, the three fields keep whatever the layout shows.
        User.UserDataBean dataBean = presenter3.getUserData2();
        if(dataBean != null){
            mNameTv.setText(dataBean.getName());
            // A null or empty ID card number switches to the passport; for example, an empty
            // idCard with a passport set shows the passport label and the passport number.
            if (TextUtils.isEmpty(dataBean.getIdCard())) {
                mCredentialsTv.setText(R.string.user_passport);
                mCardnumberTv.setText(dataBean.getPassport());
            }else {
                mCredentialsTv.setText(R.string.user_idcard);
                mCardnumberTv.setText(dataBean.getIdCard());
            }
        }
    }


    /**
     * Left empty because this screen only displays user data.
     */
    @Override
    public void closeGoogleVerify(boolean isClose) {

    }

    @Override
    public void bindGoogleVerifyCodeSuccess(boolean isVerify) {

    }

    @Override
    public void returnGoogleSK(@NotNull String secretKey) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter release its reference to this destroyed activity.
        presenter3.detachView();
    }
}
