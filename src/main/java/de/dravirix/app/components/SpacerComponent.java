/*
 * Places an empty Space view whose size and look come from the applied view styles, and shows or
 * hides it on each update according to the display setting.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.view.View;
import android.widget.Space;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.model.Section;

@TemplateName({"space","spacer"})
public class SpacerComponent extends AbstractComponent {

    private View space;

    public SpacerComponent(final Context context, final Section model, final Component parent) {
        super(context, parent, model);
    }

    @Override
    public void updateView() {
        super.updateView();
        updateViewDisplay(space);
    }

    @Override
    public View createView() {
        space = new Space(getContext());
        // The Space draws nothing, so the size set by these styles is all the spacer contributes
        // to the layout.
        styles.applyViewStyles(this, space);
        return space;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        space = null;
    }
}
