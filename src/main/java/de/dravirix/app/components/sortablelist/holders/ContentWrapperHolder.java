/*
 * Wraps a ContentWrapperModel as a sectionable FlexibleAdapter item whose row hosts a Component
 * built at run time. createViewHolder works only with a SortableComponentsAdapter and returns null
 * otherwise. It picks a blueprint Section for the item's content type and deep-clones it. It
 * renumbers the clone's ids under a unique prefix, and has the ComponentFactory build the
 * Component from it. bindViewHolder then passes the favorite data or section of the item at that
 * position to the nested holder, which updates the component and sizes or collapses the row. The
 * nested holder also forwards lifecycle calls to its component, posts click actions on the RxBus
 * and destroys the component on request.
 */
package de.dravirix.app.components.sortablelist.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rits.cloning.Cloner;

import de.dravirix.app.Component;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.bus.ActionEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.sortablelist.SortableComponentsAdapter;
import de.dravirix.app.components.sortablelist.items.ContentWrapperModel;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Section;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.Log;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IHolder;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * Wrapper Fascade Holder for Components which can be sorted around.
 */
@SuppressWarnings({"rawtypes","unchecked"})
public class ContentWrapperHolder extends AbstractSectionableItem<ContentWrapperHolder.SortableComponentViewHolder, HeaderHolder>
		implements ISectionable<ContentWrapperHolder.SortableComponentViewHolder, HeaderHolder>, IFilterable<String>, IHolder<ContentWrapperModel> {

	private final String TAG = "ContentWrapperHolder";
	// The model is kept by reference, not copied, and equals and hashCode both delegate to it. Two
	// holders wrapping equal models therefore count as the same adapter item.
	private final ContentWrapperModel contentWrapperModel;
	// Set by the inject call in the constructor; createViewHolder needs it to build the component.
	@Inject ComponentFactory componentFactory;
	// Same content type value as getLayoutRes; used here only by toString.
	private final int viewType;
	// Counts the view holders built while this holder serves as a blueprint, starting at 1. Each
	// value goes into a section prefix, so the first built holder gets 1, the next 2, and so on.
	AtomicInteger viewHolderCounter = new AtomicInteger(1);
	// Gives each view holder its own deep copy of the blueprint section, so renumbering and data
	// merges never touch the shared preset.
	private final Cloner cloner;


	/*
	 * create new Holder
	 */
	public ContentWrapperHolder(ContentWrapperModel content, HeaderHolder header) {

		super(header);

		// getLayoutRes returns the same value, and createViewHolder uses it as the key for the
		// blueprint lookup.
		this.viewType = content.getContentType().getValue();

		// use same contents model object
		this.contentWrapperModel = content;

		this.cloner = new Cloner();

		// Must run in the constructor so that componentFactory is set before the adapter calls
		// createViewHolder.
		Injector.INSTANCE.getApplicationComponent().inject(this);
	}

	//////////////////////////////////////////////////
	// SECTIONABLE FAST ADAPTER & ADAPTER INTERFACES
	//////////////////////////////////////////////////
	@Override
	public boolean equals(Object o) {

		if (o instanceof ContentWrapperHolder) {
			ContentWrapperHolder holder = (ContentWrapperHolder) o;
			return this.contentWrapperModel.equals(holder.getModel());
		}
		return false;
	}

	@Override
	public int hashCode() {
		return this.contentWrapperModel.hashCode();
	}

	public AtomicInteger getViewHolderCounter() {
		return viewHolderCounter;
	}

	@Override
	public ContentWrapperModel getModel() {
		return contentWrapperModel;
	}

	@Override
	public int getLayoutRes() {
		// Returns the content type value, not a layout id. createViewHolder uses it both to fetch
		// the blueprint and as the first part of the section prefix.
		return contentWrapperModel.getContentType().getValue();
	}

	//////////////////////////////////////////////////
	// CREATE VIEW HOLDER
	//////////////////////////////////////////////////

	@Override public SortableComponentViewHolder createViewHolder(View view, FlexibleAdapter adapter) {

		if (adapter instanceof SortableComponentsAdapter) {

			SortableComponentsAdapter sortableAdapter = (SortableComponentsAdapter) adapter;

			// get first blueprint from preset of contentType
			ContentWrapperHolder blueprintHolder = sortableAdapter.getViewTypeBlueprints(getLayoutRes());

			ContentWrapperModel blueprintContent = blueprintHolder.getModel();

			Section sectionBlueprint = null;

			boolean isDataSection = false;

			// Section content uses its own preset section. Favorite-data content uses the
			// adapter's data section blueprint and is flagged as a data section, so bind(Map) can
			// later merge values into it. Any other content also takes the data blueprint but is
			// not flagged.
			if (blueprintContent.isSectionContent()) {
				// section pre set
				sectionBlueprint = blueprintContent.getSection();

			}
			else if (blueprintContent.isContentTypeFavoriteData()) {

				// handle data section element (standard for data section elements)
				// data section element without section (custom section element or parent section)
				sectionBlueprint = sortableAdapter.getDataSectionBluePrint();

				isDataSection = true;
			}
			// data blueprint
			else {
				sectionBlueprint = sortableAdapter.getDataSectionBluePrint();
			}

			// clone preset section here
			Section section = cloner.deepClone(sectionBlueprint);

			// 2. re number prefix for component resolving unique id on usage in different categories defined by prefix
			int viewHolderCount = blueprintHolder.getViewHolderCounter().getAndIncrement();

			// For example, layout value 7, parent section id 12 and count 3 give the prefix
			// 7_12_3_. This keeps ids distinct when the same blueprint is used in several places.
			String sectionPrefix = getLayoutRes() + "_" + sortableAdapter.getParentSectionId() + "_" + viewHolderCount + "_";
			// Each clone restarts numbering at 900000, so uniqueness across holders comes from the
			// prefix, not from the numbers.
			section.reNumberWithCounterSectionId(new AtomicInteger(900000), sectionPrefix);

			Component builtComponent = componentFactory.build(view.getContext(), section, sortableAdapter.getParentComponent());

			// If the factory returns null, no holder is created and the method falls through to
			// return null.
			if (builtComponent != null) {
				// The component's own view becomes the item view, in place of the passed-in view.
				// The cloned section is kept by the holder only when isDataSection is true.
				SortableComponentViewHolder viewHolder = new SortableComponentViewHolder(builtComponent.getView(), sortableAdapter, builtComponent, isDataSection, section, sortableAdapter.getOrientation(), sectionPrefix);
				sortableAdapter.getViewHolders().add(viewHolder);

				return viewHolder;
			}
		}
		return null;
	}

	//////////////////////////////////////////////////
	// BIND VIEW HOLDER
	//////////////////////////////////////////////////

	@Override public void bindViewHolder(FlexibleAdapter adapter, SortableComponentViewHolder holder, int position, List list) {

		if (adapter instanceof SortableComponentsAdapter) {
			SortableComponentsAdapter sortableAdapter = (SortableComponentsAdapter) adapter;
			// Holders are reused across items with the same layout value, so the data comes from
			// the item now at this position and not from this wrapper.
			ContentWrapperHolder wrapperHolder = (ContentWrapperHolder) sortableAdapter.getCurrentItems().get(position);

			ContentWrapperModel wrapperModel = wrapperHolder.getModel();

			// A data holder binds only favorite data, and section content binds its section. Any
			// other combination leaves the holder unchanged.
			if (holder.isDataSection() && wrapperModel.isContentTypeFavoriteData()) {
				holder.bind(wrapperModel.getFavoriteData());
			}
			else if (wrapperModel.isSectionContent()) {
				holder.bind(wrapperModel.getSection());
			}
		}
	}


	@Override
	public String toString() {
		return "{BPH, type:" + viewType + ",#:" + viewHolderCounter.get() + "}";
	}

	@Override
	public boolean filter(String constraint) {
		// Every constraint passes, so these items are never filtered out.
		return true;
	}

	/**
	 * Inner SortableComponentViewHolder.
	 * Is responsible for binding section to components onBind
	 */
	public static class SortableComponentViewHolder extends FlexibleViewHolder implements View.OnClickListener {
		/**
		 * Per-instance tag: the static counter numbers the holders 0, 1, 2 and so on in creation
		 * order.
		 */
		private final String TAG = SortableComponentViewHolder.class.getSimpleName()  + "_" + instanceCounter.getAndIncrement();
		private static final AtomicInteger instanceCounter = new AtomicInteger(0);
		private static final String ACTION_CLICK = "click";
		/**
		 * Set to null by onDestroy; after that, every delegate method and click does nothing.
		 */
		@Nullable
		private Component component;
		/**
		 * Replaced on every bind(Section), so clicks use the action of the section bound last.
		 */
		@Nullable private Action clickHandler;
		@Inject RxBus bus;
		@Inject DeviceInfo deviceInfo;
		SortableComponentsAdapter adapter;
		private final boolean isDataSection;
		/**
		 * Non-null only for data-section holders; it is the cloned section that bind(Map) merges
		 * into.
		 */
		private Section dataSection;
		private final int orientation;
		private final String sectionPrefix;

		/**
		 * dataSection is stored only when isDataSection is true, so bind(Map) does nothing for
		 * other holders. The holder registers itself as the row's click listener.
		 */
		public SortableComponentViewHolder(@NonNull View view, SortableComponentsAdapter adapter, @Nullable Component component, boolean isDataSection, @Nullable Section dataSection, int orientation, @NonNull String sectionPrefix) {
			super(view, adapter);

			Injector.INSTANCE.getApplicationComponent().inject(this);

			this.adapter = adapter;
			this.component = component;
			this.isDataSection = isDataSection;

			if (isDataSection) {
				this.dataSection = dataSection;
			}

			this.orientation = orientation;
			this.sectionPrefix = sectionPrefix;

			itemView.setOnClickListener(this);
		}

		//////////////////////////
		// CALLBACKS BY FACTORY
		//////////////////////////

		public boolean isDataSection() {
			return isDataSection;
		}

		/**
		 * Copies each favorite entry into the cloned section's model map, overwriting existing
		 * keys, then binds that section. If the model map is null, the section is still bound
		 * without the merge.
		 */
		public void bind(Map<String, Object> favoriteData) {

			if (dataSection != null) {
				Map<String, Object> dataSectionModel = dataSection.getModel();
				if (dataSectionModel != null) {
					for (String key : favoriteData.keySet()) {
						dataSectionModel.put(key, favoriteData.get(key) );
					}
				}

				bind(dataSection);
			}
		}


		///////////////////
		// LIFECYCLE
		// of wrapped components
		///////////////////


		/**
		 * Set section data to be binded/updated on component
		 */
		public void bind(Section section) {

			// Any Exception or Error is logged and swallowed so one bad section cannot break the
			// list; in that case the layout params below are not applied.
			try {
				// save click handler before refresh action is body of section
				clickHandler = section.getAction(ACTION_CLICK);

				// Rows fill the cross axis. A vertical list uses MATCH_PARENT width and
				// WRAP_CONTENT height, and a horizontal list the reverse.
				int width = (orientation == LinearLayout.VERTICAL) ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
				int height = (orientation == LinearLayout.HORIZONTAL) ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;

				if (component != null) {

					// update all children sections
					component.update(section);

					// update / check displaying of tooltips
					// by default all intersecting tooltips are shown!
					component.checkForTooltip();

					component.updateView();

					// A hidden component collapses its row to zero size along the scroll axis
					// instead of being removed from the adapter.
					if (!component.display() ) {
						// hide - wrapper view
						if (orientation == LinearLayout.VERTICAL) {
							height = 0;
						}
						else {
							width = 0;
						}
					}
				}

				// Set on every bind because a reused holder may still carry a zero size from an
				// earlier hidden component.
				RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, height);
				itemView.setLayoutParams(layoutParams);

			} catch (Exception | java.lang.Error e) {
				Log.e(TAG, "bind section " + (section == null ? "null" : section.toStringShort()), e);
			}
		}


		/**
		 * Delegates resume to Component
		 */
		public void onResume() {
			if (component != null) {
				// only update WVs, UIs are updated during binding progress of new layout (update called)
				component.onResume();
			}
		}


		/**
		 * Delegates start action to Component
		 */
		public void executeStartAction() {

			if (component != null) {
				component.executeStartAction();
			}
		}

		/**
		 * Delegates to Component
		 */
		public void checkForTooltip() {
			if (component != null) {
				component.checkForTooltip();
			}
		}

		/**
		 * Delegates pause to Component.
		 */
		public void onPause() {
			if (component != null) {
				component.onPause();
			}
		}

		//////////////////////////////
		// clickHandler event
		//////////////////////////////

		@Override public void onClick(View v)
		{
			// super.onClick keeps FlexibleViewHolder's own click handling. The bus event is posted
			// only if the last bound section had a click action and the component still exists.
			super.onClick(v);

			if (clickHandler != null && component != null) {
				bus.post(new ActionEvent(clickHandler, component));
			}
		}


		/**
		 * Trigger remove of component holding mutiple children components
		 */
		public void onDestroy() {
			// Destroys the component once; later calls skip it because the field is cleared.
			if (this.component != null) {
				component.onDestroy();
				component = null;
			}
			clickHandler = null;
		}

		@Override
		public String toString() {
			return TAG + ", sectionPrefix " + sectionPrefix + ", component resumed " + ((component == null) ? "null" : component.isResumed()) + ", " + super.toString();
		}
	}
}
