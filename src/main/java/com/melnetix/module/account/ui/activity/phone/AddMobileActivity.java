/*
 * Collects a phone number to add to the account and starts SMS verification for it. initViews
 * fills the area fields from the SIM, binds the number watcher and wires a throttled next button.
 * The area row opens the chooser, whose result replaces selectedArea and rebinds the watcher.
 * Every request rebuilds the number from the shown prefix text plus the typed digits. A successful
 * send opens the verify screen, and a face result goes to generateFace, whose reply feeds
 * generateSmsCodeSimple.
 */
package com.melnetix.module.account.ui.activity.phone;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.melnetix.module.account.R;
import com.melnetix.module.account.R2;
import com.melnetix.module.account.ui.activity.phone.base.BaseMobileActivity;
import com.melnetix.module.account.ui.activity.phone.base.MobileContract;
import com.melnetix.module.common.bean.AreaBean;
import com.melnetix.module.common.utils.AreaUtils;
import app.wallet.AppDataManager;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@Route(path = "/account/addMobile")
public class AddMobileActivity extends BaseMobileActivity implements MobileContract.View2 {

    /**
     * Request code for the area chooser launched by chooseArea and matched in onActivityResult.
     */
    public static final int REQUEST_AREA_CODE = 1021;
    /**
     * Area currently shown. It is passed to the chooser so the current choice is marked, and it is
     * replaced by the chooser's result.
     */
    private AreaBean selectedArea;
    private boolean isCn;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.area_code_tv)
    AppCompatTextView mAreaCodeTv;
    @BindView(R2.id.area_code_ll)
    LinearLayout mAreaCodeLl;
    @BindView(R2.id.area_code_number_tv)
    AppCompatTextView mAreaCodeNumberTv;
    @BindView(R2.id.add_phone_edit)
    AppCompatEditText mAddPhoneEdit;
    @BindView(R2.id.add_next_btn)
    AppCompatButton mAddNextBtn;

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_addphone;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        super.initViews();
        mToolbarTitleTv.setText(R.string.sign_in);
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        // Until an area is picked, the watcher is bound with the fixed pair "CN" and 86.
        // onActivityResult rebinds it with the chosen area's code and prefix.
        mGenerateSmsCodePresenter.bindPhoneNumberWatcher(mAddPhoneEdit, mAddNextBtn, "CN", 86);

        // throttleFirst passes the first click in each two-second window and drops the rest, so a
        // quick double tap sends one SMS request.
        RxView.clicks(mAddNextBtn).throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The number is the prefix text plus the typed digits with spaces
                        // stripped, e.g. "+86" and "138 1234 5678" give "+8613812345678".
                        mGenerateSmsCodePresenter.sendSmsCodeByPhone(mAreaCodeNumberTv.getText().
                                toString().trim() + mAddPhoneEdit.getText().toString().trim().replace(" ", ""), null);
                    }
                });

        selectedArea = AreaUtils.getAreaFromSim(this);
        isCn = AppDataManager.getInstance().getLanguage().isCn();
        mAreaCodeTv.setText(isCn ? selectedArea.getCountry() : selectedArea.getName());
        // The prefix is shown with a leading plus, e.g. area "44" becomes "+44", and that text is
        // read back whenever the number is built.
        mAreaCodeNumberTv.setText(String.format("+%s", selectedArea.getArea()));
    }

    private void chooseArea() {
        ARouter.getInstance().build("/account/chooseArea")
                .withBoolean("ISCN", isCn)
                .withParcelable("AREA", selectedArea)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation(this, REQUEST_AREA_CODE);
    }

    @Override
    public void generateSmsCodeSuccess() {
        super.generateSmsCodeSuccess();
        // ACTION is passed to the verify screen as the literal 2, and MOBILE is rebuilt from the
        // fields the same way as in the click handler.
        ARouter.getInstance().build("/account/mobileVerify")
                .withString("TITLE", getString(R.string.user_add_mobile_number))
                .withString("MOBILE", mAreaCodeNumberTv.getText().toString().trim() + mAddPhoneEdit.getText().toString().trim().replace(" ", ""))
                .withInt("ACTION", 2).navigation();
    }

    @Override
    public void generateSmsCode(String acceptLanguage) {
        mGenerateSmsCodePresenter.sendSmsCodeByPhone(mAreaCodeNumberTv.getText().
                toString().trim() + mAddPhoneEdit.getText().toString().trim().replace(" ", ""), acceptLanguage);
    }

    @OnClick(R2.id.area_code_ll)
    public void onViewClicked() {
        chooseArea();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_AREA_CODE) {
                selectedArea = data.getParcelableExtra("AREA");
                mAreaCodeTv.setText(isCn ? selectedArea.getCountry() : selectedArea.getName());
                mAreaCodeNumberTv.setText(String.format("+%s", selectedArea.getArea()));
                // getArea must be numeric for parseInt, e.g. "852" becomes 852; any other text
                // throws NumberFormatException.
                mGenerateSmsCodePresenter.bindPhoneNumberWatcher(mAddPhoneEdit, mAddNextBtn, selectedArea.getCode(), Integer.parseInt(selectedArea.getArea()));
            } else if (requestCode == CREATEORDER_REQUESTCODE) {
                // CREATEORDER_REQUESTCODE is inherited. Its result carries the face image string,
                // which generateFace sends together with the current number.
                String bestfaceImage = data.getStringExtra("BESTFACEIMAGE");
                mGenerateSmsCodePresenter.generateFace(mAreaCodeNumberTv.getText().
                        toString().trim() + mAddPhoneEdit.getText().toString().trim().replace(" ", ""), bestfaceImage);
            }
        }
    }

    @Override
    public void returnVerifySuccess(boolean isSuccess) {
        // Sends the SMS code again with no language, whatever isSuccess holds.
        mGenerateSmsCodePresenter.sendSmsCodeByPhone(mAreaCodeNumberTv.getText().
                toString().trim() + mAddPhoneEdit.getText().toString().trim().replace(" ", ""), null);
    }

    @Override
    public void returnGenerateFace(String image) {
        // The face reply from generateFace is sent with the current number to request the SMS
        // code.
        mGenerateSmsCodePresenter.generateSmsCodeSimple(mAreaCodeNumberTv.getText().
                toString().trim() + mAddPhoneEdit.getText().toString().trim().replace(" ", ""), null, image);
    }
}
