/*
 * Chainable style contract for selectable items; every setter returns the builder. Each color
 * comes in two forms, a resolved @ColorInt value or a @ColorRes id still to be resolved, and
 * callbacks go through ItemListener.
 */
package com.melnetix.module.common.widgets.builder;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

public interface StyleBuilder {

     //item是否可以点击
     StyleBuilder setSelectable(boolean selectable);

     //item选中颜色
     StyleBuilder setSelectedColor(@ColorInt int selectedColor);

     //item选中颜色
     StyleBuilder setSelectedColorRes(@ColorRes int selectedColorRes);

     //item未选颜色
     StyleBuilder setUnselectedColor(@ColorInt int unselectedColor);

     //item未选颜色
     StyleBuilder setUnselectedColorRes(@ColorRes int unselectedColorRes);

     //默认选中
     StyleBuilder setIndex(int index);

     //选中回调
     StyleBuilder setListener(ItemListener listener);

}
