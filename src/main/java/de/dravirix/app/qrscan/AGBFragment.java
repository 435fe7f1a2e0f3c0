/*
 * Shows a layout of terms whose single button acts in one of two ways, chosen by the "SHOW_AGB"
 * argument. onCreateView inflates and localizes the view and reads that argument into extraAGB.
 * onViewCreated then uses it to set the button's label and click action. With a non-empty value
 * the button reads as a back button and closes the host activity. Otherwise the click replaces the
 * navigation graph so the selection screen becomes the start. The host activity must implement
 * ActivityCallbackInterface, because the toolbar title is set through that cast.
 */
package de.dravirix.app.qrscan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.utils.StringUtil;

import javax.inject.Inject;

public class AGBFragment extends Fragment {

    private final static String TAG = AGBFragment.class.getSimpleName();
    /**
     * Holds the "SHOW_AGB" argument and stays null when the fragment has no arguments; null or
     * empty selects the graph-reset path on click.
     */
    String extraAGB;

    @Inject
    L10NService l10NService;

    public AGBFragment() {
        // Fills l10NService during construction, so it is ready before onCreateView calls
        // replaceResourceStrings.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_agb, container, false);
        l10NService.replaceResourceStrings(view);

        if (getArguments() != null) {
            // Read here because onViewCreated runs after onCreateView and depends on this value
            // for both the label and the click branch.
            extraAGB = getArguments().getString("SHOW_AGB");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        (( ActivityCallbackInterface )getActivity()).setToolbarTitle(l10NService.getString("ux_checkin_intro_header"));
        Button editDataButton = view.findViewById(R.id.edit_data_button);
        if (StringUtil.isNotEmpty(extraAGB)) {
            editDataButton.setText( l10NService.getString ("ux_checkin_intro_back"));
        }
        editDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtil.isNotEmpty(extraAGB)) {
                    getActivity().finish();
                } else {
                    Bundle args = new Bundle();
                    args.putString("QR_CODE", "F|255|1|12345-5678789|DATENERFASSUNG|4711");
                    String mode = "EDIT_MODE";
                    args.putString(mode, mode);
                    String from = "FROM_AGB";
                    args.putString(from, from);

                    NavHostFragment navHostFragment =
                            ( NavHostFragment ) getActivity()
                                    .getSupportFragmentManager()
                                    .findFragmentById(R.id.nav_host_fragment);
                    NavController navController = navHostFragment.getNavController();
                    NavInflater navInflater = navController.getNavInflater();
                    NavGraph graph = navInflater.inflate(R.navigation.nav_graph);
                    // A freshly inflated graph with SelectionFragment as its start makes setGraph
                    // show that screen as the new root, replacing the previous back stack.
                    graph.setStartDestination(R.id.SelectionFragment);
                    navHostFragment.getNavController().setGraph(graph);
                    // Binds the action bar to the controller again after the graph swap, so the
                    // title and up button follow the new graph.
                    NavigationUI.setupActionBarWithNavController(
                            ( AppCompatActivity ) getActivity(),
                            navHostFragment.getNavController()
                    );
                }
            }
        });

    }

}
