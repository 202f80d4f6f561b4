package com.melnetix.module.common.widgets.refreshlayout.c;

public interface e extends d, b {
}
