/*
 * Runs the home page as an app frame that differs from its base only in creating
 * HomeAppFrameViewModel.
 */
package de.dravirix.app.activities;

import androidx.lifecycle.ViewModelProvider;

import de.dravirix.app.activities.viewmodel.HomeAppFrameViewModel;

/**
 * The home page: the app frame that StartActivity opens with the init context's home section. It stays at the
 * bottom of the back stack; a push tap or a start action brings it forward with a new page (onNewIntent).
 */
public class HomeAppFrameActivity extends AppFrameActivity {

    @Override
    protected void createViewModel() {
        // Scoped to this activity, so the same instance survives configuration changes.
        viewModel = new ViewModelProvider(this).get(HomeAppFrameViewModel.class);
    }
}
