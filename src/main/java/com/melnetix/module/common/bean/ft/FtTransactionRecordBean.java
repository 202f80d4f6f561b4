package com.melnetix.module.common.bean.ft;

public class FtTransactionRecordBean {
}
