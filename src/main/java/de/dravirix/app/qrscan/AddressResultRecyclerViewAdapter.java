/*
 * Turns a list of AbstractItem objects into the rows of a RecyclerView. The number each item
 * returns from getType() picks the layout to inflate and the view holder that wraps it. Binding
 * then passes the item at that position to the holder's bind. Every inflated view goes through the
 * localization service before use, and the database service supplies the device id for address
 * rows. updateDataSet replaces the whole list and redraws every row.
 */
package de.dravirix.app.qrscan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.qrscan.listItems.AbstractItem;
import de.dravirix.app.qrscan.viewholder.AbstractViewHolder;
import de.dravirix.app.qrscan.viewholder.AddressViewHolder;
import de.dravirix.app.qrscan.viewholder.BlueButtonViewHolder;
import de.dravirix.app.qrscan.viewholder.NotImplViewHolder;
import de.dravirix.app.qrscan.viewholder.ProgressBarViewHolder;
import de.dravirix.app.qrscan.viewholder.ResultCheckViewHolder;
import de.dravirix.app.qrscan.viewholder.ResultSendViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * {@link RecyclerView.Adapter} that can display a {@link AbstractItem}.
 */
public class AddressResultRecyclerViewAdapter extends RecyclerView.Adapter<AbstractViewHolder> {

    public static final String ViewType_ProgressBar = "ProgressBar";
    public static final String ViewType_SendResult = "SendResult";
    public static final String ViewType_BlueButton = "BlueButton";
    public static final String ViewType_CheckResult = "CheckResult";
    public static final String ViewType_Address = "Address";
    public static final String ViewType_NotImpl = "ViewType_NotImpl";
    private static final String TAG = AddressResultRecyclerViewAdapter.class.getSimpleName();
    private final OnListFragmentInteractionListener listener;
    private final Map<Integer, String> viewTypes = new HashMap<>();
    @Inject
    L10NService l10NService;
    @Inject
    DatabaseService databaseService;
    private List<AbstractItem> items;

    /**
     * The items list is kept by reference, not copied, so later changes to it show up only after a
     * notify call.
     */
    public AddressResultRecyclerViewAdapter(List<AbstractItem> items, OnListFragmentInteractionListener listener) {
        this.items = items;
        this.listener = listener;
        // Injection runs in the constructor so that l10NService and databaseService are set before
        // RecyclerView first calls onCreateViewHolder.
        Injector.INSTANCE.getApplicationComponent().inject(this);

        viewTypes.put(0,ViewType_NotImpl);
        viewTypes.put(1,ViewType_Address);
        viewTypes.put(2,ViewType_CheckResult);
        viewTypes.put(4,ViewType_SendResult);
        viewTypes.put(3,ViewType_BlueButton);
        viewTypes.put(5,ViewType_ProgressBar);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type number is handed by RecyclerView to onCreateViewHolder as viewType. The
        // numbers must therefore match the switch cases: an item whose getType() returns 3 gets
        // layout_blue_button and a BlueButtonViewHolder.
        AbstractItem item = items.get(position);
        return item.getType();
    }

    @Override
    public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractViewHolder holder;
        View view;
        // Every case inflates without attaching to parent, because RecyclerView attaches the row
        // itself. Every case also replaces resource strings before the holder reads the view.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_result_check, parent, false);
                l10NService.replaceResourceStrings(view);
                // The device id is read once for each created holder. A recycled holder keeps the
                // id it was given when it was made.
                holder = new AddressViewHolder(view, databaseService.getDeviceId(), listener);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_result_status, parent, false);
                l10NService.replaceResourceStrings(view);
                holder = new ResultCheckViewHolder(view, listener);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_blue_button, parent, false);
                l10NService.replaceResourceStrings(view);
                holder = new BlueButtonViewHolder(view, listener);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_result_status_send, parent, false);
                l10NService.replaceResourceStrings(view);
                holder = new ResultSendViewHolder(view, listener);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_progress_bar, parent, false);
                l10NService.replaceResourceStrings(view);
                holder = new ProgressBarViewHolder(view, listener);
                break;
            // Any type number outside 1 to 5, including 0, gets the fallback layout and holder
            // instead of an exception.
            default:
                view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_not_impl, parent, false);
                l10NService.replaceResourceStrings(view);
                holder = new NotImplViewHolder(view, listener);
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(AbstractViewHolder holder, final int position) {
        // RecyclerView passes a position between 0 and getItemCount() minus 1, so it must always
        // agree with the current items list.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void updateDataSet(List<AbstractItem> items, boolean add) {
        // A null list becomes an empty one, so getItemCount then returns 0 instead of throwing.
        // notifyDataSetChanged rebinds every visible row because no finer change information is
        // given.
        this.items = (items != null) ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

}
