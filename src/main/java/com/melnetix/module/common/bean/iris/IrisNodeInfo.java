package com.melnetix.module.common.bean.iris;

public class IrisNodeInfo {
    private IrisNodeInfo.Default_node_infoBean default_node_info;

    public IrisNodeInfo.Default_node_infoBean getDefault_node_info() {
        return default_node_info;
    }

    public static class Default_node_infoBean {
        private String network;

        public String getNetwork() {
            return network;
        }
    }
}
