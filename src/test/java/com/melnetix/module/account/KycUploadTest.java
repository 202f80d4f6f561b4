package com.melnetix.module.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.remote.api.RemoteDataSource;
import v.wallet.module.account.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * KYC: passport, name, number, the card photo (the camera screen's result) and the face image (the
 * face screen's result) go to the backend: the photo to its object store, then the record the
 * account then holds; settings then open the verified info. The camera and face screens are devices, so their results
 * are handed back as they would return them.
 */
@RunWith(RobolectricTestRunner.class)
public class KycUploadTest {

    @After
    public void stopServer() throws Exception {
        StandInServer.stop();
    }

    @Test
    public void photoAndFaceUploadVerifyTheAccount() throws Exception {
        StandInServer server = StandInServer.start();
        Screens.signIn(server, "kim@example.org");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity kyc = Screens.open(ARouter.getInstance().build("/account/kycUpload"));
        AppHost.tap(kyc.findViewById(R.id.kycupload_idtype_ll));
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.idle();
        AppHost.tap(types.getListView().getChildAt(0));
        // the list performs the click once its pressed state has shown
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        ((TextView) kyc.findViewById(R.id.kycupload_name_tv)).setText("Kim Lee");
        ((EditText) kyc.findViewById(R.id.kycupload_idcard_edit)).setText("P1234567");
        Screens.idle();

        AppHost.tap(kyc.findViewById(R.id.kycupload_headimg_iv));
        Intent camera = Shadows.shadowOf(kyc).getNextStartedActivityForResult().intent;
        File photo = new File(kyc.getCacheDir(), "passport.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9});
        Shadows.shadowOf(kyc).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("CARMERA_PHOTO", Uri.fromFile(photo)));
        assertTrue(kyc.findViewById(R.id.kycupload_submit_btn).isEnabled());

        AppHost.tap(kyc.findViewById(R.id.kycupload_submit_btn));
        Screens.idle();
        AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Screens.idle();
        Intent face = Shadows.shadowOf(kyc).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(kyc).receiveResult(face, Activity.RESULT_OK, new Intent().putExtra("BESTFACEIMAGE", "/9j/4AAQSkZJRgABAQ=="));
        Screens.waitFor(() -> gateway().getUser().getUserData().getIsKyc() == 1);
        assertEquals(1, gateway().getUser().getUserData().getIsKyc());

        User held = gateway().fetchUserInfo().toBlocking().first();
        assertEquals("Kim Lee", held.getUserData().getName());
        assertEquals("P1234567", held.getUserData().getPassport());

        Activity settings = Screens.open(ARouter.getInstance().build("/account/accountSetting"));
        AppHost.tap(settings.findViewById(R.id.account_setting_verify_ll));
        Screens.idle();
        assertEquals("AccountVerifiedInfoActivity", AppHost.followNext(settings).getClass().getSimpleName());
    }

    private static RemoteDataSource gateway() {
        return (RemoteDataSource) AppHost.gateway();
    }
}

