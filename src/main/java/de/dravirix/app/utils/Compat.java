package de.dravirix.app.utils;

import java.util.Comparator;

public final class Compat {

    private Compat() {
        // statics only
    }

    /**
     * Checks object arg for null
     *
     * @param obj the object
     * @return reference to obj (unchanged)
     * @throws NullPointerException if obj is null
     */
    public static <T> T requireNonNull(final T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    /**
     * Compares object references first before using the given comparator. For speeding up the comparisons.
     *
     * @param t1 first object
     * @param t2 second object
     * @param c  the comparator
     * @param <T> Type of the elements (must be same)
     * @return 0 if references are equal or result of the given comparator
     */
    public static <T> int compare(final T t1, final T t2, final Comparator<? super T> c) {
        // Identical references, including two nulls, return 0 without calling the comparator.
        return (t1 == t2 ? 0 : c.compare(t1, t2));
    }

    /**
     * Null-safe comparison of two objects for equality.
     * @return true if both are null or t1.equals(t2), false otherwise.
     */
    public static boolean equals(final Object t1, final Object t2) {
        return t1 == null ? t2 == null : t1.equals(t2);
    }

    /**
     * @return null-save string representation of the object (Method of Object or "null")
     */
    public static String toString(final Object obj) {
        return obj == null ? "null" : obj.toString();
    }

    /**
     * @return null-save string representation of the object (Method of Object or given fallback)
     */
    public static String toString(final Object obj, final String fallback) {
        return obj == null ? fallback : obj.toString();
    }
}
