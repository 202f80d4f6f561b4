/*
 * Same envelope shape as OntAssetBean, with Action, Version, Error and Desc. Here Result is a
 * nested object holding a gas price and a height.
 */
package com.melnetix.module.common.bean.ont;

public class OntGasPriceBean {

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
     * Both gasprice and height are ints that read 0 until they are set. A missing value therefore
     * cannot be told apart from a real zero.
     */
    public static class ResultBean {

        private int gasprice;
        private int height;

        public int getGasprice() {
            return gasprice;
        }

        public int getHeight() {
            return height;
        }

        public void setGasprice(int gasprice) {
            this.gasprice = gasprice;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
