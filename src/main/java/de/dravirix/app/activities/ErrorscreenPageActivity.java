/*
 * Shows a server error page in the plain app frame layout, and differs from other component pages
 * only in the view model it creates.
 */
package de.dravirix.app.activities;

import androidx.lifecycle.ViewModelProvider;

import de.dravirix.app.R;
import de.dravirix.app.activities.viewmodel.ErrorscreenViewModel;

/**
 * A server error page (section key "errorscreen page"); its view model closes it on the page's finish event.
 */
public class ErrorscreenPageActivity extends ComponentContentActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_app_frame;
    }

    @Override
    protected void createViewModel() {
        // ViewModelProvider keeps this instance for the activity across configuration changes.
        viewModel = new ViewModelProvider(this).get(ErrorscreenViewModel.class);
    }
}
