/*
 * Models a nested response as plain mutable beans. The outer object holds an integer id, a jsonrpc
 * string and a result. The result pairs a context, which carries only a slot number, with a value
 * holding a blockhash string, a fee calculator and the last valid block height and slot. Each
 * class has an implicit no-argument constructor and a getter and setter per field, so the tree can
 * be created empty and filled one field at a time, for example by a reflective JSON binder.
 * Nothing is checked: unset objects stay null and unset numbers stay 0.
 */
package com.melnetix.module.common.bean.solana;

public class SolanaBlockInfo {
    private int id;
    private String jsonrpc;
    /**
     * Null until set. Reading result.getValue().getBlockhash() needs a null check at each level,
     * because any missing part leaves its reference null.
     */
    private ResultBean result;

    public int getId() {
        return id;
    }

    public String getJsonrpc() {
        return jsonrpc;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJsonrpc(String jsonrpc) {
        this.jsonrpc = jsonrpc;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private ContextBean context;
        private ValueBean value;

        public ContextBean getContext() {
            return context;
        }

        public ValueBean getValue() {
            return value;
        }

        public void setContext(ContextBean context) {
            this.context = context;
        }

        public void setValue(ValueBean value) {
            this.value = value;
        }

        public static class ContextBean {
            /**
             * Held as an int, so only slots up to 2147483647 fit in this field.
             */
            private int slot;

            public int getSlot() {
                return slot;
            }

            public void setSlot(int slot) {
                this.slot = slot;
            }
        }

        public static class ValueBean {
            private String blockhash;
            /**
             * Nested object with a single field of its own; it stays null when not supplied.
             */
            private FeeCalculatorBean feeCalculator;
            private int lastValidBlockHeight;
            private int lastValidSlot;

            public String getBlockhash() {
                return blockhash;
            }

            public FeeCalculatorBean getFeeCalculator() {
                return feeCalculator;
            }

            public int getLastValidBlockHeight() {
                return lastValidBlockHeight;
            }

            public int getLastValidSlot() {
                return lastValidSlot;
            }

            public void setBlockhash(String blockhash) {
                this.blockhash = blockhash;
            }

            public void setFeeCalculator(FeeCalculatorBean feeCalculator) {
                this.feeCalculator = feeCalculator;
            }

            public void setLastValidBlockHeight(int lastValidBlockHeight) {
                this.lastValidBlockHeight = lastValidBlockHeight;
            }

            public void setLastValidSlot(int lastValidSlot) {
                this.lastValidSlot = lastValidSlot;
            }

            public static class FeeCalculatorBean {
                /**
                 * Held as an int and 0 both when unset and when set to zero, so this field alone
                 * cannot tell those two cases apart.
                 */
                private int lamportsPerSignature;

                public int getLamportsPerSignature() {
                    return lamportsPerSignature;
                }

                public void setLamportsPerSignature(int lamportsPerSignature) {
                    this.lamportsPerSignature = lamportsPerSignature;
                }
            }
        }
    }
}
