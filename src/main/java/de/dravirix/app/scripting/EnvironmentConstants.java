package de.dravirix.app.scripting;

/**
 * Names of variables the environment provides to scripts.
 */
public interface EnvironmentConstants {
    /** Magic variable which designates the Evallet */
    String IT = "it";
    String COMPONENT = "$component";
    String SECTION = "$section";
    String CONTEXT = "$context";
    String STATE = "state";
}
