/*
 * Footer item that shows a FooterModel's title and text in the sortable_list_footer layout.
 * createViewHolder wraps the inflated view, and the view holder looks up the two TextViews once.
 * bindViewHolder writes both strings into them on every bind. equals and filter both return false
 * for every argument, so a footer never equals another item, not even itself, and never matches a
 * filter constraint.
 */
package de.dravirix.app.components.sortablelist.holders;

import android.view.View;
import android.widget.TextView;

import de.dravirix.app.R;
import de.dravirix.app.components.sortablelist.items.FooterModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHolder;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Footer.
 */
@SuppressWarnings({"rawtypes","unchecked"})
public class FooterHolder extends AbstractHeaderItem<FooterHolder.FooterViewHolder> implements IFilterable<String>, IHolder<FooterModel> {

	private final FooterModel viewModel;


	public FooterHolder(FooterModel viewModel) {

		this.viewModel = viewModel;
	}


	@Override
	public boolean equals(Object o) {
		// Returns false for every object, including this instance.
		return false;
	}

	//////////////////////////////////////////////////
	// SECTIONABLE FAST ADAPTER & ADAPTER INTERFACES
	//////////////////////////////////////////////////

	@Override
	public boolean filter(String constraint)
	{
		// Returns false for every constraint.
		return false;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.sortable_list_footer;
	}



	//////////////////////////////////////////////////
	// CREATE VIEW HOLDER
	//////////////////////////////////////////////////
	@Override
	public FooterViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter)
	{
		return new FooterViewHolder(view, adapter);
	}

	//////////////////////////////////////////////////
	// BIND VIEW HOLDER
	//////////////////////////////////////////////////

	@Override
	public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, FooterViewHolder holder, int position,
							   List<Object> payloads)
	{
		// Runs on every bind, so a reused holder always shows this footer's texts.
		holder.mTitle.setText(this.viewModel.getTitle());
		holder.mText.setText(this.viewModel.getText());
	}


	@Override
	public FooterModel getModel()
	{
		return this.viewModel;
	}


	/**
	 * Inner FooterViewHolder.
	 * Is responsible for binding to onBind
	 */
	public static class FooterViewHolder extends FlexibleViewHolder {

		/**
		 * Per-instance tag numbered 0, 1, 2 and so on by the static counter.
		 */
		private final String TAG = FooterViewHolder.class.getSimpleName() + "_" + instanceCounter.getAndIncrement();
		private static final AtomicInteger instanceCounter = new AtomicInteger(0);

		public TextView mTitle;
		public TextView mText;

		public FooterViewHolder(View view, FlexibleAdapter adapter)
		{
			super(view, adapter);
			// Looked up once per holder; the fields are public so bindViewHolder can write to them
			// directly.
			mTitle = view.findViewById(R.id.sortable_footer_title);
			mText = view.findViewById(R.id.sortable_footer_text);
		}
	}
}
