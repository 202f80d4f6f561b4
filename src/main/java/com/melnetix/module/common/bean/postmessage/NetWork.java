package com.melnetix.module.common.bean.postmessage;

public class NetWork {
}
