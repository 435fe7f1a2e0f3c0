/*
 * Shows the text of a search result as an HTML label, while a search-result view model supplies
 * the data. The view model is given a fresh environment before the label view is built and again
 * on every update. Update errors are logged and not thrown.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.view.View;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.viewmodel.SearchResultTextComponentViewModel;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.Log;

@TemplateName("search result text")
public class SearchResultTextComponent extends HtmlLabelComponent {

    private SearchResultTextComponentViewModel viewModel;

    @Override
    protected void setupBindings(Section model) {
        super.setupBindings(model);
    }

    public SearchResultTextComponent(final Context context, final SearchResultTextComponentViewModel viewModel, final Section model, final Component parent) {
        super(context, viewModel, model, parent);
        this.viewModel = viewModel;
    }

    @Override
    public View createView() {
        // Binds the view model before the parent builds its view, so the label has data on first
        // display.
        viewModel.bindData(createEnvironment());
        return super.createView();
    }

    @Override
    public void updateView() {
        // The environment is created outside the try, so a failure while building it is not caught
        // by the logging below.
        Environment environment = createEnvironment();
        try {
            super.updateView();
            // Runs after the parent's update, and any exception from either call is logged with
            // the component name instead of being passed on.
            viewModel.updateView(environment);
        } catch (final Exception e) {
            Log.e(getClass().getSimpleName(), "updateView '" + getName() + "'", e);
        }
   }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the view model means createView and updateView must not be called after
        // destroy.
        viewModel = null;
    }
}
