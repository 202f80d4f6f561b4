package com.melnetix.module.common.bean.quarenia;

public class QuareNiaNodeIno {
    private QuareNiaNodeIno.Node_infoBean node_info;

    public QuareNiaNodeIno.Node_infoBean getNode_info() {
        return node_info;
    }

    public static class Node_infoBean {
        private String network;

        public String getNetwork() {
            return network;
        }
    }
}
