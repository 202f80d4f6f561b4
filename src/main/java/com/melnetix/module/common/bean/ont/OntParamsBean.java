/*
 * Smaller envelope with only Action, a Data string and Version. Unlike the other Ont beans it has
 * no Result, Error or Desc fields.
 */
package com.melnetix.module.common.bean.ont;

public class OntParamsBean {

    private String Action;
    private String Data;
    private String Version;

    public String getAction() {
        return Action;
    }

    public String getData() {
        return Data;
    }

    public String getVersion() {
        return Version;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }
}
