/*
 * Response envelope with Action, Version, an int Error and a Desc text around a Result object.
 * Result carries the ont and ong values as strings. Field names keep their capital first letter,
 * and the getters and setters follow that spelling.
 */
package com.melnetix.module.common.bean.ont;

public class OntAssetBean {

    private String Action;
    private ResultBean Result;
    private String Version;
    private int Error;
    private String Desc;

    public String getAction() {
        return Action;
    }

    public ResultBean getResult() {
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

    public void setResult(ResultBean Result) {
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

    /**
     * Both values are held as String rather than numbers, so callers must parse them before doing
     * arithmetic. Either one is null until it is set.
     */
    public static class ResultBean {

        private String ont;
        private String ong;

        public String getOng() {
            return ong;
        }

        public String getOnt() {
            return ont;
        }

        public void setOng(String ong) {
            this.ong = ong;
        }

        public void setOnt(String ont) {
            this.ont = ont;
        }
    }
}
