/*
 * Same envelope shape as OntAssetBean, with Action, Version, Error and Desc, but here Result is a
 * plain int. Like Error, it reads 0 until it is set, which looks the same as an explicit zero.
 */
package com.melnetix.module.common.bean.ont;

public class OntConnectHeightBean {

    private String Action;
    private int Result;
    private String Version;
    private int Error;
    private String Desc;

    public String getAction() {
        return Action;
    }

    public int getResult() {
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

    public void setResult(int Result) {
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
