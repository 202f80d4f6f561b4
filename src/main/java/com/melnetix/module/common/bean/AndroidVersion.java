package com.melnetix.module.common.bean;

public class AndroidVersion {
}
