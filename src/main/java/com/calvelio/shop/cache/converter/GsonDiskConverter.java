package com.calvelio.shop.cache.converter;

/**
 * Marks that cached results are stored as Gson JSON. The cache modes in use (NO_CACHE,
 * ONLY_REMOTE) never touch the disk cache, so XHttp only records the choice.
 */
public class GsonDiskConverter {
}
