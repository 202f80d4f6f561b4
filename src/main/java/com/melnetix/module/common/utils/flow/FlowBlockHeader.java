package com.melnetix.module.common.utils.flow;

public class FlowBlockHeader {

    private final FlowId id;
    private final FlowId parentId;
    private final long height;

    public FlowBlockHeader(FlowId id, FlowId parentId, long height) {
        this.id = id;
        this.parentId = parentId;
        this.height = height;
    }

    public FlowId getId() {
        return id;
    }

    public FlowId getParentId() {
        return parentId;
    }

    public long getHeight() {
        return height;
    }
}
