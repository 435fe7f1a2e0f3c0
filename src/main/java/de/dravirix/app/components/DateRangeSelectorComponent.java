/*
 * Shows a vertical, scrolling list of month calendars on which the user picks a from/to date
 * range, with the range kept in StateService. updateView reads the stored range, the filter values
 * and the per-day extent data for the bound event series, or uses an empty day list when in
 * search-filter mode. It turns the day data into a sorted DayWithState list and hands it to
 * DateRangeAdapter, which groups the days by month and adds a footer row. Picking a range on any
 * CalendarView writes from and to back into state, posts a RefreshPageEvent and, if one is
 * configured, a custom action. createView must run before updateView because updateView uses
 * recyclerView; onDestroy unbinds the visible rows and empties the adapter.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.bus.CustomActionEvent;
import de.dravirix.app.bus.RefreshPageEvent;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.Style;
import de.dravirix.app.model.filter.CalendarDate;
import de.dravirix.app.model.filter.DayFilterExtent;
import de.dravirix.app.utils.CalendarDateUtil;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;
import de.dravirix.app.views.CalendarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@TemplateName("date range selector")
public class DateRangeSelectorComponent extends AbstractComponent {

    private static final String TAG = DateRangeSelectorComponent.class.getSimpleName();

    /**
     * These three definitions supply the binding names that setupBindings looks up on the section.
     */
    private static final PropertyDefinition BINDING_EVENT_SERIES_ID = PropertyDefinition.binding(
            "eventSeriesId", PropertyType.DATA, false, "the event series id", new String[0]);

    private static final PropertyDefinition BINDING_SELECTION_ACTION_NAME = PropertyDefinition.binding(
            "selectionActionName", PropertyType.STRING, true, "the name of the custom selection action to be triggered on selection", new String[0]);

    private static final PropertyDefinition BINDING_IS_SEARCH_FILTER = PropertyDefinition.binding(
            "isSearchFilter", PropertyType.STRING, true, "the name of the custom selection action to be triggered on selection", new String[0]);

    private Binding eventSeriesIdBinding;
    private Binding selectionActionNameBinding;
    private Binding isSearchFilterBinding;
    /**
     * Chooses which state paths the from/to getters and setters use: the search filter keys when
     * true, the event-series keys when false. It is refreshed on every updateView.
     */
    private boolean isSearchFilter;

    private RecyclerView recyclerView;
    private DateRangeAdapter adapter;
    /**
     * Taken once, when the component is built, and passed to every CalendarView the adapter
     * creates.
     */
    private final CalendarDate today = new CalendarDate(Calendar.getInstance());
    /**
     * Rebuilt on every updateView. It is null when the name binding yields null or throws, and in
     * that case a selection posts only the refresh event.
     */
    private CustomActionEvent selectionAction;

    public DateRangeSelectorComponent(Context context, Section section, Component parent) {
        super(context, parent, section);
    }

    @Override
    protected void setupBindings(Section section) {
        super.setupBindings(section);
        eventSeriesIdBinding = section.binding(BINDING_EVENT_SERIES_ID.getName());
        selectionActionNameBinding = section.binding(BINDING_SELECTION_ACTION_NAME.getName());
        isSearchFilterBinding = section.binding(BINDING_IS_SEARCH_FILTER.getName());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void updateView() {
        super.updateView();
        this.updateViewDisplay(recyclerView);

        CalendarDate from = getFrom();
        CalendarDate to = getTo();
        List filterValues = getFilterValues();
        List<Map<String, Object>> filterExtentData = getFilterExtentData();
        String selectionActionName = getSelectionActionName();
        if (selectionActionName == null) {
            selectionAction = null;
        } else {
            selectionAction = new CustomActionEvent(selectionActionName, getContext(), null);
        }

        List<CalendarView.DayWithState> dateWithStateList;

        // A missing or non-boolean value defaults to false, which selects event-series mode. In
        // search-filter mode the day list is left empty, so the adapter falls back to its
        // open-ended month range.
        isSearchFilter = Type.asBool(isSearchFilterBinding.getBoolean(createEnvironment()), false);
        if (isSearchFilter) {
            dateWithStateList = new ArrayList<>();
        } else {
            dateWithStateList = convertToDateWithStates(filterExtentData);
        }

        // The adapter is created once and reused. Later calls refresh its data and report row
        // changes instead of setting a new adapter.
        if (adapter == null) {
            adapter = new DateRangeAdapter(dateWithStateList, filterValues, getContext());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.update(dateWithStateList, filterValues, from, to);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View createView() {
        recyclerView = new RecyclerView(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Insets come from the component style and are converted to pixels. The decoration is
        // added only when the style defines insets.
        Style.Insets insets = getStyle().getInsets(deviceInfo);
        if (insets != null) {
            InsetsDecoration insetsDecoration = new InsetsDecoration(
                    insets.getTopInPixel(appContext), insets.getEndInPixel(appContext),
                    insets.getBottomInPixel(appContext), insets.getStartInPixel(appContext)
            );
            recyclerView.addItemDecoration(insetsDecoration);
        }

        styles.applyViewStyles(this, recyclerView, true);
        return recyclerView;
    }

    /**
     * A null input yields an empty list. Each extent map is parsed into a DayFilterExtent, and its
     * date becomes a DayWithState whose flag is true. The result is sorted by DayWithState's
     * natural order before it is returned.
     */
    private List<CalendarView.DayWithState> convertToDateWithStates(List<Map<String, Object>> filterExtentData) {
        long startTime = System.currentTimeMillis();
        List<DayFilterExtent> filterExtents = new ArrayList<>();

        if (filterExtentData != null) {
            for (Map<String, Object> extentData : filterExtentData) {
                filterExtents.add(DayFilterExtent.fromJsonMap(extentData));
            }
        }
        List<CalendarView.DayWithState> result = new ArrayList<>();
        startTime = System.currentTimeMillis();
        for (DayFilterExtent filterExtent : filterExtents) {
            result.add(new CalendarView.DayWithState(filterExtent.getCalendarDate(), true));
        }
        Collections.sort(result);
        return result;
    }

    /**
     * Reads the list stored under the path detA, the event series id, filterExtentData. When
     * nothing is stored it logs a warning and returns null, which convertToDateWithStates treats
     * as no days.
     */
    protected List<Map<String, Object>> getFilterExtentData() {
        Integer eventSeriesId = eventSeriesIdBinding.getInteger(createEnvironment());

        List<Map<String, Object>> result = (List<Map<String, Object>>) stateService.get(Arrays.asList(new Object[]{"detA", eventSeriesId, "filterExtentData"}));
        if (result == null) {
            Log.w(getClass().getSimpleName(), getName() + ": no filter extent data found");
        }
        return result;
    }

    protected List getFilterValues() {
        Integer eventSeriesId = eventSeriesIdBinding.getInteger(createEnvironment());

        return (List) stateService.get(Arrays.asList(new Object[]{"detA", eventSeriesId, "filterDates"}));
    }

    /**
     * Any exception raised while evaluating the binding is treated the same as having no selection
     * action.
     */
    private String getSelectionActionName() {
        try {
            return Type.asString(selectionActionNameBinding.getValue(createEnvironment()));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null date stores null under the path, which clears that end of the range. Otherwise the
     * date's toString form is stored, and getFrom parses it back with Type.asCalendarDate.
     */
    private void setFrom(Context context, CalendarDate date) {
        if (isSearchFilter) {
            stateService.update(Arrays.asList(new Object[]{"search", "filter", "from"}), date != null ? date.toString() : null);
        } else {
            Integer eventSeriesId = eventSeriesIdBinding.getInteger(createEnvironment());
            stateService.update(Arrays.asList(new Object[]{"detA", eventSeriesId, "filter", "data", "from"}), date != null ? date.toString() : null);
        }
    }

    /**
     * Writes to the same paths as setFrom, with to in place of from as the last key.
     */
    private void setTo(Context context, CalendarDate date) {
        if (isSearchFilter) {
            stateService.update(Arrays.asList(new Object[]{"search", "filter", "to"}), date != null ? date.toString() : null);
        } else {
            Integer eventSeriesId = eventSeriesIdBinding.getInteger(createEnvironment());

            stateService.update(Arrays.asList(new Object[]{"detA", eventSeriesId, "filter", "data", "to"}), date != null ? date.toString() : null);
        }
    }

    /**
     * Reads the value setFrom wrote, from the search or event-series path depending on
     * isSearchFilter, and converts it back to a CalendarDate.
     */
    private CalendarDate getFrom() {

        if (isSearchFilter) {
            return Type.asCalendarDate(stateService.get(Arrays.asList(new Object[]{"search", "filter", "from"})));
        } else {
            Integer eventSeriesId = eventSeriesIdBinding.getInteger(createEnvironment());

            return Type.asCalendarDate(stateService.get(Arrays.asList(new Object[]{"detA", eventSeriesId, "filter", "data", "from"})));
        }
    }

    private CalendarDate getTo() {
        if (isSearchFilter) {
            return Type.asCalendarDate(stateService.get(Arrays.asList(new Object[]{"search", "filter", "to"})));
        } else {
            Integer eventSeriesId = eventSeriesIdBinding.getInteger(createEnvironment());

            return Type.asCalendarDate(stateService.get(Arrays.asList(new Object[]{"detA", eventSeriesId, "filter", "data", "to"})));
        }
    }

    /**
     * Only the children currently attached to the RecyclerView are visited. Each holder's
     * CalendarView has its data cleared, and then the adapter's month lists are emptied through
     * AdapterStop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                CalendarViewHolder calendarViewHolder = (CalendarViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                if (calendarViewHolder != null) {
                    calendarViewHolder.unbind();
                }
            }
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof AdapterStop) {
                ((AdapterStop) adapter).stopAdapter();
            }
            recyclerView = null;
        }
    }

    /**
     * Adapter positions 0 to months.size()-1 are months in ascending order, and the one extra
     * position is the footer. Each month row shows the days that monthToDateWithStatesMap holds
     * for that month.
     */
    private class DateRangeAdapter extends RecyclerView.Adapter<CalendarViewHolder> implements AdapterStop {

        private static final int IS_NORMAL = 1;
        private static final int IS_HEADER = 2;
        private static final int IS_FOOTER = 3;
        private final String TAG = DateRangeAdapter.class.getSimpleName();
        Context context;
        private List<CalendarDate> months;
        private Map<CalendarDate, List<CalendarView.DayWithState>> monthToDateWithStatesMap;
        private List filterValues;

        public DateRangeAdapter(List<CalendarView.DayWithState> dayWithStateList, List filterValues, Context context) {
            this.filterValues = filterValues;
            this.context = context;
            initializeMonths(dayWithStateList);
        }

        @Override
        public CalendarViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            // The view type comes from getItemViewType, so month positions get a CalendarView and
            // the last position gets the inflated empty footer layout.
            if (viewType == IS_NORMAL) {
                CalendarView calendarView = new CalendarView(parent.getContext(), today);
                calendarView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Every month calendar reports its selection to the same handler, so one range is
                // shared across all months.
                calendarView.setSelectionListener(this::selectDateRange);
                return new CalendarViewHolder(calendarView, viewType);
            } else if (viewType == IS_FOOTER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_footer_view, parent, false);
                return new CalendarViewHolder(view, viewType);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(CalendarViewHolder viewHolder, int position) {
            // The footer position is not bound; it has no calendar to update. Every month row
            // reads from and to from state again at bind time.
            if (position < months.size()) {
                viewHolder.updateView(months.get(position),
                        monthToDateWithStatesMap.get(months.get(position)),
                        getFrom(), getTo());
            }
        }

        @Override
        public int getItemCount() {
            // One row per month plus the footer; for example, 3 months give 4 rows, and position 3
            // is the footer.
            return months.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < months.size()) {
                return IS_NORMAL;
            }
            return IS_FOOTER;
        }

        /**
         * From and to are stored before the events are posted, so a page refresh triggered by
         * RefreshPageEvent already sees the new range.
         */
        private void selectDateRange(CalendarDate from, CalendarDate to) {
            setFrom(context, from);
            setTo(context, to);
            bus.post(new RefreshPageEvent());
            if (selectionAction != null) {
                bus.post(selectionAction);
            }
        }

        public void update(List<CalendarView.DayWithState> dayWithStateList, List filterValues, CalendarDate from, CalendarDate to) {
            // The old row count is taken before initializeMonths clears the list. The notify calls
            // below need it.
            int oldSize = months.size();
            this.filterValues = filterValues;
            initializeMonths(dayWithStateList);
            // If the list shrinks, the last months are reported as removed, so the footer moves up;
            // if it grows, the new months are reported as inserted ahead of the footer. For
            // example, going from 5 to 3 months removes 2 rows starting at position 3. All month
            // rows are then reported as changed.
            if (oldSize > months.size()) {
                notifyItemRangeRemoved(months.size(), oldSize - months.size());
            } else if (oldSize < months.size()) {
                notifyItemRangeInserted(oldSize, months.size() - oldSize);
            }
            notifyItemRangeChanged(0, months.size());
        }

        /**
         * The existing list and map are cleared and reused once they exist. The input list is
         * sorted in place, so the caller's list changes order.
         */
        private void initializeMonths(List<CalendarView.DayWithState> dayWithStateList) {
            if (months == null) {
                months = new ArrayList<>();
                monthToDateWithStatesMap = new HashMap<>();
            } else {
                months.clear();
                monthToDateWithStatesMap.clear();
            }
            if (!dayWithStateList.isEmpty()) {
                Collections.sort(dayWithStateList);
                CalendarDate lastMonths = CalendarDateUtil.getFirstOfMonth(dayWithStateList.get(dayWithStateList.size() - 1).getCalendarDate());
                CalendarDate currentMonth = CalendarDateUtil.getFirstOfMonth(dayWithStateList.get(0).getCalendarDate());

                // Adds the first day of each month, starting from the earliest day's month and
                // continuing while it is still before the first day of the latest day's month.
                // Each new month starts with an empty day bucket.
                while (currentMonth.before(lastMonths)) {
                    // The stored month is a new object, separate from currentMonth, which
                    // increaseMonth keeps moving forward.
                    CalendarDate month = new CalendarDate(currentMonth);
                    months.add(month);
                    monthToDateWithStatesMap.put(month, new ArrayList<>());
                    currentMonth.increaseMonth();
                }
                // Each day goes into the bucket keyed by the first day of its month, so that key
                // must equal a month added by the loop above.
                for (CalendarView.DayWithState dayWithState : dayWithStateList) {
                    CalendarDate key = CalendarDateUtil.getFirstOfMonth(dayWithState.getCalendarDate());
                    monthToDateWithStatesMap.get(key).add(dayWithState);
                }
            } else {
                // With no days, the list runs from the current month to a fixed far-off end month,
                // giving an open-ended range of empty calendars.
                CalendarDate lastMonths = CalendarDateUtil.getFirstOfMonth(new CalendarDate(2100, 12, 31));
                CalendarDate currentMonth = CalendarDateUtil.getFirstOfMonth(new CalendarDate(Calendar.getInstance()));

                while (currentMonth.before(lastMonths)) {
                    CalendarDate month = new CalendarDate(currentMonth);
                    months.add(month);
                    monthToDateWithStatesMap.put(month, new ArrayList<>());
                    currentMonth.increaseMonth();
                }
            }
        }

        /**
         * After this the map is null and months is empty, so getItemCount reports only the footer
         * row.
         */
        @Override
        public void stopAdapter() {
            if (monthToDateWithStatesMap != null) {
                monthToDateWithStatesMap.clear();
                monthToDateWithStatesMap = null;
            }
            if (months != null) {
                months.clear();
            }
        }
    }

    /**
     * Wraps either a month CalendarView or the footer layout. Only the field matching the view
     * type is set, and the other stays null.
     */
    private static class CalendarViewHolder extends RecyclerView.ViewHolder {
        /**
         * The shared counter gives each holder a distinct numeric suffix in its TAG.
         */
        private static AtomicInteger instanceCounter = new AtomicInteger(0);
        private final String TAG = CalendarViewHolder.class.getSimpleName() + "_" + instanceCounter.getAndIncrement();
        public CalendarView calendarView;
        public LinearLayout emptyFooterView;
        public int viewType;

        public CalendarViewHolder(View view, int viewType) {
            super(view);
            if (viewType == DateRangeAdapter.IS_NORMAL) {
                this.calendarView = (CalendarView) view;
            } else if (viewType == DateRangeAdapter.IS_FOOTER) {
                this.emptyFooterView = (LinearLayout) view;
            }
        }

        /**
         * The selection is applied before the month data is set. This method is called only for
         * month rows, whose calendarView is set.
         */
        public void updateView(CalendarDate month, List<CalendarView.DayWithState> dayWithState, CalendarDate from, CalendarDate to) {
            calendarView.setSelection(from, to);
            calendarView.setData(month, dayWithState);
        }

        /**
         * Footer holders have no calendarView, so for them this does nothing.
         */
        public void unbind() {
            if (calendarView != null) {
                calendarView.clearData();
            }
        }

    }

    /**
     * Adds the style insets around the rows. Every row gets the start and end insets, and only the
     * first and last rows get vertical space.
     */
    private static class InsetsDecoration extends RecyclerView.ItemDecoration {

        private final int topInsetInPixel;
        private final int endInsetInPixel;
        private final int startInsetInPixel;
        private final int bottomOffsetInPixel;

        public InsetsDecoration(int topInsetInPixel, int endInsetInPixel, int bottomOffsetInPixel, int startInsetInPixel) {
            this.topInsetInPixel = topInsetInPixel;
            this.endInsetInPixel = endInsetInPixel;
            this.bottomOffsetInPixel = bottomOffsetInPixel;
            this.startInsetInPixel = startInsetInPixel;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int totalCount = state.getItemCount();
            int position = parent.getChildAdapterPosition(view);
            // The last-row branch is tested first. With 4 rows, position 0 gets top and bottom
            // insets, position 3 (the footer) gets only the bottom inset, and positions 1 and 2
            // get none vertically. With a single row, that row takes the last-row branch and gets
            // no top inset.
            if (totalCount > 0 && position == totalCount - 1) {
                outRect.set(startInsetInPixel, 0, endInsetInPixel, bottomOffsetInPixel);
            } else if (totalCount > 0 && position == 0) {
                outRect.set(startInsetInPixel, topInsetInPixel, endInsetInPixel, bottomOffsetInPixel);
            } else {
                outRect.set(startInsetInPixel, 0, endInsetInPixel, 0);
            }
        }
    }
}
