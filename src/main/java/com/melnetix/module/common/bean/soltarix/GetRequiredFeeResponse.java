/*
 * Holds one required_fee value, kept as a string rather than a number.
 */
package com.melnetix.module.common.bean.soltarix;

public class GetRequiredFeeResponse {

	private String required_fee;

	public String getRequired_fee() {
		return required_fee;
	}

	public void setRequired_fee(String required_fee) {
		this.required_fee = required_fee;
	}
}
