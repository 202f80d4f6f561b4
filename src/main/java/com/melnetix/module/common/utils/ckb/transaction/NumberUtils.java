package com.melnetix.module.common.utils.ckb.transaction;

import java.util.ArrayList;
import java.util.List;

public class NumberUtils {

    /** The integers from start (inclusive) to end (exclusive). */
    public static List<Integer> regionToList(int start, int end) {
        List<Integer> list = new ArrayList<>();
        for (int i = start; i < end; i++) {
            list.add(i);
        }
        return list;
    }
}
