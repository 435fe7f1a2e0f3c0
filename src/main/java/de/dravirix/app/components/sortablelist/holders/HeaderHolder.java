/*
 * Header item with a title, a spinner of choices and an edit-mode toggle button. The spinner
 * entries and initial selection are fixed at construction, and each new view holder receives them.
 * The view holder builds the spinner adapter and posts an ItemChangedEvent on the RxBus when an
 * entry is selected. Edit mode is stored in StateService under the "editMode" key path.
 * bindViewHolder reads it to label the button, and the button's click handler flips it. The
 * handler also posts UpdateExtendedContentEvents for "addItemsFAB" and "deleteItemsFAB", followed
 * by a DataSelectAllItems change.
 */
package de.dravirix.app.components.sortablelist.holders;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.dravirix.app.R;
import de.dravirix.app.bus.ItemChangedEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.UpdateExtendedContentEvent;
import de.dravirix.app.components.sortablelist.items.HeaderModel;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.StateService;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IHolder;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Header / Title.
 */
@SuppressWarnings({"rawtypes","unchecked"})
public class HeaderHolder extends AbstractHeaderItem<HeaderHolder.HeaderViewHolder> implements IFilterable<String>, IHolder<HeaderModel> {

	private final HeaderModel model;
	// Read only in createViewHolder. Binding does not reapply it, so an existing spinner keeps the
	// entries it was built with.
	private final List<String> spinnerDescriptions; //just for initialising
	// Spinner position, applied when the holder is created and again on every bind.
	private final int selectedId;

	public HeaderHolder(HeaderModel viewModel, List<String> spinnerDescriptions, int selectedId) {
		this.model = viewModel;
		this.spinnerDescriptions = spinnerDescriptions;
		this.selectedId = selectedId;
	}

	@Override
	public boolean equals(Object o) {

		// Equality and hashCode both delegate to the model.
		if (o instanceof HeaderHolder) {
			HeaderHolder holder = (HeaderHolder) o;
			return this.model.equals(holder.getModel());
		}
		return false;
	}

	@Override
	public int hashCode() {
		return this.model.hashCode();
	}

	@Override
	public HeaderModel getModel()
	{
		return this.model;
	}

	@Override
	public boolean filter(String constraint) {
		// Matches only when the title is non-null and exactly equal to the constraint, so a null
		// constraint never matches.
		return this.model.getTitle() != null && this.model.getTitle().equals(constraint);
	}


	//////////////////////////////////////////////////
	// CREATE VIEW HOLDER
	//////////////////////////////////////////////////
	@Override
	public HeaderViewHolder createViewHolder(View view, final FlexibleAdapter adapter) {
		return new HeaderViewHolder(view, adapter, this.spinnerDescriptions, this.selectedId);
	}

	//////////////////////////////////////////////////
	// BIND VIEW HOLDER
	//////////////////////////////////////////////////
	@Override
	public void bindViewHolder(final FlexibleAdapter adapter, final HeaderViewHolder holder, int position, final List list)
	{
		final L10NService l10NService = Injector.INSTANCE.getApplicationComponent().l10NService();
		holder.mTitle.setText(this.model.getTitle());
		holder.setSelectedId(this.selectedId);

		// Unset state (null) before the first button press gets the same start label as false.
		Boolean isEditModeActive = (Boolean) holder.stateService.get(holder.STATE_KEY_PATH); //this can be null!

		if (isEditModeActive == null) {
			holder.editModeButton.setText(l10NService.getString("ux_button_edit_mode_start"));
		}
		else {
			holder.editModeButton.setText(isEditModeActive ? l10NService.getString("ux_button_edit_mode_end") : l10NService.getString("ux_button_edit_mode_start"));
		}
	}

	@Override
	public int getLayoutRes() {
		return R.layout.sortable_item_header;
	}


	/**
	 * Inner HeaderViewHolder.
	 * Is responsible for binding to onBind
	 */
	public static class HeaderViewHolder extends FlexibleViewHolder {
		private final static String TAG = "HeaderViewHolder";


		public TextView mTitle;
		public TextView editModeButton;
		public Spinner spinner;

		@Inject
		protected RxBus bus;

		/**
		 * One-element key path; every holder builds its own list but with the same "editMode" key,
		 * so all headers share one state.
		 */
		public final List STATE_KEY_PATH = new ArrayList<>(Collections.singleton("editMode"));

		@Inject
		protected StateService stateService;


		HeaderViewHolder(@NonNull View view, FlexibleAdapter adapter, @NonNull List<String> spinnerItems, int selectedId) {
			super(view, adapter, true);

			this.mTitle = view.findViewById(R.id.sortable_item_header_text);
			this.editModeButton = view.findViewById(R.id.edit_mode_button);
			this.spinner = view.findViewById(R.id.sortable_item_spinner);

			// The listeners below read bus and stateService when events fire, so injection must
			// happen in the constructor.
			Injector.INSTANCE.getApplicationComponent().inject(this);

			final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(view.getContext(), R.layout.model_spinner_dropdown_item);
			spinnerArrayAdapter.clear();
			spinnerArrayAdapter.addAll(spinnerItems);

			spinner.setAdapter(spinnerArrayAdapter);
			spinner.setSelection(selectedId);
			spinner.setOnItemSelectedListener(
					new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> adapterView, View view,
									     int position, long id) {
							// on selecting a spinner item
							bus.post(new ItemChangedEvent(
									ItemChangedEvent.ItemType.Spinner,
									id,
									true));
						}
						@Override
						public void onNothingSelected(AdapterView<?> adapterView) {}
					}
			);

			// State transitions: null becomes true, true becomes false and false becomes true.
			// Leaving edit mode hides "deleteItemsFAB" and shows "addItemsFAB"; entering it hides
			// "addItemsFAB".
			editModeButton.setOnClickListener((v) -> {
				Boolean editModeStatus = (Boolean) stateService.get(STATE_KEY_PATH);
				if (editModeStatus == null) {
					// The first press switches edit mode on and hides the add-items button.
					stateService.update(STATE_KEY_PATH, true);
					bus.post(new UpdateExtendedContentEvent(view.getContext(), "addItemsFAB", false));
				}
				else {
					stateService.update(STATE_KEY_PATH, !editModeStatus);
					if (editModeStatus) {
						// click on edit mode active already: now turn off sorting etc.
						bus.post(new UpdateExtendedContentEvent(view.getContext(), "deleteItemsFAB", false));
						bus.post(new UpdateExtendedContentEvent(view.getContext(), "addItemsFAB", true));
					} else {
						// click on edit mode NOTactive: now turn on sorting etc.
						bus.post(new UpdateExtendedContentEvent(view.getContext(), "addItemsFAB", false));
					}
				}
				// Posted after every press, whichever branch ran, with -1 as the id.
				bus.post(
						new ItemChangedEvent(
								ItemChangedEvent.ItemType.DataSelectAllItems,
								-1L,
								false));
			});
		}

		public void setSelectedId(int selectedId) {
			// Re-selects the given position on a reused spinner during bind.
			spinner.setSelection(selectedId);
		}



	}
}
