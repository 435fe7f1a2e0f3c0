/*
 * A toolbar with a ticket count picker (minus, plus and a label) plus back, help, category and
 * more buttons. Its child views are looked up in a root passed to initNumberSlider, not in the
 * toolbar itself. seatArray holds the count labels, and selected is an index into it that the
 * click listener and getSelected share. Each plus or minus click moves the index, updates the
 * label and button states, records a tracking event, and passes the parsed label to the seat
 * selector. initNumberSlider must run before getSelected, because selected is only created there.
 */
package de.dravirix.app.seatmap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;

import de.dravirix.app.R;
import de.dravirix.app.bus.NavigateBackEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.seatmap.TKey;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.SnackbarUtil;

import io.embrace.android.embracesdk.internal.instrumentation.bytecode.OnClickBytecodeEntrypoint;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class SeatMapToolbarView extends Toolbar {

	private static final String TAG = "SeatMapToolbarView";

	@Inject
	RxBus bus;
	@Inject
	L10NService l10NService;
	@Inject
	DeviceInfo deviceInfo;
	@Inject
	TrackingService trackingService;

	/**
	 * Kept for the snackbar shown when the maximum is reached.
	 */
	private final Context context;

	private View view;
	private View backView;
	private AppCompatImageButton minusButton;
	private AppCompatImageButton plusButton;
	private TextView numberText;
	private ImageView help;
	private ImageView category;
	private ImageView moreView;

	private ISeatSelector seatSelector;
	/**
	 * An index into seatArray, not the ticket count itself.
	 */
	private AtomicInteger selected;
	private String[] seatArray;
	private String popupText;
	private View.OnClickListener helpListener;
	private View.OnClickListener categoryListener;
	private View.OnClickListener bottomSheetListener;
	private boolean isGroupTicket;
	private Map forwardTracking;

	public SeatMapToolbarView(Context context) {
		super(context);
		Injector.INSTANCE.getApplicationComponent().inject(this);
		this.context = context;
	}

	public SeatMapToolbarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Injector.INSTANCE.getApplicationComponent().inject(this);
		this.context = context;
	}

	/**
	 * Looks up children in the stored root view, so that root must contain these ids. Tablets show
	 * help and category directly and hide the more button; phones do the opposite.
	 */
	private void initView() {
		backView = view.findViewById(R.id.seatmap_back);
		backView.setContentDescription(l10NService.getString("ux_axs_action_back"));
		minusButton = (AppCompatImageButton) view.findViewById(R.id.number_picker_minus);
		minusButton.setContentDescription("-");
		plusButton = (AppCompatImageButton) view.findViewById(R.id.number_picker_plus);
		plusButton.setContentDescription("+");
		numberText = (TextView) view.findViewById(R.id.number_picker_text);

		help = (ImageView) view.findViewById(R.id.seatmap_faq);
		category = (ImageView) view.findViewById(R.id.seatmap_category);
		moreView = (ImageView) view.findViewById(R.id.seatmap_more);
		moreView.setContentDescription(l10NService.getString("ux_axs_segment_menu"));

		if (deviceInfo.isTablet()) {
			moreView.setVisibility(GONE);
			help.setVisibility(VISIBLE);
			category.setVisibility(VISIBLE);
		} else {
			moreView.setVisibility(VISIBLE);
			help.setVisibility(GONE);
			category.setVisibility(GONE);
		}

	}

	/**
	 * The order matters: the fields must be set before initView and addListener read them, and the
	 * overload needs the buttons that initView finds.
	 */
	public void initNumberSlider(View root, ISeatSelector seatSelector, String[] seatArray, int seatSelected, String popupText, View.OnClickListener helpListener, View.OnClickListener categoryListener, View.OnClickListener bottomSheetListener, boolean isGroupTicket, Map forwardTracking) {
		this.view = root;
		this.seatSelector = seatSelector;
		this.selected = new AtomicInteger(seatSelected);
		this.seatArray = seatArray;
		this.popupText = popupText;
		this.helpListener = helpListener;
		this.categoryListener = categoryListener;
		this.bottomSheetListener = bottomSheetListener;
		this.isGroupTicket = isGroupTicket;
		this.forwardTracking = forwardTracking;
		initView();
		addListener();
		initNumberSlider(minusButton, plusButton, numberText, seatArray, selected);
	}

	/**
	 * Shows the label at the index when it is in range and returns it, or returns null. It only
	 * disables buttons and never enables them. For example, with {"1","2","3"} and index 2, the
	 * label shows "3" and plus is disabled.
	 */
	public String initNumberSlider(AppCompatImageButton minusButton, AppCompatImageButton plusButton, TextView numberText, String[] seatArray, AtomicInteger selected) {
		String seatType = null;
		if (seatArray != null) {
			if (selected.get() >= 0 && selected.get() < seatArray.length) {
				seatType = seatArray[selected.get()];
				numberText.setText(seatArray[selected.get()]);
				numberText.setContentDescription(l10NService.getString("ux_axs_segment_ticket_count") + " " + seatArray[selected.get()]);
			}
			int max = seatArray.length;
			int current = selected.get();
		}
		if (selected.get() == 0) {
			minusButton.setEnabled(false);
		}
		// With a null array the limit is -1, so plus is disabled for any index of -1 or more.
		int tmpSeatArrayLength = seatArray != null ? seatArray.length - 1 : -1;
		if (selected.get() >= tmpSeatArrayLength) {
			plusButton.setEnabled(false);
		}
		return seatType;
	}

	/**
	 * Minus and plus share one listener, which tells them apart by view id.
	 */
	private void addListener() {
		// create listener
		View.OnClickListener listener = getItemListener(context, minusButton, plusButton, numberText, seatSelector, seatArray, popupText, selected, isGroupTicket, forwardTracking, trackingService);
		// assign listener
		backView.setOnClickListener(view -> {
			Log.d(TAG, "BACK...");
			// Going back is requested on the bus rather than handled here.
			bus.post(new NavigateBackEvent(1));
		});
		minusButton.setOnClickListener(listener);
		plusButton.setOnClickListener(listener);

		help.setOnClickListener(helpListener);
		category.setOnClickListener(categoryListener);
		moreView.setOnClickListener(bottomSheetListener);
	}

	/**
	 * The listener captures its arguments, not the toolbar's fields, so the arguments passed in
	 * decide its behaviour.
	 */
	public View.OnClickListener getItemListener(Context contextInner, AppCompatImageButton minusButton, AppCompatImageButton plusButton, TextView numberText, ISeatSelector seatSelector, String[] seatArray, String popupText, AtomicInteger selected, boolean isGroupticket, Map forwardTracking, TrackingService trackingService) {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An instrumentation hook runs first on every click.
				OnClickBytecodeEntrypoint.onClick(v);
				if (v != null && v instanceof AppCompatImageButton) {
					if (v.getId() == R.id.number_picker_plus) {
						if (seatArray != null) {
							// The click is tracked even when the index is already at the maximum.
							trackPlus(isGroupticket);
							int tmpSeatArrayLength = seatArray.length - 1;
							// For example, with length 3 and index 1, the index becomes 2 and the
							// label shows "3"; then 2 >= 2 disables plus and shows popupText.
							if (selected.get() < tmpSeatArrayLength) {
								minusButton.setEnabled(true);
								selected.incrementAndGet();
								numberText.setText(seatArray[selected.get()]);
								numberText.setContentDescription(l10NService.getString("ux_axs_segment_ticket_count") + " " + seatArray[selected.get()]);
							}
							if (selected.get() >= tmpSeatArrayLength) {
								plusButton.setEnabled(false);
								SnackbarUtil.showTextSnackbar(popupText, v, contextInner);
							}
						}
					} else if (v.getId() == R.id.number_picker_minus) {
						// The click is tracked even when the array is null or the index is already
						// 0.
						trackMinus(isGroupticket);
						if (seatArray != null && selected.get() > 0) {
							plusButton.setEnabled(true);
							selected.decrementAndGet();
							numberText.setText(seatArray[selected.get()]);
							numberText.setContentDescription(l10NService.getString("ux_axs_segment_ticket_count") + " " + seatArray[selected.get()]);
						}

						if (selected.get() < 1) {
							minusButton.setEnabled(false);
						}
					}
					if (seatArray != null && (seatArray.length > selected.get())) {
						// Runs after either button, so every label must parse as an integer, or
						// parseInt throws NumberFormatException.
						seatSelector.setSeat(Integer.parseInt(seatArray[selected.get()]));
					}
				}
			}

			// Group tickets and seat map tickets use different tracking keys. Any exception from
			// tracking is caught so the click handling continues.
			private void trackPlus(boolean isGroupticketInner) {
				try {
					if (isGroupticketInner) {
						trackingService.track(forwardTracking, TKey.GROUPTICKET_TICKETCOUNTER_PLUS.getValue());
					} else {
						trackingService.track(forwardTracking, TKey.SEATMAP_TICKETCOUNTER_PLUS.getValue());
					}
				} catch (Exception ex) {
				}
			}

			private void trackMinus(boolean isGroupticketInner) {
				try {
					if (isGroupticketInner) {
						trackingService.track(forwardTracking, TKey.GROUPTICKET_TICKETCOUNTER_MINUS.getValue());
					} else {
						trackingService.track(forwardTracking, TKey.SEATMAP_TICKETCOUNTER_MINUS.getValue());
					}
				} catch (Exception ex) {
				}
			}
		};
	}

	/**
	 * Returns the index into seatArray, not the parsed count.
	 */
	public int getSelected() {
		return selected.get();
	}
}
