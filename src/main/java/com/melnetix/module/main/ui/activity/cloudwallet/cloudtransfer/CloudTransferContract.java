package com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer;

/**
 * View contracts of the cloud transfer screen, whose presenter is WithdrawPresenter.
 */
public class CloudTransferContract {

    public interface View extends WithdrawContract.View {
    }

    public interface View2 extends WithdrawContract.View {
    }
}
