/*
 * Shows the account's current e-mail address and starts an update request for it. The address
 * first comes from the launching intent's "EMAIL" extra and is kept in a field. A click on the
 * update view sends that field to the inherited presenter. Main-thread EventBus events of type 11
 * with a label replace both the shown text and the stored field, so the next update request uses
 * the newest address.
 */
package com.melnetix.module.account.ui.activity;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.account.R;
import com.melnetix.module.account.R2;
import com.melnetix.module.account.ui.activity.base.AccountActivity;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/account/accountEmail")
public class AccountEmailActivity extends AccountActivity {


    @BindView(R2.id.accountemail_tv)
    AppCompatTextView mAccountemailTv;
    @BindView(R2.id.accountemail_status_tv)
    AutofitTextView mAccountemailStatusTv;
    @BindView(R2.id.update_accountemail_tv)
    AppCompatTextView mUpdateAccountemailTv;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    /**
     * Holds the address that the next update request sends; it may be null when the intent had no
     * "EMAIL" extra.
     */
    private String email;

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_email;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        super.initViews();
        mToolbarTitleTv.setText(R.string.user_email_title);
        // A missing extra yields null, so the text view then shows nothing and the update request
        // carries null.
        email = getIntent().getStringExtra("EMAIL");
        mAccountemailTv.setText(email);
    }

    @OnClick(R2.id.update_accountemail_tv)
    public void onViewClicked() {
        // Passes the update action name together with whichever address is current, whether it
        // came from the intent or from a later event.
        presenter.requestOrderForUpdate("updateEmail", email);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // The base handling runs first, before this screen applies its own type 11 update.
        super.onMessageEvent(event);
        // type 11 carries an updated e-mail address in the label
        if(event.getType() == 11 && !TextUtils.isEmpty(event.getLabel()))
        {
            mAccountemailTv.setText(event.getLabel());
            // Updating the field together with the view keeps what is shown and what gets sent the
            // same.
            email = event.getLabel();
        }
    }
}
