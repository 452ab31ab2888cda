/*
 * Null-tolerant emptiness checks, in which a null collection counts as empty.
 */
package com.u1city.androidframe.common.collection;

import java.util.Collection;

public class CollectionUtil {

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }
}
