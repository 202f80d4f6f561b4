package com.melnetix.module.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.wallet.AppDataManager;
import blockchain.config.BlockChainRegistry;
import v.wallet.module.account.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Stored contacts are found by search, handed to the chain's transfer screen when chosen, and deleted from their detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ContactsSearchDeleteTest {

    private static final String ALICE = "0x8ba1f109551bd432803012645ac136ddd64dba72";
    private static final String BOB = "0x00000000219ab540356cbb839cbe05303d7705fa";
    private BlockChainBean eth;

    @Before
    public void setUp() throws Exception {
        AppHost.registerRoutes();
        eth = BlockChainRegistry.getInstance().findByChainKey("eth");
        AppDataManager.getInstance().setBlockChain(eth);
        AppHost.gateway().addContact(contact("Alice", "A", ALICE));
        AppHost.gateway().addContact(contact("Bob", "B", BOB));
    }

    @After
    public void tearDown() {
        AppDataManager.getInstance().setBlockChain(null);
    }

    @Test
    public void searchFindsContactByName() throws Exception {
        Activity search = Screens.open(ARouter.getInstance().build("/account/searchContact"));
        ((EditText) search.findViewById(R.id.searchEditText)).setText("Ali");
        Screens.idle();
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.searchcontact_rlv)).getAdapter();
        assertEquals(1, found.getData().size());
        assertEquals(ALICE, ((ContactAddressBean) found.getItem(0)).getAddress());
    }

    @Test
    public void chosenContactOpensTransferWithItsAddress() throws Exception {
        Activity choose = Screens.open(ARouter.getInstance().build("/account/chooseContact"));
        RecyclerView list = choose.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int bob = ((ContactAddressBean) adapter.getItem(0)).getAddress().equals(BOB) ? 0 : 1;
        AppHost.tapRow(list, bob);
        Screens.idle();
        Intent transfer = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(transfer.getComponent().getClassName().endsWith("EthTransferActivity"));
        assertEquals(BOB, ((ContactAddressBean) transfer.getParcelableExtra("CONTACT_INFO")).getAddress());
    }

    @Test
    public void contactDeletedFromDetailScreen() throws Exception {
        ContactAddressBean alice = AppHost.gateway().getMyContacts().get(0);
        Activity detail = Screens.open(ARouter.getInstance().build("/account/contactDetail").withParcelable("CONTACT_INFO", parceled(alice)));
        AppHost.resetClickDebounce();
        AppHost.tap(detail.findViewById(R.id.toolbar_action_tv));
        Activity edit = AppHost.followNext(detail);
        AppHost.tap(edit.findViewById(R.id.update_delete_address_tv));
        AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Screens.idle();
        assertEquals(1, AppHost.gateway().getMyContacts().size());
        assertEquals(BOB, AppHost.gateway().getMyContacts().get(0).getAddress());
        assertTrue(edit.isFinishing());
    }

    private ContactAddressBean contact(String name, String letter, String address) {
        ContactAddressBean bean = new ContactAddressBean();
        bean.setName(name);
        bean.setLetter(letter);
        bean.setAddress(address);
        bean.setBlockchain(eth.getBlockChain());
        bean.setType("0");
        return bean;
    }

    private static ContactAddressBean parceled(ContactAddressBean bean) {
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return ContactAddressBean.CREATOR.createFromParcel(parcel);
    }
}
