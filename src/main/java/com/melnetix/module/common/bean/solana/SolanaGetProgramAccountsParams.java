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
        private MemcmpBean memcmp;

        public FiltersBean(MemcmpBean memcmp) {
            this.memcmp = memcmp;
        }

        public static class MemcmpBean {
            private int offset;
            private String bytes;

            public MemcmpBean(int offset, String bytes) {
                this.offset = offset;
                this.bytes = bytes;
            }
        }
    }
}
