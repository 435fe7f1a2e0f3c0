/*
 * Script operation 'animate' takes no arguments and flips the current component's view when that
 * component is an AnimationContainerComponent.
 */
package de.dravirix.app.operations;

import de.dravirix.app.Component;
import de.dravirix.app.components.AnimationContainerComponent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("animate")
public class AnimationOperation extends AbstractOperation {
    @Override
    public Object execute(Expression[] arguments, Environment env) throws ScriptingException {
        checkArgs(arguments, 0);
        // Throws AssertionError if the Environment has no $component.
        Component component = getComponent(env);
        // Any other component type is left untouched and the script gets false.
        if (component instanceof AnimationContainerComponent) {
            ((AnimationContainerComponent) component).flipTheView();
            return true;
        }
        return false;
    }
}
