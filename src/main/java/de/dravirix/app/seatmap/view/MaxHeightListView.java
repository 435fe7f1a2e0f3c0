package de.dravirix.app.seatmap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.DeviceInfo;

import javax.inject.Inject;

/**
 * ListView capped at 36% of the screen height on phones; on tablets the parent's spec is used
 * unchanged.
 */
public class MaxHeightListView extends ListView {

	@Inject
	DeviceInfo deviceInfo;

	public MaxHeightListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Injector.INSTANCE.getApplicationComponent().inject(this);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		/**
		 * Do not set new max height for tablets
		 * even if height is set to wrap_content
		 */
		if (!deviceInfo.isTablet()) {
			// For example, a 2000 px tall display gives a cap of 720 px.
			int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.36);
			// Set the height based on the max height
			if(View.MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
				// AT_MOST lets a short list stay smaller than the cap instead of being stretched
				// to it.
				heightMeasureSpec  = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
