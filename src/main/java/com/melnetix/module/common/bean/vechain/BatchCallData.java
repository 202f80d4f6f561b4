package com.melnetix.module.common.bean.vechain;

import java.util.List;

public class BatchCallData {
    private List<Clause> clauses;
    private String caller;

    public void setClauses(List<Clause> clauses) {
        this.clauses = clauses;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }
}
