/*
 * Bare public-field holder: two ints and an Object array that stays null until assigned.
 */
package com.melnetix.module.common.bean;

public class TableData {

    public int column;

    public int row;

    public Object[] data;

}
