package com.melnetix.module.common.http.cache.model;

/**
 * Whether a request may be answered from a cache or must go to the network.
 */
public enum CacheMode {
    DEFAULT,
    NO_CACHE
}
