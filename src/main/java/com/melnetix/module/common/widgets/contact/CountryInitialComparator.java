/*
 * Orders areas by the uppercased first letter of the pinyin of the country's first character.
 * Countries sharing that initial compare equal, and a null on either side also gives 0.
 */
package com.melnetix.module.common.widgets.contact;

import com.melnetix.module.common.bean.AreaBean;

import java.util.Comparator;

import com.github.promeg.pinyinhelper.Pinyin;

public class CountryInitialComparator implements Comparator<AreaBean> {

    @Override
    public int compare(AreaBean areaBean, AreaBean t1) {
        if (areaBean != null && t1 != null){
            char area1 = Pinyin.toPinyin(areaBean.getCountry().charAt(0)).toUpperCase().charAt(0);
            char area2 = Pinyin.toPinyin(t1.getCountry().charAt(0)).toUpperCase().charAt(0);
            // Only one letter is compared, so the relative order of countries with the same
            // initial is left to the sort.
            return String.valueOf(area1).compareTo(String.valueOf(area2));
        }
        return 0;
    }
}
