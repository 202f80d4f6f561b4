/*
 * Wraps a list of transaction actions and prints it as {"actions":...} via the list's own
 * toString: bracketed element strings, or null when unset.
 */
package com.melnetix.module.common.bean.applog;

import java.util.List;

public class AppLogParamsTrans {
    private List<AppLogParamsTransAction> actions;

    public List<AppLogParamsTransAction> getActions() {
        return actions;
    }

    public void setActions(List<AppLogParamsTransAction> actions) {
        this.actions = actions;
    }

    @Override
    public String toString() {
        return "{" +
                "\"actions\":" +
                actions +
                '}';
    }
}
