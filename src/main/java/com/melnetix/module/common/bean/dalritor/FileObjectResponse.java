package com.melnetix.module.common.bean.dalritor;

import org.web3j.protocol.core.Response;

/**
 * web3j Response with an untyped Object result. It has the same shape as DalriTorPendingResponse.
 */
public class FileObjectResponse extends Response<Object> {
}
