package com.melnetix.module.common.bean.position;

import java.util.List;

public class FtxBalanceBean {
    private boolean success;
    private List<FtxBalanceBean.ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public List<FtxBalanceBean.ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String total;
        private String coin;

        public String getTotal() {
            return total;
        }

        public String getCoin() {
            return coin;
        }
    }
}
