package com.melnetix.module.common.widgets.seekbar;

/**
 * Other name of {@link SeekbarChangeListener}.
 */
public interface OnSeekbarChangeListener extends SeekbarChangeListener {
}
