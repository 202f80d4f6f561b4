/*
 * Declares the Dagger component for the account screens: each method takes one activity and fills
 * its injectable members from bindings in ActivityModule and in the ApplicationComponent it
 * depends on. A caller gets an instance through AccountComponentImpl's builder, supplies both
 * dependencies, then calls the method whose parameter type matches the activity. The component
 * carries the @PerActivity scope annotation.
 */
package app.account.di;

import com.melnetix.module.account.ui.activity.AccountInfoActivity;
import com.melnetix.module.account.ui.activity.base.AccountActivity;
import com.melnetix.module.account.ui.activity.contact.AddContactActivity;
import com.melnetix.module.account.ui.activity.contact.ChooseContactActivity;
import com.melnetix.module.account.ui.activity.contact.ManualContactActivity;
import com.melnetix.module.account.ui.activity.contact.SearchContactActivity;
import com.melnetix.module.account.ui.activity.contact.base.BaseContactActivity;
import com.melnetix.module.account.ui.activity.email.EmailVerifyActivity;
import com.melnetix.module.account.ui.activity.email.base.BaseEmailActivity;
import com.melnetix.module.account.ui.activity.kyc.AccountGoogleActivity;
import com.melnetix.module.account.ui.activity.kyc.AccountSettingActivity;
import com.melnetix.module.account.ui.activity.kyc.AccountVerifiedInfoActivity;
import com.melnetix.module.account.ui.activity.kyc.KycUploadActivity;
import com.melnetix.module.account.ui.activity.kyc.loghistory.AccountLogHistoryActivity;
import com.melnetix.module.account.ui.activity.phone.MobileVerifyActivity;
import com.melnetix.module.account.ui.activity.phone.base.BaseMobileActivity;
import com.melnetix.module.account.ui.activity.setting.AboutActivity;
import com.melnetix.module.account.ui.activity.setting.SetCustomPointActivity;
import com.melnetix.module.account.ui.activity.setting.SetLanguageActivity;
import com.melnetix.module.account.ui.activity.setting.SetMonetaryUnitActivity;
import com.melnetix.module.account.ui.activity.setting.SetPointActivity;
import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;

import dagger.Component;

/**
 * Both the module and the dependency component must be supplied; the implementation's build method
 * throws IllegalStateException if either is missing.
 */
@PerActivity
@Component(modules = ActivityModule.class, dependencies = ApplicationComponent.class)
public interface AccountComponent {

    /**
     * Dagger injects by the declared parameter type, so passing a subclass instance fills only the
     * members that AccountActivity and its superclasses declare.
     */
    void injectAccountActivity(AccountActivity baseActivity);

    /**
     * The implementation does nothing for AboutActivity: it runs a no-op injector.
     */
    void injectAboutActivity(AboutActivity aboutActivity);

    void injectBaseEmailActivity(BaseEmailActivity baseEmailActivity);

    /**
     * Supplies four presenters: account, email code, register and update email.
     */
    void injectEmailVerifyActivity(EmailVerifyActivity emailVerifyActivity);

    void injectBaseMobileActivity(BaseMobileActivity baseMobileActivity);

    /**
     * Supplies four presenters: account, SMS code, register and mobile verify.
     */
    void injectMobileVerifyActivity(MobileVerifyActivity mobileVerifyActivity);

    void injectKycUploadActivity(KycUploadActivity kycUploadActivity);

    void injectAccountInfoActivity(AccountInfoActivity infoActivity);

    void injectSetLanguageActivity(SetLanguageActivity languageActivity);

    void injectSetMonetaryUnitActivity(SetMonetaryUnitActivity unitActivity);

    void injectBaseContactActivity(BaseContactActivity baseContactActivity);

    /**
     * Add and manual contact screens receive the same search-contact presenter provider.
     */
    void injectAddContactActivity(AddContactActivity addContactActivity);

    void injectManualContactActivity(ManualContactActivity manualContactActivity);

    void injectSetPointActivity(SetPointActivity setPointActivity);

    /**
     * Set point and custom point screens share one presenter provider.
     */
    void injectSetCustomPointActivity(SetCustomPointActivity customPointActivity);

    void injectAccountSettingActivity(AccountSettingActivity settingActivity);

    void injectAccountVerifiedInfoActivity(AccountVerifiedInfoActivity verifiedInfoActivity);

    void injectAccountGoogleActivity(AccountGoogleActivity googleActivity);

    void injectAccountLogHistoryActivity(AccountLogHistoryActivity historyActivity);

    void injectChooseContactActivity(ChooseContactActivity chooseContactActivity);

    /**
     * Receives only the base contact presenter.
     */
    void injectSearchContactActivity(SearchContactActivity searchContactActivity);

}
