/*
 * Opens the system share chooser for the image Uri saved from DappAboutSharePop, using the popup's
 * context as the Activity.
 */
package com.melnetix.module.main.ui.pop;

import android.app.Activity;
import android.net.Uri;

import com.melnetix.module.common.share.utils.ShareBuilder;
import com.melnetix.module.common.utils.MediaUtils;

class ShareUriCallback implements MediaUtils.SaveCallback {

    final DappAboutSharePop pop;

    ShareUriCallback(DappAboutSharePop pop) {
        this.pop = pop;
    }

    @Override
    public void onSaved(Uri uri) {
        // The cast requires the popup to have been created with an Activity context.
        new ShareBuilder()
                .setTitle("Share")
                .setType(2)
                .setUri(uri)
                .build()
                .startChooser((Activity) pop.getContext());
    }

}
