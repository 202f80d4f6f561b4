package com.melnetix.module.common.bean.scatter.request;

public class Buf {
}
