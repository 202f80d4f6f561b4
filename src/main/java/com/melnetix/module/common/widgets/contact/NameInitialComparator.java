/*
 * Orders areas by the uppercased first character of the name, so names with the same initial
 * compare equal. A null on either side gives 0.
 */
package com.melnetix.module.common.widgets.contact;

import com.melnetix.module.common.bean.AreaBean;

import java.util.Comparator;

public class NameInitialComparator implements Comparator<AreaBean> {

    @Override
    public int compare(AreaBean areaBean, AreaBean t1) {
        if (areaBean != null && t1 != null){
            String area1 = areaBean.getName().substring(0,1).toUpperCase();
            String area2 = t1.getName().substring(0,1).toUpperCase();
            return area1.compareTo(area2);
        }
        return 0;
    }
}
