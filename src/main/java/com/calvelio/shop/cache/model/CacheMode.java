package com.calvelio.shop.cache.model;

/**
 * How XHttp uses its cache for a request.
 */
public enum CacheMode {
    /**
     * Network only; nothing is read from or written to the cache.
     */
    NO_CACHE,
    /**
     * Network only; the cache is never read.
     */
    ONLY_REMOTE
}
