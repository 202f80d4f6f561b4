package com.melnetix.module.bos.activity.wallet.managewallet;

import android.view.View;

import com.melnetix.module.common.data.eos_sdk.rpc.account.EosRequiredAuthBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;

import java.util.ArrayList;

/**
 * Click on a permission card's update button: hands the card's permission, names, threshold,
 * parent and rows to the screen that built it.
 */
class PermissionUpdateListener implements View.OnClickListener {

    private final BosManagePermissionActivity activity;
    private final Permissions permissions;
    private final ArrayList<String> permissionNames;
    private final int threshold;
    private final String permName;
    private final String parent;
    private final ArrayList<EosRequiredAuthBean> requiredAuths;

    PermissionUpdateListener(BosManagePermissionActivity activity, Permissions permissions, ArrayList<String> permissionNames, int threshold,
            String permName, String parent, ArrayList<EosRequiredAuthBean> requiredAuths) {
        this.activity = activity;
        this.permissions = permissions;
        this.permissionNames = permissionNames;
        this.threshold = threshold;
        this.permName = permName;
        this.parent = parent;
        this.requiredAuths = requiredAuths;
    }

    @Override
    public void onClick(View v) {
        activity.updatePermission(permissions, permissionNames, threshold, permName, parent, requiredAuths, v);
    }
}
