package com.melnetix.module.common.widgets.seekbar;

public interface c extends SeekbarChangeListener {

    void a(Number value);

    @Override
    default void valueChanged(Number value) {
        a(value);
    }
}
