/*
 * Lists the user's own contacts, contact type "2", on top of BaseContactActivity. The toolbar add
 * button opens "/account/addContact". The search box opens the search screen with type "2" and a
 * fade animation, and tapping an item opens the detail screen with that bean as "CONTACT_INFO".
 * The activity registers with EventBus in initViews and unregisters in onDestroy. A WalletSession
 * of type 5 reloads all contacts from the presenter into both the adapter and the header
 * decoration.
 */
package com.melnetix.module.account.ui.activity.contact;

import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.account.ui.activity.contact.base.BaseContactActivity;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.widgets.session.WalletSession;

import v.wallet.module.account.R;
import app.extras.IntentKeys;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/account/mineContact")
public class MineContactActivity extends BaseContactActivity implements View.OnClickListener {

    @Override
    public void initViews() {
        super.initViews();
        // Paired with the unregister in onDestroy; without it onMessageEvent never fires.
        EventBus.getDefault().register(this);
        mToolbarAddIv.setOnClickListener(this);
        mSearchBox_ll.setOnClickListener(this);

        contactAdapter.setOnItemClickListener(
                (adapter1, view, position) -> {
                    // The clicked row's bean is read back from the adapter by position.
                    ContactAddressBean bean = (ContactAddressBean) adapter1.getItem(position);
                    openContactDetail(bean);
                });
    }

    private void openSearchContact() {
        // Passing "2" makes the search screen load the user's own contacts and route taps to the
        // detail screen.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/searchContact").withString(IntentKeys.CONTACT_TYPE, "2")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(MineContactActivity.this,
                        R.anim.anim_fade_in, R.anim.anim_fade_out)).navigation();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Type 5 is what ManualContactActivity posts after a successful save or removal.
        if (event.getType() == 5) {
            List<ContactAddressBean> beans = presenter.getAllContacts();
            contactAdapter.setNewData(beans);
            // The decoration gets the same list as the adapter, so the section headers line up
            // with the rows.
            contactDecoration.setContacts(beans);
        }
    }

    @Override
    public String getContactType() {
        // The same "2" value is sent as CONTACT_TYPE when the search screen is opened.
        return "2";
    }

    @Override
    public void onClick(View view) {
        // Both views share this listener and are told apart by id; other ids are ignored.
        if (view.getId() == R.id.search_box_ll) {
            openSearchContact();
        } else if (view.getId() == R.id.toolbar_add_iv) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/addContact")
                    .navigation();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void openContactDetail(ContactAddressBean bean) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/contactDetail").withParcelable("CONTACT_INFO", bean)
                .navigation();
    }
}
