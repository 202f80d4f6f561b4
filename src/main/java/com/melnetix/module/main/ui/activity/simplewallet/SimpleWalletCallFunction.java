/*
 * Adapts SimpleWalletPresenter.collectActionParams to the RxJava FuncN callback, which receives a
 * variable number of results as an Object array. The two lists and the params are fixed at
 * construction, and each call returns that same output list instance.
 */
package com.melnetix.module.main.ui.activity.simplewallet;

import com.melnetix.module.common.bean.applog.AppLogParamsTrans;

import java.util.ArrayList;

public final class SimpleWalletCallFunction implements rx.functions.FuncN {
    private final ArrayList inputs;
    private final ArrayList outputs;
    private final AppLogParamsTrans params;

    public SimpleWalletCallFunction(ArrayList options, ArrayList optionov, AppLogParamsTrans param) {
        this.inputs = options;
        this.outputs = optionov;
        this.params = param;
    }

    // Passes the combined results to the presenter and returns the output list.
    @Override
    public Object call(Object[] results) {
        // The returned list is the one passed to the constructor, not a copy. So whatever
        // collectActionParams puts in it reaches the downstream subscriber.
        SimpleWalletPresenter.collectActionParams(inputs, outputs, params, results);
        return outputs;
    }
}
