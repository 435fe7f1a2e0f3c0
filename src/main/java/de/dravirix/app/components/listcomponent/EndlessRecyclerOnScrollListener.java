/*
 * Requests the next page of a RecyclerView's items when the user scrolls near the end, and reports
 * a swipe tracking event once. On each scroll with movement it reads the attached child count, the
 * adapter's total item count and the first visible position. For a StaggeredGridLayoutManager it
 * takes the smallest first position across spans. A loading flag blocks new requests until the
 * total item count grows past the total recorded at the last request. Subclasses supply
 * onLoadMore, which receives the already incremented page number. resetScrollListener rewinds the
 * page to 1 and re-arms paging against a new baseline total.
 */
package de.dravirix.app.components.listcomponent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import de.dravirix.app.services.TrackingService;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private static final String TAG = EndlessRecyclerOnScrollListener.class.getSimpleName();

    /**
     * Starts true, so nothing is requested until the item count first rises above previousTotal.
     */
    private volatile boolean loading = true;
    private int previousTotal = 0;

    /**
     * How many items may lie beyond the first visible position before another page is requested.
     */
    private int visibleThreshold = 5;
    private int firstVisibleItem, visibleItemCount, totalItemCount;

    /**
     * Page 1 counts as already loaded, so the first onLoadMore call receives 2.
     */
    private int currentPage = 1;
    
    private TrackingService trackingService;
    private Map<String, Object> tracking = Collections.emptyMap();
    private boolean swipeTracked = false;

    public EndlessRecyclerOnScrollListener() {}

    /**
     * Call after the list content is replaced, passing the current item count as the new baseline.
     * loading is cleared so the next scroll near the end can request page 2 at once.
     */
    public void resetScrollListener(int previousTotal) {
        this.previousTotal = previousTotal;
        this.currentPage = 1;
        this.loading = false;
    }

  public void setTracking(TrackingService trackingService, Map<String, Object> tracking) {
        this.trackingService = trackingService;
        this.tracking = tracking;
  }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Scroll callbacks with zero movement in both directions are skipped, so nothing is loaded
        // or tracked without actual movement.
        if (dx != 0 || dy != 0) {
            // track trackClick from template with swipe in tracking map when swiping started and only once
        if (dx != 0 && !swipeTracked && tracking != null && tracking.get("(swipe)") != null) {
          swipeTracked = true;
          trackingService.track(tracking, Arrays.asList("swipe"));
        }

            visibleItemCount = recyclerView.getChildCount();
            // Assumes a layout manager is set on the RecyclerView.
            totalItemCount = recyclerView.getLayoutManager().getItemCount();

            // GridLayoutManager extends LinearLayoutManager and so takes this branch; any other
            // manager is cast to StaggeredGridLayoutManager.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            } else {
                // StaggeredGridLayoutManager
                int[] firstPositions = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPositions(null);
                // Each span reports its own first position and the smallest one is used, so spans
                // at [4, 2, 7] give 2; an empty array leaves 0.
                int minFirstItemPos = 0;
                if (firstPositions.length > 0) {
                    minFirstItemPos = firstPositions[0];
                    for (int i = 1; i < firstPositions.length; i++) {
                        if (firstPositions[i] < minFirstItemPos) {
                            minFirstItemPos = firstPositions[i];
                        }
                    }
                }
                firstVisibleItem = minFirstItemPos;
            }

            // The previous request counts as done once the adapter holds more items than the
            // baseline, and the baseline then moves up to the new count.
            if (loading && (totalItemCount > previousTotal)) {
                loading = false;
                previousTotal = totalItemCount;
            }

            // Example with threshold 5: total 20, visible 6, first 9 gives 14 <= 14, so the page
            // increments and loads. loading is set after the call, which blocks repeats until the
            // count grows.
            if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                currentPage++;
                onLoadMore(currentPage);
                loading = true;
            }
        }
        
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Called at most once per rise in item count, with the page already incremented.
     */
    public abstract void onLoadMore(int page);
}
