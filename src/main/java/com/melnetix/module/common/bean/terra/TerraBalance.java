package com.melnetix.module.common.bean.terra;

import java.util.List;

public class TerraBalance {
    private List<TerraBalance.LunaBalance> result;

    public List<TerraBalance.LunaBalance> getResult() {
        return result;
    }

    public static class LunaBalance {
        private String denom;
        private Long amount;

        public String getDenom() {
            return denom;
        }

        public Long getAmount() {
            return amount;
        }
    }
}
