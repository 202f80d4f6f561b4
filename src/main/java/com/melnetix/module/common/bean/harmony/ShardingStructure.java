package com.melnetix.module.common.bean.harmony;

import java.util.List;

public class ShardingStructure {
    private ShardingStructure.ErrorBean error;
    private List<ShardingStructure.RPCRoutes> result;

    public ShardingStructure.ErrorBean getError() {
        return error;
    }

    public List<ShardingStructure.RPCRoutes> getResult() {
        return result;
    }

    public boolean hasError() {
        return error != null;
    }

    public static class ErrorBean {
        private String message;

        public String getMessage() {
            return message;
        }
    }

    public static class RPCRoutes {
        private String http;
        private int shardID;

        public String getHttp() {
            return http;
        }

        public int getShardID() {
            return shardID;
        }
    }
}
