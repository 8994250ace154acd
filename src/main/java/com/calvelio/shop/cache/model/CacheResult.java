/*
 * Pairs delivered data with a flag that tells whether it was read from the cache.
 */
package com.calvelio.shop.cache.model;

/**
 * A result delivered by XHttp, with where it came from.
 */
public class CacheResult<T> {

    /**
     * Both fields are final and set only by the constructor.
     */
    private final boolean isFromCache;
    private final T data;

    public CacheResult(boolean isFromCache, T data) {
        this.isFromCache = isFromCache;
        this.data = data;
    }

    public boolean isFromCache() {
        return isFromCache;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CacheResult{isFromCache=" + isFromCache + ", data=" + data + '}';
    }
}
