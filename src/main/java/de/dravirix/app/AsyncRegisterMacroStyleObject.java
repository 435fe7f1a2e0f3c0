/*
 * A plain holder shared by the registering threads, which read and write the two public maps
 * directly.
 */
package de.dravirix.app;

import de.dravirix.app.model.Macro;
import de.dravirix.app.model.Style;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The macros and named styles collected while registering macro sections; the sections are read on several
 * threads, so both maps take concurrent writes.
 */
public class AsyncRegisterMacroStyleObject {
    /**
     * ConcurrentHashMap rejects null keys and values, and a second put under the same name
     * replaces the first.
     */
    public final Map<String, Macro> macros = new ConcurrentHashMap<>();
    public final Map<String, Style> namedStyles = new ConcurrentHashMap<>();

    public AsyncRegisterMacroStyleObject() {
    }
}
