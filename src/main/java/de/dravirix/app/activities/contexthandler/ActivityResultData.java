/*
 * Holds an Environment together with an activity type and an expression string, set once through
 * the constructor and read back through plain getters.
 */
package de.dravirix.app.activities.contexthandler;

import de.dravirix.app.scripting.Environment;

public class ActivityResultData {
    /**
     * These fields are package-private and not final, so other classes in this package can
     * reassign them after construction.
     */
    Environment environment;
    String activityType, expressionString;

    public ActivityResultData(Environment environment, String activityType, String expressionString) {
        this.environment = environment;
        this.activityType = activityType;
        this.expressionString = expressionString;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getExpressionString() {
        return expressionString;
    }

    @Override
    public String toString() {
        // The environment is left out of the text; only the two strings appear, each in single
        // quotes, and a null string prints as null.
        return "ActivityResultData{" +
                "activityType='" + activityType + '\'' +
                ", expressionString='" + expressionString + '\'' +
                '}';
    }
}
