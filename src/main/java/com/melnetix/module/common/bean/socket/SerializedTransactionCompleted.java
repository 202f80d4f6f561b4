package com.melnetix.module.common.bean.socket;

public class SerializedTransactionCompleted {
}
