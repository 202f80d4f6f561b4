package com.melnetix.module.common.bean.harmony;

import java.util.List;

import org.web3j.protocol.core.Response;

public class ShardingStructure extends Response<List<ShardingStructure.RPCRoutes>> {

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
