package com.melnetix.module.common.widgets.camera.listener;

import android.graphics.Bitmap;

public interface JCameraListener {

    void onCapture(Bitmap bitmap);
}
