/*
 * Click handler for the create button: collects every item in state 1 and either opens the
 * password dialog with them or reports that nothing was chosen.
 */
package com.melnetix.module.main.ui.activity.identity;

import com.melnetix.module.common.bean.identity.IdentityInfo;
import com.melnetix.module.common.utils.DialogUtils;

import app.wallet.module.main.R;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

class ConfirmClickAction implements Action1<Void> {

    final AddIdentityActivity activity;
    final String walletName;

    ConfirmClickAction(AddIdentityActivity activity, String walletName) {
        this.activity = activity;
        this.walletName = walletName;
    }

    @Override
    public void call(Void unused) {
        List<IdentityInfo> checkedList = new ArrayList<>();

        // Walks the list from the end, so checkedList holds the selected items in reverse display
        // order.
        for (int i = activity.identityList.size() - 1; i >= 0; --i) {
            IdentityInfo item = activity.identityList.get(i);
            if (item.getSelectType() == 1) {
                checkedList.add(item);
            }
        }

        // The dialog's callback carries this action and the selection forward to wallet creation.
        if (!checkedList.isEmpty()) {
            DialogUtils.showPasswordDialog(activity, new PasswordVerifyCallback(this, checkedList));
        } else {
            activity.onError(activity.getString(R.string.choose_math_identity));
        }
    }
}
