/*
 * Callback whose single method receives one String result.
 */
package com.melnetix.module.common.utils.b2;

public interface StringCallback {
    void onResult(String jsonObject);
}
