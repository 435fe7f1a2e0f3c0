/*
 * Wraps a PunchedHoles view as a template component: createView builds it and applies the shared
 * styles, updateView applies the display state, and onDestroy drops the reference.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.view.View;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.model.Section;
import de.dravirix.app.views.PunchedHoles;

@TemplateName("punched holes")
public class PunchedHolesComponent extends AbstractComponent {

    private PunchedHoles view;

    public PunchedHolesComponent(Context context, Section section, de.dravirix.app.Component component) {
        super(context, component, section);
    }

    @Override
    public void updateView() {
        super.updateView();
        // Relies on createView having run, since view is null before it and after onDestroy.
        updateViewDisplay(view);
    }

    @Override
    public View createView() {
        view = new PunchedHoles(getContext());
        styles.applyViewStyles(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

}
