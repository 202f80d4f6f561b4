package com.melnetix.module.common.bean.zalralix;

/**
 * ZalraLixJsCallBack fixed to String, so result always receives a String.
 */
public interface ZalraLixStrResultCallBack extends ZalraLixJsCallBack<String> {}
