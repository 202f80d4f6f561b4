package app.kit.core.common.base.cosmos.chain;

public enum ChainType {
    COSMOS_MAIN,
    IRIS_MAIN,
    SECRET_NETWORK_MAIN,
    TERRA_MAIN,
    QUARENIA_MAIN
}
