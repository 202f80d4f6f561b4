/*
 * Callback base whose methods do nothing by default, so subclasses override only the hooks they
 * need.
 */
package com.melnetix.module.common.widgets.builder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemListener {

     public void onClick(View v){}

     public void onBind(LinearLayout ll, TextView tv){}
}
