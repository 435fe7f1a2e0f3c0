/*
 * Declares a component registered under the "replace container" template that adds nothing of its
 * own to AsyncSectionComponent apart from its view model type.
 */
package de.dravirix.app.components;

import android.content.Context;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.viewmodel.ReplaceContainerComponentViewModel;
import de.dravirix.app.model.Section;

@TemplateName("replace container")
public class ReplaceContainerComponent extends AsyncSectionComponent {

    public ReplaceContainerComponent(final Context context, final ReplaceContainerComponentViewModel viewModel, final Section model, final Component parent) {
        super(context, viewModel, model, parent);
    }
}
