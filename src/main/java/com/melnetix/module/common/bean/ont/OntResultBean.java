/*
 * Same envelope shape as OntAssetBean, with Action, Version, Error and Desc, but Result is a
 * single String. Error is an int and reads 0 until it is set.
 */
package com.melnetix.module.common.bean.ont;

public class OntResultBean {

    private String Action;
    private String Result;
    private String Version;
    private int Error;
    private String Desc;

    public String getAction() {
        return Action;
    }

    public String getResult() {
        return Result;
    }

    public String getVersion() {
        return Version;
    }

    public int getError() {
        return Error;
    }

    public String getDesc() {
        return Desc;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public void setError(int Error) {
        this.Error = Error;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }
}
