package com.melnetix.module.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.bean.AreaBean;
import com.melnetix.module.main.WalletScreens;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.remote.api.RemoteDataSource;
import v.wallet.module.account.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A phone number registered on /account/useRegByMobile after choosing its area on /account/chooseArea gets its code under the area's prefix and signs in; on /account/updateMobile and /account/addMobile the number typed follows the chosen area, not China's grouping. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAreaRegisterTest {

    @Test
    public void chosenAreaPrefixesTheRegisteredNumber() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        AppHost.registerRoutes();
        Activity phone = Screens.open(ARouter.getInstance().build("/account/useRegByMobile").withBoolean("ISLOGINSTATUS", false));
        AppHost.tap(phone.findViewById(R.id.area_code_ll));
        Intent asked = Shadows.shadowOf(phone).peekNextStartedActivityForResult().intent;
        Activity choose = AppHost.followNext(phone);
        RecyclerView areas = choose.findViewById(R.id.recycler_area);
        int korea = -1;
        for (int i = 0; i < areas.getAdapter().getItemCount(); i++) {
            korea = "82".equals(((AreaBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) areas.getAdapter()).getItem(i)).getArea()) ? i : korea;
        }
        WalletScreens.tapRow(areas, korea);
        Shadows.shadowOf(phone).receiveResult(asked, Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());
        Screens.idle();

        AppHost.tap(phone.findViewById(R.id.service_checkbox));
        ((EditText) phone.findViewById(R.id.login_phone_edit)).setText("1023456789");
        Screens.idle();
        AppHost.tap(phone.findViewById(R.id.login_next_btn));
        Screens.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity verify = AppHost.followNext(phone);
        String code = server.backend().accounts().lastCode("+821023456789");
        assertNotNull(code);
        ((EditText) verify.findViewById(R.id.phonecode_edit)).setText(code);
        Screens.idle();
        AppHost.tap(verify.findViewById(R.id.confirm_btn));
        RemoteDataSource gateway = (RemoteDataSource) AppHost.gateway();
        Screens.waitFor(() -> gateway.getUser().getUserData() != null);
        assertEquals("+821023456789", gateway.getUser().getUserData().getMobile());
    }

    @Test
    public void numberOnUpdateMobileIsNotGroupedAsAChineseNumber() throws Exception {
        AppHost.registerRoutes();
        Activity phone = Screens.open(ARouter.getInstance().build("/account/updateMobile").withString("ORDERNO", "1"));
        chooseArea(phone, "852");
        EditText number = phone.findViewById(R.id.update_phone_edit);
        number.setText("91234567");
        Screens.idle();
        assertEquals("91234567", number.getText().toString());
    }

    @Test
    public void numberOnAddMobileIsNotGroupedAsAChineseNumber() throws Exception {
        AppHost.registerRoutes();
        Activity phone = Screens.open(ARouter.getInstance().build("/account/addMobile"));
        chooseArea(phone, "852");
        EditText number = phone.findViewById(R.id.add_phone_edit);
        number.setText("91234567");
        Screens.idle();
        assertEquals("91234567", number.getText().toString());
    }

    @Test
    public void digitTypedInsideTheNumberKeepsTheCursorAfterIt() throws Exception {
        AppHost.registerRoutes();
        Activity phone = Screens.open(ARouter.getInstance().build("/account/updateMobile").withString("ORDERNO", "1"));
        EditText number = phone.findViewById(R.id.update_phone_edit);
        number.setText("13812345678");
        Screens.idle();
        number.setSelection(3);
        number.getText().insert(3, "0");
        Screens.idle();
        assertEquals("1380", number.getText().subSequence(0, number.getSelectionEnd()).toString().replaceAll("\\D", ""));
    }

    private static void chooseArea(Activity phone, String code) {
        AppHost.tap(phone.findViewById(R.id.area_code_ll));
        Intent asked = Shadows.shadowOf(phone).peekNextStartedActivityForResult().intent;
        Activity choose = AppHost.followNext(phone);
        RecyclerView areas = choose.findViewById(R.id.recycler_area);
        int row = -1;
        for (int i = 0; i < areas.getAdapter().getItemCount(); i++) {
            row = code.equals(((AreaBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) areas.getAdapter()).getItem(i)).getArea()) ? i : row;
        }
        WalletScreens.tapRow(areas, row);
        Shadows.shadowOf(phone).receiveResult(asked, Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());
        Screens.idle();
    }

    @After
    public void stopServer() throws Exception {
        StandInServer.stop();
    }
}
