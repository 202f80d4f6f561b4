package com.melnetix.module.common.utils.trx.org.tron.walletserver;

/**
 * A wallet of that name is already stored.
 */
public class DuplicateNameException extends RuntimeException {

    public DuplicateNameException() {
    }
}
