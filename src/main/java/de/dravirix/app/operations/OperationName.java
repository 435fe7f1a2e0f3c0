/*
 * Class-level annotation kept at runtime; its value is the key under which OperationRegistry
 * stores the operation.
 */
package de.dravirix.app.operations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface OperationName {
    public abstract String value();
}
