/*
 * Mutable bus event carrying a scripting Environment, a post expression and a post type, each of
 * which can be set after construction. Neither constructor sets the environment or the post type,
 * so both stay null until their setters run.
 */
package de.dravirix.app.bus;

import de.dravirix.app.scripting.Environment;

public class SystemSettingEvent implements RxBus.Event {

    /**
     * These fields are package-private, so classes in this package can reach them without the
     * accessors.
     */
    Environment environment;

    String postExpression;
    String postType;

    public SystemSettingEvent() {
    }

    public SystemSettingEvent(String postExpression) {
        this.postExpression = postExpression;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public void setPostExpression(String postExpression) {
        this.postExpression = postExpression;
    }

    public String getPostExpression() {
        return postExpression;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public String getPostType() {
        return postType;
    }

    @Override
    public String getEventInfo() {
        // The environment is left out of the log text.
        return getClass().getSimpleName() + ", postType:" + postType + ", postExpression:" + postExpression;
    }
}
