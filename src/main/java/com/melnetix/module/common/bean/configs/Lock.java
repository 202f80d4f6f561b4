/*
 * Holds the app lock setting as an on/off flag plus an int lockWay; defInit gives an unlocked
 * state with lockWay 0, and both values stay mutable through setters.
 */
package com.melnetix.module.common.bean.configs;

public class Lock {

    private boolean isLock;
    private int lockWay;

    public Lock(boolean isLock, int lockWay) {
        this.isLock = isLock;
        this.lockWay = lockWay;
    }

    public static Lock defInit(){
        return new Lock(false,0);
    }

    public int getLockWay() {
        return lockWay;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setLockWay(int lockWay) {
        this.lockWay = lockWay;
    }
}
