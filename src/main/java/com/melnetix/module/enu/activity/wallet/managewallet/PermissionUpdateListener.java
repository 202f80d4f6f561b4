package com.melnetix.module.enu.activity.wallet.managewallet;

import android.view.View;

import com.melnetix.module.common.data.eos_sdk.rpc.account.EosRequiredAuthBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;

import java.util.ArrayList;

/**
 * Opens the update screen for one permission card of the manage-permission screen.
 */
class PermissionUpdateListener implements View.OnClickListener {
    private final EnuManagePermissionActivity activity;
    private final Permissions permission;
    private final ArrayList<String> permissionList;
    private final int threshold;
    private final String permissionName;
    private final String parentName;
    private final ArrayList<EosRequiredAuthBean> keysList;

    PermissionUpdateListener(EnuManagePermissionActivity activity, Permissions permission, ArrayList<String> permissionList,
                             int threshold, String permissionName, String parentName, ArrayList<EosRequiredAuthBean> keysList) {
        this.activity = activity;
        this.permission = permission;
        this.permissionList = permissionList;
        this.threshold = threshold;
        this.permissionName = permissionName;
        this.parentName = parentName;
        this.keysList = keysList;
    }

    @Override
    public void onClick(View v) {
        activity.onUpdatePermissionClicked(permission, permissionList, threshold, permissionName, parentName, keysList, v);
    }
}
