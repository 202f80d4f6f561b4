package com.melnetix.module.common.bean.solana;

import java.util.List;

public class SolanaGetProgramAccountsParams {
    private String commitment;
    private List<Object> filters;
    private String encoding;

    public void setCommitment(String commitment) {
        this.commitment = commitment;
    }

    public void setFilters(List<Object> filters) {
        this.filters = filters;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public static class FiltersBean {
        private SolanaGetProgramAccountsParams.FiltersBean.MemcmpBean arg;

        public FiltersBean() {
        }

        public FiltersBean(SolanaGetProgramAccountsParams.FiltersBean.MemcmpBean arg) {
            this.arg = arg;
        }

        public static class MemcmpBean {
            private int arg;
            private String data;

            public MemcmpBean() {
            }

            public MemcmpBean(int arg, String data) {
                this.arg = arg;
                this.data = data;
            }
        }
    }
}
