/*
 * Empty marker type implemented by ApiResponseData and CommandsResponse.
 */
package com.melnetix.module.common.bean.scatter.response;

public interface ResponseObject {}
