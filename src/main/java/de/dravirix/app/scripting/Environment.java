package de.dravirix.app.scripting;

import java.io.Serializable;

/**
 * The execution environment holds the operations and variables associated with a scope.
 *
 */
public interface Environment {

    /**
     * This is functionally equivalent to null/undefined and should be always represented inside the environment as NULL_OBJ.
     */
    Object NULL_OBJ = Environment.NullObj.INSTANCE;

    /** String representation of {@link Environment.NullObj}, also treated as null. */
    String NULL_OBJ_STRING = "Null";

    /**
     * Treats a Java null, the shared NullObj instance, any NullObj and the plain string "Null"
     * alike, so a script value that prints as "Null" also counts as null.
     */
    static boolean isNull(Object o) {
        return null == o || NullObj.INSTANCE.equals(o) || o instanceof NullObj || NULL_OBJ_STRING.equals(o);
    }

    static boolean isNotNull(Object o) {
        return !isNull(o);
    }

    /**
     * This is functionally equivalent to null/undefined in script context and should represent it as NULL_OBJ.
     */
    class NullObj implements Serializable {
        /**
         * The single instance that NULL_OBJ refers to; the private constructor keeps code outside
         * this class from making others.
         */
        public static final NullObj INSTANCE = new NullObj();
        @Override
        public String toString() {
            return NULL_OBJ_STRING;
        }
        private NullObj() {}

        /**
         * Deserialization would otherwise build a second NullObj; handing back INSTANCE keeps one
         * instance per JVM.
         */
        public Object readResolve() {
            return INSTANCE;
        }
    }

    /**
     * Adds an operation to the environment.
     * @param name the name of the operation
     * @param operation the operation
     */
    void addOperation(String name, Operation operation);

    /**
     * Retrieves an operation from the environment.
     * @param name The name of the operation
     * @return the operation or null if undefined
     */
    Operation getOperation(String name);

    /**
     * Retrieves a value from the environment.
     * @param name The name of the value.
     * @return The associated value or NULL if undefined
     */
    Object getValue(String name);

    /**
     * Sets a value in the environment.
     *
     * @param name the name of the value.
     * @param value the object to associate with the value.
     */
    void setValue(String name, Object value);

}
