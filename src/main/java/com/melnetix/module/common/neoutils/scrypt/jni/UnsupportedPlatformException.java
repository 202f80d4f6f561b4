/*
 * Unchecked exception that carries only a message string.
 */
package com.melnetix.module.common.neoutils.scrypt.jni;

public class UnsupportedPlatformException extends RuntimeException {
    public UnsupportedPlatformException(String message) {
        super(message);
    }
}
