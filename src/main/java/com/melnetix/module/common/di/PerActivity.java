package com.melnetix.module.common.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 描述: Activity 级别的作用域
 */

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
