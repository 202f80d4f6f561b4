/*
 * Wraps TransferPresenter.transferEosBins as an RxJava FuncN combiner. The values captured at
 * construction are forwarded unchanged on every call, together with the argument array that RxJava
 * supplies.
 */
package app.wallet.dapp;

import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.bean.eos.account.TransferBinToJson;

import rx.functions.FuncN;

import java.util.ArrayList;

public final  class EosTransferAction implements FuncN {

    private final ArrayList accounts;
    private final boolean flag;
    private final TransferBinToJson[] transferBins;
    private final ArrayList results;
    private final AppLogParamsTrans logParams;

    public EosTransferAction(ArrayList accounts, boolean flag, TransferBinToJson[] transferBins, ArrayList results, AppLogParamsTrans logParams) {
        this.accounts = accounts;
        this.flag = flag;
        this.transferBins = transferBins;
        this.results = results;
        this.logParams = logParams;
    }

    @Override
    public final Object call(Object[] args) {
        // Delegates, then returns the stored results list rather than a copy, so subscribers
        // receive that same object each time.
        TransferPresenter.transferEosBins(this.accounts, this.flag, this.transferBins, this.results, this.logParams, args);
        return this.results;
    }
}
