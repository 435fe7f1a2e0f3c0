/*
 * Dialog where the user picks how many seats to book in a price category that has a group ticket
 * rule; it fills the screen on phones and uses a sized window on tablets. The constructor reads
 * the rule from the first selected seat's price category, keeps a working copy and an original
 * copy of the selection, and filters the offered counts down to those the rule allows. It then
 * points the shared index at the nearest allowed count. Each count change arrives through setSeat,
 * which asks the current seat map for seats around the first selected seat and enables or disables
 * continue according to the returned error. Continue records tracking and passes the working
 * selection to the activity; both close and continue dismiss the dialog and drop its held
 * references.
 */
package de.dravirix.app.seatmap.view;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import de.dravirix.app.R;
import de.dravirix.app.activities.SeatMapActivity;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.seatmap.TKey;
import de.dravirix.app.seatmap.model.Group;
import de.dravirix.app.seatmap.model.GroupTicketRule;
import de.dravirix.app.seatmap.model.PriceCategory;
import de.dravirix.app.seatmap.model.Row;
import de.dravirix.app.seatmap.model.Seat;
import de.dravirix.app.seatmap.model.SeatMap;
import de.dravirix.app.seatmap.model.SeatMapSelectionError;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class GroupTicketDialog extends Dialog implements ISeatSelector {

	private static final String							TAG	= GroupTicketDialog.class.getSimpleName();
	private final GroupTicketRule 						groupTicketRule;
	private List<PriceCategory>							priceCategoryList;

	@Inject
	L10NService											l10NService;

	@Inject
	TrackingService 									trackingService;

	@Inject
	DeviceInfo 											deviceInfo;

	// view stuff
	private Button										continueButton;
	private TextView									numberText;
	private AppCompatImageButton						minusButton;
	private AppCompatImageButton						plusButton;
	private TextView									textHint;
	private SeatMapActivity 							parentActivity;
	private final String 								popupText;
	/**
	 * Index into seatArray of the chosen count; the same instance is handed to the number picker
	 * listener, so both read and write one value.
	 */
	private final AtomicInteger 						selected;
	private SeatMapActivity.SelectedSeats 				selectedSeats;
	private final String[] 								seatArray;
	/**
	 * Untouched copy of the incoming selection, used by setSeat to start again when the working
	 * selection has no seats.
	 */
	private final SeatMapActivity.SelectedSeats  		orgSelectedSeats;
	private final int									orgSelectedInt;
	private final Map									forwardTracking;
	private final String 								ruleText;

	public GroupTicketDialog(final SeatMapActivity parentActivity, final List<PriceCategory> priceCategoryList, final String[] seatArray,
                             final int selectedInt, final String popupText, final SeatMapActivity.SelectedSeats selectedSeats, final Map forwardTracking) {
		super(parentActivity, R.style.Theme_OptionsDialog);

		// Injection runs first because init, called at the end, uses the localization service,
		// device info and tracking service.
		Injector.INSTANCE.getApplicationComponent().inject(this);

		this.parentActivity     = parentActivity;
		this.priceCategoryList  = priceCategoryList;
		this.selected           = new AtomicInteger(selectedInt);
		this.orgSelectedInt     = selectedInt;
		// The incoming selection must hold at least one entry, because its price category supplies
		// both the rule text and the group ticket rule.
		PriceCategory priceCategory = selectedSeats.selectables.get(0).getPriceCategory();
		this.ruleText 			= priceCategory.getRuleText();
		this.groupTicketRule 	= priceCategory.getGroupTicketRule();
		this.popupText          = popupText;
		this.selectedSeats      = parentActivity.new SelectedSeats(selectedSeats.selectables, selectedSeats.currentSeatMapSelectionError);
		this.orgSelectedSeats   = parentActivity.new SelectedSeats(selectedSeats.selectables, selectedSeats.currentSeatMapSelectionError);
		// This must come after groupTicketRule and selected are set, since the filter reads both
		// and rewrites selected.
		this.seatArray          = createNewSeatArray(seatArray);
		this.forwardTracking    = forwardTracking;

		init();
	}

	/**
	 * Keeps only the counts that satisfy the rule and moves selected to the first kept count that
	 * is not below the previous choice, which is first capped at max. A min, max or groupBy of 0
	 * switches that check off. For example, counts 1 to 10 with index 4 (count 5), min 2, max 8
	 * and groupBy 2 keep 2, 4, 6 and 8; the first kept count of at least 5 is 6, so selected
	 * becomes 2. Every entry must parse as an integer, or NumberFormatException is thrown.
	 */
	String[] createNewSeatArray(String[] seatArray) {
		List<String> seatList = new ArrayList<>();

		int max = groupTicketRule.getMaxTickets();
		int min = groupTicketRule.getMinTickets();
		int groupBy = groupTicketRule.getGroupBy();

		int selectedInt = Integer.parseInt(seatArray[selected.get()]);
		// a max of 0 means there is no upper limit
		if(max != 0 && selectedInt > max) {
			selectedInt = max;
		}
		int newSelected = -1;

		for(int i = 0; i < seatArray.length; i++) {
			String item = seatArray[i];
			boolean valid = true;
			int v = Integer.parseInt(item);

			if(min != 0) {
				if(v < min) {
					valid = false;
				}
			}
			if(max != 0) {
				if(v > max) {
					valid = false;
				}
			}
			if(groupBy != 0) {
				if(v%groupBy != 0) {
					valid = false;
				}
			}

			 if(valid) {
				 int vv = Integer.parseInt(item);
				 if(vv >= selectedInt) {
					 if(newSelected == -1) {
						 newSelected = vv;
					 }
				 }
				 seatList.add(item);
			 }
		 }

		// This stays 0 when newSelected is -1 or matches nothing, so the first kept count becomes
		// the choice.
		int corrected = 0;
		for(int x = 0; x < seatList.size(); x++) {
			if(newSelected == Integer.parseInt(seatList.get(x))) {
				corrected = x;
			}
		}
		selected.set(corrected);

		Log.d(TAG, "Selected "+corrected+", newAmount :"+newSelected+", seatArray:"+seatList);

		return seatList.toArray(new String[0]);
	}

	private void init() {
		// Touching outside the window does not dismiss the dialog.
		setCanceledOnTouchOutside(false);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		final LayoutInflater inflater = getLayoutInflater();
		final View view = inflater.inflate(R.layout.seatmap_group_ticket_selection_dialog, null);

		l10NService.replaceResourceStrings(view);

		setContentView(view);

		// Phones get a full-screen window; tablets override this below.
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
							  LayoutParams.MATCH_PARENT);

		if (deviceInfo.isTablet()) {
			int height;
			int width;
			if (!deviceInfo.isLandscape()) {
				// Portrait tablets use 65% of the screen height and 75% of its width, so a 2000 by
				// 1200 px screen gives 1300 by 900; landscape keeps the full height.
				height = (int)(getContext().getResources().getDisplayMetrics().heightPixels * 0.65);
				width = (int)(getContext().getResources().getDisplayMetrics().widthPixels * 0.75);
			} else {
				height = LayoutParams.MATCH_PARENT;
				width = (int)(getContext().getResources().getDisplayMetrics().widthPixels * 0.75);
			}
			getWindow().setLayout(width, height);
		}

		ImageView close = (ImageView) view.findViewById(R.id.seatmap_sgt_section_close);
		close.setOnClickListener((v) -> dismissDialog());
		close.setContentDescription(l10NService.getString("ux_axs_action_back"));

		TextView seatInfo = (TextView) view.findViewById(R.id.seatmap_gts_title);
		TextView info = (TextView) view.findViewById(R.id.seatmap_gts_text1);
		textHint = (TextView) view.findViewById(R.id.seatmap_gts_text_error_hint);
		TextView notice = (TextView) view.findViewById(R.id.seatmap_gts_notice);

		// This is looked up on the dialog rather than on view, which works because setContentView
		// has already run.
		continueButton = (Button)findViewById(R.id.seatmap_gt_continue_button);
		continueButton.setText(l10NService.getString(R.string.ux_app_seatmap_continue_button));

		continueButton.setOnClickListener((v) -> handsOnCommit());

		seatInfo.setText(Html.fromHtml(l10NService.getString(R.string.ux_app_seatmap_groupticket_dialog_head)));
		info.setText(Html.fromHtml(l10NService.getString(R.string.ux_app_seatmap_groupticket_dialog_info)));

		SeatMap currentSeatMap = parentActivity.getCurrentSeatMap();
		SeatMapSelectionError[] selectedError = new SeatMapSelectionError[1];
		final Seat seat = (Seat)selectedSeats.selectables.get(0);

		final Group group = currentSeatMap.getGroupForSeatId(seat.getId());
		final Row row = currentSeatMap.getRowForSeatId(seat.getId());
		// seatArray must be non-empty here, because selected is used directly as an index into it.
		int nrOfSeats = Integer.parseInt(seatArray[selected.get()]);
		// Seats for the initial count are computed now so the continue button starts in the right
		// state; the error comes back through the one-element array.
		selectedSeats.selectables = currentSeatMap.getRowRuleSeats(row, group, seat, seat, seat, nrOfSeats, true, selectedError);
		selectedSeats.currentSeatMapSelectionError = selectedError[0];
		getErrorTextAndSetContinueButton(selectedError[0]);
		textHint.setText("");

        notice.setText(Html.fromHtml(l10NService.getString(R.string.ux_app_seatmap_groupticket_dialog_hint)));

		minusButton = (AppCompatImageButton) view.findViewById(R.id.number_picker_minus);
		plusButton = (AppCompatImageButton)view.findViewById(R.id.number_picker_plus);
		numberText = (TextView)view.findViewById(R.id.number_picker_text);

		SeatMapToolbarView smtb = new SeatMapToolbarView(getContext());
		// One listener serves both buttons; it receives this dialog as ISeatSelector together with
		// seatArray and the shared selected index.
		View.OnClickListener itemListener = smtb.getItemListener(parentActivity.getBaseContext(), minusButton, plusButton, numberText, this,
				seatArray, popupText, selected, true, forwardTracking, trackingService);
		minusButton.setOnClickListener(itemListener);
		plusButton.setOnClickListener(itemListener);

		smtb.initNumberSlider(minusButton, plusButton, numberText, seatArray, selected);

		TextView priceCatNr = (TextView)view.findViewById(R.id.price_cat_nr);

		// The badge colour changes only when the background is a GradientDrawable; any other
		// background stays as inflated.
		if (priceCatNr.getBackground() instanceof GradientDrawable) {
            GradientDrawable background = (GradientDrawable) priceCatNr.getBackground();
            background.setColor(seat.getPriceCategory().getBackgroundColor());
        }

		priceCatNr.setText(seat.getPriceCategory().getCategoryNumber());
		priceCatNr.setTextColor(seat.getPriceCategory().getTextColor());

		((TextView)view.findViewById(R.id.seat_text)).setText(seat.getPriceCategory().getName());
		((TextView)view.findViewById(R.id.seat_text_price)).setText(
                l10NService.getString(R.string.ux_android_seatmap_pricecategory_price, seat.getPriceCategory().getFormattedPrice()));

		((ImageView)view.findViewById(R.id.pk_selected_icon)).setVisibility(View.GONE);
		((ImageView)view.findViewById(R.id.pk_info_button)).setVisibility(View.GONE);

	}

	/**
	 * Disables continue for the row-rule violations and NOT_ENOUGH_STANCES and enables it for
	 * ROW_RULE_HINT. For NONE and any other value it leaves the button unchanged and logs a
	 * warning. It also builds a short text for the error and returns it as a Spanned.
	 */
	private Spanned getErrorTextAndSetContinueButton(SeatMapSelectionError seatMapSelectionError) {
		String errorText;
		switch(seatMapSelectionError) {
			case ROW_RULE_VIOLATED_GROUP_BY :
				errorText = "Group "+groupTicketRule.getGroupBy();
				continueButton.setEnabled(false);
				break;
			case ROW_RULE_VIOLATED_MIN :
				errorText = "zu wenig min:"+groupTicketRule.getMinTickets();
				continueButton.setEnabled(false);
				break;
			case ROW_RULE_VIOLATED_MAX :
				errorText = "zu viele max:"+groupTicketRule.getMaxTickets();
				continueButton.setEnabled(false);
				break;
			case ROW_RULE_VIOLATED :
				errorText = "da klappt was nicht";
				continueButton.setEnabled(false);
				break;
			case NOT_ENOUGH_STANCES :
				errorText = "Nicht moeglich";
				continueButton.setEnabled(false);
				break;
			case ROW_RULE_HINT:
				errorText = "nicht an der Position";
				continueButton.setEnabled(true);
				break;
			default :
				Log.w(TAG,"unknown Error Text for "+seatMapSelectionError);
				errorText = "";
		}
		return  Html.fromHtml(errorText);
	}

	private void handsOnCommit() {
		// Tracking runs before the selection is handed on; an exception from either step is
		// logged, and the dialog is dismissed in every case.
		try {
			trackingService.track(forwardTracking, TKey.GROUPTICKET_CONTINUE.getValue());
			parentActivity.handsOnFunction(selectedSeats);
		} catch (Exception e) {
			Log.e(TAG,"Apply "+selectedSeats, e);
		}
		dismissDialog();
	}

	/**
	 * The argument is used as the seat count for getRowRuleSeats. When an earlier search left no
	 * seats, the working selection is rebuilt from the original copy so that its first seat can
	 * serve as the anchor again. If there are still no seats, the error is set to
	 * NOT_ENOUGH_STANCES.
	 */
	@Override
	public void setSeat(int selected) {
		Log.d(TAG, "setSeat( "+selected+" )");
		SeatMap currentSeatMap = parentActivity.getCurrentSeatMap();
		SeatMapSelectionError[] selectedError = new SeatMapSelectionError[1];

		if(selectedSeats.selectables == null) {
			selectedSeats = parentActivity.new SelectedSeats(orgSelectedSeats.selectables, orgSelectedSeats.currentSeatMapSelectionError);
		}

		if(selectedSeats.selectables != null) {
			final Seat seat = (Seat)selectedSeats.selectables.get(0);
			final Group group = currentSeatMap.getGroupForSeatId(seat.getId());
			final Row row = currentSeatMap.getRowForSeatId(seat.getId());
			// The first seat is passed as all three seat arguments, and the result replaces the
			// working selection.
			selectedSeats.selectables = currentSeatMap.getRowRuleSeats(row, group, seat, seat, seat, selected, true, selectedError);
			selectedSeats.currentSeatMapSelectionError = selectedError[0];
			Log.d(TAG, "error :" + selectedError[0] + " selected seats " + selectedSeats.selectables);
		} else {
			Log.d(TAG, "KEINE Pl\u00e4tze.. ");
			selectedError[0] = SeatMapSelectionError.NOT_ENOUGH_STANCES;
		}
		getErrorTextAndSetContinueButton(selectedError[0]);
	}

	/**
	 * Drops the references to the activity, the localization service and the price list before
	 * dismissing; both close and continue end here.
	 */
	private void dismissDialog() {
		this.parentActivity = null;
		this.l10NService =  null;
		this.priceCategoryList = null;
		dismiss();
	}
}
