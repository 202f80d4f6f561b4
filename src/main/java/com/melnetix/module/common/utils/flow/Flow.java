package com.melnetix.module.common.utils.flow;

public final class Flow {

    private Flow() {
    }

    public static FlowAccessApi newAccessApi(String url) {
        return new FlowAccessApi(url);
    }
}
