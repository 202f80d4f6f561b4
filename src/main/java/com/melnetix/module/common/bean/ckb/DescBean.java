/*
 * Holds a last_cursor string and a list of cell objects. Each cell has a block number, tx index,
 * out_point, output and output_data, and its output carries a capacity, a lock of args, code_hash
 * and hash_type, and an untyped type. It has the same shape as the result inside CellsBean but
 * without the id and jsonrpc wrapper, and its nested classes are separate types. Values are stored
 * as given: numeric-looking ones are Strings and unset references are null.
 */
package com.melnetix.module.common.bean.ckb;

import java.util.List;

public class DescBean {

    private String last_cursor;
    /**
     * The getter returns this list itself, so edits made by a caller show up in the bean; the list
     * may be null or empty.
     */
    private List<ObjectsBean> objects;

    public String getLast_cursor() {
        return last_cursor;
    }

    public List<ObjectsBean> getObjects() {
        return objects;
    }

    public void setLast_cursor(String last_cursor) {
        this.last_cursor = last_cursor;
    }

    public void setObjects(List<ObjectsBean> objects) {
        this.objects = objects;
    }

    public static class ObjectsBean {

        private String block_number;
        private OutPointBean out_point;
        private OutputBean output;
        private String output_data;
        /**
         * Block number and tx index are text, so ordering cells by them needs numeric parsing; a
         * plain String comparison would put "10" before "9".
         */
        private String tx_index;

        public String getBlock_number() {
            return block_number;
        }

        public OutPointBean getOut_point() {
            return out_point;
        }

        public OutputBean getOutput() {
            return output;
        }

        public String getOutput_data() {
            return output_data;
        }

        public String getTx_index() {
            return tx_index;
        }

        public void setBlock_number(String block_number) {
            this.block_number = block_number;
        }

        public void setOut_point(OutPointBean out_point) {
            this.out_point = out_point;
        }

        public void setOutput(OutputBean output) {
            this.output = output;
        }

        public void setOutput_data(String output_data) {
            this.output_data = output_data;
        }

        public void setTx_index(String tx_index) {
            this.tx_index = tx_index;
        }

        public static class OutPointBean {

            /**
             * The output index is a String as well and is not range-checked here.
             */
            private String index;
            private String tx_hash;

            public String getIndex() {
                return index;
            }

            public String getTx_hash() {
                return tx_hash;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public void setTx_hash(String tx_hash) {
                this.tx_hash = tx_hash;
            }
        }

        public static class OutputBean {

            private String capacity;
            private LockBean lock;
            /**
             * Declared as Object, so it may hold any value or null and must be type-checked before
             * casting.
             */
            private Object type;

            public String getCapacity() {
                return capacity;
            }

            public LockBean getLock() {
                return lock;
            }

            public Object getType() {
                return type;
            }

            public void setCapacity(String capacity) {
                this.capacity = capacity;
            }

            public void setLock(LockBean lock) {
                this.lock = lock;
            }

            public void setType(Object type) {
                this.type = type;
            }

            /**
             * Has the same three fields as LockBean in CellsBean but is not the same class.
             */
            public static class LockBean {

                private String args;
                private String code_hash;
                private String hash_type;

                public String getArgs() {
                    return args;
                }

                public String getCode_hash() {
                    return code_hash;
                }

                public String getHash_type() {
                    return hash_type;
                }

                public void setArgs(String args) {
                    this.args = args;
                }

                public void setCode_hash(String code_hash) {
                    this.code_hash = code_hash;
                }

                public void setHash_type(String hash_type) {
                    this.hash_type = hash_type;
                }
            }
        }
    }
}
