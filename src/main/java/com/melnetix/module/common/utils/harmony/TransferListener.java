/*
 * Reports a transfer's message, status, and attempt number out of totalAttempt.
 */
package com.melnetix.module.common.utils.harmony;

public interface TransferListener {

    void onTransfer(String message, String status, int attempt, int totalAttempt);
}
