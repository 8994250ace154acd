package com.calvelio.shop.util;

import java.util.Collection;

/**
 * Collection checks.
 */
public class CollectionVerify {

    /** True when the collection is not null and holds at least one element. */
    public static boolean isEffective(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
