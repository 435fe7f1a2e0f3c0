/*
 * A panel that shows either details for a set of selected seats or a seat selection error.
 * showSeatInfo builds a list of seat ids, asks SeatInfoService for their details, and fills a list
 * as the asynchronous callback delivers results. showError hides that list and shows a message
 * instead. Both methods toggle the spinner, list and error text so that either the spinner and
 * list or the error text is visible. The inner adapter reads the same list object that the
 * callback fills, and matches each entry to a Selectable by id to show its price category.
 */
package de.dravirix.app.seatmap.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.seatmap.SeatMapContextHandler;
import de.dravirix.app.seatmap.model.GeneralAdmissionArea;
import de.dravirix.app.seatmap.model.PriceCategory;
import de.dravirix.app.seatmap.model.SeatInfo;
import de.dravirix.app.seatmap.model.SeatMap;
import de.dravirix.app.seatmap.model.SeatMapSelectionError;
import de.dravirix.app.seatmap.model.Selectable;
import de.dravirix.app.seatmap.service.SeatInfoService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.html.HtmlTagHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SeatMapSeatInfoView extends FrameLayout {

	private static final String TAG = "SeatMapSeatInfoView";

	@Inject
	SeatInfoService seatInfoService;

	@Inject
	L10NService l10NService;

	/**
	 * Only assigned outside edit mode, so it stays null in the layout editor.
	 */
	private ProgressBar loadingSpinner;
	private ListView seatInfoListView;
	private TextView errorMessageTextView;

	public SeatMapSeatInfoView(Context context) {
		super(context);
		init();
	}

	public SeatMapSeatInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Injection comes first because replaceResourceStrings needs l10NService. The layout is
	 * inflated with attachToRoot true, so findViewById on this view finds its children.
	 */
	private void init() {
		Injector.INSTANCE.getApplicationComponent().inject(this);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_seatmap_seatinfo, this, true);

		// In the layout editor, localisation and the spinner lookup are skipped.
		if (!isInEditMode()) {
			l10NService.replaceResourceStrings(this);

			loadingSpinner = (ProgressBar) findViewById(R.id.seatmap_loading_spinner);
		}

		seatInfoListView = (ListView) findViewById(R.id.seatmap_seatinfo_list);
		errorMessageTextView = (TextView) findViewById(R.id.seatmap_seatinfo_error_message);
	}

	public void hide() {
		setVisibility(GONE);
	}

	private void show() {
		setVisibility(VISIBLE);
	}

	public boolean isVisible() {
		return getVisibility() == VISIBLE;
	}

	/**
	 * A null selectables list returns without changing the panel. Each call creates a fresh list
	 * and adapter, so results from an earlier call are dropped from the list.
	 */
	public void showSeatInfo(int backgroundColor, SeatMapContextHandler seatMapContextHandler, SeatMap seatMap, List<Selectable> selectables, int seatCount, SeatInfoService.SeatInfoListener parentSeatInfoListener) {
		if (selectables == null) {
			return;
		}

		setBackgroundColor(backgroundColor);
		show();

		errorMessageTextView.setVisibility(GONE);
		loadingSpinner.setVisibility(VISIBLE);
		seatInfoListView.setVisibility(VISIBLE);

		// The adapter holds this same list reference, so the callback's addAll plus
		// notifyDataSetChanged is what makes loaded rows appear.
		final List<SeatInfo> seatInfos = new ArrayList<SeatInfo>();
		final SeatInfoListAdapter adapter = new SeatInfoListAdapter(seatInfos, selectables);
		seatInfoListView.setAdapter(adapter);

		// get block Id for selection
		String blockId = null;
		final List<String> seatIds = new ArrayList<>();
		for (Selectable selectable : selectables) {
			// The block id is the first non-null one found; if the seat map returns null for a
			// seat, the next selectable is tried.
			if (blockId == null) {
				blockId = seatMap.getBlockIdForSeatId(selectable.getId());
			}
			// A general admission area adds its id seatCount times, while a regular seat adds it
			// once. For example, seatCount 3 gives [ga, ga, ga] for an area and [s1] for one seat.
			if (selectable instanceof GeneralAdmissionArea) {
				for (int i = 0; i < seatCount; i++) {
					seatIds.add(selectable.getId());
				}
			} else {
				seatIds.add(selectable.getId());
			}
		}

		seatInfoService.getSeatInfo(seatMapContextHandler, seatMap, blockId, seatIds, true, new SeatInfoService.SeatInfoListener() {

			@Override
			public void onSeatInfoLoaded(List<SeatInfo> loadedSeatInfos) {
				// A null result leaves the spinner showing and does not notify the parent
				// listener.
				if (loadedSeatInfos != null) {
					seatInfos.addAll(loadedSeatInfos);
					adapter.notifyDataSetChanged();
					loadingSpinner.setVisibility(GONE);
					if (parentSeatInfoListener != null) {
						parentSeatInfoListener.onSeatInfoLoaded(loadedSeatInfos);
					}
				}
			}

			// On error the whole panel hides; loaded infos and the error code are forwarded only
			// when a parent listener was given.
			@Override
			public void onSeatInfoError(int errorCode) {
				hide();
				if (parentSeatInfoListener != null) {
					parentSeatInfoListener.onSeatInfoError(errorCode);
				}
			}
		});
	}

	/**
	 * A null error returns with the panel unchanged. The text starts bold and only switches to
	 * normal weight when a row rule hint is rendered.
	 */
	public void showError(int backgroundColor, SeatMapSelectionError selectionError, String errorMessage) {
		if (selectionError == null) {
			return;
		}

		setBackgroundColor(backgroundColor);
		show();

		seatInfoListView.setVisibility(GONE);
		loadingSpinner.setVisibility(GONE);
		errorMessageTextView.setVisibility(VISIBLE);
		errorMessageTextView.setTypeface(null, Typeface.BOLD);

		// Only ROW_RULE_HINT sets text; any other value leaves the error view visible with
		// whatever text it already had.
		switch (selectionError) {
			case ROW_RULE_HINT:
				if (errorMessage != null) {
					// Lets a long hint scroll inside the text view.
					errorMessageTextView.setMovementMethod(new ScrollingMovementMethod());
					errorMessageTextView.setOnClickListener(view -> {
					});
					errorMessageTextView.setTypeface(null, Typeface.NORMAL);
					// Two line breaks and a non-breaking space are appended after the message. The
					// tag handler receives the typeface and text size after the switch to normal
					// weight.
					Spanned renderedHtml = Html.fromHtml(errorMessage + "<br><br>&nbsp;", null,
							new HtmlTagHandler(errorMessageTextView.getTypeface(), errorMessageTextView.getTextSize()));
					errorMessageTextView.setText(renderedHtml);
				} else {
					Log.w(TAG, "ROW_RULE_HINT without msg");
				}
				break;
		}
	}

	/**
	 * The count and items come from seatInfos, which grows after the asynchronous load; the item
	 * id is simply the position.
	 */
	private class SeatInfoListAdapter extends BaseAdapter {

		List<SeatInfo> seatInfos;
		List<Selectable> selectables;

		private SeatInfoListAdapter(List<SeatInfo> seatInfos, List<Selectable> selectables) {
			this.seatInfos = seatInfos;
			this.selectables = selectables;
		}

		@Override
		public int getCount() {
			return seatInfos.size();
		}

		@Override
		public Object getItem(int position) {
			return seatInfos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup container) {
			// A recycled row is reused; a new one is inflated without a parent.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.view_seat_info_list_entry, null);
			}

			// populate fields of convertView
			TextView line1TextView = (TextView) convertView.findViewById(R.id.seatmap_seatinfo_line1);
			TextView line2TextView = (TextView) convertView.findViewById(R.id.seatmap_seatinfo_line2);
			SeatInfo seatInfo = seatInfos.get(position);
			// The price line is set for each Selectable whose id matches, so if several share an
			// id, the last match is the one shown.
			for (Selectable selectable : selectables) {
				if (seatInfo.getId().equals(selectable.getId())) {
					PriceCategory priceCategory = selectable.getPriceCategory();
					line1TextView.setText(l10NService.getString(R.string.ux_app_seatmap_seatinfo_pricecategory, priceCategory.getName(), priceCategory.getFormattedPrice()));
				}
			}
			// The second line comes from the SeatInfo itself, localised through l10NService.
			line2TextView.setText(seatInfo.getDescription(l10NService));

			return convertView;
		}
	}
}
