package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.account.ui.activity.AccountEmailActivity;
import com.melnetix.module.account.ui.activity.AccountInfoActivity;
import com.melnetix.module.account.ui.activity.AccountPhoneActivity;
import com.melnetix.module.account.ui.activity.contact.AddContactActivity;
import com.melnetix.module.account.ui.activity.contact.ChooseContactActivity;
import com.melnetix.module.account.ui.activity.contact.ContactDetailActivity;
import com.melnetix.module.account.ui.activity.contact.ManualContactActivity;
import com.melnetix.module.account.ui.activity.contact.MineContactActivity;
import com.melnetix.module.account.ui.activity.contact.SearchContactActivity;
import com.melnetix.module.account.ui.activity.email.AddEmailActivity;
import com.melnetix.module.account.ui.activity.email.EmailVerifyActivity;
import com.melnetix.module.account.ui.activity.email.GetOldEmailActivity;
import com.melnetix.module.account.ui.activity.email.UpdateEmailActivity;
import com.melnetix.module.account.ui.activity.email.UseRgeByEmailActivity;
import com.melnetix.module.account.ui.activity.kyc.AccountGoogleActivity;
import com.melnetix.module.account.ui.activity.kyc.AccountGoogleBindActivity;
import com.melnetix.module.account.ui.activity.kyc.AccountPasswordActivity;
import com.melnetix.module.account.ui.activity.kyc.AccountSettingActivity;
import com.melnetix.module.account.ui.activity.kyc.AccountVerifiedInfoActivity;
import com.melnetix.module.account.ui.activity.kyc.KycPhotoActivity;
import com.melnetix.module.account.ui.activity.kyc.KycUploadActivity;
import com.melnetix.module.account.ui.activity.kyc.loghistory.AccountLogHistoryActivity;
import com.melnetix.module.account.ui.activity.phone.AddMobileActivity;
import com.melnetix.module.account.ui.activity.phone.ChooseAreaActivity;
import com.melnetix.module.account.ui.activity.phone.GetOldVerifyActivity;
import com.melnetix.module.account.ui.activity.phone.MobileVerifyActivity;
import com.melnetix.module.account.ui.activity.phone.UpdateMobileActivity;
import com.melnetix.module.account.ui.activity.phone.UseRegByMobileActivity;
import com.melnetix.module.account.ui.activity.setting.AboutActivity;
import com.melnetix.module.account.ui.activity.setting.PointActivity;
import com.melnetix.module.account.ui.activity.setting.SetCustomPointActivity;
import com.melnetix.module.account.ui.activity.setting.SetLanguageActivity;
import com.melnetix.module.account.ui.activity.setting.SetMonetaryUnitActivity;
import com.melnetix.module.account.ui.activity.setting.SetPointActivity;

import java.util.Map;

public class ARouter$$Group$$account implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/account/aboutMds", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/account/aboutmds", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/accountEmail", RouteMeta.build(RouteType.ACTIVITY, AccountEmailActivity.class, "/account/accountemail", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/accountGoogleBindPath", RouteMeta.build(RouteType.ACTIVITY, AccountGoogleBindActivity.class, "/account/accountgooglebindpath", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/accountGooglePath", RouteMeta.build(RouteType.ACTIVITY, AccountGoogleActivity.class, "/account/accountgooglepath", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/accountInfo", RouteMeta.build(RouteType.ACTIVITY, AccountInfoActivity.class, "/account/accountinfo", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/accountPassword", RouteMeta.build(RouteType.ACTIVITY, AccountPasswordActivity.class, "/account/accountpassword", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/accountPhone", RouteMeta.build(RouteType.ACTIVITY, AccountPhoneActivity.class, "/account/accountphone", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/accountSetting", RouteMeta.build(RouteType.ACTIVITY, AccountSettingActivity.class, "/account/accountsetting", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/accountVerifiedInfoPath", RouteMeta.build(RouteType.ACTIVITY, AccountVerifiedInfoActivity.class, "/account/accountverifiedinfopath", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/addContact", RouteMeta.build(RouteType.ACTIVITY, AddContactActivity.class, "/account/addcontact", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/addEmail", RouteMeta.build(RouteType.ACTIVITY, AddEmailActivity.class, "/account/addemail", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/addMobile", RouteMeta.build(RouteType.ACTIVITY, AddMobileActivity.class, "/account/addmobile", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/chooseArea", RouteMeta.build(RouteType.ACTIVITY, ChooseAreaActivity.class, "/account/choosearea", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/chooseContact", RouteMeta.build(RouteType.ACTIVITY, ChooseContactActivity.class, "/account/choosecontact", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/contactDetail", RouteMeta.build(RouteType.ACTIVITY, ContactDetailActivity.class, "/account/contactdetail", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/emialVerify", RouteMeta.build(RouteType.ACTIVITY, EmailVerifyActivity.class, "/account/emialverify", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/getOldEmailActivity", RouteMeta.build(RouteType.ACTIVITY, GetOldEmailActivity.class, "/account/getoldemailactivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/getOldVerifyPath", RouteMeta.build(RouteType.ACTIVITY, GetOldVerifyActivity.class, "/account/getoldverifypath", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/kycPhoto", RouteMeta.build(RouteType.ACTIVITY, KycPhotoActivity.class, "/account/kycphoto", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/kycUpload", RouteMeta.build(RouteType.ACTIVITY, KycUploadActivity.class, "/account/kycupload", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/logHisPath", RouteMeta.build(RouteType.ACTIVITY, AccountLogHistoryActivity.class, "/account/loghispath", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/manualContact", RouteMeta.build(RouteType.ACTIVITY, ManualContactActivity.class, "/account/manualcontact", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/mineContact", RouteMeta.build(RouteType.ACTIVITY, MineContactActivity.class, "/account/minecontact", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/mobileVerify", RouteMeta.build(RouteType.ACTIVITY, MobileVerifyActivity.class, "/account/mobileverify", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/point", RouteMeta.build(RouteType.ACTIVITY, PointActivity.class, "/account/point", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/searchContact", RouteMeta.build(RouteType.ACTIVITY, SearchContactActivity.class, "/account/searchcontact", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/setCustomPoint", RouteMeta.build(RouteType.ACTIVITY, SetCustomPointActivity.class, "/account/setcustompoint", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/setLanguage", RouteMeta.build(RouteType.ACTIVITY, SetLanguageActivity.class, "/account/setlanguage", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/setMonetaryUnit", RouteMeta.build(RouteType.ACTIVITY, SetMonetaryUnitActivity.class, "/account/setmonetaryunit", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/setPoint", RouteMeta.build(RouteType.ACTIVITY, SetPointActivity.class, "/account/setpoint", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/updateEmail", RouteMeta.build(RouteType.ACTIVITY, UpdateEmailActivity.class, "/account/updateemail", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/updateMobile", RouteMeta.build(RouteType.ACTIVITY, UpdateMobileActivity.class, "/account/updatemobile", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/useRegByMobile", RouteMeta.build(RouteType.ACTIVITY, UseRegByMobileActivity.class, "/account/useregbymobile", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/useRgeByEmail", RouteMeta.build(RouteType.ACTIVITY, UseRgeByEmailActivity.class, "/account/usergebyemail", "account", null, -1, Integer.MIN_VALUE));
  }
}
