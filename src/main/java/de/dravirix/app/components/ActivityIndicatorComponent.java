/*
 * Renders a spinner centred inside a FrameLayout for the "activity indicator" template. createView
 * builds the views, updateView styles the layout that createView stored, and onDestroy drops that
 * reference.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.model.Section;

@TemplateName("activity indicator")
public class ActivityIndicatorComponent extends AbstractComponent {

    private FrameLayout progressBarLayout;

    public ActivityIndicatorComponent(Context context, Section section, Component parent) {
        super(context, parent, section);
    }
    
    @Override
    public void updateView() {
        super.updateView();
        // This relies on createView having run already, since progressBarLayout is null before
        // that and again after onDestroy.
        styles.applyViewStyles(this, progressBarLayout);
        updateViewDisplay(progressBarLayout);
    }
    
    @Override
    public View createView() {
        progressBarLayout = new FrameLayout(getContext());
        ProgressBar progressBar = new ProgressBar(getContext());
        // The 48 by 48 size is in raw pixels, not density-independent units, so the spinner looks
        // smaller on denser screens.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(48, 48);
        params.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(params);
        progressBarLayout.addView(progressBar);
        return progressBarLayout;
    }

    @Override
    public void onDestroy() {
        // The reference is cleared before the superclass teardown runs.
        progressBarLayout = null;
        super.onDestroy();
    }
}
