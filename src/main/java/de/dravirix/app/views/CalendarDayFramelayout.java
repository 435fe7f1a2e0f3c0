/*
 * A frame layout that measures itself as a square based on its smaller measured side, enlarged by
 * a few pixels that depend on whether the device is a tablet. Both constructors inject the
 * DeviceInfo it reads.
 */
package de.dravirix.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.DeviceInfo;

import javax.inject.Inject;

public class CalendarDayFramelayout extends FrameLayout {

	public CalendarDayFramelayout(Context context) {
		super(context);
		// Injection has to happen in the constructor because onMeasure reads deviceInfo.
		Injector.INSTANCE.getApplicationComponent().inject(this);
	}

	public CalendarDayFramelayout(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		Injector.INSTANCE.getApplicationComponent().inject(this);
	}

    @Inject
    DeviceInfo deviceInfo;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        // For a 100x120 measurement the size is 100, which becomes 108 on a tablet or 116
        // otherwise. Children keep the sizes they got from the earlier super call.
        int size = Math.min(getMeasuredHeight(), getMeasuredWidth());
        if (deviceInfo.isTablet()){
            size += 8;
        }else{
            size += 16;
        }
        setMeasuredDimension(size, size);
    }
}
