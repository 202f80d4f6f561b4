/*
 * Creates the app's progress and password dialogs and keeps the latest instances in static fields,
 * so a later call can dismiss or reshow what an earlier one created. The password prompts report
 * through MessageCallback. A non-empty entry goes to showMessage and an empty one to
 * showMessageRes with password_cannot_be_empty. Cancelling showPasswordInputDialog sends resource
 * id 0. showOrResumeProgressDialog relies on dismissProgressDialog clearing the field only for a
 * dialog that is showing.
 */
package com.melnetix.module.common.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.dialog.WalletBottomSheetDialog;
import com.melnetix.module.common.widgets.xpopup.XPopup;
import com.melnetix.module.common.widgets.xpopup.core.BasePopupView;
import com.melnetix.module.common.widgets.xpopup.enums.PopupAnimation;
import com.melnetix.module.common.widgets.xpopup.interfaces.OnCancelListener;
import com.melnetix.module.common.widgets.xpopup.interfaces.OnInputConfirmListener;

import app.kit.base.R;
import app.callback.MessageCallback;
import app.wallet.AppDataManager;

public class DialogUtils {

    /**
     * Public and static, so every caller shares one slot. It holds the last dialog built by
     * showProgressDialog until dismissProgressDialog clears it.
     */
    public static ProgressDialog progressDialog;
    /**
     * The latest popup from any of the three XPopup prompts. The confirm listeners dismiss through
     * this field, so they act on whichever popup was built most recently.
     */
    private static BasePopupView popupView;
    private static WalletBottomSheetDialog bottomSheetDialog;

    public static void dismissProgressDialog(){
        try{
            // A dialog that exists but is not showing stays referenced. showOrResumeProgressDialog
            // reshows that dialog in this state.
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
                progressDialog = null;
            }
        }catch(Exception ie){
            ie.printStackTrace();
        }
    }

    public static ProgressDialog showProgressDialog(Context context) {
        // Overwrites the static field without dismissing an earlier dialog, which is why
        // showOrResumeProgressDialog dismisses first.
        progressDialog = new ProgressDialog(context, R.style.BDAlertDialog);
        // show() comes before setContentView because the dialog builds its default content when
        // first shown, and that would replace a layout set earlier.
        progressDialog.show();

        if (progressDialog.getWindow() != null) {
            // The window background is made transparent so that only the progress_dialog layout is
            // visible.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setIndeterminate(true);
        // Neither the back key nor an outside touch can close it. Only dismissProgressDialog or
        // the caller's own handle on the returned dialog removes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    public static void showPasswordInputDialog(Context context, MessageCallback messageCallback){
        // Unlike the other two prompts, this one keeps the builder's default for outside touches
        // and turns off automatic soft-keyboard opening. Its confirm handler does not dismiss
        // through popupView.
        popupView = new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(Boolean.valueOf(true))
                .popupAnimation(PopupAnimation.NoAnimation)
                .autoOpenSoftInput(Boolean.valueOf(false))
                .asInputConfirm(context.getString(R.string.input_walletpassword), "",
                        context.getString(R.string.input_walletpassword),
                        new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String str) {
                                if (TextUtils.isEmpty(str)) {
                                    messageCallback.showMessageRes(R.string.password_cannot_be_empty);
                                } else {
                                    messageCallback.showMessage(str);
                                }
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                // Cancel is reported as resource id 0, so callers can tell a
                                // cancel apart from a password or from the empty-password message.
                                messageCallback.showMessageRes(0);
                            }
                        }).show();
    }

    /***
     * 显示加载对话框，已创建但未显示时直接重新显示
     *
     * @param activity activity
     */
    public static void showOrResumeProgressDialog(Activity activity) {
        try {
            // No dialog yet, a dialog already on screen and a finishing activity all lead to
            // dismissing and building a fresh dialog. Only a dialog that was created but is hidden
            // gets reshown as it is.
            if (progressDialog == null || progressDialog.isShowing() || activity.isFinishing()) {
                dismissProgressDialog();
                progressDialog = DialogUtils.showProgressDialog(activity);
            } else {
                progressDialog.show();
            }
        } catch (Exception ie) {
            ie.printStackTrace();
        }
    }

    public static void showPasswordDialog(Context context, MessageCallback messageCallback){
        popupView = new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(Boolean.valueOf(true))
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(Boolean.valueOf(false))
                .asInputConfirm(context.getString(R.string.input_walletpassword), "",
                        context.getString(R.string.input_walletpassword),
                        new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String str) {
                                if (TextUtils.isEmpty(str)) {
                                    messageCallback.showMessageRes(R.string.password_cannot_be_empty);
                                } else {
                                    // Here the popup is dismissed before the password is
                                    // delivered, while showPasswordDialogWithOption delivers first
                                    // and then dismisses. An empty entry sends only the error
                                    // message and skips this dismiss.
                                    if (popupView != null) {
                                        popupView.dismiss();
                                    }
                                    messageCallback.showMessage(str);
                                }
                            }
                        }).show();
    }

    public static void showCurrentWalletDialog(Activity activity, MessageCallback callback) {
        // Reads the current wallet from the AppDataManager singleton at the moment of the call.
        BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
        showWalletBottomSheet(activity, walletAbstract, callback);
    }

    public static void showWalletBottomSheet(Activity activity, BaseWalletAbstract baseWalletAbstract, MessageCallback callback) {
        // Each call builds a new sheet and replaces the static reference. A previous sheet is not
        // dismissed here.
        bottomSheetDialog = new WalletBottomSheetDialog(activity);
        bottomSheetDialog.setWalletInfo(activity, baseWalletAbstract);
        bottomSheetDialog.setListener(new WalletBottomSheetDialog.PasswordListener() {
            @Override
            public void onConfirm(String password) {
                if (TextUtils.isEmpty(password)) {
                    callback.showMessageRes(R.string.password_cannot_be_empty);
                } else {
                    callback.showMessage(password);
                }
            }

            @Override
            public void onCancel2(String password) {

            }
        });
        bottomSheetDialog.show();
    }

    public static void showPasswordDialogWithOption(Context context, boolean isSafe, MessageCallback messageCallback){
        // isSafe is passed straight through to asInputConfirm. Otherwise this matches
        // showPasswordDialog, apart from the order of delivery and dismissal.
        popupView = new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(Boolean.valueOf(true))
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(Boolean.valueOf(false))
                .asInputConfirm(context.getString(R.string.input_walletpassword), "",
                        context.getString(R.string.input_walletpassword),
                        isSafe,
                        new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String str) {
                                if (TextUtils.isEmpty(str)) {
                                    messageCallback.showMessageRes(R.string.password_cannot_be_empty);
                                } else {
                                    messageCallback.showMessage(str);
                                    if (popupView != null) {
                                        popupView.dismiss();
                                    }
                                }
                            }
                        }).show();
    }
}
