/*
 * Request body holding encoded transaction bytes and a broadcast mode string.
 */
package com.melnetix.module.common.bean.iris;

public class IrisBroadcastTx {

    /**
     * mode : BROADCAST_MODE_SYNC
     * tx_bytes : random
     */

    private String mode = "BROADCAST_MODE_SYNC";
    private String tx_bytes;

    /**
     * Takes only tx_bytes. mode keeps its BROADCAST_MODE_SYNC default unless setMode replaces it.
     */
    public IrisBroadcastTx(String tx_bytes) {
        this.tx_bytes = tx_bytes;
    }

    public String getMode() {
        return mode;
    }

    public String getTx_bytes() {
        return tx_bytes;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setTx_bytes(String tx_bytes) {
        this.tx_bytes = tx_bytes;
    }

}
