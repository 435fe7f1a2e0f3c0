/*
 * Stand-in for klogi.com.RtlViewPager (the rtl-viewpager library, not served by the registry): a
 * ViewPager that the layouts name. It pages in the same order for every layout direction.
 */
package klogi.com;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
