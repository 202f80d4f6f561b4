package com.melnetix.module.common.bean.soltarix;

public class GetRequiredFeeRequest {
}
