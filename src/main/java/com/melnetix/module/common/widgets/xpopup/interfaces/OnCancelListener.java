package com.melnetix.module.common.widgets.xpopup.interfaces;

public interface OnCancelListener {

    void onCancel();
}
