/*
 * Implements AccountComponent by building, once during construction, a graph of Provider and
 * MembersInjector objects and then delegating each inject method to the matching stored injector.
 * Context comes from ActivityModule, while WalletApi and PluginProvider are fetched from
 * ApplicationComponent on every request through small anonymous providers. Each presenter factory
 * receives the same three providers plus a no-op members injector, so presenters get only their
 * constructor arguments. Instances are created only through AccountComponentBuilder, which rejects
 * missing dependencies before the constructor runs initialize. The presenter providers are stored
 * as their factories' create methods return them, with no scoping wrapper added here.
 */
package app.account.di;

import android.content.Context;

import com.melnetix.module.account.ui.activity.AccountInfoActivity;
import com.melnetix.module.account.ui.activity.AccountInfoActivity_MembersInjector;
import com.melnetix.module.account.ui.activity.AccountInfoContract;
import com.melnetix.module.account.ui.activity.AccountInfoPresenter;
import com.melnetix.module.account.ui.activity.AccountInfoPresenterFactory;
import com.melnetix.module.account.ui.activity.RegisterContract;
import com.melnetix.module.account.ui.activity.RegisterPresenter;
import com.melnetix.module.account.ui.activity.RegisterPresenterFactory;
import com.melnetix.module.account.ui.activity.base.AccountActivity;
import com.melnetix.module.account.ui.activity.base.AccountActivityMembersInjector;
import com.melnetix.module.account.ui.activity.base.AccountContract;
import com.melnetix.module.account.ui.activity.base.AccountPresenter;
import com.melnetix.module.account.ui.activity.base.AccountPresenterFactory;
import com.melnetix.module.account.ui.activity.contact.AddContactActivity;
import com.melnetix.module.account.ui.activity.contact.AddContactActivity_MembersInjector;
import com.melnetix.module.account.ui.activity.contact.ChooseContactActivity;
import com.melnetix.module.account.ui.activity.contact.ChooseContactActivityMembersInjector;
import com.melnetix.module.account.ui.activity.contact.ChooseContactContract.ChooseContactView;
import com.melnetix.module.account.ui.activity.contact.ChooseContactPresenter;
import com.melnetix.module.account.ui.activity.contact.ManualContactActivity;
import com.melnetix.module.account.ui.activity.contact.ManualContactActivityMembersInjector;
import com.melnetix.module.account.ui.activity.contact.SearchContactActivity;
import com.melnetix.module.account.ui.activity.contact.SearchContactActivityMembersInjector;
import com.melnetix.module.account.ui.activity.contact.base.BaseContactActivity;
import com.melnetix.module.account.ui.activity.contact.base.BaseContactActivityMembersInjector;
import com.melnetix.module.account.ui.activity.contact.base.BaseContactPresenter;
import com.melnetix.module.account.ui.activity.contact.base.BaseContactPresenterFactory;
import com.melnetix.module.account.ui.activity.contact.ChooseContactPresenterFactory;
import com.melnetix.module.account.ui.activity.contact.SearchContactContract.SearchContactView;
import com.melnetix.module.account.ui.activity.contact.SearchContactPresenter;
import com.melnetix.module.account.ui.activity.contact.SearchContactPresenterFactory;
import com.melnetix.module.account.ui.activity.email.EmailVerifyActivity;
import com.melnetix.module.account.ui.activity.email.EmailVerifyActivityMembersInjector;
import com.melnetix.module.account.ui.activity.email.UpdateEmailContract;
import com.melnetix.module.account.ui.activity.email.UpdateEmailPresenter;
import com.melnetix.module.account.ui.activity.email.UpdateEmailPresenter_Factory;
import com.melnetix.module.account.ui.activity.email.base.BaseEmailActivity;
import com.melnetix.module.account.ui.activity.email.base.EmailActivityMembersInjector;
import com.melnetix.module.account.ui.activity.email.base.EmailContract.EmailView;
import com.melnetix.module.account.ui.activity.email.base.EmailCodePresenter;
import com.melnetix.module.account.ui.activity.email.base.EmailPresenterFactory;
import com.melnetix.module.account.ui.activity.kyc.AccountGoogleActivity;
import com.melnetix.module.account.ui.activity.kyc.AccountSettingActivity;
import com.melnetix.module.account.ui.activity.kyc.AccountVerifiedInfoActivity;
import com.melnetix.module.account.ui.activity.kyc.KycUploadActivity;
import com.melnetix.module.account.ui.activity.kyc.AccountGoogleActivityInjector;
import com.melnetix.module.account.ui.activity.kyc.AccountSettingActivityInjector;
import com.melnetix.module.account.ui.activity.kyc.GoogleVerifyContract.GoogleVerifyView;
import com.melnetix.module.account.ui.activity.kyc.GoogleVerifyPresenterImpl;
import com.melnetix.module.account.ui.activity.kyc.loghistory.AccountLogHistoryActivity;
import com.melnetix.module.account.ui.activity.kyc.loghistory.AccountLogHistoryActivity_MembersInjector;
import com.melnetix.module.account.ui.activity.kyc.loghistory.AccountLogHistoryContract.AccountLogHistoryView;
import com.melnetix.module.account.ui.activity.kyc.loghistory.AccountLogHistoryPresenterImpl;
import com.melnetix.module.account.ui.activity.kyc.loghistory.AccountLogHistoryPresenter_Factory;
import com.melnetix.module.account.ui.activity.kyc.PresenterFactory;
import com.melnetix.module.account.ui.activity.kyc.AccountVerifiedInfoActivityInjector;
import com.melnetix.module.account.ui.activity.kyc.KycUploadActivityInjector;
import com.melnetix.module.account.ui.activity.kyc.KycUploadContract;
import com.melnetix.module.account.ui.activity.kyc.KycUploadPresenter;
import com.melnetix.module.account.ui.activity.kyc.KycUploadPresenterFactory;
import com.melnetix.module.account.ui.activity.phone.MobileVerifyActivity;
import com.melnetix.module.account.ui.activity.phone.MobileVerifyActivityMembersInjector;
import com.melnetix.module.account.ui.activity.phone.MobileVerifyContract;
import com.melnetix.module.account.ui.activity.phone.MobileVerifyPresenter;
import com.melnetix.module.account.ui.activity.phone.MobileVerifyPresenterFactory;
import com.melnetix.module.account.ui.activity.phone.base.BaseMobileActivity;
import com.melnetix.module.account.ui.activity.phone.base.BaseMobileActivityMembersInjector;
import com.melnetix.module.account.ui.activity.phone.base.MobileContract;
import com.melnetix.module.account.ui.activity.phone.base.PhoneSmsCodePresenter;
import com.melnetix.module.account.ui.activity.phone.base.PhoneSmsCodePresenterFactory;
import com.melnetix.module.account.ui.activity.setting.AboutActivity;
import com.melnetix.module.account.ui.activity.setting.SetCustomPointActivity;
import com.melnetix.module.account.ui.activity.setting.SetLanguageActivity;
import com.melnetix.module.account.ui.activity.setting.SetMonetaryUnitActivity;
import com.melnetix.module.account.ui.activity.setting.SetPointActivity;
import com.melnetix.module.account.ui.activity.setting.BaseCoinContract.BaseCoinView;
import com.melnetix.module.account.ui.activity.setting.BaseCoinPresenterImpl;
import com.melnetix.module.account.ui.activity.setting.BaseCoinPresenterImpl_Factory;
import com.melnetix.module.account.ui.activity.setting.SetPointActivity_MembersInjector;
import com.melnetix.module.account.ui.activity.setting.SetPointContract.SetPointView;
import com.melnetix.module.account.ui.activity.setting.SetPointPresenterImpl_Factory;
import com.melnetix.module.account.ui.activity.setting.CustomPointPresenter;
import com.melnetix.module.account.ui.activity.setting.SetCustomPointActivity_MembersInjector;
import com.melnetix.module.account.ui.activity.setting.SetLanguageActivity_MembersInjector;
import com.melnetix.module.account.ui.activity.setting.SetMonetaryUnitActivity_MembersInjector;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import app.mvp.MessagePresenter;
import app.mvp.MessagePresenterFactory;
import app.mvp.TextPresenter;
import app.mvp.WalletPresenterFactory;

/**
 * Every field is assigned in initialize before the constructor returns and is only read afterwards
 * by the inject methods.
 */
public final class AccountComponentImpl implements AccountComponent {
  /**
   * Resolves to the Activity held by the builder's ActivityModule, checked non-null on each get.
   */
  private Provider<Context> contextProvider;

  /**
   * Calls getGateway on the application component at every get; a null result throws.
   */
  private Provider<WalletApi> apiServiceProvider;

  private Provider<PluginProvider> pluginsProvider;

  /**
   * Passed first to most activity injectors: account, email, mobile, KYC upload, account info,
   * account setting, verified info, Google and log history screens.
   */
  private Provider<AccountPresenter<AccountContract.View2>> accountPresenterProvider;

  private MembersInjector<AccountActivity> accountActivityMembersInjector;

  private Provider<EmailCodePresenter<EmailView>> emailCodePresenterProvider;

  private MembersInjector<BaseEmailActivity> baseEmailActivityMembersInjector;

  /**
   * Shared by the email-verify and mobile-verify injectors.
   */
  private Provider<RegisterPresenter<RegisterContract.View2>> registerPresenterProvider;

  private Provider<UpdateEmailPresenter<UpdateEmailContract.View2>> updateEmailPresenterProvider;

  private MembersInjector<EmailVerifyActivity> emailVerifyActivityMembersInjector;

  private Provider<PhoneSmsCodePresenter<MobileContract.View2>> phoneSmsCodePresenterProvider;

  private MembersInjector<BaseMobileActivity> baseMobileActivityMembersInjector;

  private Provider<MobileVerifyPresenter<MobileVerifyContract.View2>> mobileVerifyPresenterProvider;

  private MembersInjector<MobileVerifyActivity> mobileVerifyActivityMembersInjector;

  private Provider<KycUploadPresenter<KycUploadContract.View2>> kycUploadPresenterProvider;

  private MembersInjector<KycUploadActivity> kycUploadActivityMembersInjector;

  private Provider<AccountInfoPresenter<AccountInfoContract.View2>> accountInfoPresenterProvider;

  private MembersInjector<AccountInfoActivity> accountInfoActivityMembersInjector;

  private Provider<MessagePresenter<BaseView>> messagePresenterProvider;

  private MembersInjector<SetLanguageActivity> setLanguageActivityMembersInjector;

  /**
   * Built by WalletPresenterFactory and read only by the SetMonetaryUnitActivity injector.
   */
  private Provider<TextPresenter<BaseView>> textPresenterProvider;

  private Provider<BaseCoinPresenterImpl<BaseCoinView>> baseCoinPresenterImplProvider;

  private MembersInjector<SetMonetaryUnitActivity> setMonetaryUnitActivityMembersInjector;

  private Provider<BaseContactPresenter<BaseView>> baseContactPresenterProvider;

  private MembersInjector<BaseContactActivity> baseContactActivityMembersInjector;

  /**
   * Read by both the AddContactActivity and ManualContactActivity injectors.
   */
  private Provider<SearchContactPresenter<SearchContactView>> searchContactPresenterProvider;

  private MembersInjector<AddContactActivity> addContactActivityMembersInjector;

  private MembersInjector<ManualContactActivity> manualContactActivityMembersInjector;

  /**
   * Typed as CustomPointPresenter but built by SetPointPresenterImpl_Factory; shared by the set
   * point and custom point injectors.
   */
  private Provider<CustomPointPresenter<SetPointView>> setPointPresenterImplProvider;

  private MembersInjector<SetPointActivity> setPointActivityMembersInjector;

  private MembersInjector<SetCustomPointActivity> setCustomPointActivityMembersInjector;

  /**
   * Google verify presenter provider, shared by the account setting, verified info and Google
   * activity injectors.
   */
  private Provider<GoogleVerifyPresenterImpl<GoogleVerifyView>> presenterProvider;

  private MembersInjector<AccountSettingActivity> accountSettingActivityMembersInjector;

  private MembersInjector<AccountVerifiedInfoActivity>
  accountVerifiedInfoActivityMembersInjector;

  private MembersInjector<AccountGoogleActivity> accountGoogleActivityMembersInjector;

  private Provider<AccountLogHistoryPresenterImpl<AccountLogHistoryView>>
  accountLogHistoryPresenterProvider;

  private MembersInjector<AccountLogHistoryActivity> accountLogHistoryActivityMembersInjector;

  /**
   * Read only by the ChooseContactActivity injector, together with baseContactPresenterProvider.
   */
  private Provider<ChooseContactPresenter<ChooseContactView>> chooseContactPresenterProvider;

  private MembersInjector<ChooseContactActivity> chooseContactActivityMembersInjector;

  private MembersInjector<SearchContactActivity> searchContactActivityMembersInjector;

  /**
   * Private, so the only path in is AccountComponentBuilder.build, which has already checked both
   * inputs.
   */
  private AccountComponentImpl(AccountComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh builder with neither dependency set.
   */
  public static AccountComponentBuilder builder() {
    return new AccountComponentBuilder();
  }

  /**
   * Order matters: create methods receive the provider objects themselves, so each provider field
   * must be assigned before any later statement passes it on; creating an injector above the line
   * that sets its provider would hand it null.
   */
  private void initialize(final AccountComponentBuilder builder) {

    // Wraps the module without calling it; the module's activity is read at each get.
    this.contextProvider = ContextProvider.create(builder.activityModule);

    // Copies builder.appComponent into its own field when created, so later setter calls on the
    // same builder do not affect this component.
    this.apiServiceProvider = new Provider<WalletApi>() {
      private final ApplicationComponent applicationComponent = builder.appComponent;

      @Override
      public WalletApi get() {
        // Preconditions.checkNotNull throws NullPointerException with this message if getGateway
        // returns null.
        return Preconditions.checkNotNull(
            applicationComponent.getGateway(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Same pattern as the API provider, reading getPlugins at every get.
    this.pluginsProvider = new Provider<PluginProvider>() {
      private final ApplicationComponent applicationComponent = builder.appComponent;

      @Override
      public PluginProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.getPlugins(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The no-op members injector makes any field-injection step inside the factory do nothing,
    // leaving only constructor arguments.
    this.accountPresenterProvider =
        AccountPresenterFactory.create(
            MembersInjectors.<AccountPresenter<AccountContract.View2>>noOp(),
            contextProvider,
            apiServiceProvider,
            pluginsProvider);

    // AccountActivity needs only the account presenter.
    this.accountActivityMembersInjector =
        AccountActivityMembersInjector.create(accountPresenterProvider);

    this.emailCodePresenterProvider =
        EmailPresenterFactory.create(
            MembersInjectors.<EmailCodePresenter<EmailView>>noOp(),
            contextProvider,
            apiServiceProvider,
            pluginsProvider);

    // Email base screens get the account presenter plus the email-code presenter, in the order the
    // injector's create method expects.
    this.baseEmailActivityMembersInjector =
        EmailActivityMembersInjector.create(accountPresenterProvider, emailCodePresenterProvider);

    this.registerPresenterProvider =
        RegisterPresenterFactory.create(
            MembersInjectors.<RegisterPresenter<RegisterContract.View2>>noOp(),
            contextProvider,
            apiServiceProvider,
            pluginsProvider);

    this.updateEmailPresenterProvider =
        UpdateEmailPresenter_Factory.create(
            MembersInjectors.<UpdateEmailPresenter<UpdateEmailContract.View2>>noOp(),
            contextProvider,
            apiServiceProvider,
            pluginsProvider);

    // The verify screen receives four providers, two of them shared with other screens: account
    // and register.
    this.emailVerifyActivityMembersInjector =
        EmailVerifyActivityMembersInjector.create(
            accountPresenterProvider,
            emailCodePresenterProvider,
            registerPresenterProvider,
            updateEmailPresenterProvider);

    this.phoneSmsCodePresenterProvider =
        PhoneSmsCodePresenterFactory.create(
            MembersInjectors.<PhoneSmsCodePresenter<MobileContract.View2>>noOp(),
            contextProvider,
            apiServiceProvider,
            pluginsProvider);

    // Mobile base screens mirror the email base screens, with the SMS code presenter in place of
    // the email one.
    this.baseMobileActivityMembersInjector =
        BaseMobileActivityMembersInjector.create(accountPresenterProvider, phoneSmsCodePresenterProvider);

    this.mobileVerifyPresenterProvider =
        MobileVerifyPresenterFactory.create(
            MembersInjectors.<MobileVerifyPresenter<MobileVerifyContract.View2>>noOp(),
            contextProvider,
            apiServiceProvider,
            pluginsProvider);

    // Mirrors the email-verify wiring: account, SMS code, register, then mobile verify.
    this.mobileVerifyActivityMembersInjector =
        MobileVerifyActivityMembersInjector.create(
            accountPresenterProvider,
            phoneSmsCodePresenterProvider,
            registerPresenterProvider,
            mobileVerifyPresenterProvider);

    this.kycUploadPresenterProvider =
        KycUploadPresenterFactory.create(
            MembersInjectors.<KycUploadPresenter<KycUploadContract.View2>>noOp(),
            contextProvider,
            apiServiceProvider,
            pluginsProvider);

    // KYC upload gets the account presenter and its own upload presenter.
    this.kycUploadActivityMembersInjector =
        KycUploadActivityInjector.create(accountPresenterProvider, kycUploadPresenterProvider);

    this.accountInfoPresenterProvider =
        AccountInfoPresenterFactory.create(
            MembersInjectors.<AccountInfoPresenter<AccountInfoContract.View2>>noOp(),
            contextProvider,
            apiServiceProvider,
            pluginsProvider);

    this.accountInfoActivityMembersInjector =
        AccountInfoActivity_MembersInjector.create(accountPresenterProvider, accountInfoPresenterProvider);

    this.messagePresenterProvider =
        MessagePresenterFactory.create(
            MembersInjectors.<MessagePresenter<BaseView>>noOp(),
            contextProvider,
            apiServiceProvider,
            pluginsProvider);

    // The language screen gets only the message presenter, no account presenter.
    this.setLanguageActivityMembersInjector = SetLanguageActivity_MembersInjector.create(messagePresenterProvider);

    this.textPresenterProvider =
        WalletPresenterFactory.create(
            MembersInjectors.<TextPresenter<BaseView>>noOp(),
            contextProvider,
            apiServiceProvider,
            pluginsProvider);

    this.baseCoinPresenterImplProvider =
        BaseCoinPresenterImpl_Factory.create(
            MembersInjectors.<BaseCoinPresenterImpl<BaseCoinView>>noOp(),
            contextProvider,
            apiServiceProvider,
            pluginsProvider);

    // Monetary unit screen combines the text presenter with the base coin presenter.
    this.setMonetaryUnitActivityMembersInjector =
        SetMonetaryUnitActivity_MembersInjector.create(textPresenterProvider, baseCoinPresenterImplProvider);

    this.baseContactPresenterProvider =
        BaseContactPresenterFactory.create(
            MembersInjectors.<BaseContactPresenter<BaseView>>noOp(),
            contextProvider,
            apiServiceProvider,
            pluginsProvider);

    // Base contact screens get only the base contact presenter.
    this.baseContactActivityMembersInjector =
        BaseContactActivityMembersInjector.create(baseContactPresenterProvider);

    this.searchContactPresenterProvider =
        SearchContactPresenterFactory.create(
            MembersInjectors.<SearchContactPresenter<SearchContactView>>noOp(),
            contextProvider,
            apiServiceProvider,
            pluginsProvider);

    // Add contact and manual contact below share the same search-contact provider object.
    this.addContactActivityMembersInjector =
        AddContactActivity_MembersInjector.create(searchContactPresenterProvider);

    this.manualContactActivityMembersInjector =
        ManualContactActivityMembersInjector.create(searchContactPresenterProvider);

    this.setPointPresenterImplProvider =
        SetPointPresenterImpl_Factory.create(
            MembersInjectors.<CustomPointPresenter<SetPointView>>noOp(),
            contextProvider,
            apiServiceProvider,
            pluginsProvider);

    // The same presenter provider feeds both this injector and the custom point injector below.
    this.setPointActivityMembersInjector =
        SetPointActivity_MembersInjector.create(setPointPresenterImplProvider);

    this.setCustomPointActivityMembersInjector =
        SetCustomPointActivity_MembersInjector.create(setPointPresenterImplProvider);

    this.presenterProvider =
        PresenterFactory.create(
            MembersInjectors.<GoogleVerifyPresenterImpl<GoogleVerifyView>>noOp(),
            contextProvider,
            apiServiceProvider,
            pluginsProvider);

    // Account setting, verified info and Google screens all share the account presenter and the
    // Google verify presenter providers.
    this.accountSettingActivityMembersInjector =
        AccountSettingActivityInjector.create(accountPresenterProvider, presenterProvider);

    this.accountVerifiedInfoActivityMembersInjector =
        AccountVerifiedInfoActivityInjector.create(accountPresenterProvider, presenterProvider);

    this.accountGoogleActivityMembersInjector =
        AccountGoogleActivityInjector.create(accountPresenterProvider, presenterProvider);

    this.accountLogHistoryPresenterProvider =
        AccountLogHistoryPresenter_Factory.create(
            MembersInjectors.<AccountLogHistoryPresenterImpl<AccountLogHistoryView>>noOp(),
            contextProvider,
            apiServiceProvider,
            pluginsProvider);

    // Log history screen gets the account presenter and its own history presenter.
    this.accountLogHistoryActivityMembersInjector =
        AccountLogHistoryActivity_MembersInjector.create(
            accountPresenterProvider, accountLogHistoryPresenterProvider);

    this.chooseContactPresenterProvider =
        ChooseContactPresenterFactory.create(
            MembersInjectors.<ChooseContactPresenter<ChooseContactView>>noOp(),
            contextProvider,
            apiServiceProvider,
            pluginsProvider);

    // Choose contact combines the base contact presenter with its own presenter.
    this.chooseContactActivityMembersInjector =
        ChooseContactActivityMembersInjector.create(
            baseContactPresenterProvider, chooseContactPresenterProvider);

    // Reuses baseContactPresenterProvider, the same object the base and choose contact injectors
    // use.
    this.searchContactActivityMembersInjector =
        SearchContactActivityMembersInjector.create(baseContactPresenterProvider);
  }

  @Override
  public void injectAccountActivity(AccountActivity baseActivity) {
    // Each inject method hands the activity to the injector built in initialize; fields the
    // injector does not know stay untouched.
    accountActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void injectAboutActivity(AboutActivity aboutActivity) {
    // No injector field exists for AboutActivity; a no-op injector is fetched per call and leaves
    // the activity unchanged.
    MembersInjectors.<AboutActivity>noOp().injectMembers(aboutActivity);
  }

  @Override
  public void injectBaseEmailActivity(BaseEmailActivity baseEmailActivity) {
    baseEmailActivityMembersInjector.injectMembers(baseEmailActivity);
  }

  @Override
  public void injectEmailVerifyActivity(EmailVerifyActivity emailVerifyActivity) {
    emailVerifyActivityMembersInjector.injectMembers(emailVerifyActivity);
  }

  @Override
  public void injectBaseMobileActivity(BaseMobileActivity baseMobileActivity) {
    baseMobileActivityMembersInjector.injectMembers(baseMobileActivity);
  }

  @Override
  public void injectMobileVerifyActivity(MobileVerifyActivity mobileVerifyActivity) {
    // Fills the four presenter fields wired for the mobile verify screen.
    mobileVerifyActivityMembersInjector.injectMembers(mobileVerifyActivity);
  }

  @Override
  public void injectKycUploadActivity(KycUploadActivity kycUploadActivity) {
    kycUploadActivityMembersInjector.injectMembers(kycUploadActivity);
  }

  @Override
  public void injectAccountInfoActivity(AccountInfoActivity infoActivity) {
    accountInfoActivityMembersInjector.injectMembers(infoActivity);
  }

  @Override
  public void injectSetLanguageActivity(SetLanguageActivity languageActivity) {
    // Fills only the message presenter field.
    setLanguageActivityMembersInjector.injectMembers(languageActivity);
  }

  @Override
  public void injectSetMonetaryUnitActivity(SetMonetaryUnitActivity unitActivity) {
    setMonetaryUnitActivityMembersInjector.injectMembers(unitActivity);
  }

  @Override
  public void injectBaseContactActivity(BaseContactActivity baseContactActivity) {
    baseContactActivityMembersInjector.injectMembers(baseContactActivity);
  }

  @Override
  public void injectAddContactActivity(AddContactActivity addContactActivity) {
    addContactActivityMembersInjector.injectMembers(addContactActivity);
  }

  @Override
  public void injectManualContactActivity(ManualContactActivity manualContactActivity) {
    manualContactActivityMembersInjector.injectMembers(manualContactActivity);
  }

  @Override
  public void injectSetPointActivity(SetPointActivity setPointActivity) {
    setPointActivityMembersInjector.injectMembers(setPointActivity);
  }

  @Override
  public void injectSetCustomPointActivity(SetCustomPointActivity customPointActivity) {
    // Uses the injector sharing the set-point presenter provider.
    setCustomPointActivityMembersInjector.injectMembers(customPointActivity);
  }

  @Override
  public void injectAccountSettingActivity(AccountSettingActivity settingActivity) {
    accountSettingActivityMembersInjector.injectMembers(settingActivity);
  }

  @Override
  public void injectAccountVerifiedInfoActivity(AccountVerifiedInfoActivity verifiedInfoActivity) {
    accountVerifiedInfoActivityMembersInjector.injectMembers(verifiedInfoActivity);
  }

  @Override
  public void injectAccountGoogleActivity(AccountGoogleActivity googleActivity) {
    // Fills the account presenter and the Google verify presenter.
    accountGoogleActivityMembersInjector.injectMembers(googleActivity);
  }

  @Override
  public void injectAccountLogHistoryActivity(AccountLogHistoryActivity historyActivity) {
    accountLogHistoryActivityMembersInjector.injectMembers(historyActivity);
  }

  @Override
  public void injectChooseContactActivity(ChooseContactActivity chooseContactActivity) {
    chooseContactActivityMembersInjector.injectMembers(chooseContactActivity);
  }

  @Override
  public void injectSearchContactActivity(SearchContactActivity searchContactActivity) {
    // Fills only the base contact presenter.
    searchContactActivityMembersInjector.injectMembers(searchContactActivity);
  }


  /**
   * Collects the two required inputs; each setter rejects null at once and returns the builder for
   * chaining.
   */
  public static final class AccountComponentBuilder {
    private ActivityModule activityModule;

    private ApplicationComponent appComponent;

    private AccountComponentBuilder() {
    }

    /**
     * Throws IllegalStateException naming the first missing type; for example, calling build right
     * after builder() fails on ActivityModule before appComponent is checked.
     */
    public AccountComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each call makes a new component with its own provider graph, so building twice from one
      // builder yields two independent components.
      return new AccountComponentImpl(this);
    }

    public AccountComponentBuilder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException on a null argument, so this setter never stores
      // null.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public AccountComponentBuilder appComponent(ApplicationComponent appComponent) {
      // Same null rule as activityModule.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
