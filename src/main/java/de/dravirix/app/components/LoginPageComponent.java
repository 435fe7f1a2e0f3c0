/*
 * Page component for the "login page" template. It reads a configured login action from its
 * section and gets a LoginService through the application-wide injector.
 */
package de.dravirix.app.components;

import android.content.Context;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.viewmodel.LoginPageComponentViewModel;
import de.dravirix.app.components.viewmodel.MVVMComponentI;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Section;
import de.dravirix.app.services.LoginService;

import javax.inject.Inject;

@TemplateName("login page")
public class LoginPageComponent extends PageComponent implements MVVMComponentI {

    /**
     * Only the name of this definition is used here, as the key passed to section.getAction in
     * setupActions.
     */
    private static final PropertyDefinition ACTION_LOGIN = PropertyDefinition.action("login", "action after successful login with fingerprint");

    Action loginAction;

    @Inject
    LoginService loginService;

    public LoginPageComponent(Context context,
                              LoginPageComponentViewModel viewModel,
                              Section section,
                              Component parent) {

        super(context, viewModel, section, parent);
        // Injection runs only after super returns, so loginService is still null in any code the
        // superclass constructor triggers.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    protected void setupActions(Section section) {
        super.setupActions(section);
        // Runs after the superclass has set up its own actions. The looked-up action is stored in
        // loginAction.
        loginAction = section.getAction(ACTION_LOGIN.getName());
    }

    @Override
    public boolean onResume() {
        return super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
