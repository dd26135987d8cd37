/*
 * Static helpers for adding to, subtracting, and converting between string collections, arrays and
 * sets. Every helper except addAll leaves its inputs unchanged; addAll fills the caller's target
 * and returns it.
 */
package com.torrerio.services.util;

import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;

/**
 * java Collection tools.
 *
 */
public final class CollectionUtils {

    private CollectionUtils() {
    	
    }
    /**
     * 向集合中添加元素。
     *
     * @param target where to add
     * @param elements any number of elements to be added to the target
     * @return the target
     */
    public static <T, C extends Collection<T>> C addAll(C target, T... elements) {
        // An empty varargs array leaves target untouched; a null one throws here.
        if (elements.length != 0) {
            target.addAll(Arrays.asList(elements));
        }
        return target;
    }
    public static <T> Set<T> subtract(Set<T> set, Set<T> set2) {
        // Works on a copy, so neither argument changes: {a,b,c} minus {b} gives {a,c}.
        Set<T> result = Sets.newHashSet(set);
        result.removeAll(set2);
        return result;
    } 
    public static String[] toArray(Collection<? extends String> strings) {
        String[] result;

        if (strings == null || strings.isEmpty()) {
            // Null and empty input both give the shared empty array, never null.
            result = ArrayUtils.EMPTY_STRING_ARRAY;
        } else {
            result = strings.toArray(new String[strings.size()]);
        }

        return result;
    }


    public static Set<String> toSet(String... schemesFromURL) {
        // Duplicates collapse, so toSet("http","http","https") has two elements.
        return new HashSet<String>(Arrays.asList(schemesFromURL));
    }



    public static Set<String> toUnmodifiableSet(String... schemes) {
        // Wraps a freshly built set, so callers cannot add or remove, and later changes to the
        // input array do not show through.
        return Collections.unmodifiableSet(toSet(schemes));
    }

}
