/*
 * Two constants; values() and ordinal() follow declaration order, WEIXIN first.
 */
package com.melnetix.module.common.bean;

/**
 * 第三方登录
 *
 */
public enum SocialType {

    WEIXIN, GOOGLE
}
