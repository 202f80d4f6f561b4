/*
 * Listener whose single method receives one String result.
 */
package com.melnetix.module.common.utils.b2;

public interface StringResultListener {
     void onResult(String strings);
}
