package com.melnetix.module.common.utils.trx.org.tron.walletserver;

/**
 * The wallet name is empty or not allowed.
 */
public class InvalidNameException extends RuntimeException {

    public InvalidNameException() {
    }
}
