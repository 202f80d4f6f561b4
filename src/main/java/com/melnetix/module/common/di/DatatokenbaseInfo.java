package com.melnetix.module.common.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Desc: 标记代币数据库文件名
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DatatokenbaseInfo {
}
