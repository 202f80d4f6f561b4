/*
 * Generic callback whose result delivers a T; errors arrive through errorException.
 */
package com.melnetix.module.common.bean.zalralix;

public interface ZalraLixJsCallBack<T> extends ZalraLixCallBack{

    void result(T result);
}
