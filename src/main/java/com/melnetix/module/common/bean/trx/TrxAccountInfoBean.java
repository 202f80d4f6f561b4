/*
 * Bundles several account-related objects: a Protocol.Account, the account's resource and net
 * messages from the Tron GrpcAPI, and an OntAssetBean. Each is a separate slot filled by its own
 * setter, so readers must handle any slot that was never set and is still null.
 */
package com.melnetix.module.common.bean.trx;

import com.melnetix.module.common.bean.ont.OntAssetBean;

import org.tron.api.GrpcAPI;
import org.tron.protos.Protocol;

public class TrxAccountInfoBean {

	/**
	 * The protobuf messages are held by reference; the setters store whatever instance they
	 * receive.
	 */
	private Protocol.Account account;
	private GrpcAPI.AccountResourceMessage accountResourceMessage;
	private OntAssetBean ontAssetBean;
	private GrpcAPI.AccountNetMessage accountNetMessage;

	public Protocol.Account getAccount() {
		return account;
	}

	public GrpcAPI.AccountNetMessage getAccountNetMessage() {
		return accountNetMessage;
	}

	public GrpcAPI.AccountResourceMessage getAccountResourceMessage() {
		return accountResourceMessage;
	}

	public OntAssetBean getOntAssetBean() {
		return ontAssetBean;
	}

	public void setAccount(Protocol.Account account) {
		this.account = account;
	}

	public void setAccountNetMessage(GrpcAPI.AccountNetMessage accountNetMessage) {
		this.accountNetMessage = accountNetMessage;
	}

	public void setAccountResourceMessage(GrpcAPI.AccountResourceMessage accountResourceMessage) {
		this.accountResourceMessage = accountResourceMessage;
	}

	public void setOntAssetBean(OntAssetBean ontAssetBean) {
		this.ontAssetBean = ontAssetBean;
	}
}
