package com.melnetix.module.common.bean.quarenia;

import java.util.List;

public class QuareNiaAccount {
    private QuareNiaAccount.ResultBean result;

    public QuareNiaAccount.ResultBean getResult() {
        return result;
    }

    public static class Coins {
        private String denom;
        private String amount;

        public String getDenom() {
            return denom;
        }

        public String getAmount() {
            return amount;
        }
    }

    public static class FrozenCoins {
        private String denom;
        private String amount;

        public String getDenom() {
            return denom;
        }

        public String getAmount() {
            return amount;
        }
    }

    public static class LockCoins {
        private QuareNiaAccount.Coins coin;

        public QuareNiaAccount.Coins getCoin() {
            return coin;
        }
    }

    public static class ResultBean {
        private List<QuareNiaAccount.Coins> coins;
        private String account_number;
        private String sequence;
        private List<QuareNiaAccount.LockCoins> locked_coins;
        private List<QuareNiaAccount.FrozenCoins> frozen_coins;

        public List<QuareNiaAccount.Coins> getCoins() {
            return coins;
        }

        public String getAccount_number() {
            return account_number;
        }

        public String getSequence() {
            return sequence;
        }

        public List<QuareNiaAccount.LockCoins> getLocked_coins() {
            return locked_coins;
        }

        public List<QuareNiaAccount.FrozenCoins> getFrozen_coins() {
            return frozen_coins;
        }
    }
}
