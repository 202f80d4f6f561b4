/*
 * Finds the toolbar title, the toolbar and the camera view in the photo layout and assigns them to
 * the activity's fields. unbind sets them back to null and refuses a second call. Only field
 * bindings are made, with no listeners.
 */
package com.melnetix.module.account.ui.activity.kyc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.account.R;
import com.melnetix.module.common.widgets.camera.JCameraView;

public class KycPhotoActivity_ViewBinding implements Unbinder {
    private KycPhotoActivity target;

    @UiThread
    public KycPhotoActivity_ViewBinding(KycPhotoActivity target) {
        // Searches from the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KycPhotoActivity_ViewBinding(KycPhotoActivity target, View source) {
        this.target = target;

        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mJcameraview = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'mJcameraview'", JCameraView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KycPhotoActivity target = this.target;
        // A repeated unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mJcameraview = null;
    }
}
