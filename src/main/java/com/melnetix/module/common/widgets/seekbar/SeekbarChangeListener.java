package com.melnetix.module.common.widgets.seekbar;

public interface SeekbarChangeListener {

    /**
     * Receives the selected value, of the seek bar's data type.
     */
    void valueChanged(Number value);
}
