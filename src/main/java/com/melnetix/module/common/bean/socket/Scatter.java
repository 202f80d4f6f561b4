/*
 * Abstract base holding a ScatterClient that subclasses use and that can be replaced through its
 * setter; each subclass must implement onDestroy for its own teardown.
 */
package com.melnetix.module.common.bean.socket;

public abstract class Scatter {
    protected ScatterClient scatterClient;

    public Scatter(ScatterClient scatterClient) {
        this.scatterClient = scatterClient;
    }

    public ScatterClient getScatterClient() {
        return scatterClient;
    }

    public void setScatterClient(ScatterClient scatterClient) {
        this.scatterClient = scatterClient;
    }

    /**
     * 销毁
     */
    public abstract void onDestroy();
}
