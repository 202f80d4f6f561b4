package com.melnetix.module.account;

import android.app.Activity;
import android.os.Parcel;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.data.db.model.ContactAddressBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.remote.api.WalletApi;
import v.wallet.module.account.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A contact added through /account/addContact is stored, listed in /account/mineContact, and edited through /account/manualContact. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private static final String ADDRESS = "0x8ba1f109551bd432803012645ac136ddd64dba72";

    @Test
    public void addedContactIsListedAndEdited() throws Exception {
        AppHost.registerRoutes();
        WalletApi gateway = ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getGateway();
        Activity add = Screens.open(ARouter.getInstance().build("/account/addContact").withString("blockchain", "ETH"));
        ((EditText) add.findViewById(R.id.add_name_edit)).setText("Alice");
        ((EditText) add.findViewById(R.id.add_walletaddress_edit)).setText(ADDRESS);
        ((EditText) add.findViewById(R.id.add_contact_memo_edit)).setText("rent");
        Screens.idle();
        assertTrue(add.findViewById(R.id.submit_contact_btn).isEnabled());
        AppHost.tap(add.findViewById(R.id.submit_contact_btn));
        Screens.idle();
        List<ContactAddressBean> stored = gateway.getMyContacts();
        assertEquals(1, stored.size());
        assertEquals(ADDRESS, stored.get(0).getAddress());

        Activity mine = Screens.open(ARouter.getInstance().build("/account/mineContact"));
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        assertEquals("Alice", ((ContactAddressBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).getName());

        Activity edit = Screens.open(ARouter.getInstance().build("/account/manualContact").withParcelable("CONTACT_INFO", parceled(stored.get(0))));
        ((EditText) edit.findViewById(R.id.update_name_edit)).setText("Bob");
        Screens.idle();
        AppHost.tap(edit.findViewById(R.id.toolbar_action_tv));
        Screens.idle();
        stored = gateway.getMyContacts();
        assertEquals(1, stored.size());
        assertEquals("Bob", stored.get(0).getName());
        assertEquals("B", stored.get(0).getLetter());
    }

    private static ContactAddressBean parceled(ContactAddressBean bean) {
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return ContactAddressBean.CREATOR.createFromParcel(parcel);
    }
}
