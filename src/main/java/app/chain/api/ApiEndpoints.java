package app.chain.api;

import wallet.eth.service.Web3Service;

/**
 * API 接口聚合接口
 */
public interface ApiEndpoints extends Web3Service, ServiceMarker, NetworkMarker, VeChainApi, CkbApi, RawStringApi {
}
