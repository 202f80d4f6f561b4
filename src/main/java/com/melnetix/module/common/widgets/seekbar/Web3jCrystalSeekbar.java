package com.melnetix.module.common.widgets.seekbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The gas-price seek bar of the EVM transfer sheets.
 */
public class Web3jCrystalSeekbar extends CrystalSeekbar {

    public Web3jCrystalSeekbar(Context context) {
        super(context);
    }

    public Web3jCrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Web3jCrystalSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
