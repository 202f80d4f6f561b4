/*
 * List entry for hardware devices that can also serve as a section header, picked by one of seven
 * view-type constants. Identity is the device name alone: equals and hashCode ignore type, number,
 * image and both states. Two entries with the same name therefore match in sets, maps and list
 * lookups.
 */
package com.melnetix.module.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class HardwareDeviceBean implements MultiItemEntity, Serializable {

    public static final int HEADER = 0;

    public static final int ITEM_DEVICE = 1;

    public static final int ITEM_CONNECT = 2;

    public static final int ITEM_TO_CONNECT = 3;

    public static final int ITEM_LOCAL_DEVICE = 4;

    public static final int ITEM_OTHER_DEVICE = 5;

    public static final int HEADER_OTHER = 6;

    private int mType;

    private String deviceName;
    private String deviceNo;
    private int img;
    /**
     * Both states start at 0 until a setter changes them.
     */
    private int state = 0;
    private int pinState = 0;

    /**
     * Used for headers; deviceName stays null, so every bean built this way equals every other
     * one.
     */
    public HardwareDeviceBean(int type) {
        mType = type;
    }

    public HardwareDeviceBean(int type, String deviceName) {
        mType = type;
        this.deviceName = deviceName;
    }

    public HardwareDeviceBean() {

    }

    /**
     * instanceof also accepts subclasses. Two beans whose names are both null compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof HardwareDeviceBean) {
            HardwareDeviceBean target = (HardwareDeviceBean) obj;
            // A null name matches only another null name; otherwise String.equals decides.
            return target.getDeviceName() == null ? this.getDeviceName() == null
                    : target.getDeviceName().equals(this.getDeviceName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null name hashes to 0, and equal names give equal hashes.
        return deviceName == null ? 0 : deviceName.hashCode();
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public int getImg() {
        return img;
    }

    @Override
    public int getItemType() {
        return mType;
    }

    public int getPinState() {
        return pinState;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return mType;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setPinState(int pinState) {
        this.pinState = pinState;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        mType = type;
    }
}
