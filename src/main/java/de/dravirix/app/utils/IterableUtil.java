/*
 * Null-tolerant count, filter and map over any Iterable, using two single-method interfaces so
 * callers can pass lambdas. A null iterable yields 0 or a new empty list; the predicate or
 * function runs once per element, in iteration order.
 */
package de.dravirix.app.utils;

import java.util.ArrayList;
import java.util.List;

public class IterableUtil {
    public static interface IterableUtilPredicate<T> {
        boolean condition(T it);
    }

    public static interface IterableUtilFunction<R, T> {
        R func(T it);
    }

    public static <T> int count(Iterable<T> it, IterableUtilPredicate<T> predicate) {
        int count = 0;
        if (it != null) {
            for (T t : it) {
                if (predicate.condition(t)) {
                    count ++;
                }
            }
        }
        return count;
    }

    public static <T> List<T> filter(Iterable<T> it, IterableUtilPredicate<T> predicate) {
        List<T> list = new ArrayList<>();
        if (it != null) {
            for (T t : it) {
                if (predicate.condition(t)) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    public static <R, T> List<R> map(Iterable<T> it, IterableUtilFunction<R, T> function) {
        List<R> list = new ArrayList<>();
        if (it != null) {
            for (T t : it) {
                // Results keep input order and every element maps to exactly one entry, null
                // results included.
                list.add(function.func(t));
            }
        }
        return list;
    }
}
