/*
 * Base pager adapter that keeps a list of items, builds one page view per item through the
 * subclass's initView, and reuses views from destroyed pages. instantiateItem binds each new view
 * under its position and returns the item as the page key. isViewFromObject maps that key back
 * through its list index to the bound view. destroyItem moves the page's view into the reuse pool.
 */
package de.dravirix.app.seatmap.view;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.utils.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class ListPageAdapter<T> extends PagerAdapter {

    private L10NService l10NService;

    private final List<View> discardedViews = new ArrayList<>();
	private final SparseArray<View> bindedViews = new SparseArray<>();
	private final ArrayList<T> items;

	public ListPageAdapter(L10NService l10NService) {
		items = new ArrayList<>();
        this.l10NService = l10NService;
    }

	/**
	 * Receives a recycled view, or null when the pool is empty, so implementations must build a
	 * view themselves in that case.
	 */
	public abstract View initView(View view, ViewGroup container, T item, int pos);

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == bindedViews.get(items.indexOf(object));
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object item) {
		final View view = bindedViews.get(position);
		if (view != null) {
			discardedViews.add(view);
			bindedViews.remove(position);
			container.removeView(view);
		}
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int pos) {
		final View view = discardedViews.isEmpty() ? null : discardedViews.remove(0);

        this.l10NService.replaceResourceStrings(view);

        final T item = items.get(pos);
		// If initView throws, the error is only logged and the item is still returned, with no
		// view bound for its position.
		try {
			final View initializedView = initView(view, container, item, pos);
			bindedViews.append(pos, initializedView);
			container.addView(initializedView, 0);
		} catch (Exception e) {
			Log.e(getClass().getSimpleName(), "instantiateItem", e);
		}
		return item;
	}

	public void set(List<T> list) {
		items.clear();
		items.addAll(list);
	}

	public void add(T item) {
		items.add(item);
	}

	public T remove(int position) {
		return items.remove(position);
	}

	public void clear() {
		items.clear();
    }
}
