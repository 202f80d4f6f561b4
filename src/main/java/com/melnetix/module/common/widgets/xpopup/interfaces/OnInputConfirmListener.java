package com.melnetix.module.common.widgets.xpopup.interfaces;

public interface OnInputConfirmListener {

    void onConfirm(String text);
}
