/*
 * Helpers for equality and emptiness checks that accept null arguments. isEmpty recognises maps,
 * collections, strings, StringBuffer and arrays, and treats any other object as non-empty.
 */
package com.smart.sxb.util;

import java.util.Collection;
import java.util.Map;

public class ObjectHelper {


    public static boolean isEquals(Object object1, Object object2) {
        if (object1 == null && object2 == null) {
            return true;
        }
        boolean isEquals = false;
        try {
            // A null first argument with a non-null second one throws here and is caught as false.
            // A null second argument is left to object1.equals.
            isEquals = object1.equals(object2);
        } catch (NullPointerException nullPointerException) {
            isEquals = false;
        }
        return isEquals;
    }


    public static boolean equalsIgnorecase(String s1, String s2) {
        // Both null count as equal, and exactly one null counts as unequal. toLowerCase uses the
        // default locale.
        return (s1 == null && s2 == null) || (s1 != null && s2 != null && s1.toLowerCase().equals(s2.toLowerCase()));
    }


    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof Map) {
            return ((Map) o).entrySet().isEmpty();
        } else if (o instanceof Collection) {
            return ((Collection) o).isEmpty();
        } else if (o instanceof String) {
            // The text null in any letter case counts as empty, and so does blank text. The
            // non-short-circuit | evaluates both sides.
            return ((String) o).equalsIgnoreCase("null") | ((String) o).trim().isEmpty();
        } else if (o instanceof StringBuffer) {
            // Only StringBuffer is checked here; a StringBuilder reaches the final return false.
            return ((StringBuffer) o).length() == 0;
        } else if (o.getClass().isArray()) {
            // An array counts as empty only when every element is empty by these same rules,
            // checked recursively. So {null, ""} is empty, {null, "a"} is not, and a zero-length
            // array is empty. Primitive arrays fail the Object[] cast and count as not empty.
            boolean result = true;
            try {
                for (Object obj : (Object[]) o) {
                    result &= isEmpty(obj);
                    if (!result) {
                        return result;
                    }
                }
            } catch (ClassCastException classCastException) {
                return false;
            }
            return result;
        }
        return false;
    }


    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }
}
