package com.melnetix.module.common.bean.dranovo;

import java.io.Serializable;
import java.util.List;

public class DranoVoTranRecord {
    private DranoVoTranRecord.DataBean data;

    public DranoVoTranRecord.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DranoVoTranRecord.RecordData> data;

        public List<DranoVoTranRecord.RecordData> getData() {
            return data;
        }
    }

    public static class RecordData implements Serializable {
        private String quantity;
        private String symbol;
        private String timestamp;
        private String txhash;
        private String address;
        private int type;

        public String getQuantity() {
            return quantity;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getTxhash() {
            return txhash;
        }

        public String getAddress() {
            return address;
        }

        public int getType() {
            return type;
        }
    }
}
