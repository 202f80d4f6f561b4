/*
 * Collects a new phone number with its country calling code, sends an SMS code to it and then
 * opens the mobileVerify screen. The area starts from the SIM and can be changed through the
 * chooseArea screen, and its result rebinds the number watcher to that area's region and code.
 * Each request builds the number the same way: the +prefix label text followed by the input with
 * spaces removed. A send can also go through a face check, whose results come back through
 * onActivityResult and returnGenerateFace.
 */
package com.melnetix.module.account.ui.activity.phone;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.shared.modules.account.R;
import app.shared.modules.account.R2;
import app.wallet.AppDataManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.account.ui.activity.phone.base.BaseMobileActivity;
import com.melnetix.module.account.ui.activity.phone.base.MobileContract;
import com.melnetix.module.common.bean.AreaBean;
import com.melnetix.module.common.utils.AreaUtils;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;

@Route(path = "/account/updateMobile")
public class UpdateMobileActivity extends BaseMobileActivity implements MobileContract.View2 {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.area_code_tv)
    AppCompatTextView mAreaCodeTv;
    @BindView(R2.id.area_code_ll)
    LinearLayout mAreaCodeLl;
    @BindView(R2.id.area_code_number_tv)
    AppCompatTextView mAreaCodeNumberTv;
    @BindView(R2.id.update_phone_edit)
    AppCompatEditText mUpdatePhoneEdit;
    @BindView(R2.id.update_next_btn)
    AppCompatButton mUpdateNextBtn;

    private AreaBean area;

    /**
     * Result of the language's isCn(); it picks area.getCountry() over area.getName() for the
     * label and is passed to the area chooser as ISCN.
     */
    private boolean isCn;

    /**
     * Request code for the area chooser; a result with it replaces area.
     */
    public static final int REQUEST_AREA_CODE = 1001;

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_updatephone;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        super.initViews();

        mToolbarTitleTv.setText(R.string.user_mobile_title);
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);

        // The watcher starts with region CN and code 86 whatever the SIM area is, and is bound
        // again only when an area is picked in onActivityResult.
        mGenerateSmsCodePresenter.bindPhoneNumberWatcher(mUpdatePhoneEdit, mUpdateNextBtn, "CN", 86);

        RxView.clicks(mUpdateNextBtn).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((click) -> {
            // Spaces are removed, so "138 0000 0000" becomes "13800000000", and with the label
            // "+86" the code goes to "+8613800000000"; empty input sends nothing.
            String mobile = mUpdatePhoneEdit.getText().toString().trim().replace(" ", "");
            if (!TextUtils.isEmpty(mobile)) {
                mGenerateSmsCodePresenter.sendSmsCodeByPhone(mAreaCodeNumberTv.getText().toString().trim() + mobile, null);
            }
        });


        area = AreaUtils.getAreaFromSim(this);

        isCn = AppDataManager.getInstance().getLanguage().isCn();

        // The prefix label is "+" plus area.getArea(), e.g. "86" shows "+86"; every request reads
        // this label text back to build the full number.
        mAreaCodeTv.setText(isCn ? area.getCountry() : area.getName());
        mAreaCodeNumberTv.setText(String.format("+%s", area.getArea()));
    }

    /**
     * Uses the same full number as the Next button, but with the supplied nvcVal.
     */
    @Override
    public void generateSmsCode(String nvcVal) {
        mGenerateSmsCodePresenter.sendSmsCodeByPhone(mAreaCodeNumberTv.getText().toString().trim() + mUpdatePhoneEdit.getText().toString().trim().replace(" ", ""), nvcVal);
    }

    /**
     * A click on the area row opens the area chooser through requestCameraPermission.
     */
    @OnClick(R2.id.area_code_ll)
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.area_code_ll) {
            requestCameraPermission();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_AREA_CODE:
                    // The chosen AreaBean replaces area; Integer.parseInt throws if its area
                    // string is not numeric, while "44" gives 44 for the watcher.
                    area = data.getParcelableExtra("AREA");
                    mAreaCodeTv.setText(isCn ? area.getCountry() : area.getName());
                    mAreaCodeNumberTv.setText(String.format("+%s", area.getArea()));
                    mGenerateSmsCodePresenter.bindPhoneNumberWatcher(mUpdatePhoneEdit, mUpdateNextBtn, area.getCode(), Integer.parseInt(area.getArea()));
                    break;
                case 1036:
                    // Request code 1036 carries the face capture result, and its BESTFACEIMAGE
                    // session id goes to generateFace with the full number.
                    String sessionId = data.getStringExtra("BESTFACEIMAGE");
                    mGenerateSmsCodePresenter.generateFace(mAreaCodeNumberTv.getText().toString().trim() + mUpdatePhoneEdit.getText().toString().trim().replace(" ", ""), sessionId);
                    break;
            }
        }
    }


    /**
     * Opens the area chooser with the current area and the language flag, sliding in from the
     * bottom, and waits for its result under REQUEST_AREA_CODE.
     */
    private void requestCameraPermission() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/chooseArea")
                .withBoolean("ISCN", isCn).withParcelable("AREA", area)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation(this, REQUEST_AREA_CODE);
    }

    /**
     * After the code is sent, opens mobileVerify with ACTION 1, the full number as MOBILE and this
     * screen's ORDERNO, so the verify screen sends its code to updateMobile.
     */
    @Override
    public void generateSmsCodeSuccess() {
        super.generateSmsCodeSuccess();
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/account/mobileVerify")
                .withString("TITLE", this.getString(R.string.user_update_mobile_number))
                .withString("MOBILE", mAreaCodeNumberTv.getText().toString().trim() + mUpdatePhoneEdit.getText().toString().trim().replace(" ", ""))
                .withInt("ACTION", 1)
                .withString("ORDERNO", getIntent().getStringExtra("ORDERNO"))
                .navigation();
    }

    /**
     * Requests the code through generateSmsCodeSimple with the session id from the face check.
     */
    @Override
    public void returnGenerateFace(String returnSessionId) {
        mGenerateSmsCodePresenter.generateSmsCodeSimple(mAreaCodeNumberTv.getText().toString().trim() + mUpdatePhoneEdit.getText().toString().trim().replace(" ", ""), null, returnSessionId);
    }

    /**
     * Sends the SMS code again whatever isSuccess holds.
     */
    @Override
    public void returnVerifySuccess(boolean isSuccess) {
        mGenerateSmsCodePresenter.sendSmsCodeByPhone(mAreaCodeNumberTv.getText().toString().trim() + mUpdatePhoneEdit.getText().toString().trim().replace(" ", ""), null);
    }
}
