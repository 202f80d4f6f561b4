/*
 * Models a response nested as data, then WasmContractsContractAddressStore, then a Result string.
 * A caller reads getData().getWasmContractsContractAddressStore().getResult(), and each step is
 * null until it is set.
 */
package com.melnetix.module.common.bean.terra;

public class TerraTokenBalance {

    private MirBalanceInfo data;

    public MirBalanceInfo getData() {
        return data;
    }

    public void setData(MirBalanceInfo data) {
        this.data = data;
    }

    public static class MirBalanceInfo{
        private MirBalance WasmContractsContractAddressStore;

        public MirBalance getWasmContractsContractAddressStore() {
            return WasmContractsContractAddressStore;
        }

        public void setWasmContractsContractAddressStore(MirBalance wasmContractsContractAddressStore) {
            WasmContractsContractAddressStore = wasmContractsContractAddressStore;
        }
    }

    public static class MirBalance {
        /**
         * Result is kept as an unparsed string; any value inside it has to be extracted by the
         * caller.
         */
        private String Result;

        public String getResult() {
            return Result;
        }

        public void setResult(String result) {
            Result = result;
        }
    }

}
