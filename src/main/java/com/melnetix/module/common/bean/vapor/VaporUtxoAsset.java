package com.melnetix.module.common.bean.vapor;

import java.io.Serializable;
import java.util.List;

public class VaporUtxoAsset implements Serializable {
    private String status;
    private List<VaporUtxoAsset.DataBean> data;
    private String msg;

    public String getStatus() {
        return status;
    }

    public List<VaporUtxoAsset.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        private String asset_alias;
        private long amount;
        private String asset_id;
        private String program;
        private String source_pos;
        private String source_id;
        private boolean change;
        private String control_program_index;

        public String getAsset_alias() {
            return asset_alias;
        }

        public long getAmount() {
            return amount;
        }

        public String getAsset_id() {
            return asset_id;
        }

        public String getProgram() {
            return program;
        }

        public String getSource_pos() {
            return source_pos;
        }

        public String getSource_id() {
            return source_id;
        }

        public boolean isChange() {
            return change;
        }

        public String getControl_program_index() {
            return control_program_index;
        }
    }

    public static class UtxoAsset {
    }
}
