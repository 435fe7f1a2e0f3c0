/*
 * Shows one ImageView indicator per page of a ViewPager adapter and keeps the indicator for the
 * current page selected. setViewPager makes this view the pager's page-change listener and builds
 * the indicators. onPageSelected then updates the selected states and forwards the event to an
 * optional second listener. Each indicator's tag holds its page index, which a tap uses to move
 * the pager. notifyDataSetChanged must be called whenever the adapter's count changes, because
 * setCurrentItem expects one child per page.
 */
package de.dravirix.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import de.dravirix.app.R;

/**
 * Simple view class which displays a row of page indicators for a ViewPager. By default it uses a custom Drawable
 * with 2 states (selected / not selected). The component area is always centered horizontally.
 */
public class PageIndicatorView extends LinearLayout implements ViewPager.OnPageChangeListener {
    private static final String TAG = PageIndicatorView.class.getSimpleName();
    /**
     * Read from the first attribute of the PageIndicatorView styleable, falling back to the
     * built-in selector drawable.
     */
    private int indicatorDrawableId;
    /**
     * Half of the styled gap goes on each side of every indicator, so neighbours end up a full gap
     * apart. For example, a gap of 10 pixels gives 5 on each side.
     */
    private int indicatorGap;
    private ViewPager pager;
    /**
     * Receives forwarded pager events, since this view occupies the pager's own listener slot.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private Context context;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setGravity(Gravity.CENTER_HORIZONTAL);
        TypedArray styles = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PageIndicatorView, 0, 0);
        try {
            indicatorDrawableId = styles.getResourceId(0, R.drawable.page_indicator_selector);
            indicatorGap = styles.getDimensionPixelSize(1, 0) / 2;
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            styles.recycle();
        }

        // The layout preview has no pager, so three placeholders are shown with the middle one
        // selected.
        if (isInEditMode()) {
            //add some dummy views for layout preview
            for (int i = 0; i < 3; i++) {
                View indicatorView = createIndicatorView(i == 1);
                LayoutParams params = (LayoutParams) indicatorView.getLayoutParams();
                params.setMargins(indicatorGap, 0, indicatorGap, 0);
                indicatorView.setLayoutParams(params);
                indicatorView.setTag(i);
                addView(indicatorView);
            }
        }
    }

    /**
     * Rebuilds every indicator from scratch and does nothing while there is no pager or adapter.
     */
    public void notifyDataSetChanged() {
        if (pager != null && pager.getAdapter() != null) {
            removeAllViews();

            int count = pager.getAdapter().getCount();
            for (int i = 0; i < count; i++) {
                boolean selected = i == pager.getCurrentItem();
                View indicatorView = createIndicatorView(selected);
                LayoutParams params = (LayoutParams) indicatorView.getLayoutParams();
                params.setMargins(indicatorGap, 0, indicatorGap, 0);
                indicatorView.setLayoutParams(params);
                indicatorView.setTag(i);
                addView(indicatorView);
            }
        }
    }

    public ViewPager getViewPager() {
        return pager;
    }

    /**
     * Takes over the pager's single page-change listener, so any listener set on it earlier is
     * replaced. The pager must not be null.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        this.pager.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return onPageChangeListener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /** Creates an ImageView which displays a Drawable identified by indicatorDrawableId. */
    private View createIndicatorView(boolean selected) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(indicatorDrawableId);
        imageView.setSelected(selected);
        imageView.setPadding(4, 0, 4, 0);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the Integer page index set when the indicator was added.
                int pos = (int) v.getTag();
                pager.setCurrentItem(pos);
            }
        });
        return imageView;
    }

    /**
     * Iterates over the adapter's count rather than the child count. If the adapter grew without
     * notifyDataSetChanged, a missing child throws; if it shrank, the extra indicators are left
     * untouched.
     */
    private void setCurrentItem(int pos) {
        if (pager != null && pager.getAdapter() != null) {
            int count = pager.getAdapter().getCount();
            for (int i = 0; i < count; i++) {
                View iv = getChildAt(i);
                if(iv == null) {
                    throw new RuntimeException("The adapter data has changed but the indicator was not informed! Call #notifyDataSetChanged() when the adapter changes.");
                }
                boolean selected = i == pos;
                iv.setSelected(selected);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(pos, posOffset, posOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int pos) {
        // The indicators are updated before the event is forwarded, so the forwarded listener
        // already sees the new selection.
        setCurrentItem(pos);

        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(pos);
        }
    }
}
